/*
 * NotificationObserverService listens to posted notifications and alerts the user when a WeChat or
 * QQ red-packet message arrives. A companion field holds one connected instance, and
 * `onNotificationPosted` acts only while that instance is flagged as connected. When the
 * notification text carries a red-packet marker, the service posts its own high-priority alert on
 * a dedicated channel. That alert reuses the source notification's content intent, so tapping it
 * opens what the original would have opened.
 */
package com.dalritor.server.ctswireless.cleanlib.function.notification.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.R as CoreR
import com.dalritor.server.ctswireless.cleanlib.R
import com.dalritor.server.ctswireless.cleanlib.function.notification.redPacket.RedPacketInfo
import app.library.AppContextHolder
import java.util.ArrayList

class NotificationObserverService : NotificationListenerService() {
    /**
     * Set in `onListenerConnected` and cleared in `onListenerDisconnected`. Incoming notifications
     * are handled only while the companion `instance` has this flag true.
     */
    var connected = false

    override fun onListenerConnected() {
        super.onListenerConnected()
        // Only the first connected instance is stored: a later connect does not replace a non-null
        // `instance`, while any disconnect clears it.
        if (instance == null) {
            instance = this
        }
        connected = true
        // `connectedPackages` is a set, so this records each package name once however many times
        // the listener reconnects.
        if (!connectedPackages.contains(packageName)) {
            connectedPackages.add(packageName)
        }
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        instance = null
        connected = false
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        if (instance != null && instance!!.connected) {
            var pendingIntent: PendingIntent? = null
            var appType = 0 //例如 0 是微信 1是QQ
            if (sbn.notification != null) {
                val extras: Bundle? = sbn.notification.extras
                if (extras != null) {
                    // Missing title or text becomes an empty string; an empty text means no marker
                    // check is done.
                    val title = extras.getCharSequence(Notification.EXTRA_TITLE, "").toString()
                    val content = extras.getCharSequence(Notification.EXTRA_TEXT, "").toString()
                    if (!TextUtils.isEmpty(content)) {
                        // The WeChat marker takes precedence: text containing both markers gets
                        // type 0. `appType` mirrors the same choice for the alert's wording.
                        if (content.contains("[微信红包]") || content.contains("[QQ红包]")) {
                            pendingIntent = sbn.notification.contentIntent
                            val info = RedPacketInfo()
                            info.title = title
                            info.type = if (content.contains("[微信红包]")) 0 else 1
                            appType = if (content.contains("[微信红包]")) 0 else 1
                            info.postTime = sbn.postTime
                            val list: MutableList<RedPacketInfo> = ArrayList()
                            list.add(info)
                        }
                    }
                }
            }
            // The alert is posted only when a marker matched and the source notification had a
            // non-null content intent.
            if (pendingIntent != null) {
                //通知栏上添加一个红包通知
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and above, the channel is created once with high importance; later
                    // alerts reuse the existing channel.
                    var channel = notificationManager.getNotificationChannel("red_packet_notify_channel")
                    if (channel == null) {
                        channel = NotificationChannel("red_packet_notify_channel", "红包提醒通知", NotificationManager.IMPORTANCE_HIGH)
                        channel.setShowBadge(true)
                        notificationManager.createNotificationChannel(channel)
                    }
                }
                val appName = if (appType == 0) "微信" else "QQ"
                val message = appName + "上收到一个红包"
                val builder = NotificationCompat.Builder(this, "red_packet_notify_channel")
                builder.setSmallIcon(R.drawable.att_img_moneybag)
                var bitmap = BitmapFactory.decodeResource(AppContextHolder.context.resources, R.drawable.att_img_moneybag)
                // Below API 27 the large icon is scaled down to fit the compat maximum size. For
                // example, a 256×128 bitmap with a 64×64 limit gives scale min(0.25, 0.5) = 0.25,
                // so the icon becomes 64×32. `Math.max(1, …)` keeps the divisor from being zero.
                if (bitmap != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                    val res: Resources = resources
                    val width = res.getDimensionPixelSize(CoreR.dimen.compat_notification_large_icon_max_width)
                    val height = res.getDimensionPixelSize(CoreR.dimen.compat_notification_large_icon_max_height)
                    if (bitmap.width > width || bitmap.height > height) {
                        val scale = Math.min(width.toDouble() / Math.max(1, bitmap.width), height.toDouble() / Math.max(1, bitmap.height))
                        // Rounding up with `ceil` keeps each scaled side at least 1 pixel.
                        bitmap = Bitmap.createScaledBitmap(bitmap, Math.ceil(bitmap.width * scale).toInt(), Math.ceil(bitmap.height * scale).toInt(), true)
                    }
                }
                builder.setLargeIcon(bitmap)
                builder.setTicker("你有一条消息！")
                builder.setContentTitle("红包来了！")
                builder.setContentText(message)
                builder.setWhen(System.currentTimeMillis())
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                builder.setAutoCancel(true)
                builder.setOngoing(false)
                builder.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                builder.setContentIntent(pendingIntent)
                // Every alert uses id 10001, so a new red-packet alert replaces the previous one
                // instead of stacking.
                notificationManager.notify(10001, builder.build())
            }
        }
    }


    override fun onNotificationRemoved(sbn: StatusBarNotification) {
    }

    companion object {
        val watchedPackages: MutableList<String> = mutableListOf(
            "com.tencent.mm",         // 微信
            "com.tencent.mobileqq",   // QQ
            "com.tencent.eim",        // TIM
            "com.tencent.androidqqmail", // QQ邮箱
            "com.taobao.taobao",      // 淘宝
            "com.jingdong.app.mall",  // 京东
            "com.eg.android.AlipayGphone", // 支付宝
            "com.chinamworld.main",
            "cmb.pb",
            "com.chinamworld.bocmbci", // 中行
            "com.android.bankabc",    // 农行
            "com.ss.android.lark",    // 飞书
            "com.android.contact"
        )
        /**
         * This set is shared by all instances of the service and is filled on each connect.
         */
        val connectedPackages: MutableSet<String> = HashSet()
        /**
         * Static reference to the connected listener, cleared on disconnect.
         */
        var instance: NotificationObserverService? = null
    }
}
