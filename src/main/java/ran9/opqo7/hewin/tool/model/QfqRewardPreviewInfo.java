/*
 * One preview entry pairing a string id with an integer coin amount.
 */
package ran9.opqo7.hewin.tool.model;

import java.io.Serializable;

public class QfqRewardPreviewInfo implements Serializable {
    private int coin;
    private String id;

    public int getCoin() {
        return coin;
    }

    public String getId() {
        return id;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setId(String id) {
        this.id = id;
    }
}
