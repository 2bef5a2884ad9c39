/*
 * Supplies the drag item for a DragListView, with binding and measuring of the dragged view done
 * by a managed .NET peer. Registration and activation follow the same pattern as the other peers,
 * and both overrides forward the clicked view and drag view unchanged.
 */
package zenlador;

public class PuzzleDragItem
	extends com.woxthebox.draglistview.DragItem
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onBindDragView:(Landroid/view/View;Landroid/view/View;)V:GetOnBindDragView_Landroid_view_View_Landroid_view_View_Handler\n" +
			"n_onMeasureDragView:(Landroid/view/View;Landroid/view/View;)V:GetOnMeasureDragView_Landroid_view_View_Landroid_view_View_Handler\n" +
			"";
		mono.android.Runtime.register ("ZalvaZo.Holders.PuzzleDragItem, ZalvaZo", PuzzleDragItem.class, __md_methods);
	}


	public PuzzleDragItem (android.content.Context context, int layoutId)
	{
		super (context, layoutId);
		if (getClass () == PuzzleDragItem.class) {
			// The layout id reaches both the Java DragItem superclass and the managed constructor,
			// in the order the type list names them.
			mono.android.TypeManager.Activate ("ZalvaZo.Holders.PuzzleDragItem, ZalvaZo", "Android.Content.Context, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, layoutId });
		}
	}


	@Override
	public void onBindDragView (android.view.View clickedView, android.view.View dragView)
	{
		// The clicked view and the drag view are passed on in the same order they arrive.
		n_onBindDragView (clickedView, dragView);
	}

	private native void n_onBindDragView (android.view.View clickedView, android.view.View dragView);


	@Override
	public void onMeasureDragView (android.view.View clickedView, android.view.View dragView)
	{
		// Sizing of the drag view is left wholly to the managed override.
		n_onMeasureDragView (clickedView, dragView);
	}

	private native void n_onMeasureDragView (android.view.View clickedView, android.view.View dragView);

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
