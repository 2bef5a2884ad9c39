/*
 * Provides a RecyclerView LinearLayoutManager whose child layout is done by a managed .NET peer:
 * the static block registers the class with the Mono runtime, each constructor activates the
 * matching peer, and onLayoutChildren forwards to a bound native method.
 */
package pelvoza;

public class WrapContentLinearLayoutManage
	extends androidx.recyclerview.widget.LinearLayoutManager
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each line reads native method name, JNI signature, then handler getter; it must match
		// the native declaration below or the binding fails to line up.
		__md_methods = 
			"n_onLayoutChildren:(Landroidx/recyclerview/widget/RecyclerView$Recycler;Landroidx/recyclerview/widget/RecyclerView$State;)V:GetOnLayoutChildren_Landroidx_recyclerview_widget_RecyclerView_Recycler_Landroidx_recyclerview_widget_RecyclerView_State_Handler\n" +
			"";
		mono.android.Runtime.register ("ZalvaZo.LayoutMangers.WrapContentLinearLayoutManage, ZalvaZo", WrapContentLinearLayoutManage.class, __md_methods);
	}


	public WrapContentLinearLayoutManage (android.content.Context context)
	{
		super (context);
		// Only the exact class activates its peer here, so a Java subclass skips this and
		// activates its own managed type once instead.
		if (getClass () == WrapContentLinearLayoutManage.class) {
			mono.android.TypeManager.Activate ("ZalvaZo.LayoutMangers.WrapContentLinearLayoutManage, ZalvaZo", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public WrapContentLinearLayoutManage (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super (context, attrs, defStyleAttr, defStyleRes);
		if (getClass () == WrapContentLinearLayoutManage.class) {
			mono.android.TypeManager.Activate ("ZalvaZo.LayoutMangers.WrapContentLinearLayoutManage, ZalvaZo", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr, defStyleRes });
		}
	}


	public WrapContentLinearLayoutManage (android.content.Context context, int orientation, boolean reverseLayout)
	{
		super (context, orientation, reverseLayout);
		if (getClass () == WrapContentLinearLayoutManage.class) {
			mono.android.TypeManager.Activate ("ZalvaZo.LayoutMangers.WrapContentLinearLayoutManage, ZalvaZo", "Android.Content.Context, Mono.Android:System.Int32, mscorlib:System.Boolean, mscorlib", this, new java.lang.Object[] { context, orientation, reverseLayout });
		}
	}


	@Override
	public void onLayoutChildren (androidx.recyclerview.widget.RecyclerView.Recycler recycler, androidx.recyclerview.widget.RecyclerView.State state)
	{
		// All layout work is done by the managed override; this method adds no Java logic of its
		// own.
		n_onLayoutChildren (recycler, state);
	}

	private native void n_onLayoutChildren (androidx.recyclerview.widget.RecyclerView.Recycler recycler, androidx.recyclerview.widget.RecyclerView.State state);

	/**
	 * Holds objects the runtime attaches so they stay reachable while this object is; stays null
	 * until the first add.
	 */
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
		// With no list yet there is nothing to drop.
		if (refList != null)
			refList.clear ();
	}
}
