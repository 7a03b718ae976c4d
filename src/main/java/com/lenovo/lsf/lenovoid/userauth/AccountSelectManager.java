/*
 * doClearAccountInfo empties the whole lenovoid_account preferences, dropping the stored tgt, name
 * and id. When called with FROM_LOGOUT it then runs UserAuthManager.onLogout. getInstance builds a
 * new object on every call.
 */
package com.lenovo.lsf.lenovoid.userauth;

import android.content.Context;

public class AccountSelectManager {
	public static final int FROM_LOGOUT = 1;
	private final Context context;

	private AccountSelectManager(Context context) {
		this.context = context;
	}

	public static AccountSelectManager getInstance(Context context) {
		return new AccountSelectManager(context);
	}

	public void doClearAccountInfo(int from) {
		NormalSingleUserAuth.account(context).edit().clear().commit();
		if (from == FROM_LOGOUT)
			UserAuthManager.getInstance().onLogout();
	}
}
