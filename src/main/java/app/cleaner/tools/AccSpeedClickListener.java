/*
 * Click handler that opens the acceleration screen from the tapped view's context, passing
 * "cleaner" and no extra data.
 */
package app.cleaner.tools;

import android.view.View;

import com.dalritor.server.ctswireless.function.accspeed.FreAccSpeedActivity;

public final class AccSpeedClickListener implements View.OnClickListener {
    public static final AccSpeedClickListener INSTANCE = new AccSpeedClickListener();

    @Override
    public final void onClick(View view) {
        FreAccSpeedActivity.STARTER.start(view.getContext(), "cleaner", null);
    }
}
