package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * Carries no fields. Only the superclass contributes to size and output.
 */
public final class UniAdsProto$KlevinInterstitialParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$KlevinInterstitialParams> CREATOR = new a<>(UniAdsProto$KlevinInterstitialParams.class);

    public UniAdsProto$KlevinInterstitialParams() {
        this.cachedSize = -1;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        int tag;
        // Consumes tags through s until tag 0, or until s returns false.
        do {
            tag = input.p();
            if (tag == 0) {
                return this;
            }
        } while (input.s(tag));
        return this;
    }
}
