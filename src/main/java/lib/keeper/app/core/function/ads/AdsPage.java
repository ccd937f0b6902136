/*
 * Derives each page's five ad placement names from one prefix and fixed suffixes, built once in
 * the constructor, e.g. SIGNAL_BOOST gives resultInsert "page_signal_boost_result_insert".
 */
package lib.keeper.app.core.function.ads;

/**
 * A feature page with the policy page names of its ads: the back dialog, the result page's
 * interstitials on show and on back, and its two native ad slots.
 */
public enum AdsPage {
    SIGNAL_BOOST("page_signal_boost"),
    ACCELERATE("page_accelerate"),
    SECURITY_CHECK("page_security_check");

    public final String backDialog;
    public final String resultInsert;
    public final String resultBack;
    public final String nativeAdPage;
    public final String nativeAdPageB;

    AdsPage(String page) {
        backDialog = page + "_back_dialog";
        resultInsert = page + "_result_insert";
        resultBack = page + "_result_back";
        nativeAdPage = page + "_result_native";
        nativeAdPageB = page + "_result_native_b";
    }

    /**
     * The fields are public and final, so this getter and a direct read return the same string.
     */
    public String getBackDialog() {
        return backDialog;
    }
}
