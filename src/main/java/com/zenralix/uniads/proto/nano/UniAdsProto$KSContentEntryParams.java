package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * entryId is always serialized, even when 0. showEntry is serialized only when false.
 */
public final class UniAdsProto$KSContentEntryParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$KSContentEntryParams> CREATOR = new a<>(UniAdsProto$KSContentEntryParams.class);

    public long entryId;
    public boolean showEntry;

    public UniAdsProto$KSContentEntryParams() {
        this.entryId = 0;
        this.showEntry = true;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // entryId has no default check, so field 1 is always counted. writeTo writes it
        // unconditionally to match.
        int size = CodedOutputByteBufferNano.f(1, this.entryId) + computeSerializedSize;
        boolean showEntry = this.showEntry;
        // showEntry defaults to true, so only false is sent. An absent field reads back as true.
        return !showEntry ? size + CodedOutputByteBufferNano.a(2, showEntry) : size;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.entryId = input.h();
            } else if (tag == 16) {
                this.showEntry = input.e();
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.r(1, this.entryId);
        boolean showEntry = this.showEntry;
        if (!showEntry) {
            codedOutputByteBufferNano.n(2, showEntry);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
