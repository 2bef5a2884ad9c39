/*
 * Lets Android create the managed crossword puzzle fragment, and also serves as the listener and
 * callback for a draglistview BoardView. Fragment lifecycle calls and board drag events both
 * arrive here and are forwarded unchanged to native methods registered when the class loads.
 * Nothing is decided in Java: the two can-drag/can-drop answers come straight from native code.
 * refList holds Java objects for the managed side while this peer lives.
 */
package zalvazo.fragments;

import com.woxthebox.draglistview.BoardView;

import puzzleviews.BasePuzzleView;

import mono.android.IGCUserPeer;

public class CrosswordPuzzleView extends BasePuzzleView
        implements
                IGCUserPeer,
                BoardView.BoardListener,
                BoardView.BoardCallback
{
  public static final String __md_methods;
  static {
    // Entries with a fourth field name the managed invoker type of the BoardView interface that
    // declares the method. The runtime uses it to find the handler for interface callbacks rather
    // than for fragment overrides. Adding a board callback means adding both a native method and a
    // matching line here.
    __md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onDestroyView:()V:GetOnDestroyViewHandler\n" +
			"n_onActivityCreated:(Landroid/os/Bundle;)V:GetOnActivityCreated_Landroid_os_Bundle_Handler\n" +
			"n_onConfigurationChanged:(Landroid/content/res/Configuration;)V:GetOnConfigurationChanged_Landroid_content_res_Configuration_Handler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_onPause:()V:GetOnPauseHandler\n" +
			"n_onColumnDragChangedPosition:(II)V:GetOnColumnDragChangedPosition_IIHandler:Com.Woxthebox.Draglistview.BoardView/IBoardListenerInvoker, CrossPuzzle\n" +
			"n_onColumnDragEnded:(I)V:GetOnColumnDragEnded_IHandler:Com.Woxthebox.Draglistview.BoardView/IBoardListenerInvoker, CrossPuzzle\n" +
			"n_onColumnDragStarted:(I)V:GetOnColumnDragStarted_IHandler:Com.Woxthebox.Draglistview.BoardView/IBoardListenerInvoker, CrossPuzzle\n" +
			"n_onFocusedColumnChanged:(II)V:GetOnFocusedColumnChanged_IIHandler:Com.Woxthebox.Draglistview.BoardView/IBoardListenerInvoker, CrossPuzzle\n" +
			"n_onItemChangedColumn:(II)V:GetOnItemChangedColumn_IIHandler:Com.Woxthebox.Draglistview.BoardView/IBoardListenerInvoker, CrossPuzzle\n" +
			"n_onItemChangedPosition:(IIII)V:GetOnItemChangedPosition_IIIIHandler:Com.Woxthebox.Draglistview.BoardView/IBoardListenerInvoker, CrossPuzzle\n" +
			"n_onItemDragEnded:(IIII)V:GetOnItemDragEnded_IIIIHandler:Com.Woxthebox.Draglistview.BoardView/IBoardListenerInvoker, CrossPuzzle\n" +
			"n_onItemDragStarted:(II)V:GetOnItemDragStarted_IIHandler:Com.Woxthebox.Draglistview.BoardView/IBoardListenerInvoker, CrossPuzzle\n" +
			"n_canDragItemAtPosition:(II)Z:GetCanDragItemAtPosition_IIHandler:Com.Woxthebox.Draglistview.BoardView/IBoardCallbackInvoker, CrossPuzzle\n" +
			"n_canDropItemAtPosition:(IIII)Z:GetCanDropItemAtPosition_IIIIHandler:Com.Woxthebox.Draglistview.BoardView/IBoardCallbackInvoker, CrossPuzzle\n" +
			"";
		// Registration happens at class load, so every native method listed above is bound before
		// Android or the board can call any of them.
		mono.android.Runtime.register ("ZalvaZo.Fragments.Crossword.CrosswordPuzzleView, ZalvaZo", CrosswordPuzzleView.class, __md_methods);
	}


	public CrosswordPuzzleView ()
	{
		super ();
		// Activates only when exactly this class is instantiated. A subclass instance skips this
		// call, so no managed object of this type is created for it.
		if (getClass () == CrosswordPuzzleView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Crossword.CrosswordPuzzleView, ZalvaZo", "", this, new java.lang.Object[] {  });
	}


	public CrosswordPuzzleView (int contentLayoutId)
	{
		super (contentLayoutId);
		// The parameter type string and the one-element argument array must stay in step. Here one
		// Int32 matches the single boxed contentLayoutId.
		if (getClass () == CrosswordPuzzleView.class)
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Crossword.CrosswordPuzzleView, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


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
	public void onDestroyView ()
	{
		n_onDestroyView ();
	}

	private native void n_onDestroyView ();


	/**
	 * Each lifecycle override forwards its arguments unchanged and does nothing in Java before or
	 * after the native call.
	 */
	@Override
	public void onActivityCreated (android.os.Bundle savedInstanceState)
	{
		n_onActivityCreated (savedInstanceState);
	}

	private native void n_onActivityCreated (android.os.Bundle savedInstanceState);


	@Override
	public void onConfigurationChanged (android.content.res.Configuration newConfig)
	{
		n_onConfigurationChanged (newConfig);
	}

	private native void n_onConfigurationChanged (android.content.res.Configuration newConfig);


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
	 * Board events are reported by the BoardView this fragment is registered with. Column and row
	 * indices are passed through exactly as the board gives them, without range checks.
	 */
	@Override
	public void onColumnDragChangedPosition (int oldPosition, int newPosition)
	{
		n_onColumnDragChangedPosition (oldPosition, newPosition);
	}

	private native void n_onColumnDragChangedPosition (int oldPosition, int newPosition);


	@Override
	public void onColumnDragEnded (int position)
	{
		n_onColumnDragEnded (position);
	}

	private native void n_onColumnDragEnded (int position);


	@Override
	public void onColumnDragStarted (int position)
	{
		n_onColumnDragStarted (position);
	}

	private native void n_onColumnDragStarted (int position);


	@Override
	public void onFocusedColumnChanged (int oldColumn, int newColumn)
	{
		n_onFocusedColumnChanged (oldColumn, newColumn);
	}

	private native void n_onFocusedColumnChanged (int oldColumn, int newColumn);


	@Override
	public void onItemChangedColumn (int oldColumn, int newColumn)
	{
		n_onItemChangedColumn (oldColumn, newColumn);
	}

	private native void n_onItemChangedColumn (int oldColumn, int newColumn);


	/**
	 * Carries both the old and the new column/row, so native code sees the move as a single call
	 * rather than separate removal and insertion events.
	 */
	@Override
	public void onItemChangedPosition (int oldColumn, int oldRow, int newColumn, int newRow)
	{
		n_onItemChangedPosition (oldColumn, oldRow, newColumn, newRow);
	}

	private native void n_onItemChangedPosition (int oldColumn, int oldRow, int newColumn, int newRow);


	/**
	 * The from and to pairs go through unchanged. If an item is dropped where it started, they may
	 * hold equal values, and native code receives them as they are.
	 */
	@Override
	public void onItemDragEnded (int fromColumn, int fromRow, int toColumn, int toRow)
	{
		n_onItemDragEnded (fromColumn, fromRow, toColumn, toRow);
	}

	private native void n_onItemDragEnded (int fromColumn, int fromRow, int toColumn, int toRow);


	@Override
	public void onItemDragStarted (int column, int row)
	{
		n_onItemDragStarted (column, row);
	}

	private native void n_onItemDragStarted (int column, int row);


	/**
	 * The boolean comes entirely from native code. Whatever it returns is what the board acts on
	 * for a drag starting at this column and row.
	 */
	@Override
	public boolean canDragItemAtPosition (int column, int row)
	{
		return n_canDragItemAtPosition (column, row);
	}

	private native boolean n_canDragItemAtPosition (int column, int row);


	/**
	 * Native code decides whether the move from the old position to the new one is accepted. Java
	 * applies no default.
	 */
	@Override
	public boolean canDropItemAtPosition (int oldColumn, int oldRow, int newColumn, int newRow)
	{
		return n_canDropItemAtPosition (oldColumn, oldRow, newColumn, newRow);
	}

	private native boolean n_canDropItemAtPosition (int oldColumn, int oldRow, int newColumn, int newRow);

	/**
	 * Created lazily on the first reference. Until then it is null, and monodroidClearReferences
	 * skips it.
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
