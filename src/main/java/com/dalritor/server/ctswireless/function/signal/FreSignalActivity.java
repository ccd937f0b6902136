/*
 * A detail page for the signal of each SIM slot and of the Wi-Fi, driven by SignalViewModel. The
 * Starter picks the first page through the "type" extra and readArguments stores it. initViews
 * wires the three tabs to showPage, onViewReady binds the view model's live values to the views,
 * and onAfterCreate starts the SIM load and opens the chosen page. showPage only writes the page
 * into the view model, and the observers do the redrawing: showSimPage runs on any change of the
 * page or of either SIM's visibility, and showWifiPage runs on the Wi-Fi connection flag.
 */
package com.dalritor.server.ctswireless.function.signal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseActivity;
import com.dalritor.server.ctswireless.databinding.SignalBinding;

import app.cleaner.tools.ImproveSignalClickListener;
import app.signal.state.SimState;
import app.signal.viewmodel.SignalViewModel;
import app.signal.viewmodel.SimInfoLoadCoroutineKt;

/**
 * The signal detail page: one page per SIM card and one for the Wi-Fi, each with its carrier or
 * network, the signal in dBm and its level.
 */
public class FreSignalActivity extends FreBaseActivity<SignalViewModel, SignalBinding> {
    public static final int TYPE_MOBILE = 1;
    public static final int TYPE_WIFI = 2;
    public static final String KEY_TYPE = "type";

    /**
     * One shared, stateless launcher; callers use STARTER.start instead of building the intent
     * themselves.
     */
    public static final Starter STARTER = new Starter();

    public static final class Starter {
        /**
         * @param type TYPE_MOBILE opens the SIM 1 page, TYPE_WIFI the Wi-Fi page
         */
        public void start(Context context, int type) {
            Intent intent = new Intent(context, FreSignalActivity.class).putExtra(KEY_TYPE, type);
            // A non-activity context, such as the application or a service, has no task to start
            // into, so Android requires NEW_TASK to launch an activity from it.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * This is the default when the extra is missing, and any value other than TYPE_WIFI opens the
     * SIM 1 page.
     */
    private int type = TYPE_MOBILE;

    @Override
    public int getLayoutId() {
        return R.layout.signal;
    }

    @Override
    public Class<SignalViewModel> getViewModelClass() {
        return SignalViewModel.class;
    }

    @Override
    public void readArguments(@NonNull Bundle bundle) {
        // onAfterCreate later reads this field to pick the opening page.
        type = bundle.getInt(KEY_TYPE, TYPE_MOBILE);
    }

    @Override
    public void initViews() {
        // The base posts the context; the icons and the Wi-Fi load below need it now
        getViewModel().contextLiveData.setValue(this);
        // Pages 1 and 2 are the SIM slots, and the Wi-Fi page uses SimState.SLOT_WIFI as its
        // index.
        getBinding().tabSim1.setOnClickListener(v -> showPage(1));
        getBinding().tabSim2.setOnClickListener(v -> showPage(2));
        getBinding().tabWifi.setOnClickListener(v -> showPage(SimState.SLOT_WIFI));
        getBinding().btnBoost.setOnClickListener(ImproveSignalClickListener.INSTANCE);
    }

    @Override
    public void onViewReady() {
        SignalViewModel viewModel = getViewModel();
        SignalBinding binding = getBinding();
        viewModel.getSim1Icon().observe(this, binding.ivSim1::setImageDrawable);
        viewModel.getSim2Icon().observe(this, binding.ivSim2::setImageDrawable);
        // The SIM 2 tab's enabled state and alpha come from the view model rather than being set
        // here.
        viewModel.getLiveBtnEnable().observe(this, binding.tabSim2::setEnabled);
        viewModel.getLiveBtnAlpha().observe(this, binding.tabSim2::setAlpha);
        // Only VISIBLE on the Wi-Fi page hides the SIM page; any other Wi-Fi visibility shows the
        // SIM page.
        viewModel.getWifiVisibility().observe(this, visibility -> {
            binding.wifiPage.setVisibility(visibility);
            binding.simPage.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        viewModel.getCurrentPage().observe(this, page -> showSimPage());
        viewModel.getSim1Visible().observe(this, visible -> showSimPage());
        viewModel.getSim2Visible().observe(this, visible -> showSimPage());
        viewModel.getSignalWifiVisible().observe(this, this::showWifiPage);
    }

    @Override
    public void onAfterCreate() {
        SimInfoLoadCoroutineKt.loadSimInfo(getViewModel());
        // The load starts before the first page is chosen. Until the signal info is present,
        // showSimPage returns early.
        showPage(type == TYPE_WIFI ? SimState.SLOT_WIFI : 1);
    }

    public void showPage(int page) {
        SignalViewModel viewModel = getViewModel();
        // Both the stored index and the live page are set. Setting the live page fires the
        // currentPage observer, which calls showSimPage.
        viewModel.setPageIndex(page);
        viewModel.getCurrentPage().setValue(page);
        viewModel.isWifiPage().setValue(page == SimState.SLOT_WIFI);
        // Wi-Fi data is loaded on demand, each time its page is opened.
        if (page == SimState.SLOT_WIFI) {
            viewModel.loadWifi();
        }
    }

    private void showSimPage() {
        SignalViewModel viewModel = getViewModel();
        // The page stays null until showPage has run at least once.
        Integer page = viewModel.getCurrentPage().getValue();
        SignalViewModel.SimInfo info = viewModel.getSignalInfo().getValue();
        if (page == null || page == SimState.SLOT_WIFI || info == null) {
            return;
        }
        // Any SIM page other than 2 reads slot 1; for example, page 1 uses getSim1State.
        SimState state = page == 2 ? info.getSim2State() : info.getSim1State();
        Boolean visible = (page == 2 ? viewModel.getSim2Visible() : viewModel.getSim1Visible()).getValue();
        // A hidden SIM shows the empty text instead of the details, but the title, strength and
        // level below are still filled from its state.
        showState(Boolean.TRUE.equals(visible) ? state : null, getBinding().simDetail, getBinding().tvSimEmpty);
        getBinding().tvSimTitle.setText(state.getTitle());
        getBinding().tvSimStrength.setText(state.getStrengthText());
        getBinding().pbSimLevel.setProgress(state.getLevel());
    }

    private void showWifiPage(boolean connected) {
        SimState state = getViewModel().getSignalInfoState().getValue();
        // When not connected the empty view is shown, but the texts still update from the current
        // state if there is one.
        showState(connected ? state : null, getBinding().wifiDetail, getBinding().tvWifiEmpty);
        if (state != null) {
            getBinding().tvWifiTitle.setText(state.getTitle());
            getBinding().tvWifiStrength.setText(state.getStrengthText());
            getBinding().pbWifiLevel.setProgress(state.getLevel());
        }
    }

    /**
     * Exactly one of the two views is visible: the detail view for a non-null state, the empty
     * view for null.
     */
    private static void showState(SimState state, View detail, View empty) {
        detail.setVisibility(state != null ? View.VISIBLE : View.GONE);
        empty.setVisibility(state != null ? View.GONE : View.VISIBLE);
    }
}
