/*
 * Ties a wheel-choosing dialog fragment to its managed peer. Class loading registers native
 * handlers for onCreate, onCreateView and onStart, and both constructors activate the peer. Each
 * of those lifecycle overrides does no work in Java and forwards straight to its native
 * counterpart. refList holds objects the managed side keeps alive.
 */
package zalvazo.fragments.dashboard.dialog;

import crc64deeda282787f209b.BaseDialogFragment_1;

public class DashboardChooseWheelView
	extends BaseDialogFragment_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// The list ends with an empty string, so every entry, including the last, ends in a
		// newline.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onStart:()V:GetOnStartHandler\n" +
			"";
		mono.android.Runtime.register ("ZalvaZo.Fragments.Dashboard.Dialog.DashboardChooseWheelView, ZalvaZo", DashboardChooseWheelView.class, __md_methods);
	}


	public DashboardChooseWheelView ()
	{
		super ();
		// The empty type string matches the managed parameterless constructor, and the empty array
		// supplies no arguments.
		if (getClass () == DashboardChooseWheelView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.Dialog.DashboardChooseWheelView, ZalvaZo", "", this, new java.lang.Object[] {  });
	}


	public DashboardChooseWheelView (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == DashboardChooseWheelView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.Dialog.DashboardChooseWheelView, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	@Override
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		// savedInstanceState is null on a first creation and carries saved state after a
		// re-creation. The value is passed through unchanged.
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	@Override
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);


	@Override
	public void onStart ()
	{
		n_onStart ();
	}

	private native void n_onStart ();

	/**
	 * The list is allocated on the first monodroidAddReference call and keeps growing until
	 * monodroidClearReferences empties it.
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
