package crc64deeda282787f209b;

/**
 * Java peer for the app's managed dialog fragment base, the base of its dialog peers.
 */
public class BaseDialogFragment_1
	extends androidx.fragment.app.DialogFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// No overrides are bridged, so the method table stays empty.
		__md_methods = 
			"";
		// This runs once, when the class loads. It ties this class to the managed dialog type
		// named in the string.
		mono.android.Runtime.register ("ZalvaZo.Core.Fragments.BaseDialogFragment`1, ZalvaZo", BaseDialogFragment_1.class, __md_methods);
	}


	/**
	 * In a subclass the class check fails, so only that subclass's own constructor activates its
	 * managed type.
	 */
	public BaseDialogFragment_1 ()
	{
		super ();
		// Only the exact class activates here; each subclass activates its own managed type.
		if (getClass () == BaseDialogFragment_1.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Core.Fragments.BaseDialogFragment`1, ZalvaZo", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The layout id goes to DialogFragment, and the exact class also hands it to its managed
	 * constructor as an Int32.
	 */
	public BaseDialogFragment_1 (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == BaseDialogFragment_1.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Core.Fragments.BaseDialogFragment`1, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	/**
	 * References the runtime adds are held here and stay reachable until monodroidClearReferences
	 * clears them. The list is created on first use.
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
