/*
 * Turns touch gestures on a CrosswordView into view calls: taps select cells, long presses start
 * cell actions, drags pan the puzzle bitmap, and flings start the view's Scroller within bounds.
 * The view is held through a weak reference; the tap, scroll and fling handlers check that it is
 * still there. With the view's disabled-all-events flag set, down, long-press, scroll and fling do
 * nothing, while a tap goes to the state listener as a zoom-cell tap. In fillword mode panning
 * only runs after a long press has set the view's move flag.
 */
package org.gallalia.ararat.view;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import java.lang.ref.WeakReference;

class GestureListener extends
		GestureDetector.SimpleOnGestureListener {

	WeakReference<CrosswordView> viewRef=null;

	public void clear(){
		if(viewRef!=null) {
			viewRef.clear();
		}
	}

	GestureListener(CrosswordView view) {
		viewRef = new WeakReference<>(view);
	}

	private CrosswordView getView(){
		if(viewRef==null)
			return null;
		return viewRef.get();
	}

	CellOffset mTapLocation=new CellOffset();

	@Override
	public boolean onDown(MotionEvent e) {
		// If a fling operation is swallowed by a click on the device,
		// onDown() will be called next. Hence, only reset the scroller
		// if we know for sure a flinging operation has finished
		if(getView().getDisabledAllEvent())
			return true;
		Scroller scroller = getView().getScroller();

		// Stopping an unfinished fling makes a new touch halt the puzzle where it is.
		if (!scroller.isFinished())
			scroller.forceFinished(true);

		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		try {
			if (getView() == null)
				return false;
			// In Fillword puzzles a tap is passed on as a zoom-cell tap and is not handled as a
			// cell selection.
			if (getView().getDisabledAllEvent() || (getView().getCrossword() != null && getView().getCrossword().getType() == CrosswordType.Fillword)) {
				if (getView().getStateChangeListener() != null)
					getView().getStateChangeListener().tapOnCrosswordOnZoomCell();
				return false;
			}
			// On success getCellOffset has written the cell into mTapLocation; a copy is handed on
			// because the same object is reused by later gestures.
			if(getView().getCellOffset(e.getX(), e.getY(), mTapLocation)) {
				getView().handleCellTap(new CellOffset(mTapLocation));
				return true;
			}

			return false;
		}
		catch(Exception ex){

		}
		// Any exception thrown while resolving or handling the tap ends up here, so the tap is
		// reported as unhandled.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		if(getView().getDisabledAllEvent())
			return;
		// In fillword mode a long press unlocks panning and drops the current word selection
		// before any cell action.
		if(CrosswordView.FILLWORDS)
		{
			getView().EnableMoveCrossword = true;
			getView().clearSelectedFillwords();
		}
		// A long press during a pinch, or where getCellOffset fails, goes no further.
		if (!getView().getScaleDetector().isInProgress()
				&& getView().getCellOffset(e.getX(), e.getY(), mTapLocation)) {
			// With taps locked, only cells accepted by checkIfTapEnable get the long-press action.
			if (getView().getLockTap() && !getView().checkIfTapEnable(mTapLocation))
				return;

			getView().handleCellLongPress(mTapLocation);

			// Signal to the scale detector that the gesture is done
			MotionEvent cancelEvent = MotionEvent.obtain(e.getDownTime(), e.getEventTime(), MotionEvent.ACTION_CANCEL, e.getX(), e.getY(), e.getMetaState());
			getView().getScaleDetector().onTouchEvent(cancelEvent);
		}
	}

	/**
	 * Panning is always allowed outside fillword mode; in fillword mode it needs
	 * EnableMoveCrossword, which a long press sets.
	 */
	boolean enableScrollCrossword(){
		return !CrosswordView.FILLWORDS||
				(CrosswordView.FILLWORDS&& getView().EnableMoveCrossword);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if(getView() == null|| getView().getDisabledAllEvent()||!enableScrollCrossword())
			return true;

		if(getView().getStateChangeListener() != null)
			getView().getStateChangeListener().OnScrolled();

		// While a horizontal or vertical pan is in progress, offset
		// the bitmap accordingly
		if (getView().getBitmapOffset() != null)
			getView().getBitmapOffset().offset(-distanceX, -distanceY);

		// The distances are the last position minus the new one, so the negation above moves the
		// bitmap with the finger.
		getView().constrainTranslation();

		getView().invalidate();

		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY)
	{
		if(getView() == null|| getView().getDisabledAllEvent()||!enableScrollCrossword())
			return true;

		PointF offset = getView().getBitmapOffset();
		RectF puzzleRect = getView().getPuzzleRect();
		RectF contentRect = getView().getContentRect();
		RectF translationBounds = getView().getTranslationBounds();

		int fromX = (int)offset.x;
		int fromY = (int)offset.y;

		int minX = fromX;
		int maxX = fromX;
		int minY = fromY;
		int maxY = fromY;

		// On an axis where the puzzle is smaller than the content area, min and max stay at the
		// start position, so the fling cannot move along it; otherwise translationBounds limit it.
		if (puzzleRect.width() >= contentRect.width()) {
			minX = (int)translationBounds.left;
			maxX = (int)translationBounds.right;
		}

		if (puzzleRect.height() >= contentRect.height()) {
			minY = (int)translationBounds.top;
			maxY = (int)translationBounds.bottom;
		}

		// Velocities are halved, so a swipe at 3000 px/s starts the Scroller at 1500 px/s.
		getView().getScroller().fling(fromX, fromY, (int)(velocityX / 2), (int)(velocityY / 2), minX, maxX, minY, maxY);
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Double taps are consumed and do nothing.
		return true;
	}
}
