/*
 * Extends AdController with the result page's rows. A static block builds every possible row once,
 * in a fixed order, together with a table of checks that decide when a row is hidden.
 * loadResultItems passes this view model and the provider to loadData, and the rows picked arrive
 * through liveResultItems, which getResultItems exposes as plain LiveData.
 */
package app.result.viewmodel;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.result.FreResultProvider;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ads.dialog.AdController;
import app.cleaner.boost.BoostManager;
import app.library.AppContextHolder;
import ext.ktx.NetworkKtxKt;
import kotlin.jvm.functions.Function0;

/**
 * The result page's view model: the follow-up rows under the header (picked by loadData) and the
 * page's interstitials (AdController.showAdIfNeeded).
 */
public class FreResultViewModel extends AdController {
    /**
     * One row per feature the result page can open.
     */
    public static final Map<ResultCategory, ResultItem> mTotalInfoItem;

    /**
     * A follow-up that makes no sense now is left out: the Wi-Fi features without Wi-Fi, the phone
     * number without a SIM, the traffic page before Android 6.
     */
    public static final Map<ResultCategory, Function0<Boolean>> mSkipConditions;

    static {
        // LinkedHashMap keeps the order of the puts below, so iterating mTotalInfoItem yields
        // WIFI_OPT first and TRAFFIC last.
        Map<ResultCategory, ResultItem> items = new LinkedHashMap<>();
        put(items, ResultCategory.WIFI_OPT, R.drawable.ic_result_wifi_opt, "网络安全检测", R.string.result_desc_wifi_opt);
        put(items, ResultCategory.WIFI_SCAN, R.drawable.ic_result_wifi_scan, "附近WiFi", R.string.result_desc_wifi_scan);
        put(items, ResultCategory.SIGNAL, R.drawable.ic_result_signal, "信号增强", R.string.result_desc_signal);
        put(items, ResultCategory.SPEED_TEST, R.drawable.ic_result_speed_test, "网络评估", R.string.result_desc_speed_test);
        put(items, ResultCategory.BATTERY, R.drawable.ic_result_battery, "电池优化", R.string.result_desc_battery);
        put(items, ResultCategory.PHONE_BOOST, R.drawable.ic_result_phone_boost, "手机加速", R.string.result_desc_phone_boost);
        put(items, ResultCategory.CLEAR_JUNK, R.drawable.ic_result_clear_junk, "清理灰尘", R.string.result_desc_clear_junk);
        put(items, ResultCategory.DEEP_BOOST, R.drawable.ic_result_deep_boost, "深度加速", R.string.result_desc_deep_boost);
        put(items, ResultCategory.PHONE_NUMBER, R.drawable.ic_result_phone_number, "本机号码", R.string.result_desc_phone_number);
        put(items, ResultCategory.TRAFFIC, R.drawable.ic_result_traffic, "流量监控", R.string.result_desc_traffic);
        // Wrapped unmodifiable, so no caller can change the shared rows.
        mTotalInfoItem = Collections.unmodifiableMap(items);

        // EnumMap iterates in the enum's declaration order, not in the order of these puts.
        Map<ResultCategory, Function0<Boolean>> skip = new EnumMap<>(ResultCategory.class);
        // Each check is a lambda, so it reads the current state when called, not when the class
        // loads; AppContextHolder.context must be set by then.
        skip.put(ResultCategory.WIFI_OPT, () -> !NetworkKtxKt.isWifiConnected(AppContextHolder.getContext()));
        skip.put(ResultCategory.SPEED_TEST, () -> !NetworkKtxKt.isWifiConnected(AppContextHolder.getContext()));
        skip.put(ResultCategory.WIFI_SCAN, () -> !BoostManager.getWifiState().isWifiOn());
        // A missing telephony service counts the same as an absent SIM, so the phone-number row is
        // skipped unless the SIM state is READY.
        skip.put(ResultCategory.PHONE_NUMBER, () -> {
            TelephonyManager telephony = (TelephonyManager) AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            return telephony == null || telephony.getSimState() != TelephonyManager.SIM_STATE_READY;
        });
        // The traffic row needs API 23 (M) or later.
        skip.put(ResultCategory.TRAFFIC, () -> Build.VERSION.SDK_INT < Build.VERSION_CODES.M);
        mSkipConditions = Collections.unmodifiableMap(skip);
    }

    /**
     * The category is stored both as the key and inside the row itself.
     */
    private static void put(Map<ResultCategory, ResultItem> items, ResultCategory category, int iconRes, String title, int defaultTextRes) {
        items.put(category, new ResultItem(category, iconRes, title, null, defaultTextRes));
    }

    /**
     * loadData posts into it, while observers read it through getResultItems.
     */
    public final MutableLiveData<List<ResultItem>> liveResultItems = new MutableLiveData<>();

    public final LiveData<List<ResultItem>> getResultItems() {
        return liveResultItems;
    }

    /**
     * Picks the follow-ups for the page of this provider; they arrive through resultItems.
     */
    public final void loadResultItems(FreResultProvider provider) {
        // Nothing is returned here; the rows come through liveResultItems.
        LoadDataCoroutineKt.loadData(this, provider);
    }
}
