package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireFormat;

import java.io.IOException;

public interface Messages3 {
    public interface Codes {
        public static final int TAG_0 = 0;
        public static final int TAG_1 = 1;
        public static final int TAG_2 = 2;
        public static final int TAG_3 = 3;
        public static final int TAG_4 = 4;
    }

    /**
     * Scalar fields track presence in presenceBits; the embedded Profile tracks it by nullness.
     */
    public final static class Event3 extends NanoMessage {
        /**
         * These are the only kind values that mergeFrom keeps.
         */
        public interface Types {
            public static final int zero = 0;
            public static final int one = 1;
            public static final int two = 2;
            public static final int three = 3;
        }
        private static volatile Event3[] cache;
        /**
         * Bit 0x1 marks timestamp, 0x2 name, 0x4 kind and 0x8 level. The bit, not the stored
         * value, decides whether a field is written, so a set 0 or "" is still sent.
         */
        private int presenceBits;
        private long timestamp;
        private String name;
        private int kind;
        private int level;
        public Profile detail;

        public Event3() {
            clear();
        }

        /**
         * Each presence check here must match the one in writeTo exactly. Otherwise the computed
         * size and the bytes actually written disagree.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.N(1, timestamp);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.s(3, kind);
            }
            if ((presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.s(4, level);
            }
            // detail has no presence bit; a non-null reference is what marks it present. Setting
            // the public field to null drops it from both the size and the output.
            if (detail != null) {
                size += CodedOutputByteBufferNano.w(5, detail);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 1) != 0) {
                output.T0(1, timestamp);
            }
            if ((presenceBits & 2) != 0) {
                output.writeString(2, name);
            }
            if ((presenceBits & 4) != 0) {
                output.s0(3, kind);
            }
            if ((presenceBits & 8) != 0) {
                output.s0(4, level);
            }
            if (detail != null) {
                output.w0(5, detail);
            }
            // Base-class output is written after all declared fields.
            super.writeTo(output);
        }

        /**
         * Resets every field to its default and every presence bit to zero. Afterwards getters
         * return "", 0 or null, and writeTo emits no declared field.
         */
        public Event3 clear() {
            presenceBits = 0;
            timestamp = 0L;
            name = "";
            kind = 0;
            level = 0;
            detail = null;
            // cachedSize goes back to -1 together with the fields, so a size recorded for the
            // earlier contents is not reused.
            cachedSize = -1;
            return this;
        }

        public Event3 clearName() {
            name = "";
            presenceBits &= ~0x2;
            return this;
        }

        public String getName() {
            return name;
        }

        public boolean hasName() {
            return (presenceBits & 0x2) != 0;
        }

        /**
         * Null is rejected before the bit is set, so hasName() being true never pairs with a null
         * name. clearName() restores "" rather than null.
         */
        public Event3 setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            presenceBits |= 0x2;
            name = value;
            return this;
        }

        public Event3 clearLevel() {
            level = 0;
            presenceBits &= ~0x8;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public boolean hasLevel() {
            return (presenceBits & 0x8) != 0;
        }

        /**
         * The bit is set even when the value is 0, so an explicit zero is written and
         * distinguishable from absent.
         */
        public Event3 setLevel(int value) {
            level = value;
            presenceBits |= 0x8;
            return this;
        }

        public Event3 clearKind() {
            kind = 0;
            presenceBits &= ~0x4;
            return this;
        }

        public int getKind() {
            return kind;
        }

        public boolean hasKind() {
            return (presenceBits & 0x4) != 0;
        }

        public Event3 setKind(int value) {
            kind = value;
            presenceBits |= 0x4;
            return this;
        }

        public Event3 clearTimestamp() {
            timestamp = 0L;
            presenceBits &= ~0x1;
            return this;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean hasTimestamp() {
            return (presenceBits & 0x1) != 0;
        }

        public Event3 setTimestamp(long value) {
            timestamp = value;
            presenceBits |= 0x1;
            return this;
        }

        /**
         * mergeFrom does not clear the message first. Fields absent from the input keep their
         * current values. For scalar fields, a later occurrence of the same tag overwrites an
         * earlier one.
         */
        @Override
        public Event3 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Field numbers start at 1, so a zero tag can never be a real field. It ends
                    // parsing and returns whatever has been merged so far.
                    case 0:
                        return this;
                    default:
                        // Unrecognised tags are skipped rather than rejected. A false result from
                        // skipField also ends parsing, keeping the fields already read.
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        continue;
                    // Each case label is a wire tag: the field number shifted left three bits,
                    // with the wire type in the low three bits. For example, field 1 as a varint
                    // is (1 << 3) | 0 = 0x08, field 2 as a length-delimited string is (2 << 3) | 2
                    // = 0x12, and field 5 as an embedded message is (5 << 3) | 2 = 0x2a.
                    case 0x08:
                        timestamp = input.readInt64();
                        presenceBits |= 0x1;
                        break;
                    case 0x12:
                        name = input.readString();
                        presenceBits |= 0x2;
                        break;
                    case 0x18:
                        // Unknown enum values are ignored.
                        tag = input.readEnum();
                        // The enum value is read into tag, so the outer tag is no longer held
                        // here. Only 0 to 3 are kept, the same range as Types. Any other value is
                        // still consumed from the stream, but kind and its presence bit stay as
                        // they were.
                        switch (tag) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                kind = tag;
                                presenceBits |= 0x4;
                                break;
                        }
                        // Both continue and break lead back to the loop head for the next tag, so
                        // either form ends a case the same way.
                        continue;
                    case 0x20:
                        // Unknown enum values are ignored.
                        tag = input.readEnum();
                        // Only 0 to 2 are kept for level, one fewer than kind accepts. Any other
                        // value is consumed but leaves level and bit 0x8 unchanged.
                        switch (tag) {
                            case 0:
                            case 1:
                            case 2:
                                level = tag;
                                presenceBits |= 0x8;
                                break;
                        }
                        continue;
                    case 0x2a:
                        // An embedded Profile is merged into any existing instance, so repeated
                        // occurrences of field 5 combine rather than replace each other.
                        if (detail == null) {
                            detail = new Profile();
                        }
                        input.readMessage(detail);
                        break;
                }
            }
        }

        /**
         * The input is read until a zero tag or a failed skip, and the result is whatever
         * mergeFrom built.
         */
        public static Event3 parseFrom(CodedInput input) throws IOException {
            return new Event3().mergeFrom(input);
        }

        /**
         * Parsing always starts from a fresh instance, so nothing carries over from another
         * message.
         */
        public static Event3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Event3(), data);
        }

        /**
         * Double-checked locking on the volatile cache gives every caller the same zero-length
         * array. The lock object is shared with the other message classes here.
         */
        public static Event3[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) {
                        cache = new Event3[0];
                    }
                }
            }
            return cache;
        }
    }

    /**
     * Profile is carried as field 5 of Event3 and holds three optional strings plus an optional
     * Extras.
     */
    public final static class Profile extends NanoMessage {
        private static volatile Profile[] cache;
        private int presenceBits;
        private String label;
        private String source;
        private String owner;
        public Extras meta;

        /**
         * Extras is nested in Profile and only reached through Profile.meta here. Its six string
         * fields share one presence word.
         */
        public static final class Extras extends NanoMessage {
            private static volatile Extras[] cache;
            private int presenceBits;
            private String fourth;
            private String fifth;
            private String third;
            private String sixth;
            private String first;
            private String second;

            public Extras() {
                clear();
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Field numbers follow the names, not the declaration order: first is field 1 with
                // bit 0x1, through sixth at field 6 with bit 0x20.
                if ((presenceBits & 0x1) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, first);
                }
                if ((presenceBits & 0x2) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, second);
                }
                if ((presenceBits & 0x4) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, third);
                }
                if ((presenceBits & 0x8) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, fourth);
                }
                if ((presenceBits & 0x10) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, fifth);
                }
                if ((presenceBits & 0x20) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, sixth);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((presenceBits & 0x1) != 0) {
                    output.writeString(1, first);
                }
                if ((presenceBits & 0x2) != 0) {
                    output.writeString(2, second);
                }
                if ((presenceBits & 0x4) != 0) {
                    output.writeString(3, third);
                }
                if ((presenceBits & 0x8) != 0) {
                    output.writeString(4, fourth);
                }
                if ((presenceBits & 0x10) != 0) {
                    output.writeString(5, fifth);
                }
                if ((presenceBits & 0x20) != 0) {
                    output.writeString(6, sixth);
                }
                super.writeTo(output);
            }

            public Extras clear() {
                presenceBits = 0;
                first = "";
                second = "";
                third = "";
                fourth = "";
                fifth = "";
                sixth = "";
                cachedSize = -1;
                return this;
            }

            public Extras clearFourth() {
                fourth = "";
                presenceBits &= ~0x8;
                return this;
            }

            public String getFourth() {
                return fourth;
            }

            public boolean hasFourth() {
                return (presenceBits & 0x8) != 0;
            }

            public Extras setFourth(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                presenceBits |= 0x8;
                fourth = value;
                return this;
            }

            public Extras clearFifth() {
                fifth = "";
                presenceBits &= ~0x10;
                return this;
            }

            public String getFifth() {
                return fifth;
            }

            public boolean hasFifth() {
                return (presenceBits & 0x10) != 0;
            }

            public Extras setFifth(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                presenceBits |= 0x10;
                fifth = value;
                return this;
            }

            public Extras clearThird() {
                third = "";
                presenceBits &= ~0x4;
                return this;
            }

            public String getThird() {
                return third;
            }

            public boolean hasThird() {
                return (presenceBits & 0x4) != 0;
            }

            public Extras setThird(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                presenceBits |= 0x4;
                third = value;
                return this;
            }

            public Extras clearSixth() {
                sixth = "";
                presenceBits &= ~0x20;
                return this;
            }

            public String getSixth() {
                return sixth;
            }

            public boolean hasSixth() {
                return (presenceBits & 0x20) != 0;
            }

            public Extras setSixth(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                presenceBits |= 0x20;
                sixth = value;
                return this;
            }

            public Extras clearFirst() {
                first = "";
                presenceBits &= ~0x1;
                return this;
            }

            public String getFirst() {
                return first;
            }

            public boolean hasFirst() {
                return (presenceBits & 0x1) != 0;
            }

            public Extras setFirst(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                presenceBits |= 0x1;
                first = value;
                return this;
            }

            public Extras clearSecond() {
                second = "";
                presenceBits &= ~0x2;
                return this;
            }

            public String getSecond() {
                return second;
            }

            public boolean hasSecond() {
                return (presenceBits & 0x2) != 0;
            }

            public Extras setSecond(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                presenceBits |= 0x2;
                second = value;
                return this;
            }

            @Override
            public Extras mergeFrom(CodedInput input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormat.skipField(input, tag)) {
                                return this;
                            }
                            break;
                        // Every field here is a string, so each tag is (n << 3) | 2 for field n.
                        // For example, 0x0a is field 1 and 0x32 = (6 << 3) | 2 = 50 is field 6.
                        case 0x0a:
                            first = input.readString();
                            presenceBits |= 0x1;
                            break;
                        case 0x12:
                            second = input.readString();
                            presenceBits |= 0x2;
                            break;
                        case 0x1a:
                            third = input.readString();
                            presenceBits |= 0x4;
                            break;
                        case 0x22:
                            fourth = input.readString();
                            presenceBits |= 0x8;
                            break;
                        case 0x2a:
                            fifth = input.readString();
                            presenceBits |= 0x10;
                            break;
                        case 0x32:
                            sixth = input.readString();
                            presenceBits |= 0x20;
                            break;
                    }
                }
            }

            public static Extras parseFrom(CodedInput input) throws IOException {
                return new Extras().mergeFrom(input);
            }

            public static Extras parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return NanoMessage.mergeFrom(new Extras(), data);
            }

            public static Extras[] emptyArray() {
                if (cache == null) {
                    synchronized (ProtoLocks.LOCK) {
                        if (cache == null) {
                            cache = new Extras[0];
                        }
                    }
                }
                return cache;
            }
        }

        public Profile() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Here owner is field 2 with bit 0x2, and source is field 3 with bit 0x4, the reverse
            // of their declaration order. The tags 0x12 and 0x1a in mergeFrom follow the same
            // numbering.
            if ((presenceBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, label);
            }
            if ((presenceBits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, owner);
            }
            if ((presenceBits & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, source);
            }
            // Like detail in Event3, meta counts as present only when non-null and has no bit.
            if (meta != null) {
                size += CodedOutputByteBufferNano.w(4, meta);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 0x1) != 0) {
                output.writeString(1, label);
            }
            if ((presenceBits & 0x2) != 0) {
                output.writeString(2, owner);
            }
            if ((presenceBits & 0x4) != 0) {
                output.writeString(3, source);
            }
            if (meta != null) {
                output.w0(4, meta);
            }
            super.writeTo(output);
        }

        /**
         * meta is dropped rather than cleared, so an Extras instance held elsewhere keeps its
         * contents.
         */
        public Profile clear() {
            presenceBits = 0;
            label = "";
            owner = "";
            source = "";
            meta = null;
            cachedSize = -1;
            return this;
        }

        public Profile clearLabel() {
            label = "";
            presenceBits &= ~0x1;
            return this;
        }

        public String getLabel() {
            return label;
        }

        public boolean hasLabel() {
            return (presenceBits & 0x1) != 0;
        }

        public Profile setLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            presenceBits |= 0x1;
            label = value;
            return this;
        }

        public Profile clearSource() {
            source = "";
            presenceBits &= ~0x4;
            return this;
        }

        public String getSource() {
            return source;
        }

        public boolean hasSource() {
            return (presenceBits & 0x4) != 0;
        }

        public Profile setSource(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            presenceBits |= 0x4;
            source = value;
            return this;
        }

        public Profile clearOwner() {
            owner = "";
            presenceBits &= ~0x2;
            return this;
        }

        public String getOwner() {
            return owner;
        }

        public boolean hasOwner() {
            return (presenceBits & 0x2) != 0;
        }

        public Profile setOwner(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            presenceBits |= 0x2;
            owner = value;
            return this;
        }

        @Override
        public Profile mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0x0a:
                        label = input.readString();
                        presenceBits |= 0x1;
                        break;
                    case 0x12:
                        owner = input.readString();
                        presenceBits |= 0x2;
                        break;
                    case 0x1a:
                        source = input.readString();
                        presenceBits |= 0x4;
                        break;
                    // (4 << 3) | 2 = 0x22. The embedded Extras is merged into any existing meta,
                    // so repeated occurrences combine.
                    case 0x22:
                        if (meta == null) {
                            meta = new Extras();
                        }
                        input.readMessage(meta);
                        break;
                }
            }
        }

        public static Profile parseFrom(CodedInput input) throws IOException {
            return new Profile().mergeFrom(input);
        }

        public static Profile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Profile(), data);
        }

        public static Profile[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) {
                        cache = new Profile[0];
                    }
                }
            }
            return cache;
        }
    }

    /**
     * Three optional booleans, each with its own presence bit: 0x1 first, 0x2 second and 0x4
     * third. An explicitly set false is still written.
     */
    public final static class Toggles extends NanoMessage {
        private static volatile Toggles[] cache;
        private int presenceBits;
        private boolean third;
        private boolean second;
        private boolean first;

        public Toggles() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presenceBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, first);
            }
            if ((presenceBits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, second);
            }
            if ((presenceBits & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, third);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 0x1) != 0) {
                output.writeBool(1, first);
            }
            if ((presenceBits & 0x2) != 0) {
                output.writeBool(2, second);
            }
            if ((presenceBits & 0x4) != 0) {
                output.writeBool(3, third);
            }
            super.writeTo(output);
        }

        /**
         * The fields go back to false with all bits cleared, so an empty Toggles writes no
         * declared field.
         */
        public Toggles clear() {
            presenceBits = 0;
            first = false;
            second = false;
            third = false;
            cachedSize = -1;
            return this;
        }

        public Toggles clearThird() {
            third = false;
            presenceBits &= ~0x4;
            return this;
        }

        public boolean getThird() {
            return third;
        }

        public boolean hasThird() {
            return (presenceBits & 0x4) != 0;
        }

        /**
         * Setting false still marks the field present, which differs from clearThird().
         */
        public Toggles setThird(boolean value) {
            third = value;
            presenceBits |= 0x4;
            return this;
        }

        public Toggles clearSecond() {
            second = false;
            presenceBits &= ~0x2;
            return this;
        }

        public boolean getSecond() {
            return second;
        }

        public boolean hasSecond() {
            return (presenceBits & 0x2) != 0;
        }

        public Toggles setSecond(boolean value) {
            second = value;
            presenceBits |= 0x2;
            return this;
        }

        public Toggles clearFirst() {
            first = false;
            presenceBits &= ~0x1;
            return this;
        }

        public boolean getFirst() {
            return first;
        }

        public boolean hasFirst() {
            return (presenceBits & 0x1) != 0;
        }

        public Toggles setFirst(boolean value) {
            first = value;
            presenceBits |= 0x1;
            return this;
        }

        @Override
        public Toggles mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Booleans are varints with wire type 0, so their tags are just the field
                    // number shifted left three bits: 0x08, 0x10 and 0x18. The default label sits
                    // last here, but case order in a switch does not affect which label matches.
                    case 0x08:
                        first = input.readBool();
                        presenceBits |= 0x1;
                        break;
                    case 0x10:
                        second = input.readBool();
                        presenceBits |= 0x2;
                        break;
                    case 0x18:
                        third = input.readBool();
                        presenceBits |= 0x4;
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Toggles parseFrom(CodedInput input) throws IOException {
            return new Toggles().mergeFrom(input);
        }

        public static Toggles parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Toggles(), data);
        }

        public static Toggles[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) {
                        cache = new Toggles[0];
                    }
                }
            }
            return cache;
        }
    }
}
