/*
 * Maps a tag string to the cleaner fragment action it names; unknown tags do nothing, and every
 * call returns Unit. The two signal-detail tags open the signal screen only when the network is
 * available and phone-state permission is held, and otherwise skip silently. The mobile case also
 * dismisses the mobile bubble through the fragment's header helper.
 */
package app.cleaner.tools;

import android.Manifest;
import android.content.Context;

import com.dalritor.server.ctswireless.function.signal.FreSignalActivity;

import app.cleaner.util.NetworkUtils;
import app.common.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TagDispatcher implements Function1 {
    public final CleanerFragment fragment;

    @Override
    public Object invoke(Object obj) {
        // A non-String argument fails this cast with ClassCastException, and a null tag throws
        // NullPointerException at the string switch.
        String tag = (String) obj;
        switch (tag) {
            case "camera": {
                CleanerFragment.openCamera(fragment);
                break;
            }
            case CleanerFragment.WIFI_DETAIL_TAG: {
                // A detached fragment has no context, so nothing opens.
                Context context = fragment.getContext();
                if (context != null) {
                    if (NetworkUtils.isAvailable(context)) {
                        if (Analytics.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                            FreSignalActivity.STARTER.start(context, FreSignalActivity.TYPE_WIFI);
                        }
                    }
                }
                break;
            }
            case CleanerFragment.MOBILE_DETAIL_TAG: {
                Context context = fragment.getContext();
                if (context != null) {
                    if (NetworkUtils.isAvailable(context)) {
                        if (Analytics.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                            FreSignalActivity.STARTER.start(context, FreSignalActivity.TYPE_MOBILE);
                            // The bubble is dismissed only after the activity start, so a failed
                            // check leaves it showing.
                            fragment.topHeaderHelper.dismissMobileBubble(context);
                        }
                    }
                }

                break;
            }
            case "channel": {
                fragment.openChannelAnalysis();
                break;
            }
            case "evaluation_wifi_list": {
                CleanerFragment.openEvaluationWifiList(fragment);
                break;
            }
            case "wifi_list": {
                fragment.openWifiList(true);
                break;
            }
            default:
                break;
        }

        return Unit.INSTANCE;
    }

    public TagDispatcher(CleanerFragment cleanerFragment) {
        fragment = cleanerFragment;
    }
}
