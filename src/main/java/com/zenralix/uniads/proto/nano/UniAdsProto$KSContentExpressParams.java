/*
 * Pairs an entry type code with an optional nested KSContentEntryParams in a protobuf nano
 * message. entryType is written only when non-zero and entryParams only when non-null, so a
 * default instance writes nothing of its own. When the nested entry is present, it contributes at
 * least its always-written entryId plus framing. mergeFrom checks the type code and merges a
 * repeated field 2 into one nested object.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$KSContentExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$KSContentExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$KSContentExpressParams.class);

    public UniAdsProto$KSContentEntryParams entryParams;
    public int entryType;

    public UniAdsProto$KSContentExpressParams() {
        this.entryType = 0;
        this.entryParams = null;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int entryType = this.entryType;
        if (entryType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, entryType);
        }
        UniAdsProto$KSContentEntryParams entryParams = this.entryParams;
        // A default entryParams has a 2-byte body (its entryId field), so it adds tag 1 + length 1
        // + 2 = 4 bytes.
        return entryParams != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, entryParams) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = input.readInt32();
                // Codes outside 0 to 3 are ignored, leaving entryType as it was.
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    this.entryType = value;
                }
            } else if (tag == 18) {
                // Created on the first field 2 and reused afterwards, so repeated occurrences
                // merge.
                if (this.entryParams == null) {
                    this.entryParams = new UniAdsProto$KSContentEntryParams();
                }
                input.readMessage(this.entryParams);
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int entryType = this.entryType;
        if (entryType != 0) {
            output.writeInt32(1, entryType);
        }
        UniAdsProto$KSContentEntryParams entryParams = this.entryParams;
        if (entryParams != null) {
            output.writeMessage(2, entryParams);
        }
        super.writeTo(output);
    }
}
