/*
 * An AsyncTask that keeps a CrosswordView reference but does no work in its background or
 * completion steps.
 */
package org.gallalia.ararat.view;

import android.os.AsyncTask;

class InitializeCrosswordTask extends AsyncTask<Void, Void, Void> {

	CrosswordView view;

	public InitializeCrosswordTask(CrosswordView view)
	{
		this.view = view;
	}
	
	public void clear(){
	}

	@Override
	protected Void doInBackground(Void... params) {

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
	}
}
