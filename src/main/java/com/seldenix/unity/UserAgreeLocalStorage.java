/*
 * Stores the privacy-agreement choice as a boolean under a fixed key in LocalStorage; AgreeDialog
 * reads it before showing.
 */
package com.seldenix.unity;

import android.app.Activity;

import com.fy.utils.common.LocalStorage;

class UserAgreeLocalStorage {
	private static String userAgreedKey = "userAgreedKey";

	public static void setUserAgreed(Activity act,boolean agreed){
		LocalStorage.put(act,userAgreedKey, agreed);
	}

	public static boolean userAgreed(Activity act){
		return LocalStorage.getBoolean(act,userAgreedKey);
	}

}
