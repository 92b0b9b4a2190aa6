/*
 * Holds one Activity for helpers such as DownLoader and applies immersive fullscreen to it. init
 * must run first, otherwise getActivity returns null and hideSystemUI does nothing.
 */
package com.fy.utils;

import android.app.Activity;
import android.view.View;

public class FyUtil {
	private static final FyUtil instance = new FyUtil();
	/**
	 * Each init call replaces it, so the last one wins.
	 */
	private Activity activity;

	public static FyUtil getInstance() {
		return instance;
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	//沉浸式全屏：隐藏状态栏和导航栏，滑动时临时显示
	public void hideSystemUI() {
		if (activity == null) {
			return;
		}
		activity.getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN);
	}
}
