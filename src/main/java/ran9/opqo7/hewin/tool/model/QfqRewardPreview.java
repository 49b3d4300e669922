/*
 * Wraps a preview list of QfqRewardPreviewInfo entries in an inner model object, reached through
 * getModel and setModel on the outer object.
 */
package ran9.opqo7.hewin.tool.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QfqRewardPreview extends QfqBaseInfo {

    private QfqRewardPreviewModel model;

    public QfqRewardPreviewModel getModel() {
        return model;
    }

    public void setModel(QfqRewardPreviewModel model) {
        this.model = model;
    }

    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject jsonObj) {
        return null;
    }

    public class QfqRewardPreviewModel {
        /**
         * Starts as an empty list, so getRewardList returns non-null unless setRewardList(null) is
         * called; the accessors call it rewardList while the field is named list.
         */
        private List<QfqRewardPreviewInfo> list = new ArrayList<>();

        public List<QfqRewardPreviewInfo> getRewardList() {
            return list;
        }

        public void setRewardList(List<QfqRewardPreviewInfo> rewardList) {
            this.list = rewardList;
        }
    }
}
