package app.proto.messages2;

import app.proto.nano.runtime.CodedInput;
import app.proto.nano.runtime.NanoMessage;
import app.proto.nano.runtime.ProtoLocks;
import app.proto.nano.runtime.WireFormat;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

public interface Messages6 {
    /**
     * Event3 is a hand-rolled nano-protobuf message with fields 1 to 11. Plain scalars such as
     * timestamp and flagged have no presence bit and are always serialized. The nested messages
     * (location, detail, extra) are sent only when non-null. The remaining optional fields are
     * sent only when their bit in hasBits is set.
     */
    public static final class Event3 extends NanoMessage {
        /**
         * The shared zero-length array is published through a volatile field, so a thread that
         * sees it non-null also sees a fully built array.
         */
        private static volatile Event3[] emptyArray;
        public long timestamp;
        private int kind;
        public Header3 location;
        public boolean flagged;
        private String label;
        private int count;
        /**
         * Presence bits: 1 kind, 2 label, 4 count, 8 duration, 16 tag, 32 sequence. Each setter
         * and each parse branch for those fields must set the matching bit, or the value is
         * dropped on write.
         */
        private int hasBits;
        private long duration;
        public Metadata detail;
        private String tag;
        public Address2 extra;
        private long sequence;

        /**
         * Lazily creates one zero-length array shared by all callers. The second null check under
         * the lock stops two racing threads from each publishing their own array.
         */
        public static Event3[] emptyArray() {
            if (emptyArray == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Event3[0];
                    }
                }
            }
            return emptyArray;
        }

        public Event3() {
            clear();
        }

        /**
         * Resets every field to its default and every presence bit to zero. This lets the same
         * instance be reused for another parse.
         */
        public Event3 clear() {
            this.hasBits = 0;
            this.timestamp = 0;
            this.kind = 0;
            this.location = null;
            this.flagged = false;
            this.label = "";
            this.count = 0;
            this.duration = 0;
            this.detail = null;
            this.tag = "";
            this.extra = null;
            this.sequence = 0;
            // -1 marks the cached size as not yet computed, so stale sizes from earlier contents
            // are never reused.
            this.cachedSize = -1;
            return this;
        }

        public Event3 clearTag() {
            this.tag = "";
            // -17 is ~16 in two's complement, so this clears only the tag presence bit and leaves
            // the others alone.
            this.hasBits &= -17;
            return this;
        }

        public boolean hasTag() {
            return (this.hasBits & 16) != 0;
        }

        public String getTag() {
            return this.tag;
        }

        public Event3 setTag(String value) {
            // A null is rejected before anything changes, so a failed call leaves both tag and its
            // presence bit as they were.
            Objects.requireNonNull(value);
            this.tag = value;
            this.hasBits |= 16;
            return this;
        }

        public Event3 clearDuration() {
            this.duration = 0;
            // -9 is ~8 and clears only the duration bit.
            this.hasBits &= -9;
            return this;
        }

        public boolean hasDuration() {
            return (this.hasBits & 8) != 0;
        }

        public long getDuration() {
            return this.duration;
        }

        public Event3 setDuration(long value) {
            this.duration = value;
            this.hasBits |= 8;
            return this;
        }

        public Event3 clearLabel() {
            this.label = "";
            // -3 is ~2 and clears only the label bit.
            this.hasBits &= -3;
            return this;
        }

        public boolean hasLabel() {
            return (this.hasBits & 2) != 0;
        }

        public String getLabel() {
            return this.label;
        }

        public Event3 setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            this.hasBits |= 2;
            return this;
        }

        public Event3 clearKind() {
            this.kind = 0;
            // -2 is ~1 and clears only the kind bit.
            this.hasBits &= -2;
            return this;
        }

        public boolean hasKind() {
            return (this.hasBits & 1) != 0;
        }

        public int getKind() {
            return this.kind;
        }

        public Event3 setKind(int value) {
            this.kind = value;
            this.hasBits |= 1;
            return this;
        }

        public Event3 clearCount() {
            this.count = 0;
            // -5 is ~4 and clears only the count bit.
            this.hasBits &= -5;
            return this;
        }

        public boolean hasCount() {
            return (this.hasBits & 4) != 0;
        }

        public int getCount() {
            return this.count;
        }

        public Event3 setCount(int value) {
            this.count = value;
            this.hasBits |= 4;
            return this;
        }

        public Event3 clearSequence() {
            this.sequence = 0;
            // -33 is ~32 and clears only the sequence bit.
            this.hasBits &= -33;
            return this;
        }

        public boolean hasSequence() {
            return (this.hasBits & 32) != 0;
        }

        public long getSequence() {
            return this.sequence;
        }

        public Event3 setSequence(long value) {
            this.sequence = value;
            this.hasBits |= 32;
            return this;
        }

        /**
         * This must count exactly the fields writeTo emits, under the same conditions and with the
         * same encodings. Otherwise the computed size and the bytes written disagree.
         */
        @Override
        public int computeSize() {
            // Field 1 has no presence bit, so it is counted even when zero.
            int size = super.computeSize() + CodedOutputByteBufferNano.u(1, this.timestamp);
            int i = this.hasBits;
            if ((i & 1) != 0) {
                size += CodedOutputByteBufferNano.s(2, this.kind);
            }
            Header3 header3 = this.location;
            if (header3 != null) {
                size += CodedOutputByteBufferNano.w(3, header3);
            }
            // Field 4 is always counted, including when false.
            int size2 = size + CodedOutputByteBufferNano.b(4, this.flagged);
            if ((i & 2) != 0) {
                size2 += CodedOutputByteBufferNano.I(5, this.label);
            }
            if ((i & 4) != 0) {
                size2 += CodedOutputByteBufferNano.L(6, this.count);
            }
            if ((i & 8) != 0) {
                size2 += CodedOutputByteBufferNano.N(7, this.duration);
            }
            Metadata metadata = this.detail;
            if (metadata != null) {
                size2 += CodedOutputByteBufferNano.w(8, metadata);
            }
            if ((i & 16) != 0) {
                size2 += CodedOutputByteBufferNano.I(9, this.tag);
            }
            Address2 address2 = this.extra;
            if (address2 != null) {
                size2 += CodedOutputByteBufferNano.w(10, address2);
            }
            return (i & 32) != 0 ? size2 + CodedOutputByteBufferNano.u(11, this.sequence) : size2;
        }

        /**
         * Fields go out in ascending field-number order, each guarded by the same test used in
         * computeSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, this.timestamp);
            int i = this.hasBits;
            if ((i & 1) != 0) {
                output.s0(2, this.kind);
            }
            Header3 header3 = this.location;
            if (header3 != null) {
                output.w0(3, header3);
            }
            output.b0(4, this.flagged);
            if ((i & 2) != 0) {
                output.O0(5, this.label);
            }
            if ((i & 4) != 0) {
                output.R0(6, this.count);
            }
            if ((i & 8) != 0) {
                output.T0(7, this.duration);
            }
            Metadata metadata = this.detail;
            if (metadata != null) {
                output.w0(8, metadata);
            }
            if ((i & 16) != 0) {
                output.O0(9, this.tag);
            }
            Address2 address2 = this.extra;
            if (address2 != null) {
                output.w0(10, address2);
            }
            if ((i & 32) != 0) {
                output.u0(11, this.sequence);
            }
            // Anything the base class holds is appended after the known fields.
            super.writeTo(output);
        }

        /**
         * Reads tags until end of input (tag 0) or until the skip helper refuses a field. Scalars
         * are overwritten, so the last occurrence wins. Nested messages are merged into any
         * instance already present rather than replaced.
         */
        @Override
        public Event3 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                // A tag is (fieldNumber << 3) | wireType. For example, 26 is field 3 with wire
                // type 2 (length-delimited), and 88 is field 11 with wire type 0 (varint).
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of the input.
                    case 0:
                        return this;
                    case 8:
                        this.timestamp = input.readInt64();
                        break;
                    case 16:
                        // A value outside 0..7 is read and discarded. kind and its presence bit
                        // keep whatever they held before.
                        int t = input.readInt32();
                        // Only known enum values are kept
                        switch (t) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.kind = t;
                                this.hasBits |= 1;
                                break;
                        }
                        break;
                    case 26:
                        // An existing location is reused, so repeated occurrences of field 3 merge
                        // into one message.
                        if (this.location == null) {
                            this.location = new Header3();
                        }
                        input.readMessage(this.location);
                        break;
                    case 32:
                        this.flagged = input.readBool();
                        break;
                    case 42:
                        this.label = input.readString();
                        this.hasBits |= 2;
                        break;
                    case 48:
                        // Fields 6 and 7 are read as zigzag-encoded sint values; for example, -1
                        // is sent as 1 and 1 as 2. The size and write calls for these fields must
                        // use the same encoding.
                        this.count = input.readSInt32();
                        this.hasBits |= 4;
                        break;
                    case 56:
                        this.duration = input.readSInt64();
                        this.hasBits |= 8;
                        break;
                    case 66:
                        if (this.detail == null) {
                            this.detail = new Metadata();
                        }
                        input.readMessage(this.detail);
                        break;
                    case 74:
                        this.tag = input.readString();
                        this.hasBits |= 16;
                        break;
                    case 82:
                        if (this.extra == null) {
                            this.extra = new Address2();
                        }
                        input.readMessage(this.extra);
                        break;
                    case 88:
                        this.sequence = input.readInt64();
                        this.hasBits |= 32;
                        break;
                    // An unknown field is skipped and parsing continues. If the helper reports it
                    // cannot skip, parsing stops and the fields read so far are kept.
                    default:
                        if (WireFormat.skipUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Always starts from a fresh, cleared instance, so no defaults leak in from earlier use.
         */
        public static Event3 parseFrom(CodedInput input) throws IOException {
            return new Event3().mergeFrom(input);
        }

        /**
         * The byte-array form goes through the shared base helper, which declares only
         * InvalidProtocolBufferNanoException.
         */
        public static Event3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Event3(), data);
        }
    }

    /**
     * Detail carries an optional location (field 1) and a timestamp (field 2). The timestamp is
     * always serialized.
     */
    public static final class Detail extends NanoMessage {
        private static volatile Detail[] emptyArray;
        public Header3 location;
        public long timestamp;

        public static Detail[] emptyArray() {
            if (emptyArray == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Detail[0];
                    }
                }
            }
            return emptyArray;
        }

        public Detail() {
            clear();
        }

        public Detail clear() {
            this.location = null;
            this.timestamp = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            Header3 header3 = this.location;
            if (header3 != null) {
                size += CodedOutputByteBufferNano.w(1, header3);
            }
            // The timestamp has no presence bit and is counted even when zero.
            return size + CodedOutputByteBufferNano.u(2, this.timestamp);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Header3 header3 = this.location;
            if (header3 != null) {
                output.w0(1, header3);
            }
            output.u0(2, this.timestamp);
            super.writeTo(output);
        }

        /**
         * Tag 10 is field 1, length-delimited, and tag 16 is field 2, varint. Any other non-zero
         * tag goes to the skip helper.
         */
        @Override
        public Detail mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 16) {
                            if (!WireFormat.skipUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.timestamp = input.readInt64();
                        }
                    } else {
                        // A location that already exists is merged into, not replaced.
                        if (this.location == null) {
                            this.location = new Header3();
                        }
                        input.readMessage(this.location);
                    }
                } else {
                    return this;
                }
            }
        }

        public static Detail parseFrom(CodedInput input) throws IOException {
            return new Detail().mergeFrom(input);
        }

        public static Detail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Detail(), data);
        }
    }

    /**
     * Address2 holds a repeated list of Header3 under field 1.
     */
    public static final class Address2 extends NanoMessage {
        private static volatile Address2[] emptyArray;
        public Header3[] points;

        public static Address2[] emptyArray() {
            if (emptyArray == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Address2[0];
                    }
                }
            }
            return emptyArray;
        }

        public Address2() {
            clear();
        }

        public Address2 clear() {
            // After clear, points is the shared empty array rather than null. It must never be
            // written into, since every cleared instance shares it.
            this.points = Header3.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            Header3[] header3Arr = this.points;
            // points is public and may have been set to null by a caller, so both null and empty
            // count as no entries.
            if (header3Arr == null || header3Arr.length <= 0) {
                return size;
            }
            int i = 0;
            while (true) {
                Header3[] header3Arr2 = this.points;
                if (i >= header3Arr2.length) {
                    return size;
                }
                Header3 header3 = header3Arr2[i];
                // Null slots are skipped here and in writeTo alike, so the size and the bytes stay
                // in step.
                if (header3 != null) {
                    size += CodedOutputByteBufferNano.w(1, header3);
                }
                i++;
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Header3[] header3Arr = this.points;
            if (header3Arr != null && header3Arr.length > 0) {
                int i = 0;
                while (true) {
                    Header3[] header3Arr2 = this.points;
                    if (i >= header3Arr2.length) {
                        break;
                    }
                    Header3 header3 = header3Arr2[i];
                    if (header3 != null) {
                        output.w0(1, header3);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        @Override
        public Address2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (!WireFormat.skipUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Grow the array by the number of consecutive repeated entries
                        int arrayLength = WireFormat.repeatedFieldLength(input, 10);
                        // New entries are appended after any already present. For example, 2
                        // existing points and 3 consecutive incoming entries give a new array of
                        // 5, with indices 0 and 1 copied and 2 to 4 parsed.
                        Header3[] header3Arr = this.points;
                        int length = header3Arr == null ? 0 : header3Arr.length;
                        int i = arrayLength + length;
                        Header3[] header3Arr2 = new Header3[i];
                        if (length != 0) {
                            System.arraycopy(header3Arr, 0, header3Arr2, 0, length);
                        }
                        // Every entry except the last is followed by another tag 10, which is
                        // consumed here so the next readMessage starts on the entry body.
                        while (length < i - 1) {
                            header3Arr2[length] = new Header3();
                            input.readMessage(header3Arr2[length]);
                            input.readTag();
                            length++;
                        }
                        // The last entry is read without consuming a following tag, because the
                        // outer loop reads the next tag itself.
                        header3Arr2[length] = new Header3();
                        input.readMessage(header3Arr2[length]);
                        // The array is swapped in only after all entries have been read, so an
                        // exception partway through leaves the old points in place.
                        this.points = header3Arr2;
                    }
                } else {
                    return this;
                }
            }
        }

        public static Address2 parseFrom(CodedInput input) throws IOException {
            return new Address2().mergeFrom(input);
        }

        public static Address2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Address2(), data);
        }
    }

    /**
     * Header3 has two always-present floats (fields 1 and 2) and an optional int accuracy (field
     * 3), tracked by presence bit 1.
     */
    public static final class Header3 extends NanoMessage {
        private static volatile Header3[] emptyArray;
        private int hasBits;
        public float latitude;
        public float longitude;
        private int accuracy;

        public static Header3[] emptyArray() {
            if (emptyArray == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Header3[0];
                    }
                }
            }
            return emptyArray;
        }

        public Header3() {
            clear();
        }

        public Header3 clear() {
            this.hasBits = 0;
            this.latitude = 0.0f;
            this.longitude = 0.0f;
            this.accuracy = 0;
            this.cachedSize = -1;
            return this;
        }

        public Header3 clearAccuracy() {
            this.accuracy = 0;
            this.hasBits &= -2;
            return this;
        }

        public boolean hasAccuracy() {
            return (this.hasBits & 1) != 0;
        }

        public int getAccuracy() {
            return this.accuracy;
        }

        public Header3 setAccuracy(int value) {
            this.accuracy = value;
            this.hasBits |= 1;
            return this;
        }

        @Override
        public int computeSize() {
            // Both floats are counted even when 0.0f, since they have no presence bits.
            int size = super.computeSize() + CodedOutputByteBufferNano.o(1, this.latitude) + CodedOutputByteBufferNano.o(2, this.longitude);
            return (this.hasBits & 1) != 0 ? size + CodedOutputByteBufferNano.s(3, this.accuracy) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.o0(1, this.latitude);
            output.o0(2, this.longitude);
            if ((this.hasBits & 1) != 0) {
                output.s0(3, this.accuracy);
            }
            super.writeTo(output);
        }

        @Override
        public Header3 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 13 is field 1 and tag 21 is field 2, both wire type 5 (fixed 32-bit). Tag 24
                // is field 3, varint.
                if (tag != 13) {
                    if (tag != 21) {
                        if (tag != 24) {
                            if (!WireFormat.skipUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.accuracy = input.readInt32();
                            this.hasBits |= 1;
                        }
                    } else {
                        this.longitude = input.readFloat();
                    }
                } else {
                    this.latitude = input.readFloat();
                }
            }
        }

        public static Header3 parseFrom(CodedInput input) throws IOException {
            return new Header3().mergeFrom(input);
        }

        public static Header3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Header3(), data);
        }
    }

    /**
     * Child is a name and value pair of strings, fields 1 and 2. Both are always serialized, even
     * when empty.
     */
    public static final class Child extends NanoMessage {
        private static volatile Child[] emptyArray;
        public String name;
        public String value;

        public static Child[] emptyArray() {
            if (emptyArray == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Child[0];
                    }
                }
            }
            return emptyArray;
        }

        public Child() {
            clear();
        }

        public Child clear() {
            this.name = "";
            this.value = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSize() {
            return super.computeSize() + CodedOutputByteBufferNano.I(1, this.name) + CodedOutputByteBufferNano.I(2, this.value);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.O0(1, this.name);
            output.O0(2, this.value);
            super.writeTo(output);
        }

        @Override
        public Child mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 18) {
                            if (!WireFormat.skipUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.value = input.readString();
                        }
                    } else {
                        this.name = input.readString();
                    }
                } else {
                    return this;
                }
            }
        }

        public static Child parseFrom(CodedInput input) throws IOException {
            return new Child().mergeFrom(input);
        }

        public static Child parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Child(), data);
        }
    }

    /**
     * Payload serializes fields 1 to 8 unconditionally. Only label (field 9) has a presence bit.
     */
    public static final class Payload extends NanoMessage {
        private static volatile Payload[] emptyArray;
        /**
         * Bit 1 is the only presence bit and belongs to label.
         */
        private int hasBits;
        public long timestamp;
        public int level;
        public long offset;
        public String locale;
        public String carrier;
        public long total;
        public int mode;
        public boolean enabled;
        private String label;

        public static Payload[] emptyArray() {
            if (emptyArray == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Payload[0];
                    }
                }
            }
            return emptyArray;
        }

        public Payload() {
            clear();
        }

        public Payload clear() {
            this.hasBits = 0;
            this.timestamp = 0;
            this.level = 0;
            this.offset = 0;
            // locale resets to a non-empty default, so a cleared Payload still writes that string
            // in field 4.
            this.locale = "pl";
            this.carrier = "";
            this.total = 0;
            this.mode = 0;
            this.enabled = false;
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        public Payload clearLabel() {
            this.label = "";
            this.hasBits &= -2;
            return this;
        }

        public boolean hasLabel() {
            return (this.hasBits & 1) != 0;
        }

        public String getLabel() {
            return this.label;
        }

        public Payload setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            this.hasBits |= 1;
            return this;
        }

        @Override
        public int computeSize() {
            // Every field except label is counted unconditionally, matching writeTo.
            int size = super.computeSize() + CodedOutputByteBufferNano.u(1, this.timestamp) + CodedOutputByteBufferNano.L(2, this.level) + CodedOutputByteBufferNano.u(3, this.offset) + CodedOutputByteBufferNano.I(4, this.locale) + CodedOutputByteBufferNano.I(5, this.carrier) + CodedOutputByteBufferNano.u(6, this.total) + CodedOutputByteBufferNano.s(7, this.mode) + CodedOutputByteBufferNano.b(8, this.enabled);
            return (this.hasBits & 1) != 0 ? size + CodedOutputByteBufferNano.I(9, this.label) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, this.timestamp);
            output.R0(2, this.level);
            output.u0(3, this.offset);
            output.O0(4, this.locale);
            output.O0(5, this.carrier);
            output.u0(6, this.total);
            output.s0(7, this.mode);
            output.b0(8, this.enabled);
            if ((this.hasBits & 1) != 0) {
                output.O0(9, this.label);
            }
            super.writeTo(output);
        }

        /**
         * Inside the switch, continue goes straight to the next tag. A break leaves the switch and
         * ends the loop body, so it also moves on to the next tag.
         */
        @Override
        public Payload mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.timestamp = input.readInt64();
                        continue;
                    case 16:
                        // level is read as a zigzag sint32, so its size and write calls must use
                        // the same encoding.
                        this.level = input.readSInt32();
                        continue;
                    case 24:
                        this.offset = input.readInt64();
                        continue;
                    case 34:
                        this.locale = input.readString();
                        continue;
                    case 42:
                        this.carrier = input.readString();
                        continue;
                    case 48:
                        this.total = input.readInt64();
                        continue;
                    case 56:
                        int t = input.readInt32();
                        // A mode outside 0..3 is consumed and ignored, and the previous mode is
                        // kept.
                        if (!(t == 0 || t == 1 || t == 2 || t == 3)) {
                            break;
                        } else {
                            this.mode = t;
                            continue;
                        }
                    case 64:
                        this.enabled = input.readBool();
                        continue;
                    case 74:
                        this.label = input.readString();
                        this.hasBits |= 1;
                        continue;
                    // An unknown field is skipped. If the helper cannot skip it, parsing ends with
                    // the fields read so far.
                    default:
                        if (WireFormat.skipUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static Payload parseFrom(CodedInput input) throws IOException {
            return new Payload().mergeFrom(input);
        }

        public static Payload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Payload(), data);
        }
    }

    public interface AlignCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
    }

    public interface AudioCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
    }

    /**
     * Constants are declared in the text order of their names, so CODE_10 comes before CODE_2.
     * Only the values matter.
     */
    public interface CategoryCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_10 = 10;
        public static final int CODE_11 = 11;
        public static final int CODE_12 = 12;
        public static final int CODE_13 = 13;
        public static final int CODE_14 = 14;
        public static final int CODE_15 = 15;
        public static final int CODE_16 = 16;
        public static final int CODE_17 = 17;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
    }

    public interface ChannelCodes {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
    }

    public interface ColorCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
    }

    public interface DensityCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
    }

    public interface ErrorCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_101 = 101;
        public static final int CODE_102 = 102;
        public static final int CODE_103 = 103;
        public static final int CODE_104 = 104;
        public static final int CODE_105 = 105;
        public static final int CODE_106 = 106;
        public static final int CODE_11 = 11;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
    }

    public interface FlagCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
    }

    public interface LevelCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_100 = 100;
    }

    public interface MetricCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_10 = 10;
        public static final int CODE_11 = 11;
        public static final int CODE_12 = 12;
        public static final int CODE_13 = 13;
        public static final int CODE_14 = 14;
        public static final int CODE_15 = 15;
        public static final int CODE_16 = 16;
        public static final int CODE_17 = 17;
        public static final int CODE_18 = 18;
        public static final int CODE_19 = 19;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
    }

    public interface ModeCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_20 = 20;
        public static final int CODE_21 = 21;
        public static final int CODE_22 = 22;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
    }

    public interface OrderCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
    }

    public interface PhaseCodes {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
    }

    public interface PriorityCodes {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
    }

    public interface RegionCodes {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
    }

    public interface ResultCodes {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
    }

    public interface ScopeCodes {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
    }

    public interface SensorCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_10 = 10;
        public static final int CODE_11 = 11;
        public static final int CODE_12 = 12;
        public static final int CODE_13 = 13;
        public static final int CODE_14 = 14;
        public static final int CODE_15 = 15;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
    }

    public interface ShapeCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
    }

    public interface SizeCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
    }

    public interface SourceCodes {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
    }

    public interface SpeedCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
    }

    public interface StateCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_10 = 10;
        public static final int CODE_11 = 11;
        public static final int CODE_12 = 12;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
    }

    public interface TypeCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
    }

    public interface ToggleCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
    }

    public interface UnitCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
    }

    public interface VersionCodes {
        public static final int CODE_1 = 1;
    }
}
