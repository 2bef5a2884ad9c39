/*
 * Renders the crossword into a new bitmap on a background thread and installs it in the
 * CrosswordView on the main thread. The view is held weakly and the Renderer is built for it at
 * construction. After installing a bitmap, or on cancellation, the task removes itself from the
 * view under the view's renderer lock.
 */
package org.gallalia.ararat.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

class RenderTask extends AsyncTask<Void, Void, Bitmap> {

	Renderer mRenderer=null;

	WeakReference<CrosswordView> viewRef=null;

	final boolean inProgress;
	float mScale;

	RenderTask(CrosswordView view, float scale) {
		inProgress = false;
		mScale = scale;
		viewRef = new WeakReference<CrosswordView>(view);
		mRenderer = new Renderer(view);
	}

	public void clear(){
		if(viewRef!=null) {
			viewRef.clear();
		}
		if(mRenderer!=null)
			mRenderer.clear();
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		Bitmap result = null;

		try {
			CrosswordView view = viewRef.get();
			if(view == null)
				return null;

			if (view.getPuzzleWidth() == 0 || view.getPuzzleHeight() == 0)
				return null;

			// The bitmap matches the current puzzle rectangle; ARGB_4444 uses two bytes per pixel,
			// half of ARGB_8888.
			result = Bitmap.createBitmap((int)view.getPuzzleRect().width(),
					(int)view.getPuzzleRect().height(),
					Bitmap.Config.ARGB_4444);

			Canvas canvas = new Canvas(result);
			mRenderer.renderPuzzle(canvas, mScale, false);
		}
		catch (Exception e) {
			// Any failure, including running out of memory for the bitmap, yields null, which
			// onPostExecute ignores.
			result = null;
		}
		catch (OutOfMemoryError e)
		{
			result = null;
			System.gc();
		}

		return result;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);
		if(result==null)
			return;
		CrosswordView view = viewRef.get();
		if (isCancelled() || result == null || view == null)
			return;

		view.setPuzzleCanvas(new Canvas(result));
		view.setPuzzleBitmap(result);

		if (view.getFirstInit()) {
			// Center the puzzle the first time it's rendered
			view.setFirstInit(false);
			view.setCenterCrossword();
		}

		// The new bitmap is drawn at the current render scale, so the stretch ScaleListener
		// applied during a pinch returns to 1.
		view.setBitmapScale(1.0f);
		view.postInvalidateOnAnimation();
		synchronized (view.getRendererLock()) {
			view.setRenderTask(null);
		}
	}

	@Override
	protected void onCancelled(Bitmap result) {
		super.onCancelled(result);
		CrosswordView view = viewRef.get();
		if(view ==null)
			return;
		// The shared Renderer is marked cancelled before the view drops this task.
		mRenderer.mCancel=true;
		synchronized (view.getRendererLock()) {
			view.setRenderTask(null);
		}
	}
}
