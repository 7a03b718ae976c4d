/*
 * Robolectric tests of UserAuthManager against a separate account server process started once per
 * class. setUp initialises the shared manager, whose init callback puts init first in answers, so
 * test answers start at index 1; tearDown cleans the manager. AsyncTask work runs inline and
 * results come back through the main looper, which idle drains. The helpers opened, view and type
 * find and drive the pages that were started.
 */
package com.lenovo.lsf.lenovoid;

import static com.lenovo.lsf.lenovoid.LOGIN_STATUS.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.*;
import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.*;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.lenovo.lsf.lenovoid.ui.*;
import com.lenovo.lsf.lenovoid.userauth.*;
import com.lenovo.lsf.lenovoid.utility.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class UserAuthManagerTest {
	static final String RID = "game", LOGOUT = "android.intent.action.LENOVOUSER_STATUS";
	static Process server;
	Application app = RuntimeEnvironment.getApplication();
	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	UserAuthManager m = UserAuthManager.getInstance();
	List<String> answers = new ArrayList<>();
	OnAuthenListener listener = (ret, data) -> answers.add(ret + " " + data);

	// the account server's stand-in, on a free port, prints a line once it listens
	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is released here so the server can bind
		// it.
		ServerSocket free = new ServerSocket(0);
		String port = "" + free.getLocalPort();
		free.close();
		// The arguments are the port, then user:password pairs. A user's id is 10000 plus its
		// argument index, so ann gets 10001.
		server = new ProcessBuilder("java", "stubs/AccountServer.java", port, "ann:pw1", "bob:pw2", "cy:pw3").start();
		// Blocks until the server prints, so no request is sent before it listens.
		server.getInputStream().read();
		// ConfigManager.init reads this property, so it must be set before any setUp runs.
		System.setProperty("lenovoid.server", "http://127.0.0.1:" + port);
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		m.init(activity, "realm", () -> answers.add("init"));
		m.clearLoginFailTime(app, RID);
	}

	@After
	public void tearDown() {
		m.clean(app);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Checks the class of the next started page and builds the page from that same intent, so its
	 * extras reach onCreate.
	 */
	static <T extends Activity> T opened(Class<T> page) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(page.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	// 0 message, 1 and 2 fields, 3 button
	static TextView view(Activity page, int i) {
		// Goes from the content view to the form's LinearLayout, then to child i, in the order
		// FormActivity.form adds them.
		return (TextView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(i);
	}

	static void type(Activity page, String first, String second) {
		view(page, 1).setText(first);
		view(page, 2).setText(second);
		view(page, 3).performClick();
		idle();
	}

	/**
	 * Installs the authenticator and adds account ann with userid 7 and a cached token for RID.
	 */
	void addAppAccount() {
		AccountManager am = AccountManager.get(app);
		shadowOf(am).addAuthenticator(ConfigManager.ACCOUNT_TYPE);
		Account account = new Account("ann", ConfigManager.ACCOUNT_TYPE);
		am.addAccountExplicitly(account, null, null);
		am.setUserData(account, "userid", "7");
		am.setAuthToken(account, RID, "token");
	}

	@Test
	public void initRunsOnceUntilClean() {
		// A second init before clean runs no listener; after clean a new init does, giving [init,
		// again].
		m.init(app, "realm", () -> answers.add("twice"));
		m.clean(app);
		m = UserAuthManager.getInstance();
		m.init(app, "realm", () -> answers.add("again"));
		assertEquals("[init, again]", answers.toString());
	}

	@Test
	public void accountAppGivesItsAccountAndToken() {
		shadowOf(AccountManager.get(app)).addAuthenticator(ConfigManager.ACCOUNT_TYPE);
		// With the authenticator present but no account, status is OFFLINE and a synchronous ST
		// fails with NO_LOGIN.
		assertEquals(OFFLINE, m.getStatus(app));
		assertNull(m.getStData(app, RID, false, null, null));
		assertEquals("NO_LOGIN", m.getLastError(app));
		addAppAccount();
		assertTrue(m.isApkLogged());
		assertEquals(ONLINE, m.getStatus(app));
		assertEquals("ann", m.getUserName(app));
		assertEquals("7", m.getUserId(app, null, "realm"));
		assertEquals("token", m.getStData(app, RID, false, null, null));
		m.getStData(app, RID, false, listener, null);
		idle();
		assertEquals("[init, true token]", answers.toString());
	}

	@Test
	public void logoutBroadcastSignsOutOnBothPaths() {
		// The first broadcast clears an own-path sign-in and the second runs with an account-app
		// account; each calls the logout listener.
		NormalSingleUserAuth.login(app, "ann", "pw1");
		m.setLogoutFinishListener(() -> answers.add("logout"));
		app.sendBroadcast(new Intent(LOGOUT));
		idle();
		assertEquals(OFFLINE, m.getStatus(app));
		assertNull(m.getTgtData(app));
		addAppAccount();
		app.sendBroadcast(new Intent(LOGOUT));
		idle();
		assertEquals("[init, logout, logout]", answers.toString());
	}

	@Test
	public void failCountKeepsTenMinuteWindows() {
		SharedPreferences times = app.getSharedPreferences(RID + "_share_preference_for_notice", 0);
		m.addLoginFailTime(app, RID);
		m.addLoginFailTime(app, RID);
		// Times are in milliseconds; moving a stored time back by 600000, ten minutes, puts it
		// outside the window.
		long first = times.getLong("startTimeOne", 0);
		// the first falls out of the window
		times.edit().putLong("startTimeOne", first - 600000).commit();
		m.addLoginFailTime(app, RID);
		assertEquals(2, m.getLoginTime());
		// both kept fall out: it starts again
		times.edit().putLong("startTimeOne", first - 700000).putLong("startTimeTwo", first - 600000).commit();
		m.addLoginFailTime(app, RID);
		assertEquals(1, m.getLoginTime());
		m.clearLoginFailTime(app, RID);
		assertEquals(0, m.getLoginTime());
	}

	@Test
	public void ownSignInGivesAccountAndTickets() {
		// A wrong password brings the server's BAD_LOGIN code and message into the manager's last
		// error.
		assertFalse(NormalSingleUserAuth.login(app, "ann", "wrong"));
		assertEquals("BAD_LOGIN", m.getLastError(app));
		assertEquals("Wrong user name or password", m.getLastErrorString(app));
		assertTrue(NormalSingleUserAuth.login(app, "ann", "pw1"));
		assertEquals(ONLINE, m.getStatus(app));
		assertEquals("ann", m.getUserName(app));
		assertEquals("10001", m.getUserId(app, null, "realm"));
		assertNotNull(m.getTgtData(app));
		// The answer lands in answers[1] as true, a space and the ST, which substring(5) strips.
		m.getStData(app, RID, false, listener, null);
		idle();
		// both STs are known for RID; ann has no real name
		m.checkRealAuth(app, answers.get(1).substring(5), RID, listener);
		m.checkRealAuth(app, m.getStData(app, RID, false, null, null), RID, listener);
		idle();
		// Both checks turn the server's NoNAME info into a false answer.
		assertEquals("[false NoNAME, false NoNAME]", answers.subList(2, 4).toString());
	}

	@Test
	public void accountPageCountsFailuresUntilSignIn() {
		NormalSingleUserAuth.login(app, "ann", "pw1");
		m.showAccountPage(activity, RID, listener);
		PsLoginCommonActivity page = opened(PsLoginCommonActivity.class);
		assertEquals("ann", "" + view(page, 1).getText());
		// PsLoginCommonActivity takes its title from CallPackageName, so this checks that the app
		// label is passed there.
		assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()), page.getTitle());
		type(page, "ann", "wrong");
		assertEquals("Wrong user name or password", "" + view(page, 0).getText());
		// One failed try counts once; the later success answers true and resets the count.
		assertEquals(1, m.getLoginTime());
		type(page, "ann", "pw1");
		assertTrue(answers.get(1).startsWith("true "));
		assertEquals(0, m.getLoginTime());
	}

	@Test
	public void quickLoginChecksRealNameOnBothPaths() {
		// Backing out answers false CANCEL. bob then signs in but has no real name, so NoNAME
		// follows his ST.
		m.getStDataByQuickLogin(activity, RID, false, listener, null);
		opened(PsLoginCommonActivity.class).onBackPressed();
		m.getStDataByQuickLogin(activity, RID, false, listener, null);
		type(opened(PsLoginCommonActivity.class), "bob", "pw2");
		assertEquals(ONLINE, m.getStatus(app));
		assertTrue(answers.remove(2).startsWith("true "));
		addAppAccount();
		m.getStDataByQuickLogin(activity, RID, false, listener, null);
		// The waiting page starts the token request. idle delivers the token, then the check of
		// that token, which the server never issued as an ST.
		opened(StartLoginingGameActivity.class);
		idle();
		assertEquals("[false CANCEL, false NoNAME, true token, false FAIL_ERROR]", answers.subList(1, 5).toString());
	}

	@Test
	public void registRealAuthRegistersTheName() {
		NormalSingleUserAuth.login(app, "cy", "pw3");
		String st = m.getStData(app, RID, false, null, null);
		// With force set to true, the first back press does nothing, so the same page is still
		// usable.
		m.registRealAuth(activity, st, RID, true, listener);
		RegistRealAuthActivity page = opened(RegistRealAuthActivity.class);
		page.onBackPressed();
		type(page, "Cy", "");
		assertEquals("Fill in both fields", "" + view(page, 0).getText());
		type(page, "Cy", "110101");
		m.checkRealAuth(activity, st, RID, listener);
		idle();
		assertTrue(answers.get(1).startsWith("true "));
		// After registering, checkRealAuth answers with the same authcode the page returned.
		assertEquals(answers.get(1), answers.get(2));
	}
}
