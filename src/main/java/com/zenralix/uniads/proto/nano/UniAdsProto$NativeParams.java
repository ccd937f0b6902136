/*
 * Holds native ad options as a parcelable protobuf nano message: two optional nested messages, two
 * small integer codes and a preload flag that defaults to true. Nested messages are serialized
 * only when non-null, both integer codes always, and the flag only when false. mergeFrom checks
 * each integer code against its own accepted set before storing it, and builds nested messages
 * lazily so repeats merge. computeSerializedSize and writeTo must keep the same conditions so the
 * cached size matches the bytes written.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$NativeParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$NativeParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$NativeParams.class);
    public int autoPlayPolicy;
    public UniAdsProto$MediaCacheParams mediaCacheParams;
    public boolean preloadEnabled;
    public int videoQuality;
    public UniAdsProto$GDTVideoOption videoOption;

    public UniAdsProto$NativeParams() {
        this.mediaCacheParams = null;
        this.videoOption = null;
        this.autoPlayPolicy = 0;
        this.videoQuality = 0;
        this.preloadEnabled = true;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        UniAdsProto$MediaCacheParams mediaCacheParams = this.mediaCacheParams;
        if (mediaCacheParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, mediaCacheParams);
        }
        UniAdsProto$GDTVideoOption videoOption = this.videoOption;
        if (videoOption != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, videoOption);
        }
        // Both int32 terms are always counted. At their default of 0 they add 2 bytes each, so a
        // constructor-built instance totals 4 bytes.
        int total = CodedOutputByteBufferNano.computeInt32Size(4, this.videoQuality) + size + CodedOutputByteBufferNano.computeInt32Size(3, this.autoPlayPolicy);
        boolean preloadEnabled = this.preloadEnabled;
        // preloadEnabled is counted only when false, since true is its default and a reader that
        // finds no field 5 keeps true.
        return !preloadEnabled ? total + CodedOutputByteBufferNano.computeBoolSize(5, preloadEnabled) : total;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                if (this.mediaCacheParams == null) {
                    this.mediaCacheParams = new UniAdsProto$MediaCacheParams();
                }
                input.readMessage(this.mediaCacheParams);
            } else if (tag == 18) {
                // Lazy creation lets a repeated field 2 merge into the existing videoOption
                // instead of replacing it.
                if (this.videoOption == null) {
                    this.videoOption = new UniAdsProto$GDTVideoOption();
                }
                input.readMessage(this.videoOption);
            } else if (tag == 24) {
                int value = input.readInt32();
                // Unknown enum values are ignored
                if (value == 0 || value == 1 || value == 2) {
                    // A rejected value such as 3 leaves autoPlayPolicy unchanged.
                    this.autoPlayPolicy = value;
                }
            } else if (tag == 32) {
                int value = input.readInt32();
                // Only 0 and 2 are stored. Any other value, 1 included, is dropped and
                // videoQuality keeps its previous value.
                if (value == 0 || value == 2) {
                    this.videoQuality = value;
                }
            } else if (tag == 40) {
                this.preloadEnabled = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        UniAdsProto$MediaCacheParams mediaCacheParams = this.mediaCacheParams;
        if (mediaCacheParams != null) {
            output.writeMessage(1, mediaCacheParams);
        }
        UniAdsProto$GDTVideoOption videoOption = this.videoOption;
        if (videoOption != null) {
            output.writeMessage(2, videoOption);
        }
        // Both codes are written even at 0, matching the unconditional size terms, and appear
        // after the nested messages in field-number order.
        output.writeInt32(3, this.autoPlayPolicy);
        output.writeInt32(4, this.videoQuality);
        boolean preloadEnabled = this.preloadEnabled;
        if (!preloadEnabled) {
            output.writeBool(5, preloadEnabled);
        }
        super.writeTo(output);
    }
}
