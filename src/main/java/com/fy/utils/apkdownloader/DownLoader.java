/*
 * Offers an APK update through a dialog on FyUtil's activity and hands the URL to the system
 * DownloadManager once the player confirms. Without FyUtil.init nothing is shown.
 */
package com.fy.utils.apkdownloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fy.utils.FyUtil;

import org.json.JSONObject;

public class DownLoader {
	private static final DownLoader instance = new DownLoader();

	public static DownLoader getInstance() {
		return instance;
	}

	//弹框询问玩家，确定后交给系统DownloadManager下载新的apk
	public void download(final String url, JSONObject desc) {
		final Activity activity = FyUtil.getInstance().getActivity();
		if (activity == null) {
			return;
		}
		// optString returns "" for missing keys, so an absent title or content gives an empty
		// dialog field, not an error.
		final String title = desc.optString("title");
		// Because cancelable is off, back and outside taps can't dismiss the dialog; the negative
		// button only closes it, and only the positive one downloads.
		new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(desc.optString("content"))
				.setCancelable(false)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
						request.setTitle(title);
						// A system notification shows progress and stays after completion; the
						// queue id returned by enqueue is not kept.
						request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
						DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
						dm.enqueue(request);
					}
				})
				.show();
	}

	//下载交给系统DownloadManager，没有需要在这里处理的请求
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
