/*
 * Holds the options for a web page opened from code; the fields are set only through the nested
 * Builder, which writes straight into one instance. toPageConfigJson writes the button flags, the
 * status-bar colour and, when toolbarStatus is non-zero, a toolbar block into the JSON string the
 * page reads. Title and url also have getters, while orientation is stored but never written out
 * here.
 */
package ran9.opqo7.hewin.tool.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Options of a web page opened from code: title, URL, toolbar, buttons and status-bar colour, set through the Builder.
 * The page reads them as its page config (QfqPageConfig JSON, see toPageConfigJson).
 */
public class QfqWebViewConfig implements Serializable {

    private String title;
    private String url;
    private int orientation;
    private boolean hasRefresh;
    private boolean hasBack;
    private boolean hasClose;
    private int toolbarStatus;
    private String statusBarColor;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /** The same options in the page-config JSON the web pages read: a toolbar when toolbarStatus is set. */
    public String toPageConfigJson() {
        try {
            JSONObject buttons = new JSONObject().put("hasBack", hasBack).put("hasClose", hasClose)
                    .put("hasRefresh", hasRefresh);
            JSONObject config = new JSONObject().put("buttonInfo", buttons)
                    .put("statusbar", new JSONObject().put("statusbarColor", statusBarColor));
            // toolbarStatus 0, the default, leaves out the toolbar key entirely. The toolbar
            // reuses statusBarColor as its background, so both bars share one colour.
            if (toolbarStatus != 0) {
                config.put("toolbar", new JSONObject().put("title", title).put("toolbarBgColor", statusBarColor)
                        .put("toolbarStatus", toolbarStatus));
            }
            return config.toString();
        } catch (JSONException e) {
            // A null title or statusBarColor leaves its key out, because put with a null value
            // removes the name.
            return null;
        }
    }

    public static class Builder {
        /**
         * build returns this same instance, so Builder calls made after build still change the
         * config already handed out.
         */
        private final QfqWebViewConfig config = new QfqWebViewConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder url(String url) {
            config.url = url;
            return this;
        }

        public Builder orientation(int orientation) {
            config.orientation = orientation;
            return this;
        }

        public Builder hasRefresh(boolean hasRefresh) {
            config.hasRefresh = hasRefresh;
            return this;
        }

        public Builder hasBack(boolean hasBack) {
            config.hasBack = hasBack;
            return this;
        }

        public Builder hasClose(boolean hasClose) {
            config.hasClose = hasClose;
            return this;
        }

        public Builder toolbarStatus(int toolbarStatus) {
            config.toolbarStatus = toolbarStatus;
            return this;
        }

        public Builder statusBarColor(String statusBarColor) {
            config.statusBarColor = statusBarColor;
            return this;
        }

        public QfqWebViewConfig build() {
            return config;
        }
    }
}
