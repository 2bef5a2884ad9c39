package puzzleviews;

/**
 * Java peer for the app's managed puzzle fragment base, the base of its puzzle fragment peers.
 */
public class BasePuzzleView
	extends androidx.fragment.app.Fragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// No overrides are bridged, so the method table stays empty.
		__md_methods = 
			"";
		// Binds this Java class to the named managed type when the class is loaded, before any
		// instance is created.
		mono.android.Runtime.register ("ZalvaZo.Fragments.PuzzleViews.BasePuzzleView, ZalvaZo", BasePuzzleView.class, __md_methods);
	}


	public BasePuzzleView ()
	{
		super ();
		// Only the exact class activates here; each subclass activates its own managed type.
		if (getClass () == BasePuzzleView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.PuzzleViews.BasePuzzleView, ZalvaZo", "", this, new java.lang.Object[] {  });
	}


	public BasePuzzleView (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == BasePuzzleView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.PuzzleViews.BasePuzzleView, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	/**
	 * Holds the objects the runtime adds, so they stay reachable from Java while this peer lives.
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
