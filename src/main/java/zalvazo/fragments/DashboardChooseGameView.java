/*
 * Lets Android create and drive the managed dashboard dialog fragment for choosing a game. Class
 * loading registers four native lifecycle methods. Constructors activate the managed object, and
 * each override forwards to native code.
 */
package zalvazo.fragments;

import crc64deeda282787f209b.BaseDialogFragment_1;

import mono.android.IGCUserPeer;

public class DashboardChooseGameView extends BaseDialogFragment_1
        implements IGCUserPeer
{
  public static final String __md_methods;
  static {
    // One line per native method, pairing it with its JNI signature and handler getter. onCreate
    // and onStart are listed alongside the view callbacks, unlike in the sibling fragments.
    __md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onStart:()V:GetOnStartHandler\n" +
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"";
		// Binds the natives once at class load, before any instance exists.
		mono.android.Runtime.register ("ZalvaZo.Fragments.Dashboard.DashboardChooseGameView, ZalvaZo", DashboardChooseGameView.class, __md_methods);
	}


	public DashboardChooseGameView ()
	{
		super ();
		// The exact-class check keeps a subclass instance from activating this managed type.
		if (getClass () == DashboardChooseGameView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.DashboardChooseGameView, ZalvaZo", "", this, new java.lang.Object[] {  });
	}


	public DashboardChooseGameView (int contentLayoutId)
	{
		super (contentLayoutId);
		// The parameter type string "System.Int32, mscorlib" matches the one boxed int in the
		// argument array.
		if (getClass () == DashboardChooseGameView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.DashboardChooseGameView, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	@Override
	public void onStart ()
	{
		n_onStart ();
	}

	private native void n_onStart ();


	@Override
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);


	@Override
	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();

	/**
	 * Grows with each monodroidAddReference call and is only emptied by monodroidClearReferences,
	 * never released.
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
