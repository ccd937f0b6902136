/*
 * Resolves the views that TrafficSettingsActivity reads and styles: the threshold field, the MB
 * and GB options each with its own text and check icon, and the save button.
 */
package com.dalritor.server.ctswireless.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalritor.server.ctswireless.R;

/**
 * Binding of layout traffic_settings.
 */
public class TrafficSettingsBinding extends LayoutBinding {
    public final EditText etWarn;
    /**
     * The option views are the click targets. The text and icon inside each option are restyled
     * separately from the view model's unit.
     */
    public final View optionMb;
    public final TextView tvUnitMb;
    public final ImageView ivUnitMb;
    public final View optionGb;
    public final TextView tvUnitGb;
    public final ImageView ivUnitGb;
    public final Button btnSave;

    public TrafficSettingsBinding(Object component, View root) {
        super(component, root);
        etWarn = root.findViewById(R.id.et_warn);
        optionMb = root.findViewById(R.id.option_mb);
        tvUnitMb = root.findViewById(R.id.tv_unit_mb);
        ivUnitMb = root.findViewById(R.id.iv_unit_mb);
        optionGb = root.findViewById(R.id.option_gb);
        tvUnitGb = root.findViewById(R.id.tv_unit_gb);
        ivUnitGb = root.findViewById(R.id.iv_unit_gb);
        btnSave = root.findViewById(R.id.btn_save);
    }
}
