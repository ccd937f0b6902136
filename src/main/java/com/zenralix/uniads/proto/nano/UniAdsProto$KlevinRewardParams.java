/*
 * Keeps reward settings (server verification, amount and level) as a protobuf nano message with
 * fields 1, 2 and 4. Each field is written only when it differs from its constructor value of
 * false, 0 or 5, and computeSerializedSize and writeTo use the same tests. mergeFrom restores the
 * fields present and range-checks only the level.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$KlevinRewardParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$KlevinRewardParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$KlevinRewardParams.class);

    public int rewardAmount;
    /**
     * The level defaults to 5, the top of the 1 to 5 range accepted on read.
     */
    public int rewardLevel;
    public boolean serverVerify;

    public UniAdsProto$KlevinRewardParams() {
        this.serverVerify = false;
        this.rewardAmount = 0;
        this.rewardLevel = 5;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        boolean serverVerify = this.serverVerify;
        if (serverVerify) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, serverVerify);
        }
        int rewardAmount = this.rewardAmount;
        if (rewardAmount != 0) {
            // A rewardAmount of 100 adds a tag byte plus one varint byte, 2 bytes; a negative
            // amount takes a 10-byte varint, 11 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(2, rewardAmount);
        }
        int rewardLevel = this.rewardLevel;
        // Field 4 uses tag 32; level 5 costs nothing, and level 3 costs 2 bytes.
        return rewardLevel != 5 ? size + CodedOutputByteBufferNano.computeInt32Size(4, rewardLevel) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.serverVerify = input.readBool();
            } else if (tag == 16) {
                // The amount is taken as read, with no range check.
                this.rewardAmount = input.readInt32();
            } else if (tag == 32) {
                int value = input.readInt32();
                // 0 and anything above 5 are dropped, so the level keeps its earlier value.
                if (value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                    this.rewardLevel = value;
                }
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        boolean serverVerify = this.serverVerify;
        if (serverVerify) {
            output.writeBool(1, serverVerify);
        }
        int rewardAmount = this.rewardAmount;
        if (rewardAmount != 0) {
            output.writeInt32(2, rewardAmount);
        }
        int rewardLevel = this.rewardLevel;
        if (rewardLevel != 5) {
            output.writeInt32(4, rewardLevel);
        }
        super.writeTo(output);
    }
}
