/*
 * Hooks to start dragging an item view by id and to ask whether a drag is active.
 */
package com.woxthebox.draglistview;

import android.view.View;

public interface DragStartCallback {

    boolean startDrag(View itemView, long itemId);

    boolean isDragging();
}
