package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * adUnitId is always serialized, even when empty. The two flags are serialized only when true.
 */
public final class UniAdsProto$MTGInterstitialVideoParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$MTGInterstitialVideoParams> CREATOR = new a<>(UniAdsProto$MTGInterstitialVideoParams.class);

    public String adUnitId;
    public boolean closeEnabled;
    public boolean endCardEnabled;

    public UniAdsProto$MTGInterstitialVideoParams() {
        this.adUnitId = "";
        this.closeEnabled = false;
        this.endCardEnabled = false;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Field 1 has no default check, matching the unconditional write in writeTo.
        int size = computeSerializedSize + CodedOutputByteBufferNano.i(1, this.adUnitId);
        boolean closeEnabled = this.closeEnabled;
        if (closeEnabled) {
            size += CodedOutputByteBufferNano.a(2, closeEnabled);
        }
        boolean endCardEnabled = this.endCardEnabled;
        return endCardEnabled ? size + CodedOutputByteBufferNano.a(3, endCardEnabled) : size;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited (1 << 3 | 2). Tags 16 and 24 are fields 2 and 3
            // as varints.
            if (tag == 10) {
                this.adUnitId = input.o();
            } else if (tag == 16) {
                this.closeEnabled = input.e();
            } else if (tag == 24) {
                this.endCardEnabled = input.e();
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Written even when empty, keeping the output in line with computeSerializedSize.
        codedOutputByteBufferNano.w(1, this.adUnitId);
        boolean closeEnabled = this.closeEnabled;
        if (closeEnabled) {
            codedOutputByteBufferNano.n(2, closeEnabled);
        }
        boolean endCardEnabled = this.endCardEnabled;
        if (endCardEnabled) {
            codedOutputByteBufferNano.n(3, endCardEnabled);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
