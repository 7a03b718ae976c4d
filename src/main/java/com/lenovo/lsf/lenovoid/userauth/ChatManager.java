// Stand-in for the chat service, which this library does not hold: it only logs.
package com.lenovo.lsf.lenovoid.userauth;

import com.lenovo.lsf.lenovoid.utility.LogUtil;

public class ChatManager {
	/**
	 * One shared instance; logout writes a single debug line tagged ChatManager and keeps no
	 * state.
	 */
	private static final ChatManager instance = new ChatManager();

	public static ChatManager getInstance() {
		return instance;
	}

	public void logout() {
		LogUtil.d("ChatManager", "logout");
	}
}
