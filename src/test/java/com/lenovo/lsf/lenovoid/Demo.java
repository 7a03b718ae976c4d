/*
 * Walks the public flow with UserAuthManagerTest's helpers. It asks for an ST, which opens the
 * sign-in page, and fills that page in. It prints the status and user name, then sends the logout
 * broadcast and prints the status again.
 */
package com.lenovo.lsf.lenovoid;

import static com.lenovo.lsf.lenovoid.UserAuthManagerTest.*;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.lenovo.lsf.lenovoid.ui.PsLoginCommonActivity;
import com.lenovo.lsf.lenovoid.userauth.UserAuthManager;

// The example (README): an app signs its user in, gets an ST and signs out.
@RunWith(RobolectricTestRunner.class)
public class Demo {
	@Test
	public void run() {
		// Background work runs at once on the calling thread; results still arrive through the
		// main looper, which idle drains.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity app = Robolectric.buildActivity(Activity.class).setup().get();
		UserAuthManager auth = UserAuthManager.getInstance();
		auth.init(app, "demo", null);
		auth.getStData(app, "game", false, (ret, data) -> System.out.println("ST: " + ret + " " + data), null);
		type(opened(PsLoginCommonActivity.class), "demo", "secret");
		System.out.println(auth.getStatus(app) + " " + auth.getUserName(app));
		app.sendBroadcast(new Intent(LOGOUT));
		idle();
		System.out.println(auth.getStatus(app));
	}
}
