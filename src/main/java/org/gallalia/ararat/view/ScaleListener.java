/*
 * Handles pinch zoom for a CrosswordView held by weak reference. A pinch records the starting
 * render scale, each step multiplies the render scale and stretches the existing bitmap by render
 * scale over start scale, and the end regenerates bitmaps at the new scale. A pinch that begins
 * while the view is already zooming is ignored until it ends.
 */
package org.gallalia.ararat.view;

import android.view.ScaleGestureDetector;

import java.lang.ref.WeakReference;

class ScaleListener extends
		ScaleGestureDetector.SimpleOnScaleGestureListener {

	WeakReference<CrosswordView> viewRef;

	public void clear() {
		if(viewRef!=null)
			viewRef.clear();
	}

	public ScaleListener(CrosswordView view)
	{
		viewRef = new WeakReference<CrosswordView>(view);
	}

	public CrosswordView getView(){

		return viewRef.get();
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		if(getView()==null||getView().getDisabledAllEvent())
			return true;
		getView().setScaleInProgress(true);
		getView().clearSelectedFillwords();

		if (getView().getIsZooming()) {
			// We are currently in the process of animating the puzzle to
			// a new position. Ignore all pinch-zoom gestures
			getView().setIgnoreZoom(true);
			return true;
		}


		getView().getZoomer().forceFinished(true);

		getView().setIsZooming(false);
		getView().setScaleStart(getView().getRenderScale());

		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		if(getView()==null||getView().getIgnoreZoom()||getView().getDisabledAllEvent())
			return true;

		getView().setRenderScale(getView().getRenderScale() * detector.getScaleFactor());
		getView().recomputePuzzleRect();

		// When constrainScaling returns true the rectangle is computed a second time from the
		// current scale.
		if (getView().constrainScaling())
			getView().recomputePuzzleRect();

		// A pinch started at scale 2 and now at 3 shows the old bitmap stretched 1.5 times until
		// it is regenerated.
		getView().setBitmapScale(getView().getRenderScale() / getView().getScaleStart());
		getView().invalidate();

		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		if (!getView().getIgnoreZoom()) {
			getView().regenerateBitmaps();
		}

		getView().setIgnoreZoom(false);
		// In fillword mode the in-progress flag drops 50 ms later, so touches arriving right after
		// the pinch still see a scale in progress.
		if(CrosswordView.FILLWORDS) {
			getView().postDelayed(new Runnable() {
				@Override
				public void run() {
					getView().setScaleInProgress(false);
				}
			},50);
		}
		else getView().setScaleInProgress(false);
	}
}
