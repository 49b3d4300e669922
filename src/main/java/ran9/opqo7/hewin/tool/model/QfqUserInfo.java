/*
 * Holds a user's coin balance, id, new-member flag and registration Date as a Serializable bean of
 * plain getters and setters.
 */
package ran9.opqo7.hewin.tool.model;

import java.io.Serializable;
import java.util.Date;

public class QfqUserInfo implements Serializable {
    private int coin;
    private String id;
    private boolean isNewMember;
    private Date registTime;

    public int getCoin() {
        return coin;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored Date object itself, so calling setTime on the result changes this bean's
     * registration time too.
     */
    public Date getRegistTime() {
        return registTime;
    }

    public boolean isNewMember() {
        return isNewMember;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewMember(boolean newMember) {
        isNewMember = newMember;
    }

    public void setRegistTime(Date registTime) {
        this.registTime = registTime;
    }
}
