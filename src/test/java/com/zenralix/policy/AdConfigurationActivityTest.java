/*
 * Robolectric test that sets up AdConfigurationActivity, taps its load-default button, and reads
 * the result back through the shared PolicyManager.get() instance. The click must therefore have
 * stored the policy where that singleton sees it. The test also checks that the activity's policy
 * text names the page_ads_configuration page.
 */
package com.zenralix.policy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import com.dalritor.server.ctswireless.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdConfigurationActivityTest {

    @Test
    public void loadDefaultButtonLoadsTheBundledPolicy() throws Exception {
        AdConfigurationActivity activity = Robolectric.buildActivity(AdConfigurationActivity.class).setup().get();

        activity.findViewById(R.id.load_default_button).performClick();

        PolicyManager manager = PolicyManager.get();
        assertTrue(manager.getPreference("setting_native_express").getBoolean("key_enable", false));
        // The null default tells two cases apart: an empty array means the key is present with no
        // bytes, while a missing key would give null.
        assertArrayEquals(new byte[0],
                manager.getPreference("page_ads_configuration").getByteArray("key_ads_configuration", null));
        String shown = ((TextView) activity.findViewById(R.id.policy_text)).getText().toString();
        assertTrue(shown, shown.contains("page_ads_configuration"));
    }
}
