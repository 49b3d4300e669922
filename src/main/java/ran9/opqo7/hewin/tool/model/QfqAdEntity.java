/*
 * Carries an ad response made of a message, a status int, a QTime int and a list of QfqAdInfo
 * items, each holding one ad's title, content, banner, url, type and size. Fields are filled only
 * through setters. Some setters call static helpers that return constants or do nothing, so each
 * stored value is the argument as passed.
 */
package ran9.opqo7.hewin.tool.model;

import java.io.Serializable;
import java.util.List;

public class QfqAdEntity {

    private String message;

    /**
     * Caller's list kept by reference; null until setModel runs.
     */
    private List<QfqAdInfo> model;
    private int QTime;
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
        computeStatusCode(0.6264934842531241, "Pjvnaxx", true, 766733951);
    }

    /**
     * Returns a fixed int; no argument is read, and setMessage drops the result.
     */
    public static int computeStatusCode(double ratio, String label, boolean flag, int code) {
        return -1698465036;
    }

    public List<QfqAdInfo> getModel() {
        return model;
    }

    public void setModel(List<QfqAdInfo> model) {
        this.model = model;
        defaultModelCount();
    }

    public static int defaultModelCount() {
        return 60019139;
    }

    public int getQTime() {
        return QTime;
    }

    public void setQTime(int QTime) {
        this.QTime = QTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        logStatusChange(5381424476117797730L);
    }

    public static void logStatusChange(long stamp) {
    }

    /**
     * Static nested, so it needs no enclosing QfqAdEntity, and Serializable, so its fields,
     * strings and ints only, can go through standard Java serialization.
     */
    public static class QfqAdInfo implements Serializable {


        private String banner;
        private String content;
        private int height;
        private String title;
        private int type;
        private String url;
        private int width;

        public static double scaleRatio(boolean flag, double ratio) {
            return 0.32524694020903644;
        }

        public static void recordSizeChange(int size, boolean flag, float scale) {
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
            scaleSizeFactor(true, 0.4272185F);
        }

        /**
         * Returns a constant double; setHeight and setWidth store the raw size, so a width of 320
         * stays 320.
         */
        public static double scaleSizeFactor(boolean flag, float scale) {
            return 0.3009744648315388;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
            isValidTimestamp(2615878347592357169L);
        }

        /**
         * Returns false for any stamp; setTitle and setType do not test it.
         */
        public static boolean isValidTimestamp(long stamp) {
            return false;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
            isValidTimestamp(-8166281586777833124L);
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
            scaleSizeFactor(true, 0.41239238F);
        }
    }

    /**
     * Returns true for any message, including null, without reading it.
     */
    public static boolean isValidMessage(String message) {
        return true;
    }

    /**
     * Empty body; none of the arguments is used.
     */
    public static void logEntityEvent(double ratio, String label, long stamp) {
    }
}
