package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import proto.nano.runtime.base.CodedInput;
import proto.nano.runtime.base.NanoMessage;
import proto.nano.runtime.base.ProtoLocks;
import proto.nano.runtime.base.WireFormat;

import java.io.IOException;

// Nested protocol message classes with their size, serialization and parsing code.
public interface Messages13 {

    final class EmptyMessage extends NanoMessage {
        /**
         * volatile is needed for the double-checked test in emptyArray. Without it, a thread could
         * read the reference without the happens-before edge the lock gives.
         */
        private static volatile EmptyMessage[] cache;
        /**
         * Returns one shared zero-length array, created on the first call. Callers can share it
         * because it has no elements to change.
         */
        public static EmptyMessage[] emptyArray() {
            if (cache == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an array. Every message type here takes the same
                // ProtoLocks.INIT_LOCK.
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyMessage[0];
                    }
                }
            }
            return cache;
        }
        public EmptyMessage() { clear(); }
        /**
         * Setting cachedSize to -1 drops any size remembered before clear().
         */
        public EmptyMessage clear() { cachedSize = -1; return this; }
        @Override
        public EmptyMessage mergeFrom(CodedInput input) throws IOException {
            // A message with no fields: every tag is skipped, and the loop ends on tag 0 or when
            // skipField returns false.
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                if (tag == 0 || !WireFormat.skipField(input, tag)) { reading = false; }
            }
            return this;
        }
        /**
         * The byte-array form reports bad input as InvalidProtocolBufferNanoException, while the
         * CodedInput form lets IOException through. Both parse into a fresh, cleared instance.
         */
        public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFromBytes(new EmptyMessage(), data); }
        public static EmptyMessage parseFrom(CodedInput input) throws IOException { return new EmptyMessage().mergeFrom(input); }
    }

    final class LabeledBlob extends NanoMessage {
        private static volatile LabeledBlob[] cache;
        public static LabeledBlob[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cache == null) {
                        cache = new LabeledBlob[0];
                    }
                }
            }
            return cache;
        }
        public ClientInfo value;
        public String label;
        private String text;
        private int presenceBits;
        public LabeledBlob() { clear(); }
        public LabeledBlob clear() {
            // presenceBits is reset along with the fields, so after clear() hasText() is false and
            // text is not written.
            presenceBits = 0;
            value = null;
            label = "";
            text = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() { int size = super.computeSerializedSize();
            if (value != null) size += CodedOutputByteBufferNano.w(1, value);
            // label has no presence bit and is passed to the writer on every call, so an unset
            // label and an empty one cannot be told apart.
            size += CodedOutputByteBufferNano.I(2, label);
            // This presence test must match the one in writeTo. If they differ, the computed size
            // no longer agrees with the bytes written.
            if ((presenceBits & 1) != 0) { size += CodedOutputByteBufferNano.I(3, text); }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value != null) output.w0(1, value);
            output.O0(2, label);
            if ((presenceBits & 1) != 0) { output.O0(3, text); }
            // super.writeTo runs after this message's own fields, so whatever the base class
            // writes follows them.
            super.writeTo(output);
        }
        @Override
        public LabeledBlob mergeFrom(CodedInput input) throws IOException {
            // Reads until a tag of 0, which no valid field carries, or until skipField returns
            // false. Fields read before that point are kept. A repeated string tag overwrites the
            // earlier value.
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                switch (tag) {
                    case 0: { reading = false; break; }
                    // Tag 10 is field 1, length-delimited (1 << 3 | 2). A ClientInfo is created
                    // only when value is still null, so a second copy of the field merges into the
                    // first instead of replacing it.
                    case 10: { if (value == null) value = new ClientInfo(); input.readMessage(value); break; }
                    case 18: { label = input.readString(); break; }
                    // Tag 26 is field 3, length-delimited (3 << 3 | 2). Bit 1 is set even for an
                    // empty string, so an explicit empty text is written back out.
                    case 26: { text = input.readString(); presenceBits |= 1; break; }
                    // Unknown tags are skipped so input with extra fields still parses. A false
                    // result ends the loop instead of throwing.
                    default: { if (!WireFormat.skipField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static LabeledBlob parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFromBytes(new LabeledBlob(), data); }
        public static LabeledBlob parseFrom(CodedInput input) throws IOException { return new LabeledBlob().mergeFrom(input); }

        public boolean hasText() { return (presenceBits & 1) != 0; }
        public String getText() { return text; }
        /**
         * Null is rejected before text or the presence bit changes, so a failed call leaves the
         * message as it was.
         */
        public LabeledBlob setText(String value) { if(value == null) throw new NullPointerException(); text = value; presenceBits |= 1; return this; }
        /**
         * Clearing bit 1 keeps text out of the output. Setting text to "" would still write it.
         */
        public LabeledBlob clearText() { text = ""; presenceBits &= ~1; return this; }
    }

    final class EmptyRequest3 extends NanoMessage {
        private static volatile EmptyRequest3[] cache;
        public static EmptyRequest3[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyRequest3[0];
                    }
                }
            }
            return cache;
        }
        public EmptyRequest3() { clear(); }
        public EmptyRequest3 clear() { cachedSize = -1; return this; }
        @Override
        public EmptyRequest3 mergeFrom(CodedInput input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                if (tag == 0 || !WireFormat.skipField(input, tag)) { reading = false; }
            }
            return this;
        }
        public static EmptyRequest3 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFromBytes(new EmptyRequest3(), data); }
        public static EmptyRequest3 parseFrom(CodedInput input) throws IOException { return new EmptyRequest3().mergeFrom(input); }
    }

    final class Record3 extends NanoMessage {
        private static volatile Record3[] cache;
        public static Record3[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cache == null) {
                        cache = new Record3[0];
                    }
                }
            }
            return cache;
        }
        public ClientInfo value;
        public long count;
        public String name;
        public String description;
        public Record3() { clear(); }
        public Record3 clear() {
            value = null;
            count = 0L;
            name = "";
            description = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() { int size = super.computeSerializedSize();
            if (value != null) size += CodedOutputByteBufferNano.w(1, value);
            // count, name and description have no presence bits and are passed to the writer on
            // every call.
            size += CodedOutputByteBufferNano.u(2, count);
            size += CodedOutputByteBufferNano.I(3, name);
            size += CodedOutputByteBufferNano.I(4, description);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value != null) output.w0(1, value);
            output.u0(2, count);
            output.O0(3, name);
            output.O0(4, description);
            super.writeTo(output);
        }
        @Override
        public Record3 mergeFrom(CodedInput input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                switch (tag) {
                    case 0: { reading = false; break; }
                    // Tag 10 is field 1, length-delimited. An existing value is merged into, not
                    // replaced.
                    case 10: { if (value == null) value = new ClientInfo(); input.readMessage(value); break; }
                    // Tag 16 is field 2 as a varint (2 << 3 | 0). Tags 26 and 34 are fields 3 and
                    // 4, both length-delimited (4 << 3 | 2 = 34).
                    case 16: { count = input.readLong(); break; }
                    case 26: { name = input.readString(); break; }
                    case 34: { description = input.readString(); break; }
                    default: { if (!WireFormat.skipField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static Record3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFromBytes(new Record3(), data); }
        public static Record3 parseFrom(CodedInput input) throws IOException { return new Record3().mergeFrom(input); }
    }

    final class Item extends NanoMessage {
        private static volatile Item[] cache;
        public static Item[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cache == null) {
                        cache = new Item[0];
                    }
                }
            }
            return cache;
        }
        public int kind;
        private String title;
        private int rank;
        private int presenceBits;
        public Item() { clear(); }
        public Item clear() {
            presenceBits = 0;
            kind = 0;
            title = "";
            rank = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() { int size = super.computeSerializedSize();
            // kind is always passed on. title and rank count only when bits 1 and 2 are set, and
            // writeTo must test the same bits.
            size += CodedOutputByteBufferNano.s(1, kind);
            if ((presenceBits & 1) != 0) { size += CodedOutputByteBufferNano.I(2, title); }
            if ((presenceBits & 2) != 0) { size += CodedOutputByteBufferNano.s(3, rank); }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, kind);
            if ((presenceBits & 1) != 0) { output.O0(2, title); }
            if ((presenceBits & 2) != 0) { output.s0(3, rank); }
            super.writeTo(output);
        }
        @Override
        public Item mergeFrom(CodedInput input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                switch (tag) {
                    case 0: { reading = false; break; }
                    // Tag 8 is field 1 as a varint (1 << 3 | 0). The accepted sets are 0 to 4, 10
                    // to 24 and 50 to 69; a wire value such as 7 is read and dropped, so kind
                    // keeps its prior value, which is 0 after clear().
                    case 8: { int t = input.readInt();
                        // Only known kind values are taken; any other value is ignored.
                        switch (t) {
                            case 0: case 1: case 2: case 3: case 4: case 10: case 11: case 12: case 13: case 14:
                            case 15: case 16: case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24:
                            case 50: case 51: case 52: case 53: case 54: case 55: case 56: case 57: case 58: case 59:
                            case 60: case 61: case 62: case 63: case 64: case 65: case 66: case 67: case 68: case 69: {
                                kind = t;
                                break;
                            }
                        }
                        break;
                    }
                    // Tag 18 is field 2, length-delimited (2 << 3 | 2). Reading it sets bit 1 even
                    // for an empty title.
                    case 18: { title = input.readString(); presenceBits |= 1; break; }
                    // Tag 24 is field 3 as a varint (3 << 3 = 24). Bit 2 is set even when the
                    // value is 0, so an explicit zero rank is written back out.
                    case 24: { rank = input.readInt(); presenceBits |= 2; break; }
                    default: { if (!WireFormat.skipField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFromBytes(new Item(), data); }
        public static Item parseFrom(CodedInput input) throws IOException { return new Item().mergeFrom(input); }

        public boolean hasTitle() { return (presenceBits & 1) != 0; }
        public String getTitle() { return title; }
        public Item setTitle(String value) { if(value == null) throw new NullPointerException(); title = value; presenceBits |= 1; return this; }
        public Item clearTitle() { title = ""; presenceBits &= ~1; return this; }
        public boolean hasRank() { return (presenceBits & 2) != 0; }
        public int getRank() { return rank; }
        /**
         * setRank(0) still marks rank as present. Only clearRank() drops it from the output.
         */
        public Item setRank(int value) { rank = value; presenceBits |= 2; return this; }
        public Item clearRank() { rank = 0; presenceBits &= ~2; return this; }
    }

    final class NameHolder extends NanoMessage {
        private static volatile NameHolder[] cache;
        public static NameHolder[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cache == null) {
                        cache = new NameHolder[0];
                    }
                }
            }
            return cache;
        }
        public String name;
        public NameHolder() { clear(); }
        public NameHolder clear() { name = ""; cachedSize = -1; return this; }
        @Override
        public int computeSerializedSize() { int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.I(1, name);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.O0(1, name);
            super.writeTo(output);
        }
        @Override
        public NameHolder mergeFrom(CodedInput input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                switch (tag) {
                    case 0: { reading = false; break; }
                    // Tag 10 is field 1, length-delimited. A later copy replaces the earlier name.
                    case 10: { name = input.readString(); break; }
                    default: { if (!WireFormat.skipField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static NameHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFromBytes(new NameHolder(), data); }
        public static NameHolder parseFrom(CodedInput input) throws IOException { return new NameHolder().mergeFrom(input); }
    }

    final class TextHolder extends NanoMessage {
        private static volatile TextHolder[] cache;
        public static TextHolder[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cache == null) {
                        cache = new TextHolder[0];
                    }
                }
            }
            return cache;
        }
        public String text;
        public TextHolder() { clear(); }
        public TextHolder clear() { text = ""; cachedSize = -1; return this; }
        @Override
        public int computeSerializedSize() { int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.I(1, text);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.O0(1, text);
            super.writeTo(output);
        }
        @Override
        public TextHolder mergeFrom(CodedInput input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                switch (tag) {
                    case 0: { reading = false; break; }
                    // Tag 10 is field 1, length-delimited. A later copy replaces the earlier text.
                    case 10: { text = input.readString(); break; }
                    default: { if (!WireFormat.skipField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static TextHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFromBytes(new TextHolder(), data); }
        public static TextHolder parseFrom(CodedInput input) throws IOException { return new TextHolder().mergeFrom(input); }
    }

    final class Flag extends NanoMessage {
        private static volatile Flag[] cache;
        public static Flag[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cache == null) {
                        cache = new Flag[0];
                    }
                }
            }
            return cache;
        }
        public Config detail;
        private boolean enabled;
        private int presenceBits;
        public Flag() { clear(); }
        public Flag clear() {
            presenceBits = 0;
            detail = null;
            enabled = false;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() { int size = super.computeSerializedSize();
            if (detail != null) size += CodedOutputByteBufferNano.w(1, detail);
            // enabled counts only when bit 1 is set, whatever its value, and writeTo tests the
            // same bit.
            if ((presenceBits & 1) != 0) { size += CodedOutputByteBufferNano.b(2, enabled); }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (detail != null) output.w0(1, detail);
            if ((presenceBits & 1) != 0) { output.b0(2, enabled); }
            super.writeTo(output);
        }
        @Override
        public Flag mergeFrom(CodedInput input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                switch (tag) {
                    case 0: { reading = false; break; }
                    // Tag 10 is field 1, length-delimited. A Config is created only when detail is
                    // null, so repeated copies merge.
                    case 10: { if (detail == null) detail = new Config(); input.readMessage(detail); break; }
                    // Tag 16 is field 2 as a varint. Bit 1 lets hasEnabled() tell an explicit
                    // false from a missing field.
                    case 16: { enabled = input.readBool(); presenceBits |= 1; break; }
                    default: { if (!WireFormat.skipField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static Flag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFromBytes(new Flag(), data); }
        public static Flag parseFrom(CodedInput input) throws IOException { return new Flag().mergeFrom(input); }

        public boolean hasEnabled() { return (presenceBits & 1) != 0; }
        public boolean getEnabled() { return enabled; }
        public Flag setEnabled(boolean value) { enabled = value; presenceBits |= 1; return this; }
        public Flag clearEnabled() { enabled = false; presenceBits &= ~1; return this; }
    }

    final class Pair2 extends NanoMessage {
        private static volatile Pair2[] cache;
        public static Pair2[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cache == null) {
                        cache = new Pair2[0];
                    }
                }
            }
            return cache;
        }
        public ClientInfo primary;
        public Config secondary;
        public Pair2() { clear(); }
        public Pair2 clear() {
            primary = null;
            secondary = null;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() { int size = super.computeSerializedSize();
            // Each nested message counts only when non-null, the same condition writeTo uses.
            if (primary != null) size += CodedOutputByteBufferNano.w(1, primary);
            if (secondary != null) size += CodedOutputByteBufferNano.w(2, secondary);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (primary != null) output.w0(1, primary);
            if (secondary != null) output.w0(2, secondary);
            super.writeTo(output);
        }
        @Override
        public Pair2 mergeFrom(CodedInput input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                switch (tag) {
                    case 0: { reading = false; break; }
                    // Tags 10 and 18 are fields 1 and 2, both length-delimited. Each object is
                    // created only when absent, so repeated copies merge.
                    case 10: { if (primary == null) primary = new ClientInfo(); input.readMessage(primary); break; }
                    case 18: { if (secondary == null) secondary = new Config(); input.readMessage(secondary); break; }
                    default: { if (!WireFormat.skipField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static Pair2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFromBytes(new Pair2(), data); }
        public static Pair2 parseFrom(CodedInput input) throws IOException { return new Pair2().mergeFrom(input); }
    }

    final class Timed extends NanoMessage {
        private static volatile Timed[] cache;
        public static Timed[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cache == null) {
                        cache = new Timed[0];
                    }
                }
            }
            return cache;
        }
        public ClientInfo detail;
        public long timestamp;
        private long duration;
        private int presenceBits;
        public Timed() { clear(); }
        public Timed clear() {
            presenceBits = 0;
            detail = null;
            timestamp = 0L;
            duration = 0L;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() { int size = super.computeSerializedSize();
            if (detail != null) size += CodedOutputByteBufferNano.w(1, detail);
            // timestamp is passed on every call, while duration depends on bit 1. These conditions
            // must match those in writeTo.
            size += CodedOutputByteBufferNano.u(2, timestamp);
            if ((presenceBits & 1) != 0) { size += CodedOutputByteBufferNano.u(3, duration); }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (detail != null) output.w0(1, detail);
            output.u0(2, timestamp);
            if ((presenceBits & 1) != 0) { output.u0(3, duration); }
            super.writeTo(output);
        }
        @Override
        public Timed mergeFrom(CodedInput input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                switch (tag) {
                    case 0: { reading = false; break; }
                    case 10: { if (detail == null) detail = new ClientInfo(); input.readMessage(detail); break; }
                    case 16: { timestamp = input.readLong(); break; }
                    // Tag 24 is field 3 as a varint. Bit 1 is set even for 0, so an explicit zero
                    // duration is kept.
                    case 24: { duration = input.readLong(); presenceBits |= 1; break; }
                    default: { if (!WireFormat.skipField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static Timed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFromBytes(new Timed(), data); }
        public static Timed parseFrom(CodedInput input) throws IOException { return new Timed().mergeFrom(input); }

        public boolean hasDuration() { return (presenceBits & 1) != 0; }
        public long getDuration() { return duration; }
        /**
         * setDuration(0L) still marks duration as present. Only clearDuration() removes it.
         */
        public Timed setDuration(long value) { duration = value; presenceBits |= 1; return this; }
        public Timed clearDuration() { duration = 0L; presenceBits &= ~1; return this; }
    }

    final class Counters extends NanoMessage {
        private static volatile Counters[] cache;
        public static Counters[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cache == null) {
                        cache = new Counters[0];
                    }
                }
            }
            return cache;
        }
        public long total;
        public int width;
        public int height;
        public Counters() { clear(); }
        public Counters clear() {
            total = 0L;
            width = 0;
            height = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() { int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.u(1, total);
            size += CodedOutputByteBufferNano.s(2, width);
            size += CodedOutputByteBufferNano.s(3, height);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, total);
            output.s0(2, width);
            output.s0(3, height);
            super.writeTo(output);
        }
        @Override
        public Counters mergeFrom(CodedInput input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                switch (tag) {
                    case 0: { reading = false; break; }
                    // Tags 8, 16 and 24 are fields 1, 2 and 3, all varints. total is read as a
                    // long, width and height as ints, and the last copy of each wins.
                    case 8: { total = input.readLong(); break; }
                    case 16: { width = input.readInt(); break; }
                    case 24: { height = input.readInt(); break; }
                    default: { if (!WireFormat.skipField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static Counters parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFromBytes(new Counters(), data); }
        public static Counters parseFrom(CodedInput input) throws IOException { return new Counters().mergeFrom(input); }
    }
}
