package business.core.base.template;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import foundation.core.base.util.JsonUtil;
import ran9.opqo7.hewin.tool.model.QfqTemplate;
import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common.module.QfqWebModule;

/**
 * The app's remote settings: the template the server sends at init (v1/config). The host's Handler may supply
 * its own template from the reply's model JSON; a null from it means the server's template is used. The home tabs
 * (modules) are made from the template's bottom navigation list.
 */
public class AppSettings {
    private static final AppSettings instance = new AppSettings();
    private Handler handler = json -> null;
    private QfqTemplate template;
    private List<IQfqModule> modules = new ArrayList<>();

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

    /** Makes the home tabs anew: one module per entry of the template's bottom navigation list. */
    public void init(Context context) {
        modules = new ArrayList<>();
        QfqTemplate.BottomNavigationList navigation = template == null ? null : template.getBottomNavigationList();
        if (navigation == null || navigation.getList() == null) {
            return;
        }
        for (Map<String, Object> item : navigation.getList()) {
            modules.add(new QfqWebModule(JsonUtil.fromJson(JsonUtil.GSON.toJson(item), QfqModuleConfig.class)));
        }
    }

    public List<IQfqModule> getModules() {
        return modules;
    }

    /** Whether one of the tabs is the raised one. */
    public boolean isProtrudingEnabled() {
        for (IQfqModule module : modules) {
            if (module.getConfig().isProtruding()) {
                return true;
            }
        }
        return false;
    }

    /** The tab selected first: the navigation list's default index. */
    public int getCurrentIndex() {
        QfqTemplate.BottomNavigationList navigation = template == null ? null : template.getBottomNavigationList();
        return navigation == null ? 0 : navigation.getDefaultIndex();
    }
}
