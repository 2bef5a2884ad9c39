/*
 * Provides an MvvmCross RecyclerView view holder that only registers with the Mono runtime and,
 * when built as this exact class, activates its managed peer with the item view.
 */
package zenlador;

public class ChooseOnlineItemHolder
	extends mvvmcross.droidx.recyclerview.MvxRecyclerViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// No native bindings are listed because no method is overridden here.
		__md_methods = 
			"";
		mono.android.Runtime.register ("ZalvaZo.Holders.ChooseOnlineItemHolder, ZalvaZo", ChooseOnlineItemHolder.class, __md_methods);
	}


	public ChooseOnlineItemHolder (android.view.View view)
	{
		super (view);
		if (getClass () == ChooseOnlineItemHolder.class) {
			mono.android.TypeManager.Activate ("ZalvaZo.Holders.ChooseOnlineItemHolder, ZalvaZo", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
