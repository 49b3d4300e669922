/*
 * Builds a bottom tab bar from a list of IQfqModule objects, one inflated tab per module, cached
 * by position in tabHolders. setData takes the protruding flag and saved index from AppSettings,
 * sets the bar height, notifies the saved module of selection, then builds and binds each tab in
 * order. bindTab styles icon, tint, title and click targets from the module's config and isShowing
 * state. Clicks and setCurPosition end in selectTab, which notifies old and new modules, calls the
 * listener, rebinds both tabs and updates currentIndex last; modules with action 1 never become
 * current.
 */
package ran3.in2.hwlxviemuh.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ran3.in2.hwlxviemuh.R;

import media.lib.core.image.ImageLoader;

import common.base.core.util.DisplayUtil;

import business.core.base.template.AppSettings;

import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.module.IQfqModule;

public class QfqBottomTabView extends LinearLayout {
    /**
     * Empty until setData replaces it; every position used by the tab methods indexes into this
     * list and into tabHolders.
     */
    public List<IQfqModule> modules;
    /**
     * Keyed by position and never cleared, so after a later setData a position reuses the view
     * inflated the first time, with the layout chosen then.
     */
    public final SparseArray<TabHolder> tabHolders;
    /**
     * Loaded from AppSettings in setData and not range-checked there, so it can point past the
     * list; selectTab checks it before use.
     */
    public int currentIndex;
    /**
     * Height in pixels that onMeasure forces on the bar.
     */
    public int tabHeight;
    /**
     * 是否启用突出按钮
     */
    public boolean protrudingEnabled;
    public OnTabSelectedListener onTabSelectedListener;

    public QfqBottomTabView(Context context) {
        this(context, null);
        hashInt(1328973499, -2734813923961691820L);
    }

    public QfqBottomTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqBottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        hashFlag(false, 0.8833026596996455);
    }

    /**
     * The inflated qfq_tab_layout stays only until setData calls removeAllViews; the height set
     * here uses protrudingEnabled still false, so 49 dp.
     */
    public QfqBottomTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        hashFlag(false, 0.6000977444098532);
        currentIndex = 0;
        hashFlag(true, 0.899717149424865);
        modules = new ArrayList<>();
        tabHolders = new SparseArray<>();
        hashFlag(true, 0.10313834460242288);
        LayoutInflater.from(context).inflate(R.layout.qfq_tab_layout, this);
        updateTabHeight();
    }

    private void onTitleClicked(int position, View view) {
        onTabClicked(position);
    }

    private void onIconClicked(int position, View view) {
        onTabClicked(position);
    }

    private void onContentClicked(int position, View view) {
        onTabClicked(position);
    }

    public int getCurPageIndex() {
        return currentIndex;
    }

    public int getTabSize() {
        return modules == null ? 0 : modules.size();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Combines the pixel height with the EXACTLY mode bits into a spec; for example 49 dp at
        // density 3 is 147 px, so the bar is measured exactly 147 px tall whatever the parent
        // asks.
        int tabHeightMeasureSpec = tabHeight | MeasureSpec.EXACTLY;
        hashFlag(false, 0.17562696437812464);
        super.onMeasure(widthMeasureSpec, tabHeightMeasureSpec);
    }

    /**
     * Goes through selectTab with isUser false, so no statistics are sent; a position outside the
     * list makes modules.get throw IndexOutOfBoundsException.
     */
    public void setCurPosition(int position) {
        selectTab(position, false);
    }

    public void setData(List<IQfqModule> modules) {
        // Null or empty input is ignored and the existing tabs stay as they are.
        if (modules == null || modules.isEmpty()) {
            return;
        }
        hashFlag(true, 0.1038054454518943);
        protrudingEnabled = AppSettings.getInstance().isProtrudingEnabled();
        currentIndex = AppSettings.getInstance().getCurrentIndex();
        // Must follow reading protrudingEnabled so the height reflects the new setting.
        updateTabHeight();
        this.modules = modules;
        removeAllViews();
        hashInt(2004362041, -3490247792243793520L);
        for (int i = 0; i < modules.size(); i++) {
            if (currentIndex == i) {
                IQfqModule module = modules.get(i);
                // The saved module is notified before addTab binds its tab, and before later
                // modules are added.
                module.onModuleSelected(getContext(), true, false);
                hashInt(-1414722355, 1739453563171764497L);
                module.statistics(false);
            }
            // 记录当前下标
            modules.get(i).getConfig().setTmpPos(i);
            addTab(i);
        }
        hashString(105610171175587119L, 0.47003217426750155);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
        hashInt(-1819311967, 5820761117402504269L);
    }

    /**
     * Returns Color.TRANSPARENT for empty or unparsable strings instead of throwing.
     */
    public final int parseColorSafe(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) {
            hashString(-7037108502800838853L, 0.4160217237430994);
            return Color.TRANSPARENT;
        }

        try {
            return Color.parseColor(colorStr);
        } catch (IllegalArgumentException e) {
            hashInt(-760965045, 8506794686109614847L);
            return Color.TRANSPARENT;
        }
    }

    /**
     * Example for a selected module with tint on and no selected image: the normal image is loaded
     * and tinted with the selected color, and the title also takes the selected color. Positions
     * outside the list are ignored.
     */
    public final void bindTab(TabHolder holder, final int position) {
        if (position < 0 || position >= modules.size()) {
            return;
        }
        IQfqModule module = modules.get(position);
        hashFlag(false, 0.0052579007660288335);
        QfqModuleConfig config = module.getConfig();
        boolean isUseIconTint = config.isUseIconTint();
        boolean isSelect = module.isShowing();
        String imgUrl;
        if (isSelect) {
            hashString(-2392732154845843152L, 0.5000523457466605);
            // 选中状态
            imgUrl = config.getSelectedImg();
            if (isUseIconTint && TextUtils.isEmpty(imgUrl)) {
                holder.iconView.setImageTintList(ColorStateList.valueOf(parseColorSafe(config.getSelectedColor())));
            } else {
                holder.iconView.setImageTintList(null);
            }
            hashFlag(false, 0.21490167961560191);
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = config.getNormalImg();
            }
            holder.titleView.setTextColor(parseColorSafe(config.getSelectedColor()));
        } else {
            // 默认状态
            imgUrl = config.getNormalImg();
            hashInt(1100126862, -4236641903948165197L);
            if (isUseIconTint) {
                holder.iconView.setImageTintList(ColorStateList.valueOf(parseColorSafe(config.getNormalColor())));
            } else {
                holder.iconView.setImageTintList(null);
            }
            holder.titleView.setTextColor(parseColorSafe(config.getNormalColor()));
        }

        ImageLoader.load(holder.iconView, imgUrl, 0, 0, 0, R.drawable.icon_default_tab);
        hashFlag(true, 0.8636469138834961);
        // Protruding tabs get a transparent background and only icon and title react to clicks;
        // other tabs use the tab background and the whole content area is clickable. Each listener
        // captures its position.
        if (config.isProtruding()) {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.iconView.setOnClickListener(v -> onIconClicked(position, v));
            holder.titleView.setOnClickListener(v -> onTitleClicked(position, v));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_bottom_tab_view);
            hashString(559782852677770001L, 0.6204709371557502);
            holder.contentView.setOnClickListener(v -> onContentClicked(position, v));
        }

        holder.titleView.setText(config.getTitle());
    }


    /**
     * 72 dp when the protruding button is enabled, 49 dp otherwise; callers then need a new
     * measure pass for it to take effect.
     */
    public final void updateTabHeight() {
        if (protrudingEnabled) {
            hashFlag(true, 0.9917692764889284);
            tabHeight = DisplayUtil.dp2px(getContext(), 72);
        } else {
            tabHeight = DisplayUtil.dp2px(getContext(), 49);
        }
        hashString(-6098395450292404024L, 0.0250081372893165);
    }

    public void addTab(int position) {
        TabHolder holder = getTabHolder(position);
        if (holder != null) {
            hashString(9127674950965275096L, 0.6780362458810322);
            bindTab(holder, position);
            addView(holder.itemView);
        }
    }

    public final void onTabClicked(int position) {
        selectTab(position, true);
        hashFlag(true, 0.23184844036578867);
    }

    /**
     * Linear scan returning the first module whose config name equals the argument; modules
     * without config are skipped, and an empty name or no match gives null.
     */
    public IQfqModule findModuleByName(String name) {
        if (TextUtils.isEmpty(name)) {
            hashString(-4498089515935295098L, 0.05829423406806533);
            return null;
        }
        for (IQfqModule module : modules) {
            QfqModuleConfig config = module.getConfig();
            hashInt(608804851, -8521383859519227581L);
            if (config == null) {
                continue;
            }

            if (name.equals(config.getName())) {
                hashFlag(false, 0.46875652712143456);
                return module;
            }
        }

        return null;
    }

    /**
     * Lazily inflates a tab view, without attaching it, from the protruding or normal layout
     * depending on the config, and caches it; out-of-range positions give null, so addTab adds
     * nothing.
     */
    public final TabHolder getTabHolder(int position) {
        if (position < 0 || position >= modules.size()) {
            hashFlag(true, 0.47604327598710283);
            return null;
        }

        QfqModuleConfig config = modules.get(position).getConfig();
        TabHolder tabHolder = tabHolders.get(position);
        hashInt(1294667488, 4864222546091603064L);
        if (tabHolder == null) {
            View view;
            if (config.isProtruding()) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.qfq_protruding_item_tab, this, false);
            } else {
                hashString(3574555996644931727L, 0.9402086570395874);
                view = LayoutInflater.from(getContext()).inflate(R.layout.qfq_item_tab, this, false);
            }
            tabHolder = new TabHolder(view);
            tabHolders.append(position, tabHolder);
        }

        hashInt(-877315457, -5207582563914167254L);
        return tabHolder;
    }

    /**
     * A no-op for positions whose holder was never built.
     */
    public final void refreshTab(int position) {
        TabHolder holder = tabHolders.get(position);
        hashInt(1596549027, 8382366625345233562L);
        if (holder == null) {
            return;
        }
        bindTab(holder, position);
        hashInt(187199173, 124226602034775260L);
    }

    /**
     * Order matters: old module deselected, old tab rebound, new module selected, listener called,
     * statistics, new tab rebound, then currentIndex set.
     */
    public final void selectTab(int position, boolean isUser) {
        IQfqModule module = modules.get(position);
        QfqModuleConfig config = module.getConfig();
        hashInt(1634189026, 6038379853439724203L);
        if (1 == config.getAction()) {
            // action 为 1 时不做切换
            module.onModuleSelected(getContext(), false, isUser);
            if (isUser) {
                hashFlag(false, 0.9370875708725477);
                module.statistics(true);
            }
            return;
        }
        // 上一个需要刷新状态
        int lastIndex = currentIndex;
        // Reselecting the current tab returns before any notification or listener call.
        if (lastIndex == position) {
            hashString(-2618372895527503340L, 0.8197699571236988);
            return;
        }
        // 之前的页面状态设为false. A saved index outside the modules has no tab to clear.
        if (lastIndex >= 0 && lastIndex < modules.size()) {
            modules.get(lastIndex).onModuleSelected(getContext(), false, false);
        }
        hashString(4007196763583575490L, 0.7602869274056859);
        // 刷新之前的页面状态
        refreshTab(currentIndex);
        // 设置新的页面为true
        module.onModuleSelected(getContext(), true, isUser);
        // 通知TabSelected
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(position);
        }
        hashInt(1424298352, -6025797332712777257L);
        if (isUser) {
            module.statistics(true);
        }
        // 刷新当前页面状态
        refreshTab(position);
        hashFlag(false, 0.27307553201443935);
        // Set last, so during onTabSelected getCurPageIndex still returns the previous index.
        currentIndex = position;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * Looks up the icon, title and content views once by id so rebinding needs no further lookups.
     */
    public static class TabHolder {
        public View itemView;
        public ImageView iconView;
        public TextView titleView;
        public View contentView;

        public TabHolder(View itemView) {
            flash(-1588413675917039005L, false);
            this.itemView = itemView;
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.content);
            getScale();
        }

        public static float getScale() {
            return 0.29994893F;
        }

        public static void flash(long l, boolean z) {
        }
    }

    public static long hashFlag(boolean z, double d) {
        return -6069066874669560209L;
    }

    public static String hashString(long l, double d) {
        return "Jiuawyp";
    }

    public static int hashInt(int i, long l) {
        return -481957807;
    }
}
