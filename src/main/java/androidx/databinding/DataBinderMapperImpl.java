/*
 * Builds the binding object for an inflated layout. DataBindingUtil passes the layout id and the
 * inflated root to getDataBinder, and the switch creates the matching binding class over that
 * root. Bindings from several packages are all keyed by the one R class. The other lookups answer
 * narrowly: the multi-root form returns null, the tag lookup knows one layout, and no BR id has a
 * name.
 */
package androidx.databinding;

import android.view.View;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.databinding.DialogConfirmBinding;
import com.dalritor.server.ctswireless.databinding.DialogLoadingBinding;
import com.dalritor.server.ctswireless.databinding.FeatureTaskBinding;
import com.dalritor.server.ctswireless.databinding.NewsWebBinding;
import com.dalritor.server.ctswireless.databinding.SuggestBinding;

import app.common.core.ui.databinding.AdConfigBinding;
import app.common.core.ui.databinding.LogoutBinding;
import app.common.core.ui.databinding.SettingBinding;
import app.common.core.ui.databinding.SignalOptBinding;

import app.keeper.core.main.databinding.ActivityDuplicateFileBinding;
import app.keeper.core.main.databinding.ActivityDuplicatePreBinding;
import app.keeper.core.main.databinding.ItemFilePageBinding;
import com.dalritor.server.ctswireless.databinding.TrafficBinding;
import com.dalritor.server.ctswireless.databinding.TrafficSettingsBinding;
import com.dalritor.server.ctswireless.databinding.WifiDetailBinding;
import com.dalritor.server.ctswireless.databinding.WifiPwdInputBinding;

import app.databinding.WifiListBinding;
import app.keeper.core.main.databinding.ActivityAppExitBinding;
import com.dalritor.server.ctswireless.databinding.FragmentToolsBinding;
import com.dalritor.server.ctswireless.databinding.ItemToolBottomFunBinding;
import com.dalritor.server.ctswireless.databinding.LayoutFileCleanOutsideItemBinding;
import common.wireless.app.core.databinding.ActivityMainBinding;

import app.cleaner.databinding.CleanerBinding;
import com.dalritor.server.ctswireless.databinding.ChannelBinding;
import com.dalritor.server.ctswireless.databinding.ScanCameraBinding;
import com.dalritor.server.ctswireless.databinding.SignalBinding;

import lib.keeper.app.core.databinding.FreResultBinding;

/**
 * Maps each data-bound layout to its binding class, the part data binding would generate for the
 * app.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Case labels must be constant expressions, so this switch compiles only where the
        // R.layout fields are final constants.
        switch (layoutId) {
            // Each case builds its binding over the root it was given. Any child lookups happen in
            // that binding's constructor, as CleanerBinding shows.
            case R.layout.dialog_confirm:
                return new DialogConfirmBinding(component, view);
            case R.layout.dialog_loading:
                return new DialogLoadingBinding(component, view);
            case R.layout.setting:
                return new SettingBinding(component, view);
            case R.layout.logout:
                return new LogoutBinding(component, view);
            case R.layout.ad_config:
                return new AdConfigBinding(component, view);
            case R.layout.suggest:
                return new SuggestBinding(component, view);
            case R.layout.news_web:
                return new NewsWebBinding(component, view);
            case R.layout.activity_duplicate_file:
                return new ActivityDuplicateFileBinding(component, view);
            case R.layout.activity_duplicate_pre:
                return new ActivityDuplicatePreBinding(component, view);
            case R.layout.item_file_page:
                return new ItemFilePageBinding(component, view);
            case R.layout.wifi_list:
                return new WifiListBinding(component, view);
            case R.layout.wifi_detail:
                return new WifiDetailBinding(component, view);
            case R.layout.wifi_pwd_input:
                return new WifiPwdInputBinding(component, view);
            case R.layout.traffic_settings:
                return new TrafficSettingsBinding(component, view);
            case R.layout.traffic:
                return new TrafficBinding(component, view);
            case R.layout.activity_main:
                return new ActivityMainBinding(component, view);
            case R.layout.activity_app_exit:
                return new ActivityAppExitBinding(component, view);
            case R.layout.fragment_tools:
                return new FragmentToolsBinding(component, view);
            case R.layout.item_tool_bottom_fun:
                return new ItemToolBottomFunBinding(component, view);
            case R.layout.layout_file_clean_outside_item:
                return new LayoutFileCleanOutsideItemBinding(component, view);
            // CleanerFragment inflates R.layout.cleaner through DataBindingUtil, and that call
            // arrives here and gets a CleanerBinding.
            case R.layout.cleaner:
                return new CleanerBinding(component, view);
            case R.layout.signal:
                return new SignalBinding(component, view);
            case R.layout.channel:
                return new ChannelBinding(component, view);
            case R.layout.scan_camera:
                return new ScanCameraBinding(component, view);
            case R.layout.fre_result:
                return new FreResultBinding(component, view);
            case R.layout.signal_opt:
                return new SignalOptBinding(component, view);
            case R.layout.feature_task:
                return new FeatureTaskBinding(component, view);
            // Any layout id not listed gets null from this mapper, so no binding is made for it
            // here.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for every layout id, so no layout is bound through the multi-root form.
        return null;
    }

    /**
     * The layout of a root view tagged "layout/NAME_0", for binding an already inflated view.
     */
    @Override
    public int getLayoutId(String tag) {
        // Only one tag maps to a layout. For example, "layout/item_tool_bottom_fun_0" gives
        // R.layout.item_tool_bottom_fun, while "layout/cleaner_0" or a null tag gives 0.
        return "layout/item_tool_bottom_fun_0".equals(tag) ? R.layout.item_tool_bottom_fun : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns null for every id, so no BR id is turned into a name.
        return null;
    }
}
