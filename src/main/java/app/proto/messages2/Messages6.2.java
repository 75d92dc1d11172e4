package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireFormat;

import java.io.IOException;
import java.util.Objects;

public interface Messages6 {
    final class Document3 extends NanoMessage {
        /**
         * volatile so that threads reading the array without the lock see it fully built.
         */
        private static volatile Document3[] emptyArrayCache;

        /**
         * Lazy init with a second check under the lock. A zero-length array has no elements to
         * change, so one instance is shared by all callers.
         */
        public static Document3[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Document3[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Bit 1 records whether count was set. count is serialized only when the bit is set, so
         * setCount(0) is still written and clearCount() stops it being written.
         */
        private int presenceBits;
        private int count;
        public Location4[] sections;
        public Group[] groups;
        public Entry2[] entries;
        public Summary summary;

        public Document3() {
            reset();
        }

        public Document3 clearCount() {
            count = 0;
            presenceBits &= ~1;
            return this;
        }

        public int getCount() {
            return count;
        }

        public boolean hasCount() {
            return (presenceBits & 1) != 0;
        }

        public Document3 setCount(int value) {
            count = value;
            presenceBits |= 1;
            return this;
        }

        @Override
        public int computeSize() {
            // This must count exactly what writeTo emits, including skipping null array elements
            // and an unset count.
            int size = super.computeSize();
            if (sections != null && sections.length > 0) {
                for (int i = 0; i < sections.length; i++) {
                    Location4 element = sections[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(1, element);
                    }
                }
            }
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; i++) {
                    Group element = groups[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(2, element);
                    }
                }
            }
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Entry2 element = entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(3, element);
                    }
                }
            }
            if (summary != null) {
                size += CodedOutputByteBufferNano.w(4, summary);
            }
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.s(5, count);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in field-number order, with unknown fields kept by the base class
            // last. Null array elements are skipped and so do not survive a round trip.
            if (sections != null && sections.length > 0) {
                for (int i = 0; i < sections.length; i++) {
                    Location4 element = sections[i];
                    if (element != null) {
                        output.w0(1, element);
                    }
                }
            }
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; i++) {
                    Group element = groups[i];
                    if (element != null) {
                        output.w0(2, element);
                    }
                }
            }
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Entry2 element = entries[i];
                    if (element != null) {
                        output.w0(3, element);
                    }
                }
            }
            if (summary != null) {
                output.w0(4, summary);
            }
            if ((presenceBits & 1) != 0) {
                output.s0(5, count);
            }
            super.writeTo(output);
        }

        public Document3 reset() {
            presenceBits = 0;
            // Arrays start as the shared empty arrays, not null, so length can be read without a
            // null check. The serializers still accept null.
            sections = Location4.emptyArray();
            groups = Group.emptyArray();
            entries = Entry2.emptyArray();
            summary = null;
            count = 0;
            // -1 marks the cached size as not yet computed.
            cachedSize = -1;
            return this;
        }

        @Override
        public Document3 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag holds field number and wire type. 10, 18, 26 and 34 are fields 1 to 4 as
                // length-delimited records, 40 is field 5 as a varint, and 0 ends the input.
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // size counts the consecutive field-1 records starting with the current
                        // one. Parsed elements are appended after any already present, so 2
                        // existing and 3 incoming give an array of 5.
                        int size = WireFormat.getRepeatedFieldArrayLength(input, 10);
                        int i = 0;
                        Location4[] newArray = sections;
                        if (newArray == null) {
                            i = 0;
                        } else {
                            i = newArray.length;
                        }
                        int j = size + i;
                        newArray = new Location4[j];
                        if (i != 0) {
                            System.arraycopy(sections, 0, newArray, 0, i);
                        }
                        // Every message but the last is followed by reading the next tag, which
                        // size counted as another record of this field. The last is read without
                        // consuming a tag, so the outer loop reads the following tag itself.
                        for (; i < j - 1; i++) {
                            newArray[i] = new Location4();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Location4();
                        input.readMessage(newArray[i]);
                        sections = newArray;
                        break;
                    }
                    case 18: {
                        // Same append scheme as field 1, for tag 18.
                        int size = WireFormat.getRepeatedFieldArrayLength(input, 18);
                        int i = 0;
                        Group[] newArray = groups;
                        if (newArray == null) {
                            i = 0;
                        } else {
                            i = newArray.length;
                        }
                        int j = size + i;
                        newArray = new Group[j];
                        if (i != 0) {
                            System.arraycopy(groups, 0, newArray, 0, i);
                        }
                        for (; i < j - 1; i++) {
                            newArray[i] = new Group();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Group();
                        input.readMessage(newArray[i]);
                        groups = newArray;
                        break;
                    }
                    case 26: {
                        // Same append scheme as field 1, for tag 26.
                        int size = WireFormat.getRepeatedFieldArrayLength(input, 26);
                        int i = 0;
                        Entry2[] newArray = entries;
                        if (newArray == null) {
                            i = 0;
                        } else {
                            i = newArray.length;
                        }
                        int j = size + i;
                        newArray = new Entry2[j];
                        if (i != 0) {
                            System.arraycopy(entries, 0, newArray, 0, i);
                        }
                        for (; i < j - 1; i++) {
                            newArray[i] = new Entry2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Entry2();
                        input.readMessage(newArray[i]);
                        entries = newArray;
                        break;
                    }
                    case 34: {
                        // A repeated field-4 record merges into the existing summary rather than
                        // replacing it.
                        if (summary == null) {
                            summary = new Summary();
                        }
                        input.readMessage(summary);
                        break;
                    }
                    case 40: {
                        // The last occurrence wins, and the bit lets a parsed 0 be told apart from
                        // an unset count.
                        count = input.readInt32();
                        presenceBits |= 1;
                        break;
                    }
                    default: {
                        // A false result ends parsing and returns the message as read so far.
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        /**
         * Starts from a fresh message. Calling mergeFrom on an existing one instead appends to its
         * repeated fields.
         */
        public static Document3 parseFrom(CodedInput input) throws IOException {
            return new Document3().mergeFrom(input);
        }

        public static Document3 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Document3(), data);
        }
    }

    final class Label2 extends NanoMessage {
        private static volatile Label2[] emptyArrayCache;

        public static Label2[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Label2[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Bits: 1 is type, 2 is name, 4 is text. A cleared or never-set string reads as "" but is
         * not written.
         */
        private int presenceBits;
        private int type;
        private String name;
        private String text;

        public Label2() {
            reset();
        }

        public Label2 clearName() {
            name = "";
            presenceBits &= ~2;
            return this;
        }

        public String getName() {
            return name;
        }

        public boolean hasName() {
            return (presenceBits & 2) != 0;
        }

        public Label2 setName(String value) {
            // Null is rejected, so setName never stores null.
            Objects.requireNonNull(value);
            name = value;
            presenceBits |= 2;
            return this;
        }

        public Label2 clearType() {
            type = 0;
            presenceBits &= ~1;
            return this;
        }

        public int getType() {
            return type;
        }

        public boolean hasType() {
            return (presenceBits & 1) != 0;
        }

        public Label2 setType(int value) {
            type = value;
            presenceBits |= 1;
            return this;
        }

        public Label2 clearText() {
            text = "";
            presenceBits &= ~4;
            return this;
        }

        public String getText() {
            return text;
        }

        public boolean hasText() {
            return (presenceBits & 4) != 0;
        }

        public Label2 setText(String value) {
            Objects.requireNonNull(value);
            text = value;
            presenceBits |= 4;
            return this;
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.s(1, type);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.I(2, name);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.I(3, text);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 1) != 0) {
                output.s0(1, type);
            }
            if ((presenceBits & 2) != 0) {
                output.O0(2, name);
            }
            if ((presenceBits & 4) != 0) {
                output.O0(3, text);
            }
            super.writeTo(output);
        }

        public Label2 reset() {
            presenceBits = 0;
            type = 0;
            name = "";
            text = "";
            cachedSize = -1;
            return this;
        }

        public static Label2 parseFrom(CodedInput input) throws IOException {
            return new Label2().mergeFrom(input);
        }

        @Override
        public Label2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 8 is field 1 as a varint, and tags 18 and 26 are fields 2 and 3 as
                // length-delimited strings.
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // Only type values 0..7 are accepted. Any other value is discarded and
                        // leaves type and its presence bit as they were.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                type = value;
                                presenceBits |= 1;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        presenceBits |= 2;
                        break;
                    }
                    case 26: {
                        text = input.readString();
                        presenceBits |= 4;
                        break;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public static Label2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Label2(), data);
        }
    }

    final class Palette extends NanoMessage {
        private static volatile Palette[] emptyArrayCache;

        public static Palette[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Palette[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * No presence bits here: a null layer or an empty kinds array is simply not written.
         */
        public Detail3 layer;
        public int[] kinds;

        public Palette() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            if (layer != null) {
                size += CodedOutputByteBufferNano.w(1, layer);
            }
            if (kinds != null && kinds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < kinds.length; i++) {
                    int element = kinds[i];
                    dataSize += CodedOutputByteBufferNano.t(element);
                }
                size += dataSize;
                // Each element is written with its own field-2 tag, and tag 16 fits in one varint
                // byte. So three elements add 3 tag bytes on top of their values.
                size += kinds.length * 1;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (layer != null) {
                output.w0(1, layer);
            }
            if (kinds != null && kinds.length > 0) {
                for (int i = 0; i < kinds.length; i++) {
                    // Written unpacked, one tag per element, matching the size counted in
                    // computeSize, even though parsing also accepts the packed form.
                    output.s0(2, kinds[i]);
                }
            }
            super.writeTo(output);
        }

        public Palette reset() {
            layer = null;
            kinds = WireFormat.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public Palette mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 16 is field 2 as single varints and tag 18 the same field as one packed
                // record. Both forms append to kinds.
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Repeated field-1 records merge into the same layer.
                        if (layer == null) {
                            layer = new Detail3();
                        }
                        input.readMessage(layer);
                        break;
                    }
                    case 16: {
                        // Unpacked form: keep only known values (0..7)
                        int length = WireFormat.getRepeatedFieldArrayLength(input, 16);
                        // length counts the consecutive tag-16 records starting with the one whose
                        // tag was just read. That is why a tag is consumed before every value
                        // except the first.
                        int[] validValues = new int[length];
                        int validCount = 0;
                        for (int i = 0; i < length; i++) {
                            if (i != 0) {
                                input.readTag();
                            }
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
                                    // Values outside 0..7 are dropped and kept nowhere. Appending
                                    // incoming 4, 9, 5 to existing [1, 2] gives [1, 2, 4, 5].
                                    validValues[validCount++] = value;
                                    break;
                            }
                        }
                        if (validCount != 0) {
                            int i;
                            if (kinds == null) {
                                i = 0;
                            } else {
                                i = kinds.length;
                            }
                            // With nothing stored yet and no value dropped, the scratch array is
                            // already the exact result and is used without copying.
                            if (i == 0 && validCount == length) {
                                kinds = validValues;
                            } else {
                                int[] newArray = new int[i + validCount];
                                if (i != 0) {
                                    System.arraycopy(kinds, 0, newArray, 0, i);
                                }
                                System.arraycopy(validValues, 0, newArray, i, validCount);
                                kinds = newArray;
                            }
                        }
                        break;
                    }
                    case 18: {
                        // Packed form: count the known values first, then rewind and read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int count = 0;
                        // This first pass only counts values in 0..7 so the array can be sized
                        // exactly. For packed values 3, 12, 7 the count is 2.
                        while (input.getBytesUntilLimit() > 0) {
                            switch (input.readInt32()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    count++;
                                    break;
                            }
                        }
                        if (count != 0) {
                            // The second pass rereads the same bytes from startPos and stores only
                            // the values counted above, so i ends exactly at the array length.
                            // When count is 0 there is no rewind, because the first pass already
                            // consumed the record.
                            input.rewindToPosition(startPos);
                            int i;
                            if (kinds == null) {
                                i = 0;
                            } else {
                                i = kinds.length;
                            }
                            int[] newArray = new int[count + i];
                            if (i != 0) {
                                System.arraycopy(kinds, 0, newArray, 0, i);
                            }
                            while (input.getBytesUntilLimit() > 0) {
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
                                        newArray[i++] = value;
                                        break;
                                }
                            }
                            kinds = newArray;
                        }
                        // Restores the outer limit whether or not any value was kept.
                        input.popLimit(limit);
                        break;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public static Palette parseFrom(CodedInput input) throws IOException {
            return new Palette().mergeFrom(input);
        }

        public static Palette parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Palette(), data);
        }
    }
}
