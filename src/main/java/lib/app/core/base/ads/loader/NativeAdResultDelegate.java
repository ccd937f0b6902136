package lib.app.core.base.ads.loader;

import lib.sdk.ads.AdEvent;
import lib.sdk.ads.AdHolder;
import lib.sdk.ads.AdResult;

/**
 * Receives what a native ad loader's session reports; released when the loader is destroyed.
 */
public interface NativeAdResultDelegate {
    void onLoaded(AdHolder<AdResult> holder);

    void onCanceled(AdEvent event);

    void onError(AdEvent event);

    void release();
}
