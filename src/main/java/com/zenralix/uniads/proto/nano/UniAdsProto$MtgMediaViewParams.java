package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * Player options. Six flags default to true and are serialized only when false. forceLandscape
 * defaults to false and timeoutMillis to 0, and those two are serialized only when set. An empty
 * message therefore decodes to all defaults.
 */
public final class UniAdsProto$MtgMediaViewParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$MtgMediaViewParams> CREATOR = new a<>(UniAdsProto$MtgMediaViewParams.class);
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
        // 0 is the default and is never written.
        this.timeoutMillis = 0;
        this.cachedSize = -1;
    }

    /**
     * Each skip condition here must match writeTo exactly, or the computed size will disagree with
     * the bytes written.
     */
    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        boolean autoPlay = this.autoPlay;
        if (!autoPlay) {
            computeSerializedSize += CodedOutputByteBufferNano.a(1, autoPlay);
        }
        boolean soundEnabled = this.soundEnabled;
        if (!soundEnabled) {
            computeSerializedSize += CodedOutputByteBufferNano.a(2, soundEnabled);
        }
        boolean showProgress = this.showProgress;
        if (!showProgress) {
            computeSerializedSize += CodedOutputByteBufferNano.a(3, showProgress);
        }
        boolean showCountdown = this.showCountdown;
        if (!showCountdown) {
            computeSerializedSize += CodedOutputByteBufferNano.a(4, showCountdown);
        }
        boolean showVolumeToggle = this.showVolumeToggle;
        if (!showVolumeToggle) {
            computeSerializedSize += CodedOutputByteBufferNano.a(5, showVolumeToggle);
        }
        boolean endCardEnabled = this.endCardEnabled;
        if (!endCardEnabled) {
            computeSerializedSize += CodedOutputByteBufferNano.a(6, endCardEnabled);
        }
        boolean forceLandscape = this.forceLandscape;
        if (forceLandscape) {
            computeSerializedSize += CodedOutputByteBufferNano.a(7, forceLandscape);
        }
        long timeoutMillis = this.timeoutMillis;
        return timeoutMillis != 0 ? computeSerializedSize + CodedOutputByteBufferNano.f(8, timeoutMillis) : computeSerializedSize;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            // Tag 8 (autoPlay, field 1) is handled in the else branch. The other tags are the
            // field number times 8, all varints, running from 16 for field 2 up to 64 for field 8.
            if (tag != 8) {
                if (tag == 16) {
                    this.soundEnabled = input.e();
                } else if (tag == 24) {
                    this.showProgress = input.e();
                } else if (tag == 32) {
                    this.showCountdown = input.e();
                } else if (tag == 40) {
                    this.showVolumeToggle = input.e();
                } else if (tag == 48) {
                    this.endCardEnabled = input.e();
                } else if (tag == 56) {
                    this.forceLandscape = input.e();
                } else if (tag == 64) {
                    this.timeoutMillis = input.h();
                } else if (!input.s(tag)) {
                    return this;
                }
            } else {
                this.autoPlay = input.e();
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        boolean autoPlay = this.autoPlay;
        if (!autoPlay) {
            output.n(1, autoPlay);
        }
        boolean soundEnabled = this.soundEnabled;
        if (!soundEnabled) {
            output.n(2, soundEnabled);
        }
        boolean showProgress = this.showProgress;
        if (!showProgress) {
            output.n(3, showProgress);
        }
        boolean showCountdown = this.showCountdown;
        if (!showCountdown) {
            output.n(4, showCountdown);
        }
        boolean showVolumeToggle = this.showVolumeToggle;
        if (!showVolumeToggle) {
            output.n(5, showVolumeToggle);
        }
        boolean endCardEnabled = this.endCardEnabled;
        if (!endCardEnabled) {
            output.n(6, endCardEnabled);
        }
        boolean forceLandscape = this.forceLandscape;
        if (forceLandscape) {
            output.n(7, forceLandscape);
        }
        long timeoutMillis = this.timeoutMillis;
        if (timeoutMillis != 0) {
            output.r(8, timeoutMillis);
        }
        super.writeTo(output);
    }
}
