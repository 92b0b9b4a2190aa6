/*
 * Runs the launch flow once the splash ends. It shows the agreement dialog, and a refusal finishes
 * the activity and exits the process. After agreement it may request runtime permissions, and each
 * outcome except a permanent denial opens MainActivity and finishes this activity. A permanent
 * denial opens the permission settings screen and sets a flag, which onRestart uses to continue
 * into the game on return.
 */
package com.seldenix.unity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.fy.utils.FyUtil;
import com.ph.permissions.HPermissions;
import com.ph.permissions.OnPermission;
import com.seldenix.XSdkLaunchActivity;
import com.seldenix.base.AppCfg;
import com.seldenix.base.LogUtil;

import java.util.List;

public class LaunchActivity extends XSdkLaunchActivity {
	private boolean toPermissionSettings;

	private void getPermission() {
		String[] permissions = getHighPermissions();
		for(String p: permissions){
			LogUtil.d("permission:"+p);
		}
		boolean required = AppCfg.getCfg(this).optBoolean(AppCfg.getHighPermission);

		LogUtil.d("getHighPermission:"+required);

		// Skips the request when the app targets below API 23, when no permissions are listed, or
		// when config does not require them.
		if(getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M || permissions.length==0 || !required){//6.0  23为6
			LogUtil.d("direct permiss success");
			onPermissionSuccess();
			return;
		}

		HPermissions.with(this)
				.permission(permissions)
				.request(new OnPermission(){

					@Override
					public void hasPermission(List<String> granted, boolean all)
					{
						// Full and partial grants both continue into the game.
						if (all){
							LogUtil.d("permissionSuccess all");
							onPermissionSuccess();
						}else{
							LogUtil.d("Authorization failed to play games, not all granted!");
							onPermissionSuccess();
						}
					}

					@Override
					public void noPermission(List<String> denied, boolean never)
					{
						// A permanent denial opens the settings screen; the flag lets onRestart
						// resume the flow on return.
						if(never){
							toPermissionSettings = true;
							HPermissions.startPermissionActivity(LaunchActivity.this, denied);
						}else{
							LogUtil.d("Authorization failed to play games!");
							onPermissionSuccess();
						}

					}
				});
	}


	private void onPermissionSuccess(){
		startGameActivity();
	}

	private void startGameActivity(){
		Intent intent = new Intent(this,MainActivity.class);
		startActivity(intent);
		finish();
	}
	@Override
	public void onCreate(Bundle bundle) {
		LogUtil.d("LaunchActivity::onCreate!");
		super.onCreate(bundle);

		// If the game activity already exists, this extra launch closes at once and skips FyUtil
		// init.
		if (MainActivity.mActivity != null) {
			LogUtil.d("LaunchActivity::onCreate exist!");
			finish();
			return;
		}
		FyUtil.getInstance().init(this);
	}

	@Override
	public void onSplashStop() {
		AgreeDialog.showDialog(this, new AgreeDialog.AgreeListener(){
			@Override
			public void onAgree(boolean agree) {
				if(agree) {
					getPermission();
				}else{
					finish();
					System.exit(0);
				}
			}
		});
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		//从设置页返回后继续进入游戏
		if (toPermissionSettings) {
			// Reset before continuing, so later restarts do not launch the game again.
			toPermissionSettings = false;
			onPermissionSuccess();
		}
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			FyUtil.getInstance().hideSystemUI();
		}
	}

}
