// Stand-in for the analytics service, which this library does not hold: it only logs.
package com.lenovo.lsf.lenovoid.analytics;

import com.lenovo.lsf.lenovoid.utility.LogUtil;

public class UserLogMessage {
	/**
	 * Writes one debug line under the tag analytics on each call and keeps no state.
	 */
	public static void onProfileSignOff() {
		LogUtil.d("analytics", "profile sign off");
	}
}
