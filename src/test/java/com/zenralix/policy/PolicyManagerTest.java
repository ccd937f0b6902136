/*
 * Robolectric tests for PolicyManager fed with bytes that PolicyWriter builds. They cover typed
 * lookups per page, where a missing page, key or type gives the caller's default, and the
 * rate-limiting of a time interval. They also cover a policy kept in the app's files directory and
 * read again by a new manager. restartPolicyManager clears the static singleton by reflection and
 * reruns App.loadVerifyState, so App.isVerified can be checked against the kept policy; that
 * static state is shared with anything that reads PolicyManager.get().
 */
package com.zenralix.policy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import android.content.Context;

import app.policy.annotation.ValueType;

import com.dalritor.server.ctswireless.App;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PolicyManagerTest {

    @Test
    public void loadedPolicyAnswersPerPageWithCallerDefaults() throws Exception {
        PolicyManager manager = new PolicyManager(RuntimeEnvironment.getApplication());
        manager.load(new PolicyWriter()
                .put("page_default", "key_is_verify", ValueType.boolValue, false)
                .put("page_default", "key_event_black_list", ValueType.stringArrayValue, new String[] {"a", "b"})
                .put("page_default", "key_count", ValueType.int32Value, 7)
                .put("page_default", "key_name", ValueType.stringValue, "x")
                .put("page_ads_configuration", "key_ads_configuration", ValueType.bytesValue, new byte[] {1, 2})
                .put("splash", "key_enable", ValueType.boolValue, true)
                .put("splash", "key_interval", ValueType.timeIntervalValue, 60000L)
                .toBytes());

        PolicyPreferences page = manager.getPreference("page_default");
        assertFalse(page.getBoolean("key_is_verify", true));
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), page.getStringSet("key_event_black_list", null));
        // key_count holds the int32 value 7; with a default of true this only shows that reading
        // it as a boolean yields true and does not throw.
        assertTrue(page.getBoolean("key_count", true));
        assertArrayEquals(new byte[] {1, 2},
                manager.getPreference("page_ads_configuration").getByteArray("key_ads_configuration", null));
        assertTrue(manager.getPreference("splash").getBoolean("key_enable", false));
        // A fresh interval reports expired on its first ask, so the 60000 ms never has to pass
        // here.
        assertTrue(manager.getPreference("splash").getTimeInterval("key_interval").isIntervalExpired());

        // Missing keys and a missing page give the caller's default.
        Set<String> none = Collections.emptySet();
        assertSame(none, page.getStringSet("missing", none));
        // key_is_verify holds a boolean, so asking for it as bytes gives the null default rather
        // than throwing.
        assertNull(page.getByteArray("key_is_verify", null));
        // key_interval was put on splash, not page_default, so this page has no such key and gives
        // null.
        assertNull(page.getTimeInterval("key_interval"));
        // An unknown page still yields a usable PolicyPreferences whose getters answer with
        // defaults, so callers need no null check.
        PolicyPreferences missing = manager.getPreference("no_such_page");
        assertTrue(missing.getBoolean("key_is_verify", true));
        assertNull(missing.getTimeInterval("key_interval"));
    }

    @Test
    public void intervalJustAllowedHoldsTheNextAskBack() throws Exception {
        PolicyManager manager = new PolicyManager(RuntimeEnvironment.getApplication());
        manager.load(new PolicyWriter().put("page", "short", ValueType.timeIntervalValue, 200L).toBytes());
        PolicyPreferences.TimeInterval interval = manager.getPreference("page").getTimeInterval("short");

        // Trace with 200 ms: the first ask is true and starts the wait, an immediate second ask is
        // false, after 300 ms (past 200) one ask is true again and the next false, so only a true
        // answer restarts the wait.
        assertTrue(interval.isIntervalExpired());
        assertFalse(interval.isIntervalExpired());
        Thread.sleep(300);
        assertTrue(interval.isIntervalExpired());
        assertFalse(interval.isIntervalExpired());
    }

    @Test
    public void loadedPolicyIsThereAgainOnTheNextStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new PolicyManager(app).load(new PolicyWriter()
                .put("page_default", "key_is_verify", ValueType.boolValue, false).toBytes());
        // A second manager on the same application sees the value, so load has to keep it beyond
        // the first manager's memory.
        assertFalse(new PolicyManager(app).getPreference("page_default").getBoolean("key_is_verify", true));

        restartPolicyManager();
        // The kept key_is_verify of false reaches App.isVerified once App rereads the policy.
        assertFalse(App.isVerified);

        // A broken kept policy leaves the next one empty.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "policy"))) {
            // Read in the PolicyWriter format, these four bytes are a big-endian page count of 9
            // with no pages after them, so reading fails part way.
            out.write(new byte[] {0, 0, 0, 9});
        }
        // The failed read leaves no pages, so the caller's default of true comes back.
        assertTrue(new PolicyManager(app).getPreference("page_default").getBoolean("key_is_verify", true));
        restartPolicyManager();
        // With the empty policy the default of true is what App takes for isVerified.
        assertTrue(App.isVerified);
    }

    /**
     * Drops the PolicyManager that an earlier test's App made, then runs App's first policy read
     * again, as a new process of this test's App does.
     */
    public static void restartPolicyManager() throws Exception {
        Field instance = PolicyManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The receiver is null because instance is static; clearing it keeps the App reload from
        // reusing a manager an earlier test built.
        instance.set(null, null);
        ((App) RuntimeEnvironment.getApplication()).loadVerifyState();
    }
}
