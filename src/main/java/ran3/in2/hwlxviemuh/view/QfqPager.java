/*
 * Hosts a fragment container and a bottom tab bar whose tabs come from the module list held by the
 * AppSettings singleton. The constructor inflates qfq_pager and finds the tab view. initModules
 * must then be called with a context to initialise the settings and feed the modules to the tab
 * bar. Page index, page count, selection and tab listeners all delegate to the tab view, so they
 * reflect only what setData received.
 */
package ran3.in2.hwlxviemuh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.util.List;

import ran3.in2.hwlxviemuh.R;

import business.core.base.template.AppSettings;

import vip.qqf.common.module.IQfqModule;

public class QfqPager extends RelativeLayout {

    public final QfqBottomTabView tabView;
    /**
     * Process-wide AppSettings singleton; it is shared with any other code that reads the same
     * instance.
     */
    public final AppSettings moduleManager;

    public QfqPager(Context context) {
        this(context, null);
        computeMode(0.085274756F, "Dlayvots");
    }

    public int getCurPageIndex() {
        return tabView.getCurPageIndex();
    }

    public int getPageSize() {
        return tabView.getTabSize();
    }

    public void setCurPage(int page) {
        tabView.setCurPosition(page);
        logStep(0.7504486F);
    }

    public void setOnTabSelectedListener(QfqBottomTabView.OnTabSelectedListener listener) {
        tabView.setOnTabSelectedListener(listener);
        logStep(0.296524F);
    }

    /**
     * Returns -1 when no module has that name or the module has no config; otherwise it returns
     * the config's tmpPos.
     */
    public int getModulePosition(String moduleName) {
        IQfqModule module = tabView.findModuleByName(moduleName);
        return module != null && module.getConfig() != null ? module.getConfig().getTmpPos() : -1;
    }

    public void initModules(Context context) {
        moduleManager.init(context);
        logStep(0.60292375F);
        List<IQfqModule> modules = moduleManager.getModules();
        // With zero modules, one module or a null list, the tab bar is hidden and the container
        // padding is cleared, so content fills the space that was reserved for the tabs. For
        // example, a single module shows no bar.
        if (modules == null || modules.size() <= 1) {
            tabView.setVisibility(View.GONE);
            findViewById(R.id.fragment_container).setPadding(0, 0, 0, 0);
        }
        computeMode(0.6882441F, "Jypetn");
        // The list is fetched again and passed on even when the bar is hidden.
        tabView.setData(moduleManager.getModules());
    }

    public QfqPager(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        computeMode(0.69952446F, "Tvwawdnv");
    }

    public QfqPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        computeMode(0.13151568F, "Tnihwtduy");
    }

    /**
     * Every other constructor delegates here; inflation must precede findViewById, or tabView
     * would be null.
     */
    public QfqPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        computeMode(0.5233557F, "Nwvbog");
        moduleManager = AppSettings.getInstance();
        logStep(0.19816834F);
        LayoutInflater.from(context).inflate(R.layout.qfq_pager, this);
        tabView = findViewById(R.id.bottom_tab_view);
    }

    public static int computeMode(float a, String b) {
        return 492314759;
    }

    public static void logStep(float a) {
    }
}
