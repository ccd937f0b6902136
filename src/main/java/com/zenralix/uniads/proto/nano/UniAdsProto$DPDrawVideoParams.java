package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * channelId and categoryId are always encoded. autoPlay is written only when true and muted only
 * when false, so each flag is dropped at its default.
 */
public final class UniAdsProto$DPDrawVideoParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$DPDrawVideoParams> CREATOR = new a<>(UniAdsProto$DPDrawVideoParams.class);
    public boolean autoPlay = false;
    public String categoryId = "";
    public String channelId = "";
    /**
     * Defaults to true, so a message without field 4 decodes as muted.
     */
    public boolean muted = true;

    public UniAdsProto$DPDrawVideoParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.i(1, this.channelId) + CodedOutputByteBufferNano.i(2, this.categoryId);
        boolean play = this.autoPlay;
        if (play) {
            computeSerializedSize += CodedOutputByteBufferNano.a(3, play);
        }
        boolean mute = this.muted;
        // The test is inverted because muted defaults to true; only false needs to be encoded.
        return !mute ? computeSerializedSize + CodedOutputByteBufferNano.a(4, mute) : computeSerializedSize;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.channelId = input.o();
            } else if (tag == 18) {
                this.categoryId = input.o();
            } else if (tag == 24) {
                this.autoPlay = input.e();
            } else if (tag == 32) {
                this.muted = input.e();
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.w(1, this.channelId);
        output.w(2, this.categoryId);
        boolean play = this.autoPlay;
        if (play) {
            output.n(3, play);
        }
        boolean mute = this.muted;
        // Mirrors the inverted test in computeSerializedSize.
        if (!mute) {
            output.n(4, mute);
        }
        super.writeTo(output);
    }
}
