/*
 * Names the feature behind each follow-up row of a result page; ResultItem stores one as its
 * category and equals compares it with ==.
 */
package app.result.viewmodel;

/**
 * The features a result page can lead to (its follow-up rows), plus the categories of the result
 * pages of the signal boost and the acceleration.
 */
public enum ResultCategory {
    WIFI_OPT,
    WIFI_SCAN,
    SIGNAL,
    SPEED_TEST,
    BATTERY,
    PHONE_BOOST,
    CLEAR_JUNK,
    DEEP_BOOST,
    PHONE_NUMBER,
    TRAFFIC,
    SIGNAL_ENHANCEMENT,
    ACC_SPEED
}
