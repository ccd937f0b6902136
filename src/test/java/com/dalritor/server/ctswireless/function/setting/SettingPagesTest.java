/*
 * Checks the settings screen and the pages its rows open. Each row is clicked, and then the intent
 * it started, the toast it showed, or the files and preferences it changed are inspected.
 * settingRows builds a new settings activity for its binding. startedBy pairs a click with popping
 * the next intent recorded on the application, so each row's result is read right after its own
 * click. The other tests drive the cache, rating, feedback, logout and ad switch pages, with
 * network state, package manager entries or stored data arranged first.
 */
package com.dalritor.server.ctswireless.function.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.text.format.Formatter;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.outside.NewsWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.common.core.ui.data.local.prefs.AppPreferences;
import app.common.core.ui.databinding.AdConfigBinding;
import app.common.core.ui.databinding.SettingBinding;
import lib.sdk.ads.AdSdk;

@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds and fully sets up a new settings activity on every call, so rows from separate calls
     * belong to different activities.
     */
    private SettingBinding settingRows() {
        return Robolectric.buildActivity(FreSettingActivity.class).setup().get().getBinding();
    }

    /**
     * Returns null when the click started nothing. The intent is removed from the queue, so clicks
     * have to be checked one at a time.
     */
    private Intent startedBy(android.view.View row) {
        row.performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirPages() {
        SettingBinding rows = settingRows();
        assertEquals(FreLogoutActivity.class.getName(), startedBy(rows.logoutRow).getComponent().getClassName());
        assertEquals(FreSuggestActivity.class.getName(), startedBy(rows.feedbackRow).getComponent().getClassName());
        assertEquals(FreAdConfigurationActivity.class.getName(), startedBy(rows.adRow).getComponent().getClassName());
        assertEquals(app.getString(R.string.help_url), startedBy(rows.helpRow).getStringExtra("url"));

        // The privacy row opens the web page with a local asset URL. Building that page from the
        // same intent checks that it shows its title and loads that URL into its WebView.
        Intent privacy = startedBy(rows.privacyRow);
        assertEquals(NewsWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("file:///android_asset/web/privacy.html", privacy.getStringExtra("url"));
        NewsWebActivity page = Robolectric.buildActivity(NewsWebActivity.class, privacy).setup().get();
        assertEquals("隐私政策", page.getBinding().titleText.getText().toString());
        assertEquals("file:///android_asset/web/privacy.html", shadowOf(page.getBinding().webView).getLastLoadedUrl());

        // Share wraps an ACTION_SEND intent in a chooser. The text it sends must carry a market
        // details link with this app's package name.
        Intent chooser = startedBy(rows.shareRow);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("market://details?id=" + app.getPackageName()));

        // The version and update rows start nothing and only show toasts, which are read back
        // through ShadowToast.
        rows.versionRow.performClick();
        assertEquals("当前版本：1.0.220114.1641", ShadowToast.getTextOfLatestToast());
        rows.updateRow.performClick();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheDeletesTheCacheAndSaysHowMuch() throws IOException {
        // A 3000-byte file in a subfolder of the cache directory must be deleted while the cache
        // directory itself remains. The toast must report that same 3000 bytes, formatted with
        // Formatter.formatFileSize.
        File dir = new File(app.getCacheDir(), "images");
        assertTrue(dir.mkdirs());
        File cached = new File(dir, "a.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3000]);
        }

        settingRows().clearCacheRow.performClick();

        assertFalse(cached.exists());
        assertTrue(app.getCacheDir().exists());
        assertEquals("已清理缓存 " + Formatter.formatFileSize(app, 3000), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheMarketOrSaysNoneAnswers() {
        SettingBinding rows = settingRows();
        // checkActivities(true) makes a start fail when nothing resolves the intent. With no
        // market installed, the click starts nothing and shows a toast instead.
        shadowOf(app).checkActivities(true);
        rows.rateRow.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast());

        // Registering a resolver for this exact market details intent lets the second click
        // succeed. The started intent must carry the same market URI.
        Intent market = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "com.example.store.Details";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        Intent started = startedBy(rows.rateRow);
        assertEquals(market.getData(), started.getData());
    }

    @Test
    public void feedbackOfflineStaysAndOnlineThanksAndCloses() {
        // Wi-Fi and mobile are both marked disconnected, so the first submit finds no network and
        // the page stays. Later, Wi-Fi alone is marked connected, which is enough for the submit
        // to thank the user and finish.
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        FreSuggestActivity page = Robolectric.buildActivity(FreSuggestActivity.class).setup().get();
        page.getBinding().feedbackText.setText("too slow");

        page.getBinding().submitButton.performClick();
        assertFalse(page.isFinishing());
        assertEquals("当前无网络连接", ShadowToast.getTextOfLatestToast());

        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        page.getBinding().submitButton.performClick();
        assertTrue(page.isFinishing());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmedLogoutDeletesTheAppDataAndLeaves() throws Exception {
        // Data of several kinds is planted first: preferences in two files, a database and a saved
        // file. The test can then check that logout removes each one.
        AppPreferences.preferences.edit().putBoolean("is_show_allow_recommend_switch", false).commit();
        app.getSharedPreferences("fre_home", Context.MODE_PRIVATE).edit().putInt("count", 3).commit();
        app.openOrCreateDatabase("notes.db", Context.MODE_PRIVATE, null).close();
        File saved = new File(app.getFilesDir(), "saved.txt");
        assertTrue(saved.createNewFile());
        FreLogoutActivity page = Robolectric.buildActivity(FreLogoutActivity.class).setup().get();

        // The confirm button only opens the dialog, and the positive button starts the deletion.
        // The loop waits for it by sleeping 10 ms and draining the main looper, for up to 500
        // rounds (about five seconds), until the page finishes.
        page.getBinding().confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.logoutDialog.isDialogShowing());
        page.logoutDialog.getBinding().btnPositive.performClick();
        for (int i = 0; i < 500 && !page.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(page.isFinishing());
        // Besides finishing, the page kills its own process. It also leaves both preference files,
        // the database list and the files directory empty.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(AppPreferences.preferences.getAll().isEmpty());
        assertTrue(app.getSharedPreferences("fre_home", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(0, app.databaseList().length);
        assertFalse(saved.exists());
    }

    @Test
    public void adSwitchStoresItsNewValueAndTellsTheAdSdk() {
        FreAdConfigurationActivity page = Robolectric.buildActivity(FreAdConfigurationActivity.class).setup().get();
        AdConfigBinding binding = page.getBinding();
        // With no stored value, the switch starts selected. A click flips it, writes false under
        // is_show_allow_recommend_switch and passes the new value to the SDK.
        assertTrue(binding.adSwitch.isSelected());

        binding.adSwitch.performClick();
        assertFalse(binding.adSwitch.isSelected());
        assertFalse(app.getSharedPreferences(AppPreferences.FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean("is_show_allow_recommend_switch", true));
        assertFalse(AdSdk.instance.isRecommendSwitchShown());

        // A newly built page reads the stored value, so it starts unselected. Clicking the first
        // page's switch again restores true both in the preferences and in the SDK.
        FreAdConfigurationActivity reopened = Robolectric.buildActivity(FreAdConfigurationActivity.class).setup().get();
        assertFalse(reopened.getBinding().adSwitch.isSelected());

        binding.adSwitch.performClick();
        assertTrue(app.getSharedPreferences(AppPreferences.FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean("is_show_allow_recommend_switch", false));
        assertTrue(AdSdk.instance.isRecommendSwitchShown());
    }
}
