package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.proto.nano.runtime.CodedInput;
import app.proto.nano.runtime.NanoMessage;
import app.proto.nano.runtime.ProtoLocks;
import app.proto.nano.runtime.WireFormat;

import java.io.IOException;
import java.util.Objects;

public interface Messages3 {
    /**
     * Message with fields 1 to 22. Fields 1 to 3 are written on every serialization, even when
     * zero or empty. Message fields 4 to 7 and 21 are written only when non-null. The remaining
     * scalar fields are written only when their presence bit in hasBits is set.
     */
    final class Header extends NanoMessage{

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
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (Header.cachedEmpty == null) {
                        Header.cachedEmpty = new Header[0];
                    }
                }
            }
            return Header.cachedEmpty;
        }

        public static Header parseFrom(final CodedInput input) throws IOException {
            return new Header().mergeFrom(input);
        }

        public static Header parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Header(), data);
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
            size += CodedOutputByteBufferNano.u(1, this.timestamp);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.description);
            if (this.startPoint != null) {
                size += CodedOutputByteBufferNano.w(4, this.startPoint);
            }
            if (this.endPoint != null) {
                size += CodedOutputByteBufferNano.w(5, this.endPoint);
            }
            if (this.midPoint != null) {
                size += CodedOutputByteBufferNano.w(6, this.midPoint);
            }
            if (this.anchor != null) {
                size += CodedOutputByteBufferNano.w(7, this.anchor);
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
                size += CodedOutputByteBufferNano.s(11, this.priority);
            }
            if (this.hasLevel()) {
                size += CodedOutputByteBufferNano.s(12, this.level);
            }
            if (this.hasTag()) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.tag);
            }
            if (this.hasSizeBytes()) {
                size += CodedOutputByteBufferNano.u(14, this.sizeBytes);
            }
            if (this.hasEnabled()) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, this.enabled);
            }
            if (this.hasCount()) {
                size += CodedOutputByteBufferNano.s(16, this.count);
            }
            if (this.hasHost()) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.host);
            }
            if (this.hasPath()) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.path);
            }
            if (this.hasMode()) {
                size += CodedOutputByteBufferNano.s(19, this.mode);
            }
            if (this.hasStatus()) {
                size += CodedOutputByteBufferNano.s(20, this.status);
            }
            if (this.header != null) {
                size += CodedOutputByteBufferNano.w(21, this.header);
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
        public Header mergeFrom(final CodedInput input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of the input.
                    case 0: {
                        return this;
                    }
                    case 8: {
                        this.timestamp = input.readLong();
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
                        this.priority = input.readInt();
                        this.hasBits |= 0x8;
                        continue;
                    }
                    case 96: {
                        // Only 1 to 10 are accepted. Any other value is read and dropped, leaving
                        // level and its presence bit as they were. The inner continue moves to the
                        // next tag, just like the outer one.
                        final int value = input.readInt();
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
                        this.sizeBytes = input.readLong();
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
                        this.count = input.readInt();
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
                        final int value = input.readInt();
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
                        final int value = input.readInt();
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
                        if (!WireFormat.parseUnknownField(input, tag)) {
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
            output.u0(1, this.timestamp);
            output.writeString(2, this.name);
            output.writeString(3, this.description);
            if (this.startPoint != null) {
                output.w0(4, this.startPoint);
            }
            if (this.endPoint != null) {
                output.w0(5, this.endPoint);
            }
            if (this.midPoint != null) {
                output.w0(6, this.midPoint);
            }
            if (this.anchor != null) {
                output.w0(7, this.anchor);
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
                output.s0(11, this.priority);
            }
            if (this.hasLevel()) {
                output.s0(12, this.level);
            }
            if (this.hasTag()) {
                output.writeString(13, this.tag);
            }
            if (this.hasSizeBytes()) {
                output.u0(14, this.sizeBytes);
            }
            if (this.hasEnabled()) {
                output.writeBool(15, this.enabled);
            }
            if (this.hasCount()) {
                output.s0(16, this.count);
            }
            if (this.hasHost()) {
                output.writeString(17, this.host);
            }
            if (this.hasPath()) {
                output.writeString(18, this.path);
            }
            if (this.hasMode()) {
                output.s0(19, this.mode);
            }
            if (this.hasStatus()) {
                output.s0(20, this.status);
            }
            if (this.header != null) {
                output.w0(21, this.header);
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
    final class Label3 extends NanoMessage {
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

        public static Label3 parseFrom(final CodedInput input) throws IOException {
            return new Label3().mergeFrom(input);
        }

        public static Label3 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Label3(), data);
        }

        public static Label3[] emptyArray() {
            if (Label3.cachedEmpty == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
        public Label3 mergeFrom(final CodedInput input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // kind accepts only 0 to 2. Other values are read and dropped, leaving kind
                    // and its bit unchanged.
                    case 8: {
                        final int value = input.readInt();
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
                        if (!WireFormat.parseUnknownField(input, tag)) {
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
                size += CodedOutputByteBufferNano.s(1, this.kind);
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
                output.s0(1, this.kind);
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
     * The letter constants run from 0 to 25, so LETTER_COUNT equals LETTER_Z + 1.
     */
    interface Alphabet {
        int LETTER_COUNT =   26;
        int LETTER_A =       0;
        int FIELD_B =        1;
        int FIELD_C =        2;
        int FIELD_D =        3;
        int FIELD_E =        4;
        int FIELD_F =        5;
        int FIELD_G =        6;
        int FIELD_H =        7;
        int FIELD_I =        8;
        int FIELD_J =        9;
        int FIELD_K =       10;
        int FIELD_L =       11;
        int FIELD_M =       12;
        int FIELD_N =       13;
        int FIELD_O =       14;
        int FIELD_P =       15;
        int FIELD_Q =       16;
        int FIELD_R =       17;
        int FIELD_S =       18;
        int FIELD_T =       19;
        int FIELD_U =       20;
        int FIELD_V =       21;
        int FIELD_W =       22;
        int FIELD_X =       23;
        int FIELD_Y =       24;
        int LETTER_Z =      25;
    }
    interface Choice {
        int MINUS_ONE =      -1;
        int ZERO =            0;
        int ONE =             1;
        int TWO =             2;
        int THREE =           3;
        int FOUR =            4;
    }
    interface Constants {
        int ZERO =            0;
        int ONE =             1;
        int TEN =            10;
    }
    interface Status2 {
        int FIRST =           0;
        int SECOND =          1;
        int THIRD =           2;
    }
    /**
     * Message with four fields and no presence bits. All four are written on every serialization,
     * even when zero.
     */
    final class Position extends NanoMessage {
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
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (Position.cachedEmpty == null) {
                        Position.cachedEmpty = new Position[0];
                    }
                }
            }
            return Position.cachedEmpty;
        }

        public static Position parseFrom(final CodedInput input) throws IOException {
            return new Position().mergeFrom(input);
        }

        public static Position parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Position(), data);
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
            size += CodedOutputByteBufferNano.s(4, this.index);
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
            output.s0(4, this.index);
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
        public Position mergeFrom(final CodedInput input) throws IOException {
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
                        this.index = input.readInt();
                        continue;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
    }
}
