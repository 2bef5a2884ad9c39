/*
 * Lets the Android framework create and call the managed fragment type named in the registration
 * string. Loading the class registers four native lifecycle methods with the Mono runtime. Each
 * constructor then activates the matching managed object. Each lifecycle override passes its
 * arguments straight to its native counterpart and returns whatever comes back. refList keeps Java
 * objects reachable for as long as this peer holds them.
 */
package zalvazo.fragments;

import corefragments.BaseFragment;

import mono.android.IGCUserPeer;

public class CrosswordMenuRight extends BaseFragment
        implements IGCUserPeer
{
  /**
   * Entries are separated by newlines and read "Java method:JNI signature:handler getter". The
   * trailing empty string leaves the last entry ending in a newline. Every native n_ method below
   * needs an entry here, or calling it fails to link.
   */
  public static final String __md_methods;
  static {
    __md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onConfigurationChanged:(Landroid/content/res/Configuration;)V:GetOnConfigurationChanged_Landroid_content_res_Configuration_Handler\n" +
			"";
		// Runs once, when the class is loaded and before any constructor. The native methods are
		// therefore bound before the framework can create an instance.
		mono.android.Runtime.register ("ZalvaZo.Fragments.CrosswordMenuRight, ZalvaZo", CrosswordMenuRight.class, __md_methods);
	}


	public CrosswordMenuRight ()
	{
		super ();
		// Activates only for this exact class. A subclass instance skips this call, so this
		// constructor never activates a managed object on behalf of a different type.
		if (getClass () == CrosswordMenuRight.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.CrosswordMenuRight, ZalvaZo", "", this, new java.lang.Object[] {  });
	}


	public CrosswordMenuRight (int contentLayoutId)
	{
		super (contentLayoutId);
		// Uses the same exact-class check. The second string names the managed constructor's
		// parameter type, and the boxed contentLayoutId is passed as its single argument.
		if (getClass () == CrosswordMenuRight.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.CrosswordMenuRight, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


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
	 * Stays null until the first monodroidAddReference call. As an ArrayList it keeps every
	 * addition, so an object added twice is held twice.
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
		// Clearing empties the list but keeps the instance. On a peer that never received a
		// reference, this does nothing.
		if (refList != null)
			refList.clear ();
	}
}
