package corefragments;

/**
 * Java peer for the app's managed fragment base, the base of its fragment peers.
 */
public class BaseFragment
	extends androidx.fragment.app.Fragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// No overrides are bridged, so the method table stays empty.
		__md_methods = 
			"";
		// This runs once, when the class loads. It binds this Java class to the managed type named
		// in the string.
		mono.android.Runtime.register ("ZalvaZo.Core.Fragments.BaseFragment`1, ZalvaZo", BaseFragment.class, __md_methods);
	}


	/**
	 * A subclass's constructor also runs this one, but the class check skips activation, so the
	 * subclass activates its own type.
	 */
	public BaseFragment ()
	{
		super ();
		// Only the exact class activates here; each subclass activates its own managed type.
		if (getClass () == BaseFragment.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Core.Fragments.BaseFragment`1, ZalvaZo", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The layout id goes to the Android base first. The exact class then passes the same id to its
	 * managed constructor as an Int32.
	 */
	public BaseFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == BaseFragment.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Core.Fragments.BaseFragment`1, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	/**
	 * The runtime adds objects here to keep them reachable from this peer until
	 * monodroidClearReferences empties the list.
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
