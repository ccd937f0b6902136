// Stand-in for the ad SDK's registry of ad listeners (see AdSdk).
package lib.sdk.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdRegistry {
    public static final Map<String, Object> entries = new ConcurrentHashMap<>();

    private AdRegistry() {
    }

    /**
     * A listener an ad container registers for the SDK's dislike dialog.
     */
    public interface Callback {
    }
}
