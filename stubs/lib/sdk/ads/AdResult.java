// Stand-in for the ad SDK's loaded ad (see AdSdk): shown full screen or as a view, then closed.
package lib.sdk.ads;

import android.app.Activity;
import android.view.View;

public interface AdResult {
    void show(Activity activity);

    View getAdView();

    void close();
}
