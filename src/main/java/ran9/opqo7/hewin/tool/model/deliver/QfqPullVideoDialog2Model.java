package ran9.opqo7.hewin.tool.model.deliver;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * What a web page sends for the "pull video" dialog (style 2): the reward video to show after it.
 */
public class QfqPullVideoDialog2Model implements Serializable {

    public QfqPullVideoDialogModel.AdConfig adConfig;

    public void jsonToObject(JSONObject json) {
        adConfig = QfqPullVideoDialogModel.AdConfig.from(json.optJSONObject("adConfig"));
    }
}
