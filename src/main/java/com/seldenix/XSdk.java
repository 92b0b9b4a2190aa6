/*
 * Routes the game shell's string-named calls to MixSDKAPI and answers through listeners kept in a
 * map keyed by name, each result being a code plus a JSONObject. setActivity must come first,
 * because the stored activity is what init, pay, getVersion and the forwarded lifecycle hooks
 * receive. CallSDKFunc covers initSdk, login, logout, pay and exit; GetValueBySdk covers
 * getChannelId and getVersion. Both set a shared handled flag, which CallHandled reports so the
 * shell can tell whether the last name was recognized.
 */
package com.seldenix;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.chuanqu.common.ChannelLogoutCallback;
import com.chuanqu.common.ExitCallback;
import com.chuanqu.common.InitCallback;
import com.chuanqu.common.LoginCallback;
import com.chuanqu.common.LogoutCallback;
import com.chuanqu.common.PayCallback;
import com.chuanqu.common.data.IPayInfo;
import com.chuanqu.common.data.IUserInfo;
import com.fy.utils.common.VersionUtil;
import com.lanrenia.sdk.market.api.MixSDKAPI;
import com.lanrenia.sdk.market.data.model.GameRoleInfo;
import com.lanrenia.sdk.market.data.model.OrderInfo;
import com.seldenix.base.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

//壳的SDK中心：把游戏的调用转给MixSDKAPI，结果通过监听回给游戏
public class XSdk {
	//所有监听共用：code为0表示成功，data为结果数据
	public interface Listener {
		/**
		 * On failure the code is whatever the SDK callback passed, and data holds only a message
		 * key.
		 */
		void onResult(int code, JSONObject data);
	}

	private static final XSdk instance = new XSdk();
	/**
	 * One listener per name; setting a name again replaces the earlier one. Of these names, tell
	 * uses init, login, logout, pay and exit.
	 */
	private final Map<String, Listener> listeners = new HashMap<String, Listener>();
	private Activity activity;
	/**
	 * True when the most recent CallSDKFunc or GetValueBySdk recognized its method name.
	 */
	private boolean handled;

	public static XSdk getInstance() {
		return instance;
	}

	/**
	 * Returning this lets the setters chain, as in setInitListener(a).setLoginListener(b).
	 */
	private XSdk set(String name, Listener listener) {
		listeners.put(name, listener);
		return this;
	}

	public XSdk setInitListener(Listener l) { return set("init", l); }
	public XSdk setLoginListener(Listener l) { return set("login", l); }
	public XSdk setLogoutListener(Listener l) { return set("logout", l); }
	public XSdk setSwitchAccountListener(Listener l) { return set("switchAccount", l); }
	public XSdk setPayListener(Listener l) { return set("pay", l); }
	public XSdk setShareListener(Listener l) { return set("share", l); }
	public XSdk setRequestServersListener(Listener l) { return set("requestServers", l); }
	public XSdk setAntiAddictionListener(Listener l) { return set("antiAddiction", l); }
	public XSdk setInviteListener(Listener l) { return set("invite", l); }
	public XSdk setBindPhoneListener(Listener l) { return set("bindPhone", l); }
	public XSdk setExitListener(Listener l) { return set("exit", l); }
	public XSdk setDeleteAccountListener(Listener l) { return set("deleteAccount", l); }
	public XSdk setCustomListener(Listener l) { return set("custom", l); }
	public XSdk setQueryProductsListener(Listener l) { return set("queryProducts", l); }
	public XSdk setQueryQuestionnaireListener(Listener l) { return set("queryQuestionnaire", l); }
	public XSdk setRegAccountListener(Listener l) { return set("regAccount", l); }
	public XSdk setPushListener(Listener l) { return set("push", l); }
	public XSdk setQueryNoticesListener(Listener l) { return set("queryNotices", l); }
	public XSdk setRewardedVideoListener(Listener l) { return set("rewardedVideo", l); }
	public XSdk setBindAccountListener(Listener l) { return set("bindAccount", l); }

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setDebug(boolean debug) {
		LogUtil.setDebug(debug);
	}

	/**
	 * A name with no listener is still logged, and its result is dropped.
	 */
	private void tell(String name, int code, JSONObject data) {
		Listener listener = listeners.get(name);
		LogUtil.d("notify " + name + ": code=" + code + ", data=" + data);
		if (listener != null) {
			listener.onResult(code, data);
		}
	}

	/**
	 * Takes alternating keys and values: json("uid", "u1", "amount", 600) gives
	 * {"uid":"u1","amount":600}. A null value leaves its key out, and on JSONException the pairs
	 * added so far are kept.
	 */
	private static JSONObject json(Object... kv) {
		JSONObject o = new JSONObject();
		try {
			for (int i = 0; i < kv.length; i += 2) {
				o.put((String) kv[i], kv[i + 1]);
			}
		} catch (JSONException e) {
			LogUtil.e("json error:" + e.toString());
		}
		return o;
	}

	public boolean CallHandled() {
		return handled;
	}

	/**
	 * Results arrive later through tell, not as a return value.
	 */
	public void CallSDKFunc(String method, JSONObject p) {
		// Set before dispatch and cleared only in the final else, so any known name counts as
		// handled even if the SDK call later fails.
		handled = true;
		MixSDKAPI api = MixSDKAPI.getInstance();
		if (method.equals("initSdk")) {
			api.init(activity, new InitCallback() {
				@Override
				public void onFaild(int code, String message) {
					tell("init", code, json("message", message));
				}

				@Override
				public void onSuccess() {
					tell("init", 0, new JSONObject());
				}
			}, new ChannelLogoutCallback() {
				@Override
				public void channelLogout() {
					// A channel-side logout arrives on the "logout" listener with code 0, the same
					// as a logout the game asked for.
					tell("logout", 0, new JSONObject());
				}
			});
		} else if (method.equals("login")) {
			api.login(new LoginCallback() {
				@Override
				public void onFaild(int code, String message) {
					tell("login", code, json("message", message));
				}

				@Override
				public void onSuccess(IUserInfo info) {
					tell("login", 0, json("uid", info.getUid(), "nikename", info.getNikename(), "sessionId", info.getSessionId()));
				}
			});
		} else if (method.equals("logout")) {
			api.logout(new LogoutCallback() {
				@Override
				public void onFailed(int code, String message) {
					tell("logout", code, json("message", message));
				}

				@Override
				public void onSuccess() {
					tell("logout", 0, new JSONObject());
				}
			});
		} else if (method.equals("pay")) {
			// Missing keys default to "" and 0; optInt also parses numbers in strings, so
			// "amount":"600" gives 600 and "amount":6.9 gives 6.
			GameRoleInfo role = new GameRoleInfo();
			role.setServerID(p.optString("serverId"));
			role.setServerName(p.optString("serverName"));
			role.setGameRoleID(p.optString("roleId"));
			role.setGameRoleName(p.optString("roleName"));
			role.setGameRoleLevel(p.optInt("roleLevel"));
			OrderInfo order = new OrderInfo();
			order.setCPOrderID(p.optString("cpOrderId"));
			order.setProductID(p.optString("productId"));
			order.setProductName(p.optString("productName"));
			order.setProductDesc(p.optString("productDesc"));
			order.setAmount(p.optInt("amount"));
			// Uses the activity from setActivity, not one taken from p.
			api.pay(activity, role, order, new PayCallback() {
				@Override
				public void onFaild(int code, String message) {
					tell("pay", code, json("message", message));
				}

				@Override
				public void onSuccess(IPayInfo info) {
					// Echoes the order as IPayInfo reports it, with the amount in fen.
					tell("pay", 0, json("cpOrderId", info.getCpOrderId(), "productId", info.getProductId(), "amount", info.getAmount()));
				}
			});
		} else if (method.equals("exit")) {
			api.exit(new ExitCallback() {
				@Override
				public void exitFinish() {
					tell("exit", 0, new JSONObject());
				}
			});
		} else {
			// An unrecognized name does nothing, and no listener is told.
			handled = false;
		}
	}

	public String GetValueBySdk(String method, JSONObject p) {
		handled = true;
		// Any other name returns "" and clears handled; getVersion also returns "" when the
		// package lookup fails.
		if (method.equals("getChannelId")) {
			return MixSDKAPI.getInstance().getChannel();
		} else if (method.equals("getVersion")) {
			return VersionUtil.getVersionName(activity);
		}
		handled = false;
		return "";
	}

	/**
	 * Both onCreate overloads only log; the SDK is set up in initSdk.
	 */
	public void onCreate() {
		LogUtil.d("XSdk onCreate");
	}

	public void onCreate(Bundle savedInstanceState) {
		LogUtil.d("XSdk onCreate(Bundle)");
	}

	/**
	 * Each of these hooks passes the activity from setActivity, not the activity that is calling.
	 */
	public void onStart() {
		MixSDKAPI.getInstance().onStart(activity);
	}

	public void onRestart() {
		MixSDKAPI.getInstance().onRestart(activity);
	}

	public void onResume() {
		MixSDKAPI.getInstance().onResume(activity);
	}

	public void onPause() {
		MixSDKAPI.getInstance().onPause(activity);
	}

	public void onStop() {
		MixSDKAPI.getInstance().onStop(activity);
	}

	public void onDestroy() {
		MixSDKAPI.getInstance().onDestroy(activity);
	}

	public void onNewIntent(Intent intent) {
		MixSDKAPI.getInstance().onNewIntent(intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		MixSDKAPI.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		MixSDKAPI.getInstance().onConfigurationChanged(newConfig);
	}

	/**
	 * Saved state is not used; this hook and onRestoreInstanceState only log.
	 */
	public void onSaveInstanceState(Bundle outState) {
		LogUtil.d("XSdk onSaveInstanceState");
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		LogUtil.d("XSdk onRestoreInstanceState");
	}

	public void onAttachedToWindow() {
		MixSDKAPI.getInstance().onAttachedToWindow(activity);
	}

	public void onDetachedFromWindow() {
		MixSDKAPI.getInstance().onDetachedFromWindow(activity);
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		MixSDKAPI.getInstance().onWindowFocusChanged(hasFocus);
	}

	public void dispatchTouchEvent(MotionEvent event) {
		// Only the action code is logged; the method returns nothing, so the event is not
		// consumed.
		LogUtil.v("XSdk dispatchTouchEvent:" + event.getAction());
	}

	//返回false：未处理，交给Activity
	public boolean onBackPressed() {
		return false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Always false, so every key event stays with the Activity.
		return false;
	}

	//返回0：交给Activity的super处理
	public int onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The SDK sees the permission result before the Activity does.
		MixSDKAPI.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
		return 0;
	}
}
