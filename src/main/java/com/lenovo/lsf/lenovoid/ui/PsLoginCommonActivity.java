/*
 * Sign-in page. onCreate takes over the listener given to setCallback, masks the second field,
 * prefills the user name and takes its title from the CallPackageName extra. request signs in
 * through NormalSingleUserAuth and then fetches an ST for the intent's rid; a failed sign-in is
 * counted as a failure for that rid instead.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.os.Bundle;
import android.text.InputType;

import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.lenovo.lsf.lenovoid.userauth.NormalSingleUserAuth;
import com.lenovo.lsf.lenovoid.userauth.UserAuthManager;

public class PsLoginCommonActivity extends FormActivity {
	private static OnAuthenListener callback;

	public static void setCallback(OnAuthenListener l) {
		callback = l;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listener = callback;
		// Emptying the static slot hands each callback to one page only.
		callback = null;
		form("User name", "Password", "Log in");
		second.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		first.setText(getIntent().getStringExtra("username"));
		String label = getIntent().getStringExtra("CallPackageName");
		if (label != null)
			setTitle(label);
	}

	String request(String username, String password) {
		String rid = getIntent().getStringExtra("rid");
		if (NormalSingleUserAuth.login(this, username, password))
			return NormalSingleUserAuth.getStData(this, rid, false);
		UserAuthManager.getInstance().addLoginFailTime(this, rid);
		return null;
	}
}
