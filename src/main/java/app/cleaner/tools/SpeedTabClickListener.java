package app.cleaner.tools;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritor.server.ctswireless.weiget.FreMediumBoldTextView;

import app.common.Analytics;
import app.ktx.ViewExt;

/**
 * Switches the header to the speed tab. It mirrors TopHeaderHelper.selectNetworkTab with the roles
 * of the two tabs swapped.
 */
public final class SpeedTabClickListener implements View.OnClickListener {
    public final TopHeaderHelper owner;

    @Override
    public final void onClick(View view) {
        TopHeaderHelper owner = this.owner;
        owner.currentTab = "speed";
        Analytics.logEvent("event_cleaner_tab_click");
        TextView textView = owner.binding.tvToolTitleTool;
        // Style 0 is Typeface.NORMAL for the now inactive title. The active title below gets 1,
        // which is Typeface.BOLD.
        textView.setTypeface(Typeface.SERIF, 0);
        View view2 = owner.binding.vNetworkIndicator;
        ViewExt.gone(view2);
        owner.binding.tvToolTitleTool.setTextColor(TopHeaderHelper.inactiveTabColor);
        ConstraintLayout constraintLayout = owner.binding.titleToolContainer;
        Guideline guideline = owner.binding.guideTopOffsetSmallTop;
        owner.alignToGuideline(constraintLayout, guideline);
        TextView textView2 = owner.binding.tvToolTitleSpeed;
        textView2.setTypeface(Typeface.SERIF, 1);
        View view3 = owner.binding.vSpeedIndicator;
        ViewExt.visible(view3);
        ConstraintLayout constraintLayout2 = owner.binding.titleSpeedContainer;
        Guideline guideline2 = owner.binding.guideTopOffsetTop;
        owner.alignToGuideline(constraintLayout2, guideline2);
        owner.binding.tvToolTitleSpeed.setTextColor(TopHeaderHelper.speedTabColor);
        owner.binding.clHeader.setBackgroundResource(2131230864);
        owner.binding.vHeaderBg.setBackgroundResource(2131230869);
        owner.binding.ivHeaderBg.setImageRes(2131230869);
        // Network views are hidden before speed views are shown, so only one tab's content is
        // visible at a time.
        owner.setViewsVisible(owner.networkViews, false);
        owner.setViewsVisible(owner.speedViews, true);
        owner.binding.scrollView.scrollTo(0, 0);
        owner.refreshSpeedProgress();
        // Hides the network gauges and headers so their values don't linger. selectNetworkTab
        // shows them again through refreshNetworkProgress.
        LottieAnimationView lottieAnimationView = owner.binding.lottieNetworkMobileProgress;
        ViewExt.gone(lottieAnimationView);
        ImageView imageView = owner.binding.lottieNetworkMobileProgressDef;
        ViewExt.gone(imageView);
        TextView textView3 = owner.binding.tvNetworkMobileHeader;
        ViewExt.gone(textView3);
        LottieAnimationView lottieAnimationView2 = owner.binding.lottieNetworkWifiProgress;
        ViewExt.gone(lottieAnimationView2);
        ImageView imageView2 = owner.binding.lottieNetworkWifiProgressDef;
        ViewExt.gone(imageView2);
        TextView textView4 = owner.binding.tvNetworkWifiHeader;
        ViewExt.gone(textView4);
        FreMediumBoldTextView freMediumBoldTextView = owner.binding.tvOneKeyAction;
        // The one-key button is shared between tabs and is repointed here. Switching back restores
        // it through updateOneKeyButton.
        freMediumBoldTextView.setOnClickListener(owner.accSpeedListener);
        freMediumBoldTextView.setBackgroundResource(2131230887);
        freMediumBoldTextView.setText("一键加速");
        TextView textView5 = owner.binding.tvMobileFistBubble;
        ViewExt.gone(textView5);
        Analytics.logEvent("event_cleaner_page_show");
        // Reports index 1, for the speed tab, to the owner's callback.
        owner.tabChangeListener.invoke(1);
    }

    public SpeedTabClickListener(TopHeaderHelper topheaderhelper) {
        this.owner = topheaderhelper;
    }
}
