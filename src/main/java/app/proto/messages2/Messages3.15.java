package app.proto.messages2;

import app.proto.nano.runtime.CodedInput;
import app.proto.nano.runtime.NanoMessage;
import app.proto.nano.runtime.ProtoLocks;
import app.proto.nano.runtime.WireFormat;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

/**
 * Each nested class is one message type that writes, sizes and parses its own fields. A case tag
 * in mergeFrom is (field number << 3) | wire type, so 8 is field 1 varint, 26 is field 3
 * length-delimited and 21 is field 2 fixed 32-bit.
 */
public interface Messages3 {

    // --- Region2 ---

    final class Region2 extends NanoMessage {
        /**
         * volatile lets the double-checked lazy init below publish the array to other threads only
         * once it is fully built.
         */
        private static volatile Region2[] emptyArray;
        public static Region2[] getEmptyArray() {
            // A zero-length array cannot be changed, so one shared instance serves as the default
            // for every empty repeated field of this type.
            if (emptyArray == null) { synchronized (ProtoLocks.LOCK) { if (emptyArray == null) { emptyArray = new Region2[0]; } } }
            return emptyArray;
        }
        /**
         * Bit 1 marks startIndex as present and bit 2 marks endIndex. Only fields with a bit are
         * written conditionally.
         */
        private int bitField;
        private int startIndex;
        private int endIndex;
        public Item[] entries;
        public Region2() { clear(); }

        /**
         * Resets every field and presence bit. Repeated fields get the shared empty array, so they
         * are never null after clear. cachedSize -1 marks the stored size as not yet computed.
         */
        public Region2 clear() {
            bitField = 0; startIndex = 0; endIndex = 0; entries = Item.getEmptyArray();
            cachedSize = -1; return this;
        }
        public Region2 clearStartIndex() {
            startIndex = 0; bitField &= ~1; return this;
        }
        public Region2 clearEndIndex() {
            endIndex = 0; bitField &= ~2; return this;
        }
        public int     getStartIndex()     { return startIndex; }
        public int     getEndIndex()       { return endIndex; }
        public boolean hasStartIndex()     { return (bitField & 0x00000001) != 0; }
        public Region2 setStartIndex(int v){ startIndex = v; bitField |= 0x00000001; return this; }
        public boolean hasEndIndex()       { return (bitField & 0x00000002) != 0; }
        public Region2 setEndIndex(int v)  { endIndex = v; bitField |= 0x00000002; return this; }

        /**
         * The field conditions here must match computeSerializedSize exactly. Otherwise the size
         * given for a nested message disagrees with the bytes actually written.
         */
        @Override public void        writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField & 0x00000001) != 0) output.s0(1, startIndex);
            if ((bitField & 0x00000002) != 0) output.s0(2, endIndex);
            // Null elements are skipped here and in the size below, so a holey array writes only
            // its non-null items.
            if (entries != null && entries.length > 0) for (int i = 0; i < entries.length; i++) { final Item f = entries[i]; if (f != null) output.w0(3, f); }
            super.writeTo(output);
        }
        @Override public int         computeSerializedSize() {
            int s = super.computeSerializedSize();
            if ((bitField & 0x00000001) != 0) s += CodedOutputByteBufferNano.s(1, startIndex);
            if ((bitField & 0x00000002) != 0) s += CodedOutputByteBufferNano.s(2, endIndex);
            if (entries != null && entries.length > 0) for (int i = 0; i < entries.length; i++) { final Item f = entries[i]; if (f != null) s += CodedOutputByteBufferNano.w(3, f); }
            return s;
        }
        @Override public Region2     mergeFrom(CodedInput input)    throws IOException {
            // Tag 0 means the input for this message is used up. Fields are applied onto the
            // current values, so scalars are overwritten and repeated fields appended. The default
            // case sits first but Java switch order changes nothing.
            while (true) { final int t = input.readTag(); if (t == 0) return this; switch (t) {
                // Unknown tags are skipped. When skipField returns false, parsing of this message
                // stops and the rest of the input is left to the caller.
                default: { if (!WireFormat.skipField(input, t)) return this; break; }
                case 8: { startIndex = input.readInt32(); bitField |= 0x00000001; break; }
                case 16: { endIndex = input.readInt32(); bitField |= 0x00000002; break; }
                // repeat counts the run of consecutive tag-26 elements, including the one whose
                // tag was just read. Each element after the first needs its tag consumed before it
                // is read. The last element is read outside the loop so the tag after it stays for
                // the outer loop. Example: 2 existing and repeat 3 give totalN 5, with slots 2 and
                // 3 filled in the loop and slot 4 after it.
                case 26: { final int repeat = WireFormat.repeatedFieldArrayLength(input, 26); final int oldN = entries == null ? 0 : entries.length; final int totalN = oldN + repeat; final Item[] newA = new Item[totalN]; if (oldN != 0) System.arraycopy(entries, 0, newA, 0, oldN); for (int i = oldN; i < totalN - 1; i++) { newA[i] = new Item(); input.readMessage(newA[i]); input.readTag(); } newA[totalN - 1] = new Item(); input.readMessage(newA[totalN - 1]); entries = newA; break; }
            } }
        }
        /**
         * Parses into a fresh instance, so nothing merges with earlier values.
         */
        public static Region2 parseFrom(byte[] data)  throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFrom(new Region2(), data); }
        public static Region2 parseFrom(CodedInput input) throws IOException { return new Region2().mergeFrom(input); }
    }

    // --- Item ---

    final class Item extends NanoMessage {
        private static volatile Item[] emptyArray;
        public static Item[] getEmptyArray() {
            if (emptyArray == null) { synchronized (ProtoLocks.LOCK) { if (emptyArray == null) { emptyArray = new Item[0]; } } }
            return emptyArray;
        }
        private int bitField;
        public int type;
        public String label;
        private int score;
        public int weight;
        public Item() { clear(); }

        public Item clear() {
            // label starts as "" rather than null, and writeTo always writes it.
            bitField = 0; type = 0; label = ""; score = 0; weight = 0;
            cachedSize = -1; return this;
        }
        public Item clearScore() {
            score = 0; bitField &= ~1; return this;
        }
        public int     getScore()     { return score; }
        public boolean hasScore()     { return (bitField & 0x00000001) != 0; }
        public Item setScore(int v)   { score = v; bitField |= 0x00000001; return this; }

        @Override public void        writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // type, label and weight have no presence bit and are written even at 0 or "". Only
            // score depends on hasScore.
            output.s0(1, type);
            output.writeString(2, label);
            if ((bitField & 0x00000001) != 0) output.s0(3, score);
            output.s0(4, weight);
            super.writeTo(output);
        }
        @Override public int         computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.s(1, type);
            s += CodedOutputByteBufferNano.computeStringSize(2, label);
            if ((bitField & 0x00000001) != 0) s += CodedOutputByteBufferNano.s(3, score);
            s += CodedOutputByteBufferNano.s(4, weight);
            return s;
        }
        @Override public Item     mergeFrom(CodedInput input)    throws IOException {
            while (true) { final int t = input.readTag(); if (t == 0) return this; switch (t) {
                default: { if (!WireFormat.skipField(input, t)) return this; break; }
                case 8: { type = input.readInt32(); break; }
                case 18: { label = input.readString(); break; }
                case 24: { score = input.readInt32(); bitField |= 0x00000001; break; }
                case 32: { weight = input.readInt32(); break; }
            } }
        }
        public static Item parseFrom(byte[] data)  throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFrom(new Item(), data); }
        public static Item parseFrom(CodedInput input) throws IOException { return new Item().mergeFrom(input); }
    }

    // --- Event ---

    final class Event extends NanoMessage {
        private static volatile Event[] emptyArray;
        public static Event[] getEmptyArray() {
            if (emptyArray == null) { synchronized (ProtoLocks.LOCK) { if (emptyArray == null) { emptyArray = new Event[0]; } } }
            return emptyArray;
        }
        public long timestamp;
        public int status;
        public String name;
        public KeyValue2[] details;
        public Event() { clear(); }

        public Event clear() {
            // status defaults to -1, not 0. writeTo still writes it unconditionally.
            timestamp = 0L; status = -1; name = ""; details = KeyValue2.getEmptyArray();
            cachedSize = -1; return this;
        }

        @Override public void        writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.u0(1, timestamp);
            output.s0(2, status);
            output.writeString(3, name);
            if (details != null && details.length > 0) for (int i = 0; i < details.length; i++) { final KeyValue2 f = details[i]; if (f != null) output.w0(4, f); }
            super.writeTo(output);
        }
        @Override public int         computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.u(1, timestamp);
            s += CodedOutputByteBufferNano.s(2, status);
            s += CodedOutputByteBufferNano.computeStringSize(3, name);
            if (details != null && details.length > 0) for (int i = 0; i < details.length; i++) { final KeyValue2 f = details[i]; if (f != null) s += CodedOutputByteBufferNano.w(4, f); }
            return s;
        }
        @Override public Event     mergeFrom(CodedInput input)    throws IOException {
            while (true) { final int t = input.readTag(); if (t == 0) return this; switch (t) {
                default: { if (!WireFormat.skipField(input, t)) return this; break; }
                case 8: { timestamp = input.readInt64(); break; }
                // Only values -1 through 8 are stored. Any other number read here is dropped and
                // status keeps its previous value, -1 after clear.
                case 16: { final int r = input.readInt32(); switch (r) { case -1: case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: { status = r; } } break; }
                case 26: { name = input.readString(); break; }
                // This works the same way as the repeated read in Region2: the current tag-34
                // element is included in repeat, and no tag is consumed after the last one.
                case 34: { final int repeat = WireFormat.repeatedFieldArrayLength(input, 34); final int oldN = details == null ? 0 : details.length; final int totalN = oldN + repeat; final KeyValue2[] newA = new KeyValue2[totalN]; if (oldN != 0) System.arraycopy(details, 0, newA, 0, oldN); for (int i = oldN; i < totalN - 1; i++) { newA[i] = new KeyValue2(); input.readMessage(newA[i]); input.readTag(); } newA[totalN - 1] = new KeyValue2(); input.readMessage(newA[totalN - 1]); details = newA; break; }
            } }
        }
        public static Event parseFrom(byte[] data)  throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFrom(new Event(), data); }
        public static Event parseFrom(CodedInput input) throws IOException { return new Event().mergeFrom(input); }
    }

    // --- KeyValue2 ---

    final class KeyValue2 extends NanoMessage {
        private static volatile KeyValue2[] emptyArray;
        public static KeyValue2[] getEmptyArray() {
            if (emptyArray == null) { synchronized (ProtoLocks.LOCK) { if (emptyArray == null) { emptyArray = new KeyValue2[0]; } } }
            return emptyArray;
        }
        public String key;
        public String value;
        public KeyValue2() { clear(); }

        public KeyValue2 clear() {
            key = ""; value = "";
            cachedSize = -1; return this;
        }

        @Override public void        writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(1, key);
            output.writeString(2, value);
            super.writeTo(output);
        }
        @Override public int         computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeStringSize(1, key);
            s += CodedOutputByteBufferNano.computeStringSize(2, value);
            return s;
        }
        @Override public KeyValue2     mergeFrom(CodedInput input)    throws IOException {
            while (true) { final int t = input.readTag(); if (t == 0) return this; switch (t) {
                default: { if (!WireFormat.skipField(input, t)) return this; break; }
                case 10: { key = input.readString(); break; }
                case 18: { value = input.readString(); break; }
            } }
        }
        public static KeyValue2 parseFrom(byte[] data)  throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFrom(new KeyValue2(), data); }
        public static KeyValue2 parseFrom(CodedInput input) throws IOException { return new KeyValue2().mergeFrom(input); }
    }

    // --- Element2 ---

    final class Element2 extends NanoMessage {
        private static volatile Element2[] emptyArray;
        public static Element2[] getEmptyArray() {
            if (emptyArray == null) { synchronized (ProtoLocks.LOCK) { if (emptyArray == null) { emptyArray = new Element2[0]; } } }
            return emptyArray;
        }
        /**
         * Bit 1 marks offset as present. minLevel and maxLevel are always written.
         */
        private int bitField;
        public int minLevel;
        public int maxLevel;
        private int offset;
        public Element2() { clear(); }

        public Element2 clear() {
            bitField = 0; minLevel = 0; maxLevel = 0; offset = 0;
            cachedSize = -1; return this;
        }
        public Element2 clearOffset() {
            offset = 0; bitField &= ~1; return this;
        }
        public int      getOffset()     { return offset; }
        public boolean  hasOffset()     { return (bitField & 0x00000001) != 0; }
        public Element2 setOffset(int v){ offset = v; bitField |= 0x00000001; return this; }

        @Override public void        writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.s0(1, minLevel);
            output.s0(2, maxLevel);
            if ((bitField & 0x00000001) != 0) output.s0(3, offset);
            super.writeTo(output);
        }
        @Override public int         computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.s(1, minLevel);
            s += CodedOutputByteBufferNano.s(2, maxLevel);
            if ((bitField & 0x00000001) != 0) s += CodedOutputByteBufferNano.s(3, offset);
            return s;
        }
        @Override public Element2     mergeFrom(CodedInput input)    throws IOException {
            while (true) { final int t = input.readTag(); if (t == 0) return this; switch (t) {
                default: { if (!WireFormat.skipField(input, t)) return this; break; }
                case 8: { minLevel = input.readInt32(); break; }
                case 16: { maxLevel = input.readInt32(); break; }
                case 24: { offset = input.readInt32(); bitField |= 0x00000001; break; }
            } }
        }
        public static Element2 parseFrom(byte[] data)  throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFrom(new Element2(), data); }
        public static Element2 parseFrom(CodedInput input) throws IOException { return new Element2().mergeFrom(input); }
    }

    // --- Document3 ---

    final class Document3 extends NanoMessage {
        private static volatile Document3[] emptyArray;
        public static Document3[] getEmptyArray() {
            if (emptyArray == null) { synchronized (ProtoLocks.LOCK) { if (emptyArray == null) { emptyArray = new Document3[0]; } } }
            return emptyArray;
        }
        /**
         * Bit 1 marks priority as present. Every other scalar and string is always written, even
         * at its default.
         */
        private int bitField;
        public String title;
        public String author;
        public String url;
        public int widthPx;
        public int heightPx;
        public int depth;
        public int rotation;
        public int opacity;
        public int mode;
        public Element2[] sections;
        private int priority;
        public Document3() { clear(); }

        public Document3 clear() {
            bitField = 0; title = ""; author = ""; url = ""; widthPx = 0; heightPx = 0; depth = 0; rotation = 0; opacity = 0; mode = 0; sections = Element2.getEmptyArray(); priority = 0;
            cachedSize = -1; return this;
        }
        public Document3 clearPriority() {
            priority = 0; bitField &= ~1; return this;
        }
        public int      getPriority()     { return priority; }
        public boolean  hasPriority()     { return (bitField & 0x00000001) != 0; }
        public Document3 setPriority(int v){ priority = v; bitField |= 0x00000001; return this; }

        @Override public void        writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(1, title);
            output.writeString(2, author);
            output.writeString(3, url);
            output.s0(4, widthPx);
            output.s0(5, heightPx);
            output.s0(6, depth);
            output.s0(7, rotation);
            output.s0(8, opacity);
            output.s0(9, mode);
            if (sections != null && sections.length > 0) for (int i = 0; i < sections.length; i++) { final Element2 f = sections[i]; if (f != null) output.w0(10, f); }
            if ((bitField & 0x00000001) != 0) output.s0(11, priority);
            super.writeTo(output);
        }
        @Override public int         computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeStringSize(1, title);
            s += CodedOutputByteBufferNano.computeStringSize(2, author);
            s += CodedOutputByteBufferNano.computeStringSize(3, url);
            s += CodedOutputByteBufferNano.s(4, widthPx);
            s += CodedOutputByteBufferNano.s(5, heightPx);
            s += CodedOutputByteBufferNano.s(6, depth);
            s += CodedOutputByteBufferNano.s(7, rotation);
            s += CodedOutputByteBufferNano.s(8, opacity);
            s += CodedOutputByteBufferNano.s(9, mode);
            if (sections != null && sections.length > 0) for (int i = 0; i < sections.length; i++) { final Element2 f = sections[i]; if (f != null) s += CodedOutputByteBufferNano.w(10, f); }
            if ((bitField & 0x00000001) != 0) s += CodedOutputByteBufferNano.s(11, priority);
            return s;
        }
        @Override public Document3     mergeFrom(CodedInput input)    throws IOException {
            while (true) { final int t = input.readTag(); if (t == 0) return this; switch (t) {
                default: { if (!WireFormat.skipField(input, t)) return this; break; }
                case 10: { title = input.readString(); break; }
                case 18: { author = input.readString(); break; }
                case 26: { url = input.readString(); break; }
                case 32: { widthPx = input.readInt32(); break; }
                case 40: { heightPx = input.readInt32(); break; }
                case 48: { depth = input.readInt32(); break; }
                case 56: { rotation = input.readInt32(); break; }
                case 64: { opacity = input.readInt32(); break; }
                case 72: { mode = input.readInt32(); break; }
                // Sections are appended after any already held, following the same tag-handling
                // rule as the other repeated reads.
                case 82: { final int repeat = WireFormat.repeatedFieldArrayLength(input, 82); final int oldN = sections == null ? 0 : sections.length; final int totalN = oldN + repeat; final Element2[] newA = new Element2[totalN]; if (oldN != 0) System.arraycopy(sections, 0, newA, 0, oldN); for (int i = oldN; i < totalN - 1; i++) { newA[i] = new Element2(); input.readMessage(newA[i]); input.readTag(); } newA[totalN - 1] = new Element2(); input.readMessage(newA[totalN - 1]); sections = newA; break; }
                case 88: { priority = input.readInt32(); bitField |= 0x00000001; break; }
            } }
        }
        public static Document3 parseFrom(byte[] data)  throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFrom(new Document3(), data); }
        public static Document3 parseFrom(CodedInput input) throws IOException { return new Document3().mergeFrom(input); }
    }

    // --- Measurement2 ---

    final class Measurement2 extends NanoMessage {
        private static volatile Measurement2[] emptyArray;
        public static Measurement2[] getEmptyArray() {
            if (emptyArray == null) { synchronized (ProtoLocks.LOCK) { if (emptyArray == null) { emptyArray = new Measurement2[0]; } } }
            return emptyArray;
        }
        public String label;
        public float ratio;
        public long duration;
        public int count;
        public int delay;
        public Measurement2() { clear(); }

        public Measurement2 clear() {
            label = ""; ratio = 0.0f; duration = 0L; count = 0; delay = 0;
            cachedSize = -1; return this;
        }

        @Override public void        writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(1, label);
            output.writeFloat(2, ratio);
            output.u0(3, duration);
            output.s0(4, count);
            output.s0(5, delay);
            super.writeTo(output);
        }
        @Override public int         computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeStringSize(1, label);
            s += CodedOutputByteBufferNano.computeFloatSize(2, ratio);
            s += CodedOutputByteBufferNano.u(3, duration);
            s += CodedOutputByteBufferNano.s(4, count);
            s += CodedOutputByteBufferNano.s(5, delay);
            return s;
        }
        @Override public Measurement2     mergeFrom(CodedInput input)    throws IOException {
            while (true) { final int t = input.readTag(); if (t == 0) return this; switch (t) {
                default: { if (!WireFormat.skipField(input, t)) return this; break; }
                case 10: { label = input.readString(); break; }
                // Tag 21 is field 2 with wire type 5, a fixed four-byte value, matching writeFloat
                // and computeFloatSize for ratio.
                case 21: { ratio = input.readFloat(); break; }
                case 24: { duration = input.readInt64(); break; }
                case 32: { count = input.readInt32(); break; }
                case 40: { delay = input.readInt32(); break; }
            } }
        }
        public static Measurement2 parseFrom(byte[] data)  throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFrom(new Measurement2(), data); }
        public static Measurement2 parseFrom(CodedInput input) throws IOException { return new Measurement2().mergeFrom(input); }
    }
}
