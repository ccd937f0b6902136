/*
 * Two protobuf-nano messages: a request that reads past all input and a response with three
 * fields. The response writes a field only when it differs from its default, and
 * computeSerializedSize tests the same conditions as writeTo, so the size it computes matches the
 * bytes written.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * The weather service's messages (protobuf-nano).
 */
public final class Weather {
    private Weather() {
    }

    /**
     * Asks for the current weather; WeatherCache sends it empty, so it has no fields.
     */
    public static final class GetWeatherRequest extends MessageNano {
        public GetWeatherRequest() {
            // A cachedSize of -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
        }

        @Override
        public GetWeatherRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 means end of input; every other field is skipped, and skipField returning
                // false ends the read.
                if (tag == 0 || !input.skipField(tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * The weather now: code (the number WeatherIconMapper maps to an icon, as text), text (its
     * description, e.g. "晴") and temperature in degrees Celsius.
     */
    public static final class GetWeatherResponse extends MessageNano {
        public String code = "";
        public String text = "";
        public int temperature;

        public GetWeatherResponse() {
            this.cachedSize = -1;
        }

        @Override
        protected int computeSerializedSize() {
            // E.g. code "1", empty text and temperature 25: field 1 takes a tag byte, a length
            // byte and one character byte, 3; field 3 takes a tag byte and varint 25, 2; the total
            // is 5.
            int size = super.computeSerializedSize();
            if (!code.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, code);
            }
            if (!text.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text);
            }
            if (temperature != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, temperature);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!code.isEmpty()) {
                output.writeString(1, code);
            }
            if (!text.isEmpty()) {
                output.writeString(2, text);
            }
            // A temperature of 0 is never written and reads back as the default 0, so zero and
            // absent look alike.
            if (temperature != 0) {
                output.writeInt32(3, temperature);
            }
            super.writeTo(output);
        }

        @Override
        public GetWeatherResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A tag is the field number times 8 plus the wire type: 10 and 18 are fields 1
                    // and 2 as length-delimited strings, 24 is field 3 as a varint.
                    case 10:
                        code = input.readString();
                        break;
                    case 18:
                        text = input.readString();
                        break;
                    case 24:
                        temperature = input.readInt32();
                        break;
                    default:
                        // Unknown fields are skipped and dropped; a field that appears twice keeps
                        // its last value.
                        if (!input.skipField(tag)) {
                            return this;
                        }
                }
            }
        }
    }
}
