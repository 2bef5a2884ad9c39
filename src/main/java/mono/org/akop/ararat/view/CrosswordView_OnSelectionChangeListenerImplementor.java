/*
 * Forwards the four selection-related callbacks of the crossword view to a managed peer. Each
 * public method passes its arguments straight to a private native counterpart. The static block
 * binds every counterpart through Runtime.register before any instance exists. The constructor
 * then activates the managed object, and refList keeps referenced Java objects alive until they
 * are cleared.
 */
package mono.org.akop.ararat.view;

public class CrosswordView_OnSelectionChangeListenerImplementor
	implements
		mono.android.IGCUserPeer,
		org.gallalia.ararat.view.CrosswordView.OnSelectionChangeListener
{
	public static final String __md_methods;
	static {
		// The signatures must match the Java declarations exactly. For example, (IIZ)V is two ints
		// and a boolean returning void, and the ArrayList entries use erased types because JNI
		// signatures carry no generics.
		__md_methods = 
			"n_changedCellVisibility:(IIZ)V:GetChangedCellVisibility_IIZHandler:Org.Akop.Ararat.View.CrosswordView/IOnSelectionChangeListenerInvoker, CrosswordLib\n" +
			"n_forPlaceRemovedWord:(Ljava/util/ArrayList;Ljava/lang/String;)V:GetForPlaceRemovedWord_Ljava_util_ArrayList_Ljava_lang_String_Handler:Org.Akop.Ararat.View.CrosswordView/IOnSelectionChangeListenerInvoker, CrosswordLib\n" +
			"n_onFillwordSelected:(Lorg/gallalia/ararat/core/Crossword$Word;Ljava/util/ArrayList;Z)V:GetOnFillwordSelected_Lorg_gallalia_ararat_core_Crossword_Word_Ljava_util_ArrayList_ZHandler:Org.Akop.Ararat.View.CrosswordView/IOnSelectionChangeListenerInvoker, CrosswordLib\n" +
			"n_onSelectionChanged:(Lorg/gallalia/ararat/view/CrosswordView;Lorg/gallalia/ararat/core/Crossword$Word;I)V:GetOnSelectionChanged_Lorg_gallalia_ararat_view_CrosswordView_Lorg_gallalia_ararat_core_Crossword_Word_IHandler:Org.Akop.Ararat.View.CrosswordView/IOnSelectionChangeListenerInvoker, CrosswordLib\n" +
			"";
		mono.android.Runtime.register ("Org.Akop.Ararat.View.CrosswordView+IOnSelectionChangeListenerImplementor, CrosswordLib",
				CrosswordView_OnSelectionChangeListenerImplementor.class, __md_methods);
	}

	public CrosswordView_OnSelectionChangeListenerImplementor ()
	{
		super ();
		if (getClass () == CrosswordView_OnSelectionChangeListenerImplementor.class) {
			// Activation is limited to exact instances of this class, with an empty signature
			// string and no constructor arguments.
			mono.android.TypeManager.Activate ("Org.Akop.Ararat.View.CrosswordView+IOnSelectionChangeListenerImplementor, CrosswordLib", "", this, new java.lang.Object[] {  });
		}
	}

	public void changedCellVisibility (int p0, int p1, boolean p2)
	{
		n_changedCellVisibility (p0, p1, p2);
	}

	private native void n_changedCellVisibility (int p0, int p1, boolean p2);


	/**
	 * The list and string are handed over as references. Any change the managed side makes to the
	 * list is visible to the caller's object.
	 */
	public void forPlaceRemovedWord (java.util.ArrayList p0, java.lang.String p1)
	{
		n_forPlaceRemovedWord (p0, p1);
	}

	private native void n_forPlaceRemovedWord (java.util.ArrayList p0, java.lang.String p1);


	/**
	 * Word, list and flag are forwarded in declared order. Null arguments are not checked here and
	 * reach the native side as given.
	 */
	public void onFillwordSelected (org.gallalia.ararat.core.Crossword.Word p0, java.util.ArrayList p1, boolean p2)
	{
		n_onFillwordSelected (p0, p1, p2);
	}

	private native void n_onFillwordSelected (org.gallalia.ararat.core.Crossword.Word p0, java.util.ArrayList p1, boolean p2);


	public void onSelectionChanged (org.gallalia.ararat.view.CrosswordView p0, org.gallalia.ararat.core.Crossword.Word p1, int p2)
	{
		n_onSelectionChanged (p0, p1, p2);
	}

	private native void n_onSelectionChanged (org.gallalia.ararat.view.CrosswordView p0, org.gallalia.ararat.core.Crossword.Word p1, int p2);

	/**
	 * Lazily allocated on the first add; duplicates are allowed because it is a plain list.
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
