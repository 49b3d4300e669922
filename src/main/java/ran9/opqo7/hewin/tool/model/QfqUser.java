/*
 * Wraps a user record, made of an id, a new-member flag and a time string, in an inner
 * Serializable model reached through getModel.
 */
package ran9.opqo7.hewin.tool.model;

import java.io.Serializable;

import org.json.JSONObject;

public class QfqUser   extends QfqBaseInfo {

    public class QfqUserInfoModel implements Serializable {
        private String id;
        private boolean isNewMember;
        /**
         * Held as a String, unlike QfqUserInfo's Date registTime, so no date parsing or validation
         * happens here.
         */
        private String time;

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public boolean isNewMember() {
            return isNewMember;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNewMember(boolean newMember) {
            isNewMember = newMember;
        }

        public void setTime(String time) {
            this.time = time;
        }
     }
    /**
     * The class has no setter for this field, so getModel returns null unless something assigns
     * the field directly.
     */
    private QfqUserInfoModel model;

    public QfqUserInfoModel getModel() {
        return model;
    }


    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject jsonObj) {
        return null;
    }
}
