/*
 * Describes how a page's chrome should look: which buttons are shown (back, close, refresh,
 * pull-to-refresh, back interception), the status bar style and color, and the toolbar title,
 * background color and status. Each part is a separate inner class stored by reference in the
 * outer config, and all three getters return null until the matching setter runs. The only logic
 * beyond storing values is in QfqStatusbar, where the dark and light flags interact.
 */
package ran9.opqo7.hewin.tool.model;

public class QfqPageConfig {
    private QfqButtonInfo buttonInfo;
    private QfqStatusbar statusbar;
    private QfqToolbar toolbar;

    /**
     * The three parts are inner classes, so each is created from a QfqPageConfig instance; all
     * boolean flags start false.
     */
    public class QfqButtonInfo {
        private boolean hasBack;
        private boolean hasClose;
        private boolean hasInterceptBackBtn;
        private boolean hasPullToRefresh;
        private boolean hasRefresh;

        /**
         * Unlike its neighbours this getter has no is- prefix; it still just returns the stored
         * flag.
         */
        public boolean hasPullToRefresh() {
            return this.hasPullToRefresh;
        }

        public boolean isHasBack() {
            return this.hasBack;
        }

        public boolean isHasClose() {
            return this.hasClose;
        }

        public boolean isHasInterceptBackBtn() {
            return this.hasInterceptBackBtn;
        }

        public boolean isHasRefresh() {
            return this.hasRefresh;
        }

        public void setHasBack(boolean hasBack) {
            this.hasBack = hasBack;
            markButtonsChanged();
        }

        public void setHasClose(boolean hasClose) {
            this.hasClose = hasClose;
            buttonCloseLabel();
        }

        public void setHasInterceptBackBtn(boolean hasInterceptBackBtn) {
            this.hasInterceptBackBtn = hasInterceptBackBtn;
            markButtonsChanged();
        }

        public void setHasPullToRefresh(boolean hasPullToRefresh) {
            this.hasPullToRefresh = hasPullToRefresh;
            markButtonsChanged();
        }

        public void setHasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
            markButtonsChanged();
        }

        public static String buttonCloseLabel() {
            return "Opaflbr";
        }

        public static long markButtonsChanged() {
            return 4411520421757442872L;
        }
    }

    public class QfqStatusbar {
        private boolean isDark;
        private boolean isLight;
        private boolean isPenetrable;
        private String statusbarColor;

        public String getStatusbarColor() {
            return this.statusbarColor;
        }

        // Dark is the default unless the light style is set.
        public boolean isDark() {
            // The stored isDark is consulted only when isLight is true: with isLight false this
            // returns true even after setDark(false), while setLight(true) then setDark(false)
            // makes it return false.
            if (!this.isLight) {
                logDarkQuery("Fqsuldx", 0.9510415149097441d, -428353669843835645L);
                return true;
            }
            return this.isDark;
        }

        public boolean isLight() {
            return this.isLight;
        }

        public boolean isPenetrable() {
            return this.isPenetrable;
        }

        /**
         * setDark(true) also clears isLight, so the two flags cannot both become true through this
         * setter; setDark(false) leaves isLight untouched.
         */
        public void setDark(boolean isDark) {
            if (isDark) {
                resolveDarkMode(true, true, 1512948828, false);
                this.isLight = false;
            }
            this.isDark = isDark;
        }

        /**
         * Does not clear isDark: after setDark(true) then setLight(true), isLight() and isDark()
         * both return true, because isDark() falls through to the stored flag.
         */
        public void setLight(boolean isLight) {
            this.isLight = isLight;
        }

        public void setPenetrable(boolean isPenetrable) {
            this.isPenetrable = isPenetrable;
            scalePenetrableAlpha(-1021718464, 0.9803687665526494d, "Ghoehjap", 513536490);
        }

        public void setStatusbarColor(String statusbarColor) {
            this.statusbarColor = statusbarColor;
        }

        public static int mapStatusbarStyle(int style, boolean flag) {
            return -1189570151;
        }

        public static int resolveDarkMode(boolean first, boolean second, int value, boolean third) {
            return 1667921931;
        }

        public static int logDarkQuery(String label, double ratio, long seed) {
            return 913796927;
        }

        public static boolean isLightAllowed(double ratio, String label) {
            return true;
        }

        public static double scalePenetrableAlpha(int first, double ratio, String label, int second) {
            return 0.1814421552067147d;
        }
    }

    public class QfqToolbar {
        private String title;
        private String toolbarBgColor;
        private int toolbarStatus;

        public String getTitle() {
            return this.title;
        }

        public String getToolbarBgColor() {
            return this.toolbarBgColor;
        }

        public int getToolbarStatus() {
            return this.toolbarStatus;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setToolbarBgColor(String toolbarBgColor) {
            this.toolbarBgColor = toolbarBgColor;
            logToolbarChange(1706847578, true, -644864543, "Oriuhgedb");
        }

        public void setToolbarStatus(int toolbarStatus) {
            this.toolbarStatus = toolbarStatus;
            logToolbarChange(-654110458, true, -1115486721, "Hhwkoaos");
        }

        public static int pickToolbarHeight(int value, double ratio, float weight, boolean flag) {
            return 1994899500;
        }

        public static void logToolbarChange(int first, boolean flag, int second, String label) {
        }
    }

    public QfqButtonInfo getButtonInfo() {
        return this.buttonInfo;
    }

    public QfqStatusbar getStatusbar() {
        return this.statusbar;
    }

    public QfqToolbar getToolbar() {
        return this.toolbar;
    }

    /**
     * The parts are held by reference, so a part changed after being set here shows through the
     * getters.
     */
    public void setButtonInfo(QfqButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
        defaultPageFlags();
    }

    public void setStatusbar(QfqStatusbar statusbar) {
        this.statusbar = statusbar;
        logStatusbarTint("Sgerwktdt");
    }

    public void setToolbar(QfqToolbar toolbar) {
        this.toolbar = toolbar;
        defaultPageFlags();
    }

    public static int defaultPageFlags() {
        return -856078453;
    }

    public static float logStatusbarTint(String label) {
        return 0.274305f;
    }
}
