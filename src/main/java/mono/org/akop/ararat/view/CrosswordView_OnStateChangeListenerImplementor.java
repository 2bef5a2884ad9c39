/*
 * Relays the crossword view's state callbacks to a managed peer. These cover scrolling, solve and
 * unsolve status, progress saving, late additions and zoom events. Every public method forwards
 * its arguments unchanged to a private native method. The static initializer registers those
 * natives, using the __md_methods table, before the first instance is built. The constructor
 * activates the managed object, and the reference list keeps Java objects alive for it until
 * cleared.
 */
package mono.org.akop.ararat.view;

public class CrosswordView_OnStateChangeListenerImplementor
	implements
		mono.android.IGCUserPeer,
		org.gallalia.ararat.view.CrosswordView.OnStateChangeListener
{
	public static final String __md_methods;
	static {
		// Worked example: the onZoomCell signature (FFFFFLjava/lang/String;FZZ)V reads as five
		// floats, one String, one float and two booleans. These match p0 through p8 of the Java
		// method. Parameterless entries such as ()V take nothing and return void.
		__md_methods = 
			"n_OnScrolled:()V:GetOnScrolledHandler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"n_addedLaterInCrossword:(Ljava/lang/String;II)V:GetAddedLaterInCrossword_Ljava_lang_String_IIHandler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"n_needSaveCurrentProgress:(Ljava/util/List;)V:GetNeedSaveCurrentProgress_Ljava_util_List_Handler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"n_onCrosswordChanged:(Lorg/gallalia/ararat/view/CrosswordView;)V:GetOnCrosswordChanged_Lorg_gallalia_ararat_view_CrosswordView_Handler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"n_onCrosswordSolved:(Lorg/gallalia/ararat/view/CrosswordView;)V:GetOnCrosswordSolved_Lorg_gallalia_ararat_view_CrosswordView_Handler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"n_onCrosswordUnsolved:(Lorg/gallalia/ararat/view/CrosswordView;)V:GetOnCrosswordUnsolved_Lorg_gallalia_ararat_view_CrosswordView_Handler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"n_onZoomCell:(FFFFFLjava/lang/String;FZZ)V:GetOnZoomCell_FFFFFLjava_lang_String_FZZHandler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"n_onZoomCenterImage:(FFFFFLjava/lang/String;)V:GetOnZoomCenterImage_FFFFFLjava_lang_String_Handler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"n_tapOnCrosswordOnZoomCell:()V:GetTapOnCrosswordOnZoomCellHandler:Org.Akop.Ararat.View.CrosswordView/IOnStateChangeListenerInvoker, CrosswordLib\n" +
			"";
		// This binding has to succeed for any callback to work; an unbound native method throws
		// UnsatisfiedLinkError when it is called.
		mono.android.Runtime.register ("Org.Akop.Ararat.View.CrosswordView+IOnStateChangeListenerImplementor, CrosswordLib",
				CrosswordView_OnStateChangeListenerImplementor.class, __md_methods);
	}

	public CrosswordView_OnStateChangeListenerImplementor ()
	{
		super ();
		if (getClass () == CrosswordView_OnStateChangeListenerImplementor.class) {
			// Skipped for subclasses, so only a direct instance of this class activates its
			// managed type here.
			mono.android.TypeManager.Activate ("Org.Akop.Ararat.View.CrosswordView+IOnStateChangeListenerImplementor, CrosswordLib", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * Name matching is case-sensitive, so the capital O here must match the n_OnScrolled entry and
	 * declaration exactly.
	 */
	public void OnScrolled ()
	{
		n_OnScrolled ();
	}

	private native void n_OnScrolled ();


	public void addedLaterInCrossword (java.lang.String p0, int p1, int p2)
	{
		n_addedLaterInCrossword (p0, p1, p2);
	}

	private native void n_addedLaterInCrossword (java.lang.String p0, int p1, int p2);


	/**
	 * The list is passed by reference, without copying. The managed handler sees the caller's
	 * current contents.
	 */
	public void needSaveCurrentProgress (java.util.List p0)
	{
		n_needSaveCurrentProgress (p0);
	}

	private native void n_needSaveCurrentProgress (java.util.List p0);


	public void onCrosswordChanged (org.gallalia.ararat.view.CrosswordView p0)
	{
		n_onCrosswordChanged (p0);
	}

	private native void n_onCrosswordChanged (org.gallalia.ararat.view.CrosswordView p0);


	public void onCrosswordSolved (org.gallalia.ararat.view.CrosswordView p0)
	{
		n_onCrosswordSolved (p0);
	}

	private native void n_onCrosswordSolved (org.gallalia.ararat.view.CrosswordView p0);


	public void onCrosswordUnsolved (org.gallalia.ararat.view.CrosswordView p0)
	{
		n_onCrosswordUnsolved (p0);
	}

	private native void n_onCrosswordUnsolved (org.gallalia.ararat.view.CrosswordView p0);


	/**
	 * All nine values are passed through untouched, in order; no floats are scaled and no flags
	 * are combined here.
	 */
	public void onZoomCell (float p0, float p1, float p2, float p3, float p4, java.lang.String p5, float p6, boolean p7, boolean p8)
	{
		n_onZoomCell (p0, p1, p2, p3, p4, p5, p6, p7, p8);
	}

	private native void n_onZoomCell (float p0, float p1, float p2, float p3, float p4, java.lang.String p5, float p6, boolean p7, boolean p8);


	public void onZoomCenterImage (float p0, float p1, float p2, float p3, float p4, java.lang.String p5)
	{
		n_onZoomCenterImage (p0, p1, p2, p3, p4, p5);
	}

	private native void n_onZoomCenterImage (float p0, float p1, float p2, float p3, float p4, java.lang.String p5);


	public void tapOnCrosswordOnZoomCell ()
	{
		n_tapOnCrosswordOnZoomCell ();
	}

	private native void n_tapOnCrosswordOnZoomCell ();

	/**
	 * Allocated on the first add and reused after monodroidClearReferences, which empties it
	 * without discarding it.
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
