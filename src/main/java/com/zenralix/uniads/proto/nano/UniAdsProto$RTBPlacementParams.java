/*
 * Pairs an optional RTBParams message (field 1) with an optional AdsPlacement message (field 2),
 * and converts them to and from the wire format and Parcels. A null field is neither counted nor
 * written. Parsing creates each sub-message only when its tag first appears.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$RTBPlacementParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$RTBPlacementParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$RTBPlacementParams.class);
    public UniAdsProto$AdsPlacement placement = null;
    public UniAdsProto$RTBParams rtbParams = null;

    public UniAdsProto$RTBPlacementParams() {
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        UniAdsProto$RTBParams rtbParams = this.rtbParams;
        if (rtbParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, rtbParams);
        }
        UniAdsProto$AdsPlacement placement = this.placement;
        return placement != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, placement) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // An existing rtbParams is reused, so a second tag-10 record merges into the first
                // instead of replacing it. The later record's rtbKey overwrites, and its extras
                // entries are appended to the earlier ones.
                if (this.rtbParams == null) {
                    this.rtbParams = new UniAdsProto$RTBParams();
                }
                input.readMessage(this.rtbParams);
            } else if (tag != 18) {
                if (!input.skipField(tag)) {
                    return this;
                }
            } else {
                if (this.placement == null) {
                    this.placement = new UniAdsProto$AdsPlacement();
                }
                input.readMessage(this.placement);
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in number order, 1 then 2. computeSerializedSize uses the same null
        // tests, so the length prefix a parent writes matches these bytes.
        UniAdsProto$RTBParams rtbParams = this.rtbParams;
        if (rtbParams != null) {
            output.writeMessage(1, rtbParams);
        }
        UniAdsProto$AdsPlacement placement = this.placement;
        if (placement != null) {
            output.writeMessage(2, placement);
        }
        super.writeTo(output);
    }
}
