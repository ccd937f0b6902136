/*
 * Holds rewarded ad options as a protobuf nano message: a reward type plus close-button,
 * download-bar and mute flags. rewardType is always written. The two display flags default to true
 * and are written only when false, and mute defaults to false and is written only when true, so
 * computeSerializedSize and writeTo must keep these same three tests. mergeFrom accepts reward
 * types 1 to 4 and skips unknown fields.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$BaiduRewardsParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$BaiduRewardsParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$BaiduRewardsParams.class);
    public int rewardType = 3;
    public boolean showCloseButton = true;
    public boolean showDownloadBar = true;
    public boolean mute = false;

    public UniAdsProto$BaiduRewardsParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // rewardType is counted unconditionally, so even the default 3 costs two bytes.
        int size = CodedOutputByteBufferNano.computeInt32Size(1, this.rewardType) + super.computeSerializedSize();
        boolean showCloseButtonValue = this.showCloseButton;
        if (!showCloseButtonValue) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, showCloseButtonValue);
        }
        boolean showDownloadBarValue = this.showDownloadBar;
        if (!showDownloadBarValue) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, showDownloadBarValue);
        }
        boolean muteValue = this.mute;
        return muteValue ? size + CodedOutputByteBufferNano.computeBoolSize(4, muteValue) : size;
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
                // Values outside 1 to 4 are read and dropped, leaving rewardType unchanged.
                if (value == 1 || value == 2 || value == 3 || value == 4) {
                    this.rewardType = value;
                }
            } else if (tag == 16) {
                // Reading false here is the only way the display flag can arrive off, since this
                // class never puts true on the wire.
                this.showCloseButton = input.readBool();
            } else if (tag == 24) {
                this.showDownloadBar = input.readBool();
            } else if (tag == 32) {
                this.mute = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Order and conditions follow computeSerializedSize; with all defaults, the output is just
        // field 1, two bytes.
        output.writeInt32(1, this.rewardType);
        boolean showCloseButtonValue = this.showCloseButton;
        if (!showCloseButtonValue) {
            output.writeBool(2, showCloseButtonValue);
        }
        boolean showDownloadBarValue = this.showDownloadBar;
        if (!showDownloadBarValue) {
            output.writeBool(3, showDownloadBarValue);
        }
        boolean muteValue = this.mute;
        if (muteValue) {
            output.writeBool(4, muteValue);
        }
        super.writeTo(output);
    }
}
