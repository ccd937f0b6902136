/*
 * Holds video-playback options as a protobuf nano message that can also travel in an Android
 * Parcel through CREATOR. computeSerializedSize and writeTo share one rule: a field is emitted
 * only when it differs from the value the constructor assigns, so a freshly built instance adds no
 * bytes of its own. mergeFrom sets only the fields present in the input and leaves the constructor
 * values in the rest. The two writer methods must keep identical conditions and field numbers,
 * because the size computed by one is used to frame the bytes written by the other when this
 * message is nested.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$GDTVideoOption extends ParcelableMessageNano {
    /**
     * Parcel creator that rebuilds instances of this class from their serialized bytes, so
     * parceling goes through mergeFrom and writeTo.
     */
    public static final Parcelable.Creator<UniAdsProto$GDTVideoOption> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$GDTVideoOption.class);

    public boolean autoPlayEnabled;
    /**
     * The read side accepts only 0, 1 or 2 here; the default 1 is never written.
     */
    public int autoPlayPolicy;
    public boolean enableDetailPage;
    public boolean enableUserControl;
    /**
     * -1 in either duration means unset; that value is never written, and a message without field
     * 9 or 10 keeps it.
     */
    public int maxVideoDuration;
    public int minVideoDuration;
    public boolean muted;
    public boolean needCoverImage;
    public boolean skipEnabled;
    public boolean soundEnabled;

    public UniAdsProto$GDTVideoOption() {
        this.muted = false;
        this.autoPlayPolicy = 1;
        this.soundEnabled = true;
        this.skipEnabled = true;
        this.autoPlayEnabled = true;
        this.enableDetailPage = false;
        this.enableUserControl = false;
        this.minVideoDuration = -1;
        this.maxVideoDuration = -1;
        this.needCoverImage = false;
        // cachedSize -1 marks the serialized size as not yet computed, so the first size query
        // runs computeSerializedSize.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        boolean muted = this.muted;
        if (muted) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, muted);
        }
        int autoPlayPolicy = this.autoPlayPolicy;
        // Example: policy 2 adds a one-byte tag for field 2 plus a one-byte varint, 2 bytes;
        // policy 1 adds nothing.
        if (autoPlayPolicy != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, autoPlayPolicy);
        }
        boolean soundEnabled = this.soundEnabled;
        // The three flags that default to true are sent only as false, so each costs 2 bytes when
        // switched off.
        if (!soundEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, soundEnabled);
        }
        boolean skipEnabled = this.skipEnabled;
        if (!skipEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, skipEnabled);
        }
        boolean autoPlayEnabled = this.autoPlayEnabled;
        if (!autoPlayEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, autoPlayEnabled);
        }
        boolean enableDetailPage = this.enableDetailPage;
        if (enableDetailPage) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, enableDetailPage);
        }
        boolean enableUserControl = this.enableUserControl;
        if (enableUserControl) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, enableUserControl);
        }
        int minVideoDuration = this.minVideoDuration;
        // Field 8 has no member, so numbering jumps from 7 to 9; a negative duration other than -1
        // is counted as a 10-byte varint, 11 bytes with its tag.
        if (minVideoDuration != -1) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, minVideoDuration);
        }
        int maxVideoDuration = this.maxVideoDuration;
        if (maxVideoDuration != -1) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, maxVideoDuration);
        }
        boolean needCoverImage = this.needCoverImage;
        return needCoverImage ? size + CodedOutputByteBufferNano.computeBoolSize(11, needCoverImage) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag packs field number and wire type as number * 8 + type, so 8 is field 1 as a
            // varint, 72 is field 9 and 88 is field 11; tag 0 marks the end of input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.muted = input.readBool();
            } else if (tag == 16) {
                int value = input.readInt32();
                // An out-of-range policy is dropped, and the field keeps its earlier value, which
                // is 1 on a new instance.
                if (value == 0 || value == 1 || value == 2) {
                    this.autoPlayPolicy = value;
                }
            } else if (tag == 24) {
                this.soundEnabled = input.readBool();
            } else if (tag == 32) {
                this.skipEnabled = input.readBool();
            } else if (tag == 40) {
                this.autoPlayEnabled = input.readBool();
            } else if (tag == 48) {
                this.enableDetailPage = input.readBool();
            } else if (tag == 56) {
                this.enableUserControl = input.readBool();
            } else if (tag == 72) {
                this.minVideoDuration = input.readInt32();
            } else if (tag == 80) {
                this.maxVideoDuration = input.readInt32();
            } else if (tag == 88) {
                this.needCoverImage = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        boolean muted = this.muted;
        if (muted) {
            output.writeBool(1, muted);
        }
        int autoPlayPolicy = this.autoPlayPolicy;
        if (autoPlayPolicy != 1) {
            output.writeInt32(2, autoPlayPolicy);
        }
        boolean soundEnabled = this.soundEnabled;
        if (!soundEnabled) {
            output.writeBool(3, soundEnabled);
        }
        boolean skipEnabled = this.skipEnabled;
        if (!skipEnabled) {
            output.writeBool(4, skipEnabled);
        }
        boolean autoPlayEnabled = this.autoPlayEnabled;
        if (!autoPlayEnabled) {
            output.writeBool(5, autoPlayEnabled);
        }
        boolean enableDetailPage = this.enableDetailPage;
        if (enableDetailPage) {
            output.writeBool(6, enableDetailPage);
        }
        boolean enableUserControl = this.enableUserControl;
        if (enableUserControl) {
            output.writeBool(7, enableUserControl);
        }
        int minVideoDuration = this.minVideoDuration;
        if (minVideoDuration != -1) {
            output.writeInt32(9, minVideoDuration);
        }
        int maxVideoDuration = this.maxVideoDuration;
        if (maxVideoDuration != -1) {
            output.writeInt32(10, maxVideoDuration);
        }
        boolean needCoverImage = this.needCoverImage;
        if (needCoverImage) {
            output.writeBool(11, needCoverImage);
        }
        // Base-class output comes after the known fields, matching the size that
        // computeSerializedSize starts from super.
        super.writeTo(output);
    }
}
