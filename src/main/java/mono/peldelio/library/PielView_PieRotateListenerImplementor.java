/*
 * Java-side peer for the pie rotation listener: rotateDone and chaneValueBeforeRotate each forward
 * directly to a native method whose binding the static block registers with the Mono runtime at
 * class load. The constructor activates the managed peer only for this exact class, and refList
 * holds runtime-supplied references until cleared.
 */
package mono.peldelio.library;

public class PielView_PieRotateListenerImplementor
	implements
		mono.android.IGCUserPeer,
		peldelio.library.PielView.PieRotateListener
{
	public static final String __md_methods;
	static {
		// Two entries, one per listener method, in colon-separated form; rotateDone's signature
		// takes a RotateResult and returns void.
		__md_methods = 
			"n_chaneValueBeforeRotate:()Lpeldelio/library/model/ItemType;:GetChaneValueBeforeRotateHandler:Peldelio.Library.PielView/IPieRotateListenerInvoker, LuckyWheel\n" +
			"n_rotateDone:(Lpeldelio/library/RotateResult;)V:GetRotateDone_Lrubikstudio_library_RotateResult_Handler:Peldelio.Library.PielView/IPieRotateListenerInvoker, LuckyWheel\n" +
			"";
		mono.android.Runtime.register ("Peldelio.Library.PielView+IPieRotateListenerImplementor, LuckyWheel", PielView_PieRotateListenerImplementor.class, __md_methods);
	}
	public PielView_PieRotateListenerImplementor ()
	{
		if (getClass () == PielView_PieRotateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Peldelio.Library.PielView+IPieRotateListenerImplementor, LuckyWheel", "", this, new java.lang.Object[] {  });
	}
	// peldelio.library.PielView.PieRotateListener.rotateDone
	public void rotateDone (peldelio.library.RotateResult p0)
	{
		 n_rotateDone (p0);
	}
	private native void n_rotateDone (peldelio.library.RotateResult p0);
	// peldelio.library.PielView.PieRotateListener.chaneValueBeforeRotate
	public peldelio.library.model.ItemType chaneValueBeforeRotate ()
	{
		return n_chaneValueBeforeRotate ();
	}
	private native peldelio.library.model.ItemType n_chaneValueBeforeRotate ();
	/**
	 * Created on the first monodroidAddReference call; clearing empties it in place and never
	 * resets it to null.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
