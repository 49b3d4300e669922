package sdk.core.base.web.model;

/**
 * A web page to open in the app: title, URL, title bar colour ("#rrggbb") and whether the title bar shows.
 */
public class WebPageModel {
    private String title;
    private String url;
    private String titleBarColor;
    private boolean showTitleBar;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitleBarColor() {
        return titleBarColor;
    }

    public void setTitleBarColor(String titleBarColor) {
        this.titleBarColor = titleBarColor;
    }

    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }
}
