// Stand-in for the analytics service, which this library does not hold: it only logs.
package com.lenovo.lsf.lenovoid.analytics;

import android.content.Context;

import com.lenovo.lsf.lenovoid.utility.LogUtil;

public class a {
	/**
	 * The context is not used; only a fixed debug line is written.
	 */
	public static void a(Context context) {
		LogUtil.d("analytics", "init");
	}

	/**
	 * Joins the two strings with one space, so a("x", "y") logs "x y" under analytics.
	 */
	public static void a(String event, String action) {
		LogUtil.d("analytics", event + " " + action);
	}
}
