package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * Five string fields with no default-skipping. All are encoded on every write, so an empty value
 * still costs a tag byte and a zero length.
 */
public final class UniAdsProto$DPProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$DPProviderParams> CREATOR = new a<>(UniAdsProto$DPProviderParams.class);
    public String appId = "";
    public String channel = "";
    public String provider = "";
    public String token = "";
    public String userId = "";

    public UniAdsProto$DPProviderParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // Sum of all five fields plus whatever super adds. It must stay in step with the
        // unconditional writes in writeTo.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.i(1, this.appId) + CodedOutputByteBufferNano.i(2, this.userId) + CodedOutputByteBufferNano.i(3, this.channel) + CodedOutputByteBufferNano.i(4, this.provider) + CodedOutputByteBufferNano.i(5, this.token);
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            // Tags 10 through 42 step by 8: fields 1 to 5, all length-delimited.
            if (tag == 10) {
                this.appId = input.o();
            } else if (tag == 18) {
                this.userId = input.o();
            } else if (tag == 26) {
                this.channel = input.o();
            } else if (tag == 34) {
                this.provider = input.o();
            } else if (tag == 42) {
                this.token = input.o();
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.w(1, this.appId);
        output.w(2, this.userId);
        output.w(3, this.channel);
        output.w(4, this.provider);
        output.w(5, this.token);
        super.writeTo(output);
    }
}
