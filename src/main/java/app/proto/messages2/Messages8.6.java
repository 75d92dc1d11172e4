package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

public interface Messages8 {

    final class Metric extends i.f.i.a.h_2 {
        private static volatile Metric[] cache;

        public int count;
        private long timestamp;

        /**
         * Bit 0 records whether timestamp was set or read. This lets a stored 0 be told apart from
         * an unset value.
         */
        private int presenceBits;

        public Metric() {
            clear();
        }

        /**
         * A zero-length array has no elements to change, so one instance is shared by every
         * caller. The volatile field and the second null check under the lock mean only one
         * instance is created.
         */
        public static Metric[] emptyArray() {
            if (cache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (cache == null) {
                        cache = new Metric[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Parses into a fresh instance, so fields absent from the input keep the defaults set by
         * clear().
         */
        public static Metric parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new Metric().e(input);
        }

        public static Metric parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return f(new Metric(), data);
        }

        /**
         * Adds up the same fields that k() writes, under the same null and presence checks; a
         * field added to one method must be added to the other, or the total will not match the
         * output.
         */
        @Override
        public int b() {
            int size = super.b();
            size += CodedOutputByteBufferNano.s(1, count);
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.u(2, timestamp);
            }
            return size;
        }

        /**
         * Fields are written in ascending field-number order, and super.k comes last.
         */
        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, count);
            if ((presenceBits & 1) != 0) {
                output.u0(2, timestamp);
            }
            super.k(output);
        }

        /**
         * Resets every field to its default and drops the presence bit; the constructor relies on
         * this for the initial state.
         */
        public Metric clear() {
            presenceBits = 0;
            count = 0;
            timestamp = 0L;
            a = -1;
            return this;
        }

        /**
         * Takes timestamp out of the output even if it was set to a nonzero value.
         */
        public Metric clearTimestamp() {
            timestamp = 0L;
            presenceBits &= ~1;
            return this;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean hasTimestamp() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Marks timestamp present even for 0, so setTimestamp(0) still writes field 2.
         */
        public Metric setTimestamp(long value) {
            timestamp = value;
            presenceBits |= 1;
            return this;
        }

        @Override
        public Metric e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                // Each tag is (field number << 3) | wire type: 8 is field 1 as a varint (1<<3|0)
                // and 16 is field 2 as a varint (2<<3|0).
                switch (tag) {
                    // A tag of 0 ends the loop and returns the message with whatever was read
                    // before it.
                    case 0 -> {
                        return this;
                    }
                    case 8 -> count = input.t();
                    // Reading a timestamp, even 0, sets the presence bit, so a later k() call
                    // writes it back.
                    case 16 -> {
                        timestamp = input.u();
                        presenceBits |= 1;
                    }
                    // Any tag not listed goes to k_2.e; a false result stops parsing and returns
                    // the fields read so far.
                    default -> {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

    }

    /**
     * Uses field numbers 1 to 26 with no field 15, so a tag for field 15 falls to the default
     * branch when parsing.
     */
    final class DeviceInfo extends i.f.i.a.h_2 {
        private static volatile DeviceInfo[] cache;

        public BaseMessages.Header header;
        public String userId;
        public String deviceId;
        public String model;
        public String osVersion;
        public String appVersion;
        public String locale;
        public String timezone;
        public String carrier;
        public String network;
        public String region;
        public String country;
        public String language;
        public String channel;
        public int screenWidth;
        public int screenHeight;
        public int dpi;
        public int cpuCores;
        public int memoryMb;
        public long uptimeMs;
        public String buildId;
        public String brand;
        public int batteryLevel;
        public boolean online;
        public boolean debug;

        public DeviceInfo() {
            clear();
        }

        public static DeviceInfo[] emptyArray() {
            if (cache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (cache == null) {
                        cache = new DeviceInfo[0];
                    }
                }
            }
            return cache;
        }

        public static DeviceInfo parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new DeviceInfo().e(input);
        }

        public static DeviceInfo parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return f(new DeviceInfo(), data);
        }

        @Override
        public int b() {
            int size = super.b();
            if (header != null) {
                size += CodedOutputByteBufferNano.w(1, header);
            }
            size += CodedOutputByteBufferNano.I(2, userId);
            size += CodedOutputByteBufferNano.I(3, deviceId);
            size += CodedOutputByteBufferNano.I(4, model);
            size += CodedOutputByteBufferNano.I(5, osVersion);
            size += CodedOutputByteBufferNano.I(6, appVersion);
            size += CodedOutputByteBufferNano.I(7, locale);
            size += CodedOutputByteBufferNano.I(8, timezone);
            size += CodedOutputByteBufferNano.I(9, carrier);
            size += CodedOutputByteBufferNano.I(10, network);
            size += CodedOutputByteBufferNano.I(11, region);
            size += CodedOutputByteBufferNano.I(12, country);
            size += CodedOutputByteBufferNano.I(13, language);
            size += CodedOutputByteBufferNano.I(14, channel);
            size += CodedOutputByteBufferNano.s(16, screenWidth);
            size += CodedOutputByteBufferNano.s(17, screenHeight);
            size += CodedOutputByteBufferNano.s(18, dpi);
            size += CodedOutputByteBufferNano.s(19, cpuCores);
            size += CodedOutputByteBufferNano.s(20, memoryMb);
            size += CodedOutputByteBufferNano.u(21, uptimeMs);
            size += CodedOutputByteBufferNano.I(22, buildId);
            size += CodedOutputByteBufferNano.I(23, brand);
            size += CodedOutputByteBufferNano.s(24, batteryLevel);
            size += CodedOutputByteBufferNano.b(25, online);
            size += CodedOutputByteBufferNano.b(26, debug);
            return size;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.w0(1, header);
            }
            output.O0(2, userId);
            output.O0(3, deviceId);
            output.O0(4, model);
            output.O0(5, osVersion);
            output.O0(6, appVersion);
            output.O0(7, locale);
            output.O0(8, timezone);
            output.O0(9, carrier);
            output.O0(10, network);
            output.O0(11, region);
            output.O0(12, country);
            output.O0(13, language);
            output.O0(14, channel);
            output.s0(16, screenWidth);
            output.s0(17, screenHeight);
            output.s0(18, dpi);
            output.s0(19, cpuCores);
            output.s0(20, memoryMb);
            output.u0(21, uptimeMs);
            output.O0(22, buildId);
            output.O0(23, brand);
            output.s0(24, batteryLevel);
            output.b0(25, online);
            output.b0(26, debug);
            super.k(output);
        }

        public DeviceInfo clear() {
            header = null;
            userId = "";
            deviceId = "";
            model = "";
            osVersion = "";
            appVersion = "";
            locale = "";
            timezone = "";
            carrier = "";
            network = "";
            region = "";
            country = "";
            language = "";
            channel = "";
            screenWidth = 0;
            screenHeight = 0;
            dpi = 0;
            cpuCores = 0;
            memoryMb = 0;
            uptimeMs = 0L;
            buildId = "";
            brand = "";
            batteryLevel = 0;
            // online starts true, so a message without field 25 reads back as online.
            online = true;
            debug = false;
            a = -1;
            return this;
        }

        @Override
        public DeviceInfo e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                // Tags past field 15 take two bytes: 128 is field 16 as a varint (16<<3|0), and
                // 178 is field 22 as length-delimited (22<<3|2).
                switch (tag) {
                    case 0 -> {
                        return this;
                    }
                    // A second header occurrence is read into the existing object instead of a new
                    // one.
                    case 10 -> {
                        if (header == null) {
                            header = new BaseMessages.Header();
                        }
                        input.v(header);
                    }
                    case 18 -> userId = input.H();
                    case 26 -> deviceId = input.H();
                    case 34 -> model = input.H();
                    case 42 -> osVersion = input.H();
                    case 50 -> appVersion = input.H();
                    case 58 -> locale = input.H();
                    case 66 -> timezone = input.H();
                    case 74 -> carrier = input.H();
                    case 82 -> network = input.H();
                    case 90 -> region = input.H();
                    case 98 -> country = input.H();
                    case 106 -> language = input.H();
                    case 114 -> channel = input.H();
                    case 128 -> screenWidth = input.t();
                    case 136 -> screenHeight = input.t();
                    case 144 -> dpi = input.t();
                    case 152 -> cpuCores = input.t();
                    case 160 -> memoryMb = input.t();
                    case 168 -> uptimeMs = input.u();
                    case 178 -> buildId = input.H();
                    case 186 -> brand = input.H();
                    case 192 -> batteryLevel = input.t();
                    case 200 -> online = input.l();
                    case 208 -> debug = input.l();
                    default -> {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

    }

    /**
     * Tags: 10 and 26 are the nested header and extra (1<<3|2, 3<<3|2), 32 is sequence (4<<3|0),
     * and 48 is priority (6<<3|0).
     */
    final class Session2 extends i.f.i.a.h_2 {
        private static volatile Session2[] cache;

        public BaseMessages.Header header;
        public String id;
        public Extra extra;
        public long sequence;
        public String label;
        public int priority;
        public boolean active;
        public boolean visible;
        public boolean pinned;
        public boolean archived;

        public Session2() {
            clear();
        }

        public static Session2[] emptyArray() {
            if (cache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (cache == null) {
                        cache = new Session2[0];
                    }
                }
            }
            return cache;
        }

        public static Session2 parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new Session2().e(input);
        }

        public static Session2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return f(new Session2(), data);
        }

        @Override
        public int b() {
            int size = super.b();
            if (header != null) {
                size += CodedOutputByteBufferNano.w(1, header);
            }
            size += CodedOutputByteBufferNano.I(2, id);
            if (extra != null) {
                size += CodedOutputByteBufferNano.w(3, extra);
            }
            size += CodedOutputByteBufferNano.u(4, sequence);
            size += CodedOutputByteBufferNano.I(5, label);
            size += CodedOutputByteBufferNano.s(6, priority);
            size += CodedOutputByteBufferNano.b(7, active);
            size += CodedOutputByteBufferNano.b(8, visible);
            size += CodedOutputByteBufferNano.b(9, pinned);
            size += CodedOutputByteBufferNano.b(10, archived);
            return size;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.w0(1, header);
            }
            output.O0(2, id);
            if (extra != null) {
                output.w0(3, extra);
            }
            output.u0(4, sequence);
            output.O0(5, label);
            output.s0(6, priority);
            output.b0(7, active);
            output.b0(8, visible);
            output.b0(9, pinned);
            output.b0(10, archived);
            super.k(output);
        }

        public Session2 clear() {
            header = null;
            id = "";
            extra = null;
            sequence = 0L;
            label = "";
            // priority starts at 1 because parsing only ever stores 1, 2 or 3.
            priority = 1;
            active = false;
            visible = false;
            pinned = false;
            archived = false;
            a = -1;
            return this;
        }

        @Override
        public Session2 e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0 -> {
                        return this;
                    }
                    case 10 -> {
                        if (header == null) {
                            header = new BaseMessages.Header();
                        }
                        input.v(header);
                    }
                    case 18 -> id = input.H();
                    // As with header, a repeated extra is read into the existing object.
                    case 26 -> {
                        if (extra == null) {
                            extra = new Extra();
                        }
                        input.v(extra);
                    }
                    case 32 -> sequence = input.u();
                    case 42 -> label = input.H();
                    // An out-of-range priority leaves the previous value in place, which after
                    // clear() is 1, not 0.
                    case 48 -> {
                        int value = input.t();
                        // values outside the known range are ignored
                        switch (value) {
                            case 1, 2, 3 -> priority = value;
                            default -> { }
                        }
                    }
                    case 56 -> active = input.l();
                    case 64 -> visible = input.l();
                    case 72 -> pinned = input.l();
                    case 80 -> archived = input.l();
                    default -> {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

    }

    final class Label2 extends i.f.i.a.h_2 {
        private static volatile Label2[] cache;

        public int kind;
        private String text;

        /**
         * Bit 0 marks text as present. Without it an empty string could not be told apart from an
         * unset one.
         */
        private int presenceBits;

        public Label2() {
            clear();
        }

        public static Label2[] emptyArray() {
            if (cache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (cache == null) {
                        cache = new Label2[0];
                    }
                }
            }
            return cache;
        }

        public static Label2 parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new Label2().e(input);
        }

        public static Label2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return f(new Label2(), data);
        }

        @Override
        public int b() {
            int size = super.b();
            size += CodedOutputByteBufferNano.s(1, kind);
            // text counts only when its presence bit is set, matching the check in k().
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.I(2, text);
            }
            return size;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, kind);
            if ((presenceBits & 1) != 0) {
                output.O0(2, text);
            }
            super.k(output);
        }

        public Label2 clear() {
            presenceBits = 0;
            // kind starts at 1; parsing never stores a value outside 1 to 3.
            kind = 1;
            text = "";
            a = -1;
            return this;
        }

        /**
         * Restores "" and drops the bit, so field 2 is no longer written.
         */
        public Label2 clearText() {
            text = "";
            presenceBits &= ~1;
            return this;
        }

        public String getText() {
            return text;
        }

        public boolean hasText() {
            return (presenceBits & 1) != 0;
        }

        /**
         * setText(null) throws NullPointerException before text or the presence bit changes.
         */
        public Label2 setText(String value) {
            text = Objects.requireNonNull(value);
            presenceBits |= 1;
            return this;
        }

        @Override
        public Label2 e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0 -> {
                        return this;
                    }
                    // An out-of-range kind keeps the previous value, which after clear() is 1.
                    case 8 -> {
                        int value = input.t();
                        // values outside the known range are ignored
                        switch (value) {
                            case 1, 2, 3 -> kind = value;
                            default -> { }
                        }
                    }
                    // Reading text marks it present even when it is empty, so it is written back
                    // as given.
                    case 18 -> {
                        text = input.H();
                        presenceBits |= 1;
                    }
                    default -> {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

    }

    final class Attachment extends i.f.i.a.h_2 {
        private static volatile Attachment[] cache;

        public BaseMessages.Header header;
        public String value;

        public Attachment() {
            clear();
        }

        public static Attachment[] emptyArray() {
            if (cache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (cache == null) {
                        cache = new Attachment[0];
                    }
                }
            }
            return cache;
        }

        public static Attachment parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new Attachment().e(input);
        }

        public static Attachment parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return f(new Attachment(), data);
        }

        @Override
        public int b() {
            int size = super.b();
            if (header != null) {
                size += CodedOutputByteBufferNano.w(1, header);
            }
            size += CodedOutputByteBufferNano.I(2, value);
            return size;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.w0(1, header);
            }
            output.O0(2, value);
            super.k(output);
        }

        public Attachment clear() {
            header = null;
            value = "";
            a = -1;
            return this;
        }

        @Override
        public Attachment e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0 -> {
                        return this;
                    }
                    case 10 -> {
                        if (header == null) {
                            header = new BaseMessages.Header();
                        }
                        input.v(header);
                    }
                    case 18 -> value = input.H();
                    default -> {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

    }

    /**
     * Same layout as Label2 plus an optional nested Detail3 in field 3. The text field has
     * explicit presence, and detail is written only when non-null.
     */
    final class Condition extends i.f.i.a.h_2 {
        private static volatile Condition[] cache;

        public int kind;
        private String text;
        public Detail3 detail;

        /**
         * Bit 0 tracks only text; detail uses null for absence.
         */
        private int presenceBits;

        public Condition() {
            clear();
        }

        public static Condition[] emptyArray() {
            if (cache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (cache == null) {
                        cache = new Condition[0];
                    }
                }
            }
            return cache;
        }

        public static Condition parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new Condition().e(input);
        }

        public static Condition parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return f(new Condition(), data);
        }

        @Override
        public int b() {
            int size = super.b();
            size += CodedOutputByteBufferNano.s(1, kind);
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.I(2, text);
            }
            // detail is left out entirely when null, here and in k().
            if (detail != null) {
                size += CodedOutputByteBufferNano.w(3, detail);
            }
            return size;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, kind);
            if ((presenceBits & 1) != 0) {
                output.O0(2, text);
            }
            if (detail != null) {
                output.w0(3, detail);
            }
            super.k(output);
        }

        public Condition clear() {
            presenceBits = 0;
            // kind starts at 1, the lowest value parsing accepts.
            kind = 1;
            text = "";
            detail = null;
            a = -1;
            return this;
        }

        public Condition clearText() {
            text = "";
            presenceBits &= ~1;
            return this;
        }

        public String getText() {
            return text;
        }

        public boolean hasText() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Null is rejected before any state changes, so a failed call leaves the presence bit as
         * it was.
         */
        public Condition setText(String value) {
            text = Objects.requireNonNull(value);
            presenceBits |= 1;
            return this;
        }

        @Override
        public Condition e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0 -> {
                        return this;
                    }
                    // An out-of-range kind keeps the previous value rather than resetting it.
                    case 8 -> {
                        int value = input.t();
                        // values outside the known range are ignored
                        switch (value) {
                            case 1, 2, 3 -> kind = value;
                            default -> { }
                        }
                    }
                    case 18 -> {
                        text = input.H();
                        presenceBits |= 1;
                    }
                    // 26 is field 3 as length-delimited (3<<3|2); a repeated detail is read into
                    // the existing Detail3 rather than a new one.
                    case 26 -> {
                        if (detail == null) {
                            detail = new Detail3();
                        }
                        input.v(detail);
                    }
                    default -> {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

    }

    /**
     * Same fields, tags and rules as Condition: kind in 1 to 3, text with a presence bit, and
     * detail written only when non-null.
     */
    final class Rule extends i.f.i.a.h_2 {
        private static volatile Rule[] cache;

        public int kind;
        private String text;
        public Detail3 detail;

        /**
         * Bit 0 tracks only text; detail uses null for absence.
         */
        private int presenceBits;

        public Rule() {
            clear();
        }

        public static Rule[] emptyArray() {
            if (cache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (cache == null) {
                        cache = new Rule[0];
                    }
                }
            }
            return cache;
        }

        public static Rule parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new Rule().e(input);
        }

        public static Rule parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return f(new Rule(), data);
        }

        @Override
        public int b() {
            int size = super.b();
            size += CodedOutputByteBufferNano.s(1, kind);
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.I(2, text);
            }
            if (detail != null) {
                size += CodedOutputByteBufferNano.w(3, detail);
            }
            return size;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, kind);
            if ((presenceBits & 1) != 0) {
                output.O0(2, text);
            }
            if (detail != null) {
                output.w0(3, detail);
            }
            super.k(output);
        }

        public Rule clear() {
            presenceBits = 0;
            // kind starts at 1, matching the lowest value parsing accepts.
            kind = 1;
            text = "";
            detail = null;
            a = -1;
            return this;
        }

        public Rule clearText() {
            text = "";
            presenceBits &= ~1;
            return this;
        }

        public String getText() {
            return text;
        }

        public boolean hasText() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Null is rejected before any state changes.
         */
        public Rule setText(String value) {
            text = Objects.requireNonNull(value);
            presenceBits |= 1;
            return this;
        }

        @Override
        public Rule e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0 -> {
                        return this;
                    }
                    // An out-of-range kind keeps the previous value.
                    case 8 -> {
                        int value = input.t();
                        // values outside the known range are ignored
                        switch (value) {
                            case 1, 2, 3 -> kind = value;
                            default -> { }
                        }
                    }
                    case 18 -> {
                        text = input.H();
                        presenceBits |= 1;
                    }
                    // A repeated detail is read into the existing Detail3.
                    case 26 -> {
                        if (detail == null) {
                            detail = new Detail3();
                        }
                        input.v(detail);
                    }
                    default -> {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

    }
}
