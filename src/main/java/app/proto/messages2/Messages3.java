package app.proto.messages2;

import app.proto.nano.CodedInput;
import app.proto.nano.NanoMessage;
import app.proto.nano.ProtoLocks;
import app.proto.nano.WireFormat;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

public interface Messages3 {
    /**
     * One repeated field: field 1, length-delimited ProtoMessages3 entries.
     */
    public static final class PageList extends NanoMessage {
        private static volatile PageList[] cache;
        public ProtoMessages3[] pages;

        /**
         * Lazily creates one shared zero-length array under ProtoLocks.LOCK. The volatile field
         * lets the unsynchronized first check see a fully built array. The array has no slots, so
         * sharing it as a default never lets one message change another.
         */
        public static PageList[] getCache() { if (cache == null) { synchronized (ProtoLocks.LOCK) { if (cache == null) { cache = new PageList[0]; } } } return cache; }
        public static PageList parseFrom(CodedInput m) throws IOException { return new PageList().mergeFrom(m); }
        public static PageList parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeBytes(new PageList(), b); }

        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (pages != null && pages.length > 0) {
                for (int i = 0; i < pages.length; i++) {
                    ProtoMessages3 e = pages[i];
                    // Null entries are skipped here and in writeTo alike, so the computed size
                    // matches the bytes written.
                    if (e != null) {
                        s += CodedOutputByteBufferNano.w(1, e);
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
                        o.w0(1, e);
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
        @Override public PageList mergeFrom(CodedInput c) throws IOException {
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
                    if (!WireFormat.skipField(c, t)) {
                        break;
                    }
                } else {
                    // The branch runs after one tag 10 has been read, so the array is sized on the
                    // assumption that nx counts that element too; with nx of zero and no earlier
                    // pages, cx would be empty and the final store after the loop would fail.
                    int nx = WireFormat.repeatedFieldLength(c, 10);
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
    public static final class Lookup extends NanoMessage {
        private static volatile Lookup[] cache;
        public Messages2.Session2 key;
        public Messages2.Fix value;

        public static Lookup[] getCache() { if (cache == null) { synchronized (ProtoLocks.LOCK) { if (cache == null) { cache = new Lookup[0]; } } } return cache; }
        public static Lookup parseFrom(CodedInput m) throws IOException { return new Lookup().mergeFrom(m); }
        public static Lookup parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeBytes(new Lookup(), b); }

        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (key != null) {
                s += CodedOutputByteBufferNano.w(1, key);
            }
            if (value != null) {
                s += CodedOutputByteBufferNano.w(2, value);
            }
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (key != null) {
                o.w0(1, key);
            }
            if (value != null) {
                o.w0(2, value);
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
        @Override public Lookup mergeFrom(CodedInput c) throws IOException {
            while (true) {
                int t = c.readTag();
                if (t == 0) {
                    break;
                }
                if (t != 10) {
                    if (t != 18) {
                        if (!WireFormat.skipField(c, t)) {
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
    public static final class Flag extends NanoMessage {
        private static volatile Flag[] cache;
        public boolean enabled;

        public static Flag[] getCache() { if (cache == null) { synchronized (ProtoLocks.LOCK) { if (cache == null) { cache = new Flag[0]; } } } return cache; }
        public static Flag parseFrom(CodedInput m) throws IOException { return new Flag().mergeFrom(m); }
        public static Flag parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeBytes(new Flag(), b); }

        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            // enabled is always counted, even when false, just as writeTo always writes it, so the
            // size and the output agree.
            return s + CodedOutputByteBufferNano.b(1, this.enabled);
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.b0(1, this.enabled);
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
        @Override public Flag mergeFrom(CodedInput c) throws IOException {
            while (true) {
                int t = c.readTag();
                if (t == 0) {
                    break;
                }
                if (t != 8) {
                    if (!WireFormat.skipField(c, t)) {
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
    public static final class Names extends NanoMessage {
        private static volatile Names[] cache;
        public Messages2.Session2 header;
        public String[] labels;

        public static Names[] getCache() { if (cache == null) { synchronized (ProtoLocks.LOCK) { if (cache == null) { cache = new Names[0]; } } } return cache; }
        public static Names parseFrom(CodedInput m) throws IOException { return new Names().mergeFrom(m); }
        public static Names parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeBytes(new Names(), b); }

        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (header != null) {
                s += CodedOutputByteBufferNano.w(1, header);
            }
            if (labels != null && labels.length > 0) {
                int ds = 0;
                int dc = 0;
                for (int i = 0; i < labels.length; i++) {
                    String e = labels[i];
                    if (e != null) {
                        dc++;
                        ds += CodedOutputByteBufferNano.J(e);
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
                o.w0(1, header);
            }
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    String e = labels[i];
                    if (e != null) {
                        o.O0(2, e);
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
            this.labels = WireFormat.EMPTY_STRINGS;
            cachedSize = -1;
            return this;
        }
        @Override public Names mergeFrom(CodedInput c) throws IOException {
            while (true) {
                int t = c.readTag();
                if (t == 0) {
                    break;
                }
                if (t != 10) {
                    if (t != 18) {
                        if (!WireFormat.skipField(c, t)) {
                            break;
                        }
                    } else {
                        // As in PageList, each label but the last is followed by a readTag that
                        // discards the next tag 18 unchecked. The tag after the last label is left
                        // for the outer loop.
                        int nx = WireFormat.repeatedFieldLength(c, 18);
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
    public static final class Toggle2 extends NanoMessage {
        private static volatile Toggle2[] cache;
        public boolean enabled;

        public static Toggle2[] getCache() { if (cache == null) { synchronized (ProtoLocks.LOCK) { if (cache == null) { cache = new Toggle2[0]; } } } return cache; }
        public static Toggle2 parseFrom(CodedInput m) throws IOException { return new Toggle2().mergeFrom(m); }
        public static Toggle2 parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeBytes(new Toggle2(), b); }

        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            return s + CodedOutputByteBufferNano.b(1, this.enabled);
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.b0(1, this.enabled);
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
        @Override public Toggle2 mergeFrom(CodedInput c) throws IOException {
            while (true) {
                int t = c.readTag();
                if (t == 0) {
                    break;
                }
                if (t != 8) {
                    if (!WireFormat.skipField(c, t)) {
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
    public static final class Timed2 extends NanoMessage {
        private static volatile Timed2[] cache;
        private int bits;
        public Messages2.Session2 header;
        public Option[] items;
        private long timestamp;

        public static Timed2[] getCache() { if (cache == null) { synchronized (ProtoLocks.LOCK) { if (cache == null) { cache = new Timed2[0]; } } } return cache; }
        public static Timed2 parseFrom(CodedInput m) throws IOException { return new Timed2().mergeFrom(m); }
        public static Timed2 parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeBytes(new Timed2(), b); }

        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (header != null) {
                s += CodedOutputByteBufferNano.w(1, header);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Option e = items[i];
                    if (e != null) {
                        s += CodedOutputByteBufferNano.w(2, e);
                    }
                }
            }
            // The timestamp goes out only when bit 0 is set, so a timestamp set to 0 is still
            // sent, while a cleared one is not.
            if ((bits & 1) != 0) {
                s += CodedOutputByteBufferNano.u(3, timestamp);
            }
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (header != null) {
                o.w0(1, header);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Option e = items[i];
                    if (e != null) {
                        o.w0(2, e);
                    }
                }
            }
            if ((bits & 1) != 0) {
                o.u0(3, timestamp);
            }
            super.writeTo(o);
        }

        public Timed2() {
            reset();
        }
        public Timed2 reset() {
            this.bits = 0;
            this.header = null;
            this.items = Option.getCache();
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
        @Override public Timed2 mergeFrom(CodedInput c) throws IOException {
            while (true) {
                int t = c.readTag();
                if (t == 0) {
                    break;
                }
                if (t != 10) {
                    if (t != 18) {
                        if (t != 24) {
                            if (!WireFormat.skipField(c, t)) {
                                break;
                            }
                        } else {
                            // Tag 24 is field 3 as a varint; reading it marks the timestamp
                            // present even when the value is 0.
                            this.timestamp = c.readInt64();
                            bits |= 1;
                        }
                    } else {
                        int nx = WireFormat.repeatedFieldLength(c, 18);
                        int x = this.items == null ? 0 : this.items.length;
                        Option[] cx = new Option[x + nx];
                        if (x != 0) {
                            System.arraycopy(this.items, 0, cx, 0, x);
                        }
                        while (x < cx.length - 1) {
                            cx[x] = new Option();
                            c.readMessage(cx[x]);
                            c.readTag();
                            x++;
                        }
                        cx[x] = new Option();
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
    public static final class Batch extends NanoMessage {
        private static volatile Batch[] cache;
        private int bits;
        public Label2[] items;
        public int count;
        private boolean flag;

        public static Batch[] getCache() { if (cache == null) { synchronized (ProtoLocks.LOCK) { if (cache == null) { cache = new Batch[0]; } } } return cache; }
        public static Batch parseFrom(CodedInput m) throws IOException { return new Batch().mergeFrom(m); }
        public static Batch parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeBytes(new Batch(), b); }

        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Label2 e = items[i];
                    if (e != null) {
                        s += CodedOutputByteBufferNano.w(1, e);
                    }
                }
            }
            // count has no presence bit, so it is counted and written even when zero. It arrives
            // as tag 16, field 2 as a varint.
            s += CodedOutputByteBufferNano.s(2, count);
            // flag is emitted only after setFlag or a parsed tag 24, even when its value is false.
            if ((bits & 1) != 0) {
                s += CodedOutputByteBufferNano.b(3, flag);
            }
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Label2 e = items[i];
                    if (e != null) {
                        o.w0(1, e);
                    }
                }
            }
            o.s0(2, count);
            if ((bits & 1) != 0) {
                o.b0(3, flag);
            }
            super.writeTo(o);
        }

        public Batch() {
            reset();
        }
        public Batch reset() {
            this.bits = 0;
            this.items = Label2.getCache();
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
        @Override public Batch mergeFrom(CodedInput c) throws IOException {
            while (true) {
                int t = c.readTag();
                if (t == 0) {
                    break;
                }
                if (t != 10) {
                    if (t != 16) {
                        if (t != 24) {
                            if (!WireFormat.skipField(c, t)) {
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
                    int nx = WireFormat.repeatedFieldLength(c, 10);
                    int x = this.items == null ? 0 : this.items.length;
                    Label2[] cx = new Label2[x + nx];
                    if (x != 0) {
                        System.arraycopy(this.items, 0, cx, 0, x);
                    }
                    while (x < cx.length - 1) {
                        cx[x] = new Label2();
                        c.readMessage(cx[x]);
                        c.readTag();
                        x++;
                    }
                    cx[x] = new Label2();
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
    public static final class Status3 extends NanoMessage {
        private static volatile Status3[] cache;
        private int bits;
        public Messages2.Session2 header;
        public Messages2.Tuning details;
        private int level;

        public static Status3[] getCache() { if (cache == null) { synchronized (ProtoLocks.LOCK) { if (cache == null) { cache = new Status3[0]; } } } return cache; }
        public static Status3 parseFrom(CodedInput m) throws IOException { return new Status3().mergeFrom(m); }
        public static Status3 parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeBytes(new Status3(), b); }

        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (header != null) {
                s += CodedOutputByteBufferNano.w(1, header);
            }
            if (details != null) {
                s += CodedOutputByteBufferNano.w(2, details);
            }
            if ((bits & 1) != 0) {
                s += CodedOutputByteBufferNano.s(3, level);
            }
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (header != null) {
                o.w0(1, header);
            }
            if (details != null) {
                o.w0(2, details);
            }
            if ((bits & 1) != 0) {
                o.s0(3, level);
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
        @Override public Status3 mergeFrom(CodedInput c) throws IOException {
            while (true) {
                int t = c.readTag();
                if (t == 0) {
                    break;
                }
                if (t != 10) {
                    if (t != 18) {
                        if (t != 24) {
                            if (!WireFormat.skipField(c, t)) {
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
}
