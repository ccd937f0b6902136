/*
 * Forwards loader results to the page's callbacks: onLoaded to addAd, onError to loadFailed and
 * onCanceled to showFailed.
 */
package lib.keeper.app.core.function.ads

import lib.app.core.base.ads.loader.NativeAdResultDelegate
import lib.sdk.ads.AdEvent
import lib.sdk.ads.AdHolder
import lib.sdk.ads.AdResult

/**
 * A native ad loader's result delegate made of the page's callbacks: a loaded ad is added, a
 * failed load or a closed ad removes its row. Nothing reaches the page after release.
 */
class NativeAdCallbacks(
    val addAd: (AdHolder<AdResult>?) -> Unit,
    val loadFailed: () -> Unit,
    val onCacheLoaded: () -> Unit,
    val showFailed: () -> Unit
) : NativeAdResultDelegate {
    /**
     * Set once by release and never cleared, so after release every later result is dropped for
     * good.
     */
    private var released = false

    override fun onLoaded(holder: AdHolder<AdResult>) {
        if (!released) addAd(holder)
    }

    override fun onCanceled(event: AdEvent) {
        if (!released) showFailed()
    }

    override fun onError(event: AdEvent) {
        if (!released) loadFailed()
    }

    override fun release() {
        released = true
    }
}
