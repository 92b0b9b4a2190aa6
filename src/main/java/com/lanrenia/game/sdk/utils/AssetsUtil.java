/*
 * Reads a whole asset file as UTF-8 text; MixSDKAPI uses it for sdkinit.json and treats null as
 * unreadable.
 */
package com.lanrenia.game.sdk.utils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetsUtil {

    /**
     * The asset's text, or null when it can't be read.
     */
    public static String getAssetsJson(String name, Context context) {
        // try-with-resources closes the stream on success and on failure alike.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("AssetsUtil", "读取assets文件失败：" + name + ", " + e.getMessage());
            return null;
        }
    }
}
