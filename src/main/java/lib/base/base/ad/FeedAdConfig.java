package lib.base.base.ad;

/**
 * A coin dialog with a feed ad: the ad position, the coins to show and a subtitle.
 */
public class FeedAdConfig {
    public String adPosition;
    public int style;
    public String theme;
    public boolean showCoin;
    public int coin;
    public String coinName;
    public String subTitle;

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setShowCoin(boolean showCoin) {
        this.showCoin = showCoin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
