/*
 * Holds push-notification settings as a parcelable protobuf nano message: a notification id, a
 * channel type, an optional nested media-view message and a badge flag. The id and channel type
 * are always written, the nested message only when non-null and the badge only when true.
 * computeSerializedSize and writeTo follow the same rules in field order. mergeFrom keeps
 * channelType only for 0 and 1 and merges repeated nested messages into one instance.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$MtgPushNotificationParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$MtgPushNotificationParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$MtgPushNotificationParams.class);
    public int channelType;
    public UniAdsProto$MtgMediaViewParams mediaViewParams;
    public String notificationId;
    public boolean showBadge;

    public UniAdsProto$MtgPushNotificationParams() {
        this.notificationId = "";
        this.channelType = 0;
        // Null means field 3 is absent, so it is neither counted nor written.
        this.mediaViewParams = null;
        this.showBadge = false;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // With defaults this already totals 4 bytes: 2 for the empty notificationId and 2 for
        // channelType 0.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.notificationId) + CodedOutputByteBufferNano.computeInt32Size(2, this.channelType);
        UniAdsProto$MtgMediaViewParams mediaViewParams = this.mediaViewParams;
        if (mediaViewParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, mediaViewParams);
        }
        boolean showBadge = this.showBadge;
        return showBadge ? size + CodedOutputByteBufferNano.computeBoolSize(4, showBadge) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.notificationId = input.readString();
            } else if (tag == 16) {
                int value = input.readInt32();
                // Unknown enum values are ignored
                if (value == 0 || value == 1) {
                    // Any other value leaves channelType unchanged. For example, a stream carrying
                    // 5 after 1 keeps 1.
                    this.channelType = value;
                }
            } else if (tag == 26) {
                // The nested message is created on the first field 3. Later occurrences merge into
                // the same object, so fields they set override earlier ones and fields they omit
                // keep earlier values.
                if (this.mediaViewParams == null) {
                    this.mediaViewParams = new UniAdsProto$MtgMediaViewParams();
                }
                input.readMessage(this.mediaViewParams);
            } else if (tag == 32) {
                this.showBadge = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.notificationId);
        // channelType is always emitted, matching the unconditional size term.
        output.writeInt32(2, this.channelType);
        UniAdsProto$MtgMediaViewParams mediaViewParams = this.mediaViewParams;
        if (mediaViewParams != null) {
            output.writeMessage(3, mediaViewParams);
        }
        boolean showBadge = this.showBadge;
        if (showBadge) {
            output.writeBool(4, showBadge);
        }
        super.writeTo(output);
    }
}
