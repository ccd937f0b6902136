/*
 * Switches the cleaner header to the speed tab, mirroring TopHeaderHelper.selectNetworkTab in
 * reverse. It restyles both titles, swaps their guidelines and backgrounds, hides the network
 * views and gauges, and shows the speed views and memory gauges. It then rebinds the one-key
 * button to acceleration and finally reports tab index 1 through the helper's tab change listener.
 */
package app.cleaner.tools;

import android.graphics.Typeface;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.weiget.FreMediumBoldTextView;

import app.common.Analytics;
import app.ktx.ViewExt;

public final class SpeedTabClickListener implements View.OnClickListener {
    public final TopHeaderHelper owner;

    @Override
    public final void onClick(View view) {
        owner.currentTab = "speed";
        Analytics.logEvent("event_cleaner_tab_click");
        owner.binding.tvToolTitleTool.setTypeface(Typeface.SERIF, Typeface.NORMAL);
        ViewExt.gone(owner.binding.vNetworkIndicator);
        owner.binding.tvToolTitleTool.setTextColor(TopHeaderHelper.inactiveTabColor);
        ConstraintLayout toolContainer = owner.binding.titleToolContainer;
        Guideline toolGuideline = owner.binding.guideTopOffsetSmallTop;
        owner.alignToGuideline(toolContainer, toolGuideline);
        owner.binding.tvToolTitleSpeed.setTypeface(Typeface.SERIF, Typeface.BOLD);
        ViewExt.visible(owner.binding.vSpeedIndicator);
        ConstraintLayout speedContainer = owner.binding.titleSpeedContainer;
        Guideline speedGuideline = owner.binding.guideTopOffsetTop;
        owner.alignToGuideline(speedContainer, speedGuideline);
        owner.binding.tvToolTitleSpeed.setTextColor(TopHeaderHelper.speedTabColor);
        owner.binding.clHeader.setBackgroundResource(R.drawable.bg_header_speed);
        owner.binding.vHeaderBg.setBackgroundResource(R.drawable.img_header_speed);
        owner.binding.ivHeaderBg.setImageRes(R.drawable.img_header_speed);
        owner.setViewsVisible(owner.networkViews, false);
        owner.setViewsVisible(owner.speedViews, true);
        owner.binding.scrollView.scrollTo(0, 0);
        // Does nothing when memoryInfo is unset, leaving the memory gauges as selectNetworkTab
        // left them, hidden.
        owner.refreshSpeedProgress();
        // The network gauges are hidden here because refreshNetworkProgress only ever shows them.
        ViewExt.gone(owner.binding.lottieNetworkMobileProgress);
        ViewExt.gone(owner.binding.lottieNetworkMobileProgressDef);
        ViewExt.gone(owner.binding.tvNetworkMobileHeader);
        ViewExt.gone(owner.binding.lottieNetworkWifiProgress);
        ViewExt.gone(owner.binding.lottieNetworkWifiProgressDef);
        ViewExt.gone(owner.binding.tvNetworkWifiHeader);
        FreMediumBoldTextView freMediumBoldTextView = owner.binding.tvOneKeyAction;
        // The listener is swapped on every switch; updateOneKeyButton puts a network listener back
        // when the network tab is selected.
        freMediumBoldTextView.setOnClickListener(owner.accSpeedListener);
        freMediumBoldTextView.setBackgroundResource(R.drawable.bg_one_key_speed);
        freMediumBoldTextView.setText("一键加速");
        // The mobile bubble belongs to the network tab, which shows it again whenever
        // shouldShowMobileBubble allows.
        ViewExt.gone(owner.binding.tvMobileFistBubble);
        Analytics.logEvent("event_cleaner_page_show");
        // Index 1 stands for the speed tab and is sent last, after every view is set.
        owner.tabChangeListener.invoke(1);
    }

    public SpeedTabClickListener(TopHeaderHelper owner) {
        this.owner = owner;
    }
}
