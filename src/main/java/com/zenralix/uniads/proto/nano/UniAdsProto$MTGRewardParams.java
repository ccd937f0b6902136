package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * Reward-ad settings. placementId (field 1) is always serialized, even when empty. The three flags
 * (fields 2 to 4) are written only when true, so a false flag costs no bytes.
 */
public final class UniAdsProto$MTGRewardParams extends ParcelableMessageNano {
    /**
     * Android finds this public static CREATOR field by name to rebuild the message from a Parcel.
     * Renaming or removing it breaks unparcelling.
     */
    public static final Parcelable.Creator<UniAdsProto$MTGRewardParams> CREATOR = new a<>(UniAdsProto$MTGRewardParams.class);
    public boolean closeAfterReward;
    public boolean muted;
    public String placementId;
    public boolean showEndCard;

    public UniAdsProto$MTGRewardParams() {
        this.placementId = "";
        this.showEndCard = false;
        this.muted = false;
        this.closeAfterReward = false;
        this.cachedSize = -1;
    }

    /**
     * Must skip exactly the fields writeTo skips, or the reported size will not match the bytes
     * written.
     */
    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.i(1, this.placementId);
        boolean showEndCard = this.showEndCard;
        if (showEndCard) {
            computeSerializedSize += CodedOutputByteBufferNano.a(2, showEndCard);
        }
        boolean muted = this.muted;
        if (muted) {
            computeSerializedSize += CodedOutputByteBufferNano.a(3, muted);
        }
        boolean closeAfterReward = this.closeAfterReward;
        return closeAfterReward ? computeSerializedSize + CodedOutputByteBufferNano.a(4, closeAfterReward) : computeSerializedSize;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.placementId = input.o();
            } else if (tag == 16) {
                this.showEndCard = input.e();
            } else if (tag == 24) {
                this.muted = input.e();
            } else if (tag == 32) {
                this.closeAfterReward = input.e();
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.w(1, this.placementId);
        boolean showEndCard = this.showEndCard;
        if (showEndCard) {
            output.n(2, showEndCard);
        }
        boolean muted = this.muted;
        if (muted) {
            output.n(3, muted);
        }
        boolean closeAfterReward = this.closeAfterReward;
        if (closeAfterReward) {
            output.n(4, closeAfterReward);
        }
        super.writeTo(output);
    }
}
