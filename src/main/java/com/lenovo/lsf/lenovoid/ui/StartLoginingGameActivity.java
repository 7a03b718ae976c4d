/*
 * Waiting page for sign-in through the account app. It shows the username extra and asks h.a for a
 * token, passing the rid, forcefetch and all extras. It passes itself as the callback, so the
 * answer arrives later in onFinished. onFinished forwards that answer to the listener taken over
 * from setCallback and then closes the page.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.lenovo.lsf.lenovoid.userauth.h;

public class StartLoginingGameActivity extends Activity implements OnAuthenListener {
	private static OnAuthenListener callback;
	private OnAuthenListener listener;

	public static void setCallback(OnAuthenListener l) {
		callback = l;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listener = callback;
		callback = null;
		Intent intent = getIntent();
		TextView account = new TextView(this);
		account.setText(intent.getStringExtra("username"));
		setContentView(account);
		h.a(this, intent.getStringExtra("rid"), intent.getBooleanExtra("forcefetch", false), this, intent.getExtras());
	}

	// the account app's answer
	public void onFinished(boolean ret, String data) {
		listener.onFinished(ret, data);
		finish();
	}
}
