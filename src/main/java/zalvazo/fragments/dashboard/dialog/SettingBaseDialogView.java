/*
 * Links a settings dialog view to a managed peer with no native methods of its own. The empty
 * method list leaves every lifecycle callback to DashboardDialogBasicView_1, while the
 * constructors activate the peer and refList keeps objects it references alive.
 */
package zalvazo.fragments.dashboard.dialog;

import crc64e5f943c73732dab9.DashboardDialogBasicView_1;

public class SettingBaseDialogView
	extends DashboardDialogBasicView_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// The class registers under the managed name DashboardTypicalDialogView, not its Java
		// class name. Both Activate calls below use that same name, so all three must change
		// together.
		mono.android.Runtime.register ("ZalvaZo.Fragments.Dashboard.Dialog.DashboardTypicalDialogView, ZalvaZo", SettingBaseDialogView.class, __md_methods);
	}


	public SettingBaseDialogView ()
	{
		super ();
		if (getClass () == SettingBaseDialogView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.Dialog.DashboardTypicalDialogView, ZalvaZo", "", this, new java.lang.Object[] {  });
	}


	public SettingBaseDialogView (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == SettingBaseDialogView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.Dialog.DashboardTypicalDialogView, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Only created when the first reference arrives.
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
