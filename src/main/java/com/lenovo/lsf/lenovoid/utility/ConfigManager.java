/*
 * Process-wide settings set by init: the application context, and the server base read from the
 * system property lenovoid.server, to which the endpoint getters append fixed paths. Through that
 * context it also reports whether an authenticator for ACCOUNT_TYPE is installed, whether the
 * account app holds an account, the phone ids and the first IPv4 address. clean drops both values,
 * so these calls need init again afterwards.
 */
package com.lenovo.lsf.lenovoid.utility;

import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import com.lenovo.lsf.lenovoid.userauth.h;

public class ConfigManager {
	public static final String ACCOUNT_TYPE = "com.lenovo.lsf.lenovoid";
	private static final ConfigManager instance = new ConfigManager();
	private Context context;
	private String server;

	public static ConfigManager getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context.getApplicationContext();
		server = System.getProperty("lenovoid.server");
	}

	public void clean() {
		context = null;
		server = null;
	}

	public boolean isCanSSO() {
		for (AuthenticatorDescription d : AccountManager.get(context).getAuthenticatorTypes())
			if (ACCOUNT_TYPE.equals(d.type))
				return true;
		return false;
	}

	public boolean isApkLogged() {
		return h.a(context) == 2;
	}

	public String getIMEI() {
		return phoneId(true);
	}

	public String getIMSI() {
		return phoneId(false);
	}

	private String phoneId(boolean device) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String id = device ? tm.getDeviceId() : tm.getSubscriberId();
			// A null id and a missing phone permission both give the empty string.
			return id == null ? "" : id;
		} catch (SecurityException e) {
			return "";
		}
	}

	public String getIP() {
		try {
			for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces()))
				for (InetAddress a : Collections.list(n.getInetAddresses()))
					if (a instanceof Inet4Address && !a.isLoopbackAddress())
						return a.getHostAddress();
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * With no server set, string concatenation gives null/login.
	 */
	public String getLogin() {
		return server + "/login";
	}

	public String getSt() {
		return server + "/st";
	}

	public String getRealName_check() {
		return server + "/realname/check";
	}

	public String getRealName_regist() {
		return server + "/realname/regist";
	}
}
