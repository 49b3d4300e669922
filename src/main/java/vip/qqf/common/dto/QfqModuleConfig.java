package vip.qqf.common.dto;

/**
 * A home tab as the template's bottom navigation list gives it: name, title, page URL, icons and title colours
 * for the normal and selected look, whether the icon is tinted, whether it is the raised tab, and its action
 * (1: a button that opens its page instead of switching to it). tmpPos is its position in the tab bar.
 */
public class QfqModuleConfig {
    private String name;
    private String title;
    private String url;
    private String normalImg;
    private String selectedImg;
    private String normalColor;
    private String selectedColor;
    private boolean useIconTint;
    private boolean protruding;
    private int action;
    private transient int tmpPos;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getNormalImg() {
        return normalImg;
    }

    public String getSelectedImg() {
        return selectedImg;
    }

    public String getNormalColor() {
        return normalColor;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public boolean isUseIconTint() {
        return useIconTint;
    }

    public boolean isProtruding() {
        return protruding;
    }

    public int getAction() {
        return action;
    }

    public int getTmpPos() {
        return tmpPos;
    }

    public void setTmpPos(int tmpPos) {
        this.tmpPos = tmpPos;
    }
}
