/*
 * Holds four reward-ad settings as a protobuf nano message that can also be passed through an
 * Android Parcel via CREATOR. The constructor sets the defaults. computeSerializedSize predicts
 * the byte count, and writeTo emits the same fields under the same conditions, so the two must
 * change together. mergeFrom reads tags until the input ends, overwrites each field it recognizes
 * and skips the rest. placementId is always written, while each boolean is written only when true.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$MTGRewardParams extends ParcelableMessageNano {
    /**
     * Lets Android rebuild instances of this class from a Parcel.
     */
    public static final Parcelable.Creator<UniAdsProto$MTGRewardParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$MTGRewardParams.class);
    public boolean closeAfterReward;
    public boolean muted;
    public String placementId;
    public boolean showEndCard;

    public UniAdsProto$MTGRewardParams() {
        this.placementId = "";
        this.showEndCard = false;
        this.muted = false;
        this.closeAfterReward = false;
        // -1 marks the size as not yet computed, so the next size query runs computeSerializedSize
        // instead of reusing a stale value.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // placementId is counted with no null check, so it must hold a string. With defaults the
        // empty string costs 2 bytes, one tag byte and one length byte, and setting muted adds 2
        // more, for a total of 4.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.placementId);
        boolean showEndCard = this.showEndCard;
        if (showEndCard) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, showEndCard);
        }
        boolean muted = this.muted;
        if (muted) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, muted);
        }
        boolean closeAfterReward = this.closeAfterReward;
        return closeAfterReward ? size + CodedOutputByteBufferNano.computeBoolSize(4, closeAfterReward) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is (field << 3) | wireType: 10 is field 1 length-delimited, and 16, 24 and 32
            // are fields 2 to 4 as varints. If a field repeats in the input, the later value
            // overwrites the earlier one.
            if (tag == 10) {
                this.placementId = input.readString();
            } else if (tag == 16) {
                this.showEndCard = input.readBool();
            } else if (tag == 24) {
                this.muted = input.readBool();
            } else if (tag == 32) {
                this.closeAfterReward = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.placementId);
        boolean showEndCard = this.showEndCard;
        if (showEndCard) {
            output.writeBool(2, showEndCard);
        }
        boolean muted = this.muted;
        if (muted) {
            output.writeBool(3, muted);
        }
        boolean closeAfterReward = this.closeAfterReward;
        if (closeAfterReward) {
            output.writeBool(4, closeAfterReward);
        }
        super.writeTo(output);
    }
}
