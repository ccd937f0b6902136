package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * providerId is always written. priceThreshold is written only when it differs from its default of
 * 637.0f.
 */
public final class UniAdsProto$MtgProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$MtgProviderParams> CREATOR = new a<>(UniAdsProto$MtgProviderParams.class);
    public float priceThreshold;
    public String providerId;

    public UniAdsProto$MtgProviderParams() {
        this.providerId = "";
        this.priceThreshold = 637.0f;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.i(1, this.providerId);
        // Compares raw bits rather than using ==, so only exactly 637.0f is skipped. NaN or any
        // other value is written.
        return Float.floatToIntBits(this.priceThreshold) != Float.floatToIntBits(637.0f) ? computeSerializedSize + CodedOutputByteBufferNano.c(2, this.priceThreshold) : computeSerializedSize;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.providerId = input.o();
            } else if (tag == 21) {
                this.priceThreshold = input.g();
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.w(1, this.providerId);
        if (Float.floatToIntBits(this.priceThreshold) != Float.floatToIntBits(637.0f)) {
            output.p(2, this.priceThreshold);
        }
        super.writeTo(output);
    }
}
