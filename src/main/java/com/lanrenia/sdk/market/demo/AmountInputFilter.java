package com.lanrenia.sdk.market.demo;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class AmountInputFilter implements InputFilter {

    /**
     * The pattern also matches an empty string, but filter returns early for empty input before
     * using it.
     */
    Pattern digitsPattern = Pattern.compile("([0-9])*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //source 将要输入进去的
        String inputStr = source.toString();
        //dest 原文
        String originalStr = dest.toString();
        //处理输入为空的情况
        if (TextUtils.isEmpty(inputStr)) {
            return "";
        }
        //处理包括数字以外的字符不能输入
        if (!digitsPattern.matcher(source).matches()) {
            return "";
        }
        //处理0开头且长度为0不能输入
        if ("0".equals(source.toString()) && TextUtils.isEmpty(originalStr)) {
            return "";
        }
        // Checks the text as it reads once the input replaces dest's span from dstart to dend,
        // e.g. "214748364" + "8" = 2147483648, which exceeds Integer.MAX_VALUE and is refused.
        double amount = Double.parseDouble(originalStr.substring(0, dstart) + inputStr + originalStr.substring(dend));
        if (amount > Integer.MAX_VALUE) {
            // Returning the replaced span of dest leaves the field unchanged.
            return dest.subSequence(dstart, dend);
        }
        //其余可输入
        return inputStr;
    }
}
