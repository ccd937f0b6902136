/*
 * Reads the kernel ARP table on a single background thread, resolves each complete entry's host
 * name, flags likely cameras and posts the list to devices. scan sets devices to null first, so
 * observers see a scanning state before the result arrives. readDevices, hostName and isCamera are
 * static and touch no instance state. The executor is shut down in onCleared.
 */
package com.dalritor.server.ctswireless.function.camera;

import androidx.lifecycle.MutableLiveData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.dialog.AdControllerBase;

/**
 * Lists the devices on the local network from the ARP table and marks the likely cameras: those
 * whose host name or vendor prefix (the MAC address's first three bytes) says camera.
 */
public class CameraScanViewModel extends AdControllerBase {
    public static final File ARP_TABLE = new File("/proc/net/arp");

    /**
     * Words in a host name that mark a camera.
     */
    static final String[] CAMERA_NAMES = {"cam", "ipc", "hikvision", "dahua", "ezviz", "nvr", "dvr"};

    /**
     * Vendor prefixes of camera makers: Hikvision, Dahua, Axis, Wyze.
     */
    static final String[] CAMERA_VENDORS = {
            "28:57:be", "44:19:b6", "4c:bd:8f", "c0:56:e3", "bc:ad:28",
            "3c:ef:8c", "90:02:a9", "4c:11:bf",
            "00:40:8c", "ac:cc:8e", "b8:a4:4f",
            "2c:aa:8e"};

    /**
     * Null while the scan runs.
     */
    public final MutableLiveData<List<LanDevice>> devices = new MutableLiveData<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void scan(File arpTable) {
        // setValue must run on the main thread; the result comes back from the worker through
        // postValue.
        devices.setValue(null);
        // There is one worker thread, so repeated scans queue and finish in call order.
        executor.execute(() -> devices.postValue(readDevices(arpTable)));
    }

    /**
     * The complete entries of the table (a device that answered), each named by a reverse lookup.
     */
    static List<LanDevice> readDevices(File arpTable) {
        List<LanDevice> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(arpTable))) {
            // IP address, HW type, Flags, HW address, Mask, Device; the first line is the heading
            reader.readLine();
            for (String line; (line = reader.readLine()) != null; ) {
                // Splits on runs of blanks, because the columns are padded to line up.
                String[] fields = line.trim().split("\\s+");
                // Flags 0x0 marks an unresolved entry and an all-zero address marks one with no
                // answer. Those lines are skipped, and so are lines with too few fields.
                if (fields.length < 4 || "0x0".equals(fields[2]) || "00:00:00:00:00:00".equals(fields[3])) {
                    continue;
                }
                String ip = fields[0];
                // Lowercased so it compares with the lowercase CAMERA_VENDORS prefixes.
                String mac = fields[3].toLowerCase(Locale.ROOT);
                // A reverse lookup can block on the network for each entry, and this worker thread
                // absorbs that wait.
                String name = hostName(ip);
                list.add(new LanDevice(ip, mac, name, isCamera(name, mac)));
            }
        } catch (IOException e) {
            // No table to read (Android 10 on keeps it from apps): no devices
        }
        return list;
    }

    static String hostName(String ip) {
        try {
            String name = InetAddress.getByName(ip).getCanonicalHostName();
            // getCanonicalHostName returns the address text itself when no name is found. That
            // case becomes null, and so does any lookup failure.
            return ip.equals(name) ? null : name;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * A name match is checked before the MAC. For example, "ipc-door.lan" holds "ipc" and counts
     * as a camera, and so does a MAC starting 28:57:be with no name. mac must already be
     * lowercase.
     */
    static boolean isCamera(String name, String mac) {
        if (name != null) {
            String lower = name.toLowerCase(Locale.ROOT);
            for (String word : CAMERA_NAMES) {
                if (lower.contains(word)) {
                    return true;
                }
            }
        }
        for (String prefix : CAMERA_VENDORS) {
            if (mac.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // shutdownNow interrupts a running scan and drops any queued ones.
        executor.shutdownNow();
    }

    public static final class LanDevice {
        public final String ip;
        public final String mac;
        /**
         * Null when the address has no name.
         */
        public final String name;
        public final boolean camera;

        public LanDevice(String ip, String mac, String name, boolean camera) {
            this.ip = ip;
            this.mac = mac;
            this.name = name;
            this.camera = camera;
        }
    }
}
