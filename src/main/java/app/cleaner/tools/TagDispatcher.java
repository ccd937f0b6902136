package app.cleaner.tools;

import android.content.Context;

import com.dalritor.server.ctswireless.function.signal.FreSignalActivity;

import app.cleaner.util.NetworkUtils;
import app.common.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Maps a string tag to a fragment action. Unknown tags do nothing, and Unit is returned either
 * way.
 */
public final class TagDispatcher implements Function1 {
    public final CleanerFragment fragment;

    @Override
    public Object invoke(Object obj) {
        // A non-String argument fails this cast, and a null tag fails at the switch.
        String str = (String)obj;
        switch(str) {
            case "camera": {
                CleanerFragment.openCamera(fragment);
                break;
            }
            // This tag matches the one given to showEnableGuide. Network and permission are
            // checked again; if either is still missing, nothing opens.
            case "helper_click_wifi_to_detail": {
                Context context = fragment.getContext();
                if (context != null) {
                    if (NetworkUtils.isAvailable(context)) {
                        if (Analytics.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                            FreSignalActivity.STARTER.start(context, 2);
                        }
                    }
                }
                break;
            }
            // Unlike openMobileSignalDetail, there is no state 3 or 6 check here. The bubble is
            // dismissed after the screen starts.
            case "helper_click_mobile_to_detail": {
                Context context2 = fragment.getContext();
                if (context2 != null) {
                    CleanerFragment s_22 = fragment;
                    if (NetworkUtils.isAvailable(context2)) {
                        if (Analytics.hasPermission(context2, "android.permission.READ_PHONE_STATE")) {
                            FreSignalActivity.STARTER.start(context2, 1);
                            s_22.topHeaderHelper.dismissMobileBubble(context2);
                        }
                    }
                }

                break;
            }
            case "channel": {
                CleanerFragment fragment1 = fragment;
                int i2 = CleanerFragment.flags;
                fragment1.openChannelAnalysis();
                break;
            }
            case "evaluation_wifi_list": {
                CleanerFragment.openEvaluationWifiList(fragment);
                break;
            }
            case "wifi_list": {
                CleanerFragment fragment3 = fragment;
                int i4 = CleanerFragment.flags;
                fragment3.openWifiList(true);
                break;
            }
            default:
                break;
        }

        return Unit.INSTANCE;
    }

    public TagDispatcher(CleanerFragment s_2) {
        fragment = s_2;
    }
}
