package business.core.base.template;

import foundation.core.base.util.JsonUtil;
import ran9.opqo7.hewin.tool.model.QfqTemplate;

/**
 * The app's remote settings: the template the server sends at init (v1/config). The host's Handler may supply
 * its own template from the reply's model JSON; a null from it means the server's template is used.
 */
public class AppSettings {
    private static final AppSettings instance = new AppSettings();
    private Handler handler = json -> null;
    private QfqTemplate template;

    public interface Handler {
        QfqTemplate onTemplate(String json);
    }

    public static AppSettings getInstance() {
        return instance;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public QfqTemplate getTemplate() {
        return template;
    }

    public void setTemplate(String json) {
        QfqTemplate own = handler.onTemplate(json);
        template = own != null ? own : JsonUtil.fromJson(json, QfqTemplate.class);
    }
}
