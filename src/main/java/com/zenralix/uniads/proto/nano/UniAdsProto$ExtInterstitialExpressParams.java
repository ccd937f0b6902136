/*
 * Groups the settings for an express interstitial: seven optional nested parameter messages plus
 * two booleans, encoded as protobuf nano fields 1 to 9. computeSerializedSize and writeTo walk the
 * fields in the same order with the same null checks, and the size they report must match exactly
 * what writeTo emits. Unlike the nested messages, the two booleans are counted and written on
 * every call, even when false. mergeFrom creates each nested object on its first tag and merges
 * later occurrences into it.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$ExtInterstitialExpressParams extends ParcelableMessageNano {
  public static final Parcelable.Creator<UniAdsProto$ExtInterstitialExpressParams> CREATOR = new ParcelableMessageNanoCreator<UniAdsProto$ExtInterstitialExpressParams>(UniAdsProto$ExtInterstitialExpressParams.class);

  public UniAdsProto$NativeParams nativeParams = null;

  public UniAdsProto$TTAspectRatio aspectRatio = null;

  /**
   * Serialized without a check as field 3, so each encoded instance carries it, costing 2 bytes:
   * tag 24 plus one value byte.
   */
  public boolean closeOnClick = false;

  public UniAdsProto$TTOrientationParams orientationParams = null;

  public UniAdsProto$TTExpressParams expressParams = null;

  /**
   * Like closeOnClick, written on every call, here as field 6 with tag 48.
   */
  public boolean skipEnabled = false;

  public UniAdsProto$MediaCacheParams mediaCacheParams = null;

  public UniAdsProto$KlevinExtInterstitialParams klevinParams = null;

  public UniAdsProto$MtgNativeExpressParams mtgNativeParams = null;

  public UniAdsProto$ExtInterstitialExpressParams() {
    super();
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.nativeParams != null) {
      size += CodedOutputByteBufferNano
              .computeMessageSize(1, this.nativeParams);
    }
    if (this.aspectRatio != null) {
      size += CodedOutputByteBufferNano
              .computeMessageSize(2, this.aspectRatio);
    }
      // Counted without a check to match the unconditional writeBool(3, ...) in writeTo; if one of
      // them changes, the other must change with it.
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.closeOnClick);
    if (this.orientationParams != null) {
      size += CodedOutputByteBufferNano
              .computeMessageSize(4, this.orientationParams);
    }
    if (this.expressParams != null) {
      size += CodedOutputByteBufferNano
              .computeMessageSize(5, this.expressParams);
    }
      // Unconditional for the same reason as field 3, so the booleans add 4 bytes to every
      // message.
      size += CodedOutputByteBufferNano.computeBoolSize(6, this.skipEnabled);
    if (this.mediaCacheParams != null) {
      size += CodedOutputByteBufferNano
              .computeMessageSize(7, this.mediaCacheParams);
    }
    if (this.klevinParams != null) {
      size += CodedOutputByteBufferNano
              .computeMessageSize(8, this.klevinParams);
    }
    if (this.mtgNativeParams != null) {
      size += CodedOutputByteBufferNano
              .computeMessageSize(9, this.mtgNativeParams);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Nested messages use length-delimited tags number*8+2, which gives 10, 18, 34, 42, 58, 66
      // and 74 for fields 1, 2, 4, 5, 7, 8 and 9. The booleans use the varint tags 24 and 48.
      switch (tag) {
        case 0:
          return this;
        default: {
          // skipField skips unknown fields and returns false only on an end-group tag, which ends
          // this message.
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // Creating the object only when its tag arrives keeps absent sub-messages null, and the
          // size and write methods rely on that null to leave them out.
          if (this.nativeParams == null) {
            this.nativeParams = new UniAdsProto$NativeParams();
          }
          input.readMessage(this.nativeParams);
          continue;
        }
        case 18: {
          if (this.aspectRatio == null) {
            this.aspectRatio = new UniAdsProto$TTAspectRatio();
          }
          input.readMessage(this.aspectRatio);
          continue;
        }
        case 24: {
          // If field 3 appears more than once, the last value read wins.
          this.closeOnClick = input.readBool();
          continue;
        }
        case 34: {
          if (this.orientationParams == null) {
            this.orientationParams = new UniAdsProto$TTOrientationParams();
          }
          input.readMessage(this.orientationParams);
          continue;
        }
        case 42: {
          if (this.expressParams == null) {
            this.expressParams = new UniAdsProto$TTExpressParams();
          }
          input.readMessage(this.expressParams);
          continue;
        }
        case 48: {
          this.skipEnabled = input.readBool();
          continue;
        }
        case 58: {
          if (this.mediaCacheParams == null) {
            this.mediaCacheParams = new UniAdsProto$MediaCacheParams();
          }
          input.readMessage(this.mediaCacheParams);
          continue;
        }
        case 66: {
          if (this.klevinParams == null) {
            this.klevinParams = new UniAdsProto$KlevinExtInterstitialParams();
          }
          input.readMessage(this.klevinParams);
          continue;
        }
        case 74: {
          if (this.mtgNativeParams == null) {
            this.mtgNativeParams = new UniAdsProto$MtgNativeExpressParams();
          }
          input.readMessage(this.mtgNativeParams);
          continue;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
    if (this.nativeParams != null) {
      output.writeMessage(1, this.nativeParams);
    }
    if (this.aspectRatio != null) {
      output.writeMessage(2, this.aspectRatio);
    }
      output.writeBool(3, this.closeOnClick);
    if (this.orientationParams != null) {
      output.writeMessage(4, this.orientationParams);
    }
    if (this.expressParams != null) {
      output.writeMessage(5, this.expressParams);
    }
      output.writeBool(6, this.skipEnabled);
    if (this.mediaCacheParams != null) {
      output.writeMessage(7, this.mediaCacheParams);
    }
    if (this.klevinParams != null) {
      output.writeMessage(8, this.klevinParams);
    }
    if (this.mtgNativeParams != null) {
      output.writeMessage(9, this.mtgNativeParams);
    }
    // The base class writes after all nine fields.
    super.writeTo(output);
  }
}
