/*
 * Listener wrapper that forwards every answer to callback first. On success it then passes the
 * returned data, an ST, to manager.checkRealAuth with the same activity, rid and callback.
 */
package com.lenovo.lsf.lenovoid.userauth;

import android.app.Activity;

import com.lenovo.lsf.lenovoid.OnAuthenListener;

class l implements OnAuthenListener {
	final UserAuthManager manager;
	final Activity activity;
	final String rid;
	final OnAuthenListener callback;

	l(UserAuthManager manager, Activity activity, String rid, OnAuthenListener callback) {
		this.manager = manager;
		this.activity = activity;
		this.rid = rid;
		this.callback = callback;
	}

	public void onFinished(boolean ret, String data) {
		callback.onFinished(ret, data);
		if (ret)
			manager.checkRealAuth(activity, data, rid, callback);
	}
}
