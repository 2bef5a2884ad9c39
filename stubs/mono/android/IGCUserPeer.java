// Stand-in for the Xamarin.Android runtime's mono.android.IGCUserPeer (a host program that can't
// be had here): the interface every Java peer implements so that the runtime can hold references.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
