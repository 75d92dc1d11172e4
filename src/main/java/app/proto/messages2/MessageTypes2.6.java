package app.proto.messages2;

import app.proto.nano.base.CodedInput;
import app.proto.nano.base.NanoMessage;
import app.proto.nano.base.ProtoLocks;
import app.proto.nano.base.WireFormat;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

public interface MessageTypes2 {
    /**
     * Nano message with one optional nested Metadata (field 1), five strings (2 to 6), two bools
     * (7, 8) and a repeated ListItem (field 9); writeTo and getSerializedSize must list the same
     * fields under the same conditions.
     */
    final class ServiceInfo2 extends NanoMessage {
        private static volatile ServiceInfo2[] cachedEmpty;
        public Metadata origin;
        public ListItem[] items;

        public String name;

        public String version;

        public String host;

        public String region;

        public String zone;

        public boolean secure;

        public boolean cached;

        /**
         * clear() sets the defaults: strings become "" rather than null and items becomes a shared
         * empty array.
         */
        public ServiceInfo2() {
                
                clear();
            }

        /**
         * Double-checked lazy init; volatile makes the array fully visible to other threads
         * without taking the lock. All callers share one zero-length instance, which no one can
         * write into.
         */
        public static ServiceInfo2[] emptyArray() {
                    if (cachedEmpty == null) {
                        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                            if (cachedEmpty == null) {
                                cachedEmpty = new ServiceInfo2[0];
                            }
                        }
                    }
                    return cachedEmpty;
                }

        /**
         * Reads fields until the input ends or an unknown-field read returns false.
         */
        public static ServiceInfo2 parseFrom(CodedInput input)
            throws IOException {
            return new ServiceInfo2().mergeFrom(input);
        }

        public static ServiceInfo2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException{
            return NanoMessage.mergeFrom(new ServiceInfo2(), data);
        }

        public ServiceInfo2 clear() {
            
            origin = null;
            name = "";
            version = "";
            host = "";
            region = "";
            zone = "";
            secure = false;
            cached = false;
            items = ListItem.emptyArray();
            
            // -1 drops any cached size, so the next size query recomputes it from the reset
            // fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
            // A null origin is left out entirely; the strings and bools after it are written even
            // when empty or false.
            if (origin != null) {
                output.w0(1, origin);
            }
            output.writeString(2, name);
            output.writeString(3, version);
            output.writeString(4, host);
            output.writeString(5, region);
            output.writeString(6, zone);
            output.writeBool(7, secure);
            output.writeBool(8, cached);
            // Null entries in items are skipped, and getSerializedSize skips the same ones so both
            // agree.
            if (items != null && items.length > 0) {
                for (int j = 0; j < items.length; ++j) {
                    ListItem item = items[j];
                    if (item != null) {
                        output.w0(9, item);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Must add up exactly what writeTo emits, including the unknown fields counted by the
            // superclass.
            int size = super.getSerializedSize();
            if (origin != null) {
                size += CodedOutputByteBufferNano.w(1, origin);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
            size += CodedOutputByteBufferNano.computeStringSize(3, version);
            size += CodedOutputByteBufferNano.computeStringSize(4, host);
            size += CodedOutputByteBufferNano.computeStringSize(5, region);
            size += CodedOutputByteBufferNano.computeStringSize(6, zone);
            
            size += CodedOutputByteBufferNano.computeBoolSize(7, secure);
            size += CodedOutputByteBufferNano.computeBoolSize(8, cached);
            
            if (items != null && items.length > 0) {
                for (int j = 0; j < items.length; ++j) {
                    ListItem item = items[j];
                    if (item != null) {
                        size += CodedOutputByteBufferNano.w(9, item);
                    }
                }
            }
            return size;
        }

        @Override
        public ServiceInfo2 mergeFrom(CodedInput input)
                    throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags are (field number << 3) | wire type, e.g. 18 is field 2 with wire type 2
                // and 56 is field 7 with wire type 0; the order of the cases has no effect.
                switch (tag) {
                    // A tag of 0 means the input has no more fields, so the message read so far is
                    // returned.
                    case 0:
                        return this;
                    // Unrecognised tags go to parseUnknownField; when it returns false, parsing
                    // stops and the partly merged message is returned.
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A repeated field 1 merges into the existing Metadata instead of replacing
                    // it, so later values overlay earlier ones.
                    case 10: {
                        if (origin == null) {
                            origin = new Metadata();
                        }
                        input.readMessage(origin);
                        break;
                    }
                    // Scalar fields are overwritten, so the last occurrence in the input wins.
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 26: {
                        version = input.readString();
                        break;
                    }
                    case 34: {
                        host = input.readString();
                        break;
                    }
                    case 42: {
                        region = input.readString();
                        break;
                    }
                    case 50: {
                        zone = input.readString();
                        break;
                    }
                    case 56: {
                        secure = input.readBool();
                        break;
                    }
                    case 64: {
                        cached = input.readBool();
                        break;
                    }
                    // Tag 74 is field 9 with wire type 2 (9 << 3 | 2); every ListItem arrives as
                    // its own length-delimited entry under this tag.
                    case 74: {
                        // Counts this entry plus the run of identical tags straight after it, so
                        // the value is at least 1; the items are read one by one below.
                        int arrayLength
                                = WireFormat.getRepeatedFieldArrayLength(input,74);
                        // Merge semantics: new items are appended after any already present, never
                        // replacing them; with 2 existing and a run of 3 the new array has length
                        // 5.
                        int i = items == null ? 0 : items.length;
                        ListItem[] newArray
                                = new ListItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Each element but the last is followed by the repeated tag that was
                        // already counted, so that tag is consumed here to reach the next element.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new ListItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new ListItem();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with an int kind (field 1), two int64 fields tracked by presence bits (size 2,
     * timestamp 3) and repeated strings (field 4).
     */
    final class RecordStats extends NanoMessage {
        private static volatile RecordStats[] cachedEmpty;
        public int kind;

        public String[] tags;

        public RecordStats() {
                
                clear();
            }

        public static RecordStats[] emptyArray() {
                    if (cachedEmpty == null) {
                        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                            if (cachedEmpty == null) {
                                cachedEmpty = new RecordStats[0];
                            }
                        }
                    }
                    return cachedEmpty;
                }

        public static RecordStats parseFrom(CodedInput input)
            throws IOException {
            return new RecordStats().mergeFrom(input);
        }

        public static RecordStats parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException{
            return NanoMessage.mergeFrom(new RecordStats(), data);
        }

        public RecordStats clear() {
            
            // Bit 0 of has_bit0 marks size as set and bit 1 marks timestamp; clearing it makes
            // both fields absent again.
            has_bit0 = 0;
            kind = 0;
            size = 0L;
            timestamp = 0L;
            tags = WireFormat.EMPTY_STRING_ARRAY;
            
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
            output.s0(1, kind);
            // size is written only when its bit is set, so setSize(0) still writes field 2 while a
            // cleared size writes nothing.
            if ((has_bit0 & 0x00000001) != 0) {
                output.u0(2, size);
            }
            if ((has_bit0 & 0x00000002) != 0) {
                output.u0(3, timestamp);
            }
            if (tags != null && tags.length > 0) {
                // The loop counter named size hides the long field of that name inside this loop.
                for (int size = 0; size < tags.length; ++size) {
                    String tag = tags[size];
                    if (tag != null) {
                        output.writeString(4, tag);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // This local size hides the size field, so the field has to be read as this.size
            // below.
            int size = super.getSerializedSize();
            
            size += CodedOutputByteBufferNano.s(1, kind);
            if ((has_bit0 & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.u(2, this.size);
            }
            if ((has_bit0 & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.u(3, timestamp);
            }
            // Nulls are skipped here as in writeTo, so only non-null tags are counted.
            if (tags != null && tags.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int size2 = 0; size2 < tags.length; ++size2) {
                    String tag = tags[size2];
                    if (tag != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(tag);
                    }
                }
                size += dataSize;
                // Tag 34 (field 4, wire type 2) fits in one byte, so each non-null string adds one
                // tag byte on top of its length prefix and data; for {"a", "bc"} that is (1+1) +
                // (1+2) + 2 = 7.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public RecordStats mergeFrom(CodedInput input)
                    throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        kind = input.readInt32();
                        break;
                    }
                    // Reading a value also sets its presence bit, so a parsed 0 still counts as
                    // present and is written again.
                    case 16: {
                        size = input.readInt64();
                        has_bit0 |= 1;
                        break;
                    }
                    case 24: {
                        timestamp = input.readInt64();
                        has_bit0 |= 2;
                        break;
                    }
                    // Tag 34 is field 4 with wire type 2; the strings are appended after existing
                    // tags in the same way as the repeated message field above.
                    case 34: {
                        int arrayLength
                                = WireFormat.getRepeatedFieldArrayLength(input,34);
                        int i = tags == null ? 0 : tags.length;
                        String[] newArray
                                = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tags, 0, newArray, 0, i);
                        }
                        // Consumes the repeated tag between elements; the outer loop reads the tag
                        // that follows the last one.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        tags = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Clears both the value and its presence bit so the field is no longer written.
         */
        public RecordStats clearSize() {
            has_bit0 = (has_bit0 & ~0x00000001);
            size = 0L;
            return this;
        }

        public long getSize() {
            return this.size;
        }

        public boolean hasSize() {
            return (this.has_bit0 & 0x00000001) != 0;
        }

        /**
         * Sets the presence bit even for 0, so the value is always written.
         */
        public RecordStats setSize(long size) {
            this.size = size;
            has_bit0 |= 1;
            return this;
        }

        public RecordStats clearTimestamp() {
            has_bit0 = (has_bit0 & ~0x00000002);
            timestamp = 0L;
            return this;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean hasTimestamp() {
            return (this.has_bit0 & 0x00000002) != 0;
        }

        public RecordStats setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            has_bit0 |= 2;
            return this;
        }

        private long size;

        private long timestamp;

        private int has_bit0;
    }

    /**
     * Message with an optional Metadata (field 1), four strings (2 to 5) and an enabled flag
     * (field 6) whose presence is tracked separately from its value.
     */
    final class Endpoint extends NanoMessage {
        private static volatile Endpoint[] cachedEmpty;
        public Metadata location;

        public String scheme;

        public String host;

        public String path;

        public String query;

        public Endpoint() {
                
                clear();
            }

        public static Endpoint[] emptyArray() {
                    if (cachedEmpty == null) {
                        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                            if (cachedEmpty == null) {
                                cachedEmpty = new Endpoint[0];
                            }
                        }
                    }
                    return cachedEmpty;
                }

        public static Endpoint parseFrom(CodedInput input)
            throws IOException {
            return new Endpoint().mergeFrom(input);
        }

        public static Endpoint parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException{
            return NanoMessage.mergeFrom(new Endpoint(), data);
        }

        public Endpoint clear() {
            
            location = null;
            scheme = "";
            host = "";
            path = "";
            query = "";
            enabled = false;
            has_bit0 = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
            if (location != null) {
                output.w0(1, location);
            }
            output.writeString(2, scheme);
            output.writeString(3, host);
            output.writeString(4, path);
            output.writeString(5, query);
            // enabled is written only after setEnabled or a parsed field 6, so an explicit false
            // is kept apart from an unset flag.
            if ((has_bit0 & 0x00000001) != 0) {
                output.writeBool(6, enabled);
            }
            super.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = super.getSerializedSize();
            if (location != null) {
                size += CodedOutputByteBufferNano.w(1, location);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, scheme);
            size += CodedOutputByteBufferNano.computeStringSize(3, host);
            size += CodedOutputByteBufferNano.computeStringSize(4, path);
            size += CodedOutputByteBufferNano.computeStringSize(5, query);
            if ((has_bit0 & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, enabled);
            }
            return size;
        }

        @Override
        public Endpoint mergeFrom(CodedInput input)
                    throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (location == null) {
                            location = new Metadata();
                        }
                        input.readMessage(location);
                        break;
                    }
                    case 18: {
                        scheme = input.readString();
                        break;
                    }
                    case 26: {
                        host = input.readString();
                        break;
                    }
                    case 34: {
                        path = input.readString();
                        break;
                    }
                    case 42: {
                        query = input.readString();
                        break;
                    }
                    // Tag 48 is field 6 with wire type 0; the presence bit is set whatever value
                    // is read.
                    case 48: {
                        enabled = input.readBool();
                        has_bit0 |= 1;
                        break;
                    }
                }
            }
        }

        /**
         * Resets both value and presence, so field 6 disappears from the output.
         */
        public Endpoint clearEnabled() {
            has_bit0 = (has_bit0 & ~0x00000001);
            enabled = false;
            return this;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public boolean hasEnabled() {
            return (this.has_bit0 & 0x00000001) != 0;
        }

        public Endpoint setEnabled(boolean enabled) {
            this.enabled = enabled;
            has_bit0 |= 1;
            return this;
        }

        private boolean enabled;

        private int has_bit0;
    }

    /**
     * Message with an optional Metadata (field 1) and three strings (2 to 4) that are always
     * written, even when empty.
     */
    final class Reference2 extends NanoMessage {
        private static volatile Reference2[] cachedEmpty;
        public Metadata source;

        public String title;

        public String url;

        public String summary;

        public Reference2() {
                
                clear();
            }

        public static Reference2[] emptyArray() {
                    if (cachedEmpty == null) {
                        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                            if (cachedEmpty == null) {
                                cachedEmpty = new Reference2[0];
                            }
                        }
                    }
                    return cachedEmpty;
                }

        public static Reference2 parseFrom(CodedInput input)
            throws IOException {
            return new Reference2().mergeFrom(input);
        }

        public static Reference2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException{
            return NanoMessage.mergeFrom(new Reference2(), data);
        }

        public Reference2 clear() {
            
            source = null;
            title = "";
            url = "";
            summary = "";
            
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
            if (source != null) {
                output.w0(1, source);
            }
            output.writeString(2, title);
            output.writeString(3, url);
            output.writeString(4, summary);
            super.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = super.getSerializedSize();
            if (source != null) {
                size += CodedOutputByteBufferNano.w(1, source);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, title);
            size += CodedOutputByteBufferNano.computeStringSize(3, url);
            size += CodedOutputByteBufferNano.computeStringSize(4, summary);
            return size;
        }

        @Override
        public Reference2 mergeFrom(CodedInput input)
                    throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (source == null) {
                            source = new Metadata();
                        }
                        input.readMessage(source);
                        break;
                    }
                    case 18: {
                        title = input.readString();
                        break;
                    }
                    case 26: {
                        url = input.readString();
                        break;
                    }
                    case 34: {
                        summary = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same layout, tags and presence rules as RecordStats; any change to one class must be matched
     * in the other.
     */
    final class CacheStats extends NanoMessage {
        private static volatile CacheStats[] cachedEmpty;
        public int kind;

        public String[] tags;

        public CacheStats() {
                
                clear();
            }

        public static CacheStats[] emptyArray() {
                    if (cachedEmpty == null) {
                        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                            if (cachedEmpty == null) {
                                cachedEmpty = new CacheStats[0];
                            }
                        }
                    }
                    return cachedEmpty;
                }

        public static CacheStats parseFrom(CodedInput input)
            throws IOException {
            return new CacheStats().mergeFrom(input);
        }

        public static CacheStats parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException{
            return NanoMessage.mergeFrom(new CacheStats(), data);
        }

        public CacheStats clear() {
            
            has_bit0 = 0;
            kind = 0;
            size = 0L;
            timestamp = 0L;
            tags = WireFormat.EMPTY_STRING_ARRAY;
            
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
            output.s0(1, kind);
            if ((has_bit0 & 0x00000001) != 0) {
                output.u0(2, size);
            }
            if ((has_bit0 & 0x00000002) != 0) {
                output.u0(3, timestamp);
            }
            if (tags != null && tags.length > 0) {
                for (int size = 0; size < tags.length; ++size) {
                    String tag = tags[size];
                    if (tag != null) {
                        output.writeString(4, tag);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = super.getSerializedSize();
            
            size += CodedOutputByteBufferNano.s(1, kind);
            if ((has_bit0 & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.u(2, this.size);
            }
            if ((has_bit0 & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.u(3, timestamp);
            }
            if (tags != null && tags.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int size2 = 0; size2 < tags.length; ++size2) {
                    String tag = tags[size2];
                    if (tag != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(tag);
                    }
                }
                size += dataSize;
                // One tag byte per non-null string, since tag 34 fits in one byte; see RecordStats
                // for a worked example.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public CacheStats mergeFrom(CodedInput input)
                    throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        kind = input.readInt32();
                        break;
                    }
                    case 16: {
                        size = input.readInt64();
                        has_bit0 |= 1;
                        break;
                    }
                    case 24: {
                        timestamp = input.readInt64();
                        has_bit0 |= 2;
                        break;
                    }
                    // Appends a run of field-4 strings; the last one leaves the next tag to the
                    // outer loop.
                    case 34: {
                        int arrayLength
                                = WireFormat.getRepeatedFieldArrayLength(input,34);
                        int i = tags == null ? 0 : tags.length;
                        String[] newArray
                                = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        tags = newArray;
                        break;
                    }
                }
            }
        }

        public CacheStats clearSize() {
            has_bit0 = (has_bit0 & ~0x00000001);
            size = 0L;
            return this;
        }

        public long getSize() {
            return this.size;
        }

        public boolean hasSize() {
            return (this.has_bit0 & 0x00000001) != 0;
        }

        public CacheStats setSize(long size) {
            this.size = size;
            has_bit0 |= 1;
            return this;
        }

        public CacheStats clearTimestamp() {
            has_bit0 = (has_bit0 & ~0x00000002);
            timestamp = 0L;
            return this;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean hasTimestamp() {
            return (this.has_bit0 & 0x00000002) != 0;
        }

        public CacheStats setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            has_bit0 |= 2;
            return this;
        }

        private long size;

        private long timestamp;

        private int has_bit0;
    }

    /**
     * Message with an int index (field 1) and an optional Detail4 page (field 2).
     */
    final class PageRequest extends NanoMessage {
        private static volatile PageRequest[] cachedEmpty;
        public Detail4 page;

        public PageRequest() {
                
                clear();
            }

        public static PageRequest[] emptyArray() {
                    if (cachedEmpty == null) {
                        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                            if (cachedEmpty == null) {
                                cachedEmpty = new PageRequest[0];
                            }
                        }
                    }
                    return cachedEmpty;
                }

        public static PageRequest parseFrom(CodedInput input)
            throws IOException {
            return new PageRequest().mergeFrom(input);
        }

        public static PageRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException{
            return NanoMessage.mergeFrom(new PageRequest(), data);
        }

        public PageRequest clear() {
            
            index = 0;
            page = null;
            
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
            // index is written even when 0; only a null page is left out.
            output.s0(1, index);
            if (page != null) {
                output.w0(2, page);
            }
            super.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = super.getSerializedSize();
            size += CodedOutputByteBufferNano.s(1, index);
            if (page != null) {
                size += CodedOutputByteBufferNano.w(2, page);
            }
            return size;
        }

        @Override
        public PageRequest mergeFrom(CodedInput input)
                    throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        index = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2; a repeated page merges into the existing
                    // Detail4.
                    case 18: {
                        if (page == null) {
                            page = new Detail4();
                        }
                        input.readMessage(page);
                        break;
                    }
                }
            }
        }

        public int index;
    }

    /**
     * Same layout and tags as PageRequest; keep the two in step when changing either.
     */
    final class PageResponse extends NanoMessage {
        private static volatile PageResponse[] cachedEmpty;
        public Detail4 page;

        public PageResponse() {
                
                clear();
            }

        public static PageResponse[] emptyArray() {
                    if (cachedEmpty == null) {
                        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                            if (cachedEmpty == null) {
                                cachedEmpty = new PageResponse[0];
                            }
                        }
                    }
                    return cachedEmpty;
                }

        public static PageResponse parseFrom(CodedInput input)
            throws IOException {
            return new PageResponse().mergeFrom(input);
        }

        public static PageResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException{
            return NanoMessage.mergeFrom(new PageResponse(), data);
        }

        public PageResponse clear() {
            
            index = 0;
            page = null;
            
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
            output.s0(1, index);
            if (page != null) {
                output.w0(2, page);
            }
            super.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = super.getSerializedSize();
            size += CodedOutputByteBufferNano.s(1, index);
            if (page != null) {
                size += CodedOutputByteBufferNano.w(2, page);
            }
            return size;
        }

        @Override
        public PageResponse mergeFrom(CodedInput input)
                    throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        index = input.readInt32();
                        break;
                    }
                    case 18: {
                        if (page == null) {
                            page = new Detail4();
                        }
                        input.readMessage(page);
                        break;
                    }
                }
            }
        }

        public int index;
    }
}
