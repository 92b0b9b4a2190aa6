/*
 * Fetches a JSON config from the CDN and applies it. On success it starts QoS reporting when a
 * qosUrl is given. It then starts Bugly crash reporting, preferring the online id over the local
 * one. Last, it checks for a required apk update, keyed first by game id and then by channel id.
 */
package com.seldenix.unity;

import com.fy.utils.HttpCallback;
import com.fy.utils.HttpUtil;
import com.fy.utils.ResUtil;
import com.fy.utils.apkdownloader.DownLoader;
import com.fy.utils.common.VersionUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.seldenix.base.AppCfg;
import com.seldenix.base.LogUtil;

import org.json.JSONObject;

public class LoadOnlineCfg {
	private MainActivity mainActivity;
	private QosReport qosReport;

	public LoadOnlineCfg(MainActivity mainActivity, QosReport qosReport){
		this.mainActivity = mainActivity;
		this.qosReport = qosReport;
	}

	private void onLoaded(JSONObject olcfg){
		JSONObject cfg = AppCfg.getCfg(mainActivity);
		// Without local config nothing is applied, not even the QoS url.
		if(cfg==null){
			return;
		}
		String qosUrl = olcfg.optString("qosUrl");
		if(!qosUrl.isEmpty()){
			qosReport.setUrl(qosUrl);
			qosReport.report(QosReport.Step.Start);
		}
		// The online id is used when its key is present; otherwise the local config value is used.
		String bugly = olcfg.optString(AppCfg.buglyId,cfg.optString(AppCfg.buglyId));
		if(!bugly.isEmpty()){
			LogUtil.v("buglyId:"+bugly);
			CrashReport.initCrashReport(mainActivity,bugly, false);
		}
		upgradeApk(olcfg);
	}

	private void upgradeApk( JSONObject olcfg){
		String gameId = ResUtil.getInstance(mainActivity).getString("fygameId");
		String channelId = mainActivity.GetValueBySdk("getChannelId",null);
		JSONObject apks = olcfg.optJSONObject("apks");
		if(apks==null){
			return;
		}
		JSONObject apk = apks.optJSONObject(gameId);
		if(apk == null){
			return;
		}
		apk = apk.optJSONObject(channelId);
		if(apk==null){
			return;
		}
		String fixver = apk.optString("fixver","0.0.0.0");
		String appver = VersionUtil.getVersionName(mainActivity);
		LogUtil.d("gameId:"+gameId+", channelId:"+channelId+", appver:"+appver+", fixver:"+fixver);
		// A download starts only when VersionUtil.compare ranks the installed version below fixver
		// and both url and desc are present.
		if(VersionUtil.compare(appver,fixver)<0){
			//小于修复版本，可能需要下载
			String url = apk.optString("url");
			JSONObject desc = apk.optJSONObject("desc");
			if(!url.isEmpty() && desc != null){
				DownLoader.getInstance().download(url,desc);
			}
		}
	}


	public void load(String cdnUrl){
		// An empty value or an unreplaced "${" placeholder means no CDN is configured, so nothing
		// is fetched.
		if(cdnUrl.isEmpty() || cdnUrl.startsWith("${")){
			return;
		}
		// The millisecond timestamp makes each request's URL unique, so a cached copy is not
		// served.
		String url = cdnUrl+"/assets/android/onlinecfg.json?v="+System.currentTimeMillis();
		HttpUtil.httpGet(url, "json", new HttpCallback() {
			@Override
			public void onError(String s) {
				LogUtil.w("get app online cfg error:"+s);
			}

			@Override
			public void onSuccJson(JSONObject jsonObject) {
				onLoaded(jsonObject);
			}

			// Text responses are ignored; only a JSON body reaches onLoaded.
			@Override
			public void onSuccText(String s) {

			}
		});
	}

}
