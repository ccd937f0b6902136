/*
 * Resolves the signal page's eighteen views in two parallel sets. There are tabs for two SIM slots
 * and for Wi-Fi. The SIM and Wi-Fi panes each get a page, a detail block, a title, a strength
 * text, a level progress bar and an empty-state text, and the boost button comes last. All lookups
 * run once, at construction.
 */
package com.dalritor.server.ctswireless.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalritor.server.ctswireless.R;

/**
 * Binding of layout signal (the signal detail page).
 */
public class SignalBinding extends LayoutBinding {
    /**
     * The SIM tabs are plain Views whose icons are held separately in ivSim1 and ivSim2, while the
     * Wi-Fi tab is itself a TextView.
     */
    public final View tabSim1;
    public final ImageView ivSim1;
    public final View tabSim2;
    public final ImageView ivSim2;
    public final TextView tabWifi;
    /**
     * The pages and detail blocks are typed only as View, so callers can use general View
     * operations such as visibility on them without a cast.
     */
    public final View simPage;
    public final View simDetail;
    public final TextView tvSimTitle;
    public final TextView tvSimStrength;
    public final ProgressBar pbSimLevel;
    public final TextView tvSimEmpty;
    public final View wifiPage;
    public final View wifiDetail;
    public final TextView tvWifiTitle;
    public final TextView tvWifiStrength;
    public final ProgressBar pbWifiLevel;
    public final TextView tvWifiEmpty;
    public final Button btnBoost;

    public SignalBinding(Object component, View root) {
        super(component, root);
        tabSim1 = root.findViewById(R.id.tab_sim1);
        ivSim1 = root.findViewById(R.id.iv_sim1);
        tabSim2 = root.findViewById(R.id.tab_sim2);
        ivSim2 = root.findViewById(R.id.iv_sim2);
        tabWifi = root.findViewById(R.id.tab_wifi);
        simPage = root.findViewById(R.id.sim_page);
        simDetail = root.findViewById(R.id.sim_detail);
        tvSimTitle = root.findViewById(R.id.tv_sim_title);
        tvSimStrength = root.findViewById(R.id.tv_sim_strength);
        pbSimLevel = root.findViewById(R.id.pb_sim_level);
        tvSimEmpty = root.findViewById(R.id.tv_sim_empty);
        wifiPage = root.findViewById(R.id.wifi_page);
        wifiDetail = root.findViewById(R.id.wifi_detail);
        tvWifiTitle = root.findViewById(R.id.tv_wifi_title);
        tvWifiStrength = root.findViewById(R.id.tv_wifi_strength);
        pbWifiLevel = root.findViewById(R.id.pb_wifi_level);
        tvWifiEmpty = root.findViewById(R.id.tv_wifi_empty);
        btnBoost = root.findViewById(R.id.btn_boost);
    }
}
