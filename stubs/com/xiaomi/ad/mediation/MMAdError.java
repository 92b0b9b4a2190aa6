// Stand-in for the Xiaomi ad mediation SDK (an ad service, not rebuilt here): an ad error.
package com.xiaomi.ad.mediation;

public class MMAdError {
    /** An app or position id that is empty. */
    public static final int ERROR_NO_ID = -300;

    public int errorCode;
    public String errorMessage;

    public MMAdError(int code) {
        errorCode = code;
        errorMessage = code == ERROR_NO_ID ? "empty app or position id" : "no ad (code " + code + ")";
    }

    @Override
    public String toString() {
        return errorCode + "," + errorMessage;
    }
}
