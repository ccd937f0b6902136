/*
 * Checks that a preference-backed policy manager turns certain preference changes into update
 * requests, and that an update fetches a policy over HTTP and applies it. RecordingManager
 * overrides updateNow to capture each parameter map, so the first two tests see which preference
 * writes trigger an update without any network traffic. The third test uses the real updateNow
 * against a local PolicyServer. It points the manager at that server through the
 * "policy_server_url" preference before fetching.
 */
package app.policy.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.policy.annotation.ValueType;

import com.zenralix.policy.PolicyWriter;
import com.zenralix.policy.server.PolicyServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PolicyManagerImplTest {

    /** Records the updates asked for instead of posting them. */
    static class RecordingManager extends PolicyManagerImpl {
        /**
         * Holds one map per updateNow call, in call order; the tests compare the whole list, so
         * both the count and the content of each request matter.
         */
        final List<HashMap<String, String>> updates = new ArrayList<>();

        RecordingManager(Context context) {
            super(context);
        }

        @Override
        public Future<?> updateNow(HashMap<String, String> params) {
            updates.add(params);
            return null;
        }
    }

    @Test
    public void strictModeSwitchedOffAsksForOneUpdate() {
        RecordingManager manager = new RecordingManager(RuntimeEnvironment.getApplication());
        // Starting alone must not request an update; the empty check below proves that.
        manager.start();
        assertTrue(manager.updates.isEmpty());

        manager.preferences.edit().putBoolean("strict_verify_mode", false).apply();
        assertEquals(Collections.singletonList(Collections.singletonMap("source", "strict_mode_false")), manager.updates);

        // Turning strict mode back on adds nothing, so the list stays at the single request made
        // when it was switched off.
        manager.preferences.edit().putBoolean("strict_verify_mode", true).apply();
        assertEquals(1, manager.updates.size());
    }

    @Test
    public void privacyAgreementAsksOnce() {
        RecordingManager manager = new RecordingManager(RuntimeEnvironment.getApplication());
        manager.start();
        manager.preferences.edit().putBoolean("privacy_agreed", true).apply();
        // An unrelated key written afterwards must add no entry; the singleton list shows the
        // privacy agreement asked exactly once.
        manager.preferences.edit().putString("other", "x").apply();
        assertEquals(Collections.singletonList(Collections.singletonMap("source", "privacy_agree")), manager.updates);
    }

    @Test
    public void updateNowLoadsWhatThePolicyServerServes() throws Exception {
        byte[] policy = new PolicyWriter().put("page_default", "key_is_verify", ValueType.boolValue, true).toBytes();
        // Port 0 lets the server pick a free port, which getPort reports for the URL;
        // try-with-resources closes the server afterwards.
        try (PolicyServer server = new PolicyServer(0, policy)) {
            PolicyManagerImpl manager = new PolicyManagerImpl(RuntimeEnvironment.getApplication());
            manager.preferences.edit()
                    .putString("policy_server_url", "http://127.0.0.1:" + server.getPort() + "/policy").apply();
            // Before any update the page holds no such key, so the fallback false comes back.
            assertFalse(manager.getPreference("page_default").getBoolean("key_is_verify", false));

            HashMap<String, String> params = new HashMap<>();
            params.put("source", "test");
            // The ten-second get blocks until the fetch and load finish, and fails instead of
            // hanging if they never do.
            manager.updateNow(params).get(10, TimeUnit.SECONDS);

            // The parameters travel form-encoded as the request body, so the single entry
            // source/test arrives as "source=test".
            assertEquals("source=test", server.lastRequestBody);
            assertTrue(manager.getPreference("page_default").getBoolean("key_is_verify", false));
        }
    }
}
