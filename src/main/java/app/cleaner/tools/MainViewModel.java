/*
 * Exposes two LiveData flags that refresh recomputes on demand, on top of the ad controller base
 * it extends.
 */
package app.cleaner.tools;

import android.Manifest;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.dalritor.server.ctswireless.App;

import app.ads.dialog.AdControllerBase;
import app.common.Analytics;

/**
 * The main screen's state: whether storage may be used (the screen-lock ads need it) and whether
 * ads may show at all (not while the policy marks the app verified).
 */
public class MainViewModel extends AdControllerBase {
    public final MutableLiveData<Boolean> permissionState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> adState = new MutableLiveData<>();

    public void refresh(Context context) {
        // setValue must run on the main thread, so refresh must be called there.
        permissionState.setValue(Analytics.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // The value is the negation of App.isVerified at the moment of the call. It follows no
        // later change until refresh runs again.
        adState.setValue(!App.isVerified);
    }
}
