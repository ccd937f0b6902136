package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * notificationId and channelType are always written, even at their defaults. mediaViewParams is
 * written when non-null, and showBadge only when true.
 */
public final class UniAdsProto$MtgPushNotificationParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$MtgPushNotificationParams> CREATOR = new a<>(UniAdsProto$MtgPushNotificationParams.class);
    public int channelType;
    public UniAdsProto$MtgMediaViewParams mediaViewParams;
    public String notificationId;
    public boolean showBadge;

    public UniAdsProto$MtgPushNotificationParams() {
        this.notificationId = "";
        this.channelType = 0;
        // Null means field 3 is absent on the wire.
        this.mediaViewParams = null;
        this.showBadge = false;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.i(1, this.notificationId) + CodedOutputByteBufferNano.d(2, this.channelType);
        UniAdsProto$MtgMediaViewParams mediaViewParams = this.mediaViewParams;
        if (mediaViewParams != null) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, mediaViewParams);
        }
        boolean showBadge = this.showBadge;
        return showBadge ? computeSerializedSize + CodedOutputByteBufferNano.a(4, showBadge) : computeSerializedSize;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.notificationId = input.o();
            } else if (tag == 16) {
                int value = input.n();
                // Unknown enum values are ignored
                if (value == 0 || value == 1) {
                    this.channelType = value;
                }
            } else if (tag == 26) {
                if (this.mediaViewParams == null) {
                    this.mediaViewParams = new UniAdsProto$MtgMediaViewParams();
                }
                input.i(this.mediaViewParams);
            } else if (tag == 32) {
                this.showBadge = input.e();
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.w(1, this.notificationId);
        output.q(2, this.channelType);
        UniAdsProto$MtgMediaViewParams mediaViewParams = this.mediaViewParams;
        if (mediaViewParams != null) {
            output.s(3, mediaViewParams);
        }
        boolean showBadge = this.showBadge;
        if (showBadge) {
            output.n(4, showBadge);
        }
        super.writeTo(output);
    }
}
