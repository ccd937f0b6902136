/*
 * A plain data holder: public mutable fields, a default constructor, and no checks on the range of
 * type.
 */
package com.dalritor.server.ctswireless.cleanlib.function.notification.redPacket;

/**
 * A red packet seen in a posted notification: the notification's title, the app it came from
 * (0 WeChat, 1 QQ) and when it was posted.
 */
public class RedPacketInfo {
    public String title;
    public int type;
    public long postTime;
}
