package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import proto.nano.runtime.base.CodedInput;
import proto.nano.runtime.base.NanoMessage;
import proto.nano.runtime.base.ProtoLocks;
import proto.nano.runtime.base.WireFormat;

import java.io.IOException;

public interface Messages10 {
    /**
     * Holds two nested messages under fields 1 and 2, each present when non-null, and five scalar
     * fields under fields 3 to 7, whose presence is tracked in presenceBits.
     */
    final class Metrics extends NanoMessage {
        public Messages13 primary;
        public Messages13 secondary;
        /**
         * Bit assignment in presenceBits is 1 for timestamp, 2 for low, 4 for high, 8 for mode and
         * 16 for limit. Each setter, clearer, has-method, mergeFrom case and both writers must use
         * the same bit for a field.
         */
        private long timestamp;
        private int low;
        private int high;
        private int mode;
        private int limit;
        // Bit flags marking which optional fields have been set.
        private int presenceBits;

        public Metrics() {this.clear();}

        public Metrics clear() {
            // With every bit cleared, no scalar field is counted or written until a setter or
            // mergeFrom sets it again.
            this.presenceBits = 0;
            this.primary = null;
            this.secondary = null;
            this.timestamp = 0L;
            this.low = 0;
            this.high = 0;
            this.mode = 0;
            this.limit = 0;
            // Resetting cachedSize to -1 keeps a size computed before the reset from being reused.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Metrics mergeFrom(CodedInput input) throws IOException {
            while(true) {
                int tag = input.readTag();
                // A tag of 0 ends the parse and returns the message as read so far.
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 10:
                        // A second occurrence of field 1 is read into the existing object instead
                        // of a new one. The same holds for field 2 below.
                        if (this.primary == null) {
                            this.primary = new Messages13();
                        }

                        input.readMessage(this.primary);
                        break;
                    case 18:
                        if (this.secondary == null) {
                            this.secondary = new Messages13();
                        }

                        input.readMessage(this.secondary);
                        break;
                    // Tag 24 is field 3 as a varint (3 << 3 | 0). The cases 32, 40, 48 and 56
                    // follow the same rule for fields 4 to 7.
                    case 24:
                        this.timestamp = input.readInt64();
                        // Reading a field marks it present even when the decoded value is 0, so
                        // that value is written back out.
                        this.presenceBits |= 1;
                        break;
                    case 32:
                        this.low = input.readInt32();
                        this.presenceBits |= 2;
                        break;
                    case 40:
                        this.high = input.readInt32();
                        this.presenceBits |= 4;
                        break;
                    case 48:
                        this.mode = input.readInt32();
                        this.presenceBits |= 8;
                        break;
                    case 56:
                        this.limit = input.readInt32();
                        this.presenceBits |= 16;
                        break;
                    default:
                        // Unknown tags are skipped. When skipField returns false, parsing stops
                        // and returns without reading further.
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Metrics parseFrom(CodedInput input) throws IOException {
            return new Metrics().mergeFrom(input);
        }

        public static Metrics parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Metrics(), data);
        }

        private static volatile Metrics[] emptyArrayCache;

        /**
         * Double-checked locking: because the field is volatile, callers that see it non-null can
         * skip the lock. The second check inside the lock keeps two threads from each creating an
         * array. A zero-length array has no elements to change, so one instance is shared by all
         * callers.
         */
        public static Metrics[] emptyArray() {
            if (emptyArrayCache == null) {
                // Every emptyArray in this file locks ProtoLocks.LOCK, so first calls from
                // different message types wait on each other.
                synchronized(ProtoLocks.LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Metrics[0];
                    }
                }
            }

            return emptyArrayCache;
        }

        public Metrics setTimestamp(long value) {
            this.timestamp = value;
            this.presenceBits |= 1;
            return this;
        }

        public Metrics clearTimestamp() {
            this.timestamp = 0L;
            // -2 is ~1 in two's complement, so this clears only the timestamp bit and keeps the
            // others. Likewise -3, -5, -9 and -17 below are ~2, ~4, ~8 and ~16.
            this.presenceBits &= -2;
            return this;
        }

        public Metrics setLow(int value) {
            this.low = value;
            this.presenceBits |= 2;
            return this;
        }

        public Metrics clearLow() {
            this.low = 0;
            this.presenceBits &= -3;
            return this;
        }

        public Metrics setHigh(int value) {
            this.high = value;
            this.presenceBits |= 4;
            return this;
        }

        public Metrics clearHigh() {
            this.high = 0;
            this.presenceBits &= -5;
            return this;
        }

        public Metrics setMode(int value) {
            this.mode = value;
            this.presenceBits |= 8;
            return this;
        }

        public Metrics clearMode() {
            this.mode = 0;
            this.presenceBits &= -9;
            return this;
        }

        public Metrics setLimit(int value) {
            this.limit = value;
            this.presenceBits |= 16;
            return this;
        }

        public Metrics clearLimit() {
            this.limit = 0;
            this.presenceBits &= -17;
            return this;
        }

        public boolean hasLow() {
            return (this.presenceBits & 2) != 0;
        }

        public int getLow() {
            return this.low;
        }

        public boolean hasHigh() {
            return (this.presenceBits & 4) != 0;
        }

        public int getHigh() {
            return this.high;
        }

        public boolean hasLimit() {
            return (this.presenceBits & 16) != 0;
        }

        public int getLimit() {
            return this.limit;
        }

        public boolean hasMode() {
            return (this.presenceBits & 8) != 0;
        }

        public int getMode() {
            return this.mode;
        }

        /**
         * getTimestamp returns 0 both when the field is unset and when it was set to 0, and this
         * method tells the two apart.
         */
        public boolean hasTimestamp() {
            return (this.presenceBits & 1) != 0;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        @Override
        public int computeSerializedSize() {
            int value = super.computeSerializedSize();

            // Nested messages are counted when non-null, and scalars only when their presence bit
            // is set. These conditions must stay identical to those in writeTo, or the written
            // bytes will not match the computed size.
            if (this.primary != null) {
                value += CodedOutputByteBufferNano.w(1, this.primary);
            }

            if (this.secondary != null) {
                value += CodedOutputByteBufferNano.w(2, this.secondary);
            }

            if ((this.presenceBits & 1) != 0) {
                value += CodedOutputByteBufferNano.u(3, this.timestamp);
            }

            if ((this.presenceBits & 2) != 0) {
                value += CodedOutputByteBufferNano.s(4, this.low);
            }

            if ((this.presenceBits & 4) != 0) {
                value += CodedOutputByteBufferNano.s(5, this.high);
            }

            if ((this.presenceBits & 8) != 0) {
                value += CodedOutputByteBufferNano.s(6, this.mode);
            }

            if ((this.presenceBits & 16) != 0) {
                value += CodedOutputByteBufferNano.s(7, this.limit);
            }

            return value;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.primary != null) {
                output.w0(1, this.primary);
            }

            if (this.secondary != null) {
                output.w0(2, this.secondary);
            }

            if ((this.presenceBits & 1) != 0) {
                output.u0(3, this.timestamp);
            }

            if ((this.presenceBits & 2) != 0) {
                output.s0(4, this.low);
            }

            if ((this.presenceBits & 4) != 0) {
                output.s0(5, this.high);
            }

            if ((this.presenceBits & 8) != 0) {
                output.s0(6, this.mode);
            }

            if ((this.presenceBits & 16) != 0) {
                output.s0(7, this.limit);
            }

            // super.writeTo runs after this class's fields, and computeSerializedSize starts from
            // super's size, so both cover the same content.
            super.writeTo(output);
        }
    }

    /**
     * A single int under field 1 (tag 8 = 1 << 3 | 0) with no presence tracking.
     */
    final class Tally extends NanoMessage {
        public int value;

        public Tally() {this.clear();}

        public Tally clear() {
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Tally mergeFrom(CodedInput input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 8:
                        this.value = input.readInt32();
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Tally parseFrom(CodedInput input) throws IOException {
            return new Tally().mergeFrom(input);
        }

        public static Tally parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Tally(), data);
        }

        private static volatile Tally[] cache;

        public static Tally[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) {
                        cache = new Tally[0];
                    }
                }
            }

            return cache;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The value is counted and written even when it is 0, since there is no presence bit
            // to test.
            size += CodedOutputByteBufferNano.s(1, this.value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Must stay in step with computeSerializedSize, with the same field, the same order
            // and super last.
            output.s0(1, this.value);
            super.writeTo(output);
        }
    }

    /**
     * Holds reference under field 1, written only when non-null, and label under field 2, always
     * written.
     */
    final class Tag2 extends NanoMessage {
        public Location2 reference;
        public String label;

        public Tag2() {
            this.clear();
        }

        public Tag2 clear() {
            this.reference = null;
            // label is reset to a non-null string because computeSerializedSize and writeTo pass
            // it on without a null check.
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Tag2 mergeFrom(CodedInput input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 10:
                        if (this.reference == null) {
                            this.reference = new Location2();
                        }

                        input.readMessage(this.reference);
                        break;
                    case 18:
                        // A later occurrence of field 2 replaces the earlier label, while a
                        // repeated field 1 is read into the existing reference.
                        this.label = input.readString();
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Tag2 parseFrom(CodedInput input) throws IOException {
            return new Tag2().mergeFrom(input);
        }

        public static Tag2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Tag2(), data);
        }

        private static volatile Tag2[] cache;

        public static Tag2[] emptyArray() {
            if (cache == null) {
                synchronized(ProtoLocks.LOCK) {
                    if (cache == null) {
                        cache = new Tag2[0];
                    }
                }
            }

            return cache;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (this.reference != null) {
                size += CodedOutputByteBufferNano.w(1, this.reference);
            }

            // label is counted even when it holds its cleared value, matching the unconditional
            // call in writeTo.
            size += CodedOutputByteBufferNano.I(2, this.label);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.reference != null) {
                output.w0(1, this.reference);
            }

            output.O0(2, this.label);
            super.writeTo(output);
        }
    }

    /**
     * A single int under field 1 (tag 8) with no presence tracking, so 0 is still written.
     */
    final class Priority extends NanoMessage {
        public int priority;
        public Priority() {this.clear();}

        public Priority clear() {
            this.priority = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Priority mergeFrom(CodedInput input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 8:
                        this.priority = input.readInt32();
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Priority parseFrom(CodedInput input) throws IOException {
            return new Priority().mergeFrom(input);
        }

        public static Priority parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Priority(), data);
        }

        private static volatile Priority[] cache;

        public static Priority[] emptyArray() {
            if (cache == null) {
                synchronized(ProtoLocks.LOCK) {
                    if (cache == null) {
                        cache = new Priority[0];
                    }
                }
            }

            return cache;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.s(1, this.priority);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.priority);
            super.writeTo(output);
        }
    }

    /**
     * Uses the same field layout and wire handling as Tag2: reference under field 1, written when
     * non-null, and label under field 2, always written.
     */
    final class Marker extends NanoMessage {
        public Location2 reference;
        public String label;

        public Marker() {
            this.clear();
        }

        public Marker clear() {
            this.reference = null;
            // Kept non-null for the same reason as in Tag2, since both writers use label without a
            // null check.
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Marker mergeFrom(CodedInput input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 10:
                        if (this.reference == null) {
                            this.reference = new Location2();
                        }

                        input.readMessage(this.reference);
                        break;
                    case 18:
                        this.label = input.readString();
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Marker parseFrom(CodedInput input) throws IOException {
            return new Marker().mergeFrom(input);
        }

        public static Marker parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Marker(), data);
        }

        private static volatile Marker[] cache;

        public static Marker[] emptyArray() {
            if (cache == null) {
                synchronized(ProtoLocks.LOCK) {
                    if (cache == null) {
                        cache = new Marker[0];
                    }
                }
            }

            return cache;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (this.reference != null) {
                size += CodedOutputByteBufferNano.w(1, this.reference);
            }

            size += CodedOutputByteBufferNano.I(2, this.label);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.reference != null) {
                output.w0(1, this.reference);
            }

            output.O0(2, this.label);
            super.writeTo(output);
        }
    }

    /**
     * Holds level under field 1 (tag 8, always written) and bounds under field 2 (tag 18, written
     * only when non-null).
     */
    final class Span extends NanoMessage {

        public int level;
        public Origin bounds;

        public Span() {this.clear();}

        public Span clear() {
            this.level = 0;
            this.bounds = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Span mergeFrom(CodedInput input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 8:
                        this.level = input.readInt32();
                        break;
                    case 18:
                        if (this.bounds == null) {
                            this.bounds = new Origin();
                        }

                        input.readMessage(this.bounds);
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Span parseFrom(CodedInput input) throws IOException {
            return new Span().mergeFrom(input);
        }

        public static Span parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Span(), data);
        }

        private static volatile Span[] cache;

        public static Span[] emptyArray() {
            if (cache == null) {
                synchronized(ProtoLocks.LOCK) {
                    if (cache == null) {
                        cache = new Span[0];
                    }
                }
            }

            return cache;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.s(1, this.level);
            if (this.bounds != null) {
                size += CodedOutputByteBufferNano.w(2, this.bounds);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.level);
            if (this.bounds != null) {
                output.w0(2, this.bounds);
            }

            super.writeTo(output);
        }
    }

    /**
     * Holds origin under field 1 (tag 10, written when non-null) and offset under field 2 as a
     * varint (tag 16 = 2 << 3 | 0, always written).
     */
    final class Event extends NanoMessage {
        public Location2 origin;
        public long offset;

        public Event() {
            this.clear();
        }

        public Event clear() {
            this.origin = null;
            this.offset = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Event mergeFrom(CodedInput input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 10:
                        if (this.origin == null) {
                            this.origin = new Location2();
                        }

                        input.readMessage(this.origin);
                        break;
                    case 16:
                        // offset is read as a 64-bit value, and a later occurrence overwrites an
                        // earlier one.
                        this.offset = input.readInt64();
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Event parseFrom(CodedInput input) throws IOException {
            return new Event().mergeFrom(input);
        }

        public static Event parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Event(), data);
        }

        private static volatile Event[] cache;

        public static Event[] emptyArray() {
            if (cache == null) {
                synchronized(ProtoLocks.LOCK) {
                    if (cache == null) {
                        cache = new Event[0];
                    }
                }
            }

            return cache;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (this.origin != null) {
                size += CodedOutputByteBufferNano.w(1, this.origin);
            }

            size += CodedOutputByteBufferNano.u(2, this.offset);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.origin != null) {
                output.w0(1, this.origin);
            }

            output.u0(2, this.offset);
            super.writeTo(output);
        }
    }

    /**
     * Holds a version under field 1 and a repeated list of entries under field 2.
     */
    final class Batch3 extends NanoMessage {
        public int version;
        public Token[] entries;

        public Batch3() {
            this.clear();
        }

        public Batch3 clear() {
            this.version = 0;
            // Starts from the shared zero-length array rather than null, so appending in mergeFrom
            // has an array to start from.
            this.entries = Token.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Batch3 mergeFrom(CodedInput input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 8:
                        this.version = input.readInt32();
                        break;
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), and each occurrence holds
                    // one entry.
                    case 18:
                        // length is how many entries this pass reads, and the loop below reads
                        // exactly that many.
                        int length = WireFormat.repeatedFieldArrayLength(input, 18);
                        // New entries are appended after any already present, so repeated
                        // occurrences add to the list instead of replacing it. For example, 2
                        // existing entries and a length of 3 give a merged array of 5, with the
                        // new entries at indexes 2 to 4.
                        int index = this.entries == null ? 0 : this.entries.length;
                        int _length = length + index;
                        Token[] merged = new Token[_length];
                        if (index != 0) {
                            System.arraycopy(this.entries, 0, merged, 0, index);
                        }

                        // Every entry but the last is followed by a readTag whose value is
                        // discarded, so this loop relies on the next length - 1 tags all being 18.
                        // The last entry is read without taking the following tag, which leaves
                        // that tag for the outer loop's readTag.
                        while(true) {
                            if (index < _length - 1) {
                                merged[index] = new Token();
                                input.readMessage(merged[index]);
                                input.readTag();
                                ++index;
                                continue;
                            }

                            merged[index] = new Token();
                            input.readMessage(merged[index]);
                            // entries is replaced only after every new entry has been read. If
                            // readMessage throws partway, the old array stays in place.
                            this.entries = merged;
                            break;
                        }
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Batch3 parseFrom(CodedInput input) throws IOException {
            return new Batch3().mergeFrom(input);
        }

        public static Batch3 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Batch3(), data);
        }

        private static volatile Batch3[] cache;

        public static Batch3[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) {
                        cache = new Batch3[0];
                    }
                }
            }

            return cache;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // version has no presence check and is always counted and written, even when it is 0.
            size += CodedOutputByteBufferNano.s(1, this.version);
            // Null elements are skipped here and in writeTo by the same test, so the computed size
            // matches the bytes written.
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    Token element = this.entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(2, element);
                    }
                }
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.version);
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    Token element = this.entries[i];
                    if (element != null) {
                        output.w0(2, element);
                    }
                }
            }

            super.writeTo(output);
        }
    }

    /**
     * Uses the same field layout and wire handling as Event: origin under field 1 when non-null,
     * and offset under field 2 always.
     */
    final class Stamp extends NanoMessage {
        public Location2 origin;
        public long offset;

        public Stamp() {
            this.clear();
        }

        public Stamp clear() {
            this.origin = null;
            this.offset = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Stamp mergeFrom(CodedInput input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 10:
                        if (this.origin == null) {
                            this.origin = new Location2();
                        }

                        input.readMessage(this.origin);
                        break;
                    case 16:
                        this.offset = input.readInt64();
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Stamp parseFrom(CodedInput input) throws IOException {
            return new Stamp().mergeFrom(input);
        }

        public static Stamp parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Stamp(), data);
        }

        private static volatile Stamp[] cache;

        public static Stamp[] emptyArray() {
            if (cache == null) {
                synchronized(ProtoLocks.LOCK) {
                    if (cache == null) {
                        cache = new Stamp[0];
                    }
                }
            }

            return cache;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (this.origin != null) {
                size += CodedOutputByteBufferNano.w(1, this.origin);
            }

            size += CodedOutputByteBufferNano.u(2, this.offset);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.origin != null) {
                output.w0(1, this.origin);
            }

            output.u0(2, this.offset);
            super.writeTo(output);
        }
    }

    /**
     * A single int under field 1 (tag 8) with no presence tracking, so 0 is still written.
     */
    final class Rank extends NanoMessage {
        public int rank;

        public Rank() {
            this.clear();
        }

        public Rank clear() {
            this.rank = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Rank mergeFrom(CodedInput input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 8:
                        this.rank = input.readInt32();
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Rank parseFrom(CodedInput input) throws IOException {
            return new Rank().mergeFrom(input);
        }

        public static Rank parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Rank(), data);
        }

        private static volatile Rank[] cache;

        public static Rank[] emptyArray() {
            if (cache == null) {
                synchronized(ProtoLocks.LOCK) {
                    if (cache == null) {
                        cache = new Rank[0];
                    }
                }
            }

            return cache;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.s(1, this.rank);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.rank);
            super.writeTo(output);
        }
    }
}
