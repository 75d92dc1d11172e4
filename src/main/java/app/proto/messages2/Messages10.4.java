package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.proto.runtime.CodedInput;
import app.proto.runtime.NanoMessage;
import app.proto.runtime.ProtoLocks;
import app.proto.runtime.WireFormat;

import java.io.IOException;

// Nested message types, each encoding and decoding a few fields.
public interface Messages10 {

    /**
     * Optional Location2 as field 1 and optional Origin as field 2; a null field is neither sized
     * nor written.
     */
    final class Entry extends NanoMessage {
        public Origin tail;
        public Location2 head;

        public Entry() {
            clear();
        }

        public Entry clear() {
            head = null;
            tail = null;
            // -1 discards any size cached before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // This must count exactly the fields writeTo emits, under the same null and presence
            // checks, or the size will not match the bytes written.
            int size = super.computeSerializedSize();
            if (head != null) {
                size += CodedOutputByteBufferNano.w(1, head);
            }
            if (tail != null) {
                size += CodedOutputByteBufferNano.w(2, tail);
            }
            return size;
        }

        @Override
        public Entry mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Field number 0 is invalid in protobuf, so a 0 tag ends the message.
                if (tag == 0) {
                    return this;
                }
                // A tag is (field number << 3) | wire type. Here 10 is field 1 and 18 is field 2,
                // both length-delimited.
                if (tag == 10) {
                    // If field 1 appears again, it merges into the existing head instead of
                    // replacing it; a new head is created only when none exists.
                    if (head == null) {
                        head = new Location2();
                    }
                    input.readMessage(head);
                } else if (tag == 18) {
                    // A repeated field 2 merges into the existing tail in the same way.
                    if (tail == null) {
                        tail = new Origin();
                    }
                    input.readMessage(tail);
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in field-number order, head (1) before tail (2), whatever the
            // declaration order; the base class writes its part after them.
            if (head != null) {
                output.w0(1, head);
            }
            if (tail != null) {
                output.w0(2, tail);
            }
            super.writeTo(output);
        }

        private static volatile Entry[] emptyArrayCache;
        public static Entry[] emptyArray() {
            // Double-checked: the volatile read lets callers skip the lock once the array exists,
            // and the second check inside the lock stops two threads from each creating one. A
            // zero-length array has no elements to change, so one instance is shared by every
            // caller.
            if (emptyArrayCache == null) {
                // ProtoLocks.LOCK is the one lock used by every empty-array cache in this file.
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArrayCache == null) emptyArrayCache = new Entry[0];
                }
            }
            return emptyArrayCache;
        }
        public static Entry parseFrom(CodedInput input) throws IOException {
            // Parsing stops at the first 0 tag or refused tag; this method does not itself check
            // that the input has been used up.
            return new Entry().mergeFrom(input);
        }
        public static Entry parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Entry(), bytes);
        }
    }

    /**
     * A kind (field 1, varint) and repeated Chunk2 messages (field 2). Parsed entries are
     * appended, not replaced.
     */
    final class Batch extends NanoMessage {
        public int kind;
        public Chunk2[] entries;

        public Batch() {
            clear();
        }

        public Batch clear() {
            kind = 0;
            entries = Chunk2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.s(1, kind);
            // Null elements are skipped, so fewer than entries.length messages may be counted and
            // written.
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Chunk2 element = entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Batch mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint; tag 18 is field 2, length-delimited.
                if (tag == 8) {
                    kind = input.readInt32();
                } else if (tag == 18) {
                    int length = WireFormat.getRepeatedFieldArrayLength(input, 18);
                    int old = entries == null ? 0 : entries.length;
                    // A new array is always allocated and the old contents are copied in, so the
                    // shared empty array set by clear is never written into. Example: 2 entries
                    // held and a run of 3 on the wire give an array of 5, with the old 2 first.
                    Chunk2[] data = new Chunk2[old + length];
                    if (old != 0) {
                        System.arraycopy(entries, 0, data, 0, old);
                    }
                    // The tag between consecutive entries is consumed inside the loop. The last
                    // entry is read below it, so the tag that follows it is left for the outer
                    // loop.
                    for (; old < data.length - 1; ++old) {
                        data[old] = new Chunk2();
                        input.readMessage(data[old]);
                        input.readTag();
                    }
                    data[old] = new Chunk2();
                    input.readMessage(data[old]);
                    entries = data;
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, kind);
            // The same null elements skipped when sizing are skipped here.
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Chunk2 element = entries[i];
                    if (element != null) {
                        output.w0(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        private static volatile Batch[] emptyArrayCache;
        public static Batch[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArrayCache == null) emptyArrayCache = new Batch[0];
                }
            }
            return emptyArrayCache;
        }
        public static Batch parseFrom(CodedInput input) throws IOException {
            return new Batch().mergeFrom(input);
        }
        public static Batch parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Batch(), bytes);
        }
    }

    /**
     * A kind (field 1, varint) and repeated Origin messages (field 2), appended on parse.
     */
    final class Collection extends NanoMessage {
        public int kind;
        public Origin[] items;

        public Collection() {
            clear();
        }

        public Collection clear() {
            kind = 0;
            items = Origin.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.s(1, kind);
            // Null items are skipped, matching writeTo.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Origin element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Collection mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    kind = input.readInt32();
                } else if (tag == 18) {
                    // The run of consecutive tag-18 items is counted first, and the items are
                    // added after any items already held.
                    int length = WireFormat.getRepeatedFieldArrayLength(input, 18);
                    int old = items == null ? 0 : items.length;
                    Origin[] data = new Origin[old + length];
                    if (old != 0) {
                        System.arraycopy(items, 0, data, 0, old);
                    }
                    // Same rule as in Batch: tags between items are consumed here, and the tag
                    // after the last item is left for the outer loop.
                    for (; old < data.length - 1; ++old) {
                        data[old] = new Origin();
                        input.readMessage(data[old]);
                        input.readTag();
                    }
                    data[old] = new Origin();
                    input.readMessage(data[old]);
                    items = data;
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, kind);
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Origin element = items[i];
                    if (element != null) {
                        output.w0(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        private static volatile Collection[] emptyArrayCache;
        public static Collection[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArrayCache == null) emptyArrayCache = new Collection[0];
                }
            }
            return emptyArrayCache;
        }
        public static Collection parseFrom(CodedInput input) throws IOException {
            return new Collection().mergeFrom(input);
        }
        public static Collection parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Collection(), bytes);
        }
    }

    /**
     * A single optional Location2 as field 1; null means it is absent from the output.
     */
    final class Wrapper extends NanoMessage {
        public Location2 item;

        public Wrapper() {
            clear();
        }

        public Wrapper clear() {
            item = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) {
                size += CodedOutputByteBufferNano.w(1, item);
            }
            return size;
        }

        @Override
        public Wrapper mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // An existing item is merged into when field 1 repeats.
                    if (item == null) {
                        item = new Location2();
                    }
                    input.readMessage(item);
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) {
                output.w0(1, item);
            }
            super.writeTo(output);
        }

        private static volatile Wrapper[] emptyArrayCache;
        public static Wrapper[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArrayCache == null) emptyArrayCache = new Wrapper[0];
                }
            }
            return emptyArrayCache;
        }
        public static Wrapper parseFrom(CodedInput input) throws IOException {
            return new Wrapper().mergeFrom(input);
        }
        public static Wrapper parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Wrapper(), bytes);
        }
    }

    /**
     * Fields 1 to 4: item, kind, origin and duration. Only duration tracks presence, through bit 0
     * of presenceBits.
     */
    final class Sample extends NanoMessage {
        // Bit 0 marks whether duration has been set.
        private int presenceBits;
        public Location2 item;
        public int kind;
        public Origin origin;
        private long duration;

        public Sample() {
            clear();
        }

        public Sample clear() {
            presenceBits = 0;
            item = null;
            kind = 0;
            origin = null;
            duration = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) {
                size += CodedOutputByteBufferNano.w(1, item);
            }
            // kind has no presence bit; it is passed on whether or not it was ever set.
            size += CodedOutputByteBufferNano.s(2, kind);
            if (origin != null) {
                size += CodedOutputByteBufferNano.w(3, origin);
            }
            // Duration is sized only when bit 0 is set, so a duration set explicitly to 0 is still
            // counted, while the untouched default is not.
            if ((presenceBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.u(4, duration);
            }
            return size;
        }

        public Sample clearDuration() {
            duration = 0L;
            // The bit is cleared along with the value, so hasDuration and the output both treat
            // duration as unset.
            presenceBits &= ~0x1;
            return this;
        }

        public long getDuration() {
            return duration;
        }

        public boolean hasDuration() {
            return (presenceBits & 0x1) != 0;
        }

        @Override
        public Sample mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // An existing item is merged into, not replaced, when field 1 repeats.
                    if (item == null) {
                        item = new Location2();
                    }
                    input.readMessage(item);
                } else if (tag == 16) {
                    kind = input.readInt32();
                } else if (tag == 26) {
                    if (origin == null) {
                        origin = new Origin();
                    }
                    input.readMessage(origin);
                } else if (tag == 32) {
                    duration = input.readInt64();
                    // Reading field 4 marks it present, so a parsed message writes duration back
                    // even when its value is 0.
                    presenceBits |= 0x1;
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public Sample setDuration(long value) {
            duration = value;
            presenceBits |= 0x1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) {
                output.w0(1, item);
            }
            output.s0(2, kind);
            if (origin != null) {
                output.w0(3, origin);
            }
            // Same presence check as computeSerializedSize; both must agree or the size will not
            // match the bytes written.
            if ((presenceBits & 0x1) != 0) {
                output.u0(4, duration);
            }
            super.writeTo(output);
        }

        private static volatile Sample[] emptyArrayCache;
        public static Sample[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArrayCache == null) emptyArrayCache = new Sample[0];
                }
            }
            return emptyArrayCache;
        }
        public static Sample parseFrom(CodedInput input) throws IOException {
            return new Sample().mergeFrom(input);
        }
        public static Sample parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Sample(), bytes);
        }
    }

    /**
     * Origin (1), offset (2), repeated indices (3) and level (4). Only level tracks presence.
     */
    final class Path extends NanoMessage {
        // Bit 0 marks whether level has been set.
        private int presenceBits;
        public Location2 origin;
        public long offset;
        public int[] indices;
        private int level;

        public Path() {
            clear();
        }

        public Path clear() {
            presenceBits = 0;
            origin = null;
            offset = 0L;
            indices = WireFormat.EMPTY_INT_ARRAY;
            level = 0;
            cachedSize = -1;
            return this;
        }

        public Path clearLevel() {
            level = 0;
            presenceBits &= ~0x1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (origin != null) {
                size += CodedOutputByteBufferNano.w(1, origin);
            }
            size += CodedOutputByteBufferNano.u(2, offset);
            if (indices != null && indices.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < indices.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.t(indices[i]);
                }
                size += dataSize;
                // writeTo emits field 3 once per element, and tag 24 fits in one byte, so one tag
                // byte is added for each element. Example: indices {5, 7} add 2 tag bytes on top
                // of the bytes for the values.
                size += 1 * indices.length;
            }
            // Level is counted only when its bit is set, matching the check in writeTo.
            if ((presenceBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.s(4, level);
            }
            return size;
        }

        public int getLevel() {
            return level;
        }

        public boolean hasLevel() {
            return (presenceBits & 0x1) != 0;
        }

        @Override
        public Path mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // An existing origin is merged into when field 1 repeats.
                    if (origin == null) {
                        origin = new Location2();
                    }
                    input.readMessage(origin);
                } else if (tag == 16) {
                    offset = input.readInt64();
                } else if (tag == 24) {
                    // Field 3 is accepted both unpacked (tag 24, one value per tag) and packed
                    // (tag 26, one length-prefixed run). Either way the values are appended to the
                    // existing indices.
                    int length = WireFormat.getRepeatedFieldArrayLength(input, 24);
                    int old = indices == null ? 0 : indices.length;
                    int[] data = new int[old + length];
                    if (old != 0) {
                        System.arraycopy(indices, 0, data, 0, old);
                    }
                    // The tag between consecutive elements is consumed here, but not the tag after
                    // the last element; that one is left for readTag at the top of the outer loop.
                    for (; old < data.length - 1; ++old) {
                        data[old] = input.readInt32();
                        input.readTag();
                    }
                    data[old] = input.readInt32();
                    indices = data;
                } else if (tag == 26) {
                    // Packed form: count the values first, then rewind and read them.
                    int length = input.pushLimit(input.readRawVarint32());
                    // The value returned by pushLimit is the enclosing limit; popLimit below
                    // restores it once the packed bytes have been consumed.
                    int position = input.getPosition();
                    int count = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        ++count;
                    }
                    // Rewinding lets the second pass read the same values into an array sized by
                    // the first pass. Example: packed bytes 01 02 03 give count 3, and those three
                    // values are appended after any indices already held.
                    input.rewindToPosition(position);
                    int old = indices == null ? 0 : indices.length;
                    int[] data = new int[old + count];
                    if (old != 0) {
                        System.arraycopy(indices, 0, data, 0, old);
                    }
                    // A packed run has no tags between values, so every value, the last included,
                    // is read inside this loop.
                    for (; old < data.length; ++old) {
                        data[old] = input.readInt32();
                    }
                    indices = data;
                    input.popLimit(length);
                } else if (tag == 32) {
                    level = input.readInt32();
                    // Reading field 4 sets the presence bit, so a level of 0 read from the wire is
                    // written back out.
                    presenceBits |= 0x1;
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public Path setLevel(int value) {
            level = value;
            presenceBits |= 0x1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (origin != null) {
                output.w0(1, origin);
            }
            output.u0(2, offset);
            // Field 3 goes out once per element rather than as one packed run;
            // computeSerializedSize counts a tag byte per element to match.
            if (indices != null && indices.length > 0) {
                for (int i = 0; i < indices.length; i++) {
                    output.s0(3, indices[i]);
                }
            }
            if ((presenceBits & 0x1) != 0) {
                output.s0(4, level);
            }
            super.writeTo(output);
        }

        private static volatile Path[] emptyArrayCache;
        public static Path[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArrayCache == null) emptyArrayCache = new Path[0];
                }
            }
            return emptyArrayCache;
        }
        public static Path parseFrom(CodedInput input) throws IOException {
            return new Path().mergeFrom(input);
        }
        public static Path parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Path(), bytes);
        }
    }

    /**
     * count as field 1, and timestamp as field 2 with a presence bit.
     */
    final class Counter extends NanoMessage {
        // Bit 0 marks whether timestamp has been set.
        private int presenceBits;
        public int count;
        private long timestamp;

        public Counter() {
            clear();
        }

        public Counter clear() {
            presenceBits = 0;
            count = 0;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.s(1, count);
            // Timestamp is counted only when bit 0 is set; count has no bit and is counted
            // unconditionally.
            if ((presenceBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.u(2, timestamp);
            }
            return size;
        }

        public Counter clearTimestamp() {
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

        @Override
        public Counter mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    count = input.readInt32();
                } else if (tag == 16) {
                    timestamp = input.readInt64();
                    // Reading field 2 marks timestamp present, even when the value read is 0.
                    presenceBits |= 0x1;
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public Counter setTimestamp(long value) {
            timestamp = value;
            presenceBits |= 0x1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, count);
            if ((presenceBits & 0x1) != 0) {
                output.u0(2, timestamp);
            }
            super.writeTo(output);
        }

        private static volatile Counter[] emptyArrayCache;
        public static Counter[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArrayCache == null) emptyArrayCache = new Counter[0];
                }
            }
            return emptyArrayCache;
        }
        public static Counter parseFrom(CodedInput input) throws IOException {
            return new Counter().mergeFrom(input);
        }
        public static Counter parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Counter(), bytes);
        }
    }

    /**
     * Two int32 fields, 1 and 2, both handed to the writer with no presence check.
     */
    final class Pair extends NanoMessage {
        public int first;
        public int second;

        public Pair() {
            clear();
        }

        public Pair clear() {
            first = 0;
            second = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.s(1, first);
            size += CodedOutputByteBufferNano.s(2, second);
            return size;
        }

        @Override
        public Pair mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    first = input.readInt32();
                } else if (tag == 16) {
                    second = input.readInt32();
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, first);
            output.s0(2, second);
            super.writeTo(output);
        }

        private static volatile Pair[] emptyArrayCache;
        public static Pair[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArrayCache == null) emptyArrayCache = new Pair[0];
                }
            }
            return emptyArrayCache;
        }
        public static Pair parseFrom(CodedInput input) throws IOException {
            return new Pair().mergeFrom(input);
        }
        public static Pair parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Pair(), bytes);
        }
    }

    /**
     * location (1), timestamp (2) and active (3). Only location can be absent, when null.
     */
    final class TimedRef extends NanoMessage {
        public Location2 location;
        public long timestamp;
        public boolean active;

        public TimedRef() {
            clear();
        }

        public TimedRef clear() {
            location = null;
            timestamp = 0L;
            active = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (location != null) {
                size += CodedOutputByteBufferNano.w(1, location);
            }
            size += CodedOutputByteBufferNano.u(2, timestamp);
            // active is counted even when false, matching the unconditional write in writeTo.
            size += CodedOutputByteBufferNano.computeBoolSize(3, active);
            return size;
        }

        @Override
        public TimedRef mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // An existing location is merged into when field 1 repeats.
                    if (location == null) {
                        location = new Location2();
                    }
                    input.readMessage(location);
                } else if (tag == 16) {
                    timestamp = input.readInt64();
                } else if (tag == 24) {
                    // Tag 24 is field 3 as a varint, read as a bool.
                    active = input.readBool();
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (location != null) {
                output.w0(1, location);
            }
            output.u0(2, timestamp);
            output.writeBool(3, active);
            super.writeTo(output);
        }

        private static volatile TimedRef[] emptyArrayCache;
        public static TimedRef[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArrayCache == null) emptyArrayCache = new TimedRef[0];
                }
            }
            return emptyArrayCache;
        }
        public static TimedRef parseFrom(CodedInput input) throws IOException {
            return new TimedRef().mergeFrom(input);
        }
        public static TimedRef parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new TimedRef(), bytes);
        }
    }
}
