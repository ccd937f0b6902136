/*
 * Carries eight media-view settings as a parcelable protobuf nano message: six booleans that
 * default to true, forceLandscape defaulting to false, and a millisecond timeout defaulting to 0.
 * Each field is serialized only when it differs from its default, so a freshly constructed
 * instance writes nothing of its own. computeSerializedSize and writeTo apply the same eight
 * conditions in field-number order and must stay in step. mergeFrom overwrites each known field as
 * it arrives and skips unknown ones.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$MtgMediaViewParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$MtgMediaViewParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$MtgMediaViewParams.class);
    public boolean autoPlay;
    public boolean endCardEnabled;
    public boolean forceLandscape;
    public boolean showCountdown;
    public boolean showProgress;
    public boolean showVolumeToggle;
    public boolean soundEnabled;
    public long timeoutMillis;

    public UniAdsProto$MtgMediaViewParams() {
        this.autoPlay = true;
        this.soundEnabled = true;
        this.showProgress = true;
        this.showCountdown = true;
        this.showVolumeToggle = true;
        this.endCardEnabled = true;
        this.forceLandscape = false;
        // A timeout of 0 is the default and is never written, so a reader that finds no field 8
        // keeps 0.
        this.timeoutMillis = 0;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        boolean autoPlay = this.autoPlay;
        // The true-by-default flags are emitted only when false. For example, autoPlay = false
        // adds 2 bytes, one for the tag and one for the value.
        if (!autoPlay) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, autoPlay);
        }
        boolean soundEnabled = this.soundEnabled;
        if (!soundEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, soundEnabled);
        }
        boolean showProgress = this.showProgress;
        if (!showProgress) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, showProgress);
        }
        boolean showCountdown = this.showCountdown;
        if (!showCountdown) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, showCountdown);
        }
        boolean showVolumeToggle = this.showVolumeToggle;
        if (!showVolumeToggle) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, showVolumeToggle);
        }
        boolean endCardEnabled = this.endCardEnabled;
        if (!endCardEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, endCardEnabled);
        }
        boolean forceLandscape = this.forceLandscape;
        if (forceLandscape) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, forceLandscape);
        }
        long timeoutMillis = this.timeoutMillis;
        // The int64 is a plain varint, so its size grows with magnitude. 5000 needs 2 value bytes
        // plus 1 tag byte, and any negative value takes 10 value bytes.
        return timeoutMillis != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(8, timeoutMillis) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 (field 1, autoPlay) is tested first and handled in the else branch below. Tags
            // 16 through 64 are fields 2 through 8, all varints.
            if (tag != 8) {
                if (tag == 16) {
                    this.soundEnabled = input.readBool();
                } else if (tag == 24) {
                    this.showProgress = input.readBool();
                } else if (tag == 32) {
                    this.showCountdown = input.readBool();
                } else if (tag == 40) {
                    this.showVolumeToggle = input.readBool();
                } else if (tag == 48) {
                    this.endCardEnabled = input.readBool();
                } else if (tag == 56) {
                    this.forceLandscape = input.readBool();
                } else if (tag == 64) {
                    this.timeoutMillis = input.readInt64();
                } else if (!input.skipField(tag)) {
                    return this;
                }
            } else {
                this.autoPlay = input.readBool();
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        boolean autoPlay = this.autoPlay;
        if (!autoPlay) {
            output.writeBool(1, autoPlay);
        }
        boolean soundEnabled = this.soundEnabled;
        if (!soundEnabled) {
            output.writeBool(2, soundEnabled);
        }
        boolean showProgress = this.showProgress;
        if (!showProgress) {
            output.writeBool(3, showProgress);
        }
        boolean showCountdown = this.showCountdown;
        if (!showCountdown) {
            output.writeBool(4, showCountdown);
        }
        boolean showVolumeToggle = this.showVolumeToggle;
        if (!showVolumeToggle) {
            output.writeBool(5, showVolumeToggle);
        }
        boolean endCardEnabled = this.endCardEnabled;
        if (!endCardEnabled) {
            output.writeBool(6, endCardEnabled);
        }
        boolean forceLandscape = this.forceLandscape;
        if (forceLandscape) {
            output.writeBool(7, forceLandscape);
        }
        long timeoutMillis = this.timeoutMillis;
        // Zero is skipped here exactly as in computeSerializedSize, so the bytes written match the
        // cached size.
        if (timeoutMillis != 0) {
            output.writeInt64(8, timeoutMillis);
        }
        super.writeTo(output);
    }
}
