package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.UnknownFields;

import java.io.IOException;
import java.util.Objects;

/**
 * Groups related message types; each nested class parses, sizes and writes one message.
 */
public interface Messages6 {

    public static final class EmptyMessage3
            extends NanoMessage {

        /**
         * volatile makes the double-checked read in getCache safe under the Java memory model.
         * Without it, a thread could see a non-null reference to an array that is not fully
         * published.
         */
        private static volatile EmptyMessage3[] cache;

        public EmptyMessage3() {
            clear();
        }

        /**
         * Returns one shared zero-length array, created lazily under ProtoLocks.lock. Sharing is
         * harmless because an empty array has no elements to change. The second null check stops
         * two threads that both saw null from each assigning.
         */
        public static EmptyMessage3[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.lock) {
                    if (cache == null) {
                        cache = new EmptyMessage3[0];
                    }
                }
            }
            return cache;
        }

        public static EmptyMessage3 parseFrom(final CodedInput input)
                throws IOException {
            // Builds a fresh message and merges the whole input into it; any IOException from the
            // input propagates to the caller.
            return new EmptyMessage3()
                    .mergeFrom(input);
        }

        public static EmptyMessage3 parseFromBytes(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete byte array into a new instance. Malformed data is reported through
            // the declared InvalidProtocolBufferNanoException.
            return mergeFrom(new EmptyMessage3(), data);
        }

        public EmptyMessage3 clear() {
            // There are no fields to reset; only the cached size is marked stale with -1.
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage3 mergeFrom(final CodedInput input)
                throws IOException {
            int tag;
            // This message has no fields, so every tag is skipped. readTag() returning 0 ends the
            // loop. If skipField returns false, parsing stops early and the message is returned as
            // is.
            while ((tag = input.readTag()) != 0) {
                if (!UnknownFields.skipField(input, tag))
                    return this;
            }
            return this;
        }
    }

    public static final class EmptyResponse
            extends NanoMessage {

        private static volatile EmptyResponse[] cache;

        public EmptyResponse() {
            clear();
        }

        /**
         * Same lazy shared empty array as the other message types, guarded by the shared
         * ProtoLocks.lock.
         */
        public static EmptyResponse[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.lock) {
                    if (cache == null) {
                        cache = new EmptyResponse[0];
                    }
                }
            }
            return cache;
        }

        public static EmptyResponse parseFrom(final CodedInput input)
                throws IOException {
            return new EmptyResponse()
                    .mergeFrom(input);
        }

        public static EmptyResponse parseFromBytes(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new EmptyResponse(), data);
        }

        public EmptyResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyResponse mergeFrom(final CodedInput input)
                throws IOException {
            int tag;
            // Every tag is skipped. A zero tag or a false result from skipField ends parsing.
            while ((tag = input.readTag()) != 0) {
                if (!UnknownFields.skipField(input, tag))
                    return this;
            }
            return this;
        }
    }

    public static final class EmptyMessageThree
            extends NanoMessage {

        private static volatile EmptyMessageThree[] cache;

        public EmptyMessageThree() {
            clear();
        }

        /**
         * Same lazy shared empty array as the other message types, guarded by the shared
         * ProtoLocks.lock.
         */
        public static EmptyMessageThree[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.lock) {
                    if (cache == null) {
                        cache = new EmptyMessageThree[0];
                    }
                }
            }
            return cache;
        }

        public static EmptyMessageThree parseFrom(final CodedInput input)
                throws IOException {
            return new EmptyMessageThree()
                    .mergeFrom(input);
        }

        public static EmptyMessageThree parseFromBytes(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new EmptyMessageThree(), data);
        }

        public EmptyMessageThree clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessageThree mergeFrom(final CodedInput input)
                throws IOException {
            int tag;
            // Every tag is skipped. A zero tag or a false result from skipField ends parsing.
            while ((tag = input.readTag()) != 0) {
                if (!UnknownFields.skipField(input, tag))
                    return this;
            }
            return this;
        }
    }

    public static final class Annotation
            extends NanoMessage {

        private static volatile Annotation[] cache;
        public long timestamp;
        public int level;
        /**
         * Bit 0x1 marks title and 0x2 body. timestamp and level have no bit.
         */
        private int bitField;
        private String title;
        private String body;

        public Annotation() {
            clear();
        }

        public static Annotation[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.lock) {
                    if (cache == null) {
                        cache = new Annotation[0];
                    }
                }
            }
            return cache;
        }

        public static Annotation parseFrom(final CodedInput input)
                throws IOException {
            return new Annotation()
                    .mergeFrom(input);
        }

        public static Annotation parseFromBytes(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Annotation(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // timestamp and level are always counted here and written in writeTo, even when zero.
            // title and body are counted only when their bit is set.
            size += CodedOutputByteBufferNano.u(1, timestamp);
            size += CodedOutputByteBufferNano.s(2, level);
            if ((bitField & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, title);
            }
            if ((bitField & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, body);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            // This must stay in step with computeSerializedSize: same fields, same bit tests.
            // Fields go out in field-number order, and then the base class writes.
            output.u0(1, timestamp);
            output.s0(2, level);
            if ((bitField & 0x00000001) != 0) {
                output.writeString(3, title);
            }
            if ((bitField & 0x00000002) != 0) {
                output.writeString(4, body);
            }
            super.writeTo(output);
        }

        /**
         * Clears all has-bits at once and sets strings to "" rather than null.
         */
        public Annotation clear() {
            bitField = 0;
            timestamp = 0L;
            level = 0;
            title = "";
            body = "";
            cachedSize = -1;
            return this;
        }

        /**
         * This resets the value to "" and drops the bit. getBody() returns "" afterwards, so use
         * hasBody() to tell unset from empty.
         */
        public Annotation clearBody() {
            body = "";
            bitField &= ~0x00000002;
            return this;
        }

        public Annotation clearTitle() {
            title = "";
            bitField &= ~0x00000001;
            return this;
        }

        public String getBody() {
            return body;
        }

        public String getTitle() {
            return title;
        }

        public boolean hasBody() {
            return (bitField & 0x00000002) != 0;
        }

        public boolean hasTitle() {
            return (bitField & 0x00000001) != 0;
        }

        @Override
        public Annotation mergeFrom(final CodedInput input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
                // A tag is field number << 3 | wire type. 8 and 16 are varints for fields 1 and 2.
                // 26 and 34 are length-delimited strings for fields 3 and 4. Tag 0 means the input
                // is used up.
                switch (tag) {
                    default:
                        // When skipField returns false, parsing stops and the fields read so far
                        // are kept.
                        if (!UnknownFields.skipField(input, tag))
                            return this;
                        break;
                    case 0:
                        return this;
                    case 8:
                        timestamp = input.readInt64();
                        break;
                    case 16:
                        level = input.readInt32();
                        break;
                    case 26:
                        title = input.readString();
                        bitField |= 0x00000001;
                        break;
                    case 34:
                        body = input.readString();
                        bitField |= 0x00000002;
                        break;
                }
            }
        }

        public Annotation setBody(final String value) {
            // A null value throws NullPointerException before the assignment, so the old body and
            // its has-bit stay unchanged.
            body = Objects.requireNonNull(value);
            bitField |= 0x00000002;
            return this;
        }

        public Annotation setTitle(final String value) {
            title = Objects.requireNonNull(value);
            bitField |= 0x00000001;
            return this;
        }
    }

    public static final class Attachment2
            extends NanoMessage {

        private static volatile Attachment2[] cache;
        public int mode;
        public int count;
        public int level;

        public Attachment2() {
            clear();
        }

        public static Attachment2[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.lock) {
                    if (cache == null) {
                        cache = new Attachment2[0];
                    }
                }
            }
            return cache;
        }

        public static Attachment2 parseFrom(final CodedInput input)
                throws IOException {
            return new Attachment2()
                    .mergeFrom(input);
        }

        public static Attachment2 parseFromBytes(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Attachment2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // There are no has-bits here. All three fields are always counted and written, even at
            // their defaults.
            size += CodedOutputByteBufferNano.s(1, mode);
            size += CodedOutputByteBufferNano.s(2, count);
            size += CodedOutputByteBufferNano.s(3, level);
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            // This must match computeSerializedSize field for field. The base class writes after
            // the fields.
            output.s0(1, mode);
            output.s0(2, count);
            output.s0(3, level);
            super.writeTo(output);
        }

        /**
         * mode and level start at 1, the lowest value their parsers accept, not 0. count starts at
         * 0.
         */
        public Attachment2 clear() {
            mode = 1;
            count = 0;
            level = 1;
            cachedSize = -1;
            return this;
        }

        @Override
        public Attachment2 mergeFrom(final CodedInput input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!UnknownFields.skipField(input, tag))
                            return this;
                        break;
                    case 0:
                        return this;
                    case 8: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        // A value outside 1..4 leaves mode unchanged, which is 1 after clear().
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                mode = value;
                                break;
                        }
                        break;
                    }
                    case 16:
                        count = input.readInt32();
                        break;
                    case 24: {
                        int value = input.readInt32();
                        // Only 1 and 2 are accepted for level; any other value leaves it
                        // unchanged.
                        switch (value) {
                            case 1:
                            case 2:
                                level = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Flags
            extends NanoMessage {

        private static volatile Flags[] cache;
        public int mode;
        public int count;

        public Flags() {
            clear();
        }

        public static Flags[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.lock) {
                    if (cache == null) {
                        cache = new Flags[0];
                    }
                }
            }
            return cache;
        }

        public static Flags parseFrom(final CodedInput input)
                throws IOException {
            return new Flags()
                    .mergeFrom(input);
        }

        public static Flags parseFromBytes(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Flags(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Both fields are always counted and written; there is no has-bit.
            size += CodedOutputByteBufferNano.s(1, mode);
            size += CodedOutputByteBufferNano.s(2, count);
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            output.s0(1, mode);
            output.s0(2, count);
            super.writeTo(output);
        }

        public Flags clear() {
            // mode starts at 1, the lowest value its parser accepts; count starts at 0.
            mode = 1;
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Flags mergeFrom(final CodedInput input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!UnknownFields.skipField(input, tag))
                            return this;
                        break;
                    case 0:
                        return this;
                    case 8: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        // Only 1 through 4 are accepted; any other value keeps the current mode,
                        // which is 1 after clear().
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                mode = value;
                                break;
                        }
                        break;
                    }
                    case 16:
                        count = input.readInt32();
                        break;
                }
            }
        }
    }

    public static final class Metadata
            extends NanoMessage {

        private static volatile Metadata[] cache;
        /**
         * One has-bit per field: field n uses bit 1 << (n - 1). For example, name (field 1) is 0x1
         * and carrier (field 13) is 0x1000. The has, set, clear, size and write code all rely on
         * this mapping, so a changed bit must change in every place.
         */
        private int bitField;
        private String name;
        private float latitude;
        private float longitude;
        private long timestampMillis;
        private int priority;
        private int rank;
        private String locale;
        private String model;
        private String brand;
        private String version;
        private String serial;
        private String region;
        private String carrier;

        public Metadata() {
            // The constructor delegates to clear(), so the defaults are defined in one place.
            clear();
        }

        public static Metadata parseFrom(final CodedInput input)
                throws IOException {
            return new Metadata()
                    .mergeFrom(input);
        }

        public static Metadata parseFromBytes(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Metadata(), data);
        }

        public static Metadata[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.lock) {
                    if (cache == null) {
                        cache = new Metadata[0];
                    }
                }
            }
            return cache;
        }

        public String getName() {
            return name;
        }

        public String getSerial() {
            return serial;
        }

        public String getCarrier() {
            return carrier;
        }

        public String getVersion() {
            return version;
        }

        public String getRegion() {
            return region;
        }

        public float getLongitude() {
            return longitude;
        }

        public float getLatitude() {
            return latitude;
        }

        public int getRank() {
            return rank;
        }

        public long getTimestampMillis() {
            return timestampMillis;
        }

        public String getModel() {
            return model;
        }

        public String getBrand() {
            return brand;
        }

        public String getLocale() {
            return locale;
        }

        public int getPriority() {
            return priority;
        }

        public boolean hasName() {
            return (bitField & 0x00000001) != 0;
        }

        public boolean hasSerial() {
            return (bitField & 0x00000400) != 0;
        }

        public boolean hasCarrier() {
            return (bitField & 0x00001000) != 0;
        }

        public boolean hasVersion() {
            return (bitField & 0x00000200) != 0;
        }

        public boolean hasRegion() {
            return (bitField & 0x00000800) != 0;
        }

        public boolean hasLongitude() {
            return (bitField & 0x00000004) != 0;
        }

        public boolean hasLatitude() {
            return (bitField & 0x00000002) != 0;
        }

        public boolean hasRank() {
            return (bitField & 0x00000020) != 0;
        }

        public boolean hasTimestampMillis() {
            return (bitField & 0x00000008) != 0;
        }

        public boolean hasModel() {
            return (bitField & 0x00000080) != 0;
        }

        public boolean hasBrand() {
            return (bitField & 0x00000100) != 0;
        }

        public boolean hasLocale() {
            return (bitField & 0x00000040) != 0;
        }

        public boolean hasPriority() {
            return (bitField & 0x00000010) != 0;
        }

        @Override
        public Metadata mergeFrom(final CodedInput input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
                // A tag is field number << 3 | wire type. 10 is field 1 as a length-delimited
                // string. 21 = 2 << 3 | 5 and 29 = 3 << 3 | 5 are 32-bit fixed values read as
                // floats. 32, 40 and 48 are varints for fields 4 to 6. 58 through 106 are strings
                // for fields 7 to 13 (106 = 13 << 3 | 2). A field seen twice keeps the last value.
                switch (tag) {
                    default:
                        if (!UnknownFields.skipField(input, tag))
                            return this;
                        break;
                    case 0:
                        return this;
                    case 10:
                        name = input.readString();
                        bitField |= 0x00000001;
                        break;
                    case 21:
                        latitude = input.readFloat();
                        bitField |= 0x00000002;
                        break;
                    case 29:
                        longitude = input.readFloat();
                        bitField |= 0x00000004;
                        break;
                    case 32:
                        timestampMillis = input.readInt64();
                        bitField |= 0x00000008;
                        break;
                    case 40:
                        priority = input.readInt32();
                        bitField |= 0x00000010;
                        break;
                    case 48:
                        rank = input.readInt32();
                        bitField |= 0x00000020;
                        break;
                    case 58:
                        locale = input.readString();
                        bitField |= 0x00000040;
                        break;
                    case 66:
                        model = input.readString();
                        bitField |= 0x00000080;
                        break;
                    case 74:
                        brand = input.readString();
                        bitField |= 0x00000100;
                        break;
                    case 82:
                        version = input.readString();
                        bitField |= 0x00000200;
                        break;
                    case 90:
                        serial = input.readString();
                        bitField |= 0x00000400;
                        break;
                    case 98:
                        region = input.readString();
                        bitField |= 0x00000800;
                        break;
                    case 106:
                        carrier = input.readString();
                        bitField |= 0x00001000;
                        break;
                }
            }
        }

        /**
         * Only fields whose has-bit is set are counted. A value set to "" or 0 through its setter
         * is still sent; a cleared one is not.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if ((bitField & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, latitude);
            }
            if ((bitField & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, longitude);
            }
            if ((bitField & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.u(4, timestampMillis);
            }
            if ((bitField & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.s(5, priority);
            }
            if ((bitField & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.s(6, rank);
            }
            if ((bitField & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, locale);
            }
            if ((bitField & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, model);
            }
            if ((bitField & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, brand);
            }
            if ((bitField & 0x00000200) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, version);
            }
            if ((bitField & 0x00000400) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, serial);
            }
            if ((bitField & 0x00000800) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(12, region);
            }
            if ((bitField & 0x00001000) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(13, carrier);
            }
            return size;
        }

        public Metadata setName(final String value) {
            // A null value throws NullPointerException before the assignment, so the old value and
            // has-bit stay unchanged.
            name = Objects.requireNonNull(value);
            bitField |= 0x00000001;
            return this;
        }

        public Metadata setSerial(final String value) {
            serial = Objects.requireNonNull(value);
            bitField |= 0x00000400;
            return this;
        }

        public Metadata setCarrier(final String value) {
            carrier = Objects.requireNonNull(value);
            bitField |= 0x00001000;
            return this;
        }

        public Metadata setVersion(final String value) {
            version = Objects.requireNonNull(value);
            bitField |= 0x00000200;
            return this;
        }

        public Metadata setRegion(final String value) {
            region = Objects.requireNonNull(value);
            bitField |= 0x00000800;
            return this;
        }

        public Metadata setLongitude(final float value) {
            longitude = value;
            bitField |= 0x00000004;
            return this;
        }

        public Metadata setLatitude(final float value) {
            latitude = value;
            bitField |= 0x00000002;
            return this;
        }

        /**
         * This must test the same bits and fields as computeSerializedSize, or the computed size
         * and the written bytes disagree. Fields go out in field-number order, and the base class
         * writes last.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField & 0x00000001) != 0) {
                output.writeString(1, name);
            }
            if ((bitField & 0x00000002) != 0) {
                output.writeFloat(2, latitude);
            }
            if ((bitField & 0x00000004) != 0) {
                output.writeFloat(3, longitude);
            }
            if ((bitField & 0x00000008) != 0) {
                output.u0(4, timestampMillis);
            }
            if ((bitField & 0x00000010) != 0) {
                output.s0(5, priority);
            }
            if ((bitField & 0x00000020) != 0) {
                output.s0(6, rank);
            }
            if ((bitField & 0x00000040) != 0) {
                output.writeString(7, locale);
            }
            if ((bitField & 0x00000080) != 0) {
                output.writeString(8, model);
            }
            if ((bitField & 0x00000100) != 0) {
                output.writeString(9, brand);
            }
            if ((bitField & 0x00000200) != 0) {
                output.writeString(10, version);
            }
            if ((bitField & 0x00000400) != 0) {
                output.writeString(11, serial);
            }
            if ((bitField & 0x00000800) != 0) {
                output.writeString(12, region);
            }
            if ((bitField & 0x00001000) != 0) {
                output.writeString(13, carrier);
            }
            super.writeTo(output);
        }

        public Metadata setRank(final int value) {
            rank = value;
            bitField |= 0x00000020;
            return this;
        }

        /**
         * Resets every field and drops all has-bits at once. Strings go to "" rather than null.
         */
        public Metadata clear() {
            bitField = 0;
            name = "";
            latitude = 0f;
            longitude = 0f;
            timestampMillis = 0L;
            priority = 0;
            rank = 0;
            locale = "";
            model = "";
            brand = "";
            version = "";
            serial = "";
            region = "";
            carrier = "";
            cachedSize = -1;
            return this;
        }

        public Metadata setTimestampMillis(final long value) {
            timestampMillis = value;
            bitField |= 0x00000008;
            return this;
        }

        /**
         * Value and bit are cleared together. getName() then returns "", so use hasName() to tell
         * an unset name from an empty one.
         */
        public Metadata clearName() {
            name = "";
            bitField &= ~0x00000001;
            return this;
        }

        public Metadata setModel(final String value) {
            model = Objects.requireNonNull(value);
            bitField |= 0x00000080;
            return this;
        }

        public Metadata clearSerial() {
            serial = "";
            bitField &= ~0x00000400;
            return this;
        }

        public Metadata setBrand(final String value) {
            brand = Objects.requireNonNull(value);
            bitField |= 0x00000100;
            return this;
        }

        public Metadata clearCarrier() {
            carrier = "";
            bitField &= ~0x00001000;
            return this;
        }

        public Metadata setLocale(final String value) {
            locale = Objects.requireNonNull(value);
            bitField |= 0x00000040;
            return this;
        }

        public Metadata setPriority(final int value) {
            priority = value;
            bitField |= 0x00000010;
            return this;
        }

        public Metadata clearVersion() {
            version = "";
            bitField &= ~0x00000200;
            return this;
        }

        public Metadata clearRegion() {
            region = "";
            bitField &= ~0x00000800;
            return this;
        }

        public Metadata clearLongitude() {
            longitude = 0f;
            bitField &= ~0x00000004;
            return this;
        }

        public Metadata clearLatitude() {
            latitude = 0f;
            bitField &= ~0x00000002;
            return this;
        }

        public Metadata clearRank() {
            rank = 0;
            bitField &= ~0x00000020;
            return this;
        }

        public Metadata clearTimestampMillis() {
            timestampMillis = 0L;
            bitField &= ~0x00000008;
            return this;
        }

        public Metadata clearModel() {
            model = "";
            bitField &= ~0x00000080;
            return this;
        }

        public Metadata clearBrand() {
            brand = "";
            bitField &= ~0x00000100;
            return this;
        }

        public Metadata clearLocale() {
            locale = "";
            bitField &= ~0x00000040;
            return this;
        }

        public Metadata clearPriority() {
            priority = 0;
            bitField &= ~0x00000010;
            return this;
        }
    }

    public static final class Label5
            extends NanoMessage {

        private static volatile Label5[] cache;
        public String key;
        /**
         * Bit 0x1 marks kind, 0x2 hint and 0x4 note. key and the bit field itself have no bit.
         */
        private int bitField;
        private int kind;
        private String hint;
        private String note;

        public Label5() {
            clear();
        }

        public static Label5[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.lock) {
                    if (cache == null) {
                        cache = new Label5[0];
                    }
                }
            }
            return cache;
        }

        public static Label5 parseFrom(final CodedInput input)
                throws IOException {
            return new Label5()
                    .mergeFrom(input);
        }

        public static Label5 parseFromBytes(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Label5(), data);
        }

        /**
         * Unlike parsing, this accepts any int without the 0..7 check. The value is then counted
         * and written like any other.
         */
        public Label5 setKind(final int value) {
            kind = value;
            bitField |= 0x00000001;
            return this;
        }

        public Label5 setHint(final String value) {
            hint = Objects.requireNonNull(value);
            bitField |= 0x00000002;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // key has no has-bit. It is always counted here and always written in writeTo, even
            // when it is the empty string left by clear().
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
            if ((bitField & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.s(2, kind);
            }
            if ((bitField & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, hint);
            }
            if ((bitField & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, note);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            // Field 1 is written unconditionally, matching the size computed above.
            output.writeString(1, key);
            if ((bitField & 0x00000001) != 0) {
                output.s0(2, kind);
            }
            if ((bitField & 0x00000002) != 0) {
                output.writeString(3, hint);
            }
            if ((bitField & 0x00000004) != 0) {
                output.writeString(4, note);
            }
            super.writeTo(output);
        }

        /**
         * Clears all three has-bits and sets key, hint and note to "". kind goes back to 0, which
         * the parser also accepts.
         */
        public Label5 clear() {
            bitField = 0;
            key = "";
            kind = 0;
            hint = "";
            note = "";
            cachedSize = -1;
            return this;
        }

        public Label5 clearNote() {
            note = "";
            bitField &= ~0x00000004;
            return this;
        }

        public Label5 clearKind() {
            kind = 0;
            bitField &= ~0x00000001;
            return this;
        }

        public Label5 clearHint() {
            hint = "";
            bitField &= ~0x00000002;
            return this;
        }

        public String getNote() {
            return note;
        }

        public int getKind() {
            return kind;
        }

        public String getHint() {
            return hint;
        }

        public boolean hasNote() {
            return (bitField & 0x00000004) != 0;
        }

        public boolean hasKind() {
            return (bitField & 0x00000001) != 0;
        }

        public boolean hasHint() {
            return (bitField & 0x00000002) != 0;
        }

        @Override
        public Label5 mergeFrom(final CodedInput input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!UnknownFields.skipField(input, tag))
                            return this;
                        break;
                    case 0:
                        return this;
                    case 10:
                        // key sets no bit; if the input lacks field 1, key keeps its current
                        // value, which is "" after clear().
                        key = input.readString();
                        break;
                    case 16: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        // Only 0 through 7 are accepted. Any other value leaves kind and its
                        // has-bit as they were, so hasKind() can stay false even though field 2
                        // was present in the input.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                kind = value;
                                bitField |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 26:
                        hint = input.readString();
                        bitField |= 0x00000002;
                        break;
                    case 34:
                        note = input.readString();
                        bitField |= 0x00000004;
                        break;
                }
            }
        }

        /**
         * A null value throws NullPointerException before the assignment, so note and bit 0x4 stay
         * unchanged.
         */
        public Label5 setNote(final String value) {
            note = Objects.requireNonNull(value);
            bitField |= 0x00000004;
            return this;
        }
    }
}
