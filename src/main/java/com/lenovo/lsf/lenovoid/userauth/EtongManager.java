// Stand-in for the e-tong service, which this library does not hold: it only logs.
package com.lenovo.lsf.lenovoid.userauth;

import com.lenovo.lsf.lenovoid.utility.LogUtil;

public class EtongManager {
	/**
	 * One shared instance; logout only writes a debug line tagged EtongManager, however often it
	 * is called.
	 */
	private static final EtongManager instance = new EtongManager();

	public static EtongManager getInstance() {
		return instance;
	}

	public void logout() {
		LogUtil.d("EtongManager", "logout");
	}
}
