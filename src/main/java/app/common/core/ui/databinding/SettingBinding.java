/*
 * Resolves every row, the version text and the ad container of the setting layout by id, once, in
 * the constructor. Screens then reach them as final fields instead of repeating the lookups. Any
 * field whose id is missing from the inflated layout is null.
 */
package app.common.core.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.databinding.LayoutBinding;

/**
 * Binding of layout setting: the settings rows, the version text and the ad container.
 */
public class SettingBinding extends LayoutBinding {
    public final FrameLayout adContainer;
    public final TextView versionText;
    public final TextView clearCacheRow;
    public final TextView rateRow;
    /**
     * Unlike the other rows, the version row is kept as a plain View, so only View methods are
     * available on it.
     */
    public final View versionRow;
    public final TextView privacyRow;
    public final TextView shareRow;
    public final TextView logoutRow;
    public final TextView updateRow;
    public final TextView helpRow;
    public final TextView feedbackRow;
    public final TextView adRow;

    public SettingBinding(Object component, View root) {
        super(component, root);
        // Lookups search only under root, so each id must sit inside this layout; a view with the
        // same id elsewhere is not found.
        adContainer = root.findViewById(R.id.ad_container);
        versionText = root.findViewById(R.id.version_text);
        clearCacheRow = root.findViewById(R.id.clear_cache_row);
        rateRow = root.findViewById(R.id.rate_row);
        versionRow = root.findViewById(R.id.version_row);
        privacyRow = root.findViewById(R.id.privacy_row);
        shareRow = root.findViewById(R.id.share_row);
        logoutRow = root.findViewById(R.id.logout_row);
        updateRow = root.findViewById(R.id.update_row);
        helpRow = root.findViewById(R.id.help_row);
        feedbackRow = root.findViewById(R.id.feedback_row);
        adRow = root.findViewById(R.id.ad_row);
    }
}
