/*
 * A dialog callback that only starts the system permission request for the boost page. The answer
 * arrives later in that activity's permission callback, matched by REQUEST_CODE.
 */
package app.common.core.ui.function.signal;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.dalritor.server.ctswireless.function.signal.FreSignalOptingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "立即开启" in the boost's permission dialog: asks for the phone-state permission with request code
 * 101; the page starts the boost on the answer.
 */
public final class GrantPermissionAction implements Function0<Unit> {
    /**
     * Public so the activity can recognise the answer to this request among its permission
     * results.
     */
    public static final int REQUEST_CODE = 101;

    private final FreSignalOptingActivity activity;

    public GrantPermissionAction(FreSignalOptingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE);
        return Unit.INSTANCE;
    }
}
