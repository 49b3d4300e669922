package com.umeng.analytics;

/**
 * Stand-in for Umeng's MobclickAgent (not served on Maven Central): keeps the page collection mode.
 */
public class MobclickAgent {
    private static PageMode pageMode = PageMode.AUTO;

    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
