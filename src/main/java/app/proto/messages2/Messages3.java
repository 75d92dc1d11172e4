package app.proto.messages2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;
import app.proto.messages2.Messages2.GeoPoint;
import app.proto.messages2.Messages2.Session2;
import app.proto.messages2.Messages13.Attributes;
import app.proto.messages2.Messages5.Cell;
import app.proto.messages2.Messages6.Child;
import app.proto.messages2.Group.Detail2;
import app.proto.messages.Messages2.Item2;
import app.proto.messages2.Messages7.Payload;
import app.proto.messages.Messages2.Payload2;
import app.proto.messages2.Messages9.Segment;
import app.proto.messages2.Messages5.Token;
import app.proto.messages2.Messages10.Origin;

public interface Messages3 {
    /**
     * One repeated field: field 1, length-delimited ProtoMessages3 entries.
     */
    public static final class PageList extends MessageNano {
        private static volatile PageList[] cache;
        public ProtoMessages3[] pages;

        /**
         * Lazily creates one shared zero-length array under InternalNano.LAZY_INIT_LOCK. The volatile field
         * lets the unsynchronized first check see a fully built array. The array has no slots, so
         * sharing it as a default never lets one message change another.
         */
        public static PageList[] getCache() { if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new PageList[0]; } } } return cache; }
        public static PageList parseFrom(CodedInputByteBufferNano m) throws IOException { return new PageList().mergeFrom(m); }
        public static PageList parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new PageList(), b); }

        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (pages != null && pages.length > 0) {
                for (int i = 0; i < pages.length; i++) {
                    ProtoMessages3 e = pages[i];
                    // Null entries are skipped here and in writeTo alike, so the computed size
                    // matches the bytes written.
                    if (e != null) {
                        s += CodedOutputByteBufferNano.computeMessageSize(1, e);
                    }
                }
            }
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (pages != null && pages.length > 0) {
                for (int i = 0; i < pages.length; i++) {
                    ProtoMessages3 e = pages[i];
                    if (e != null) {
                        o.writeMessage(1, e);
                    }
                }
            }
            // Declared fields go out in field-number order before the base-class output;
            // computeSerializedSize adds the base size first, which gives the same total.
            super.writeTo(o);
        }

        /**
         * All defaults are set in reset, so a new message and a reset one start alike.
         */
        public PageList() {
            reset();
        }
        public PageList reset() {
            // The default is the shared empty array; mergeFrom never writes into it and builds a
            // new array once entries arrive.
            this.pages = ProtoMessages3.getCache();
            cachedSize = -1;
            return this;
        }
        @Override public PageList mergeFrom(CodedInputByteBufferNano c) throws IOException {
            while (true) {
                int t = c.readTag();
                // A tag of 0 ends the message.
                if (t == 0) {
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited), (1 << 3) | 2; every other
                // tag is skipped.
                if (t != 10) {
                    // A false result from skipField ends this message's parsing, just as a zero
                    // tag does.
                    if (!WireFormatNano.parseUnknownField(c, t)) {
                        break;
                    }
                } else {
                    // The branch runs after one tag 10 has been read, so the array is sized on the
                    // assumption that nx counts that element too; with nx of zero and no earlier
                    // pages, cx would be empty and the final store after the loop would fail.
                    int nx = WireFormatNano.getRepeatedFieldArrayLength(c, 10);
                    // Merging appends rather than replaces: with 2 pages present and nx of 3, cx
                    // has 5 slots; the old 2 fill slots 0 and 1, and the new ones fill 2 to 4.
                    int x = this.pages == null ? 0 : this.pages.length;
                    ProtoMessages3[] cx = new ProtoMessages3[x + nx];
                    if (x != 0) {
                        System.arraycopy(this.pages, 0, cx, 0, x);
                    }
                    // Each element but the last is followed by a readTag that discards the next
                    // tag unchecked, so nx must count only consecutive tag 10 entries. The last
                    // element is read outside the loop so the tag after it is left for the outer
                    // readTag.
                    while (x < cx.length - 1) {
                        cx[x] = new ProtoMessages3();
                        c.readMessage(cx[x]);
                        c.readTag();
                        x++;
                    }
                    cx[x] = new ProtoMessages3();
                    c.readMessage(cx[x]);
                    this.pages = cx;
                }
            }
            return this;
        }
    }

    /**
     * Two optional sub-messages, key as field 1 and value as field 2; a null field is neither
     * counted nor written.
     */
    public static final class Lookup extends MessageNano {
        private static volatile Lookup[] cache;
        public Messages2.Session2 key;
        public Messages2.Fix value;

        public static Lookup[] getCache() { if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new Lookup[0]; } } } return cache; }
        public static Lookup parseFrom(CodedInputByteBufferNano m) throws IOException { return new Lookup().mergeFrom(m); }
        public static Lookup parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Lookup(), b); }

        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (key != null) {
                s += CodedOutputByteBufferNano.computeMessageSize(1, key);
            }
            if (value != null) {
                s += CodedOutputByteBufferNano.computeMessageSize(2, value);
            }
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (key != null) {
                o.writeMessage(1, key);
            }
            if (value != null) {
                o.writeMessage(2, value);
            }
            super.writeTo(o);
        }

        public Lookup() {
            reset();
        }
        public Lookup reset() {
            this.key = null;
            this.value = null;
            cachedSize = -1;
            return this;
        }
        @Override public Lookup mergeFrom(CodedInputByteBufferNano c) throws IOException {
            while (true) {
                int t = c.readTag();
                if (t == 0) {
                    break;
                }
                if (t != 10) {
                    if (t != 18) {
                        if (!WireFormatNano.parseUnknownField(c, t)) {
                            break;
                        }
                    } else {
                        // As with key, a repeated field 2 merges into the existing value.
                        if (this.value == null) {
                            this.value = new Messages2.Fix();
                        }
                        c.readMessage(this.value);
                    }
                } else {
                    // An existing sub-message is reused, so a repeated field 1 merges into the
                    // earlier key instead of replacing it.
                    if (this.key == null) {
                        this.key = new Messages2.Session2();
                    }
                    c.readMessage(this.key);
                }
            }
            return this;
        }
    }

    /**
     * One bool in field 1, written even when false.
     */
    public static final class Flag extends MessageNano {
        private static volatile Flag[] cache;
        public boolean enabled;

        public static Flag[] getCache() { if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new Flag[0]; } } } return cache; }
        public static Flag parseFrom(CodedInputByteBufferNano m) throws IOException { return new Flag().mergeFrom(m); }
        public static Flag parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Flag(), b); }

        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            // enabled is always counted, even when false, just as writeTo always writes it, so the
            // size and the output agree.
            return s + CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeBool(1, this.enabled);
            super.writeTo(o);
        }

        public Flag() {
            reset();
        }
        public Flag reset() {
            this.enabled = false;
            cachedSize = -1;
            return this;
        }
        @Override public Flag mergeFrom(CodedInputByteBufferNano c) throws IOException {
            while (true) {
                int t = c.readTag();
                if (t == 0) {
                    break;
                }
                if (t != 8) {
                    if (!WireFormatNano.parseUnknownField(c, t)) {
                        break;
                    }
                } else {
                    // If tag 8 appears more than once, the last value wins.
                    this.enabled = c.readBool();
                }
            }
            return this;
        }
    }

    /**
     * Optional header in field 1 and repeated strings in field 2; null labels are skipped on
     * output.
     */
    public static final class Names extends MessageNano {
        private static volatile Names[] cache;
        public Messages2.Session2 header;
        public String[] labels;

        public static Names[] getCache() { if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new Names[0]; } } } return cache; }
        public static Names parseFrom(CodedInputByteBufferNano m) throws IOException { return new Names().mergeFrom(m); }
        public static Names parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Names(), b); }

        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (header != null) {
                s += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (labels != null && labels.length > 0) {
                int ds = 0;
                int dc = 0;
                for (int i = 0; i < labels.length; i++) {
                    String e = labels[i];
                    if (e != null) {
                        dc++;
                        ds += CodedOutputByteBufferNano.computeStringSizeNoTag(e);
                    }
                }
                // Tag bytes are added apart from the per-label sizes in ds. Tag 18 is below 128,
                // so each non-null label costs one tag byte; three non-null labels add 3.
                s = s + ds + dc * 1;
            }
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (header != null) {
                o.writeMessage(1, header);
            }
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    String e = labels[i];
                    if (e != null) {
                        o.writeString(2, e);
                    }
                }
            }
            super.writeTo(o);
        }

        public Names() {
            reset();
        }
        public Names reset() {
            this.header = null;
            this.labels = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }
        @Override public Names mergeFrom(CodedInputByteBufferNano c) throws IOException {
            while (true) {
                int t = c.readTag();
                if (t == 0) {
                    break;
                }
                if (t != 10) {
                    if (t != 18) {
                        if (!WireFormatNano.parseUnknownField(c, t)) {
                            break;
                        }
                    } else {
                        // As in PageList, each label but the last is followed by a readTag that
                        // discards the next tag 18 unchecked. The tag after the last label is left
                        // for the outer loop.
                        int nx = WireFormatNano.getRepeatedFieldArrayLength(c, 18);
                        // Existing labels are kept and new ones are appended after them.
                        int x = this.labels == null ? 0 : this.labels.length;
                        String[] cx = new String[x + nx];
                        if (x != 0) {
                            System.arraycopy(this.labels, 0, cx, 0, x);
                        }
                        while (x < cx.length - 1) {
                            cx[x] = c.readString();
                            c.readTag();
                            x++;
                        }
                        cx[x] = c.readString();
                        this.labels = cx;
                    }
                } else {
                    if (this.header == null) {
                        this.header = new Messages2.Session2();
                    }
                    c.readMessage(this.header);
                }
            }
            return this;
        }
    }

    /**
     * Same wire shape as Flag: one bool in field 1, always written.
     */
    public static final class Toggle2 extends MessageNano {
        private static volatile Toggle2[] cache;
        public boolean enabled;

        public static Toggle2[] getCache() { if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new Toggle2[0]; } } } return cache; }
        public static Toggle2 parseFrom(CodedInputByteBufferNano m) throws IOException { return new Toggle2().mergeFrom(m); }
        public static Toggle2 parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Toggle2(), b); }

        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            return s + CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeBool(1, this.enabled);
            super.writeTo(o);
        }

        public Toggle2() {
            reset();
        }
        public Toggle2 reset() {
            this.enabled = false;
            cachedSize = -1;
            return this;
        }
        @Override public Toggle2 mergeFrom(CodedInputByteBufferNano c) throws IOException {
            while (true) {
                int t = c.readTag();
                if (t == 0) {
                    break;
                }
                if (t != 8) {
                    if (!WireFormatNano.parseUnknownField(c, t)) {
                        break;
                    }
                } else {
                    this.enabled = c.readBool();
                }
            }
            return this;
        }
    }

    /**
     * Header as field 1, repeated Option entries as field 2, and a timestamp as field 3 whose
     * presence is bit 0 of bits.
     */
    public static final class Timed2 extends MessageNano {
        private static volatile Timed2[] cache;
        private int bits;
        public Messages2.Session2 header;
        public CountRecord[] items;
        private long timestamp;

        public static Timed2[] getCache() { if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new Timed2[0]; } } } return cache; }
        public static Timed2 parseFrom(CodedInputByteBufferNano m) throws IOException { return new Timed2().mergeFrom(m); }
        public static Timed2 parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Timed2(), b); }

        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (header != null) {
                s += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    CountRecord e = items[i];
                    if (e != null) {
                        s += CodedOutputByteBufferNano.computeMessageSize(2, e);
                    }
                }
            }
            // The timestamp goes out only when bit 0 is set, so a timestamp set to 0 is still
            // sent, while a cleared one is not.
            if ((bits & 1) != 0) {
                s += CodedOutputByteBufferNano.computeInt64Size(3, timestamp);
            }
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (header != null) {
                o.writeMessage(1, header);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    CountRecord e = items[i];
                    if (e != null) {
                        o.writeMessage(2, e);
                    }
                }
            }
            if ((bits & 1) != 0) {
                o.writeInt64(3, timestamp);
            }
            super.writeTo(o);
        }

        public Timed2() {
            reset();
        }
        public Timed2 reset() {
            this.bits = 0;
            this.header = null;
            this.items = CountRecord.emptyArray();
            this.timestamp = 0;
            cachedSize = -1;
            return this;
        }
        public Timed2 clearTimestamp() {
            this.timestamp = 0;
            // -2 masks off only bit 0, the timestamp's presence bit.
            this.bits &= -2;
            return this;
        }
        public long getTimestamp() {
            return timestamp;
        }
        public boolean hasTimestamp() {
            return (bits & 1) != 0;
        }
        @Override public Timed2 mergeFrom(CodedInputByteBufferNano c) throws IOException {
            while (true) {
                int t = c.readTag();
                if (t == 0) {
                    break;
                }
                if (t != 10) {
                    if (t != 18) {
                        if (t != 24) {
                            if (!WireFormatNano.parseUnknownField(c, t)) {
                                break;
                            }
                        } else {
                            // Tag 24 is field 3 as a varint; reading it marks the timestamp
                            // present even when the value is 0.
                            this.timestamp = c.readInt64();
                            bits |= 1;
                        }
                    } else {
                        int nx = WireFormatNano.getRepeatedFieldArrayLength(c, 18);
                        int x = this.items == null ? 0 : this.items.length;
                        CountRecord[] cx = new CountRecord[x + nx];
                        if (x != 0) {
                            System.arraycopy(this.items, 0, cx, 0, x);
                        }
                        while (x < cx.length - 1) {
                            cx[x] = new CountRecord();
                            c.readMessage(cx[x]);
                            c.readTag();
                            x++;
                        }
                        cx[x] = new CountRecord();
                        c.readMessage(cx[x]);
                        this.items = cx;
                    }
                } else {
                    if (this.header == null) {
                        this.header = new Messages2.Session2();
                    }
                    c.readMessage(this.header);
                }
            }
            return this;
        }
        public Timed2 setTimestamp(long value) {
            this.timestamp = value;
            bits |= 1;
            return this;
        }
    }

    /**
     * Repeated Label2 entries as field 1, count as field 2, and flag as field 3 whose presence is
     * bit 0 of bits.
     */
    public static final class Batch extends MessageNano {
        private static volatile Batch[] cache;
        private int bits;
        public Measurement[] items;
        public int count;
        private boolean flag;

        public static Batch[] getCache() { if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new Batch[0]; } } } return cache; }
        public static Batch parseFrom(CodedInputByteBufferNano m) throws IOException { return new Batch().mergeFrom(m); }
        public static Batch parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Batch(), b); }

        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Measurement e = items[i];
                    if (e != null) {
                        s += CodedOutputByteBufferNano.computeMessageSize(1, e);
                    }
                }
            }
            // count has no presence bit, so it is counted and written even when zero. It arrives
            // as tag 16, field 2 as a varint.
            s += CodedOutputByteBufferNano.computeInt32Size(2, count);
            // flag is emitted only after setFlag or a parsed tag 24, even when its value is false.
            if ((bits & 1) != 0) {
                s += CodedOutputByteBufferNano.computeBoolSize(3, flag);
            }
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Measurement e = items[i];
                    if (e != null) {
                        o.writeMessage(1, e);
                    }
                }
            }
            o.writeInt32(2, count);
            if ((bits & 1) != 0) {
                o.writeBool(3, flag);
            }
            super.writeTo(o);
        }

        public Batch() {
            reset();
        }
        public Batch reset() {
            this.bits = 0;
            this.items = Measurement.emptyArray();
            this.count = 0;
            this.flag = false;
            cachedSize = -1;
            return this;
        }
        public Batch clearFlag() {
            this.flag = false;
            this.bits &= -2;
            return this;
        }
        public boolean getFlag() {
            return flag;
        }
        public boolean hasFlag() {
            return (bits & 1) != 0;
        }
        @Override public Batch mergeFrom(CodedInputByteBufferNano c) throws IOException {
            while (true) {
                int t = c.readTag();
                if (t == 0) {
                    break;
                }
                if (t != 10) {
                    if (t != 16) {
                        if (t != 24) {
                            if (!WireFormatNano.parseUnknownField(c, t)) {
                                break;
                            }
                        } else {
                            this.flag = c.readBool();
                            bits |= 1;
                        }
                    } else {
                        this.count = c.readInt32();
                    }
                } else {
                    int nx = WireFormatNano.getRepeatedFieldArrayLength(c, 10);
                    int x = this.items == null ? 0 : this.items.length;
                    Measurement[] cx = new Measurement[x + nx];
                    if (x != 0) {
                        System.arraycopy(this.items, 0, cx, 0, x);
                    }
                    while (x < cx.length - 1) {
                        cx[x] = new Measurement();
                        c.readMessage(cx[x]);
                        c.readTag();
                        x++;
                    }
                    cx[x] = new Measurement();
                    c.readMessage(cx[x]);
                    this.items = cx;
                }
            }
            return this;
        }
        public Batch setFlag(boolean value) {
            this.flag = value;
            bits |= 1;
            return this;
        }
    }

    /**
     * Header, details, and a level limited on input to -1 through 12, whose presence is bit 0 of
     * bits.
     */
    public static final class Status3 extends MessageNano {
        private static volatile Status3[] cache;
        private int bits;
        public Messages2.Session2 header;
        public Messages2.Tuning details;
        private int level;

        public static Status3[] getCache() { if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new Status3[0]; } } } return cache; }
        public static Status3 parseFrom(CodedInputByteBufferNano m) throws IOException { return new Status3().mergeFrom(m); }
        public static Status3 parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Status3(), b); }

        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (header != null) {
                s += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (details != null) {
                s += CodedOutputByteBufferNano.computeMessageSize(2, details);
            }
            if ((bits & 1) != 0) {
                s += CodedOutputByteBufferNano.computeInt32Size(3, level);
            }
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (header != null) {
                o.writeMessage(1, header);
            }
            if (details != null) {
                o.writeMessage(2, details);
            }
            if ((bits & 1) != 0) {
                o.writeInt32(3, level);
            }
            super.writeTo(o);
        }

        public Status3() {
            reset();
        }
        public Status3 reset() {
            this.bits = 0;
            this.header = null;
            this.details = null;
            this.level = -1;
            cachedSize = -1;
            return this;
        }
        /**
         * Restores the reset default of -1. -2 is all ones except bit 0, so only the level's
         * presence bit is cleared and other bits are kept.
         */
        public Status3 clearLevel() {
            this.level = -1;
            this.bits &= -2;
            return this;
        }
        public int getLevel() {
            return level;
        }
        public boolean hasLevel() {
            return (bits & 1) != 0;
        }
        @Override public Status3 mergeFrom(CodedInputByteBufferNano c) throws IOException {
            while (true) {
                int t = c.readTag();
                if (t == 0) {
                    break;
                }
                if (t != 10) {
                    if (t != 18) {
                        if (t != 24) {
                            if (!WireFormatNano.parseUnknownField(c, t)) {
                                break;
                            }
                        } else {
                            // -1 is both the reset default and an accepted wire value, so only
                            // hasLevel, not getLevel, tells an unset level from a received -1.
                            int x = c.readInt32();
                            // values outside the known range are ignored
                            switch (x) {
                                case -1:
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
                                    this.level = x;
                                    this.bits |= 1;
                                    break;
                                // An out-of-range value leaves the previous level and its presence
                                // bit as they were.
                                default:
                                    break;
                            }
                        }
                    } else {
                        if (this.details == null) {
                            this.details = new Messages2.Tuning();
                        }
                        c.readMessage(this.details);
                    }
                } else {
                    if (this.header == null) {
                        this.header = new Messages2.Session2();
                    }
                    c.readMessage(this.header);
                }
            }
            return this;
        }
        /**
         * No range check here: any int is kept and written, while parsing keeps only -1 through
         * 12.
         */
        public Status3 setLevel(int value) {
            this.level = value;
            bits |= 1;
            return this;
        }
    }
  final class Sections extends MessageNano {
    private static volatile Sections[] cachedEmpty;

    public ItemInfo[] slots;

    public Sections() {
      clear();
    }

    /**
     * Returns one shared zero-length array, built once under double-checked locking. The field is
     * volatile so another thread never sees a half-built array. Callers can share it because a
     * zero-length array has no slots to alter.
     */
    public static Sections[] emptyArray() {
      if (cachedEmpty == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null)
            cachedEmpty = new Sections[0];
        }
      return cachedEmpty;
    }

    public static Sections parseFrom(CodedInputByteBufferNano in) throws IOException {
      return new Sections().mergeFrom(in);
    }

    public static Sections parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Sections(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Null elements are skipped here and in writeTo alike, so a sparse array serializes as if
      // the nulls were absent.
      if (slots != null && slots.length > 0)
        for (int i = 0; i < slots.length; i++) {
          ItemInfo element = slots[i];
          if (element != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      if (slots != null && slots.length > 0)
        for (int i = 0; i < slots.length; i++) {
          ItemInfo element = slots[i];
          if (element != null)
            out.writeMessage(1, element);
        }
      super.writeTo(out);
    }

    public Sections clear() {
      slots = ItemInfo.emptyArray();
      // -1 marks the serialized size as not yet computed for the reset contents.
      cachedSize = -1;
      return this;
    }

    @Override
    public Sections mergeFrom(CodedInputByteBufferNano in) throws IOException {
      // A tag is (field number << 3) | wire type, so 10 is field 1, length-delimited. A tag of 0
      // ends the message.
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0: return this;
          case 10:
            // Append the run of consecutive entries with this tag.
            int i = WireFormatNano.getRepeatedFieldArrayLength(in, 10);
            // Existing entries are kept. A later, separate run of the same tag is appended after
            // them and does not replace them.
            int l = slots == null ? 0 : slots.length;
            // The code relies on i being at least 1, counting the entry whose tag was just read.
            // With 0, a[l] below would be out of range. Example: 2 existing entries and a run of 3
            // give an array of 5.
            ItemInfo[] a = new ItemInfo[l + i];
            if (l != 0)
              System.arraycopy(slots, 0, a, 0, l);
            // Every entry but the last is followed by readTag, which consumes the next entry's tag
            // that the run count already matched. The tag after the last entry is left for the
            // outer loop. Example: indices 2 and 3 read a tag after them, and index 4 does not.
            while (l < a.length - 1) {
              a[l] = new ItemInfo();
              in.readMessage(a[l]);
              in.readTag();
              l++;
            }
            a[l] = new ItemInfo();
            in.readMessage(a[l]);
            slots = a;
            break;
          default:
            // When skipUnknownField reports false, parsing stops and returns what was read so far.
            // Fields already merged stay set.
            if (!WireFormatNano.parseUnknownField(in, tag))
              return this;
        }
      }
    }
  }

  final class Envelope3 extends MessageNano {
    private static volatile Envelope3[] cachedEmpty;

    /**
     * These are declared in a different order than their field numbers: position is field 1 (tag
     * 10) and range is field 2 (tag 18).
     */
    public Messages2.Fix range;
    public Messages2.Session2 position;

    public Envelope3() {
      clear();
    }

    public static Envelope3[] emptyArray() {
      if (cachedEmpty == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null)
            cachedEmpty = new Envelope3[0];
        }
      return cachedEmpty;
    }

    public static Envelope3 parseFrom(CodedInputByteBufferNano in) throws IOException {
      return new Envelope3().mergeFrom(in);
    }

    public static Envelope3 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Envelope3(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (position != null)
        size += CodedOutputByteBufferNano.computeMessageSize(1, position);
      if (range != null)
        size += CodedOutputByteBufferNano.computeMessageSize(2, range);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      if (position != null)
        out.writeMessage(1, position);
      if (range != null)
        out.writeMessage(2, range);
      super.writeTo(out);
    }

    public Envelope3 clear() {
      position = null;
      range = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Envelope3 mergeFrom(CodedInputByteBufferNano in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0: return this;
          case 10:
            // A repeated occurrence merges into the message already held and does not replace it.
            if (position == null)
              position = new Messages2.Session2();
            in.readMessage(position);
            break;
          case 18:
            if (range == null)
              range = new Messages2.Fix();
            in.readMessage(range);
            break;
          default:
            if (!WireFormatNano.parseUnknownField(in, tag))
              return this;
        }
      }
    }
  }

  final class Bundle4 extends MessageNano {
    private static volatile Bundle4[] cachedEmpty;

    public FlagRecord[] cells;

    public Bundle4() {
      clear();
    }

    public static Bundle4[] emptyArray() {
      if (cachedEmpty == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null)
            cachedEmpty = new Bundle4[0];
        }
      return cachedEmpty;
    }

    public static Bundle4 parseFrom(CodedInputByteBufferNano in) throws IOException {
      return new Bundle4().mergeFrom(in);
    }

    public static Bundle4 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Bundle4(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (cells != null && cells.length > 0)
        for (int i = 0; i < cells.length; i++) {
          FlagRecord element = cells[i];
          if (element != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      if (cells != null && cells.length > 0)
        for (int i = 0; i < cells.length; i++) {
          FlagRecord element = cells[i];
          if (element != null)
            out.writeMessage(1, element);
        }
      super.writeTo(out);
    }

    public Bundle4 clear() {
      cells = FlagRecord.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public Bundle4 mergeFrom(CodedInputByteBufferNano in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0: return this;
          case 10:
            // Append the run of consecutive entries with this tag.
            int i = WireFormatNano.getRepeatedFieldArrayLength(in, 10);
            // Same append pattern as Sections: earlier cells are kept and the run is added after
            // them.
            int l = cells == null ? 0 : cells.length;
            FlagRecord[] a = new FlagRecord[l + i];
            if (l != 0)
              System.arraycopy(cells, 0, a, 0, l);
            while (l < a.length - 1) {
              a[l] = new FlagRecord();
              in.readMessage(a[l]);
              in.readTag();
              l++;
            }
            a[l] = new FlagRecord();
            in.readMessage(a[l]);
            cells = a;
            break;
          default:
            if (!WireFormatNano.parseUnknownField(in, tag))
              return this;
        }
      }
    }
  }

  final class Record3 extends MessageNano {
    private static volatile Record3[] cachedEmpty;

    public Measurement[] lines;
    public Messages2.Session2 position;
    public int mode;

    public Record3() {
      clear();
    }

    public static Record3[] emptyArray() {
      if (cachedEmpty == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null)
            cachedEmpty = new Record3[0];
        }
      return cachedEmpty;
    }

    public static Record3 parseFrom(CodedInputByteBufferNano in) throws IOException {
      return new Record3().mergeFrom(in);
    }

    public static Record3 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Record3(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (position != null)
        size += CodedOutputByteBufferNano.computeMessageSize(1, position);
      if (lines != null && lines.length > 0)
        for (int i = 0; i < lines.length; i++) {
          Measurement element = lines[i];
          if (element != null)
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      // mode is counted and written even when 0. The message fields, by contrast, are left out
      // when null.
      size += CodedOutputByteBufferNano.computeInt32Size(3, mode);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      if (position != null)
        out.writeMessage(1, position);
      if (lines != null && lines.length > 0)
        for (int i = 0; i < lines.length; i++) {
          Measurement element = lines[i];
          if (element != null)
            out.writeMessage(2, element);
        }
      out.writeInt32(3, mode);
      super.writeTo(out);
    }

    public Record3 clear() {
      position = null;
      lines = Measurement.emptyArray();
      mode = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public Record3 mergeFrom(CodedInputByteBufferNano in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0: return this;
          case 10:
            if (position == null)
              position = new Messages2.Session2();
            in.readMessage(position);
            break;
          case 18:
            // Append the run of consecutive entries with this tag.
            int i = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
            // Same append pattern as Sections: earlier lines are kept and the run is added after
            // them.
            int l = lines == null ? 0 : lines.length;
            Measurement[] a = new Measurement[l + i];
            if (l != 0)
              System.arraycopy(lines, 0, a, 0, l);
            while (l < a.length - 1) {
              a[l] = new Measurement();
              in.readMessage(a[l]);
              in.readTag();
              l++;
            }
            a[l] = new Measurement();
            in.readMessage(a[l]);
            lines = a;
            break;
          // Tag 24 is field 3 as a varint.
          case 24:
            // Only the known mode values are accepted; others are ignored.
            int mode = in.readInt32();
            // An unrecognized value leaves the previous mode in place. It is not reset to 0.
            switch (mode) {
              case 0:
              case 1:
              case 2: this.mode = mode; break;
            }
            break;
          default:
            if (!WireFormatNano.parseUnknownField(in, tag))
              return this;
        }
      }
    }
  }

  final class Document2 extends MessageNano {
    private static volatile Document2[] cachedEmpty;

    public Marker2[] tokens;
    public Report[] notes;
    public Summary[] markers;

    public Document2() {
      clear();
    }

    public static Document2[] emptyArray() {
      if (cachedEmpty == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null)
            cachedEmpty = new Document2[0];
        }
      return cachedEmpty;
    }

    public static Document2 parseFrom(CodedInputByteBufferNano in) throws IOException {
      return new Document2().mergeFrom(in);
    }

    public static Document2 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Document2(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (tokens != null && tokens.length > 0)
        for (int i = 0; i < tokens.length; i++) {
          Marker2 element = tokens[i];
          if (element != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      if (notes != null && notes.length > 0)
        for (int i = 0; i < notes.length; i++) {
          Report element = notes[i];
          if (element != null)
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      if (markers != null && markers.length > 0)
        for (int i = 0; i < markers.length; i++) {
          Summary element = markers[i];
          if (element != null)
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      if (tokens != null && tokens.length > 0)
        for (int i = 0; i < tokens.length; i++) {
          Marker2 element = tokens[i];
          if (element != null)
            out.writeMessage(1, element);
        }
      if (notes != null && notes.length > 0)
        for (int i = 0; i < notes.length; i++) {
          Report element = notes[i];
          if (element != null)
            out.writeMessage(2, element);
        }
      if (markers != null && markers.length > 0)
        for (int i = 0; i < markers.length; i++) {
          Summary element = markers[i];
          if (element != null)
            out.writeMessage(3, element);
        }
      super.writeTo(out);
    }

    public Document2 clear() {
      tokens = Marker2.emptyArray();
      notes = Report.emptyArray();
      markers = Summary.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public Document2 mergeFrom(CodedInputByteBufferNano in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0: return this;
          case 10:
            // Append the run of consecutive entries with this tag.
            int i = WireFormatNano.getRepeatedFieldArrayLength(in, 10);
            int l = tokens == null ? 0 : tokens.length;
            Marker2[] a = new Marker2[l + i];
            if (l != 0)
              System.arraycopy(tokens, 0, a, 0, l);
            while (l < a.length - 1) {
              a[l] = new Marker2();
              in.readMessage(a[l]);
              in.readTag();
              l++;
            }
            a[l] = new Marker2();
            in.readMessage(a[l]);
            tokens = a;
            break;
          // Tag 18 is field 2. It is appended the same way as tokens, with j and m taking the
          // roles of i and l.
          case 18:
            int j = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
            int m = notes == null ? 0 : notes.length;
            Report[] b = new Report[m + j];
            if (m != 0)
              System.arraycopy(notes, 0, b, 0, m);
            while (m < b.length - 1) {
              b[m] = new Report();
              in.readMessage(b[m]);
              in.readTag();
              m++;
            }
            b[m] = new Report();
            in.readMessage(b[m]);
            notes = b;
            break;
          // Tag 26 is field 3. It is appended the same way, with k and n taking the roles of i and
          // l.
          case 26:
            int k = WireFormatNano.getRepeatedFieldArrayLength(in, 26);
            int n = markers == null ? 0 : markers.length;
            Summary[] c = new Summary[n + k];
            if (n != 0)
              System.arraycopy(markers, 0, c, 0, n);
            while (n < c.length - 1) {
              c[n] = new Summary();
              in.readMessage(c[n]);
              in.readTag();
              n++;
            }
            c[n] = new Summary();
            in.readMessage(c[n]);
            markers = c;
            break;
          default:
            if (!WireFormatNano.parseUnknownField(in, tag))
              return this;
        }
      }
    }
  }

  final class Wrapper3 extends MessageNano {
    private static volatile Wrapper3[] cachedEmpty;

    public Messages2.Session2 position;

    public Wrapper3() {
      clear();
    }

    public static Wrapper3[] emptyArray() {
      if (cachedEmpty == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null)
            cachedEmpty = new Wrapper3[0];
        }
      return cachedEmpty;
    }

    public static Wrapper3 parseFrom(CodedInputByteBufferNano in) throws IOException {
      return new Wrapper3().mergeFrom(in);
    }

    public static Wrapper3 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Wrapper3(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (position != null)
        size += CodedOutputByteBufferNano.computeMessageSize(1, position);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      if (position != null)
        out.writeMessage(1, position);
      super.writeTo(out);
    }

    public Wrapper3 clear() {
      position = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Wrapper3 mergeFrom(CodedInputByteBufferNano in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0: return this;
          case 10:
            // A repeated occurrence merges into the message already held and does not replace it.
            if (position == null)
              position = new Messages2.Session2();
            in.readMessage(position);
            break;
          default:
            if (!WireFormatNano.parseUnknownField(in, tag))
              return this;
        }
      }
    }
  }

  final class Options extends MessageNano {
    private static volatile Options[] cachedEmpty;

    public DetailItem[] flags;
    public boolean enabled;

    public Options() {
      clear();
    }

    public static Options[] emptyArray() {
      if (cachedEmpty == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null)
            cachedEmpty = new Options[0];
        }
      return cachedEmpty;
    }

    public static Options parseFrom(CodedInputByteBufferNano in) throws IOException {
      return new Options().mergeFrom(in);
    }

    public static Options parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Options(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // enabled is always counted and written, including false, so its entry appears even on a
      // cleared message.
      size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
      if (flags != null && flags.length > 0)
        for (int i = 0; i < flags.length; i++) {
          DetailItem element = flags[i];
          if (element != null)
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      out.writeBool(1, enabled);
      if (flags != null && flags.length > 0)
        for (int i = 0; i < flags.length; i++) {
          DetailItem element = flags[i];
          if (element != null)
            out.writeMessage(2, element);
        }
      super.writeTo(out);
    }

    public Options clear() {
      enabled = false;
      flags = DetailItem.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public Options mergeFrom(CodedInputByteBufferNano in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0: return this;
          // Tag 8 is field 1 as a varint. A later occurrence overwrites an earlier one.
          case 8:
            enabled = in.readBool();
            break;
          case 18:
            // Append the run of consecutive entries with this tag.
            int i = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
            // Same append pattern as Sections: earlier flags are kept and the run is added after
            // them.
            int l = flags == null ? 0 : flags.length;
            DetailItem[] a = new DetailItem[l + i];
            if (l != 0)
              System.arraycopy(flags, 0, a, 0, l);
            while (l < a.length - 1) {
              a[l] = new DetailItem();
              in.readMessage(a[l]);
              in.readTag();
              l++;
            }
            a[l] = new DetailItem();
            in.readMessage(a[l]);
            flags = a;
            break;
          default:
            if (!WireFormatNano.parseUnknownField(in, tag))
              return this;
        }
      }
    }
  }
    final class ItemWrapper extends MessageNano {
        /**
         * Volatile so that the unlocked first check in emptyArray sees an array that was fully
         * published under the lock.
         */
        private static volatile ItemWrapper[] emptyCache;
        public Messages2.Session2 item;

        /**
         * Creates one zero-length array on first use and hands the same instance to every caller.
         * A zero-length array has no elements to change.
         */
        public static ItemWrapper[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new ItemWrapper[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * Starting from clear() gives a new instance the same defaults as a cleared one.
         */
        public ItemWrapper() { clear(); }

        public ItemWrapper clear() {
            item = null;
            // The fields just changed, so any size computed earlier no longer matches; -1 marks it
            // unknown.
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) output.writeMessage(1, item);
            // Base-class content is written after this class's fields. computeSerializedSize must
            // test the same conditions as writeTo, or an enclosing message's length prefix will
            // not match the bytes written.
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: an item of 5 bytes adds 1 tag byte, 1 length byte and 5 body bytes, 7 in
            // all.
            if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            return size;
        }

        @Override public ItemWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // A tag of 0 ends the loop. Real tags are never 0 because field numbers start at 1.
            for (int tag; (tag = input.readTag()) != 0; ) {
                // Tag 10 is (1 << 3) | 2: field 1 with the length-delimited wire type.
                if (tag == 10) {
                    // A repeated field 1 on the wire merges into the existing item instead of
                    // replacing it.
                    if (item == null) item = new Messages2.Session2();
                    input.readMessage(item);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    // Other tags go to skipField and are not kept here. A false result stops
                    // parsing this message, and the fields read so far stay set.
                    break;
                }
            }
            return this;
        }

        public static ItemWrapper parseFromStream(CodedInputByteBufferNano input) throws IOException { return new ItemWrapper().mergeFrom(input); }

        /**
         * Parse failures surface as InvalidProtocolBufferNanoException rather than a plain
         * IOException.
         */
        public static ItemWrapper parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new ItemWrapper(), data); }
    }

    /**
     * Repeated message field 1 holding Group elements. clear() sets items to Group.emptyArray(),
     * so a fresh instance has no elements.
     */
    final class RefList extends MessageNano {
        private static volatile RefList[] emptyCache;
        public Group[] items;

        public static RefList[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new RefList[0];
                    }
                }
            }
            return emptyCache;
        }

        public RefList() { clear(); }

        public RefList clear() {
            items = Group.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null or empty items array writes nothing for field 1.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Group element = items[i];
                    // Null elements are skipped here and in computeSerializedSize alike, so they
                    // are lost on a round trip.
                    if (element != null) output.writeMessage(1, element);
                }
            }
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Group element = items[i];
                    if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }

        @Override public RefList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                if (tag == 10) {
                    // arrayLength is taken as the number of back-to-back tag-10 elements, starting
                    // with the current one. The loop below reads exactly that many, so the two
                    // must agree.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // New elements are appended after those already held, so merging twice keeps
                    // both runs. Example: 2 held and a run of 3 give an array of 5; slots 0-1 are
                    // copied and slots 2-4 are parsed.
                    int start = items == null ? 0 : items.length;
                    Group[] nextArray = new Group[start + arrayLength];
                    if (start != 0) System.arraycopy(items, 0, nextArray, 0, start);
                    // every element but the last is followed by the tag of the next one
                    while (start < nextArray.length - 1) {
                        nextArray[start] = new Group();
                        input.readMessage(nextArray[start]);
                        // The tag read here is discarded. It is taken to be 10 because arrayLength
                        // already counted it.
                        input.readTag();
                        start++;
                    }
                    // The last element is read without consuming a tag, so the for-loop's readTag
                    // sees whatever follows the run. This slot exists only when arrayLength is at
                    // least 1.
                    nextArray[start] = new Group();
                    input.readMessage(nextArray[start]);
                    // items is replaced only after the whole run has parsed, so an IOException
                    // midway leaves the old array in place.
                    items = nextArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static RefList parseFromStream(CodedInputByteBufferNano input) throws IOException { return new RefList().mergeFrom(input); }

        public static RefList parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new RefList(), data); }
    }

    /**
     * Two optional message fields, 1 and 2, each written only when non-null.
     */
    final class RefPair extends MessageNano {
        private static volatile RefPair[] emptyCache;
        public Messages2.Session2 item;
        public Messages2.GeoPoint link;

        public static RefPair[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new RefPair[0];
                    }
                }
            }
            return emptyCache;
        }

        public RefPair() { clear(); }

        public RefPair clear() {
            item = null;
            link = null;
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) output.writeMessage(1, item);
            if (link != null) output.writeMessage(2, link);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            if (link != null) size += CodedOutputByteBufferNano.computeMessageSize(2, link);
            return size;
        }

        @Override public RefPair mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                if (tag == 10) {
                    if (item == null) item = new Messages2.Session2();
                    input.readMessage(item);
                } else if (tag == 18) {
                    if (link == null) link = new Messages2.GeoPoint();
                    input.readMessage(link);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static RefPair parseFromStream(CodedInputByteBufferNano input) throws IOException { return new RefPair().mergeFrom(input); }

        public static RefPair parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new RefPair(), data); }
    }

    /**
     * Repeated message field 1 of Locator elements, parsed and written the same way as RefList.
     */
    final class RefArray extends MessageNano {
        private static volatile RefArray[] emptyCache;
        public Locator[] items;

        public static RefArray[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new RefArray[0];
                    }
                }
            }
            return emptyCache;
        }

        public RefArray() { clear(); }

        public RefArray clear() {
            items = Locator.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Locator element = items[i];
                    // Null elements are dropped, matching the size computation below.
                    if (element != null) output.writeMessage(1, element);
                }
            }
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Locator element = items[i];
                    if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }

        @Override public RefArray mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                if (tag == 10) {
                    // Same counting rule as RefList: the loop must read exactly arrayLength
                    // elements, the current one included.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Appends after the elements already held; 2 held plus a run of 3 gives 5
                    // slots.
                    int start = items == null ? 0 : items.length;
                    Locator[] nextArray = new Locator[start + arrayLength];
                    if (start != 0) System.arraycopy(items, 0, nextArray, 0, start);
                    // every element but the last is followed by the tag of the next one
                    while (start < nextArray.length - 1) {
                        nextArray[start] = new Locator();
                        input.readMessage(nextArray[start]);
                        input.readTag();
                        start++;
                    }
                    // The last element leaves the following tag unread for the outer loop, and it
                    // needs arrayLength of at least 1.
                    nextArray[start] = new Locator();
                    input.readMessage(nextArray[start]);
                    // items is assigned only once the run has fully parsed.
                    items = nextArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static RefArray parseFromStream(CodedInputByteBufferNano input) throws IOException { return new RefArray().mergeFrom(input); }

        public static RefArray parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new RefArray(), data); }
    }

    /**
     * Optional message fields 1 and 2; a field that is null is absent on the wire.
     */
    final class PairHolder2 extends MessageNano {
        private static volatile PairHolder2[] emptyCache;
        public Messages2.Session2 item;
        public Messages2.GeoPoint link;

        public static PairHolder2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new PairHolder2[0];
                    }
                }
            }
            return emptyCache;
        }

        public PairHolder2() { clear(); }

        public PairHolder2 clear() {
            item = null;
            link = null;
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) output.writeMessage(1, item);
            if (link != null) output.writeMessage(2, link);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            if (link != null) size += CodedOutputByteBufferNano.computeMessageSize(2, link);
            return size;
        }

        @Override public PairHolder2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                if (tag == 10) {
                    if (item == null) item = new Messages2.Session2();
                    input.readMessage(item);
                } else if (tag == 18) {
                    if (link == null) link = new Messages2.GeoPoint();
                    input.readMessage(link);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static PairHolder2 parseFromStream(CodedInputByteBufferNano input) throws IOException { return new PairHolder2().mergeFrom(input); }

        public static PairHolder2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new PairHolder2(), data); }
    }

    /**
     * Single int32 field 1, written even when it holds the default.
     */
    final class IntValue extends MessageNano {
        private static volatile IntValue[] emptyCache;
        public int value;

        public static IntValue[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new IntValue[0];
                    }
                }
            }
            return emptyCache;
        }

        public IntValue() { clear(); }

        public IntValue clear() {
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // value is written even when 0, so field 1 is always present in the output.
            output.writeInt32(1, value);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: value 1 costs 2 bytes (tag 8, varint 1). A negative int32 is sign-extended
            // to 10 varint bytes, so -1 costs 11.
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            return size;
        }

        @Override public IntValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                // Tag 8 is (1 << 3) | 0: field 1 with the varint wire type.
                if (tag == 8) {
                    // If field 1 appears more than once, the last value wins.
                    value = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static IntValue parseFromStream(CodedInputByteBufferNano input) throws IOException { return new IntValue().mergeFrom(input); }

        public static IntValue parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new IntValue(), data); }
    }

    /**
     * Optional message field 1 plus string field 2, which is always written.
     */
    final class NamedItem extends MessageNano {
        private static volatile NamedItem[] emptyCache;
        public Messages2.Session2 item;
        public String name;

        public static NamedItem[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new NamedItem[0];
                    }
                }
            }
            return emptyCache;
        }

        public NamedItem() { clear(); }

        public NamedItem clear() {
            item = null;
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) output.writeMessage(1, item);
            // name is written even when empty. clear() sets it to "", so a fresh instance emits an
            // empty field 2.
            output.writeString(2, name);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
            return size;
        }

        @Override public NamedItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                if (tag == 10) {
                    if (item == null) item = new Messages2.Session2();
                    input.readMessage(item);
                } else if (tag == 18) {
                    // The last occurrence of field 2 wins.
                    name = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static NamedItem parseFromStream(CodedInputByteBufferNano input) throws IOException { return new NamedItem().mergeFrom(input); }

        public static NamedItem parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new NamedItem(), data); }
    }

    /**
     * description carries an explicit presence bit. The four message fields count as present when
     * non-null.
     */
    final class Record5 extends MessageNano {
        private static volatile Record5[] emptyCache;
        // bit 0 is set while description holds a value
        private int bits;
        private String description;
        public Location first;
        public Extras second;
        public Segment third;
        public Part fourth;

        public static Record5[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Record5[0];
                    }
                }
            }
            return emptyCache;
        }

        public Record5() { clear(); }

        public Record5 clear() {
            bits = 0;
            description = "";
            first = null;
            second = null;
            third = null;
            fourth = null;
            cachedSize = -1;
            return this;
        }

        public Record5 clearDescription() {
            description = "";
            // Only bit 0 is cleared; the message fields are left as they are.
            bits &= ~0x1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written only when bit 0 is set, so an explicitly set "" is emitted while a cleared
            // description is not.
            if ((bits & 0x1) != 0) output.writeString(1, description);
            if (first != null) output.writeMessage(2, first);
            if (second != null) output.writeMessage(3, second);
            if (third != null) output.writeMessage(4, third);
            if (fourth != null) output.writeMessage(5, fourth);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must test bit 0 exactly as writeTo does, or the computed size will differ from the
            // bytes written.
            if ((bits & 0x1) != 0) size += CodedOutputByteBufferNano.computeStringSize(1, description);
            if (first != null) size += CodedOutputByteBufferNano.computeMessageSize(2, first);
            if (second != null) size += CodedOutputByteBufferNano.computeMessageSize(3, second);
            if (third != null) size += CodedOutputByteBufferNano.computeMessageSize(4, third);
            if (fourth != null) size += CodedOutputByteBufferNano.computeMessageSize(5, fourth);
            return size;
        }

        @Override public Record5 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                if (tag == 10) {
                    description = input.readString();
                    // A description read from input counts as set, even an empty one.
                    bits |= 0x1;
                } else if (tag == 18) {
                    // Tags 18, 26, 34 and 42 are fields 2 to 5, all length-delimited. A repeat
                    // merges into the existing instance.
                    if (first == null) first = new Location();
                    input.readMessage(first);
                } else if (tag == 26) {
                    if (second == null) second = new Extras();
                    input.readMessage(second);
                } else if (tag == 34) {
                    if (third == null) third = new Segment();
                    input.readMessage(third);
                } else if (tag == 42) {
                    if (fourth == null) fourth = new Part();
                    input.readMessage(fourth);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static Record5 parseFromStream(CodedInputByteBufferNano input) throws IOException { return new Record5().mergeFrom(input); }

        public static Record5 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Record5(), data); }

        /**
         * Returns "" when unset; hasDescription tells an unset value from an explicitly set empty
         * one.
         */
        public String getDescription() { return description; }

        public boolean hasDescription() { return (bits & 0x1) != 0; }

        public Record5 setDescription(String value) {
            // A null value throws NullPointerException before bit 0 changes, so a failed call
            // leaves the field as it was.
            description = Objects.requireNonNull(value);
            bits |= 0x1;
            return this;
        }
    }

    /**
     * Optional message fields 1 and 2, each merged in place on a repeat.
     */
    final class LinkPair extends MessageNano {
        private static volatile LinkPair[] emptyCache;
        public Messages2.Session2 item;
        public Messages2.GeoPoint link;

        public static LinkPair[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new LinkPair[0];
                    }
                }
            }
            return emptyCache;
        }

        public LinkPair() { clear(); }

        public LinkPair clear() {
            item = null;
            link = null;
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) output.writeMessage(1, item);
            if (link != null) output.writeMessage(2, link);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            if (link != null) size += CodedOutputByteBufferNano.computeMessageSize(2, link);
            return size;
        }

        @Override public LinkPair mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                if (tag == 10) {
                    if (item == null) item = new Messages2.Session2();
                    input.readMessage(item);
                } else if (tag == 18) {
                    if (link == null) link = new Messages2.GeoPoint();
                    input.readMessage(link);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static LinkPair parseFromStream(CodedInputByteBufferNano input) throws IOException { return new LinkPair().mergeFrom(input); }

        public static LinkPair parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new LinkPair(), data); }
    }

    /**
     * Single optional message field 1 of type Attributes.
     */
    final class DetailHolder extends MessageNano {
        private static volatile DetailHolder[] emptyCache;
        public Attributes detail;

        public static DetailHolder[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new DetailHolder[0];
                    }
                }
            }
            return emptyCache;
        }

        public DetailHolder() { clear(); }

        public DetailHolder clear() {
            detail = null;
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (detail != null) output.writeMessage(1, detail);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (detail != null) size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
            return size;
        }

        @Override public DetailHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                if (tag == 10) {
                    // A repeated field 1 merges into the existing detail instead of replacing it.
                    if (detail == null) detail = new Attributes();
                    input.readMessage(detail);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static DetailHolder parseFromStream(CodedInputByteBufferNano input) throws IOException { return new DetailHolder().mergeFrom(input); }

        public static DetailHolder parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new DetailHolder(), data); }
    }
  /**
   * Optional Session2 at field 1 and an offset at field 2 with no presence tracking.
   */
  final class Checkpoint extends MessageNano {
    private static volatile Checkpoint[] cachedArray;

    /**
     * Returns one shared zero-length array per class. A zero-length array cannot be changed, so
     * every caller can hold the same instance. The field is volatile so the double-checked lock
     * publishes a fully built array. The lock is shared by all message classes.
     */
    public static Checkpoint[] emptyArray() {
      if (cachedArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Checkpoint[0];
          }
        }
      }
      return cachedArray;
    }

    public Messages2.Session2 marker;
    public long offset;
    public Checkpoint() {
      // Starts every field at its default and leaves the cached size unset.
      clear();
    }

    public static Checkpoint parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Checkpoint().mergeFrom(input);
    }

    public static Checkpoint parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Checkpoint(), data);
    }

    @Override
    public int computeSerializedSize() {
      // Every field written in writeTo must be counted here under the same condition. Otherwise a
      // size taken from this method will not match the bytes written.
      int size = super.computeSerializedSize();
      if (marker != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, marker);
      }
      size += CodedOutputByteBufferNano.computeInt64Size(2, offset);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (marker != null) {
        output.writeMessage(1, marker);
      }
      output.writeInt64(2, offset);
      super.writeTo(output);
    }

    public Checkpoint clear() {
      marker = null;
      offset = 0L;
      // -1 marks the cached size as not computed, so it is reset along with the fields.
      cachedSize = -1;
      return this;
    }

    @Override
    public Checkpoint mergeFrom(final CodedInputByteBufferNano input) throws IOException {
      // Tags are (field number << 3) | wire type, so 10 is field 1 length-delimited and 16 is
      // field 2 varint. Scalar fields take the last value seen.
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          // A tag of 0 ends the message; field number 0 is not valid in protobuf.
          case 0:
            return this;
          // Unknown tags are skipped, not kept. A false from skipField stops parsing and returns
          // what has been read so far. Where default sits among the cases does not affect
          // matching.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // An existing marker is reused, so a repeated field 1 reads into the same object
            // instead of replacing it.
            if (marker == null) marker = new Messages2.Session2();
            input.readMessage(marker);
            break;
          }
          case 16: {
            offset = input.readInt64();
            break;
          }
        }
      }
    }
  }

  /**
   * Single boolean at field 1; tag 8 is (1 << 3) | 0, a varint.
   */
  final class Flag2 extends MessageNano {
    private static volatile Flag2[] cachedArray;

    public static Flag2[] emptyArray() {
      if (cachedArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Flag2[0];
          }
        }
      }
      return cachedArray;
    }

    public boolean enabled;

    public Flag2() {
      clear();
    }

    public static Flag2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Flag2().mergeFrom(input);
    }

    public static Flag2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Flag2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeBool(1, enabled);
      super.writeTo(output);
    }

    public Flag2 clear() {
      enabled = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public Flag2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            enabled = input.readBool();
            break;
          }
        }
      }
    }
  }

  /**
   * Wraps one optional Session2 at field 1; nothing is written for it while position is null.
   */
  final class Marker extends MessageNano {
    private static volatile Marker[] cachedArray;

    public static Marker[] emptyArray() {
      if (cachedArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Marker[0];
          }
        }
      }
      return cachedArray;
    }

    public Messages2.Session2 position;
    public Marker() {
      clear();
    }

    public static Marker parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Marker().mergeFrom(input);
    }

    public static Marker parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Marker(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (position != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, position);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (position != null) {
        output.writeMessage(1, position);
      }
      super.writeTo(output);
    }

    public Marker clear() {
      position = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Marker mergeFrom(final CodedInputByteBufferNano input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (position == null) position = new Messages2.Session2();
            input.readMessage(position);
            break;
          }
        }
      }
    }
  }

  /**
   * Single int at field 1 with tag 8.
   */
  final class Count extends MessageNano {
    private static volatile Count[] cachedArray;

    public static Count[] emptyArray() {
      if (cachedArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Count[0];
          }
        }
      }
      return cachedArray;
    }

    public int value;

    public Count() {
      clear();
    }

    public static Count parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Count().mergeFrom(input);
    }

    public static Count parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Count(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, value);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, value);
      super.writeTo(output);
    }

    public Count clear() {
      value = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public Count mergeFrom(final CodedInputByteBufferNano input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            value = input.readInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * Fields 1 to 5 with tags 10, 16, 24, 32 and 40. Each tag is the field number times 8 plus the
   * wire type, so count at field 3 gets 3 << 3 = 24.
   */
  final class Record2 extends MessageNano {
    private static volatile Record2[] cachedArray;

    public static Record2[] emptyArray() {
      if (cachedArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Record2[0];
          }
        }
      }
      return cachedArray;
    }

    public Messages2.Session2 marker;
    public long timestamp;
    public int count;
    public long sequence;
    public boolean active;
    public Record2() {
      clear();
    }

    public static Record2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Record2().mergeFrom(input);
    }

    public static Record2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Record2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (marker != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, marker);
      }
      // Scalars are counted with no condition, matching writeTo.
      size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
      size += CodedOutputByteBufferNano.computeInt32Size(3, count);
      size += CodedOutputByteBufferNano.computeInt64Size(4, sequence);
      size += CodedOutputByteBufferNano.computeBoolSize(5, active);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (marker != null) {
        output.writeMessage(1, marker);
      }
      // Fields go out in field-number order, the same order the size sum above uses, with
      // super.writeTo last.
      output.writeInt64(2, timestamp);
      output.writeInt32(3, count);
      output.writeInt64(4, sequence);
      output.writeBool(5, active);
      super.writeTo(output);
    }

    public Record2 clear() {
      marker = null;
      timestamp = 0L;
      count = 0;
      sequence = 0L;
      active = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public Record2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (marker == null) marker = new Messages2.Session2();
            input.readMessage(marker);
            break;
          }
          case 16: {
            timestamp = input.readInt64();
            break;
          }
          case 24: {
            count = input.readInt32();
            break;
          }
          case 32: {
            sequence = input.readInt64();
            break;
          }
          case 40: {
            active = input.readBool();
            break;
          }
        }
      }
    }
  }

  /**
   * Single Payload2 at field 1.
   */
  final class Wrapper extends MessageNano {
    private static volatile Wrapper[] cachedArray;

    public static Wrapper[] emptyArray() {
      if (cachedArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Wrapper[0];
          }
        }
      }
      return cachedArray;
    }

    public Document3 payload;
    public Wrapper() {
      clear();
    }

    public static Wrapper parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Wrapper().mergeFrom(input);
    }

    public static Wrapper parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Wrapper(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (payload != null) {
        output.writeMessage(1, payload);
      }
      super.writeTo(output);
    }

    public Wrapper clear() {
      payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Wrapper mergeFrom(final CodedInputByteBufferNano input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (payload == null) payload = new Document3();
            input.readMessage(payload);
            break;
          }
        }
      }
    }
  }

  /**
   * Session2 at field 1 and text at field 2, tag 18, length-delimited.
   */
  final class Label2 extends MessageNano {
    private static volatile Label2[] cachedArray;

    public static Label2[] emptyArray() {
      if (cachedArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Label2[0];
          }
        }
      }
      return cachedArray;
    }

    public Messages2.Session2 marker;
    public String text;
    public Label2() {
      clear();
    }

    public static Label2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Label2().mergeFrom(input);
    }

    public static Label2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Label2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (marker != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, marker);
      }
      size += CodedOutputByteBufferNano.computeStringSize(2, text);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (marker != null) {
        output.writeMessage(1, marker);
      }
      output.writeString(2, text);
      super.writeTo(output);
    }

    public Label2 clear() {
      marker = null;
      // clear leaves text non-null; the size sum and writeTo both pass it with no null check.
      text = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public Label2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (marker == null) marker = new Messages2.Session2();
            input.readMessage(marker);
            break;
          }
          case 18: {
            text = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Repeated Item2 at field 1; each element is its own field-1 entry on the wire.
   */
  final class Entries extends MessageNano {
    private static volatile Entries[] cachedArray;

    public static Entries[] emptyArray() {
      if (cachedArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Entries[0];
          }
        }
      }
      return cachedArray;
    }

    public Measurement2[] items;
    public Entries() {
      clear();
    }

    public static Entries parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Entries().mergeFrom(input);
    }

    public static Entries parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Entries(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Null slots are skipped here and in writeTo alike, so the size stays consistent with the
      // bytes. Parsing never produces null slots.
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          final Measurement2 element = items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          final Measurement2 element = items[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    public Entries clear() {
      // The shared empty array, so a cleared message has no items rather than a null array, and
      // the next merge starts at index 0.
      items = Measurement2.getEmptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public Entries mergeFrom(final CodedInputByteBufferNano input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // Grows the array by the run of consecutive field-1 tags that starts with the tag just
            // read. For example, 2 existing items followed by a run of 3 give a 5-slot array, with
            // the old items copied to slots 0 and 1 and the new ones read into slots 2 to 4.
            final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // A null array, as a caller may assign, is treated like an empty one.
            final int index = (items == null ? 0 : items.length);
            final Measurement2[] target = new Measurement2[index + length];
            // Items from earlier runs are kept, so field-1 entries separated by other fields still
            // pile up in input order instead of replacing the array.
            if (index != 0) {
              System.arraycopy(items, 0, target, 0, index);
            }
            // Each element but the last is followed by the tag of the next one.
            for (int i = index; i < target.length - 1; i++) {
              target[i] = new Measurement2();
              input.readMessage(target[i]);
              input.readTag();
            }
            // The last element is read without consuming a following tag, so the outer loop's
            // readTag sees whatever comes after the run. This relies on length counting the tag
            // just read, so that this last slot exists.
            target[target.length - 1] = new Measurement2();
            input.readMessage(target[target.length - 1]);
            this.items = target;
            break;
          }
        }
      }
    }
  }

  /**
   * Single optional Session2 at field 1.
   */
  final class Reference extends MessageNano {
    private static volatile Reference[] cachedArray;

    public static Reference[] emptyArray() {
      if (cachedArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Reference[0];
          }
        }
      }
      return cachedArray;
    }

    public Messages2.Session2 marker;
    public Reference() {
      clear();
    }

    public static Reference parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Reference().mergeFrom(input);
    }

    public static Reference parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Reference(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (marker != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, marker);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (marker != null) {
        output.writeMessage(1, marker);
      }
      super.writeTo(output);
    }

    public Reference clear() {
      marker = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Reference mergeFrom(final CodedInputByteBufferNano input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (marker == null) marker = new Messages2.Session2();
            input.readMessage(marker);
            break;
          }
        }
      }
    }
  }

  /**
   * Optional Attribute header at field 1 and repeated Child at field 2.
   */
  final class Group extends MessageNano {
    private static volatile Group[] cachedArray;

    public static Group[] emptyArray() {
      if (cachedArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Group[0];
          }
        }
      }
      return cachedArray;
    }

    public Header header;
    public Event[] children;
    public Group() {
      clear();
    }

    public static Group parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Group().mergeFrom(input);
    }

    public static Group parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Group(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, header);
      }
      if (children != null && children.length > 0) {
        for (int i = 0; i < children.length; i++) {
          final Event element = children[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (header != null) {
        output.writeMessage(1, header);
      }
      if (children != null && children.length > 0) {
        for (int i = 0; i < children.length; i++) {
          final Event element = children[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    public Group clear() {
      header = null;
      // The shared empty array, so merging children after clear copies nothing.
      children = Event.getEmptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public Group mergeFrom(final CodedInputByteBufferNano input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (header == null) header = new Header();
            input.readMessage(header);
            break;
          }
          case 18: {
            // This uses the same run-and-append scheme as Entries, keyed on tag 18, which is field
            // 2 with wire type 2: (2 << 3) | 2 = 18.
            final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            final int index = (children == null ? 0 : children.length);
            final Event[] target = new Event[index + length];
            if (index != 0) {
              System.arraycopy(children, 0, target, 0, index);
            }
            // Each element but the last is followed by the tag of the next one.
            for (int i = index; i < target.length - 1; i++) {
              target[i] = new Event();
              input.readMessage(target[i]);
              input.readTag();
            }
            // Read without consuming a following tag; the outer loop reads the next one.
            target[target.length - 1] = new Event();
            input.readMessage(target[target.length - 1]);
            this.children = target;
            break;
          }
        }
      }
    }
  }

  /**
   * Session2 at field 1 and an offset at field 2 with explicit presence, kept private behind
   * accessors so the bit and the value change together.
   */
  final class Timed extends MessageNano {
    private static volatile Timed[] cachedArray;

    public static Timed[] emptyArray() {
      if (cachedArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Timed[0];
          }
        }
      }
      return cachedArray;
    }

    /**
     * Bit 1 records whether offset was set, so an explicit 0 can be told apart from unset. After
     * setOffset(0), hasOffset is true and field 2 is written; after clearOffset, it is neither.
     */
    private int presence;
    public Messages2.Session2 marker;
    private long offset;

    public Timed() {
      clear();
    }

    public static Timed parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Timed().mergeFrom(input);
    }

    public static Timed parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Timed(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // The marker's presence is tracked by null, not by a bit.
      if (marker != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, marker);
      }
      // Field 2 is counted only when its presence bit is set, unlike Checkpoint, which passes
      // offset on every write. writeTo must test the same bit.
      if ((presence & 1) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, offset);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (marker != null) {
        output.writeMessage(1, marker);
      }
      if ((presence & 1) != 0) {
        output.writeInt64(2, offset);
      }
      super.writeTo(output);
    }

    public Timed clear() {
      presence = 0;
      marker = null;
      offset = 0L;
      cachedSize = -1;
      return this;
    }

    public Timed clearOffset() {
      this.offset = 0L;
      // Only bit 1 is cleared; other bits of presence are left as they were.
      presence &= ~1;
      return this;
    }

    public long getOffset() {
      return offset;
    }

    public boolean hasOffset() {
      return (presence & 1) != 0;
    }

    @Override
    public Timed mergeFrom(final CodedInputByteBufferNano input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (marker == null) marker = new Messages2.Session2();
            input.readMessage(marker);
            break;
          }
          case 16: {
            offset = input.readInt64();
            // The bit is set only after the read returns, so a failed read leaves hasOffset
            // unchanged.
            presence |= 1;
            break;
          }
        }
      }
    }

    public Timed setOffset(final long value) {
      this.offset = value;
      this.presence |= 1;
      return this;
    }

  }

    final class TextMessage2 extends MessageNano {
        private static volatile TextMessage2[] cache;
        public String text;

        /**
         * One zero-length array per class, created lazily under the shared InternalNano.LAZY_INIT_LOCK.
         * volatile lets the unlocked null check see the published array. Being empty, it can be
         * handed to every caller.
         */
        public static TextMessage2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) cache = new TextMessage2[0];
                }
            }
            return cache;
        }

        /**
         * Calls clear so a fresh instance starts with the same defaults as a cleared one.
         */
        public TextMessage2() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            // computeSerializedSize and writeTo must cover the same fields under the same
            // conditions, so change both together.
            int s = super.computeSerializedSize();
            // text is counted and written even when empty. An empty string still takes 2 bytes:
            // one tag and one zero length.
            s += CodedOutputByteBufferNano.computeStringSize(1, text);
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeString(1, text);
            super.writeTo(o);
        }

        public TextMessage2 clear() {
            text = "";
            // -1 marks the cached size as not computed, so a size from before the clear is not
            // reused.
            cachedSize = -1;
            return this;
        }

        /**
         * Reads into a fresh instance. Call mergeFrom on an existing one to combine several
         * inputs.
         */
        public static TextMessage2 parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new TextMessage2().mergeFrom(in);
        }

        public static TextMessage2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TextMessage2(), data);
        }

        @Override
        public TextMessage2 mergeFrom(CodedInputByteBufferNano in) throws IOException {
            // Merges onto the current state without clearing it, so if text appears twice the last
            // value wins.
            while (true) {
                int t = in.readTag();
                // Tag 0 is never a valid protobuf tag, so it ends the loop.
                if (t == 0) return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                if (t == 10) {
                    text = in.readString();
                    continue;
                }
                // Other tags are skipped so unknown fields don't stop parsing. A false result ends
                // the merge and keeps what was read so far.
                if (!WireFormatNano.parseUnknownField(in, t)) return this;
            }
        }
    }

    final class LabeledPayloadMessage extends MessageNano {
        private static volatile LabeledPayloadMessage[] cache;
        public String label;
        public Messages2.Session2 payload;

        public static LabeledPayloadMessage[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) cache = new LabeledPayloadMessage[0];
                }
            }
            return cache;
        }

        public LabeledPayloadMessage() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (payload != null) s += CodedOutputByteBufferNano.computeMessageSize(1, payload);
            // label is always counted, even when empty, while payload only counts when non-null.
            return s + CodedOutputByteBufferNano.computeStringSize(2, label);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            // Field 1 is written before field 2, in field-number order. A null payload writes
            // nothing.
            if (payload != null) o.writeMessage(1, payload);
            o.writeString(2, label);
            super.writeTo(o);
        }

        public LabeledPayloadMessage clear() {
            payload = null;
            label = "";
            cachedSize = -1;
            return this;
        }

        public static LabeledPayloadMessage parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new LabeledPayloadMessage().mergeFrom(in);
        }

        public static LabeledPayloadMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LabeledPayloadMessage(), data);
        }

        @Override
        public LabeledPayloadMessage mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                if (t == 10) {
                    // A repeated field 1 merges into the existing payload instead of replacing it.
                    if (payload == null) payload = new Messages2.Session2();
                    in.readMessage(payload);
                    continue;
                }
                if (t == 18) {
                    label = in.readString();
                    continue;
                }
                if (!WireFormatNano.parseUnknownField(in, t)) return this;
            }
        }
    }

    final class KindMessage2 extends MessageNano {
        private static volatile KindMessage2[] cache;
        public int kind;

        public static KindMessage2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) cache = new KindMessage2[0];
                }
            }
            return cache;
        }

        public KindMessage2() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, kind);
            super.writeTo(o);
        }

        public KindMessage2 clear() {
            kind = 0;
            cachedSize = -1;
            return this;
        }

        public static KindMessage2 parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new KindMessage2().mergeFrom(in);
        }

        public static KindMessage2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KindMessage2(), data);
        }

        @Override
        public KindMessage2 mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                // Tag 8 is field 1 as a varint: (1 << 3) | 0.
                if (t == 8) {
                    int value = in.readInt32();
                    // Values other than 0, 1 and 2 are dropped, and kind keeps its earlier value
                    // instead of resetting. Input 1 then 5 leaves kind at 1.
                    if (value != 0 && value != 1 && value != 2) continue;
                    kind = value;
                    continue;
                }
                if (!WireFormatNano.parseUnknownField(in, t)) return this;
            }
        }
    }

    final class PayloadMessage extends MessageNano {
        private static volatile PayloadMessage[] cache;
        public Messages2.Session2 payload;

        public static PayloadMessage[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) cache = new PayloadMessage[0];
                }
            }
            return cache;
        }

        public PayloadMessage() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (payload != null) s += CodedOutputByteBufferNano.computeMessageSize(1, payload);
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (payload != null) o.writeMessage(1, payload);
            super.writeTo(o);
        }

        public PayloadMessage clear() {
            payload = null;
            cachedSize = -1;
            return this;
        }

        public static PayloadMessage parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new PayloadMessage().mergeFrom(in);
        }

        public static PayloadMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayloadMessage(), data);
        }

        @Override
        public PayloadMessage mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                if (t == 10) {
                    if (payload == null) payload = new Messages2.Session2();
                    in.readMessage(payload);
                    continue;
                }
                if (!WireFormatNano.parseUnknownField(in, t)) return this;
            }
        }
    }

    final class SinglePayloadMessage extends MessageNano {
        private static volatile SinglePayloadMessage[] cache;
        public Messages2.Session2 payload;

        public static SinglePayloadMessage[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) cache = new SinglePayloadMessage[0];
                }
            }
            return cache;
        }

        public SinglePayloadMessage() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (payload != null) s += CodedOutputByteBufferNano.computeMessageSize(1, payload);
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (payload != null) o.writeMessage(1, payload);
            super.writeTo(o);
        }

        public SinglePayloadMessage clear() {
            payload = null;
            cachedSize = -1;
            return this;
        }

        public static SinglePayloadMessage parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new SinglePayloadMessage().mergeFrom(in);
        }

        public static SinglePayloadMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SinglePayloadMessage(), data);
        }

        @Override
        public SinglePayloadMessage mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                if (t == 10) {
                    if (payload == null) payload = new Messages2.Session2();
                    in.readMessage(payload);
                    continue;
                }
                if (!WireFormatNano.parseUnknownField(in, t)) return this;
            }
        }
    }

    final class PayloadWrapperMessage extends MessageNano {
        private static volatile PayloadWrapperMessage[] cache;
        public Messages2.Session2 payload;

        public static PayloadWrapperMessage[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) cache = new PayloadWrapperMessage[0];
                }
            }
            return cache;
        }

        public PayloadWrapperMessage() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (payload != null) s += CodedOutputByteBufferNano.computeMessageSize(1, payload);
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (payload != null) o.writeMessage(1, payload);
            super.writeTo(o);
        }

        public PayloadWrapperMessage clear() {
            payload = null;
            cachedSize = -1;
            return this;
        }

        public static PayloadWrapperMessage parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new PayloadWrapperMessage().mergeFrom(in);
        }

        public static PayloadWrapperMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayloadWrapperMessage(), data);
        }

        @Override
        public PayloadWrapperMessage mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                if (t == 10) {
                    if (payload == null) payload = new Messages2.Session2();
                    in.readMessage(payload);
                    continue;
                }
                if (!WireFormatNano.parseUnknownField(in, t)) return this;
            }
        }
    }

    final class KindWrapperMessage extends MessageNano {
        private static volatile KindWrapperMessage[] cache;
        public int kind;

        public static KindWrapperMessage[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) cache = new KindWrapperMessage[0];
                }
            }
            return cache;
        }

        public KindWrapperMessage() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, kind);
            super.writeTo(o);
        }

        public KindWrapperMessage clear() {
            kind = 0;
            cachedSize = -1;
            return this;
        }

        public static KindWrapperMessage parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new KindWrapperMessage().mergeFrom(in);
        }

        public static KindWrapperMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KindWrapperMessage(), data);
        }

        @Override
        public KindWrapperMessage mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                if (t == 8) {
                    int value = in.readInt32();
                    // Same filter as KindMessage2: an out-of-range value leaves kind as it was.
                    if (value != 0 && value != 1 && value != 2) continue;
                    kind = value;
                    continue;
                }
                if (!WireFormatNano.parseUnknownField(in, t)) return this;
            }
        }
    }

    final class RecordMessage extends MessageNano {
        private static volatile RecordMessage[] cache;
        /**
         * Presence bits: 1 marks timestamp set and 2 marks label set. header and meta use null
         * instead.
         */
        private int bitField0;
        public Messages2.Session2 header;
        public Messages2.GeoPoint meta;
        private String label;
        private long timestamp;

        public static RecordMessage[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) cache = new RecordMessage[0];
                }
            }
            return cache;
        }

        public RecordMessage() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (header != null) s += CodedOutputByteBufferNano.computeMessageSize(1, header);
            if (meta != null) s += CodedOutputByteBufferNano.computeMessageSize(2, meta);
            // Only fields whose bit is set are counted, so a timestamp explicitly set to 0 is
            // still emitted while a cleared one is not.
            if ((bitField0 & 1) != 0) s += CodedOutputByteBufferNano.computeInt64Size(3, timestamp);
            if ((bitField0 & 2) != 0) s += CodedOutputByteBufferNano.computeStringSize(4, label);
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (header != null) o.writeMessage(1, header);
            if (meta != null) o.writeMessage(2, meta);
            if ((bitField0 & 1) != 0) o.writeInt64(3, timestamp);
            if ((bitField0 & 2) != 0) o.writeString(4, label);
            super.writeTo(o);
        }

        public RecordMessage clear() {
            bitField0 = 0;
            header = null;
            meta = null;
            timestamp = 0;
            label = "";
            cachedSize = -1;
            return this;
        }

        public static RecordMessage parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new RecordMessage().mergeFrom(in);
        }

        public static RecordMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecordMessage(), data);
        }

        @Override
        public RecordMessage mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                if (t == 10) {
                    // A repeated field 1 merges into the existing header instead of replacing it.
                    if (header == null) header = new Messages2.Session2();
                    in.readMessage(header);
                    continue;
                }
                // Tag 18 is field 2, length-delimited: (2 << 3) | 2.
                if (t == 18) {
                    if (meta == null) meta = new Messages2.GeoPoint();
                    in.readMessage(meta);
                    continue;
                }
                // Tag 24 is field 3 as a varint: (3 << 3) | 0.
                if (t == 24) {
                    timestamp = in.readInt64();
                    bitField0 |= 1;
                    continue;
                }
                // Tag 34 is field 4, length-delimited: (4 << 3) | 2.
                if (t == 34) {
                    label = in.readString();
                    bitField0 |= 2;
                    continue;
                }
                if (!WireFormatNano.parseUnknownField(in, t)) return this;
            }
        }

        /**
         * Clears the value and the bit together, so hasTimestamp turns false and the field is no
         * longer written.
         */
        public RecordMessage clearTimestamp() {
            timestamp = 0;
            bitField0 &= ~1;
            return this;
        }

        public RecordMessage clearLabel() {
            label = "";
            bitField0 &= ~2;
            return this;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getLabel() {
            return label;
        }

        public boolean hasTimestamp() {
            return (bitField0 & 1) != 0;
        }

        public boolean hasLabel() {
            return (bitField0 & 2) != 0;
        }

        public RecordMessage setTimestamp(long value) {
            timestamp = value;
            bitField0 |= 1;
            return this;
        }

        public RecordMessage setLabel(String value) {
            // A null label throws NullPointerException before the bit is set, leaving the message
            // unchanged.
            label = Objects.requireNonNull(value);
            bitField0 |= 2;
            return this;
        }
    }

    final class ItemListMessage extends MessageNano {
        private static volatile ItemListMessage[] cache;
        public Snapshot[] items;

        public static ItemListMessage[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) cache = new ItemListMessage[0];
                }
            }
            return cache;
        }

        public ItemListMessage() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            // Null arrays and null entries are skipped, so only non-null items are counted and
            // written.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    Snapshot x = items[i];
                    if (x != null) s += CodedOutputByteBufferNano.computeMessageSize(1, x);
                }
            }
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    Snapshot x = items[i];
                    if (x != null) o.writeMessage(1, x);
                }
            }
            super.writeTo(o);
        }

        public ItemListMessage clear() {
            // Starts from the shared empty array, so items is non-null with length 0 on a new or
            // cleared message.
            items = Snapshot.emptyArray();
            cachedSize = -1;
            return this;
        }

        public static ItemListMessage parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new ItemListMessage().mergeFrom(in);
        }

        public static ItemListMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemListMessage(), data);
        }

        @Override
        public ItemListMessage mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                if (t == 10) {
                    int n = WireFormatNano.getRepeatedFieldArrayLength(in, 10);
                    int oldL = items == null ? 0 : items.length;
                    // Existing items are kept and the new ones appended. With 2 stored and n of 3,
                    // tmp has 5 slots, and slots 2 to 4 are filled here.
                    Snapshot[] tmp = new Snapshot[oldL + n];
                    if (oldL != 0) System.arraycopy(items, 0, tmp, 0, oldL);
                    for (int i = oldL; i < tmp.length - 1; ++i) {
                        tmp[i] = new Snapshot();
                        in.readMessage(tmp[i]);
                        // The code below reads n messages and takes one tag between each pair, so
                        // n must count the run of consecutive tag-10 entries starting with the one
                        // just read, and must be at least 1. That in-between tag is consumed
                        // unchecked as the next element's prefix. No tag is read after the last
                        // element, so the outer readTag sees whatever follows the run.
                        in.readTag();
                    }
                    tmp[tmp.length - 1] = new Snapshot();
                    in.readMessage(tmp[tmp.length - 1]);
                    items = tmp;
                    continue;
                }
                if (!WireFormatNano.parseUnknownField(in, t)) return this;
            }
        }
    }

    final class GroupListMessage extends MessageNano {
        private static volatile GroupListMessage[] cache;
        public Session2[] groups;

        public static GroupListMessage[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) cache = new GroupListMessage[0];
                }
            }
            return cache;
        }

        public GroupListMessage() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; ++i) {
                    Session2 x = groups[i];
                    if (x != null) s += CodedOutputByteBufferNano.computeMessageSize(1, x);
                }
            }
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; ++i) {
                    Session2 x = groups[i];
                    if (x != null) o.writeMessage(1, x);
                }
            }
            super.writeTo(o);
        }

        public GroupListMessage clear() {
            // Same as ItemListMessage: groups is non-null and empty after clear.
            groups = Session2.emptyArray();
            cachedSize = -1;
            return this;
        }

        public static GroupListMessage parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new GroupListMessage().mergeFrom(in);
        }

        public static GroupListMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupListMessage(), data);
        }

        @Override
        public GroupListMessage mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                if (t == 10) {
                    int n = WireFormatNano.getRepeatedFieldArrayLength(in, 10);
                    int oldL = groups == null ? 0 : groups.length;
                    // Earlier groups are kept and the run of n new ones is appended after them in
                    // one copy.
                    Session2[] tmp = new Session2[oldL + n];
                    if (oldL != 0) System.arraycopy(groups, 0, tmp, 0, oldL);
                    for (int i = oldL; i < tmp.length - 1; ++i) {
                        tmp[i] = new Session2();
                        in.readMessage(tmp[i]);
                        // As in ItemListMessage, the tag between elements is consumed as the next
                        // element's prefix, and none is read after the last one.
                        in.readTag();
                    }
                    tmp[tmp.length - 1] = new Session2();
                    in.readMessage(tmp[tmp.length - 1]);
                    groups = tmp;
                    continue;
                }
                if (!WireFormatNano.parseUnknownField(in, t)) return this;
            }
        }
    }

  public static final class Profile extends
      MessageNano {
    private static volatile Profile[] emptyCache;

    /**
     * Returns one shared zero-length array, created once under InternalNano.LAZY_INIT_LOCK. The volatile field
     * lets the unlocked first check see a fully built array. A zero-length array has no elements
     * to change, so one instance can serve every caller.
     */
    public static Profile[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Profile[0];
          }
        }
      }
      return emptyCache;
    }

    public LongValue[] entries;

    public Header header;

    public Labeled[] records;

    public FooterBlock footer;

    public MetaData meta;

    public Envelope options;

    public IntPair status;

    public ErrorInfo error;

    public ImageSpec[] tags;

    private boolean ascending;

    public Header[] children;

    public PageCursor cursor;

    private int pageCount;

    private boolean sorted;

    private int mode;

    // Bitfield.
    private int presence;

    /**
     * Presence bits are 1 ascending, 2 pageCount, 4 sorted and 8 mode. A set bit makes the field
     * serialize even when its value equals the default. Each clear method resets both the value
     * and its bit.
     */
    public Profile setAscending(boolean v) {
      this.ascending = v;
      presence |= 1;
      return this;
    }
    public Profile clearAscending() {
      ascending = false;
      presence &= ~1;
      return this;
    }
    public boolean getAscending() {
      return ascending;
    }
    public boolean hasAscending() {
      return (presence & 1) != 0;
    }

    public Profile setPageCount(int v) {
      this.pageCount = v;
      presence |= 2;
      return this;
    }
    public Profile clearPageCount() {
      pageCount = 0;
      presence &= ~2;
      return this;
    }
    public int getPageCount() {
      return pageCount;
    }
    public boolean hasPageCount() {
      return (presence & 2) != 0;
    }

    public Profile setSorted(boolean v) {
      this.sorted = v;
      presence |= 4;
      return this;
    }
    public Profile clearSorted() {
      sorted = false;
      presence &= ~4;
      return this;
    }
    public boolean getSorted() {
      return sorted;
    }
    public boolean hasSorted() {
      return (presence & 4) != 0;
    }

    public Profile setMode(int v) {
      this.mode = v;
      presence |= 8;
      return this;
    }
    public Profile clearMode() {
      // The default for mode is 1, not 0, matching setDefaults. A cleared mode still reads as 1
      // but is no longer written.
      mode = 1;
      presence &= ~8;
      return this;
    }
    public int getMode() {
      return mode;
    }
    public boolean hasMode() {
      return (presence & 8) != 0;
    }

    public Profile() {
      setDefaults();
    }
    /**
     * Returns the instance to its freshly built state: empty arrays, null messages, mode 1 and no
     * presence bits. After this every has method returns false.
     */
    public Profile setDefaults() {
      entries = LongValue.emptyArray();
      header = null;
      records = Labeled.emptyArray();
      footer = null;
      meta = null;
      options = null;
      status = null;
      error = null;
      tags = ImageSpec.emptyArray();
      ascending = false;
      children = Header.emptyArray();
      cursor = null;
      pageCount = 0;
      sorted = false;
      mode = 1;
      presence = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // This method and writeTo must test the same fields under the same conditions. If a field is
      // counted here but not written, or written but not counted, the byte count no longer matches
      // the encoded message.
      int size = super.computeSerializedSize();
      if (entries != null && entries.length > 0) {
        for (int i = 0; i < entries.length; i++) {
          LongValue element = entries[i];
          // Null elements are skipped both here and in writeTo. A sparse array therefore encodes
          // as its non-null elements only, and parses back without the gaps.
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, header);
      }
      if (records != null && records.length > 0) {
        for (int i = 0; i < records.length; i++) {
          Labeled element = records[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      if (footer != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, footer);
      }
      if (meta != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, meta);
      }
      if (options != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, options);
      }
      if (status != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, status);
      }
      if (error != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, error);
      }
      if (tags != null && tags.length > 0) {
        for (int i = 0; i < tags.length; i++) {
          ImageSpec element = tags[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, element);
          }
        }
      }
      if ((presence & 1) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(10, ascending);
      }
      if (children != null && children.length > 0) {
        for (int i = 0; i < children.length; i++) {
          Header element = children[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, element);
          }
        }
      }
      if (cursor != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(12, cursor);
      }
      if ((presence & 2) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, pageCount);
      }
      if ((presence & 4) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(14, sorted);
      }
      // Mode is field 15, the last field, and is added in the return.
      return (presence & 8) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(15, mode) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (entries != null && entries.length > 0) {
        for (int i = 0; i < entries.length; i++) {
          LongValue element = entries[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (header != null) {
        output.writeMessage(2, header);
      }
      if (records != null && records.length > 0) {
        for (int i = 0; i < records.length; i++) {
          Labeled element = records[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (footer != null) {
        output.writeMessage(4, footer);
      }
      if (meta != null) {
        output.writeMessage(5, meta);
      }
      if (options != null) {
        output.writeMessage(6, options);
      }
      if (status != null) {
        output.writeMessage(7, status);
      }
      if (error != null) {
        output.writeMessage(8, error);
      }
      if (tags != null && tags.length > 0) {
        for (int i = 0; i < tags.length; i++) {
          ImageSpec element = tags[i];
          if (element != null) {
            output.writeMessage(9, element);
          }
        }
      }
      if ((presence & 1) != 0) {
        output.writeBool(10, ascending);
      }
      if (children != null && children.length > 0) {
        for (int i = 0; i < children.length; i++) {
          Header element = children[i];
          if (element != null) {
            output.writeMessage(11, element);
          }
        }
      }
      if (cursor != null) {
        output.writeMessage(12, cursor);
      }
      if ((presence & 2) != 0) {
        output.writeInt32(13, pageCount);
      }
      if ((presence & 4) != 0) {
        output.writeBool(14, sorted);
      }
      if ((presence & 8) != 0) {
        output.writeInt32(15, mode);
      }
      // Base-class data is written after the declared fields. Its size is already included by the
      // super call in computeSerializedSize.
      super.writeTo(output);
    }

    @Override
    public Profile mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Each tag packs the field number and wire type as (field << 3) | type. So 10 is field 1
        // length-delimited, 80 is field 10 varint and 120 is field 15 varint. A tag of 0 means the
        // input has no more fields.
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            // When skipField returns false, the merge stops and keeps the fields read so far.
            // Otherwise an unknown tag is skipped and parsing continues.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // New elements are appended to the entries already held, so merging twice concatenates
            // the two lists. Example: 2 existing entries and a count of 3 give a 5-slot array, and
            // slots 2 to 4 are read here.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                input, 10);
            int i = entries == null ? 0 : entries.length;
            LongValue[] newArray =
                new LongValue[i + arrayLength];
            if (i != 0) {
              System.arraycopy(entries, 0, newArray, 0, i);
            }
            // The tag read between elements is the field 1 tag again and is dropped. After the
            // last element the outer loop reads the next tag itself, so an extra read there would
            // swallow a following field.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new LongValue();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new LongValue();
            input.readMessage(newArray[i]);
            entries = newArray;
            break;
          }
          case 18: {
            // An existing header is merged into rather than replaced. Several occurrences of field
            // 2 therefore combine into one message.
            if (header == null) {
              header = new Header();
            }
            input.readMessage(header);
            break;
          }
          case 26: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                input, 26);
            int i = records == null ? 0 : records.length;
            Labeled[] newArray =
                new Labeled[i + arrayLength];
            if (i != 0) {
              System.arraycopy(records, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Labeled();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Labeled();
            input.readMessage(newArray[i]);
            records = newArray;
            break;
          }
          case 34: {
            if (footer == null) {
              footer = new FooterBlock();
            }
            input.readMessage(footer);
            break;
          }
          case 42: {
            if (meta == null) {
              meta = new MetaData();
            }
            input.readMessage(meta);
            break;
          }
          case 50: {
            if (options == null) {
              options = new Envelope();
            }
            input.readMessage(options);
            break;
          }
          case 58: {
            if (status == null) {
              status = new IntPair();
            }
            input.readMessage(status);
            break;
          }
          case 66: {
            if (error == null) {
              error = new ErrorInfo();
            }
            input.readMessage(error);
            break;
          }
          case 74: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                input, 74);
            int i = tags == null ? 0 : tags.length;
            ImageSpec[] newArray =
                new ImageSpec[i + arrayLength];
            if (i != 0) {
              System.arraycopy(tags, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new ImageSpec();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new ImageSpec();
            input.readMessage(newArray[i]);
            tags = newArray;
            break;
          }
          case 80: {
            ascending = input.readBool();
            presence |= 1;
            break;
          }
          case 90: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                input, 90);
            int i = children == null ? 0 : children.length;
            Header[] newArray =
                new Header[i + arrayLength];
            if (i != 0) {
              System.arraycopy(children, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Header();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Header();
            input.readMessage(newArray[i]);
            children = newArray;
            break;
          }
          case 98: {
            if (cursor == null) {
              cursor = new PageCursor();
            }
            input.readMessage(cursor);
            break;
          }
          case 104: {
            // Once a pageCount is read, even 0, its presence bit is set, so the value is written
            // back out.
            pageCount = input.readInt32();
            presence |= 2;
            break;
          }
          case 112: {
            sorted = input.readBool();
            presence |= 4;
            break;
          }
          case 120: {
            // An out-of-range value leaves both mode and presence bit 8 untouched. An earlier
            // valid mode survives, and reading goes on with the next field.
            int value = input.readInt32();
            // Values other than 1, 2 and 3 are ignored.
            switch (value) {
              case 1:
              case 2:
              case 3:
                mode = value;
                presence |= 8;
                break;
              default:
                break;
            }
            break;
          }
        }
      }
    }

    public static Profile parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new Profile().mergeFrom(input);
    }
    public static Profile parseFrom(byte[] b)
        throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Profile(), b);
    }
  }

  public static final class SingleRef extends
      MessageNano {
    private static volatile SingleRef[] emptyCache;

    public static SingleRef[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new SingleRef[0];
          }
        }
      }
      return emptyCache;
    }

    /**
     * The field 1 message layout is the same as in RefHolder, so bytes written by either class
     * parse into the other.
     */
    public Messages2.Session2 ref;

    public SingleRef() {
      setDefaults();
    }
    public SingleRef setDefaults() {
      ref = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return ref != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, ref) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (ref != null) {
        output.writeMessage(1, ref);
      }
      super.writeTo(output);
    }

    @Override
    public SingleRef mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // A second occurrence of field 1 is merged into the existing ref instead of replacing
            // it.
            if (ref == null) {
              ref = new Messages2.Session2();
            }
            input.readMessage(ref);
            break;
          }
        }
      }
    }

    public static SingleRef parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new SingleRef().mergeFrom(input);
    }
    public static SingleRef parseFrom(byte[] b)
        throws InvalidProtocolBufferNanoException {
      return mergeFrom(new SingleRef(), b);
    }
  }

  public static final class PageWindow extends
      MessageNano {
    private static volatile PageWindow[] emptyCache;

    public static PageWindow[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new PageWindow[0];
          }
        }
      }
      return emptyCache;
    }

    public int startIndex;

    public int endIndex;

    public boolean inclusive;

    public PageWindow() {
      setDefaults();
    }
    public PageWindow setDefaults() {
      startIndex = 0;
      endIndex = 0;
      inclusive = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // PageWindow tracks no presence. All three fields are always counted and written, including
      // zeros and false.
      return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, startIndex)
          + CodedOutputByteBufferNano.computeInt32Size(2, endIndex)
          + CodedOutputByteBufferNano.computeBoolSize(3, inclusive);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, startIndex);
      output.writeInt32(2, endIndex);
      output.writeBool(3, inclusive);
      super.writeTo(output);
    }

    @Override
    public PageWindow mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Repeated occurrences overwrite each other, so the last value on the wire wins.
          case 8: {
            startIndex = input.readInt32();
            break;
          }
          case 16: {
            endIndex = input.readInt32();
            break;
          }
          case 24: {
            inclusive = input.readBool();
            break;
          }
        }
      }
    }

    public static PageWindow parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new PageWindow().mergeFrom(input);
    }
    public static PageWindow parseFrom(byte[] b)
        throws InvalidProtocolBufferNanoException {
      return mergeFrom(new PageWindow(), b);
    }
  }

  public static final class RefHolder extends
      MessageNano {
    private static volatile RefHolder[] emptyCache;

    public static RefHolder[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new RefHolder[0];
          }
        }
      }
      return emptyCache;
    }

    public Messages2.Session2 ref;

    public RefHolder() {
      setDefaults();
    }
    public RefHolder setDefaults() {
      ref = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return ref != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, ref) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (ref != null) {
        output.writeMessage(1, ref);
      }
      super.writeTo(output);
    }

    @Override
    public RefHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (ref == null) {
              ref = new Messages2.Session2();
            }
            input.readMessage(ref);
            break;
          }
        }
      }
    }

    public static RefHolder parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new RefHolder().mergeFrom(input);
    }
    public static RefHolder parseFrom(byte[] b)
        throws InvalidProtocolBufferNanoException {
      return mergeFrom(new RefHolder(), b);
    }
  }

  public static final class Bundle3 extends
      MessageNano {
    private static volatile Bundle3[] emptyCache;

    public static Bundle3[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Bundle3[0];
          }
        }
      }
      return emptyCache;
    }

    public Header head;

    public Labeled[] items;

    public Bundle3() {
      setDefaults();
    }
    public Bundle3 setDefaults() {
      head = null;
      items = Labeled.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (head != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, head);
      }
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Labeled element = items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (head != null) {
        output.writeMessage(1, head);
      }
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Labeled element = items[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public Bundle3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Field 1, head, merges into an existing Header when one is already set.
          case 10: {
            if (head == null) {
              head = new Header();
            }
            input.readMessage(head);
            break;
          }
          case 18: {
            // Same append-and-read pattern as Profile.entries. Here items is field 2 with tag 18,
            // and new elements follow any already held.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = items == null ? 0 : items.length;
            Labeled[] newArray =
                new Labeled[i + arrayLength];
            if (i != 0) {
              System.arraycopy(items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Labeled();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Labeled();
            input.readMessage(newArray[i]);
            items = newArray;
            break;
          }
        }
      }
    }

    public static Bundle3 parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new Bundle3().mergeFrom(input);
    }
    public static Bundle3 parseFrom(byte[] b)
        throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Bundle3(), b);
    }
  }
    /**
     * Holds an optional Session2 in field 1 and a long in field 2. Presence of the long is tracked
     * separately, so a set 0 stays distinct from unset.
     */
    final class ValueRecord extends MessageNano {
        private static volatile ValueRecord[] emptyArrayCache;
        public Messages2.Session2 payload;
        // Bit 0 records whether value has been set.
        private int presenceBits;
        private long value;

        /**
         * The constructor calls clear(), so a new instance and a cleared one start from the same
         * state.
         */
        public ValueRecord() {
            clear();
        }

        /**
         * Once created, the same zero-length array is returned on every call. Sharing it is
         * harmless because it has no element to change.
         */
        public static ValueRecord[] emptyArray() {
            // Double-checked creation: the volatile field lets this unlocked check skip the lock
            // after the first call. The second check under the lock keeps two racing threads from
            // each storing a different array.
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new ValueRecord[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static ValueRecord parseFromStream(CodedInputByteBufferNano coded_input)
                throws IOException {
            // Parsing fills a new instance, so fields absent from the input keep the values
            // clear() gave them.
            return new ValueRecord().mergeFrom(coded_input);
        }

        public static ValueRecord parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ValueRecord(), data);
        }

        @Override
        public int computeSerializedSize() {
            // The conditions here match those in writeTo(). Changing a field's condition in one method
            // without the other makes the two disagree about which fields are present.
            int size = super.computeSerializedSize();
            if (this.payload != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
            }
            // Field 2 is included whenever the presence bit is set, even for a value of 0. Only a
            // fresh instance, clear() or clearValue() leave it out.
            if ((this.presenceBits & 1) != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(2, this.value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.payload != null) {
                output.writeMessage(1, this.payload);
            }
            if ((this.presenceBits & 1) != 0) {
                output.writeInt64(2, this.value);
            }
            // Fields are written in ascending field number, then the inherited part last.
            super.writeTo(output);
        }

        public ValueRecord clear() {
            this.presenceBits = 0;
            this.payload = null;
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

        public ValueRecord clearValue() {
            this.value = 0;
            // -2 has every bit set except bit 0, so this clears only the presence bit and leaves
            // any other bits as they were.
            this.presenceBits &= -2;
            return this;
        }

        public long getValue() {
            return this.value;
        }

        public boolean hasValue() {
            return (this.presenceBits & 1) != 0;
        }

        @Override
        public ValueRecord mergeFrom(CodedInputByteBufferNano coded_input)
                throws IOException {
            while (true) {
                // Tags are (field number << 3) | wire type: 10 is field 1 length-delimited and 16
                // is field 2 varint. Field numbers start at 1, so 0 never names a real field and
                // ends the loop.
                int tag = coded_input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 16) {
                        // Any other tag goes to WireFormatNano.parseUnknownField. Parsing stops and returns this as soon as
                        // that call returns false.
                        if (!WireFormatNano.parseUnknownField(coded_input, tag)) {
                            return this;
                        }
                    } else {
                        // A repeated field 2 overwrites the earlier one; the last occurrence wins.
                        this.value = coded_input.readInt64();
                        this.presenceBits |= 1;
                    }
                } else {
                    // An existing payload is reused, so a repeated field 1 is read into the same
                    // object instead of a new one.
                    if (this.payload == null) {
                        this.payload = new Messages2.Session2();
                    }
                    coded_input.readMessage(this.payload);
                }
            }
        }

        /**
         * Setting the presence bit here means writeTo() still writes field 2 when value is 0.
         */
        public ValueRecord setValue(long value) {
            this.value = value;
            this.presenceBits |= 1;
            return this;
        }
    }

    /**
     * Holds one int mode in field 1 (tag 8, varint). Parsing only ever stores 0 through 3 into it.
     */
    final class ModeMessage extends MessageNano {
        private static volatile ModeMessage[] emptyArrayCache;
        public int mode;

        public ModeMessage() {
            clear();
        }

        public static ModeMessage[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new ModeMessage[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static ModeMessage parseFromStream(CodedInputByteBufferNano coded_input)
                throws IOException {
            return new ModeMessage().mergeFrom(coded_input);
        }

        public static ModeMessage parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ModeMessage(), data);
        }

        @Override
        public int computeSerializedSize() {
            // Field 1 counts here with no condition, matching writeTo(), which writes mode even when it
            // is 0.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.mode);
            super.writeTo(output);
        }

        public ModeMessage clear() {
            this.mode = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ModeMessage mergeFrom(CodedInputByteBufferNano coded_input)
                throws IOException {
            while (true) {
                int tag = coded_input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    int value = coded_input.readInt32();
                    // Values outside the known range are ignored.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            // An out-of-range number is not stored anywhere, and mode keeps its
                            // earlier value, which is 0 on a fresh instance.
                            this.mode = value;
                            break;
                        default:
                            break;
                    }
                } else if (!WireFormatNano.parseUnknownField(coded_input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds an optional Session2 meta (field 1), a long sequence (field 2) and a byte array data
     * (field 3).
     */
    final class BlobRecord extends MessageNano {
        private static volatile BlobRecord[] emptyArrayCache;
        public long sequence;
        public Messages2.Session2 meta;
        public byte[] data;

        public BlobRecord() {
            clear();
        }

        public static BlobRecord[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new BlobRecord[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static BlobRecord parseFromStream(CodedInputByteBufferNano coded_input)
                throws IOException {
            return new BlobRecord().mergeFrom(coded_input);
        }

        public static BlobRecord parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BlobRecord(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.meta);
            }
            // Unlike meta, fields 2 and 3 are counted with no check, so they are present even when
            // sequence is 0. writeTo() must keep writing them unconditionally to stay in step.
            return (size + CodedOutputByteBufferNano.computeInt64Size(2, this.sequence)) + CodedOutputByteBufferNano.computeBytesSize(3, this.data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.meta != null) {
                output.writeMessage(1, this.meta);
            }
            output.writeInt64(2, this.sequence);
            output.writeBytes(3, this.data);
            super.writeTo(output);
        }

        public BlobRecord clear() {
            this.meta = null;
            this.sequence = 0;
            // computeSerializedSize() and writeTo() pass data on with no null check, so data is given WireFormatNano.EMPTY_BYTES here instead of
            // being left null.
            this.data = WireFormatNano.EMPTY_BYTES;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public BlobRecord mergeFrom(CodedInputByteBufferNano coded_input)
                throws IOException {
            while (true) {
                int tag = coded_input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 26 is field 3 length-delimited. A repeated field 2 or 3 replaces the earlier
                // value, while a repeated field 1 is read into the existing meta.
                if (tag != 10) {
                    if (tag != 16) {
                        if (tag != 26) {
                            if (!WireFormatNano.parseUnknownField(coded_input, tag)) {
                                return this;
                            }
                        } else {
                            this.data = coded_input.readBytes();
                        }
                    } else {
                        this.sequence = coded_input.readInt64();
                    }
                } else {
                    if (this.meta == null) {
                        this.meta = new Messages2.Session2();
                    }
                    coded_input.readMessage(this.meta);
                }
            }
        }
    }

    /**
     * Holds one optional PageInfo in field 1; a null item is left out of both computeSerializedSize() and writeTo().
     */
    final class ItemWrapper2 extends MessageNano {
        private static volatile ItemWrapper2[] emptyArrayCache;
        public PageInfo item;

        public ItemWrapper2() {
            clear();
        }

        public static ItemWrapper2[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new ItemWrapper2[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static ItemWrapper2 parseFromStream(CodedInputByteBufferNano coded_input)
                throws IOException {
            return new ItemWrapper2().mergeFrom(coded_input);
        }

        public static ItemWrapper2 parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemWrapper2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.item != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.item);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.item != null) {
                output.writeMessage(1, this.item);
            }
            super.writeTo(output);
        }

        public ItemWrapper2 clear() {
            this.item = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ItemWrapper2 mergeFrom(CodedInputByteBufferNano coded_input)
                throws IOException {
            while (true) {
                int tag = coded_input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(coded_input, tag)) {
                        return this;
                    }
                } else {
                    // A second field 1 is read into the existing item instead of a new one.
                    if (this.item == null) {
                        this.item = new PageInfo();
                    }
                    coded_input.readMessage(this.item);
                }
            }
        }
    }

    /**
     * Same shape as BlobRecord without the byte array: optional meta in field 1 and a sequence in
     * field 2 that is always included.
     */
    final class SequencedRecord extends MessageNano {
        private static volatile SequencedRecord[] emptyArrayCache;
        public long sequence;
        public Messages2.Session2 meta;

        public SequencedRecord() {
            clear();
        }

        public static SequencedRecord[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new SequencedRecord[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static SequencedRecord parseFromStream(CodedInputByteBufferNano coded_input)
                throws IOException {
            return new SequencedRecord().mergeFrom(coded_input);
        }

        public static SequencedRecord parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SequencedRecord(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.meta);
            }
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.sequence);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.meta != null) {
                output.writeMessage(1, this.meta);
            }
            output.writeInt64(2, this.sequence);
            super.writeTo(output);
        }

        public SequencedRecord clear() {
            this.meta = null;
            this.sequence = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public SequencedRecord mergeFrom(CodedInputByteBufferNano coded_input)
                throws IOException {
            while (true) {
                int tag = coded_input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(coded_input, tag)) {
                            return this;
                        }
                    } else {
                        this.sequence = coded_input.readInt64();
                    }
                } else {
                    if (this.meta == null) {
                        this.meta = new Messages2.Session2();
                    }
                    coded_input.readMessage(this.meta);
                }
            }
        }
    }

    /**
     * Holds a repeated PageInfo in field 1.
     */
    final class ItemList4 extends MessageNano {
        private static volatile ItemList4[] emptyArrayCache;
        public PageInfo[] items;

        public ItemList4() {
            clear();
        }

        public static ItemList4[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new ItemList4[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static ItemList4 parseFromStream(CodedInputByteBufferNano coded_input)
                throws IOException {
            return new ItemList4().mergeFrom(coded_input);
        }

        public static ItemList4 parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemList4(), data);
        }

        @Override
        public int computeSerializedSize() {
            int i = 0;
            int size = super.computeSerializedSize();
            // A null or empty array adds nothing, and null entries inside it are skipped, matching
            // writeTo().
            if (this.items != null && this.items.length > 0) {
                int i2 = 0;
                while (true) {
                    i = i2;
                    if (i >= this.items.length) {
                        break;
                    }
                    PageInfo element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i2 = i + 1;
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = 0;
            if (this.items != null && this.items.length > 0) {
                int i2 = 0;
                while (true) {
                    i = i2;
                    if (i >= this.items.length) {
                        break;
                    }
                    PageInfo element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i2 = i + 1;
                }
            }
            super.writeTo(output);
        }

        public ItemList4 clear() {
            // Starts from the shared empty array, not null, so a cleared instance holds a
            // zero-length list.
            this.items = PageInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ItemList4 mergeFrom(CodedInputByteBufferNano coded_input)
                throws IOException {
            while (true) {
                int tag = coded_input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Existing items are copied to the front and the new ones appended, so
                    // separate runs of field 1 accumulate rather than replace. Example: with 2
                    // items already held and arrayLength 3, newArray has 5 slots and slots 2, 3
                    // and 4 are filled here.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(coded_input, 10);
                    int i = this.items == null ? 0 : this.items.length;
                    PageInfo[] newArray = new PageInfo[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by another coded_input.readTag() call
                    // inside the loop. The last element is read after the loop with no such call,
                    // so the next call is left to the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new PageInfo();
                        coded_input.readMessage(newArray[i]);
                        coded_input.readTag();
                        i++;
                    }
                    newArray[i] = new PageInfo();
                    coded_input.readMessage(newArray[i]);
                    this.items = newArray;
                } else if (!WireFormatNano.parseUnknownField(coded_input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds an optional Session2 meta (field 1) and an optional GeoPoint body (field 2, tag 18);
     * each is left out when null.
     */
    final class BodyMessage extends MessageNano {
        private static volatile BodyMessage[] emptyArrayCache;
        public Messages2.GeoPoint body;
        public Messages2.Session2 meta;

        public BodyMessage() {
            clear();
        }

        public static BodyMessage[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new BodyMessage[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static BodyMessage parseFromStream(CodedInputByteBufferNano coded_input)
                throws IOException {
            return new BodyMessage().mergeFrom(coded_input);
        }

        public static BodyMessage parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BodyMessage(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.meta);
            }
            if (this.body != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, this.body);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.meta != null) {
                output.writeMessage(1, this.meta);
            }
            if (this.body != null) {
                output.writeMessage(2, this.body);
            }
            super.writeTo(output);
        }

        public BodyMessage clear() {
            this.meta = null;
            this.body = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public BodyMessage mergeFrom(CodedInputByteBufferNano coded_input)
                throws IOException {
            while (true) {
                int tag = coded_input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(coded_input, tag)) {
                            return this;
                        }
                    } else {
                        // A repeated field 2 is read into the existing body instead of a new one.
                        if (this.body == null) {
                            this.body = new Messages2.GeoPoint();
                        }
                        coded_input.readMessage(this.body);
                    }
                } else {
                    if (this.meta == null) {
                        this.meta = new Messages2.Session2();
                    }
                    coded_input.readMessage(this.meta);
                }
            }
        }
    }

    /**
     * Holds a repeated Annotation in field 1, handled like ItemList4.
     */
    final class NodeList2 extends MessageNano {
        private static volatile NodeList2[] emptyArrayCache;
        public Annotation[] nodes;

        public NodeList2() {
            clear();
        }

        public static NodeList2[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new NodeList2[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static NodeList2 parseFromStream(CodedInputByteBufferNano coded_input)
                throws IOException {
            return new NodeList2().mergeFrom(coded_input);
        }

        public static NodeList2 parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NodeList2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int i = 0;
            int size = super.computeSerializedSize();
            if (this.nodes != null && this.nodes.length > 0) {
                int i2 = 0;
                while (true) {
                    i = i2;
                    if (i >= this.nodes.length) {
                        break;
                    }
                    Annotation element = this.nodes[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i2 = i + 1;
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = 0;
            if (this.nodes != null && this.nodes.length > 0) {
                int i2 = 0;
                while (true) {
                    i = i2;
                    if (i >= this.nodes.length) {
                        break;
                    }
                    Annotation element = this.nodes[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i2 = i + 1;
                }
            }
            super.writeTo(output);
        }

        public NodeList2 clear() {
            this.nodes = Annotation.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public NodeList2 mergeFrom(CodedInputByteBufferNano coded_input)
                throws IOException {
            while (true) {
                int tag = coded_input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Same append scheme as ItemList4: earlier nodes are kept at the front and the
                    // new run is added after them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(coded_input, 10);
                    int i = this.nodes == null ? 0 : this.nodes.length;
                    Annotation[] newArray = new Annotation[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.nodes, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Annotation();
                        coded_input.readMessage(newArray[i]);
                        coded_input.readTag();
                        i++;
                    }
                    newArray[i] = new Annotation();
                    coded_input.readMessage(newArray[i]);
                    this.nodes = newArray;
                } else if (!WireFormatNano.parseUnknownField(coded_input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds an optional Session2 meta in field 1 and a repeated Annotation in field 2 (tag 18).
     */
    final class NodeRecord extends MessageNano {
        private static volatile NodeRecord[] emptyArrayCache;
        public Annotation[] nodes;
        public Messages2.Session2 meta;

        public NodeRecord() {
            clear();
        }

        public static NodeRecord[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new NodeRecord[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static NodeRecord parseFromStream(CodedInputByteBufferNano coded_input)
                throws IOException {
            return new NodeRecord().mergeFrom(coded_input);
        }

        public static NodeRecord parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NodeRecord(), data);
        }

        @Override
        public int computeSerializedSize() {
            int i = 0;
            int size = super.computeSerializedSize();
            if (this.meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.meta);
            }
            // Null or empty nodes add nothing beyond meta; null entries are skipped, as in writeTo().
            if (this.nodes == null || this.nodes.length <= 0) {
                return size;
            }
            while (true) {
                int i2 = i;
                if (i2 >= this.nodes.length) {
                    return size;
                }
                Annotation element = this.nodes[i2];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
                i = i2 + 1;
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = 0;
            if (this.meta != null) {
                output.writeMessage(1, this.meta);
            }
            if (this.nodes != null && this.nodes.length > 0) {
                while (true) {
                    int i2 = i;
                    if (i2 >= this.nodes.length) {
                        break;
                    }
                    Annotation element = this.nodes[i2];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                    i = i2 + 1;
                }
            }
            super.writeTo(output);
        }

        public NodeRecord clear() {
            this.meta = null;
            this.nodes = Annotation.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public NodeRecord mergeFrom(CodedInputByteBufferNano coded_input)
                throws IOException {
            while (true) {
                int tag = coded_input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(coded_input, tag)) {
                            return this;
                        }
                    } else {
                        // Field 2 uses the append scheme from NodeList2's field 1, with 18 passed
                        // in place of 10. This value must stay equal to the tag tested above.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(coded_input, 18);
                        int i = this.nodes == null ? 0 : this.nodes.length;
                        Annotation[] newArray = new Annotation[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.nodes, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Annotation();
                            coded_input.readMessage(newArray[i]);
                            coded_input.readTag();
                            i++;
                        }
                        newArray[i] = new Annotation();
                        coded_input.readMessage(newArray[i]);
                        this.nodes = newArray;
                    }
                } else {
                    if (this.meta == null) {
                        this.meta = new Messages2.Session2();
                    }
                    coded_input.readMessage(this.meta);
                }
            }
        }
    }

    // ─── Constants ───────────────────────────────────────────────────────────

    interface Constants {
        int ZERO = 0;
        int ONE  = 1;
        int TEN  = 10;
    }

    // ─── Messages ────────────────────────────────────────────────────────────

    final class RecordList extends MessageNano {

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
                synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) { _emptyArray = new RecordList[0]; } }
            }
            return _emptyArray;
        }
        private static volatile RecordList[] _emptyArray;

        /**
         * Merges into a fresh instance until the input ends or skipField returns false.
         */
        public static RecordList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RecordList().mergeFrom(input);
        }

        public static RecordList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecordList(), data);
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
                        size += CodedOutputByteBufferNano.computeMessageSize(1, elem);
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
                        output.writeMessage(1, elem);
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
        public RecordList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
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
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * Optional scalars track presence in hasBits: code 1, level 2, startTime 4, endTime 8,
     * priority 0x10. A field is written whenever its bit is set, even if its value is 0.
     */
    final class TimedEntry extends MessageNano {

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
                synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) { _emptyArray = new TimedEntry[0]; } }
            }
            return _emptyArray;
        }
        private static volatile TimedEntry[] _emptyArray;

        public static TimedEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimedEntry().mergeFrom(input);
        }

        public static TimedEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimedEntry(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Annotation elem = entries[i];
                    if (elem != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, elem);
                    }
                }
            }
            if (extras != null && extras.length > 0) {
                for (int i = 0; i < extras.length; i++) {
                    Extra elem = extras[i];
                    if (elem != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, elem);
                    }
                }
            }
            // Presence bits, not the values, decide which scalars are counted. These checks must
            // match the ones in writeTo.
            if ((hasBits & 1) != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, code);
            if ((hasBits & 2) != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, level);
            if ((hasBits & 4) != 0) size += CodedOutputByteBufferNano.computeInt64Size(5, startTime);
            if ((hasBits & 8) != 0) size += CodedOutputByteBufferNano.computeInt64Size(6, endTime);
            if ((hasBits & 0x10) != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, priority);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Annotation elem = entries[i];
                    if (elem != null) {
                        output.writeMessage(1, elem);
                    }
                }
            }
            if (extras != null && extras.length > 0) {
                for (int i = 0; i < extras.length; i++) {
                    Extra elem = extras[i];
                    if (elem != null) {
                        output.writeMessage(2, elem);
                    }
                }
            }
            if ((hasBits & 1) != 0) output.writeInt32(3, code);
            if ((hasBits & 2) != 0) output.writeInt32(4, level);
            if ((hasBits & 4) != 0) output.writeInt64(5, startTime);
            if ((hasBits & 8) != 0) output.writeInt64(6, endTime);
            if ((hasBits & 0x10) != 0) output.writeInt32(7, priority);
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
        public TimedEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                switch (tag) {
                    case 10: { // entries
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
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
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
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
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * Holds one int field whose accepted wire values are 0 to 3.
     */
    final class KindMessage extends MessageNano {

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
                synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) { _emptyArray = new KindMessage[0]; } }
            }
            return _emptyArray;
        }
        private static volatile KindMessage[] _emptyArray;

        public static KindMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new KindMessage().mergeFrom(input);
        }

        public static KindMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KindMessage(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((hasBits & 1) != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((hasBits & 1) != 0) output.writeInt32(1, kind);
            super.writeTo(output);
        }

        public KindMessage clear() {
            hasBits = 0;
            kind = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public KindMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * Both fields are nested messages tracked by null rather than presence bits. Null means absent
     * and is skipped on write.
     */
    final class PairHolder extends MessageNano {

        // field 1 — optional Session2 primary
        public Messages2.Session2 primary;

        // field 2 — optional GeoPoint secondary
        public Messages2.GeoPoint secondary;

        public PairHolder() { clear(); }
        public static PairHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) { _emptyArray = new PairHolder[0]; } }
            }
            return _emptyArray;
        }
        private static volatile PairHolder[] _emptyArray;

        public static PairHolder parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PairHolder().mergeFrom(input);
        }

        public static PairHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PairHolder(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (primary != null) size += CodedOutputByteBufferNano.computeMessageSize(1, primary);
            if (secondary != null) size += CodedOutputByteBufferNano.computeMessageSize(2, secondary);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (primary != null) output.writeMessage(1, primary);
            if (secondary != null) output.writeMessage(2, secondary);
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
        public PairHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * Combines a nested message, absent when null, with an int32 whose presence is bit 1 of
     * hasBits.
     */
    final class CountedInfo extends MessageNano {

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
                synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) { _emptyArray = new CountedInfo[0]; } }
            }
            return _emptyArray;
        }
        private static volatile CountedInfo[] _emptyArray;

        public static CountedInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CountedInfo().mergeFrom(input);
        }

        public static CountedInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CountedInfo(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (info != null) size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            if ((hasBits & 1) != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, count);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (info != null) output.writeMessage(1, info);
            if ((hasBits & 1) != 0) output.writeInt32(2, count);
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
        public CountedInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * A single nested Session2, absent when null. A repeated occurrence on the wire is read into
     * the same instance.
     */
    final class PayloadHolder extends MessageNano {

        // field 1 — optional Session2 payload
        public Messages2.Session2 payload;

        public PayloadHolder() { clear(); }
        public static PayloadHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) { _emptyArray = new PayloadHolder[0]; } }
            }
            return _emptyArray;
        }
        private static volatile PayloadHolder[] _emptyArray;

        public static PayloadHolder parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PayloadHolder().mergeFrom(input);
        }

        public static PayloadHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayloadHolder(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (payload != null) size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (payload != null) output.writeMessage(1, payload);
            super.writeTo(output);
        }

        public PayloadHolder clear() {
            payload = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public PayloadHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                switch (tag) {
                    case 10:
                        if (payload == null) payload = new Messages2.Session2();
                        input.readMessage(payload);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * Same layout and append-on-merge behaviour as RecordList, with DetailItem elements.
     */
    final class SegmentList extends MessageNano {

        // field 1 — repeated DetailItem items
        public DetailItem[] items;

        public SegmentList() { clear(); }
        public static SegmentList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) { _emptyArray = new SegmentList[0]; } }
            }
            return _emptyArray;
        }
        private static volatile SegmentList[] _emptyArray;

        public static SegmentList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SegmentList().mergeFrom(input);
        }

        public static SegmentList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SegmentList(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    DetailItem elem = items[i];
                    if (elem != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, elem);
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
                        output.writeMessage(1, elem);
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
        public SegmentList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                switch (tag) {
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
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
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * Message with a single nested Messages2.Session2 field.
     */
    final class Container2 extends MessageNano {
        /**
         * One zero-length array is shared by all callers. Volatile lets the double-checked init
         * publish the built array to other threads.
         */
        private static volatile Container2[] cache;

        public static Container2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // The second check under the lock keeps two threads that both saw null from
                    // each creating an array.
                    if (cache == null) {
                        cache = new Container2[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Parsing starts from a freshly reset message, so the result holds only what the input
         * carries.
         */
        public static Container2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Container2().mergeFrom(input);
        }

        public static Container2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Container2(), data);
        }

        public Messages2.Session2 detail;

        public Container2() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            // The base size is added first. The sum does not depend on order, but writeTo must
            // emit exactly what is counted here, under the same null and presence checks.
            int size = super.computeSerializedSize();
            if (this.detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.detail != null) {
                output.writeMessage(1, this.detail);
            }
            // Base-class output follows the declared fields.
            super.writeTo(output);
        }

        public Container2 reset() {
            this.detail = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Container2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tags are read until 0, which ends the input. Each tag is the field number times 8
            // plus the wire type.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else {
                    switch (tag) {
                        default:
                            // Every tag not matched below lands here, including a known field
                            // number with another wire type. A false return ends the parse with
                            // the fields read so far.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        // 10 is field 1 with wire type 2 (1 << 3 | 2).
                        case 10: {
                            // A second field-1 entry merges into the existing Messages2.Session2 instead of
                            // replacing it.
                            if (this.detail == null) {
                                this.detail = new Messages2.Session2();
                            }
                            input.readMessage(this.detail);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Message with two repeated message fields.
     */
    final class Bundle2 extends MessageNano {
        private static volatile Bundle2[] cache;

        public static Bundle2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Bundle2[0];
                    }
                }
            }
            return cache;
        }

        public static Bundle2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Bundle2().mergeFrom(input);
        }

        public static Bundle2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Bundle2(), data);
        }

        /**
         * Either array may be null or hold null entries. Size and write skip both.
         */
        public ImageSpec[] items;
        public Tag2[] blocks;

        public Bundle2() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // writeTo repeats these same element checks. A change here must be made there too, or
            // the counted size will not match the bytes.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    ImageSpec __element = this.items[i];
                    if (__element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, __element);
                    }
                }
            }
            if (this.blocks != null && this.blocks.length > 0) {
                for (int i = 0; i < this.blocks.length; ++i) {
                    Tag2 __element = this.blocks[i];
                    if (__element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, __element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    ImageSpec __element = this.items[i];
                    if (__element != null) {
                        output.writeMessage(1, __element);
                    }
                }
            }
            if (this.blocks != null && this.blocks.length > 0) {
                for (int i = 0; i < this.blocks.length; ++i) {
                    Tag2 __element = this.blocks[i];
                    if (__element != null) {
                        output.writeMessage(2, __element);
                    }
                }
            }
            super.writeTo(output);
        }

        public Bundle2 reset() {
            this.items = ImageSpec.emptyArray();
            this.blocks = Tag2.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Bundle2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else {
                    switch (tag) {
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10: {
                            // The loop below assumes this count covers the run of consecutive
                            // tag-10 entries starting with the one just read, so it is at least 1.
                            int __count0 = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int __limit0 = this.items == null ? 0 : this.items.length;
                            // New entries are appended after any already held. Example: with 2
                            // items held and a run of 3, the array has 5 slots and indexes 2
                            // through 4 are filled.
                            ImageSpec[] __new0 = new ImageSpec[__limit0 + __count0];
                            if (__limit0 != 0) {
                                System.arraycopy(this.items, 0, __new0, 0, __limit0);
                            }
                            // Every element but the last is followed by a readTag, which consumes
                            // the repeated tag of the next element in the run.
                            for (; __limit0 < __new0.length - 1; ++__limit0) {
                                __new0[__limit0] = new ImageSpec();
                                input.readMessage(__new0[__limit0]);
                                input.readTag();
                            }
                            // The last element is read without consuming the tag after it, so the
                            // readTag at the top of the outer loop sees that tag.
                            __new0[__limit0] = new ImageSpec();
                            input.readMessage(__new0[__limit0]);
                            this.items = __new0;
                            break;
                        }
                        case 18: {
                            // 18 is field 2 with wire type 2 (2 << 3 | 2). It uses the same
                            // append-and-run handling as field 1.
                            int __count0 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int __limit0 = this.blocks == null ? 0 : this.blocks.length;
                            Tag2[] __new0 = new Tag2[__limit0 + __count0];
                            if (__limit0 != 0) {
                                System.arraycopy(this.blocks, 0, __new0, 0, __limit0);
                            }
                            for (; __limit0 < __new0.length - 1; ++__limit0) {
                                __new0[__limit0] = new Tag2();
                                input.readMessage(__new0[__limit0]);
                                input.readTag();
                            }
                            __new0[__limit0] = new Tag2();
                            input.readMessage(__new0[__limit0]);
                            this.blocks = __new0;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Message with a single nested Messages2.Session2 field.
     */
    final class Holder2 extends MessageNano {
        private static volatile Holder2[] cache;

        public static Holder2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Holder2[0];
                    }
                }
            }
            return cache;
        }

        public static Holder2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Holder2().mergeFrom(input);
        }

        public static Holder2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Holder2(), data);
        }

        /**
         * Null means absent. Stamp is written only when non-null.
         */
        public Messages2.Session2 stamp;

        public Holder2() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.stamp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.stamp);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.stamp != null) {
                output.writeMessage(1, this.stamp);
            }
            super.writeTo(output);
        }

        public Holder2 reset() {
            this.stamp = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Holder2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else {
                    switch (tag) {
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10: {
                            // Repeated field-1 entries merge into one Messages2.Session2.
                            if (this.stamp == null) {
                                this.stamp = new Messages2.Session2();
                            }
                            input.readMessage(this.stamp);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Minimal message with defaults.
     */
    final class Marker3 extends MessageNano {
        private static volatile Marker3[] cache;

        public static Marker3[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Marker3[0];
                    }
                }
            }
            return cache;
        }

        public static Marker3 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Marker3().mergeFrom(input);
        }

        public static Marker3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Marker3(), data);
        }

        public boolean flag;
        public Header attachment;

        public Marker3() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Flag has no presence check, so it is counted and written even when false.
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.flag);
            if (this.attachment != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.attachment);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeBool(1, this.flag);
            if (this.attachment != null) {
                output.writeMessage(2, this.attachment);
            }
            super.writeTo(output);
        }

        public Marker3 reset() {
            this.flag = false;
            this.attachment = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Marker3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else {
                    switch (tag) {
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        // 8 is field 1 with wire type 0 (varint).
                        case 8: {
                            this.flag = input.readBool();
                            break;
                        }
                        // 18 is field 2 with wire type 2. Repeated occurrences merge into one
                        // Header.
                        case 18: {
                            if (this.attachment == null) {
                                this.attachment = new Header();
                            }
                            input.readMessage(this.attachment);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Rich record with optional fields and defaults.
     */
    final class Record extends MessageNano {
        private static volatile Record[] cache;

        public static Record[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Record[0];
                    }
                }
            }
            return cache;
        }

        public static Record parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Record().mergeFrom(input);
        }

        public static Record parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record(), data);
        }

        /**
         * Presence bits are 1 for kind, 2 for label, 4 for level and 8 for timestamp. Only these
         * four fields are gated by them. Count, samples, attachment and annotation are not.
         */
        private int bits;
        public int count;
        public Badge[] samples;
        public Header attachment;
        public GeoPoint annotation;
        /**
         * Defaults to -1, not 0, after both reset and clearKind.
         */
        private int kind;
        private String label;
        private int level;
        private long timestamp;

        public Record() {
            reset();
        }

        /**
         * Accepts any int, but a parse keeps only -1 through 4 for this field. Any other value set
         * here is written out but is not restored by a read.
         */
        public Record setKind(int value) {
            this.kind = value;
            this.bits |= 1;
            return this;
        }

        public Record clearKind() {
            this.kind = -1;
            // -2 is ~1, so only the kind bit clears. For example, bits 0b1011 become 0b1010.
            this.bits &= -2;
            return this;
        }

        public boolean hasKind() {
            return (this.bits & 1) != 0;
        }

        public int getKind() {
            return this.kind;
        }

        public Record setLabel(String value) {
            // Null is rejected, so getLabel never returns null.
            if (value == null) {
                throw new NullPointerException();
            }
            this.label = value;
            this.bits |= 2;
            return this;
        }

        public Record clearLabel() {
            this.label = "";
            // -3 is ~2, so only the label bit clears. For example, bits 0b1011 become 0b1001.
            this.bits &= -3;
            return this;
        }

        public boolean hasLabel() {
            return (this.bits & 2) != 0;
        }

        public String getLabel() {
            return this.label;
        }

        public Record setLevel(int value) {
            this.level = value;
            this.bits |= 4;
            return this;
        }

        public Record clearLevel() {
            this.level = 0;
            // -5 is ~4, so only the level bit clears.
            this.bits &= -5;
            return this;
        }

        public boolean hasLevel() {
            return (this.bits & 4) != 0;
        }

        public int getLevel() {
            return this.level;
        }

        public Record setTimestamp(long value) {
            this.timestamp = value;
            this.bits |= 8;
            return this;
        }

        public Record clearTimestamp() {
            this.timestamp = 0L;
            // -9 is ~8, so only the timestamp bit clears.
            this.bits &= -9;
            return this;
        }

        public boolean hasTimestamp() {
            return (this.bits & 8) != 0;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Kind is written when its presence bit is set, whatever its value, so a kind
            // explicitly set to -1 still goes out.
            if ((this.bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
            }
            // Count has no presence bit and is counted and written even when 0.
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
            if (this.samples != null && this.samples.length > 0) {
                for (int i = 0; i < this.samples.length; ++i) {
                    Badge __element = this.samples[i];
                    if (__element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, __element);
                    }
                }
            }
            if ((this.bits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.label);
            }
            if (this.attachment != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.attachment);
            }
            if (this.annotation != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.annotation);
            }
            if ((this.bits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.level);
            }
            if ((this.bits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.timestamp);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bits & 1) != 0) {
                output.writeInt32(1, this.kind);
            }
            output.writeInt32(2, this.count);
            if (this.samples != null && this.samples.length > 0) {
                for (int i = 0; i < this.samples.length; ++i) {
                    Badge __element = this.samples[i];
                    if (__element != null) {
                        output.writeMessage(3, __element);
                    }
                }
            }
            if ((this.bits & 2) != 0) {
                output.writeString(4, this.label);
            }
            if (this.attachment != null) {
                output.writeMessage(5, this.attachment);
            }
            if (this.annotation != null) {
                output.writeMessage(6, this.annotation);
            }
            if ((this.bits & 4) != 0) {
                output.writeInt32(7, this.level);
            }
            if ((this.bits & 8) != 0) {
                output.writeInt64(8, this.timestamp);
            }
            super.writeTo(output);
        }

        public Record reset() {
            // Zeroing the bits marks every optional field absent, whatever values are assigned
            // below.
            this.bits = 0;
            // Keeps the -1 used by clearKind, so a reset field and a cleared field read the same.
            this.kind = -1;
            this.count = 0;
            this.samples = Badge.emptyArray();
            this.label = "";
            this.attachment = null;
            this.annotation = null;
            this.level = 0;
            this.timestamp = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Record mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else {
                    switch (tag) {
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        // 8 is field 1 as a varint (1 << 3 | 0).
                        case 8: {
                            // Values outside the known range are dropped.
                            int value = input.readInt32();
                            // A value outside this list leaves kind and its presence bit
                            // unchanged, so an earlier accepted value survives a later rejected
                            // one.
                            switch (value) {
                                case -1:
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    this.kind = value;
                                    this.bits |= 1;
                                    break;
                            }
                            break;
                        }
                        case 16: {
                            // 16 is field 2 as a varint. Each occurrence overwrites count, so the
                            // last one read wins.
                            this.count = input.readInt32();
                            break;
                        }
                        case 26: {
                            // 26 is field 3 with wire type 2. It uses the same append-and-run
                            // handling as Bundle2, so parsed samples are appended after existing
                            // ones.
                            int __count0 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int __limit0 = this.samples == null ? 0 : this.samples.length;
                            Badge[] __new0 = new Badge[__limit0 + __count0];
                            if (__limit0 != 0) {
                                System.arraycopy(this.samples, 0, __new0, 0, __limit0);
                            }
                            for (; __limit0 < __new0.length - 1; ++__limit0) {
                                __new0[__limit0] = new Badge();
                                input.readMessage(__new0[__limit0]);
                                input.readTag();
                            }
                            __new0[__limit0] = new Badge();
                            input.readMessage(__new0[__limit0]);
                            this.samples = __new0;
                            break;
                        }
                        case 34: {
                            // 34 is field 4 with wire type 2. Any string read here, whatever its
                            // length, marks the label present.
                            this.label = input.readString();
                            this.bits |= 2;
                            break;
                        }
                        case 42: {
                            if (this.attachment == null) {
                                this.attachment = new Header();
                            }
                            input.readMessage(this.attachment);
                            break;
                        }
                        case 50: {
                            if (this.annotation == null) {
                                this.annotation = new GeoPoint();
                            }
                            input.readMessage(this.annotation);
                            break;
                        }
                        // 56 is field 7 as a varint. Setting the bit on read keeps a parsed 0
                        // distinct from an absent level.
                        case 56: {
                            this.level = input.readInt32();
                            this.bits |= 4;
                            break;
                        }
                        // 64 is field 8 as a varint. The bit is set so a parsed timestamp of 0 is
                        // still written back.
                        case 64: {
                            this.timestamp = input.readInt64();
                            this.bits |= 8;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Message with a nested Messages2.Session2 and an optional amount.
     */
    final class Setting extends MessageNano {
        private static volatile Setting[] cache;

        public static Setting[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Setting[0];
                    }
                }
            }
            return cache;
        }

        public static Setting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Setting().mergeFrom(input);
        }

        public static Setting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Setting(), data);
        }

        /**
         * Bit 1 marks amount present.
         */
        private int bits;
        public Messages2.Session2 detail;
        private int amount;

        public Setting() {
            reset();
        }

        public Setting setAmount(int value) {
            this.amount = value;
            this.bits |= 1;
            return this;
        }

        public Setting clearAmount() {
            this.amount = 0;
            this.bits &= -2;
            return this;
        }

        public boolean hasAmount() {
            return (this.bits & 1) != 0;
        }

        public int getAmount() {
            return this.amount;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
            }
            // Amount is governed by its bit, not its value. A set amount of 0 still goes out, and
            // only clearAmount or reset stops it.
            if ((this.bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.amount);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.detail != null) {
                output.writeMessage(1, this.detail);
            }
            if ((this.bits & 1) != 0) {
                output.writeInt32(2, this.amount);
            }
            super.writeTo(output);
        }

        public Setting reset() {
            this.bits = 0;
            this.detail = null;
            this.amount = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Setting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else {
                    switch (tag) {
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10: {
                            if (this.detail == null) {
                                this.detail = new Messages2.Session2();
                            }
                            input.readMessage(this.detail);
                            break;
                        }
                        // 16 is field 2 with wire type 0 (varint).
                        case 16: {
                            this.amount = input.readInt32();
                            this.bits |= 1;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Pair-like structure.
     */
    final class Pair2 extends MessageNano {
        private static volatile Pair2[] cache;

        public static Pair2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Pair2[0];
                    }
                }
            }
            return cache;
        }

        public static Pair2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Pair2().mergeFrom(input);
        }

        public static Pair2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Pair2(), data);
        }

        public Messages2.Session2 stamp;
        public GeoPoint annotation;

        public Pair2() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.stamp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.stamp);
            }
            if (this.annotation != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.annotation);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.stamp != null) {
                output.writeMessage(1, this.stamp);
            }
            if (this.annotation != null) {
                output.writeMessage(2, this.annotation);
            }
            super.writeTo(output);
        }

        public Pair2 reset() {
            this.stamp = null;
            this.annotation = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Pair2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else {
                    switch (tag) {
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10: {
                            if (this.stamp == null) {
                                this.stamp = new Messages2.Session2();
                            }
                            input.readMessage(this.stamp);
                            break;
                        }
                        // 18 is field 2 with wire type 2. Repeated entries merge into one
                        // GeoPoint.
                        case 18: {
                            if (this.annotation == null) {
                                this.annotation = new GeoPoint();
                            }
                            input.readMessage(this.annotation);
                            break;
                        }
                    }
                }
            }
        }
    }

    public interface Status2 {
        public static final int FIRST = 0x0;
        public static final int SECOND = 0x1;
        public static final int THIRD = 0x2;
    }

    public interface Kind {
        /**
         * 0xffffffff is -1 as an int.
         */
        public static final int NONE = 0xffffffff;
        public static final int TEXT = 0x0;
        public static final int NUMBER = 0x1;
        public static final int BINARY = 0x2;
        public static final int LIST = 0x3;
        public static final int MAP = 0x4;
        public static final int SET = 0x5;
        public static final int FLAG = 0x6;
        public static final int RANGE = 0x7;
        public static final int TUPLE = 0x8;
        public static final int NESTED = 0x9;
        public static final int OPTION = 0xa;
        public static final int TYPE_M = 0xb;
        public static final int TYPE_N = 0xc;
    }

    public interface Choice {
        /**
         * 0xffffffff is -1 as an int, in line with the name.
         */
        public static final int MINUS_ONE = 0xffffffff;
        public static final int ZERO = 0x0;
        public static final int ONE = 0x1;
        public static final int TWO = 0x2;
        public static final int THREE = 0x3;
        public static final int FOUR = 0x4;
    }

    public interface Alphabet {
        /**
         * 0x1a is 26, one more than LETTER_Z (0x19 = 25), so valid indexes run from 0 to 25.
         */
        public static final int LETTER_COUNT = 0x1a;
        public static final int LETTER_A = 0x0;
        public static final int FIELD_B = 0x1;
        public static final int FIELD_C = 0x2;
        public static final int FIELD_D = 0x3;
        public static final int FIELD_E = 0x4;
        public static final int FIELD_F = 0x5;
        public static final int FIELD_G = 0x6;
        public static final int FIELD_H = 0x7;
        public static final int FIELD_I = 0x8;
        public static final int FIELD_J = 0x9;
        public static final int FIELD_K = 0xa;
        public static final int FIELD_L = 0xb;
        public static final int FIELD_M = 0xc;
        public static final int FIELD_N = 0xd;
        public static final int FIELD_O = 0xe;
        public static final int FIELD_P = 0xf;
        public static final int FIELD_Q = 0x10;
        public static final int FIELD_R = 0x11;
        public static final int FIELD_S = 0x12;
        public static final int FIELD_T = 0x13;
        public static final int FIELD_U = 0x14;
        public static final int FIELD_V = 0x15;
        public static final int FIELD_W = 0x16;
        public static final int FIELD_X = 0x17;
        public static final int FIELD_Y = 0x18;
        public static final int LETTER_Z = 0x19;
        int VALUE_26 = 26;
    }

    /** Repeated embedded messages */
    public static final class Batch2 extends MessageNano {
        /**
         * volatile lets the double-checked lock in emptyArray publish the array: a thread that
         * sees it non-null without taking the lock also sees it fully built.
         */
        private static volatile Batch2[] EMPTY_CACHE;

        /**
         * Returns one shared zero-length array per class, made on first use. Sharing is harmless
         * because a zero-length array has no elements that could change.
         */
        public static Batch2[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Batch2[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        /** Repeated, field 1 */
        public Article[] items;

        public Batch2() {
            // The constructor goes through clear() so every default is set in one place.
            clear();
        }

        public Batch2 clear() {
            items = Article.emptyArray();
            // -1 marks the cached serialized size as stale, so it is worked out again after the
            // reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null entries are skipped here and in computeSerializedSize alike, so they never
            // reach the wire and the two methods stay in agreement.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Article element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Output from the base class goes after the declared fields.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Article element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Batch2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 is never a valid field tag; reaching it ends the merge and returns
                    // this message with what was read so far.
                    case 0:
                        return this;
                    case 10: {
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), an embedded message.
                        // New records are appended after any items already held, so merging into a
                        // filled Batch2 keeps both sets.
                        int steps = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // A null items array is treated the same as an empty one.
                        int old = items == null ? 0 : items.length;
                        Article[] grown = new Article[old + steps];
                        if (old != 0) {
                            System.arraycopy(items, 0, grown, 0, old);
                        }
                        // The count is taken as the number of consecutive field-1 records, so the
                        // tag between two records is read and dropped here without being checked.
                        for (int i = old; i < grown.length - 1; i++) {
                            grown[i] = new Article();
                            input.readMessage(grown[i]);
                            input.readTag();
                        }
                        // Last one without readTag(), as we don't know how much data will
                        // come.
                        grown[grown.length - 1] = new Article();
                        input.readMessage(grown[grown.length - 1]);
                        items = grown;
                        break;
                    }
                    default: {
                        // A false result stops parsing at once and returns the fields read so far;
                        // otherwise the unknown field is skipped and the loop goes on.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parsing from bytes always starts from a fresh Batch2, whereas mergeFrom on an existing
         * instance appends to its items.
         */
        public static Batch2 parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Batch2(), input);
        }

        public static Batch2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Batch2().mergeFrom(input);
        }
    }

    /** Message holding one message from Messages2 */
    public static final class Wrapper2 extends MessageNano {
        private static volatile Wrapper2[] EMPTY_CACHE;

        public static Wrapper2[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Wrapper2[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        /** Field 1 */
        public app.proto.messages2.Messages2.Session2 image;

        public Wrapper2() {
            clear();
        }

        public Wrapper2 clear() {
            // A null image means field 1 is absent; writeTo and computeSerializedSize both skip
            // it.
            image = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (image != null) {
                output.writeMessage(1, image);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (image != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, image);
            }
            return size;
        }

        @Override
        public Wrapper2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited. A second field-1 record merges into the
                    // existing image instead of replacing it.
                    case 10: {
                        if (image == null) {
                            image = new app.proto.messages2.Messages2.Session2();
                        }
                        input.readMessage(image);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Wrapper2 parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Wrapper2(), input);
        }

        public static Wrapper2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Wrapper2().mergeFrom(input);
        }
    }

    /** Message whose scalar fields track their presence in a bit field */
    public static final class Frame extends MessageNano {
        private static volatile Frame[] EMPTY_CACHE;

        public static Frame[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Frame[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        /**
         * One presence bit per scalar field. Fields 1 to 8 use bit (field - 1). Field 9, detail,
         * has no bit and counts as present when non-null, so fields 10 to 22 use bit (field - 2);
         * for example field 22, total, is 0x100000, bit 20.
         */
        private int bitField0;
        private int kind;
        private long timestamp;
        private int width;
        private int height;
        private int depth;
        private int offset;
        private long size;
        private boolean enabled;
        public Header detail;
        private int code;
        private String label;
        private int rank;
        private int pageSize;
        private boolean flag;
        private long startTime;
        private long endTime;
        private long budget;
        private boolean visible;
        private int weight;
        private int scale;
        private long baseValue;
        private long total;

        public Frame() {
            clear();
        }

        public Frame clear() {
            // Clears every presence bit, so all hasX methods return false after a reset.
            bitField0 = 0x0;
            kind = 0x0;
            timestamp = 0;
            width = 0;
            height = 0;
            depth = 0;
            offset = 0;
            size = 0;
            enabled = false;
            detail = null;
            code = 0;
            // label starts as "" rather than null, so getLabel on a fresh or cleared Frame returns
            // an empty string.
            label = "";
            rank = 0;
            pageSize = 0;
            flag = false;
            startTime = 0;
            endTime = 0;
            budget = 0;
            visible = false;
            weight = 0;
            scale = 0;
            baseValue = 0;
            total = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only fields whose presence bit is set are written, so a field set to 0 or false is
            // still sent while a field never set is not. These checks must match
            // computeSerializedSize one for one, or the reported size will differ from the bytes
            // written.
            if ((bitField0 & 0x1) != 0) {
                output.writeInt32(1, kind);
            }
            if ((bitField0 & 0x2) != 0) {
                output.writeInt64(2, timestamp);
            }
            if ((bitField0 & 0x4) != 0) {
                output.writeInt32(3, width);
            }
            if ((bitField0 & 0x8) != 0) {
                output.writeInt32(4, height);
            }
            if ((bitField0 & 0x10) != 0) {
                output.writeInt32(5, depth);
            }
            if ((bitField0 & 0x20) != 0) {
                output.writeInt32(6, offset);
            }
            if ((bitField0 & 0x40) != 0) {
                output.writeInt64(7, size);
            }
            if ((bitField0 & 0x80) != 0) {
                output.writeBool(8, enabled);
            }
            // detail goes by null rather than by a bit: any non-null detail is written, even one
            // with no fields set.
            if (detail != null) {
                output.writeMessage(9, detail);
            }
            if ((bitField0 & 0x100) != 0) {
                output.writeInt32(10, code);
            }
            if ((bitField0 & 0x200) != 0) {
                output.writeString(11, label);
            }
            if ((bitField0 & 0x400) != 0) {
                output.writeInt32(12, rank);
            }
            if ((bitField0 & 0x800) != 0) {
                output.writeInt32(13, pageSize);
            }
            if ((bitField0 & 0x1000) != 0) {
                output.writeBool(14, flag);
            }
            if ((bitField0 & 0x2000) != 0) {
                output.writeInt64(15, startTime);
            }
            if ((bitField0 & 0x4000) != 0) {
                output.writeInt64(16, endTime);
            }
            if ((bitField0 & 0x8000) != 0) {
                output.writeInt64(17, budget);
            }
            if ((bitField0 & 0x10000) != 0) {
                output.writeBool(18, visible);
            }
            if ((bitField0 & 0x20000) != 0) {
                output.writeInt32(19, weight);
            }
            if ((bitField0 & 0x40000) != 0) {
                output.writeInt32(20, scale);
            }
            if ((bitField0 & 0x80000) != 0) {
                output.writeInt64(21, baseValue);
            }
            if ((bitField0 & 0x100000) != 0) {
                output.writeInt64(22, total);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Mirrors writeTo field by field; a change to one must be made to the other as well.
            if ((bitField0 & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            }
            if ((bitField0 & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            }
            if ((bitField0 & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, width);
            }
            if ((bitField0 & 0x8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, height);
            }
            if ((bitField0 & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, depth);
            }
            if ((bitField0 & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, offset);
            }
            if ((bitField0 & 0x40) != 0) {
                // The local variable size shadows the field, so the field-7 value needs this.size.
                // Without "this." the running total would be added instead.
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.size);
            }
            if ((bitField0 & 0x80) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, enabled);
            }
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, detail);
            }
            if ((bitField0 & 0x100) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, code);
            }
            if ((bitField0 & 0x200) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, label);
            }
            if ((bitField0 & 0x400) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, rank);
            }
            if ((bitField0 & 0x800) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, pageSize);
            }
            if ((bitField0 & 0x1000) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, flag);
            }
            if ((bitField0 & 0x2000) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(15, startTime);
            }
            if ((bitField0 & 0x4000) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(16, endTime);
            }
            if ((bitField0 & 0x8000) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, budget);
            }
            if ((bitField0 & 0x10000) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(18, visible);
            }
            if ((bitField0 & 0x20000) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, weight);
            }
            if ((bitField0 & 0x40000) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, scale);
            }
            if ((bitField0 & 0x80000) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(21, baseValue);
            }
            if ((bitField0 & 0x100000) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(22, total);
            }
            return size;
        }

        @Override
        public Frame mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 read as a varint (1 << 3 | 0).
                    case 8: {
                        int value = input.readInt32();
                        // Only 0 to 18 are stored. Kind.NONE (-1) and anything above 18 is read
                        // and dropped, so kind and bit 0x1 keep their earlier values.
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
                            case 16:
                            case 17:
                            case 18:
                                this.kind = value;
                                bitField0 |= 0x1;
                                break;
                            default:
                                // Unknown enums are left untouched in stored messages, we don't
                                // add to unknown fields.
                        }
                        break;
                    }
                    // Each scalar case overwrites its field, so when a field appears twice the
                    // last value wins. Its presence bit is set either way.
                    case 16:
                        timestamp = input.readInt64();
                        bitField0 |= 0x2;
                        break;
                    case 24:
                        width = input.readInt32();
                        bitField0 |= 0x4;
                        break;
                    case 32:
                        height = input.readInt32();
                        bitField0 |= 0x8;
                        break;
                    case 40:
                        depth = input.readInt32();
                        bitField0 |= 0x10;
                        break;
                    case 48:
                        offset = input.readInt32();
                        bitField0 |= 0x20;
                        break;
                    case 56:
                        size = input.readInt64();
                        bitField0 |= 0x40;
                        break;
                    case 64:
                        enabled = input.readBool();
                        bitField0 |= 0x80;
                        break;
                    // Tag 74 is field 9, wire type 2 (9 << 3 | 2). A repeated field-9 record
                    // merges into the existing detail instead of replacing it.
                    case 74: {
                        if (detail == null) {
                            detail = new Header();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    case 80:
                        code = input.readInt32();
                        bitField0 |= 0x100;
                        break;
                    // Tag 90 is field 11, length-delimited (11 << 3 | 2).
                    case 90:
                        label = input.readString();
                        bitField0 |= 0x200;
                        break;
                    case 96:
                        rank = input.readInt32();
                        bitField0 |= 0x400;
                        break;
                    case 104:
                        pageSize = input.readInt32();
                        bitField0 |= 0x800;
                        break;
                    case 112:
                        flag = input.readBool();
                        bitField0 |= 0x1000;
                        break;
                    case 120:
                        startTime = input.readInt64();
                        bitField0 |= 0x2000;
                        break;
                    // Tags from 128 up belong to fields 16 to 22 as varints; for example 176 is 22
                    // << 3. Since they exceed 127, these tags take two bytes on the wire.
                    case 128:
                        endTime = input.readInt64();
                        bitField0 |= 0x4000;
                        break;
                    case 136:
                        budget = input.readInt64();
                        bitField0 |= 0x8000;
                        break;
                    case 144:
                        visible = input.readBool();
                        bitField0 |= 0x10000;
                        break;
                    case 152:
                        weight = input.readInt32();
                        bitField0 |= 0x20000;
                        break;
                    case 160:
                        scale = input.readInt32();
                        bitField0 |= 0x40000;
                        break;
                    case 168:
                        baseValue = input.readInt64();
                        bitField0 |= 0x80000;
                        break;
                    case 176:
                        total = input.readInt64();
                        bitField0 |= 0x100000;
                        break;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Frame parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Frame(), input);
        }

        public static Frame parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Frame().mergeFrom(input);
        }

        public Frame clearScale() {
            scale = 0;
            // -0x40001 equals ~0x40000 (0xFFFBFFFF), so only the scale bit is cleared and every
            // other presence bit is left as it was.
            bitField0 &= -0x40001;
            return this;
        }

        public Frame clearWeight() {
            weight = 0;
            bitField0 &= -0x20001;
            return this;
        }

        /**
         * Returns this so that setter calls can be chained.
         */
        public app.proto.messages2.Messages3.Frame setPageSize(int value) {
            pageSize = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x800;
            return this;
        }

        public Frame clearRank() {
            rank = 0;
            // -0x401 equals ~0x400 (0xFFFFFBFF), so only the rank bit is cleared.
            bitField0 &= -0x401;
            return this;
        }

        public app.proto.messages2.Messages3.Frame setFlag(boolean value) {
            flag = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x1000;
            return this;
        }

        public Frame clearKind() {
            kind = 0;
            bitField0 &= -0x2;
            return this;
        }

        public app.proto.messages2.Messages3.Frame setStartTime(long value) {
            startTime = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x2000;
            return this;
        }

        public Frame clearWidth() {
            width = 0;
            bitField0 &= -0x5;
            return this;
        }

        public app.proto.messages2.Messages3.Frame setCode(int value) {
            code = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x100;
            return this;
        }

        public Frame clearHeight() {
            height = 0;
            bitField0 &= -0x9;
            return this;
        }

        public app.proto.messages2.Messages3.Frame setEnabled(boolean value) {
            enabled = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x80;
            return this;
        }

        public Frame clearVisible() {
            visible = false;
            bitField0 &= -0x10001;
            return this;
        }

        public app.proto.messages2.Messages3.Frame setLabel(String value) {
            // A null value throws NullPointerException before anything changes, so neither label
            // nor its bit is touched.
            Objects.requireNonNull(value);
            label = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x200;
            return this;
        }

        public app.proto.messages2.Messages3.Frame setDepth(int value) {
            depth = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x10;
            return this;
        }

        public int getPageSize() {
            return pageSize;
        }

        public app.proto.messages2.Messages3.Frame setOffset(int value) {
            offset = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x20;
            return this;
        }

        public boolean isFlag() {
            return flag;
        }

        public app.proto.messages2.Messages3.Frame setSize(long value) {
            size = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x40;
            return this;
        }

        public long getStartTime() {
            return startTime;
        }

        public app.proto.messages2.Messages3.Frame setTimestamp(long value) {
            timestamp = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x2;
            return this;
        }

        public int getCode() {
            return code;
        }

        public app.proto.messages2.Messages3.Frame setBudget(long value) {
            budget = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x8000;
            return this;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public app.proto.messages2.Messages3.Frame setEndTime(long value) {
            endTime = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x4000;
            return this;
        }

        public String getLabel() {
            return label;
        }

        public app.proto.messages2.Messages3.Frame setTotal(long value) {
            total = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x100000;
            return this;
        }

        public int getDepth() {
            return depth;
        }

        public app.proto.messages2.Messages3.Frame setBaseValue(long value) {
            baseValue = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x80000;
            return this;
        }

        public int getOffset() {
            return offset;
        }

        public app.proto.messages2.Messages3.Frame setScale(int value) {
            scale = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x40000;
            return this;
        }

        public long getSize() {
            return size;
        }

        public app.proto.messages2.Messages3.Frame setWeight(int value) {
            weight = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x20000;
            return this;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public app.proto.messages2.Messages3.Frame setRank(int value) {
            rank = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x400;
            return this;
        }

        public long getBudget() {
            return budget;
        }

        /**
         * Stores any int, without the 0 to 18 check that mergeFrom applies.
         */
        public app.proto.messages2.Messages3.Frame setKind(int value) {
            kind = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x1;
            return this;
        }

        public long getEndTime() {
            return endTime;
        }

        public app.proto.messages2.Messages3.Frame setWidth(int value) {
            width = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x4;
            return this;
        }

        public long getTotal() {
            return total;
        }

        public app.proto.messages2.Messages3.Frame setHeight(int value) {
            height = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x8;
            return this;
        }

        public long getBaseValue() {
            return baseValue;
        }

        public app.proto.messages2.Messages3.Frame setVisible(boolean value) {
            visible = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x10000;
            return this;
        }

        public int getScale() {
            return scale;
        }

        public int getWeight() {
            return weight;
        }

        public int getRank() {
            return rank;
        }

        public int getKind() {
            return kind;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public boolean isVisible() {
            return visible;
        }

        /**
         * The hasX methods read only the presence bit, not the value: after setPageSize(0) this
         * returns true while getPageSize returns 0.
         */
        public boolean hasPageSize() {
            return (bitField0 & 0x800) != 0;
        }

        public boolean hasFlag() {
            return (bitField0 & 0x1000) != 0;
        }

        public boolean hasStartTime() {
            return (bitField0 & 0x2000) != 0;
        }

        public boolean hasCode() {
            return (bitField0 & 0x100) != 0;
        }

        public boolean hasEnabled() {
            return (bitField0 & 0x80) != 0;
        }

        public boolean hasLabel() {
            return (bitField0 & 0x200) != 0;
        }

        public boolean hasDepth() {
            return (bitField0 & 0x10) != 0;
        }

        public boolean hasOffset() {
            return (bitField0 & 0x20) != 0;
        }

        public boolean hasSize() {
            return (bitField0 & 0x40) != 0;
        }

        public boolean hasTimestamp() {
            return (bitField0 & 0x2) != 0;
        }

        public boolean hasBudget() {
            return (bitField0 & 0x8000) != 0;
        }

        public boolean hasEndTime() {
            return (bitField0 & 0x4000) != 0;
        }

        public boolean hasTotal() {
            return (bitField0 & 0x100000) != 0;
        }

        public boolean hasBaseValue() {
            return (bitField0 & 0x80000) != 0;
        }

        public boolean hasScale() {
            return (bitField0 & 0x40000) != 0;
        }

        public boolean hasWeight() {
            return (bitField0 & 0x20000) != 0;
        }

        public boolean hasRank() {
            return (bitField0 & 0x400) != 0;
        }

        public boolean hasKind() {
            return (bitField0 & 0x1) != 0;
        }

        public boolean hasWidth() {
            return (bitField0 & 0x4) != 0;
        }

        public boolean hasHeight() {
            return (bitField0 & 0x8) != 0;
        }

        public boolean hasVisible() {
            return (bitField0 & 0x10000) != 0;
        }

        public Frame clearPageSize() {
            pageSize = 0;
            bitField0 &= -0x801;
            return this;
        }

        public Frame clearFlag() {
            flag = false;
            bitField0 &= -0x1001;
            return this;
        }

        public Frame clearStartTime() {
            startTime = 0;
            bitField0 &= -0x2001;
            return this;
        }

        public Frame clearCode() {
            code = 0;
            bitField0 &= -0x101;
            return this;
        }

        public Frame clearEnabled() {
            enabled = false;
            bitField0 &= -0x81;
            return this;
        }

        public Frame clearLabel() {
            // Resets to the empty string, the same default that clear() uses, rather than to null.
            label = "";
            bitField0 &= -0x201;
            return this;
        }

        public Frame clearDepth() {
            depth = 0;
            bitField0 &= -0x11;
            return this;
        }

        public Frame clearOffset() {
            offset = 0;
            bitField0 &= -0x21;
            return this;
        }

        public Frame clearSize() {
            size = 0;
            bitField0 &= -0x41;
            return this;
        }

        public Frame clearTimestamp() {
            timestamp = 0;
            bitField0 &= -0x3;
            return this;
        }

        public Frame clearBudget() {
            budget = 0;
            bitField0 &= -0x8001;
            return this;
        }

        public Frame clearEndTime() {
            endTime = 0;
            bitField0 &= -0x4001;
            return this;
        }

        public Frame clearTotal() {
            total = 0;
            bitField0 &= -0x100001;
            return this;
        }

        public Frame clearBaseValue() {
            baseValue = 0;
            bitField0 &= -0x80001;
            return this;
        }
    }

  interface Code {
    int ZERO = 0;
    int ONE = 1;
    int TEN = 10;
  }

  final class HeaderWrapper extends com.google.protobuf.nano.MessageNano {
    /**
     * Volatile so the double-checked init in emptyArray publishes the shared array safely to other
     * threads; the same pattern repeats in every class here.
     */
    private static volatile HeaderWrapper[] emptyCache;
    public MessageTypes.Header header;

    public HeaderWrapper() {
      clear();
    }

    /**
     * Returns one shared zero-length array. It is created once under the shared lock, then read
     * without locking.
     */
    public static HeaderWrapper[] emptyArray() {
      if (emptyCache == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new HeaderWrapper[0];
          }
        }
      }
      return emptyCache;
    }

    public static HeaderWrapper parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      return new HeaderWrapper().mergeFrom(input);
    }

    public static HeaderWrapper parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HeaderWrapper(), data);
    }

    @Override
    public int computeSerializedSize() {
      // Must stay in step with writeTo: same fields under the same conditions, plus the base class
      // part.
      int size = super.computeSerializedSize();
      // Read once into a local so the null check and the size call see the same reference.
      MessageTypes.Header header = this.header;
      return header != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, header) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      MessageTypes.Header header = this.header;
      if (header != null) {
        output.writeMessage(1, header);
      }
      super.writeTo(output);
    }

    public HeaderWrapper clear() {
      header = null;
      // -1 marks the cached size as not yet computed, so a size from before the clear is not
      // reused.
      cachedSize = -1;
      return this;
    }

    @Override
    public HeaderWrapper mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      // Reads until tag 0 (end of input). Unknown tags are skipped; a false from skipField ends
      // parsing and keeps the fields read so far.
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag != 10) {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          continue;
        }
        // A repeated field 1 merges into the existing header instead of replacing it.
        if (header == null) {
          header = new MessageTypes.Header();
        }
        input.readMessage(header);
      }
    }
  }

  /**
   * Fields 1 to 3 have no presence bit and are always written, even when zero. Name, count, index,
   * flags, label and version use bitField0 bits 1, 2, 4, 8, 0x10 and 0x20. Payload counts as
   * present when non-null.
   */
  final class Entry extends com.google.protobuf.nano.MessageNano {
    private static volatile Entry[] emptyCache;
    private int bitField0;
    public long id;
    public long timestamp;
    public int type;
    private String name;
    private int count;
    private int index;
    private int flags;
    private String label;
    public Messages7.Payload payload;
    private int version;

    public Entry() {
      clear();
    }

    public static Entry parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      return new Entry().mergeFrom(input);
    }

    public static Entry parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Entry(), data);
    }

    public static Entry[] emptyArray() {
      if (emptyCache == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Entry[0];
          }
        }
      }
      return emptyCache;
    }

    public boolean hasLabel() {
      return (bitField0 & 0x10) != 0;
    }

    public boolean hasVersion() {
      return (bitField0 & 0x20) != 0;
    }

    public boolean hasFlags() {
      return (bitField0 & 8) != 0;
    }

    public boolean hasIndex() {
      return (bitField0 & 4) != 0;
    }

    public boolean hasCount() {
      return (bitField0 & 2) != 0;
    }

    @Override
    public Entry mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Varint fields 1 to 3 (tags 8, 16, 24) set no presence bit.
          case 8:
            id = input.readInt64();
            continue;
          case 16:
            timestamp = input.readInt64();
            continue;
          case 24:
            type = input.readInt32();
            continue;
          // 34 = (4 << 3) | 2: field 4 as a string. Setting the bit makes it written back even
          // when empty.
          case 34:
            name = input.readString();
            bitField0 |= 1;
            continue;
          case 40:
            count = input.readInt32();
            bitField0 |= 2;
            continue;
          case 48:
            index = input.readInt32();
            bitField0 |= 4;
            continue;
          case 56:
            flags = input.readInt32();
            bitField0 |= 8;
            continue;
          case 66:
            label = input.readString();
            bitField0 |= 0x10;
            continue;
          // Merges into any existing payload, so two field-9 records combine rather than the last
          // one winning.
          case 74:
            if (payload == null) {
              payload = new Messages7.Payload();
            }
            input.readMessage(payload);
            continue;
          // 80 = (10 << 3) | 0: field 10 as a varint.
          case 80:
            version = input.readInt32();
            bitField0 |= 0x20;
            continue;
          default:
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            continue;
        }
      }
    }

    public Entry setName(String val) {
      // Null is rejected. clearName unsets the field by restoring "" and dropping the presence
      // bit.
      Objects.requireNonNull(val);
      name = val;
      bitField0 |= 1;
      return this;
    }

    public Entry setLabel(String val) {
      Objects.requireNonNull(val);
      label = val;
      bitField0 |= 0x10;
      return this;
    }

    public Entry setVersion(int val) {
      version = val;
      bitField0 |= 0x20;
      return this;
    }

    public Entry setFlags(int val) {
      flags = val;
      bitField0 |= 8;
      return this;
    }

    public Entry setIndex(int val) {
      index = val;
      bitField0 |= 4;
      return this;
    }

    public Entry setCount(int val) {
      count = val;
      bitField0 |= 2;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // id, timestamp and type are counted unconditionally. The rest are counted only when their
      // bit is set or payload is non-null, matching writeTo.
      int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, id) + CodedOutputByteBufferNano.computeInt64Size(2, timestamp)
          + CodedOutputByteBufferNano.computeInt32Size(3, type);
      if ((bitField0 & 1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, name);
      }
      if ((bitField0 & 2) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, count);
      }
      if ((bitField0 & 4) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, index);
      }
      if ((bitField0 & 8) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, flags);
      }
      if ((bitField0 & 0x10) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(8, label);
      }
      Messages7.Payload payload = this.payload;
      if (payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, payload);
      }
      return (bitField0 & 0x20) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(10, version) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written even when zero; callers have no has-method to tell an unset id from 0.
      output.writeInt64(1, id);
      output.writeInt64(2, timestamp);
      output.writeInt32(3, type);
      if ((bitField0 & 1) != 0) {
        output.writeString(4, name);
      }
      if ((bitField0 & 2) != 0) {
        output.writeInt32(5, count);
      }
      if ((bitField0 & 4) != 0) {
        output.writeInt32(6, index);
      }
      if ((bitField0 & 8) != 0) {
        output.writeInt32(7, flags);
      }
      if ((bitField0 & 0x10) != 0) {
        output.writeString(8, label);
      }
      Messages7.Payload payload = this.payload;
      if (payload != null) {
        output.writeMessage(9, payload);
      }
      if ((bitField0 & 0x20) != 0) {
        output.writeInt32(10, version);
      }
      super.writeTo(output);
    }

    public Entry clear() {
      bitField0 = 0;
      id = 0L;
      timestamp = 0L;
      type = 0;
      // Strings reset to "" rather than null, so the getters return "" after clear.
      name = "";
      count = 0;
      index = 0;
      flags = 0;
      label = "";
      payload = null;
      version = 0;
      cachedSize = -1;
      return this;
    }

    public Entry clearName() {
      name = "";
      bitField0 &= ~1;
      return this;
    }

    public Entry clearLabel() {
      label = "";
      bitField0 &= ~0x10;
      return this;
    }

    public Entry clearVersion() {
      version = 0;
      bitField0 &= ~0x20;
      return this;
    }

    public Entry clearFlags() {
      flags = 0;
      bitField0 &= ~8;
      return this;
    }

    public Entry clearIndex() {
      index = 0;
      bitField0 &= ~4;
      return this;
    }

    public Entry clearCount() {
      count = 0;
      bitField0 &= ~2;
      return this;
    }

    public String getName() {
      return name;
    }

    public String getLabel() {
      return label;
    }

    public int getVersion() {
      return version;
    }

    public int getFlags() {
      return flags;
    }

    public int getIndex() {
      return index;
    }

    public int getCount() {
      return count;
    }

    public boolean hasName() {
      return (bitField0 & 1) != 0;
    }
  }

  /**
   * Header in field 1 and Payload in field 2, tags 10 and 18, each written only when non-null.
   */
  final class HeaderWithPayload extends com.google.protobuf.nano.MessageNano {
    private static volatile HeaderWithPayload[] emptyCache;
    public MessageTypes.Header header;
    public Messages7.Payload payload;

    public HeaderWithPayload() {
      clear();
    }

    public static HeaderWithPayload[] emptyArray() {
      if (emptyCache == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new HeaderWithPayload[0];
          }
        }
      }
      return emptyCache;
    }

    public static HeaderWithPayload parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      return new HeaderWithPayload().mergeFrom(input);
    }

    public static HeaderWithPayload parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HeaderWithPayload(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      MessageTypes.Header header = this.header;
      if (header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, header);
      }
      Messages7.Payload payload = this.payload;
      return payload != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, payload) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      MessageTypes.Header header = this.header;
      if (header != null) {
        output.writeMessage(1, header);
      }
      Messages7.Payload payload = this.payload;
      if (payload != null) {
        output.writeMessage(2, payload);
      }
      super.writeTo(output);
    }

    public HeaderWithPayload clear() {
      header = null;
      payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public HeaderWithPayload mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // break leaves the switch, not the loop. The default case also falls through to the next
        // tag.
        switch (tag) {
          case 0:
            return this;
          case 10:
            if (header == null) {
              header = new MessageTypes.Header();
            }
            input.readMessage(header);
            break;
          case 18:
            if (payload == null) {
              payload = new Messages7.Payload();
            }
            input.readMessage(payload);
            break;
          default:
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  /**
   * Presence bits: 1 startTime, 2 endTime, 4 state, 8 code, 0x10 elapsed, 0x20 attempts. Origin
   * and extension are present when non-null. Unlike Entry, every scalar here is written only when
   * its bit is set.
   */
  final class Session extends com.google.protobuf.nano.MessageNano {
    private static volatile Session[] emptyCache;
    private int bitField0;
    public Origin origin;
    private long startTime;
    private long endTime;
    private int state;
    private int code;
    private long elapsed;
    private int attempts;
    public Extension extension;

    public Session() {
      clear();
    }

    public static Session parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      return new Session().mergeFrom(input);
    }

    public static Session parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Session(), data);
    }

    public static Session[] emptyArray() {
      if (emptyCache == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Session[0];
          }
        }
      }
      return emptyCache;
    }

    public boolean hasStartTime() {
      return (bitField0 & 1) != 0;
    }

    public boolean hasElapsed() {
      return (bitField0 & 0x10) != 0;
    }

    public boolean hasCode() {
      return (bitField0 & 8) != 0;
    }

    public boolean hasState() {
      return (bitField0 & 4) != 0;
    }

    public boolean hasEndTime() {
      return (bitField0 & 2) != 0;
    }

    @Override
    public Session mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            if (origin == null) {
              origin = new Origin();
            }
            input.readMessage(origin);
            break;
          case 16:
            startTime = input.readInt64();
            bitField0 |= 1;
            break;
          case 24:
            endTime = input.readInt64();
            bitField0 |= 2;
            break;
          // 32 = (4 << 3) | 0: field 4 as a varint.
          case 32:
            // only states 0 to 3 are accepted; other values are dropped
            int stateVal = input.readInt32();
            // A rejected value is consumed from the input but leaves state and its bit unchanged,
            // so an earlier valid value survives.
            if (stateVal != 0 && stateVal != 1 && stateVal != 2 && stateVal != 3) {
              break;
            }
            state = stateVal;
            bitField0 |= 4;
            break;
          case 40:
            code = input.readInt32();
            bitField0 |= 8;
            break;
          case 48:
            elapsed = input.readInt64();
            bitField0 |= 0x10;
            break;
          case 56:
            attempts = input.readInt32();
            bitField0 |= 0x20;
            break;
          case 66:
            if (extension == null) {
              extension = new Extension();
            }
            input.readMessage(extension);
            break;
          default:
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }

    public Session setAttempts(int val) {
      attempts = val;
      bitField0 |= 0x20;
      return this;
    }

    public Session setStartTime(long val) {
      startTime = val;
      bitField0 |= 1;
      return this;
    }

    public Session setElapsed(long val) {
      elapsed = val;
      bitField0 |= 0x10;
      return this;
    }

    public Session setCode(int val) {
      code = val;
      bitField0 |= 8;
      return this;
    }

    /**
     * Stores any int; the 0 to 3 range is enforced only when parsing.
     */
    public Session setState(int val) {
      state = val;
      bitField0 |= 4;
      return this;
    }

    public Session setEndTime(long val) {
      endTime = val;
      bitField0 |= 2;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // Order and conditions must match writeTo, so the size reported for this message equals the
      // bytes written.
      int size = super.computeSerializedSize();
      Origin origin = this.origin;
      if (origin != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, origin);
      }
      if ((bitField0 & 1) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, startTime);
      }
      if ((bitField0 & 2) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, endTime);
      }
      if ((bitField0 & 4) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, state);
      }
      if ((bitField0 & 8) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, code);
      }
      if ((bitField0 & 0x10) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, elapsed);
      }
      if ((bitField0 & 0x20) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, attempts);
      }
      Extension extension = this.extension;
      return extension != null ? size + CodedOutputByteBufferNano.computeMessageSize(8, extension) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Origin origin = this.origin;
      if (origin != null) {
        output.writeMessage(1, origin);
      }
      if ((bitField0 & 1) != 0) {
        output.writeInt64(2, startTime);
      }
      if ((bitField0 & 2) != 0) {
        output.writeInt64(3, endTime);
      }
      if ((bitField0 & 4) != 0) {
        output.writeInt32(4, state);
      }
      if ((bitField0 & 8) != 0) {
        output.writeInt32(5, code);
      }
      if ((bitField0 & 0x10) != 0) {
        output.writeInt64(6, elapsed);
      }
      if ((bitField0 & 0x20) != 0) {
        output.writeInt32(7, attempts);
      }
      Extension extension = this.extension;
      if (extension != null) {
        output.writeMessage(8, extension);
      }
      super.writeTo(output);
    }

    public Session clear() {
      bitField0 = 0;
      origin = null;
      startTime = 0L;
      endTime = 0L;
      state = 0;
      code = 0;
      elapsed = 0L;
      attempts = 0;
      extension = null;
      cachedSize = -1;
      return this;
    }

    public Session clearAttempts() {
      attempts = 0;
      bitField0 &= ~0x20;
      return this;
    }

    public Session clearStartTime() {
      startTime = 0L;
      bitField0 &= ~1;
      return this;
    }

    public Session clearElapsed() {
      elapsed = 0L;
      bitField0 &= ~0x10;
      return this;
    }

    public Session clearCode() {
      code = 0;
      bitField0 &= ~8;
      return this;
    }

    public Session clearState() {
      state = 0;
      bitField0 &= ~4;
      return this;
    }

    public Session clearEndTime() {
      endTime = 0L;
      bitField0 &= ~2;
      return this;
    }

    public int getAttempts() {
      return attempts;
    }

    public long getStartTime() {
      return startTime;
    }

    public long getElapsed() {
      return elapsed;
    }

    public int getCode() {
      return code;
    }

    public int getState() {
      return state;
    }

    public long getEndTime() {
      return endTime;
    }

    public boolean hasAttempts() {
      return (bitField0 & 0x20) != 0;
    }
  }

  /**
   * Same layout as HeaderWrapper: one optional Header in field 1.
   */
  final class HeaderHolder extends com.google.protobuf.nano.MessageNano {
    private static volatile HeaderHolder[] emptyCache;
    public MessageTypes.Header header;

    public HeaderHolder() {
      clear();
    }

    public static HeaderHolder[] emptyArray() {
      if (emptyCache == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new HeaderHolder[0];
          }
        }
      }
      return emptyCache;
    }

    public static HeaderHolder parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      return new HeaderHolder().mergeFrom(input);
    }

    public static HeaderHolder parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HeaderHolder(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      MessageTypes.Header header = this.header;
      return header != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, header) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      MessageTypes.Header header = this.header;
      if (header != null) {
        output.writeMessage(1, header);
      }
      super.writeTo(output);
    }

    public HeaderHolder clear() {
      header = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public HeaderHolder mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag != 10) {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          continue;
        }
        if (header == null) {
          header = new MessageTypes.Header();
        }
        input.readMessage(header);
      }
    }
  }

  /**
   * Repeated Item in field 1. Parsing appends to items. Serialising skips null entries, so a null
   * slot does not survive a round trip.
   */
  final class ItemList extends com.google.protobuf.nano.MessageNano {
    private static volatile ItemList[] emptyCache;
    public Item[] items;

    public ItemList() {
      clear();
    }

    public static ItemList[] emptyArray() {
      if (emptyCache == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new ItemList[0];
          }
        }
      }
      return emptyCache;
    }

    public static ItemList parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      return new ItemList().mergeFrom(input);
    }

    public static ItemList parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ItemList(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Item[] items = this.items;
      // An empty array adds nothing, the same as null.
      if (items != null && items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Item item = this.items[i];
          if (item != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, item);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Item[] items = this.items;
      if (items != null && items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Item item = this.items[i];
          if (item != null) {
            output.writeMessage(1, item);
          }
        }
      }
      super.writeTo(output);
    }

    public ItemList clear() {
      // Shared empty array rather than null. mergeFrom always copies into a new array, so the
      // shared one is never written to.
      items = Item.getEmptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public ItemList mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag != 10) {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          continue;
        }
        // Counts the consecutive field-1 records starting here. The reads below assume the input
        // is still positioned at the first of them.
        int arrayLen = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        Item[] current = items;
        int i;
        if (current == null) {
          i = 0;
        } else {
          i = current.length;
        }
        // Appends after the existing items. For example, with 2 items held and 3 records counted,
        // total is 5: slots 0 to 1 are copied and 2 to 4 are read.
        int total = arrayLen + i;
        Item[] val = new Item[total];
        if (i != 0) {
          System.arraycopy(current, 0, val, 0, i);
        }
        // Every element but the last is followed by its repeated tag 10, consumed here so the next
        // readMessage starts at the element body.
        for (; i < total - 1; i++) {
          val[i] = new Item();
          input.readMessage(val[i]);
          input.readTag();
        }
        // the last element is read without consuming the following tag
        val[i] = new Item();
        input.readMessage(val[i]);
        // Replaced only after all reads succeed; an exception partway leaves the previous array in
        // place.
        items = val;
      }
    }
  }

  /**
   * Same layout as HeaderWrapper: one optional Header in field 1.
   */
  final class HeaderEnvelope extends com.google.protobuf.nano.MessageNano {
    private static volatile HeaderEnvelope[] emptyCache;
    public MessageTypes.Header header;

    public HeaderEnvelope() {
      clear();
    }

    public static HeaderEnvelope[] emptyArray() {
      if (emptyCache == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new HeaderEnvelope[0];
          }
        }
      }
      return emptyCache;
    }

    public static HeaderEnvelope parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      return new HeaderEnvelope().mergeFrom(input);
    }

    public static HeaderEnvelope parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HeaderEnvelope(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      MessageTypes.Header header = this.header;
      return header != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, header) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      MessageTypes.Header header = this.header;
      if (header != null) {
        output.writeMessage(1, header);
      }
      super.writeTo(output);
    }

    public HeaderEnvelope clear() {
      header = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public HeaderEnvelope mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag != 10) {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          continue;
        }
        if (header == null) {
          header = new MessageTypes.Header();
        }
        input.readMessage(header);
      }
    }
  }

  /**
   * Mutable message. mergeFrom overwrites scalars (the last occurrence wins), reads into any
   * existing detail, and appends to codes.
   */
  final class SessionInfo extends MessageNano {
    private static volatile SessionInfo[] cachedEmpty;
    /**
     * Presence bits: 0x1 to 0x20 for scoreA to scoreF, 0x40 label, 0x80 description, 0x100
     * timestamp and 0x200 kind. Setters and parsing set a bit, the clear methods reset it, and
     * only fields with a set bit are sized and written.
     */
    private int bitField0;
    public int value1;
    public int value2;
    public int value3;
    public int value4;
    public int value5;
    public int value6;
    private int scoreA;
    private int scoreB;
    private int scoreC;
    private int scoreD;
    private int scoreE;
    private int scoreF;
    public Header detail;
    private String label;
    private String description;
    /**
     * Public, so callers may assign null; sizing and writing treat null like empty. Parsing only
     * appends 0 and 1.
     */
    public int[] codes;
    private long timestamp;
    private int kind;

    public SessionInfo() {
      clear();
    }

    /**
     * The volatile field plus the second null check under the lock mean only one zero-length array
     * is created, and every caller gets that same instance fully built.
     */
    public static SessionInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SessionInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public static SessionInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SessionInfo().mergeFrom(input);
    }

    public static SessionInfo parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SessionInfo(), data);
    }

    public int getScoreA() {
      return scoreA;
    }

    public String getLabel() {
      return label;
    }

    public int getKind() {
      return kind;
    }

    public int getScoreB() {
      return scoreB;
    }

    public int getScoreD() {
      return scoreD;
    }

    public String getDescription() {
      return description;
    }

    public int getScoreF() {
      return scoreF;
    }

    public int getScoreE() {
      return scoreE;
    }

    public int getScoreC() {
      return scoreC;
    }

    public boolean hasScoreA() {
      return (bitField0 & 0x1) != 0;
    }

    public boolean hasScoreB() {
      return (bitField0 & 0x2) != 0;
    }

    public boolean hasScoreC() {
      return (bitField0 & 0x4) != 0;
    }

    public boolean hasLabel() {
      return (bitField0 & 0x40) != 0;
    }

    public boolean hasKind() {
      return (bitField0 & 0x200) != 0;
    }

    public boolean hasScoreE() {
      return (bitField0 & 0x10) != 0;
    }

    public boolean hasScoreD() {
      return (bitField0 & 0x8) != 0;
    }

    public boolean hasDescription() {
      return (bitField0 & 0x80) != 0;
    }

    public boolean hasScoreF() {
      return (bitField0 & 0x20) != 0;
    }

    public boolean hasTimestamp() {
      return (bitField0 & 0x100) != 0;
    }

    @Override
    public SessionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Tags are the field number shifted left by 3, plus the wire type. For example, 106 = 13
        // << 3 | 2 is the length-delimited detail, and 130 = 16 << 3 | 2 is packed codes. Tag 0
        // ends the input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            value1 = input.readInt32();
            continue;
          case 16:
            value2 = input.readInt32();
            continue;
          case 24:
            value3 = input.readInt32();
            continue;
          case 32:
            value4 = input.readInt32();
            continue;
          case 40:
            value5 = input.readInt32();
            continue;
          case 48:
            value6 = input.readInt32();
            continue;
          case 56:
            scoreA = input.readInt32();
            bitField0 |= 0x1;
            continue;
          case 64:
            scoreB = input.readInt32();
            bitField0 |= 0x2;
            continue;
          case 72:
            scoreC = input.readInt32();
            bitField0 |= 0x4;
            continue;
          case 80:
            scoreD = input.readInt32();
            bitField0 |= 0x8;
            continue;
          case 88:
            scoreE = input.readInt32();
            bitField0 |= 0x10;
            continue;
          case 96:
            scoreF = input.readInt32();
            bitField0 |= 0x20;
            continue;
          case 106:
            // An existing detail is reused, so repeated occurrences of field 13 are read into the
            // same Header instead of replacing it.
            if (detail == null) {
              detail = new Header();
            }
            input.readMessage(detail);
            continue;
          case 114:
            label = input.readString();
            bitField0 |= 0x40;
            continue;
          case 122:
            description = input.readString();
            bitField0 |= 0x80;
            continue;
          case 128:
            {
              // Unpacked repeated values; only 0 and 1 are kept.
              int count = WireFormatNano.getRepeatedFieldArrayLength(input, 128);
              // The loop treats count as this element plus the same-tag elements that follow it:
              // every element after the first has its tag read before its value.
              int[] values = new int[count];
              int written = 0;
              for (int index = 0; index < count; index++) {
                if (index != 0) {
                  input.readTag();
                }
                int value = input.readInt32();
                if (value == 0 || value == 1) {
                  int next = written + 1;
                  values[written] = value;
                  written = next;
                }
              }
              if (written != 0) {
                int[] codes = this.codes;
                int oldLength;
                if (codes == null) {
                  oldLength = 0;
                } else {
                  oldLength = codes.length;
                }
                // The scratch array can be adopted as is only when nothing was filtered out and
                // there are no old codes. Otherwise it would carry unused zero slots past written.
                if (oldLength == 0 && written == count) {
                  this.codes = values;
                  continue;
                }
                // Old codes come first and the new ones are appended, so repeated occurrences
                // accumulate. Example: old {0} plus unpacked 1, 7, 1 gives {0, 1, 1}.
                int[] merged = new int[oldLength + written];
                if (oldLength != 0) {
                  System.arraycopy(codes, 0, merged, 0, oldLength);
                }
                System.arraycopy(values, 0, merged, oldLength, written);
                this.codes = merged;
              }
              continue;
            }
          case 130:
            {
              // Packed repeated values: count the valid ones, then rewind and copy them.
              int limit = input.pushLimit(input.readRawVarint32());
              int start = input.getPosition();
              int written = 0;
              // This first pass only counts the 0 and 1 values so the result array can be sized
              // exactly; all other values are dropped. When none match, the run has still been
              // consumed and no rewind is needed.
              while (input.getBytesUntilLimit() > 0) {
                int value = input.readInt32();
                if (value != 0 && value != 1) {
                  continue;
                }
                written++;
              }
              if (written != 0) {
                // Rewind to the start of the run so the second pass re-reads the same values, now
                // stopping at the same pushed limit.
                input.rewindToPosition(start);
                int[] codes = this.codes;
                int oldLength;
                if (codes == null) {
                  oldLength = 0;
                } else {
                  oldLength = codes.length;
                }
                int[] values = new int[written + oldLength];
                if (oldLength != 0) {
                  System.arraycopy(codes, 0, values, 0, oldLength);
                }
                while (input.getBytesUntilLimit() > 0) {
                  int value = input.readInt32();
                  if (value != 0 && value != 1) {
                    continue;
                  }
                  // oldLength is reused here as the write index, starting just after the kept old
                  // codes. Example: old {1} plus packed 0, 5, 1 gives {1, 0, 1}.
                  int next = oldLength + 1;
                  values[oldLength] = value;
                  oldLength = next;
                }
                this.codes = values;
              }
              input.popLimit(limit);
              continue;
            }
          case 136:
            timestamp = input.readInt64();
            bitField0 |= 0x100;
            continue;
          case 144:
            {
              int value = input.readInt32();
              // Only 1, 2 and 3 are accepted. Any other value is skipped without touching kind or
              // its bit, so an earlier kind and hasKind stay as they were.
              if (value != 1 && value != 2 && value != 3) {
                continue;
              }
              kind = value;
              bitField0 |= 0x200;
              continue;
            }
          default:
            // Unknown fields are skipped. A false result stops parsing and returns the fields read
            // so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }

    public SessionInfo setTimestamp(long value) {
      timestamp = value;
      bitField0 |= 0x100;
      return this;
    }

    public SessionInfo setScoreA(int value) {
      scoreA = value;
      bitField0 |= 0x1;
      return this;
    }

    public SessionInfo setScoreC(int value) {
      scoreC = value;
      bitField0 |= 0x4;
      return this;
    }

    public SessionInfo setScoreB(int value) {
      scoreB = value;
      bitField0 |= 0x2;
      return this;
    }

    public SessionInfo setLabel(String value) {
      // Null is rejected because a set bit means label is written during serialization.
      Objects.requireNonNull(value);
      label = value;
      bitField0 |= 0x40;
      return this;
    }

    public SessionInfo setKind(int value) {
      kind = value;
      bitField0 |= 0x200;
      return this;
    }

    public SessionInfo setScoreE(int value) {
      scoreE = value;
      bitField0 |= 0x10;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // value1 to value6 have no presence bit and are always counted, even when 0, matching
      // writeTo.
      int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, value1) + CodedOutputByteBufferNano.computeInt32Size(2, value2) + CodedOutputByteBufferNano.computeInt32Size(3, value3) + CodedOutputByteBufferNano.computeInt32Size(4, value4) + CodedOutputByteBufferNano.computeInt32Size(5, value5) + CodedOutputByteBufferNano.computeInt32Size(6, value6);
      // Each optional branch must test the same bit as its counterpart in writeTo, or the computed
      // size will not match the bytes written.
      if ((bitField0 & 0x1) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, scoreA);
      }
      if ((bitField0 & 0x2) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, scoreB);
      }
      if ((bitField0 & 0x4) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, scoreC);
      }
      if ((bitField0 & 0x8) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, scoreD);
      }
      if ((bitField0 & 0x10) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, scoreE);
      }
      if ((bitField0 & 0x20) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, scoreF);
      }
      Header detail = this.detail;
      // detail has no presence bit; null means absent, both here and in writeTo.
      if (detail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(13, detail);
      }
      if ((bitField0 & 0x40) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(14, label);
      }
      if ((bitField0 & 0x80) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(15, description);
      }
      int[] codes = this.codes;
      // This must match the writeTo loop element for element. Example: codes {0, 1, 1} give total
      // 3, since each value fits in one varint byte, and the size grows by 3 + 3 * 2 = 9 bytes.
      if (codes != null && codes.length > 0) {
        int index = 0;
        int total = 0;
        int[] copy;
        while (true) {
          copy = this.codes;
          if (index >= copy.length) {
            break;
          }
          total += CodedOutputByteBufferNano.computeInt32SizeNoTag(copy[index]);
          index++;
        }
        // Each element also carries a two-byte tag for field 16.
        size = size + total + copy.length * 2;
      }
      if ((bitField0 & 0x100) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(17, timestamp);
      }
      return (bitField0 & 0x200) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(18, kind) : size;
    }

    public SessionInfo setDescription(String value) {
      // Null is rejected because a set bit means description is written during serialization.
      Objects.requireNonNull(value);
      description = value;
      bitField0 |= 0x80;
      return this;
    }

    public SessionInfo setScoreD(int value) {
      scoreD = value;
      bitField0 |= 0x8;
      return this;
    }

    public SessionInfo setScoreF(int value) {
      scoreF = value;
      bitField0 |= 0x20;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in ascending field number; value1 to value6 are always written.
      output.writeInt32(1, value1);
      output.writeInt32(2, value2);
      output.writeInt32(3, value3);
      output.writeInt32(4, value4);
      output.writeInt32(5, value5);
      output.writeInt32(6, value6);
      if ((bitField0 & 0x1) != 0) {
        output.writeInt32(7, scoreA);
      }
      if ((bitField0 & 0x2) != 0) {
        output.writeInt32(8, scoreB);
      }
      if ((bitField0 & 0x4) != 0) {
        output.writeInt32(9, scoreC);
      }
      if ((bitField0 & 0x8) != 0) {
        output.writeInt32(10, scoreD);
      }
      if ((bitField0 & 0x10) != 0) {
        output.writeInt32(11, scoreE);
      }
      if ((bitField0 & 0x20) != 0) {
        output.writeInt32(12, scoreF);
      }
      Header detail = this.detail;
      if (detail != null) {
        output.writeMessage(13, detail);
      }
      if ((bitField0 & 0x40) != 0) {
        output.writeString(14, label);
      }
      if ((bitField0 & 0x80) != 0) {
        output.writeString(15, description);
      }
      int[] codes = this.codes;
      if (codes != null && codes.length > 0) {
        int index = 0;
        while (true) {
          int[] copy = this.codes;
          if (index >= copy.length) {
            break;
          }
          output.writeInt32(16, copy[index]);
          index++;
        }
      }
      if ((bitField0 & 0x100) != 0) {
        output.writeInt64(17, timestamp);
      }
      if ((bitField0 & 0x200) != 0) {
        output.writeInt32(18, kind);
      }
      super.writeTo(output);
    }

    public SessionInfo clear() {
      bitField0 = 0;
      value1 = 0;
      value2 = 0;
      value3 = 0;
      value4 = 0;
      value5 = 0;
      value6 = 0;
      scoreA = 0;
      scoreB = 0;
      scoreC = 0;
      scoreD = 0;
      scoreE = 0;
      scoreF = 0;
      detail = null;
      label = "";
      description = "";
      // Shared empty array. Merging assigns a new array instead of writing into this one.
      codes = WireFormatNano.EMPTY_INT_ARRAY;
      timestamp = 0L;
      // kind defaults to 1, not 0; clearKind resets to the same value.
      kind = 1;
      // -1 marks the cached size as stale after the reset.
      cachedSize = -1;
      return this;
    }

    public SessionInfo clearTimestamp() {
      timestamp = 0L;
      bitField0 &= ~0x100;
      return this;
    }

    public SessionInfo clearScoreA() {
      scoreA = 0;
      bitField0 &= ~0x1;
      return this;
    }

    public SessionInfo clearScoreC() {
      scoreC = 0;
      bitField0 &= ~0x4;
      return this;
    }

    public SessionInfo clearScoreB() {
      scoreB = 0;
      bitField0 &= ~0x2;
      return this;
    }

    public SessionInfo clearLabel() {
      label = "";
      bitField0 &= ~0x40;
      return this;
    }

    public SessionInfo clearKind() {
      kind = 1;
      bitField0 &= ~0x200;
      return this;
    }

    public SessionInfo clearScoreE() {
      scoreE = 0;
      bitField0 &= ~0x10;
      return this;
    }

    public SessionInfo clearScoreD() {
      scoreD = 0;
      bitField0 &= ~0x8;
      return this;
    }

    public SessionInfo clearDescription() {
      description = "";
      bitField0 &= ~0x80;
      return this;
    }

    public SessionInfo clearScoreF() {
      scoreF = 0;
      bitField0 &= ~0x20;
      return this;
    }

    public long getTimestamp() {
      return timestamp;
    }
  }

  /**
   * Holds one optional Session2 in field 1, tag 10; null means absent.
   */
  final class Container3 extends MessageNano {
    private static volatile Container3[] cachedEmpty;
    public Messages2.Session2 payload;

    public Container3() {
      clear();
    }

    public static Container3[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Container3[0];
          }
        }
      }
      return cachedEmpty;
    }

    public static Container3 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Container3().mergeFrom(input);
    }

    public static Container3 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Container3(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Messages2.Session2 current = payload;
      return current != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, current) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Messages2.Session2 current = payload;
      if (current != null) {
        output.writeMessage(1, current);
      }
      super.writeTo(output);
    }

    public Container3 clear() {
      payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Container3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag != 10) {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          continue;
        }
        // An existing payload is reused, so repeated field 1 entries are read into the same
        // Session2.
        if (payload == null) {
          payload = new Messages2.Session2();
        }
        input.readMessage(payload);
      }
    }
  }

  /**
   * startTime and endTime are always written; title, summary and mode only when their bits are
   * set.
   */
  final class ItemInfo extends MessageNano {
    private static volatile ItemInfo[] cachedEmpty;
    private int bitField0;
    public long startTime;
    public long endTime;
    private String title;
    private String summary;
    private int mode;

    public ItemInfo() {
      clear();
    }

    public static ItemInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ItemInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public static ItemInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ItemInfo().mergeFrom(input);
    }

    public static ItemInfo parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ItemInfo(), data);
    }

    public ItemInfo setMode(int value) {
      mode = value;
      bitField0 |= 0x4;
      return this;
    }

    public ItemInfo setTitle(String value) {
      Objects.requireNonNull(value);
      title = value;
      bitField0 |= 0x1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, startTime) + CodedOutputByteBufferNano.computeInt64Size(2, endTime);
      if ((bitField0 & 0x1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, title);
      }
      if ((bitField0 & 0x2) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, summary);
      }
      return (bitField0 & 0x4) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(5, mode) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt64(1, startTime);
      output.writeInt64(2, endTime);
      if ((bitField0 & 0x1) != 0) {
        output.writeString(3, title);
      }
      if ((bitField0 & 0x2) != 0) {
        output.writeString(4, summary);
      }
      if ((bitField0 & 0x4) != 0) {
        output.writeInt32(5, mode);
      }
      super.writeTo(output);
    }

    public ItemInfo clear() {
      bitField0 = 0;
      startTime = 0L;
      endTime = 0L;
      title = "";
      summary = "";
      mode = 0;
      cachedSize = -1;
      return this;
    }

    public ItemInfo clearSummary() {
      summary = "";
      bitField0 &= ~0x2;
      return this;
    }

    public ItemInfo clearMode() {
      mode = 0;
      bitField0 &= ~0x4;
      return this;
    }

    public ItemInfo clearTitle() {
      title = "";
      bitField0 &= ~0x1;
      return this;
    }

    public String getSummary() {
      return summary;
    }

    public int getMode() {
      return mode;
    }

    public String getTitle() {
      return title;
    }

    public boolean hasSummary() {
      return (bitField0 & 0x2) != 0;
    }

    public boolean hasMode() {
      return (bitField0 & 0x4) != 0;
    }

    public boolean hasTitle() {
      return (bitField0 & 0x1) != 0;
    }

    @Override
    public ItemInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Tags: 8 startTime, 16 endTime, 26 title, 34 summary, 40 mode. startTime is the
        // fall-through case and then loops for the next tag.
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag != 8) {
          if (tag != 16) {
            if (tag != 26) {
              if (tag != 34) {
                if (tag != 40) {
                  if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                  }
                  continue;
                }
                int value = input.readInt32();
                // Only 0 to 3 are accepted. Other values leave mode and its presence bit
                // unchanged.
                if (value != 0 && value != 1 && value != 2 && value != 3) {
                  continue;
                }
                mode = value;
                bitField0 |= 0x4;
                continue;
              }
              summary = input.readString();
              bitField0 |= 0x2;
              continue;
            }
            title = input.readString();
            bitField0 |= 0x1;
            continue;
          }
          endTime = input.readInt64();
          continue;
        }
        startTime = input.readInt64();
      }
    }

    public ItemInfo setSummary(String value) {
      Objects.requireNonNull(value);
      summary = value;
      bitField0 |= 0x2;
      return this;
    }
  }

  /**
   * Both fields are always written, zero included, and the last occurrence of each wins on parse.
   */
  final class CountRecord extends MessageNano {
    private static volatile CountRecord[] cachedEmpty;
    public long total;
    public int count;

    public CountRecord() {
      clear();
    }

    public static CountRecord[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CountRecord[0];
          }
        }
      }
      return cachedEmpty;
    }

    public static CountRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new CountRecord().mergeFrom(input);
    }

    public static CountRecord parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CountRecord(), data);
    }

    @Override
    public int computeSerializedSize() {
      return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, total) + CodedOutputByteBufferNano.computeInt32Size(2, count);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt64(1, total);
      output.writeInt32(2, count);
      super.writeTo(output);
    }

    public CountRecord clear() {
      total = 0L;
      count = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public CountRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag != 8) {
          if (tag != 16) {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            continue;
          }
          count = input.readInt32();
          continue;
        }
        total = input.readInt64();
      }
    }
  }

  /**
   * Both fields are always written, including 0 and false, and the last occurrence of each wins on
   * parse.
   */
  final class FlagRecord extends MessageNano {
    private static volatile FlagRecord[] cachedEmpty;
    public long stamp;
    public boolean enabled;

    public FlagRecord() {
      clear();
    }

    public static FlagRecord[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FlagRecord[0];
          }
        }
      }
      return cachedEmpty;
    }

    public static FlagRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FlagRecord().mergeFrom(input);
    }

    public static FlagRecord parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FlagRecord(), data);
    }

    @Override
    public int computeSerializedSize() {
      return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, stamp) + CodedOutputByteBufferNano.computeBoolSize(2, enabled);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt64(1, stamp);
      output.writeBool(2, enabled);
      super.writeTo(output);
    }

    public FlagRecord clear() {
      stamp = 0L;
      enabled = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public FlagRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag != 8) {
          if (tag != 16) {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            continue;
          }
          enabled = input.readBool();
          continue;
        }
        stamp = input.readInt64();
      }
    }
  }

    /**
     * Fields 1 to 4 (key, title, author, version) have no presence flag and are always written.
     * Fields 5 to 7 are written only when their flag is set.
     */
    final class Detail extends MessageNano {
        /**
         * The array is created once and shared by every caller. The volatile field and the second
         * null check mean a thread that sees it non-null sees the finished array. Sharing is fine
         * because it has length 0.
         */
        private static volatile Detail[] emptyArray;
        public static Detail[] emptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Detail[0];
                    }
                }
            }
            return emptyArray;
        }

        /**
         * Flag 0x1 is summary (field 5), 0x2 is limit (field 6) and 0x4 is offset (field 7). Flag
         * order follows field order here, but not in every class of this file.
         */
        private int bits;
        public int key;
        public String title;
        public String author;
        public int version;
        private String summary;
        private int limit;
        private int offset;

        public Detail() {
            clear();
        }

        /**
         * This reports the flag, not whether the value differs from the default. After setLimit(0)
         * it returns true and field 6 is written with 0.
         */
        public boolean hasLimit() {
            return (bits & 0x2) != 0;
        }
        public boolean hasOffset() {
            return (bits & 0x4) != 0;
        }
        public boolean hasSummary() {
            return (bits & 0x1) != 0;
        }

        @Override
        public Detail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 is never a valid field key in the protobuf format, so it ends the
                    // loop.
                    case 0: {
                        return this;
                    }
                    // A tag is the field number times 8 plus the wire type. 8 is field 1 as a
                    // varint, and 18 is field 2 length-delimited (2*8+2).
                    case 8: {
                        this.key = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                    case 26: {
                        this.author = input.readString();
                        break;
                    }
                    case 32: {
                        this.version = input.readInt32();
                        break;
                    }
                    case 42: {
                        this.summary = input.readString();
                        this.bits |= 0x1;
                        break;
                    }
                    // Field 6 is read with a different call than the other int fields, and writeTo() and
                    // computeSerializedSize() use writeUInt32 and computeUInt32Size for it. Change all three together, or the bytes written and
                    // the bytes read will not match.
                    case 48: {
                        this.limit = input.readUInt32();
                        this.bits |= 0x2;
                        break;
                    }
                    case 56: {
                        this.offset = input.readInt32();
                        this.bits |= 0x4;
                        break;
                    }
                    default: {
                        // When this returns false, parsing stops and the fields read so far are
                        // kept.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // These four fields are written even when 0 or empty, so they add bytes to every
            // encoded Detail.
            output.writeInt32(1, this.key);
            output.writeString(2, this.title);
            output.writeString(3, this.author);
            output.writeInt32(4, this.version);
            if ((this.bits & 0x1) != 0) {
                output.writeString(5, this.summary);
            }
            if ((this.bits & 0x2) != 0) {
                output.writeUInt32(6, this.limit);
            }
            if ((this.bits & 0x4) != 0) {
                output.writeInt32(7, this.offset);
            }
            super.writeTo(output);
        }

        /**
         * The constructor relies on this to set the defaults. Absent fields keep these values
         * after parsing.
         */
        public Detail clear() {
            this.bits = 0;
            this.key = 0;
            this.title = "";
            this.author = "";
            this.version = 0;
            this.summary = "";
            this.limit = 0;
            this.offset = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.key);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.author);
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.version);
            if ((this.bits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.summary);
            }
            if ((this.bits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.limit);
            }
            if ((this.bits & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.offset);
            }
            return size;
        }

        /**
         * Resets both the value and the flag, so hasLimit() is false and field 6 is left out of
         * the output.
         */
        public Detail clearLimit() {
            this.limit = 0;
            this.bits &= ~0x2;
            return this;
        }

        public Detail clearOffset() {
            this.offset = 0;
            this.bits &= ~0x4;
            return this;
        }

        public Detail clearSummary() {
            this.summary = "";
            this.bits &= ~0x1;
            return this;
        }

        /**
         * A fresh instance ensures fields missing from the input hold the clear() defaults, not
         * values from an earlier parse.
         */
        public static Detail parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Detail().mergeFrom(input);
        }

        public static Detail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Detail(), data);
        }

        public int getLimit() {
            return this.limit;
        }

        public int getOffset() {
            return this.offset;
        }

        public String getSummary() {
            return this.summary;
        }

        public Detail setOffset(int value) {
            this.offset = value;
            this.bits |= 0x4;
            return this;
        }

        public Detail setSummary(String value) {
            // A null argument throws NullPointerException before summary or the flag change.
            Objects.requireNonNull(value);
            this.summary = value;
            this.bits |= 0x1;
            return this;
        }

        public Detail setLimit(int value) {
            this.limit = value;
            this.bits |= 0x2;
            return this;
        }
    }

    /**
     * Every field here is optional. Scalar fields use flags, while span counts as present when
     * non-null.
     */
    final class Measurement extends MessageNano {
        private static volatile Measurement[] emptyArray;
        public static Measurement[] emptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Measurement[0];
                    }
                }
            }
            return emptyArray;
        }

        /**
         * Flags: 0x1 timestamp, 0x2 label, 0x4 source, 0x8 status, 0x10 note, 0x20 level.
         */
        private int bits;
        private long timestamp;
        /**
         * Has no flag; null means absent, and clear() sets it back to null.
         */
        public Messages2.GeoPoint span;
        private String label;
        private String source;
        private int status;
        private String note;
        private int level;

        public Measurement() {
            clear();
        }

        public boolean hasStatus() {
            return (this.bits & 0x8) != 0;
        }
        public boolean hasTimestamp() {
            return (this.bits & 0x1) != 0;
        }
        public boolean hasLabel() {
            return (this.bits & 0x2) != 0;
        }
        public boolean hasSource() {
            return (this.bits & 0x4) != 0;
        }
        public boolean hasNote() {
            return (this.bits & 0x10) != 0;
        }
        public boolean hasLevel() {
            return (this.bits & 0x20) != 0;
        }

        @Override
        public Measurement mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // 8 is field 1 as a varint, read into a long.
                    case 8: {
                        this.timestamp = input.readInt64();
                        this.bits |= 0x1;
                        break;
                    }
                    // 26 is field 3 length-delimited (3*8+2). No case exists for field 2, so it
                    // goes to the default branch.
                    case 26: {
                        // An existing span is reused, so a second field 3 in the input lands in
                        // the same object instead of replacing it.
                        if (this.span == null) {
                            this.span = new Messages2.GeoPoint();
                        }
                        input.readMessage(this.span);
                        break;
                    }
                    case 34: {
                        this.label = input.readString();
                        this.bits |= 0x2;
                        break;
                    }
                    case 42: {
                        this.source = input.readString();
                        this.bits |= 0x4;
                        break;
                    }
                    // 48 is field 6 as a varint.
                    case 48: {
                        // An out-of-range value such as 13 leaves status and flag 0x8 unchanged.
                        // The earlier value, or the default 2, stays.
                        int value = input.readInt32();
                        // Values outside the known range are ignored.
                        switch (value) {
                            case -1:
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
                            case 12: {
                                this.status = value;
                                this.bits |= 0x8;
                                break;
                            }
                        }
                        break;
                    }
                    case 58: {
                        this.note = input.readString();
                        this.bits |= 0x10;
                        break;
                    }
                    case 64: {
                        this.level = input.readInt32();
                        this.bits |= 0x20;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bits & 0x1) != 0) {
                output.writeInt64(1, this.timestamp);
            }
            // Written only when non-null, which is the same check computeSerializedSize() applies.
            if (this.span != null) {
                output.writeMessage(3, this.span);
            }
            if ((this.bits & 0x2) != 0) {
                output.writeString(4, this.label);
            }
            if ((this.bits & 0x4) != 0) {
                output.writeString(5, this.source);
            }
            if ((this.bits & 0x8) != 0) {
                output.writeInt32(6, this.status);
            }
            if ((this.bits & 0x10) != 0) {
                output.writeString(7, this.note);
            }
            if ((this.bits & 0x20) != 0) {
                output.writeInt32(8, this.level);
            }
            super.writeTo(output);
        }

        public Measurement clear() {
            this.bits = 0;
            this.timestamp = 0L;
            this.span = null;
            this.label = "";
            this.source = "";
            // The default is 2, not 0, and clearStatus() uses the same value. With no status in
            // the input, hasStatus() is false but getStatus() returns 2.
            this.status = 2;
            this.note = "";
            this.level = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            }
            if (this.span != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.span);
            }
            if ((this.bits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.label);
            }
            if ((this.bits & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.source);
            }
            if ((this.bits & 0x8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.status);
            }
            if ((this.bits & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.note);
            }
            if ((this.bits & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.level);
            }
            return size;
        }

        /**
         * Restores 2 to match clear(), so a cleared status reads the same as one never set.
         */
        public Measurement clearStatus() {
            this.status = 2;
            this.bits &= ~0x8;
            return this;
        }

        public Measurement clearTimestamp() {
            this.timestamp = 0L;
            this.bits &= ~0x1;
            return this;
        }

        public Measurement clearLabel() {
            this.label = "";
            this.bits &= ~0x2;
            return this;
        }

        public Measurement clearSource() {
            this.source = "";
            this.bits &= ~0x4;
            return this;
        }

        public Measurement clearNote() {
            this.note = "";
            this.bits &= ~0x10;
            return this;
        }

        public Measurement clearLevel() {
            this.level = 0;
            this.bits &= ~0x20;
            return this;
        }

        public static Measurement parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Measurement().mergeFrom(input);
        }

        public static Measurement parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Measurement(), data);
        }

        public int getStatus() {
            return this.status;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public String getLabel() {
            return this.label;
        }

        public String getSource() {
            return this.source;
        }

        public String getNote() {
            return this.note;
        }

        public int getLevel() {
            return this.level;
        }

        /**
         * Unlike parsing, this accepts any int, including values outside -1 to 12, and sets the
         * flag so the value is written.
         */
        public Measurement setStatus(int value) {
            this.status = value;
            this.bits |= 0x8;
            return this;
        }

        public Measurement setTimestamp(long value) {
            this.timestamp = value;
            this.bits |= 0x1;
            return this;
        }

        public Measurement setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            this.bits |= 0x2;
            return this;
        }

        public Measurement setSource(String value) {
            Objects.requireNonNull(value);
            this.source = value;
            this.bits |= 0x4;
            return this;
        }

        public Measurement setNote(String value) {
            Objects.requireNonNull(value);
            this.note = value;
            this.bits |= 0x10;
            return this;
        }

        public Measurement setLevel(int value) {
            this.level = value;
            this.bits |= 0x20;
            return this;
        }
    }

    /**
     * Fields 1 to 3 (name, kind, rank) are always written. Fields 4 and 5 depend on flags 0x1
     * (mode) and 0x2 (comment).
     */
    final class Summary extends MessageNano {
        private static volatile Summary[] emptyArray;
        public static Summary[] emptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Summary[0];
                    }
                }
            }
            return emptyArray;
        }

        private int bits;
        public String name;
        public String kind;
        public int rank;
        private int mode;
        private String comment;

        public Summary() {
            clear();
        }

        public boolean hasMode() {
            return (this.bits & 0x1) != 0;
        }
        public boolean hasComment() {
            return (this.bits & 0x2) != 0;
        }

        @Override
        public Summary mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // 10 is field 1 length-delimited (1*8+2).
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    case 18: {
                        this.kind = input.readString();
                        break;
                    }
                    case 24: {
                        this.rank = input.readInt32();
                        break;
                    }
                    // 32 is field 4 as a varint. Only -1 to 61, 63 values in all, are accepted.
                    case 32: {
                        int value = input.readInt32();
                        // Values outside the known range are ignored.
                        switch (value) {
                            case -1:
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
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                            case 49:
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                            case 55:
                            case 56:
                            case 57:
                            case 58:
                            case 59:
                            case 60:
                            case 61: {
                                this.mode = value;
                                this.bits |= 0x1;
                                break;
                            }
                        }
                        break;
                    }
                    case 42: {
                        this.comment = input.readString();
                        this.bits |= 0x2;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.name);
            output.writeString(2, this.kind);
            output.writeInt32(3, this.rank);
            if ((this.bits & 0x1) != 0) {
                output.writeInt32(4, this.mode);
            }
            if ((this.bits & 0x2) != 0) {
                output.writeString(5, this.comment);
            }
            super.writeTo(output);
        }

        public Summary clear() {
            this.bits = 0;
            this.name = "";
            this.kind = "";
            this.rank = 0;
            // The default -1 lies inside the accepted range, and clearMode() uses the same value.
            // An unset mode therefore reads as -1, and only hasMode() tells it apart from a parsed
            // -1.
            this.mode = -1;
            this.comment = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.kind);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.rank);
            if ((this.bits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.mode);
            }
            if ((this.bits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.comment);
            }
            return size;
        }

        public Summary clearMode() {
            this.mode = -1;
            this.bits &= ~0x1;
            return this;
        }

        public Summary clearComment() {
            this.comment = "";
            this.bits &= ~0x2;
            return this;
        }

        public static Summary parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Summary().mergeFrom(input);
        }

        public static Summary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Summary(), data);
        }

        public int getMode() {
            return this.mode;
        }

        public String getComment() {
            return this.comment;
        }

        /**
         * Stores any int and sets the flag, with no range check like the one in parsing.
         */
        public Summary setMode(int value) {
            this.mode = value;
            this.bits |= 0x1;
            return this;
        }

        public Summary setComment(String value) {
            Objects.requireNonNull(value);
            this.comment = value;
            this.bits |= 0x2;
            return this;
        }
    }

    /**
     * Fields 1 to 5 are always written. The details entries are written one by one as field 6.
     * Label (flag 0x1) and category (flag 0x2) are optional.
     */
    final class Report extends MessageNano {
        private static volatile Report[] emptyArray;
        public static Report[] emptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Report[0];
                    }
                }
            }
            return emptyArray;
        }

        private int bits;
        public String name;
        public int count;
        public String owner;
        public String region;
        public int level;
        /**
         * clear() sets this to the shared empty array, so it is not null after construction. Both
         * writeTo() and computeSerializedSize() still check for null and skip null entries.
         */
        public Detail[] details;
        private String label;
        private int category;

        public Report() {
            clear();
        }

        public boolean hasCategory() {
            return (this.bits & 0x2) != 0;
        }
        public boolean hasLabel() {
            return (this.bits & 0x1) != 0;
        }

        @Override
        public Report mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    case 16: {
                        this.count = input.readInt32();
                        break;
                    }
                    case 26: {
                        this.owner = input.readString();
                        break;
                    }
                    case 34: {
                        this.region = input.readString();
                        break;
                    }
                    case 40: {
                        this.level = input.readInt32();
                        break;
                    }
                    // 50 is field 6 length-delimited (6*8+2).
                    case 50: {
                        // Appends all consecutive entries of this repeated field to the existing ones.
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        // Existing entries are kept at the front. With 2 already parsed and size
                        // 3, the new array has 5 slots, and slots 2 to 4 are filled here.
                        int count = this.details == null ? 0 : this.details.length;
                        Detail[] array = new Detail[count + size];
                        if (count != 0) {
                            System.arraycopy(this.details, 0, array, 0, count);
                        }
                        // Every entry but the last is followed by input.readTag(), the same call the
                        // outer loop makes before each case. The last entry leaves that call to
                        // the outer loop, so it is not made twice.
                        while (count < array.length - 1) {
                            array[count] = new Detail();
                            input.readMessage(array[count]);
                            input.readTag();
                            ++count;
                        }
                        array[count] = new Detail();
                        input.readMessage(array[count]);
                        // Replaces the reference, so a caller still holding the old array does not
                        // see the new entries.
                        this.details = array;
                        break;
                    }
                    case 58: {
                        this.label = input.readString();
                        this.bits |= 0x1;
                        break;
                    }
                    // 64 is field 8 as a varint. Only -1 to 61 are accepted; any other value
                    // leaves category and flag 0x2 unchanged.
                    case 64: {
                        int value = input.readInt32();
                        // Values outside the known range are ignored.
                        switch (value) {
                            case -1:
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
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                            case 49:
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                            case 55:
                            case 56:
                            case 57:
                            case 58:
                            case 59:
                            case 60:
                            case 61: {
                                this.category = value;
                                this.bits |= 0x2;
                                break;
                            }
                        }
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.name);
            output.writeInt32(2, this.count);
            output.writeString(3, this.owner);
            output.writeString(4, this.region);
            output.writeInt32(5, this.level);
            // Null entries are skipped here and in computeSerializedSize(), so the computed size still matches the
            // bytes written.
            if (this.details != null && this.details.length > 0) {
                for (Detail detail : this.details) {
                    if (detail != null) {
                        output.writeMessage(6, detail);
                    }
                }
            }
            if ((this.bits & 0x1) != 0) {
                output.writeString(7, this.label);
            }
            if ((this.bits & 0x2) != 0) {
                output.writeInt32(8, this.category);
            }
            super.writeTo(output);
        }

        public Report clear() {
            this.bits = 0;
            this.name = "";
            this.count = 0;
            this.owner = "";
            this.region = "";
            this.level = 0;
            this.details = Detail.emptyArray();
            this.label = "";
            // The default is 52, and clearCategory() uses the same value. With no category in the
            // input, hasCategory() is false and getCategory() returns 52.
            this.category = 52;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.owner);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.region);
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.level);
            if (this.details != null && this.details.length > 0) {
                for (Detail detail : this.details) {
                    if (detail != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, detail);
                    }
                }
            }
            if ((this.bits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.label);
            }
            if ((this.bits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.category);
            }
            return size;
        }

        /**
         * Restores 52 to match clear(), not 0.
         */
        public Report clearCategory() {
            this.category = 52;
            this.bits &= ~0x2;
            return this;
        }

        public Report clearLabel() {
            this.label = "";
            this.bits &= ~0x1;
            return this;
        }

        public static Report parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Report().mergeFrom(input);
        }

        public static Report parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Report(), data);
        }

        public int getCategory() {
            return this.category;
        }

        public String getLabel() {
            return this.label;
        }

        /**
         * Stores any int and sets the flag. Parsing would drop values outside -1 to 61, but this
         * setter does not.
         */
        public Report setCategory(int value) {
            this.category = value;
            this.bits |= 0x2;
            return this;
        }

        /**
         * A null argument throws NullPointerException before label or the flag change.
         */
        public Report setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            this.bits |= 0x1;
            return this;
        }
    }

    /**
     * enabled uses presence bit 0x1 and priority uses 0x2. index is always written, and detail
     * only when it is non-null.
     */
    final class Setting2 extends MessageNano {
        /**
         * The array is created at most once, under the lock on InternalNano.LAZY_INIT_LOCK. volatile lets the unlocked
         * first check see it once it is written. Every call returns the same zero-length instance,
         * which callers can share because it holds nothing.
         */
        private static volatile Setting2 sEmptyArray[] = null;

        public static Setting2[] emptyArray() {
            if (sEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (sEmptyArray == null) {
                        sEmptyArray = new Setting2[0];
                    }
                }
            }
            return sEmptyArray;
        }

        private int hasBits;
        public int index;
        private boolean enabled;
        private int priority;
        public Attributes detail;

        public Setting2() {
            clear();
        }

        /**
         * Resets every field and clears all presence bits. The constructor relies on this, so a
         * new instance reports no optional field as present.
         */
        public Setting2 clear() {
            hasBits = 0;
            index = 0;
            enabled = false;
            priority = 0;
            detail = null;
            cachedSize = -1;
            return this;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public boolean hasEnabled() {
            return (hasBits & 0x1) != 0;
        }

        public Setting2 setEnabled(boolean value) {
            enabled = value;
            hasBits |= 0x1;
            return this;
        }

        public Setting2 clearEnabled() {
            enabled = false;
            hasBits &= ~0x1;
            return this;
        }

        public int getPriority() {
            return priority;
        }

        public boolean hasPriority() {
            return (hasBits & 0x2) != 0;
        }

        public Setting2 setPriority(int value) {
            priority = value;
            hasBits |= 0x2;
            return this;
        }

        public Setting2 clearPriority() {
            priority = 0;
            hasBits &= ~0x2;
            return this;
        }

        /**
         * Fields are written in field-number order. index has no presence bit and is written even
         * when 0. enabled and priority are written only when their bit is set, so
         * setEnabled(false) still writes a value while clearEnabled() omits it.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.index);
            if (this.hasEnabled()) {
                output.writeBool(2, this.enabled);
            }
            if (this.hasPriority()) {
                output.writeInt32(3, this.priority);
            }
            if (this.detail != null) {
                output.writeMessage(4, this.detail);
            }
            super.writeTo(output);
        }

        /**
         * Each tag is (field number << 3) | wire type: 8, 16 and 24 are fields 1 to 3 as varints,
         * and 34 is field 4, length-delimited ((4 << 3) | 2). A later occurrence of a scalar field
         * overwrites the earlier value.
         */
        @Override
        public Setting2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A zero tag is not a valid field tag. Parsing stops here and returns what has
                    // been read so far.
                    case 0:
                        return this;
                    case 8:
                        this.index = input.readInt32();
                        break;
                    case 16:
                        this.enabled = input.readBool();
                        hasBits |= 0x1;
                        break;
                    case 24:
                        this.priority = input.readInt32();
                        hasBits |= 0x2;
                        break;
                    case 34:
                        // An existing detail is reused, so a second field-4 entry is read into the
                        // same object rather than replacing it.
                        if (this.detail == null) {
                            this.detail = new Attributes();
                        }
                        input.readMessage(this.detail);
                        break;
                    // Unrecognised tags go to WireFormatNano.parseUnknownField. A false result ends parsing; otherwise the
                    // loop moves on to the next tag.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Setting2 parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Setting2().mergeFrom(input);
        }

        public static Setting2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Setting2(), data);
        }

        /**
         * This has to mirror writeTo. Each condition here must match the one guarding the same field
         * there, or the total will not match what writeTo writes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.index);
            if (this.hasEnabled()) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
            }
            if (this.hasPriority()) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.priority);
            }
            if (this.detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.detail);
            }
            return size;
        }
    }

    /**
     * depth is the only field with a presence bit (0x1). kind is always written, and first and
     * second only when they are non-null.
     */
    final class FirstNode extends MessageNano {
        private static volatile FirstNode sEmptyArray[] = null;

        public static FirstNode[] emptyArray() {
            if (sEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (sEmptyArray == null) {
                        sEmptyArray = new FirstNode[0];
                    }
                }
            }
            return sEmptyArray;
        }

        private int hasBits;
        public int kind;
        private int depth;
        public ItemEntry first;
        public ItemEntry second;

        public FirstNode() {
            clear();
        }

        public FirstNode clear() {
            hasBits = 0;
            kind = 0;
            depth = 0;
            first = null;
            second = null;
            cachedSize = -1;
            return this;
        }

        public int getDepth() {
            return depth;
        }

        public boolean hasDepth() {
            return (hasBits & 0x1) != 0;
        }

        public FirstNode setDepth(int value) {
            depth = value;
            hasBits |= 0x1;
            return this;
        }

        public FirstNode clearDepth() {
            depth = 0;
            hasBits &= ~0x1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.kind);
            if (this.hasDepth()) {
                output.writeInt32(2, this.depth);
            }
            if (this.first != null) {
                output.writeMessage(3, this.first);
            }
            if (this.second != null) {
                output.writeMessage(4, this.second);
            }
            super.writeTo(output);
        }

        @Override
        public FirstNode mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.kind = input.readInt32();
                        break;
                    case 16:
                        this.depth = input.readInt32();
                        hasBits |= 0x1;
                        break;
                    // 26 is field 3, length-delimited ((3 << 3) | 2), and 34 is field 4. An
                    // existing first or second is reused, so repeated entries are read into the
                    // same object.
                    case 26:
                        if (this.first == null) {
                            this.first = new ItemEntry();
                        }
                        input.readMessage(this.first);
                        break;
                    case 34:
                        if (this.second == null) {
                            this.second = new ItemEntry();
                        }
                        input.readMessage(this.second);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static FirstNode parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new FirstNode().mergeFrom(input);
        }

        public static FirstNode parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FirstNode(), data);
        }

        /**
         * These conditions must stay in step with writeTo, field by field.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
            if (this.hasDepth()) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.depth);
            }
            if (this.first != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.first);
            }
            if (this.second != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.second);
            }
            return size;
        }
    }

    final class SecondNode extends MessageNano {
        private static volatile SecondNode sEmptyArray[] = null;

        public static SecondNode[] emptyArray() {
            if (sEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (sEmptyArray == null) {
                        sEmptyArray = new SecondNode[0];
                    }
                }
            }
            return sEmptyArray;
        }

        /**
         * Presence bits do not follow declaration order: start is 0x1, flags is 0x2 and end is
         * 0x4. A new optional field needs an unused bit, for example 0x8.
         */
        private int hasBits;
        public int kind;
        private long start;
        public Messages2.GeoPoint info;
        private int flags;
        private long end;

        public SecondNode() {
            clear();
        }

        public SecondNode clear() {
            hasBits = 0;
            kind = 0;
            start = 0L;
            info = null;
            flags = 0;
            end = 0L;
            cachedSize = -1;
            return this;
        }

        public int getFlags() {
            return flags;
        }

        public boolean hasFlags() {
            return (hasBits & 0x2) != 0;
        }

        public SecondNode setFlags(int value) {
            flags = value;
            hasBits |= 0x2;
            return this;
        }

        public SecondNode clearFlags() {
            flags = 0;
            hasBits &= ~0x2;
            return this;
        }

        public long getStart() {
            return start;
        }

        public boolean hasStart() {
            return (hasBits & 0x1) != 0;
        }

        public SecondNode setStart(long value) {
            start = value;
            hasBits |= 0x1;
            return this;
        }

        public SecondNode clearStart() {
            start = 0L;
            hasBits &= ~0x1;
            return this;
        }

        public long getEnd() {
            return end;
        }

        public boolean hasEnd() {
            return (hasBits & 0x4) != 0;
        }

        public SecondNode setEnd(long value) {
            end = value;
            hasBits |= 0x4;
            return this;
        }

        public SecondNode clearEnd() {
            end = 0L;
            hasBits &= ~0x4;
            return this;
        }

        /**
         * Fields are written in field-number order 1 to 5, whatever the bit order. kind is always
         * written. start, flags and end are written only when their bit is set, and info only when
         * it is non-null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.kind);
            if (this.hasStart()) {
                output.writeInt64(2, this.start);
            }
            if (this.info != null) {
                output.writeMessage(3, this.info);
            }
            if (this.hasFlags()) {
                output.writeInt32(4, this.flags);
            }
            if (this.hasEnd()) {
                output.writeInt64(5, this.end);
            }
            super.writeTo(output);
        }

        /**
         * 16 and 40 are fields 2 and 5 as varints, and 32 is field 4. 26 is field 3,
         * length-delimited; an existing info is reused, so a repeated entry is read into the same
         * object.
         */
        @Override
        public SecondNode mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.kind = input.readInt32();
                        break;
                    case 16:
                        this.start = input.readInt64();
                        hasBits |= 0x1;
                        break;
                    case 26:
                        if (this.info == null) {
                            this.info = new Messages2.GeoPoint();
                        }
                        input.readMessage(this.info);
                        break;
                    case 32:
                        this.flags = input.readInt32();
                        hasBits |= 0x2;
                        break;
                    case 40:
                        this.end = input.readInt64();
                        hasBits |= 0x4;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SecondNode parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new SecondNode().mergeFrom(input);
        }

        public static SecondNode parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SecondNode(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
            if (this.hasStart()) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.start);
            }
            if (this.info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.info);
            }
            if (this.hasFlags()) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.flags);
            }
            if (this.hasEnd()) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.end);
            }
            return size;
        }
    }

    final class Container4 extends MessageNano {
        private static volatile Container4 sEmptyArray[] = null;

        public static Container4[] emptyArray() {
            if (sEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (sEmptyArray == null) {
                        sEmptyArray = new Container4[0];
                    }
                }
            }
            return sEmptyArray;
        }

        /**
         * size is the only presence-tracked field (0x1). kind is always written, and payload only
         * when it is non-null.
         */
        private int hasBits;
        public int kind;
        private long size;
        public Attributes payload;

        public Container4() {
            clear();
        }

        public Container4 clear() {
            hasBits = 0;
            kind = 0;
            size = 0L;
            payload = null;
            cachedSize = -1;
            return this;
        }

        public long getSize() {
            return size;
        }

        public boolean hasSize() {
            return (hasBits & 0x1) != 0;
        }

        public Container4 setSize(long value) {
            size = value;
            hasBits |= 0x1;
            return this;
        }

        public Container4 clearSize() {
            size = 0L;
            hasBits &= ~0x1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.kind);
            if (this.hasSize()) {
                output.writeInt64(2, this.size);
            }
            if (this.payload != null) {
                output.writeMessage(3, this.payload);
            }
            super.writeTo(output);
        }

        @Override
        public Container4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.kind = input.readInt32();
                        break;
                    case 16:
                        this.size = input.readInt64();
                        hasBits |= 0x1;
                        break;
                    case 26:
                        if (this.payload == null) {
                            this.payload = new Attributes();
                        }
                        input.readMessage(this.payload);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Container4 parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Container4().mergeFrom(input);
        }

        public static Container4 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Container4(), data);
        }

        @Override
        public int computeSerializedSize() {
            // The local total shadows the field size, so the field must be read as this.size
            // below. Without "this." the running total would be encoded instead.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
            if (this.hasSize()) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.size);
            }
            if (this.payload != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.payload);
            }
            return size;
        }
    }

    final class Locator extends MessageNano {
        private static volatile Locator sEmptyArray[] = null;

        public static Locator[] emptyArray() {
            if (sEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (sEmptyArray == null) {
                        sEmptyArray = new Locator[0];
                    }
                }
            }
            return sEmptyArray;
        }

        /**
         * Presence bits are offset 0x1, name 0x2 and path 0x4, which is neither declaration order
         * nor field-number order (offset 2, name 3, path 4).
         */
        private int hasBits;
        public long sequence;
        private String path;
        private long offset;
        private String name;

        public Locator() {
            clear();
        }

        public Locator clear() {
            hasBits = 0;
            sequence = 0L;
            // clear and the clear methods set "", and the setters reject null, so none of them
            // leaves path or name null.
            path = "";
            offset = 0L;
            name = "";
            cachedSize = -1;
            return this;
        }

        public String getPath() {
            return path;
        }

        public boolean hasPath() {
            return (hasBits & 0x4) != 0;
        }

        /**
         * Objects.requireNonNull throws on null before the assignment, so the old path and its
         * presence bit stay unchanged.
         */
        public Locator setPath(String value) {
            path = Objects.requireNonNull(value);
            hasBits |= 0x4;
            return this;
        }

        public Locator clearPath() {
            path = "";
            hasBits &= ~0x4;
            return this;
        }

        public long getOffset() {
            return offset;
        }

        public boolean hasOffset() {
            return (hasBits & 0x1) != 0;
        }

        public Locator setOffset(long value) {
            offset = value;
            hasBits |= 0x1;
            return this;
        }

        public Locator clearOffset() {
            offset = 0L;
            hasBits &= ~0x1;
            return this;
        }

        public String getName() {
            return name;
        }

        public boolean hasName() {
            return (hasBits & 0x2) != 0;
        }

        public Locator setName(String value) {
            name = Objects.requireNonNull(value);
            hasBits |= 0x2;
            return this;
        }

        public Locator clearName() {
            name = "";
            hasBits &= ~0x2;
            return this;
        }

        /**
         * sequence is always written, even when 0. path is field 4, so it is written after name
         * although it is declared first.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, this.sequence);
            if (this.hasOffset()) {
                output.writeInt64(2, this.offset);
            }
            if (this.hasName()) {
                output.writeString(3, this.name);
            }
            if (this.hasPath()) {
                output.writeString(4, this.path);
            }
            super.writeTo(output);
        }

        @Override
        public Locator mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.sequence = input.readInt64();
                        break;
                    case 16:
                        this.offset = input.readInt64();
                        hasBits |= 0x1;
                        break;
                    // 26 and 34 are fields 3 and 4, length-delimited, read into name and path.
                    // Each sets its bit even when the string read is empty, so an empty string on
                    // the wire still counts as present.
                    case 26:
                        this.name = input.readString();
                        hasBits |= 0x2;
                        break;
                    case 34:
                        this.path = input.readString();
                        hasBits |= 0x4;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Locator parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Locator().mergeFrom(input);
        }

        public static Locator parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Locator(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.sequence);
            if (this.hasOffset()) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.offset);
            }
            if (this.hasName()) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (this.hasPath()) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.path);
            }
            return size;
        }
    }

    /**
     * This message has no presence bits. timestamp and level are always written and always
     * counted, even when 0.
     */
    final class Stamp extends MessageNano {
        private static volatile Stamp sEmptyArray[] = null;

        public static Stamp[] emptyArray() {
            if (sEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (sEmptyArray == null) {
                        sEmptyArray = new Stamp[0];
                    }
                }
            }
            return sEmptyArray;
        }

        public long timestamp;
        public int level;

        public Stamp() {
            clear();
        }

        public Stamp clear() {
            timestamp = 0L;
            level = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, this.timestamp);
            output.writeInt32(2, this.level);
            super.writeTo(output);
        }

        @Override
        public Stamp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.timestamp = input.readInt64();
                        break;
                    case 16:
                        this.level = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Stamp parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Stamp().mergeFrom(input);
        }

        public static Stamp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Stamp(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.level);
            return size;
        }
    }

    final class Marker2 extends MessageNano {
        private static volatile Marker2 sEmptyArray[] = null;

        public static Marker2[] emptyArray() {
            if (sEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (sEmptyArray == null) {
                        sEmptyArray = new Marker2[0];
                    }
                }
            }
            return sEmptyArray;
        }

        private int hasBits;
        public String label;
        public String tag;
        public int count;
        private int mode;
        private String extra;

        public Marker2() {
            clear();
        }

        public Marker2 clear() {
            hasBits = 0;
            label = "";
            tag = "";
            count = 0;
            // The default mode is 51, not 0. clearMode restores the same 51, so an unset mode
            // reads back as 51 whichever reset ran.
            mode = 51;
            extra = "";
            cachedSize = -1;
            return this;
        }

        public int getMode() {
            return mode;
        }

        public boolean hasMode() {
            return (hasBits & 0x1) != 0;
        }

        public Marker2 setMode(int value) {
            mode = value;
            hasBits |= 0x1;
            return this;
        }

        /**
         * This must stay equal to the value in clear(), or getMode() on an unset field would
         * depend on which reset was last used.
         */
        public Marker2 clearMode() {
            mode = 51;
            hasBits &= ~0x1;
            return this;
        }

        public String getExtra() {
            return extra;
        }

        public boolean hasExtra() {
            return (hasBits & 0x2) != 0;
        }

        /**
         * Objects.requireNonNull throws on null before the assignment, so extra and its presence
         * bit stay unchanged.
         */
        public Marker2 setExtra(String value) {
            extra = Objects.requireNonNull(value);
            hasBits |= 0x2;
            return this;
        }

        public Marker2 clearExtra() {
            extra = "";
            hasBits &= ~0x2;
            return this;
        }

        /**
         * label, tag and count have no presence bit and are always written, even when empty or
         * zero. mode and extra are written only once a setter or a parse has set their bit.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.label);
            output.writeString(2, this.tag);
            output.writeInt32(3, this.count);
            if (this.hasMode()) {
                output.writeInt32(4, this.mode);
            }
            if (this.hasExtra()) {
                output.writeString(5, this.extra);
            }
            super.writeTo(output);
        }

        @Override
        public Marker2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 and 18 are fields 1 and 2, length-delimited: (1 << 3) | 2 and (2 << 3) |
                    // 2. 24 is field 3 as a varint.
                    case 10:
                        this.label = input.readString();
                        break;
                    case 18:
                        this.tag = input.readString();
                        break;
                    case 24:
                        this.count = input.readInt32();
                        break;
                    // Tag 32 is field 4 with wire type 0, since (4 << 3) | 0 = 32. The value is
                    // read before the range check, so an out-of-range value is still consumed and
                    // the next tag read lines up.
                    case 32:
                        final int value = input.readInt32();
                        // only known mode values (-1..61) are taken; others are ignored
                        switch (value) {
                            case -1:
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
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                            case 49:
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                            case 55:
                            case 56:
                            case 57:
                            case 58:
                            case 59:
                            case 60:
                            case 61:
                                this.mode = value;
                                hasBits |= 0x1;
                                break;
                            // An out-of-range value such as 62 or -2 leaves mode and its presence
                            // bit as they were. A message whose only mode entry is out of range
                            // reports hasMode() false and getMode() 51.
                            default:
                                break;
                        }
                        break;
                    case 42:
                        this.extra = input.readString();
                        hasBits |= 0x2;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Marker2 parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Marker2().mergeFrom(input);
        }

        public static Marker2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Marker2(), data);
        }

        /**
         * This must count exactly the fields writeTo writes, under the same conditions. label, tag and
         * count are counted even when empty or zero, as in writeTo.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.label);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.tag);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
            if (this.hasMode()) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.mode);
            }
            if (this.hasExtra()) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.extra);
            }
            return size;
        }
    }

    // --- Region2 ---

    final class Region2 extends MessageNano {
        /**
         * volatile lets the double-checked lazy init below publish the array to other threads only
         * once it is fully built.
         */
        private static volatile Region2[] emptyArray;
        public static Region2[] getEmptyArray() {
            // A zero-length array cannot be changed, so one shared instance serves as the default
            // for every empty repeated field of this type.
            if (emptyArray == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (emptyArray == null) { emptyArray = new Region2[0]; } } }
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
            if ((bitField & 0x00000001) != 0) output.writeInt32(1, startIndex);
            if ((bitField & 0x00000002) != 0) output.writeInt32(2, endIndex);
            // Null elements are skipped here and in the size below, so a holey array writes only
            // its non-null items.
            if (entries != null && entries.length > 0) for (int i = 0; i < entries.length; i++) { final Item f = entries[i]; if (f != null) output.writeMessage(3, f); }
            super.writeTo(output);
        }
        @Override public int         computeSerializedSize() {
            int s = super.computeSerializedSize();
            if ((bitField & 0x00000001) != 0) s += CodedOutputByteBufferNano.computeInt32Size(1, startIndex);
            if ((bitField & 0x00000002) != 0) s += CodedOutputByteBufferNano.computeInt32Size(2, endIndex);
            if (entries != null && entries.length > 0) for (int i = 0; i < entries.length; i++) { final Item f = entries[i]; if (f != null) s += CodedOutputByteBufferNano.computeMessageSize(3, f); }
            return s;
        }
        @Override public Region2     mergeFrom(CodedInputByteBufferNano input)    throws IOException {
            // Tag 0 means the input for this message is used up. Fields are applied onto the
            // current values, so scalars are overwritten and repeated fields appended. The default
            // case sits first but Java switch order changes nothing.
            while (true) { final int t = input.readTag(); if (t == 0) return this; switch (t) {
                // Unknown tags are skipped. When skipField returns false, parsing of this message
                // stops and the rest of the input is left to the caller.
                default: { if (!WireFormatNano.parseUnknownField(input, t)) return this; break; }
                case 8: { startIndex = input.readInt32(); bitField |= 0x00000001; break; }
                case 16: { endIndex = input.readInt32(); bitField |= 0x00000002; break; }
                // repeat counts the run of consecutive tag-26 elements, including the one whose
                // tag was just read. Each element after the first needs its tag consumed before it
                // is read. The last element is read outside the loop so the tag after it stays for
                // the outer loop. Example: 2 existing and repeat 3 give totalN 5, with slots 2 and
                // 3 filled in the loop and slot 4 after it.
                case 26: { final int repeat = WireFormatNano.getRepeatedFieldArrayLength(input, 26); final int oldN = entries == null ? 0 : entries.length; final int totalN = oldN + repeat; final Item[] newA = new Item[totalN]; if (oldN != 0) System.arraycopy(entries, 0, newA, 0, oldN); for (int i = oldN; i < totalN - 1; i++) { newA[i] = new Item(); input.readMessage(newA[i]); input.readTag(); } newA[totalN - 1] = new Item(); input.readMessage(newA[totalN - 1]); entries = newA; break; }
            } }
        }
        /**
         * Parses into a fresh instance, so nothing merges with earlier values.
         */
        public static Region2 parseFrom(byte[] data)  throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Region2(), data); }
        public static Region2 parseFrom(CodedInputByteBufferNano input) throws IOException { return new Region2().mergeFrom(input); }
    }

    // --- Item ---

    final class Item extends MessageNano {
        private static volatile Item[] emptyArray;
        public static Item[] getEmptyArray() {
            if (emptyArray == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (emptyArray == null) { emptyArray = new Item[0]; } } }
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
            output.writeInt32(1, type);
            output.writeString(2, label);
            if ((bitField & 0x00000001) != 0) output.writeInt32(3, score);
            output.writeInt32(4, weight);
            super.writeTo(output);
        }
        @Override public int         computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, type);
            s += CodedOutputByteBufferNano.computeStringSize(2, label);
            if ((bitField & 0x00000001) != 0) s += CodedOutputByteBufferNano.computeInt32Size(3, score);
            s += CodedOutputByteBufferNano.computeInt32Size(4, weight);
            return s;
        }
        @Override public Item     mergeFrom(CodedInputByteBufferNano input)    throws IOException {
            while (true) { final int t = input.readTag(); if (t == 0) return this; switch (t) {
                default: { if (!WireFormatNano.parseUnknownField(input, t)) return this; break; }
                case 8: { type = input.readInt32(); break; }
                case 18: { label = input.readString(); break; }
                case 24: { score = input.readInt32(); bitField |= 0x00000001; break; }
                case 32: { weight = input.readInt32(); break; }
            } }
        }
        public static Item parseFrom(byte[] data)  throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Item(), data); }
        public static Item parseFrom(CodedInputByteBufferNano input) throws IOException { return new Item().mergeFrom(input); }
    }

    // --- Event ---

    final class Event extends MessageNano {
        private static volatile Event[] emptyArray;
        public static Event[] getEmptyArray() {
            if (emptyArray == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (emptyArray == null) { emptyArray = new Event[0]; } } }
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
            output.writeInt64(1, timestamp);
            output.writeInt32(2, status);
            output.writeString(3, name);
            if (details != null && details.length > 0) for (int i = 0; i < details.length; i++) { final KeyValue2 f = details[i]; if (f != null) output.writeMessage(4, f); }
            super.writeTo(output);
        }
        @Override public int         computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            s += CodedOutputByteBufferNano.computeInt32Size(2, status);
            s += CodedOutputByteBufferNano.computeStringSize(3, name);
            if (details != null && details.length > 0) for (int i = 0; i < details.length; i++) { final KeyValue2 f = details[i]; if (f != null) s += CodedOutputByteBufferNano.computeMessageSize(4, f); }
            return s;
        }
        @Override public Event     mergeFrom(CodedInputByteBufferNano input)    throws IOException {
            while (true) { final int t = input.readTag(); if (t == 0) return this; switch (t) {
                default: { if (!WireFormatNano.parseUnknownField(input, t)) return this; break; }
                case 8: { timestamp = input.readInt64(); break; }
                // Only values -1 through 8 are stored. Any other number read here is dropped and
                // status keeps its previous value, -1 after clear.
                case 16: { final int r = input.readInt32(); switch (r) { case -1: case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: { status = r; } } break; }
                case 26: { name = input.readString(); break; }
                // This works the same way as the repeated read in Region2: the current tag-34
                // element is included in repeat, and no tag is consumed after the last one.
                case 34: { final int repeat = WireFormatNano.getRepeatedFieldArrayLength(input, 34); final int oldN = details == null ? 0 : details.length; final int totalN = oldN + repeat; final KeyValue2[] newA = new KeyValue2[totalN]; if (oldN != 0) System.arraycopy(details, 0, newA, 0, oldN); for (int i = oldN; i < totalN - 1; i++) { newA[i] = new KeyValue2(); input.readMessage(newA[i]); input.readTag(); } newA[totalN - 1] = new KeyValue2(); input.readMessage(newA[totalN - 1]); details = newA; break; }
            } }
        }
        public static Event parseFrom(byte[] data)  throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Event(), data); }
        public static Event parseFrom(CodedInputByteBufferNano input) throws IOException { return new Event().mergeFrom(input); }
    }

    // --- KeyValue2 ---

    final class KeyValue2 extends MessageNano {
        private static volatile KeyValue2[] emptyArray;
        public static KeyValue2[] getEmptyArray() {
            if (emptyArray == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (emptyArray == null) { emptyArray = new KeyValue2[0]; } } }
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
        @Override public KeyValue2     mergeFrom(CodedInputByteBufferNano input)    throws IOException {
            while (true) { final int t = input.readTag(); if (t == 0) return this; switch (t) {
                default: { if (!WireFormatNano.parseUnknownField(input, t)) return this; break; }
                case 10: { key = input.readString(); break; }
                case 18: { value = input.readString(); break; }
            } }
        }
        public static KeyValue2 parseFrom(byte[] data)  throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new KeyValue2(), data); }
        public static KeyValue2 parseFrom(CodedInputByteBufferNano input) throws IOException { return new KeyValue2().mergeFrom(input); }
    }

    // --- Element2 ---

    final class Element2 extends MessageNano {
        private static volatile Element2[] emptyArray;
        public static Element2[] getEmptyArray() {
            if (emptyArray == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (emptyArray == null) { emptyArray = new Element2[0]; } } }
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
            output.writeInt32(1, minLevel);
            output.writeInt32(2, maxLevel);
            if ((bitField & 0x00000001) != 0) output.writeInt32(3, offset);
            super.writeTo(output);
        }
        @Override public int         computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, minLevel);
            s += CodedOutputByteBufferNano.computeInt32Size(2, maxLevel);
            if ((bitField & 0x00000001) != 0) s += CodedOutputByteBufferNano.computeInt32Size(3, offset);
            return s;
        }
        @Override public Element2     mergeFrom(CodedInputByteBufferNano input)    throws IOException {
            while (true) { final int t = input.readTag(); if (t == 0) return this; switch (t) {
                default: { if (!WireFormatNano.parseUnknownField(input, t)) return this; break; }
                case 8: { minLevel = input.readInt32(); break; }
                case 16: { maxLevel = input.readInt32(); break; }
                case 24: { offset = input.readInt32(); bitField |= 0x00000001; break; }
            } }
        }
        public static Element2 parseFrom(byte[] data)  throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Element2(), data); }
        public static Element2 parseFrom(CodedInputByteBufferNano input) throws IOException { return new Element2().mergeFrom(input); }
    }

    // --- Document3 ---

    final class Document3 extends MessageNano {
        private static volatile Document3[] emptyArray;
        public static Document3[] getEmptyArray() {
            if (emptyArray == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (emptyArray == null) { emptyArray = new Document3[0]; } } }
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
            output.writeInt32(4, widthPx);
            output.writeInt32(5, heightPx);
            output.writeInt32(6, depth);
            output.writeInt32(7, rotation);
            output.writeInt32(8, opacity);
            output.writeInt32(9, mode);
            if (sections != null && sections.length > 0) for (int i = 0; i < sections.length; i++) { final Element2 f = sections[i]; if (f != null) output.writeMessage(10, f); }
            if ((bitField & 0x00000001) != 0) output.writeInt32(11, priority);
            super.writeTo(output);
        }
        @Override public int         computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeStringSize(1, title);
            s += CodedOutputByteBufferNano.computeStringSize(2, author);
            s += CodedOutputByteBufferNano.computeStringSize(3, url);
            s += CodedOutputByteBufferNano.computeInt32Size(4, widthPx);
            s += CodedOutputByteBufferNano.computeInt32Size(5, heightPx);
            s += CodedOutputByteBufferNano.computeInt32Size(6, depth);
            s += CodedOutputByteBufferNano.computeInt32Size(7, rotation);
            s += CodedOutputByteBufferNano.computeInt32Size(8, opacity);
            s += CodedOutputByteBufferNano.computeInt32Size(9, mode);
            if (sections != null && sections.length > 0) for (int i = 0; i < sections.length; i++) { final Element2 f = sections[i]; if (f != null) s += CodedOutputByteBufferNano.computeMessageSize(10, f); }
            if ((bitField & 0x00000001) != 0) s += CodedOutputByteBufferNano.computeInt32Size(11, priority);
            return s;
        }
        @Override public Document3     mergeFrom(CodedInputByteBufferNano input)    throws IOException {
            while (true) { final int t = input.readTag(); if (t == 0) return this; switch (t) {
                default: { if (!WireFormatNano.parseUnknownField(input, t)) return this; break; }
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
                case 82: { final int repeat = WireFormatNano.getRepeatedFieldArrayLength(input, 82); final int oldN = sections == null ? 0 : sections.length; final int totalN = oldN + repeat; final Element2[] newA = new Element2[totalN]; if (oldN != 0) System.arraycopy(sections, 0, newA, 0, oldN); for (int i = oldN; i < totalN - 1; i++) { newA[i] = new Element2(); input.readMessage(newA[i]); input.readTag(); } newA[totalN - 1] = new Element2(); input.readMessage(newA[totalN - 1]); sections = newA; break; }
                case 88: { priority = input.readInt32(); bitField |= 0x00000001; break; }
            } }
        }
        public static Document3 parseFrom(byte[] data)  throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Document3(), data); }
        public static Document3 parseFrom(CodedInputByteBufferNano input) throws IOException { return new Document3().mergeFrom(input); }
    }

    // --- Measurement2 ---

    final class Measurement2 extends MessageNano {
        private static volatile Measurement2[] emptyArray;
        public static Measurement2[] getEmptyArray() {
            if (emptyArray == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (emptyArray == null) { emptyArray = new Measurement2[0]; } } }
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
            output.writeInt64(3, duration);
            output.writeInt32(4, count);
            output.writeInt32(5, delay);
            super.writeTo(output);
        }
        @Override public int         computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeStringSize(1, label);
            s += CodedOutputByteBufferNano.computeFloatSize(2, ratio);
            s += CodedOutputByteBufferNano.computeInt64Size(3, duration);
            s += CodedOutputByteBufferNano.computeInt32Size(4, count);
            s += CodedOutputByteBufferNano.computeInt32Size(5, delay);
            return s;
        }
        @Override public Measurement2     mergeFrom(CodedInputByteBufferNano input)    throws IOException {
            while (true) { final int t = input.readTag(); if (t == 0) return this; switch (t) {
                default: { if (!WireFormatNano.parseUnknownField(input, t)) return this; break; }
                case 10: { label = input.readString(); break; }
                // Tag 21 is field 2 with wire type 5, a fixed four-byte value, matching writeFloat
                // and computeFloatSize for ratio.
                case 21: { ratio = input.readFloat(); break; }
                case 24: { duration = input.readInt64(); break; }
                case 32: { count = input.readInt32(); break; }
                case 40: { delay = input.readInt32(); break; }
            } }
        }
        public static Measurement2 parseFrom(byte[] data)  throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Measurement2(), data); }
        public static Measurement2 parseFrom(CodedInputByteBufferNano input) throws IOException { return new Measurement2().mergeFrom(input); }
    }

    /**
     * Message with fields 1 to 15. Fields 1 to 14 are singular and always written, and field 15
     * holds the repeated children.
     */
    final class Snapshot extends MessageNano {
        private static volatile Snapshot[] _emptyArray;
        /**
         * One zero-length array is shared by all callers, because it has no elements to change.
         * The volatile field and the second null check under InternalNano.LAZY_INIT_LOCK make the array get
         * created only once, and make other threads see it fully built.
         */
        public static Snapshot[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Snapshot[0];
                }
            }
            return _emptyArray;
        }

        public String name;
        public long timestamp;
        public String title;
        public String subtitle;
        public String summary;
        public int width;
        public int height;
        public float ratio;
        public int left, top, right, bottom, depth, layer;
        public Element2[] children;

        public Snapshot() { clear(); }

        public Snapshot clear() {
            name = "";
            timestamp = 0L;
            title = "";
            subtitle = "";
            summary = "";
            width = 0;
            height = 0;
            ratio = 0f;
            left = 0;
            top = 0;
            right = 0;
            bottom = 0;
            depth = 0;
            layer = 0;
            children = Element2.getEmptyArray();
            // -1 marks the cached size as not yet computed, so a size from before the reset is not
            // reused.
            cachedSize = -1;
            return this;
        }

        /**
         * Every write made here must be counted the same way, under the same conditions, in
         * computeSerializedSize. Otherwise the computed size disagrees with the bytes actually
         * written.
         */
        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, name);
            output.writeInt64(2, timestamp);
            output.writeString(3, title);
            output.writeString(4, subtitle);
            output.writeString(5, summary);
            output.writeInt32(6, width);
            output.writeInt32(7, height);
            output.writeFloat(8, ratio);
            output.writeInt32(9, left);
            output.writeInt32(10, top);
            output.writeInt32(11, right);
            output.writeInt32(12, bottom);
            output.writeInt32(13, depth);
            output.writeInt32(14, layer);
            // Null entries in children are skipped and produce no bytes. The size loop below skips
            // them the same way.
            if (children != null && children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    Element2 v = children[i];
                    if (v != null) {
                        output.writeMessage(15, v);
                    }
                }
            }
            // Output from the base class is written after all the declared fields.
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field by field, including the null-element skip and super's share. Keep
         * the two methods in step whenever a field is added or removed.
         */
        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            size += CodedOutputByteBufferNano.computeStringSize(3, title);
            size += CodedOutputByteBufferNano.computeStringSize(4, subtitle);
            size += CodedOutputByteBufferNano.computeStringSize(5, summary);
            size += CodedOutputByteBufferNano.computeInt32Size(6, width);
            size += CodedOutputByteBufferNano.computeInt32Size(7, height);
            size += CodedOutputByteBufferNano.computeFloatSize(8, ratio);
            size += CodedOutputByteBufferNano.computeInt32Size(9, left);
            size += CodedOutputByteBufferNano.computeInt32Size(10, top);
            size += CodedOutputByteBufferNano.computeInt32Size(11, right);
            size += CodedOutputByteBufferNano.computeInt32Size(12, bottom);
            size += CodedOutputByteBufferNano.computeInt32Size(13, depth);
            size += CodedOutputByteBufferNano.computeInt32Size(14, layer);
            if (children != null && children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    Element2 v = children[i];
                    if (v != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(15, v);
                    }
                }
            }
            return size;
        }

        /**
         * Merges into this instance rather than resetting it. Scalar and string fields take the
         * last value read, and repeated fields are appended.
         */
        @Override public Snapshot mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Protobuf never assigns field number 0, so a tag of 0 cannot name a field,
                    // and the loop stops here.
                    case 0:
                        return this;
                    // Each case label is the protobuf tag, (field number << 3) | wire type. For
                    // example, 10 = (1 << 3) | 2 is field 1, length-delimited.
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    case 16: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 26: {
                        title = input.readString();
                        break;
                    }
                    case 34: {
                        subtitle = input.readString();
                        break;
                    }
                    case 42: {
                        summary = input.readString();
                        break;
                    }
                    case 48: {
                        width = input.readInt32();
                        break;
                    }
                    case 56: {
                        height = input.readInt32();
                        break;
                    }
                    // 69 = (8 << 3) | 5, which is field 8 as a 32-bit fixed value. A float sent
                    // with any other wire type gives a different tag and falls to the default
                    // branch.
                    case 69: {
                        ratio = input.readFloat();
                        break;
                    }
                    case 72: {
                        left = input.readInt32();
                        break;
                    }
                    case 80: {
                        top = input.readInt32();
                        break;
                    }
                    case 88: {
                        right = input.readInt32();
                        break;
                    }
                    case 96: {
                        bottom = input.readInt32();
                        break;
                    }
                    case 104: {
                        depth = input.readInt32();
                        break;
                    }
                    case 112: {
                        layer = input.readInt32();
                        break;
                    }
                    case 122: {
                        // Fields repeated under tag 122 are appended to any existing children,
                        // never replacing them. The loop below reads one tag after every element
                        // except the last, so arrayLength must count this entry plus the
                        // consecutive entries with the same tag that follow it, and be at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
                        // Example: with 2 children already held and arrayLength 3, newArray has 5
                        // slots. Slots 0 and 1 are copied, slots 2 and 3 are filled by the loop,
                        // and slot 4 by the read after it.
                        Element2[] newArray = new Element2[arrayLength + (children == null ? 0 : children.length)];
                        if (children != null && children.length != 0) {
                            System.arraycopy(children, 0, newArray, 0, children.length);
                        }
                        // Each readTag here consumes the repeated 122 tag that sits between two
                        // entries. Without it, the next readMessage would start on that tag
                        // instead of on the element's length.
                        for (int i = (children == null ? 0 : children.length); i < newArray.length - 1; i++) {
                            newArray[i] = new Element2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming a tag after it, so the outer
                        // loop's readTag sees whatever field comes next.
                        newArray[newArray.length - 1] = new Element2();
                        input.readMessage(newArray[newArray.length - 1]);
                        children = newArray;
                        break;
                    }
                    // Tags not listed above are passed to skipField. If it returns false, parsing
                    // ends and keeps the fields read so far.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Starts from a fresh, cleared instance, so no earlier data mixes into the result.
         */
        public static Snapshot parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Snapshot().mergeFrom(input);
        }

        public static Snapshot parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Snapshot(), data);
        }


    }

    /**
     * Fields 1 to 10 are always written. Fields 11 to 15 have presence bits in bitField and are
     * written only when their bit is set.
     */
    final class Session2 extends MessageNano {
        private static volatile Session2[] _emptyArray;
        public int code;
        public String title;
        public String note;
        public int start;
        public int end;
        public int step;
        public int repeat;
        public int mode;
        public int limit;
        public Attribute[] attributes;
        // 5 presence bits
        private int bitField;
        private String label;
        private int level;
        private long timestamp;
        private boolean enabled;
        private int priority;

        public Session2() { clear(); }

        public static Session2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Session2[0];
                }
            }
            return _emptyArray;
        }

        public Session2 clear() {
            code = 0;
            title = "";
            note = "";
            start = 0;
            end = 0;
            step = 0;
            repeat = 0;
            mode = 0;
            limit = 0;
            attributes = Attribute.emptyArray();
            label = "";
            level = 0;
            timestamp = 0;
            enabled = false;
            priority = 0;
            // Zeroing bitField makes every has*() method return false again.
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, code);
            output.writeString(2, title);
            output.writeString(3, note);
            output.writeInt32(4, start);
            output.writeInt32(5, end);
            output.writeInt32(6, step);
            output.writeInt32(7, repeat);
            output.writeInt32(8, mode);
            output.writeInt32(9, limit);
            if (attributes != null && attributes.length > 0) {
                for (int i = 0; i < attributes.length; i++) {
                    Attribute v = attributes[i];
                    if (v != null) {
                        output.writeMessage(10, v);
                    }
                }
            }
            // Presence bits are 0x01 label, 0x02 level, 0x04 timestamp, 0x08 enabled and 0x10
            // priority. A field set to its default value is still written as long as its bit is
            // set.
            if (hasLabel()) {
                output.writeString(11, label);
            }
            if (hasLevel()) {
                output.writeInt32(12, level);
            }
            if (hasTimestamp()) {
                output.writeInt64(13, timestamp);
            }
            if (hasEnabled()) {
                output.writeBool(14, enabled);
            }
            if (hasPriority()) {
                output.writeInt32(15, priority);
            }
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            size += CodedOutputByteBufferNano.computeStringSize(2, title);
            size += CodedOutputByteBufferNano.computeStringSize(3, note);
            size += CodedOutputByteBufferNano.computeInt32Size(4, start);
            size += CodedOutputByteBufferNano.computeInt32Size(5, end);
            size += CodedOutputByteBufferNano.computeInt32Size(6, step);
            size += CodedOutputByteBufferNano.computeInt32Size(7, repeat);
            size += CodedOutputByteBufferNano.computeInt32Size(8, mode);
            size += CodedOutputByteBufferNano.computeInt32Size(9, limit);
            if (attributes != null && attributes.length > 0) {
                for (int i = 0; i < attributes.length; i++) {
                    Attribute v = attributes[i];
                    if (v != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(10, v);
                    }
                }
            }
            if (hasLabel()) {
                size += CodedOutputByteBufferNano.computeStringSize(11, label);
            }
            if (hasLevel()) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, level);
            }
            if (hasTimestamp()) {
                size += CodedOutputByteBufferNano.computeInt64Size(13, timestamp);
            }
            if (hasEnabled()) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, enabled);
            }
            if (hasPriority()) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, priority);
            }
            return size;
        }

        @Override public Session2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        title = input.readString();
                        break;
                    }
                    case 26: {
                        note = input.readString();
                        break;
                    }
                    case 32: {
                        start = input.readInt32();
                        break;
                    }
                    case 40: {
                        end = input.readInt32();
                        break;
                    }
                    case 48: {
                        step = input.readInt32();
                        break;
                    }
                    case 56: {
                        repeat = input.readInt32();
                        break;
                    }
                    case 64: {
                        // The int is always read so the input stays aligned. Only 0, 1 and 2 are
                        // stored. Any other number leaves mode unchanged, which is 0 after clear()
                        // or the last accepted value on a merge.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                mode = value;
                                break;
                            default:
                                // unknown enum value: skip
                                break;
                        }
                        break;
                    }
                    case 72: {
                        limit = input.readInt32();
                        break;
                    }
                    case 82: {
                        // Same append-and-count scheme as Snapshot.children, using tag 82 (field
                        // 10, length-delimited). Existing attributes are kept and the new ones go
                        // after them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        Attribute[] newArray = new Attribute[arrayLength + (attributes == null ? 0 : attributes.length)];
                        if (attributes != null && attributes.length != 0) {
                            System.arraycopy(attributes, 0, newArray, 0, attributes.length);
                        }
                        for (int i = (attributes == null ? 0 : attributes.length); i < newArray.length - 1; i++) {
                            newArray[i] = new Attribute();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[newArray.length - 1] = new Attribute();
                        input.readMessage(newArray[newArray.length - 1]);
                        attributes = newArray;
                        break;
                    }
                    case 90: {
                        label = input.readString();
                        bitField |= 0x01;
                        break;
                    }
                    case 96: {
                        level = input.readInt32();
                        bitField |= 0x02;
                        break;
                    }
                    case 104: {
                        timestamp = input.readInt64();
                        bitField |= 0x04;
                        break;
                    }
                    case 112: {
                        enabled = input.readBool();
                        bitField |= 0x08;
                        break;
                    }
                    case 120: {
                        // Only 0 and 1 are stored. For any other number, both priority and its
                        // presence bit are left unchanged, so hasPriority() stays false unless an
                        // earlier entry set it.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                priority = value;
                                bitField |= 0x10;
                                break;
                            default:
                                // unknown enum value: skip
                                break;
                        }
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public boolean hasLabel() {
            return (bitField & 0x01) != 0;
        }

        public String getLabel() {
            return label;
        }

        public Session2 setLabel(String value) {
            // A null label is rejected, so label is never null while bit 0x01 is set.
            if (value == null) throw new NullPointerException();
            label = value;
            bitField |= 0x01;
            return this;
        }

        public Session2 clearLabel() {
            label = "";
            bitField &= ~0x01;
            return this;
        }

        public boolean hasLevel() {
            return (bitField & 0x02) != 0;
        }

        public int getLevel() {
            return level;
        }

        public Session2 setLevel(int value) {
            level = value;
            bitField |= 0x02;
            return this;
        }

        public Session2 clearLevel() {
            level = 0;
            bitField &= ~0x02;
            return this;
        }

        public boolean hasTimestamp() {
            return (bitField & 0x04) != 0;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public Session2 setTimestamp(long value) {
            timestamp = value;
            bitField |= 0x04;
            return this;
        }

        public Session2 clearTimestamp() {
            timestamp = 0;
            bitField &= ~0x04;
            return this;
        }

        public boolean hasEnabled() {
            return (bitField & 0x08) != 0;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public Session2 setEnabled(boolean value) {
            enabled = value;
            bitField |= 0x08;
            return this;
        }

        public Session2 clearEnabled() {
            enabled = false;
            bitField &= ~0x08;
            return this;
        }

        public boolean hasPriority() {
            return (bitField & 0x10) != 0;
        }

        public int getPriority() {
            return priority;
        }

        public Session2 setPriority(int value) {
            priority = value;
            bitField |= 0x10;
            return this;
        }

        public Session2 clearPriority() {
            priority = 0;
            bitField &= ~0x10;
            return this;
        }

        public static Session2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Session2().mergeFrom(input);
        }

        public static Session2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Session2(), data);
        }


    }

    /**
     * Fields key and value are always written. Fields 3 to 7 are written only when their presence
     * bit is set: 0x01 unit, 0x02 mode, 0x04 flags, 0x08 count and 0x10 offset.
     */
    final class Attribute extends MessageNano {
        private static volatile Attribute[] _emptyArray;
        public String key;
        public String value;
        // 5 presence bits
        private int bitField;
        private String unit;
        private int mode;
        private int flags;
        private int count;
        private int offset;

        public Attribute() { clear(); }

        public static Attribute[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Attribute[0];
                }
            }
            return _emptyArray;
        }

        public Attribute clear() {
            key = "";
            value = "";
            unit = "";
            // mode defaults to -1, not 0, because -1 is itself an accepted value. clearMode() must
            // restore the same -1 so a cleared message matches a fresh one.
            mode = -1;
            flags = 0;
            count = 0;
            offset = 0;
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, key);
            output.writeString(2, value);
            if (hasUnit()) {
                output.writeString(3, unit);
            }
            if (hasMode()) {
                output.writeInt32(4, mode);
            }
            if (hasFlags()) {
                output.writeInt32(5, flags);
            }
            if (hasCount()) {
                output.writeInt32(6, count);
            }
            if (hasOffset()) {
                output.writeInt32(7, offset);
            }
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
            if (hasUnit()) {
                size += CodedOutputByteBufferNano.computeStringSize(3, unit);
            }
            if (hasMode()) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, mode);
            }
            if (hasFlags()) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, flags);
            }
            if (hasCount()) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, count);
            }
            if (hasOffset()) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, offset);
            }
            return size;
        }

        @Override public Attribute mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        key = input.readString();
                        break;
                    }
                    case 18: {
                        value = input.readString();
                        break;
                    }
                    case 26: {
                        unit = input.readString();
                        bitField |= 0x01;
                        break;
                    }
                    case 32: {
                        // Inside this block and the next one, value is the local int, and it hides
                        // the String field of the same name. Use this.value to reach the field.
                        int value = input.readInt32();
                        // accepted enum values are -1 through 61
                        switch (value) {
                            case -1:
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
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                            case 49:
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                            case 55:
                            case 56:
                            case 57:
                            case 58:
                            case 59:
                            case 60:
                            case 61:
                                mode = value;
                                bitField |= 0x02;
                                break;
                            default:
                                // unknown enum value: skip
                                break;
                        }
                        break;
                    }
                    case 40: {
                        // flags accepts only 0 or 1. Other values are read and dropped, and bit
                        // 0x04 is not set for them.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                flags = value;
                                bitField |= 0x04;
                                break;
                            default:
                                // unknown enum value: skip
                                break;
                        }
                        break;
                    }
                    case 48: {
                        count = input.readInt32();
                        bitField |= 0x08;
                        break;
                    }
                    case 56: {
                        offset = input.readInt32();
                        bitField |= 0x10;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public boolean hasUnit() {
            return (bitField & 0x01) != 0;
        }

        public String getUnit() {
            return unit;
        }

        public Attribute setUnit(String value) {
            // A null unit is rejected, so unit is never null while bit 0x01 is set.
            if (value == null) throw new NullPointerException();
            unit = value;
            bitField |= 0x01;
            return this;
        }

        public Attribute clearUnit() {
            unit = "";
            bitField &= ~0x01;
            return this;
        }

        public boolean hasMode() {
            return (bitField & 0x02) != 0;
        }

        public int getMode() {
            return mode;
        }

        public Attribute setMode(int value) {
            mode = value;
            bitField |= 0x02;
            return this;
        }

        /**
         * Clears the presence bit and resets mode to -1, the same default that clear() uses.
         */
        public Attribute clearMode() {
            mode = -1;
            bitField &= ~0x02;
            return this;
        }

        public boolean hasFlags() {
            return (bitField & 0x04) != 0;
        }

        public int getFlags() {
            return flags;
        }

        public Attribute setFlags(int value) {
            flags = value;
            bitField |= 0x04;
            return this;
        }

        public Attribute clearFlags() {
            flags = 0;
            bitField &= ~0x04;
            return this;
        }

        public boolean hasCount() {
            return (bitField & 0x08) != 0;
        }

        public int getCount() {
            return count;
        }

        public Attribute setCount(int value) {
            count = value;
            bitField |= 0x08;
            return this;
        }

        public Attribute clearCount() {
            count = 0;
            bitField &= ~0x08;
            return this;
        }

        public boolean hasOffset() {
            return (bitField & 0x10) != 0;
        }

        public int getOffset() {
            return offset;
        }

        public Attribute setOffset(int value) {
            offset = value;
            bitField |= 0x10;
            return this;
        }

        public Attribute clearOffset() {
            offset = 0;
            bitField &= ~0x10;
            return this;
        }

        public static Attribute parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Attribute().mergeFrom(input);
        }

        public static Attribute parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Attribute(), data);
        }


    }

    /**
     * Two singular fields, both always written: name as field 1 and version as field 2.
     */
    final class PageCursor extends MessageNano {
        private static volatile PageCursor[] _emptyArray;
        public static PageCursor[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new PageCursor[0];
                }
            }
            return _emptyArray;
        }

        public String name;
        public long version;

        public PageCursor() { clear(); }

        public PageCursor clear() {
            name = "";
            version = 0L;
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, name);
            output.writeInt64(2, version);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
            size += CodedOutputByteBufferNano.computeInt64Size(2, version);
            return size;
        }

        @Override public PageCursor mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    case 16: {
                        version = input.readInt64();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static PageCursor parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PageCursor().mergeFrom(input);
        }

        public static PageCursor parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PageCursor(), data);
        }


    }

    /**
     * A single string field, text, written as field 1.
     */
    final class ErrorInfo extends MessageNano {
        private static volatile ErrorInfo[] _emptyArray;
        public static ErrorInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ErrorInfo[0];
                }
            }
            return _emptyArray;
        }

        public String text;

        public ErrorInfo() { clear(); }

        public ErrorInfo clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, text);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, text);
            return size;
        }

        @Override public ErrorInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        text = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static ErrorInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ErrorInfo().mergeFrom(input);
        }

        public static ErrorInfo parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ErrorInfo(), data);
        }
    }

  /**
   * IntPair message with no presence tracking. Both fields are always written, even when 0.
   */
  final class IntPair extends MessageNano {
    private static volatile IntPair[] emptyCache;

    public int first;
    public int second;

    public IntPair() {
      reset();
    }

    /**
     * Double-checked lazy init. The volatile field ensures other threads see the finished array,
     * and every caller shares the same zero-length instance.
     */
    public static IntPair[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new IntPair[0];
          }
        }
      }
      return emptyCache;
    }

    public static IntPair parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new IntPair().mergeFrom(input);
    }

    public static IntPair parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new IntPair(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.first);
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.second);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, this.first);
      output.writeInt32(2, this.second);
      super.writeTo(output);
    }

    public IntPair reset() {
      this.first = 0;
      this.second = 0;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public IntPair mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      // A tag of 0 means the input is exhausted and ends parsing.
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          default: {
            // When skipField returns false, parsing stops and the fields read so far are kept.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag = field number << 3 | wire type. Here 8 is field 1 as a varint and 16 is field 2.
          case 8: {
            this.first = input.readInt32();
            break;
          }
          case 16: {
            this.second = input.readInt32();
            break;
          }
        }
      }
      return this;
    }
  }
  /**
   * Envelope message. Status, label and timestamp are optional and tracked in bits. Weight, items
   * and detail have no presence bit: weight is always written, and items and detail are written
   * only when non-empty or non-null.
   */
  final class Envelope extends MessageNano {
    private static volatile Envelope[] emptyCache;

    public int weight;
    public Badge[] items;
    public Header detail;
    private int status;
    private String label;
    private long timestamp;

    /**
     * Presence bits: 0x1 status (field 1), 0x2 label (field 4), 0x4 timestamp (field 6). Each
     * setter sets its bit and each clear method drops it.
     */
    private int bits;

    public Envelope() {
      reset();
    }

    public static Envelope[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Envelope[0];
          }
        }
      }
      return emptyCache;
    }

    public static Envelope parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Envelope().mergeFrom(input);
    }

    public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Envelope(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeSerializedSize and writeTo must test exactly the same conditions in the same field
      // order, or the computed size will not match the bytes written.
      if ((bits & 0x1) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      }
      // Weight has no presence bit and is counted even when 0.
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.weight);
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Badge element = this.items[i];
          // Null slots in items are skipped both here and in writeTo, so they never reach the
          // output.
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      if ((bits & 0x2) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.label);
      }
      if (this.detail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.detail);
      }
      if ((bits & 0x4) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.timestamp);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bits & 0x1) != 0) {
        output.writeInt32(1, this.status);
      }
      output.writeInt32(2, this.weight);
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Badge element = this.items[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if ((bits & 0x2) != 0) {
        output.writeString(4, this.label);
      }
      if (this.detail != null) {
        output.writeMessage(5, this.detail);
      }
      if ((bits & 0x4) != 0) {
        output.writeInt64(6, this.timestamp);
      }
      super.writeTo(output);
    }

    public Envelope reset() {
      this.bits = 0;
      // Status defaults to -1 while its presence bit stays clear, so getStatus() returns -1 when
      // hasStatus() is false.
      this.status = -1;
      this.weight = 0;
      // Reset leaves items as the shared zero-length array, not null. The field is public, though,
      // so the null check below is still needed.
      this.items = Badge.emptyArray();
      this.label = "";
      this.detail = null;
      this.timestamp = 0L;
      // -1 marks the cached serialized size as stale after the fields change.
      this.cachedSize = -1;
      return this;
    }

    public Envelope clearLabel() {
      this.label = "";
      this.bits &= ~0x2;
      return this;
    }

    public Envelope clearTimestamp() {
      this.timestamp = 0L;
      this.bits &= ~0x4;
      return this;
    }

    public Envelope clearStatus() {
      // Clearing restores the -1 default, not 0, matching reset.
      this.status = -1;
      this.bits &= ~0x1;
      return this;
    }

    public String getLabel() {
      return this.label;
    }

    public long getTimestamp() {
      return this.timestamp;
    }

    public int getStatus() {
      return this.status;
    }

    public boolean hasLabel() {
      return (this.bits & 0x2) != 0;
    }

    public boolean hasTimestamp() {
      return (this.bits & 0x4) != 0;
    }

    public boolean hasStatus() {
      return (this.bits & 0x1) != 0;
    }

    @Override
    public Envelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            int value = input.readInt32();
            // Only -1..4 are accepted. Any other value is read and discarded, leaving status and
            // its presence bit unchanged.
            switch (value) {
              case -1:
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                this.status = value;
                this.bits |= 0x1;
                break;
              default:
                break;
            }
            break;
          }
          case 16: {
            this.weight = input.readInt32();
            break;
          }
          case 26: {
            // Field 3 is a repeated message (tag 26 = 3 << 3 | 2). Length is the number of field-3
            // records counted from here. They are appended after any items already held, so
            // merging twice accumulates. For example, 2 existing items plus 3 records gives an
            // array of 5 with slots 2..4 newly filled.
            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = this.items == null ? 0 : this.items.length;
            Badge[] array = new Badge[i + length];
            if (i != 0) {
              System.arraycopy(this.items, 0, array, 0, i);
            }
            // Every record except the last is followed by a readTag that consumes the next field-3
            // tag, so the next readMessage starts on its payload.
            for (; i < array.length - 1; i++) {
              array[i] = new Badge();
              input.readMessage(array[i]);
              input.readTag();
            }
            // The last record is read without consuming the tag after it, so the outer loop's
            // readTag sees the following field.
            array[i] = new Badge();
            input.readMessage(array[i]);
            this.items = array;
            break;
          }
          case 34: {
            this.label = input.readString();
            this.bits |= 0x2;
            break;
          }
          case 42: {
            // An existing detail is reused, so repeated field-5 records merge into one Header
            // instead of replacing it.
            if (this.detail == null) {
              this.detail = new Header();
            }
            input.readMessage(this.detail);
            break;
          }
          case 48: {
            this.timestamp = input.readInt64();
            this.bits |= 0x4;
            break;
          }
        }
      }
      return this;
    }

    public Envelope setLabel(String label) {
      // A null label throws NullPointerException before the field or its presence bit changes.
      this.label = Objects.requireNonNull(label);
      this.bits |= 0x2;
      return this;
    }

    public Envelope setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      this.bits |= 0x4;
      return this;
    }

    public Envelope setStatus(int status) {
      this.status = status;
      this.bits |= 0x1;
      return this;
    }
  }
  /**
   * MetaData message. Every field is optional and gated by its own presence bit.
   */
  final class MetaData extends MessageNano {
    private static volatile MetaData[] emptyCache;

    private int level;
    private long timestamp;
    private int kind;
    private int priority;
    private int flags;
    private int code;

    /**
     * Presence bits follow the field numbers: 0x1 kind (1), 0x2 priority (2), 0x4 level (3), 0x8
     * code (4), 0x10 flags (5), 0x20 timestamp (6).
     */
    private int bits;

    public MetaData() {
      reset();
    }

    public static MetaData parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new MetaData().mergeFrom(input);
    }

    public static MetaData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new MetaData(), data);
    }

    public static MetaData[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new MetaData[0];
          }
        }
      }
      return emptyCache;
    }

    public boolean hasFlags() {
      return (this.bits & 0x10) != 0;
    }

    public boolean hasTimestamp() {
      return (this.bits & 0x20) != 0;
    }

    public boolean hasKind() {
      return (this.bits & 0x1) != 0;
    }

    public boolean hasPriority() {
      return (this.bits & 0x2) != 0;
    }

    public boolean hasLevel() {
      return (this.bits & 0x4) != 0;
    }

    @Override
    public MetaData mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            int value = input.readInt32();
            // Only kind values 0..18 are stored. Others are read and dropped without setting 0x1,
            // so the earlier kind stays. setKind performs no such range check.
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
              case 16:
              case 17:
              case 18:
                this.kind = value;
                this.bits |= 0x1;
                break;
              default:
                break;
            }
            break;
          }
          case 16: {
            this.priority = input.readInt32();
            this.bits |= 0x2;
            break;
          }
          case 24: {
            this.level = input.readInt32();
            this.bits |= 0x4;
            break;
          }
          case 32: {
            this.code = input.readInt32();
            this.bits |= 0x8;
            break;
          }
          case 40: {
            this.flags = input.readInt32();
            this.bits |= 0x10;
            break;
          }
          case 48: {
            // Field 6 is a 64-bit varint (tag 48 = 6 << 3 | 0).
            this.timestamp = input.readInt64();
            this.bits |= 0x20;
            break;
          }
        }
      }
      return this;
    }

    public MetaData setCode(int code) {
      this.code = code;
      this.bits |= 0x8;
      return this;
    }

    public MetaData setFlags(int flags) {
      this.flags = flags;
      this.bits |= 0x10;
      return this;
    }

    public MetaData setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      this.bits |= 0x20;
      return this;
    }

    public MetaData setKind(int kind) {
      this.kind = kind;
      this.bits |= 0x1;
      return this;
    }

    public MetaData setPriority(int priority) {
      this.priority = priority;
      this.bits |= 0x2;
      return this;
    }

    public MetaData setLevel(int level) {
      this.level = level;
      this.bits |= 0x4;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bits & 0x1) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
      }
      if ((bits & 0x2) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.priority);
      }
      if ((bits & 0x4) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.level);
      }
      if ((bits & 0x8) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.code);
      }
      if ((bits & 0x10) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.flags);
      }
      if ((bits & 0x20) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.timestamp);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bits & 0x1) != 0) {
        output.writeInt32(1, this.kind);
      }
      if ((bits & 0x2) != 0) {
        output.writeInt32(2, this.priority);
      }
      if ((bits & 0x4) != 0) {
        output.writeInt32(3, this.level);
      }
      if ((bits & 0x8) != 0) {
        output.writeInt32(4, this.code);
      }
      if ((bits & 0x10) != 0) {
        output.writeInt32(5, this.flags);
      }
      if ((bits & 0x20) != 0) {
        output.writeInt64(6, this.timestamp);
      }
      super.writeTo(output);
    }

    public MetaData reset() {
      this.bits = 0;
      this.kind = 0;
      this.priority = 0;
      this.level = 0;
      this.code = 0;
      this.flags = 0;
      this.timestamp = 0L;
      this.cachedSize = -1;
      return this;
    }

    public MetaData clearCode() {
      this.code = 0;
      this.bits &= ~0x8;
      return this;
    }

    public MetaData clearFlags() {
      this.flags = 0;
      this.bits &= ~0x10;
      return this;
    }

    public MetaData clearTimestamp() {
      this.timestamp = 0L;
      this.bits &= ~0x20;
      return this;
    }

    public MetaData clearKind() {
      this.kind = 0;
      this.bits &= ~0x1;
      return this;
    }

    public MetaData clearPriority() {
      this.priority = 0;
      this.bits &= ~0x2;
      return this;
    }

    public MetaData clearLevel() {
      this.level = 0;
      this.bits &= ~0x4;
      return this;
    }

    public int getCode() {
      return this.code;
    }

    public int getFlags() {
      return this.flags;
    }

    public long getTimestamp() {
      return this.timestamp;
    }

    public int getKind() {
      return this.kind;
    }

    public int getPriority() {
      return this.priority;
    }

    public int getLevel() {
      return this.level;
    }

    public boolean hasCode() {
      return (this.bits & 0x8) != 0;
    }
  }
  /**
   * FooterBlock message with four optional 64-bit fields. Presence bits 0x1..0x8 match fields
   * 1..4.
   */
  final class FooterBlock extends MessageNano {
    private static volatile FooterBlock[] emptyCache;

    private long first;
    private long second;
    private long third;
    private long fourth;

    private int bits;

    public FooterBlock() {
      reset();
    }

    public static FooterBlock parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FooterBlock().mergeFrom(input);
    }

    public static FooterBlock parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FooterBlock(), data);
    }

    public static FooterBlock[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new FooterBlock[0];
          }
        }
      }
      return emptyCache;
    }

    public FooterBlock setThird(long third) {
      this.third = third;
      this.bits |= 0x4;
      return this;
    }

    public FooterBlock setSecond(long second) {
      this.second = second;
      this.bits |= 0x2;
      return this;
    }

    public FooterBlock setFirst(long first) {
      this.first = first;
      this.bits |= 0x1;
      return this;
    }

    public FooterBlock setFourth(long fourth) {
      this.fourth = fourth;
      this.bits |= 0x8;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Only fields whose presence bit is set are counted. A field explicitly set to 0 is still
      // written, while a cleared one is not.
      if ((bits & 0x1) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.first);
      }
      if ((bits & 0x2) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.second);
      }
      if ((bits & 0x4) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.third);
      }
      if ((bits & 0x8) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.fourth);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bits & 0x1) != 0) {
        output.writeInt64(1, this.first);
      }
      if ((bits & 0x2) != 0) {
        output.writeInt64(2, this.second);
      }
      if ((bits & 0x4) != 0) {
        output.writeInt64(3, this.third);
      }
      if ((bits & 0x8) != 0) {
        output.writeInt64(4, this.fourth);
      }
      super.writeTo(output);
    }

    public FooterBlock reset() {
      this.bits = 0;
      this.first = 0L;
      this.second = 0L;
      this.third = 0L;
      this.fourth = 0L;
      this.cachedSize = -1;
      return this;
    }

    public FooterBlock clearThird() {
      this.third = 0L;
      this.bits &= ~0x4;
      return this;
    }

    public FooterBlock clearSecond() {
      this.second = 0L;
      this.bits &= ~0x2;
      return this;
    }

    public FooterBlock clearFirst() {
      this.first = 0L;
      this.bits &= ~0x1;
      return this;
    }

    public FooterBlock clearFourth() {
      this.fourth = 0L;
      this.bits &= ~0x8;
      return this;
    }

    public long getThird() {
      return this.third;
    }

    public long getSecond() {
      return this.second;
    }

    public long getFirst() {
      return this.first;
    }

    public long getFourth() {
      return this.fourth;
    }

    public boolean hasThird() {
      return (this.bits & 0x4) != 0;
    }

    public boolean hasSecond() {
      return (this.bits & 0x2) != 0;
    }

    public boolean hasFirst() {
      return (this.bits & 0x1) != 0;
    }

    public boolean hasFourth() {
      return (this.bits & 0x8) != 0;
    }

    @Override
    public FooterBlock mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.first = input.readInt64();
            this.bits |= 0x1;
            break;
          }
          case 16: {
            this.second = input.readInt64();
            this.bits |= 0x2;
            break;
          }
          case 24: {
            this.third = input.readInt64();
            this.bits |= 0x4;
            break;
          }
          case 32: {
            this.fourth = input.readInt64();
            this.bits |= 0x8;
            break;
          }
        }
      }
      return this;
    }
  }
  /**
   * LongValue message wrapping a single 64-bit value, always written even when 0.
   */
  final class LongValue extends MessageNano {
    private static volatile LongValue[] emptyCache;

    public long value;

    public LongValue() {
      reset();
    }

    public static LongValue[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new LongValue[0];
          }
        }
      }
      return emptyCache;
    }

    public static LongValue parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new LongValue().mergeFrom(input);
    }

    public static LongValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new LongValue(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.value);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt64(1, this.value);
      super.writeTo(output);
    }

    public LongValue reset() {
      this.value = 0L;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public LongValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.value = input.readInt64();
            break;
          }
        }
      }
      return this;
    }
  }
  /**
   * Labeled message. Id, name and kind have no presence bit and are always written, while hint is
   * gated by bit 0x1.
   */
  final class Labeled extends MessageNano {
    private static volatile Labeled[] emptyCache;

    public long id;
    public String name;
    public int kind;
    private String hint;

    private int bits;

    public Labeled() {
      reset();
    }

    public static Labeled[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Labeled[0];
          }
        }
      }
      return emptyCache;
    }

    public static Labeled parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Labeled().mergeFrom(input);
    }

    public static Labeled parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Labeled(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      // Name is public and always serialized, so it must not be null at this point. Reset sets it
      // to the empty string.
      size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.kind);
      if ((bits & 0x1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.hint);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt64(1, this.id);
      output.writeString(2, this.name);
      output.writeInt32(3, this.kind);
      if ((bits & 0x1) != 0) {
        output.writeString(4, this.hint);
      }
      super.writeTo(output);
    }

    public Labeled reset() {
      this.bits = 0;
      this.id = 0L;
      this.name = "";
      // Kind defaults to -1 and, with no presence bit, is written as -1 when never set or parsed.
      this.kind = -1;
      this.hint = "";
      this.cachedSize = -1;
      return this;
    }

    /**
     * Clearing restores the empty-string default and drops bit 0x1, so hint is no longer written.
     */
    public Labeled clearHint() {
      this.hint = "";
      this.bits &= ~0x1;
      return this;
    }

    public String getHint() {
      return this.hint;
    }

    public boolean hasHint() {
      return (this.bits & 0x1) != 0;
    }

    @Override
    public Labeled mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.id = input.readInt64();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          case 24: {
            int value = input.readInt32();
            // Only kind values -1..8 are kept. Other values are consumed and ignored, leaving the
            // previous kind.
            switch (value) {
              case -1:
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
                this.kind = value;
                break;
              default:
                break;
            }
            break;
          }
          case 34: {
            this.hint = input.readString();
            this.bits |= 0x1;
            break;
          }
        }
      }
      return this;
    }

    public Labeled setHint(String hint) {
      // A null hint throws NullPointerException before hint or bit 0x1 changes.
      this.hint = Objects.requireNonNull(hint);
      this.bits |= 0x1;
      return this;
    }
  }
    final class PageInfo extends MessageNano {
        private int bitField0;
        private static volatile PageInfo[] emptyCache;
        public String url = "";
        public String title = "";
        public long updatedAt = 0L;
        public int color = -16777216;
        public KeyValue[] headers;
        public String source = "";
        public String author = "";
        public Messages2.GeoPoint metadata;
        public KeyValue[] tags;
        public TimeWindow settings;
        public int kind = 0;
        public KeyValue[] links;
        private String note = "";
        public PageInfo() { clear(); }
        /**
         * The defaults here must match the field initializers, including color and empty arrays in
         * place of null, or a cleared message differs from a new one.
         */
        public PageInfo clear() { bitField0 = 0; updatedAt = 0L; url = ""; title = ""; color = -16777216; author = ""; source = ""; kind = 0; metadata = null; headers = KeyValue.emptyArray(); tags = KeyValue.emptyArray(); links = KeyValue.emptyArray(); settings = null; note = ""; cachedSize = -1; return this; }
        /**
         * The volatile field lets this double-checked lazy init publish one shared zero-length
         * array, which every later caller receives.
         */
        public static final PageInfo[] emptyArray() { if (emptyCache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) {if (emptyCache == null) { emptyCache = new PageInfo[0]; }  }  }  return emptyCache; }
        public static PageInfo parseFrom(CodedInputByteBufferNano input) throws IOException { return new app.proto.messages2.Messages3.PageInfo().mergeFrom(input); }
        public static PageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new app.proto.messages2.Messages3.PageInfo(), data); }
        public PageInfo clearNote() { note = ""; bitField0 &= ~1; return this; }
        public String getNote() { return note; }
        public boolean hasNote() { return (bitField0 & 1) != 0; }
        /**
         * A null argument throws NullPointerException before anything is stored, leaving note and
         * its bit unchanged.
         */
        public PageInfo setNote(String note) { note = (Objects.requireNonNull(note)); this.note = note; bitField0 |= 1; return this; }
        @Override public int computeSerializedSize() {
            var __ = super.computeSerializedSize();
            // Fields 1 to 7 are counted unconditionally, even at their defaults. Only the message,
            // repeated and note fields depend on content.
            __ += CodedOutputByteBufferNano.computeInt64Size(1, updatedAt);
            __ += CodedOutputByteBufferNano.computeStringSize(2, url);
            __ += CodedOutputByteBufferNano.computeStringSize(3, title);
            __ += CodedOutputByteBufferNano.computeUInt32Size(4, color);
            __ += CodedOutputByteBufferNano.computeStringSize(5, author);
            __ += CodedOutputByteBufferNano.computeStringSize(6, source);
            __ += CodedOutputByteBufferNano.computeInt32Size(7, kind);
            if (this.metadata != null) { __ += CodedOutputByteBufferNano.computeMessageSize(8, this.metadata); }
            // Null elements are skipped here and in writeTo(), so gaps in the array are dropped instead
            // of written.
            if (this.headers != null && this.headers.length > 0) { for (int i = 0; i < this.headers.length; i = i + 1) { KeyValue element = this.headers[i]; if (element != null) { __ += CodedOutputByteBufferNano.computeMessageSize(9, element); } }  }
            if (this.tags != null && this.tags.length > 0) { for (int i = 0; i < this.tags.length; i = i + 1) { KeyValue element = this.tags[i]; if (element != null) { __ += CodedOutputByteBufferNano.computeMessageSize(10, element); } }  }
            if (this.links != null && this.links.length > 0) { for (int i = 0; i < this.links.length; i = i + 1) { KeyValue element = this.links[i]; if (element != null) { __ += CodedOutputByteBufferNano.computeMessageSize(11, element); } }  }
            if (this.settings != null) { __ += CodedOutputByteBufferNano.computeMessageSize(12, this.settings); }
            // The note is counted only when its bit is set. An empty note stored through setNote
            // is still included, and a never-set one is not.
            if ((bitField0 & 1) != 0) { __ += CodedOutputByteBufferNano.computeStringSize(13, note); }
            return __;
        }
        /**
         * This must visit exactly the fields computeSerializedSize() visits, under the same conditions. Add or remove
         * a field in both places.
         */
        @Override public void writeTo(CodedOutputByteBufferNano outputCB) throws IOException {
            outputCB.writeInt64(1, updatedAt);
            outputCB.writeString(2, url);
            outputCB.writeString(3, title);
            outputCB.writeUInt32(4, color);
            outputCB.writeString(5, author);
            outputCB.writeString(6, source);
            outputCB.writeInt32(7, kind);
            if (this.metadata != null) { outputCB.writeMessage(8, this.metadata); }
            if (this.headers != null && this.headers.length > 0) { for (int i = 0; i < this.headers.length; i = i + 1) { KeyValue element = this.headers[i]; if (element != null) { outputCB.writeMessage(9, element); } }  }
            if (this.tags != null && this.tags.length > 0) { for (int i = 0; i < this.tags.length; i = i + 1) { KeyValue element = this.tags[i]; if (element != null) { outputCB.writeMessage(10, element); } }  }
            if (this.links != null && this.links.length > 0) { for (int i = 0; i < this.links.length; i = i + 1) { KeyValue element = this.links[i]; if (element != null) { outputCB.writeMessage(11, element); } }  }
            if (this.settings != null) { outputCB.writeMessage(12, this.settings); }
            if ((bitField0 & 1) != 0) {
                outputCB.writeString(13, note);
            }
            super.writeTo(outputCB);
        }
        @Override public PageInfo mergeFrom(CodedInputByteBufferNano inputCB) throws IOException {
            int seen = 0;
            while (true) {
                seen = inputCB.readTag();
                switch (seen) {
                    case 0 -> { return this; }
                    // Listing default first does not change matching, since it only catches tags
                    // no case names and arrow cases never fall through. When the call returns
                    // false, parsing ends and the fields read so far are kept.
                    default -> {
                        if (!WireFormatNano.parseUnknownField(inputCB, seen)) {
                            return this;
                        }
                    }
                    // Each tag is (field number << 3) | wire type. So 8 is field 1 as a varint, 18
                    // is field 2 length-delimited, and 106 is field 13 length-delimited. computeSerializedSize() and
                    // writeTo() take the bare field numbers instead.
                    case 8 -> updatedAt = inputCB.readInt64();
                    case 18 -> url = inputCB.readString();
                    case 26 -> title = inputCB.readString();
                    case 32 -> color = inputCB.readUInt32();
                    case 42 -> author = inputCB.readString();
                    case 50 -> source = inputCB.readString();
                    case 56 -> kind = inputCB.readInt32();
                    // An existing GeoPoint is reused rather than replaced, so a second tag-66
                    // occurrence is read into the same object.
                    case 66 -> { if (metadata == null) { metadata = new app.proto.messages2.Messages2.GeoPoint(); }  inputCB.readMessage(metadata); }
                    // Repeated fields: grow the array by the number of consecutive entries with the same tag.
                    case 74 -> { var limit = WireFormatNano.getRepeatedFieldArrayLength(inputCB, 74);
                                 // Existing entries are kept and the new ones appended, so parsing
                                 // into a message that already has headers extends the array
                                 // instead of replacing it. With 2 headers present and a run of 3
                                 // consecutive tag-74 entries, the new array has 5 slots.
                                 var count = this.headers == null ? 0 : this.headers.length;
                                 var m = new KeyValue[count + limit];
                                 if (count != 0) { System.arraycopy(this.headers, 0, m, 0, count); }
                                 while (count < m.length - 1) { m[count] = new KeyValue(); inputCB.readMessage(m[count]);
                                 // The last slot is filled after the loop, without the extra
                                 // inputCB.readTag() call that follows each earlier entry. Moving it
                                 // into the loop changes how many calls are made per run.
                                 inputCB.readTag(); count = count + 1; }  m[count] = new KeyValue(); inputCB.readMessage(m[count]);
                                 this.headers = m; }
                    // This uses the same append scheme as headers, here for tag 82 (field 10,
                    // length-delimited).
                    case 82 -> { var limit = WireFormatNano.getRepeatedFieldArrayLength(inputCB, 82);
                                 var count = this.tags == null ? 0 : this.tags.length;
                                 var m = new KeyValue[count + limit];
                                 if (count != 0) { System.arraycopy(this.tags, 0, m, 0, count); }
                                 while (count < m.length - 1) { m[count] = new KeyValue(); inputCB.readMessage(m[count]);
                                 inputCB.readTag(); count = count + 1; }  m[count] = new KeyValue(); inputCB.readMessage(m[count]);
                                 this.tags = m; }
                    // This uses the same append scheme as headers, here for tag 90 (field 11,
                    // length-delimited).
                    case 90 -> { var limit = WireFormatNano.getRepeatedFieldArrayLength(inputCB, 90);
                                 var count = this.links == null ? 0 : this.links.length;
                                 var m = new KeyValue[count + limit];
                                 if (count != 0) { System.arraycopy(this.links, 0, m, 0, count); }
                                 while (count < m.length - 1) { m[count] = new KeyValue(); inputCB.readMessage(m[count]);
                                 inputCB.readTag(); count = count + 1; }  m[count] = new KeyValue(); inputCB.readMessage(m[count]);
                                 this.links = m; }
                    case 98 -> { if (settings == null) { settings = new app.proto.messages2.Messages3.TimeWindow(); }
                    inputCB.readMessage(settings); }
                    // Only a parsed tag 106 or setNote sets this bit. clear() and clearNote() drop
                    // it, so field 13 is then left out.
                    case 106 -> { note = inputCB.readString();
                                  bitField0 |= 1; }
                }
            }
        }
    }

    final class KeyValue extends MessageNano {
        private static volatile KeyValue[] emptyCache;
        public String name = "";
        public String value = "";
        /**
         * clear() restores this same non-zero default, and writeTo() writes timestamp whether or not it
         * was changed.
         */
        public long timestamp = 4278190080L;
        public KeyValue() { clear(); }
        public KeyValue clear() { name = ""; value = ""; timestamp = 4278190080L; cachedSize = -1; return this; }
        public static final KeyValue[] emptyArray() { if (emptyCache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) {if (emptyCache == null) { emptyCache = new KeyValue[0]; }  }  }  return emptyCache; }
        public static KeyValue parseFrom(CodedInputByteBufferNano input) throws IOException { return new app.proto.messages2.Messages3.KeyValue().mergeFrom(input); }
        public static KeyValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new app.proto.messages2.Messages3.KeyValue(), data); }
        @Override public int computeSerializedSize() {
            var __ = super.computeSerializedSize();
            __ += CodedOutputByteBufferNano.computeStringSize(1, name);
            __ += CodedOutputByteBufferNano.computeStringSize(2, value);
            __ += CodedOutputByteBufferNano.computeInt64Size(3, timestamp);
            return __;
        }
        @Override public void writeTo(CodedOutputByteBufferNano outputCB) throws IOException {
            outputCB.writeString(1, name);
            outputCB.writeString(2, value);
            outputCB.writeInt64(3, timestamp);
            super.writeTo(outputCB);
        }
        @Override public KeyValue mergeFrom(CodedInputByteBufferNano inputCB) throws IOException {
            int seen = 0;
            loop: while (true) {
                seen = inputCB.readTag();
                switch (seen) {
                    case 0 -> { break loop; }
                    default -> {
                        if (!WireFormatNano.parseUnknownField(inputCB, seen)) {
                            break loop;
                        } }
                    case 10 -> name = inputCB.readString();
                    case 18 -> value = inputCB.readString();
                    case 24 -> timestamp = inputCB.readInt64();
                }
            }
            return this;
        }
    }

    final class TimeWindow extends MessageNano {
        /**
         * Bit 1 is startTime, 2 is endTime, 4 is enabled and 8 is visible. The accessors, computeSerializedSize(), writeTo()
         * and parsing must all use this mapping.
         */
        private int bitField0;
        private static volatile TimeWindow[] emptyCache;
        private long startTime = 0L;
        private long endTime = 0L;
        private boolean enabled = true;
        private boolean visible = false;
        public TimeWindow() { clear(); }
        public TimeWindow clear() { bitField0 = 0; startTime = 0L; endTime = 0L; enabled = true; visible = false; cachedSize = -1; return this; }
        public static final TimeWindow[] emptyArray() { if (emptyCache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) {if (emptyCache == null) { emptyCache = new TimeWindow[0]; }  }  }  return emptyCache; }
        public static TimeWindow parseFrom(CodedInputByteBufferNano input) throws IOException { return new app.proto.messages2.Messages3.TimeWindow().mergeFrom(input); }
        public static TimeWindow parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new app.proto.messages2.Messages3.TimeWindow(), data); }
        public TimeWindow clearEndTime() { endTime = 0L; bitField0 &= ~2; return this; }
        public long getEndTime() { return endTime; }
        public boolean hasEndTime() { return (bitField0 & 2) != 0; }
        public TimeWindow setEndTime(long endTime) { this.endTime = endTime; bitField0 |= 2; return this; }
        /**
         * This resets enabled to true, the initializer value, not to false.
         */
        public TimeWindow clearEnabled() { enabled = true; bitField0 &= ~4; return this; }
        public boolean isEnabled() { return enabled; }
        public boolean hasEnabled() { return (bitField0 & 4) != 0; }
        public TimeWindow setEnabled(boolean enabled) { this.enabled = enabled; bitField0 |= 4; return this; }
        public TimeWindow clearStartTime() { startTime = 0L; bitField0 &= ~1; return this; }
        public long getStartTime() { return startTime; }
        public boolean hasStartTime() { return (bitField0 & 1) != 0; }
        public TimeWindow setStartTime(long startTime) { this.startTime = startTime; bitField0 |= 1; return this; }
        public TimeWindow clearVisible() { visible = false; bitField0 &= ~8; return this; }
        public boolean isVisible() { return visible; }
        public boolean hasVisible() { return (bitField0 & 8) != 0; }
        public TimeWindow setVisible(boolean visible) { this.visible = visible; bitField0 |= 8; return this; }
        @Override public int computeSerializedSize() {
            var __ = super.computeSerializedSize();
            // Each field is counted only when its bit is set. A value explicitly set to its
            // default is still written, and an unset one never is.
            if ((bitField0 & 1) != 0) { __ += CodedOutputByteBufferNano.computeUInt64Size(1, startTime); }
            if ((bitField0 & 2) != 0) { __ += CodedOutputByteBufferNano.computeUInt64Size(2, endTime); }
            if ((bitField0 & 4) != 0) { __ += CodedOutputByteBufferNano.computeBoolSize(3, enabled); }
            if ((bitField0 & 8) != 0) { __ += CodedOutputByteBufferNano.computeBoolSize(4, visible); }
            return __;
        }
        @Override public void writeTo(CodedOutputByteBufferNano outputCB) throws IOException {
            if ((bitField0 & 1) != 0) { outputCB.writeUInt64(1, startTime); }
            if ((bitField0 & 2) != 0) { outputCB.writeUInt64(2, endTime); }
            if ((bitField0 & 4) != 0) { outputCB.writeBool(3, enabled); }
            if ((bitField0 & 8) != 0) { outputCB.writeBool(4, visible); }
            super.writeTo(outputCB);
        }
        @Override public TimeWindow mergeFrom(CodedInputByteBufferNano inputCB) throws IOException {
            int seen = 0;
            loop: while (true) {
                seen = inputCB.readTag();
                switch (seen) {
                    case 0 -> { break loop; }
                    default -> {
                        if (!WireFormatNano.parseUnknownField(inputCB, seen)) {
                            break loop;
                        } }
                    case 8 -> { startTime = inputCB.readUInt64();
                                bitField0 |= 1; }
                    case 16 -> { endTime = inputCB.readUInt64();
                                 bitField0 |= 2; }
                    case 24 -> { enabled = inputCB.readBool();
                                 bitField0 |= 4; }
                    case 32 -> { visible = inputCB.readBool();
                                 bitField0 |= 8; }
                }
            }
            return this;
        }
    }

    final class Extra extends MessageNano {
        /**
         * Bit 1 marks align and bit 2 marks style. The other fields have no presence bit and are
         * always written.
         */
        private int bitField0;
        private static volatile Extra[] emptyCache;
        public String label = "";
        public int left = 0;
        public int top = 0;
        public int right = 0;
        public int bottom = 0;
        private int align = 0;
        private int style = 0;
        public Extra() { clear(); }
        public Extra clear() { bitField0 = 0; label = ""; left = 0; top = 0; right = 0; bottom = 0; align = 0; style = 0; cachedSize = -1; return this; }
        public static final Extra[] emptyArray() { if (emptyCache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) {if (emptyCache == null) { emptyCache = new Extra[0]; }  }  }  return emptyCache; }
        public static Extra parseFrom(CodedInputByteBufferNano input) throws IOException { return new app.proto.messages2.Messages3.Extra().mergeFrom(input); }
        public static Extra parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new app.proto.messages2.Messages3.Extra(), data); }
        public Extra clearStyle() { style = 0; bitField0 &= ~2; return this; }
        public int getStyle() { return style; }
        public boolean hasStyle() { return (bitField0 & 2) != 0; }
        /**
         * This accepts any int, without the 0 to 10 check that parsing applies.
         */
        public Extra setStyle(int style) { this.style = style; bitField0 |= 2; return this; }
        public Extra clearAlign() { align = 0; bitField0 &= ~1; return this; }
        public int getAlign() { return align; }
        public boolean hasAlign() { return (bitField0 & 1) != 0; }
        public Extra setAlign(int align) { this.align = align; bitField0 |= 1; return this; }
        @Override public int computeSerializedSize() {
            var __ = super.computeSerializedSize();
            __ += CodedOutputByteBufferNano.computeStringSize(1, label);
            __ += CodedOutputByteBufferNano.computeInt32Size(2, left);
            __ += CodedOutputByteBufferNano.computeInt32Size(3, top);
            __ += CodedOutputByteBufferNano.computeInt32Size(4, right);
            __ += CodedOutputByteBufferNano.computeInt32Size(5, bottom);
            if ((bitField0 & 1) != 0) { __ += CodedOutputByteBufferNano.computeInt32Size(6, align); }
            if ((bitField0 & 2) != 0) { __ += CodedOutputByteBufferNano.computeInt32Size(7, style); }
            return __;
        }
        @Override public void writeTo(CodedOutputByteBufferNano outputCB) throws IOException {
            outputCB.writeString(1, label);
            outputCB.writeInt32(2, left);
            outputCB.writeInt32(3, top);
            outputCB.writeInt32(4, right);
            outputCB.writeInt32(5, bottom);
            if ((bitField0 & 1) != 0) { outputCB.writeInt32(6, align); }
            if ((bitField0 & 2) != 0) { outputCB.writeInt32(7, style); }
            super.writeTo(outputCB);
        }
        @Override public Extra mergeFrom(CodedInputByteBufferNano inputCB) throws IOException {
            int seen = 0;
            while (true) {
                seen = inputCB.readTag();
                switch (seen) {
                    case 0 -> { return this; }
                    default -> {
                        if (!WireFormatNano.parseUnknownField(inputCB, seen)) {
                            return this;
                        }
                    }
                    case 10 -> label = inputCB.readString();
                    case 16 -> left = inputCB.readInt32();
                    // Enum fields: values outside 0..10 are ignored.
                    case 24 -> { int value = inputCB.readInt32();
                        switch (value) { case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: top = value; }
                    }
                    // Parsing puts no range check on left and right, unlike top and bottom.
                    case 32 -> right = inputCB.readInt32();
                    case 40 -> { int value = inputCB.readInt32();
                        switch (value) { case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: bottom = value; }
                    }
                    // Parsing puts no range check on align, unlike style.
                    case 48 -> { align = inputCB.readInt32();
                                 bitField0 |= 1; }
                    // An out-of-range style leaves both style and its bit untouched, so hasStyle()
                    // still reports the earlier state.
                    case 56 -> { int value = inputCB.readInt32();
                        switch (value) { case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: style = value;
                 bitField0 |= 2; }
                    }
                }
            }
        }
    }

    final class Annotation extends MessageNano {
        private int bitField0;
        private static volatile Annotation[] emptyCache;
        public Messages2.GeoPoint position;
        private int mode = 0;
        private String comment = "";
        public Annotation() { clear(); }
        /**
         * Resetting bitField0 makes hasMode() and hasComment() false, so neither field is written
         * until set again.
         */
        public Annotation clear() { bitField0 = 0; position = null; mode = 0; comment = ""; cachedSize = -1; return this; }
        public static final Annotation[] emptyArray() { if (emptyCache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) {if (emptyCache == null) { emptyCache = new Annotation[0]; }  }  }  return emptyCache; }
        public static Annotation parseFrom(CodedInputByteBufferNano input) throws IOException { return new app.proto.messages2.Messages3.Annotation().mergeFrom(input); }
        public static Annotation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new app.proto.messages2.Messages3.Annotation(), data); }
        public Annotation clearComment() { comment = ""; bitField0 &= ~2; return this; }
        public String getComment() { return comment; }
        public boolean hasComment() { return (bitField0 & 2) != 0; }
        /**
         * A null argument throws NullPointerException before comment or its bit change.
         */
        public Annotation setComment(String comment) { comment = (Objects.requireNonNull(comment)); this.comment = comment; bitField0 |= 2; return this; }
        public Annotation clearMode() { mode = 0; bitField0 &= ~1; return this; }
        public int getMode() { return mode; }
        public boolean hasMode() { return (bitField0 & 1) != 0; }
        public Annotation setMode(int mode) { this.mode = mode; bitField0 |= 1; return this; }
        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.position != null) { size = size + CodedOutputByteBufferNano.computeMessageSize(1, this.position); }
            if ((bitField0 & 1) != 0) { size = size + CodedOutputByteBufferNano.computeInt32Size(2, mode); }
            if ((bitField0 & 2) != 0) { size = size + CodedOutputByteBufferNano.computeStringSize(3, comment); }
            return size;
        }
        @Override public void writeTo(CodedOutputByteBufferNano outputCB) throws IOException {
            if (this.position != null) { outputCB.writeMessage(1, this.position); }
            if ((bitField0 & 1) != 0) { outputCB.writeInt32(2, mode); }
            if ((bitField0 & 2) != 0) { outputCB.writeString(3, comment); }
            super.writeTo(outputCB);
        }
        @Override public Annotation mergeFrom(CodedInputByteBufferNano inputCB) throws IOException {
            int seen = 0;
            while (true) {
                seen = inputCB.readTag();
                switch (seen) {
                    case 0 -> { return this; }
                    default -> {
                        if (!WireFormatNano.parseUnknownField(inputCB, seen)) {
                            return this;
                        }
                    }
                    // An existing position is reused rather than replaced, so repeated tag-10
                    // occurrences are read into one object.
                    case 10 -> { if (this.position == null) { this.position = new app.proto.messages2.Messages2.GeoPoint(); }
                    inputCB.readMessage(this.position); }
                    // Only 0, 1 and 2 are accepted. Any other value leaves mode and its bit as
                    // they were, while setMode() stores any int.
                    case 16 -> { int value = inputCB.readInt32();
                        switch (value) { case 0: case 1: case 2: mode = value;
                 bitField0 |= 1; }
                    }
                    case 26 -> { comment = inputCB.readString();
                                bitField0 |= 2; }
                }
            }
        }
    }
  
  
  /**
   * Fields 1 through 8 have no presence bit, so they are always written, even when empty or zero.
   * Fields 3 and 9 through 15 carry a bit in bitField0 and are written only when that bit is set.
   */
  public static  final class Block  extends MessageNano   {
    
    /**
     * The field is volatile so that a thread seeing it non-null in the unlocked check also sees
     * the finished array.
     */
    private static volatile Block[] _emptyArray;

    private int bitField0;

    public static Block[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {    
        // Every message class shares InternalNano.LAZY_INIT_LOCK, so only one of them can build its empty
        // array at a time.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {    
            _emptyArray = new Block[0];
          }
        }
      }
      return _emptyArray;
    }
  
    public Block() {
      super();
      // Calling clear here makes every string start as "" and not null. The write path passes
      // fields 1 to 8 to writeString without any check.
      clear();
    }
    
    /**
     *
     * Parses a new {@code Block} from the provided input.
     *
     * @param input
     *        coded input
     * @return A new parsed {@code Block}
     */
    public static Block parseFrom(final CodedInputByteBufferNano input)
        throws IOException {
      // Parsing starts from a freshly cleared instance, so any field absent from the input keeps
      // its default value.
      return new Block().mergeFrom(input);
    }
    
    
    public static Block parseFrom(final byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Block(), data);
    }
  
    public String key;
    public boolean enabled;
    private int kind;
    
    /**
     * Presence bits run 0x1 (kind) through 0x80 (message) in declaration order. The has method,
     * the parser, the setters and the clear methods must all use the same mask.
     */
    public boolean hasKind() { return (bitField0 & 1) != 0; }
  
    public String label;
    public long timestamp;
    public String source;
    public String host;
    public String region;
    private long duration;
    
    public boolean hasDuration() { return (bitField0 & 2) != 0; }
  
    private int level;
    
    public boolean hasLevel() { return (bitField0 & 4) != 0; }
  
    private String category;
    
    public boolean hasCategory() { return (bitField0 & 8) != 0; }
  
    private String stage;
    
    public boolean hasStage() { return (bitField0 & 16) != 0; }
  
    private String detail;
    
    public boolean hasDetail() { return (bitField0 & 32) != 0; }
  
    private String reason;
    
    public boolean hasReason() { return (bitField0 & 64) != 0; }
  
    private String message;
    
    public boolean hasMessage() { return (bitField0 & 128) != 0; }
  

  
    /**
     * This is a merge, not a replace. A field that does not appear in the input keeps its current
     * value. When a tag repeats, the last occurrence wins.
     */
    @Override
    public Block mergeFrom(final CodedInputByteBufferNano input)
               throws IOException {
  
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
        
          // A tag of 0 means the input has ended, so parsing returns here.
          case 0: {
            return this;
          }
          // Tag 10 is 1 << 3 | 2, meaning field 1 with the length-delimited wire type.
          case 10: {
            key = input.readString();
            continue;
          } 
          case 16: {
            enabled = input.readBool();
            continue;
          } 
          // Tag 24 is 3 << 3 | 0, meaning field 3 as a varint. Only the values 0 through 8 are
          // kept.
          case 24: {
            final int value = input.readInt32();
            switch (value) {
              
              case 0: 
              case 1: 
              case 2: 
              case 3: 
              case 4: 
              case 5: 
              case 6: 
              case 7: 
              case 8: {
                kind = value;
                bitField0 |= 0x1;
                break;
              }
              // For a value outside the accepted set, the value is dropped. Both kind and its
              // presence bit keep whatever they held before.
              default: {
                // nothing
        }
            }
            continue;
          } 
          case 34: {
            label = input.readString();
            continue;
          } 
          case 40: {
            timestamp = input.readInt64();
            continue;
          } 
          case 50: {
            source = input.readString();
            continue;
          } 
          case 58: {
            host = input.readString();
            continue;
          } 
          case 66: {
            region = input.readString();
            continue;
          } 
          // Tag 72 is 9 << 3 | 0. Reading any int64 sets the presence bit, even when the value is
          // 0.
          case 72: {
            duration = input.readInt64();
            bitField0 |= 0x2;;
            continue;
          } 
          // Tag 80 is 10 << 3 | 0. Only 0, 1 and 2 are kept; any other value leaves level and bit
          // 0x4 unchanged.
          case 80: {
            final int value = input.readInt32();
            switch (value) {
              
              case 0: {
                level = value;
                bitField0 |= 0x4;
                break;
              }
              case 1: {
                level = value;
                bitField0 |= 0x4;
                break;
              }
              case 2: {
                level = value;
                bitField0 |= 0x4;
                break;
              }
              default: {
                // nothing
        }
            }
            continue;
          } 
          // Tag 90 is 11 << 3 | 2. An empty string read from the input still sets bit 0x8, so the
          // field is written back out.
          case 90: {
            category = input.readString();
            bitField0 |= 0x8;
            continue;
          } 
          case 98: {
            stage = input.readString();
            bitField0 |= 0x10;
            continue;
          } 
          case 106: {
            detail = input.readString();
            bitField0 |= 0x20;
            continue;
          } 
          case 114: {
            reason = input.readString();
            bitField0 |= 0x40;
            continue;
          } 
          case 122: {
            message = input.readString();
            bitField0 |= 0x80;
            continue;
          }
          // An unrecognised tag has its field skipped. If skipField returns false, parsing stops
          // and returns the fields read so far.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            continue;
          }
        }
      }
    }
    
    
    /**
     * This must count exactly the fields that writeTo writes, under the same presence checks. Any
     * mismatch breaks buffers that are sized from this value.
     */
    @Override
    public int computeSerializedSize() {
  
      int size = super.computeSerializedSize();
      
      //  string key = 1;
      size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
      
      //  bool enabled = 2;
      size += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
      // Presence-gated fields are counted only when their bit is set. This includes a set value of
      // 0 or "", which still counts.
      if ((bitField0 & 0x1) != 0) {
      
      //  int32 kind = 3;
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.kind);
      }
  
      
      //  string label = 4;
      size += CodedOutputByteBufferNano.computeStringSize(4, this.label);
      
      //  int64 timestamp = 5;
      size += CodedOutputByteBufferNano.computeInt64Size(5, this.timestamp);
      
      //  string source = 6;
      size += CodedOutputByteBufferNano.computeStringSize(6, this.source);
      
      //  string host = 7;
      size += CodedOutputByteBufferNano.computeStringSize(7, this.host);
      
      //  string region = 8;
      size += CodedOutputByteBufferNano.computeStringSize(8, this.region);
      if ((bitField0 & 0x2) != 0) {
      
      //  int64 duration = 9;
      size += CodedOutputByteBufferNano.computeInt64Size(9, this.duration);
      }
      if ((bitField0 & 0x4) != 0) {
      
      //  int32 level = 10;
      size += CodedOutputByteBufferNano.computeInt32Size(10, this.level);
      }
      if ((bitField0 & 0x8) != 0) {
      
      //  string category = 11;
      size += CodedOutputByteBufferNano.computeStringSize(11, this.category);
      }
      if ((bitField0 & 0x10) != 0) {
      
      //  string stage = 12;
      size += CodedOutputByteBufferNano.computeStringSize(12, this.stage);
      }
      if ((bitField0 & 0x20) != 0) {
      
      //  string detail = 13;
      size += CodedOutputByteBufferNano.computeStringSize(13, this.detail);
      }
      if ((bitField0 & 0x40) != 0) {
      
      //  string reason = 14;
      size += CodedOutputByteBufferNano.computeStringSize(14, this.reason);
      }
      if ((bitField0 & 0x80) != 0) {
      
      //  string message = 15;
      size += CodedOutputByteBufferNano.computeStringSize(15, this.message);
      }
  
        return size;
    }
    
    /**
     * Fields are written in field-number order. Each field keeps the same presence check as in
     * getSerializedSize.
     */
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
  
      //  string key = 1;
      output.writeString(1, this.key);
  
      //  bool enabled = 2;
      output.writeBool(2, this.enabled);
      if ((bitField0 & 0x1) != 0) {
      
      //  int32 kind = 3;
      output.writeInt32(3, this.kind);
      }
  
      
      //  string label = 4;
      output.writeString(4, this.label);
  
      //  int64 timestamp = 5;
      output.writeInt64(5, this.timestamp);
  
      //  string source = 6;
      output.writeString(6, this.source);
  
      //  string host = 7;
      output.writeString(7, this.host);
  
      //  string region = 8;
      output.writeString(8, this.region);
      if ((bitField0 & 0x2) != 0) {
      
      //  int64 duration = 9;
      output.writeInt64(9, this.duration);
      }
      if ((bitField0 & 0x4) != 0) {
      
      //  int32 level = 10;
      output.writeInt32(10, this.level);
      }
      if ((bitField0 & 0x8) != 0) {
      
      //  string category = 11;
      output.writeString(11, this.category);
      }
      if ((bitField0 & 0x10) != 0) {
      
      //  string stage = 12;
      output.writeString(12, this.stage);
      }
      if ((bitField0 & 0x20) != 0) {
      
      //  string detail = 13;
      output.writeString(13, this.detail);
      }
      if ((bitField0 & 0x40) != 0) {
      
      //  string reason = 14;
      output.writeString(14, this.reason);
      }
      if ((bitField0 & 0x80) != 0) {
      
      //  string message = 15;
      output.writeString(15, this.message);
      }
                            // The part owned by MessageNano is written after this class's fields.
                            // It is also included in the size through super.getSerializedSize.
                            super.writeTo(output);
    }
  
    /**
     * @return this
     */
    public Block clear() {
      // Zeroing the bits first means that, after clear, no optional field is written until it is
      // set again.
      this.bitField0 = 0;
      
  
       key = "";
       enabled = false;
       kind = 0;
       label = "";
       timestamp = 0L;
       source = "";
       host = "";
       region = "";
       duration = 0L;
       level = 0;
       category = "";
       stage = "";
       detail = "";
       reason = "";
       message = "";
    
      // This is reset to -1 because every field has just changed.
      this.cachedSize = -1;
      return this;
    }
    
  
    /**
     * Clear <code>message</code>
     */
    public Block clearMessage() {
      this.message = "";
      // Clearing the bit drops the field from the output. Clearing the value alone would not,
      // since a set bit is written even for "".
      this.bitField0 = (this.bitField0 & ~(0x80));
      return this;
    }
  
    /**
     * <code>message</code>
     */
    public String getMessage() {
      return this.message;
    }
        /**
     * Sets <code>message</code>
     */
    public Block setMessage(String value) {
      // Null is rejected, so a field with its presence bit set never holds null when writeString
      // is called.
      if (value == null) { throw new NullPointerException(); }
      this.message = value;
        this.bitField0 |= 0x80;
      return this;
    }
  
    /**
     * Clear <code>detail</code>
     */
    public Block clearDetail() {
      this.detail = "";
      this.bitField0 = (this.bitField0 & ~(0x20));
      return this;
    }
  
    /**
     * <code>detail</code>
     */
    public String getDetail() {
      return this.detail;
    }
        /**
     * Sets <code>detail</code>
     */
    public Block setDetail(String value) {
      if (value == null) { throw new NullPointerException(); }
      this.detail = value;
        this.bitField0 |= 0x20;
      return this;
    }
  
    /**
     * Clear <code>level</code>
     */
    public Block clearLevel() {
      this.level = 0;
      this.bitField0 = (this.bitField0 & ~(0x4));
      return this;
    }
  
    /**
     * <code>level</code>
     */
    public int getLevel() {
      return this.level;
    }
        /**
     * Sets <code>level</code>
     */
    public Block setLevel(int value) {
      // Any int is accepted and written as given. mergeFrom only keeps 0, 1 or 2, so any other
      // value is dropped when read back.
      this.level = value;
        this.bitField0 |= 0x4;
      return this;
    }
  
    /**
     * Clear <code>duration</code>
     */
    public Block clearDuration() {
      this.duration = 0L;
      this.bitField0 = (this.bitField0 & ~(0x2));
      return this;
    }
  
    /**
     * <code>duration</code>
     */
    public long getDuration() {
      return this.duration;
    }
        /**
     * Sets <code>duration</code>
     */
    public Block setDuration(long value) {
      this.duration = value;
        this.bitField0 |= 0x2;
      return this;
    }
  
    /**
     * Clear <code>reason</code>
     */
    public Block clearReason() {
      this.reason = "";
      this.bitField0 = (this.bitField0 & ~(0x40));
      return this;
    }
  
    /**
     * <code>reason</code>
     */
    public String getReason() {
      return this.reason;
    }
        /**
     * Sets <code>reason</code>
     */
    public Block setReason(String value) {
      if (value == null) { throw new NullPointerException(); }
      this.reason = value;
        this.bitField0 |= 0x40;
      return this;
    }
  
    /**
     * Clear <code>stage</code>
     */
    public Block clearStage() {
      this.stage = "";
      this.bitField0 = (this.bitField0 & ~(0x10));
      return this;
    }
  
    /**
     * <code>stage</code>
     */
    public String getStage() {
      return this.stage;
    }
        /**
     * Sets <code>stage</code>
     */
    public Block setStage(String value) {
      if (value == null) { throw new NullPointerException(); }
      this.stage = value;
        this.bitField0 |= 0x10;
      return this;
    }
  
    /**
     * Clear <code>category</code>
     */
    public Block clearCategory() {
      this.category = "";
      this.bitField0 = (this.bitField0 & ~(0x8));
      return this;
    }
  
    /**
     * <code>category</code>
     */
    public String getCategory() {
      return this.category;
    }
        /**
     * Sets <code>category</code>
     */
    public Block setCategory(String value) {
      if (value == null) { throw new NullPointerException(); }
      this.category = value;
        this.bitField0 |= 0x8;
      return this;
    }
  
    /**
     * Clear <code>kind</code>
     */
    public Block clearKind() {
      this.kind = 0;
      this.bitField0 = (this.bitField0 & ~(0x1));
      return this;
    }
  
    /**
     * <code>kind</code>
     */
    public int getKind() {
      return this.kind;
    }
        /**
     * Sets <code>kind</code>
     */
    public Block setKind(int value) {
      // Any int is accepted here, but mergeFrom keeps only 0 through 8. A value outside that range
      // is written but not kept on a later parse.
      this.kind = value;
        this.bitField0 |= 0x1;
      return this;
    }
  
  }
  
  /**
   * Fields 1 through 9 are always written. Fields 10 through 15 are written only when their bit,
   * 0x1 through 0x20 in declaration order, is set.
   */
  public static  final class DetailItem  extends MessageNano   {
    
    private static volatile DetailItem[] _emptyArray;

    private int bitField0;

    public static DetailItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {    
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {    
            _emptyArray = new DetailItem[0];
          }
        }
      }
      return _emptyArray;
    }
  
    public DetailItem() {
      super();
      clear();
    }
    
    /**
     *
     * Parses a new {@code DetailItem} from the provided input.
     *
     * @param input
     *        coded input
     * @return A new parsed {@code DetailItem}
     */
    public static DetailItem parseFrom(final CodedInputByteBufferNano input)
        throws IOException {
      return new DetailItem().mergeFrom(input);
    }
    
    
    public static DetailItem parseFrom(final byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DetailItem(), data);
    }
  
    public String title;
    public String subtitle;
    public String author;
    public String url;
    public long size;
    public String checksum;
    public String mimeType;
    public String extension;
    public int count;
    private String caption;
    
    public boolean hasCaption() { return (bitField0 & 1) != 0; }
  
    private int rank;
    
    public boolean hasRank() { return (bitField0 & 2) != 0; }
  
    private String path;
    
    public boolean hasPath() { return (bitField0 & 4) != 0; }
  
    private String owner;
    
    public boolean hasOwner() { return (bitField0 & 8) != 0; }
  
    private String group;
    
    public boolean hasGroup() { return (bitField0 & 16) != 0; }
  
    private int priority;
    
    public boolean hasPriority() { return (bitField0 & 32) != 0; }
  

  
    @Override
    public DetailItem mergeFrom(final CodedInputByteBufferNano input)
               throws IOException {
  
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
        
          case 0: {
            return this;
          }
          case 10: {
            title = input.readString();
            continue;
          } 
          case 18: {
            subtitle = input.readString();
            continue;
          } 
          case 26: {
            author = input.readString();
            continue;
          } 
          case 34: {
            url = input.readString();
            continue;
          } 
          case 40: {
            size = input.readInt64();
            continue;
          } 
          case 50: {
            checksum = input.readString();
            continue;
          } 
          case 58: {
            mimeType = input.readString();
            continue;
          } 
          case 66: {
            extension = input.readString();
            continue;
          } 
          case 72: {
            count = input.readInt32();
            continue;
          } 
          // Tag 82 is 10 << 3 | 2, meaning caption with the length-delimited wire type.
          case 82: {
            caption = input.readString();
            bitField0 |= 0x1;
            continue;
          } 
          // Tag 88 is 11 << 3 | 0. Only 0, 1 and 2 are kept as rank; any other value leaves rank
          // and bit 0x2 unchanged.
          case 88: {
            final int value = input.readInt32();
            switch (value) {
              
              case 0: {
                rank = value;
                bitField0 |= 0x2;
                break;
              }
              case 1: {
                rank = value;
                bitField0 |= 0x2;
                break;
              }
              case 2: {
                rank = value;
                bitField0 |= 0x2;
                break;
              }
              default: {
                // nothing
        }
            }
            continue;
          } 
          case 98: {
            path = input.readString();
            bitField0 |= 0x4;
            continue;
          } 
          case 106: {
            owner = input.readString();
            bitField0 |= 0x8;
            continue;
          } 
          case 114: {
            group = input.readString();
            bitField0 |= 0x10;
            continue;
          } 
          // Tag 120 is 15 << 3 | 0. The accepted set is 0, 1 and 10 and is not contiguous, so 2
          // through 9 are dropped.
          case 120: {
            final int value = input.readInt32();
            switch (value) {
              
              case 0: {
                priority = value;
                bitField0 |= 0x20;
                break;
              }
              case 1: {
                priority = value;
                bitField0 |= 0x20;
                break;
              }
              case 10: {
                priority = value;
                bitField0 |= 0x20;
                break;
              }
              default: {
                // nothing
        }
            }
            continue;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            continue;
          }
        }
      }
    }
    
    
    @Override
    public int computeSerializedSize() {
  
      int size = super.computeSerializedSize();
      
      //  string title = 1;
      size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
      
      //  string subtitle = 2;
      size += CodedOutputByteBufferNano.computeStringSize(2, this.subtitle);
      
      //  string author = 3;
      size += CodedOutputByteBufferNano.computeStringSize(3, this.author);
      
      //  string url = 4;
      size += CodedOutputByteBufferNano.computeStringSize(4, this.url);
      
      //  int64 size = 5;
      size += CodedOutputByteBufferNano.computeInt64Size(5, this.size);
      
      //  string checksum = 6;
      size += CodedOutputByteBufferNano.computeStringSize(6, this.checksum);
      
      //  string mimeType = 7;
      size += CodedOutputByteBufferNano.computeStringSize(7, this.mimeType);
      
      //  string extension = 8;
      size += CodedOutputByteBufferNano.computeStringSize(8, this.extension);
      
      //  int32 count = 9;
      size += CodedOutputByteBufferNano.computeInt32Size(9, this.count);
      if ((bitField0 & 0x1) != 0) {
      
      //  string caption = 10;
      size += CodedOutputByteBufferNano.computeStringSize(10, this.caption);
      }
      if ((bitField0 & 0x2) != 0) {
      
      //  int32 rank = 11;
      size += CodedOutputByteBufferNano.computeInt32Size(11, this.rank);
      }
      if ((bitField0 & 0x4) != 0) {
      
      //  string path = 12;
      size += CodedOutputByteBufferNano.computeStringSize(12, this.path);
      }
      if ((bitField0 & 0x8) != 0) {
      
      //  string owner = 13;
      size += CodedOutputByteBufferNano.computeStringSize(13, this.owner);
      }
      if ((bitField0 & 0x10) != 0) {
      
      //  string group = 14;
      size += CodedOutputByteBufferNano.computeStringSize(14, this.group);
      }
      if ((bitField0 & 0x20) != 0) {
      
      //  int32 priority = 15;
      size += CodedOutputByteBufferNano.computeInt32Size(15, this.priority);
      }
  
        return size;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
  
      //  string title = 1;
      output.writeString(1, this.title);
  
      //  string subtitle = 2;
      output.writeString(2, this.subtitle);
  
      //  string author = 3;
      output.writeString(3, this.author);
  
      //  string url = 4;
      output.writeString(4, this.url);
  
      //  int64 size = 5;
      output.writeInt64(5, this.size);
  
      //  string checksum = 6;
      output.writeString(6, this.checksum);
  
      //  string mimeType = 7;
      output.writeString(7, this.mimeType);
  
      //  string extension = 8;
      output.writeString(8, this.extension);
  
      //  int32 count = 9;
      output.writeInt32(9, this.count);
      if ((bitField0 & 0x1) != 0) {
      
      //  string caption = 10;
      output.writeString(10, this.caption);
      }
      if ((bitField0 & 0x2) != 0) {
      
      //  int32 rank = 11;
      output.writeInt32(11, this.rank);
      }
      if ((bitField0 & 0x4) != 0) {
      
      //  string path = 12;
      output.writeString(12, this.path);
      }
      if ((bitField0 & 0x8) != 0) {
      
      //  string owner = 13;
      output.writeString(13, this.owner);
      }
      if ((bitField0 & 0x10) != 0) {
      
      //  string group = 14;
      output.writeString(14, this.group);
      }
      if ((bitField0 & 0x20) != 0) {
      
      //  int32 priority = 15;
      output.writeInt32(15, this.priority);
      }
                            super.writeTo(output);
    }
  
    /**
     * @return this
     */
    public DetailItem clear() {
      this.bitField0 = 0;
      
  
       title = "";
       subtitle = "";
       author = "";
       url = "";
       size = 0L;
       checksum = "";
       mimeType = "";
       extension = "";
       count = 0;
       caption = "";
       rank = 0;
       path = "";
       owner = "";
       group = "";
       priority = 0;
    
      this.cachedSize = -1;
      return this;
    }
    
  
    /**
     * Clear <code>path</code>
     */
    public DetailItem clearPath() {
      this.path = "";
      this.bitField0 = (this.bitField0 & ~(0x4));
      return this;
    }
  
    /**
     * <code>path</code>
     */
    public String getPath() {
      return this.path;
    }
        /**
     * Sets <code>path</code>
     */
    public DetailItem setPath(String value) {
      if (value == null) { throw new NullPointerException(); }
      this.path = value;
        this.bitField0 |= 0x4;
      return this;
    }
  
    /**
     * Clear <code>rank</code>
     */
    public DetailItem clearRank() {
      this.rank = 0;
      this.bitField0 = (this.bitField0 & ~(0x2));
      return this;
    }
  
    /**
     * <code>rank</code>
     */
    public int getRank() {
      return this.rank;
    }
        /**
     * Sets <code>rank</code>
     */
    public DetailItem setRank(int value) {
      // Any int is accepted, but mergeFrom keeps only 0, 1 or 2.
      this.rank = value;
        this.bitField0 |= 0x2;
      return this;
    }
  
    /**
     * Clear <code>priority</code>
     */
    public DetailItem clearPriority() {
      this.priority = 0;
      this.bitField0 = (this.bitField0 & ~(0x20));
      return this;
    }
  
    /**
     * <code>priority</code>
     */
    public int getPriority() {
      return this.priority;
    }
        /**
     * Sets <code>priority</code>
     */
    public DetailItem setPriority(int value) {
      // Any int is accepted, but mergeFrom keeps only 0, 1 or 10.
      this.priority = value;
        this.bitField0 |= 0x20;
      return this;
    }
  
    /**
     * Clear <code>group</code>
     */
    public DetailItem clearGroup() {
      this.group = "";
      this.bitField0 = (this.bitField0 & ~(0x10));
      return this;
    }
  
    /**
     * <code>group</code>
     */
    public String getGroup() {
      return this.group;
    }
        /**
     * Sets <code>group</code>
     */
    public DetailItem setGroup(String value) {
      if (value == null) { throw new NullPointerException(); }
      this.group = value;
        this.bitField0 |= 0x10;
      return this;
    }
  
    /**
     * Clear <code>caption</code>
     */
    public DetailItem clearCaption() {
      this.caption = "";
      this.bitField0 = (this.bitField0 & ~(0x1));
      return this;
    }
  
    /**
     * <code>caption</code>
     */
    public String getCaption() {
      return this.caption;
    }
        /**
     * Sets <code>caption</code>
     */
    public DetailItem setCaption(String value) {
      if (value == null) { throw new NullPointerException(); }
      this.caption = value;
        this.bitField0 |= 0x1;
      return this;
    }
  
    /**
     * Clear <code>owner</code>
     */
    public DetailItem clearOwner() {
      this.owner = "";
      this.bitField0 = (this.bitField0 & ~(0x8));
      return this;
    }
  
    /**
     * <code>owner</code>
     */
    public String getOwner() {
      return this.owner;
    }
        /**
     * Sets <code>owner</code>
     */
    public DetailItem setOwner(String value) {
      if (value == null) { throw new NullPointerException(); }
      this.owner = value;
        this.bitField0 |= 0x8;
      return this;
    }
  
  }
  
  /**
   * This class has no presence bits, so all three fields are always written, even when they are
   * zero or empty.
   */
  public static  final class Tag2  extends MessageNano   {
    
    private static volatile Tag2[] _emptyArray;

    public static Tag2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {    
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {    
            _emptyArray = new Tag2[0];
          }
        }
      }
      return _emptyArray;
    }
  
    public Tag2() {
      super();
      clear();
    }
    
    /**
     *
     * Parses a new {@code Tag2} from the provided input.
     *
     * @param input
     *        coded input
     * @return A new parsed {@code Tag2}
     */
    public static Tag2 parseFrom(final CodedInputByteBufferNano input)
        throws IOException {
      return new Tag2().mergeFrom(input);
    }
    
    
    public static Tag2 parseFrom(final byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Tag2(), data);
    }
  
    public int code;
    public String label;
    public int weight;
  

  
    @Override
    public Tag2 mergeFrom(final CodedInputByteBufferNano input)
               throws IOException {
  
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
        
          case 0: {
            return this;
          }
          // Tag 8 is 1 << 3 | 0, meaning code as a varint. Unlike the gated fields, every int32
          // value is kept.
          case 8: {
            code = input.readInt32();
            continue;
          } 
          case 18: {
            label = input.readString();
            continue;
          } 
          case 24: {
            weight = input.readInt32();
            continue;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            continue;
          }
        }
      }
    }
    
    
    @Override
    public int computeSerializedSize() {
  
      int size = super.computeSerializedSize();
      
      //  int32 code = 1;
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
      
      //  string label = 2;
      size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
      
      //  int32 weight = 3;
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.weight);
  
        return size;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
  
      //  int32 code = 1;
      output.writeInt32(1, this.code);
  
      //  string label = 2;
      output.writeString(2, this.label);
  
      //  int32 weight = 3;
      output.writeInt32(3, this.weight);
                            super.writeTo(output);
    }
  
    /**
     * @return this
     */
    public Tag2 clear() {
  
       // This class has no bitField0 to reset, unlike the other messages.
       code = 0;
       label = "";
       weight = 0;
    
      this.cachedSize = -1;
      return this;
    }
    
  
  }
  
  /**
   * Field 1 is mode, field 2 is format and field 3 is scale. Each is written only when its bit is
   * set. Width and height are always written.
   */
  public static  final class ImageSpec  extends MessageNano   {
    
    private static volatile ImageSpec[] _emptyArray;

    private int bitField0;

    public static ImageSpec[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {    
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {    
            _emptyArray = new ImageSpec[0];
          }
        }
      }
      return _emptyArray;
    }
  
    public ImageSpec() {
      super();
      clear();
    }
    
    /**
     *
     * Parses a new {@code ImageSpec} from the provided input.
     *
     * @param input
     *        coded input
     * @return A new parsed {@code ImageSpec}
     */
    public static ImageSpec parseFrom(final CodedInputByteBufferNano input)
        throws IOException {
      return new ImageSpec().mergeFrom(input);
    }
    
    
    public static ImageSpec parseFrom(final byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ImageSpec(), data);
    }
  
    public int width;
    public int height;
    private int format;
    
    /**
     * These bits do not follow declaration order. Mode uses 0x1, format 0x2 and scale 0x4,
     * matching field numbers 1, 2 and 3.
     */
    public boolean hasFormat() { return (bitField0 & 2) != 0; }
  
    private int scale;
    
    public boolean hasScale() { return (bitField0 & 4) != 0; }
  
    private int mode;
    
    public boolean hasMode() { return (bitField0 & 1) != 0; }
  

  
    @Override
    public ImageSpec mergeFrom(final CodedInputByteBufferNano input)
               throws IOException {
  
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
        
          case 0: {
            return this;
          }
          // Tag 8 is field 1, which is mode, not width. The accepted set is 0 through 7, 15, 16
          // and 18 through 20, so 8 through 14 and 17 are dropped.
          case 8: {
            final int value = input.readInt32();
            switch (value) {
              
              case 15: 
              case 16: 
              case 0: 
              case 1: 
              case 2: 
              case 3: 
              case 4: 
              case 5: 
              case 6: 
              case 7: 
              case 18: 
              case 19: 
              case 20: {
                mode = value;
                bitField0 |= 0x1;
                break;
              }
              default: {
                // nothing
        }
            }
            continue;
          } 
          // Tag 16 is 2 << 3 | 0. Only 0 through 4 are kept as format.
          case 16: {
            final int value = input.readInt32();
            switch (value) {
              
              case 0: 
              case 1: 
              case 2: 
              case 3: 
              case 4: {
                format = value;
                bitField0 |= 0x2;
                break;
              }
              default: {
                // nothing
        }
            }
            continue;
          } 
          // Tag 24 is 3 << 3 | 0. Only 0, 1 and 2 are kept as scale.
          case 24: {
            final int value = input.readInt32();
            switch (value) {
              
              case 0: {
                scale = value;
                bitField0 |= 0x4;
                break;
              }
              case 1: {
                scale = value;
                bitField0 |= 0x4;
                break;
              }
              case 2: {
                scale = value;
                bitField0 |= 0x4;
                break;
              }
              default: {
                // nothing
        }
            }
            continue;
          } 
          case 32: {
            width = input.readInt32();
            continue;
          } 
          case 40: {
            height = input.readInt32();
            continue;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            continue;
          }
        }
      }
    }
    
    
    @Override
    public int computeSerializedSize() {
  
      int size = super.computeSerializedSize();
      // The gated fields come first here because their field numbers, 1 to 3, are lower than those
      // of width and height.
      if ((bitField0 & 0x1) != 0) {
      
      //  int32 mode = 1;
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
      }
      if ((bitField0 & 0x2) != 0) {
      
      //  int32 format = 2;
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.format);
      }
      if ((bitField0 & 0x4) != 0) {
      
      //  int32 scale = 3;
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.scale);
      }
      
      //  int32 width = 4;
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.width);
      
      //  int32 height = 5;
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.height);
  
        return size;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
  
      if ((bitField0 & 0x1) != 0) {
      
      //  int32 mode = 1;
      output.writeInt32(1, this.mode);
      }
      if ((bitField0 & 0x2) != 0) {
      
      //  int32 format = 2;
      output.writeInt32(2, this.format);
      }
      if ((bitField0 & 0x4) != 0) {
      
      //  int32 scale = 3;
      output.writeInt32(3, this.scale);
      }
  
      //  int32 width = 4;
      output.writeInt32(4, this.width);
  
      //  int32 height = 5;
      output.writeInt32(5, this.height);
                            super.writeTo(output);
    }
  
    /**
     * @return this
     */
    public ImageSpec clear() {
      this.bitField0 = 0;
      
  
       mode = 0;
       format = 0;
       scale = 0;
       width = 0;
       height = 0;
    
      this.cachedSize = -1;
      return this;
    }
    
  
    /**
     * Clear <code>format</code>
     */
    public ImageSpec clearFormat() {
      this.format = 0;
      this.bitField0 = (this.bitField0 & ~(0x2));
      return this;
    }
  
    /**
     * <code>format</code>
     */
    public int getFormat() {
      return this.format;
    }
        /**
     * Sets <code>format</code>
     */
    public ImageSpec setFormat(int value) {
      // Any int is accepted, but mergeFrom keeps only 0 through 4.
      this.format = value;
        this.bitField0 |= 0x2;
      return this;
    }
  
    /**
     * Clear <code>scale</code>
     */
    public ImageSpec clearScale() {
      this.scale = 0;
      this.bitField0 = (this.bitField0 & ~(0x4));
      return this;
    }
  
    /**
     * <code>scale</code>
     */
    public int getScale() {
      return this.scale;
    }
        /**
     * Sets <code>scale</code>
     */
    public ImageSpec setScale(int value) {
      this.scale = value;
        this.bitField0 |= 0x4;
      return this;
    }
  
    /**
     * Clear <code>mode</code>
     */
    public ImageSpec clearMode() {
      this.mode = 0;
      this.bitField0 = (this.bitField0 & ~(0x1));
      return this;
    }
  
    /**
     * <code>mode</code>
     */
    public int getMode() {
      return this.mode;
    }
        /**
     * Sets <code>mode</code>
     */
    public ImageSpec setMode(int value) {
      // Any int is accepted. mergeFrom keeps only the values listed in its case for tag 8.
      this.mode = value;
        this.bitField0 |= 0x1;
      return this;
    }
  
  }

    final class Badge extends MessageNano {
        /**
         * volatile lets the unlocked first check see the array only after it is fully built. The
         * second check under the lock stops two threads from each creating one.
         */
        private static volatile Badge[] emptyCache;
        private int bitField;
        private int kind;
        public int count;

        public Badge() {
            clear();
        }

        /**
         * A zero-length array has no elements to change, so one instance is shared by every
         * caller. The lock object is shared with other lazily built values.
         */
        public static Badge[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Badge[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * Resets every field and drops all presence bits, so each has method reports false
         * afterwards. cachedSize goes back to -1 as well, since a size held for the old contents
         * no longer applies.
         */
        public Badge clear() {
            bitField = 0;
            kind = Status2.FIRST;
            count = Constants.ZERO;
            cachedSize = -1;
            return this;
        }

        /**
         * After this, getKind returns 0 and hasKind returns false. The presence bit, not the
         * value, is what tells an explicit 0 from an unset field.
         */
        public Badge clearKind() {
            kind = Status2.FIRST;
            bitField &= ~1;
            return this;
        }

        public int getKind() {
            return kind;
        }

        public boolean hasKind() {
            return (bitField & 1) != 0;
        }

        /**
         * Any int is accepted here, including values mergeFrom would drop, and the presence bit is
         * set even for 0.
         */
        public Badge setKind(int value) {
            kind = value;
            bitField |= 1;
            return this;
        }

        /**
         * Merges into the current contents without clearing them first. Fields absent from the
         * input keep their values, and a field that appears twice ends up with its last value.
         */
        @Override
        public Badge mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 ends the message; field number 0 is not valid in the wire format, so
                // it cannot be taken for a real field.
                if (tag == 0) return this;
                // A wire tag is the field number shifted left three bits plus the wire type. Here
                // 8 is field 1 and 16 is field 2, both wire type 0. Any other tag goes to
                // parseUnknownField.
                if (tag != 8) {
                    if (tag != 16) {
                        // A false result stops parsing and returns what was merged so far; on true
                        // the loop reads the next tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        continue;
                    }
                    // Reading count sets only the value; there is no presence bit to mark it as
                    // set.
                    count = input.readInt32();
                    continue;
                }
                int value = input.readInt32();
                // Values outside the known range are ignored.
                switch (value) {
                    case Status2.FIRST:
                    case Status2.SECOND:
                    case Status2.THIRD:
                    // Badge keeps any kind from 0 through 26, a wider range than the three Status2
                    // constants. A value outside it, negatives included, is still consumed from
                    // the input but leaves kind and its presence bit as they were.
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
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                        kind = value;
                        bitField |= 1;
                        break;
                }
            }
        }

        public static Badge parseFrom(CodedInputByteBufferNano input) throws IOException {
            // A fresh Badge has already been cleared by its constructor, so the result holds only
            // what the input supplies.
            return new Badge().mergeFrom(input);
        }

        public static Badge parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Badge(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField & 1) != 0) output.writeInt32(1, kind);
            // Field 2 is written unconditionally because count has no presence bit, so even a
            // count of zero is put on the wire.
            output.writeInt32(2, count);
            super.writeTo(output);
        }

        /**
         * Must count exactly the fields writeTo emits, under the same conditions, on top of the
         * base class's share. If the two drift apart, the computed size no longer matches the
         * bytes written.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField & 1) != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            return size + CodedOutputByteBufferNano.computeInt32Size(2, count);
        }
    }

    final class Article extends MessageNano {
        private static volatile Article[] emptyCache;
        /**
         * Presence bits: field number n uses bit 1 << (n - 1). For example, source is field 12 and
         * uses bit 2048, and updatedTime is field 17 and uses bit 65536. All seventeen fit in the
         * low bits of one int.
         */
        private int bitField;
        private int kind;
        private long count;
        private long total;
        private String title;
        private String summary;
        private String author;
        private String url;
        private String imageUrl;
        private String category;
        private String tag;
        private long timestamp;
        private String source;
        private int level;
        private String body;
        private String footer;
        private int priority;
        private long updatedTime;

        public Article() {
            clear();
        }

        public static Article[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Article[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * Strings reset to "" rather than null, and every string setter rejects null, so a string
         * field that was never set reads as "".
         */
        public Article clear() {
            bitField = 0;
            kind = Status2.FIRST;
            count = 0L;
            total = 0L;
            title = "";
            summary = "";
            author = "";
            url = "";
            imageUrl = "";
            category = "";
            tag = "";
            timestamp = 0L;
            source = "";
            level = Constants.ZERO;
            body = "";
            footer = "";
            priority = Constants.ZERO;
            updatedTime = 0L;
            cachedSize = -1;
            return this;
        }

        public Article clearKind() {
            kind = Status2.FIRST;
            bitField &= ~1;
            return this;
        }

        public int getKind() {
            return kind;
        }

        public Article setKind(int value) {
            kind = value;
            bitField |= 1;
            return this;
        }

        public boolean hasKind() {
            return (bitField & 1) != 0;
        }

        public Article clearCount() {
            count = 0L;
            bitField &= ~2;
            return this;
        }

        public long getCount() {
            return count;
        }

        public Article setCount(long value) {
            count = value;
            bitField |= 2;
            return this;
        }

        public boolean hasCount() {
            return (bitField & 2) != 0;
        }

        public Article clearTotal() {
            total = 0L;
            bitField &= ~4;
            return this;
        }

        public long getTotal() {
            return total;
        }

        public Article setTotal(long value) {
            total = value;
            bitField |= 4;
            return this;
        }

        public boolean hasTotal() {
            return (bitField & 4) != 0;
        }

        public String getTitle() {
            return title;
        }

        /**
         * requireNonNull throws NullPointerException before anything is stored, so a null argument
         * leaves the field and its bit unchanged.
         */
        public Article setTitle(String value) {
            Objects.requireNonNull(value);
            title = value;
            bitField |= 8;
            return this;
        }

        public Article clearTitle() {
            title = "";
            bitField &= ~8;
            return this;
        }

        public Article clearSource() {
            source = "";
            bitField &= ~2048;
            return this;
        }

        public boolean hasTitle() {
            return (bitField & 8) != 0;
        }

        public String getSource() {
            return source;
        }

        public Article setSource(String value) {
            Objects.requireNonNull(value);
            source = value;
            bitField |= 2048;
            return this;
        }

        public boolean hasSource() {
            return (bitField & 2048) != 0;
        }

        public Article clearFooter() {
            footer = "";
            bitField &= ~16384;
            return this;
        }

        public String getFooter() {
            return footer;
        }

        public Article setFooter(String value) {
            Objects.requireNonNull(value);
            footer = value;
            bitField |= 16384;
            return this;
        }

        public boolean hasFooter() {
            return (bitField & 16384) != 0;
        }

        /**
         * Same merge rules as Badge: nothing is cleared first, the last occurrence of a field
         * wins, and unknown tags go to parseUnknownField.
         */
        @Override
        public Article mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        int value = input.readInt32();
                        // Values outside the known range are ignored.
                        switch (value) {
                            // Article keeps only 0 to 2 here, narrower than Badge's 0 to 26 for
                            // the same field number; 3 or higher is read and dropped.
                            case Status2.FIRST:
                            case Status2.SECOND:
                            case Status2.THIRD:
                                kind = value;
                                bitField |= 1;
                                break;
                        }
                        break;
                    case 16:
                        count = input.readInt64();
                        bitField |= 2;
                        break;
                    case 24:
                        total = input.readInt64();
                        bitField |= 4;
                        break;
                    // Tag 34 is field 4 with wire type 2 (4 << 3 | 2), the length-delimited type
                    // used by every string field here; the numeric fields use wire type 0.
                    case 34:
                        title = input.readString();
                        bitField |= 8;
                        break;
                    case 42:
                        summary = input.readString();
                        bitField |= 16;
                        break;
                    case 50:
                        author = input.readString();
                        bitField |= 32;
                        break;
                    case 58:
                        url = input.readString();
                        bitField |= 64;
                        break;
                    case 66:
                        imageUrl = input.readString();
                        bitField |= 128;
                        break;
                    case 74:
                        category = input.readString();
                        bitField |= 256;
                        break;
                    case 82:
                        // The local loop variable tag shadows this field, so the field must be
                        // written through this; a bare tag here would overwrite the wire tag
                        // instead of storing the string.
                        this.tag = input.readString();
                        bitField |= 512;
                        break;
                    case 88:
                        timestamp = input.readInt64();
                        bitField |= 1024;
                        break;
                    case 98:
                        source = input.readString();
                        bitField |= 2048;
                        break;
                    case 104:
                        level = input.readInt32();
                        bitField |= 4096;
                        break;
                    case 114:
                        body = input.readString();
                        bitField |= 8192;
                        break;
                    case 122:
                        footer = input.readString();
                        bitField |= 16384;
                        break;
                    // 128 is field 16 with wire type 0 (16 << 3), the first tag here that takes
                    // two bytes as a varint.
                    case 128:
                        priority = input.readInt32();
                        bitField |= 32768;
                        break;
                    case 136:
                        updatedTime = input.readInt64();
                        bitField |= 65536;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public Article clearPriority() {
            priority = Constants.ZERO;
            bitField &= ~32768;
            return this;
        }

        public static Article parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Article().mergeFrom(input);
        }

        public static Article parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Article(), data);
        }

        public Article clearSummary() {
            summary = "";
            bitField &= ~16;
            return this;
        }

        public String getSummary() {
            return summary;
        }

        public Article setSummary(String value) {
            Objects.requireNonNull(value);
            summary = value;
            bitField |= 16;
            return this;
        }

        public boolean hasSummary() {
            return (bitField & 16) != 0;
        }

        public Article clearUrl() {
            url = "";
            bitField &= ~64;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public Article setUrl(String value) {
            Objects.requireNonNull(value);
            url = value;
            bitField |= 64;
            return this;
        }

        public boolean hasUrl() {
            return (bitField & 64) != 0;
        }

        public Article clearAuthor() {
            author = "";
            bitField &= ~32;
            return this;
        }

        public String getAuthor() {
            return author;
        }

        public Article setAuthor(String value) {
            Objects.requireNonNull(value);
            author = value;
            bitField |= 32;
            return this;
        }

        public boolean hasAuthor() {
            return (bitField & 32) != 0;
        }

        public Article clearImageUrl() {
            imageUrl = "";
            bitField &= ~128;
            return this;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Article setImageUrl(String value) {
            Objects.requireNonNull(value);
            imageUrl = value;
            bitField |= 128;
            return this;
        }

        public boolean hasImageUrl() {
            return (bitField & 128) != 0;
        }

        public Article clearCategory() {
            category = "";
            bitField &= ~256;
            return this;
        }

        public String getCategory() {
            return category;
        }

        public Article setCategory(String value) {
            Objects.requireNonNull(value);
            category = value;
            bitField |= 256;
            return this;
        }

        public boolean hasCategory() {
            return (bitField & 256) != 0;
        }

        public Article clearTag() {
            tag = "";
            bitField &= ~512;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public Article setTag(String value) {
            Objects.requireNonNull(value);
            tag = value;
            bitField |= 512;
            return this;
        }

        public boolean hasTag() {
            return (bitField & 512) != 0;
        }

        public Article clearTimestamp() {
            timestamp = 0L;
            bitField &= ~1024;
            return this;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public Article setTimestamp(long value) {
            timestamp = value;
            bitField |= 1024;
            return this;
        }

        public boolean hasTimestamp() {
            return (bitField & 1024) != 0;
        }

        public int getLevel() {
            return level;
        }

        public Article setLevel(int value) {
            level = value;
            bitField |= 4096;
            return this;
        }

        public Article clearLevel() {
            level = Constants.ZERO;
            bitField &= ~4096;
            return this;
        }

        public boolean hasLevel() {
            return (bitField & 4096) != 0;
        }

        public String getBody() {
            return body;
        }

        public Article clearBody() {
            body = "";
            bitField &= ~8192;
            return this;
        }

        public Article setBody(String value) {
            Objects.requireNonNull(value);
            body = value;
            bitField |= 8192;
            return this;
        }

        public boolean hasBody() {
            return (bitField & 8192) != 0;
        }

        public int getPriority() {
            return priority;
        }

        public Article setPriority(int value) {
            priority = value;
            bitField |= 32768;
            return this;
        }

        public boolean hasPriority() {
            return (bitField & 32768) != 0;
        }

        public Article clearUpdatedTime() {
            updatedTime = 0L;
            bitField &= ~65536;
            return this;
        }

        public long getUpdatedTime() {
            return updatedTime;
        }

        public Article setUpdatedTime(long value) {
            updatedTime = value;
            bitField |= 65536;
            return this;
        }

        public boolean hasUpdatedTime() {
            return (bitField & 65536) != 0;
        }

        /**
         * Only fields whose presence bit is set are written, in ascending field number. A field
         * explicitly set to its default is still written; one never set, or cleared, is not.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField & 1) != 0) {
                output.writeInt32(1, kind);
            }
            if ((bitField & 2) != 0) {
                output.writeInt64(2, count);
            }
            if ((bitField & 4) != 0) {
                output.writeInt64(3, total);
            }
            if ((bitField & 8) != 0) {
                output.writeString(4, title);
            }
            if ((bitField & 16) != 0) {
                output.writeString(5, summary);
            }
            if ((bitField & 32) != 0) {
                output.writeString(6, author);
            }
            if ((bitField & 64) != 0) {
                output.writeString(7, url);
            }
            if ((bitField & 128) != 0) {
                output.writeString(8, imageUrl);
            }
            if ((bitField & 256) != 0) {
                output.writeString(9, category);
            }
            if ((bitField & 512) != 0) {
                output.writeString(10, tag);
            }
            if ((bitField & 1024) != 0) {
                output.writeInt64(11, timestamp);
            }
            if ((bitField & 2048) != 0) {
                output.writeString(12, source);
            }
            if ((bitField & 4096) != 0) {
                output.writeInt32(13, level);
            }
            if ((bitField & 8192) != 0) {
                output.writeString(14, body);
            }
            if ((bitField & 16384) != 0) {
                output.writeString(15, footer);
            }
            if ((bitField & 32768) != 0) {
                output.writeInt32(16, priority);
            }
            if ((bitField & 65536) != 0) {
                output.writeInt64(17, updatedTime);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo bit for bit. A field added to one must be added to the other with the
         * same bit and field number.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, count);
            }
            if ((bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, total);
            }
            if ((bitField & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, title);
            }
            if ((bitField & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, summary);
            }
            if ((bitField & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, author);
            }
            if ((bitField & 64) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, url);
            }
            if ((bitField & 128) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, imageUrl);
            }
            if ((bitField & 256) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, category);
            }
            if ((bitField & 512) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, tag);
            }
            if ((bitField & 1024) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, timestamp);
            }
            if ((bitField & 2048) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(12, source);
            }
            if ((bitField & 4096) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, level);
            }
            if ((bitField & 8192) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(14, body);
            }
            if ((bitField & 16384) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(15, footer);
            }
            if ((bitField & 32768) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, priority);
            }
            if ((bitField & 65536) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, updatedTime);
            }
            return size;
        }
    }
    /**
     * Message with fields 1 to 22. Fields 1 to 3 are written on every serialization, even when
     * zero or empty. Message fields 4 to 7 and 21 are written only when non-null. The remaining
     * scalar fields are written only when their presence bit in hasBits is set.
     */
    final class Header extends MessageNano{

        public long timestamp;

        public String name;

        public String description;

        public Position startPoint;

        public Position endPoint;

        public Position midPoint;

        public Position anchor;

        private String sourceId;

        private String sourceName;

        private String sourceType;

        private int priority;

        private int level;

        private String tag;

        private long sizeBytes;

        private boolean enabled;

        private int count;

        private String host;

        private String path;

        private int mode;

        private int status;

        public Label3 header;

        private boolean visible;


        /**
         * Zero-length array shared by every call. It is volatile so that a thread that sees it
         * non-null also sees it fully constructed.
         */
        private static volatile Header[] cachedEmpty;

        /**
         * Presence bits for fields 8 to 20 follow 1 << (field - 8), so sourceId (field 8) is 0x1
         * and status (field 20) is 0x1000. visible (field 22) takes 0x2000. Every setter, clear
         * method, has method and parse case for a field must use the same bit.
         */
        private int hasBits;

        /**
         * Starts from the clear() defaults, so level is 1 rather than 0 and strings are empty
         * rather than null.
         */
        public Header() {
            this.clear();
        }

        /**
         * Double-checked lazy initialisation under a lock shared by all message types. Every call
         * after the first returns the same instance.
         */
        public static Header[] emptyArray() {
            if (Header.cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Header.cachedEmpty == null) {
                        Header.cachedEmpty = new Header[0];
                    }
                }
            }
            return Header.cachedEmpty;
        }

        public static Header parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Header().mergeFrom(input);
        }

        public static Header parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Header(), data);
        }

        /**
         * Returns the stored value even when hasLevel() is false; in that case it is the default
         * 1.
         */
        public int getLevel() {
            return this.level;
        }

        public int getPriority() {
            return this.priority;
        }

        public int getCount() {
            return this.count;
        }

        public String getTag() {
            return this.tag;
        }

        public long getSizeBytes() {
            return this.sizeBytes;
        }

        public int getStatus() {
            return this.status;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public boolean isVisible() {
            return this.visible;
        }

        public String getSourceType() {
            return this.sourceType;
        }

        public String getHost() {
            return this.host;
        }

        public String getPath() {
            return this.path;
        }

        public String getSourceId() {
            return this.sourceId;
        }

        public int getMode() {
            return this.mode;
        }

        public String getSourceName() {
            return this.sourceName;
        }

        public boolean hasLevel() {
            return (this.hasBits & 0x10) != 0x0;
        }

        public boolean hasPriority() {
            return (this.hasBits & 0x8) != 0x0;
        }

        public boolean hasCount() {
            return (this.hasBits & 0x100) != 0x0;
        }

        public boolean hasTag() {
            return (this.hasBits & 0x20) != 0x0;
        }

        public boolean hasSizeBytes() {
            return (this.hasBits & 0x40) != 0x0;
        }

        public boolean hasStatus() {
            return (this.hasBits & 0x1000) != 0x0;
        }

        public boolean hasEnabled() {
            return (this.hasBits & 0x80) != 0x0;
        }

        public boolean hasVisible() {
            return (this.hasBits & 0x2000) != 0x0;
        }

        public boolean hasSourceType() {
            return (this.hasBits & 0x4) != 0x0;
        }

        public boolean hasHost() {
            return (this.hasBits & 0x200) != 0x0;
        }

        public boolean hasPath() {
            return (this.hasBits & 0x400) != 0x0;
        }

        public boolean hasSourceId() {
            return (this.hasBits & 0x1) != 0x0;
        }

        /**
         * Must count exactly the fields writeTo emits, under the same conditions. Otherwise the
         * reported size disagrees with the bytes actually written.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Counted unconditionally, like fields 2 and 3, so a zero timestamp still adds its tag
            // and value.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.description);
            if (this.startPoint != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.startPoint);
            }
            if (this.endPoint != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.endPoint);
            }
            if (this.midPoint != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.midPoint);
            }
            if (this.anchor != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.anchor);
            }
            if (this.hasSourceId()) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.sourceId);
            }
            if (this.hasSourceName()) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.sourceName);
            }
            if (this.hasSourceType()) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.sourceType);
            }
            if (this.hasPriority()) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.priority);
            }
            if (this.hasLevel()) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.level);
            }
            if (this.hasTag()) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.tag);
            }
            if (this.hasSizeBytes()) {
                size += CodedOutputByteBufferNano.computeInt64Size(14, this.sizeBytes);
            }
            if (this.hasEnabled()) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, this.enabled);
            }
            if (this.hasCount()) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, this.count);
            }
            if (this.hasHost()) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.host);
            }
            if (this.hasPath()) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.path);
            }
            if (this.hasMode()) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, this.mode);
            }
            if (this.hasStatus()) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, this.status);
            }
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, this.header);
            }
            if (this.hasVisible()) {
                size += CodedOutputByteBufferNano.computeBoolSize(22, this.visible);
            }
            return size;
        }

        public boolean hasMode() {
            return (this.hasBits & 0x800) != 0x0;
        }

        public boolean hasSourceName() {
            return (this.hasBits & 0x2) != 0x0;
        }

        /**
         * Reads one tag at a time, where tag = field number << 3 | wire type. For example, 8 is
         * field 1 as a varint, 18 is field 2 length-delimited, and 26 is field 3. A repeated
         * scalar keeps the last value read. Fields 1 to 7 and 21 set no presence bit.
         */
        @Override
        public Header mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of the input.
                    case 0: {
                        return this;
                    }
                    case 8: {
                        this.timestamp = input.readInt64();
                        continue;
                    }
                    case 18: {
                        this.name = input.readString();
                        continue;
                    }
                    case 26: {
                        this.description = input.readString();
                        continue;
                    }
                    case 34: {
                        // A Position is created only the first time this field is seen. A later
                        // occurrence merges into the existing instance instead of replacing it.
                        if (this.startPoint == null) {
                            this.startPoint = new Position();
                        }
                        input.readMessage(this.startPoint);
                        continue;
                    }
                    case 42: {
                        if (this.endPoint == null) {
                            this.endPoint = new Position();
                        }
                        input.readMessage(this.endPoint);
                        continue;
                    }
                    case 50: {
                        if (this.midPoint == null) {
                            this.midPoint = new Position();
                        }
                        input.readMessage(this.midPoint);
                        continue;
                    }
                    case 58: {
                        if (this.anchor == null) {
                            this.anchor = new Position();
                        }
                        input.readMessage(this.anchor);
                        continue;
                    }
                    case 66: {
                        this.sourceId = input.readString();
                        this.hasBits |= 0x1;
                        continue;
                    }
                    case 74: {
                        this.sourceName = input.readString();
                        this.hasBits |= 0x2;
                        continue;
                    }
                    case 82: {
                        this.sourceType = input.readString();
                        this.hasBits |= 0x4;
                        continue;
                    }
                    case 88: {
                        this.priority = input.readInt32();
                        this.hasBits |= 0x8;
                        continue;
                    }
                    case 96: {
                        // Only 1 to 10 are accepted. Any other value is read and dropped, leaving
                        // level and its presence bit as they were. The inner continue moves to the
                        // next tag, just like the outer one.
                        final int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10: {
                                this.level = value;
                                this.hasBits |= 0x10;
                                continue;
                            }
                        }
                        continue;
                    }
                    case 106: {
                        // The this. qualifier is required because the local tag, which holds the
                        // wire tag, shadows the field.
                        this.tag = input.readString();
                        this.hasBits |= 0x20;
                        continue;
                    }
                    case 112: {
                        this.sizeBytes = input.readInt64();
                        this.hasBits |= 0x40;
                        continue;
                    }
                    case 120: {
                        this.enabled = input.readBool();
                        this.hasBits |= 0x80;
                        continue;
                    }
                    // Field 16 as a varint: 16 << 3 = 128, which takes two bytes on the wire.
                    case 128: {
                        this.count = input.readInt32();
                        this.hasBits |= 0x100;
                        continue;
                    }
                    case 138: {
                        this.host = input.readString();
                        this.hasBits |= 0x200;
                        continue;
                    }
                    case 146: {
                        this.path = input.readString();
                        this.hasBits |= 0x400;
                        continue;
                    }
                    case 152: {
                        // mode accepts only 0 to 9. Other values are dropped, as for level.
                        final int value = input.readInt32();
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
                            case 9: {
                                this.mode = value;
                                this.hasBits |= 0x800;
                                continue;
                            }
                        }
                        continue;
                    }
                    case 160: {
                        // status accepts only 0 to 4. Other values are dropped, as for level.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4: {
                                this.status = value;
                                this.hasBits |= 0x1000;
                                continue;
                            }
                        }
                        continue;
                    }
                    // Field 21 length-delimited: 21 << 3 | 2 = 170. Repeated occurrences merge
                    // into the same Label3.
                    case 170: {
                        if (this.header == null) {
                            this.header = new Label3();
                        }
                        input.readMessage(this.header);
                        continue;
                    }
                    case 176: {
                        this.visible = input.readBool();
                        this.hasBits |= 0x2000;
                        continue;
                    }
                    // Any other tag goes to parseUnknownField. When that returns false, parsing
                    // stops and the message filled so far is returned.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }

        /**
         * No range check here. mergeFrom keeps only 1 to 10, but this method stores and later
         * writes whatever it is given.
         */
        public Header setLevel(final int level) {
            this.level = level;
            this.hasBits |= 0x10;
            return this;
        }

        public Header setPriority(final int priority) {
            this.priority = priority;
            this.hasBits |= 0x8;
            return this;
        }

        public Header setCount(final int count) {
            this.count = count;
            this.hasBits |= 0x100;
            return this;
        }

        /**
         * A null argument throws NullPointerException before the field or its presence bit
         * changes. The same holds for every String setter.
         */
        public Header setTag(final String tag) {
            Objects.requireNonNull(tag);
            this.tag = tag;
            this.hasBits |= 0x20;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, this.timestamp);
            output.writeString(2, this.name);
            output.writeString(3, this.description);
            if (this.startPoint != null) {
                output.writeMessage(4, this.startPoint);
            }
            if (this.endPoint != null) {
                output.writeMessage(5, this.endPoint);
            }
            if (this.midPoint != null) {
                output.writeMessage(6, this.midPoint);
            }
            if (this.anchor != null) {
                output.writeMessage(7, this.anchor);
            }
            if (this.hasSourceId()) {
                output.writeString(8, this.sourceId);
            }
            if (this.hasSourceName()) {
                output.writeString(9, this.sourceName);
            }
            if (this.hasSourceType()) {
                output.writeString(10, this.sourceType);
            }
            if (this.hasPriority()) {
                output.writeInt32(11, this.priority);
            }
            if (this.hasLevel()) {
                output.writeInt32(12, this.level);
            }
            if (this.hasTag()) {
                output.writeString(13, this.tag);
            }
            if (this.hasSizeBytes()) {
                output.writeInt64(14, this.sizeBytes);
            }
            if (this.hasEnabled()) {
                output.writeBool(15, this.enabled);
            }
            if (this.hasCount()) {
                output.writeInt32(16, this.count);
            }
            if (this.hasHost()) {
                output.writeString(17, this.host);
            }
            if (this.hasPath()) {
                output.writeString(18, this.path);
            }
            if (this.hasMode()) {
                output.writeInt32(19, this.mode);
            }
            if (this.hasStatus()) {
                output.writeInt32(20, this.status);
            }
            if (this.header != null) {
                output.writeMessage(21, this.header);
            }
            if (this.hasVisible()) {
                output.writeBool(22, this.visible);
            }
            super.writeTo(output);
        }

        public Header setSizeBytes(final long sizeBytes) {
            this.sizeBytes = sizeBytes;
            this.hasBits |= 0x40;
            return this;
        }

        /**
         * Resets every field to its default and drops all presence bits. Nested messages are set
         * to null rather than cleared in place, so instances still referenced elsewhere are left
         * untouched.
         */
        public Header clear() {
            this.hasBits = 0x0;
            this.timestamp = 0L;
            this.name = "";
            this.description = "";
            this.startPoint = null;
            this.endPoint = null;
            this.midPoint = null;
            this.anchor = null;
            this.sourceId = "";
            this.sourceName = "";
            this.sourceType = "";
            this.priority = 0;
            // The default level is 1, the lowest value mergeFrom accepts, not 0.
            this.level = 1;
            this.tag = "";
            this.sizeBytes = 0L;
            this.enabled = false;
            this.count = 0;
            this.host = "";
            this.path = "";
            this.mode = 0;
            this.status = 0;
            this.header = null;
            this.visible = false;
            // -1 invalidates any serialized size cached before the contents changed.
            this.cachedSize = -1;
            return this;
        }

        /**
         * No range check here; mergeFrom keeps only 0 to 4.
         */
        public Header setStatus(final int status) {
            this.status = status;
            this.hasBits |= 0x1000;
            return this;
        }

        public Header setEnabled(final boolean enabled) {
            this.enabled = enabled;
            this.hasBits |= 0x80;
            return this;
        }

        public Header setVisible(final boolean visible) {
            this.visible = visible;
            this.hasBits |= 0x2000;
            return this;
        }

        public Header setSourceType(final String sourceType) {
            Objects.requireNonNull(sourceType);
            this.sourceType = sourceType;
            this.hasBits |= 0x4;
            return this;
        }

        /**
         * Restores the default 1 and clears bit 0x10. Each clear mask is the complement of its
         * field's bit, e.g. 0xFFFFFFEF == ~0x10.
         */
        public Header clearLevel() {
            this.level = 1;
            this.hasBits &= 0xFFFFFFEF;
            return this;
        }

        public Header clearCount() {
            this.count = 0;
            this.hasBits &= 0xFFFFFEFF;
            return this;
        }

        public Header clearPriority() {
            this.priority = 0;
            this.hasBits &= 0xFFFFFFF7;
            return this;
        }

        public Header clearTag() {
            this.tag = "";
            this.hasBits &= 0xFFFFFFDF;
            return this;
        }

        public Header clearSizeBytes() {
            this.sizeBytes = 0L;
            this.hasBits &= 0xFFFFFFBF;
            return this;
        }

        public Header clearStatus() {
            this.status = 0;
            this.hasBits &= 0xFFFFEFFF;
            return this;
        }

        public Header clearEnabled() {
            this.enabled = false;
            this.hasBits &= 0xFFFFFF7F;
            return this;
        }

        public Header clearVisible() {
            this.visible = false;
            this.hasBits &= 0xFFFFDFFF;
            return this;
        }

        public Header setHost(final String host) {
            Objects.requireNonNull(host);
            this.host = host;
            this.hasBits |= 0x200;
            return this;
        }

        public Header setPath(final String path) {
            Objects.requireNonNull(path);
            this.path = path;
            this.hasBits |= 0x400;
            return this;
        }

        public Header setSourceId(final String sourceId) {
            Objects.requireNonNull(sourceId);
            this.sourceId = sourceId;
            this.hasBits |= 0x1;
            return this;
        }

        /**
         * No range check here; mergeFrom keeps only 0 to 9.
         */
        public Header setMode(final int mode) {
            this.mode = mode;
            this.hasBits |= 0x800;
            return this;
        }

        public Header setSourceName(final String sourceName) {
            Objects.requireNonNull(sourceName);
            this.sourceName = sourceName;
            this.hasBits |= 0x2;
            return this;
        }

        public Header clearSourceType() {
            this.sourceType = "";
            this.hasBits &= 0xFFFFFFFB;
            return this;
        }

        public Header clearHost() {
            this.host = "";
            this.hasBits &= 0xFFFFFDFF;
            return this;
        }

        public Header clearPath() {
            this.path = "";
            this.hasBits &= 0xFFFFFBFF;
            return this;
        }

        public Header clearSourceId() {
            this.sourceId = "";
            this.hasBits &= 0xFFFFFFFE;
            return this;
        }

        public Header clearMode() {
            this.mode = 0;
            this.hasBits &= 0xFFFFF7FF;
            return this;
        }

        public Header clearSourceName() {
            this.sourceName = "";
            this.hasBits &= 0xFFFFFFFD;
            return this;
        }
    }

    /**
     * Message whose seven fields are all optional. The presence bit for field n is 1 << (n - 1),
     * so kind (field 1) is 0x1 and footer (field 7) is 0x40. When no bit is set, only the base
     * class output is written.
     */
    final class Label3 extends MessageNano {
        private String secondaryText;
        private int kind;
        private String caption;
        private String hint;
        private String footer;
        private String primaryText;
        private String iconUrl;
        private static volatile Label3[] cachedEmpty;

        /** One presence bit per optional field. */
        private int hasBits;

        public Label3() {
            this.clear();
        }

        public static Label3 parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Label3().mergeFrom(input);
        }

        public static Label3 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label3(), data);
        }

        public static Label3[] emptyArray() {
            if (Label3.cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Label3.cachedEmpty == null) {
                        Label3.cachedEmpty = new Label3[0];
                    }
                }
            }
            return Label3.cachedEmpty;
        }

        public String getIconUrl() {
            return this.iconUrl;
        }

        public boolean hasSecondaryText() {
            return (this.hasBits & 0x4) != 0x0;
        }

        public boolean hasKind() {
            return (this.hasBits & 0x1) != 0x0;
        }

        public boolean hasCaption() {
            return (this.hasBits & 0x20) != 0x0;
        }

        public boolean hasHint() {
            return (this.hasBits & 0x10) != 0x0;
        }

        public boolean hasFooter() {
            return (this.hasBits & 0x40) != 0x0;
        }

        public boolean hasPrimaryText() {
            return (this.hasBits & 0x2) != 0x0;
        }

        public boolean hasIconUrl() {
            return (this.hasBits & 0x8) != 0x0;
        }

        @Override
        public Label3 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // kind accepts only 0 to 2. Other values are read and dropped, leaving kind
                    // and its bit unchanged.
                    case 8: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2: {
                                this.kind = value;
                                this.hasBits |= 0x1;
                                continue;
                            }
                        }
                        continue;
                    }
                    case 18: {
                        this.primaryText = input.readString();
                        this.hasBits |= 0x2;
                        continue;
                    }
                    case 26: {
                        this.secondaryText = input.readString();
                        this.hasBits |= 0x4;
                        continue;
                    }
                    case 34: {
                        this.iconUrl = input.readString();
                        this.hasBits |= 0x8;
                        continue;
                    }
                    case 42: {
                        this.hint = input.readString();
                        this.hasBits |= 0x10;
                        continue;
                    }
                    case 50: {
                        this.caption = input.readString();
                        this.hasBits |= 0x20;
                        continue;
                    }
                    case 58: {
                        this.footer = input.readString();
                        this.hasBits |= 0x40;
                        continue;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }

        public Label3 setSecondaryText(final String secondaryText) {
            Objects.requireNonNull(secondaryText);
            this.secondaryText = secondaryText;
            this.hasBits |= 0x4;
            return this;
        }

        /**
         * No range check here; mergeFrom keeps only 0 to 2.
         */
        public Label3 setKind(final int kind) {
            this.kind = kind;
            this.hasBits |= 0x1;
            return this;
        }

        public Label3 setCaption(final String caption) {
            Objects.requireNonNull(caption);
            this.caption = caption;
            this.hasBits |= 0x20;
            return this;
        }

        public Label3 setHint(final String hint) {
            Objects.requireNonNull(hint);
            this.hint = hint;
            this.hasBits |= 0x10;
            return this;
        }

        public Label3 setFooter(final String footer) {
            Objects.requireNonNull(footer);
            this.footer = footer;
            this.hasBits |= 0x40;
            return this;
        }

        public Label3 setPrimaryText(final String primaryText) {
            Objects.requireNonNull(primaryText);
            this.primaryText = primaryText;
            this.hasBits |= 0x2;
            return this;
        }

        public Label3 setIconUrl(final String iconUrl) {
            Objects.requireNonNull(iconUrl);
            this.iconUrl = iconUrl;
            this.hasBits |= 0x8;
            return this;
        }

        /**
         * Must count the same fields, under the same presence conditions, as writeTo.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.hasKind()) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
            }
            if (this.hasPrimaryText()) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.primaryText);
            }
            if (this.hasSecondaryText()) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.secondaryText);
            }
            if (this.hasIconUrl()) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.iconUrl);
            }
            if (this.hasHint()) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.hint);
            }
            if (this.hasCaption()) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.caption);
            }
            if (this.hasFooter()) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.footer);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.hasKind()) {
                output.writeInt32(1, this.kind);
            }
            if (this.hasPrimaryText()) {
                output.writeString(2, this.primaryText);
            }
            if (this.hasSecondaryText()) {
                output.writeString(3, this.secondaryText);
            }
            if (this.hasIconUrl()) {
                output.writeString(4, this.iconUrl);
            }
            if (this.hasHint()) {
                output.writeString(5, this.hint);
            }
            if (this.hasCaption()) {
                output.writeString(6, this.caption);
            }
            if (this.hasFooter()) {
                output.writeString(7, this.footer);
            }
            super.writeTo(output);
        }

        /**
         * kind defaults to 0 and every string to empty, so the getters never return null after
         * construction.
         */
        public Label3 clear() {
            this.hasBits = 0x0;
            this.kind = 0;
            this.primaryText = "";
            this.secondaryText = "";
            this.iconUrl = "";
            this.hint = "";
            this.caption = "";
            this.footer = "";
            this.cachedSize = -1;
            return this;
        }

        public Label3 clearSecondaryText() {
            this.secondaryText = "";
            this.hasBits &= 0xFFFFFFFB;
            return this;
        }

        public Label3 clearKind() {
            this.kind = 0;
            this.hasBits &= 0xFFFFFFFE;
            return this;
        }

        public Label3 clearCaption() {
            this.caption = "";
            this.hasBits &= 0xFFFFFFDF;
            return this;
        }

        public Label3 clearHint() {
            this.hint = "";
            this.hasBits &= 0xFFFFFFEF;
            return this;
        }

        public Label3 clearFooter() {
            this.footer = "";
            this.hasBits &= 0xFFFFFFBF;
            return this;
        }

        public Label3 clearPrimaryText() {
            this.primaryText = "";
            this.hasBits &= 0xFFFFFFFD;
            return this;
        }

        public Label3 clearIconUrl() {
            this.iconUrl = "";
            this.hasBits &= 0xFFFFFFF7;
            return this;
        }

        public String getSecondaryText() {
            return this.secondaryText;
        }

        public int getKind() {
            return this.kind;
        }

        public String getCaption() {
            return this.caption;
        }

        public String getHint() {
            return this.hint;
        }

        public String getFooter() {
            return this.footer;
        }

        public String getPrimaryText() {
            return this.primaryText;
        }
    }
    /**
     * Message with four fields and no presence bits. All four are written on every serialization,
     * even when zero.
     */
    final class Position extends MessageNano {
        public int index;

        public float x;

        public float y;

        public float z;

        private static volatile Position[] cachedEmpty;

        public Position() {
            this.clear();
        }

        public static Position[] emptyArray() {
            if (Position.cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Position.cachedEmpty == null) {
                        Position.cachedEmpty = new Position[0];
                    }
                }
            }
            return Position.cachedEmpty;
        }

        public static Position parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Position().mergeFrom(input);
        }

        public static Position parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Position(), data);
        }

        /**
         * Each float adds a fixed amount regardless of its value; only index varies in size.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeFloatSize(1, this.x);
            size += CodedOutputByteBufferNano.computeFloatSize(2, this.y);
            size += CodedOutputByteBufferNano.computeFloatSize(3, this.z);
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.index);
            return size;
        }

        /**
         * Writes x, y and z before index to keep field-number order. Must stay in step with
         * computeSerializedSize.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            output.writeFloat(1, this.x);
            output.writeFloat(2, this.y);
            output.writeFloat(3, this.z);
            output.writeInt32(4, this.index);
            super.writeTo(output);
        }

        public Position clear() {
            this.x = 0.0f;
            this.y = 0.0f;
            this.z = 0.0f;
            this.index = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Position mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Floats use wire type 5 (fixed 32-bit): 1 << 3 | 5 = 13, and likewise 21 and
                    // 29 for fields 2 and 3.
                    case 13: {
                        this.x = input.readFloat();
                        continue;
                    }
                    case 21: {
                        this.y = input.readFloat();
                        continue;
                    }
                    case 29: {
                        this.z = input.readFloat();
                        continue;
                    }
                    // Field 4 as a varint: 4 << 3 = 32.
                    case 32: {
                        this.index = input.readInt32();
                        continue;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Message with five fields (1 to 5) that are always passed to the writer and three optional
     * fields (6 to 8) whose presence is tracked in bitField.
     */
    final class ItemInfo2 extends MessageNano {

        /**
         * The field is volatile and checked a second time under the lock, so threads that call
         * this at the same time on first use all get one shared zero-length array.
         */
        private static volatile ItemInfo2[] emptyCache;
        public static ItemInfo2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new ItemInfo2[0];
                    }
                }
            }
            return emptyCache;
        }

        // Presence bits: 1 = priority, 2 = summary, 4 = description.
        private int bitField;
        public int index;
        public String name;
        public String title;
        public String label;
        public boolean enabled;
        private int priority;
        private String summary;
        private String description;

        public ItemInfo2() {
            reset();
        }

        /**
         * Setting the presence bit means writeTo emits field 6 even when the value equals the -1
         * default.
         */
        public ItemInfo2 setPriority(int value) {
            priority = value;
            bitField |= 1;
            return this;
        }

        public ItemInfo2 clearPriority() {
            // -1 matches the default set in reset, so a cleared priority reads the same as on a
            // new object.
            priority = -1;
            bitField &= ~1;
            return this;
        }

        public int getPriority() {
            return priority;
        }

        public boolean hasPriority() {
            return (bitField & 1) != 0;
        }

        public ItemInfo2 setDescription(String value) {
            // Throws NullPointerException before the field or its presence bit changes. The public
            // fields name, title and label have no such check.
            Objects.requireNonNull(value);
            description = value;
            bitField |= 4;
            return this;
        }

        public ItemInfo2 clearDescription() {
            description = "";
            bitField &= ~4;
            return this;
        }

        public String getDescription() {
            return description;
        }

        public boolean hasDescription() {
            return (bitField & 4) != 0;
        }

        public ItemInfo2 setSummary(String value) {
            Objects.requireNonNull(value);
            summary = value;
            bitField |= 2;
            return this;
        }

        public ItemInfo2 clearSummary() {
            summary = "";
            bitField &= ~2;
            return this;
        }

        public String getSummary() {
            return summary;
        }

        public boolean hasSummary() {
            return (bitField & 2) != 0;
        }

        /**
         * Reads until a zero tag or until WireFormatNano refuses a tag.
         */
        public static ItemInfo2 parseFrom(CodedInputByteBufferNano inputPort) throws IOException {
            return new ItemInfo2().mergeFrom(inputPort);
        }

        @Override
        public ItemInfo2 mergeFrom(CodedInputByteBufferNano inputPort) throws IOException {
            while (true) {
                // Each tag is the field number shifted left three bits, OR'd with the wire type.
                // For example, 8 = 1<<3|0 (varint), 18 = 2<<3|2 (length-delimited), 48 = 6<<3|0
                // and 66 = 8<<3|2.
                int fieldTag = inputPort.readTag();
                // A zero tag marks the end of the input.
                if (fieldTag == 0) {
                    return this;
                }
                if (fieldTag == 8) {
                    index = inputPort.readInt32();
                    continue;
                }
                if (fieldTag == 18) {
                    name = inputPort.readString();
                    continue;
                }
                if (fieldTag == 26) {
                    title = inputPort.readString();
                    continue;
                }
                if (fieldTag == 34) {
                    label = inputPort.readString();
                    continue;
                }
                if (fieldTag == 40) {
                    enabled = inputPort.readBool();
                    continue;
                }
                if (fieldTag == 48) {
                    // The value is consumed even when the switch below rejects it, so the next
                    // readTag starts at the right byte.
                    int priorityValue = inputPort.readInt32();
                    // Only the values defined in CodeTable are accepted.
                    switch (priorityValue) {
                        case -1:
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
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                        case 36:
                        case 37:
                        case 38:
                        case 39:
                        case 40:
                        case 41:
                        case 42:
                        case 43:
                        case 44:
                        case 45:
                        case 46:
                        case 47:
                        case 48:
                        case 49:
                        case 50:
                        case 51:
                        case 52:
                        case 53:
                        case 54:
                        case 55:
                        case 56:
                        case 57:
                        case 58:
                        case 59:
                        case 60:
                        case 61:
                            priority = priorityValue;
                            bitField |= 1;
                            break;
                        // Values outside -1..61 are dropped. Priority and its presence bit keep
                        // their earlier state, and the value is not passed to WireFormatNano as an
                        // unknown field.
                        default:
                            break;
                    }
                    continue;
                }
                if (fieldTag == 58) {
                    summary = inputPort.readString();
                    bitField |= 2;
                    continue;
                }
                if (fieldTag == 66) {
                    description = inputPort.readString();
                    bitField |= 4;
                    continue;
                }
                // Any other tag goes to WireFormatNano. A false result ends this message at that tag.
                if (!WireFormatNano.parseUnknownField(inputPort, fieldTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano outputPort) throws IOException {
            // Fields 1 to 5 are passed on every call. Only fields 6 to 8 depend on the presence
            // bits. The fields and conditions here must match computeSerializedSize one for one.
            outputPort.writeInt32(1, index);
            outputPort.writeString(2, name);
            outputPort.writeString(3, title);
            outputPort.writeString(4, label);
            outputPort.writeBool(5, enabled);
            if ((bitField & 1) != 0) {
                outputPort.writeInt32(6, priority);
            }
            if ((bitField & 2) != 0) {
                outputPort.writeString(7, summary);
            }
            if ((bitField & 4) != 0) {
                outputPort.writeString(8, description);
            }
            // The base class writes after the known fields. computeSerializedSize counts that part
            // too, through super.computeSerializedSize.
            super.writeTo(outputPort);
        }

        /**
         * This is the byte-array entry point. Parse failures surface as
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static ItemInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemInfo2(), data);
        }

        /**
         * Restores every field to its default and clears all three presence bits. Priority goes to
         * -1 rather than 0. Returns this for chaining.
         */
        public ItemInfo2 reset() {
            bitField = 0;
            index = 0;
            name = "";
            title = "";
            label = "";
            enabled = false;
            priority = -1;
            summary = "";
            description = "";
            // Marks the cached size as not yet computed, so a size computed before the reset is
            // not reused.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size = size + CodedOutputByteBufferNano.computeInt32Size(1, index)
                    + CodedOutputByteBufferNano.computeStringSize(2, name)
                    + CodedOutputByteBufferNano.computeStringSize(3, title)
                    + CodedOutputByteBufferNano.computeStringSize(4, label)
                    + CodedOutputByteBufferNano.computeBoolSize(5, enabled);
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, priority);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, summary);
            }
            if ((bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, description);
            }
            return size;
        }
    }

    interface StatusCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }

    interface LevelFlags {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }

    interface PhaseCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
    }

    interface KindCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
    }

    interface TypeCodes {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }

    interface StateCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
    }

    interface ChannelCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface OptionCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface ResultCodes {
        int VALUE_MINUS_ONE = -1;
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
    }

    interface RegionCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }

    interface SegmentCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
        int VALUE_10 = 10;
    }

    interface TierCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface GradeCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }

    interface ShapeCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface ColorCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
    }

    interface WeightCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface SizeCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
    }

    interface FormatCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_15 = 15;
        int VALUE_16 = 16;
        int VALUE_18 = 18;
        int VALUE_19 = 19;
        int VALUE_20 = 20;
    }

    interface BoundCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface MaskCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
        int VALUE_10 = 10;
        int VALUE_11 = 11;
        int VALUE_12 = 12;
        int VALUE_13 = 13;
        int VALUE_14 = 14;
        int VALUE_15 = 15;
        int VALUE_16 = 16;
        int VALUE_17 = 17;
        int VALUE_18 = 18;
    }

    interface ToneCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface SpeedCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
    }

    interface DepthCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
    }

    interface LimitCodes {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
        int VALUE_10 = 10;
    }

    /**
     * The values run from -1 through 61 with no gaps. This is the same set the priority switch in
     * mergeFrom accepts. A value added here is still rejected for priority until a matching case
     * is added there.
     */
    interface CodeTable {
        int VALUE_25 = 25;
        int VALUE_26 = 26;
        int VALUE_27 = 27;
        int VALUE_28 = 28;
        int VALUE_29 = 29;
        int VALUE_30 = 30;
        int VALUE_31 = 31;
        int VALUE_32 = 32;
        int VALUE_33 = 33;
        int VALUE_34 = 34;
        int VALUE_35 = 35;
        int VALUE_36 = 36;
        int VALUE_37 = 37;
        int VALUE_38 = 38;
        int VALUE_39 = 39;
        int VALUE_40 = 40;
        int VALUE_41 = 41;
        int VALUE_42 = 42;
        int VALUE_43 = 43;
        int VALUE_44 = 44;
        int VALUE_45 = 45;
        int VALUE_46 = 46;
        int VALUE_47 = 47;
        int VALUE_48 = 48;
        int VALUE_49 = 49;
        int VALUE_50 = 50;
        int VALUE_MINUS_ONE = -1;
        int VALUE_51 = 51;
        int VALUE_0 = 0;
        int VALUE_52 = 52;
        int VALUE_1 = 1;
        int VALUE_53 = 53;
        int VALUE_2 = 2;
        int VALUE_54 = 54;
        int VALUE_3 = 3;
        int VALUE_55 = 55;
        int VALUE_4 = 4;
        int VALUE_56 = 56;
        int VALUE_5 = 5;
        int VALUE_57 = 57;
        int VALUE_6 = 6;
        int VALUE_58 = 58;
        int VALUE_7 = 7;
        int VALUE_59 = 59;
        int VALUE_8 = 8;
        int VALUE_60 = 60;
        int VALUE_9 = 9;
        int VALUE_61 = 61;
        int VALUE_10 = 10;
        int VALUE_11 = 11;
        int VALUE_12 = 12;
        int VALUE_13 = 13;
        int VALUE_14 = 14;
        int VALUE_15 = 15;
        int VALUE_16 = 16;
        int VALUE_17 = 17;
        int VALUE_18 = 18;
        int VALUE_19 = 19;
        int VALUE_20 = 20;
        int VALUE_21 = 21;
        int VALUE_22 = 22;
        int VALUE_23 = 23;
        int VALUE_24 = 24;
    }

    public static final class Extension extends MessageNano {

        private static volatile Extension[] _emptyArray;

        public static Extension[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Extension[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Extension() {
            clear();
        }

        public Extension clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Extension mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Extras extends MessageNano {

        private static volatile Extras[] _emptyArray;

        public static Extras[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Extras[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Extras() {
            clear();
        }

        public Extras clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Extras mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class ItemEntry extends MessageNano {

        private static volatile ItemEntry[] _emptyArray;

        public static ItemEntry[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemEntry[0];
                    }
                }
            }
            return _emptyArray;
        }


        public ItemEntry() {
            clear();
        }

        public ItemEntry clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ItemEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class ItemGroup extends MessageNano {

        private static volatile ItemGroup[] _emptyArray;

        public static ItemGroup[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemGroup[0];
                    }
                }
            }
            return _emptyArray;
        }


        public ItemGroup() {
            clear();
        }

        public ItemGroup clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ItemGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class ItemRecord extends MessageNano {

        private static volatile ItemRecord[] _emptyArray;

        public static ItemRecord[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemRecord[0];
                    }
                }
            }
            return _emptyArray;
        }


        public ItemRecord() {
            clear();
        }

        public ItemRecord clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ItemRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Location extends MessageNano {

        private static volatile Location[] _emptyArray;

        public static Location[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Location[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Location() {
            clear();
        }

        public Location clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Location mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Option extends MessageNano {

        private static volatile Option[] _emptyArray;

        public static Option[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Option[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Option[] getCache() {
            return emptyArray();
        }


        public Option() {
            clear();
        }

        public Option clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Option mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Part extends MessageNano {

        private static volatile Part[] _emptyArray;

        public static Part[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Part[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Part() {
            clear();
        }

        public Part clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Part mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class ProtoMessages3 extends MessageNano {

        private static volatile ProtoMessages3[] _emptyArray;

        public static ProtoMessages3[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProtoMessages3[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ProtoMessages3[] getCache() {
            return emptyArray();
        }


        public ProtoMessages3() {
            clear();
        }

        public ProtoMessages3 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ProtoMessages3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Bundle5 extends MessageNano {

        private static volatile Bundle5[] _emptyArray;

        public static Bundle5[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Bundle5[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Messages2.Session2 payload;
        public Messages2.GeoPoint attachment;

        public Bundle5() {
            clear();
        }

        public Bundle5 clear() {
            this.payload = null;
            this.attachment = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.payload != null) {
                output.writeMessage(1, this.payload);
            }
            if (this.attachment != null) {
                output.writeMessage(2, this.attachment);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.payload != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(1, this.payload);
            }
            if (this.attachment != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(2, this.attachment);
            }
            return size;
        }

        @Override
        public Bundle5 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.payload == null) {
                            this.payload = new Messages2.Session2();
                        }
                        input.readMessage(this.payload);
                        break;
                    }
                    case 18: {
                        if (this.attachment == null) {
                            this.attachment = new Messages2.GeoPoint();
                        }
                        input.readMessage(this.attachment);
                        break;
                    }
                }
            }
        }
    }

    public static final class Envelope2 extends MessageNano {

        private static volatile Envelope2[] _emptyArray;

        public static Envelope2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Envelope2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Messages2.Session2 payload;

        public Envelope2() {
            clear();
        }

        public Envelope2 clear() {
            this.payload = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.payload != null) {
                output.writeMessage(1, this.payload);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.payload != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(1, this.payload);
            }
            return size;
        }

        @Override
        public Envelope2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.payload == null) {
                            this.payload = new Messages2.Session2();
                        }
                        input.readMessage(this.payload);
                        break;
                    }
                }
            }
        }
    }

    public static final class Holder extends MessageNano {

        private static volatile Holder[] _emptyArray;

        public static Holder[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Holder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Messages2.Session2 payload;

        public Holder() {
            clear();
        }

        public Holder clear() {
            this.payload = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.payload != null) {
                output.writeMessage(1, this.payload);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.payload != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(1, this.payload);
            }
            return size;
        }

        @Override
        public Holder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.payload == null) {
                            this.payload = new Messages2.Session2();
                        }
                        input.readMessage(this.payload);
                        break;
                    }
                }
            }
        }
    }

    public static final class ItemList2 extends MessageNano {

        private static volatile ItemList2[] _emptyArray;

        public static ItemList2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemList2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Block[] items;

        public ItemList2() {
            clear();
        }

        public ItemList2 clear() {
            this.items = Block.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Block element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Block element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                            .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ItemList2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                        int i = this.items == null ? 0 : this.items.length;
                        Block[] newArray = new Block[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Block();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Block();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                }
            }
        }

        public static ItemList2 parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemList2(), data);
        }

        public static ItemList2 parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new ItemList2().mergeFrom(input);
        }
    }

    public static final class ItemList3 extends MessageNano {

        private static volatile ItemList3[] _emptyArray;

        public static ItemList3[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemList3[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ItemInfo2[] items;

        public ItemList3() {
            clear();
        }

        public ItemList3 clear() {
            this.items = ItemInfo2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    ItemInfo2 element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    ItemInfo2 element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                            .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ItemList3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                        int i = this.items == null ? 0 : this.items.length;
                        ItemInfo2[] newArray = new ItemInfo2[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ItemInfo2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new ItemInfo2();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                }
            }
        }

        public static ItemList3 parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemList3(), data);
        }

        public static ItemList3 parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new ItemList3().mergeFrom(input);
        }
    }

    public static final class Link extends MessageNano {

        private static volatile Link[] _emptyArray;

        public static Link[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Link[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Messages2.Session2 target;

        public Link() {
            clear();
        }

        public Link clear() {
            this.target = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.target != null) {
                output.writeMessage(1, this.target);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.target != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(1, this.target);
            }
            return size;
        }

        @Override
        public Link mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.target == null) {
                            this.target = new Messages2.Session2();
                        }
                        input.readMessage(this.target);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Vehicle view reply: parse status (mode), insurance end (timeoutMillis), servicing end
     * (maxSize), the vehicle (header), reference value (ttl), mileage (retries) and the expenses
     * count and sum (metadata). Scalars are written only when set.
     */
    final class Options2 extends MessageNano {
        private static volatile Options2[] cache;
        private int presenceBits;
        private int mode;
        private long timeoutMillis;
        private long maxSize;
        public Header header;
        private long ttl;
        private int retries;
        public Stamp metadata;

        public Options2() {
            clear();
        }

        public static Options2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Options2[0];
                    }
                }
            }
            return cache;
        }

        public static Options2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Options2(), data);
        }

        public Options2 clear() {
            presenceBits = 0;
            mode = 0;
            timeoutMillis = 0L;
            maxSize = 0L;
            header = null;
            ttl = 0L;
            retries = 0;
            metadata = null;
            cachedSize = -1;
            return this;
        }

        public int getMode() { return mode; }
        public boolean hasMode() { return (presenceBits & 1) != 0; }
        public Options2 setMode(int value) { mode = value; presenceBits |= 1; return this; }
        public long getTimeoutMillis() { return timeoutMillis; }
        public boolean hasTimeoutMillis() { return (presenceBits & 2) != 0; }
        public Options2 setTimeoutMillis(long value) { timeoutMillis = value; presenceBits |= 2; return this; }
        public long getMaxSize() { return maxSize; }
        public boolean hasMaxSize() { return (presenceBits & 4) != 0; }
        public Options2 setMaxSize(long value) { maxSize = value; presenceBits |= 4; return this; }
        public long getTtl() { return ttl; }
        public boolean hasTtl() { return (presenceBits & 8) != 0; }
        public Options2 setTtl(long value) { ttl = value; presenceBits |= 8; return this; }
        public int getRetries() { return retries; }
        public boolean hasRetries() { return (presenceBits & 16) != 0; }
        public Options2 setRetries(int value) { retries = value; presenceBits |= 16; return this; }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (hasMode()) size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
            if (hasTimeoutMillis()) size += CodedOutputByteBufferNano.computeInt64Size(2, timeoutMillis);
            if (hasMaxSize()) size += CodedOutputByteBufferNano.computeInt64Size(3, maxSize);
            if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(4, header);
            if (hasTtl()) size += CodedOutputByteBufferNano.computeInt64Size(5, ttl);
            if (hasRetries()) size += CodedOutputByteBufferNano.computeInt32Size(6, retries);
            if (metadata != null) size += CodedOutputByteBufferNano.computeMessageSize(7, metadata);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (hasMode()) output.writeInt32(1, mode);
            if (hasTimeoutMillis()) output.writeInt64(2, timeoutMillis);
            if (hasMaxSize()) output.writeInt64(3, maxSize);
            if (header != null) output.writeMessage(4, header);
            if (hasTtl()) output.writeInt64(5, ttl);
            if (hasRetries()) output.writeInt32(6, retries);
            if (metadata != null) output.writeMessage(7, metadata);
            super.writeTo(output);
        }

        @Override
        public Options2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setMode(input.readInt32());
                        break;
                    case 16:
                        setTimeoutMillis(input.readInt64());
                        break;
                    case 24:
                        setMaxSize(input.readInt64());
                        break;
                    case 34:
                        if (header == null) header = new Header();
                        input.readMessage(header);
                        break;
                    case 40:
                        setTtl(input.readInt64());
                        break;
                    case 48:
                        setRetries(input.readInt32());
                        break;
                    case 58:
                        if (metadata == null) metadata = new Stamp();
                        input.readMessage(metadata);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * The loyalty card view (app.network.dashboard.AlnozaViewResponse): points, their dates, the
     * card number, the coupon link and the nearest station. name, size, label and flags carry
     * presence bits (bit 1 << (n - 1) for field n); the others are plain values.
     */
    final class Record4 extends MessageNano {
        private static volatile Record4[] emptyCache;
        private int bitField;
        public long createdTime;
        public long updatedTime;
        private String name;
        private int size;
        private String label;
        public int priority;
        private int level;
        private int depth;
        public GeoPoint detail;
        private int flags;

        public Record4() {
            clear();
        }

        public static Record4[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Record4[0];
                    }
                }
            }
            return emptyCache;
        }

        public Record4 clear() {
            bitField = 0;
            createdTime = 0L;
            updatedTime = 0L;
            name = "";
            size = 0;
            label = "";
            priority = 0;
            level = 0;
            depth = 0;
            detail = null;
            flags = 0;
            cachedSize = -1;
            return this;
        }

        public String getName() {
            return name;
        }

        public boolean hasName() {
            return (bitField & 4) != 0;
        }

        public Record4 setName(String value) {
            name = Objects.requireNonNull(value);
            bitField |= 4;
            return this;
        }

        public int getSize() {
            return size;
        }

        public boolean hasSize() {
            return (bitField & 8) != 0;
        }

        public Record4 setSize(int value) {
            size = value;
            bitField |= 8;
            return this;
        }

        public String getLabel() {
            return label;
        }

        public boolean hasLabel() {
            return (bitField & 16) != 0;
        }

        public Record4 setLabel(String value) {
            label = Objects.requireNonNull(value);
            bitField |= 16;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public Record4 setLevel(int value) {
            level = value;
            return this;
        }

        public int getDepth() {
            return depth;
        }

        public Record4 setDepth(int value) {
            depth = value;
            return this;
        }

        public int getFlags() {
            return flags;
        }

        public boolean hasFlags() {
            return (bitField & 512) != 0;
        }

        public Record4 setFlags(int value) {
            flags = value;
            bitField |= 512;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, createdTime);
            output.writeInt64(2, updatedTime);
            if ((bitField & 4) != 0) output.writeString(3, name);
            if ((bitField & 8) != 0) output.writeInt32(4, size);
            if ((bitField & 16) != 0) output.writeString(5, label);
            output.writeInt32(6, priority);
            output.writeInt32(7, level);
            output.writeInt32(8, depth);
            if (detail != null) output.writeMessage(9, detail);
            if ((bitField & 512) != 0) output.writeInt32(10, flags);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, createdTime);
            size += CodedOutputByteBufferNano.computeInt64Size(2, updatedTime);
            if ((bitField & 4) != 0) size += CodedOutputByteBufferNano.computeStringSize(3, name);
            if ((bitField & 8) != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, this.size);
            if ((bitField & 16) != 0) size += CodedOutputByteBufferNano.computeStringSize(5, label);
            size += CodedOutputByteBufferNano.computeInt32Size(6, priority);
            size += CodedOutputByteBufferNano.computeInt32Size(7, level);
            size += CodedOutputByteBufferNano.computeInt32Size(8, depth);
            if (detail != null) size += CodedOutputByteBufferNano.computeMessageSize(9, detail);
            if ((bitField & 512) != 0) size += CodedOutputByteBufferNano.computeInt32Size(10, flags);
            return size;
        }

        @Override
        public Record4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        createdTime = input.readInt64();
                        break;
                    case 16:
                        updatedTime = input.readInt64();
                        break;
                    case 26:
                        setName(input.readString());
                        break;
                    case 32:
                        setSize(input.readInt32());
                        break;
                    case 42:
                        setLabel(input.readString());
                        break;
                    case 48:
                        priority = input.readInt32();
                        break;
                    case 56:
                        level = input.readInt32();
                        break;
                    case 64:
                        depth = input.readInt32();
                        break;
                    case 74:
                        if (detail == null) detail = new GeoPoint();
                        input.readMessage(detail);
                        break;
                    case 80:
                        setFlags(input.readInt32());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static Record4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record4(), data);
        }
    }
}
