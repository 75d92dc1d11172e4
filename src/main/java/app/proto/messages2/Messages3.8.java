package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import runtime.proto.nano.core.CodedInput;
import runtime.proto.nano.core.NanoMessage;
import runtime.proto.nano.core.ProtoLocks;
import runtime.proto.nano.core.WireFormat;

import java.io.IOException;

public interface Messages3 {

    // ─── Constants ───────────────────────────────────────────────────────────

    interface Constants {
        int ZERO = 0;
        int ONE  = 1;
        int TEN  = 10;
    }

    // ─── Messages ────────────────────────────────────────────────────────────

    final class RecordList extends NanoMessage {

        // field 1 — repeated Record
        public Record[] records;

        public RecordList() { clear(); }
        /**
         * The zero-length array is created once and shared by every caller. It has no slots, so no
         * caller can change its contents.
         */
        public static RecordList[] emptyArray() {
            // This is checked twice, once outside the shared lock and once inside. The field is
            // volatile, so a thread that sees it non-null also sees the finished array.
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LOCK) { if (_emptyArray == null) { _emptyArray = new RecordList[0]; } }
            }
            return _emptyArray;
        }
        private static volatile RecordList[] _emptyArray;

        /**
         * Merges into a fresh instance until the input ends or skipField returns false.
         */
        public static RecordList parseFrom(CodedInput input) throws IOException {
            return new RecordList().mergeFrom(input);
        }

        public static RecordList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new RecordList(), data);
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base size so the result also counts what super.writeTo emits at the
            // end of writeTo.
            int size = super.computeSerializedSize();
            if (records != null && records.length > 0) {
                for (int i = 0; i < records.length; i++) {
                    Record elem = records[i];
                    // Null elements are skipped here and in writeTo alike. The two loops must stay
                    // in step or the computed size won't match the bytes written.
                    if (elem != null) {
                        size += CodedOutputByteBufferNano.w(1, elem);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (records != null && records.length > 0) {
                for (int i = 0; i < records.length; i++) {
                    Record elem = records[i];
                    if (elem != null) {
                        output.w0(1, elem);
                    }
                }
            }
            // Own fields go first in field-number order, then the base class's output.
            super.writeTo(output);
        }

        public RecordList clear() {
            // An empty shared array rather than null, so length can be read without a null check.
            // mergeFrom still accepts a null array.
            records = Record.emptyArray();
            // The cached size is reset because the fields it was computed from have just been
            // replaced.
            cachedSize = -1;
            return this;
        }

        @Override
        public RecordList mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 means the input is exhausted.
                if (tag == 0) return this;
                switch (tag) {
                    // 10 = (1 << 3) | 2: field 1, length-delimited.
                    case 10: {
                        // The count covers the current tag plus the identical tags right after it.
                        // The loop below depends on that, because each readTag() in it consumes
                        // the next tag without checking its value.
                        int arrayLength = WireFormat.repeatedFieldCount(input, tag);
                        int len = (records == null) ? 0 : records.length;
                        // Appends to what earlier merges left. For example, 2 existing records and
                        // a run of 3 give a 5-slot array with the old 2 copied to the front.
                        Record[] newArray = new Record[len + arrayLength];
                        if (len != 0) System.arraycopy(records, 0, newArray, 0, len);
                        // Every element except the last is followed by its repeated tag, which is
                        // read and dropped here.
                        for (int i = len; i < newArray.length - 1; i++) {
                            newArray[i] = new Record();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming the tag after it, so the
                        // outer loop's readTag() sees that tag.
                        newArray[newArray.length - 1] = new Record();
                        input.readMessage(newArray[newArray.length - 1]);
                        records = newArray;
                        break;
                    }
                    default:
                        // Unknown fields are skipped. When skipField returns false, parsing stops
                        // and the message read so far is returned.
                        if (!WireFormat.skipField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * Optional scalars track presence in hasBits: code 1, level 2, startTime 4, endTime 8,
     * priority 0x10. A field is written whenever its bit is set, even if its value is 0.
     */
    final class TimedEntry extends NanoMessage {

        // presence bits of the optional fields
        private int hasBits;

        // field 1 — repeated Annotation
        public Annotation[] entries;

        // field 2 — repeated Extra
        public Extra[] extras;

        // field 3 — optional int32 code
        private int     code;
        public int getCode() { return code; }
        public boolean hasCode() { return (hasBits & 1) != 0; }
        /**
         * Setting marks the field present, so setCode(0) still serializes while clearCode() does
         * not.
         */
        public TimedEntry setCode(int v) { code = v; hasBits |= 1; return this; }
        public TimedEntry clearCode() { code = 0; hasBits &= ~1; return this; }

        // field 4 — optional int32 level
        private int     level;
        public int getLevel() { return level; }
        public boolean hasLevel() { return (hasBits & 2) != 0; }
        public TimedEntry setLevel(int v) { level = v; hasBits |= 2; return this; }
        public TimedEntry clearLevel() { level = 0; hasBits &= ~2; return this; }

        // field 5 — optional int64 startTime
        private long    startTime;
        public long getStartTime() { return startTime; }
        public boolean hasStartTime() { return (hasBits & 4) != 0; }
        public TimedEntry setStartTime(long v) { startTime = v; hasBits |= 4; return this; }
        public TimedEntry clearStartTime() { startTime = 0L; hasBits &= ~4; return this; }

        // field 6 — optional int64 endTime
        private long    endTime;
        public long getEndTime() { return endTime; }
        public boolean hasEndTime() { return (hasBits & 8) != 0; }
        public TimedEntry setEndTime(long v) { endTime = v; hasBits |= 8; return this; }
        public TimedEntry clearEndTime() { endTime = 0L; hasBits &= ~8; return this; }

        // field 7 — optional int32 priority
        private int     priority;
        public int getPriority() { return priority; }
        public boolean hasPriority() { return (hasBits & 0x10) != 0; }
        public TimedEntry setPriority(int v) { priority = v; hasBits |= 0x10; return this; }
        public TimedEntry clearPriority() { priority = 0; hasBits &= ~0x10; return this; }

        public TimedEntry() { clear(); }
        public static TimedEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LOCK) { if (_emptyArray == null) { _emptyArray = new TimedEntry[0]; } }
            }
            return _emptyArray;
        }
        private static volatile TimedEntry[] _emptyArray;

        public static TimedEntry parseFrom(CodedInput input) throws IOException {
            return new TimedEntry().mergeFrom(input);
        }

        public static TimedEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new TimedEntry(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Annotation elem = entries[i];
                    if (elem != null) {
                        size += CodedOutputByteBufferNano.w(1, elem);
                    }
                }
            }
            if (extras != null && extras.length > 0) {
                for (int i = 0; i < extras.length; i++) {
                    Extra elem = extras[i];
                    if (elem != null) {
                        size += CodedOutputByteBufferNano.w(2, elem);
                    }
                }
            }
            // Presence bits, not the values, decide which scalars are counted. These checks must
            // match the ones in writeTo.
            if ((hasBits & 1) != 0) size += CodedOutputByteBufferNano.s(3, code);
            if ((hasBits & 2) != 0) size += CodedOutputByteBufferNano.s(4, level);
            if ((hasBits & 4) != 0) size += CodedOutputByteBufferNano.u(5, startTime);
            if ((hasBits & 8) != 0) size += CodedOutputByteBufferNano.u(6, endTime);
            if ((hasBits & 0x10) != 0) size += CodedOutputByteBufferNano.s(7, priority);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Annotation elem = entries[i];
                    if (elem != null) {
                        output.w0(1, elem);
                    }
                }
            }
            if (extras != null && extras.length > 0) {
                for (int i = 0; i < extras.length; i++) {
                    Extra elem = extras[i];
                    if (elem != null) {
                        output.w0(2, elem);
                    }
                }
            }
            if ((hasBits & 1) != 0) output.s0(3, code);
            if ((hasBits & 2) != 0) output.s0(4, level);
            if ((hasBits & 4) != 0) output.u0(5, startTime);
            if ((hasBits & 8) != 0) output.u0(6, endTime);
            if ((hasBits & 0x10) != 0) output.s0(7, priority);
            super.writeTo(output);
        }

        public TimedEntry clear() {
            // All bits are dropped so the reset scalars read as absent, not as present zeros.
            hasBits = 0;
            entries = Annotation.emptyArray();
            extras = Extra.emptyArray();
            code = 0;
            level = 0;
            startTime = 0L;
            endTime = 0L;
            priority = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public TimedEntry mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                switch (tag) {
                    case 10: { // entries
                        int arrayLength = WireFormat.repeatedFieldCount(input, tag);
                        int len = (entries == null) ? 0 : entries.length;
                        Annotation[] newArray = new Annotation[len + arrayLength];
                        if (len != 0) System.arraycopy(entries, 0, newArray, 0, len);
                        for (int i = len; i < newArray.length - 1; i++) {
                            newArray[i] = new Annotation();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[newArray.length - 1] = new Annotation();
                        input.readMessage(newArray[newArray.length - 1]);
                        entries = newArray;
                        break;
                    }
                    // 18 = (2 << 3) | 2: field 2, length-delimited. It is appended the same way as
                    // entries.
                    case 18: { // extras
                        int arrayLength = WireFormat.repeatedFieldCount(input, tag);
                        int len = (extras == null) ? 0 : extras.length;
                        Extra[] newArray = new Extra[len + arrayLength];
                        if (len != 0) System.arraycopy(extras, 0, newArray, 0, len);
                        for (int i = len; i < newArray.length - 1; i++) {
                            newArray[i] = new Extra();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[newArray.length - 1] = new Extra();
                        input.readMessage(newArray[newArray.length - 1]);
                        extras = newArray;
                        break;
                    }
                    // 24 = (3 << 3) | 0: field 3 as a varint. Cases 32, 40, 48 and 56 follow the
                    // same pattern for fields 4 to 7.
                    case 24:
                        // A later occurrence overwrites an earlier one, and the bit is set even
                        // when the value read is 0.
                        code = input.readInt32();
                        hasBits |= 1;
                        break;
                    case 32:
                        level = input.readInt32();
                        hasBits |= 2;
                        break;
                    case 40:
                        startTime = input.readInt64();
                        hasBits |= 4;
                        break;
                    case 48:
                        endTime = input.readInt64();
                        hasBits |= 8;
                        break;
                    case 56:
                        priority = input.readInt32();
                        hasBits |= 0x10;
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * Holds one int field whose accepted wire values are 0 to 3.
     */
    final class KindMessage extends NanoMessage {

        // presence bits of the optional fields
        private int hasBits;

        // field 1 — optional Kind kind
        private int     kind;
        public int getKind() { return kind; }
        public boolean hasKind() { return (hasBits & 1) != 0; }
        public KindMessage setKind(int v) { kind = v; hasBits |= 1; return this; }
        public KindMessage clearKind() { kind = 0; hasBits &= ~1; return this; }

        public KindMessage() { clear(); }
        public static KindMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LOCK) { if (_emptyArray == null) { _emptyArray = new KindMessage[0]; } }
            }
            return _emptyArray;
        }
        private static volatile KindMessage[] _emptyArray;

        public static KindMessage parseFrom(CodedInput input) throws IOException {
            return new KindMessage().mergeFrom(input);
        }

        public static KindMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new KindMessage(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((hasBits & 1) != 0) size += CodedOutputByteBufferNano.s(1, kind);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((hasBits & 1) != 0) output.s0(1, kind);
            super.writeTo(output);
        }

        public KindMessage clear() {
            hasBits = 0;
            kind = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public KindMessage mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                switch (tag) {
                    // 8 = (1 << 3) | 0: field 1 as a varint.
                    case 8: {
                        int v = input.readInt32();
                        // values outside the known range are dropped
                        if (v == 0 ||
                                v == 1 ||
                                v == 2 ||
                                v == 3) {
                            // A dropped value leaves both the previous kind and its presence bit
                            // unchanged. For example, reading 7 after 2 keeps kind = 2.
                            kind = v;
                            hasBits |= 1;
                        }
                        break;
                    }
                    default:
                        if (!WireFormat.skipField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * Both fields are nested messages tracked by null rather than presence bits. Null means absent
     * and is skipped on write.
     */
    final class PairHolder extends NanoMessage {

        // field 1 — optional Session2 primary
        public Messages2.Session2 primary;

        // field 2 — optional GeoPoint secondary
        public Messages2.GeoPoint secondary;

        public PairHolder() { clear(); }
        public static PairHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LOCK) { if (_emptyArray == null) { _emptyArray = new PairHolder[0]; } }
            }
            return _emptyArray;
        }
        private static volatile PairHolder[] _emptyArray;

        public static PairHolder parseFrom(CodedInput input) throws IOException {
            return new PairHolder().mergeFrom(input);
        }

        public static PairHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new PairHolder(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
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

        public PairHolder clear() {
            // The nested instances are dropped rather than cleared, so a later merge starts from
            // new objects.
            primary = null;
            secondary = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public PairHolder mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                switch (tag) {
                    case 10:
                        // A repeated occurrence is read into the existing instance; only a null
                        // field gets a new one.
                        if (primary == null) primary = new Messages2.Session2();
                        input.readMessage(primary);
                        break;
                    case 18:
                        if (secondary == null) secondary = new Messages2.GeoPoint();
                        input.readMessage(secondary);
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * Combines a nested message, absent when null, with an int32 whose presence is bit 1 of
     * hasBits.
     */
    final class CountedInfo extends NanoMessage {

        // presence bits of the optional fields
        private int hasBits;

        // field 1 — optional Session2 info
        public Messages2.Session2 info;

        // field 2 — optional int32 count
        private int     count;
        public int getCount() { return count; }
        public boolean hasCount() { return (hasBits & 1) != 0; }
        public CountedInfo setCount(int v) { count = v; hasBits |= 1; return this; }
        public CountedInfo clearCount() { count = 0; hasBits &= ~1; return this; }

        public CountedInfo() { clear(); }
        public static CountedInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LOCK) { if (_emptyArray == null) { _emptyArray = new CountedInfo[0]; } }
            }
            return _emptyArray;
        }
        private static volatile CountedInfo[] _emptyArray;

        public static CountedInfo parseFrom(CodedInput input) throws IOException {
            return new CountedInfo().mergeFrom(input);
        }

        public static CountedInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new CountedInfo(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (info != null) size += CodedOutputByteBufferNano.w(1, info);
            if ((hasBits & 1) != 0) size += CodedOutputByteBufferNano.s(2, count);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (info != null) output.w0(1, info);
            if ((hasBits & 1) != 0) output.s0(2, count);
            super.writeTo(output);
        }

        public CountedInfo clear() {
            hasBits = 0;
            info = null;
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public CountedInfo mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                switch (tag) {
                    case 10:
                        if (info == null) info = new Messages2.Session2();
                        input.readMessage(info);
                        break;
                    // 16 = (2 << 3) | 0: field 2 as a varint.
                    case 16:
                        count = input.readInt32();
                        hasBits |= 1;
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * A single nested Session2, absent when null. A repeated occurrence on the wire is read into
     * the same instance.
     */
    final class PayloadHolder extends NanoMessage {

        // field 1 — optional Session2 payload
        public Messages2.Session2 payload;

        public PayloadHolder() { clear(); }
        public static PayloadHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LOCK) { if (_emptyArray == null) { _emptyArray = new PayloadHolder[0]; } }
            }
            return _emptyArray;
        }
        private static volatile PayloadHolder[] _emptyArray;

        public static PayloadHolder parseFrom(CodedInput input) throws IOException {
            return new PayloadHolder().mergeFrom(input);
        }

        public static PayloadHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new PayloadHolder(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (payload != null) size += CodedOutputByteBufferNano.w(1, payload);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (payload != null) output.w0(1, payload);
            super.writeTo(output);
        }

        public PayloadHolder clear() {
            payload = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public PayloadHolder mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                switch (tag) {
                    case 10:
                        if (payload == null) payload = new Messages2.Session2();
                        input.readMessage(payload);
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * Same layout and append-on-merge behaviour as RecordList, with DetailItem elements.
     */
    final class SegmentList extends NanoMessage {

        // field 1 — repeated DetailItem items
        public DetailItem[] items;

        public SegmentList() { clear(); }
        public static SegmentList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LOCK) { if (_emptyArray == null) { _emptyArray = new SegmentList[0]; } }
            }
            return _emptyArray;
        }
        private static volatile SegmentList[] _emptyArray;

        public static SegmentList parseFrom(CodedInput input) throws IOException {
            return new SegmentList().mergeFrom(input);
        }

        public static SegmentList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new SegmentList(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    DetailItem elem = items[i];
                    if (elem != null) {
                        size += CodedOutputByteBufferNano.w(1, elem);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    DetailItem elem = items[i];
                    if (elem != null) {
                        output.w0(1, elem);
                    }
                }
            }
            super.writeTo(output);
        }

        public SegmentList clear() {
            items = DetailItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public SegmentList mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                switch (tag) {
                    case 10: {
                        int arrayLength = WireFormat.repeatedFieldCount(input, tag);
                        int len = (items == null) ? 0 : items.length;
                        DetailItem[] newArray = new DetailItem[len + arrayLength];
                        if (len != 0) System.arraycopy(items, 0, newArray, 0, len);
                        for (int i = len; i < newArray.length - 1; i++) {
                            newArray[i] = new DetailItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[newArray.length - 1] = new DetailItem();
                        input.readMessage(newArray[newArray.length - 1]);
                        items = newArray;
                        break;
                    }
                    default:
                        if (!WireFormat.skipField(input, tag)) return this;
                }
            }
        }
    }
}
