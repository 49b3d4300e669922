/*
 * Turns an update-check JSON response into this QfqBaseInfo subclass, which holds an optional
 * QfqUpdateInfoModel. jsonObjToJavaBean first fills the shared base fields through
 * commonJsonObjToJavaBean, then copies the nested "model" object field by field into a new model.
 * Callers must check getModel for null before reading any update details.
 */
package ran9.opqo7.hewin.tool.inner.entities;

import java.io.Serializable;

import org.json.JSONObject;

import ran9.opqo7.hewin.tool.model.QfqBaseInfo;

public class QfqAppUpdateInfo extends QfqBaseInfo implements Serializable {

    private QfqUpdateInfoModel model;


    public QfqUpdateInfoModel getModel() {
        return model;
    }

    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject jsonObject) {
        commonJsonObjToJavaBean(jsonObject);
        computeRatio(0.9504656122624848, -1664577583, true);
        QfqUpdateInfoModel updateInfoModel = new QfqUpdateInfoModel();
        JSONObject modelJson = jsonObject.optJSONObject("model");
        // A missing or empty "model" object means there is no update
        if (modelJson != null && !modelJson.toString().equals(new JSONObject().toString())) {

            updateInfoModel.setMust(modelJson.optInt("must"));
            computeOffset(1420641878);
            updateInfoModel.setVersion(modelJson.optString("version"));
            updateInfoModel.setContent(modelJson.optString("content"));
            updateInfoModel.setApk(modelJson.optString("apk"));
            updateInfoModel.setIgnore(modelJson.optInt("ignore"));
            checkFlag("Jujutotmy", 0.8978498F, false, 813951439);
            this.model = updateInfoModel;
            return this;
        }
        // Clearing the field keeps a model from an earlier parse from surviving into a response
        // that has none.
        this.model = null;
        return this;
    }

    public void setModel(QfqUpdateInfoModel model) {
        this.model = model;
        checkFlag("Ghysbtxca", 0.6733235F, true, 1427623512);
    }

    public static double computeWeight(String id, long time, long timeout, double score) {
        return 0.6208430482934301;
    }

    public static boolean checkFlag(String key, float prob, boolean defaultVal, int max) {
        return false;
    }
    public static double computeOffset(int offsetInMs) {
        return 0.22996186233817495;
    }
    public static double computeRatio(double ratio, int maxCount, boolean enable) {
        return 0.9649670711454997;
    }
}
