/*
 * Turns SDK results into JSON messages for the Unity game: when a listener's onResult fires, it
 * sends {"event","code","data"} to a fixed game object and method through UnitySendMessage. The
 * init, login and logout listeners also update flags that isInited and isLogined expose, and the
 * login listener reports the outcome to the activity's quality report. Listeners built by sender
 * only forward the result under their event name.
 */
package com.seldenix.unity;

import com.seldenix.XSdk;
import com.seldenix.base.LogUtil;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

//把SDK的结果通过UnitySendMessage告诉游戏，消息为{"event","code","data"}
public class SdkCallback {
	public static final String GAME_OBJECT = "XSdkCallback";
	public static final String GAME_METHOD = "OnSdkMessage";

	private final MainActivity mainActivity;
	private boolean inited = false;
	private boolean logined = false;

	public SdkCallback(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	/**
	 * Null data becomes an empty object, so the game always gets a data field; a JSONException is
	 * only logged and the message is still sent with the fields added so far.
	 */
	private void send(String event, int code, JSONObject data) {
		JSONObject msg = new JSONObject();
		try {
			msg.put("event", event);
			msg.put("code", code);
			msg.put("data", data == null ? new JSONObject() : data);
		} catch (JSONException e) {
			LogUtil.e("sdk callback json error:" + e.toString());
		}
		UnityPlayer.UnitySendMessage(GAME_OBJECT, GAME_METHOD, msg.toString());
	}

	/**
	 * Forwards code and data unchanged under the given name, e.g. sender("pay") sends
	 * {"event":"pay","code":...,"data":...}.
	 */
	private XSdk.Listener sender(final String event) {
		return new XSdk.Listener() {
			@Override
			public void onResult(int code, JSONObject data) {
				send(event, code, data);
			}
		};
	}

	public XSdk.Listener initListener = new XSdk.Listener() {
		@Override
		public void onResult(int code, JSONObject data) {
			// Code 0 counts as success; other codes are still forwarded but leave inited as it
			// was, so a later failure does not clear an earlier success.
			if (code == 0) {
				inited = true;
			}
			send("init", code, data);
		}
	};
	public XSdk.Listener loginListener = new XSdk.Listener() {
		@Override
		public void onResult(int code, JSONObject data) {
			// On success the uid from data is set on the quality report before the success step is
			// recorded; data must be non-null here, or optString would throw.
			if (code == 0) {
				logined = true;
				mainActivity.qosReport.setUser(data.optString("uid"));
				mainActivity.qosReport.report(QosReport.Step.SdkLoginSucc);
			} else {
				mainActivity.qosReport.report(QosReport.Step.SdkLoginFail);
			}
			send("login", code, data);
		}
	};
	public XSdk.Listener logoutListener = new XSdk.Listener() {
		@Override
		public void onResult(int code, JSONObject data) {
			// Only a successful logout clears logined; a failed one keeps the user marked as
			// logged in.
			if (code == 0) {
				logined = false;
			}
			send("logout", code, data);
		}
	};
	public XSdk.Listener switchAccountListener = sender("switchAccount");
	public XSdk.Listener payListener = sender("pay");
	public XSdk.Listener shareListener = sender("share");
	public XSdk.Listener requestServersListener = sender("requestServers");
	public XSdk.Listener antiAddictionListener = sender("antiAddiction");
	public XSdk.Listener inviteListener = sender("invite");
	public XSdk.Listener bindPhoneListener = sender("bindPhone");
	public XSdk.Listener exitListener = sender("exit");
	public XSdk.Listener deleteAccountListener = sender("deleteAccount");
	public XSdk.Listener customListener = sender("custom");
	public XSdk.Listener queryProductsListener = sender("queryProducts");
	public XSdk.Listener queryQuestionnaireListener = sender("queryQuestionnaire");
	public XSdk.Listener regAccountListener = sender("regAccount");
	public XSdk.Listener pushListener = sender("push");
	public XSdk.Listener queryNoticesListener = sender("queryNotices");
	public XSdk.Listener rewardedVideoListener = sender("rewardedVideo");
	public XSdk.Listener bindAccountListener = sender("bindAccount");

	/**
	 * True once any init result had code 0; nothing in this class sets it back to false.
	 */
	public boolean isInited() {
		return inited;
	}

	public boolean isLogined() {
		return logined;
	}
}
