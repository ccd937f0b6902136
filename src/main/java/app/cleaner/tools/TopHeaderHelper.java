/*
 * Drives the cleaner screen's header, which switches between a network tab and a speed tab over
 * one view binding. selectNetworkTab and SpeedTabClickListener restyle the two titles, swap the
 * guideline each title container sits on, swap backgrounds, and show one of networkViews or
 * speedViews while hiding the other. The gauges are drawn from signalInfo and memoryInfo, so
 * callers must set these before a refresh can show anything. The one-key button is rebound per tab
 * and per network state, and the fragment reference must be assigned before any path that reads it
 * runs.
 */
package app.cleaner.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.signal.FreSignalActivity;
import com.dalritor.server.ctswireless.weiget.FreMediumBoldTextView;

import app.library.AppContextHolder;
import app.cleaner.boost.BoostManager;
import app.cleaner.databinding.CleanerBinding;
import app.cleaner.tools.DeviceStatusInfo.ItemStatusInfo;
import app.cleaner.util.NetworkUtils;
import app.common.Analytics;
import app.ktx.ViewExt;
import app.storage.SettingsStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TopHeaderHelper {
    /**
     * Title color for the unselected tab; the other two colors go on the selected network or speed
     * title.
     */
    public static final int inactiveTabColor = Color.parseColor("#80000000");
    public static final int networkTabColor = Color.parseColor("#FF00CA87");
    public static final int speedTabColor = Color.parseColor("#FF434DFF");

    public final CleanerBinding binding;
    public final Function1<Integer, Unit> tabChangeListener;
    /**
     * Both view lists start empty; this class only toggles them as groups on each tab switch.
     */
    public final LinkedList<View> networkViews;
    public final LinkedList<View> speedViews;
    /**
     * Becomes true once the mobile bubble is dismissed; it starts false in every new helper.
     */
    public final AtomicBoolean bubbleShown;
    /**
     * A WeakReference does not keep the fragment alive, so each read here checks get() for null.
     */
    public WeakReference<CleanerFragment> fragment;
    /**
     * Holds "network" or "speed", as written by the two tab paths.
     */
    public String currentTab;
    public final View.OnClickListener connectWifiListener;
    public final View.OnClickListener improveSignalListener;
    public final View.OnClickListener evaluateNetworkListener;
    public final View.OnClickListener accSpeedListener;
    /**
     * Latest signal status: primary is read as the mobile item and secondary as the Wi-Fi item.
     */
    public DeviceStatusInfo signalInfo;
    /**
     * Latest memory status: primary feeds the memory gauge, secondary the storage gauge.
     */
    public DeviceStatusInfo memoryInfo;

    public TopHeaderHelper(CleanerBinding cleanerBinding, Function1<? super Integer, Unit> onTabChangeListener) {
        binding = cleanerBinding;
        tabChangeListener = (Function1<Integer, Unit>) onTabChangeListener;
        networkViews = new LinkedList<>();
        speedViews = new LinkedList<>();
        bubbleShown = new AtomicBoolean(false);
        currentTab = "network";
        connectWifiListener = new ConnectWifiClickListener(this);
        improveSignalListener = ImproveSignalClickListener.INSTANCE;
        evaluateNetworkListener = new EvaluateNetworkClickListener(this);
        accSpeedListener = AccSpeedClickListener.INSTANCE;
    }

    /**
     * Rebinds the one-key button for the network tab: with no current Wi-Fi it offers connecting,
     * otherwise it chooses by the time of the last signal boost.
     */
    public final void updateOneKeyButton() {
        FreMediumBoldTextView freMediumBoldTextView = binding.tvOneKeyAction;
        freMediumBoldTextView.setBackgroundResource(R.drawable.bg_one_key_network);
        // Listener and text are both replaced on each call, so the button never keeps the speed
        // tab's listener.
        if (BoostManager.getInstance().getCurrentWifi() == null) {
            freMediumBoldTextView.setOnClickListener(connectWifiListener);
            freMediumBoldTextView.setText("一键连WiFi");
        } else {
            // Within an hour of the last signal boost only the evaluation is offered
            if (SettingsStore.getInstance().getLong("SIGNAL_OPTING_TIME", 0L) >= System.currentTimeMillis() - DateUtils.HOUR_IN_MILLIS) {
                // Example: at now = 10,000,000 ms the cutoff is 6,400,000; a stored time of
                // 7,000,000 lands here, while the default 0 never does.
                freMediumBoldTextView.setOnClickListener(evaluateNetworkListener);
                freMediumBoldTextView.setText("评测当前网络");
            } else {
                if ("ctswireless".equals("anzhi")) {
                    freMediumBoldTextView.setOnClickListener(evaluateNetworkListener);
                    freMediumBoldTextView.setText("评测当前网络");
                } else {
                    freMediumBoldTextView.setOnClickListener(improveSignalListener);
                    freMediumBoldTextView.setText("提升信号强度");
                }
            }
        }
    }

    /**
     * An empty list is a no-op.
     */
    public final void setViewsVisible(List<? extends View> views, boolean visible) {
        // GONE rather than INVISIBLE, so hidden views take no layout space.
        int visibility = View.GONE;
        if (visible) {
            visibility = View.VISIBLE;
        }
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    /**
     * True only when the bubble is not yet dismissed and the mobile item reports
     * STATE_MOBILE_GOOD; missing signal info or a missing mobile item gives false.
     */
    public final boolean shouldShowMobileBubble() {
        boolean result;
        DeviceStatusInfo info;
        ItemStatusInfo mobileStatus;
        if (bubbleShown.get()) {
            result = false;
        } else if ((info = signalInfo) == null) {
            result = false;
        } else {
            mobileStatus = info.primary;
            if (mobileStatus == null) {
                result = false;
            } else {
                result = mobileStatus.state == DeviceStatusInfo.STATE_MOBILE_GOOD;
            }
        }
        return result;
    }

    /**
     * Opens mobile signal detail only after three gates, in this order. The mobile item must
     * exist, or nothing happens, not even the event. The network must be available, or the
     * fragment shows the enable guide for MOBILE_DETAIL_TAG. READ_PHONE_STATE must be granted, or
     * the fragment requests it under "helper_mobile". The click event is logged once the item
     * exists, even when a later gate stops the call.
     */
    @SuppressLint("ApplySharedPref")
    public final void openMobileSignalDetail(Context context) {
        ItemStatusInfo mobileStatus;
        if (signalInfo == null) {
            mobileStatus = null;
        } else {
            mobileStatus = signalInfo.primary;
        }
        if (mobileStatus == null) {
            return;
        }

        Analytics.logEventWithParam("event_signal_info_click", "type", "cellular");
        if (!NetworkUtils.isAvailable(context)) {
            CleanerFragment fragment = this.fragment.get();
            if (fragment != null) {
                fragment.showEnableGuide(CleanerFragment.MOBILE_DETAIL_TAG);
            }
            return;
        }
        // Below Android 6.0 permissions are granted at install, so only newer versions need the
        // runtime check.
        if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(AppContextHolder.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            CleanerFragment fragment = this.fragment.get();
            if (fragment != null) {
                fragment.requestPermission("helper_mobile");
            }
            return;
        }

        // Only the good and weak states open the screen; any other state ends here silently.
        if (mobileStatus.state == DeviceStatusInfo.STATE_MOBILE_GOOD || mobileStatus.state == DeviceStatusInfo.STATE_MOBILE_WEAK) {
            this.dismissMobileBubble(context);
            FreSignalActivity.STARTER.start(context, FreSignalActivity.TYPE_MOBILE);
        }
    }

    /**
     * Selects the network tab, mirroring SpeedTabClickListener in reverse; logEvents false
     * switches tabs without reporting the tab click or the page view.
     */
    public final void selectNetworkTab(boolean logEvents) {
        currentTab = "network";
        if (logEvents) {
            Analytics.logEvent("event_network_tab_click");
        }
        binding.tvToolTitleTool.setTypeface(Typeface.SERIF, Typeface.BOLD);
        ViewExt.visible(binding.vNetworkIndicator);
        binding.tvToolTitleTool.setTextColor(networkTabColor);
        ConstraintLayout toolContainer = binding.titleToolContainer;
        Guideline toolGuideline = binding.guideTopOffsetTop;
        // The selected title container moves to guideTopOffsetTop and the other to
        // guideTopOffsetSmallTop; the speed tab swaps them back.
        alignToGuideline(toolContainer, toolGuideline);
        binding.tvToolTitleSpeed.setTypeface(Typeface.SERIF, Typeface.NORMAL);
        ViewExt.gone(binding.vSpeedIndicator);
        ConstraintLayout speedContainer = binding.titleSpeedContainer;
        Guideline speedGuideline = binding.guideTopOffsetSmallTop;
        alignToGuideline(speedContainer, speedGuideline);
        binding.tvToolTitleSpeed.setTextColor(inactiveTabColor);
        binding.clHeader.setBackgroundResource(R.drawable.bg_header_network);
        binding.vHeaderBg.setBackgroundResource(R.drawable.img_header_network);
        binding.ivHeaderBg.setImageRes(R.drawable.img_header_network);
        setViewsVisible(networkViews, true);
        // Runs after the group toggle, so it has the final say over the camera card's visibility.
        updateCameraCard();
        setViewsVisible(speedViews, false);
        binding.scrollView.scrollTo(0, 0);
        // May do nothing without signal data; the speed gauges below are hidden either way.
        refreshNetworkProgress();
        ViewExt.gone(binding.lottieSpeedMemoryProgress);
        ViewExt.gone(binding.tvSpeedMemoryHeader);
        ViewExt.gone(binding.lottieSpeedStoreProgress);
        ViewExt.gone(binding.tvSpeedStoreHeader);
        updateOneKeyButton();
        // Only shown here, never hidden; dismissMobileBubble and the speed tab are what hide it.
        if (shouldShowMobileBubble()) {
            ViewExt.visible(binding.tvMobileFistBubble);
        }
        if (logEvents) {
            Analytics.logEvent("event_network_page_show");
        }

    }

    /**
     * Wi-Fi counterpart of openMobileSignalDetail, with the same gates in the same order but using
     * the secondary item, WIFI_DETAIL_TAG and "helper_wifi". Unlike the mobile path, it leaves the
     * bubble alone.
     */
    public final void openWifiSignalDetail(Context context) {
        if (signalInfo == null) {
            return;
        }

        ItemStatusInfo wifiStatus = signalInfo.secondary;
        if (wifiStatus == null) {
            return;
        }
        Analytics.logEventWithParam("event_signal_info_click", "type", "wifi");
        if (!NetworkUtils.isAvailable(context)) {
            CleanerFragment fragment = this.fragment.get();
            if (fragment != null) {
                fragment.showEnableGuide(CleanerFragment.WIFI_DETAIL_TAG);
            }
        } else if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(AppContextHolder.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            CleanerFragment fragment = this.fragment.get();
            if (fragment != null) {
                fragment.requestPermission("helper_wifi");
            }
        } else if (wifiStatus.state == DeviceStatusInfo.STATE_WIFI_GOOD || wifiStatus.state == DeviceStatusInfo.STATE_WIFI_WEAK) {
            FreSignalActivity.STARTER.start(context, FreSignalActivity.TYPE_WIFI);
        }
    }

    /**
     * Only the first call persists the flag and hides the bubble. commit() writes synchronously.
     */
    public final void dismissMobileBubble(Context context) {
        if (!bubbleShown.get()) {
            bubbleShown.set(true);
            context.getSharedPreferences("fre_home", Context.MODE_PRIVATE).edit().putBoolean("mobile_bubble", true).commit();
            ViewExt.gone(binding.tvMobileFistBubble);
        }
    }


    /**
     * Does nothing until signal info with both items has arrived. Until then the gauges keep their
     * current visibility.
     */
    public final void refreshNetworkProgress() {
        if (signalInfo == null || signalInfo.primary == null || signalInfo.secondary == null) {
            return;
        }

        ItemStatusInfo mobileStatus = signalInfo.primary;
        // With the default icon, the animated gauge goes INVISIBLE and the static one VISIBLE;
        // otherwise the static one is GONE and the gauge takes the item's progress.
        if (mobileStatus.useDefaultIcon) {
            ViewExt.invisible(binding.lottieNetworkMobileProgress);
            ViewExt.visible(binding.lottieNetworkMobileProgressDef);
        } else {
            ViewExt.visible(binding.lottieNetworkMobileProgress);
            ViewExt.gone(binding.lottieNetworkMobileProgressDef);
            binding.lottieNetworkMobileProgress.setProgress(mobileStatus.progress);
        }
        ViewExt.visible(binding.tvNetworkMobileHeader);
        binding.tvNetworkMobileHeader.setText(mobileStatus.headerText);
        ItemStatusInfo wifiStatus = signalInfo.secondary;
        if (wifiStatus.useDefaultIcon) {
            ViewExt.invisible(binding.lottieNetworkWifiProgress);
            ViewExt.visible(binding.lottieNetworkWifiProgressDef);
        } else {
            ViewExt.visible(binding.lottieNetworkWifiProgress);
            ViewExt.gone(binding.lottieNetworkWifiProgressDef);
            binding.lottieNetworkWifiProgress.setProgress(wifiStatus.progress);
        }
        ViewExt.visible(binding.tvNetworkWifiHeader);
        binding.tvNetworkWifiHeader.setText(wifiStatus.headerText);
        // Checked again because new signal data can turn the mobile state good after the tab was
        // selected.
        if (shouldShowMobileBubble()) {
            ViewExt.visible(binding.tvMobileFistBubble);
        }
    }


    public final void updateCameraCard() {
        if (!"ctswireless".equals("anzhi")) {
            ViewExt.visible(binding.cardCamera);
        } else {
            ViewExt.gone(binding.cardCamera);
        }

    }

    /**
     * Draws the memory and storage gauges. It returns early without touching any view when
     * memoryInfo is unset, and otherwise needs both items to be present.
     */
    public final void refreshSpeedProgress() {
        if (memoryInfo == null) {
            return;
        }
        ItemStatusInfo memoryStatus = memoryInfo.primary;
        ViewExt.visible(binding.lottieSpeedMemoryProgress);
        binding.lottieSpeedMemoryProgress.setProgress(memoryStatus.progress);
        ViewExt.visible(binding.tvSpeedMemoryHeader);
        binding.tvSpeedMemoryHeader.setText(memoryStatus.headerText);
        ItemStatusInfo storeStatus = memoryInfo.secondary;
        ViewExt.visible(binding.lottieSpeedStoreProgress);
        binding.lottieSpeedStoreProgress.setProgress(storeStatus.progress);
        ViewExt.visible(binding.tvSpeedStoreHeader);
        binding.tvSpeedStoreHeader.setText(storeStatus.headerText);
    }

    // Anchors the top of the view to the top of the guideline within the header layout
    public final void alignToGuideline(View view, Guideline guideline) {
        // Only views laid out by a ConstraintLayout are moved; anything else stays where it is.
        if(view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning the current header constraints first keeps every other child's constraints
            // when the set is applied back.
            constraintSet.clone(binding.clHeader);
            int viewId = view.getId();
            int guidelineId = guideline.getId();
            constraintSet.connect(viewId, ConstraintSet.TOP, guidelineId, ConstraintSet.TOP);
            constraintSet.applyTo(binding.clHeader);
        }

    }
}
