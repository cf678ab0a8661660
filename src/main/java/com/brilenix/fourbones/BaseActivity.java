/*
 * Base activity that records lifecycle state in static flags: resumed is true between onResume and
 * onPause, started between onStart and onStop. Being static, they follow the latest events of any
 * instance.
 */
package com.brilenix.fourbones;

public class BaseActivity extends com.badlogic.gdx.backends.android.a_2 {
	protected static boolean resumed;
	protected static boolean started;

	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
	}

	@Override
	public void onStart() {
		super.onStart();
		started = true;
	}

	@Override
	public void onStop() {
		super.onStop();
		started = false;
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
	}
}
