/*
 * Binds the traffic settings page to TrafficSettingsViewModel. Clicks on the two options write a
 * unit into the view model's unit LiveData, and four mappings of that one LiveData restyle both
 * options' text color and check icon, so the picked state is kept only in the view model.
 * onAfterCreate asks the view model to load. The loaded trafficInfo fills the threshold field,
 * save receives the field's raw text, and a value on refreshTime closes the page.
 */
package app.traffic.settings;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.Transformations;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseActivity;
import com.dalritor.server.ctswireless.databinding.TrafficSettingsBinding;

import app.traffic.model.TrafficInfo;

/**
 * The traffic warning settings: the monthly threshold and its unit (MB or GB, the picked one in
 * green with a check). Saving stores both and closes the page.
 */
public class TrafficSettingsActivity extends FreBaseActivity<TrafficSettingsViewModel, TrafficSettingsBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.traffic_settings;
    }

    @Override
    public Class<TrafficSettingsViewModel> getViewModelClass() {
        return TrafficSettingsViewModel.class;
    }

    @Override
    public void initViews() {
        TrafficSettingsBinding binding = getBinding();
        binding.optionMb.setOnClickListener(v -> getViewModel().unit.setValue(TrafficInfo.UNIT_MB));
        binding.optionGb.setOnClickListener(v -> getViewModel().unit.setValue(TrafficInfo.UNIT_GB));
        // The threshold is passed exactly as typed, unparsed and possibly empty.
        binding.btnSave.setOnClickListener(v -> getViewModel().save(binding.etWarn.getText().toString()));
    }

    @Override
    public void onViewReady() {
        TrafficSettingsViewModel viewModel = getViewModel();
        TrafficSettingsBinding binding = getBinding();
        Transformations.map(viewModel.unit, MbOptionColorMapper.INSTANCE).observe(this, color -> binding.tvUnitMb.setTextColor((Integer) color));
        Transformations.map(viewModel.unit, GbOptionColorMapper.INSTANCE).observe(this, color -> binding.tvUnitGb.setTextColor((Integer) color));
        // Each icon mapper keeps this activity so that it can load drawables through
        // ContextCompat.
        Transformations.map(viewModel.unit, new MbOptionIconMapper(this)).observe(this, icon -> binding.ivUnitMb.setImageDrawable((Drawable) icon));
        Transformations.map(viewModel.unit, new GbOptionIconMapper(this)).observe(this, icon -> binding.ivUnitGb.setImageDrawable((Drawable) icon));
        // A threshold of zero or below shows an empty field rather than a number: warn 0 gives ""
        // and warn 500 gives "500".
        viewModel.trafficInfo.observe(this, info -> binding.etWarn.setText(info.warn > 0 ? String.valueOf(info.warn) : ""));
        // refreshTime is only a signal here. Any value set after observing starts, or one it
        // already holds, finishes the page.
        viewModel.refreshTime.observe(this, time -> finish());
    }

    @Override
    public void onAfterCreate() {
        getViewModel().load();
    }
}
