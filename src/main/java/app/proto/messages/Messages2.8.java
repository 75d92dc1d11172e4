package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireFormat;

/**
 * Classes nested in an interface are implicitly public and static, so each message is used as
 * Messages2.Report and so on, with no outer instance.
 */
public interface Messages2 {

    /**
     * Getters return 0, 0.0F or "" both for a field never set and for one set to that value. The
     * has-methods tell the two cases apart, and only fields whose bit is set are serialized.
     */
    final class Report extends NanoMessage {

        private static volatile Report[] emptyArrayCache;

        /**
         * Double-checked locking. The volatile field lets a thread that skips the lock see the
         * array written inside it. The zero-length array is shared by every caller, which is
         * harmless because it has no elements to change.
         */
        public static Report[] emptyArray() {

            if (emptyArrayCache == null) {
                // Every message class locks on the same ProtoLocks.LOCK.
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArrayCache == null)
                        emptyArrayCache = new Report[0];
                }
            }
            return emptyArrayCache;
        }

        // bit mask of the optional fields that hold a value
        private int bitField;
        /**
         * Has-bits run in field-number order, 0x1 for kind through 0x80 for limit.
         */
        private int kind;
        private float scale;
        private float offset;
        private float weight;
        private String title;
        private String description;
        private int level;
        public Settings2 detail;
        public Options2[] items;
        private int limit;

        public int getKind() {
            return this.kind;
        }

        public float getScale() {
            return this.scale;
        }

        public float getOffset() {
            return this.offset;
        }

        public float getWeight() {
            return this.weight;
        }

        public String getTitle() {
            return this.title;
        }

        public String getDescription() {
            return this.description;
        }

        public int getLevel() {
            return this.level;
        }

        public int getLimit() {
            return this.limit;
        }

        public boolean hasKind() {
            return (this.bitField & 0x1) != 0;
        }

        public boolean hasScale() {
            return (this.bitField & 0x2) != 0;
        }

        public boolean hasOffset() {
            return (this.bitField & 0x4) != 0;
        }

        public boolean hasWeight() {
            return (this.bitField & 0x8) != 0;
        }

        public boolean hasTitle() {
            return (this.bitField & 0x10) != 0;
        }

        public boolean hasDescription() {
            return (this.bitField & 0x20) != 0;
        }

        public boolean hasLevel() {
            return (this.bitField & 0x40) != 0;
        }

        public boolean hasLimit() {
            return (this.bitField & 0x80) != 0;
        }

        /**
         * Goes through reset so defaults and the stale cachedSize are set in one place.
         */
        public Report() {
            reset();
        }

        /**
         * Merges into this instance. Fields absent from the input keep their values. A scalar that
         * appears more than once ends with the last value read.
         */
        @Override
        public Report mergeFrom(CodedInput in) throws IOException {

            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    // Field number 0 is never valid, so a tag of 0 ends the loop and returns the
                    // message as merged so far.
                    case 0:
                        return this;
                    // Tags follow the protobuf wire format: field number shifted left by 3, with
                    // the wire type in the low 3 bits. Example: (2 << 3) | 5 = 21 is field 2 with
                    // wire type 5, the fixed 32-bit encoding used for floats, and 42 is field 5
                    // length-delimited.
                    case 8: {
                        this.kind = in.readInt32();
                        this.bitField |= 0x1;
                        break;
                    }
                    case 21: {
                        this.scale = in.readFloat();
                        this.bitField |= 0x2;
                        break;
                    }
                    case 29: {
                        this.offset = in.readFloat();
                        this.bitField |= 0x4;
                        break;
                    }
                    case 37: {
                        this.weight = in.readFloat();
                        this.bitField |= 0x8;
                        break;
                    }
                    case 42: {
                        this.title = in.readString();
                        this.bitField |= 0x10;
                        break;
                    }
                    case 50: {
                        this.description = in.readString();
                        this.bitField |= 0x20;
                        break;
                    }
                    // Tag 56 is field 7 as a varint. Only 0 and 1 are taken. Any other value is
                    // dropped, which leaves level and its has-bit as they were before this tag.
                    case 56: {
                        int value = in.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.level = value;
                                this.bitField |= 0x40;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 66 is field 8, length-delimited. A later occurrence reads into the
                    // existing detail instead of a new one, so its fields merge into those already
                    // held.
                    case 66: {
                        if (this.detail == null) {
                            this.detail = new Settings2();
                        }
                        in.readMessage(this.detail);
                        break;
                    }
                    // Tag 74 is field 9, length-delimited. Entries are appended to any items
                    // already held, so merging input twice adds to the list rather than replacing
                    // it.
                    case 74: {
                        // append all consecutive entries of the repeated field
                        int anInt = WireFormat.getRepeatedFieldArrayLength(in, 74);
                        // The count is taken to include the entry at the current position.
                        // Example: with 2 items held and a count of 3, temp2 has length 5; the
                        // loop fills slots 2 and 3, and slot 4 is read after it.
                        int i = this.items == null ? 0 : this.items.length;
                        Options2[] temp2  = new Options2[i + anInt];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, temp2, 0, i);
                        }
                        // Each entry but the last is followed by a readTag whose result is
                        // dropped; that call consumes the next tag 74 in the run the count
                        // covered. The last entry skips it, so the outer loop reads the tag that
                        // follows the run.
                        while (i < temp2.length - 1) {
                            temp2[i] = new Options2();
                            in.readMessage(temp2[i]);
                            in.readTag();
                            ++i;
                        }
                        temp2[i] = new Options2();
                        in.readMessage(temp2[i]);
                        this.items = temp2;
                        break;
                    }
                    case 80: {
                        this.limit = in.readInt32();
                        this.bitField |= 0x80;
                        break;
                    }
                    // Tags not listed here go to parseUnknownField. A false result stops parsing
                    // and returns what has been read so far.
                    default: {
                        if (!WireFormat.parseUnknownField(in, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Always starts from a new Report, so nothing from an earlier message carries over.
         */
        public static Report parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Report(), data);
        }

        public static Report parseFrom(CodedInput input)
                throws IOException {
            return new Report().mergeFrom(input);
        }

        public Report setKind(int value) {
            this.kind = value;
            this.bitField |= 0x1;
            return this;
        }

        public Report setScale(float value) {
            this.scale = value;
            this.bitField |= 0x2;
            return this;
        }

        public Report setOffset(float value) {
            this.offset = value;
            this.bitField |= 0x4;
            return this;
        }

        public Report setWeight(float value) {
            this.weight = value;
            this.bitField |= 0x8;
            return this;
        }

        /**
         * A null argument throws NullPointerException. clearTitle resets to "" instead.
         */
        public Report setTitle(String value) {
            Objects.requireNonNull(value);
            this.title = value;
            this.bitField |= 0x10;
            return this;
        }

        public Report setDescription(String value) {
            Objects.requireNonNull(value);
            this.description = value;
            this.bitField |= 0x20;
            return this;
        }

        /**
         * Stores any int. Only mergeFrom limits level to 0 and 1.
         */
        public Report setLevel(int value) {
            this.level = value;
            this.bitField |= 0x40;
            return this;
        }

        public Report setLimit(int value) {
            this.limit = value;
            this.bitField |= 0x80;
            return this;
        }

        /**
         * Fields go out in field-number order, 1 through 10. computeSerializedSize must test
         * exactly the same conditions, or the size it reports will not match the bytes written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano out)
                throws IOException {

            if ((this.bitField & 0x1) != 0) {
                out.s0(1, this.kind);
            }
            if ((this.bitField & 0x2) != 0) {
                out.writeFloat(2, this.scale);
            }
            if ((this.bitField & 0x4) != 0) {
                out.writeFloat(3, this.offset);
            }
            if ((this.bitField & 0x8) != 0)
                out.writeFloat(4, this.weight);

            if ((this.bitField & 0x10) != 0)
                out.writeString(5, this.title);

            if ((this.bitField & 0x20) != 0)
                out.writeString(6, this.description);

            if ((this.bitField & 0x40) != 0)
                out.s0(7, this.level);

            // detail and items have no has-bit, so presence means non-null. A non-null detail is
            // written even if all its fields are unset. Null entries in items are skipped here and
            // in computeSerializedSize alike.
            if (this.detail != null)
                out.w0(8, this.detail);

            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Options2 items2 = this.items[i];
                    if (items2 != null) {
                        out.w0(9, items2);
                    }
                }
            }

            if ((this.bitField & 0x80) != 0)
                out.s0(10, this.limit);

            super.writeTo(out);
        }

        /**
         * Mirrors writeTo field by field. It starts from the base class's share, so the total also
         * covers what super.writeTo writes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField & 0x1) != 0)
                size += CodedOutputByteBufferNano.s(1, this.kind);
            if ((this.bitField & 0x2) != 0)
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.scale);
            if ((this.bitField & 0x4) != 0)
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.offset);
            if ((this.bitField & 0x8) != 0)
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.weight);
            if ((this.bitField & 0x10) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(5, this.title);
            if ((this.bitField & 0x20) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(6, this.description);
            if ((this.bitField & 0x40) != 0)
                size += CodedOutputByteBufferNano.s(7, this.level);

            if (this.detail != null)
                size += CodedOutputByteBufferNano.w(8, this.detail);

            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Options2 items2 = this.items[i];
                    if (items2 != null) {
                        size += CodedOutputByteBufferNano.w(9, items2);
                    }
                }
            }

            if ((this.bitField & 0x80) != 0)
                size += CodedOutputByteBufferNano.s(10, this.limit);

            return size;
        }

        /**
         * A cachedSize of -1 marks any cached serialized size as stale. Strings go back to "" and
         * items to the shared empty array, so after construction no getter returns null and items
         * can be iterated without a check.
         */
        public Report reset() {
            this.bitField = 0;
            this.kind = 0;
            this.scale = 0.0F;
            this.offset = 0.0F;
            this.weight = 0.0F;
            this.title = "";
            this.description = "";
            this.level = 0;
            this.detail = null;
            this.items = Options2.emptyArray();
            this.limit = 0;
            this.cachedSize = -1;
            return this;
        }

        public Report clearScale() {
            this.scale = 0.0F;
            this.bitField &= ~0x2;
            return this;
        }

        public Report clearOffset() {
            this.offset = 0.0F;
            this.bitField &= ~0x4;
            return this;
        }

        public Report clearKind() {
            this.kind = 0;
            this.bitField &= ~0x1;
            return this;
        }

        public Report clearLimit() {
            this.limit = 0;
            this.bitField &= ~0x80;
            return this;
        }

        public Report clearLevel() {
            this.level = 0;
            this.bitField &= ~0x40;
            return this;
        }

        public Report clearTitle() {
            this.title = "";
            this.bitField &= ~0x10;
            return this;
        }

        public Report clearDescription() {
            this.description = "";
            this.bitField &= ~0x20;
            return this;
        }

        public Report clearWeight() {
            this.weight = 0.0F;
            this.bitField &= ~0x8;
            return this;
        }
    }

    /**
     * Has-bits follow field numbers, 0x1 for timestamp through 0x80 for tag, not the order in
     * which the fields are declared.
     */
    final class Event extends NanoMessage {

        private static volatile Event[] emptyArrayCache;

        public static Event[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArrayCache == null)
                        emptyArrayCache = new Event[0];
                }
            }
            return emptyArrayCache;
        }

        private long  timestamp;
        private int   count;
        private int   index;
        private int   state;
        private String  name;
        private float   ratio;
        // bit mask of the optional fields that hold a value
        private int     bitField;
        private String label;
        private String tag;

        public int getCount() {
            return this.count;
        }

        public String getTag() {
            return this.tag;
        }

        public String getLabel() {
            return this.label;
        }

        public int getState() {
            return this.state;
        }

        public String getName() {
            return this.name;
        }

        public float getRatio() {
            return this.ratio;
        }

        public int getIndex() {
            return this.index;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean hasState() {
            return (this.bitField & 0x8) != 0;
        }

        public boolean hasName() {
            return (this.bitField & 0x10) != 0;
        }

        public boolean hasRatio() {
            return (this.bitField & 0x20) != 0;
        }

        public boolean hasIndex() {
            return (this.bitField & 0x4) != 0;
        }

        public boolean hasTimestamp() {
            return (this.bitField & 0x1) != 0;
        }

        public boolean hasCount() {
            return (this.bitField & 0x2) != 0;
        }

        public boolean hasTag() {
            return (this.bitField & 0x80) != 0;
        }

        public boolean hasLabel() {
            return (this.bitField & 0x40) != 0;
        }

        public Event() {
            reset();
        }

        @Override
        public Event mergeFrom(CodedInput in) throws IOException {
            while (true) {
                // This local is the wire tag and shadows the field of the same name; the string
                // field is reached only as this.tag.
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1. timestamp is read as a 64-bit varint, so values beyond the
                    // int range survive.
                    case 8: {
                        this.timestamp = in.readInt64();
                        this.bitField |= 0x1;
                        break;
                    }
                    case 16: {
                        this.count = in.readInt32();
                        this.bitField |= 0x2;
                        break;
                    }
                    case 24: {
                        this.index = in.readInt32();
                        this.bitField |= 0x4;
                        break;
                    }
                    // Tag 32 is field 4 as a varint. Only 0 through 6 are taken. Other values are
                    // dropped, which leaves state and bit 0x8 unchanged.
                    case 32: {
                        int value = in.readInt32();

                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.state = value;
                                this.bitField |= 0x8;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 42: {
                        this.name = in.readString();
                        this.bitField |= 0x10;
                        break;
                    }
                    // Tag 53 is field 6 with wire type 5, the fixed 32-bit encoding used for a
                    // float.
                    case 53: {
                        this.ratio = in.readFloat();
                        this.bitField |= 0x20;
                        break;
                    }
                    case 58: {
                        this.label = in.readString();
                        this.bitField |= 0x40;
                        break;
                    }
                    case 66: {
                        this.tag = in.readString();
                        this.bitField |= 0x80;
                        break;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(in, tag))
                            return this;
                        break;
                    }
                }
            }
        }

        public static Event parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Event(), data);
        }

        public static Event parseFrom(CodedInput input)
                throws IOException {
            return new Event().mergeFrom(input);
        }

        /**
         * Stores any int. Only mergeFrom limits state to 0 through 6.
         */
        public Event setState(int value) {
            this.state = value;
            this.bitField |= 0x8;

            return this;
        }

        public Event setName(String value) {
            Objects.requireNonNull(value);
            this.name = value;
            this.bitField |= 0x10;
            return this;
        }

        public Event setRatio(float value) {
            this.ratio = value;
            this.bitField |= 0x20;
            return this;
        }

        public Event setIndex(int value) {
            this.index = value;
            this.bitField |= 0x4;
            return this;
        }

        public Event setTimestamp(long value) {
            this.timestamp = value;
            this.bitField |= 0x1;
            return this;
        }

        public Event setCount(int value) {
            this.count = value;
            this.bitField |= 0x2;
            return this;
        }

        public Event setTag(String value) {
            Objects.requireNonNull(value);
            this.tag = value;
            this.bitField |= 0x80;
            return this;
        }

        public Event setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            this.bitField |= 0x40;
            return this;
        }

        public Event reset() {
            this.bitField = 0;
            this.timestamp = 0L;
            this.count = 0;
            this.index = 0;
            this.state = 0;
            this.name = "";
            this.ratio = 0.0F;
            this.label = "";
            this.tag = "";
            this.cachedSize = -1;
            return this;
        }

        public Event clearState() {
            this.state = 0;
            this.bitField &= ~0x8;
            return this;
        }

        public Event clearName() {
            this.name = "";
            this.bitField &= ~0x10;
            return this;
        }

        public Event clearRatio() {
            this.ratio = 0.0F;
            this.bitField &= ~0x20;
            return this;
        }

        public Event clearIndex() {
            this.index = 0;
            this.bitField &= ~0x4;
            return this;
        }

        public Event clearTimestamp() {
            this.timestamp = 0L;
            this.bitField &= ~0x1;
            return this;
        }

        public Event clearCount() {
            this.count = 0;
            this.bitField &= ~0x2;
            return this;
        }

        public Event clearTag() {
            this.tag = "";
            this.bitField &= ~0x80;
            return this;
        }

        public Event clearLabel() {
            this.label = "";
            this.bitField &= ~0x40;
            return this;
        }

        /**
         * Must test the same bits as writeTo, field by field, or the reported size will not match
         * the bytes written.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField & 0x1) != 0) {
                size += CodedOutputByteBufferNano.u(1, this.timestamp);
            }
            if ((this.bitField & 0x2) != 0)
                size += CodedOutputByteBufferNano.s(2, this.count);

            if ((this.bitField & 0x4) != 0)
                size += CodedOutputByteBufferNano.s(3, this.index);

            if ((this.bitField & 0x8) != 0)
                size += CodedOutputByteBufferNano.s(4, this.state);

            if ((this.bitField & 0x10) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(5, this.name);

            if ((this.bitField & 0x20) != 0)
                size += CodedOutputByteBufferNano.computeFloatSize(6, this.ratio);

            if ((this.bitField & 0x40) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(7, this.label);

            if ((this.bitField & 0x80) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(8, this.tag);

            return size;
        }

        /**
         * Fields go out in field-number order, 1 through 8, followed by what the base class
         * writes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano out)
                throws IOException {

            if ((this.bitField & 0x1) != 0)
                out.u0(1, this.timestamp);

            if ((this.bitField & 0x2) != 0)
                out.s0(2, this.count);

            if ((this.bitField & 0x4) != 0)
                out.s0(3, this.index);

            if ((this.bitField & 0x8) != 0)
                out.s0(4, this.state);

            if ((this.bitField & 0x10) != 0)
                out.writeString(5, this.name);

            if ((this.bitField & 0x20) != 0)
                out.writeFloat(6, this.ratio);

            if ((this.bitField & 0x40) != 0)
                out.writeString(7, this.label);

            if ((this.bitField & 0x80) != 0)
                out.writeString(8, this.tag);

            super.writeTo(out);
        }
    }

    /**
     * Has-bits follow field numbers: first is 0x1, second is 0x2, mode is 0x4.
     */
    final class Range extends NanoMessage {

        private static volatile Range[] emptyArrayCache;

        public static Range[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArrayCache == null)
                        emptyArrayCache = new Range[0];
                }
            }
            return emptyArrayCache;
        }

        // bit mask of the optional fields that hold a value
        private int bitField;
        private int mode;
        private int first;
        private int second;

        public Range() {
            reset();
        }

        /**
         * Stores any int. Only mergeFrom limits mode to 0 through 4.
         */
        public Range setMode(int value) {
            this.mode = value;
            this.bitField |= 0x4;
            return this;
        }

        public Range setFirst(int value) {
            this.first = value;
            this.bitField |= 0x1;
            return this;
        }

        public Range setSecond(int value) {
            this.second = value;
            this.bitField |= 0x2;
            return this;
        }

        public int getMode() {
            return this.mode;
        }

        public int getFirst() {
            return this.first;
        }

        public int getSecond() {
            return this.second;
        }

        public boolean hasMode() {
            return (this.bitField & 0x4) != 0;
        }

        public boolean hasFirst() {
            return (this.bitField & 0x1) != 0;
        }

        public boolean hasSecond() {
            return (this.bitField & 0x2) != 0;
        }

        @Override
        public Range mergeFrom(CodedInput in) throws IOException {

            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.first = in.readInt32();
                        this.bitField |= 0x1;
                        break;
                    }
                    case 16: {
                        this.second = in.readInt32();
                        this.bitField |= 0x2;
                        break;
                    }
                    // Tag 24 is field 3 as a varint. Only 0 through 4 are taken. Other values are
                    // dropped, which leaves mode and bit 0x4 unchanged.
                    case 24: {
                        int value = in.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.mode = value;
                                this.bitField |= 0x4;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(in, tag))
                            return this;
                        break;
                    }
                }
            }
        }

        public static Range parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {

            return NanoMessage.mergeFrom(new Range(), data);
        }

        public static Range parseFrom(CodedInput input)
                throws IOException {
            return new Range().mergeFrom(input);
        }

        public Range reset() {
            this.bitField = 0;
            this.first = 0;
            this.second = 0;
            this.mode = 0;
            this.cachedSize = -1;
            return this;
        }

        public Range clearMode() {
            this.mode = 0;
            this.bitField &= ~0x4;
            return this;
        }

        public Range clearFirst() {
            this.first = 0;
            this.bitField &= ~0x1;
            return this;
        }

        public Range clearSecond() {
            this.second = 0;
            this.bitField &= ~0x2;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out)
                throws IOException {
            if ((this.bitField & 0x1) != 0) {
                out.s0(1, this.first);
            }
            if ((this.bitField & 0x2) != 0) {
                out.s0(2, this.second);
            }
            if ((this.bitField & 0x4) != 0) {
                out.s0(3, this.mode);
            }
            super.writeTo(out);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField & 0x1) != 0)
                size += CodedOutputByteBufferNano.s(1, this.first);
            if ((this.bitField & 0x2) != 0)
                size += CodedOutputByteBufferNano.s(2, this.second);
            if ((this.bitField & 0x4) != 0)
                size += CodedOutputByteBufferNano.s(3, this.mode);
            return size;
        }
    }

    /**
     * kind is field 1 with bit 0x1, and enabled is field 2 with bit 0x2.
     */
    final class Flag extends NanoMessage {

        private static volatile Flag[] emptyArrayCache;

        public static Flag[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArrayCache == null)
                        emptyArrayCache = new Flag[0];
                }
            }
            return emptyArrayCache;
        }

        private int kind;
        private boolean enabled;
        // bit mask of the optional fields that hold a value
        private int bitField;

        public Flag() {
            reset();
        }

        @Override
        public Flag mergeFrom(CodedInput in)
                throws IOException {

            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint. Only 0 through 10 are taken. Other values are
                    // dropped, which leaves kind and bit 0x1 unchanged.
                    case 8: {
                        int value = in.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                                this.kind = value;
                                this.bitField |= 0x1;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 16 is field 2 as a varint, read as a bool.
                    case 16: {
                        this.enabled = in.readBool();
                        this.bitField |= 0x2;
                        break;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(in, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Flag parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Flag(), data);
        }

        public static Flag parseFrom(CodedInput input)
                throws IOException {

            return new Flag().mergeFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out)
                throws IOException {
            if ((this.bitField & 0x1) != 0)
                out.s0(1, this.kind);
            if ((this.bitField & 0x2) != 0)
                out.writeBool(2, this.enabled);
            super.writeTo(out);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField & 0x1) != 0)
                size += CodedOutputByteBufferNano.s(1, this.kind);
            if ((this.bitField & 0x2) != 0)
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
            return size;
        }

        public Flag reset() {
            this.bitField = 0;
            this.kind = 0;
            this.enabled = false;
            this.cachedSize = -1;
            return this;
        }

        public Flag clearEnabled() {
            this.enabled = false;
            this.bitField &= ~0x2;
            return this;
        }

        public Flag clearKind() {
            this.kind = 0;
            this.bitField &= ~0x1;
            return this;
        }

        public Flag setEnabled(boolean value) {
            this.enabled = value;
            this.bitField |= 0x2;
            return this;
        }

        /**
         * Stores any int. Only mergeFrom limits kind to 0 through 10.
         */
        public Flag setKind(int value) {
            this.kind = value;
            this.bitField |= 0x1;
            return this;
        }


        /**
         * Returns false both when enabled is unset and when it was set to false; hasEnabled tells
         * them apart.
         */
        public boolean isEnabled() {
            return this.enabled;
        }

        public int getKind() {
            return this.kind;
        }

        public boolean hasEnabled() {
            return (this.bitField & 0x2) != 0;
        }

        public boolean hasKind() {
            return (this.bitField & 0x1) != 0;
        }
    }
}
