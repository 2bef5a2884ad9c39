/*
 * Forwards every BoardView.BoardListener callback from Java to a managed peer object. Each public
 * listener method passes its arguments unchanged to a private native method. The static
 * initializer binds those native methods through Runtime.register, using the method table in
 * __md_methods. Because this runs once, when the class is first initialized, the binding is in
 * place before any instance can dispatch a callback. The constructor activates the managed
 * counterpart, and the reference list keeps Java objects reachable for it.
 */
package mono.com.woxthebox.draglistview;

public class BoardView_BoardListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.woxthebox.draglistview.BoardView.BoardListener
{
	/**
	 * Each newline-terminated entry reads: native method name, JNI signature, managed handler
	 * getter, then managed invoker type and assembly. For example, (II)V means two ints returning
	 * void and (IIII)V means four ints. The trailing empty string adds nothing, so the table ends
	 * with a newline.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onColumnDragChangedPosition:(II)V:GetOnColumnDragChangedPosition_IIHandler:Com.Woxthebox.Draglistview.BoardView/IBoardListenerInvoker, CrossPuzzle\n" +
			"n_onColumnDragEnded:(I)V:GetOnColumnDragEnded_IHandler:Com.Woxthebox.Draglistview.BoardView/IBoardListenerInvoker, CrossPuzzle\n" +
			"n_onColumnDragStarted:(I)V:GetOnColumnDragStarted_IHandler:Com.Woxthebox.Draglistview.BoardView/IBoardListenerInvoker, CrossPuzzle\n" +
			"n_onFocusedColumnChanged:(II)V:GetOnFocusedColumnChanged_IIHandler:Com.Woxthebox.Draglistview.BoardView/IBoardListenerInvoker, CrossPuzzle\n" +
			"n_onItemChangedColumn:(II)V:GetOnItemChangedColumn_IIHandler:Com.Woxthebox.Draglistview.BoardView/IBoardListenerInvoker, CrossPuzzle\n" +
			"n_onItemChangedPosition:(IIII)V:GetOnItemChangedPosition_IIIIHandler:Com.Woxthebox.Draglistview.BoardView/IBoardListenerInvoker, CrossPuzzle\n" +
			"n_onItemDragEnded:(IIII)V:GetOnItemDragEnded_IIIIHandler:Com.Woxthebox.Draglistview.BoardView/IBoardListenerInvoker, CrossPuzzle\n" +
			"n_onItemDragStarted:(II)V:GetOnItemDragStarted_IIHandler:Com.Woxthebox.Draglistview.BoardView/IBoardListenerInvoker, CrossPuzzle\n" +
			"";
		// Binds the native methods named in the table to the managed type. If this were removed,
		// any n_ call would fail with UnsatisfiedLinkError.
		mono.android.Runtime.register ("Com.Woxthebox.Draglistview.BoardView+IBoardListenerImplementor, CrossPuzzle",
				BoardView_BoardListenerImplementor.class, __md_methods);
	}

	public BoardView_BoardListenerImplementor ()
	{
		super ();
		// Activation runs only when exactly this class is constructed, passing an empty
		// constructor signature and no arguments; a subclass instance skips it here.
		if (getClass () == BoardView_BoardListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Woxthebox.Draglistview.BoardView+IBoardListenerImplementor, CrossPuzzle", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * Integer arguments pass through in order, with no range checks; their meaning is set by the
	 * BoardListener contract.
	 */
	public void onColumnDragChangedPosition (int p0, int p1)
	{
		n_onColumnDragChangedPosition (p0, p1);
	}

	private native void n_onColumnDragChangedPosition (int p0, int p1);


	public void onColumnDragEnded (int p0)
	{
		n_onColumnDragEnded (p0);
	}

	private native void n_onColumnDragEnded (int p0);


	public void onColumnDragStarted (int p0)
	{
		n_onColumnDragStarted (p0);
	}

	private native void n_onColumnDragStarted (int p0);


	public void onFocusedColumnChanged (int p0, int p1)
	{
		n_onFocusedColumnChanged (p0, p1);
	}

	private native void n_onFocusedColumnChanged (int p0, int p1);


	public void onItemChangedColumn (int p0, int p1)
	{
		n_onItemChangedColumn (p0, p1);
	}

	private native void n_onItemChangedColumn (int p0, int p1);


	public void onItemChangedPosition (int p0, int p1, int p2, int p3)
	{
		n_onItemChangedPosition (p0, p1, p2, p3);
	}

	private native void n_onItemChangedPosition (int p0, int p1, int p2, int p3);


	public void onItemDragEnded (int p0, int p1, int p2, int p3)
	{
		n_onItemDragEnded (p0, p1, p2, p3);
	}

	private native void n_onItemDragEnded (int p0, int p1, int p2, int p3);


	public void onItemDragStarted (int p0, int p1)
	{
		n_onItemDragStarted (p0, p1);
	}

	private native void n_onItemDragStarted (int p0, int p1);

	/**
	 * Created on the first add, then kept; it holds strong references so the added objects stay
	 * reachable while they remain listed.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Does nothing if nothing was ever added; otherwise it empties the list but keeps it allocated
	 * for later adds.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
