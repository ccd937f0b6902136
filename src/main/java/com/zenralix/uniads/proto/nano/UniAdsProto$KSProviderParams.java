/*
 * Wraps a single enabled flag, true by default, as a protobuf nano message. Both writers emit
 * field 1 only when it is false, so an enabled instance serializes to no bytes of its own. Input
 * without field 1 leaves the flag true.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$KSProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$KSProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$KSProviderParams.class);

    public boolean enabled;

    public UniAdsProto$KSProviderParams() {
        this.enabled = true;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        boolean enabled = this.enabled;
        // Disabled costs 2 bytes: one tag byte and one value byte.
        return !enabled ? size + CodedOutputByteBufferNano.computeBoolSize(1, enabled) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // Tag 8 is field 1 as a varint; the last value read wins.
                this.enabled = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        boolean enabled = this.enabled;
        if (!enabled) {
            output.writeBool(1, enabled);
        }
        super.writeTo(output);
    }
}
