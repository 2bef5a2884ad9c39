/*
 * Links an Android dialog fragment to a managed peer object. Loading the class registers three
 * native lifecycle methods with mono.android.Runtime, and each constructor activates the managed
 * side. onCreate, onCreateView and onStart then hand their arguments to those native methods and
 * return whatever they produce. refList keeps Java objects reachable for as long as the managed
 * side needs them.
 */
package zalvazo.fragments.dashboard.dialog;

import crc64deeda282787f209b.BaseDialogFragment_1;

public class ChangeCounterView
	extends BaseDialogFragment_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry is a native method name, its JNI signature and a handler name, separated by
		// colons, one per line. A native method added below must also be listed here, or its call
		// has nothing bound to it.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onStart:()V:GetOnStartHandler\n" +
			"";
		mono.android.Runtime.register ("ZalvaZo.Fragments.Dashboard.Dialog.ChangeCounterView, ZalvaZo", ChangeCounterView.class, __md_methods);
	}


	public ChangeCounterView ()
	{
		super ();
		// Only the exact class activates here. A subclass skips this step so that its own
		// constructor can activate under its own type name instead of creating a second peer.
		if (getClass () == ChangeCounterView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.Dialog.ChangeCounterView, ZalvaZo", "", this, new java.lang.Object[] {  });
	}


	public ChangeCounterView (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == ChangeCounterView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.Dialog.ChangeCounterView, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
	 * The list is created lazily on the first add, so a peer that never receives a reference
	 * allocates nothing. Clearing empties the list but keeps it for reuse.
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
