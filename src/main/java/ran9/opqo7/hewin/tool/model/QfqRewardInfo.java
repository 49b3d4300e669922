/*
 * Wraps a reward result whose only data is a coin count, held in an inner model object reached
 * through getModel and setModel.
 */
package ran9.opqo7.hewin.tool.model;

import org.json.JSONObject;

//视频倍数领取奖励数量返回model
public class QfqRewardInfo extends QfqBaseInfo {

    /**
     * A non-static inner class, so creating one needs an enclosing QfqRewardInfo, as in info.new
     * QfqRewardInfoModel().
     */
    public class QfqRewardInfoModel {
        private int coin;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }
    }

    private QfqRewardInfoModel model;

    public QfqRewardInfoModel getModel() {
        return model;
    }

    public void setModel(QfqRewardInfoModel model) {
        this.model = model;
    }

    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject jsonObj) {
        return null;
    }
}
