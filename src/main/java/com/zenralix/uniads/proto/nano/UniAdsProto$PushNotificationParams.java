package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * Container for two optional sub-messages, mtgParams (field 1) and umengParams (field 2). Either,
 * both or neither may be set, and a null one is simply not written.
 */
public final class UniAdsProto$PushNotificationParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$PushNotificationParams> CREATOR = new a<>(UniAdsProto$PushNotificationParams.class);
    public UniAdsProto$MtgPushNotificationParams mtgParams;
    public UniAdsProto$UMengPushNotificationParams umengParams;

    public UniAdsProto$PushNotificationParams() {
        this.mtgParams = null;
        this.umengParams = null;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        UniAdsProto$MtgPushNotificationParams mtgParams = this.mtgParams;
        if (mtgParams != null) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, mtgParams);
        }
        UniAdsProto$UMengPushNotificationParams umengParams = this.umengParams;
        return umengParams != null ? computeSerializedSize + CodedOutputByteBufferNano.g(2, umengParams) : computeSerializedSize;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            // Tags 10 and 18 are fields 1 and 2, length-delimited. An existing sub-message is
            // merged into, so its earlier values remain wherever the input does not override them.
            if (tag == 10) {
                if (this.mtgParams == null) {
                    this.mtgParams = new UniAdsProto$MtgPushNotificationParams();
                }
                input.i(this.mtgParams);
            } else if (tag == 18) {
                if (this.umengParams == null) {
                    this.umengParams = new UniAdsProto$UMengPushNotificationParams();
                }
                input.i(this.umengParams);
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        UniAdsProto$MtgPushNotificationParams mtgParams = this.mtgParams;
        if (mtgParams != null) {
            output.s(1, mtgParams);
        }
        UniAdsProto$UMengPushNotificationParams umengParams = this.umengParams;
        if (umengParams != null) {
            output.s(2, umengParams);
        }
        super.writeTo(output);
    }
}
