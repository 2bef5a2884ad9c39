/*
 * Provides an MvvmCross RecyclerView view holder with no Java overrides; it only registers with
 * the Mono runtime and, when constructed as this exact class, activates its managed peer with the
 * item view.
 */
package zenlador;

public class ChooseOfflineItemHolder
	extends mvvmcross.droidx.recyclerview.MvxRecyclerViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Empty, since this class forwards no methods to native code.
		__md_methods = 
			"";
		mono.android.Runtime.register ("ZalvaZo.Holders.ChooseOfflineItemHolder, ZalvaZo", ChooseOfflineItemHolder.class, __md_methods);
	}


	public ChooseOfflineItemHolder (android.view.View view)
	{
		super (view);
		if (getClass () == ChooseOfflineItemHolder.class) {
			mono.android.TypeManager.Activate ("ZalvaZo.Holders.ChooseOfflineItemHolder, ZalvaZo", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
		}
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
