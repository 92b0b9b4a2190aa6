/*
 * Sends quality-of-service step events as HTTP GET requests. One data parameter packs the session
 * seq, server, user, step id, description, OS, elapsed seconds and channel. Nothing is sent until
 * setUrl is called, which LoadOnlineCfg does from the online config. report(JSONObject) maps the
 * game's dataType codes to steps, or to a custom step for code 28, and stores the server id used
 * by later reports.
 */
package com.seldenix.unity;

import com.fy.utils.HttpCallback;
import com.fy.utils.HttpUtil;
import com.fy.utils.Md5;
import com.fy.utils.system.SystemInfo;
import com.seldenix.XSdk;
import com.seldenix.base.LogUtil;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class QosReport {

    /**
     * The id is sent as field T, and the name follows it as the description.
     */
    public enum Step{
        Start(100, "AppStart"),
        GameStart(800,"GameStart"),
        SdkLogin(820,"SdkLogin"),
        SdkLoginSucc(821,"SdkLoginSucc"),
        SdkLoginFail(822,"SdkLoginFail"),
        NeedCreateRole(900,"NeedCreateRole"),
        SeeCreateRoleView(500,"SeeCreateRoleView"),
        CreateRoleSucc(600,"CreateRoleSucc"),
        LoginGame(700,"LoginGame")
        ;

        public int id;
        public String name;

        Step(int id, String name){
            this.id = id;
            this.name = name;
        }
    }

    public QosReport(){
        // Start time in epoch seconds; field J is the elapsed time, e.g. a start at 1000 and a
        // report at 1075 give J:75.
        startTime = (int) (System.currentTimeMillis() / 1000);
        String rawseq = UUID.randomUUID().toString()+"-"+System.currentTimeMillis();
        LogUtil.d("rawseq:"+rawseq);
        // A per-instance session id: the MD5 of a random UUID plus the current milliseconds.
        seq = Md5.md5(rawseq);
    }

    private String url = null;
    private String seq = "";
    private String server = "0";
    private String user = "";
    private int startTime = 0;

    private void report(int step, String desc){
        // Reports made before setUrl are dropped, not queued.
        if(url == null){
            return;
        }
        int now = (int) (System.currentTimeMillis() / 1000);
        String os = SystemInfo.getInstance().getAndroidVersion();
        String channelId = XSdk.getInstance().GetValueBySdk("getChannelId",null);
        String nurl = url + "?data=FY={G:1;S:"+seq+";W:"+server+";U:0;N:"+user+";T:"+step+";"+desc+";AGENT:;OS:"+os+";J:"+(now-startTime)+";V:;PLAT:"+channelId+";}";
        LogUtil.d("qos url:"+nurl);
        HttpUtil.httpGet(nurl, "text", new HttpCallback() {
            @Override
            public void onError(String s) {
                LogUtil.d("qos err:"+(s==null?"null":s));
            }

            @Override
            public void onSuccJson(JSONObject jsonObject) {

            }

            @Override
            public void onSuccText(String s) {
                LogUtil.d("qos succ:"+(s==null?"null":s));
            }
        });
    }

    public void report(Step step){
        report(step.id,step.name);
    }

    public void report(JSONObject p){
        int dataType;
        try {
             // A missing or non-integer dataType aborts the whole report, including the server
             // update.
             dataType = p.getInt("dataType");
        } catch (JSONException e) {
            LogUtil.w("qos report execption:"+e.toString());
            return;
        }
        // Reset on each call, so a report without serverId sends "0" rather than the previous
        // server.
        server = "0";
        try {
            server = p.getString("serverId");
        } catch (JSONException e) {
            //不用处理
        }
        // 28 sends a custom step from qosstep and qosdata. 29, 27, 6, 2 and 1 map to fixed steps.
        // Other codes only update the server.
        if (dataType == 28) {
            try {
                report(p.getInt("qosstep"), p.getString("qosdata"));
            } catch (JSONException e) {
                LogUtil.w("qos report execption:" + e.toString());
            }
        } else if (dataType == 29) {
            report(Step.GameStart);
        } else if (dataType == 27) {
            report(Step.NeedCreateRole);
        } else if (dataType == 6) {
            report(Step.SeeCreateRoleView);
        } else if (dataType == 2) {
            report(Step.CreateRoleSucc);
        } else if (dataType == 1) {
            report(Step.LoginGame);
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Sent as field N; empty until set.
     */
    public void setUser(String user) {
        this.user = user;
    }
}
