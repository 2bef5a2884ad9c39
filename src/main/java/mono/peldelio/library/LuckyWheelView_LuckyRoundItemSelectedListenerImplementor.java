/*
 * Java-side peer for the lucky-wheel item listener: each of its three callbacks forwards straight
 * to a native method that the Mono runtime binds. The static block registers those bindings when
 * the class loads, before any instance exists. The constructor activates the managed counterpart.
 * refList keeps objects handed over by the runtime strongly reachable from Java until cleared.
 */
package mono.peldelio.library;

public class LuckyWheelView_LuckyRoundItemSelectedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		peldelio.library.LuckyWheelView.LuckyRoundItemSelectedListener
{
	public static final String __md_methods;
	static {
		// Each entry reads native name, JNI signature, handler getter, then managed invoker type
		// and assembly, colon-separated and newline-terminated; the trailing empty string adds
		// nothing.
		__md_methods = 
			"n_ChangeValueBeforeRotate:()Lpeldelio/library/model/ItemType;:GetChangeValueBeforeRotateHandler:Peldelio.Library.LuckyWheelView/ILuckyRoundItemSelectedListenerInvoker, LuckyWheel\n" +
			"n_ChekcIfCanStartRotating:()Z:GetChekcIfCanStartRotatingHandler:Peldelio.Library.LuckyWheelView/ILuckyRoundItemSelectedListenerInvoker, LuckyWheel\n" +
			"n_LuckyRoundItemSelected:(II)V:GetLuckyRoundItemSelected_IIHandler:Peldelio.Library.LuckyWheelView/ILuckyRoundItemSelectedListenerInvoker, LuckyWheel\n" +
			"";
		mono.android.Runtime.register ("Peldelio.Library.LuckyWheelView+ILuckyRoundItemSelectedListenerImplementor, LuckyWheel", LuckyWheelView_LuckyRoundItemSelectedListenerImplementor.class, __md_methods);
	}
	public LuckyWheelView_LuckyRoundItemSelectedListenerImplementor ()
	{
		// Activation runs only when this exact class is instantiated; a subclass instance skips it
		// here.
		if (getClass () == LuckyWheelView_LuckyRoundItemSelectedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Peldelio.Library.LuckyWheelView+ILuckyRoundItemSelectedListenerImplementor, LuckyWheel", "", this, new java.lang.Object[] {  });
	}
	// peldelio.library.LuckyWheelView.LuckyRoundItemSelectedListener.ChekcIfCanStartRotating
	public boolean ChekcIfCanStartRotating ()
	{
		return n_ChekcIfCanStartRotating ();
	}
	private native boolean n_ChekcIfCanStartRotating ();
	// peldelio.library.LuckyWheelView.LuckyRoundItemSelectedListener.LuckyRoundItemSelected
	public void LuckyRoundItemSelected (int p0, int p1)
	{
		 n_LuckyRoundItemSelected (p0, p1);
	}
	private native void n_LuckyRoundItemSelected (int p0, int p1);
	// peldelio.library.LuckyWheelView.LuckyRoundItemSelectedListener.ChangeValueBeforeRotate
	public peldelio.library.model.ItemType ChangeValueBeforeRotate ()
	{
		return n_ChangeValueBeforeRotate ();
	}
	private native peldelio.library.model.ItemType n_ChangeValueBeforeRotate ();
	private java.util.ArrayList refList;
	/**
	 * The list is created lazily on the first add, and every call appends, duplicates included.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	/**
	 * Empties the list but keeps it allocated; does nothing if no reference was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
