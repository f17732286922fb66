/*
 * Stand-in for the StartApp ad SDK, which no package registry serves. It holds only the member
 * MainActivity calls and starts no ad service.
 */
package com.startapp.android.publish;

import android.content.Context;

/**
 * init ignores all four of its arguments.
 */
public class StartAppSDK {

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
