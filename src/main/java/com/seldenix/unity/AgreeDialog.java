/*
 * Shows a privacy-agreement dialog that cannot be cancelled. Its layout, buttons and HTML text are
 * looked up by resource name when the dialog is created. showDialog skips the dialog and reports
 * agreement at once when config disables it or an earlier agreement is stored. A click on either
 * button reports the choice to the listener, dismisses the dialog and clears the shared static
 * instance; only the confirm button also stores the agreement.
 */
package com.seldenix.unity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldenix.base.AppCfg;
import com.seldenix.base.LogUtil;

public class AgreeDialog extends AlertDialog implements View.OnClickListener {
	private int btnCancel;
	private int btnConfirm;
	private AgreeListener agreeListener;
	private View view;
	private Activity mContext;

	protected AgreeDialog(Activity context) {
		super(context);
		this.mContext = context;
	}

	private void initView(){
		// Ids are resolved by name at runtime, so the packaged layout must define every one of
		// these names.
		int ly = mContext.getResources().getIdentifier("xsdk_privacy_agreement", "layout", mContext.getPackageName());
		btnCancel = mContext.getResources().getIdentifier("noagree_btn", "id", mContext.getPackageName());
		btnConfirm = mContext.getResources().getIdentifier("agree_btn", "id", mContext.getPackageName());
		int txtId = mContext.getResources().getIdentifier("fyagreedlg_content", "id", mContext.getPackageName());

		view = View.inflate(mContext, ly, null);
		setContentView(view);

		findViewById(btnCancel).setOnClickListener(this);
		findViewById(btnConfirm).setOnClickListener(this);
		TextView txtVw = findViewById(txtId);
		txtVw.setText(Html.fromHtml(AppCfg.getCfg(mContext).optString(AppCfg.userAgreeContent)));
		// Without LinkMovementMethod, links in the HTML text would render but not respond to taps.
		txtVw.setMovementMethod(LinkMovementMethod.getInstance());
	}


	private void openUrl(String url){
		Uri uri = Uri.parse(url);
		Intent intent =  new Intent(Intent.ACTION_VIEW, uri);
		mContext.startActivity(intent);
	}

	private void setStyle(){
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		// In portrait the dialog takes 90% of the width, e.g. 1080 px gives 972; in landscape it
		// takes half, e.g. 2400 px gives 1200.
		if(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			lp.width = dm.widthPixels * 9 / 10;
		}else {
			lp.width = dm.widthPixels / 2;
		}
	}

	/**
	 * One shared instance, reused while showDialog is called with the same activity.
	 */
	private static AgreeDialog dlg;
	public static void showDialog(Activity act, AgreeListener agreeListener){
		boolean shouldShow = AppCfg.getCfg(act).optBoolean(AppCfg.showUserAgree);
		LogUtil.v("showUserAgree:"+shouldShow);
		LogUtil.v("agreed:"+UserAgreeLocalStorage.userAgreed(act));
		if (!shouldShow || UserAgreeLocalStorage.userAgreed(act)) {
			agreeListener.onAgree(true);
			return;
		}

		// A new dialog is built when the activity changes, so it is never shown on an earlier
		// activity.
		if(dlg == null || dlg.mContext != act){
			dlg = new AgreeDialog(act);
		}

		// While the dialog is visible, a repeated call neither shows it twice nor replaces the
		// first listener.
		if(!dlg.isShowing()) {
			dlg.setAgreeListener(agreeListener);
			dlg.show();
		}
	}

	@Override
	public void onClick(View v) {
		// Any click on a view other than the confirm button counts as a refusal.
		final boolean ok = v.getId() == btnConfirm;

		if (ok) {
			UserAgreeLocalStorage.setUserAgreed(mContext,true);
		}
		agreeListener.onAgree(ok);
		dismiss();
		// Cleared so the next showDialog builds a fresh dialog.
		dlg = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		setStyle();
	}

	public interface AgreeListener{
		public void onAgree(boolean agree);
	}

	public void setAgreeListener(AgreeListener agreeListener) {
		this.agreeListener = agreeListener;
	}


}
