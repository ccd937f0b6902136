// Stand-in for the ad SDK's registry of ad listeners (see AdSdk): only its listener type is used.
package lib.sdk.ads;

public final class AdRegistry {
    private AdRegistry() {
    }

    /**
     * A listener an ad container registers for the SDK's dislike dialog.
     */
    public interface Callback {
    }
}
