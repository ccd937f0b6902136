package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * Has no fields of its own. Size computation and writing come entirely from the superclass.
 */
public final class UniAdsProto$KlevinExtInterstitialParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$KlevinExtInterstitialParams> CREATOR = new a<>(UniAdsProto$KlevinExtInterstitialParams.class);

    public UniAdsProto$KlevinExtInterstitialParams() {
        this.cachedSize = -1;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        int tag;
        // Every tag is passed to s. The loop ends on tag 0 or when s returns false.
        do {
            tag = input.p();
            if (tag == 0) {
                return this;
            }
        } while (input.s(tag));
        return this;
    }
}
