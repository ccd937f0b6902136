package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * A single flag that defaults to true. It reaches the wire only as false, so an absent field reads
 * back as enabled.
 */
public final class UniAdsProto$KSProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$KSProviderParams> CREATOR = new a<>(UniAdsProto$KSProviderParams.class);

    public boolean enabled;

    public UniAdsProto$KSProviderParams() {
        this.enabled = true;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        boolean enabled = this.enabled;
        return !enabled ? computeSerializedSize + CodedOutputByteBufferNano.a(1, enabled) : computeSerializedSize;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.enabled = input.e();
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        boolean enabled = this.enabled;
        if (!enabled) {
            codedOutputByteBufferNano.n(1, enabled);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
