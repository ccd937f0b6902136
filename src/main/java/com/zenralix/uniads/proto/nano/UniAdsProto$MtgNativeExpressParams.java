package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * placementId and displayMode are always written, even at their defaults. mediaViewParams is
 * written only when non-null, and showCloseButton only when true.
 */
public final class UniAdsProto$MtgNativeExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$MtgNativeExpressParams> CREATOR = new a<>(UniAdsProto$MtgNativeExpressParams.class);
    public int displayMode;
    public UniAdsProto$MtgMediaViewParams mediaViewParams;
    public String placementId;
    public boolean showCloseButton;

    public UniAdsProto$MtgNativeExpressParams() {
        this.placementId = "";
        this.displayMode = 0;
        // Null means absent. No bytes are written for field 3, and mergeFrom creates the instance
        // the first time the field appears.
        this.mediaViewParams = null;
        this.showCloseButton = false;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.i(1, this.placementId) + CodedOutputByteBufferNano.d(2, this.displayMode);
        UniAdsProto$MtgMediaViewParams mediaViewParams = this.mediaViewParams;
        if (mediaViewParams != null) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, mediaViewParams);
        }
        boolean showCloseButton = this.showCloseButton;
        return showCloseButton ? computeSerializedSize + CodedOutputByteBufferNano.a(4, showCloseButton) : computeSerializedSize;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.placementId = input.o();
            } else if (tag == 16) {
                int value = input.n();
                // Unknown enum values are ignored
                if (value == 0 || value == 1) {
                    this.displayMode = value;
                }
            } else if (tag == 26) {
                if (this.mediaViewParams == null) {
                    this.mediaViewParams = new UniAdsProto$MtgMediaViewParams();
                }
                input.i(this.mediaViewParams);
            } else if (tag == 32) {
                this.showCloseButton = input.e();
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.w(1, this.placementId);
        output.q(2, this.displayMode);
        UniAdsProto$MtgMediaViewParams mediaViewParams = this.mediaViewParams;
        if (mediaViewParams != null) {
            output.s(3, mediaViewParams);
        }
        boolean showCloseButton = this.showCloseButton;
        if (showCloseButton) {
            output.n(4, showCloseButton);
        }
        super.writeTo(output);
    }
}
