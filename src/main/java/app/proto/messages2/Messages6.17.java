package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

import shared.proto.nano.runtime.CodedInput;
import shared.proto.nano.runtime.NanoMessage;
import shared.proto.nano.runtime.ProtoLocks;
import shared.proto.nano.runtime.WireFormat;

/**
 * Each nested class is one message type. Tags in every mergeFrom follow the protobuf rule tag =
 * field number << 3 | wire type, so 10 is field 1 length-delimited and 48 is field 6 varint.
 */
public interface Messages6 {

    final class Thumbnail extends NanoMessage {
        /**
         * Volatile so the double-checked lazy setup in emptyArray publishes the array fully built
         * to other threads.
         */
        private static volatile Thumbnail[] cache;
        /**
         * Returns one shared zero-length array. Callers must not rely on getting a new instance.
         */
        public static Thumbnail[] emptyArray() {
            if (cache == null) { synchronized (ProtoLocks.LOCK) { if (cache == null) { cache = new Thumbnail[0]; } } }
            return cache;
        }
        public static Thumbnail parseFrom(CodedInput in) throws IOException { return new Thumbnail().mergeFrom(in); }
        public static Thumbnail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Thumbnail(), data);
        }
        public Payload payload;
        public Detail2 detail;
        public int width;
        public int height;
        public Detail2 seal;
        public int[] codes;
        public int[] chunk;
        public Detail2[] items;

        public Thumbnail() { clear(); }
        /**
         * Resets every field to its default and returns this so calls can be chained. Repeated
         * fields get shared empty arrays, not null.
         */
        public Thumbnail clear() {
            payload = null; detail = null; width = 0; height = 0; seal = null;
            codes = WireFormat.EMPTY_INTS; chunk = WireFormat.EMPTY_INTS; items = Detail2.emptyArray();
            cachedSize = -1; return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (payload != null) { out.w0(1, payload); }
            if (detail != null) { out.w0(2, detail); }
            out.s0(3, width);
            out.s0(4, height);
            if (seal != null) { out.w0(5, seal); }
            if (codes != null && codes.length > 0) {
                for (int i = 0; i < codes.length; i++) { out.s0(6, codes[i]); }
            }
            if (chunk != null && chunk.length > 0) {
                for (int i = 0; i < chunk.length; i++) { out.s0(7, chunk[i]); }
            }
            if (items != null && items.length > 0) {
                // Null slots in items are skipped here and in computeSerializedSize, so the two
                // stay in step.
                for (int i = 0; i < items.length; i++) { if (items[i] != null) { out.w0(8, items[i]); } }
            }
            super.writeTo(out);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (payload != null) { size += CodedOutputByteBufferNano.w(1, payload); }
            if (detail != null) { size += CodedOutputByteBufferNano.w(2, detail); }
            size += CodedOutputByteBufferNano.s(3, width);
            size += CodedOutputByteBufferNano.s(4, height);
            if (seal != null) { size += CodedOutputByteBufferNano.w(5, seal); }
            if (codes != null && codes.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < codes.length; i++) { dataSize += CodedOutputByteBufferNano.t(codes[i]); }
                size += dataSize;
                // Codes are sized as unpacked, one tag per element. Tag 48 fits in one byte, so
                // three codes add 3 bytes on top of their values.
                size += codes.length * 1;
            }
            if (chunk != null && chunk.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < chunk.length; i++) { dataSize += CodedOutputByteBufferNano.t(chunk[i]); }
                size += dataSize;
                // Tag 56 also fits in one byte, so each chunk element adds exactly 1.
                size += chunk.length * 1;
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) { if (items[i] != null) { size += CodedOutputByteBufferNano.w(8, items[i]); } }
            }
            return size;
        }
        @Override
        public Thumbnail mergeFrom(CodedInput in) throws IOException {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0: return this;
                    case 10: {
                        // A sub-message that is already present is merged into, not replaced, so
                        // repeated occurrences of field 1 combine.
                        if (payload == null) { payload = new Payload(); }
                        in.readMessage(payload); break;
                    }
                    case 18: {
                        if (detail == null) { detail = new Detail2(); }
                        in.readMessage(detail); break;
                    }
                    case 24: { width = in.readInt32(); break; }
                    case 32: { height = in.readInt32(); break; }
                    case 42: {
                        if (seal == null) { seal = new Detail2(); }
                        in.readMessage(seal); break;
                    }
                    // Unpacked field 6: the first value follows this tag, and each later one is
                    // preceded by its own tag 48, which is consumed at the start of the loop.
                    case 48: {
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(in, 48);
                        int[] newCodes = new int[arrayLength]; int newCodesCount = 0;
                        for (int i = 0; i < arrayLength; i++) {
                            if (i != 0) { in.readTag(); }
                            int value = in.readInt32();
                            // Only 0 to 3 are kept. Any other value is dropped silently, so
                            // newCodes may end up only partly filled.
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    newCodes[newCodesCount++] = value;
                            }
                        }
                        // If every value was dropped, codes is left exactly as it was.
                        if (newCodesCount == 0) { break; }
                        int previousArrayLength = codes == null ? 0 : codes.length;
                        // The new array is taken as-is only when nothing came before and nothing
                        // was dropped. Otherwise it is copied, trimmed to newCodesCount.
                        if (previousArrayLength == 0 && newCodesCount == newCodes.length) {
                            codes = newCodes;
                        } else {
                            int[] combined = new int[previousArrayLength + newCodesCount];
                            if (previousArrayLength != 0) { System.arraycopy(codes, 0, combined, 0, previousArrayLength); }
                            System.arraycopy(newCodes, 0, combined, previousArrayLength, newCodesCount);
                            codes = combined;
                        }
                        break;
                    }
                    // Packed field 6 (tag 50): a length prefix, then varints with no tags. The
                    // limit stops reads at the end of that run.
                    case 50: {
                        int byteLimit = in.pushLimit(in.readRawVarint32());
                        int startPos = in.getPosition();
                        int arrayLength = 0;
                        // First pass only counts accepted values, so the array can be sized
                        // exactly. For example, values 1, 9, 2 give a count of 2.
                        while (in.getBytesUntilLimit() > 0) {
                            int value = in.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    arrayLength++;
                            }
                        }
                        if (arrayLength != 0) {
                            // Second pass over the same bytes fills the array. Values outside 0 to
                            // 3 are skipped again so they match the count.
                            in.rewindToPosition(startPos);
                            int i = codes == null ? 0 : codes.length;
                            int[] newCodes = new int[arrayLength + i];
                            if (i != 0) { System.arraycopy(codes, 0, newCodes, 0, i); }
                            while (in.getBytesUntilLimit() > 0) {
                                int value = in.readInt32();
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                        newCodes[i++] = value;
                                }
                            }
                            codes = newCodes;
                        }
                        // Restores the outer limit on both branches. When nothing was accepted,
                        // the first pass has already consumed the packed bytes.
                        in.popLimit(byteLimit);
                        break;
                    }
                    case 56: {
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(in, 56);
                        int[] newChunk = new int[arrayLength]; int newChunkCount = 0;
                        for (int i = 0; i < arrayLength; i++) {
                            if (i != 0) { in.readTag(); }
                            int value = in.readInt32();
                            // Same filtering as codes, but chunk accepts 0 to 15.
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
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                    newChunk[newChunkCount++] = value;
                            }
                        }
                        if (newChunkCount == 0) { break; }
                        int previousArrayLength = chunk == null ? 0 : chunk.length;
                        if (previousArrayLength == 0 && newChunkCount == newChunk.length) {
                            chunk = newChunk;
                        } else {
                            int[] combined = new int[previousArrayLength + newChunkCount];
                            if (previousArrayLength != 0) { System.arraycopy(chunk, 0, combined, 0, previousArrayLength); }
                            System.arraycopy(newChunk, 0, combined, previousArrayLength, newChunkCount);
                            chunk = combined;
                        }
                        break;
                    }
                    case 58: {
                        int byteLimit = in.pushLimit(in.readRawVarint32());
                        int startPos = in.getPosition();
                        int arrayLength = 0;
                        // Counting pass for packed field 7. It must accept exactly the same values
                        // as the fill pass below, or newChunk would be overrun or left short.
                        while (in.getBytesUntilLimit() > 0) {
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
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                    arrayLength++;
                            }
                        }
                        if (arrayLength != 0) {
                            in.rewindToPosition(startPos);
                            int i = chunk == null ? 0 : chunk.length;
                            int[] newChunk = new int[arrayLength + i];
                            if (i != 0) { System.arraycopy(chunk, 0, newChunk, 0, i); }
                            while (in.getBytesUntilLimit() > 0) {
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
                                    case 11:
                                    case 12:
                                    case 13:
                                    case 14:
                                    case 15:
                                        newChunk[i++] = value;
                                }
                            }
                            chunk = newChunk;
                        }
                        in.popLimit(byteLimit);
                        break;
                    }
                    case 66: {
                        // New items are appended after any existing ones. The array grows by
                        // arrayLength.
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(in, 66);
                        int i = items == null ? 0 : items.length;
                        Detail2[] newItems = new Detail2[i + arrayLength];
                        if (i != 0) { System.arraycopy(items, 0, newItems, 0, i); }
                        // A tag is read after every element except the last. The last element's
                        // following tag belongs to the outer loop, which reads it next.
                        for (; i < newItems.length - 1; i++) {
                            newItems[i] = new Detail2();
                            in.readMessage(newItems[i]);
                            in.readTag();
                        }
                        // At least one item is always read here, because this case is reached only
                        // on tag 66.
                        newItems[i] = new Detail2();
                        in.readMessage(newItems[i]);
                        items = newItems;
                        break;
                    }
                    default:
                        if (!WireFormat.parseUnknownField(in, tag)) { return this; }
                        break;
                }
            }
        }
    }

    final class Event4 extends NanoMessage {
        private static volatile Event4[] cache;
        public static Event4[] emptyArray() {
            if (cache == null) { synchronized (ProtoLocks.LOCK) { if (cache == null) { cache = new Event4[0]; } } }
            return cache;
        }
        public static Event4 parseFrom(CodedInput in) throws IOException { return new Event4().mergeFrom(in); }
        public static Event4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Event4(), data);
        }
        public long timestamp;
        public int severity;
        public Source2 detail;
        public String title;
        public String body;

        public Event4() { clear(); }
        /**
         * Strings default to empty, not null.
         */
        public Event4 clear() {
            timestamp = 0L; severity = 0; detail = null;
            title = ""; body = ""; cachedSize = -1; return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            // Timestamp, severity, title and body are passed on every call, with no presence
            // check.
            out.u0(1, timestamp);
            out.s0(2, severity);
            if (detail != null) { out.w0(3, detail); }
            out.O0(4, title);
            out.O0(5, body);
            super.writeTo(out);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.u(1, timestamp);
            size += CodedOutputByteBufferNano.s(2, severity);
            if (detail != null) { size += CodedOutputByteBufferNano.w(3, detail); }
            size += CodedOutputByteBufferNano.I(4, title);
            size += CodedOutputByteBufferNano.I(5, body);
            return size;
        }
        @Override
        public Event4 mergeFrom(CodedInput in) throws IOException {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: { timestamp = in.readInt64(); break; }
                    case 16: {
                        int value = in.readInt32();
                        // Values outside 0 to 12 are ignored, and any earlier severity is kept.
                        // The inner break leaves only the inner switch.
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
                            case 11:
                            case 12:
                                severity = value; break;
                        }
                        break;
                    }
                    case 26: {
                        if (detail == null) { detail = new Source2(); }
                        in.readMessage(detail); break;
                    }
                    // A later occurrence of field 4 replaces title. Strings are not merged.
                    case 34: { title = in.readString(); break; }
                    case 42: { body = in.readString(); break; }
                    default:
                        if (!WireFormat.parseUnknownField(in, tag)) { return this; }
                        break;
                }
            }
        }
    }

    final class Item extends NanoMessage {
        private static volatile Item[] cache;
        public static Item[] emptyArray() {
            if (cache == null) { synchronized (ProtoLocks.LOCK) { if (cache == null) { cache = new Item[0]; } } }
            return cache;
        }
        public static Item parseFrom(CodedInput in) throws IOException { return new Item().mergeFrom(in); }
        public static Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Item(), data);
        }
        public long sequence;
        public int kind;
        public Detail2 owner;
        public String label;
        public String description;
        /**
         * Private because whether priority was set is tracked in bit 0 of presenceBits, so it is
         * reached only through the accessors below.
         */
        private int priority;

        /**
         * Bit 0 marks priority as set. It lets an explicit zero be told apart from never set.
         */
        private int presenceBits;

        public Item() { clear(); }
        public Item clear() {
            // The presence bits are cleared along with the values, so has* methods return false
            // after clear.
            presenceBits = 0;
            sequence = 0L; kind = 0; owner = null; label = ""; description = ""; priority = 0;
            cachedSize = -1; return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            out.u0(1, sequence);
            out.s0(2, kind);
            if (owner != null) { out.w0(3, owner); }
            out.O0(4, label);
            out.O0(5, description);
            // Priority is written whenever its bit is set, even when the value is 0.
            if ((presenceBits & 0x00000001) != 0) { out.s0(6, priority); }
            super.writeTo(out);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.u(1, sequence);
            size += CodedOutputByteBufferNano.s(2, kind);
            if (owner != null) { size += CodedOutputByteBufferNano.w(3, owner); }
            size += CodedOutputByteBufferNano.I(4, label);
            size += CodedOutputByteBufferNano.I(5, description);
            if ((presenceBits & 0x00000001) != 0) { size += CodedOutputByteBufferNano.s(6, priority); }
            return size;
        }
        @Override
        public Item mergeFrom(CodedInput in) throws IOException {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: { sequence = in.readInt64(); break; }
                    case 16: {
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
                            case 11:
                            case 12:
                                // Values outside 0 to 12 are dropped, leaving kind unchanged.
                                kind = value; break;
                        }
                        break;
                    }
                    case 26: {
                        if (owner == null) { owner = new Detail2(); }
                        in.readMessage(owner); break;
                    }
                    case 34: { label = in.readString(); break; }
                    case 42: { description = in.readString(); break; }
                    // Reading priority from input sets its presence bit, so it is written back out
                    // on the next writeTo.
                    case 48: { priority = in.readInt32(); presenceBits |= 0x00000001; break; }
                    default:
                        if (!WireFormat.parseUnknownField(in, tag)) { return this; }
                        break;
                }
            }
        }
        public int getPriority() { return priority; }
        /**
         * 0xfffffffe clears only bit 0.
         */
        public Item clearPriority() { presenceBits &= 0xfffffffe; priority = 0; return this; }
        public boolean hasPriority() { return (presenceBits & 0x00000001) != 0; }
        public Item setPriority(int value) { priority = value; presenceBits |= 0x00000001; return this; }
    }

    final class Credential extends NanoMessage {
        private static volatile Credential[] cache;
        public static Credential[] emptyArray() {
            if (cache == null) { synchronized (ProtoLocks.LOCK) { if (cache == null) { cache = new Credential[0]; } } }
            return cache;
        }
        public static Credential parseFrom(CodedInput in) throws IOException { return new Credential().mergeFrom(in); }
        public static Credential parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Credential(), data);
        }
        public long ticks;
        public Detail2 meta;
        /**
         * name, count and level use presence bits 0x1, 0x2 and 0x4, in that order. Read and change
         * them only through the accessors so each bit stays in step with its value.
         */
        private String name;
        private int count;
        private int level;

        private int presenceBits;

        public Credential() { clear(); }
        public Credential clear() {
            presenceBits = 0;
            ticks = 0L; meta = null; name = ""; count = 0; level = 0;
            cachedSize = -1; return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            // ticks is passed on every call, with no presence check.
            out.u0(1, ticks);
            if (meta != null) { out.w0(2, meta); }
            // Each optional field is emitted only when its bit is set, so a default value that was
            // set explicitly is still written.
            if ((presenceBits & 0x00000001) != 0) { out.O0(3, name); }
            if ((presenceBits & 0x00000002) != 0) { out.s0(4, count); }
            if ((presenceBits & 0x00000004) != 0) { out.s0(5, level); }
            super.writeTo(out);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.u(1, ticks);
            if (meta != null) { size += CodedOutputByteBufferNano.w(2, meta); }
            if ((presenceBits & 0x00000001) != 0) { size += CodedOutputByteBufferNano.I(3, name); }
            if ((presenceBits & 0x00000002) != 0) { size += CodedOutputByteBufferNano.s(4, count); }
            if ((presenceBits & 0x00000004) != 0) { size += CodedOutputByteBufferNano.s(5, level); }
            return size;
        }
        @Override
        public Credential mergeFrom(CodedInput in) throws IOException {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: { ticks = in.readInt64(); break; }
                    case 18: {
                        if (meta == null) { meta = new Detail2(); }
                        in.readMessage(meta); break;
                    }
                    case 26: { name = in.readString(); presenceBits |= 0x00000001; break; }
                    case 32: { count = in.readInt32(); presenceBits |= 0x00000002; break; }
                    // Level accepts 0 to 7 and 20 to 22 only. Any other value leaves both level
                    // and its presence bit unchanged.
                    case 40: {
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
                            case 20:
                            case 21:
                            case 22:
                                level = value; presenceBits |= 0x00000004; break;
                        }
                        break;
                    }
                    default:
                        if (!WireFormat.parseUnknownField(in, tag)) { return this; }
                        break;
                }
            }
        }
        /**
         * Null is rejected with a NullPointerException, leaving name and its bit untouched.
         */
        public Credential setName(String value) {
            name = Objects.requireNonNull(value);
            presenceBits |= 0x00000001;
            return this;
        }
        /**
         * 0xfffffffe clears bit 0, the name bit, and resets name to empty.
         */
        public Credential clearName() { presenceBits &= 0xfffffffe; name = ""; return this; }
        public String getName() { return name; }
        public boolean hasName() { return (presenceBits & 0x00000001) != 0; }
        public Credential setCount(int value) { count = value; presenceBits |= 0x00000002; return this; }
        /**
         * 0xfffffffd clears bit 1, the count bit.
         */
        public Credential clearCount() { presenceBits &= 0xfffffffd; count = 0; return this; }
        public int getCount() { return count; }
        public boolean hasCount() { return (presenceBits & 0x00000002) != 0; }
        /**
         * No range check here, so a level the parser would drop can still be set and written.
         */
        public Credential setLevel(int value) { level = value; presenceBits |= 0x00000004; return this; }
        /**
         * 0xfffffffb clears bit 2, the level bit.
         */
        public Credential clearLevel() { presenceBits &= 0xfffffffb; level = 0; return this; }
        public int getLevel() { return level; }
        public boolean hasLevel() { return (presenceBits & 0x00000004) != 0; }
    }

}
