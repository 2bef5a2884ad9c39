/*
 * Relays the crossword view's long-press callback to a managed peer. The public method hands the
 * view, the word and an int unchanged to a native method bound at class initialization. The
 * constructor activates the peer, and the reference list keeps objects reachable on its behalf.
 */
package mono.org.akop.ararat.view;

public class CrosswordView_OnLongPressListenerImplementor
	implements
		mono.android.IGCUserPeer,
		org.gallalia.ararat.view.CrosswordView.OnLongPressListener
{
	public static final String __md_methods;
	static {
		// The single entry's signature takes a CrosswordView, a Crossword$Word and an int, and
		// returns void.
		__md_methods = 
			"n_onCellLongPressed:(Lorg/gallalia/ararat/view/CrosswordView;Lorg/gallalia/ararat/core/Crossword$Word;I)V:GetOnCellLongPressed_Lorg_gallalia_ararat_view_CrosswordView_Lorg_gallalia_ararat_core_Crossword_Word_IHandler:Org.Akop.Ararat.View.CrosswordView/IOnLongPressListenerInvoker, CrosswordLib\n" +
			"";
		mono.android.Runtime.register ("Org.Akop.Ararat.View.CrosswordView+IOnLongPressListenerImplementor, CrosswordLib",
				CrosswordView_OnLongPressListenerImplementor.class, __md_methods);
	}

	public CrosswordView_OnLongPressListenerImplementor ()
	{
		super ();
		// Only a direct instance of this class triggers activation here; a subclass does not.
		if (getClass () == CrosswordView_OnLongPressListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Org.Akop.Ararat.View.CrosswordView+IOnLongPressListenerImplementor, CrosswordLib", "", this, new java.lang.Object[] {  });
		}
	}

	public void onCellLongPressed (org.gallalia.ararat.view.CrosswordView p0, org.gallalia.ararat.core.Crossword.Word p1, int p2)
	{
		n_onCellLongPressed (p0, p1, p2);
	}

	private native void n_onCellLongPressed (org.gallalia.ararat.view.CrosswordView p0, org.gallalia.ararat.core.Crossword.Word p1, int p2);

	/**
	 * Created on first use; clearing it releases the held references without freeing the list.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
