/*
 * Gathers reward settings: seven optional sub-messages and three booleans, numbered 1 to 10,
 * converted to and from the wire format and Parcels. Each field is left out while it holds its
 * default: null for sub-messages, false for skippable and rewardOnComplete, and true for
 * closeEnabled. A freshly built instance therefore adds no bytes of its own. computeSerializedSize
 * and writeTo apply the same tests in the same field order. mergeFrom accepts fields in any order
 * and stops at tag 0 or when skipField rejects a tag.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$RewardParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$RewardParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$RewardParams.class);
    public UniAdsProto$BaiduRewardsParams baiduParams = null;
    /**
     * This is the only field whose default is true. Field 6 is absent from the bytes whenever this
     * is true, so a reader starting from a new instance ends up with true again.
     */
    public boolean closeEnabled = true;
    public UniAdsProto$GDTRewardParams gdtParams = null;
    public UniAdsProto$KlevinRewardParams klevinParams = null;
    public UniAdsProto$MTGRewardParams mtgParams = null;
    public UniAdsProto$MediaCacheParams mediaCache = null;
    public boolean rewardOnComplete = false;
    public boolean skippable = false;
    public UniAdsProto$TTExpressParams ttExpress = null;
    public UniAdsProto$TTOrientationParams ttOrientation = null;

    public UniAdsProto$RewardParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        UniAdsProto$MediaCacheParams mediaCache = this.mediaCache;
        if (mediaCache != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, mediaCache);
        }
        UniAdsProto$GDTRewardParams gdtParams = this.gdtParams;
        if (gdtParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, gdtParams);
        }
        UniAdsProto$TTOrientationParams ttOrientation = this.ttOrientation;
        if (ttOrientation != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, ttOrientation);
        }
        UniAdsProto$TTExpressParams ttExpress = this.ttExpress;
        if (ttExpress != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, ttExpress);
        }
        boolean skippable = this.skippable;
        if (skippable) {
            // A true boolean costs 2 bytes, one tag byte and one value byte. With only skippable
            // and rewardOnComplete set, the message's own size is 4.
            size += CodedOutputByteBufferNano.computeBoolSize(5, skippable);
        }
        // Defaults to true, so it is only written when false
        boolean closeEnabled = this.closeEnabled;
        if (!closeEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, closeEnabled);
        }
        boolean rewardOnComplete = this.rewardOnComplete;
        if (rewardOnComplete) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, rewardOnComplete);
        }
        UniAdsProto$KlevinRewardParams klevinParams = this.klevinParams;
        if (klevinParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, klevinParams);
        }
        UniAdsProto$BaiduRewardsParams baiduParams = this.baiduParams;
        if (baiduParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, baiduParams);
        }
        UniAdsProto$MTGRewardParams mtgParams = this.mtgParams;
        // Example: with mediaCache holding a 3-byte message and everything else at its default,
        // the total is 5: tag 10, a length byte of 3, then the 3 bytes.
        return mtgParams != null ? size + CodedOutputByteBufferNano.computeMessageSize(10, mtgParams) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number times 8 plus the wire type. Tags 10, 18, 26, 34, 66, 74
            // and 82 are length-delimited sub-messages for fields 1 to 4 and 8 to 10. Tags 40, 48
            // and 56 are varint booleans for fields 5 to 7.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Sub-messages are created on first sight and reused afterwards, so a repeated
                    // tag merges into the existing object rather than replacing it.
                    if (this.mediaCache == null) {
                        this.mediaCache = new UniAdsProto$MediaCacheParams();
                    }
                    // readMessage reads the length prefix, then parses exactly that many bytes
                    // into mediaCache.
                    input.readMessage(this.mediaCache);
                    break;
                case 18:
                    if (this.gdtParams == null) {
                        this.gdtParams = new UniAdsProto$GDTRewardParams();
                    }
                    input.readMessage(this.gdtParams);
                    break;
                case 26:
                    if (this.ttOrientation == null) {
                        this.ttOrientation = new UniAdsProto$TTOrientationParams();
                    }
                    input.readMessage(this.ttOrientation);
                    break;
                case 34:
                    if (this.ttExpress == null) {
                        this.ttExpress = new UniAdsProto$TTExpressParams();
                    }
                    input.readMessage(this.ttExpress);
                    break;
                case 40:
                    // A repeated boolean tag simply overwrites; the last value read wins.
                    this.skippable = input.readBool();
                    break;
                case 48:
                    this.closeEnabled = input.readBool();
                    break;
                case 56:
                    this.rewardOnComplete = input.readBool();
                    break;
                case 66:
                    if (this.klevinParams == null) {
                        this.klevinParams = new UniAdsProto$KlevinRewardParams();
                    }
                    input.readMessage(this.klevinParams);
                    break;
                case 74:
                    if (this.baiduParams == null) {
                        this.baiduParams = new UniAdsProto$BaiduRewardsParams();
                    }
                    input.readMessage(this.baiduParams);
                    break;
                case 82:
                    if (this.mtgParams == null) {
                        this.mtgParams = new UniAdsProto$MTGRewardParams();
                    }
                    input.readMessage(this.mtgParams);
                    break;
                default:
                    // For an unknown tag, a true result from input.skipField continues the loop. A
                    // false result stops parsing and keeps the fields read so far.
                    if (input.skipField(tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in number order, 1 to 10. Each test matches computeSerializedSize,
        // whose result an enclosing message uses as this message's length prefix.
        UniAdsProto$MediaCacheParams mediaCache = this.mediaCache;
        if (mediaCache != null) {
            output.writeMessage(1, mediaCache);
        }
        UniAdsProto$GDTRewardParams gdtParams = this.gdtParams;
        if (gdtParams != null) {
            output.writeMessage(2, gdtParams);
        }
        UniAdsProto$TTOrientationParams ttOrientation = this.ttOrientation;
        if (ttOrientation != null) {
            output.writeMessage(3, ttOrientation);
        }
        UniAdsProto$TTExpressParams ttExpress = this.ttExpress;
        if (ttExpress != null) {
            output.writeMessage(4, ttExpress);
        }
        boolean skippable = this.skippable;
        if (skippable) {
            output.writeBool(5, skippable);
        }
        boolean closeEnabled = this.closeEnabled;
        // Setting closeEnabled back to true drops field 6 from the output entirely.
        if (!closeEnabled) {
            output.writeBool(6, closeEnabled);
        }
        boolean rewardOnComplete = this.rewardOnComplete;
        if (rewardOnComplete) {
            output.writeBool(7, rewardOnComplete);
        }
        UniAdsProto$KlevinRewardParams klevinParams = this.klevinParams;
        if (klevinParams != null) {
            output.writeMessage(8, klevinParams);
        }
        UniAdsProto$BaiduRewardsParams baiduParams = this.baiduParams;
        if (baiduParams != null) {
            output.writeMessage(9, baiduParams);
        }
        UniAdsProto$MTGRewardParams mtgParams = this.mtgParams;
        if (mtgParams != null) {
            output.writeMessage(10, mtgParams);
        }
        super.writeTo(output);
    }
}
