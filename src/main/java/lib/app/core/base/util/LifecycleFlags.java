/*
 * A single public mutable int, state, that its holder reads and writes directly.
 */
package lib.app.core.base.util;

/**
 * State bits an ad loader keeps across lifecycle events.
 */
public final class LifecycleFlags {
    public int state;
}
