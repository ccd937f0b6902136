/*
 * Holds a provider id and a float threshold defaulting to 637.0 as a parcelable protobuf nano
 * message. providerId is always written. The float is written only when its bit pattern differs
 * from the default's, and computeSerializedSize and writeTo use the same test. mergeFrom
 * overwrites each known field and skips unknown ones.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$MtgProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$MtgProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$MtgProviderParams.class);
    public float priceThreshold;
    public String providerId;

    public UniAdsProto$MtgProviderParams() {
        this.providerId = "";
        this.priceThreshold = 637.0f;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.providerId);
        // The default is matched by exact bit pattern. Any other value, NaN included, adds 5
        // bytes: 1 tag byte plus 4 fixed bytes.
        return Float.floatToIntBits(this.priceThreshold) != Float.floatToIntBits(637.0f) ? size + CodedOutputByteBufferNano.computeFloatSize(2, this.priceThreshold) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.providerId = input.readString();
            } else if (tag == 21) {
                this.priceThreshold = input.readFloat();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.providerId);
        if (Float.floatToIntBits(this.priceThreshold) != Float.floatToIntBits(637.0f)) {
            output.writeFloat(2, this.priceThreshold);
        }
        super.writeTo(output);
    }
}
