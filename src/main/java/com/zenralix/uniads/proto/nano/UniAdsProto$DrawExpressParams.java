/*
 * Wraps one optional nested native-params message as field 1 of a protobuf nano message that can
 * also be parcelled. When the nested message is null it is neither counted nor written, so an
 * empty instance serializes to only the base class output.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$DrawExpressParams extends ParcelableMessageNano {
  public static final Parcelable.Creator<UniAdsProto$DrawExpressParams> CREATOR = new ParcelableMessageNanoCreator<UniAdsProto$DrawExpressParams>(UniAdsProto$DrawExpressParams.class);

  public UniAdsProto$NativeParams nativeParams = null;

  public UniAdsProto$DrawExpressParams() {
    super();
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.nativeParams != null) {
      // The message size covers the tag, the length prefix and the nested message's own serialized
      // size.
      size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.nativeParams);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // An existing nested instance is reused, so repeated field-1 entries merge into one
          // object instead of replacing it.
          if (this.nativeParams == null) {
            this.nativeParams = new UniAdsProto$NativeParams();
          }
          input.readMessage(this.nativeParams);
          continue;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.nativeParams != null) {
      // Kept under the same null check as the size count so the two stay in step.
      output.writeMessage(1, this.nativeParams);
    }
    super.writeTo(output);
  }
}
