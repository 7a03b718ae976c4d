/*
 * One shared instance that cancels the system notification with id LOGIN_SUC_NOTIFICATION_ID,
 * which is 1; cancelling a notification that is not shown has no effect.
 */
package com.lenovo.lsf.lenovoid.userauth;

import android.app.NotificationManager;
import android.content.Context;

public class NoticeManager {
	static final int LOGIN_SUC_NOTIFICATION_ID = 1;
	private static final NoticeManager instance = new NoticeManager();

	public static NoticeManager getInstance() {
		return instance;
	}

	public void cancelLoginSucNotification(Context context) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(LOGIN_SUC_NOTIFICATION_ID);
	}
}
