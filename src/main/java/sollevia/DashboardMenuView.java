/*
 * Hosts a fragment built on BaseFragment whose view creation, view teardown, resume and pause are
 * all handled by a managed .NET peer. The static block registers the four lifecycle bindings, the
 * constructors activate the peer, and each override passes straight to its native method.
 */
package sollevia;

public class DashboardMenuView
	extends corefragments.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onDestroyView:()V:GetOnDestroyViewHandler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_onPause:()V:GetOnPauseHandler\n" +
			"";
		mono.android.Runtime.register ("ZalvaZo.Fragments.Dashboard.DashboardMenuView, ZalvaZo", DashboardMenuView.class, __md_methods);
	}


	public DashboardMenuView ()
	{
		super ();
		if (getClass () == DashboardMenuView.class) {
			// The empty type list and empty array match the no-argument managed constructor.
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.DashboardMenuView, ZalvaZo", "", this, new java.lang.Object[] {  });
		}
	}


	public DashboardMenuView (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == DashboardMenuView.class) {
			// The layout id is passed on both to the Java superclass and to the managed
			// constructor.
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Dashboard.DashboardMenuView, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}


	@Override
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		// The returned view, null included, is whatever the managed override builds; there is no
		// Java fallback.
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);


	@Override
	public void onDestroyView ()
	{
		n_onDestroyView ();
	}

	private native void n_onDestroyView ();


	@Override
	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();


	@Override
	public void onPause ()
	{
		n_onPause ();
	}

	private native void n_onPause ();

	/**
	 * Objects the runtime attaches are held here to keep them reachable; the list is made on the
	 * first add.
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
