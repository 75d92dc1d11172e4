package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.proto.nano.runtime.CodedInput;
import app.proto.nano.runtime.NanoMessage;
import app.proto.nano.runtime.ProtoLocks;
import app.proto.nano.runtime.WireFormat;

import java.io.IOException;

public interface Messages3 {

    interface Constants {
        int ZERO = 0;
        int ONE = 1;
        int TEN = 10;
    }

    /**
     * Message with fields 1 to 15. Fields 1 to 14 are singular and always written, and field 15
     * holds the repeated children.
     */
    final class Snapshot extends NanoMessage {
        private static volatile Snapshot[] _emptyArray;
        /**
         * One zero-length array is shared by all callers, because it has no elements to change.
         * The volatile field and the second null check under ProtoLocks.lock make the array get
         * created only once, and make other threads see it fully built.
         */
        public static Snapshot[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.lock) {
                    if (_emptyArray == null) _emptyArray = new Snapshot[0];
                }
            }
            return _emptyArray;
        }

        public String name;
        public long timestamp;
        public String title;
        public String subtitle;
        public String summary;
        public int width;
        public int height;
        public float ratio;
        public int left, top, right, bottom, depth, layer;
        public Element2[] children;

        public Snapshot() { clear(); }

        public Snapshot clear() {
            name = "";
            timestamp = 0L;
            title = "";
            subtitle = "";
            summary = "";
            width = 0;
            height = 0;
            ratio = 0f;
            left = 0;
            top = 0;
            right = 0;
            bottom = 0;
            depth = 0;
            layer = 0;
            children = Element2.getEmptyArray();
            // -1 marks the cached size as not yet computed, so a size from before the reset is not
            // reused.
            cachedSize = -1;
            return this;
        }

        /**
         * Every write made here must be counted the same way, under the same conditions, in
         * computeSerializedSize. Otherwise the computed size disagrees with the bytes actually
         * written.
         */
        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, name);
            output.u0(2, timestamp);
            output.writeString(3, title);
            output.writeString(4, subtitle);
            output.writeString(5, summary);
            output.s0(6, width);
            output.s0(7, height);
            output.writeFloat(8, ratio);
            output.s0(9, left);
            output.s0(10, top);
            output.s0(11, right);
            output.s0(12, bottom);
            output.s0(13, depth);
            output.s0(14, layer);
            // Null entries in children are skipped and produce no bytes. The size loop below skips
            // them the same way.
            if (children != null && children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    Element2 v = children[i];
                    if (v != null) {
                        output.w0(15, v);
                    }
                }
            }
            // Output from the base class is written after all the declared fields.
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field by field, including the null-element skip and super's share. Keep
         * the two methods in step whenever a field is added or removed.
         */
        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
            size += CodedOutputByteBufferNano.u(2, timestamp);
            size += CodedOutputByteBufferNano.computeStringSize(3, title);
            size += CodedOutputByteBufferNano.computeStringSize(4, subtitle);
            size += CodedOutputByteBufferNano.computeStringSize(5, summary);
            size += CodedOutputByteBufferNano.s(6, width);
            size += CodedOutputByteBufferNano.s(7, height);
            size += CodedOutputByteBufferNano.computeFloatSize(8, ratio);
            size += CodedOutputByteBufferNano.s(9, left);
            size += CodedOutputByteBufferNano.s(10, top);
            size += CodedOutputByteBufferNano.s(11, right);
            size += CodedOutputByteBufferNano.s(12, bottom);
            size += CodedOutputByteBufferNano.s(13, depth);
            size += CodedOutputByteBufferNano.s(14, layer);
            if (children != null && children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    Element2 v = children[i];
                    if (v != null) {
                        size += CodedOutputByteBufferNano.w(15, v);
                    }
                }
            }
            return size;
        }

        /**
         * Merges into this instance rather than resetting it. Scalar and string fields take the
         * last value read, and repeated fields are appended.
         */
        @Override public Snapshot mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Protobuf never assigns field number 0, so a tag of 0 cannot name a field,
                    // and the loop stops here.
                    case 0:
                        return this;
                    // Each case label is the protobuf tag, (field number << 3) | wire type. For
                    // example, 10 = (1 << 3) | 2 is field 1, length-delimited.
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    case 16: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 26: {
                        title = input.readString();
                        break;
                    }
                    case 34: {
                        subtitle = input.readString();
                        break;
                    }
                    case 42: {
                        summary = input.readString();
                        break;
                    }
                    case 48: {
                        width = input.readInt32();
                        break;
                    }
                    case 56: {
                        height = input.readInt32();
                        break;
                    }
                    // 69 = (8 << 3) | 5, which is field 8 as a 32-bit fixed value. A float sent
                    // with any other wire type gives a different tag and falls to the default
                    // branch.
                    case 69: {
                        ratio = input.readFloat();
                        break;
                    }
                    case 72: {
                        left = input.readInt32();
                        break;
                    }
                    case 80: {
                        top = input.readInt32();
                        break;
                    }
                    case 88: {
                        right = input.readInt32();
                        break;
                    }
                    case 96: {
                        bottom = input.readInt32();
                        break;
                    }
                    case 104: {
                        depth = input.readInt32();
                        break;
                    }
                    case 112: {
                        layer = input.readInt32();
                        break;
                    }
                    case 122: {
                        // Fields repeated under tag 122 are appended to any existing children,
                        // never replacing them. The loop below reads one tag after every element
                        // except the last, so arrayLength must count this entry plus the
                        // consecutive entries with the same tag that follow it, and be at least 1.
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 122);
                        // Example: with 2 children already held and arrayLength 3, newArray has 5
                        // slots. Slots 0 and 1 are copied, slots 2 and 3 are filled by the loop,
                        // and slot 4 by the read after it.
                        Element2[] newArray = new Element2[arrayLength + (children == null ? 0 : children.length)];
                        if (children != null && children.length != 0) {
                            System.arraycopy(children, 0, newArray, 0, children.length);
                        }
                        // Each readTag here consumes the repeated 122 tag that sits between two
                        // entries. Without it, the next readMessage would start on that tag
                        // instead of on the element's length.
                        for (int i = (children == null ? 0 : children.length); i < newArray.length - 1; i++) {
                            newArray[i] = new Element2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming a tag after it, so the outer
                        // loop's readTag sees whatever field comes next.
                        newArray[newArray.length - 1] = new Element2();
                        input.readMessage(newArray[newArray.length - 1]);
                        children = newArray;
                        break;
                    }
                    // Tags not listed above are passed to skipField. If it returns false, parsing
                    // ends and keeps the fields read so far.
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Starts from a fresh, cleared instance, so no earlier data mixes into the result.
         */
        public static Snapshot parseFrom(CodedInput input) throws IOException {
            return new Snapshot().mergeFrom(input);
        }

        public static Snapshot parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Snapshot(), data);
        }


    }

    /**
     * Fields 1 to 10 are always written. Fields 11 to 15 have presence bits in bitField and are
     * written only when their bit is set.
     */
    final class Session2 extends NanoMessage {
        private static volatile Session2[] _emptyArray;
        public int code;
        public String title;
        public String note;
        public int start;
        public int end;
        public int step;
        public int repeat;
        public int mode;
        public int limit;
        public Attribute[] attributes;
        // 5 presence bits
        private int bitField;
        private String label;
        private int level;
        private long timestamp;
        private boolean enabled;
        private int priority;

        public Session2() { clear(); }

        public static Session2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.lock) {
                    if (_emptyArray == null) _emptyArray = new Session2[0];
                }
            }
            return _emptyArray;
        }

        public Session2 clear() {
            code = 0;
            title = "";
            note = "";
            start = 0;
            end = 0;
            step = 0;
            repeat = 0;
            mode = 0;
            limit = 0;
            attributes = Attribute.emptyArray();
            label = "";
            level = 0;
            timestamp = 0;
            enabled = false;
            priority = 0;
            // Zeroing bitField makes every has*() method return false again.
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, code);
            output.writeString(2, title);
            output.writeString(3, note);
            output.s0(4, start);
            output.s0(5, end);
            output.s0(6, step);
            output.s0(7, repeat);
            output.s0(8, mode);
            output.s0(9, limit);
            if (attributes != null && attributes.length > 0) {
                for (int i = 0; i < attributes.length; i++) {
                    Attribute v = attributes[i];
                    if (v != null) {
                        output.w0(10, v);
                    }
                }
            }
            // Presence bits are 0x01 label, 0x02 level, 0x04 timestamp, 0x08 enabled and 0x10
            // priority. A field set to its default value is still written as long as its bit is
            // set.
            if (hasLabel()) {
                output.writeString(11, label);
            }
            if (hasLevel()) {
                output.s0(12, level);
            }
            if (hasTimestamp()) {
                output.u0(13, timestamp);
            }
            if (hasEnabled()) {
                output.writeBool(14, enabled);
            }
            if (hasPriority()) {
                output.s0(15, priority);
            }
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.s(1, code);
            size += CodedOutputByteBufferNano.computeStringSize(2, title);
            size += CodedOutputByteBufferNano.computeStringSize(3, note);
            size += CodedOutputByteBufferNano.s(4, start);
            size += CodedOutputByteBufferNano.s(5, end);
            size += CodedOutputByteBufferNano.s(6, step);
            size += CodedOutputByteBufferNano.s(7, repeat);
            size += CodedOutputByteBufferNano.s(8, mode);
            size += CodedOutputByteBufferNano.s(9, limit);
            if (attributes != null && attributes.length > 0) {
                for (int i = 0; i < attributes.length; i++) {
                    Attribute v = attributes[i];
                    if (v != null) {
                        size += CodedOutputByteBufferNano.w(10, v);
                    }
                }
            }
            if (hasLabel()) {
                size += CodedOutputByteBufferNano.computeStringSize(11, label);
            }
            if (hasLevel()) {
                size += CodedOutputByteBufferNano.s(12, level);
            }
            if (hasTimestamp()) {
                size += CodedOutputByteBufferNano.u(13, timestamp);
            }
            if (hasEnabled()) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, enabled);
            }
            if (hasPriority()) {
                size += CodedOutputByteBufferNano.s(15, priority);
            }
            return size;
        }

        @Override public Session2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        title = input.readString();
                        break;
                    }
                    case 26: {
                        note = input.readString();
                        break;
                    }
                    case 32: {
                        start = input.readInt32();
                        break;
                    }
                    case 40: {
                        end = input.readInt32();
                        break;
                    }
                    case 48: {
                        step = input.readInt32();
                        break;
                    }
                    case 56: {
                        repeat = input.readInt32();
                        break;
                    }
                    case 64: {
                        // The int is always read so the input stays aligned. Only 0, 1 and 2 are
                        // stored. Any other number leaves mode unchanged, which is 0 after clear()
                        // or the last accepted value on a merge.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                mode = value;
                                break;
                            default:
                                // unknown enum value: skip
                                break;
                        }
                        break;
                    }
                    case 72: {
                        limit = input.readInt32();
                        break;
                    }
                    case 82: {
                        // Same append-and-count scheme as Snapshot.children, using tag 82 (field
                        // 10, length-delimited). Existing attributes are kept and the new ones go
                        // after them.
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 82);
                        Attribute[] newArray = new Attribute[arrayLength + (attributes == null ? 0 : attributes.length)];
                        if (attributes != null && attributes.length != 0) {
                            System.arraycopy(attributes, 0, newArray, 0, attributes.length);
                        }
                        for (int i = (attributes == null ? 0 : attributes.length); i < newArray.length - 1; i++) {
                            newArray[i] = new Attribute();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[newArray.length - 1] = new Attribute();
                        input.readMessage(newArray[newArray.length - 1]);
                        attributes = newArray;
                        break;
                    }
                    case 90: {
                        label = input.readString();
                        bitField |= 0x01;
                        break;
                    }
                    case 96: {
                        level = input.readInt32();
                        bitField |= 0x02;
                        break;
                    }
                    case 104: {
                        timestamp = input.readInt64();
                        bitField |= 0x04;
                        break;
                    }
                    case 112: {
                        enabled = input.readBool();
                        bitField |= 0x08;
                        break;
                    }
                    case 120: {
                        // Only 0 and 1 are stored. For any other number, both priority and its
                        // presence bit are left unchanged, so hasPriority() stays false unless an
                        // earlier entry set it.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                priority = value;
                                bitField |= 0x10;
                                break;
                            default:
                                // unknown enum value: skip
                                break;
                        }
                        break;
                    }
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public boolean hasLabel() {
            return (bitField & 0x01) != 0;
        }

        public String getLabel() {
            return label;
        }

        public Session2 setLabel(String value) {
            // A null label is rejected, so label is never null while bit 0x01 is set.
            if (value == null) throw new NullPointerException();
            label = value;
            bitField |= 0x01;
            return this;
        }

        public Session2 clearLabel() {
            label = "";
            bitField &= ~0x01;
            return this;
        }

        public boolean hasLevel() {
            return (bitField & 0x02) != 0;
        }

        public int getLevel() {
            return level;
        }

        public Session2 setLevel(int value) {
            level = value;
            bitField |= 0x02;
            return this;
        }

        public Session2 clearLevel() {
            level = 0;
            bitField &= ~0x02;
            return this;
        }

        public boolean hasTimestamp() {
            return (bitField & 0x04) != 0;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public Session2 setTimestamp(long value) {
            timestamp = value;
            bitField |= 0x04;
            return this;
        }

        public Session2 clearTimestamp() {
            timestamp = 0;
            bitField &= ~0x04;
            return this;
        }

        public boolean hasEnabled() {
            return (bitField & 0x08) != 0;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public Session2 setEnabled(boolean value) {
            enabled = value;
            bitField |= 0x08;
            return this;
        }

        public Session2 clearEnabled() {
            enabled = false;
            bitField &= ~0x08;
            return this;
        }

        public boolean hasPriority() {
            return (bitField & 0x10) != 0;
        }

        public int getPriority() {
            return priority;
        }

        public Session2 setPriority(int value) {
            priority = value;
            bitField |= 0x10;
            return this;
        }

        public Session2 clearPriority() {
            priority = 0;
            bitField &= ~0x10;
            return this;
        }

        public static Session2 parseFrom(CodedInput input) throws IOException {
            return new Session2().mergeFrom(input);
        }

        public static Session2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Session2(), data);
        }


    }

    /**
     * Fields key and value are always written. Fields 3 to 7 are written only when their presence
     * bit is set: 0x01 unit, 0x02 mode, 0x04 flags, 0x08 count and 0x10 offset.
     */
    final class Attribute extends NanoMessage {
        private static volatile Attribute[] _emptyArray;
        public String key;
        public String value;
        // 5 presence bits
        private int bitField;
        private String unit;
        private int mode;
        private int flags;
        private int count;
        private int offset;

        public Attribute() { clear(); }

        public static Attribute[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.lock) {
                    if (_emptyArray == null) _emptyArray = new Attribute[0];
                }
            }
            return _emptyArray;
        }

        public Attribute clear() {
            key = "";
            value = "";
            unit = "";
            // mode defaults to -1, not 0, because -1 is itself an accepted value. clearMode() must
            // restore the same -1 so a cleared message matches a fresh one.
            mode = -1;
            flags = 0;
            count = 0;
            offset = 0;
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, key);
            output.writeString(2, value);
            if (hasUnit()) {
                output.writeString(3, unit);
            }
            if (hasMode()) {
                output.s0(4, mode);
            }
            if (hasFlags()) {
                output.s0(5, flags);
            }
            if (hasCount()) {
                output.s0(6, count);
            }
            if (hasOffset()) {
                output.s0(7, offset);
            }
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
            if (hasUnit()) {
                size += CodedOutputByteBufferNano.computeStringSize(3, unit);
            }
            if (hasMode()) {
                size += CodedOutputByteBufferNano.s(4, mode);
            }
            if (hasFlags()) {
                size += CodedOutputByteBufferNano.s(5, flags);
            }
            if (hasCount()) {
                size += CodedOutputByteBufferNano.s(6, count);
            }
            if (hasOffset()) {
                size += CodedOutputByteBufferNano.s(7, offset);
            }
            return size;
        }

        @Override public Attribute mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        key = input.readString();
                        break;
                    }
                    case 18: {
                        value = input.readString();
                        break;
                    }
                    case 26: {
                        unit = input.readString();
                        bitField |= 0x01;
                        break;
                    }
                    case 32: {
                        // Inside this block and the next one, value is the local int, and it hides
                        // the String field of the same name. Use this.value to reach the field.
                        int value = input.readInt32();
                        // accepted enum values are -1 through 61
                        switch (value) {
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
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                            case 49:
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                            case 55:
                            case 56:
                            case 57:
                            case 58:
                            case 59:
                            case 60:
                            case 61:
                                mode = value;
                                bitField |= 0x02;
                                break;
                            default:
                                // unknown enum value: skip
                                break;
                        }
                        break;
                    }
                    case 40: {
                        // flags accepts only 0 or 1. Other values are read and dropped, and bit
                        // 0x04 is not set for them.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                flags = value;
                                bitField |= 0x04;
                                break;
                            default:
                                // unknown enum value: skip
                                break;
                        }
                        break;
                    }
                    case 48: {
                        count = input.readInt32();
                        bitField |= 0x08;
                        break;
                    }
                    case 56: {
                        offset = input.readInt32();
                        bitField |= 0x10;
                        break;
                    }
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public boolean hasUnit() {
            return (bitField & 0x01) != 0;
        }

        public String getUnit() {
            return unit;
        }

        public Attribute setUnit(String value) {
            // A null unit is rejected, so unit is never null while bit 0x01 is set.
            if (value == null) throw new NullPointerException();
            unit = value;
            bitField |= 0x01;
            return this;
        }

        public Attribute clearUnit() {
            unit = "";
            bitField &= ~0x01;
            return this;
        }

        public boolean hasMode() {
            return (bitField & 0x02) != 0;
        }

        public int getMode() {
            return mode;
        }

        public Attribute setMode(int value) {
            mode = value;
            bitField |= 0x02;
            return this;
        }

        /**
         * Clears the presence bit and resets mode to -1, the same default that clear() uses.
         */
        public Attribute clearMode() {
            mode = -1;
            bitField &= ~0x02;
            return this;
        }

        public boolean hasFlags() {
            return (bitField & 0x04) != 0;
        }

        public int getFlags() {
            return flags;
        }

        public Attribute setFlags(int value) {
            flags = value;
            bitField |= 0x04;
            return this;
        }

        public Attribute clearFlags() {
            flags = 0;
            bitField &= ~0x04;
            return this;
        }

        public boolean hasCount() {
            return (bitField & 0x08) != 0;
        }

        public int getCount() {
            return count;
        }

        public Attribute setCount(int value) {
            count = value;
            bitField |= 0x08;
            return this;
        }

        public Attribute clearCount() {
            count = 0;
            bitField &= ~0x08;
            return this;
        }

        public boolean hasOffset() {
            return (bitField & 0x10) != 0;
        }

        public int getOffset() {
            return offset;
        }

        public Attribute setOffset(int value) {
            offset = value;
            bitField |= 0x10;
            return this;
        }

        public Attribute clearOffset() {
            offset = 0;
            bitField &= ~0x10;
            return this;
        }

        public static Attribute parseFrom(CodedInput input) throws IOException {
            return new Attribute().mergeFrom(input);
        }

        public static Attribute parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Attribute(), data);
        }


    }

    /**
     * Two singular fields, both always written: name as field 1 and version as field 2.
     */
    final class PageCursor extends NanoMessage {
        private static volatile PageCursor[] _emptyArray;
        public static PageCursor[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.lock) {
                    if (_emptyArray == null) _emptyArray = new PageCursor[0];
                }
            }
            return _emptyArray;
        }

        public String name;
        public long version;

        public PageCursor() { clear(); }

        public PageCursor clear() {
            name = "";
            version = 0L;
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, name);
            output.u0(2, version);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
            size += CodedOutputByteBufferNano.u(2, version);
            return size;
        }

        @Override public PageCursor mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    case 16: {
                        version = input.readInt64();
                        break;
                    }
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static PageCursor parseFrom(CodedInput input) throws IOException {
            return new PageCursor().mergeFrom(input);
        }

        public static PageCursor parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new PageCursor(), data);
        }


    }

    /**
     * A single string field, text, written as field 1.
     */
    final class ErrorInfo extends NanoMessage {
        private static volatile ErrorInfo[] _emptyArray;
        public static ErrorInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.lock) {
                    if (_emptyArray == null) _emptyArray = new ErrorInfo[0];
                }
            }
            return _emptyArray;
        }

        public String text;

        public ErrorInfo() { clear(); }

        public ErrorInfo clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, text);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, text);
            return size;
        }

        @Override public ErrorInfo mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        text = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static ErrorInfo parseFrom(CodedInput input) throws IOException {
            return new ErrorInfo().mergeFrom(input);
        }

        public static ErrorInfo parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new ErrorInfo(), data);
        }
    }

}
