package app.cleaner.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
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

/**
 * Drives the cleaner header's two tabs, "network" and "speed": title styling, which view group is
 * visible, the progress gauges, the mobile bubble and the shared one-key button.
 */
public final class TopHeaderHelper {
    /**
     * ARGB hex colour. Alpha 0x80 makes inactive titles half-transparent black.
     */
    public static final int inactiveTabColor = Color.parseColor("#80000000");
    public static final int networkTabColor = Color.parseColor("#FF00CA87");
    public static final int speedTabColor = Color.parseColor("#FF434DFF");

    public final CleanerBinding binding;
    public final Function1<Integer, Unit> tabChangeListener;
    public final LinkedList<View> networkViews;
    public final LinkedList<View> speedViews;
    public final AtomicBoolean bubbleShown;
    /**
     * Held weakly. Every use goes through get() and skips the action when the fragment is gone.
     */
    public WeakReference<CleanerFragment> fragment;
    /**
     * Starts as "network" and is written by both tab switches.
     */
    public String currentTab;
    public final View.OnClickListener connectWifiListener;
    public final View.OnClickListener improveSignalListener;
    public final View.OnClickListener evaluateNetworkListener;
    public final View.OnClickListener accSpeedListener;
    public DeviceStatusInfo signalInfo;
    public DeviceStatusInfo memoryInfo;

    /**
     * The listeners are created once here and reattached to the shared button on each tab switch,
     * rather than allocated per click.
     */
    public TopHeaderHelper(CleanerBinding cleanerbinding, Function1<? super Integer, Unit> onTabChangeListener) {
        binding = cleanerbinding;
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
     * Picks the network tab's button action. It offers WiFi connect when BoostManager reports no
     * current WiFi; otherwise it offers evaluation or signal improvement.
     */
    public final void updateOneKeyButton() {
        FreMediumBoldTextView freMediumBoldTextView = binding.tvOneKeyAction;
        freMediumBoldTextView.setBackgroundResource(2131230883);
        BoostManager companion = BoostManager.COMPANION;
        if (BoostManager.getInstance().getCurrentWifi() == null) {
            freMediumBoldTextView.setOnClickListener(connectWifiListener);
            freMediumBoldTextView.setText("一键连WiFi");
        } else {
            // Within an hour of the last signal boost only the evaluation is offered
            if (SettingsStore.getInstance().getLong("SIGNAL_OPTING_TIME", 0L) >= System.currentTimeMillis() - 0x36ee80L) {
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
     * 8 is View.GONE and 0 is View.VISIBLE. An empty list is a no-op.
     */
    public final void setViewsVisible(List<? extends View> views, boolean flag) {
        int i = 8;
        if (flag) {
            i = 0;
        }
        for (View view : views) {
            view.setVisibility(i);
        }
    }

    /**
     * True only when the bubble hasn't been dismissed yet, signal info exists and its primary item
     * has state 3.
     */
    public final boolean shouldShowMobileBubble() {
        boolean result;
        DeviceStatusInfo signalInfoSo;
        ItemStatusInfo mobileStatus;
        if (bubbleShown.get()) {
            result = false;
        } else if ((signalInfoSo = signalInfo) == null) {
            result = false;
        } else {
            mobileStatus = signalInfoSo.primary;
            if (mobileStatus == null) {
                result = false;
            } else {
                result = mobileStatus.state == 3;
            }
        }
        return result;
    }

    /**
     * The suppression covers the synchronous commit() reached through dismissMobileBubble.
     */
    @SuppressLint("ApplySharedPref")
    public final void openMobileSignalDetail(Context context) {
        DeviceStatusInfo signalInfo = this.signalInfo;
        ItemStatusInfo itemStatusInfo;
        // Checks run in order. Missing data returns silently, no network shows the enable guide,
        // and a missing phone-state permission requests it. Only after all three may the detail
        // screen open.
        if(signalInfo == null) {
            itemStatusInfo = null;
        } else {
            itemStatusInfo = signalInfo.primary;
        }
        if(itemStatusInfo == null) {
            return;
        }

        // Logged before the network and permission checks, so clicks that end at the guide or at
        // the permission request are counted too.
        Analytics.logEventWithParam("event_signal_info_click", "type", "cellular");
        if (!NetworkUtils.isAvailable(context)) {
            CleanerFragment fragment = this.fragment.get();
            if (fragment != null) {
                fragment.showEnableGuide("helper_click_mobile_to_detail");
            }
            return;
        }
        // Runtime permissions exist from API 23. Below that the permission counts as granted.
        if (!(Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(AppContextHolder.getContext(), "android.permission.READ_PHONE_STATE") == 0)) {
            CleanerFragment fragment = this.fragment.get();
            if (fragment != null) {
                fragment.requestPermission("helper_mobile");
            }
            return;
        }

        // Only states 3 and 6 open the detail screen. Any other state ends here with nothing
        // shown.
        if (itemStatusInfo.state == 3 || itemStatusInfo.state == 6) {
            // Dismissed before the screen starts, so the bubble is gone when the user returns.
            this.dismissMobileBubble(context);
            FreSignalActivity.STARTER.start(context, 1);
        }
    }

    /**
     * The flag only gates the analytics events. The view updates run either way.
     */
    public final void selectNetworkTab(boolean flag) {
        currentTab = "network";
        if (flag) {
            Analytics.logEvent("event_network_tab_click");
        }
        TextView textView = binding.tvToolTitleTool;
        textView.setTypeface(Typeface.SERIF, 1);
        View view = binding.vNetworkIndicator;
        ViewExt.visible(view);
        binding.tvToolTitleTool.setTextColor(networkTabColor);
        ConstraintLayout constraintLayout = binding.titleToolContainer;
        Guideline guideline = binding.guideTopOffsetTop;
        alignToGuideline(constraintLayout, guideline);
        TextView textView2 = binding.tvToolTitleSpeed;
        textView2.setTypeface(Typeface.SERIF, 0);
        View view2 = binding.vSpeedIndicator;
        ViewExt.gone(view2);
        ConstraintLayout constraintLayout2 = binding.titleSpeedContainer;
        Guideline guideline2 = binding.guideTopOffsetSmallTop;
        alignToGuideline(constraintLayout2, guideline2);
        binding.tvToolTitleSpeed.setTextColor(inactiveTabColor);
        binding.clHeader.setBackgroundResource(2131230865);
        binding.vHeaderBg.setBackgroundResource(2131230868);
        binding.ivHeaderBg.setImageRes(2131230868);
        setViewsVisible(networkViews, true);
        // Runs after the network views are shown, so its choice for the camera card stands if the
        // card is in that list.
        updateCameraCard();
        setViewsVisible(speedViews, false);
        binding.scrollView.scrollTo(0, 0);
        refreshNetworkProgress();
        // Hides the speed gauges and headers on this tab. refreshSpeedProgress shows them again.
        LottieAnimationView lottieAnimationView = binding.lottieSpeedMemoryProgress;
        ViewExt.gone(lottieAnimationView);
        TextView textView3 = binding.tvSpeedMemoryHeader;
        ViewExt.gone(textView3);
        LottieAnimationView lottieAnimationView2 = binding.lottieSpeedStoreProgress;
        ViewExt.gone(lottieAnimationView2);
        TextView textView4 = binding.tvSpeedStoreHeader;
        ViewExt.gone(textView4);
        // The button may still point at the speed action, so this restores a network action.
        updateOneKeyButton();
        // The bubble is only shown on this tab; the speed tab hides it.
        if (shouldShowMobileBubble()) {
            TextView textView5 = binding.tvMobileFistBubble;
            ViewExt.visible(textView5);
        }
        if (flag) {
            Analytics.logEvent("event_network_page_show");
        }

    }

    /**
     * Uses the same check order as openMobileSignalDetail, but for the secondary item. States 2
     * and 7 open the detail screen with type 2, and the bubble is not touched.
     */
    public final void openWifiSignalDetail(Context context) {
        DeviceStatusInfo signalInfo = this.signalInfo;
        if(signalInfo == null) {
            return;
        }

        ItemStatusInfo wififstatusitem = signalInfo.secondary;
        if(wififstatusitem == null) {
            return;
        }
        Analytics.logEventWithParam("event_signal_info_click", "type", "wifi");
        if (!NetworkUtils.isAvailable(context)) {
            CleanerFragment fragment = this.fragment.get();
            if (fragment != null) {
                fragment.showEnableGuide("helper_click_wifi_to_detail");
            }
        } else if (!(Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(AppContextHolder.getContext(), "android.permission.READ_PHONE_STATE") == 0)) {
            CleanerFragment fragment1 = this.fragment.get();
            if (fragment1 != null) {
                fragment1.requestPermission("helper_wifi");
            }
        } else if (wififstatusitem.state == 2 || wififstatusitem.state == 7) {
            FreSignalActivity.STARTER.start(context, 2);
        }
    }

    /**
     * Only the first call persists the flag and hides the bubble. Mode 0 is Context.MODE_PRIVATE,
     * and commit() writes synchronously.
     */
    public final void dismissMobileBubble(Context context) {
        if (!bubbleShown.get()) {
            bubbleShown.set(true);
            context.getSharedPreferences("fre_home", 0).edit().putBoolean("mobile_bubble", true).commit();
            TextView textView = binding.tvMobileFistBubble;
            ViewExt.gone(textView);
        }
    }


    /**
     * Does nothing until signal info with both items has arrived. Until then the gauges keep their
     * current visibility.
     */
    public final void refreshNetworkProgress() {
        DeviceStatusInfo signalInfoSo = this.signalInfo;
        if(signalInfoSo == null || signalInfoSo.primary == null || signalInfoSo.secondary == null) {
            return;
        }

        ItemStatusInfo mobileStatus = signalInfoSo.primary;
        // A default icon replaces the animation. The animation is made INVISIBLE rather than GONE,
        // so it keeps its layout space.
        if (mobileStatus.useDefaultIcon) {
            LottieAnimationView lottieAnimationView = binding.lottieNetworkMobileProgress;
            ViewExt.invisible(lottieAnimationView);
            ImageView imageView = binding.lottieNetworkMobileProgressDef;
            ViewExt.visible(imageView);
        } else {
            LottieAnimationView lottieAnimationView2 = binding.lottieNetworkMobileProgress;
            ViewExt.visible(lottieAnimationView2);
            ImageView imageView2 = binding.lottieNetworkMobileProgressDef;
            ViewExt.gone(imageView2);
            binding.lottieNetworkMobileProgress.setProgress(mobileStatus.progress);
        }
        TextView textView = binding.tvNetworkMobileHeader;
        ViewExt.visible(textView);
        binding.tvNetworkMobileHeader.setText(mobileStatus.headerText);
        ItemStatusInfo wififstatusitem = signalInfoSo.secondary;
        if (wififstatusitem.useDefaultIcon) {
            LottieAnimationView lottieAnimationView3 = binding.lottieNetworkWifiProgress;
            ViewExt.invisible(lottieAnimationView3);
            ImageView imageView3 = binding.lottieNetworkWifiProgressDef;
            ViewExt.visible(imageView3);
        } else {
            LottieAnimationView lottieAnimationView4 = binding.lottieNetworkWifiProgress;
            ViewExt.visible(lottieAnimationView4);
            ImageView imageView4 = binding.lottieNetworkWifiProgressDef;
            ViewExt.gone(imageView4);
            binding.lottieNetworkWifiProgress.setProgress(wififstatusitem.progress);
        }
        TextView textView2 = binding.tvNetworkWifiHeader;
        ViewExt.visible(textView2);
        binding.tvNetworkWifiHeader.setText(wififstatusitem.headerText);
        if (shouldShowMobileBubble()) {
            TextView textView3 = binding.tvMobileFistBubble;
            ViewExt.visible(textView3);
        }
    }


    public final void updateCameraCard() {
        if (!"ctswireless".equals("anzhi")) {
            ConstraintLayout constraintLayout = binding.cardCamera;
            ViewExt.visible(constraintLayout);
        } else {
            ConstraintLayout constraintLayout2 = binding.cardCamera;
            ViewExt.gone(constraintLayout2);
        }

    }

    /**
     * Without memory info the gauges stay as they are, which after a switch from the network tab
     * means hidden.
     */
    public final void refreshSpeedProgress() {
        DeviceStatusInfo deviceStatusInfo = memoryInfo;
        if (deviceStatusInfo == null) {
            return;
        }
        ItemStatusInfo memoryStatus = deviceStatusInfo.primary;
        LottieAnimationView lottieAnimationView = binding.lottieSpeedMemoryProgress;
        ViewExt.visible(lottieAnimationView);
        binding.lottieSpeedMemoryProgress.setProgress(memoryStatus.progress);
        TextView textView = binding.tvSpeedMemoryHeader;
        ViewExt.visible(textView);
        binding.tvSpeedMemoryHeader.setText(memoryStatus.headerText);
        ItemStatusInfo storeStatus = deviceStatusInfo.secondary;
        LottieAnimationView lottieAnimationView2 = binding.lottieSpeedStoreProgress;
        ViewExt.visible(lottieAnimationView2);
        binding.lottieSpeedStoreProgress.setProgress(storeStatus.progress);
        TextView textView2 = binding.tvSpeedStoreHeader;
        ViewExt.visible(textView2);
        binding.tvSpeedStoreHeader.setText(storeStatus.headerText);
    }

    // Anchors the top of the view to the top of the guideline within the header layout
    public final void alignToGuideline(View view, Guideline guideline) {
        // Only views with ConstraintLayout params are changed. An entry for the view's id is
        // created when absent, and the result is applied back to clHeader.
        if(view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.clHeader);
            int i = view.getId();
            int j = guideline.getId();
            constraintSet.connect(i, ConstraintSet.TOP, j, ConstraintSet.TOP);
            constraintSet.applyTo(binding.clHeader);
        }

    }
}
