/*
 * Wires a game-question dialog, built on MvxDialogFragment_1, to its managed peer. Registration in
 * the static block binds native versions of onCreate, onCreateView and onStart. Each constructor
 * calls the base constructor first and then activates the peer for this exact class. The overrides
 * pass their inputs to native code, and refList stores references the managed side adds.
 */
package zalvazo.fragments.dashboard.dialog;

import crc64db62d61d9af52c56.MvxDialogFragment_1;

public class DialogChooseGameQuestionView
	extends MvxDialogFragment_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// The registered methods are the same three as in the other dialog fragments, even though
		// this class uses a different base class.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onStart:()V:GetOnStartHandler\n" +
			"";
		mono.android.Runtime.register ("ZalvaZo.Fragments.Dashboard.Dialog.DialogChooseGameQuestionView, ZalvaZo", DialogChooseGameQuestionView.class, __md_methods);
	}


	public DialogChooseGameQuestionView ()
	{
		super ();
		// Activation happens after super() returns, so the base part of the object already exists
		// when the managed peer is attached.
		if (getClass () == DialogChooseGameQuestionView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.Dialog.DialogChooseGameQuestionView, ZalvaZo", "", this, new java.lang.Object[] {  });
	}


	public DialogChooseGameQuestionView (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == DialogChooseGameQuestionView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.Dialog.DialogChooseGameQuestionView, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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

	/**
	 * This method is declared without a Java body and is resolved through the registration made in
	 * the static block.
	 */
	private native void n_onStart ();

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is not synchronized, and it accepts null and duplicate entries.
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
