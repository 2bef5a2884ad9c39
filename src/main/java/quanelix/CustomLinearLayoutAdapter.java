/*
 * Provides a RecyclerView LinearLayoutManager that leaves both the child layout pass and the
 * predictive-animation answer to a managed .NET peer. The static block registers both native
 * bindings with the Mono runtime, the constructors activate the peer, and each override returns or
 * forwards the native call.
 */
package quanelix;

public class CustomLinearLayoutAdapter
	extends androidx.recyclerview.widget.LinearLayoutManager
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Two entries, one per overridden method, each naming the native method, its JNI signature
		// and the handler getter; each must match a native declaration below.
		__md_methods = 
			"n_onLayoutChildren:(Landroidx/recyclerview/widget/RecyclerView$Recycler;Landroidx/recyclerview/widget/RecyclerView$State;)V:GetOnLayoutChildren_Landroidx_recyclerview_widget_RecyclerView_Recycler_Landroidx_recyclerview_widget_RecyclerView_State_Handler\n" +
			"n_supportsPredictiveItemAnimations:()Z:GetSupportsPredictiveItemAnimationsHandler\n" +
			"";
		mono.android.Runtime.register ("ZalvaZo.Helpers.CustomLinearLayoutAdapter, ZalvaZo", CustomLinearLayoutAdapter.class, __md_methods);
	}


	public CustomLinearLayoutAdapter (android.content.Context context)
	{
		super (context);
		// The class check keeps a Java subclass from activating this managed type; that subclass
		// activates its own.
		if (getClass () == CustomLinearLayoutAdapter.class) {
			mono.android.TypeManager.Activate ("ZalvaZo.Helpers.CustomLinearLayoutAdapter, ZalvaZo", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public CustomLinearLayoutAdapter (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super (context, attrs, defStyleAttr, defStyleRes);
		if (getClass () == CustomLinearLayoutAdapter.class) {
			// The type list names the four managed parameter types in the same order as the Object
			// array that follows.
			mono.android.TypeManager.Activate ("ZalvaZo.Helpers.CustomLinearLayoutAdapter, ZalvaZo", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr, defStyleRes });
		}
	}


	public CustomLinearLayoutAdapter (android.content.Context context, int orientation, boolean reverseLayout)
	{
		super (context, orientation, reverseLayout);
		if (getClass () == CustomLinearLayoutAdapter.class) {
			mono.android.TypeManager.Activate ("ZalvaZo.Helpers.CustomLinearLayoutAdapter, ZalvaZo", "Android.Content.Context, Mono.Android:System.Int32, mscorlib:System.Boolean, mscorlib", this, new java.lang.Object[] { context, orientation, reverseLayout });
		}
	}


	@Override
	public void onLayoutChildren (androidx.recyclerview.widget.RecyclerView.Recycler recycler, androidx.recyclerview.widget.RecyclerView.State state)
	{
		n_onLayoutChildren (recycler, state);
	}

	private native void n_onLayoutChildren (androidx.recyclerview.widget.RecyclerView.Recycler recycler, androidx.recyclerview.widget.RecyclerView.State state);


	@Override
	public boolean supportsPredictiveItemAnimations ()
	{
		// The boolean comes straight from the managed override, so whether RecyclerView runs
		// predictive animations follows that peer.
		return n_supportsPredictiveItemAnimations ();
	}

	private native boolean n_supportsPredictiveItemAnimations ();

	/**
	 * Lazily created list of runtime-attached objects, kept reachable through this object until
	 * cleared.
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
		if (refList != null)
			refList.clear ();
	}
}
