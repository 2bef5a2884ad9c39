/*
 * Bridges a crossword fragment to managed code running in the Mono runtime: every Android
 * lifecycle callback and crossword-view listener method declared here immediately hands its
 * arguments to a private native counterpart whose implementation lives on the managed side. The
 * static initializer registers the class and its method table with the runtime when the class is
 * initialized, which happens before any constructor or native call can run. Constructors then
 * activate the matching managed instance. The refList field keeps Java-side references alive for
 * that managed peer until the runtime asks for them to be cleared.
 */
package zalvazo.fragments;

import puzzleviews.BasePuzzleView;

public class CrosswordMainView extends BasePuzzleView
	implements
		mono.android.IGCUserPeer,
		org.gallalia.ararat.view.CrosswordView.OnLongPressListener,
		org.gallalia.ararat.view.CrosswordView.OnStateChangeListener,
		org.gallalia.ararat.view.CrosswordView.OnSelectionChangeListener,
		android.content.DialogInterface.OnClickListener,
		android.view.View.OnTouchListener,
		org.gallalia.ararat.view.IKeybordCircleResult
{
	/**
	 * Newline-separated registration table, one entry per native method, in the form name:JNI
	 * signature:handler getter; entries that come from an implemented interface add a fourth field
	 * naming the invoker type and its assembly. The list ends with an empty string, so the last
	 * real entry still ends in a newline.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onStop:()V:GetOnStopHandler\n" +
			"n_onStart:()V:GetOnStartHandler\n" +
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onSaveInstanceState:(Landroid/os/Bundle;)V:GetOnSaveInstanceState_Landroid_os_Bundle_Handler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_onPause:()V:GetOnPauseHandler\n" +
			"n_onConfigurationChanged:(Landroid/content/res/Configuration;)V:GetOnConfigurationChanged_Landroid_content_res_Configuration_Handler\n" +
			"n_onViewStateRestored:(Landroid/os/Bundle;)V:GetOnViewStateRestored_Landroid_os_Bundle_Handler\n" +
			"n_onDestroyView:()V:GetOnDestroyViewHandler\n" +
			"n_onCellLongPressed:(Lorg/gallalia/ararat/view/CrosswordView;Lorg/gallalia/ararat/core/Crossword$Word;I)V:GetOnCellLongPressed_Lorg_gallalia_ararat_view_CrosswordView_Lorg_gallalia_ararat_core_Crossword_Word_IHandler:Org.Akop.Ararat.View.CrosswordView/IOnLongPressListenerInvoker, CrosswordLib\n" +
			"n_OnScrolled:()V:GetOnScrolledHandler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"n_addedLaterInCrossword:(Ljava/lang/String;II)V:GetAddedLaterInCrossword_Ljava_lang_String_IIHandler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"n_needSaveCurrentProgress:(Ljava/util/List;)V:GetNeedSaveCurrentProgress_Ljava_util_List_Handler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"n_onCrosswordChanged:(Lorg/gallalia/ararat/view/CrosswordView;)V:GetOnCrosswordChanged_Lorg_gallalia_ararat_view_CrosswordView_Handler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"n_onCrosswordSolved:(Lorg/gallalia/ararat/view/CrosswordView;)V:GetOnCrosswordSolved_Lorg_gallalia_ararat_view_CrosswordView_Handler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"n_onCrosswordUnsolved:(Lorg/gallalia/ararat/view/CrosswordView;)V:GetOnCrosswordUnsolved_Lorg_gallalia_ararat_view_CrosswordView_Handler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"n_onZoomCell:(FFFFFLjava/lang/String;FZZ)V:GetOnZoomCell_FFFFFLjava_lang_String_FZZHandler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"n_onZoomCenterImage:(FFFFFLjava/lang/String;)V:GetOnZoomCenterImage_FFFFFLjava_lang_String_Handler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"n_tapOnCrosswordOnZoomCell:()V:GetTapOnCrosswordOnZoomCellHandler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"n_changedCellVisibility:(IIZ)V:GetChangedCellVisibility_IIZHandler:Org.Akop.Ararat.View.CrosswordView/IOnSelectionChangeListenerInvoker, CrosswordLib\n" +
			"n_forPlaceRemovedWord:(Ljava/util/ArrayList;Ljava/lang/String;)V:GetForPlaceRemovedWord_Ljava_util_ArrayList_Ljava_lang_String_Handler:Org.Akop.Ararat.View.CrosswordView/IOnSelectionChangeListenerInvoker, CrosswordLib\n" +
			"n_onFillwordSelected:(Lorg/gallalia/ararat/core/Crossword$Word;Ljava/util/ArrayList;Z)V:GetOnFillwordSelected_Lorg_gallalia_ararat_core_Crossword_Word_Ljava_util_ArrayList_ZHandler:Org.Akop.Ararat.View.CrosswordView/IOnSelectionChangeListenerInvoker, CrosswordLib\n" +
			"n_onSelectionChanged:(Lorg/gallalia/ararat/view/CrosswordView;Lorg/gallalia/ararat/core/Crossword$Word;I)V:GetOnSelectionChanged_Lorg_gallalia_ararat_view_CrosswordView_Lorg_gallalia_ararat_core_Crossword_Word_IHandler:Org.Akop.Ararat.View.CrosswordView/IOnSelectionChangeListenerInvoker, CrosswordLib\n" +
			"n_onClick:(Landroid/content/DialogInterface;I)V:GetOnClick_Landroid_content_DialogInterface_IHandler:Android.Content.IDialogInterfaceOnClickListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"n_onTouch:(Landroid/view/View;Landroid/view/MotionEvent;)Z:GetOnTouch_Landroid_view_View_Landroid_view_MotionEvent_Handler:Android.Views.View/IOnTouchListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"n_AnimateEnded:()V:GetAnimateEndedHandler:Org.Akop.Ararat.View.IKeybordCircleResultInvoker, CrosswordLib\n" +
			"n_OnWordCompleted:(Ljava/lang/String;)V:GetOnWordCompleted_Ljava_lang_String_Handler:Org.Akop.Ararat.View.IKeybordCircleResultInvoker, CrosswordLib\n" +
			"";
		// Binds this Java class to the managed type named by the assembly-qualified string, using
		// the table above; a native method missing from the table has no managed target.
		mono.android.Runtime.register ("ZalvaZo.Fragments.CrosswordMainView, ZalvaZo", CrosswordMainView.class, __md_methods);
	}


	public CrosswordMainView ()
	{
		super ();
		// Activation runs only when the object is exactly this class; for a subclass instance the
		// comparison fails and this constructor activates nothing. The empty signature string
		// matches the empty argument array.
		if (getClass () == CrosswordMainView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.CrosswordMainView, ZalvaZo", "", this, new java.lang.Object[] {  });
	}

	public CrosswordMainView (int layoutId)
	{
		super (layoutId);
		// The signature "System.Int32, mscorlib" lines up with the single boxed layoutId passed in
		// the argument array, so the managed constructor taking one int is chosen.
		if (getClass () == CrosswordMainView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.CrosswordMainView, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	/**
	 * From here on, each override contains a single call that passes its arguments unchanged to
	 * the n_-prefixed native method of the same name. Any behaviour, including whether the base
	 * implementation is called, is decided on the managed side.
	 */
	@Override
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	@Override
	public void onStop ()
	{
		n_onStop ();
	}

	private native void n_onStop ();


	@Override
	public void onStart ()
	{
		n_onStart ();
	}

	private native void n_onStart ();


	/**
	 * Returns whatever view the managed implementation builds, so the fragment's layout comes
	 * entirely from there.
	 */
	@Override
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		n_onViewCreated (view, savedInstanceState);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle savedInstanceState);


	@Override
	public void onSaveInstanceState (android.os.Bundle outState)
	{
		n_onSaveInstanceState (outState);
	}

	private native void n_onSaveInstanceState (android.os.Bundle outState);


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


	@Override
	public void onConfigurationChanged (android.content.res.Configuration newConfig)
	{
		n_onConfigurationChanged (newConfig);
	}

	private native void n_onConfigurationChanged (android.content.res.Configuration newConfig);


	@Override
	public void onViewStateRestored (android.os.Bundle savedInstanceState)
	{
		n_onViewStateRestored (savedInstanceState);
	}

	private native void n_onViewStateRestored (android.os.Bundle savedInstanceState);


	@Override
	public void onDestroyView ()
	{
		n_onDestroyView ();
	}

	private native void n_onDestroyView ();


	/**
	 * Long-press events from the crossword view arrive here with the pressed word and a cell
	 * index, and are passed through without any bounds check on the Java side.
	 */
	@Override
	public void onCellLongPressed (org.gallalia.ararat.view.CrosswordView view, org.gallalia.ararat.core.Crossword.Word word, int cell)
	{
		n_onCellLongPressed (view, word, cell);
	}

	private native void n_onCellLongPressed (org.gallalia.ararat.view.CrosswordView view, org.gallalia.ararat.core.Crossword.Word word, int cell);


	@Override
	public void OnScrolled ()
	{
		n_OnScrolled ();
	}

	private native void n_OnScrolled ();


	/**
	 * Receives a word together with the row and column it was placed at, as reported by the
	 * crossword view's state-change listener.
	 */
	@Override
	public void addedLaterInCrossword (java.lang.String word, int row, int column)
	{
		n_addedLaterInCrossword (word, row, column);
	}

	private native void n_addedLaterInCrossword (java.lang.String word, int row, int column);


	/**
	 * The progress list is raw (untyped), so the element type is set by the caller and the managed
	 * handler; nothing here inspects it.
	 */
	@Override
	public void needSaveCurrentProgress (java.util.List progress)
	{
		n_needSaveCurrentProgress (progress);
	}

	private native void n_needSaveCurrentProgress (java.util.List progress);


	@Override
	public void onCrosswordChanged (org.gallalia.ararat.view.CrosswordView view)
	{
		n_onCrosswordChanged (view);
	}

	private native void n_onCrosswordChanged (org.gallalia.ararat.view.CrosswordView view);


	@Override
	public void onCrosswordSolved (org.gallalia.ararat.view.CrosswordView view)
	{
		n_onCrosswordSolved (view);
	}

	private native void n_onCrosswordSolved (org.gallalia.ararat.view.CrosswordView view);


	@Override
	public void onCrosswordUnsolved (org.gallalia.ararat.view.CrosswordView view)
	{
		n_onCrosswordUnsolved (view);
	}

	private native void n_onCrosswordUnsolved (org.gallalia.ararat.view.CrosswordView view);


	/**
	 * Carries a full cell description to the managed side: geometry, scale, the cell text and its
	 * size, and two flags for visibility and animation.
	 */
	@Override
	public void onZoomCell (float x, float y, float width, float height, float scale, java.lang.String text, float textSize, boolean visible, boolean animated)
	{
		n_onZoomCell (x, y, width, height, scale, text, textSize, visible, animated);
	}

	private native void n_onZoomCell (float x, float y, float width, float height, float scale, java.lang.String text, float textSize, boolean visible, boolean animated);


	@Override
	public void onZoomCenterImage (float x, float y, float width, float height, float scale, java.lang.String image)
	{
		n_onZoomCenterImage (x, y, width, height, scale, image);
	}

	private native void n_onZoomCenterImage (float x, float y, float width, float height, float scale, java.lang.String image);


	@Override
	public void tapOnCrosswordOnZoomCell ()
	{
		n_tapOnCrosswordOnZoomCell ();
	}

	private native void n_tapOnCrosswordOnZoomCell ();


	@Override
	public void changedCellVisibility (int row, int column, boolean visible)
	{
		n_changedCellVisibility (row, column, visible);
	}

	private native void n_changedCellVisibility (int row, int column, boolean visible);


	/**
	 * Both this method and onFillwordSelected hand over raw ArrayList collections of cells, with
	 * their contents defined by the crossword view.
	 */
	@Override
	public void forPlaceRemovedWord (java.util.ArrayList cells, java.lang.String word)
	{
		n_forPlaceRemovedWord (cells, word);
	}

	private native void n_forPlaceRemovedWord (java.util.ArrayList cells, java.lang.String word);


	@Override
	public void onFillwordSelected (org.gallalia.ararat.core.Crossword.Word word, java.util.ArrayList cells, boolean selected)
	{
		n_onFillwordSelected (word, cells, selected);
	}

	private native void n_onFillwordSelected (org.gallalia.ararat.core.Crossword.Word word, java.util.ArrayList cells, boolean selected);


	@Override
	public void onSelectionChanged (org.gallalia.ararat.view.CrosswordView view, org.gallalia.ararat.core.Crossword.Word word, int position)
	{
		n_onSelectionChanged (view, word, position);
	}

	private native void n_onSelectionChanged (org.gallalia.ararat.view.CrosswordView view, org.gallalia.ararat.core.Crossword.Word word, int position);


	/**
	 * The which argument follows the DialogInterface convention, a button constant or an item
	 * index, and is passed on unchanged.
	 */
	@Override
	public void onClick (android.content.DialogInterface dialog, int which)
	{
		n_onClick (dialog, which);
	}

	private native void n_onClick (android.content.DialogInterface dialog, int which);


	/**
	 * The boolean returned by the managed handler goes straight back to Android, where true marks
	 * the touch event as consumed and stops further dispatch.
	 */
	@Override
	public boolean onTouch (android.view.View view, android.view.MotionEvent event)
	{
		return n_onTouch (view, event);
	}

	private native boolean n_onTouch (android.view.View view, android.view.MotionEvent event);


	/**
	 * This method and OnWordCompleted implement the circular-keyboard callback interface: one
	 * reports that an animation finished, the other reports a completed word string.
	 */
	@Override
	public void AnimateEnded ()
	{
		n_AnimateEnded ();
	}

	private native void n_AnimateEnded ();


	@Override
	public void OnWordCompleted (java.lang.String word)
	{
		n_OnWordCompleted (word);
	}

	private native void n_OnWordCompleted (java.lang.String word);

	/**
	 * Strong references to objects the managed peer must keep reachable from Java; created lazily
	 * on first use.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is allocated only when the first reference is added, so a peer that never
		// stores a reference allocates nothing.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// Clearing empties the list but keeps it allocated for later additions; before any
		// reference is added the list is null and this call does nothing.
		if (refList != null)
			refList.clear ();
	}
}
