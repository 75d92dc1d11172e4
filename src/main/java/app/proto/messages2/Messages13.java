package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

/**
 * A schema with many messages and some enums.
 */
public interface Messages13 {

    /**
     * StateCode runs from 0 to 7, while TypeCode below starts at 1, so a value of 0 matches no
     * named TypeCode.
     */
    interface StateCode {
        int ZERO = 0;
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
        int FOUR = 4;
        int FIVE = 5;
        int SIX = 6;
        int SEVEN = 7;
    }

    interface TypeCode {
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
        int FOUR = 4;
        int FIVE = 5;
        int SIX = 6;
        int SEVEN = 7;
        int EIGHT = 8;
        int NINE = 9;
        int TEN = 10;
        int ELEVEN = 11;
        int TWELVE = 12;
        int THIRTEEN = 13;
        int FOURTEEN = 14;
        int FIFTEEN = 15;
        int SIXTEEN = 16;
        int SEVENTEEN = 17;
    }

    /**
     * This message declares no fields, so every tag read is handed to WireFormatNano.parseUnknownField.
     */
    final class EmptyRequest2 extends MessageNano {
        /**
         * The array is volatile so that under double-checked locking a thread that sees a non-null
         * cache also sees a finished array.
         */
        private static volatile EmptyRequest2[] cache;

        /**
         * This returns one zero-length array per class, built on the first call and shared after
         * that. Sharing is harmless because a zero-length array has no elements to change.
         */
        public static EmptyRequest2[] emptyArray() {
            // The outer check skips the lock once the cache is set. The inner check stops two
            // racing threads from each building an array.
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyRequest2[0];
                    }
                }
            }
            return cache;
        }

        public static EmptyRequest2 readFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyRequest2().mergeFrom(input);
        }

        public static EmptyRequest2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest2(), data);
        }

        /**
         * The constructor goes through clear(), so a new instance and a cleared one start from the
         * same defaults.
         */
        public EmptyRequest2() {
            clear();
        }

        public EmptyRequest2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyRequest2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // Parsing stops on a tag of 0 or when WireFormatNano.parseUnknownField returns false, and in both cases the
            // instance is returned as it is.
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Wire layout: field 1 is name, field 2 is timestamp and field 3 is the nested detail message.
     */
    final class Labeled extends MessageNano {
        private static volatile Labeled[] cache;
        public String name;
        public long timestamp;
        public Messages13.Detail5 detail;

        public static Labeled[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Labeled[0];
                    }
                }
            }
            return cache;
        }

        public static Labeled readFrom(CodedInputByteBufferNano input) throws IOException {
            return new Labeled().mergeFrom(input);
        }

        public static Labeled parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Labeled(), data);
        }

        public Labeled() {
            clear();
        }

        public Labeled clear() {
            name = "";
            timestamp = 0L;
            detail = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Labeled mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type. So 10 = 1<<3|2 (field 1,
                // length-delimited), 16 = 2<<3|0 (field 2, varint) and 26 = 3<<3|2 (field 3,
                // length-delimited).
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 16) {
                        if (tag != 26) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // An existing detail is reused, so a second field 3 on the wire is
                            // read into the same object instead of replacing it.
                            if (this.detail == null) {
                                this.detail = new Messages13.Detail5();
                            }
                            input.readMessage(this.detail);
                        }
                    } else {
                        // When a scalar field appears more than once, the last value read wins.
                        this.timestamp = input.readInt64();
                    }
                } else {
                    this.name = input.readString();
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            // name and timestamp are always counted, even when they are "" or 0. detail is counted
            // only when non-null.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.name) + CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
            Messages13.Detail5 detail5 = this.detail;
            return detail5 != null ? size + CodedOutputByteBufferNano.computeMessageSize(3, detail5) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in the same order and under the same conditions as computeSerializedSize() counts
            // them, so keep the two methods in step.
            output.writeString(1, this.name);
            output.writeInt64(2, this.timestamp);
            Messages13.Detail5 detail5 = this.detail;
            if (detail5 != null) {
                output.writeMessage(3, detail5);
            }
            super.writeTo(output);
        }
    }

    final class EmptyMessage extends MessageNano {
        private static volatile EmptyMessage[] cache;

        public static EmptyMessage[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyMessage[0];
                    }
                }
            }
            return cache;
        }

        public static EmptyMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyMessage().mergeFrom(input);
        }

        public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data);
        }

        public EmptyMessage() {
            clear();
        }

        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static EmptyMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data);
        }
    }

    /**
     * Wire layout: tag 10 is field 1 (name, length-delimited) and tag 16 is field 2 (enabled,
     * varint).
     */
    final class Flagged extends MessageNano {
        private static volatile Flagged[] cache;
        public String name;
        public boolean enabled;

        public static Flagged[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Flagged[0];
                    }
                }
            }
            return cache;
        }

        public static Flagged readFrom(CodedInputByteBufferNano input) throws IOException {
            return new Flagged().mergeFrom(input);
        }

        public static Flagged parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Flagged(), data);
        }

        public Flagged() {
            clear();
        }

        public Flagged clear() {
            name = "";
            enabled = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public Flagged mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.enabled = input.readBool();
                    }
                } else {
                    this.name = input.readString();
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            // enabled is counted even when it is false, so field 2 is always part of the size.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.name) + CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.name);
            output.writeBool(2, this.enabled);
            super.writeTo(output);
        }
    }

    final class PageList extends MessageNano {
        private static volatile PageList[] cache;
        /**
         * pages is never null after clear(), but it may hold null elements. computeSerializedSize() and writeTo() skip those
         * elements.
         */
        public Messages13.Page[] pages;

        public static PageList[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new PageList[0];
                    }
                }
            }
            return cache;
        }

        public static PageList readFrom(CodedInputByteBufferNano input) throws IOException {
            return new PageList().mergeFrom(input);
        }

        public static PageList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PageList(), data);
        }

        public PageList() {
            clear();
        }

        public PageList clear() {
            pages = Messages13.Page.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public PageList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // The value returned here is used as the number of pages in this run of tag
                    // 10.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    Messages13.Page[] oldPages = this.pages;
                    int oldLength = oldPages == null ? 0 : oldPages.length;
                    // Pages from earlier runs are kept and the new ones are appended. For example,
                    // 2 old pages plus 3 new ones give an array of 5, with the new pages at
                    // indexes 2 to 4.
                    Messages13.Page[] newPages = new Messages13.Page[(length + oldLength)];
                    if (oldLength != 0) {
                        System.arraycopy(oldPages, 0, newPages, 0, oldLength);
                    }
                    int index = oldLength;
                    // every element but the last is followed by its repeated tag
                    while (index < newPages.length - 1) {
                        newPages[index] = new Messages13.Page();
                        input.readMessage(newPages[index]);
                        // This consumes the tag that sits between two elements. Its value is not
                        // checked.
                        input.readTag();
                        index++;
                    }
                    // The tag that follows the last element is not consumed here, so the next loop
                    // pass's input.readTag() reads it as a normal tag.
                    newPages[index] = new Messages13.Page();
                    input.readMessage(newPages[index]);
                    // this.pages is replaced only after the whole run has been read. If a read
                    // throws, the old array stays in place.
                    this.pages = newPages;
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null or empty array writes nothing for field 1 and adds nothing to the size.
            if (this.pages != null && this.pages.length > 0) {
                for (int i = 0; i < this.pages.length; i++) {
                    Messages13.Page element = this.pages[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.pages != null && this.pages.length > 0) {
                for (int i = 0; i < this.pages.length; i++) {
                    Messages13.Page element = this.pages[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    final class Heartbeat extends MessageNano {
        private static volatile Heartbeat[] cache;
        public String label;

        public static Heartbeat[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Heartbeat[0];
                    }
                }
            }
            return cache;
        }

        public static Heartbeat readFrom(CodedInputByteBufferNano input) throws IOException {
            return new Heartbeat().mergeFrom(input);
        }

        public static Heartbeat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Heartbeat(), data);
        }

        public Heartbeat() {
            clear();
        }

        public Heartbeat clear() {
            label = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Heartbeat mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.label = input.readString();
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.label);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.label);
            super.writeTo(output);
        }
    }

    /**
     * startTime, endTime and extra carry no presence bit. Every other field is written only when
     * its bit in bits is set.
     */
    final class Page extends MessageNano {
        private static volatile Page[] cache;
        /**
         * The presence bit for field n is 1 << (n - 3). For example, title (field 3) uses 1 and
         * footer (field 17) uses 1 << 14 = 16384.
         */
        private int bits;
        public long startTime;
        public long endTime;
        private String title;
        private int x;
        private int y;
        private String caption;
        private int top;
        private int bottom;
        private int radius;
        private String author;
        private String description;
        private int weight;
        private int height;
        private boolean visible;
        private String url;
        private String path;
        private String footer;
        public Messages13.Detail5 extra;

        public static Page[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Page[0];
                    }
                }
            }
            return cache;
        }

        public static Page readFrom(CodedInputByteBufferNano input) throws IOException {
            return new Page().mergeFrom(input);
        }

        public static Page parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Page(), data);
        }

        public Page() {
            clear();
        }

        public Page clear() {
            // Resetting bits to 0 makes every has* method return false, and writeTo() then writes only
            // fields 1, 2 and a non-null extra.
            this.bits = 0;
            this.startTime = 0L;
            this.endTime = 0L;
            this.title = "";
            this.x = 0;
            this.y = 0;
            this.caption = "";
            this.top = 0;
            this.bottom = 0;
            this.radius = 0;
            this.author = "";
            this.description = "";
            this.weight = 0;
            this.height = 0;
            this.visible = false;
            this.url = "";
            this.path = "";
            this.footer = "";
            this.extra = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Page mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // The cases follow the same (field << 3) | wire type rule. Tag 130 = 16<<3|2 is
                // path, and tag 146 = 18<<3|2 is extra.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Reading startTime or endTime sets no bit, because both fields are always
                        // counted and written anyway.
                        this.startTime = input.readInt64();
                        break;
                    case 16:
                        this.endTime = input.readInt64();
                        break;
                    case 26:
                        this.title = input.readString();
                        // Each optional field read from the wire also sets its bit, so it is
                        // written back even if the value is "" or 0.
                        this.bits |= 1;
                        break;
                    case 32:
                        this.x = input.readInt32();
                        this.bits |= 2;
                        break;
                    case 40:
                        this.y = input.readInt32();
                        this.bits |= 4;
                        break;
                    case 50:
                        this.caption = input.readString();
                        this.bits |= 8;
                        break;
                    case 56:
                        this.top = input.readInt32();
                        this.bits |= 16;
                        break;
                    case 64:
                        this.bottom = input.readInt32();
                        this.bits |= 32;
                        break;
                    case 72:
                        this.radius = input.readInt32();
                        this.bits |= 64;
                        break;
                    case 82:
                        this.author = input.readString();
                        this.bits |= 128;
                        break;
                    case 90:
                        this.description = input.readString();
                        this.bits |= 256;
                        break;
                    case 96:
                        this.weight = input.readInt32();
                        this.bits |= 512;
                        break;
                    case 104:
                        this.height = input.readInt32();
                        this.bits |= 1024;
                        break;
                    case 112:
                        this.visible = input.readBool();
                        this.bits |= 2048;
                        break;
                    case 122:
                        this.url = input.readString();
                        this.bits |= 4096;
                        break;
                    case 130:
                        this.path = input.readString();
                        this.bits |= 8192;
                        break;
                    case 138:
                        this.footer = input.readString();
                        this.bits |= 16384;
                        break;
                    case 146:
                        // An existing extra is reused, so a repeated field 18 is read into the
                        // same object.
                        if (this.extra == null) {
                            this.extra = new Messages13.Detail5();
                        }
                        input.readMessage(this.extra);
                        break;
                    // An unhandled tag stops parsing when WireFormatNano.parseUnknownField returns false, and the page keeps
                    // whatever was read before it.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            // startTime and endTime are always counted, even when they are 0.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, this.startTime) + CodedOutputByteBufferNano.computeInt64Size(2, this.endTime);
            // Each optional field is counted only when its bit is set, so a field set to 0 or ""
            // through its setter still adds bytes.
            if ((this.bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
            }
            if ((this.bits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.x);
            }
            if ((this.bits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.y);
            }
            if ((this.bits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.caption);
            }
            if ((this.bits & 16) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.top);
            }
            if ((this.bits & 32) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.bottom);
            }
            if ((this.bits & 64) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.radius);
            }
            if ((this.bits & 128) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.author);
            }
            if ((this.bits & 256) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.description);
            }
            if ((this.bits & 512) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.weight);
            }
            if ((this.bits & 1024) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.height);
            }
            if ((this.bits & 2048) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, this.visible);
            }
            if ((this.bits & 4096) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.url);
            }
            if ((this.bits & 8192) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.path);
            }
            if ((this.bits & 16384) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.footer);
            }
            Messages13.Detail5 detail5 = this.extra;
            return detail5 != null ? size + CodedOutputByteBufferNano.computeMessageSize(18, detail5) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field order, under the same bit tests computeSerializedSize() uses. A
            // change to one method has to be matched in the other.
            output.writeInt64(1, this.startTime);
            output.writeInt64(2, this.endTime);
            if ((this.bits & 1) != 0) {
                output.writeString(3, this.title);
            }
            if ((this.bits & 2) != 0) {
                output.writeInt32(4, this.x);
            }
            if ((this.bits & 4) != 0) {
                output.writeInt32(5, this.y);
            }
            if ((this.bits & 8) != 0) {
                output.writeString(6, this.caption);
            }
            if ((this.bits & 16) != 0) {
                output.writeInt32(7, this.top);
            }
            if ((this.bits & 32) != 0) {
                output.writeInt32(8, this.bottom);
            }
            if ((this.bits & 64) != 0) {
                output.writeInt32(9, this.radius);
            }
            if ((this.bits & 128) != 0) {
                output.writeString(10, this.author);
            }
            if ((this.bits & 256) != 0) {
                output.writeString(11, this.description);
            }
            if ((this.bits & 512) != 0) {
                output.writeInt32(12, this.weight);
            }
            if ((this.bits & 1024) != 0) {
                output.writeInt32(13, this.height);
            }
            if ((this.bits & 2048) != 0) {
                output.writeBool(14, this.visible);
            }
            if ((this.bits & 4096) != 0) {
                output.writeString(15, this.url);
            }
            if ((this.bits & 8192) != 0) {
                output.writeString(16, this.path);
            }
            if ((this.bits & 16384) != 0) {
                output.writeString(17, this.footer);
            }
            // extra is written only when non-null, with no bit involved.
            Messages13.Detail5 detail5 = this.extra;
            if (detail5 != null) {
                output.writeMessage(18, detail5);
            }
            super.writeTo(output);
        }

        public boolean hasBottom() {
            return (this.bits & 32) != 0;
        }

        public int getBottom() {
            return this.bottom;
        }

        public Page clearBottom() {
            this.bottom = 0;
            // -33 is ~32 in two's complement, so this clears only the bottom bit and leaves all
            // the others as they were.
            this.bits &= -33;
            return this;
        }

        /**
         * Setting bottom marks it present even when b is 0, so field 8 is then written.
         */
        public Page setBottom(int b) {
            this.bottom = b;
            this.bits |= 32;
            return this;
        }

        public boolean hasHeight() {
            return (this.bits & 1024) != 0;
        }

        public int getHeight() {
            return this.height;
        }

        public Page clearHeight() {
            this.height = 0;
            // -1025 is ~1024, so only the height bit is cleared.
            this.bits &= -1025;
            return this;
        }

        public Page setHeight(int i) {
            this.height = i;
            this.bits |= 1024;
            return this;
        }

        public boolean hasRadius() {
            return (this.bits & 64) != 0;
        }

        public int getRadius() {
            return this.radius;
        }

        public Page clearRadius() {
            this.radius = 0;
            // -65 is ~64, so only the radius bit is cleared.
            this.bits &= -65;
            return this;
        }

        public Page setRadius(int i) {
            this.radius = i;
            this.bits |= 64;
            return this;
        }

        public boolean hasY() {
            return (this.bits & 4) != 0;
        }

        public int getY() {
            return this.y;
        }

        public Page clearY() {
            this.y = 0;
            this.bits &= -5;
            return this;
        }

        public Page setY(int i) {
            this.y = i;
            this.bits |= 4;
            return this;
        }

        public boolean hasPath() {
            return (this.bits & 8192) != 0;
        }

        public String getPath() {
            return this.path;
        }

        public Page clearPath() {
            this.path = "";
            // -8193 is ~8192, so only the path bit is cleared.
            this.bits &= -8193;
            return this;
        }

        public Page setPath(String s) {
            // A null argument throws NullPointerException before anything is assigned, so path and
            // its bit keep their previous state.
            Objects.requireNonNull(s);
            this.path = s;
            this.bits |= 8192;
            return this;
        }

        public boolean hasAuthor() {
            return (this.bits & 128) != 0;
        }

        public String getAuthor() {
            return this.author;
        }

        public Page clearAuthor() {
            this.author = "";
            this.bits &= -129;
            return this;
        }

        public Page setAuthor(String s) {
            // A null argument throws before assignment, so author and bit 128 stay unchanged.
            Objects.requireNonNull(s);
            this.author = s;
            this.bits |= 128;
            return this;
        }

        public boolean hasTop() {
            return (this.bits & 16) != 0;
        }

        public int getTop() {
            return this.top;
        }

        public Page clearTop() {
            this.top = 0;
            this.bits &= -17;
            return this;
        }

        public Page setTop(int i) {
            this.top = i;
            this.bits |= 16;
            return this;
        }

        public boolean hasUrl() {
            return (this.bits & 4096) != 0;
        }

        public String getUrl() {
            return this.url;
        }

        public Page clearUrl() {
            this.url = "";
            this.bits &= -4097;
            return this;
        }

        public Page setUrl(String s) {
            // A null argument throws before assignment, so url and bit 4096 stay unchanged.
            Objects.requireNonNull(s);
            this.url = s;
            this.bits |= 4096;
            return this;
        }

        public boolean hasTitle() {
            return (this.bits & 1) != 0;
        }

        public String getTitle() {
            return this.title;
        }

        public Page clearTitle() {
            this.title = "";
            this.bits &= -2;
            return this;
        }

        public Page setTitle(String s) {
            // A null argument throws before assignment, so title and bit 1 stay unchanged. An
            // empty string is accepted and marks title present.
            Objects.requireNonNull(s);
            this.title = s;
            this.bits |= 1;
            return this;
        }

        public boolean hasCaption() {
            return (this.bits & 8) != 0;
        }

        public String getCaption() {
            return this.caption;
        }

        public Page clearCaption() {
            this.caption = "";
            this.bits &= -9;
            return this;
        }

        public Page setCaption(String s) {
            // A null argument throws before assignment, so caption and bit 8 stay unchanged.
            Objects.requireNonNull(s);
            this.caption = s;
            this.bits |= 8;
            return this;
        }

        public boolean hasX() {
            return (this.bits & 2) != 0;
        }

        public int getX() {
            return this.x;
        }

        public Page clearX() {
            this.x = 0;
            this.bits &= -3;
            return this;
        }

        public Page setX(int i) {
            this.x = i;
            this.bits |= 2;
            return this;
        }

        public boolean hasWeight() {
            return (this.bits & 512) != 0;
        }

        public int getWeight() {
            return this.weight;
        }

        public Page clearWeight() {
            this.weight = 0;
            this.bits &= -513;
            return this;
        }

        public Page setWeight(int i) {
            this.weight = i;
            this.bits |= 512;
            return this;
        }

        public boolean hasFooter() {
            return (this.bits & 16384) != 0;
        }

        public String getFooter() {
            return this.footer;
        }

        public Page clearFooter() {
            this.footer = "";
            this.bits &= -16385;
            return this;
        }

        public Page setFooter(String s) {
            // A null argument throws before assignment, so footer and bit 16384 stay unchanged.
            Objects.requireNonNull(s);
            this.footer = s;
            this.bits |= 16384;
            return this;
        }

        public boolean hasDescription() {
            return (this.bits & 256) != 0;
        }

        public String getDescription() {
            return this.description;
        }

        public Page clearDescription() {
            this.description = "";
            this.bits &= -257;
            return this;
        }

        public Page setDescription(String s) {
            // A null argument throws before assignment, so description and bit 256 stay unchanged.
            Objects.requireNonNull(s);
            this.description = s;
            this.bits |= 256;
            return this;
        }

        public boolean hasVisible() {
            return (this.bits & 2048) != 0;
        }

        public boolean isVisible() {
            return this.visible;
        }

        public Page clearVisible() {
            this.visible = false;
            this.bits &= -2049;
            return this;
        }

        /**
         * setVisible(false) still marks the field present, so field 14 is written as false. Only
         * clearVisible() drops it.
         */
        public Page setVisible(boolean z) {
            this.visible = z;
            this.bits |= 2048;
            return this;
        }
    }

  /**
   * Optional fields track presence in bits. A field is written only after a set call, or after
   * being read from input, even when its value is 0. Getters return 0 or "" for an absent field.
   */
  public static final class Config2 extends MessageNano {
    // Presence bits of the optional fields.
    private int bits;
    /**
     * Bit masks: firstValue 0x01, secondValue 0x02, thirdValue 0x04, fourthValue 0x08, fifthValue
     * 0x10, label 0x20. A new field takes the next free bit, and its has, clear, set, writeTo, computeSerializedSize and mergeFrom
     * code must all use that same bit.
     */
    private int firstValue;
    private int secondValue;
    private int thirdValue;
    private int fourthValue;
    private int fifthValue;
    private String label;

    /**
     * Every constructor calls clear(), so the defaults are set in one place.
     */
    public Config2() {
      clear();
    }

    public Config2 clear() {
      // Resetting bits makes every has method return false, so writeTo writes none of these fields.
      bits = 0;
      firstValue = 0;
      secondValue = 0;
      thirdValue = 0;
      fourthValue = 0;
      fifthValue = 0;
      label = "";
      cachedSize = -1;
      return this;
    }

    public boolean hasFirstValue() {
      return (bits & 0x00000001) != 0;
    }

    public boolean hasSecondValue() {
      return (bits & 0x00000002) != 0;
    }

    public boolean hasThirdValue() {
      return (bits & 0x00000004) != 0;
    }

    public boolean hasFourthValue() {
      return (bits & 0x00000008) != 0;
    }

    public boolean hasFifthValue() {
      return (bits & 0x00000010) != 0;
    }

    public boolean hasLabel() {
      return (bits & 0x00000020) != 0;
    }

    /**
     * Both the value and the bit are reset. Resetting only the value would still write a 0.
     */
    public Config2 clearFirstValue() {
      firstValue = 0;
      bits &= ~0x00000001;
      return this;
    }

    public Config2 clearSecondValue() {
      secondValue = 0;
      bits &= ~0x00000002;
      return this;
    }

    public Config2 clearThirdValue() {
      thirdValue = 0;
      bits &= ~0x00000004;
      return this;
    }

    public Config2 clearFourthValue() {
      fourthValue = 0;
      bits &= ~0x00000008;
      return this;
    }

    public Config2 clearFifthValue() {
      fifthValue = 0;
      bits &= ~0x00000010;
      return this;
    }

    public Config2 clearLabel() {
      label = "";
      bits &= ~0x00000020;
      return this;
    }

    public int getFirstValue() {
      return firstValue;
    }

    public Config2 setFirstValue(int v) {
      firstValue = v;
      bits |= 0x00000001;
      return this;
    }

    public int getSecondValue() {
      return secondValue;
    }

    public Config2 setSecondValue(int v) {
      secondValue = v;
      bits |= 0x00000002;
      return this;
    }

    public int getThirdValue() {
      return thirdValue;
    }

    public Config2 setThirdValue(int v) {
      thirdValue = v;
      bits |= 0x00000004;
      return this;
    }

    public int getFourthValue() {
      return fourthValue;
    }

    public Config2 setFourthValue(int v) {
      fourthValue = v;
      bits |= 0x00000008;
      return this;
    }

    public int getFifthValue() {
      return fifthValue;
    }

    public Config2 setFifthValue(int v) {
      fifthValue = v;
      bits |= 0x00000010;
      return this;
    }

    public String getLabel() {
      return label;
    }

    public Config2 setLabel(String v) {
      // Null is refused with a NullPointerException, so this setter never stores null.
      label = Objects.requireNonNull(v);
      bits |= 0x00000020;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      // Only fields whose bit is set are written, in field-number order.
      if ((bits & 0x00000001) != 0) {
        output.writeInt32(1, firstValue);
      }
      if ((bits & 0x00000002) != 0) {
        output.writeInt32(2, secondValue);
      }
      if ((bits & 0x00000004) != 0) {
        output.writeInt32(3, thirdValue);
      }
      if ((bits & 0x00000008) != 0) {
        output.writeInt32(4, fourthValue);
      }
      if ((bits & 0x00000010) != 0) {
        output.writeInt32(5, fifthValue);
      }
      if ((bits & 0x00000020) != 0) {
        output.writeString(6, label);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // Every field is counted under the same bit test as in writeTo, and the two methods must stay in
      // step.
      int size = super.computeSerializedSize();
      if ((bits & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, firstValue);
      }
      if ((bits & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, secondValue);
      }
      if ((bits & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, thirdValue);
      }
      if ((bits & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, fourthValue);
      }
      if ((bits & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, fifthValue);
      }
      if ((bits & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(6, label);
      }
      return size;
    }

    @Override
    public Config2 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        // Tags combine field number and wire type. 8, 16, 24, 32 and 40 are fields 1 to 5 as
        // varints, and 50 is field 6, length-delimited (6 × 8 + 2). Tag 0 ends parsing.
        switch (tag) {
          case 0:
            return this;
          case 8:
          firstValue = input.readInt32();
          // Reading a field sets its bit, so a value read as 0 is still written back out. A field
          // that repeats on input keeps its last value.
          bits |= 0x00000001;
          break;
          case 16:
          secondValue = input.readInt32();
          bits |= 0x00000002;
          break;
          case 24:
          thirdValue = input.readInt32();
          bits |= 0x00000004;
          break;
          case 32:
          fourthValue = input.readInt32();
          bits |= 0x00000008;
          break;
          case 40:
          fifthValue = input.readInt32();
          bits |= 0x00000010;
          break;
          case 50:
          label = input.readString();
          bits |= 0x00000020;
          break;
          default:
            // Any other tag goes to WireFormatNano.parseUnknownField, and parsing stops with this message as it stands when
            // that returns false.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    /**
     * Parsing goes into a fresh instance, so fields missing from the input keep the defaults set
     * by clear().
     */
    public static Config2 parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      return new Config2().mergeFrom(input);
    }

    public static Config2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Config2(), data);
    }

    private static volatile Config2 emptyArray$[];

  /**
   * Double-checked locking: because the field is volatile, a thread that sees it set can use it
   * without taking the lock, and the second null test under the lock stops two threads from each
   * making an array. One zero-length array can be shared because it has no elements to change.
   */
  public static Config2[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray$ == null) {
            emptyArray$ = new Config2[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  /**
   * This message has no fields of its own, and mergeFrom only walks the input until tag 0 or until WireFormatNano.parseUnknownField
   * returns false.
   */
  public static final class EmptyMessage2 extends MessageNano {
    public EmptyMessage2() {
      clear();
    }

    public EmptyMessage2 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage2 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static EmptyMessage2 parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      return new EmptyMessage2().mergeFrom(input);
    }

    public static EmptyMessage2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage2(), data);
    }

    private static volatile EmptyMessage2 emptyArray$[];

  public static EmptyMessage2[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray$ == null) {
            emptyArray$ = new EmptyMessage2[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  /**
   * There are no presence bits. All four fields are written on every call to writeTo, defaults included,
   * and a repeated field on input keeps its last value.
   */
  public static final class NamedEvent extends MessageNano {
    public long timestamp;
    public int kind;
    public String name;
    public String value;

    public NamedEvent() {
      clear();
    }

    public NamedEvent clear() {
      timestamp = 0L;
      kind = 0;
      name = "";
      value = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      output.writeInt64(1, timestamp);
      output.writeUInt32(2, kind);
      output.writeString(3, name);
      output.writeString(4, value);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
      size += CodedOutputByteBufferNano.computeUInt32Size(2, kind);
      size += CodedOutputByteBufferNano.computeStringSize(3, name);
      size += CodedOutputByteBufferNano.computeStringSize(4, value);
      return size;
    }

    @Override
    public NamedEvent mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
          timestamp = input.readInt64();
          break;
          case 16:
          kind = input.readUInt32();
          break;
          // Tags 26 and 34 are fields 3 and 4, length-delimited (3 × 8 + 2 and 4 × 8 + 2).
          case 26:
          name = input.readString();
          break;
          case 34:
          value = input.readString();
          break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static NamedEvent parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      return new NamedEvent().mergeFrom(input);
    }

    public static NamedEvent parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NamedEvent(), data);
    }

    private static volatile NamedEvent emptyArray$[];

  public static NamedEvent[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray$ == null) {
            emptyArray$ = new NamedEvent[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  public static final class TypeInfo extends MessageNano {
    public int type;

    public TypeInfo() {
      clear();
    }

    public TypeInfo clear() {
      // The default is 1, not 0, so a message without field 1, or with only out-of-range values
      // for it, reports 1.
      type = 1;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      // Written even at the default, so output always carries field 1.
      output.writeInt32(1, type);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, type);
      return size;
    }

    @Override
    public TypeInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
          int value = input.readInt32();
          // Values outside the known range are ignored.
          switch (value) {
            // Only 1 through 17 are taken. For 0, 18 or a negative value, type keeps whatever it
            // held before, which is 1 after clear().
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
              type = value;
              break;
            default:
              break;
          }
          break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static TypeInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      return new TypeInfo().mergeFrom(input);
    }

    public static TypeInfo parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TypeInfo(), data);
    }

    private static volatile TypeInfo emptyArray$[];

  public static TypeInfo[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray$ == null) {
            emptyArray$ = new TypeInfo[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  /**
   * Only priority tracks presence. counter and enabled are written on every call to writeTo, even at 0
   * and false.
   */
  public static final class Flags extends MessageNano {
    private int bits;
    public long counter;
    public boolean enabled;
    private int priority;

    public Flags() {
      clear();
    }

    public Flags clear() {
      bits = 0;
      counter = 0L;
      enabled = false;
      priority = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * This tells a priority set to 0 apart from one never set.
     */
    public boolean hasPriority() {
      return (bits & 0x00000001) != 0;
    }

    public Flags clearPriority() {
      priority = 0;
      bits &= ~0x00000001;
      return this;
    }

    public int getPriority() {
      return priority;
    }

    public Flags setPriority(int v) {
      priority = v;
      bits |= 0x00000001;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      output.writeUInt64(1, counter);
      output.writeBool(2, enabled);
      if ((bits & 0x00000001) != 0) {
        output.writeInt32(3, priority);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeUInt64Size(1, counter);
      size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
      if ((bits & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, priority);
      }
      return size;
    }

    @Override
    public Flags mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
          counter = input.readUInt64();
          break;
          case 16:
          enabled = input.readBool();
          break;
          case 24:
          priority = input.readInt32();
          bits |= 0x00000001;
          break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static Flags parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      return new Flags().mergeFrom(input);
    }

    public static Flags parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Flags(), data);
    }

    private static volatile Flags emptyArray$[];

  public static Flags[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray$ == null) {
            emptyArray$ = new Flags[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  /**
   * Both bounds are always written, zeros included.
   */
  public static final class Range2 extends MessageNano {
    public int minValue;
    public int maxValue;

    public Range2() {
      clear();
    }

    public Range2 clear() {
      minValue = 0;
      maxValue = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      output.writeInt32(1, minValue);
      output.writeInt32(2, maxValue);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, minValue);
      size += CodedOutputByteBufferNano.computeInt32Size(2, maxValue);
      return size;
    }

    @Override
    public Range2 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
          minValue = input.readInt32();
          break;
          case 16:
          maxValue = input.readInt32();
          break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static Range2 parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      return new Range2().mergeFrom(input);
    }

    public static Range2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Range2(), data);
    }

    private static volatile Range2 emptyArray$[];

  public static Range2[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray$ == null) {
            emptyArray$ = new Range2[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  public static final class Duration extends MessageNano {
    public long millis;

    public Duration() {
      clear();
    }

    public Duration clear() {
      millis = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      output.writeInt64(1, millis);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, millis);
      return size;
    }

    @Override
    public Duration mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
          millis = input.readInt64();
          break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static Duration parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      return new Duration().mergeFrom(input);
    }

    public static Duration parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Duration(), data);
    }

    private static volatile Duration emptyArray$[];

  public static Duration[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray$ == null) {
            emptyArray$ = new Duration[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  public static final class Code2 extends MessageNano {
    public int code;

    public Code2() {
      clear();
    }

    public Code2 clear() {
      code = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      output.writeInt32(1, code);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, code);
      return size;
    }

    @Override
    public Code2 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
          code = input.readInt32();
          break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static Code2 parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      return new Code2().mergeFrom(input);
    }

    public static Code2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Code2(), data);
    }

    private static volatile Code2 emptyArray$[];

  public static Code2[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray$ == null) {
            emptyArray$ = new Code2[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  public static final class LongValue extends MessageNano {
    public long value;

    public LongValue() {
      clear();
    }

    public LongValue clear() {
      value = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      output.writeInt64(1, value);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, value);
      return size;
    }

    @Override
    public LongValue mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
          value = input.readInt64();
          break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static LongValue parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      return new LongValue().mergeFrom(input);
    }

    public static LongValue parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new LongValue(), data);
    }

    private static volatile LongValue emptyArray$[];

  public static LongValue[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray$ == null) {
            emptyArray$ = new LongValue[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  public static final class EntryList extends MessageNano {
    public Record2[] entries;

    public EntryList() {
      clear();
    }

    public EntryList clear() {
      entries = Record2.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      // Null elements are skipped here and in computeSerializedSize, so they are neither written nor counted.
      if (entries != null && entries.length > 0) {
        for (int i = 0; i < entries.length; i++) {
          Record2 element = entries[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (entries != null && entries.length > 0) {
        for (int i = 0; i < entries.length; i++) {
          Record2 inner = entries[i];
          if (inner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, inner);
          }
        }
      }
      return size;
    }

    @Override
    public EntryList mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
          // Grow the array by the number of consecutive entries with this tag.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Entries from an earlier run of tag 10 are kept, and each new run is appended after
          // them. A null array counts as empty.
          int next = entries == null ? 0 : entries.length;
          // Example: with 2 entries already held and a run of 3, total is 5, the old entries are
          // copied to indexes 0 and 1, and the new ones fill indexes 2, 3 and 4.
          int total = next + length;
          Record2[] grown = new Record2[total];
          if (next != 0) {
            System.arraycopy(entries, 0, grown, 0, next);
          }
          // Every entry but the last is followed by input.readTag(), the same call the outer loop makes
          // for each tag, so the tag in front of the next entry is consumed here.
          for (; next < total - 1; next++) {
            grown[next] = new Record2();
            input.readMessage(grown[next]);
            input.readTag();
          }
          // The last entry is read without a following input.readTag(), which leaves the next tag for
          // the outer loop; moving it into the loop would swallow that tag.
          grown[next] = new Record2();
          input.readMessage(grown[next]);
          // The field is replaced only after every entry is read, so if reading throws, entries
          // still holds the earlier array.
          entries = grown;
          break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static EntryList parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      return new EntryList().mergeFrom(input);
    }

    public static EntryList parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EntryList(), data);
    }

    private static volatile EntryList emptyArray$[];

  public static EntryList[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray$ == null) {
            emptyArray$ = new EntryList[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  public static final class Sequence extends MessageNano {
    public long number;

    public Sequence() {
      clear();
    }

    public Sequence clear() {
      number = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      output.writeInt64(1, number);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, number);
      return size;
    }

    @Override
    public Sequence mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
          number = input.readInt64();
          break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static Sequence parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      return new Sequence().mergeFrom(input);
    }

    public static Sequence parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Sequence(), data);
    }

    private static volatile Sequence emptyArray$[];

  public static Sequence[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray$ == null) {
            emptyArray$ = new Sequence[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  public static final class Wrapper2 extends MessageNano {
    public Detail payload;

    public Wrapper2() {
      clear();
    }

    public Wrapper2 clear() {
      // A null payload means the field is absent, and writeTo and computeSerializedSize skip it.
      payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      if (payload != null) {
        output.writeMessage(1, payload);
      }
      super.writeTo(output);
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
    public Wrapper2 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
          // A later tag 10 is read into the Detail already held, not into a fresh one.
          if (payload == null) {
            payload = new Detail();
          }
          input.readMessage(payload);
          break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static Wrapper2 parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      return new Wrapper2().mergeFrom(input);
    }

    public static Wrapper2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Wrapper2(), data);
    }

    private static volatile Wrapper2 emptyArray$[];

  public static Wrapper2[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray$ == null) {
            emptyArray$ = new Wrapper2[0];
          }
        }
      }
      return emptyArray$;
    }

  }
  final class TimeValue extends MessageNano {
    private static volatile TimeValue[] _emptyArray;

    public long micros;

    public TimeValue() {
      clear();
    }

    public static TimeValue[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TimeValue[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Starts from a freshly cleared instance, so the result holds only what the input carries.
     */
    public static TimeValue parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TimeValue().mergeFrom(input);
    }

    public static TimeValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TimeValue(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, micros);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // micros is field 1, and mergeFrom reads it back from tag 8. Changing one number means
      // changing the other.
      output.writeInt64(1, micros);
      super.writeTo(output);
    }

    public TimeValue clear() {
      micros = 0L;
      // -1 marks the serialized size as not yet computed, so the next size query recomputes it
      // after the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public TimeValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // A tag is the field number shifted left by three, with the wire type in the low three
        // bits. 8 is field 1 as a varint, and 0 marks the end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 8: {
            micros = input.readInt64();
            break;
          } default: {
            // Tags this class does not know are skipped. When skipField reports false, parsing
            // stops and returns what has been read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  final class Window2 extends MessageNano {
    private static volatile Window2[] _emptyArray;

    /**
     * Stays null until set or parsed, and both computeSerializedSize and writeTo check for null
     * before using it.
     */
    public Detail detail;
    private long startTime;
    private long endTime;
    /**
     * Bit 1 marks startTime as present and bit 2 marks endTime. Each setter only adds its own bit,
     * so both can be set at once, and then both are written.
     */
    private int _oneofCase;

    public Window2() {
      clear();
    }

    public static Window2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Window2[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Window2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Window2().mergeFrom(input);
    }

    public static Window2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Window2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      if (detail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
      }
      // Presence comes from the bit, not the value. A start time explicitly set to 0 is still
      // written, while an unset one is left out.
      if ((_oneofCase & 1) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, startTime);
      }
      if ((_oneofCase & 2) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, endTime);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A null detail is left out entirely rather than written as an empty message.
      if (detail != null) {
        output.writeMessage(1, detail);
      }
      if ((_oneofCase & 1) != 0) {
        output.writeInt64(2, startTime);
      }
      if ((_oneofCase & 2) != 0) {
        output.writeInt64(3, endTime);
      }
      super.writeTo(output);
    }

    public Window2 clear() {
      _oneofCase = 0;
      detail = null;
      startTime = 0L;
      endTime = 0L;
      cachedSize = -1;
      return this;
    }

    public Window2 clearEndTime() {
      endTime = 0L;
      // Only bit 2 is cleared. Bit 1 and startTime keep their state.
      _oneofCase = (_oneofCase & ~2);
      return this;
    }

    public Window2 clearStartTime() {
      startTime = 0L;
      _oneofCase = (_oneofCase & ~1);
      return this;
    }

    public long getEndTime() {
      return endTime;
    }

    public long getStartTime() {
      return startTime;
    }

    public boolean hasEndTime() {
      return (_oneofCase & 2) != 0;
    }

    public boolean hasStartTime() {
      return (_oneofCase & 1) != 0;
    }

    @Override
    public Window2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 10: {
            // An existing detail is reused, so a second field-1 entry is read into the same object
            // instead of replacing it.
            if (detail == null) {
              detail = new Detail();
            }
            input.readMessage(detail);
            break;
          } case 16: {
            startTime = input.readInt64();
            // Setting the bit on read keeps a parsed zero distinct from an absent field, so
            // writeTo after a parse emits field 2 again.
            _oneofCase |= 1;
            break;
          } case 24: {
            endTime = input.readInt64();
            _oneofCase |= 2;
            break;
          } default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
          }
        }
      }
    }

    public Window2 setEndTime(long value) {
      endTime = value;
      _oneofCase |= 2;
      return this;
    }

    public Window2 setStartTime(long value) {
      startTime = value;
      _oneofCase |= 1;
      return this;
    }
  }

  final class Offset extends MessageNano {
    private static volatile Offset[] _emptyArray;

    public long size;

    public Offset() {
      clear();
    }

    public static Offset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Offset[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Offset parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Offset().mergeFrom(input);
    }

    public static Offset parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Offset(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      // The local variable size shadows the field here, so this.size is required. Writing plain
      // size would encode the running total instead of the field.
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.size);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt64(1, size);
      super.writeTo(output);
    }

    public Offset clear() {
      size = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public Offset mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 8: {
            size = input.readInt64();
            break;
          } default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  /**
   * Has no fields of its own. Parsing skips every tag until the end, so any input that skipField
   * accepts yields an empty instance.
   */
  final class EmptyMessage4 extends MessageNano {
    private static volatile EmptyMessage4[] _emptyArray;

    public EmptyMessage4() {
      clear();
    }

    public static EmptyMessage4[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage4[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage4 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage4().mergeFrom(input);
    }

    public static EmptyMessage4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage4(), data);
    }

    public EmptyMessage4 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  final class Range extends MessageNano {
    private static volatile Range[] _emptyArray;

    public String label;
    public long startMillis;
    public long endMillis;

    public Range() {
      clear();
    }

    public static Range[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Range[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Range parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Range().mergeFrom(input);
    }

    public static Range parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Range(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, startMillis);
      size += CodedOutputByteBufferNano.computeInt64Size(2, endMillis);
      size += CodedOutputByteBufferNano.computeStringSize(5, label);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt64(1, startMillis);
      output.writeInt64(2, endMillis);
      output.writeString(5, label);
      super.writeTo(output);
    }

    public Range clear() {
      startMillis = 0L;
      endMillis = 0L;
      // label starts as "" rather than null, so writeString and computeStringSize get a string
      // even when no label was parsed.
      label = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public Range mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 8: {
            startMillis = input.readInt64();
            break;
          } case 16: {
            endMillis = input.readInt64();
            break;
          } case 42: {
            label = input.readString();
            break;
          } default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  final class EmptyRequest extends MessageNano {
    private static volatile EmptyRequest[] _emptyArray;

    public EmptyRequest() {
      clear();
    }

    public static EmptyRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyRequest().mergeFrom(input);
    }

    public static EmptyRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyRequest(), data);
    }

    public EmptyRequest clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  final class Quota extends MessageNano {
    private static volatile Quota[] _emptyArray;

    /**
     * Private, with presence tracked in bit 1 of _oneofCase, unlike total, which is a public field
     * with no presence bit.
     */
    private long count;
    public long total;
    private int _oneofCase;

    public Quota() {
      clear();
    }

    public static Quota[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Quota[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Quota parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Quota().mergeFrom(input);
    }

    public static Quota parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Quota(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      // count is written only when its bit is set, while total is passed on every call with no
      // presence check.
      if ((_oneofCase & 1) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, count);
      }
      size += CodedOutputByteBufferNano.computeInt64Size(2, total);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((_oneofCase & 1) != 0) {
        output.writeInt64(1, count);
      }
      output.writeInt64(2, total);
      super.writeTo(output);
    }

    public Quota clear() {
      _oneofCase = 0;
      count = 0L;
      total = 0L;
      cachedSize = -1;
      return this;
    }

    public Quota clearCount() {
      count = 0L;
      // Clears bit 1 only. total is not affected.
      _oneofCase = (_oneofCase & ~1);
      return this;
    }

    public long getCount() {
      return count;
    }

    public boolean hasCount() {
      return (_oneofCase & 1) != 0;
    }

    @Override
    public Quota mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 8: {
            count = input.readInt64();
            _oneofCase |= 1;
            break;
          } case 16: {
            total = input.readInt64();
            break;
          } default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
          }
        }
      }
    }

    public Quota setCount(long value) {
      count = value;
      _oneofCase |= 1;
      return this;
    }
  }

  final class EmptyReply extends MessageNano {
    private static volatile EmptyReply[] _emptyArray;

    public EmptyReply() {
      clear();
    }

    public static EmptyReply[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyReply[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyReply parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyReply().mergeFrom(input);
    }

    public static EmptyReply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyReply(), data);
    }

    public EmptyReply clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  final class Record extends MessageNano {
    private static volatile Record[] _emptyArray;

    public String path;
    public boolean enabled;
    public long createdAt;
    public long updatedAt;
    public String name;
    public String mimeType;

    public Record() {
      clear();
    }

    public static Record[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Record[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Record parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Record().mergeFrom(input);
    }

    public static Record parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Record(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, createdAt);
      size += CodedOutputByteBufferNano.computeInt64Size(2, updatedAt);
      size += CodedOutputByteBufferNano.computeStringSize(3, name);
      size += CodedOutputByteBufferNano.computeStringSize(4, path);
      size += CodedOutputByteBufferNano.computeStringSize(5, mimeType);
      size += CodedOutputByteBufferNano.computeBoolSize(6, enabled);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written in field-number order 1 to 6, the same order computeSerializedSize counts them.
      output.writeInt64(1, createdAt);
      output.writeInt64(2, updatedAt);
      output.writeString(3, name);
      output.writeString(4, path);
      output.writeString(5, mimeType);
      output.writeBool(6, enabled);
      super.writeTo(output);
    }

    public Record clear() {
      createdAt = 0L;
      updatedAt = 0L;
      name = "";
      path = "";
      mimeType = "";
      enabled = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public Record mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 8: {
            createdAt = input.readInt64();
            break;
          } case 16: {
            updatedAt = input.readInt64();
            break;
          } case 26: {
            name = input.readString();
            break;
          } case 34: {
            // Field 4 carries path even though the members are declared in another order. Tags
            // follow field numbers, not declaration order.
            path = input.readString();
            break;
          } case 42: {
            mimeType = input.readString();
            break;
          } case 48: {
            // 48 is field 6 as a varint (6 << 3 | 0).
            enabled = input.readBool();
            break;
          } default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  final class Label2 extends MessageNano {
    private static volatile Label2[] _emptyArray;

    public int type;
    /**
     * Private so every change goes through setName or clearName, which keep bit 1 in step with the
     * value.
     */
    private String name;
    private int _oneofCase;

    public Label2() {
      clear();
    }

    public static Label2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Label2[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Label2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Label2().mergeFrom(input);
    }

    public static Label2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Label2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, type);
      if ((_oneofCase & 1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, name);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, type);
      if ((_oneofCase & 1) != 0) {
        output.writeString(2, name);
      }
      super.writeTo(output);
    }

    public Label2 clear() {
      _oneofCase = 0;
      // The default is 1, not 0, because mergeFrom only ever stores 1 or 2.
      type = 1;
      name = "";
      cachedSize = -1;
      return this;
    }

    public Label2 clearName() {
      // Resets name to the empty string, so getName() returns "" instead of a stale value once the
      // bit is off.
      name = "";
      _oneofCase = (_oneofCase & ~1);
      return this;
    }

    public String getName() {
      return name;
    }

    public boolean hasName() {
      return (_oneofCase & 1) != 0;
    }

    @Override
    public Label2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 8: {
            // Read as a 32-bit value even though type is written with the same field number 1 in
            // writeTo.
            int value = input.readInt32();
            // Only 1 and 2 are accepted. Any other number is dropped and type keeps its prior
            // value, which is 1 after clear(), so the parser never stores anything else.
            switch (value) {
              case 1:
              case 2: {
                type = value;
                break;
              }
            }
            break;
          } case 18: {
            name = input.readString();
            _oneofCase |= 1;
            break;
          } default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
          }
        }
      }
    }

    public Label2 setName(String value) {
      // requireNonNull throws before the presence bit is set, so a null argument never leaves
      // hasName() true.
      name = Objects.requireNonNull(value);
      _oneofCase |= 1;
      return this;
    }
  }

  final class Wrapper extends MessageNano {
    private static volatile Wrapper[] _emptyArray;

    /**
     * May be null. Only a non-null source is counted and written, while index is passed
     * unconditionally.
     */
    public ClientInfo source;
    public long index;

    public Wrapper() {
      clear();
    }

    public static Wrapper[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Wrapper[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Wrapper parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Wrapper().mergeFrom(input);
    }

    public static Wrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Wrapper(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      if (source != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, source);
      }
      size += CodedOutputByteBufferNano.computeInt64Size(2, index);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (source != null) {
        output.writeMessage(1, source);
      }
      output.writeInt64(2, index);
      super.writeTo(output);
    }

    public Wrapper clear() {
      source = null;
      index = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public Wrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 10: {
            // Created on the first occurrence only. Later field-1 entries are merged into the same
            // source.
            if (source == null) {
              source = new ClientInfo();
            }
            input.readMessage(source);
            break;
          } case 16: {
            index = input.readInt64();
            break;
          } default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  final class EmptyAck extends MessageNano {
    private static volatile EmptyAck[] _emptyArray;

    public EmptyAck() {
      clear();
    }

    public static EmptyAck[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyAck[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyAck parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyAck().mergeFrom(input);
    }

    public static EmptyAck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyAck(), data);
    }

    public EmptyAck clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  final class Envelope3 extends MessageNano {
    private static volatile Envelope3[] _emptyArray;

    /**
     * A null header is skipped on output. subject and body are never null after clear(), which
     * sets them to "".
     */
    public ClientInfo header;
    public String subject;
    public String body;

    public Envelope3() {
      clear();
    }

    public static Envelope3[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Envelope3[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Envelope3 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Envelope3().mergeFrom(input);
    }

    public static Envelope3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Envelope3(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      if (header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, header);
      }
      size += CodedOutputByteBufferNano.computeStringSize(2, subject);
      size += CodedOutputByteBufferNano.computeStringSize(3, body);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (header != null) {
        output.writeMessage(1, header);
      }
      output.writeString(2, subject);
      output.writeString(3, body);
      super.writeTo(output);
    }

    public Envelope3 clear() {
      header = null;
      subject = "";
      body = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public Envelope3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 10: {
            // As with source in Wrapper, a repeated header is read into the existing object.
            if (header == null) {
              header = new ClientInfo();
            }
            input.readMessage(header);
            break;
          } case 18: {
            subject = input.readString();
            break;
          } case 26: {
            body = input.readString();
            break;
          } default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

    /**
     * Message with an optional Counters under field 1 and repeated Counters under field 2. reset()
     * leaves items as an empty array, not null.
     */
    final class ItemSet extends com.google.protobuf.nano.MessageNano {
        private static volatile ItemSet[] cache;
        public Counters head;
        public Counters[] items;

        /**
         * Lazily creates one shared zero-length array for this type. The field is volatile, so a
         * thread that sees it non-null also sees the finished array. The second null check under
         * the lock stops two threads from each creating one. A zero-length array has no slots to
         * write, so all callers can share it.
         */
        public static ItemSet[] emptyArray() {
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new ItemSet[0];
                    }
                }
            }
            return cache;
        }

        public static ItemSet parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new ItemSet().mergeFrom(input);
        }

        public static ItemSet parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new ItemSet(), data);
        }

        public ItemSet() {
            reset();
        }

        public ItemSet reset() {
            head = null;
            items = Counters.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public ItemSet mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 ends the parse and returns the message with the fields read so far.
                if (tag == 0) {
                    return this;
                }
                // Tags follow the protobuf wire format, field number shifted left by three plus
                // wire type. 10 is field 1 and 18 is field 2, both length-delimited.
                if (tag != 10) {
                    if (tag == 18) {
                        // Append the repeated entries to any already read.
                        int length = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        Counters[] items2 = this.items;
                        // A null array counts as empty. When nothing is held the copy is skipped
                        // and a new array is always built, so the shared array from emptyArray()
                        // is never written into.
                        int start = items2 == null ? 0 : items2.length;
                        Counters[] newEntries = new Counters[(start + length)];
                        if (start != 0) {
                            System.arraycopy(items2, 0, newEntries, 0, start);
                        }
                        // Every entry but the last is followed by one call to the method that
                        // yields tags, with its result dropped. That call passes the tag in front
                        // of the next entry. The tag after the last entry is left for the loop
                        // head. With 3 entries held and length 2, the array grows to 5 and slots 3
                        // and 4 are filled.
                        for (int i = start; i < newEntries.length - 1; i++) {
                            newEntries[i] = new Counters();
                            input.readMessage(newEntries[i]);
                            input.readTag();
                        }
                        newEntries[newEntries.length - 1] = new Counters();
                        input.readMessage(newEntries[newEntries.length - 1]);
                        this.items = newEntries;
                    } else if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // An existing head is kept and read into again rather than replaced by a fresh
                    // object.
                    if (this.head == null) {
                        this.head = new Counters();
                    }
                    input.readMessage(this.head);
                }
            }
        }

        /**
         * Passes head and then each non-null entry of items to output, then calls the superclass.
         * Field 1 here is the field read under tag 10, and field 2 the one under tag 18.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Counters counters = this.head;
            if (counters != null) {
                output.writeMessage(1, counters);
            }
            Counters[] countersArr = this.items;
            if (countersArr != null && countersArr.length > 0) {
                int i = 0;
                while (true) {
                    Counters[] countersArr2 = this.items;
                    if (i >= countersArr2.length) {
                        break;
                    }
                    Counters counters2 = countersArr2[i];
                    if (counters2 != null) {
                        output.writeMessage(2, counters2);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        /**
         * Counts the same fields under the same conditions as writeTo(), null entries skipped alike, so
         * the two must change together.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Counters counters = this.head;
            if (counters != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, counters);
            }
            Counters[] countersArr = this.items;
            if (countersArr == null || countersArr.length <= 0) {
                return size;
            }
            int i = 0;
            while (true) {
                Counters[] countersArr2 = this.items;
                if (i >= countersArr2.length) {
                    return size;
                }
                Counters counters2 = countersArr2[i];
                if (counters2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, counters2);
                }
                i++;
            }
        }
    }

    /**
     * Holds one optional ClientInfo under field 1, read under tag 10.
     */
    final class ItemHolder extends com.google.protobuf.nano.MessageNano {
        private static volatile ItemHolder[] cache;
        public ClientInfo header;

        public static ItemHolder[] emptyArray() {
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new ItemHolder[0];
                    }
                }
            }
            return cache;
        }

        public static ItemHolder parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new ItemHolder().mergeFrom(input);
        }

        public static ItemHolder parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new ItemHolder(), data);
        }

        public ItemHolder() {
            reset();
        }

        public ItemHolder reset() {
            header = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public ItemHolder mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // An existing header is read into again rather than replaced.
                    if (this.header == null) {
                        this.header = new ClientInfo();
                    }
                    input.readMessage(this.header);
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            ClientInfo clientInfo = this.header;
            if (clientInfo != null) {
                output.writeMessage(1, clientInfo);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            ClientInfo clientInfo = this.header;
            return clientInfo != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, clientInfo) : size;
        }
    }

    /**
     * Two optional longs under fields 1 and 2 with explicit presence bits, so a value of 0 and an
     * unset field are told apart.
     */
    final class TimeRange extends com.google.protobuf.nano.MessageNano {
        private static volatile TimeRange[] cache;
        private long endTime;
        // Bit 1: start is set, bit 2: end is set.
        private int presence;
        private long startTime;

        public static TimeRange[] emptyArray() {
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new TimeRange[0];
                    }
                }
            }
            return cache;
        }

        public static TimeRange parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new TimeRange().mergeFrom(input);
        }

        public static TimeRange parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new TimeRange(), data);
        }

        public TimeRange() {
            reset();
        }

        public TimeRange reset() {
            this.presence = 0;
            this.startTime = 0;
            this.endTime = 0;
            this.cachedSize = -1;
            return this;
        }

        public boolean hasStart() {
            return (this.presence & 1) != 0;
        }

        public long getStart() {
            return this.startTime;
        }

        public TimeRange setStart(long start) {
            this.startTime = start;
            this.presence |= 1;
            return this;
        }

        public TimeRange clearStart() {
            this.startTime = 0;
            // -2 is ~1, so only bit 1 is cleared. For example, 3 & -2 gives 2 and hasEnd() is
            // unaffected.
            this.presence &= -2;
            return this;
        }

        public boolean hasEnd() {
            return (this.presence & 2) != 0;
        }

        public long getEnd() {
            return this.endTime;
        }

        public TimeRange setEnd(long end) {
            this.endTime = end;
            this.presence |= 2;
            return this;
        }

        public TimeRange clearEnd() {
            this.endTime = 0;
            // -3 is ~2, so only bit 2 is cleared. For example, 3 & -3 gives 1 and hasStart() is
            // unaffected.
            this.presence &= -3;
            return this;
        }

        @Override
        public TimeRange mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 and tag 16 is field 2, both varints. Reading either sets its
                // presence bit even when the value is 0, so a zero that was read in is passed on
                // again by writeTo().
                if (tag == 8) {
                    this.startTime = input.readInt64();
                    this.presence |= 1;
                } else if (tag != 16) {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.endTime = input.readInt64();
                    this.presence |= 2;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only fields whose presence bit is set are passed on. A start of 0 set through
            // setStart() is still included, while one never set is left out.
            if ((this.presence & 1) != 0) {
                output.writeInt64(1, this.startTime);
            }
            if ((this.presence & 2) != 0) {
                output.writeInt64(2, this.endTime);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Same presence checks as writeTo(), so the size covers exactly the fields writeTo() passes on.
            if ((this.presence & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.startTime);
            }
            if ((this.presence & 2) != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(2, this.endTime);
            }
            return size;
        }
    }

    /**
     * Optional ClientInfo under field 1, repeated Selector under field 2, and an optional count
     * under field 3 tracked by a presence bit.
     */
    final class Bundle2 extends com.google.protobuf.nano.MessageNano {
        private static volatile Bundle2[] cache;
        private long count;
        public Selector[] entries;
        public ClientInfo meta;
        // Bit 1: count is set.
        private int presence;

        public static Bundle2[] emptyArray() {
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Bundle2[0];
                    }
                }
            }
            return cache;
        }

        public static Bundle2 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Bundle2().mergeFrom(input);
        }

        public static Bundle2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Bundle2(), data);
        }

        public Bundle2() {
            reset();
        }

        public Bundle2 reset() {
            this.presence = 0;
            this.meta = null;
            this.entries = Selector.emptyArray();
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

        public boolean hasCount() {
            return (this.presence & 1) != 0;
        }

        public long getCount() {
            return this.count;
        }

        public Bundle2 setCount(long count2) {
            this.count = count2;
            this.presence |= 1;
            return this;
        }

        public Bundle2 clearCount() {
            this.count = 0;
            this.presence &= -2;
            return this;
        }

        @Override
        public Bundle2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    // Tag 18 is field 2, length-delimited, and 24 is field 3 as a varint. Any
                    // other tag besides 10 goes to k_2.e.
                    if (tag == 18) {
                        int length = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        Selector[] selectorArr = this.entries;
                        int start = selectorArr == null ? 0 : selectorArr.length;
                        Selector[] newEntries = new Selector[(start + length)];
                        if (start != 0) {
                            System.arraycopy(selectorArr, 0, newEntries, 0, start);
                        }
                        // Same append scheme as in ItemSet: one dropped tag call between entries
                        // and none after the last.
                        for (int i2 = start; i2 < newEntries.length - 1; i2++) {
                            newEntries[i2] = new Selector();
                            input.readMessage(newEntries[i2]);
                            input.readTag();
                        }
                        newEntries[newEntries.length - 1] = new Selector();
                        input.readMessage(newEntries[newEntries.length - 1]);
                        this.entries = newEntries;
                    } else if (tag != 24) {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.count = input.readInt64();
                        this.presence |= 1;
                    }
                } else {
                    // An existing meta is read into again rather than replaced.
                    if (this.meta == null) {
                        this.meta = new ClientInfo();
                    }
                    input.readMessage(this.meta);
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            ClientInfo clientInfo = this.meta;
            if (clientInfo != null) {
                output.writeMessage(1, clientInfo);
            }
            Selector[] selectorArr = this.entries;
            if (selectorArr != null && selectorArr.length > 0) {
                int i = 0;
                while (true) {
                    Selector[] selectorArr2 = this.entries;
                    if (i >= selectorArr2.length) {
                        break;
                    }
                    Selector selector = selectorArr2[i];
                    if (selector != null) {
                        output.writeMessage(2, selector);
                    }
                    i++;
                }
            }
            // count is passed on only when its bit is set, so an explicit setCount(0) is included
            // and a cleared count is not.
            if ((this.presence & 1) != 0) {
                output.writeInt64(3, this.count);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            ClientInfo clientInfo = this.meta;
            if (clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, clientInfo);
            }
            Selector[] selectorArr = this.entries;
            int i = 0;
            if (selectorArr != null && selectorArr.length > 0) {
                while (true) {
                    Selector[] selectorArr2 = this.entries;
                    if (i >= selectorArr2.length) {
                        break;
                    }
                    Selector selector = selectorArr2[i];
                    if (selector != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, selector);
                    }
                    i++;
                }
            }
            if ((this.presence & 1) != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(3, this.count);
            }
            return size;
        }
    }

    /**
     * Repeated Selector lists under fields 1 and 3, mode under field 2, and an optional level
     * under field 4.
     */
    final class Summary extends com.google.protobuf.nano.MessageNano {
        private static volatile Summary[] cache;
        private int level;
        public int mode;
        public Selector[] primary;
        // Bit 1: level is set.
        private int presence;
        public Selector[] secondary;

        public static Summary[] emptyArray() {
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Summary[0];
                    }
                }
            }
            return cache;
        }

        public static Summary parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Summary().mergeFrom(input);
        }

        public static Summary parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Summary(), data);
        }

        public Summary() {
            reset();
        }

        public Summary reset() {
            this.presence = 0;
            this.primary = Selector.emptyArray();
            this.mode = 0;
            this.secondary = Selector.emptyArray();
            this.level = 0;
            this.cachedSize = -1;
            return this;
        }

        public boolean hasLevel() {
            return (this.presence & 1) != 0;
        }

        public int getLevel() {
            return this.level;
        }

        public Summary setLevel(int level2) {
            this.level = level2;
            this.presence |= 1;
            return this;
        }

        public Summary clearLevel() {
            this.level = 0;
            this.presence &= -2;
            return this;
        }

        @Override
        public Summary mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 and 26 is field 3, both length-delimited. 16 and 32 are fields
                // 2 and 4 as varints.
                if (tag == 10) {
                    int length = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    Selector[] selectorArr = this.primary;
                    int start = selectorArr == null ? 0 : selectorArr.length;
                    Selector[] newEntries = new Selector[(start + length)];
                    if (start != 0) {
                        System.arraycopy(selectorArr, 0, newEntries, 0, start);
                    }
                    // Same append scheme as in ItemSet, here for primary. The branch for tag 26
                    // repeats it for secondary.
                    for (int i2 = start; i2 < newEntries.length - 1; i2++) {
                        newEntries[i2] = new Selector();
                        input.readMessage(newEntries[i2]);
                        input.readTag();
                    }
                    newEntries[newEntries.length - 1] = new Selector();
                    input.readMessage(newEntries[newEntries.length - 1]);
                    this.primary = newEntries;
                } else if (tag == 16) {
                    int rawValue = input.readInt32();
                    // Unknown mode values are ignored.
                    switch (rawValue) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            // Values 0 to 7 are stored. Any other value leaves mode as it was,
                            // which is 0 after reset().
                            this.mode = rawValue;
                            break;
                    }
                } else if (tag != 26) {
                    if (tag != 32) {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // level is kept whatever its value, unlike mode, which accepts only 0 to
                        // 7.
                        this.level = input.readInt32();
                        this.presence |= 1;
                    }
                } else {
                    int length2 = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    Selector[] selectorArr2 = this.secondary;
                    int start2 = selectorArr2 == null ? 0 : selectorArr2.length;
                    Selector[] newEntries2 = new Selector[(start2 + length2)];
                    if (start2 != 0) {
                        System.arraycopy(selectorArr2, 0, newEntries2, 0, start2);
                    }
                    for (int i3 = start2; i3 < newEntries2.length - 1; i3++) {
                        newEntries2[i3] = new Selector();
                        input.readMessage(newEntries2[i3]);
                        input.readTag();
                    }
                    newEntries2[newEntries2.length - 1] = new Selector();
                    input.readMessage(newEntries2[newEntries2.length - 1]);
                    this.secondary = newEntries2;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Selector[] selectorArr = this.primary;
            if (selectorArr != null && selectorArr.length > 0) {
                int i = 0;
                while (true) {
                    Selector[] selectorArr2 = this.primary;
                    if (i >= selectorArr2.length) {
                        break;
                    }
                    Selector selector = selectorArr2[i];
                    if (selector != null) {
                        output.writeMessage(1, selector);
                    }
                    i++;
                }
            }
            // mode has no presence bit and is always passed on, even when 0. level is passed on
            // only when its bit is set.
            int i2 = this.mode;
            output.writeInt32(2, i2);
            Selector[] selectorArr3 = this.secondary;
            if (selectorArr3 != null && selectorArr3.length > 0) {
                int i3 = 0;
                while (true) {
                    Selector[] selectorArr4 = this.secondary;
                    if (i3 >= selectorArr4.length) {
                        break;
                    }
                    Selector selector2 = selectorArr4[i3];
                    if (selector2 != null) {
                        output.writeMessage(3, selector2);
                    }
                    i3++;
                }
            }
            if ((this.presence & 1) != 0) {
                output.writeInt32(4, this.level);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Selector[] selectorArr = this.primary;
            int i = 0;
            if (selectorArr != null && selectorArr.length > 0) {
                int i2 = 0;
                while (true) {
                    Selector[] selectorArr2 = this.primary;
                    if (i2 >= selectorArr2.length) {
                        break;
                    }
                    Selector selector = selectorArr2[i2];
                    if (selector != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, selector);
                    }
                    i2++;
                }
            }
            // Field 2 is counted unconditionally, matching writeTo().
            int size2 = size + CodedOutputByteBufferNano.computeInt32Size(2, this.mode);
            Selector[] selectorArr3 = this.secondary;
            if (selectorArr3 != null && selectorArr3.length > 0) {
                // i is still 0 here because the primary loop counted with i2, so this loop indexes
                // secondary from its start.
                while (true) {
                    Selector[] selectorArr4 = this.secondary;
                    if (i >= selectorArr4.length) {
                        break;
                    }
                    Selector selector2 = selectorArr4[i];
                    if (selector2 != null) {
                        size2 += CodedOutputByteBufferNano.computeMessageSize(3, selector2);
                    }
                    i++;
                }
            }
            if ((this.presence & 1) != 0) {
                return size2 + CodedOutputByteBufferNano.computeInt32Size(4, this.level);
            }
            return size2;
        }
    }

    /**
     * Optional ClientInfo under field 1, kind under field 2 and repeated Selector under field 3.
     */
    final class Envelope extends com.google.protobuf.nano.MessageNano {
        private static volatile Envelope[] cache;
        public ClientInfo info;
        public int kind;
        public Selector[] records;

        public static Envelope[] emptyArray() {
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Envelope[0];
                    }
                }
            }
            return cache;
        }

        public static Envelope parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Envelope().mergeFrom(input);
        }

        public static Envelope parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Envelope(), data);
        }

        public Envelope() {
            reset();
        }

        public Envelope reset() {
            this.info = null;
            this.records = Selector.emptyArray();
            this.kind = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Envelope mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag == 16) {
                        int rawValue = input.readInt32();
                        // Unknown kind values are ignored.
                        switch (rawValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                // Values 0 to 7 are stored. Any other value leaves kind unchanged,
                                // which is 0 after reset().
                                this.kind = rawValue;
                                break;
                        }
                    } else if (tag != 26) {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Tag 26 is field 3, length-delimited. Entries are appended after those
                        // already held, as in ItemSet.
                        int length = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        Selector[] selectorArr = this.records;
                        int start = selectorArr == null ? 0 : selectorArr.length;
                        Selector[] newEntries = new Selector[(start + length)];
                        if (start != 0) {
                            System.arraycopy(selectorArr, 0, newEntries, 0, start);
                        }
                        for (int i2 = start; i2 < newEntries.length - 1; i2++) {
                            newEntries[i2] = new Selector();
                            input.readMessage(newEntries[i2]);
                            input.readTag();
                        }
                        newEntries[newEntries.length - 1] = new Selector();
                        input.readMessage(newEntries[newEntries.length - 1]);
                        this.records = newEntries;
                    }
                } else {
                    // An existing info is read into again rather than replaced.
                    if (this.info == null) {
                        this.info = new ClientInfo();
                    }
                    input.readMessage(this.info);
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            ClientInfo clientInfo = this.info;
            if (clientInfo != null) {
                output.writeMessage(1, clientInfo);
            }
            // kind is always passed on, even at 0, with no presence check.
            int i = this.kind;
            output.writeInt32(2, i);
            Selector[] selectorArr = this.records;
            if (selectorArr != null && selectorArr.length > 0) {
                int i2 = 0;
                while (true) {
                    Selector[] selectorArr2 = this.records;
                    if (i2 >= selectorArr2.length) {
                        break;
                    }
                    Selector selector = selectorArr2[i2];
                    if (selector != null) {
                        output.writeMessage(3, selector);
                    }
                    i2++;
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            ClientInfo clientInfo = this.info;
            if (clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, clientInfo);
            }
            // Field 2 is counted unconditionally, matching writeTo().
            int size2 = size + CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
            Selector[] selectorArr = this.records;
            if (selectorArr == null || selectorArr.length <= 0) {
                return size2;
            }
            int i = 0;
            while (true) {
                Selector[] selectorArr2 = this.records;
                if (i >= selectorArr2.length) {
                    return size2;
                }
                Selector selector = selectorArr2[i];
                if (selector != null) {
                    size2 += CodedOutputByteBufferNano.computeMessageSize(3, selector);
                }
                i++;
            }
        }
    }

    /**
     * A message with no fields of its own. reset() touches only the inherited field.
     */
    final class EmptyMessage3 extends com.google.protobuf.nano.MessageNano {
        private static volatile EmptyMessage3[] cache;

        public static EmptyMessage3[] emptyArray() {
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyMessage3[0];
                    }
                }
            }
            return cache;
        }

        public static EmptyMessage3 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new EmptyMessage3().mergeFrom(input);
        }

        public static EmptyMessage3 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new EmptyMessage3(), data);
        }

        public EmptyMessage3() {
            reset();
        }

        public EmptyMessage3 reset() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage3 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            // Skips every field until the end of input.
            int tag;
            // A false result from k_2.e ends the loop as well as a tag of 0, and the message is
            // returned either way.
            do {
                tag = input.readTag();
                if (tag == 0) {
                    break;
                }
            } while (com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    final class LabeledBlob extends MessageNano {
        private static volatile LabeledBlob[] cache;
        public static LabeledBlob[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
            if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(1, value);
            // label has no presence bit and is passed to the writer on every call, so an unset
            // label and an empty one cannot be told apart.
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
            // This presence test must match the one in writeTo. If they differ, the computed size
            // no longer agrees with the bytes written.
            if ((presenceBits & 1) != 0) { size += CodedOutputByteBufferNano.computeStringSize(3, text); }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value != null) output.writeMessage(1, value);
            output.writeString(2, label);
            if ((presenceBits & 1) != 0) { output.writeString(3, text); }
            // super.writeTo runs after this message's own fields, so whatever the base class
            // writes follows them.
            super.writeTo(output);
        }
        @Override
        public LabeledBlob mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    default: { if (!WireFormatNano.parseUnknownField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static LabeledBlob parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new LabeledBlob(), data); }
        public static LabeledBlob parseFrom(CodedInputByteBufferNano input) throws IOException { return new LabeledBlob().mergeFrom(input); }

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

    final class EmptyRequest3 extends MessageNano {
        private static volatile EmptyRequest3[] cache;
        public static EmptyRequest3[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
        public EmptyRequest3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) { reading = false; }
            }
            return this;
        }
        public static EmptyRequest3 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new EmptyRequest3(), data); }
        public static EmptyRequest3 parseFrom(CodedInputByteBufferNano input) throws IOException { return new EmptyRequest3().mergeFrom(input); }
    }

    final class Record3 extends MessageNano {
        private static volatile Record3[] cache;
        public static Record3[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
            if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(1, value);
            // count, name and description have no presence bits and are passed to the writer on
            // every call.
            size += CodedOutputByteBufferNano.computeInt64Size(2, count);
            size += CodedOutputByteBufferNano.computeStringSize(3, name);
            size += CodedOutputByteBufferNano.computeStringSize(4, description);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value != null) output.writeMessage(1, value);
            output.writeInt64(2, count);
            output.writeString(3, name);
            output.writeString(4, description);
            super.writeTo(output);
        }
        @Override
        public Record3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                switch (tag) {
                    case 0: { reading = false; break; }
                    // Tag 10 is field 1, length-delimited. An existing value is merged into, not
                    // replaced.
                    case 10: { if (value == null) value = new ClientInfo(); input.readMessage(value); break; }
                    // Tag 16 is field 2 as a varint (2 << 3 | 0). Tags 26 and 34 are fields 3 and
                    // 4, both length-delimited (4 << 3 | 2 = 34).
                    case 16: { count = input.readInt64(); break; }
                    case 26: { name = input.readString(); break; }
                    case 34: { description = input.readString(); break; }
                    default: { if (!WireFormatNano.parseUnknownField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static Record3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Record3(), data); }
        public static Record3 parseFrom(CodedInputByteBufferNano input) throws IOException { return new Record3().mergeFrom(input); }
    }

    final class Item extends MessageNano {
        private static volatile Item[] cache;
        public static Item[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            if ((presenceBits & 1) != 0) { size += CodedOutputByteBufferNano.computeStringSize(2, title); }
            if ((presenceBits & 2) != 0) { size += CodedOutputByteBufferNano.computeInt32Size(3, rank); }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, kind);
            if ((presenceBits & 1) != 0) { output.writeString(2, title); }
            if ((presenceBits & 2) != 0) { output.writeInt32(3, rank); }
            super.writeTo(output);
        }
        @Override
        public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                switch (tag) {
                    case 0: { reading = false; break; }
                    // Tag 8 is field 1 as a varint (1 << 3 | 0). The accepted sets are 0 to 4, 10
                    // to 24 and 50 to 69; a wire value such as 7 is read and dropped, so kind
                    // keeps its prior value, which is 0 after clear().
                    case 8: { int t = input.readInt32();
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
                    case 24: { rank = input.readInt32(); presenceBits |= 2; break; }
                    default: { if (!WireFormatNano.parseUnknownField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Item(), data); }
        public static Item parseFrom(CodedInputByteBufferNano input) throws IOException { return new Item().mergeFrom(input); }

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

    final class NameHolder extends MessageNano {
        private static volatile NameHolder[] cache;
        public static NameHolder[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, name);
            super.writeTo(output);
        }
        @Override
        public NameHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                switch (tag) {
                    case 0: { reading = false; break; }
                    // Tag 10 is field 1, length-delimited. A later copy replaces the earlier name.
                    case 10: { name = input.readString(); break; }
                    default: { if (!WireFormatNano.parseUnknownField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static NameHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new NameHolder(), data); }
        public static NameHolder parseFrom(CodedInputByteBufferNano input) throws IOException { return new NameHolder().mergeFrom(input); }
    }

    final class TextHolder extends MessageNano {
        private static volatile TextHolder[] cache;
        public static TextHolder[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
            size += CodedOutputByteBufferNano.computeStringSize(1, text);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, text);
            super.writeTo(output);
        }
        @Override
        public TextHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                switch (tag) {
                    case 0: { reading = false; break; }
                    // Tag 10 is field 1, length-delimited. A later copy replaces the earlier text.
                    case 10: { text = input.readString(); break; }
                    default: { if (!WireFormatNano.parseUnknownField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static TextHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new TextHolder(), data); }
        public static TextHolder parseFrom(CodedInputByteBufferNano input) throws IOException { return new TextHolder().mergeFrom(input); }
    }

    final class Flag extends MessageNano {
        private static volatile Flag[] cache;
        public static Flag[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
            if (detail != null) size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
            // enabled counts only when bit 1 is set, whatever its value, and writeTo tests the
            // same bit.
            if ((presenceBits & 1) != 0) { size += CodedOutputByteBufferNano.computeBoolSize(2, enabled); }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (detail != null) output.writeMessage(1, detail);
            if ((presenceBits & 1) != 0) { output.writeBool(2, enabled); }
            super.writeTo(output);
        }
        @Override
        public Flag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                switch (tag) {
                    case 0: { reading = false; break; }
                    // Tag 10 is field 1, length-delimited. A Config is created only when detail is
                    // null, so repeated copies merge.
                    case 10: { if (detail == null) detail = new Config(); input.readMessage(detail); break; }
                    // Tag 16 is field 2 as a varint. Bit 1 lets hasEnabled() tell an explicit
                    // false from a missing field.
                    case 16: { enabled = input.readBool(); presenceBits |= 1; break; }
                    default: { if (!WireFormatNano.parseUnknownField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static Flag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Flag(), data); }
        public static Flag parseFrom(CodedInputByteBufferNano input) throws IOException { return new Flag().mergeFrom(input); }

        public boolean hasEnabled() { return (presenceBits & 1) != 0; }
        public boolean getEnabled() { return enabled; }
        public Flag setEnabled(boolean value) { enabled = value; presenceBits |= 1; return this; }
        public Flag clearEnabled() { enabled = false; presenceBits &= ~1; return this; }
    }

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
        @Override
        public Pair2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                switch (tag) {
                    case 0: { reading = false; break; }
                    // Tags 10 and 18 are fields 1 and 2, both length-delimited. Each object is
                    // created only when absent, so repeated copies merge.
                    case 10: { if (primary == null) primary = new ClientInfo(); input.readMessage(primary); break; }
                    case 18: { if (secondary == null) secondary = new Config(); input.readMessage(secondary); break; }
                    default: { if (!WireFormatNano.parseUnknownField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static Pair2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Pair2(), data); }
        public static Pair2 parseFrom(CodedInputByteBufferNano input) throws IOException { return new Pair2().mergeFrom(input); }
    }

    final class Timed extends MessageNano {
        private static volatile Timed[] cache;
        public static Timed[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
            if (detail != null) size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
            // timestamp is passed on every call, while duration depends on bit 1. These conditions
            // must match those in writeTo.
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            if ((presenceBits & 1) != 0) { size += CodedOutputByteBufferNano.computeInt64Size(3, duration); }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (detail != null) output.writeMessage(1, detail);
            output.writeInt64(2, timestamp);
            if ((presenceBits & 1) != 0) { output.writeInt64(3, duration); }
            super.writeTo(output);
        }
        @Override
        public Timed mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                switch (tag) {
                    case 0: { reading = false; break; }
                    case 10: { if (detail == null) detail = new ClientInfo(); input.readMessage(detail); break; }
                    case 16: { timestamp = input.readInt64(); break; }
                    // Tag 24 is field 3 as a varint. Bit 1 is set even for 0, so an explicit zero
                    // duration is kept.
                    case 24: { duration = input.readInt64(); presenceBits |= 1; break; }
                    default: { if (!WireFormatNano.parseUnknownField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static Timed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Timed(), data); }
        public static Timed parseFrom(CodedInputByteBufferNano input) throws IOException { return new Timed().mergeFrom(input); }

        public boolean hasDuration() { return (presenceBits & 1) != 0; }
        public long getDuration() { return duration; }
        /**
         * setDuration(0L) still marks duration as present. Only clearDuration() removes it.
         */
        public Timed setDuration(long value) { duration = value; presenceBits |= 1; return this; }
        public Timed clearDuration() { duration = 0L; presenceBits &= ~1; return this; }
    }

    final class Counters extends MessageNano {
        private static volatile Counters[] cache;
        public static Counters[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
            size += CodedOutputByteBufferNano.computeInt64Size(1, total);
            size += CodedOutputByteBufferNano.computeInt32Size(2, width);
            size += CodedOutputByteBufferNano.computeInt32Size(3, height);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, total);
            output.writeInt32(2, width);
            output.writeInt32(3, height);
            super.writeTo(output);
        }
        @Override
        public Counters mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (boolean reading = true; reading; ) { int tag = input.readTag();
                switch (tag) {
                    case 0: { reading = false; break; }
                    // Tags 8, 16 and 24 are fields 1, 2 and 3, all varints. total is read as a
                    // long, width and height as ints, and the last copy of each wins.
                    case 8: { total = input.readInt64(); break; }
                    case 16: { width = input.readInt32(); break; }
                    case 24: { height = input.readInt32(); break; }
                    default: { if (!WireFormatNano.parseUnknownField(input, tag)) { reading = false; }
                    }
                }
            }
            return this;
        }
        public static Counters parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Counters(), data); }
        public static Counters parseFrom(CodedInputByteBufferNano input) throws IOException { return new Counters().mergeFrom(input); }
    }
    interface Level2 {
        int LEVEL_0 = 0;
        int LEVEL_1 = 1;
        int LEVEL_2 = 2;
        int LEVEL_3 = 3;
        int LEVEL_4 = 4;
        int LEVEL_5 = 5;
        int LEVEL_6 = 6;
        int LEVEL_7 = 7;
        int NONE = 0;
        int RSRP = 1;
        int SINR = 2;
        int RSRQ = 3;
        int RSSI = 4;
        int CQI = 5;
        int LTE_LEVEL = 6;
        int EARFCN = 7;
    }
    interface Code {
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_9 = 9;
        int CODE_10 = 10;
        int CODE_11 = 11;
        int CODE_12 = 12;
        int CODE_13 = 13;
        int CODE_14 = 14;
        int CODE_15 = 15;
        int CODE_16 = 16;
        int CODE_17 = 17;
        int OK = 1;
        int TIMEOUT = 2;
        int DNS_FAIL = 3;
        int TLS_FAIL = 4;
        int HTTP_ERROR = 5;
        int PARSE_ERROR = 6;
        int STORAGE_FULL = 7;
        int LOCATION_OFF = 8;
        int THROTTLED = 9;
        int BLOCKED = 10;
        int CAPTIVE_PORTAL = 11;
        int UNKNOWN_HOST = 12;
        int CONNECT_FAIL = 13;
        int SSL_FAIL = 14;
        int RESET = 15;
        int TOO_MANY_REDIRECTS = 16;
        int BAD_URL = 17;
    }
    /**
     * Mode and name are always serialized, even at their defaults. Label and comment are written
     * only when their presence bit is set, which lets an empty string be sent on purpose.
     */
    final class Selector extends MessageNano {
        private static volatile app.proto.messages2.Messages13.Selector[] emptyCache;
        public int mode;
        public String name;
        private String label;
        private String comment;
        // Bits marking which optional fields are set.
        private int bitField0;
        public Selector() {
            clear();
        }
        public static app.proto.messages2.Messages13.Selector[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new app.proto.messages2.Messages13.Selector[0];
                    }
                }
            }
            return emptyCache;
        }
        public static app.proto.messages2.Messages13.Selector parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new app.proto.messages2.Messages13.Selector().mergeFrom(input);
        }
        public static app.proto.messages2.Messages13.Selector parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new app.proto.messages2.Messages13.Selector(), data);
        }
        /**
         * This must count exactly the fields writeTo emits, under the same bit tests. Otherwise
         * the computed size and the written bytes disagree.
         */
        @Override
        public int computeSerializedSize() {
            int i = super.computeSerializedSize();
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.name);
            if ((this.bitField0 & 1) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.label);
            }
            if ((this.bitField0 & 2) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.comment);
            }
            return i;
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeInt32(1, this.mode);
            output.writeString(2, this.name);
            if ((this.bitField0 & 1) != 0) {
                output.writeString(3, this.label);
            }
            if ((this.bitField0 & 2) != 0) {
                output.writeString(4, this.comment);
            }
            super.writeTo(output);
        }
        public app.proto.messages2.Messages13.Selector clear() {
            bitField0 = 0;
            mode = 0;
            name = "";
            label = "";
            comment = "";
            // Setting cachedSize to -1 after the fields reset makes any later size query reflect
            // the cleared state.
            cachedSize = -1;
            return this;
        }
        public app.proto.messages2.Messages13.Selector clearLabel() {
            label = "";
            // -2 is ~1 in two's complement, so this clears only bit 1 (label) and leaves the
            // comment bit as it was.
            bitField0 &= -2;
            return this;
        }
        public app.proto.messages2.Messages13.Selector clearComment() {
            comment = "";
            bitField0 &= -3;
            return this;
        }
        /**
         * Returns "" when unset. Use hasLabel to tell an absent label from an empty one.
         */
        public String getLabel() {
            return label;
        }
        public String getComment() {
            return comment;
        }
        public boolean hasLabel() {
            return (bitField0 & 1) != 0;
        }
        public boolean hasComment() {
            return (bitField0 & 2) != 0;
        }
        @Override
        public app.proto.messages2.Messages13.Selector mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Each tag is (field number << 3) | wire type. So 8 is field 1 as a varint,
                    // and 18, 26 and 34 are fields 2 to 4 as length-delimited strings.
                    case 8: {
                        // The varint is read before the range check. A rejected value is still
                        // consumed, so the stream stays aligned on the next tag.
                        int mode = input.readInt32();
                        // Values outside the known range are ignored.
                        switch (mode) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7: {
                                // Only 0..7, the same span as the Level2 constants, is stored. Any
                                // other value leaves mode at its prior value, which is 0 after
                                // clear() or an earlier valid value from the same stream.
                                this.mode = mode;
                            }
                        }
                        continue;
                    }
                    case 18: {
                        this.name = input.readString();
                        continue;
                    }
                    case 26: {
                        // A repeated field 3 overwrites the earlier value. The bit is set even for
                        // an empty string, so an explicitly empty label is still written back out.
                        this.label = input.readString();
                        this.bitField0 |= 1;
                        continue;
                    }
                    case 34: {
                        this.comment = input.readString();
                        this.bitField0 |= 2;
                        continue;
                    }
                    default: {
                        // Unrecognized tags are passed to the helper and not stored in this
                        // message. A false result ends parsing early, keeping the fields already
                        // read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
        public app.proto.messages2.Messages13.Selector setLabel(String label) {
            // requireNonNull throws before the assignment, so a null argument leaves both the
            // label and its bit unchanged.
            this.label = Objects.requireNonNull(label);
            bitField0 |= 1;
            return this;
        }
        public app.proto.messages2.Messages13.Selector setComment(String comment) {
            // A null argument throws before anything changes, so the comment bit is only ever set
            // together with a non-null string.
            this.comment = Objects.requireNonNull(comment);
            bitField0 |= 2;
            return this;
        }
    }
    /**
     * This message has no presence bits. Every field is written on each serialization, including
     * empty strings and false flags, and field number 1 is not used.
     */
    final class Options extends MessageNano {
        private static volatile app.proto.messages2.Messages13.Options[] emptyCache;
        public String title;
        public String subtitle;
        public boolean enabled;
        public boolean visible;
        public boolean locked;
        public Options() {
            clear();
        }
        public static app.proto.messages2.Messages13.Options[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new app.proto.messages2.Messages13.Options[0];
                    }
                }
            }
            return emptyCache;
        }
        public static app.proto.messages2.Messages13.Options parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new app.proto.messages2.Messages13.Options().mergeFrom(input);
        }
        public static app.proto.messages2.Messages13.Options parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new app.proto.messages2.Messages13.Options(), data);
        }
        @Override
        public int computeSerializedSize() {
            int i = super.computeSerializedSize();
            // All five fields are counted unconditionally, matching writeTo, which has no
            // conditions either.
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.title);
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.subtitle);
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, this.enabled);
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(5, this.visible);
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(6, this.locked);
            return i;
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(2, this.title);
            output.writeString(3, this.subtitle);
            output.writeBool(4, this.enabled);
            output.writeBool(5, this.visible);
            output.writeBool(6, this.locked);
            super.writeTo(output);
        }
        public app.proto.messages2.Messages13.Options clear() {
            title = "";
            subtitle = "";
            // Setting the flags to false leaves them still serialized, because Options writes
            // every field unconditionally.
            visible = locked = enabled = false;
            cachedSize = -1;
            return this;
        }
        @Override
        public app.proto.messages2.Messages13.Options mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 18: {
                        this.title = input.readString();
                        continue;
                    }
                    case 26: {
                        this.subtitle = input.readString();
                        continue;
                    }
                    case 32: {
                        this.enabled = input.readBool();
                        continue;
                    }
                    case 40: {
                        this.visible = input.readBool();
                        continue;
                    }
                    case 48: {
                        this.locked = input.readBool();
                        continue;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }
    /**
     * Fields start at 2, so a tag for field 1 falls to the default branch. Kind is public, so
     * values outside 0..10 can be assigned directly and are written as-is; only parsing filters
     * them.
     */
    final class Attribute extends MessageNano {
        private static volatile app.proto.messages2.Messages13.Attribute[] emptyCache;
        public int kind;
        public String value;
        public boolean flag;
        public Attribute() {
            clear();
        }
        public static app.proto.messages2.Messages13.Attribute[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new app.proto.messages2.Messages13.Attribute[0];
                    }
                }
            }
            return emptyCache;
        }
        public static app.proto.messages2.Messages13.Attribute parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new app.proto.messages2.Messages13.Attribute().mergeFrom(input);
        }
        public static app.proto.messages2.Messages13.Attribute parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new app.proto.messages2.Messages13.Attribute(), data);
        }
        @Override
        public int computeSerializedSize() {
            // Kind, value and flag are always counted, matching the three unconditional writes in
            // writeTo.
            return super.computeSerializedSize() + com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.kind) + com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.value) + com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, this.flag);
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeInt32(2, this.kind);
            output.writeString(3, this.value);
            output.writeBool(4, this.flag);
            super.writeTo(output);
        }
        public app.proto.messages2.Messages13.Attribute clear() {
            kind = 0;
            value = "";
            flag = false;
            cachedSize = -1;
            return this;
        }
        @Override
        public app.proto.messages2.Messages13.Attribute mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 16: {
                        // The value is consumed even when it is then rejected, so the next tag is
                        // read from the right position.
                        int kind = input.readInt32();
                        // Values outside the known range are ignored.
                        switch (kind) {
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
                            case 10: {
                                // Only 0..10 is stored. Anything else keeps the prior kind, 0
                                // after clear().
                                this.kind = kind;
                            }
                        }
                        continue;
                    }
                    case 26: {
                        this.value = input.readString();
                        continue;
                    }
                    case 32: {
                        this.flag = input.readBool();
                        continue;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }
    final class Batch extends MessageNano {
        private static volatile app.proto.messages2.Messages13.Batch[] emptyCache;
        public long timestamp;
        private String nickname;
        private String email;
        private String city;
        private String country;
        private int postalCode;
        private int height;
        private int weight;
        private int score;
        private int rank;
        private String bio;
        private int level;
        private int visits;
        private int rating;
        private String signature;
        // Bits marking which optional fields are set.
        private int bitField0;
        public Batch() {
            clear();
        }
        public static app.proto.messages2.Messages13.Batch[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new app.proto.messages2.Messages13.Batch[0];
                    }
                }
            }
            return emptyCache;
        }
        public static app.proto.messages2.Messages13.Batch parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new app.proto.messages2.Messages13.Batch().mergeFrom(input);
        }
        public static app.proto.messages2.Messages13.Batch parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new app.proto.messages2.Messages13.Batch(), data);
        }
        /**
         * Returns "" when unset; check hasCountry to tell an absent value from an empty one.
         */
        public String getCountry() {
            return country;
        }
        /**
         * Returns 0 when unset; hasPostalCode distinguishes that from an explicit 0.
         */
        public int getPostalCode() {
            return postalCode;
        }
        public int getHeight() {
            return height;
        }
        public String getSignature() {
            return signature;
        }
        public String getBio() {
            return bio;
        }
        public int getWeight() {
            return weight;
        }
        public String getNickname() {
            return nickname;
        }
        public String getEmail() {
            return email;
        }
        public int getVisits() {
            return visits;
        }
        public int getLevel() {
            return level;
        }
        public int getRating() {
            return rating;
        }
        public String getCity() {
            return city;
        }
        public int getRank() {
            return rank;
        }
        public int getScore() {
            return score;
        }
        /**
         * Each presence bit is 1 << (field number - 2). Nickname, field 2, uses 1; country, field
         * 5, uses 8; signature, field 15, uses 8192. Setters, clearers, mergeFrom, computeSize and
         * writeTo must all use the same mask for a given field.
         */
        public boolean hasCountry() {
            return (bitField0 & 8) != 0;
        }
        public boolean hasPostalCode() {
            return (bitField0 & 16) != 0;
        }
        public boolean hasHeight() {
            return (bitField0 & 32) != 0;
        }
        public boolean hasSignature() {
            return (bitField0 & 8192) != 0;
        }
        public boolean hasBio() {
            return (bitField0 & 512) != 0;
        }
        public boolean hasWeight() {
            return (bitField0 & 64) != 0;
        }
        public boolean hasNickname() {
            return (bitField0 & 1) != 0;
        }
        public boolean hasEmail() {
            return (bitField0 & 2) != 0;
        }
        public boolean hasVisits() {
            return (bitField0 & 2048) != 0;
        }
        public boolean hasLevel() {
            return (bitField0 & 1024) != 0;
        }
        public boolean hasRating() {
            return (bitField0 & 4096) != 0;
        }
        public boolean hasCity() {
            return (bitField0 & 4) != 0;
        }
        public boolean hasRank() {
            return (bitField0 & 256) != 0;
        }
        public boolean hasScore() {
            return (bitField0 & 128) != 0;
        }
        @Override
        public int computeSerializedSize() {
            // Keep every bit test here in step with writeTo. If one side checks a field and the
            // other does not, the size no longer matches the bytes written.
            int i = super.computeSerializedSize();
            // Timestamp has no presence bit and is always counted, even when 0.
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            if ((this.bitField0 & 1) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
            }
            if ((this.bitField0 & 2) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.email);
            }
            if ((this.bitField0 & 4) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.city);
            }
            if ((this.bitField0 & 8) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.country);
            }
            if ((this.bitField0 & 16) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.postalCode);
            }
            if ((this.bitField0 & 32) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.height);
            }
            if ((this.bitField0 & 64) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, this.weight);
            }
            if ((this.bitField0 & 128) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(9, this.score);
            }
            if ((this.bitField0 & 256) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(10, this.rank);
            }
            if ((this.bitField0 & 512) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(11, this.bio);
            }
            if ((this.bitField0 & 1024) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(12, this.level);
            }
            if ((this.bitField0 & 2048) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(13, this.visits);
            }
            if ((this.bitField0 & 4096) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(14, this.rating);
            }
            if ((this.bitField0 & 8192) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(15, this.signature);
            }
            return i;
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            // Timestamp goes out first and unconditionally; the fourteen optional fields follow in
            // field-number order.
            output.writeInt64(1, this.timestamp);
            if ((this.bitField0 & 1) != 0) {
                output.writeString(2, this.nickname);
            }
            if ((this.bitField0 & 2) != 0) {
                output.writeString(3, this.email);
            }
            if ((this.bitField0 & 4) != 0) {
                output.writeString(4, this.city);
            }
            if ((this.bitField0 & 8) != 0) {
                output.writeString(5, this.country);
            }
            if ((this.bitField0 & 16) != 0) {
                output.writeInt32(6, this.postalCode);
            }
            if ((this.bitField0 & 32) != 0) {
                output.writeInt32(7, this.height);
            }
            if ((this.bitField0 & 64) != 0) {
                output.writeInt32(8, this.weight);
            }
            if ((this.bitField0 & 128) != 0) {
                output.writeInt32(9, this.score);
            }
            if ((this.bitField0 & 256) != 0) {
                output.writeInt32(10, this.rank);
            }
            if ((this.bitField0 & 512) != 0) {
                output.writeString(11, this.bio);
            }
            if ((this.bitField0 & 1024) != 0) {
                output.writeInt32(12, this.level);
            }
            if ((this.bitField0 & 2048) != 0) {
                output.writeInt32(13, this.visits);
            }
            if ((this.bitField0 & 4096) != 0) {
                output.writeInt32(14, this.rating);
            }
            if ((this.bitField0 & 8192) != 0) {
                output.writeString(15, this.signature);
            }
            super.writeTo(output);
        }
        /**
         * Clears every presence bit at once. Timestamp is reset too, even though it has no bit.
         */
        public app.proto.messages2.Messages13.Batch clear() {
            bitField0 = 0;
            signature = nickname = city = country = bio = email = "";
            rating = visits = level = rank = score = weight = height = postalCode = 0;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setCountry(String country) {
            // A null argument throws before the assignment, so the bit never marks a null field.
            this.country = Objects.requireNonNull(country);
            bitField0 |= 8;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setPostalCode(int postalCode) {
            this.postalCode = postalCode;
            bitField0 |= 16;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setHeight(int height) {
            this.height = height;
            bitField0 |= 32;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setSignature(String signature) {
            this.signature = Objects.requireNonNull(signature);
            bitField0 |= 8192;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setBio(String bio) {
            this.bio = Objects.requireNonNull(bio);
            bitField0 |= 512;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setWeight(int weight) {
            this.weight = weight;
            bitField0 |= 64;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearCountry() {
            country = "";
            // -9 is ~8: every bit except the country bit survives, so the other presence flags
            // stay as they were.
            bitField0 &= -9;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setNickname(String nickname) {
            this.nickname = Objects.requireNonNull(nickname);
            bitField0 |= 1;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setEmail(String email) {
            this.email = Objects.requireNonNull(email);
            bitField0 |= 2;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearPostalCode() {
            postalCode = 0;
            bitField0 &= -17;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearHeight() {
            height = 0;
            bitField0 &= -33;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearSignature() {
            signature = "";
            // -8193 is ~8192. This drops bit 13 (signature) and leaves the thirteen lower presence
            // bits as they were.
            bitField0 &= -8193;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearBio() {
            bio = "";
            bitField0 &= -513;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearWeight() {
            weight = 0;
            bitField0 &= -65;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearNickname() {
            nickname = "";
            bitField0 &= -2;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearEmail() {
            email = "";
            bitField0 &= -3;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setVisits(int visits) {
            this.visits = visits;
            bitField0 |= 2048;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setLevel(int level) {
            this.level = level;
            bitField0 |= 1024;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setRating(int rating) {
            this.rating = rating;
            bitField0 |= 4096;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setCity(String city) {
            this.city = Objects.requireNonNull(city);
            bitField0 |= 4;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setRank(int rank) {
            this.rank = rank;
            bitField0 |= 256;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setScore(int score) {
            this.score = score;
            bitField0 |= 128;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearVisits() {
            visits = 0;
            bitField0 &= -2049;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearLevel() {
            level = 0;
            bitField0 &= -1025;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearRating() {
            rating = 0;
            bitField0 &= -4097;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearCity() {
            city = "";
            bitField0 &= -5;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearRank() {
            rank = 0;
            bitField0 &= -257;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearScore() {
            score = 0;
            bitField0 &= -129;
            return this;
        }
        @Override
        public app.proto.messages2.Messages13.Batch mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // A field that appears twice overwrites its earlier value, and its presence bit stays
            // set.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        this.timestamp = input.readInt64();
                        continue;
                    }
                    // 48 = (6 << 3) | 0, the varint postal code. The cases are out of field order,
                    // but only the tag value selects a branch.
                    case 48: {
                        this.postalCode = input.readInt32();
                        this.bitField0 |= 16;
                        continue;
                    }
                    case 56: {
                        this.height = input.readInt32();
                        this.bitField0 |= 32;
                        continue;
                    }
                    case 64: {
                        this.weight = input.readInt32();
                        this.bitField0 |= 64;
                        continue;
                    }
                    case 96: {
                        this.level = input.readInt32();
                        this.bitField0 |= 1024;
                        continue;
                    }
                    case 104: {
                        this.visits = input.readInt32();
                        this.bitField0 |= 2048;
                        continue;
                    }
                    case 112: {
                        this.rating = input.readInt32();
                        this.bitField0 |= 4096;
                        continue;
                    }
                    case 90: {
                        this.bio = input.readString();
                        this.bitField0 |= 512;
                        continue;
                    }
                    case 80: {
                        this.rank = input.readInt32();
                        this.bitField0 |= 256;
                        continue;
                    }
                    case 72: {
                        this.score = input.readInt32();
                        this.bitField0 |= 128;
                        continue;
                    }
                    case 34: {
                        this.city = input.readString();
                        this.bitField0 |= 4;
                        continue;
                    }
                    case 18: {
                        this.nickname = input.readString();
                        this.bitField0 |= 1;
                        continue;
                    }
                    case 26: {
                        this.email = input.readString();
                        this.bitField0 |= 2;
                        continue;
                    }
                    case 42: {
                        this.country = input.readString();
                        this.bitField0 |= 8;
                        continue;
                    }
                    // 122 = (15 << 3) | 2, the length-delimited signature field, which pairs with
                    // bit 8192.
                    case 122: {
                        this.signature = input.readString();
                        this.bitField0 |= 8192;
                        continue;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }
    /**
     * Presence of metadata is tracked by null instead of a bit. Bit 1 belongs to the timestamp,
     * which the SentAt accessors expose.
     */
    final class Envelope2 extends MessageNano {
        private static volatile app.proto.messages2.Messages13.Envelope2[] emptyCache;
        public String sender;
        public String recipient;
        public String subject;
        public app.proto.messages2.Messages13.Location2 metadata;
        private long timestamp;
        // Bits marking which optional fields are set.
        private int bitField0;
        public Envelope2() {
            clear();
        }
        public static app.proto.messages2.Messages13.Envelope2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new app.proto.messages2.Messages13.Envelope2[0];
                    }
                }
            }
            return emptyCache;
        }
        public static app.proto.messages2.Messages13.Envelope2 parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new app.proto.messages2.Messages13.Envelope2().mergeFrom(input);
        }
        public static app.proto.messages2.Messages13.Envelope2 parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new app.proto.messages2.Messages13.Envelope2(), data);
        }
        @Override
        public int computeSerializedSize() {
            int i = super.computeSerializedSize();
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.sender);
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.recipient);
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.subject);
            // A null metadata means field 4 is absent. clear() resets it to null, and assigning
            // null drops field 4 from both the size and the output.
            if (metadata != null) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.metadata);
            }
            if ((this.bitField0 & 1) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(5, this.timestamp);
            }
            return i;
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(1, this.sender);
            output.writeString(2, this.recipient);
            output.writeString(3, this.subject);
            if (metadata != null) {
                output.writeMessage(4, this.metadata);
            }
            if ((this.bitField0 & 1) != 0) {
                output.writeInt64(5, this.timestamp);
            }
            super.writeTo(output);
        }
        public app.proto.messages2.Messages13.Envelope2 clear() {
            // Zeroing bitField0 and nulling metadata remove both optional fields from the output;
            // the three strings are still written, as empty strings.
            bitField0 = 0;
            sender = recipient = subject = "";
            metadata = null;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }
        public app.proto.messages2.Messages13.Envelope2 clearSentAt() {
            timestamp = 0L;
            bitField0 &= -2;
            return this;
        }
        /**
         * Returns 0 when unset; hasSentAt distinguishes that from a timestamp that was actually
         * sent as 0.
         */
        public long getSentAt() {
            return timestamp;
        }
        /**
         * After this call the timestamp is always written as field 5, even if the value is 0.
         */
        public app.proto.messages2.Messages13.Envelope2 setSentAt(long timestamp) {
            this.timestamp = timestamp;
            bitField0 |= 1;
            return this;
        }
        public boolean hasSentAt() {
            return (bitField0 & 1) != 0;
        }
        @Override
        public app.proto.messages2.Messages13.Envelope2 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // 40 = (5 << 3) | 0, the varint timestamp. It sets bit 1, so a sent 0 still
                    // reports hasSentAt.
                    case 40: {
                        this.timestamp = input.readInt64();
                        this.bitField0 |= 1;
                        continue;
                    }
                    case 10: {
                        this.sender = input.readString();
                        continue;
                    }
                    case 18: {
                        this.recipient = input.readString();
                        continue;
                    }
                    case 26: {
                        this.subject = input.readString();
                        continue;
                    }
                    case 34: {
                        // A second occurrence of field 4 reads into the existing Location2 instead
                        // of a new one, so values from both occurrences can combine.
                        if (metadata == null) {
                            metadata = new app.proto.messages2.Messages13.Location2();
                        }
                        input.readMessage(metadata);
                        continue;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Message with one always-written int (field 2), one optional int with a presence bit (field
     * 6) and three repeated ints (fields 4, 5, 7). Repeated fields are written one key per element
     * but can be read in either form.
     */
    final class Detail4 extends MessageNano {
        /** Shared empty array returned by emptyArray(). */
        private static volatile Detail4[] cache;

        /** Field: kind. Tag: 2 */
        public int kind;

        /** Repeated field: values. Tag: 4 */
        public int[] values;

        /** Repeated field: offsets. Tag: 5 */
        public int[] offsets;

        /** Optional field: limit (bit 0). Tag: 6 */
        private int limit;

        /** Repeated field: indexes. Tag: 7 */
        public int[] indexes;

        /** Presence bits of the optional fields. */
        private int bitField;
        public Detail4() {
            // Goes through clear() so a new instance starts with empty, non-null arrays and no
            // presence bits set.
            clear();
        }

        /**
         * Restores defaults and drops every presence bit, so hasLimit() is false afterwards.
         */
        public Detail4 clear() {
            bitField = 0;
            kind = 0;
            values = WireFormatNano.EMPTY_INT_ARRAY;
            offsets = WireFormatNano.EMPTY_INT_ARRAY;
            limit = 0;
            indexes = WireFormatNano.EMPTY_INT_ARRAY;
            // Reset so cachedSize doesn't describe the contents from before clearing.
            cachedSize = -1;
            return this;
        }

        /**
         * Lazily creates one shared zero-length array under InternalNano.LAZY_INIT_LOCK. The volatile field
         * lets the unlocked first check see a fully published array. Sharing is harmless because
         * an empty array has no slots to change.
         */
        public static Detail4[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Detail4[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Zeroes the value and clears bit 0, so writeTo skips field 6 again.
         */
        public Detail4 clearLimit() {
            limit = 0;
            bitField &= ~1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order. Anything added here must be counted the
         * same way in computeSerializedSize. Null and empty arrays both write nothing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 'kind', always written
            output.writeInt32(2, kind);
            // Repeated field 'values' (non-packed)
            if (values != null && values.length > 0) {
                for (int _i = 0; _i < values.length; _i++) {
                    output.writeInt32(4, values[_i]);
                }
            }
            // Repeated field 'offsets' (non-packed)
            if (offsets != null && offsets.length > 0) {
                for (int _i = 0; _i < offsets.length; _i++) {
                    output.writeInt32(5, offsets[_i]);
                }
            }
            // Optional field 'limit'
            if (hasLimit()) {
                // Written whenever bit 0 is set, including when limit is 0; a zero limit set
                // through setLimit still goes on the wire.
                output.writeInt32(6, limit);
            }
            // Repeated field 'indexes' (non-packed)
            if (indexes != null && indexes.length > 0) {
                for (int _i = 0; _i < indexes.length; _i++) {
                    output.writeInt32(7, indexes[_i]);
                }
            }
            // The inherited output follows the declared fields.
            super.writeTo(output);
        }

        public int getLimit() {
            return limit;
        }

        /**
         * Must mirror writeTo field for field, or the declared size and the bytes written
         * disagree.
         */
        @Override
        public int computeSerializedSize() {
            int __size = super.computeSerializedSize();
            // Field 'kind', always written
            __size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
            // Repeated field 'values' (non-packed)
            if (values != null && values.length > 0) {
                int _dataSize = 0;
                for (int _i = 0; _i < values.length; _i++) {
                    _dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(values[_i]);
                }
                __size += _dataSize;
                // One byte per element for its key. The keys of fields 4, 5 and 7 in varint form
                // are 32, 40 and 56, all below 128, so each fits in one varint byte. A field
                // number above 15 would need two.
                __size += values.length * 1;
            }
            // Repeated field 'offsets' (non-packed)
            if (offsets != null && offsets.length > 0) {
                int _dataSize = 0;
                for (int _i = 0; _i < offsets.length; _i++) {
                    _dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(offsets[_i]);
                }
                __size += _dataSize;
                __size += offsets.length * 1;
            }
            // Optional field 'limit'
            if (hasLimit()) {
                __size += CodedOutputByteBufferNano.computeInt32Size(6, limit);
            }
            // Repeated field 'indexes' (non-packed)
            if (indexes != null && indexes.length > 0) {
                int _dataSize = 0;
                for (int _i = 0; _i < indexes.length; _i++) {
                    _dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(indexes[_i]);
                }
                __size += _dataSize;
                __size += indexes.length * 1;
            }
            return __size;
        }

        /**
         * Merges into the current contents. Scalars read from input overwrite, optional fields
         * also set their bit, and repeated fields are appended to, not replaced. Keys are (field
         * number << 3) | wire type, e.g. field 4 as varint is 4 << 3 | 0 = 32.
         */
        @Override
        public Detail4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // No valid key is 0, since field numbers start at 1. Reading 0 ends the merge.
                    case 0:
                        return this;
                    // 16 = field 2 (kind), varint.
                    case 16:
                        kind = input.readInt32();
                        continue;
                    // 32 = field 4 unpacked. The array grows by size, which has to count this
                    // element plus the same-key elements right after it, and must be at least 1 or
                    // the write after the loop runs past the end.
                    case 32: {
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int _count = values == null ? 0 : values.length;
                        int[] _new = new int[_count + size];
                        if (_count != 0) {
                            System.arraycopy(values, 0, _new, 0, _count);
                        }
                        // Between consecutive elements the repeated key is read and dropped. That
                        // only works because size counted exactly the run of same-key entries.
                        for (; _count < _new.length - 1; _count++) {
                            _new[_count] = input.readInt32();
                            input.readTag();
                        }
                        // The last element is read without taking the key that follows, so the
                        // outer readTag sees the next field.
                        _new[_count] = input.readInt32();
                        values = _new;
                        continue;
                    }
                    // 34 = field 4 packed (4 << 3 | 2). A first pass counts the varints inside the
                    // length limit, then the input is rewound and read again into an array sized
                    // exactly. A zero-length block appends nothing.
                    case 34: {
                        int _limit = input.pushLimit(input.readRawVarint32());
                        int _position = input.getPosition();
                        int _count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            _count++;
                        }
                        // Rewinding to the start of the block is what lets the second pass reread
                        // the same varints.
                        input.rewindToPosition(_position);
                        int _values = values == null ? 0 : values.length;
                        int[] _new = new int[_values + _count];
                        if (_values != 0) {
                            System.arraycopy(values, 0, _new, 0, _values);
                        }
                        for (; _values < _new.length; _values++) {
                            _new[_values] = input.readInt32();
                        }
                        values = _new;
                        // Restores the enclosing limit returned by pushLimit. Skipping it would
                        // cut off the rest of the message at the end of this block.
                        input.popLimit(_limit);
                        continue;
                    }
                    case 40: {
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                        int _count = offsets == null ? 0 : offsets.length;
                        int[] _new = new int[_count + size];
                        if (_count != 0) {
                            System.arraycopy(offsets, 0, _new, 0, _count);
                        }
                        for (; _count < _new.length - 1; _count++) {
                            _new[_count] = input.readInt32();
                            input.readTag();
                        }
                        _new[_count] = input.readInt32();
                        offsets = _new;
                        continue;
                    }
                    case 42: {
                        int _limit = input.pushLimit(input.readRawVarint32());
                        int _position = input.getPosition();
                        int _count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            _count++;
                        }
                        input.rewindToPosition(_position);
                        int _values = offsets == null ? 0 : offsets.length;
                        int[] _new = new int[_values + _count];
                        if (_values != 0) {
                            System.arraycopy(offsets, 0, _new, 0, _values);
                        }
                        for (; _values < _new.length; _values++) {
                            _new[_values] = input.readInt32();
                        }
                        offsets = _new;
                        input.popLimit(_limit);
                        continue;
                    }
                    // 48 = field 6 (limit). Setting bit 0 makes hasLimit() true even when the
                    // value read is 0.
                    case 48:
                        limit = input.readInt32();
                        bitField |= 1;
                        continue;
                    case 56: {
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
                        int _count = indexes == null ? 0 : indexes.length;
                        int[] _new = new int[_count + size];
                        if (_count != 0) {
                            System.arraycopy(indexes, 0, _new, 0, _count);
                        }
                        for (; _count < _new.length - 1; _count++) {
                            _new[_count] = input.readInt32();
                            input.readTag();
                        }
                        _new[_count] = input.readInt32();
                        indexes = _new;
                        continue;
                    }
                    case 58: {
                        int _limit = input.pushLimit(input.readRawVarint32());
                        int _position = input.getPosition();
                        int _count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            _count++;
                        }
                        input.rewindToPosition(_position);
                        int _values = indexes == null ? 0 : indexes.length;
                        int[] _new = new int[_values + _count];
                        if (_values != 0) {
                            System.arraycopy(indexes, 0, _new, 0, _values);
                        }
                        for (; _values < _new.length; _values++) {
                            _new[_values] = input.readInt32();
                        }
                        indexes = _new;
                        input.popLimit(_limit);
                        continue;
                    }
                    default:
                        // Stops and returns when skipField reports false, leaving the remaining
                        // input unread. Fields parsed so far stay in place.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Bit 0 of bitField; setLimit, clearLimit and case 48 of mergeFrom must use the same bit.
         */
        public boolean hasLimit() {
            return (bitField & 1) != 0;
        }

        /**
         * Starts from a fresh, cleared instance, so fields absent from the input keep their
         * defaults instead of earlier values.
         */
        public static Detail4 parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new Detail4().mergeFrom(in);
        }

        /**
         * Sets bit 0 for any value, including 0, so the field is then always written.
         */
        public Detail4 setLimit(int value) {
            limit = value;
            bitField |= 1;
            return this;
        }

        public static Detail4 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Detail4(), data);
        }
    }

    /**
     * Message with type (field 1, default 1) and count (field 2), both always written. It has four
     * optional ints with presence bits: offset bit 0, width bit 1, stride bit 2, depth bit 3. It
     * also has three repeated ints (fields 4, 6, 9) read in unpacked or packed form.
     */
    final class Attributes extends MessageNano {
        /** Field: type. Tag: 1. Default: 1 */
        public int type;

        /** Field: count. Tag: 2 */
        public int count;

        /** Optional field: offset (bit 0). Tag: 3 */
        private int offset;

        /** Repeated field: ids. Tag: 4 */
        public int[] ids;

        /** Optional field: width (bit 1). Tag: 5 */
        private int width;

        /** Repeated field: altIds. Tag: 6 */
        public int[] altIds;

        /** Optional field: stride (bit 2). Tag: 7 */
        private int stride;

        /** Optional field: depth (bit 3). Tag: 8 */
        private int depth;

        /** Repeated field: extraIds. Tag: 9 */
        public int[] extraIds;

        /** Presence bits of the optional fields. */
        private int bitField;
        public Attributes() {
            clear();
        }

        /**
         * Bit 2 (value 4) marks stride as present; hasStride, clearStride and case 56 must agree
         * on it.
         */
        public Attributes setStride(int s) {
            stride = s;
            bitField |= 4;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // type is written unconditionally, even when it holds the default 1.
            output.writeInt32(1, type);
            // Field 'count', always written
            output.writeInt32(2, count);
            // Optional field 'offset'
            if (hasOffset()) {
                output.writeInt32(3, offset);
            }
            // Repeated field 'ids' (non-packed)
            if (ids != null && ids.length > 0) {
                for (int _i = 0; _i < ids.length; _i++) {
                    output.writeInt32(4, ids[_i]);
                }
            }
            // Optional field 'width'
            if (hasWidth()) {
                output.writeInt32(5, width);
            }
            // Repeated field 'altIds' (non-packed)
            if (altIds != null && altIds.length > 0) {
                for (int _i = 0; _i < altIds.length; _i++) {
                    output.writeInt32(6, altIds[_i]);
                }
            }
            // Optional field 'stride'
            if (hasStride()) {
                output.writeInt32(7, stride);
            }
            // Optional field 'depth'
            if (hasDepth()) {
                output.writeInt32(8, depth);
            }
            // Repeated field 'extraIds' (non-packed)
            if (extraIds != null && extraIds.length > 0) {
                for (int _i = 0; _i < extraIds.length; _i++) {
                    output.writeInt32(9, extraIds[_i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int __size = super.computeSerializedSize();
            __size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            // Field 'count', always written
            __size += CodedOutputByteBufferNano.computeInt32Size(2, count);
            // Optional field 'offset'
            if (hasOffset()) {
                __size += CodedOutputByteBufferNano.computeInt32Size(3, offset);
            }
            // Repeated field 'ids' (non-packed)
            if (ids != null && ids.length > 0) {
                int _dataSize = 0;
                for (int _i = 0; _i < ids.length; _i++) {
                    _dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(ids[_i]);
                }
                __size += _dataSize;
                // One key byte per element. Keys 32, 48 and 72 (fields 4, 6, 9 as varint) are all
                // below 128.
                __size += ids.length * 1;
            }
            // Optional field 'width'
            if (hasWidth()) {
                __size += CodedOutputByteBufferNano.computeInt32Size(5, width);
            }
            // Repeated field 'altIds' (non-packed)
            if (altIds != null && altIds.length > 0) {
                int _dataSize = 0;
                for (int _i = 0; _i < altIds.length; _i++) {
                    _dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(altIds[_i]);
                }
                __size += _dataSize;
                __size += altIds.length * 1;
            }
            // Optional field 'stride'
            if (hasStride()) {
                __size += CodedOutputByteBufferNano.computeInt32Size(7, stride);
            }
            // Optional field 'depth'
            if (hasDepth()) {
                __size += CodedOutputByteBufferNano.computeInt32Size(8, depth);
            }
            // Repeated field 'extraIds' (non-packed)
            if (extraIds != null && extraIds.length > 0) {
                int _dataSize = 0;
                for (int _i = 0; _i < extraIds.length; _i++) {
                    _dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(extraIds[_i]);
                }
                __size += _dataSize;
                __size += extraIds.length * 1;
            }
            return __size;
        }

        public Attributes clear() {
            bitField = 0;
            // A message without field 1 reads back with type 1, not 0.
            type = 1;
            count = 0;
            offset = 0;
            ids = WireFormatNano.EMPTY_INT_ARRAY;
            width = 0;
            altIds = WireFormatNano.EMPTY_INT_ARRAY;
            stride = 0;
            depth = 0;
            extraIds = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public Attributes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = field 1 (type), varint. The value is always consumed, but type only
                    // changes for 1 through 8. Any other value leaves the default or the earlier
                    // value in place.
                    case 8: {
                        // Values outside 1..8 are ignored
                        int value = input.readInt32();
                        // continue inside this inner switch continues the outer while loop, so
                        // both branches go on to the next key.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                type = value;
                                continue;
                            default:
                                continue;
                        }
                    }
                    case 16:
                        count = input.readInt32();
                        continue;
                    case 24:
                        offset = input.readInt32();
                        bitField |= 1;
                        continue;
                    // 32 and 34 are field 4 (ids), unpacked and packed, read the same way as in
                    // Detail4. Unpacked reads depend on size being at least 1.
                    case 32: {
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int _count = ids == null ? 0 : ids.length;
                        int[] _new = new int[_count + size];
                        if (_count != 0) {
                            System.arraycopy(ids, 0, _new, 0, _count);
                        }
                        for (; _count < _new.length - 1; _count++) {
                            _new[_count] = input.readInt32();
                            input.readTag();
                        }
                        _new[_count] = input.readInt32();
                        ids = _new;
                        continue;
                    }
                    // Two-pass packed read as in Detail4: count inside the limit, rewind, fill,
                    // then restore the enclosing limit.
                    case 34: {
                        int _limit = input.pushLimit(input.readRawVarint32());
                        int _position = input.getPosition();
                        int _count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            _count++;
                        }
                        input.rewindToPosition(_position);
                        int _values = ids == null ? 0 : ids.length;
                        int[] _new = new int[_values + _count];
                        if (_values != 0) {
                            System.arraycopy(ids, 0, _new, 0, _values);
                        }
                        for (; _values < _new.length; _values++) {
                            _new[_values] = input.readInt32();
                        }
                        ids = _new;
                        input.popLimit(_limit);
                        continue;
                    }
                    case 40:
                        width = input.readInt32();
                        bitField |= 2;
                        continue;
                    case 48: {
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                        int _count = altIds == null ? 0 : altIds.length;
                        int[] _new = new int[_count + size];
                        if (_count != 0) {
                            System.arraycopy(altIds, 0, _new, 0, _count);
                        }
                        for (; _count < _new.length - 1; _count++) {
                            _new[_count] = input.readInt32();
                            input.readTag();
                        }
                        _new[_count] = input.readInt32();
                        altIds = _new;
                        continue;
                    }
                    case 50: {
                        int _limit = input.pushLimit(input.readRawVarint32());
                        int _position = input.getPosition();
                        int _count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            _count++;
                        }
                        input.rewindToPosition(_position);
                        int _values = altIds == null ? 0 : altIds.length;
                        int[] _new = new int[_values + _count];
                        if (_values != 0) {
                            System.arraycopy(altIds, 0, _new, 0, _values);
                        }
                        for (; _values < _new.length; _values++) {
                            _new[_values] = input.readInt32();
                        }
                        altIds = _new;
                        input.popLimit(_limit);
                        continue;
                    }
                    case 56:
                        stride = input.readInt32();
                        bitField |= 4;
                        continue;
                    case 64:
                        depth = input.readInt32();
                        bitField |= 8;
                        continue;
                    // 72 and 74 are field 9 (extraIds), unpacked and packed.
                    case 72: {
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 72);
                        int _count = extraIds == null ? 0 : extraIds.length;
                        int[] _new = new int[_count + size];
                        if (_count != 0) {
                            System.arraycopy(extraIds, 0, _new, 0, _count);
                        }
                        for (; _count < _new.length - 1; _count++) {
                            _new[_count] = input.readInt32();
                            input.readTag();
                        }
                        _new[_count] = input.readInt32();
                        extraIds = _new;
                        continue;
                    }
                    case 74: {
                        int _limit = input.pushLimit(input.readRawVarint32());
                        int _position = input.getPosition();
                        int _count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            _count++;
                        }
                        input.rewindToPosition(_position);
                        int _values = extraIds == null ? 0 : extraIds.length;
                        int[] _new = new int[_values + _count];
                        if (_values != 0) {
                            System.arraycopy(extraIds, 0, _new, 0, _values);
                        }
                        for (; _values < _new.length; _values++) {
                            _new[_values] = input.readInt32();
                        }
                        extraIds = _new;
                        input.popLimit(_limit);
                        continue;
                    }
                    default:
                        // Stops the merge when skipField reports false; what was parsed so far
                        // stays set.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Same double-checked lazy creation as Detail4.emptyArray. The volatile cache field it
         * uses is declared at the end of this class.
         */
        public static Attributes[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Attributes[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Bit 1 (value 2) is width's presence bit. The bit values 1, 2, 4 and 8 must match across
         * has, set and clear methods and mergeFrom.
         */
        public boolean hasWidth() {
            return (bitField & 2) != 0;
        }

        public Attributes clearStride() {
            stride = 0;
            bitField &= ~4;
            return this;
        }

        public Attributes clearOffset() {
            offset = 0;
            bitField &= ~1;
            return this;
        }

        public int getWidth() {
            return width;
        }

        public boolean hasOffset() {
            return (bitField & 1) != 0;
        }

        public boolean hasDepth() {
            return (bitField & 8) != 0;
        }

        public Attributes clearWidth() {
            width = 0;
            bitField &= ~2;
            return this;
        }

        public Attributes setDepth(int d) {
            depth = d;
            bitField |= 8;
            return this;
        }

        public Attributes clearDepth() {
            depth = 0;
            bitField &= ~8;
            return this;
        }

        public Attributes setWidth(int w) {
            width = w;
            bitField |= 2;
            return this;
        }

        public Attributes setOffset(int o) {
            offset = o;
            bitField |= 1;
            return this;
        }

        public static Attributes parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new Attributes().mergeFrom(in);
        }

        public int getStride() {
            return stride;
        }

        public int getDepth() {
            return depth;
        }

        public int getOffset() {
            return offset;
        }

        public static Attributes parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Attributes(), data);
        }

        public boolean hasStride() {
            return (bitField & 4) != 0;
        }

        /** Shared empty array returned by emptyArray(). */
        private static volatile Attributes[] cache;
    }

  final class Config extends com.google.protobuf.nano.MessageNano {
    private static volatile Config[] cache;
    public static Config[] emptyArray() {
      if (cache == null) { synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new Config[0]; } } }
      return cache;
    }
    public static Config parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Config(), data);
    }
    public static Config parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      return new Config().mergeFrom(input);
    }
    /**
     * Bit 1 guards field 6 (getPriority), 2 field 7, 4 field 8, 8 field 9, 16 field 11, 32 field
     * 12, 64 field 13, 128 field 14, 256 field 21, 512 field 22, 1024 field 23, 2048 field 24,
     * 4096 field 25 and 8192 field 32. Fields 1 to 4 have no bit and are always counted in computeSerializedSize().
     * The next free bit is 16384.
     */
    private int bitField;
    public long startTime;
    public long endTime;
    public boolean active;
    public long duration;
    public CompositeMessage details;
    private int count;
    public int getPriority() { return count; }
    public boolean hasPriority() { return (bitField & 1) != 0; }
    private int count2;
    public int getLevel() { return count2; }
    public boolean hasLevel() { return (bitField & 2) != 0; }
    private int limit;
    public int getLimit() { return limit; }
    public boolean hasLimit() { return (bitField & 4) != 0; }
    private long size;
    public long getStartOffset() { return size; }
    public boolean hasStartOffset() { return (bitField & 8) != 0; }
    public Location2 info;
    private boolean hidden;
    public boolean isHidden() { return hidden; }
    public boolean hasHidden() { return (bitField & 16) != 0; }
    private String category;
    public String getTitleText() { return category; }
    public boolean hasTitleText() { return (bitField & 32) != 0; }
    private String label2;
    public String getSummary() { return label2; }
    public boolean hasSummary() { return (bitField & 64) != 0; }
    private boolean active2;
    public boolean isPinned() { return active2; }
    public boolean hasPinned() { return (bitField & 128) != 0; }
    public Label3[] blocks;
    public Envelope2[] events;
    public Batch[] links;
    public int[] codes;
    public int[] indexes;
    public Attribute[] attributes;
    private long lastSeen;
    public long getLastSeen() { return lastSeen; }
    public boolean hasLastSeen() { return (bitField & 256) != 0; }
    private long deadline;
    public long getLastUpdated() { return deadline; }
    public boolean hasLastUpdated() { return (bitField & 512) != 0; }
    private boolean debug;
    public boolean isLocked() { return debug; }
    public boolean hasLocked() { return (bitField & 1024) != 0; }
    private boolean archived;
    public boolean isDebuggable() { return archived; }
    public boolean hasDebuggable() { return (bitField & 2048) != 0; }
    private String label;
    public String getTag() { return label; }
    public boolean hasTag() { return (bitField & 4096) != 0; }
    public Frame[] frames;
    public KeyValue config;
    public String[] names;
    public Statement[] entries;
    public Frame[] extras;
    public ChunkInfo meta;
    private int flags;
    public int getVersion() { return flags; }
    public boolean hasVersion() { return (bitField & 8192) != 0; }
    @Override public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
      size += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
      // This is counted even when false. As a bool, field 3 always adds 2 bytes: one tag byte and
      // one value byte.
      size += CodedOutputByteBufferNano.computeBoolSize(3, active);
      size += CodedOutputByteBufferNano.computeInt64Size(4, duration);
      if (details != null) { size += CodedOutputByteBufferNano.computeMessageSize(5, details); }
      if ((bitField & 1) != 0) { size += CodedOutputByteBufferNano.computeInt32Size(6, count); }
      if ((bitField & 2) != 0) { size += CodedOutputByteBufferNano.computeInt32Size(7, count2); }
      if ((bitField & 4) != 0) { size += CodedOutputByteBufferNano.computeInt32Size(8, limit); }
      // The local size shadows the field of the same name, so the field 9 value has to be read
      // through this.
      if ((bitField & 8) != 0) { size += CodedOutputByteBufferNano.computeInt64Size(9, this.size); }
      if (info != null) { size += CodedOutputByteBufferNano.computeMessageSize(10, info); }
      if ((bitField & 16) != 0) { size += CodedOutputByteBufferNano.computeBoolSize(11, hidden); }
      if ((bitField & 32) != 0) { size += CodedOutputByteBufferNano.computeStringSize(12, category); }
      if ((bitField & 64) != 0) { size += CodedOutputByteBufferNano.computeStringSize(13, label2); }
      if ((bitField & 128) != 0) { size += CodedOutputByteBufferNano.computeBoolSize(14, active2); }
      // Null entries in a repeated message array are skipped and add nothing. A null or empty
      // array adds nothing either.
      if (blocks != null && blocks.length > 0) { for (int arrayField5 = 0; arrayField5 < blocks.length; arrayField5++) { Label3 message13 = blocks[arrayField5];if (message13 != null) { size += CodedOutputByteBufferNano.computeMessageSize(15, message13); } } }
      if (events != null && events.length > 0) { for (int arrayField = 0; arrayField < events.length; arrayField++) { Envelope2 message = events[arrayField];if (message != null) { size += CodedOutputByteBufferNano.computeMessageSize(16, message); } } }
      if (links != null && links.length > 0) { for (int arrayField4 = 0; arrayField4 < links.length; arrayField4++) { Batch message2 = links[arrayField4];if (message2 != null) { size += CodedOutputByteBufferNano.computeMessageSize(17, message2); } } }
      // Repeated ints: each element carries a two-byte tag.
      if (codes != null && codes.length > 0) { int arrayField17 = 0; for (int i = 0; i < codes.length; i++) { arrayField17 += CodedOutputByteBufferNano.computeInt32SizeNoTag(codes[i]); } size = size + arrayField17 + 2 * codes.length; }
      // The same rule as codes applies. Field 19 with wire type 0 gives tag 152, which needs two
      // varint bytes. Field 18 gives 144, also two bytes.
      if (indexes != null && indexes.length > 0) { int arrayField12 = 0; for (int arrayField6 = 0; arrayField6 < indexes.length; arrayField6++) { arrayField12 += CodedOutputByteBufferNano.computeInt32SizeNoTag(indexes[arrayField6]); } size = size + arrayField12 + 2 * indexes.length; }
      if (attributes != null && attributes.length > 0) { for (int arrayField14 = 0; arrayField14 < attributes.length; arrayField14++) { Attribute message3 = attributes[arrayField14];if (message3 != null) { size += CodedOutputByteBufferNano.computeMessageSize(20, message3); } } }
      if ((bitField & 256) != 0) { size += CodedOutputByteBufferNano.computeInt64Size(21, lastSeen); }
      if ((bitField & 512) != 0) { size += CodedOutputByteBufferNano.computeInt64Size(22, deadline); }
      if ((bitField & 1024) != 0) { size += CodedOutputByteBufferNano.computeBoolSize(23, debug); }
      if ((bitField & 2048) != 0) { size += CodedOutputByteBufferNano.computeBoolSize(24, archived); }
      if ((bitField & 4096) != 0) { size += CodedOutputByteBufferNano.computeStringSize(25, label); }
      if (frames != null && frames.length > 0) { for (int arrayField15 = 0; arrayField15 < frames.length; arrayField15++) { Frame message4 = frames[arrayField15];if (message4 != null) { size += CodedOutputByteBufferNano.computeMessageSize(26, message4); } } }
      if (config != null) { size += CodedOutputByteBufferNano.computeMessageSize(27, config); }
      // The local count2 shadows the field and counts only non-null names, so null entries add
      // neither tag nor length bytes. Field 28 with wire type 2 gives tag 226, which costs two
      // bytes per element.
      if (names != null && names.length > 0) { int arrayField11 = 0; int count2 = 0; for (int arrayField8 = 0; arrayField8 < names.length; arrayField8++) { String string10 = names[arrayField8];if (string10 != null) { count2++; arrayField11 += CodedOutputByteBufferNano.computeStringSizeNoTag(string10); } } size = size + arrayField11 + count2 * 2; }
      if (entries != null && entries.length > 0) { for (int arrayField16 = 0; arrayField16 < entries.length; arrayField16++) { Statement message5 = entries[arrayField16];if (message5 != null) { size += CodedOutputByteBufferNano.computeMessageSize(29, message5); } } }
      if (extras != null && extras.length > 0) { for (int arrayField3 = 0; arrayField3 < extras.length; arrayField3++) { Frame message6 = extras[arrayField3];if (message6 != null) { size += CodedOutputByteBufferNano.computeMessageSize(30, message6); } } }
      if (meta != null) { size += CodedOutputByteBufferNano.computeMessageSize(31, meta); }
      if ((bitField & 8192) != 0) { size += CodedOutputByteBufferNano.computeInt32Size(32, flags); }
      return size;
    }
    public Config() { clear(); }

        /**
         * Writes active2 under bit 128. clearLocked drops the same bit.
         */
        public Config setLocked(boolean value) {
            active2 = value;
            bitField |= 128;
            return this;
        }

        /**
         * Writes hidden under bit 16, the bit that clearVerbose drops.
         */
        public Config setVerbose(boolean value) {
            hidden = value;
            bitField |= 16;
            return this;
        }

        /**
         * Writes flags under bit 8192, the bit that clearLimit drops.
         */
        public Config setLimit(int value) {
            flags = value;
            bitField |= 8192;
            return this;
        }

        /**
         * Resets deadline and drops bit 512. No setter for that bit appears here.
         */
        public Config clearEndTime() {
            deadline = 0;
            bitField &= ~512;
            return this;
        }

        /**
         * Writes lastSeen under bit 256, the bit that clearStartTime drops.
         */
        public Config setStartTime(long value) {
            lastSeen = value;
            bitField |= 256;
            return this;
        }

        /**
         * Resets count2 and drops bit 2.
         */
        public Config clearCount() {
            count2 = 0;
            bitField &= ~2;
            return this;
        }

        /**
         * Resets count and drops bit 1.
         */
        public Config clearOffset() {
            count = 0;
            bitField &= ~1;
            return this;
        }

        /**
         * Writes size under bit 8, the bit that clearTimestamp drops.
         */
        public Config setTimestamp(long value) {
            size = value;
            bitField |= 8;
            return this;
        }

        /**
         * Resets label2 to "" and drops bit 64.
         */
        public Config clearLabel2() {
            label2 = "";
            bitField &= ~64;
            return this;
        }

        /**
         * Resets archived and drops bit 2048.
         */
        public Config clearEnabled() {
            archived = false;
            bitField &= ~2048;
            return this;
        }

        public Config clearStartTime() {
            lastSeen = 0L;
            bitField &= ~256;
            return this;
        }

        public Config clearLocked() {
            active2 = false;
            bitField &= ~128;
            return this;
        }

        public Config clearTimestamp() {
            size = 0;
            bitField &= ~8;
            return this;
        }

        public Config clearVerbose() {
            hidden = false;
            bitField &= ~16;
            return this;
        }

        public Config clearLimit() {
            flags = 0;
            bitField &= ~8192;
            return this;
        }

        /**
         * A null argument throws NullPointerException, which keeps the string non-null. The bit is
         * set even for an empty string, so field 25 is then written.
         */
        public Config setLabel(final String value) {
            this.label = Objects.requireNonNull(value);
            this.bitField |= 0x1000;
            return this;
        }

        /**
         * Leaves the same state clear() does, an empty string with bit 0x1000 off, so field 25 is
         * not written.
         */
        public Config clearLabel() {
            this.label = "";
            this.bitField &= ~0x1000;
            return this;
        }

        public Config setCategory(final String value) {
            this.category = Objects.requireNonNull(value);
            this.bitField |= 0x20;
            return this;
        }

        public Config clearCategory() {
            this.category = "";
            this.bitField &= ~0x20;
            return this;
        }

        /**
         * Setting 0 still sets bit 2, so field 7 is written with the value 0.
         */
        public Config setRetries(final int value) {
            this.count2 = value;
            this.bitField |= 2;
            return this;
        }

        /**
         * Setting false still sets bit 0x400, so field 23 is written as false.
         */
        public Config setVerified(final boolean value) {
            this.debug = value;
            this.bitField |= 0x400;
            return this;
        }

        public Config clearVerified() {
            this.debug = false;
            this.bitField &= ~0x400;
            return this;
        }

        public Config setCount(final int value) {
            this.count = value;
            this.bitField |= 1;
            return this;
        }

        public Config setTitle(final String value) {
            this.label2 = Objects.requireNonNull(value);
            this.bitField |= 0x40;
            return this;
        }

        public Config setArchived(final boolean value) {
            this.archived = value;
            this.bitField |= 0x800;
            return this;
        }

        public Config setPriority(final int value) {
            this.limit = value;
            this.bitField |= 4;
            return this;
        }

        /**
         * Value and bit are reset together; resetting only the value would still write field 8 as
         * 0.
         */
        public Config clearPriority() {
            this.limit = 0;
            this.bitField &= ~4;
            return this;
        }

        public Config setDeadline(final long value) {
            this.deadline = value;
            this.bitField |= 0x200;
            return this;
        }

        /**
         * Resets every field, public ones included. Strings become empty and repeated fields
         * become shared empty arrays rather than null. bitField goes to 0, so no optional
         * scalar is written until it is set or parsed again.
         */
        public Config clear() {
            this.bitField = 0;
            this.startTime = 0L;
            this.endTime = 0L;
            this.active = false;
            this.duration = 0L;
            this.details = null;
            this.count = 0;
            this.count2 = 0;
            this.limit = 0;
            this.size = 0L;
            this.info = null;
            this.hidden = false;
            this.category = "";
            this.label2 = "";
            this.active2 = false;
            this.blocks = Label3.emptyArray();
            this.events = Envelope2.emptyArray();
            this.links = Batch.emptyArray();
            this.codes = WireFormatNano.EMPTY_INT_ARRAY;
            this.indexes = WireFormatNano.EMPTY_INT_ARRAY;
            this.attributes = Attribute.emptyArray();
            this.lastSeen = 0L;
            this.deadline = 0L;
            this.debug = false;
            this.archived = false;
            this.label = "";
            this.frames = Frame.emptyArray();
            this.config = null;
            this.names = WireFormatNano.EMPTY_STRING_ARRAY;
            this.entries = Statement.emptyArray();
            this.extras = Frame.emptyArray();
            this.meta = null;
            this.flags = 0;
            // Set to -1 so a size cached before the reset is not reused.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Config mergeFrom(final CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // A tag is the field number shifted left three bits plus the wire type. 8 is field
                // 1 as a varint, 42 is field 5 length-delimited, and 144 and 146 are field 18 in
                // unpacked and packed form.
                case 8:
                    // Fields 1 to 4 carry no presence bit. A later occurrence simply overwrites
                    // the earlier value.
                    this.startTime = input.readInt64();
                    break;
                case 16:
                    this.endTime = input.readInt64();
                    break;
                case 24:
                    this.active = input.readBool();
                    break;
                case 32:
                    this.duration = input.readInt64();
                    break;
                case 42:
                    // A second occurrence of a singular message field merges into the existing
                    // instance rather than replacing it.
                    if (this.details == null) {
                        this.details = new CompositeMessage();
                    }
                    input.readMessage(this.details);
                    break;
                case 48:
                    // Optional scalars record their presence bit as they are read, so a value
                    // equal to the default is still written back out.
                    this.count = input.readInt32();
                    this.bitField |= 1;
                    break;
                case 56:
                    this.count2 = input.readInt32();
                    this.bitField |= 2;
                    break;
                case 64:
                    this.limit = input.readInt32();
                    this.bitField |= 4;
                    break;
                case 72:
                    this.size = input.readInt64();
                    this.bitField |= 8;
                    break;
                case 82:
                    if (this.info == null) {
                        this.info = new Location2();
                    }
                    input.readMessage(this.info);
                    break;
                case 88:
                    this.hidden = input.readBool();
                    this.bitField |= 0x10;
                    break;
                case 98:
                    this.category = input.readString();
                    this.bitField |= 0x20;
                    break;
                case 106:
                    this.label2 = input.readString();
                    this.bitField |= 0x40;
                    break;
                case 112:
                    this.active2 = input.readBool();
                    this.bitField |= 0x80;
                    break;
                case 122: {
                    // Repeated message fields append to what is already held, so merging the same
                    // bytes twice doubles the entries. A null array counts as empty.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
                    final int i;
                    if (this.blocks == null) {
                        i = 0;
                    } else {
                        i = this.blocks.length;
                    }
                    final Label3[] newArray = new Label3[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.blocks, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by a readTag that consumes the tag of
                    // the next element. The last element's trailing tag is left for the outer
                    // loop's readTag. Example: with 2 blocks held and arrayLength 3, new elements
                    // land at indexes 2, 3 and 4, with two names read in between.
                    for (int index = i; index < newArray.length - 1; ++index) {
                        newArray[index] = new Label3();
                        input.readMessage(newArray[index]);
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new Label3();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.blocks = newArray;
                    break;
                }
                case 130: {
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
                    final int i;
                    if (this.events == null) {
                        i = 0;
                    } else {
                        i = this.events.length;
                    }
                    final Envelope2[] newArray = new Envelope2[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.events, 0, newArray, 0, i);
                    }
                    for (int index = i; index < newArray.length - 1; ++index) {
                        newArray[index] = new Envelope2();
                        input.readMessage(newArray[index]);
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new Envelope2();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.events = newArray;
                    break;
                }
                case 138: {
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
                    final int i;
                    if (this.links == null) {
                        i = 0;
                    } else {
                        i = this.links.length;
                    }
                    final Batch[] newArray = new Batch[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.links, 0, newArray, 0, i);
                    }
                    for (int index = i; index < newArray.length - 1; ++index) {
                        newArray[index] = new Batch();
                        input.readMessage(newArray[index]);
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new Batch();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.links = newArray;
                    break;
                }
                case 144: {
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 144);
                    final int[] newValues = new int[arrayLength];
                    int updatedValueCount = 0;
                    for (int i = 0; i < arrayLength; ++i) {
                        if (i != 0) {
                            input.readTag();
                        }
                        final int value = input.readInt32();
                        // Only values 1 to 8 are kept. Any other value read for field 18 is
                        // dropped without error, so updatedValueCount can be less than
                        // arrayLength.
                        switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            newValues[updatedValueCount++] = value;
                            break;
                        }
                    }
                    // If every value read was unknown, codes keeps its previous contents.
                    if (updatedValueCount != 0) {
                        final int i;
                        if (this.codes == null) {
                            i = 0;
                        } else {
                            i = this.codes.length;
                        }
                        // newValues is used as is only when nothing was held before and every
                        // value was kept, because then its length is exact. Otherwise an exactly
                        // sized array is built. Example: 2 held codes plus 3 read values, one of
                        // them unknown, give a new array of length 4.
                        if (i != 0 || updatedValueCount != arrayLength) {
                            final int[] newArray = new int[i + updatedValueCount];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.codes, 0, newArray, 0, i);
                            }
                            java.lang.System.arraycopy(newValues, 0, newArray, i,
                                    updatedValueCount);
                            this.codes = newArray;
                        } else {
                            this.codes = newValues;
                        }
                    }
                    break;
                }
                case 146: {
                    // Packed form of field 18: count the known values, then rewind and read them.
                    final int length = input.pushLimit(input.readRawVarint32());
                    final int startPos = input.getPosition();
                    int valueCount = 0;
                    while (input.getBytesUntilLimit() > 0) {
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
                            valueCount++;
                            break;
                        }
                    }
                    // With no known values, nothing is rewound and codes keeps its previous
                    // contents. The first pass already reached the limit, so popLimit below
                    // resumes after the packed block. Example: a block holding 2, 9, 5 counts 2,
                    // and with 3 codes already held newArray gets length 5; the 9 is dropped.
                    if (valueCount != 0) {
                        // The first pass consumed the packed bytes, so reading restarts at
                        // startPos. The limit pushed above still ends this second pass at the same
                        // byte. Only known values are stored, so i finishes at exactly the old
                        // length plus valueCount.
                        input.rewindToPosition(startPos);
                        int i;
                        if (this.codes == null) {
                            i = 0;
                        } else {
                            i = this.codes.length;
                        }
                        final int[] newArray = new int[valueCount + i];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.codes, 0, newArray, 0, i);
                        }
                        while (input.getBytesUntilLimit() > 0) {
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
                                newArray[i] = value;
                                ++i;
                                break;
                            }
                        }
                        this.codes = newArray;
                    }
                    input.popLimit(length);
                    break;
                }
                case 152: {
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 152);
                    final int[] newValues = new int[arrayLength];
                    int updatedValueCount = 0;
                    for (int i = 0; i < arrayLength; ++i) {
                        if (i != 0) {
                            input.readTag();
                        }
                        final int value = input.readInt32();
                        // For field 19 the kept range is 0 to 10. Other values are dropped
                        // silently, as for codes.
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
                            newValues[updatedValueCount++] = value;
                            break;
                        }
                    }
                    if (updatedValueCount != 0) {
                        final int i;
                        if (this.indexes == null) {
                            i = 0;
                        } else {
                            i = this.indexes.length;
                        }
                        // The same rule as for codes: newValues is reused only when indexes was
                        // empty and nothing was dropped.
                        if (i != 0 || updatedValueCount != arrayLength) {
                            final int[] newArray = new int[i + updatedValueCount];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.indexes, 0, newArray, 0, i);
                            }
                            java.lang.System.arraycopy(newValues, 0, newArray, i,
                                    updatedValueCount);
                            this.indexes = newArray;
                        } else {
                            this.indexes = newValues;
                        }
                    }
                    break;
                }
                case 154: {
                    // Packed form of field 19: count the known values, then rewind and read them.
                    final int length = input.pushLimit(input.readRawVarint32());
                    final int startPos = input.getPosition();
                    int valueCount = 0;
                    // Counting pass for indexes: only values 0 to 10 are counted, matching the
                    // filter in the second pass below.
                    while (input.getBytesUntilLimit() > 0) {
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
                        case 9:
                        case 10:
                            valueCount++;
                            break;
                        }
                    }
                    if (valueCount != 0) {
                        input.rewindToPosition(startPos);
                        int i;
                        if (this.indexes == null) {
                            i = 0;
                        } else {
                            i = this.indexes.length;
                        }
                        final int[] newArray = new int[valueCount + i];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.indexes, 0, newArray, 0, i);
                        }
                        while (input.getBytesUntilLimit() > 0) {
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
                            case 9:
                            case 10:
                                newArray[i] = value;
                                ++i;
                                break;
                            }
                        }
                        this.indexes = newArray;
                    }
                    input.popLimit(length);
                    break;
                }
                case 162: {
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 162);
                    final int i;
                    if (this.attributes == null) {
                        i = 0;
                    } else {
                        i = this.attributes.length;
                    }
                    final Attribute[] newArray = new Attribute[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.attributes, 0, newArray, 0, i);
                    }
                    for (int index = i; index < newArray.length - 1; ++index) {
                        newArray[index] = new Attribute();
                        input.readMessage(newArray[index]);
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new Attribute();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.attributes = newArray;
                    break;
                }
                case 168:
                    this.lastSeen = input.readInt64();
                    this.bitField |= 0x100;
                    break;
                case 176:
                    this.deadline = input.readInt64();
                    this.bitField |= 0x200;
                    break;
                case 184:
                    this.debug = input.readBool();
                    this.bitField |= 0x400;
                    break;
                case 192:
                    this.archived = input.readBool();
                    this.bitField |= 0x800;
                    break;
                case 202:
                    this.label = input.readString();
                    this.bitField |= 0x1000;
                    break;
                case 210: {
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 210);
                    final int i;
                    if (this.frames == null) {
                        i = 0;
                    } else {
                        i = this.frames.length;
                    }
                    final Frame[] newArray = new Frame[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.frames, 0, newArray, 0, i);
                    }
                    for (int index = i; index < newArray.length - 1; ++index) {
                        newArray[index] = new Frame();
                        input.readMessage(newArray[index]);
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new Frame();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.frames = newArray;
                    break;
                }
                case 218:
                    if (this.config == null) {
                        this.config = new KeyValue();
                    }
                    input.readMessage(this.config);
                    break;
                case 226: {
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 226);
                    final int i;
                    if (this.names == null) {
                        i = 0;
                    } else {
                        i = this.names.length;
                    }
                    final String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.names, 0, newArray, 0, i);
                    }
                    // Strings follow the same tag pattern as the message arrays, but each element
                    // is read directly and has no object to merge into.
                    for (int index = i; index < newArray.length - 1; ++index) {
                        newArray[index] = input.readString();
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = input.readString();
                    this.names = newArray;
                    break;
                }
                case 234: {
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 234);
                    final int i;
                    if (this.entries == null) {
                        i = 0;
                    } else {
                        i = this.entries.length;
                    }
                    final Statement[] newArray = new Statement[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.entries, 0, newArray, 0, i);
                    }
                    for (int index = i; index < newArray.length - 1; ++index) {
                        newArray[index] = new Statement();
                        input.readMessage(newArray[index]);
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new Statement();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.entries = newArray;
                    break;
                }
                case 242: {
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 242);
                    final int i;
                    if (this.extras == null) {
                        i = 0;
                    } else {
                        i = this.extras.length;
                    }
                    final Frame[] newArray = new Frame[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.extras, 0, newArray, 0, i);
                    }
                    for (int index = i; index < newArray.length - 1; ++index) {
                        newArray[index] = new Frame();
                        input.readMessage(newArray[index]);
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new Frame();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.extras = newArray;
                    break;
                }
                case 250:
                    if (this.meta == null) {
                        this.meta = new ChunkInfo();
                    }
                    input.readMessage(this.meta);
                    break;
                // Tag 256 is field 32 as a varint, the highest field number handled here.
                case 256:
                    this.flags = input.readInt32();
                    this.bitField |= 0x2000;
                    break;
                default:
                    // Unrecognised fields are skipped without being stored in this class. Parsing
                    // stops and returns this when skipField reports false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields 1 to 4 are written unconditionally, even when they are zero or false.
            output.writeInt64(1, this.startTime);
            output.writeInt64(2, this.endTime);
            output.writeBool(3, this.active);
            output.writeInt64(4, this.duration);
            if (this.details != null) {
                output.writeMessage(5, this.details);
            }
            // Optional scalars are written only when their bit is set, regardless of value.
            if ((this.bitField & 1) != 0) {
                output.writeInt32(6, this.count);
            }
            if ((this.bitField & 2) != 0) {
                output.writeInt32(7, this.count2);
            }
            if ((this.bitField & 4) != 0) {
                output.writeInt32(8, this.limit);
            }
            if ((this.bitField & 8) != 0) {
                output.writeInt64(9, this.size);
            }
            if (this.info != null) {
                output.writeMessage(10, this.info);
            }
            if ((this.bitField & 0x10) != 0) {
                output.writeBool(11, this.hidden);
            }
            if ((this.bitField & 0x20) != 0) {
                output.writeString(12, this.category);
            }
            if ((this.bitField & 0x40) != 0) {
                output.writeString(13, this.label2);
            }
            if ((this.bitField & 0x80) != 0) {
                output.writeBool(14, this.active2);
            }
            // Null elements inside a repeated array are skipped rather than written, so the count
            // written can be smaller than the array length.
            if (this.blocks != null && this.blocks.length > 0) {
                for (int i = 0; i < this.blocks.length; ++i) {
                    final Label3 element = this.blocks[i];
                    if (element != null) {
                        output.writeMessage(15, element);
                    }
                }
            }
            if (this.events != null && this.events.length > 0) {
                for (int i = 0; i < this.events.length; ++i) {
                    final Envelope2 element = this.events[i];
                    if (element != null) {
                        output.writeMessage(16, element);
                    }
                }
            }
            if (this.links != null && this.links.length > 0) {
                for (int i = 0; i < this.links.length; ++i) {
                    final Batch element = this.links[i];
                    if (element != null) {
                        output.writeMessage(17, element);
                    }
                }
            }
            // Each value goes out in its own call with field number 18. mergeFrom reads both the
            // per-element form, tag 144, and the packed form, tag 146.
            if (this.codes != null && this.codes.length > 0) {
                for (int i = 0; i < this.codes.length; ++i) {
                    output.writeInt32(18, this.codes[i]);
                }
            }
            if (this.indexes != null && this.indexes.length > 0) {
                for (int i = 0; i < this.indexes.length; ++i) {
                    output.writeInt32(19, this.indexes[i]);
                }
            }
            if (this.attributes != null && this.attributes.length > 0) {
                for (int i = 0; i < this.attributes.length; ++i) {
                    final Attribute element = this.attributes[i];
                    if (element != null) {
                        output.writeMessage(20, element);
                    }
                }
            }
            if ((this.bitField & 0x100) != 0) {
                output.writeInt64(21, this.lastSeen);
            }
            if ((this.bitField & 0x200) != 0) {
                output.writeInt64(22, this.deadline);
            }
            if ((this.bitField & 0x400) != 0) {
                output.writeBool(23, this.debug);
            }
            if ((this.bitField & 0x800) != 0) {
                output.writeBool(24, this.archived);
            }
            if ((this.bitField & 0x1000) != 0) {
                output.writeString(25, this.label);
            }
            if (this.frames != null && this.frames.length > 0) {
                for (int i = 0; i < this.frames.length; ++i) {
                    final Frame element = this.frames[i];
                    if (element != null) {
                        output.writeMessage(26, element);
                    }
                }
            }
            if (this.config != null) {
                output.writeMessage(27, this.config);
            }
            if (this.names != null && this.names.length > 0) {
                for (int i = 0; i < this.names.length; ++i) {
                    final String element = this.names[i];
                    if (element != null) {
                        output.writeString(28, element);
                    }
                }
            }
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    final Statement element = this.entries[i];
                    if (element != null) {
                        output.writeMessage(29, element);
                    }
                }
            }
            if (this.extras != null && this.extras.length > 0) {
                for (int i = 0; i < this.extras.length; ++i) {
                    final Frame element = this.extras[i];
                    if (element != null) {
                        output.writeMessage(30, element);
                    }
                }
            }
            if (this.meta != null) {
                output.writeMessage(31, this.meta);
            }
            if ((this.bitField & 0x2000) != 0) {
                output.writeInt32(32, this.flags);
            }
            // Runs last, after every field of this class has been written.
            super.writeTo(output);
        }
  }

    /**
     * Each optional field owns one bit in _has_bits: bit n-2 for field number n. So field 2 uses
     * 0x1, field 12 uses 0x400 and field 23 uses 0x200000. Twenty-two bits are in use, and an int
     * holds 32. Getters return the default when a field is absent, so use the has methods to tell
     * an unset field from an explicit zero, false or empty string. kind has no bit and is written
     * every time.
     */
    final class Detail extends MessageNano {
        private static volatile Detail[] _emptyArray;
        // Presence bits of the optional fields, one bit per field.
        private int _has_bits;
        public int kind;
        private long startTime;
        private long endTime;
        private int signalStrength;
        private int errorCount;
        private int packetLoss;
        private int jitter;
        private long durationMillis;
        private boolean roaming;
        private int cellId;
        private int networkType;
        private String carrierName;
        private long bytesDown;
        private long bytesUp;
        private int dropCount;
        private int radioState;
        private String accessPointName;
        private boolean wifiConnected;
        private boolean vpnActive;
        private int tacCode;
        private int simSlot;
        private long uptimeMillis;
        private long idleMillis;

        public Detail() {
            clear();
        }

        public static Detail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Detail[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets every field and every presence bit. The defaults for kind and networkType are 1,
         * not 0. cachedSize -1 marks the serialized size as not yet computed.
         */
        public Detail clear() {
            _has_bits = 0;
            kind = 1;
            startTime = 0L;
            endTime = 0L;
            signalStrength = 0;
            errorCount = 0;
            packetLoss = 0;
            jitter = 0;
            durationMillis = 0L;
            roaming = false;
            cellId = 0;
            networkType = 1;
            carrierName = "";
            bytesDown = 0L;
            bytesUp = 0L;
            dropCount = 0;
            radioState = 0;
            accessPointName = "";
            wifiConnected = false;
            vpnActive = false;
            tacCode = 0;
            simSlot = 0;
            uptimeMillis = 0L;
            idleMillis = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Clearing resets both the value and bit 0x40 (field 8), so hasDurationMillis turns false
         * and writeTo leaves the field out.
         */
        public Detail clearDurationMillis() {
            durationMillis = 0L;
            _has_bits &= ~0x40;
            return this;
        }

        public boolean hasVpnActive() {
            return (_has_bits & 0x20000) != 0;
        }

        public Detail clearIdleMillis() {
            idleMillis = 0L;
            _has_bits &= ~0x200000;
            return this;
        }

        /**
         * Reads tags until 0, which marks the end of input. Tags not in the switch go to skipField
         * and are not stored. If skipField returns false, parsing stops and the message is
         * returned as read so far. Fields missing from the input keep their current values and
         * bits, so merging into a used instance overlays it rather than replacing it.
         */
        @Override
        public Detail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint: 1 << 3 | 0. Only values 1 to 17 are taken. Any
                    // other value is read and dropped, leaving kind at its previous value, which
                    // is 1 after clear().
                    case 8: {
                        int value = input.readInt32();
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
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                                kind = value;
                                break;
                        }
                        break;
                    }
                    case 16:
                        startTime = input.readInt64();
                        _has_bits |= 0x1;
                        break;
                    case 24:
                        endTime = input.readInt64();
                        _has_bits |= 0x2;
                        break;
                    case 32:
                        signalStrength = input.readInt32();
                        _has_bits |= 0x4;
                        break;
                    case 40:
                        errorCount = input.readInt32();
                        _has_bits |= 0x8;
                        break;
                    case 48:
                        packetLoss = input.readInt32();
                        _has_bits |= 0x10;
                        break;
                    case 56:
                        jitter = input.readInt32();
                        _has_bits |= 0x20;
                        break;
                    case 64:
                        durationMillis = input.readInt64();
                        _has_bits |= 0x40;
                        break;
                    case 72:
                        roaming = input.readBool();
                        _has_bits |= 0x80;
                        break;
                    case 80:
                        cellId = input.readInt32();
                        _has_bits |= 0x100;
                        break;
                    // Field 11, tag 11 << 3 | 0. Values outside 1 to 10 are read and dropped
                    // without touching networkType or bit 0x200. setNetworkType stores any int
                    // without this range check.
                    case 88: {
                        int value = input.readInt32();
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
                            case 10:
                                networkType = value;
                                _has_bits |= 0x200;
                                break;
                        }
                        break;
                    }
                    // Tag 98 is field 12 with the length-delimited wire type: 12 << 3 | 2 = 98.
                    // The two string fields use wire type 2, and every other case uses 0.
                    case 98:
                        carrierName = input.readString();
                        _has_bits |= 0x400;
                        break;
                    case 104:
                        bytesDown = input.readInt64();
                        _has_bits |= 0x800;
                        break;
                    case 112:
                        bytesUp = input.readInt64();
                        _has_bits |= 0x1000;
                        break;
                    case 120:
                        dropCount = input.readInt32();
                        _has_bits |= 0x2000;
                        break;
                    // Tag 128 is 16 << 3 | 0. From field 16 up, tags take two bytes on the wire,
                    // but the switch sees the decoded int.
                    case 128:
                        radioState = input.readInt32();
                        _has_bits |= 0x4000;
                        break;
                    // 17 << 3 | 2 = 138, the string field accessPointName.
                    case 138:
                        accessPointName = input.readString();
                        _has_bits |= 0x8000;
                        break;
                    case 144:
                        wifiConnected = input.readBool();
                        _has_bits |= 0x10000;
                        break;
                    case 152:
                        vpnActive = input.readBool();
                        _has_bits |= 0x20000;
                        break;
                    case 160:
                        tacCode = input.readInt32();
                        _has_bits |= 0x40000;
                        break;
                    case 168:
                        simSlot = input.readInt32();
                        _has_bits |= 0x80000;
                        break;
                    case 176:
                        uptimeMillis = input.readInt64();
                        _has_bits |= 0x100000;
                        break;
                    case 184:
                        idleMillis = input.readInt64();
                        _has_bits |= 0x200000;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public Detail clearUptimeMillis() {
            uptimeMillis = 0L;
            _has_bits &= ~0x100000;
            return this;
        }

        public Detail clearSimSlot() {
            simSlot = 0;
            _has_bits &= ~0x80000;
            return this;
        }

        public Detail clearTacCode() {
            tacCode = 0;
            _has_bits &= ~0x40000;
            return this;
        }

        /**
         * Setters set the presence bit whatever the value, so an explicit 0 or false is still
         * written. Only the clear methods drop a field from the output.
         */
        public Detail setRadioState(int value) {
            radioState = value;
            _has_bits |= 0x4000;
            return this;
        }

        public Detail clearBytesDown() {
            bytesDown = 0L;
            _has_bits &= ~0x800;
            return this;
        }

        public Detail setNetworkType(int value) {
            networkType = value;
            _has_bits |= 0x200;
            return this;
        }

        public Detail clearDropCount() {
            dropCount = 0;
            _has_bits &= ~0x2000;
            return this;
        }

        public Detail setWifiConnected(boolean value) {
            wifiConnected = value;
            _has_bits |= 0x10000;
            return this;
        }

        public Detail clearVpnActive() {
            vpnActive = false;
            _has_bits &= ~0x20000;
            return this;
        }

        public Detail setCellId(int value) {
            cellId = value;
            _has_bits |= 0x100;
            return this;
        }

        /**
         * A null value throws NullPointerException before the field or its bit changes. An empty
         * string is accepted and marks the field present.
         */
        public Detail setCarrierName(String value) {
            Objects.requireNonNull(value);
            carrierName = value;
            _has_bits |= 0x400;
            return this;
        }

        public Detail setRoaming(boolean value) {
            roaming = value;
            _has_bits |= 0x80;
            return this;
        }

        public Detail setEndTime(long value) {
            endTime = value;
            _has_bits |= 0x2;
            return this;
        }

        public Detail setPacketLoss(int value) {
            packetLoss = value;
            _has_bits |= 0x10;
            return this;
        }

        public Detail setJitter(int value) {
            jitter = value;
            _has_bits |= 0x20;
            return this;
        }

        public Detail setSignalStrength(int value) {
            signalStrength = value;
            _has_bits |= 0x4;
            return this;
        }

        /**
         * Same null rule as setCarrierName: a null value throws before anything changes.
         */
        public Detail setAccessPointName(String value) {
            Objects.requireNonNull(value);
            accessPointName = value;
            _has_bits |= 0x8000;
            return this;
        }

        public Detail setStartTime(long value) {
            startTime = value;
            _has_bits |= 0x1;
            return this;
        }

        public Detail setBytesUp(long value) {
            bytesUp = value;
            _has_bits |= 0x1000;
            return this;
        }

        public Detail setErrorCount(int value) {
            errorCount = value;
            _has_bits |= 0x8;
            return this;
        }

        public Detail setIdleMillis(long value) {
            idleMillis = value;
            _has_bits |= 0x200000;
            return this;
        }

        public Detail setUptimeMillis(long value) {
            uptimeMillis = value;
            _has_bits |= 0x100000;
            return this;
        }

        public Detail setDurationMillis(long value) {
            durationMillis = value;
            _has_bits |= 0x40;
            return this;
        }

        public Detail setDropCount(int value) {
            dropCount = value;
            _has_bits |= 0x2000;
            return this;
        }

        public Detail setVpnActive(boolean value) {
            vpnActive = value;
            _has_bits |= 0x20000;
            return this;
        }

        public Detail setSimSlot(int value) {
            simSlot = value;
            _has_bits |= 0x80000;
            return this;
        }

        public Detail setTacCode(int value) {
            tacCode = value;
            _has_bits |= 0x40000;
            return this;
        }

        public Detail setBytesDown(long value) {
            bytesDown = value;
            _has_bits |= 0x800;
            return this;
        }

        public long getIdleMillis() {
            return idleMillis;
        }

        public long getUptimeMillis() {
            return uptimeMillis;
        }

        public boolean getVpnActive() {
            return vpnActive;
        }

        public int getSimSlot() {
            return simSlot;
        }

        public int getTacCode() {
            return tacCode;
        }

        /**
         * Must test the same bits as writeTo, field for field, with each size call matching its
         * write call. A mismatch makes the computed size disagree with the bytes actually written.
         * kind is counted unconditionally, so even a cleared Detail has a non-zero size.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            if ((_has_bits & 0x1) != 0) size += CodedOutputByteBufferNano.computeInt64Size(2, startTime);
            if ((_has_bits & 0x2) != 0) size += CodedOutputByteBufferNano.computeInt64Size(3, endTime);
            if ((_has_bits & 0x4) != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, signalStrength);
            if ((_has_bits & 0x8) != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, errorCount);
            if ((_has_bits & 0x10) != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, packetLoss);
            if ((_has_bits & 0x20) != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, jitter);
            if ((_has_bits & 0x40) != 0) size += CodedOutputByteBufferNano.computeInt64Size(8, durationMillis);
            if ((_has_bits & 0x80) != 0) size += CodedOutputByteBufferNano.computeBoolSize(9, roaming);
            if ((_has_bits & 0x100) != 0) size += CodedOutputByteBufferNano.computeInt32Size(10, cellId);
            if ((_has_bits & 0x200) != 0) size += CodedOutputByteBufferNano.computeInt32Size(11, networkType);
            if ((_has_bits & 0x400) != 0) size += CodedOutputByteBufferNano.computeStringSize(12, carrierName);
            if ((_has_bits & 0x800) != 0) size += CodedOutputByteBufferNano.computeInt64Size(13, bytesDown);
            if ((_has_bits & 0x1000) != 0) size += CodedOutputByteBufferNano.computeInt64Size(14, bytesUp);
            if ((_has_bits & 0x2000) != 0) size += CodedOutputByteBufferNano.computeInt32Size(15, dropCount);
            if ((_has_bits & 0x4000) != 0) size += CodedOutputByteBufferNano.computeInt32Size(16, radioState);
            if ((_has_bits & 0x8000) != 0) size += CodedOutputByteBufferNano.computeStringSize(17, accessPointName);
            if ((_has_bits & 0x10000) != 0) size += CodedOutputByteBufferNano.computeBoolSize(18, wifiConnected);
            if ((_has_bits & 0x20000) != 0) size += CodedOutputByteBufferNano.computeBoolSize(19, vpnActive);
            if ((_has_bits & 0x40000) != 0) size += CodedOutputByteBufferNano.computeInt32Size(20, tacCode);
            if ((_has_bits & 0x80000) != 0) size += CodedOutputByteBufferNano.computeInt32Size(21, simSlot);
            if ((_has_bits & 0x100000) != 0) size += CodedOutputByteBufferNano.computeInt64Size(22, uptimeMillis);
            if ((_has_bits & 0x200000) != 0) size += CodedOutputByteBufferNano.computeInt64Size(23, idleMillis);
            return size;
        }

        public long getBytesDown() {
            return bytesDown;
        }

        public int getRadioState() {
            return radioState;
        }

        public boolean hasPacketLoss() {
            return (_has_bits & 0x10) != 0;
        }

        public int getDropCount() {
            return dropCount;
        }

        public boolean hasJitter() {
            return (_has_bits & 0x20) != 0;
        }

        public Detail clearRadioState() {
            radioState = 0;
            _has_bits &= ~0x4000;
            return this;
        }

        public boolean hasDropCount() {
            return (_has_bits & 0x2000) != 0;
        }

        public boolean getWifiConnected() {
            return wifiConnected;
        }

        /**
         * Writes only present fields, in ascending field number, with super.writeTo last. Any
         * change here needs the same change in computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, kind);
            if ((_has_bits & 0x1) != 0) output.writeInt64(2, startTime);
            if ((_has_bits & 0x2) != 0) output.writeInt64(3, endTime);
            if ((_has_bits & 0x4) != 0) output.writeInt32(4, signalStrength);
            if ((_has_bits & 0x8) != 0) output.writeInt32(5, errorCount);
            if ((_has_bits & 0x10) != 0) output.writeInt32(6, packetLoss);
            if ((_has_bits & 0x20) != 0) output.writeInt32(7, jitter);
            if ((_has_bits & 0x40) != 0) output.writeInt64(8, durationMillis);
            if ((_has_bits & 0x80) != 0) output.writeBool(9, roaming);
            if ((_has_bits & 0x100) != 0) output.writeInt32(10, cellId);
            if ((_has_bits & 0x200) != 0) output.writeInt32(11, networkType);
            if ((_has_bits & 0x400) != 0) output.writeString(12, carrierName);
            if ((_has_bits & 0x800) != 0) output.writeInt64(13, bytesDown);
            if ((_has_bits & 0x1000) != 0) output.writeInt64(14, bytesUp);
            if ((_has_bits & 0x2000) != 0) output.writeInt32(15, dropCount);
            if ((_has_bits & 0x4000) != 0) output.writeInt32(16, radioState);
            if ((_has_bits & 0x8000) != 0) output.writeString(17, accessPointName);
            if ((_has_bits & 0x10000) != 0) output.writeBool(18, wifiConnected);
            if ((_has_bits & 0x20000) != 0) output.writeBool(19, vpnActive);
            if ((_has_bits & 0x40000) != 0) output.writeInt32(20, tacCode);
            if ((_has_bits & 0x80000) != 0) output.writeInt32(21, simSlot);
            if ((_has_bits & 0x100000) != 0) output.writeInt64(22, uptimeMillis);
            if ((_has_bits & 0x200000) != 0) output.writeInt64(23, idleMillis);
            super.writeTo(output);
        }

        /**
         * Starts from a new instance, so fields absent from the input keep the defaults set by
         * clear().
         */
        public static Detail parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Detail().mergeFrom(input);
        }

        public boolean hasEndTime() {
            return (_has_bits & 0x2) != 0;
        }

        /**
         * Parses a whole byte array into a new instance. Failures surface as
         * InvalidProtocolBufferNanoException.
         */
        public static Detail parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Detail(), data);
        }

        public int getNetworkType() {
            return networkType;
        }

        public int getCellId() {
            return cellId;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public boolean getRoaming() {
            return roaming;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getPacketLoss() {
            return packetLoss;
        }

        public int getJitter() {
            return jitter;
        }

        public int getSignalStrength() {
            return signalStrength;
        }

        public int getErrorCount() {
            return errorCount;
        }

        public long getBytesUp() {
            return bytesUp;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getAccessPointName() {
            return accessPointName;
        }

        public long getDurationMillis() {
            return durationMillis;
        }

        public boolean hasRadioState() {
            return (_has_bits & 0x4000) != 0;
        }

        public boolean hasNetworkType() {
            return (_has_bits & 0x200) != 0;
        }

        public boolean hasWifiConnected() {
            return (_has_bits & 0x10000) != 0;
        }

        public boolean hasCellId() {
            return (_has_bits & 0x100) != 0;
        }

        public boolean hasCarrierName() {
            return (_has_bits & 0x400) != 0;
        }

        public boolean hasRoaming() {
            return (_has_bits & 0x80) != 0;
        }

        public boolean hasSignalStrength() {
            return (_has_bits & 0x4) != 0;
        }

        public boolean hasErrorCount() {
            return (_has_bits & 0x8) != 0;
        }

        public boolean hasBytesUp() {
            return (_has_bits & 0x1000) != 0;
        }

        public boolean hasStartTime() {
            return (_has_bits & 0x1) != 0;
        }

        public boolean hasAccessPointName() {
            return (_has_bits & 0x8000) != 0;
        }

        public boolean hasDurationMillis() {
            return (_has_bits & 0x40) != 0;
        }

        public boolean hasIdleMillis() {
            return (_has_bits & 0x200000) != 0;
        }

        public boolean hasUptimeMillis() {
            return (_has_bits & 0x100000) != 0;
        }

        public boolean hasSimSlot() {
            return (_has_bits & 0x80000) != 0;
        }

        public boolean hasTacCode() {
            return (_has_bits & 0x40000) != 0;
        }

        public boolean hasBytesDown() {
            return (_has_bits & 0x800) != 0;
        }

        /**
         * Restores 1, the same default clear() uses, rather than 0.
         */
        public Detail clearNetworkType() {
            networkType = 1;
            _has_bits &= ~0x200;
            return this;
        }

        public Detail clearWifiConnected() {
            wifiConnected = false;
            _has_bits &= ~0x10000;
            return this;
        }

        public Detail clearCellId() {
            cellId = 0;
            _has_bits &= ~0x100;
            return this;
        }

        public Detail clearCarrierName() {
            carrierName = "";
            _has_bits &= ~0x400;
            return this;
        }

        public Detail clearRoaming() {
            roaming = false;
            _has_bits &= ~0x80;
            return this;
        }

        public Detail clearEndTime() {
            endTime = 0L;
            _has_bits &= ~0x2;
            return this;
        }

        public Detail clearPacketLoss() {
            packetLoss = 0;
            _has_bits &= ~0x10;
            return this;
        }

        public Detail clearJitter() {
            jitter = 0;
            _has_bits &= ~0x20;
            return this;
        }

        public Detail clearSignalStrength() {
            signalStrength = 0;
            _has_bits &= ~0x4;
            return this;
        }

        public Detail clearErrorCount() {
            errorCount = 0;
            _has_bits &= ~0x8;
            return this;
        }

        public Detail clearBytesUp() {
            bytesUp = 0L;
            _has_bits &= ~0x1000;
            return this;
        }

        public Detail clearStartTime() {
            startTime = 0L;
            _has_bits &= ~0x1;
            return this;
        }

        public Detail clearAccessPointName() {
            accessPointName = "";
            _has_bits &= ~0x8000;
            return this;
        }
    }

    /**
     * This message has no presence tracking. Every field is written on each writeTo, even at its
     * default. After parsing, an absent field cannot be told apart from one sent with the default
     * value.
     */
    final class ClientInfo extends MessageNano {
        private static volatile ClientInfo[] _emptyArray;
        public long clientId;
        public int sdkVersion;
        public long sessionId;
        public String countryCode;
        public String appVersion;
        public long installTime;
        public int connectionType;
        public boolean debugEnabled;

        public ClientInfo() {
            clear();
        }

        public static ClientInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clear() {
            clientId = 0L;
            sdkVersion = 0;
            sessionId = 0L;
            // The default is "pl", not an empty string. A fresh or cleared ClientInfo therefore
            // writes that value for field 4 unless it is replaced.
            countryCode = "pl";
            appVersion = "";
            installTime = 0L;
            connectionType = 0;
            debugEnabled = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public ClientInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        clientId = input.readInt64();
                        break;
                    case 16:
                        // Read as unsigned 32-bit but kept in a Java int, so values above
                        // Integer.MAX_VALUE show up as negative.
                        sdkVersion = input.readUInt32();
                        break;
                    case 24:
                        sessionId = input.readInt64();
                        break;
                    case 34:
                        countryCode = input.readString();
                        break;
                    case 42:
                        appVersion = input.readString();
                        break;
                    case 48:
                        installTime = input.readInt64();
                        break;
                    // Only 0 to 3 are accepted. Any other value is read and dropped, and
                    // connectionType keeps its previous value.
                    case 56: {
                        int value = input.readInt32();
                        if (value == 0 || value == 1 || value == 2 || value == 3) {
                            connectionType = value;
                        }
                        break;
                    }
                    case 64:
                        debugEnabled = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ClientInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ClientInfo().mergeFrom(input);
        }

        public static ClientInfo parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientInfo(), data);
        }

        /**
         * Sums every field unconditionally, matching writeTo one to one. Adding, removing or
         * reordering a field in one method needs the same change in the other.
         */
        @Override
        public int computeSerializedSize() {
            return super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeInt64Size(1, clientId)
                    + CodedOutputByteBufferNano.computeUInt32Size(2, sdkVersion)
                    + CodedOutputByteBufferNano.computeInt64Size(3, sessionId)
                    + CodedOutputByteBufferNano.computeStringSize(4, countryCode)
                    + CodedOutputByteBufferNano.computeStringSize(5, appVersion)
                    + CodedOutputByteBufferNano.computeInt64Size(6, installTime)
                    + CodedOutputByteBufferNano.computeInt32Size(7, connectionType)
                    + CodedOutputByteBufferNano.computeBoolSize(8, debugEnabled);
        }

        /**
         * Writes all eight fields in field-number order, then super.writeTo last.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, clientId);
            output.writeUInt32(2, sdkVersion);
            output.writeInt64(3, sessionId);
            output.writeString(4, countryCode);
            output.writeString(5, appVersion);
            output.writeInt64(6, installTime);
            output.writeInt32(7, connectionType);
            output.writeBool(8, debugEnabled);
            super.writeTo(output);
        }
    }

    interface Phase {
        int INIT = 0;
        int RUNNING = 1;
        int PAUSED = 2;
        int CLOSED = 3;
    }

    interface Kind {
        int BURST = 1;
        int LABELED = 2;
        int DNS = 3;
        int WEB = 4;
        int PING = 5;
        int CALL = 6;
        int NETWORK_SNAPSHOT = 7;
        int LOCATION_SNAPSHOT = 8;
        int PHONE_SNAPSHOT = 9;
        int RADIO = 10;
    }

    interface Category {
        int WEB = 1;
        int APP = 2;
        int GAME = 3;
        int SOCIAL = 4;
        int MEDIA = 5;
        int NEWS = 6;
        int SHOP = 7;
        int OTHER = 8;
    }

    interface Level {
        int BACKGROUND = 0;
        int OUTDOOR_MOVING = 1;
        int OUTDOOR_STILL = 2;
        int INDOOR_SETTLED = 3;
        int INDOOR_ACTIVE = 4;
        int SUBWAY = 5;
        int BASEMENT = 6;
        int ELEVATOR = 7;
        int ABOVE_GROUND = 8;
        int BATTERY_SAVER = 9;
        int AIRPLANE = 10;
    }

    /**
     * These values are not contiguous: 5 to 9 and 25 to 49 are unused. Do not index arrays by them
     * or assume a dense range.
     */
    interface ErrorCode {
        int NONE = 0;
        int TIMEOUT = 1;
        int DNS_FAILURE = 2;
        int TCP_RESET = 3;
        int TLS_FAILURE = 4;
        int HTTP_403 = 10;
        int HTTP_429 = 11;
        int HTTP_5XX = 12;
        int CONNECTION_REFUSED = 13;
        int NO_CONNECTIVITY = 14;
        int PROBE_FAILED = 15;
        int BATTERY_LOW = 16;
        int BACKGROUND_RESTRICTED = 17;
        int OFFLINE = 18;
        int RATE_LIMITED = 19;
        int HTTP_200_EMPTY = 20;
        int TRUNCATED_BODY = 21;
        int TARGET_UNKNOWN = 22;
        int BLOCKED_BY_POLICY = 23;
        int PERMISSION_DENIED = 24;
        int BATTERY = 50;
        int NO_NETWORK = 51;
        int NO_DATA = 52;
        int TRUNCATED = 53;
        int INTERRUPTED = 54;
        int INTERVAL = 55;
        int TIMEOUT2 = 56;
        int BAD_RESPONSE = 57;
        int HTTP_403_2 = 58;
        int HTTP_8080 = 59;
        int CONNECT_FAILED = 60;
        int ON_DEVICE = 61;
        int INVALID_CONTENT = 62;
        int REPEAT_CAP = 63;
        int FALLBACK_INVALID = 64;
        int UNEXPECTED = 65;
        int ALL_LABELS_FAILED = 66;
        int ON_DEVICE_UNAVAILABLE = 67;
        int TIMEOUT3 = 68;
        int CANCELED = 69;
    }

    interface Mode {
        int HISTORY = 1;
        int LIVE = 2;
    }

  final class Location2 extends com.google.protobuf.nano.MessageNano {
    private static volatile Location2[] cache;
    public static Location2[] emptyArray() {
      if (cache == null) { synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new Location2[0]; } } }
      return cache;
    }
    /**
     * Each tag is (field number << 3) | wire type 2, so 10 is field 1 and 50 is field 6 (6 << 3 |
     * 2). Each branch also sets that field's presence bit, so a parsed empty string still counts
     * as present.
     */
    @Override public Location2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      int tag = input.readTag();
      while (tag != 0) {
        switch (tag) {
          case 10: label = input.readString(); presenceBits |= 1; break;
          case 18: summary = input.readString(); presenceBits |= 2; break;
          case 26: category = input.readString(); presenceBits |= 4; break;
          case 34: source = input.readString(); presenceBits |= 8; break;
          case 42: description = input.readString(); presenceBits |= 16; break;
          case 50: footer = input.readString(); presenceBits |= 32; break;
          default:
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) { return this; }
            break;
        }
        tag = input.readTag();
      }
      return this;
    }
    public static Location2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Location2(), data);
    }
    public static Location2 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      return new Location2().mergeFrom(input);
    }
    /**
     * Bit 1 is label, 2 summary, 4 category, 8 source, 16 description and 32 footer. Writing and
     * sizing follow these bits, not the string contents.
     */
    private int presenceBits;
    private String label;
    public String getLabel() { return label; }
    public boolean hasLabel() { return (presenceBits & 1) != 0; }
    /**
     * Clearing drops the bit, so the field is no longer written. It also resets the value to "" so
     * the getter never returns null.
     */
    public Location2 clearLabel() { presenceBits &= ~1; label = ""; return this; }
    /**
     * A null value throws NullPointerException before the bit is set, so a failed call leaves the
     * message unchanged. Setting "" still marks the field present, and it is written.
     */
    public Location2 setLabel(String value) { Objects.requireNonNull(value); presenceBits |= 1; label = value; return this; }
    private String summary;
    public String getSummary() { return summary; }
    public boolean hasSummary() { return (presenceBits & 2) != 0; }
    public Location2 clearSummary() { presenceBits &= ~2; summary = ""; return this; }
    public Location2 setSummary(String value) { Objects.requireNonNull(value); presenceBits |= 2; summary = value; return this; }
    private String category;
    public String getCategory() { return category; }
    public boolean hasCategory() { return (presenceBits & 4) != 0; }
    public Location2 clearCategory() { presenceBits &= ~4; category = ""; return this; }
    public Location2 setCategory(String value) { Objects.requireNonNull(value); presenceBits |= 4; category = value; return this; }
    private String source;
    public String getSource() { return source; }
    public boolean hasSource() { return (presenceBits & 8) != 0; }
    public Location2 clearSource() { presenceBits &= ~8; source = ""; return this; }
    public Location2 setSource(String value) { Objects.requireNonNull(value); presenceBits |= 8; source = value; return this; }
    private String description;
    public String getDescription() { return description; }
    public boolean hasDescription() { return (presenceBits & 16) != 0; }
    public Location2 clearDescription() { presenceBits &= ~16; description = ""; return this; }
    public Location2 setDescription(String value) { Objects.requireNonNull(value); presenceBits |= 16; description = value; return this; }
    private String footer;
    public String getFooter() { return footer; }
    public boolean hasFooter() { return (presenceBits & 32) != 0; }
    public Location2 clearFooter() { presenceBits &= ~32; footer = ""; return this; }
    public Location2 setFooter(String value) { Objects.requireNonNull(value); presenceBits |= 32; footer = value; return this; }
    /**
     * This leaves every string as "" with no bit set. The constructor relies on it, so a fresh
     * message's getters return "" rather than null.
     */
    public Location2 clear() {
      presenceBits = 0;
      label = "";
      summary = "";
      category = "";
      source = "";
      description = "";
      footer = "";
      cachedSize = -1; return this;
    }
    /**
     * This must test the same bits as computeSerializedSize(). If the two disagree, the computed size no longer
     * matches the bytes written. Fields go out in field-number order.
     */
    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((presenceBits & 1) != 0) { output.writeString(1, label); }
      if ((presenceBits & 2) != 0) { output.writeString(2, summary); }
      if ((presenceBits & 4) != 0) { output.writeString(3, category); }
      if ((presenceBits & 8) != 0) { output.writeString(4, source); }
      if ((presenceBits & 16) != 0) { output.writeString(5, description); }
      if ((presenceBits & 32) != 0) { output.writeString(6, footer); }
      super.writeTo(output);
    }
    @Override public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((presenceBits & 1) != 0) { size += CodedOutputByteBufferNano.computeStringSize(1, label); }
      if ((presenceBits & 2) != 0) { size += CodedOutputByteBufferNano.computeStringSize(2, summary); }
      if ((presenceBits & 4) != 0) { size += CodedOutputByteBufferNano.computeStringSize(3, category); }
      if ((presenceBits & 8) != 0) { size += CodedOutputByteBufferNano.computeStringSize(4, source); }
      if ((presenceBits & 16) != 0) { size += CodedOutputByteBufferNano.computeStringSize(5, description); }
      if ((presenceBits & 32) != 0) { size += CodedOutputByteBufferNano.computeStringSize(6, footer); }
      return size;
    }
    public Location2() { clear(); }
  }

  final class KeyValueMessage extends com.google.protobuf.nano.MessageNano {
    private static volatile KeyValueMessage[] cache;
    public static KeyValueMessage[] emptyArray() {
      if (cache == null) { synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new KeyValueMessage[0]; } } }
      return cache;
    }
    /**
     * Same tag scheme: 10 is field 1 and 18 is field 2. A repeated tag overwrites the earlier
     * value.
     */
    @Override public KeyValueMessage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      int tag = input.readTag();
      while (tag != 0) {
        switch (tag) {
          case 10: key = input.readString(); break;
          case 18: value = input.readString(); break;
          default:
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) { return this; }
            break;
        }
        tag = input.readTag();
      }
      return this;
    }
    public static KeyValueMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new KeyValueMessage(), data);
    }
    public static KeyValueMessage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      return new KeyValueMessage().mergeFrom(input);
    }
    /**
     * Neither string has presence tracking, so both are written on every serialization, even when
     * empty.
     */
    public String key;
    public String value;
    public KeyValueMessage clear() {
      key = "";
      value = "";
      cachedSize = -1; return this;
    }
    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeString(1, key);
      output.writeString(2, value);
      super.writeTo(output);
    }
    /**
     * An empty key or value still costs 2 bytes: one tag byte and one zero-length byte.
     */
    @Override public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, key);
      size += CodedOutputByteBufferNano.computeStringSize(2, value);
      return size;
    }
    public KeyValueMessage() { clear(); }
  }

  final class RecordMessage extends com.google.protobuf.nano.MessageNano {
    private static volatile RecordMessage[] cache;
    public static RecordMessage[] emptyArray() {
      if (cache == null) { synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new RecordMessage[0]; } } }
      return cache;
    }
    @Override public RecordMessage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      int tag = input.readTag();
      while (tag != 0) {
        switch (tag) {
          case 10: name = input.readString(); break;
          case 18: type = input.readString(); break;
          case 26: title = input.readString(); break;
          // Tag 34 is field 4, an embedded message. An existing details object is reused, so a
          // second occurrence of field 4 is read into the same instance instead of replacing it.
          case 34:
          if (details == null) { details = new Location2(); }
          input.readMessage(details);
          break;
          default:
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) { return this; }
            break;
        }
        tag = input.readTag();
      }
      return this;
    }
    public static RecordMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RecordMessage(), data);
    }
    public static RecordMessage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      return new RecordMessage().mergeFrom(input);
    }
    public String name;
    public String type;
    public String title;
    /**
     * Null means absent. Both writeTo and computeSerializedSize skip field 4 when it is null, and clear() resets it to null.
     */
    public Location2 details;
    public RecordMessage clear() {
      name = "";
      type = "";
      title = "";
      details = null;
      cachedSize = -1; return this;
    }
    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeString(1, name);
      output.writeString(2, type);
      output.writeString(3, title);
      if (details != null) { output.writeMessage(4, details); }
      super.writeTo(output);
    }
    @Override public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, name);
      size += CodedOutputByteBufferNano.computeStringSize(2, type);
      size += CodedOutputByteBufferNano.computeStringSize(3, title);
      if (details != null) { size += CodedOutputByteBufferNano.computeMessageSize(4, details); }
      return size;
    }
    public RecordMessage() { clear(); }
  }

  final class CompositeMessage extends com.google.protobuf.nano.MessageNano {
    private static volatile CompositeMessage[] cache;
    public static CompositeMessage[] emptyArray() {
      if (cache == null) { synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new CompositeMessage[0]; } } }
      return cache;
    }
    @Override public CompositeMessage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      int tag = input.readTag();
      while (tag != 0) {
        switch (tag) {
          // Header (field 1) and body (field 2) are created only on their first occurrence and
          // reused after that, as in RecordMessage.
          case 10:
          if (header == null) { header = new RecordMessage(); }
          input.readMessage(header);
          break;
          case 18:
          if (body == null) { body = new KeyValueMessage(); }
          input.readMessage(body);
          break;
          case 26: label = input.readString(); presenceBits |= 1; break;
          case 34: text = input.readString(); presenceBits |= 2; break;
          default:
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) { return this; }
            break;
        }
        tag = input.readTag();
      }
      return this;
    }
    public static CompositeMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CompositeMessage(), data);
    }
    public static CompositeMessage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      return new CompositeMessage().mergeFrom(input);
    }
    public RecordMessage header;
    public KeyValueMessage body;
    /**
     * Bit 1 guards label (field 3) and bit 2 guards text (field 4). Header and body use null
     * instead of a bit.
     */
    private int presenceBits;
    private String label;
    public String getLabel() { return label; }
    public boolean hasLabel() { return (presenceBits & 1) != 0; }
    public CompositeMessage clearLabel() { presenceBits &= ~1; label = ""; return this; }
    public CompositeMessage setLabel(String value) { Objects.requireNonNull(value); presenceBits |= 1; label = value; return this; }
    private String text;
    public String getText() { return text; }
    public boolean hasText() { return (presenceBits & 2) != 0; }
    public CompositeMessage clearText() { presenceBits &= ~2; text = ""; return this; }
    public CompositeMessage setText(String value) { Objects.requireNonNull(value); presenceBits |= 2; text = value; return this; }
    public CompositeMessage clear() {
      presenceBits = 0;
      header = null;
      body = null;
      label = "";
      text = "";
      cachedSize = -1; return this;
    }
    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (header != null) { output.writeMessage(1, header); }
      if (body != null) { output.writeMessage(2, body); }
      if ((presenceBits & 1) != 0) { output.writeString(3, label); }
      if ((presenceBits & 2) != 0) { output.writeString(4, text); }
      super.writeTo(output);
    }
    @Override public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (header != null) { size += CodedOutputByteBufferNano.computeMessageSize(1, header); }
      if (body != null) { size += CodedOutputByteBufferNano.computeMessageSize(2, body); }
      if ((presenceBits & 1) != 0) { size += CodedOutputByteBufferNano.computeStringSize(3, label); }
      if ((presenceBits & 2) != 0) { size += CodedOutputByteBufferNano.computeStringSize(4, text); }
      return size;
    }
    public CompositeMessage() { clear(); }
  }

    /**
     * Two string fields with no presence bits, so both are always on the wire.
     */
    public static final class KeyValue extends com.google.protobuf.nano.MessageNano {

        private static volatile KeyValue[] cache;
        public String key;
        public String value;

        /**
         * Same once-only creation as EmptyMessage.emptyArray.
         */
        public static app.proto.messages2.Messages13.KeyValue[] emptyArray() {
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new app.proto.messages2.Messages13.KeyValue[0];
                    }
                }
            }
            return cache;
        }
        public KeyValue() {
            clear();
        }

        public static KeyValue parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new KeyValue().mergeFrom(input);
        }

        public static app.proto.messages2.Messages13.KeyValue parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new KeyValue(), data);
        }

        /**
         * Both strings are counted even when empty, because there are no presence bits. writeTo
         * must write exactly these fields in this order.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(1, key);
            output.writeString(2, value);
            super.writeTo(output);
        }

        /**
         * After construction or clear, both strings are "" rather than null.
         */
        public KeyValue clear() {
            key = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public KeyValue mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // 10 is field 1 length-delimited (1 << 3 | 2), and 18 is field 2 (2 << 3 | 2).
                    case 10:
                    {
                        key = input.readString();
                        break;
                    }
                    case 18:
                    {
                        value = input.readString();
                        break;
                    }
                    default:
                    {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same fields, tags and wire format as KeyValue, with name as field 1.
     */
    public static final class Frame extends com.google.protobuf.nano.MessageNano {

        private static volatile Frame[] cache;
        public String name;
        public String value;
        /**
         * Same once-only creation as EmptyMessage.emptyArray.
         */
        public static app.proto.messages2.Messages13.Frame[] emptyArray() {
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new app.proto.messages2.Messages13.Frame[0];
                    }
                }
            }
            return cache;
        }
        public Frame() {
            clear();
        }

        public static Frame parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Frame().mergeFrom(input);
        }

        public static app.proto.messages2.Messages13.Frame parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Frame(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(1, name);
            output.writeString(2, value);
            super.writeTo(output);
        }

        public Frame clear() {
            name = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Frame mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                    {
                        // A repeated tag 10 overwrites name, so the last occurrence wins.
                        name = input.readString();
                        break;
                    }
                    case 18:
                    {
                        value = input.readString();
                        break;
                    }
                    default:
                    {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }
    final class Record2 extends com.google.protobuf.nano.MessageNano {
        private long timestamp;
        private long size;
        private long length;
        private String title;
        private String subtitle;
        private String url;
        private String description;
        private String summary;
        private String author;
        private String publisher;
        private String category;
        private int rank;
        private String note;
        private String comment;
        private long duration;
        /**
         * Presence bits: 1 timestamp, 2 title, 4 subtitle, 8 url, 16 description, 32 summary, 64
         * size, 128 length, 256 author, 512 publisher, 1024 category, 2048 rank, 4096 note, 8192
         * comment, 16384 duration. The bits do not follow field number order. Fields 2 and 3 use
         * 64 and 128, while field 4 uses 2.
         */
        private int bitField;

        private static volatile app.proto.messages2.Messages13.Record2[] cache;

        /**
         * A field counts only when its presence bit is set. The checks and their order must stay
         * in step with writeTo, or the computed size will not match the bytes written.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            }
            if ((bitField & 64) != 0) {
                // The local int size declared above shadows this field, so this.size is needed to
                // read the long for field 2. A plain size here would pass the running total
                // instead.
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.size);
            }
            if ((bitField & 128) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, length);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, title);
            }
            if ((bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, subtitle);
            }
            if ((bitField & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, url);
            }
            if ((bitField & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, description);
            }
            if ((bitField & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, summary);
            }
            if ((bitField & 256) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, author);
            }
            if ((bitField & 512) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, publisher);
            }
            if ((bitField & 1024) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, category);
            }
            if ((bitField & 2048) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, rank);
            }
            if ((bitField & 4096) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(13, note);
            }
            if ((bitField & 8192) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(14, comment);
            }
            if ((bitField & 16384) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(15, duration);
            }
            return size;
        }

        /**
         * Each case tag is the field number shifted left by three, with the wire type in the low
         * three bits. For example, 8 is field 1 as a varint (1 << 3 | 0), and 34 is field 4
         * length-delimited (4 << 3 | 2). A known field number arriving with another wire type,
         * such as tag 10 for field 1, matches no case and is skipped by the default branch. A
         * field seen twice keeps the last value read, and fields absent from the input keep their
         * earlier values and bits.
         */
        @Override
        public Record2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // No field tag is ever 0, so 0 ends the message.
                    case 0:
                        return this;
                    case 8:{
                            timestamp = input.readInt64();
                            bitField |= 1;
                            break;
                        }
                    case 16:{
                            size = input.readInt64();
                            bitField |= 64;
                            break;
                        }
                    case 24:{
                            length = input.readInt64();
                            bitField |= 128;
                            break;
                        }
                    case 34:{
                            title = input.readString();
                            bitField |= 2;
                            break;
                        }
                    case 42:{
                            subtitle = input.readString();
                            bitField |= 4;
                            break;
                        }
                    case 50:{
                            url = input.readString();
                            bitField |= 8;
                            break;
                        }
                    case 58:{
                            description = input.readString();
                            bitField |= 16;
                            break;
                        }
                    case 66:{
                            summary = input.readString();
                            bitField |= 32;
                            break;
                        }
                    case 74:{
                            author = input.readString();
                            bitField |= 256;
                            break;
                        }
                    case 82:{
                            publisher = input.readString();
                            bitField |= 512;
                            break;
                        }
                    case 90:{
                            category = input.readString();
                            bitField |= 1024;
                            break;
                        }
                    // 96 is 12 << 3 | 0. Rank is the only field read as a 32-bit value.
                    case 96:{
                            rank = input.readInt32();
                            bitField |= 2048;
                            break;
                        }
                    case 106:{
                            note = input.readString();
                            bitField |= 4096;
                            break;
                        }
                    case 114:{
                            comment = input.readString();
                            bitField |= 8192;
                            break;
                        }
                    case 120:{
                            duration = input.readInt64();
                            bitField |= 16384;
                            break;
                        }
                    default:
                        // A false return from skipField stops parsing, and fields read so far are
                        // kept.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * The getters return the stored value whether or not it was set, "" or 0 by default. The
         * has methods are the only way to tell an unset field from one set to its default.
         */
        public boolean hasNote() {
            return (bitField & 4096) != 0;
        }

        public Record2() {
            clear();
        }

        public static Record2 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return new Record2().mergeFrom(input);
        }

        public static app.proto.messages2.Messages13.Record2 parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Record2(), data);
        }

        public Record2 clearSummary() {
            summary = "";
            bitField &= ~32;
            return this;
        }

        public String getNote() {
            return note;
        }

        /**
         * Double-checked locking. Volatile makes the assigned array visible to other threads, and
         * the second null check under the lock stops two racing callers from each allocating one.
         * A zero-length array has no elements to change, so one instance is handed to every
         * caller.
         */
        public static app.proto.messages2.Messages13.Record2[] emptyArray() {
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new app.proto.messages2.Messages13.Record2[0];
                    }
                }
            }
            return cache;
        }

        public String getTitle() {
            return title;
        }

        public boolean hasTitle() {
            return (bitField & 2) != 0;
        }

        public int getRank() {
            return rank;
        }

        public boolean hasRank() {
            return (bitField & 2048) != 0;
        }

        public long getLength() {
            return length;
        }

        public boolean hasLength() {
            return (bitField & 128) != 0;
        }

        public long getDuration() {
            return duration;
        }

        public boolean hasDuration() {
            return (bitField & 16384) != 0;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean hasTimestamp() {
            return (bitField & 1) != 0;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public boolean hasSubtitle() {
            return (bitField & 4) != 0;
        }

        public String getComment() {
            return comment;
        }

        public boolean hasComment() {
            return (bitField & 8192) != 0;
        }

        public String getDescription() {
            return description;
        }

        public boolean hasDescription() {
            return (bitField & 16) != 0;
        }

        public String getCategory() {
            return category;
        }

        public boolean hasCategory() {
            return (bitField & 1024) != 0;
        }

        public String getAuthor() {
            return author;
        }

        public boolean hasAuthor() {
            return (bitField & 256) != 0;
        }

        public String getPublisher() {
            return publisher;
        }

        public boolean hasPublisher() {
            return (bitField & 512) != 0;
        }

        public String getUrl() {
            return url;
        }

        public boolean hasUrl() {
            return (bitField & 8) != 0;
        }

        public long getSize() {
            return size;
        }

        public boolean hasSize() {
            return (bitField & 64) != 0;
        }

        public String getSummary() {
            return summary;
        }

        public boolean hasSummary() {
            return (bitField & 32) != 0;
        }

        /**
         * requireNonNull throws before the field or bit changes, so a null leaves the message as
         * it was. The other string setters follow the same rule.
         */
        public Record2 setNote(String value) {
            Objects.requireNonNull(value);
            note = value;
            bitField |= 4096;
            return this;
        }

        /**
         * Writes only fields whose presence bit is set, in field number order 1 to 15. Adding or
         * removing a field here needs the same change in computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField & 1) != 0) {
                output.writeInt64(1, timestamp);
            }
            if ((bitField & 64) != 0) {
                output.writeInt64(2, size);
            }
            if ((bitField & 128) != 0) {
                output.writeInt64(3, length);
            }
            if ((bitField & 2) != 0) {
                output.writeString(4, title);
            }
            if ((bitField & 4) != 0) {
                output.writeString(5, subtitle);
            }
            if ((bitField & 8) != 0) {
                output.writeString(6, url);
            }
            if ((bitField & 16) != 0) {
                output.writeString(7, description);
            }
            if ((bitField & 32) != 0) {
                output.writeString(8, summary);
            }
            if ((bitField & 256) != 0) {
                output.writeString(9, author);
            }
            if ((bitField & 512) != 0) {
                output.writeString(10, publisher);
            }
            if ((bitField & 1024) != 0) {
                output.writeString(11, category);
            }
            if ((bitField & 2048) != 0) {
                // Keep each field's write call and size call paired. Here writeInt32 goes with computeInt32Size in
                // computeSerializedSize, and writeInt64 goes with computeInt64Size for the long fields.
                output.writeInt32(12, rank);
            }
            if ((bitField & 4096) != 0) {
                output.writeString(13, note);
            }
            if ((bitField & 8192) != 0) {
                output.writeString(14, comment);
            }
            if ((bitField & 16384) != 0) {
                output.writeInt64(15, duration);
            }
            // The superclass output comes after this message's own fields.
            super.writeTo(output);
        }

        public Record2 setTitle(String value) {
            Objects.requireNonNull(value);
            title = value;
            bitField |= 2;
            return this;
        }

        /**
         * Resets every field to its default and bitField to 0. After this every has method returns
         * false, and writeTo emits none of this message's own fields. A cachedSize of -1 marks the
         * size as not yet computed.
         */
        public Record2 clear() {
            timestamp = 0L;
            title = "";
            subtitle = "";
            url = "";
            description = "";
            summary = "";
            size = 0L;
            length = 0L;
            author = "";
            publisher = "";
            category = "";
            rank = 0;
            note = "";
            comment = "";
            duration = 0L;
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        public Record2 setRank(int value) {
            rank = value;
            bitField |= 2048;
            return this;
        }

        /**
         * Drops the bit along with the value, so the field is no longer counted in the size or
         * written.
         */
        public Record2 clearNote() {
            note = "";
            bitField &= ~4096;
            return this;
        }

        public Record2 setLength(long value) {
            length = value;
            bitField |= 128;
            return this;
        }

        public Record2 setDuration(long value) {
            duration = value;
            bitField |= 16384;
            return this;
        }

        public Record2 setTimestamp(long value) {
            timestamp = value;
            bitField |= 1;
            return this;
        }

        public Record2 setSubtitle(String value) {
            Objects.requireNonNull(value);
            subtitle = value;
            bitField |= 4;
            return this;
        }

        public Record2 clearTitle() {
            title = "";
            bitField &= ~2;
            return this;
        }

        public Record2 clearRank() {
            rank = 0;
            bitField &= ~2048;
            return this;
        }

        public Record2 clearLength() {
            length = 0L;
            bitField &= ~128;
            return this;
        }

        public Record2 clearDuration() {
            duration = 0;
            bitField &= ~16384;
            return this;
        }

        public Record2 clearTimestamp() {
            timestamp = 0L;
            bitField &= ~1;
            return this;
        }

        public Record2 clearSubtitle() {
            subtitle = "";
            bitField &= ~4;
            return this;
        }

        public Record2 clearComment() {
            comment = "";
            bitField &= ~8192;
            return this;
        }

        public Record2 clearDescription() {
            description = "";
            bitField &= ~16;
            return this;
        }

        public Record2 clearCategory() {
            category = "";
            bitField &= ~1024;
            return this;
        }

        public Record2 clearAuthor() {
            author = "";
            bitField &= ~256;
            return this;
        }

        public Record2 clearPublisher() {
            publisher = "";
            bitField &= ~512;
            return this;
        }

        public Record2 clearUrl() {
            url = "";
            bitField &= ~8;
            return this;
        }

        public Record2 clearSize() {
            size = 0L;
            bitField &= ~64;
            return this;
        }

        public Record2 setSize(long value) {
            size = value;
            bitField |= 64;
            return this;
        }

        public Record2 setComment(String value) {
            Objects.requireNonNull(value);
            comment = value;
            bitField |= 8192;
            return this;
        }

        public Record2 setDescription(String value) {
            Objects.requireNonNull(value);
            description = value;
            bitField |= 16;
            return this;
        }

        public Record2 setCategory(String value) {
            Objects.requireNonNull(value);
            category = value;
            bitField |= 1024;
            return this;
        }

        public Record2 setAuthor(String value) {
            Objects.requireNonNull(value);
            author = value;
            bitField |= 256;
            return this;
        }

        public Record2 setPublisher(String value) {
            Objects.requireNonNull(value);
            publisher = value;
            bitField |= 512;
            return this;
        }

        public Record2 setUrl(String value) {
            Objects.requireNonNull(value);
            url = value;
            bitField |= 8;
            return this;
        }

        public Record2 setSummary(String value) {
            Objects.requireNonNull(value);
            summary = value;
            bitField |= 32;
            return this;
        }
    }

    public static final class ChunkInfo extends MessageNano {

        private static volatile ChunkInfo[] _emptyArray;

        public static ChunkInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChunkInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;

        public int kind;
        public int[] values;
        public int[] offsets;
        private int limit;

        public int getLimit() {
            return limit;
        }

        public ChunkInfo setLimit(int value) {
            limit = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasLimit() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public ChunkInfo clearLimit() {
            limit = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }
        public int[] indexes;

        public ChunkInfo() {
            clear();
        }

        public ChunkInfo clear() {
            bitField0_ = 0;
            kind = 0;
            values = WireFormatNano.EMPTY_INT_ARRAY;
            offsets = WireFormatNano.EMPTY_INT_ARRAY;
            limit = 0;
            indexes = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (kind != 0) {
                output.writeInt32(1, kind);
            }
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    int element = values[i];
                    output.writeInt32(2, element);
                }
            }
            if (offsets != null && offsets.length > 0) {
                for (int i = 0; i < offsets.length; i++) {
                    int element = offsets[i];
                    output.writeInt32(3, element);
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(4, limit);
            }
            if (indexes != null && indexes.length > 0) {
                for (int i = 0; i < indexes.length; i++) {
                    int element = indexes[i];
                    output.writeInt32(5, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (kind != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(1, kind);
            }
            if (values != null && values.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < values.length; i++) {
                    int element = values[i];
                    dataSize += CodedOutputByteBufferNano
                        .computeInt32SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * values.length;
            }
            if (offsets != null && offsets.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < offsets.length; i++) {
                    int element = offsets[i];
                    dataSize += CodedOutputByteBufferNano
                        .computeInt32SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * offsets.length;
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(4, limit);
            }
            if (indexes != null && indexes.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < indexes.length; i++) {
                    int element = indexes[i];
                    dataSize += CodedOutputByteBufferNano
                        .computeInt32SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * indexes.length;
            }
            return size;
        }

        @Override
        public ChunkInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 8: {
                        kind = input.readInt32();
                        break;
                    }
                    case 16: {
                        int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 16);
                        int i = values == null ? 0 : values.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(values, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        values = newArray;
                        break;
                    }
                    case 24: {
                        int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 24);
                        int i = offsets == null ? 0 : offsets.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(offsets, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        offsets = newArray;
                        break;
                    }
                    case 32: {
                        limit = input.readInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 40: {
                        int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 40);
                        int i = indexes == null ? 0 : indexes.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(indexes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        indexes = newArray;
                        break;
                    }
                }
            }
        }
    }

    public static final class Detail5 extends MessageNano {

        private static volatile Detail5[] _emptyArray;

        public static Detail5[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Detail5[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Detail5() {
            clear();
        }

        public Detail5 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Detail5 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static final class Label3 extends MessageNano {

        private static volatile Label3[] _emptyArray;

        public static Label3[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Label3[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;

        public int type;
        public int count;
        private int offset;

        public int getOffset() {
            return offset;
        }

        public Label3 setOffset(int value) {
            offset = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasOffset() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public Label3 clearOffset() {
            offset = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }
        public int[] ids;
        private int width;

        public int getWidth() {
            return width;
        }

        public Label3 setWidth(int value) {
            width = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasWidth() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        public Label3 clearWidth() {
            width = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }
        public int[] altIds;
        private int stride;

        public int getStride() {
            return stride;
        }

        public Label3 setStride(int value) {
            stride = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public boolean hasStride() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        public Label3 clearStride() {
            stride = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }
        private int depth;

        public int getDepth() {
            return depth;
        }

        public Label3 setDepth(int value) {
            depth = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public boolean hasDepth() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        public Label3 clearDepth() {
            depth = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }
        public int[] extraIds;

        public Label3() {
            clear();
        }

        public Label3 clear() {
            bitField0_ = 0;
            type = 0;
            count = 0;
            offset = 0;
            ids = WireFormatNano.EMPTY_INT_ARRAY;
            width = 0;
            altIds = WireFormatNano.EMPTY_INT_ARRAY;
            stride = 0;
            depth = 0;
            extraIds = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (count != 0) {
                output.writeInt32(2, count);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(3, offset);
            }
            if (ids != null && ids.length > 0) {
                for (int i = 0; i < ids.length; i++) {
                    int element = ids[i];
                    output.writeInt32(4, element);
                }
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(5, width);
            }
            if (altIds != null && altIds.length > 0) {
                for (int i = 0; i < altIds.length; i++) {
                    int element = altIds[i];
                    output.writeInt32(6, element);
                }
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt32(7, stride);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeInt32(8, depth);
            }
            if (extraIds != null && extraIds.length > 0) {
                for (int i = 0; i < extraIds.length; i++) {
                    int element = extraIds[i];
                    output.writeInt32(9, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(1, type);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(2, count);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(3, offset);
            }
            if (ids != null && ids.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < ids.length; i++) {
                    int element = ids[i];
                    dataSize += CodedOutputByteBufferNano
                        .computeInt32SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * ids.length;
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(5, width);
            }
            if (altIds != null && altIds.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < altIds.length; i++) {
                    int element = altIds[i];
                    dataSize += CodedOutputByteBufferNano
                        .computeInt32SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * altIds.length;
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(7, stride);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(8, depth);
            }
            if (extraIds != null && extraIds.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < extraIds.length; i++) {
                    int element = extraIds[i];
                    dataSize += CodedOutputByteBufferNano
                        .computeInt32SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * extraIds.length;
            }
            return size;
        }

        @Override
        public Label3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 8: {
                        type = input.readInt32();
                        break;
                    }
                    case 16: {
                        count = input.readInt32();
                        break;
                    }
                    case 24: {
                        offset = input.readInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 32: {
                        int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 32);
                        int i = ids == null ? 0 : ids.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(ids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        ids = newArray;
                        break;
                    }
                    case 40: {
                        width = input.readInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 48: {
                        int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 48);
                        int i = altIds == null ? 0 : altIds.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(altIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        altIds = newArray;
                        break;
                    }
                    case 56: {
                        stride = input.readInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 64: {
                        depth = input.readInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 72: {
                        int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 72);
                        int i = extraIds == null ? 0 : extraIds.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(extraIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        extraIds = newArray;
                        break;
                    }
                }
            }
        }
    }

    public static final class Statement extends MessageNano {

        private static volatile Statement[] _emptyArray;

        public static Statement[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Statement[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String id;
        public String content;
        public boolean required;
        public boolean autoSelect;
        public boolean hidden;

        public Statement() {
            clear();
        }

        public Statement clear() {
            this.id = "";
            this.content = "";
            this.required = false;
            this.autoSelect = false;
            this.hidden = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (!this.content.equals("")) {
                output.writeString(2, this.content);
            }
            if (this.required) {
                output.writeBool(3, this.required);
            }
            if (this.autoSelect) {
                output.writeBool(4, this.autoSelect);
            }
            if (this.hidden) {
                output.writeBool(5, this.hidden);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.id);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(2, this.content);
            }
            if (this.required) {
                size += CodedOutputByteBufferNano
                    .computeBoolSize(3, this.required);
            }
            if (this.autoSelect) {
                size += CodedOutputByteBufferNano
                    .computeBoolSize(4, this.autoSelect);
            }
            if (this.hidden) {
                size += CodedOutputByteBufferNano
                    .computeBoolSize(5, this.hidden);
            }
            return size;
        }

        @Override
        public Statement mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.id = input.readString();
                        break;
                    }
                    case 18: {
                        this.content = input.readString();
                        break;
                    }
                    case 24: {
                        this.required = input.readBool();
                        break;
                    }
                    case 32: {
                        this.autoSelect = input.readBool();
                        break;
                    }
                    case 40: {
                        this.hidden = input.readBool();
                        break;
                    }
                }
            }
        }
    }
}
