package com.bytedance.hume.readapk;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Stand-in for Bytedance's HumeSDK channel reader (not served on Maven Central): reads the channel written into
 * the installed APK, here as the entry META-INF/hume_channel; null when the APK holds none.
 */
public class HumeSDK {

    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getPackageCodePath())) {
            ZipEntry entry = apk.getEntry("META-INF/hume_channel");
            if (entry == null) {
                return null;
            }
            try (InputStream in = apk.getInputStream(entry)) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
