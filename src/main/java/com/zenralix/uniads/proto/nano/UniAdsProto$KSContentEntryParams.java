/*
 * Carries a content entry id and a visibility flag as a protobuf nano message. entryId is written
 * on every call, including when it is 0. showEntry defaults to true and is written only as false.
 * mergeFrom reads both back, by tags 8 and 16.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$KSContentEntryParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$KSContentEntryParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$KSContentEntryParams.class);

    public long entryId;
    public boolean showEntry;

    public UniAdsProto$KSContentEntryParams() {
        this.entryId = 0;
        this.showEntry = true;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int superSize = super.computeSerializedSize();
        // entryId is counted even at 0, which costs a tag plus one varint byte, 2 bytes; an id of
        // 300 needs two varint bytes, so 3.
        int size = CodedOutputByteBufferNano.computeInt64Size(1, this.entryId) + superSize;
        boolean showEntry = this.showEntry;
        return !showEntry ? size + CodedOutputByteBufferNano.computeBoolSize(2, showEntry) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // A later occurrence of field 1 overwrites the earlier id.
                this.entryId = input.readInt64();
            } else if (tag == 16) {
                this.showEntry = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Unconditional, to match computeSerializedSize.
        output.writeInt64(1, this.entryId);
        boolean showEntry = this.showEntry;
        if (!showEntry) {
            output.writeBool(2, showEntry);
        }
        super.writeTo(output);
    }
}
