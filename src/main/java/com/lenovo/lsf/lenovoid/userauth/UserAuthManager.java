/*
 * Single entry point for account sign-in: a lazily created singleton registers a status broadcast
 * receiver in init, then sends status, user name, user id and service-ticket requests either to
 * the SSO path or to NormalSingleUserAuth, depending on ConfigManager.isCanSSO(). Several flows
 * hand a callback to an activity through a static setter before starting that activity, so the
 * setter must run before startActivity. Real-name checks run on an AsyncTask that posts form data
 * and reports back through OnAuthenListener on the UI thread. Login failures are counted per realm
 * in a sliding ten-minute window stored in SharedPreferences.
 */
package com.lenovo.lsf.lenovoid.userauth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import java.net.URLEncoder;

import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

import com.lenovo.lsf.lenovoid.LOGIN_STATUS;
import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.lenovo.lsf.lenovoid.OnInitFinishListener;
import com.lenovo.lsf.lenovoid.OnLogoutFinishListener;
import com.lenovo.lsf.lenovoid.ui.PsLoginCommonActivity;
import com.lenovo.lsf.lenovoid.ui.RegistRealAuthActivity;
import com.lenovo.lsf.lenovoid.ui.StartLoginingGameActivity;
import com.lenovo.lsf.lenovoid.userauth.method.a;
import com.lenovo.lsf.lenovoid.utility.ConfigManager;
import com.lenovo.lsf.lenovoid.utility.ErrorManager;
import com.lenovo.lsf.lenovoid.utility.LogUtil;
import com.lenovo.lsf.lenovoid.utility.NetworkUtil;

public class UserAuthManager {
	/**
	 * Guards init so the receiver is registered at most once until clean() resets it; it is
	 * written under the instance lock in both init and clean.
	 */
	private volatile boolean init = false;
	private static final String TAG = "UserAuthManager";
	/**
	 * clean() sets this to null, so the next getInstance() builds a fresh manager with no
	 * listeners and no receiver.
	 */
	private static UserAuthManager instance = null; 
	private LogoutReceiver logoutReceiver = null;
	private OnInitFinishListener initFinishListener;
	private OnLogoutFinishListener logoutListener;
	
	private void gameCenterDataCollectActivate(Context context) {
	}
	
	/**
	 * Handles the user status broadcast registered in init by cancelling the login notification,
	 * logging out the chat and Etong managers, clearing account state and signing off the
	 * analytics profile, in that order.
	 */
	class LogoutReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			LogUtil.d(TAG, "LogoutReceiver action:" + intent.getAction());
			LogUtil.d(TAG, "LogoutReceiver status:"
					+ intent.getIntExtra("status", 0));
			if (intent != null) {
				NoticeManager.getInstance().cancelLoginSucNotification(context);
				ChatManager.getInstance().logout();
				EtongManager.getInstance().logout();
				// The SSO path and the local path keep account state in different places, so
				// logout clears whichever one is active.
				if(ConfigManager.getInstance().isCanSSO())
					h.updateLogout(context);
				else
					AccountSelectManager.getInstance(context).doClearAccountInfo(
						AccountSelectManager.FROM_LOGOUT);  
				com.lenovo.lsf.lenovoid.analytics.UserLogMessage.onProfileSignOff();
			}
		}
	}

	/**
	 * Locks on the class, the same lock clean() takes to null the instance, so creation and reset
	 * cannot interleave.
	 */
	public static synchronized UserAuthManager getInstance() {
		if(instance == null)
			instance = new UserAuthManager();
		return instance;
	}
	
	/**
	 * The singleton reference is dropped first, so a concurrent getInstance() gets a new object,
	 * and then this object's own state is reset under its own lock.
	 */
	public void clean(Context context) {
		synchronized (UserAuthManager.class) {
			instance = null;
		}
		synchronized (this) {
			init = false;
			if (logoutReceiver != null) {
				// Unregisters through the application context, the same one init registered with;
				// nulling the field afterwards keeps a second clean() from unregistering twice.
				context.getApplicationContext().unregisterReceiver(
						logoutReceiver);
				logoutReceiver = null;
			}

		}
		ConfigManager.getInstance().clean();
	}
	
	// init STsdk
	public synchronized void init (Context context, String realm, OnInitFinishListener initFinishListener) {
		// The analytics calls run on every init call, but the setup below runs only once until
		// clean().
		com.lenovo.lsf.lenovoid.analytics.a.a(context);
		com.lenovo.lsf.lenovoid.analytics.a.a("lenovoid_login", "init");  
		LogUtil.d(TAG,"lenovoid init");
		if (!init) {
			init = true;
			// The listener is invoked synchronously before init returns, while this object's lock
			// is still held.
			this.initFinishListener = initFinishListener;
			ConfigManager.getInstance().init(context);
			a.a().a(context, realm);
			logoutReceiver = new LogoutReceiver();
			// Registered on the application context so the receiver is not tied to the lifetime of
			// the caller's activity.
			IntentFilter filter = new IntentFilter("android.intent.action.LENOVOUSER_STATUS");
			context.getApplicationContext().registerReceiver(logoutReceiver,
					filter);
			
			if (this.initFinishListener != null) {
				this.initFinishListener.onInitFinish();
			}
			gameCenterDataCollectActivate(context);
		}
	}
	
	public boolean isApkLogged() {
		return ConfigManager.getInstance().isApkLogged();
	}
	
	// get login status;
	public LOGIN_STATUS getStatus(Context context) {
		// Both backends give an int code; only 2 maps to ONLINE, and every other value maps to
		// OFFLINE.
		int status;
		LogUtil.d(TAG,"getStatus");
		if (ConfigManager.getInstance().isCanSSO()){
			status = h.a(context);
		}
		else{
			status = NormalSingleUserAuth.getStatus(context);
		}
		if (status == 2){
			return LOGIN_STATUS.ONLINE;
		}
		else
			return LOGIN_STATUS.OFFLINE;
	}
	
	public String getUserName(Context context) {
		LogUtil.d(TAG,"getUserName");
		if (ConfigManager.getInstance().isCanSSO()){
			return h.b(context);
		}
		return NormalSingleUserAuth.getUserName(context);
	}
	
	/**
	 * tgt and realm are passed only on the SSO path; the local path reads the id from its own
	 * stored data.
	 */
	public String getUserId(Context context, String tgt, String realm){
		String userId = "";
		if (ConfigManager.getInstance().isCanSSO()) {
			userId = h.a(context, tgt, realm);
		}
		else {
			userId = NormalSingleUserAuth.getUserId(context);
		}
		return userId;
	}
	// get st data for service ticket
	public String getStData(final Context context, final String rid, boolean forceInput, final OnAuthenListener mCallback, Bundle bundle) {
		// On the local path with a callback this returns null and the ticket arrives later through
		// mCallback, so a null result is not a failure there; without a callback the ticket is
		// returned directly.
		String strSt = "";
		if(NetworkUtil.hasNetwork(context)) {
			com.lenovo.lsf.lenovoid.analytics.a.a("lenovoid_getst", "get_st");
		}else {
			com.lenovo.lsf.lenovoid.analytics.a.a("lenovoid_getst", "get_st_net_error");
		}
		// A null bundle is replaced so the SSO backend always receives a non-null Bundle.
		if(null==bundle){
			bundle = new Bundle();
		}
		if (ConfigManager.getInstance().isCanSSO()) {
			strSt = h.a(context, rid, forceInput, mCallback, bundle);
		}
		else {
			if (mCallback == null) {
				strSt = NormalSingleUserAuth.getStData(context, rid, forceInput);
			} else {
				NormalSingleUserAuth.getStData(context, rid, mCallback, forceInput);
				LogUtil.d(TAG, "getStData 5 param");
				strSt = null;
			}
		}
		return strSt;
	}
	
	// get tgt
	public String getTgtData(Context context){
		// Always reads from NormalSingleUserAuth, whatever isCanSSO() says.
		LogUtil.d(TAG,"getTgtData");
		return NormalSingleUserAuth.getTgtData(context);
	}
	
	private void getStDataFromApk(Context context, String rid, boolean forceInput, OnAuthenListener mCallback, Bundle bundle){	
		LogUtil.d(TAG,"getStDataFromApk");
		// The callback is stored statically before the launch so the started activity can report
		// through it.
		StartLoginingGameActivity.setCallback(mCallback);
		Intent intent = new Intent(context, StartLoginingGameActivity.class);
     	intent.putExtra("rid", rid);
     	intent.putExtra("username", h.b(context));
     	intent.putExtra("forcefetch", forceInput);
		intent.putExtra("startgametype", 5);
     	context.startActivity(intent);
	}
	
	/**
	 * context must be an Activity or the cast below throws ClassCastException; the outcome is
	 * delivered only through the listener, never returned.
	 */
	public void getStDataByQuickLogin(final Context context, String rid, boolean forceInput, OnAuthenListener callback, Bundle bundle) {
		LogUtil.d(TAG,"getStDataByQuickLogin");
		a.a(callback);
		final Activity mActivity = (Activity)context;
		if(NetworkUtil.hasNetwork(mActivity)) {
			com.lenovo.lsf.lenovoid.analytics.a.a("lenovoid_getst", "get_st");
		}else {
			com.lenovo.lsf.lenovoid.analytics.a.a("lenovoid_getst", "get_st_net_error");
		}
        // This wrapper, built from this manager, the activity, rid and the caller's callback, is
        // what both paths receive in place of the caller's callback.
        OnAuthenListener mCallback=new l(this, mActivity, rid, callback);
        if(bundle==null){
        	bundle = new Bundle();
        }
		if (ConfigManager.getInstance().isCanSSO()) {
			com.lenovo.lsf.lenovoid.analytics.a.a("lenovoid_getst", "get_st_from_apk");
			getStDataFromApk(context, rid, forceInput, mCallback, bundle);
		} else {
			com.lenovo.lsf.lenovoid.analytics.a.a("lenovoid_getst", "get_st_from_sdk");
			NormalSingleUserAuth.getStDataEx(context, rid, mCallback, forceInput, null);
		}
		LogUtil.i(TAG, "quick end");
        	
	}
	/**
	 * Returns whatever ErrorManager recorded last, which is shared by every call in the process.
	 */
	public String getLastErrorString(Context context){
		return ErrorManager.getInstance().getErrorMessage();
	}
	
	public String getLastError(Context context){
		return ErrorManager.getInstance().getErrorCode();
	}
	
	public void showAccountPage(Context context, String rid, OnAuthenListener mCallback){
		LogUtil.d(TAG,"showAccountPage");	
		// As in getStDataByQuickLogin, context must be an Activity.
		final Activity mActivity = (Activity)context;
        String packageName = null;
		try {
			// The value sent as CallPackageName is the app's display label rather than its package
			// id; it stays null if the lookup fails.
			PackageInfo packinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			ApplicationInfo appInfo = packinfo.applicationInfo;
			packageName = appInfo.loadLabel(context.getPackageManager()).toString(); 
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        OnAuthenListener mCallback2=new o(this, mActivity, rid, mCallback);        	
        try {
			// The wrapped callback is installed only when the caller gave one.
			if(mCallback!=null){
				PsLoginCommonActivity.setCallback(mCallback2);
			}
			Intent intent = new Intent(context, PsLoginCommonActivity.class);    
			intent.putExtra("rid", rid);
			intent.putExtra("username", NormalSingleUserAuth.getUserName(mActivity));
			// REORDER_TO_FRONT brings an existing instance of the activity to the front instead of
			// stacking a new one.
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.putExtra("CallPackageName", packageName);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}    	
	}

	public void setLogoutFinishListener(OnLogoutFinishListener listener) {
		logoutListener = listener;
	}
	
	/**
	 * Forwards to the listener from setLogoutFinishListener and does nothing when none is set.
	 */
	public void onLogout() {
		if (logoutListener != null) {
			logoutListener.onLogoutFinish();
		}
	}	
	
	/**
	 * Shared static slot: checkRealAuth writes it, and each RealNameAuthTask copies it when the
	 * task object is created.
	 */
	static OnAuthenListener mCallback;	
	Context mContext;
	void showConfirm(Context context) {
	}

	private UserAuthManager() {
	}

	void startActivity(Context context, Intent intent) {
		context.startActivity(intent);
	}
	
	/**
	 * The task copies the static callback in its field initializer, so a later call overwriting it
	 * does not redirect a task that already exists; execute passes st then rid, matching param[0]
	 * and param[1].
	 */
	public void checkRealAuth(Context context, String st, String rid, OnAuthenListener mCallback){
		this.mContext = context;
		this.mCallback = mCallback;
		RealNameAuthTask task = new RealNameAuthTask();
		task.execute(st, rid);
	}
	
	public void registRealAuth(Context context, String st, String rid, Boolean force, OnAuthenListener mCallback)
	{
		// If the launch throws, the caller hears FAIL_ERROR through the callback; otherwise the
		// result comes from RegistRealAuthActivity.
		try {
			if(mCallback != null) {
				RegistRealAuthActivity.setCallback(mCallback);
	        }
			Intent intent = new Intent(context, RegistRealAuthActivity.class);
			intent.putExtra("st", st);
			intent.putExtra("force", force);
			intent.putExtra("realm", rid);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			mCallback.onFinished(false, "FAIL_ERROR");
		}
	}
	
	class RealNameAuthTask extends AsyncTask<String, Integer, String> {
		/**
		 * Captured at construction, not at completion.
		 */
		OnAuthenListener mCallback = UserAuthManager.mCallback;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... param) {
			// Builds a form body sid, st, imei, imsi, ip, each URL-encoded as UTF-8; any
			// exception, for example a null imei in encode, leaves result as "", which
			// onPostExecute cannot parse and reports as FAIL_ERROR.
			String result = "";
			String st = param[0];
			String rid = param[1];
			String imei = ConfigManager.getInstance().getIMEI();
			String imsi = ConfigManager.getInstance().getIMSI();
			String ip = ConfigManager.getInstance().getIP();
			String params = "";
			try {
				params="sid="+URLEncoder.encode(rid,HTTP.UTF_8)+"&st="+URLEncoder.encode(st,HTTP.UTF_8)+"&imei="+URLEncoder.encode(imei,HTTP.UTF_8)+"&imsi="+URLEncoder.encode(imsi,HTTP.UTF_8)+"&ip="+URLEncoder.encode(ip,HTTP.UTF_8);
				result = HttpEngine.checkPostForHttpPost(ConfigManager.getInstance().getRealName_check(), params);
				LogUtil.i(TAG, "result is" + result);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
		}

		// 后台任务执行完之后被调用，在ui thread执行
		@Override
		protected void onPostExecute(String result) {
			// Runs on the UI thread. An info of NoNAME gives (false, "NoNAME"); any other info
			// gives (true, authcode), with authcode "" if absent because of optString; a missing
			// info key or non-JSON text gives (false, "FAIL_ERROR").
			try {
				JSONObject json_res = new JSONObject(result);
				String ret = json_res.getString("info");
				String authCode = json_res.optString("authcode");
				LogUtil.i(TAG, "ret:" + ret + "authcode" + authCode);
				if (ret.equals("NoNAME")){
					mCallback.onFinished(false, "NoNAME");
				} else {
					mCallback.onFinished(true, authCode);
				}
			} catch (Exception e) {
				mCallback.onFinished(false, "FAIL_ERROR");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Static, so the count survives clean() and is shared across manager instances;
	 * addLoginFailTime reloads it from preferences each time.
	 */
	private static int failTime = 0;
	
	/**
	 * Keeps up to five failure timestamps in slots One to Five, oldest first, and leaves failTime
	 * equal to the number of failures within 600000 ms (ten minutes) of the newest one, capped at
	 * 5. Each branch stamps the newest slot, finds the oldest slot still inside the window, shifts
	 * that slot into One and saves everything.
	 */
	public void addLoginFailTime(Context context, String realm) {
		Log.i("yyy", "failTime=" + failTime);
		getFromPreference(context, realm);
		failTime++;//failtime自增
		// Only reached when five failures were already stored: the count stays 5 and the slots
		// shift down by one, dropping the oldest, so the five-failure branch below stamps the
		// freed slot Five.
		if(failTime > 5) {//丢掉最早的一次
			failTime = 5;
			return2second();
		}
		if(failTime == 1) {//如果只失败一次
			startTimeOne = System.currentTimeMillis();
			Log.i("yyy", "1");
			comitPreference(context, realm);
		} else if(failTime == 2) { //如果失败两次
			startTimeTwo = System.currentTimeMillis();
			// Example: first failure at 0 and second at 11 minutes gives 11 minutes, which is at
			// least 10, so the count restarts at 1 with slot One set to now.
			if(startTimeTwo-startTimeOne >= 600000) { //第二次错误时，如果与第一次错误的时间间隔超过10分钟，则failTime重置为1
				Log.i("yyy", "2");
				failTime = 1;
				return2first();
				comitPreference(context, realm);
			} else {//如果第二次错误的时间与第一次相差不到10分钟
				comitPreference(context, realm);
			}
		} else if(failTime == 3) {//如果失败三次
			startTimeThree = System.currentTimeMillis();
			if(startTimeThree-startTimeTwo >= 600000) {//第三次错误时，如果与第二次错误的时间间隔超过10分钟，则failTime重置为1
				Log.i("yyy", "3");
				failTime = 1;
				return2three();
				comitPreference(context, realm);
			} else if(startTimeThree-startTimeOne >= 600000) {//第三次错误时，如果与第一次错误的时间间隔超过10分钟，则failTime重置为2
				Log.i("yyy", "4");
				failTime = 2;
				return2second();
				comitPreference(context, realm);
			} else {//如果与第一次相差不到10分钟
				comitPreference(context, realm);
			}
		} else if(failTime == 4) {//如果失败4次
			startTimeFour = System.currentTimeMillis();
			if(startTimeFour-startTimeThree >= 600000) {//第四次错误时，如果与第三次错误的时间间隔超过10分钟，则failTime重置为1
				Log.i("yyy", "5");
				failTime = 1;
				return2first();
				comitPreference(context, realm);
			} else if(startTimeFour-startTimeTwo >= 600000) {//第四次错误时，如果与第二次错误的时间间隔超过10分钟，则failTime重置为2
				Log.i("yyy", "6");
				failTime = 2;
				return2three();
				comitPreference(context, realm);
			} else if(startTimeFour-startTimeOne >= 600000) {//第四次错误时，如果与第一次错误的时间间隔超过10分钟，则failTime重置为3
				Log.i("yyy", "7");
				failTime = 3;
				return2second();
				comitPreference(context, realm);
			} else {//如果与第一次相差不到10分钟
				comitPreference(context, realm);
			}
		} else if(failTime == 5) {//如果失败5次
			startTimeFive = System.currentTimeMillis();
			// Checked from the newest gap outward, so the first gap of ten minutes or more decides
			// how many recent failures are kept: 1 to 4.
			if(startTimeFive-startTimeFour >= 600000) {//第五次错误时，如果与第四次错误的时间间隔超过10分钟，则failTime重置为1
				Log.i("yyy", "8");
				failTime = 1;
				return2five();
				comitPreference(context, realm);
			} else if(startTimeFive-startTimeThree >= 600000) {//第五次错误时，如果与第三次错误的时间间隔超过10分钟，则failTime重置为2
				Log.i("yyy", "9");
				failTime = 2;
				return2four();
				comitPreference(context, realm);
			} else if(startTimeFive-startTimeTwo >= 600000) {//第五次错误时，如果与第二次错误的时间间隔超过10分钟，则failTime重置为3
				Log.i("yyy", "10");
				failTime = 3;
				return2three();
				comitPreference(context, realm);
			} else if(startTimeFive-startTimeOne >= 600000) {//第五次错误时，如果与第一次错误的时间间隔超过10分钟，则failTime重置为4
				Log.i("yyy", "11");
				failTime = 4;
				return2second();
				comitPreference(context, realm);
			}else {//如果与第一次相差不到10分钟
				comitPreference(context, realm);
			}
		}
	}
	
	/**
	 * Failure timestamps in milliseconds, oldest in One; 0 marks an empty slot.
	 */
	private long startTimeOne = 0, startTimeTwo = 0, startTimeThree = 0, startTimeFour = 0, startTimeFive = 0;
	/**
	 * Stored values are kept per realm, and the current in-memory values act as defaults when a
	 * key is absent.
	 */
	private void getFromPreference(Context context, String realm) {
		SharedPreferences sp = context.getSharedPreferences((realm + "_share_preference_for_notice"), Context.MODE_PRIVATE);
		failTime = sp.getInt("failTime", failTime);
		startTimeOne = sp.getLong("startTimeOne", startTimeOne);
		startTimeTwo = sp.getLong("startTimeTwo", startTimeTwo);
		startTimeThree = sp.getLong("startTimeThree", startTimeThree);
		startTimeFour = sp.getLong("startTimeFour", startTimeFour);
		startTimeFive = sp.getLong("startTimeFive", startTimeFive);
	}
	
	/**
	 * commit() writes synchronously, so the saved state is on disk before addLoginFailTime
	 * returns.
	 */
	private void comitPreference(Context context, String realm) {
		SharedPreferences sp = context.getSharedPreferences((realm + "_share_preference_for_notice"), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("failTime", failTime);
		editor.putLong("startTimeOne", startTimeOne);
		editor.putLong("startTimeTwo", startTimeTwo);
		editor.putLong("startTimeThree", startTimeThree);
		editor.putLong("startTimeFour", startTimeFour);
		editor.putLong("startTimeFive", startTimeFive);
		editor.commit();
	}
	
	/**
	 * Each return2N helper makes slot N the new slot One, moves the slots after it up behind it
	 * and zeroes the rest.
	 */
	private void return2five() {
		startTimeOne = startTimeFive;
		startTimeTwo = 0;
		startTimeThree = 0;
		startTimeFour = 0;
		startTimeFive = 0;
	}
	private void return2four() {
		startTimeOne = startTimeFour;
		startTimeTwo = startTimeFive;
		startTimeThree = 0;
		startTimeFour = 0;
		startTimeFive = 0;
	}
	
	private void return2three() {
		startTimeOne = startTimeThree;
		startTimeTwo = startTimeFour;
		startTimeThree = startTimeFive;
		startTimeFour = 0;
		startTimeFive = 0;
	}
	private void return2second() {
		startTimeOne = startTimeTwo;
		startTimeTwo = startTimeThree;
		startTimeThree = startTimeFour;
		startTimeFour = startTimeFive;
		startTimeFive = 0;
	}
	/**
	 * Unlike the shift helpers, this restarts the window at the current time instead of reusing a
	 * stored stamp.
	 */
	private void return2first() {
		startTimeOne = System.currentTimeMillis();
		startTimeTwo = 0;
		startTimeThree = 0;
		startTimeFour = 0;
		startTimeFive = 0;
	}
	
	/**
	 * Returns the in-memory count from the last add or clear; it does not reread preferences.
	 */
	public int getLoginTime() {
		return failTime;
	}
	
	/**
	 * Resets the static count and all stored keys; the in-memory slot fields stay as they are
	 * until the next addLoginFailTime reloads them from the zeroed preferences.
	 */
	public void clearLoginFailTime(Context context,String realm) {
		SharedPreferences sp = context.getSharedPreferences((realm + "_share_preference_for_notice"), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		failTime = 0;
		editor.putInt("failTime", 0);
		editor.putLong("startTimeOne", 0);
		editor.putLong("startTimeTwo", 0);
		editor.putLong("startTimeThree", 0);
		editor.putLong("startTimeFour", 0);
		editor.putLong("startTimeFive", 0);
		editor.commit();
	}
}
