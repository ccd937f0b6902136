package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * Holds a single slide mode whose default is -1 rather than 0.
 */
public final class UniAdsProto$BannerSlideParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$BannerSlideParams> CREATOR = new a<>(UniAdsProto$BannerSlideParams.class);
    public int slideMode = -1;

    public UniAdsProto$BannerSlideParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // -1 is the default and is not encoded. Setting -1 explicitly is therefore
        // indistinguishable from leaving it unset.
        int mode = this.slideMode;
        return mode != -1 ? computeSerializedSize + CodedOutputByteBufferNano.d(1, mode) : computeSerializedSize;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint.
            if (tag == 8) {
                this.slideMode = input.n();
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int mode = this.slideMode;
        if (mode != -1) {
            output.q(1, mode);
        }
        super.writeTo(output);
    }
}
