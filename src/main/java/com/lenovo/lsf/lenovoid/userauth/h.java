/*
 * Reads the first account of ConfigManager.ACCOUNT_TYPE from Android's AccountManager and answers
 * status, name, user id and auth tokens from it. The token method a with a callback requests the
 * token asynchronously, returns null at once and later answers through ErrorManager.answer.
 * Without a callback it waits on the future and returns the token itself. A missing account gives
 * NO_LOGIN and a missing token gives NO_TOKEN.
 */
package com.lenovo.lsf.lenovoid.userauth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.os.Bundle;

import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.lenovo.lsf.lenovoid.utility.ConfigManager;
import com.lenovo.lsf.lenovoid.utility.ErrorManager;

// sign-in through the account app
public class h {
	private static Account account(Context context) {
		Account[] accounts = AccountManager.get(context).getAccountsByType(ConfigManager.ACCOUNT_TYPE);
		return accounts.length > 0 ? accounts[0] : null;
	}

	public static int a(Context context) {
		// Returns 1 without an account and 2 with one, matching NormalSingleUserAuth.getStatus.
		return account(context) == null ? 1 : 2;
	}

	public static String b(Context context) {
		Account account = account(context);
		return account == null ? null : account.name;
	}

	public static String a(Context context, String tgt, String realm) {
		Account account = account(context);
		// The id is read from the account's userid user data.
		return account == null ? null : AccountManager.get(context).getUserData(account, "userid");
	}

	public static String a(Context context, String rid, boolean forceInput, final OnAuthenListener callback, Bundle bundle) {
		Account account = account(context);
		if (account == null) {
			ErrorManager.getInstance().setError("NO_LOGIN", "The account app has no account");
			if (callback != null)
				ErrorManager.getInstance().answer(callback, null);
			return null;
		}
		AccountManagerFuture<Bundle> future = AccountManager.get(context).getAuthToken(account, rid, bundle, null,
				callback == null ? null : new AccountManagerCallback<Bundle>() {
					public void run(AccountManagerFuture<Bundle> future) {
						ErrorManager.getInstance().answer(callback, token(future));
					}
				}, null);
		return callback == null ? token(future) : null;
	}

	// the token, or null with ErrorManager set
	private static String token(AccountManagerFuture<Bundle> future) {
		String token = null;
		try {
			token = future.getResult().getString(AccountManager.KEY_AUTHTOKEN);
		} catch (Exception e) {
		}
		if (token == null)
			ErrorManager.getInstance().setError("NO_TOKEN", "The account app gave no token");
		return token;
	}

	public static void updateLogout(Context context) {
		UserAuthManager.getInstance().onLogout();
	}
}
