/*
 * Reads the live state of the SIM in slot index 0 or 1 on demand and packs it into a SimCardInfo:
 * the carrier name, a 2G to 5G label from the data network type, and the first cell's dBm. Nothing
 * is cached, so each get() on sim1 or sim2 queries SubscriptionManager and a per-subscription
 * TelephonyManager again. A read needs API 24 and READ_PHONE_STATE. On devices below API 29 the
 * dBm stays null, while the other fields are still filled.
 */
package app.sim;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellSignalStrength;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.util.Supplier;

import java.util.List;

import app.common.Analytics;
import app.library.AppContextHolder;

/**
 * The SIM cards in the two slots, read when asked: null for an empty slot, or when the phone
 * state may not be read.
 */
public final class SimCardHelper {
    /**
     * The single shared instance; the private constructor keeps it the only one.
     */
    public static final SimCardHelper instance = new SimCardHelper();

    /**
     * Slot indexes are zero-based here: sim1 reads index 0 and sim2 reads index 1, which SimState
     * numbers 1 and 2.
     */
    public final Supplier<SimCardInfo> sim1 = () -> read(0);
    public final Supplier<SimCardInfo> sim2 = () -> read(1);

    private SimCardHelper() {
    }

    SimCardInfo read(int slotIndex) {
        // Takes the application context from AppContextHolder, so callers pass none.
        Context context = AppContextHolder.getContext();
        // createForSubscriptionId needs API 24 (N); below that, or without the permission, the
        // slot reads as empty, the same as having no card.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !Analytics.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        try {
            SubscriptionManager subscriptions = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            // Null when the slot has no active subscription, which is reported as an empty slot.
            SubscriptionInfo subscription = subscriptions.getActiveSubscriptionInfoForSimSlotIndex(slotIndex);
            if (subscription == null) {
                return null;
            }
            // A TelephonyManager bound to this subscription, so the network type and signal belong
            // to this card and not to the default one.
            TelephonyManager telephony = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                    .createForSubscriptionId(subscription.getSubscriptionId());
            SimCardInfo info = new SimCardInfo();
            CharSequence carrier = subscription.getCarrierName();
            // The carrier name goes into ssid, the field SimState shows as the title; a null name
            // becomes empty.
            info.ssid = carrier == null ? "" : carrier.toString();
            info.type = generation(telephony.getDataNetworkType());
            info.rssi = dbm(telephony);
            return info;
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * The signal in dBm of the card's first cell, null when unknown.
     */
    static Integer dbm(TelephonyManager telephony) {
        // getSignalStrength needs API 29 (Q), so older devices show no dBm.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        SignalStrength strength = telephony.getSignalStrength();
        if (strength == null) {
            return null;
        }
        List<CellSignalStrength> cells = strength.getCellSignalStrengths();
        // Only the first listed cell is used; CellInfo.UNAVAILABLE means that cell gave no
        // reading.
        if (cells.isEmpty() || cells.get(0).getDbm() == CellInfo.UNAVAILABLE) {
            return null;
        }
        return cells.get(0).getDbm();
    }

    /**
     * Groups radio technologies into generations. IWLAN is counted as 4G. Unlisted or unknown
     * types give an empty string, which SimState then leaves off the title.
     */
    static String generation(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            default:
                return "";
        }
    }

    /**
     * A card (or, on the signal page, the Wi-Fi): its signal in dBm, its name (the carrier's, or
     * the Wi-Fi's SSID) and its network type.
     */
    public static final class SimCardInfo {
        /**
         * Null when there is no reading; SimState then shows "--" and level 0.
         */
        public Integer rssi;
        public String ssid;
        /**
         * Defaults to empty so SimState can call isEmpty without a null check.
         */
        public String type = "";
    }
}
