package crc64e5f943c73732dab9;

/**
 * Java peer for the app's managed basic dashboard dialog, the base of its simple dialog peers.
 */
public class DashboardDialogBasicView_1
	extends androidx.fragment.app.DialogFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// No overrides are bridged, so the method table stays empty.
		__md_methods = 
			"";
		// This runs once, when the class loads. It binds this class to the managed basic dashboard
		// dialog type named in the string.
		mono.android.Runtime.register ("ZalvaZo.Fragments.Dashboard.DashboardDialogBasicView`1, ZalvaZo", DashboardDialogBasicView_1.class, __md_methods);
	}


	/**
	 * Subclasses reach this constructor too, but only the exact class activates this managed type.
	 * Each subclass activates its own.
	 */
	public DashboardDialogBasicView_1 ()
	{
		super ();
		// Only the exact class activates here; each subclass activates its own managed type.
		if (getClass () == DashboardDialogBasicView_1.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.DashboardDialogBasicView`1, ZalvaZo", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The layout id is passed to DialogFragment, and the exact class passes it on to the managed
	 * constructor as an Int32.
	 */
	public DashboardDialogBasicView_1 (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == DashboardDialogBasicView_1.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.DashboardDialogBasicView`1, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	/**
	 * The runtime keeps objects reachable through this list until monodroidClearReferences runs.
	 * The list stays null until the first add.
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
