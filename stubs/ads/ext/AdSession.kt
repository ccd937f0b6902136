// Stand-in for the ad SDK's Kotlin extensions (see lib.sdk.ads.AdSdk): create a session and
// register its callbacks.
@file:JvmName("AdSessionKt")

package ads.ext

import lib.sdk.ads.AdEvent
import lib.sdk.ads.AdHolder
import lib.sdk.ads.AdResult
import lib.sdk.ads.AdSdk
import lib.sdk.ads.AdSession

fun createSession(): AdSession = AdSdk.instance.createSession()

fun setShowCallback(session: AdSession, callback: (AdHolder<AdResult>) -> Unit) {
    session.loadedCallback = callback
}

fun setFinishCallback(session: AdSession, callback: () -> Unit) {
    session.finishCallback = callback
}

fun setErrorCallback(session: AdSession, callback: (AdEvent) -> Unit) {
    session.errorCallback = callback
}

fun setDismissCallback(session: AdSession, callback: (AdEvent) -> Unit) {
    session.dismissCallback = callback
}
