/*
 * Links a dialog view to its managed peer without overriding any lifecycle callback, so its
 * lifecycle handling is inherited from DashboardDialogBasicView_1. The empty method list registers
 * no native methods, and the class only activates its peer and holds references for it.
 */
package zalvazo.fragments.dashboard.dialog;

import crc64e5f943c73732dab9.DashboardDialogBasicView_1;

public class DashboardAttentionDialogView
	extends DashboardDialogBasicView_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("ZalvaZo.Fragments.Dashboard.Dialog.DashboardAttentionDialogView, ZalvaZo", DashboardAttentionDialogView.class, __md_methods);
	}


	public DashboardAttentionDialogView ()
	{
		super ();
		if (getClass () == DashboardAttentionDialogView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.Dialog.DashboardAttentionDialogView, ZalvaZo", "", this, new java.lang.Object[] {  });
	}


	public DashboardAttentionDialogView (int contentLayoutId)
	{
		super (contentLayoutId);
		// The type list "System.Int32, mscorlib" selects the managed constructor that takes one
		// int. The object array passes contentLayoutId to it in the same position.
		if (getClass () == DashboardAttentionDialogView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.Dialog.DashboardAttentionDialogView, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	/**
	 * References are dropped only by monodroidClearReferences. Adding the same object twice stores
	 * it twice.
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
