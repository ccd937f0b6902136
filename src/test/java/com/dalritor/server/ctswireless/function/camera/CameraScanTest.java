/*
 * A plain JUnit test for the ARP-table parsing of the camera scan. It writes a small ARP file in
 * /proc/net/arp layout, passes it to readDevices, and checks which entries are kept, that the MAC
 * is lowercased, and whether each device is marked as a camera by its MAC prefix or by its host
 * name.
 */
package com.dalritor.server.ctswireless.function.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class CameraScanTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsTheAnsweringDevicesAndMarksCamerasByVendorOrName() throws Exception {
        File arp = folder.newFile("arp");
        // The file has a header row and three entries: a complete one, one with flags 0x0 and an
        // all-zero MAC, and a third with an ordinary MAC.
        Files.write(arp.toPath(), String.join("\n",
                "IP address       HW type     Flags       HW address            Mask     Device",
                "127.0.0.1        0x1         0x2         28:57:BE:12:34:56     *        wlan0",
                "127.0.0.1        0x1         0x0         00:00:00:00:00:00     *        wlan0",
                "127.0.0.1        0x1         0x2         a4:5e:60:11:22:33     *        wlan0").getBytes(StandardCharsets.UTF_8));

        List<CameraScanViewModel.LanDevice> devices = CameraScanViewModel.readDevices(arp);

        // Only 2 of the 3 entries are returned: the one with flags 0x0 and the zero MAC is left
        // out.
        assertEquals(2, devices.size());
        assertEquals("28:57:be:12:34:56", devices.get(0).mac);
        assertTrue(devices.get(0).camera);
        // The third device is not marked as a camera from its MAC alone. The next check shows that
        // a host name such as "IPC-Garage.lan" marks the same MAC as a camera.
        assertFalse(devices.get(1).camera);
        assertTrue(CameraScanViewModel.isCamera("IPC-Garage.lan", "a4:5e:60:11:22:33"));
    }
}
