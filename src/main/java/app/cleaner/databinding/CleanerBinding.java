/*
 * Holds typed references to the views of the cleaner layout. Each is looked up by id once, in the
 * constructor, so callers read fields instead of searching the tree again. Every field is final,
 * and it is null when the inflated layout has no view with that id, because findViewById returns
 * null then. The component and the root are passed on to LayoutBinding unchanged.
 */
package app.cleaner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.databinding.LayoutBinding;
import com.dalritor.server.ctswireless.function.main.FreCutOffImageView;
import com.dalritor.server.ctswireless.weiget.FreMediumBoldTextView;

/**
 * Binding of layout cleaner (the home tab).
 */
public class CleanerBinding extends LayoutBinding {
    public final ScrollView scrollView;
    public final ConstraintLayout clHeader;
    public final View vHeaderBg;
    public final FreCutOffImageView ivHeaderBg;
    public final Guideline guideTopOffsetTop;
    public final Guideline guideTopOffsetSmallTop;
    /**
     * Each header tab is a container, a title and an indicator view. CleanerFragment puts the
     * tab's click listener on the container.
     */
    public final ConstraintLayout titleToolContainer;
    public final TextView tvToolTitleTool;
    public final View vNetworkIndicator;
    public final ConstraintLayout titleSpeedContainer;
    public final TextView tvToolTitleSpeed;
    public final View vSpeedIndicator;
    /**
     * The network gauges come in pairs: a Lottie animation and an ImageView with the Def suffix.
     * CleanerFragment gives both views of a pair the same click listener.
     */
    public final LottieAnimationView lottieNetworkMobileProgress;
    public final ImageView lottieNetworkMobileProgressDef;
    public final TextView tvNetworkMobileHeader;
    public final LottieAnimationView lottieNetworkWifiProgress;
    public final ImageView lottieNetworkWifiProgressDef;
    public final TextView tvNetworkWifiHeader;
    /**
     * The speed gauges have no Def image, just the animation and a header text.
     */
    public final LottieAnimationView lottieSpeedMemoryProgress;
    public final TextView tvSpeedMemoryHeader;
    public final LottieAnimationView lottieSpeedStoreProgress;
    public final TextView tvSpeedStoreHeader;
    public final TextView tvMobileFistBubble;
    public final FreMediumBoldTextView tvOneKeyAction;
    /**
     * CleanerFragment adds this view to the TopHeaderHelper's networkViews.
     */
    public final LinearLayout llNetworkCards;
    /**
     * Card views whose tags are read as Strings by CleanerFragment.onCardClick; the camera card is
     * typed as a ConstraintLayout, the rest as plain views.
     */
    public final ConstraintLayout cardCamera;
    public final View cardChannel;
    public final View cardWifiList;
    public final View cardEvaluation;
    public final View cardSignalInfo;

    /**
     * component is typed Object here, while DataBinderMapperImpl passes a DataBindingComponent.
     */
    public CleanerBinding(Object component, View root) {
        super(component, root);
        // findViewById's generic result is cast to the field's type, so a view of another class
        // under one of these ids throws ClassCastException when the binding is built.
        scrollView = root.findViewById(R.id.scroll_view);
        clHeader = root.findViewById(R.id.cl_header);
        vHeaderBg = root.findViewById(R.id.v_header_bg);
        ivHeaderBg = root.findViewById(R.id.iv_header_bg);
        guideTopOffsetTop = root.findViewById(R.id.guide_top_offset_top);
        guideTopOffsetSmallTop = root.findViewById(R.id.guide_top_offset_small_top);
        titleToolContainer = root.findViewById(R.id.title_tool_container);
        tvToolTitleTool = root.findViewById(R.id.tv_tool_title_tool);
        vNetworkIndicator = root.findViewById(R.id.v_network_indicator);
        titleSpeedContainer = root.findViewById(R.id.title_speed_container);
        tvToolTitleSpeed = root.findViewById(R.id.tv_tool_title_speed);
        vSpeedIndicator = root.findViewById(R.id.v_speed_indicator);
        lottieNetworkMobileProgress = root.findViewById(R.id.lottie_network_mobile_progress);
        lottieNetworkMobileProgressDef = root.findViewById(R.id.lottie_network_mobile_progress_def);
        tvNetworkMobileHeader = root.findViewById(R.id.tv_network_mobile_header);
        lottieNetworkWifiProgress = root.findViewById(R.id.lottie_network_wifi_progress);
        lottieNetworkWifiProgressDef = root.findViewById(R.id.lottie_network_wifi_progress_def);
        tvNetworkWifiHeader = root.findViewById(R.id.tv_network_wifi_header);
        lottieSpeedMemoryProgress = root.findViewById(R.id.lottie_speed_memory_progress);
        tvSpeedMemoryHeader = root.findViewById(R.id.tv_speed_memory_header);
        lottieSpeedStoreProgress = root.findViewById(R.id.lottie_speed_store_progress);
        tvSpeedStoreHeader = root.findViewById(R.id.tv_speed_store_header);
        tvMobileFistBubble = root.findViewById(R.id.tv_mobile_fist_bubble);
        tvOneKeyAction = root.findViewById(R.id.tv_one_key_action);
        llNetworkCards = root.findViewById(R.id.ll_network_cards);
        cardCamera = root.findViewById(R.id.card_camera);
        cardChannel = root.findViewById(R.id.card_channel);
        cardWifiList = root.findViewById(R.id.card_wifi_list);
        cardEvaluation = root.findViewById(R.id.card_evaluation);
        cardSignalInfo = root.findViewById(R.id.card_signal_info);
    }
}
