package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import shared.proto.nano.runtime.CodedInput;
import shared.proto.nano.runtime.NanoMessage;
import shared.proto.nano.runtime.ProtoLocks;
import shared.proto.nano.runtime.WireFormat;

import java.io.IOException;

public interface Messages10 {
    /**
     * A string in field 1 and a 64-bit integer in field 2, neither with presence tracking.
     */
    public static final class GeoInfo extends NanoMessage {
        private static volatile GeoInfo[] cache;

        /**
         * The volatile field lets the unlocked fast path see a fully published array. The second
         * check under the lock means only one zero-length array is ever stored, and every caller
         * then shares that instance.
         */
        public static GeoInfo[] getCache() {
            if (cache != null) {
                return cache;
            } else {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cache != null) {
                        return cache;
                    } else {
                        cache = new GeoInfo[0];
                        return cache;
                    }

                }
            }
        }

        public String label;
        public long amount;

        public GeoInfo() {
            // Every default comes from clear(), so the defaults are kept in one place.
            clear();
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // No presence check here: both fields are passed to the output on every call,
            // including an empty label and a zero amount.
            output.writeString(1, label);
            output.u0(2, amount);

            // Output from the base class follows this message's own fields.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // The base class's share is counted first. The total must equal what writeTo hands to
            // the output.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, label);
            size += CodedOutputByteBufferNano.u(2, amount);

            return size;
        }

        @Override
        public GeoInfo mergeFrom(CodedInput input) throws IOException {
            // Fields absent from the input keep their current values, so merging into a used
            // instance mixes old and new data. A repeated tag overwrites the earlier value.
            while (true) {
                // Each tag is (field << 3) | wireType. Here 10 is field 1 length-delimited and 16
                // is field 2 varint. A tag of 0 ends the input.
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        label = input.readString();
                        break;
                    }
                    case 16: {
                        amount = input.readInt64();
                        break;
                    }

                    default: {
                        // A false result ends the merge early and keeps every field already read.
                        if (!WireFormat.parseUnknownField(input, tag))
                            return this;

                        break;
                    }

                }
            }
        }

        public GeoInfo clear() {
            label = "";
            amount = 0L;
            // Reset cachedSize together with the fields, since any size it held belonged to the
            // previous contents.
            cachedSize = -1;
            return this;
        }

        public static GeoInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed bytes surface as InvalidProtocolBufferNanoException rather than a partly
            // filled message.
            return mergeFromBytes(new GeoInfo(), data);
        }

        /**
         * Starts from a fresh instance, so the result holds only the input's fields plus defaults.
         */
        public static GeoInfo readFrom(CodedInput input) throws IOException {
            return new GeoInfo().mergeFrom(input);
        }

    }

    /**
     * An optional nested Location2 in field 1 plus ten optional scalar fields, 2 to 11. Each
     * scalar field is tracked by one bit in presenceBits.
     */
    public static final class Configuration2 extends NanoMessage {
        private static volatile Configuration2[] cache;

        public static Configuration2[] getCache() {
            if (cache != null) {
                return cache;
            } else {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cache != null) {
                        return cache;
                    } else {
                        cache = new Configuration2[0];
                        return cache;
                    }

                }
            }
        }

        public Location2 detail;
        // One bit per optional field that has been set
        private int presenceBits;
        private String title;
        private String summary;
        private int height;
        private String owner;
        private int depth;
        private String region;
        private String color;
        private String tag;
        private String locale;
        private int width;

        public Configuration2() {
            clear();
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // detail is public and nullable. Null means field 1 is left out.
            if (detail != null) {
                output.w0(1, detail);
            }
            // Bits follow field-number order, not declaration order: 0x1 title (2), 0x2 summary
            // (3), 0x4 owner (4), 0x8 region (5), 0x10 locale (6), 0x20 width (7), 0x40 height
            // (8), 0x80 color (9), 0x100 depth (10), 0x200 tag (11).
            if ((1 & presenceBits) != 0) {
                output.writeString(2, title);
            }
            if ((2 & presenceBits) != 0) {
                output.writeString(3, summary);
            }
            if ((4 & presenceBits) != 0) {
                output.writeString(4, owner);
            }
            if ((8 & presenceBits) != 0) {
                output.writeString(5, region);
            }
            if ((16 & presenceBits) != 0) {
                output.writeString(6, locale);
            }
            if ((32 & presenceBits) != 0) {
                output.s0(7, width);
            }
            if ((64 & presenceBits) != 0) {
                output.s0(8, height);
            }
            if ((128 & presenceBits) != 0) {
                output.writeString(9, color);
            }
            if ((256 & presenceBits) != 0) {
                output.s0(10, depth);
            }
            if ((512 & presenceBits) != 0) {
                output.writeString(11, tag);
            }

            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (detail != null) {
                size += CodedOutputByteBufferNano.w(1, detail);
            }

            // Each check here must match its counterpart in writeTo, field for field. Otherwise
            // the computed size disagrees with what is written.
            if ((1 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if ((2 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, summary);
            }
            if ((4 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, owner);
            }
            if ((8 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, region);
            }
            if ((16 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, locale);
            }
            if ((32 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.s(7, width);
            }
            if ((64 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.s(8, height);
            }
            if ((128 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, color);
            }
            if ((256 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.s(10, depth);
            }
            if ((512 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, tag);
            }

            return size;
        }

        @Override
        public Configuration2 mergeFrom(
                CodedInput input) throws IOException {
            while (true) {
                // Tags 18 to 50, 74 and 90 are fields 2 to 6, 9 and 11 with wire type 2
                // (length-delimited). Tags 56, 64 and 80 are fields 7, 8 and 10 as varints.
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Reuse an existing Location2 so that a repeated field 1 merges into the
                        // same instance instead of replacing it. Null is the only marker for an
                        // absent detail.
                        if (detail == null) {
                            detail = new Location2();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    case 18: {
                        title = input.readString();
                        presenceBits |= 0x1;
                        break;
                    }
                    case 26: {
                        summary = input.readString();
                        presenceBits |= 0x2;
                        break;
                    }
                    case 34: {
                        owner = input.readString();
                        presenceBits |= 0x4;
                        break;
                    }
                    case 42: {
                        region = input.readString();
                        presenceBits |= 0x8;
                        break;
                    }
                    case 50: {
                        locale = input.readString();
                        presenceBits |= 0x10;
                        break;
                    }
                    case 56: {
                        width = input.readInt32();
                        presenceBits |= 0x20;
                        break;
                    }
                    case 64: {
                        height = input.readInt32();
                        presenceBits |= 0x40;
                        break;
                    }
                    case 74: {
                        color = input.readString();
                        presenceBits |= 0x80;
                        break;
                    }
                    case 80: {
                        depth = input.readInt32();
                        presenceBits |= 0x100;
                        break;
                    }
                    case 90: {
                        // The local int tag shadows the field. Without "this." the assignment
                        // would target the local variable and would not compile.
                        this.tag = input.readString();
                        presenceBits |= 0x200;
                        break;
                    }

                    default: {
                        if (!WireFormat.parseUnknownField(input, tag))
                            return this;

                        break;
                    }

                }
            }
        }

        public Configuration2 clear() {
            // With presenceBits at zero, every optional field reads as absent. The string defaults
            // below are "", so getters never return null after clear.
            presenceBits = 0;
            detail = null;
            title = "";
            summary = "";
            owner = "";
            region = "";
            locale = "";
            width = 0;
            height = 0;
            color = "";
            depth = 0;
            tag = "";
            cachedSize = -1;
            return this;
        }

        public static Configuration2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFromBytes(new Configuration2(), data);
        }

        public static Configuration2 readFrom(CodedInput input) throws IOException {
            return new Configuration2().mergeFrom(input);
        }

        public Configuration2 clearTitle() {
            title = "";
            // Clearing resets both the value and the bit, so writeTo then skips field 2. In
            // contrast, setTitle("") sets the bit, and the empty string is still written.
            presenceBits = presenceBits & ~0x1;
            return this;
        }

        public Configuration2 clearSummary() {
            summary = "";
            presenceBits = presenceBits & ~0x2;
            return this;
        }

        public Configuration2 clearHeight() {
            height = 0;
            presenceBits = presenceBits & ~0x40;
            return this;
        }

        public Configuration2 clearOwner() {
            owner = "";
            presenceBits = presenceBits & ~0x4;
            return this;
        }

        public Configuration2 clearDepth() {
            depth = 0;
            presenceBits = presenceBits & ~0x100;
            return this;
        }

        public Configuration2 clearRegion() {
            region = "";
            presenceBits = presenceBits & ~0x8;
            return this;
        }

        public Configuration2 clearColor() {
            color = "";
            presenceBits = presenceBits & ~0x80;
            return this;
        }

        public Configuration2 clearTag() {
            tag = "";
            presenceBits = presenceBits & ~0x200;
            return this;
        }

        public Configuration2 clearLocale() {
            locale = "";
            presenceBits = presenceBits & ~0x10;
            return this;
        }

        public Configuration2 clearWidth() {
            width = 0;
            presenceBits = presenceBits & ~0x20;
            return this;
        }

        public Configuration2 setTitle(String title) {
            // Null is rejected so that a set presence bit always pairs with a non-null string. The
            // int setters take any value and need no check.
            if (title == null) {
                throw new NullPointerException();
            }
            this.title = title;
            presenceBits |= 1;
            return this;
        }

        public Configuration2 setSummary(String summary) {
            if (summary == null) {
                throw new NullPointerException();
            }
            this.summary = summary;
            presenceBits |= 0x2;
            return this;
        }

        public Configuration2 setHeight(int height) {
            this.height = height;
            presenceBits |= 0x40;
            return this;
        }

        public Configuration2 setOwner(String owner) {
            if (owner == null) {
                throw new NullPointerException();
            }
            this.owner = owner;
            presenceBits |= 0x4;
            return this;
        }

        public Configuration2 setDepth(int depth) {
            this.depth = depth;
            presenceBits |= 0x100;
            return this;
        }

        public Configuration2 setRegion(String region) {
            if (region == null) {
                throw new NullPointerException();
            }
            this.region = region;
            presenceBits |= 0x8;
            return this;
        }

        public Configuration2 setColor(String color) {
            if (color == null) {
                throw new NullPointerException();
            }
            this.color = color;
            presenceBits |= 0x80;
            return this;
        }

        public Configuration2 setTag(String tag) {
            if (tag == null) {
                throw new NullPointerException();
            }
            this.tag = tag;
            presenceBits |= 0x200;
            return this;
        }

        public Configuration2 setLocale(String locale) {
            if (locale == null) {
                throw new NullPointerException();
            }
            this.locale = locale;
            presenceBits |= 0x10;
            return this;
        }

        public Configuration2 setWidth(int width) {
            this.width = width;
            presenceBits |= 0x20;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public int getHeight() {
            return height;
        }

        public String getOwner() {
            return owner;
        }

        public int getDepth() {
            return depth;
        }

        public String getRegion() {
            return region;
        }

        public String getColor() {
            return color;
        }

        public String getTag() {
            return tag;
        }

        public String getLocale() {
            return locale;
        }

        public int getWidth() {
            return width;
        }

        public boolean hasTitle() {
            return (presenceBits & 0x1) != 0;
        }

        public boolean hasSummary() {
            return (presenceBits & 0x2) != 0;
        }

        public boolean hasHeight() {
            return (presenceBits & 0x40) != 0;
        }

        public boolean hasOwner() {
            return (presenceBits & 0x4) != 0;
        }

        public boolean hasDepth() {
            return (presenceBits & 0x100) != 0;
        }

        public boolean hasRegion() {
            return (presenceBits & 0x8) != 0;
        }

        public boolean hasColor() {
            return (presenceBits & 0x80) != 0;
        }

        public boolean hasTag() {
            return (presenceBits & 0x200) != 0;
        }

        public boolean hasLocale() {
            return (presenceBits & 0x10) != 0;
        }

        public boolean hasWidth() {
            return (presenceBits & 0x20) != 0;
        }

    }

    /**
     * Float coordinates in fields 1 and 2, always written. Field 3, accuracy, is optional and
     * tracked by bit 0x1.
     */
    public static final class Location2 extends NanoMessage {
        private static volatile Location2[] cache;

        public static Location2[] getCache() {
            if (cache != null) {
                return cache;
            } else {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cache != null) {
                        return cache;
                    } else {
                        cache = new Location2[0];
                        return cache;
                    }

                }
            }
        }

        public float latitude;
        public float longitude;
        private int accuracy;
        // One bit per optional field that has been set
        private int presenceBits;

        public Location2() {
            clear();
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeFloat(1, latitude);
            output.writeFloat(2, longitude);
            // Only accuracy is gated. setAccuracy(0) still sets the bit, so a zero is passed to
            // the output, unlike after clearAccuracy.
            if ((1 & presenceBits) != 0) {
                output.s0(3, accuracy);
            }

            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            // Each float field adds a fixed 5 bytes whatever its value: one tag byte plus four
            // data bytes.
            size += CodedOutputByteBufferNano.computeFloatSize(1, latitude);
            size += CodedOutputByteBufferNano.computeFloatSize(2, longitude);
            if ((1 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.s(3, accuracy);
            }

            return size;
        }

        @Override
        public Location2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Tags 13 and 21 are fields 1 and 2 with wire type 5, a fixed 32-bit value.
                    // Tag 24 is field 3 as a varint.
                    case 13: {
                        latitude = input.readFloat();
                        break;
                    }
                    case 21: {
                        longitude = input.readFloat();
                        break;
                    }
                    case 24: {
                        accuracy = input.readInt32();
                        presenceBits |= 0x1;
                        break;
                    }

                    default: {
                        if (!WireFormat.parseUnknownField(input, tag))
                            return this;

                        break;
                    }

                }
            }
        }

        public Location2 clear() {
            presenceBits = 0;
            latitude = 0.0F;
            longitude = 0.0F;
            accuracy = 0;
            cachedSize = -1;
            return this;
        }

        public static Location2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFromBytes(new Location2(), data);
        }

        public static Location2 readFrom(CodedInput input) throws IOException {
            return new Location2().mergeFrom(input);
        }

        /**
         * The value goes back to 0 and the bit is dropped, so hasAccuracy turns false and field 3
         * is skipped on output.
         */
        public Location2 clearAccuracy() {
            accuracy = 0;
            presenceBits = presenceBits & ~0x1;
            return this;
        }

        public Location2 setAccuracy(int accuracy) {
            this.accuracy = accuracy;
            presenceBits |= 0x1;
            return this;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public boolean hasAccuracy() {
            return (presenceBits & 0x1) != 0;
        }

    }

    /**
     * A header with nine fields. Only field 9, priority, has a presence bit.
     */
    public static final class EventHeader extends NanoMessage {
        private static volatile EventHeader[] cache;
        public int kind;
        public long duration;
        public long timestamp;
        public String platform;
        public String message;
        public int level;
        public long sequence;
        public boolean enabled;
        private int priority;
        // One bit per optional field that has been set
        private int presenceBits;

        public EventHeader() {
            clear();
        }

        public static EventHeader[] getCache() {
            if (cache != null) {
                return cache;
            } else {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cache != null) {
                        return cache;
                    } else {
                        cache = new EventHeader[0];
                        return cache;
                    }

                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, timestamp);
            output.R0(2, kind);
            output.u0(3, duration);
            output.writeString(4, platform);
            output.writeString(5, message);
            output.u0(6, sequence);
            output.s0(7, level);
            output.writeBool(8, enabled);
            // Only priority tracks presence. Fields 1 to 8 are passed to the output on every call,
            // whatever their value.
            if ((1 & presenceBits) != 0) {
                output.s0(9, priority);
            }

            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            size += CodedOutputByteBufferNano.u(1, timestamp);
            size += CodedOutputByteBufferNano.L(2, kind);
            size += CodedOutputByteBufferNano.u(3, duration);
            size += CodedOutputByteBufferNano.computeStringSize(4, platform);
            size += CodedOutputByteBufferNano.computeStringSize(5, message);
            size += CodedOutputByteBufferNano.u(6, sequence);
            size += CodedOutputByteBufferNano.s(7, level);
            size += CodedOutputByteBufferNano.computeBoolSize(8, enabled);
            if ((1 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.s(9, priority);
            }

            return size;
        }

        @Override
        public EventHeader mergeFrom(
                CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 16: {
                        // The unsigned 32-bit value is stored in a signed Java int, so anything
                        // above Integer.MAX_VALUE reads back negative. For example, 3000000000
                        // becomes -1294967296.
                        kind = input.readUInt32();
                        break;
                    }
                    case 24: {
                        duration = input.readInt64();
                        break;
                    }
                    case 34: {
                        platform = input.readString();
                        break;
                    }
                    case 42: {
                        message = input.readString();
                        break;
                    }
                    case 48: {
                        sequence = input.readInt64();
                        break;
                    }
                    case 56: {
                        level = input.readInt32();
                        break;
                    }
                    case 64: {
                        enabled = input.readBool();
                        break;
                    }
                    case 72: {
                        priority = input.readInt32();
                        presenceBits |= 0x1;
                        break;
                    }

                    default: {
                        if (!WireFormat.parseUnknownField(input, tag))
                            return this;

                        break;
                    }

                }
            }
        }

        public EventHeader clear() {
            presenceBits = 0;
            timestamp = 0L;
            kind = 0;
            duration = 0L;
            // Unlike every other string field here, platform resets to the non-empty "pl". A new
            // or cleared header therefore passes that value to the output, not an empty string.
            platform = "pl";
            message = "";
            sequence = 0L;
            level = 0;
            enabled = false;
            priority = 0;
            cachedSize = -1;
            return this;
        }

        public static EventHeader parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFromBytes(new EventHeader(), data);
        }

        public static EventHeader readFrom(CodedInput input) throws IOException {
            return new EventHeader().mergeFrom(input);
        }

        /**
         * The value goes back to 0 and the bit is dropped, so field 9 is skipped until setPriority
         * or a parsed tag 72 sets it again.
         */
        public EventHeader clearPriority() {
            priority = 0;
            presenceBits = presenceBits & ~0x1;
            return this;
        }

        public int getPriority() {
            return priority;
        }

        public EventHeader setPriority(int priority) {
            this.priority = priority;
            presenceBits |= 0x1;
            return this;
        }

        public boolean hasPriority() {
            return (presenceBits & 0x1) != 0;
        }

    }
}
