/*
 * Same forwarding as l, but a success clears the failure count for rid instead of checking the
 * real name.
 */
package com.lenovo.lsf.lenovoid.userauth;

import android.app.Activity;

import com.lenovo.lsf.lenovoid.OnAuthenListener;

class o extends l {
	o(UserAuthManager manager, Activity activity, String rid, OnAuthenListener callback) {
		super(manager, activity, rid, callback);
	}

	public void onFinished(boolean ret, String data) {
		callback.onFinished(ret, data);
		if (ret)
			manager.clearLoginFailTime(activity, rid);
	}
}
