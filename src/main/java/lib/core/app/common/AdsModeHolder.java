/*
 * Picks the ads mode from a device property read through the application context; nothing is
 * stored, so each call evaluates it again.
 */
package lib.core.app.common;

import app.library.AppContextHolder;

import com.zenralix.policy.impl.DeviceProperties;

/**
 * The ads mode: strict on a strict device, which picks the strict ads configuration.
 */
public final class AdsModeHolder {
    private AdsModeHolder() {
    }

    public enum Mode {
        STRICT, NORMAL;

        public boolean isStrict() {
            return this == STRICT;
        }
    }

    public static Mode getStrictMode() {
        return DeviceProperties.strictDevice(AppContextHolder.getContext()) ? Mode.STRICT : Mode.NORMAL;
    }
}
