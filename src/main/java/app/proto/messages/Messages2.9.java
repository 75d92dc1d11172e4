package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import app.proto.nano.runtime.CodedInput;
import app.proto.nano.runtime.NanoMessage;
import app.proto.nano.runtime.ProtoLocks;
import app.proto.nano.runtime.WireFormat;

import java.io.IOException;
import java.util.Objects;

public interface Messages2 {

    /**
     * Message with one repeated field, number 1, holding Flag messages. Parsing appends to items
     * instead of replacing it, so merging twice into the same instance accumulates elements. Call
     * clear() first to start over.
     */
    final class Section extends NanoMessage {

        public Flag[] items;

        /**
         * Returns one shared zero-length array. Sharing it is harmless because an array of length
         * zero has no slots to change. The null check is repeated inside the lock so only one
         * thread creates it.
         */
        public static Section[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Section[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Volatile, so a thread that sees a non-null cache from the unlocked check also sees a
         * fully built array.
         */
        private static volatile Section[] cache;
        public Section() {
            clear();
        }

        public static Section parseFrom(CodedInput input) throws IOException {
            return new Section().mergeFrom(input);
        }

        public static Section parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Section(), data);
        }

        public Section clear() {
            items = Flag.emptyArray();
            // Reset so that no size computed for earlier contents is reused after clearing.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            // Null elements are skipped here and in computeSerializedSize alike, so the computed
            // size matches the bytes written.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Flag element = items[i];
                    if (element != null) {
                        out.w0(1, element);
                    }
                }
            }
            super.writeTo(out);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Flag element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Section mergeFrom(CodedInput input) throws IOException {
            for (;;) {
                // Each tag is the field number shifted left by 3, ORed with the wire type. A tag
                // of 0 ends the message.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = 1 << 3 | 2, field 1 as a length-delimited message.
                    case 10: {
                        int length = WireFormat.getRepeatedFieldArrayLength(input, 10);
                        int i = items == null ? 0 : items.length;
                        final Flag[] newArray = new Flag[i + length];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Between consecutive elements the loop consumes the repeated tag. The
                        // last element is read without touching the following tag, so the outer
                        // readTag sees it. Example: with 2 existing items and length 3, newArray
                        // has 5 slots; slots 2 and 3 are filled in this loop and slot 4 below.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Flag();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // After the loop i equals newArray.length - 1, so this line and the next
                        // address the same last slot.
                        newArray[i] = new Flag();
                        input.readMessage(newArray[newArray.length - 1]);
                        items = newArray;
                        break;
                    }
                    default: {
                        // Unrecognised tags are skipped. If parseUnknownField returns false,
                        // parsing stops and keeps what has been read so far.
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }




    /**
     * Presence of header and footer is tracked by null, and presence of title and level by
     * hasBits. Only present fields are written.
     */
    final class Document3 extends NanoMessage {

        public Coordinate header;
        public Coordinate footer;
        private String title;
        private int level;
        public Section[] sections;

        public static Document3[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Document3[0];
                    }
                }
            }
            return cache;
        }
        private static volatile Document3[] cache;
        public Document3() {
            clear();
        }

        public static Document3 parseFrom(CodedInput input) throws IOException {
            return new Document3().mergeFrom(input);
        }

        public static Document3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Document3(), data);
        }

        public Document3 clear() {
            // Clearing hasBits makes hasTitle and hasLevel false even if a caller later sets the
            // raw defaults again.
            hasBits = 0;
            header = null;
            footer = null;
            title = "";
            sections = Section.emptyArray();
            level = 0;
            cachedSize = -1;
            return this;
        }

        public Document3 clearTitle() {
            title = "";
            hasBits &= ~0x1;
            return this;
        }

        public Document3 clearLevel() {
            level = 0;
            hasBits &= ~0x2;
            return this;
        }

        public String getTitle() { return title; }
        public int getLevel() { return level; }

        public boolean hasTitle() { return (hasBits & 0x1) != 0; }
        public boolean hasLevel() { return (hasBits & 0x2) != 0; }

        /**
         * Bit 0x1 marks title and bit 0x2 marks level. A set bit means the field is written even
         * when its value is "" or 0.
         */
        private int hasBits;

        public Document3 setTitle(String value) {
            // Null is rejected with a NullPointerException, so title is never null when field 3 is
            // written.
            Objects.requireNonNull(value);
            title = value;
            hasBits |= 0x1;
            return this;
        }
        public Document3 setLevel(int i) {
            level = i;
            hasBits |= 0x2;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            // Fields are written in ascending field-number order. computeSerializedSize must test
            // the same conditions in the same way, or the reported size will not match the output.
            if (header != null) {
                out.w0(1, header);
            }
            if (footer != null) {
                out.w0(2, footer);
            }
            if ((hasBits & 0x1) != 0) {
                out.O0(3, title);
            }
            if (sections != null && sections.length > 0) {
                for (int i = 0; i < sections.length; i++) {
                    Section element = sections[i];
                    if (element != null) {
                        out.w0(4, element);
                    }
                }
            }
            if ((hasBits & 0x2) != 0) {
                out.s0(5, level);
            }
            super.writeTo(out);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.w(1, header);
            }
            if (footer != null) {
                size += CodedOutputByteBufferNano.w(2, footer);
            }
            if ((hasBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.I(3, title);
            }
            if (sections != null && sections.length > 0) {
                for (int i = 0; i < sections.length; i++) {
                    Section element = sections[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(4, element);
                    }
                }
            }
            if ((hasBits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.s(5, level);
            }
            return size;
        }

        @Override
        public Document3 mergeFrom(CodedInput input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // A repeated occurrence of field 1 merges into the existing header rather
                        // than replacing it.
                        if (header == null) {
                            header = new Coordinate();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        if (footer == null) {
                            footer = new Coordinate();
                        }
                        input.readMessage(footer);
                        break;
                    }
                    // 26 = 3 << 3 | 2. A later occurrence of title overwrites an earlier one.
                    case 26: {
                        title = input.readString();
                        hasBits |= 0x1;
                        break;
                    }
                    // 34 = 4 << 3 | 2. Sections are appended, using the same read-then-consume-tag
                    // pattern as Section.items.
                    case 34: {
                        int length = WireFormat.getRepeatedFieldArrayLength(input, 34);
                        int i = sections == null ? 0 : sections.length;
                        final Section[] newArray = new Section[i + length];
                        if (i != 0) {
                            System.arraycopy(sections, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Section();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Section();
                        input.readMessage(newArray[newArray.length - 1]);
                        sections = newArray;
                        break;
                    }
                    case 40: {
                        level = input.readInt32();
                        hasBits |= 0x2;
                        break;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }




    /**
     * Field 2 (ids) and field 3 (flags) are accepted both packed and unpacked. Both forms append
     * to the same array in arrival order, but writeTo always emits them unpacked.
     */
    final class Options2 extends NanoMessage {

        public Coordinate origin;
        public int[] ids;
        public boolean[] flags;
        private int count;
        private int offset;
        private boolean enabled;

        public static Options2[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Options2[0];
                    }
                }
            }
            return cache;
        }
        private static volatile Options2[] cache;
        public Options2() {
            clear();
        }

        public static Options2 parseFrom(CodedInput input) throws IOException {
            return new Options2().mergeFrom(input);
        }

        public static Options2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Options2(), data);
        }

        public Options2 clear() {
            hasBits = 0;
            origin = null;
            ids = WireFormat.EMPTY_INT_ARRAY;
            flags = WireFormat.EMPTY_BOOLEAN_ARRAY;
            count = 0;
            offset = 0;
            enabled = false;
            cachedSize = -1;
            return this;
        }

        public Options2 clearCount() {
            count = 0;
            hasBits &= ~0x1;
            return this;
        }

        public Options2 clearOffset() {
            offset = 0;
            hasBits &= ~0x2;
            return this;
        }

        public Options2 clearEnabled() {
            enabled = false;
            hasBits &= ~0x4;
            return this;
        }

        public int getCount() { return count; }
        public int getOffset() { return offset; }
        public boolean getEnabled() { return enabled; }

        public boolean hasCount() { return (hasBits & 0x1) != 0; }
        public boolean hasOffset() { return (hasBits & 0x2) != 0; }
        public boolean hasEnabled() { return (hasBits & 0x4) != 0; }

        private int hasBits;

        public Options2 setCount(int value) {
            count = value;
            hasBits |= 0x1;
            return this;
        }

        public Options2 setOffset(int value) {
            offset = value;
            hasBits |= 0x2;
            return this;
        }

        public Options2 setEnabled(boolean value) {
            enabled = value;
            hasBits |= 0x4;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (origin != null) {
                out.w0(1, origin);
            }
            // Each id is written with its own tag. No packed length prefix is produced.
            if (ids != null && ids.length > 0) {
                for (int i = 0; i < ids.length; i++) {
                    out.s0(2, ids[i]);
                }
            }
            if (flags != null && flags.length > 0) {
                for (int i = 0; i < flags.length; i++) {
                    out.b0(3, flags[i]);
                }
            }
            if ((hasBits & 0x1) != 0) {
                out.s0(4, count);
            }
            if ((hasBits & 0x2) != 0) {
                out.s0(5, offset);
            }
            if ((hasBits & 0x4) != 0) {
                out.b0(6, enabled);
            }
            super.writeTo(out);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (origin != null) {
                size += CodedOutputByteBufferNano.w(1, origin);
            }
            if (ids != null && ids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < ids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.t(ids[i]);
                }
                size += dataSize;
                // Tag 16 fits in one byte, so each element adds exactly one tag byte on top of its
                // data. Three ids add 3 tag bytes.
                size += 1 * ids.length;
            }
            if (flags != null && flags.length > 0) {
                // Each bool takes one data byte plus one tag byte, so three flags add 3 + 3 = 6
                // bytes.
                final int dataSize = flags.length;
                size += dataSize;
                size += 1 * flags.length;
            }
            if ((hasBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.s(4, count);
            }
            if ((hasBits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.s(5, offset);
            }
            if ((hasBits & 0x4) != 0) {
                size += CodedOutputByteBufferNano.b(6, enabled);
            }
            return size;
        }

        @Override
        public Options2 mergeFrom(CodedInput input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (origin == null) {
                            origin = new Coordinate();
                        }
                        input.readMessage(origin);
                        break;
                    }
                    // 18 = 2 << 3 | 2, the packed form of ids. The locals offset and count shadow
                    // the fields of the same name. Here offset is the packed byte length, and
                    // neither field is changed.
                    case 18: {
                        // packed ids: count the values first, then rewind and read them
                        final int offset = input.readRawVarint32();
                        // The limit confines the counting pass to this field's bytes. The previous
                        // limit returned here is restored by popLimit at the end.
                        final int limit = input.pushLimit(offset);
                        int dataStart = input.getPosition();
                        int count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            ++count;
                        }
                        // The second pass re-reads the same values, so the array can be sized
                        // exactly without growing.
                        input.rewindToPosition(dataStart);
                        int i = ids == null ? 0 : ids.length;
                        final int[] newArray = new int[i + count];
                        if (i != 0) {
                            System.arraycopy(ids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt32();
                        }
                        ids = newArray;

                        input.popLimit(limit);
                        break;
                    }
                    // 16 = 2 << 3 | 0, ids sent one varint per tag.
                    case 16: {
                        int length = WireFormat.getRepeatedFieldArrayLength(input, 16);
                        int i = ids == null ? 0 : ids.length;
                        final int[] newArray = new int[i + length];
                        if (i != 0) {
                            System.arraycopy(ids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        ids = newArray;
                        break;
                    }
                    // 26 = 3 << 3 | 2, the packed form of flags. Tag numbers belong to each
                    // message, so the same 26 means title in Document3.
                    case 26: {
                        // packed flags: count the values first, then rewind and read them
                        final int offset = input.readRawVarint32();
                        final int limit = input.pushLimit(offset);
                        int dataStart = input.getPosition();
                        int count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readBool();
                            ++count;
                        }
                        input.rewindToPosition(dataStart);
                        int i = flags == null ? 0 : flags.length;
                        final boolean[] newArray = new boolean[i + count];
                        if (i != 0) {
                            System.arraycopy(flags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readBool();
                        }
                        flags = newArray;

                        input.popLimit(limit);
                        break;
                    }
                    // 24 = 3 << 3 | 0, flags sent one bool per tag.
                    case 24: {
                        int length = WireFormat.getRepeatedFieldArrayLength(input, 24);
                        int i = flags == null ? 0 : flags.length;
                        final boolean[] newArray = new boolean[i + length];
                        if (i != 0) {
                            System.arraycopy(flags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readBool();
                            input.readTag();
                        }
                        newArray[i] = input.readBool();
                        flags = newArray;
                        break;
                    }
                    // 32, 40 and 48 are fields 4, 5 and 6 as varints. A later occurrence
                    // overwrites an earlier one.
                    case 32: {
                        count = input.readInt32();
                        hasBits |= 0x1;
                        break;
                    }
                    case 40: {
                        offset = input.readInt32();
                        hasBits |= 0x2;
                        break;
                    }
                    case 48: {
                        enabled = input.readBool();
                        hasBits |= 0x4;
                        break;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }




    /**
     * Has-bits: 0x1 major, 0x2 minor, 0x4 kind, 0x8 mode, 0x10 level. Detail presence is tracked
     * by null.
     */
    final class Settings2 extends NanoMessage {

        private int major;
        private int minor;
        public Coordinate detail;
        private int kind;
        private int mode;
        private int level;

        public Settings2() {
            clear();
        }

        public static Settings2 parseFrom(CodedInput input) throws IOException {
            return new Settings2().mergeFrom(input);
        }

        public static Settings2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Settings2(), data);
        }

        public static Settings2[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Settings2[0];
                    }
                }
            }
            return cache;
        }
        private static volatile Settings2[] cache;

        public Settings2 clear() {
            hasBits = 0;
            major = 0;
            minor = 0;
            detail = null;
            kind = 0;
            mode = 0;
            level = 0;
            cachedSize = -1;
            return this;
        }

        public Settings2 clearMinor() {
            minor = 0;
            hasBits &= ~0x2;
            return this;
        }

        public Settings2 clearMajor() {
            major = 0;
            hasBits &= ~0x1;
            return this;
        }

        public Settings2 clearLevel() {
            level = 0;
            hasBits &= ~0x10;
            return this;
        }

        public Settings2 clearMode() {
            mode = 0;
            hasBits &= ~0x8;
            return this;
        }

        public Settings2 clearKind() {
            kind = 0;
            hasBits &= ~0x4;
            return this;
        }

        public int getMinor() { return minor; }
        public int getMajor() { return major; }
        public int getLevel() { return level; }
        public int getMode() { return mode; }
        public int getKind() { return kind; }

        public boolean hasMinor() { return (hasBits & 0x2) != 0; }
        public boolean hasMajor() { return (hasBits & 0x1) != 0; }
        public boolean hasLevel() { return (hasBits & 0x10) != 0; }

        private int hasBits;

        public Settings2 setMinor(int value) {
            minor = value;
            hasBits |= 0x2;
            return this;
        }

        public Settings2 setMajor(int value) {
            major = value;
            hasBits |= 0x1;
            return this;
        }

        public Settings2 setLevel(int value) {
            level = value;
            hasBits |= 0x10;
            return this;
        }

        @Override
        public Settings2 mergeFrom(CodedInput input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        major = input.readInt32();
                        hasBits |= 0x1;
                        break;
                    }
                    case 16: {
                        minor = input.readInt32();
                        hasBits |= 0x2;
                        break;
                    }
                    case 26: {
                        if (detail == null) {
                            detail = new Coordinate();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    case 32: {
                        // values outside the known range are ignored
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                kind = value;
                                hasBits |= 0x4;
                        }
                        break;
                    }
                    case 40: {
                        // values outside the known range are ignored
                        int value = input.readInt32();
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
                                mode = value;
                                hasBits |= 0x8;
                        }
                        break;
                    }
                    case 48: {
                        level = input.readInt32();
                        hasBits |= 0x10;
                        break;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public boolean hasMode() { return (hasBits & 0x8) != 0; }
        public boolean hasKind() { return (hasBits & 0x4) != 0; }
        /**
         * setMode and setKind store any int. The 0 through 8 and 0 through 5 ranges are applied
         * only when parsing.
         */
        public Settings2 setMode(int value) {
            mode = value;
            hasBits |= 0x8;
            return this;
        }

        public Settings2 setKind(int value) {
            kind = value;
            hasBits |= 0x4;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Conditions and field order here must stay in step with writeTo, which writes fields
            // 1 through 6 in ascending order.
            int size = super.computeSerializedSize();
            if ((hasBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.s(1, major);
            }
            if ((hasBits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.s(2, minor);
            }
            if (detail != null) {
                size += CodedOutputByteBufferNano.w(3, detail);
            }
            if ((hasBits & 0x4) != 0) {
                size += CodedOutputByteBufferNano.s(4, kind);
            }
            if ((hasBits & 0x8) != 0) {
                size += CodedOutputByteBufferNano.s(5, mode);
            }
            if ((hasBits & 0x10) != 0) {
                size += CodedOutputByteBufferNano.s(6, level);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if ((hasBits & 0x1) != 0) {
                out.s0(1, major);
            }
            if ((hasBits & 0x2) != 0) {
                out.s0(2, minor);
            }
            if (detail != null) {
                out.w0(3, detail);
            }
            if ((hasBits & 0x4) != 0) {
                out.s0(4, kind);
            }
            if ((hasBits & 0x8) != 0) {
                out.s0(5, mode);
            }
            if ((hasBits & 0x10) != 0) {
                out.s0(6, level);
            }
            super.writeTo(out);
        }
    }
}
