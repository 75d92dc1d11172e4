package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import proto.nano.runtime.core.CodedInput;
import proto.nano.runtime.core.NanoMessage;
import proto.nano.runtime.core.ProtoLocks;
import proto.nano.runtime.core.WireFormat;

import java.io.IOException;
import java.util.Objects;

/**
 * In every mergeFrom, a tag is the field number shifted left three bits and OR'd with the wire
 * type: 8 is field 1 as a varint (1<<3|0) and 18 is field 2 length-delimited (2<<3|2). A known
 * field number arriving with another wire type gives a different tag, so it goes to skipField and
 * is not read.
 */
public interface Messages10 {
    /**
     * An int at field 1 and an optional nested GeoInfo at field 2; detail stays null until set or
     * parsed.
     */
    public static final class ValueRef extends NanoMessage {
        private static volatile ValueRef[] cachedEmpty;
        public int index;
        public GeoInfo detail;

        public ValueRef() {
            clear();
        }

        /**
         * Returns one shared zero-length array. The volatile field and the second null check
         * inside the lock keep a single array even when several threads race here; sharing it is
         * harmless because it holds no elements.
         */
        public static ValueRef[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new ValueRef[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static ValueRef parseFrom(CodedInput input) throws IOException {
            return (new ValueRef()).mergeFrom(input);
        }

        public static ValueRef parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new ValueRef(), data);
        }

        @Override
        public int computeSerializedSize() {
            // The base class's share is counted here and written last in writeTo. Both methods
            // must cover the same fields under the same conditions, or the size computed in
            // advance won't match the bytes written.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.s(1, this.index);
            GeoInfo detailValue = this.detail;
            int total = size;
            // A null detail adds nothing, matching writeTo, which then leaves field 2 out
            // entirely.
            if (detailValue != null) {
                total = size + CodedOutputByteBufferNano.w(2, detailValue);
            }
            return total;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.index);
            GeoInfo detailValue = this.detail;
            if (detailValue != null) {
                output.w0(2, detailValue);
            }
            super.writeTo(output);
        }

        public ValueRef clear() {
            this.index = 0;
            this.detail = null;
            // -1 marks the cached size as not computed, so it is worked out again after the reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ValueRef mergeFrom(CodedInput input) throws IOException {
            // Reads tags until 0, which ends the message; if field 1 appears more than once, the
            // last value wins.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 18) {
                        // A false return stops parsing and hands back whatever was read so far.
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                    } else {
                        // An existing detail is kept and passed to readMessage, so a second
                        // occurrence of field 2 is read into the same object instead of a fresh
                        // one.
                        if (this.detail == null) {
                            this.detail = new GeoInfo();
                        }
                        input.readMessage(this.detail);
                    }
                } else {
                    this.index = input.readInt32();
                }
            }
        }
    }

    /**
     * Fields 1 to 8 are written on every call; fields 9 to 12 are optional and tracked by bits in
     * presence: 1 payload, 2 label, 4 tag, 8 caption. The bit, not the value, decides whether an
     * optional field is written, so one set to "" is still sent while a cleared one is not.
     */
    public static final class DocumentInfo extends NanoMessage {
        private static volatile DocumentInfo[] cachedEmpty;
        public EventHeader header;
        public long timestamp;
        public String name;
        public int count;
        public int level;
        public String code;
        public String kind;
        public boolean enabled;
        /**
         * Optional fields are private so that every change goes through a setter or clear method
         * that keeps presence in step with the value.
         */
        private byte[] payload;
        private String label;
        private String tag;
        private String caption;
        private int presence;

        public DocumentInfo() {
            clear();
        }

        public static DocumentInfo parseFrom(CodedInput input) throws IOException {
            return (new DocumentInfo()).mergeFrom(input);
        }

        public static DocumentInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new DocumentInfo(), data);
        }

        public static DocumentInfo[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new DocumentInfo[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public DocumentInfo setPayload(byte[] value) {
            // Null is rejected, so payload is never null. The caller's array is stored as given,
            // so later changes to it show up when the message is written.
            Objects.requireNonNull(value);
            this.payload = value;
            this.presence |= 1;
            return this;
        }

        public DocumentInfo setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            this.presence |= 2;
            return this;
        }

        public DocumentInfo setCaption(String value) {
            Objects.requireNonNull(value);
            this.caption = value;
            this.presence |= 8;
            return this;
        }

        public DocumentInfo setTag(String value) {
            Objects.requireNonNull(value);
            this.tag = value;
            this.presence |= 4;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int base = super.computeSerializedSize();
            EventHeader headerValue = this.header;
            int size = base;
            if (headerValue != null) {
                size = base + CodedOutputByteBufferNano.w(1, headerValue);
            }
            size = size + CodedOutputByteBufferNano.u(2, this.timestamp) + CodedOutputByteBufferNano.I(3, this.name) + CodedOutputByteBufferNano.s(4, this.count) + CodedOutputByteBufferNano.s(5, this.level) + CodedOutputByteBufferNano.I(6, this.code) + CodedOutputByteBufferNano.I(7, this.kind) + CodedOutputByteBufferNano.b(8, this.enabled);
            // Each optional field adds its size only when its bit is set, mirroring the checks in
            // writeTo.
            int bits = this.presence;
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.d(9, this.payload);
            }

            if ((bits & 2) != 0) {
                size += CodedOutputByteBufferNano.I(10, this.label);
            }

            if ((this.presence & 4) != 0) {
                size += CodedOutputByteBufferNano.I(11, this.tag);
            }

            bits = this.presence;
            int total = size;
            if ((bits & 8) != 0) {
                total = size + CodedOutputByteBufferNano.I(12, this.caption);
            }

            return total;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            EventHeader headerValue = this.header;
            if (headerValue != null) {
                output.w0(1, headerValue);
            }

            output.u0(2, this.timestamp);
            output.O0(3, this.name);
            output.s0(4, this.count);
            output.s0(5, this.level);
            output.O0(6, this.code);
            output.O0(7, this.kind);
            output.b0(8, this.enabled);
            int bits = this.presence;
            if ((bits & 1) != 0) {
                output.d0(9, this.payload);
            }

            if ((bits & 2) != 0) {
                output.O0(10, this.label);
            }

            if ((this.presence & 4) != 0) {
                output.O0(11, this.tag);
            }

            if ((this.presence & 8) != 0) {
                output.O0(12, this.caption);
            }

            super.writeTo(output);
        }

        /**
         * Resets every field and drops all presence bits. Strings become "" and payload the shared
         * empty array rather than null, so the getters don't return null after a reset.
         */
        public DocumentInfo clear() {
            this.presence = 0;
            this.header = null;
            this.timestamp = 0L;
            this.name = "";
            this.count = 0;
            this.level = 0;
            this.code = "";
            this.kind = "";
            this.enabled = false;
            this.payload = WireFormat.EMPTY_BYTES;
            this.label = "";
            this.tag = "";
            this.caption = "";
            this.cachedSize = -1;
            return this;
        }

        public DocumentInfo clearPayload() {
            this.payload = WireFormat.EMPTY_BYTES;
            // -2 is ~1 in two's complement and clears only the payload bit; likewise -3, -5 and -9
            // below clear bits 2, 4 and 8.
            this.presence &= -2;
            return this;
        }

        public DocumentInfo clearLabel() {
            this.label = "";
            this.presence &= -3;
            return this;
        }

        public DocumentInfo clearCaption() {
            this.caption = "";
            this.presence &= -9;
            return this;
        }

        public DocumentInfo clearTag() {
            this.tag = "";
            this.presence &= -5;
            return this;
        }

        public byte[] getPayload() {
            return this.payload;
        }

        public String getLabel() {
            return this.label;
        }

        public String getCaption() {
            return this.caption;
        }

        public String getTag() {
            return this.tag;
        }

        public boolean hasPayload() {
            boolean result;
            if ((this.presence & 1) != 0) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        public boolean hasLabel() {
            boolean result;
            if ((this.presence & 2) != 0) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        public boolean hasCaption() {
            boolean result;
            if ((this.presence & 8) != 0) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        public boolean hasTag() {
            boolean result;
            if ((this.presence & 4) != 0) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        @Override
        public DocumentInfo mergeFrom(CodedInput input) throws IOException {
            // Cases match by exact tag value, so their order here doesn't matter. 74 is field 9
            // length-delimited (9<<3|2) and 98 is field 12 (12<<3|2). Each optional case sets its
            // presence bit as it reads, so a parsed empty string still counts as present.
            while (true) {
                int fieldTag = input.readTag();
                switch (fieldTag) {
                    case 0:
                        return this;
                    case 74:
                        this.payload = input.readBytes();
                        this.presence |= 1;
                        break;
                    case 64:
                        this.enabled = input.readBool();
                        break;
                    case 58:
                        this.kind = input.readString();
                        break;
                    case 50:
                        this.code = input.readString();
                        break;
                    case 40:
                        this.level = input.readInt32();
                        break;
                    case 82:
                        this.label = input.readString();
                        this.presence |= 2;
                        break;
                    case 32:
                        this.count = input.readInt32();
                        break;
                    case 98:
                        this.caption = input.readString();
                        this.presence |= 8;
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 16:
                        this.timestamp = input.readInt64();
                        break;
                    case 10:
                        // As in ValueRef, an existing header is reused, so a repeated field 1 is
                        // read into the same object.
                        if (this.header == null) {
                            this.header = new EventHeader();
                        }

                        input.readMessage(this.header);
                        break;
                    case 90:
                        this.tag = input.readString();
                        this.presence |= 4;
                        break;
                    default:
                        if (!WireFormat.skipField(input, fieldTag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Same fields, tags and handling as ValueRef, with a ClientInfo at field 2 in place of a
     * GeoInfo.
     */
    public final static class Setting extends NanoMessage {
        private static volatile Setting[] cachedEmpty;
        public int mode;
        public ClientInfo config;

        public Setting() {
            clear();
        }

        public static Setting[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Setting[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static Setting parseFrom(CodedInput input) throws IOException {
            return (new Setting()).mergeFrom(input);
        }

        public static Setting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Setting(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.s(1, this.mode);
            ClientInfo configValue = this.config;
            int total = size;
            if (configValue != null) {
                total = size + CodedOutputByteBufferNano.w(2, configValue);
            }
            return total;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.mode);
            ClientInfo configValue = this.config;
            if (configValue != null) {
                output.w0(2, configValue);
            }
            super.writeTo(output);
        }

        public Setting clear() {
            this.mode = 0;
            this.config = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Setting mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 18) {
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                    } else {
                        if (this.config == null) {
                            this.config = new ClientInfo();
                        }
                        input.readMessage(this.config);
                    }
                } else {
                    this.mode = input.readInt32();
                }
            }
        }
    }

    /**
     * owner at field 1 is written only when non-null; key and value at fields 2 and 3 start as ""
     * and are written on every call.
     */
    final class NamedEntry extends NanoMessage {
        private static volatile NamedEntry[] cachedEmpty;
        public EventHeader owner;
        public String key;
        public String value;

        public NamedEntry() {
            clear();
        }

        public static NamedEntry[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new NamedEntry[0];
                    }
                }
            }

            return cachedEmpty;
        }

        public static NamedEntry parseFrom(CodedInput input) throws IOException {
            return (new NamedEntry()).mergeFrom(input);
        }

        public static NamedEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new NamedEntry(), data);
        }

        @Override
        public int computeSerializedSize() {
            int base = super.computeSerializedSize();
            EventHeader ownerValue = this.owner;
            int size = base;
            if (ownerValue != null) {
                size = base + CodedOutputByteBufferNano.w(1, ownerValue);
            }

            return size + CodedOutputByteBufferNano.I(2, this.key) + CodedOutputByteBufferNano.I(3, this.value);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            EventHeader ownerValue = this.owner;
            if (ownerValue != null) {
                output.w0(1, ownerValue);
            }

            output.O0(2, this.key);
            output.O0(3, this.value);
            super.writeTo(output);
        }

        public NamedEntry clear() {
            this.owner = null;
            this.key = "";
            this.value = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public NamedEntry mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // 10 is field 1, 18 field 2 and 26 field 3, all length-delimited (n<<3|2).
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (!WireFormat.skipField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.value = input.readString();
                        }
                    } else {
                        this.key = input.readString();
                    }
                } else {
                    if (this.owner == null) {
                        this.owner = new EventHeader();
                    }

                    input.readMessage(this.owner);
                }
            }
        }
    }

    /**
     * count at field 1, an optional stamp at field 2 tracked by bit 1 of bits, and repeated
     * strings at field 3.
     */
    final static class TagSet extends NanoMessage {
        private static volatile TagSet[] cachedEmpty;
        public int count;
        public String[] items;
        private long stamp;
        private int bits;

        public TagSet() {
            clear();
        }

        public static TagSet[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new TagSet[0];
                    }
                }
            }

            return cachedEmpty;
        }

        public static TagSet parseFrom(CodedInput input) throws IOException {
            return (new TagSet()).mergeFrom(input);
        }

        public static TagSet parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new TagSet(), input);
        }

        @Override
        public int computeSerializedSize() {
            int baseSize = super.computeSerializedSize();
            int size = baseSize + CodedOutputByteBufferNano.s(1, count);

            // stamp is counted only when its bit is set, so a stamp of 0 set through setStamp is
            // still sent.
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.u(2, stamp);
            }

            // Null entries in items are skipped here and in writeTo alike. Each written string
            // costs one tag byte on top of J, because tag 26 (3<<3|2) is below 128 and fits in a
            // single varint byte. Example: two non-null items and one null add 2 tag bytes plus
            // the two J values.
            if (items != null && items.length > 0) {
                int dataSize = 0;
                int nonNullCount = 0;

                for (int i = 0; i < items.length; ++i) {
                    String item = items[i];
                    if (item != null) {
                        ++nonNullCount;
                        dataSize += CodedOutputByteBufferNano.J(item);
                    }
                }

                size += dataSize + nonNullCount * 1;
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, count);

            if ((bits & 1) != 0) {
                output.u0(2, stamp);
            }

            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    String item = items[i];
                    if (item != null) {
                        output.O0(3, item);
                    }
                }
            }

            super.writeTo(output);
        }

        public TagSet clear() {
            bits = 0;
            count = 0;
            stamp = 0;
            // items starts as the shared empty array, not null; the size and write loops also
            // accept null if a caller assigns it.
            items = WireFormat.EMPTY_STRINGS;
            cachedSize = -1;
            return this;
        }

        public TagSet clearStamp() {
            stamp = 0;
            bits &= ~1;
            return this;
        }

        public long getStamp() {
            return stamp;
        }

        public boolean hasStamp() {
            return (bits & 1) != 0;
        }

        @Override
        public TagSet mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                if (tag != 8) {
                    if (tag != 16) {
                        if (tag == 26) {
                            // countRepeated must count the element whose tag was just read, so
                            // repeated is at least one. Parsed strings are appended after any
                            // existing items rather than replacing them. Example: with 2 items
                            // already held and 3 arriving, merged has 5 slots, the first 2 are
                            // copied over and indexes 2 to 4 are filled from the input.
                            int repeated = WireFormat.countRepeated(input, 26);
                            int newLength;
                            if (items == null) {
                                newLength = 0;
                            } else {
                                newLength = items.length;
                            }

                            int totalLength = newLength + repeated;
                            String[] merged = new String[totalLength];
                            if (newLength != 0) {
                                System.arraycopy(items, 0, merged, 0, newLength);
                            }

                            int index = newLength;
                            // Between strings the loop consumes the next tag 26; the last string
                            // is read without one, which leaves the following tag for the outer
                            // readTag.
                            for (; index < totalLength - 1; ++index) {
                                merged[index] = input.readString();
                                input.readTag();
                            }

                            merged[index] = input.readString();
                            items = merged;
                        } else if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                    } else {
                        stamp = input.readInt64();
                        bits |= 1;
                    }
                } else {
                    count = input.readInt32();
                }
            }
        }

        /**
         * Setting stamp, even to 0, marks it present.
         */
        public TagSet setStamp(long stamp) {
            this.stamp = stamp;
            bits |= 1;
            return this;
        }
    }

    /**
     * Fields 1 to 14 are written on every call; summary (field 15) and description (field 16) are
     * optional, with presence bits 1 and 2.
     */
    public static final class ExtendedInfo extends NanoMessage {
        private static volatile ExtendedInfo[] cachedEmpty;
        public EventHeader meta;
        public String title;
        public String author;
        public String source;
        public boolean hidden;
        public boolean locked;
        public long size;
        public String mime;
        public int width;
        public int height;
        public String region;
        public String locale;
        public String zone;
        public boolean flagged;
        private String summary;
        private String description;
        private int presence;

        public ExtendedInfo() {
            clear();
        }

        public static ExtendedInfo[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new ExtendedInfo[0];
                    }
                }
            }

            return cachedEmpty;
        }

        public static ExtendedInfo parseFrom(CodedInput input) throws IOException {
            return (new ExtendedInfo()).mergeFrom(input);
        }

        public static ExtendedInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new ExtendedInfo(), data);
        }

        @Override
        public int computeSerializedSize() {
            int base = super.computeSerializedSize();
            EventHeader metaValue = this.meta;
            int total = base;
            if (metaValue != null) {
                total = base + CodedOutputByteBufferNano.w(1, metaValue);
            }

            total = total + CodedOutputByteBufferNano.I(2, this.title) + CodedOutputByteBufferNano.I(3, this.author) + CodedOutputByteBufferNano.I(4, this.source) + CodedOutputByteBufferNano.b(5, this.hidden) + CodedOutputByteBufferNano.b(6, this.locked) + CodedOutputByteBufferNano.u(7, this.size) + CodedOutputByteBufferNano.I(8, this.mime) + CodedOutputByteBufferNano.s(9, this.width) + CodedOutputByteBufferNano.s(10, this.height) + CodedOutputByteBufferNano.I(11, this.region) + CodedOutputByteBufferNano.I(12, this.locale) + CodedOutputByteBufferNano.I(13, this.zone) + CodedOutputByteBufferNano.b(14, this.flagged);
            int bits = this.presence;
            if ((bits & 1) != 0) {
                total += CodedOutputByteBufferNano.I(15, this.summary);
            }

            bits = this.presence;
            int result = total;
            if ((bits & 2) != 0) {
                result = total + CodedOutputByteBufferNano.I(16, this.description);
            }

            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            EventHeader metaValue = this.meta;
            if (metaValue != null) {
                output.w0(1, metaValue);
            }

            output.O0(2, this.title);
            output.O0(3, this.author);
            output.O0(4, this.source);
            output.b0(5, this.hidden);
            output.b0(6, this.locked);
            output.u0(7, this.size);
            output.O0(8, this.mime);
            output.s0(9, this.width);
            output.s0(10, this.height);
            output.O0(11, this.region);
            output.O0(12, this.locale);
            output.O0(13, this.zone);
            output.b0(14, this.flagged);
            if ((this.presence & 1) != 0) {
                output.O0(15, this.summary);
            }

            if ((this.presence & 2) != 0) {
                output.O0(16, this.description);
            }

            super.writeTo(output);
        }

        public ExtendedInfo clear() {
            this.presence = 0;
            this.meta = null;
            this.title = "";
            this.author = "";
            this.source = "";
            this.hidden = false;
            this.locked = false;
            this.size = 0L;
            this.mime = "";
            this.width = 0;
            this.height = 0;
            this.region = "";
            this.locale = "";
            this.zone = "";
            this.flagged = false;
            this.summary = "";
            this.description = "";
            this.cachedSize = -1;
            return this;
        }

        public ExtendedInfo clearDescription() {
            this.description = "";
            // -3 is ~2 and clears only the description bit; -2 in clearSummary clears bit 1.
            this.presence &= -3;
            return this;
        }

        public ExtendedInfo clearSummary() {
            this.summary = "";
            this.presence &= -2;
            return this;
        }

        public String getDescription() {
            return this.description;
        }

        public String getSummary() {
            return this.summary;
        }

        public boolean hasDescription() {
            boolean result;
            if ((this.presence & 2) != 0) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        public boolean hasSummary() {
            boolean result;
            if ((this.presence & 1) != 0) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        @Override
        public ExtendedInfo mergeFrom(CodedInput in) throws IOException {
            while (true) {
                int tag = in.readTag();
                // 122 is field 15 (15<<3|2) and 130 is field 16 (16<<3|2), the only tag in this
                // class above 127, so it takes two bytes on the wire.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.meta == null) {
                            this.meta = new EventHeader();
                        }

                        in.readMessage(this.meta);
                        break;
                    case 18:
                        this.title = in.readString();
                        break;
                    case 26:
                        this.author = in.readString();
                        break;
                    case 34:
                        this.source = in.readString();
                        break;
                    case 40:
                        this.hidden = in.readBool();
                        break;
                    case 48:
                        this.locked = in.readBool();
                        break;
                    case 56:
                        this.size = in.readInt64();
                        break;
                    case 66:
                        this.mime = in.readString();
                        break;
                    case 72:
                        this.width = in.readInt32();
                        break;
                    case 80:
                        this.height = in.readInt32();
                        break;
                    case 90:
                        this.region = in.readString();
                        break;
                    case 98:
                        this.locale = in.readString();
                        break;
                    case 106:
                        this.zone = in.readString();
                        break;
                    case 112:
                        this.flagged = in.readBool();
                        break;
                    case 122:
                        this.summary = in.readString();
                        this.presence |= 1;
                        break;
                    case 130:
                        this.description = in.readString();
                        this.presence |= 2;
                        break;
                    default:
                        if (!WireFormat.skipField(in, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Null is rejected, so getDescription never returns null.
         */
        public ExtendedInfo setDescription(String description) {
            Objects.requireNonNull(description);
            this.description = description;
            this.presence |= 2;
            return this;
        }

        public ExtendedInfo setSummary(String summary) {
            Objects.requireNonNull(summary);
            this.summary = summary;
            this.presence |= 1;
            return this;
        }
    }

    /**
     * Same fields, tags and handling as Setting; being a separate type, one can't be passed where
     * the other is expected.
     */
    final class Option extends NanoMessage {
        private static volatile Option[] cachedEmpty;
        public int mode;
        public ClientInfo config;

        public Option() {
            clear();
        }

        public static Option[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Option[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static Option parseFrom(CodedInput input) throws IOException {
            return (new Option()).mergeFrom(input);
        }

        public static Option parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Option(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.s(1, this.mode);
            ClientInfo configValue = this.config;
            int total = size;
            if (configValue != null) {
                total = size + CodedOutputByteBufferNano.w(2, configValue);
            }

            return total;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.mode);
            ClientInfo configValue = this.config;
            if (configValue != null) {
                output.w0(2, configValue);
            }

            super.writeTo(output);
        }

        public Option clear() {
            this.mode = 0;
            this.config = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Option mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                if (tag != 8) {
                    if (tag != 18) {
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                    } else {
                        if (this.config == null) {
                            this.config = new ClientInfo();
                        }

                        input.readMessage(this.config);
                    }
                } else {
                    this.mode = input.readInt32();
                }
            }
        }
    }
}
