/*
 * Carries options for full-screen video: five optional nested parameter messages and a mute flag,
 * encoded as protobuf nano fields 1 to 6 and passable through an Android Parcel. A nested message
 * is counted and written only when it is non-null, and the flag only when it is true.
 * computeSerializedSize and writeTo apply the same conditions in the same field order. mergeFrom
 * reads tags until the input ends, builds nested objects on demand and merges repeated occurrences
 * into them.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$FullScreenVideoParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$FullScreenVideoParams> CREATOR = new ParcelableMessageNanoCreator<UniAdsProto$FullScreenVideoParams>(UniAdsProto$FullScreenVideoParams.class);

    /**
     * Null means field 1 is absent, and then it adds no bytes; the other nested fields follow the
     * same rule.
     */
    public UniAdsProto$MediaCacheParams mediaCacheParams = null;

    public UniAdsProto$GDTVideoOption gdtVideoOption = null;

    public UniAdsProto$TTOrientationParams orientationParams = null;

    public UniAdsProto$TTExpressParams expressParams = null;

    /**
     * Encoded only when true as field 5, so a fresh decode without that field reports false.
     */
    public boolean muted = false;

    public UniAdsProto$MTGInterstitialVideoParams mtgVideoParams = null;

    public UniAdsProto$FullScreenVideoParams() {
        super();
        // -1 means the serialized size has not been computed yet.
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.mediaCacheParams != null) {
            // Includes the tag, the length prefix and the nested message's serialized size.
            size += CodedOutputByteBufferNano
                    .computeMessageSize(1, this.mediaCacheParams);
        }
        if (this.gdtVideoOption != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(2, this.gdtVideoOption);
        }
        if (this.orientationParams != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(3, this.orientationParams);
        }
        if (this.expressParams != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(4, this.expressParams);
        }
        if (this.muted != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.muted);
        }
        if (this.mtgVideoParams != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(6, this.mtgVideoParams);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 10, 18, 26, 34 and 50 are the length-delimited fields 1, 2, 3, 4 and 6; tag 40
            // is field 5 as a varint.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; an end-group tag makes skipField return false
                    // and ends the read.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // The object is created on its first tag and reused afterwards, so repeated
                    // field-1 entries merge into one object.
                    if (this.mediaCacheParams == null) {
                        this.mediaCacheParams = new UniAdsProto$MediaCacheParams();
                    }
                    input.readMessage(this.mediaCacheParams);
                    continue;
                }
                case 18: {
                    if (this.gdtVideoOption == null) {
                        this.gdtVideoOption = new UniAdsProto$GDTVideoOption();
                    }
                    input.readMessage(this.gdtVideoOption);
                    continue;
                }
                case 26: {
                    if (this.orientationParams == null) {
                        this.orientationParams = new UniAdsProto$TTOrientationParams();
                    }
                    input.readMessage(this.orientationParams);
                    continue;
                }
                case 34: {
                    if (this.expressParams == null) {
                        this.expressParams = new UniAdsProto$TTExpressParams();
                    }
                    input.readMessage(this.expressParams);
                    continue;
                }
                case 40: {
                    // A repeated field 5 leaves the last value read.
                    this.muted = input.readBool();
                    continue;
                }
                case 50: {
                    if (this.mtgVideoParams == null) {
                        this.mtgVideoParams = new UniAdsProto$MTGInterstitialVideoParams();
                    }
                    input.readMessage(this.mtgVideoParams);
                    continue;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.mediaCacheParams != null) {
            output.writeMessage(1, this.mediaCacheParams);
        }
        if (this.gdtVideoOption != null) {
            output.writeMessage(2, this.gdtVideoOption);
        }
        if (this.orientationParams != null) {
            output.writeMessage(3, this.orientationParams);
        }
        if (this.expressParams != null) {
            output.writeMessage(4, this.expressParams);
        }
        // This condition must stay the same as the one in computeSerializedSize, or the size will
        // not match the bytes written.
        if (this.muted != false) {
            output.writeBool(5, this.muted);
        }
        if (this.mtgVideoParams != null) {
            output.writeMessage(6, this.mtgVideoParams);
        }
        // The base class output comes after fields 1 to 6.
        super.writeTo(output);
    }
}
