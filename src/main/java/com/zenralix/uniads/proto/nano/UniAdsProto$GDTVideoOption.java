package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * Video options message. Each field is written only when it differs from the value set in the
 * constructor, so a message left at its defaults serializes to the superclass bytes alone.
 */
public final class UniAdsProto$GDTVideoOption extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$GDTVideoOption> CREATOR = new a<>(UniAdsProto$GDTVideoOption.class);

    public boolean autoPlayEnabled;
    public int autoPlayPolicy;
    public boolean enableDetailPage;
    public boolean enableUserControl;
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
        // -1 means no bound is set. The value is left off the wire and restored by the constructor
        // on read.
        this.minVideoDuration = -1;
        this.maxVideoDuration = -1;
        this.needCoverImage = false;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        boolean muted = this.muted;
        if (muted) {
            computeSerializedSize += CodedOutputByteBufferNano.a(1, muted);
        }
        int autoPlayPolicy = this.autoPlayPolicy;
        if (autoPlayPolicy != 1) {
            computeSerializedSize += CodedOutputByteBufferNano.d(2, autoPlayPolicy);
        }
        boolean soundEnabled = this.soundEnabled;
        if (!soundEnabled) {
            computeSerializedSize += CodedOutputByteBufferNano.a(3, soundEnabled);
        }
        boolean skipEnabled = this.skipEnabled;
        if (!skipEnabled) {
            computeSerializedSize += CodedOutputByteBufferNano.a(4, skipEnabled);
        }
        boolean autoPlayEnabled = this.autoPlayEnabled;
        if (!autoPlayEnabled) {
            computeSerializedSize += CodedOutputByteBufferNano.a(5, autoPlayEnabled);
        }
        boolean enableDetailPage = this.enableDetailPage;
        if (enableDetailPage) {
            computeSerializedSize += CodedOutputByteBufferNano.a(6, enableDetailPage);
        }
        boolean enableUserControl = this.enableUserControl;
        if (enableUserControl) {
            computeSerializedSize += CodedOutputByteBufferNano.a(7, enableUserControl);
        }
        int minVideoDuration = this.minVideoDuration;
        if (minVideoDuration != -1) {
            computeSerializedSize += CodedOutputByteBufferNano.d(9, minVideoDuration);
        }
        int maxVideoDuration = this.maxVideoDuration;
        if (maxVideoDuration != -1) {
            computeSerializedSize += CodedOutputByteBufferNano.d(10, maxVideoDuration);
        }
        boolean needCoverImage = this.needCoverImage;
        return needCoverImage ? computeSerializedSize + CodedOutputByteBufferNano.a(11, needCoverImage) : computeSerializedSize;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.muted = input.e();
            } else if (tag == 16) {
                int value = input.n();
                // Values outside 0 to 2 are dropped. autoPlayPolicy then keeps its previous value
                // and is not reset to 1.
                if (value == 0 || value == 1 || value == 2) {
                    this.autoPlayPolicy = value;
                }
            } else if (tag == 24) {
                this.soundEnabled = input.e();
            } else if (tag == 32) {
                this.skipEnabled = input.e();
            } else if (tag == 40) {
                this.autoPlayEnabled = input.e();
            } else if (tag == 48) {
                this.enableDetailPage = input.e();
            } else if (tag == 56) {
                this.enableUserControl = input.e();
            } else if (tag == 72) {
                this.minVideoDuration = input.n();
            } else if (tag == 80) {
                this.maxVideoDuration = input.n();
            } else if (tag == 88) {
                this.needCoverImage = input.e();
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        boolean muted = this.muted;
        if (muted) {
            codedOutputByteBufferNano.n(1, muted);
        }
        int autoPlayPolicy = this.autoPlayPolicy;
        if (autoPlayPolicy != 1) {
            codedOutputByteBufferNano.q(2, autoPlayPolicy);
        }
        boolean soundEnabled = this.soundEnabled;
        if (!soundEnabled) {
            codedOutputByteBufferNano.n(3, soundEnabled);
        }
        boolean skipEnabled = this.skipEnabled;
        if (!skipEnabled) {
            codedOutputByteBufferNano.n(4, skipEnabled);
        }
        boolean autoPlayEnabled = this.autoPlayEnabled;
        if (!autoPlayEnabled) {
            codedOutputByteBufferNano.n(5, autoPlayEnabled);
        }
        boolean enableDetailPage = this.enableDetailPage;
        if (enableDetailPage) {
            codedOutputByteBufferNano.n(6, enableDetailPage);
        }
        boolean enableUserControl = this.enableUserControl;
        if (enableUserControl) {
            codedOutputByteBufferNano.n(7, enableUserControl);
        }
        int minVideoDuration = this.minVideoDuration;
        if (minVideoDuration != -1) {
            codedOutputByteBufferNano.q(9, minVideoDuration);
        }
        int maxVideoDuration = this.maxVideoDuration;
        if (maxVideoDuration != -1) {
            codedOutputByteBufferNano.q(10, maxVideoDuration);
        }
        boolean needCoverImage = this.needCoverImage;
        if (needCoverImage) {
            codedOutputByteBufferNano.n(11, needCoverImage);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
