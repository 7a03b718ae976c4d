/*
 * Holds one shared instance: a(Context, String) records a realm on it, and the static
 * a(OnAuthenListener) replaces the listener slot.
 */
package com.lenovo.lsf.lenovoid.userauth.method;

import android.content.Context;

import com.lenovo.lsf.lenovoid.OnAuthenListener;

public class a {
	private static final a instance = new a();
	private static OnAuthenListener listener;
	private String realm;

	public static a a() {
		return instance;
	}

	public void a(Context context, String realm) {
		this.realm = realm;
	}

	public static void a(OnAuthenListener l) {
		listener = l;
	}
}
