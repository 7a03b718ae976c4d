/*
 * Own sign-in path, stored in the lenovoid_account preferences. On success, login stores the tgt,
 * user name and user id, and the getters read them back. An ST for a rid is fetched with the
 * stored tgt, either directly by the three-argument getStData or on an AsyncTask by getStDataEx.
 * getStDataEx instead opens PsLoginCommonActivity when there is no tgt or input is forced.
 */
package com.lenovo.lsf.lenovoid.userauth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;

import org.json.JSONObject;

import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.lenovo.lsf.lenovoid.ui.PsLoginCommonActivity;
import com.lenovo.lsf.lenovoid.utility.ConfigManager;
import com.lenovo.lsf.lenovoid.utility.ErrorManager;

public class NormalSingleUserAuth {
	static SharedPreferences account(Context context) {
		return context.getSharedPreferences("lenovoid_account", Context.MODE_PRIVATE);
	}

	public static boolean login(Context context, String username, String password) {
		JSONObject json = HttpEngine.post(ConfigManager.getInstance().getLogin(), "username", username, "password", password);
		if (json == null)
			return false;
		account(context).edit().putString("tgt", json.optString("tgt")).putString("username", username)
				.putString("userid", json.optString("userid")).commit();
		return true;
	}

	public static int getStatus(Context context) {
		// Returns 1 without a stored tgt and 2 with one, the same codes h.a gives for the account
		// app.
		return getTgtData(context) == null ? 1 : 2;
	}

	public static String getUserName(Context context) {
		return account(context).getString("username", null);
	}

	public static String getUserId(Context context) {
		return account(context).getString("userid", null);
	}

	public static String getTgtData(Context context) {
		return account(context).getString("tgt", null);
	}

	public static String getStData(Context context, String rid, boolean forceInput) {
		String tgt = getTgtData(context);
		// Forced input always fails here with NO_LOGIN; only getStDataEx can open the sign-in page
		// for it.
		if (tgt == null || forceInput) {
			ErrorManager.getInstance().setError("NO_LOGIN", "Sign in first");
			return null;
		}
		JSONObject json = HttpEngine.post(ConfigManager.getInstance().getSt(), "tgt", tgt, "rid", rid);
		return json == null ? null : json.optString("st");
	}

	public static void getStData(Context context, String rid, OnAuthenListener callback, boolean forceInput) {
		getStDataEx(context, rid, callback, forceInput, null);
	}

	public static void getStDataEx(final Context context, final String rid, final OnAuthenListener callback, boolean forceInput, Bundle extras) {
		if (getTgtData(context) == null || forceInput) {
			// The page reads this static slot once in onCreate, so it is set before startActivity.
			PsLoginCommonActivity.setCallback(callback);
			Intent intent = new Intent(context, PsLoginCommonActivity.class).putExtra("rid", rid).putExtra("username", getUserName(context));
			// Caller extras go in last, so any rid or username keys in them replace the values
			// just set.
			if (extras != null)
				intent.putExtras(extras);
			context.startActivity(intent);
			return;
		}
		new AsyncTask<Void, Void, String>() {
			protected String doInBackground(Void... v) {
				return getStData(context, rid, false);
			}

			protected void onPostExecute(String st) {
				ErrorManager.getInstance().answer(callback, st);
			}
		}.execute();
	}
}
