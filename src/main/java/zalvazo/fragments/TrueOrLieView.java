/*
 * Lets Android create the managed true-or-lie puzzle fragment. Only view creation is forwarded,
 * through a single native method registered when the class loads. Constructors activate the
 * managed object for this exact class.
 */
package zalvazo.fragments;

import puzzleviews.BasePuzzleView;

import mono.android.IGCUserPeer;

public class TrueOrLieView extends BasePuzzleView
        implements IGCUserPeer
{
  public static final String __md_methods;
  static {
    // Holds a single entry, so onCreateView is the only override handed to native code. Other
    // lifecycle calls go to the superclass.
    __md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("ZalvaZo.Fragments.Crossword.TrueOrLieView, ZalvaZo", TrueOrLieView.class, __md_methods);
	}


	public TrueOrLieView ()
	{
		super ();
		if (getClass () == TrueOrLieView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Crossword.TrueOrLieView, ZalvaZo", "", this, new java.lang.Object[] {  });
	}


	public TrueOrLieView (int contentLayoutId)
	{
		super (contentLayoutId);
		// A subclass instance skips activation. Otherwise the Int32 type string pairs with the
		// boxed layout id.
		if (getClass () == TrueOrLieView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Crossword.TrueOrLieView, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);

	/**
	 * Created on first add and only emptied by clear, so held objects stay reachable until then.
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
