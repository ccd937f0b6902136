/*
 * Checks that the notification listener service raises its own alert, with id 10001, when a posted
 * notification's text starts with a red-packet marker and carries a content intent. The alert
 * names the app that the marker belongs to. post builds the notification with NotificationCompat
 * and hands a StatusBarNotification straight to onNotificationPosted, so no real system binding is
 * involved. Alerts are read back from the shadow NotificationManager.
 */
package com.dalritor.server.ctswireless.cleanlib.function.notification.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.core.app.NotificationCompat;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationObserverServiceTest {
    private Application app;
    private NotificationObserverService service;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The service keeps a companion instance; clearing it before setupService makes each test
        // use a freshly created service.
        NotificationObserverService.Companion.setInstance(null);
        service = Robolectric.setupService(NotificationObserverService.class);
        // setupService only creates the service, and the connect callback normally comes from the
        // system, so the test calls it directly.
        service.onListenerConnected();
        notifications = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private void post(CharSequence text, boolean withContentIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, "chat")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle("群聊")
                .setContentText(text);
        // The content intent is optional so that the second test can check it is required.
        if (withContentIntent) {
            builder.setContentIntent(PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        }
        // Both posts use the same package, yet the alerts name different apps, so the name comes
        // from the marker in the text, not from the package.
        service.onNotificationPosted(new StatusBarNotification("com.tencent.mm", "com.tencent.mm", 1, null,
                Process.myUid(), 0, builder.build(), Process.myUserHandle(), null, 1000L));
    }

    private String alertText() {
        // Reads the text of the alert with id 10001; it throws if no such alert exists.
        return notifications.getNotification(10001).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void redPacketMarkerRaisesAlertWithTheAppsName() {
        post("[微信红包]恭喜发财，大吉大利", true);
        assertEquals("微信上收到一个红包", alertText());

        // Styled text arrives as a Spanned CharSequence, not a String.
        SpannableString styled = new SpannableString("[QQ红包]恭喜发财");
        // The bold span covers the six-character bracketed marker, so matching must work on the
        // Spanned text as well as on plain strings.
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        post(styled, true);
        assertEquals("QQ上收到一个红包", alertText());
        // Both alerts share id 10001, so the second replaced the first and only one notification
        // remains.
        assertEquals(1, notifications.size());
    }

    @Test
    public void noMarkerOrNoContentIntentRaisesNone() {
        post("晚上一起吃饭", true);
        // Ordinary text, and a marker without a content intent, each raise no alert.
        post("[微信红包]恭喜发财", false);
        assertTrue(notifications.getAllNotifications().isEmpty());
    }
}
