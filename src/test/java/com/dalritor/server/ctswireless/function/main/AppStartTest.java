/*
 * Launcher-to-main-screen tests that run each page the way Android would. follow() builds
 * whichever activity the previous page started, so each test walks LaunchDelegateActivity, the
 * splash page and the main page in turn. The privacy dialog on the splash decides the path:
 * declining finishes the app, and agreeing sends a request to a local PolicyServer and goes on to
 * the main page. After that, later launches skip the dialog. The main-screen test also draws the
 * screen to a PNG, prints its texts, and checks what the tools tab opens.
 */
package com.dalritor.server.ctswireless.function.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.filemanager.FreFileManagerDuplicateFileActivity;
import com.dalritor.server.ctswireless.function.setting.FreSettingActivity;
import com.dalritor.server.ctswireless.function.splash.FreSplashActivity;
import com.zenralix.policy.MPSharedPreferences;
import com.zenralix.policy.PolicyManagerTest;
import com.zenralix.policy.PolicyWriter;
import com.zenralix.policy.server.PolicyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.policy.annotation.ValueType;
import common.util.PrivacySettings;
import common.wireless.app.core.databinding.ActivityMainBinding;
import lib.keeper.app.core.dialog.ConfirmDialog;

/**
 * Starts the app as the launcher does: App, then LaunchDelegateActivity and each page it starts,
 * through the first start's privacy agreement, to the main screen. Saves target/main-screen.png and
 * prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static Activity follow(Activity from) {
        // Reads the intent the given page last started. It is null when nothing was started, and
        // then the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // Loads the page class from the intent's component name and builds it with setup(),
            // which runs it up to resumed.
            Class<? extends Activity> page = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(page, next).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test instead of surfacing a checked exception.
            throw new AssertionError(e);
        }
    }

    private static void texts(View view, List<String> out) {
        // Depth-first over the view tree, collecting only TextViews that are shown and have
        // non-empty text, in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static Activity launch() {
        return Robolectric.buildActivity(LaunchDelegateActivity.class).setup().get();
    }

    private static ConfirmDialog agreement(FreSplashActivity splash) {
        // Idling commits the dialog fragment first; without it the lookup by tag finds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when no dialog with this tag is shown; callers would then fail with a
        // NullPointerException.
        return (ConfirmDialog) splash.getSupportFragmentManager().findFragmentByTag("privacy_agreement");
    }

    @Test
    public void declinedAgreementLeavesTheApp() {
        FreSplashActivity splash = (FreSplashActivity) follow(launch());
        agreement(splash).getBinding().btnNegative.performClick();
        // Declining finishes the splash page, starts no other page and does not record agreement.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(PrivacySettings.isPrivacyAgreed(splash));
    }

    @Test
    public void launcherReachesTheMainScreenThroughTheAgreementAndItsToolsTabOpensItsPages() throws Exception {
        // Both splash flags are stored as true before any page is created, so this run starts from
        // that saved state.
        RuntimeEnvironment.getApplication().getSharedPreferences("fre_splash", Context.MODE_PRIVATE)
                .edit().putBoolean("has_open_app", true).putBoolean("permission_des_dialog", true).commit();
        // The policy the local server will serve: "page_default" with key_is_verify set to true.
        byte[] policy = new PolicyWriter().put("page_default", "key_is_verify", ValueType.boolValue, true).toBytes();
        FreMainActivity main;
        // Port 0 lets the system pick a free port; getPort() returns the one actually bound. The
        // try block closes the server once the main page is reached.
        try (PolicyServer server = new PolicyServer(0, policy)) {
            new MPSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("policy_server_url", "http://127.0.0.1:" + server.getPort() + "/policy").commit();
            // The policy manager is restarted so that it reads the server URL stored just above.
            PolicyManagerTest.restartPolicyManager();

            FreSplashActivity splash = (FreSplashActivity) follow(launch());
            agreement(splash).getBinding().btnPositive.performClick();
            // Polls for the agreement request, at most 100 × 100 ms = 10 s, because the request is
            // sent off the main thread.
            for (int i = 0; i < 100 && server.lastRequestBody == null; i++) {
                Thread.sleep(100);
            }
            // Agreeing sends "source=privacy_agree" to the policy server.
            assertEquals("source=privacy_agree", server.lastRequestBody);
            main = (FreMainActivity) follow(splash);
        }
        // Idling delivers the work the main page has posted before it is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // Once agreed, the next start goes straight on.
        assertTrue(follow(follow(launch())) instanceof FreMainActivity);

        ActivityMainBinding binding = main.getBinding();
        // Both the bottom navigation and the pager have exactly two entries.
        assertEquals(2, binding.navigation.getMenu().size());
        assertEquals(2, binding.viewPager.getAdapter().getItemCount());

        View screen = main.getWindow().getDecorView();
        // Drawing needs the NATIVE graphics mode set on the class; ARGB_8888 keeps the full colour
        // of the screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> shown = new ArrayList<>();
        texts(screen, shown);
        System.out.println("Main screen (" + png.getAbsolutePath() + "): " + shown);

        binding.navigation.setSelectedItemId(R.id.tab_tools);
        // Idling lets the pager attach the tools page before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View tools = binding.viewPager.findViewById(R.id.duplicate_entry);
        tools.performClick();
        assertEquals(FreFileManagerDuplicateFileActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        RecyclerView list = binding.viewPager.findViewById(R.id.recycler_view);
        // A spec of 0 means UNSPECIFIED with size 0 in both directions, so the rows take their
        // natural size before the 1080×1920 layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The last laid-out row is expected to open the settings page.
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertEquals(FreSettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
