// Stand-in for the ad SDK's holder of a loaded ad (see AdSdk).
package lib.sdk.ads;

public interface AdHolder<T> {
    T get();
}
