/*
 * Wraps two optional nested push-notification messages, mtgParams and umengParams, as a parcelable
 * protobuf nano message. Each is written as a length-delimited field only when non-null, so both,
 * one or neither may be present, and an empty instance writes no bytes of its own. mergeFrom
 * allocates each nested message the first time its tag appears and merges repeats into it.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$PushNotificationParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$PushNotificationParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$PushNotificationParams.class);
    public UniAdsProto$MtgPushNotificationParams mtgParams;
    public UniAdsProto$UMengPushNotificationParams umengParams;

    public UniAdsProto$PushNotificationParams() {
        this.mtgParams = null;
        this.umengParams = null;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        UniAdsProto$MtgPushNotificationParams mtgParams = this.mtgParams;
        if (mtgParams != null) {
            // For example, an mtgParams at its defaults has a 4-byte body (empty notificationId
            // and channelType 0), so this adds 6 bytes: tag, length and body.
            size += CodedOutputByteBufferNano.computeMessageSize(1, mtgParams);
        }
        UniAdsProto$UMengPushNotificationParams umengParams = this.umengParams;
        return umengParams != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, umengParams) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10 and 18 are fields 1 and 2 with the length-delimited wire type. Each nested
            // message is created on first sight so that a repeat merges into it.
            if (tag == 10) {
                if (this.mtgParams == null) {
                    this.mtgParams = new UniAdsProto$MtgPushNotificationParams();
                }
                input.readMessage(this.mtgParams);
            } else if (tag == 18) {
                if (this.umengParams == null) {
                    this.umengParams = new UniAdsProto$UMengPushNotificationParams();
                }
                input.readMessage(this.umengParams);
            } else if (!input.skipField(tag)) {
                // skipField returns false on an end-group tag, which ends this message.
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes use the same null checks and field order as computeSerializedSize, so the output
        // length matches the cached size.
        UniAdsProto$MtgPushNotificationParams mtgParams = this.mtgParams;
        if (mtgParams != null) {
            output.writeMessage(1, mtgParams);
        }
        UniAdsProto$UMengPushNotificationParams umengParams = this.umengParams;
        if (umengParams != null) {
            output.writeMessage(2, umengParams);
        }
        super.writeTo(output);
    }
}
