/*
 * Relays messages between the LayaAir script layer and native code. Calls into the SDK go through
 * the static activity in the unity package. Outgoing messages are held in a queue until the script
 * side registers its callback through nativeMessageCallback, and are then posted to the main
 * thread and delivered with CallBackToJS.
 */
package com.seldenix.laya;

import android.os.Handler;
import android.os.Looper;

import com.seldenix.base.LogUtil;

import demo.MainActivity;

import java.util.ArrayList;
import java.util.List;

import layaair.game.browser.ExportJavaFunction;

public class JSBridge {

	/**
	 * Bound to the main looper, so every CallBackToJS runs on the UI thread.
	 */
	private static Handler m_Handler = new Handler (Looper.getMainLooper());

	/**
	 * Stays false until the first nativeMessageCallback; while it is false, nativeSendMessage only
	 * queues, keeping arrival order.
	 */
	private static boolean callbackSetted = false;
	private static List<String> cacheMsgs = new ArrayList<String>();

	public static MainActivity mMainActivity;

	public static void CallSDKFunc(String jsonstr, String data) {
		// Calls made before MainActivity.onCreate sets mActivity, or after onDestroy clears it,
		// are dropped silently.
		if (com.seldenix.unity.MainActivity.mActivity == null) return;
		com.seldenix.unity.MainActivity.mActivity.CallSDKFunc(jsonstr,data);
	}

	public static String GetValueBySdk(String jsonstr, String data) {
		if (com.seldenix.unity.MainActivity.mActivity == null) return "";
		return com.seldenix.unity.MainActivity.mActivity.GetValueBySdk(jsonstr,data);
	}

	public static void nativeMessageCallback(String msg){
		// Set before the flush, so messages sent from now on go straight out instead of being
		// queued.
		callbackSetted = true;
		//js已注册回调，将缓存的消息发回去
		for(int i = 0;i< cacheMsgs.size();i++){
			nativeSendMessageInner(cacheMsgs.get(i));
		}
		cacheMsgs.clear();
	}

	public static void nativeSendMessage(final String msg){
		// This control message never reaches the script layer and needs mMainActivity to be set
		// first.
		if(msg.equals("startInitEngine")){
			mMainActivity.startInitEngine();
			return;
		}

		LogUtil.v("send msg1:"+msg);

		if(!callbackSetted){
			//laya程序没有初始化，暂时不能回调js
			cacheMsgs.add(msg);
		}else{
			//laya程序已经初始化过，将缓存的先发回去，再发送这次的消息
			if(cacheMsgs.size()>0){
				for(int i = 0;i< cacheMsgs.size();i++){
					nativeSendMessageInner(cacheMsgs.get(i));
				}
				cacheMsgs.clear();
			}
			nativeSendMessageInner(msg);
		}
    }

	private static void nativeSendMessageInner(final String msg){
		LogUtil.v("send msg2:"+msg);
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				LogUtil.v("send msg3:"+msg);
                ExportJavaFunction.CallBackToJS(JSBridge.class,"nativeMessageCallback",msg);
			}
		});
	}

}
