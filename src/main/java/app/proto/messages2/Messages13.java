package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import i.f.i.a.a_2;
import i.f.i.a.f_2;
import i.f.i.a.h_2;
import i.f.i.a.k_2;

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
     * This message declares no fields, so every tag read is handed to k_2.e.
     */
    final class EmptyRequest2 extends h_2 {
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
                synchronized (f_2.u) {
                    if (cache == null) {
                        cache = new EmptyRequest2[0];
                    }
                }
            }
            return cache;
        }

        public static EmptyRequest2 readFrom(a_2 input) throws IOException {
            return new EmptyRequest2().e(input);
        }

        public static EmptyRequest2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new EmptyRequest2(), data);
        }

        /**
         * The constructor goes through clear(), so a new instance and a cleared one start from the
         * same defaults.
         */
        public EmptyRequest2() {
            clear();
        }

        public EmptyRequest2 clear() {
            a = -1;
            return this;
        }

        @Override
        public EmptyRequest2 e(a_2 input) throws IOException {
            int tag;
            // Parsing stops on a tag of 0 or when k_2.e returns false, and in both cases the
            // instance is returned as it is.
            do {
                tag = input.I();
            } while (tag != 0 && k_2.e(input, tag));
            return this;
        }
    }

    /**
     * Wire layout: field 1 is name, field 2 is timestamp and field 3 is the nested detail message.
     */
    final class Labeled extends h_2 {
        private static volatile Labeled[] cache;
        public String name;
        public long timestamp;
        public Messages13.Detail5 detail;

        public static Labeled[] emptyArray() {
            if (cache == null) {
                synchronized (f_2.u) {
                    if (cache == null) {
                        cache = new Labeled[0];
                    }
                }
            }
            return cache;
        }

        public static Labeled readFrom(a_2 input) throws IOException {
            return new Labeled().e(input);
        }

        public static Labeled parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Labeled(), data);
        }

        public Labeled() {
            clear();
        }

        public Labeled clear() {
            name = "";
            timestamp = 0L;
            detail = null;
            a = -1;
            return this;
        }

        @Override
        public Labeled e(a_2 input) throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type. So 10 = 1<<3|2 (field 1,
                // length-delimited), 16 = 2<<3|0 (field 2, varint) and 26 = 3<<3|2 (field 3,
                // length-delimited).
                int tag = input.I();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 16) {
                        if (tag != 26) {
                            if (!k_2.e(input, tag)) {
                                return this;
                            }
                        } else {
                            // An existing detail is reused, so a second field 3 on the wire is
                            // read into the same object instead of replacing it.
                            if (this.detail == null) {
                                this.detail = new Messages13.Detail5();
                            }
                            input.v(this.detail);
                        }
                    } else {
                        // When a scalar field appears more than once, the last value read wins.
                        this.timestamp = input.u();
                    }
                } else {
                    this.name = input.H();
                }
            }
        }

        @Override
        public int b() {
            // name and timestamp are always counted, even when they are "" or 0. detail is counted
            // only when non-null.
            int size = super.b() + CodedOutputByteBufferNano.I(1, this.name) + CodedOutputByteBufferNano.u(2, this.timestamp);
            Messages13.Detail5 detail5 = this.detail;
            return detail5 != null ? size + CodedOutputByteBufferNano.w(3, detail5) : size;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in the same order and under the same conditions as b() counts
            // them, so keep the two methods in step.
            output.O0(1, this.name);
            output.u0(2, this.timestamp);
            Messages13.Detail5 detail5 = this.detail;
            if (detail5 != null) {
                output.w0(3, detail5);
            }
            super.k(output);
        }
    }

    final class EmptyMessage extends h_2 {
        private static volatile EmptyMessage[] cache;

        public static EmptyMessage[] emptyArray() {
            if (cache == null) {
                synchronized (f_2.u) {
                    if (cache == null) {
                        cache = new EmptyMessage[0];
                    }
                }
            }
            return cache;
        }

        public static EmptyMessage parseFrom(a_2 input) throws IOException {
            return new EmptyMessage().e(input);
        }

        public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new EmptyMessage(), data);
        }

        public EmptyMessage() {
            clear();
        }

        public EmptyMessage clear() {
            a = -1;
            return this;
        }

        @Override
        public EmptyMessage e(a_2 input) throws IOException {
            int tag;
            do {
                tag = input.I();
            } while (tag != 0 && k_2.e(input, tag));
            return this;
        }
    }

    /**
     * Wire layout: tag 10 is field 1 (name, length-delimited) and tag 16 is field 2 (enabled,
     * varint).
     */
    final class Flagged extends h_2 {
        private static volatile Flagged[] cache;
        public String name;
        public boolean enabled;

        public static Flagged[] emptyArray() {
            if (cache == null) {
                synchronized (f_2.u) {
                    if (cache == null) {
                        cache = new Flagged[0];
                    }
                }
            }
            return cache;
        }

        public static Flagged readFrom(a_2 input) throws IOException {
            return new Flagged().e(input);
        }

        public static Flagged parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Flagged(), data);
        }

        public Flagged() {
            clear();
        }

        public Flagged clear() {
            name = "";
            enabled = false;
            a = -1;
            return this;
        }

        @Override
        public Flagged e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 16) {
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                    } else {
                        this.enabled = input.l();
                    }
                } else {
                    this.name = input.H();
                }
            }
        }

        @Override
        public int b() {
            // enabled is counted even when it is false, so field 2 is always part of the size.
            return super.b() + CodedOutputByteBufferNano.I(1, this.name) + CodedOutputByteBufferNano.b(2, this.enabled);
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.O0(1, this.name);
            output.b0(2, this.enabled);
            super.k(output);
        }
    }

    final class PageList extends h_2 {
        private static volatile PageList[] cache;
        /**
         * pages is never null after clear(), but it may hold null elements. b() and k() skip those
         * elements.
         */
        public Messages13.Page[] pages;

        public static PageList[] emptyArray() {
            if (cache == null) {
                synchronized (f_2.u) {
                    if (cache == null) {
                        cache = new PageList[0];
                    }
                }
            }
            return cache;
        }

        public static PageList readFrom(a_2 input) throws IOException {
            return new PageList().e(input);
        }

        public static PageList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new PageList(), data);
        }

        public PageList() {
            clear();
        }

        public PageList clear() {
            pages = Messages13.Page.emptyArray();
            a = -1;
            return this;
        }

        @Override
        public PageList e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!k_2.e(input, tag)) {
                        return this;
                    }
                } else {
                    // The value returned here is used as the number of pages in this run of tag
                    // 10.
                    int length = k_2.a(input, 10);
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
                        input.v(newPages[index]);
                        // This consumes the tag that sits between two elements. Its value is not
                        // checked.
                        input.I();
                        index++;
                    }
                    // The tag that follows the last element is not consumed here, so the next loop
                    // pass's input.I() reads it as a normal tag.
                    newPages[index] = new Messages13.Page();
                    input.v(newPages[index]);
                    // this.pages is replaced only after the whole run has been read. If a read
                    // throws, the old array stays in place.
                    this.pages = newPages;
                }
            }
        }

        @Override
        public int b() {
            int size = super.b();
            // A null or empty array writes nothing for field 1 and adds nothing to the size.
            if (this.pages != null && this.pages.length > 0) {
                for (int i = 0; i < this.pages.length; i++) {
                    Messages13.Page element = this.pages[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (this.pages != null && this.pages.length > 0) {
                for (int i = 0; i < this.pages.length; i++) {
                    Messages13.Page element = this.pages[i];
                    if (element != null) {
                        output.w0(1, element);
                    }
                }
            }
            super.k(output);
        }
    }

    final class Heartbeat extends h_2 {
        private static volatile Heartbeat[] cache;
        public String label;

        public static Heartbeat[] emptyArray() {
            if (cache == null) {
                synchronized (f_2.u) {
                    if (cache == null) {
                        cache = new Heartbeat[0];
                    }
                }
            }
            return cache;
        }

        public static Heartbeat readFrom(a_2 input) throws IOException {
            return new Heartbeat().e(input);
        }

        public static Heartbeat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Heartbeat(), data);
        }

        public Heartbeat() {
            clear();
        }

        public Heartbeat clear() {
            label = "";
            a = -1;
            return this;
        }

        @Override
        public Heartbeat e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!k_2.e(input, tag)) {
                        return this;
                    }
                } else {
                    this.label = input.H();
                }
            }
        }

        @Override
        public int b() {
            return super.b() + CodedOutputByteBufferNano.I(1, this.label);
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.O0(1, this.label);
            super.k(output);
        }
    }

    /**
     * startTime, endTime and extra carry no presence bit. Every other field is written only when
     * its bit in bits is set.
     */
    final class Page extends h_2 {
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
                synchronized (f_2.u) {
                    if (cache == null) {
                        cache = new Page[0];
                    }
                }
            }
            return cache;
        }

        public static Page readFrom(a_2 input) throws IOException {
            return new Page().e(input);
        }

        public static Page parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Page(), data);
        }

        public Page() {
            clear();
        }

        public Page clear() {
            // Resetting bits to 0 makes every has* method return false, and k() then writes only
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
            this.a = -1;
            return this;
        }

        @Override
        public Page e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                // The cases follow the same (field << 3) | wire type rule. Tag 130 = 16<<3|2 is
                // path, and tag 146 = 18<<3|2 is extra.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Reading startTime or endTime sets no bit, because both fields are always
                        // counted and written anyway.
                        this.startTime = input.u();
                        break;
                    case 16:
                        this.endTime = input.u();
                        break;
                    case 26:
                        this.title = input.H();
                        // Each optional field read from the wire also sets its bit, so it is
                        // written back even if the value is "" or 0.
                        this.bits |= 1;
                        break;
                    case 32:
                        this.x = input.t();
                        this.bits |= 2;
                        break;
                    case 40:
                        this.y = input.t();
                        this.bits |= 4;
                        break;
                    case 50:
                        this.caption = input.H();
                        this.bits |= 8;
                        break;
                    case 56:
                        this.top = input.t();
                        this.bits |= 16;
                        break;
                    case 64:
                        this.bottom = input.t();
                        this.bits |= 32;
                        break;
                    case 72:
                        this.radius = input.t();
                        this.bits |= 64;
                        break;
                    case 82:
                        this.author = input.H();
                        this.bits |= 128;
                        break;
                    case 90:
                        this.description = input.H();
                        this.bits |= 256;
                        break;
                    case 96:
                        this.weight = input.t();
                        this.bits |= 512;
                        break;
                    case 104:
                        this.height = input.t();
                        this.bits |= 1024;
                        break;
                    case 112:
                        this.visible = input.l();
                        this.bits |= 2048;
                        break;
                    case 122:
                        this.url = input.H();
                        this.bits |= 4096;
                        break;
                    case 130:
                        this.path = input.H();
                        this.bits |= 8192;
                        break;
                    case 138:
                        this.footer = input.H();
                        this.bits |= 16384;
                        break;
                    case 146:
                        // An existing extra is reused, so a repeated field 18 is read into the
                        // same object.
                        if (this.extra == null) {
                            this.extra = new Messages13.Detail5();
                        }
                        input.v(this.extra);
                        break;
                    // An unhandled tag stops parsing when k_2.e returns false, and the page keeps
                    // whatever was read before it.
                    default:
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public int b() {
            // startTime and endTime are always counted, even when they are 0.
            int size = super.b() + CodedOutputByteBufferNano.u(1, this.startTime) + CodedOutputByteBufferNano.u(2, this.endTime);
            // Each optional field is counted only when its bit is set, so a field set to 0 or ""
            // through its setter still adds bytes.
            if ((this.bits & 1) != 0) {
                size += CodedOutputByteBufferNano.I(3, this.title);
            }
            if ((this.bits & 2) != 0) {
                size += CodedOutputByteBufferNano.s(4, this.x);
            }
            if ((this.bits & 4) != 0) {
                size += CodedOutputByteBufferNano.s(5, this.y);
            }
            if ((this.bits & 8) != 0) {
                size += CodedOutputByteBufferNano.I(6, this.caption);
            }
            if ((this.bits & 16) != 0) {
                size += CodedOutputByteBufferNano.s(7, this.top);
            }
            if ((this.bits & 32) != 0) {
                size += CodedOutputByteBufferNano.s(8, this.bottom);
            }
            if ((this.bits & 64) != 0) {
                size += CodedOutputByteBufferNano.s(9, this.radius);
            }
            if ((this.bits & 128) != 0) {
                size += CodedOutputByteBufferNano.I(10, this.author);
            }
            if ((this.bits & 256) != 0) {
                size += CodedOutputByteBufferNano.I(11, this.description);
            }
            if ((this.bits & 512) != 0) {
                size += CodedOutputByteBufferNano.s(12, this.weight);
            }
            if ((this.bits & 1024) != 0) {
                size += CodedOutputByteBufferNano.s(13, this.height);
            }
            if ((this.bits & 2048) != 0) {
                size += CodedOutputByteBufferNano.b(14, this.visible);
            }
            if ((this.bits & 4096) != 0) {
                size += CodedOutputByteBufferNano.I(15, this.url);
            }
            if ((this.bits & 8192) != 0) {
                size += CodedOutputByteBufferNano.I(16, this.path);
            }
            if ((this.bits & 16384) != 0) {
                size += CodedOutputByteBufferNano.I(17, this.footer);
            }
            Messages13.Detail5 detail5 = this.extra;
            return detail5 != null ? size + CodedOutputByteBufferNano.w(18, detail5) : size;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field order, under the same bit tests b() uses. A
            // change to one method has to be matched in the other.
            output.u0(1, this.startTime);
            output.u0(2, this.endTime);
            if ((this.bits & 1) != 0) {
                output.O0(3, this.title);
            }
            if ((this.bits & 2) != 0) {
                output.s0(4, this.x);
            }
            if ((this.bits & 4) != 0) {
                output.s0(5, this.y);
            }
            if ((this.bits & 8) != 0) {
                output.O0(6, this.caption);
            }
            if ((this.bits & 16) != 0) {
                output.s0(7, this.top);
            }
            if ((this.bits & 32) != 0) {
                output.s0(8, this.bottom);
            }
            if ((this.bits & 64) != 0) {
                output.s0(9, this.radius);
            }
            if ((this.bits & 128) != 0) {
                output.O0(10, this.author);
            }
            if ((this.bits & 256) != 0) {
                output.O0(11, this.description);
            }
            if ((this.bits & 512) != 0) {
                output.s0(12, this.weight);
            }
            if ((this.bits & 1024) != 0) {
                output.s0(13, this.height);
            }
            if ((this.bits & 2048) != 0) {
                output.b0(14, this.visible);
            }
            if ((this.bits & 4096) != 0) {
                output.O0(15, this.url);
            }
            if ((this.bits & 8192) != 0) {
                output.O0(16, this.path);
            }
            if ((this.bits & 16384) != 0) {
                output.O0(17, this.footer);
            }
            // extra is written only when non-null, with no bit involved.
            Messages13.Detail5 detail5 = this.extra;
            if (detail5 != null) {
                output.w0(18, detail5);
            }
            super.k(output);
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
}
