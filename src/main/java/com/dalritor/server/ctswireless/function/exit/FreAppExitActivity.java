/*
 * Shows the goodbye page when the app exits, and decides from a remote policy whether to play an
 * ad first. initViews reads the page's policy preferences. When the policy allows and an ad
 * session exists, the session gets show, error and dismiss callbacks bound to the view model or to
 * this activity, and is then shown. Otherwise the view model's handler schedules a delayed finish
 * after one second. On every path a page-show event is logged and the view model's exitEvent is
 * observed.
 */
package com.dalritor.server.ctswireless.function.exit;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseActivity;
import com.zenralix.policy.PolicyManager;
import com.zenralix.policy.PolicyPreferences;

import ads.ext.AdSessionKt;

import app.keeper.core.main.databinding.ActivityAppExitBinding;
import lib.app.core.base.ads.loader.AdSessionImpl;
import app.keeper.core.main.feature.exit.ExitAdClosedListener;
import app.keeper.core.main.feature.exit.ExitAdFailedListener;
import app.keeper.core.main.feature.exit.ExitAdLoadedListener;
import app.keeper.core.main.feature.exit.ExitDelayedFinishRunnable;
import app.keeper.core.main.feature.exit.ExitGoodbyeObserver;
import app.keeper.core.main.feature.exit.ExitViewModel;
import lib.sdk.ads.AdSdk;
import lib.sdk.ads.AdSession;
import app.common.Analytics;

import java.util.Objects;

public final class FreAppExitActivity extends FreBaseActivity<ExitViewModel, ActivityAppExitBinding> {
    public final int layoutId = R.layout.activity_app_exit;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void initViews() {
        ExitViewModel viewModel = getViewModel();
        // The policy is looked up by the view model's pageName, so each page that uses this view
        // model can carry its own switch and interval.
        PolicyPreferences preference = PolicyManager.get().getPreference(viewModel.pageName);
        boolean isShow;
        try {
            boolean enable = preference.getBoolean("key_enable", false);
            PolicyPreferences.TimeInterval interval = preference.getTimeInterval("key_interval");
            // An ad is allowed only when key_enable is true and either no interval is set or the
            // interval has expired; any exception while reading the policy, including one from a
            // null preference, falls back to no ad.
            isShow = enable && (interval == null || interval.isIntervalExpired());
        } catch (Exception ignored) {
            isShow = false;
        }

        if (isShow) {
            // Throws NullPointerException when the ad SDK has no instance, so the SDK must be
            // initialised before this page opens.
            Objects.requireNonNull(AdSdk.instance);
            boolean adStarted = false;
            AdSession adSession = AdSessionKt.createSession();
            if (adSession != null) {
                AdSessionImpl sessionImpl = (AdSessionImpl) adSession;
                // A session that is not yet ready is attached to this activity before show is
                // called on it.
                if (!sessionImpl.isReady()) {
                    sessionImpl.config.attach(this);
                }
                AdSessionKt.setShowCallback(adSession, new ExitAdLoadedListener(viewModel));
                AdSessionKt.setErrorCallback(adSession, new ExitAdFailedListener(viewModel));
                AdSessionKt.setDismissCallback(adSession, new ExitAdClosedListener(this));
                sessionImpl.config.show();
                adStarted = true;
            }
            // No ad available: leave the page after a short delay
            if (!adStarted) {
                viewModel.handler.postDelayed(new ExitDelayedFinishRunnable(viewModel), 1000L);
            }
        } else {
            viewModel.handler.postDelayed(new ExitDelayedFinishRunnable(viewModel), 1000L);
        }

        Analytics.logEvent("event_goodbye_page_show");
        // Observing with this activity as the owner ties the observer to the activity's lifecycle.
        getViewModel().exitEvent.observe(this, new ExitGoodbyeObserver(this));
    }

    @Override
    public Class<ExitViewModel> getViewModelClass() {
        return ExitViewModel.class;
    }
}
