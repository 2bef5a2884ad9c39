/*
 * Connects a news dialog fragment with its managed peer. A static block registers native bindings
 * for three lifecycle callbacks, and the constructors activate the peer once the base class is
 * built. From then on, onCreate, onCreateView and onStart each defer to native code. refList keeps
 * references alive on the managed side's behalf.
 */
package zalvazo.fragments.dashboard.dialog;

import crc64deeda282787f209b.BaseDialogFragment_1;

public class DashboardNewsView
	extends BaseDialogFragment_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// The handler names here must match handlers on the managed type named in the register
		// call.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onStart:()V:GetOnStartHandler\n" +
			"";
		mono.android.Runtime.register ("ZalvaZo.Fragments.Dashboard.Dialog.DashboardNewsView, ZalvaZo", DashboardNewsView.class, __md_methods);
	}


	public DashboardNewsView ()
	{
		super ();
		if (getClass () == DashboardNewsView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.Dialog.DashboardNewsView, ZalvaZo", "", this, new java.lang.Object[] {  });
	}


	public DashboardNewsView (int contentLayoutId)
	{
		super (contentLayoutId);
		// The check compares the exact runtime class, so for a subclass instance it is false and
		// activation is left to the subclass.
		if (getClass () == DashboardNewsView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.Dialog.DashboardNewsView, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	@Override
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	@Override
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		// Whatever view the native side returns, including null, is returned to the fragment
		// machinery unchanged.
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
	 * An empty list is kept after clearing rather than set back to null.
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
