/*
 * Resolves the three views that FreFeatureTaskActivity drives: the title set in initViews, the
 * progress bar hidden by showOutcome, and the status text that both showStatus and showOutcome
 * overwrite.
 */
package com.dalritor.server.ctswireless.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalritor.server.ctswireless.R;

/**
 * Binding of layout feature_task: a feature page's title, its progress while the task runs and the
 * task's status or outcome.
 */
public class FeatureTaskBinding extends LayoutBinding {
    public final TextView tvTitle;
    public final ProgressBar progress;
    public final TextView tvStatus;

    public FeatureTaskBinding(Object component, View root) {
        super(component, root);
        tvTitle = root.findViewById(R.id.tv_title);
        progress = root.findViewById(R.id.progress);
        tvStatus = root.findViewById(R.id.tv_status);
    }
}
