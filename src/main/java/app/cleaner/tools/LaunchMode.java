/*
 * Plain constants with no fields or methods of their own.
 */
package app.cleaner.tools;

/**
 * What the main screen opens when it is started from outside (screen lock, a shortcut): the
 * camera scan, the network check, acceleration or the channel page.
 */
public enum LaunchMode {
    SCREEN_LOCK,
    SCAN,
    SPEED,
    CHANNEL
}
