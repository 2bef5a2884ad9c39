/*
 * Connects a side-menu fragment to its managed implementation: it registers four callbacks with
 * the Mono runtime in a static initializer, then forwards view creation, destruction, view-created
 * and configuration-change events to native methods. It has the same activation and
 * reference-holding scheme as the main crossword fragment.
 */
package zalvazo.fragments;

import corefragments.BaseFragment;

public class CrosswordMenuLeft
	extends BaseFragment
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Has the same name:signature:handler format as the main view's table; no entries carry an
	 * invoker field, because this class implements no listener interfaces.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onConfigurationChanged:(Landroid/content/res/Configuration;)V:GetOnConfigurationChanged_Landroid_content_res_Configuration_Handler\n" +
			"";
		mono.android.Runtime.register ("ZalvaZo.Fragments.CrosswordMenuLeft, ZalvaZo", CrosswordMenuLeft.class, __md_methods);
	}


	public CrosswordMenuLeft ()
	{
		super ();
		// Only an exact instance of this class triggers activation here; the empty signature
		// matches the no-argument array.
		if (getClass () == CrosswordMenuLeft.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.CrosswordMenuLeft, ZalvaZo", "", this, new java.lang.Object[] {  });
	}

	public CrosswordMenuLeft (int layoutId)
	{
		super (layoutId);
		// The Int32 signature lines up with the boxed layoutId so the one-int managed constructor
		// is used.
		if (getClass () == CrosswordMenuLeft.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.CrosswordMenuLeft, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	@Override
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		// The returned view, including null, comes straight from the managed handler.
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);


	@Override
	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		n_onViewCreated (view, savedInstanceState);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle savedInstanceState);


	@Override
	public void onConfigurationChanged (android.content.res.Configuration newConfig)
	{
		n_onConfigurationChanged (newConfig);
	}

	private native void n_onConfigurationChanged (android.content.res.Configuration newConfig);

	/**
	 * Holds Java references for the managed peer; it stays null until monodroidAddReference first
	 * runs.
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
		// Has no effect while the list is still null.
		if (refList != null)
			refList.clear ();
	}
}
