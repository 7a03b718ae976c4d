/*
 * Real-name page. request posts the entered name and ID number to the regist endpoint, with the
 * realm and st extras sent as sid and st. It returns the authcode from the reply, or null once
 * HttpEngine has recorded an error.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.lenovo.lsf.lenovoid.userauth.HttpEngine;
import com.lenovo.lsf.lenovoid.utility.ConfigManager;

public class RegistRealAuthActivity extends FormActivity {
	private static OnAuthenListener callback;

	public static void setCallback(OnAuthenListener l) {
		callback = l;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listener = callback;
		callback = null;
		form("Name", "ID number", "Submit");
	}

	String request(String name, String idcard) {
		Intent i = getIntent();
		JSONObject json = HttpEngine.post(ConfigManager.getInstance().getRealName_regist(), "sid", i.getStringExtra("realm"),
				"st", i.getStringExtra("st"), "name", name, "idcard", idcard);
		return json == null ? null : json.optString("authcode");
	}

	/**
	 * With force set to true, back neither closes the page nor answers the listener.
	 */
	public void onBackPressed() {
		if (!getIntent().getBooleanExtra("force", false))
			super.onBackPressed();
	}
}
