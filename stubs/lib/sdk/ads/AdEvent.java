// Stand-in for the ad SDK's event (see AdSdk): what a failed or closed ad reports.
package lib.sdk.ads;

import android.util.Log;

public final class AdEvent {
    public final String message;

    public AdEvent(String message) {
        this.message = message;
    }

    public void dispatch() {
        Log.d("AdSdk", "ad event: " + message);
    }
}
