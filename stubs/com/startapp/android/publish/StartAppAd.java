/*
 * Stand-in for the StartApp ad SDK, which no package registry serves. It holds only the members
 * MainActivity calls, shows no ads and fetches nothing.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Empty bodies: no call here can fail or block.
 */
public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}

	public void loadAd() {
	}

	public void showAd() {
	}

	public void onResume() {
	}
}
