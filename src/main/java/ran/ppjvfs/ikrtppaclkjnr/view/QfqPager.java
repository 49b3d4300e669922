/*
 * Pager shell that inflates qfq_pager and forwards page queries, selection and the tab listener to
 * its QfqBottomTabView. Tab data comes from initTabs, which initialises the shared ModuleManager
 * with a context and passes its module list to the tab view. When there is at most one module, the
 * tab bar is hidden.
 */
package ran.ppjvfs.ikrtppaclkjnr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.util.List;

import lib.base.base.module.ModuleManager;
import ran.app.core.R;

import vip.qqf.common.module.IQfqModule;

public class QfqPager extends RelativeLayout {

    public final QfqBottomTabView bottomTabView;

    /**
     * Shared instance from getInstance, whose init is called only in initTabs.
     */
    public final ModuleManager moduleManager = ModuleManager.getInstance();

    public QfqPager(Context context) {
        this(context, null);
    }

    public QfqPager(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        LayoutInflater.from(context).inflate(R.layout.qfq_pager, this);

        bottomTabView = findViewById(R.id.bottom_tab_view);
    }

    public int getPageSize() {
        return bottomTabView.getTabSize();
    }

    public void initTabs(Context context) {
        moduleManager.init(context);

        List<IQfqModule> modules = moduleManager.getModules();

        // 不超过一个 tab 时隐藏
        if (modules == null || modules.size() <= 1) {
            // With a null list, zero modules or one module, the bar is GONE and the fragment
            // container's padding is set to 0 on every side.
            bottomTabView.setVisibility(GONE);
            findViewById(R.id.fragment_container).setPadding(0, 0, 0, 0);
        }

        // The tab view gets the module list even when the bar is hidden.
        bottomTabView.setData(moduleManager.getModules());
    }

    public int getCurPageIndex() {
        return bottomTabView.getCurPageIndex();
    }

    public void setCurPage(int position) {
        bottomTabView.setCurPosition(position);
    }

    public void setOnTabSelectedListener(QfqBottomTabView.TabSelectedListener listener) {
        bottomTabView.setOnTabSelectedListener(listener);
    }

    /**
     * 获取对应项位置
     */
    public int getTabPosition(String moduleId) {
        // Returns -1 when no module matches the id or the module has no config; otherwise it
        // returns the config's getTmpPos value.
        IQfqModule module = bottomTabView.findModule(moduleId);
        if (module == null || module.getConfig() == null) {
            return -1;
        }
        return module.getConfig().getTmpPos();
    }
}
