// Stand-in for the ad SDK's session (see AdSdk): the callbacks the app registers for one ad.
package lib.sdk.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class AdSession {
    public Function1<AdHolder<AdResult>, Unit> loadedCallback;
    public Function0<Unit> finishCallback;
    public Function1<AdEvent, Unit> errorCallback;
    public Function1<AdEvent, Unit> dismissCallback;
}
