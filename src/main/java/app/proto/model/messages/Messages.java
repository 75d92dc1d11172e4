/*
 * Three protobuf-nano message types that encode themselves to and decode themselves from the
 * protobuf wire format. Batch holds a repeated list of Item messages and an optional int32 that
 * parsing keeps only when it is in a fixed set. Item holds an optional rank, title and url.
 * ValueLists holds an optional int32 and four repeated int32 lists. Each type records which
 * optional scalars are set in a private bitField0; computeSerializedSize and writeTo test the same
 * bits, so the size they report matches the bytes written. mergeFrom reads tags until the input
 * ends, appending repeated values to whatever the arrays already hold; the constructor calls
 * clear() so each field starts at its default.
 */
package app.proto.model.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

public interface Messages {

    // region Batch
    final class Batch extends MessageNano {

        /**
         * Lazily created zero-length array shared by every caller of emptyArray(). It is volatile
         * so that the double-checked locking there publishes a fully built array to other threads.
         */
        private static volatile Batch[] cachedEmpty;

        /**
         * Presence bits for optional scalars; only 0x0001 is used, for value. A set bit means
         * value is counted in the size, written and reported by hasValue().
         */
        private int bitField0;

        /**
         * Public, so callers may assign it directly; a null array or null entries are tolerated by
         * the size and write paths and simply produce no bytes.
         */
        public Item[] items;
        /**
         * After clear() this is 0 with its presence bit off, so getValue() alone cannot tell an
         * unset value from an explicit 0; hasValue() is needed for that.
         */
        private int value;

        /**
         * Every instance starts from clear(), so items is the shared empty array rather than null.
         */
        public Batch() {
            clear();
        }

        /**
         * The outer null check avoids taking the shared InternalNano.LAZY_INIT_LOCK once the array
         * exists; the inner check stops two racing threads from each creating one.
         */
        public static Batch[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Batch[0];
                    }
                }
            }

            return cachedEmpty;
        }

        /**
         * Resets all fields and presence bits and sets cachedSize to -1, marking the serialized
         * size as not yet computed. It returns this so calls can be chained.
         */
        public Batch clear() {
            bitField0 = 0;
            items = Item.emptyArray();
            value = 0;
            cachedSize = -1;

            return this;
        }

        /**
         * Reads fields into a fresh Batch until the input ends, so the result holds only what the
         * stream contained.
         */
        public static Batch parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Batch().mergeFrom(input);
        }

        /**
         * Decodes a whole byte array through MessageNano.mergeFrom, which throws
         * InvalidProtocolBufferNanoException on malformed input.
         */
        public static Batch parseFrom(byte[] output) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Batch(), output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Item item = items[i];

                    // Null entries in items are skipped here and in writeTo(), so the computed size and
                    // the written bytes stay equal.
                    if (item != null) {
                        // computeMessageSize counts the tag byte, the length prefix and the nested
                        // message's own size; an Item that serializes to 5 bytes adds 1 + 1 + 5 =
                        // 7.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                    }
                }
            }

            // Field 2 counts only when its presence bit is set; computeInt32Size(2, 1500) is 1 tag
            // byte plus 2 varint bytes, since 1500 needs 11 bits, giving 3.
            if ((bitField0 & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, value);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order, items (1) before value (2), matching the
            // sum in computeSerializedSize().
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Item item = items[i];

                    if (item != null) {
                        output.writeMessage(1, item);
                    }
                }
            }

            if ((bitField0 & 1) != 0) {
                output.writeInt32(2, value);
            }

            // The base class writes its part after the known fields, matching the
            // super.computeSerializedSize() term at the start of the size sum.
            super.writeTo(output);
        }

        /**
         * Zeroes value and drops its presence bit, so the field is neither counted nor written
         * again until setValue() is called.
         */
        public Batch clearValue() {
            value = 0;

            bitField0 &= ~0x0001;
            return this;
        }

        public int getValue() {
            return value;
        }

        public boolean hasValue() {
            return (bitField0 & 0x0001) != 0;
        }

        /**
         * Accepts any int and marks it present; unlike mergeFrom, this path does not check the
         * value against the allowed set.
         */
        public Batch setValue(int value) {
            this.value = value;

            bitField0 |= 0x0001;
            return this;
        }

        @Override
        public Batch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag() returns 0 at the end of the input, which the case 0 branch turns into
                // a normal return.
                int tag = input.readTag();

                switch (tag) {
                    case 0:
                        return this;

                    default: {
                        // When WireFormatNano.parseUnknownField returns false, parsing stops and keeps the fields read so
                        // far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }

                        break;
                    }

                    case 10: {
                        // Tag 10 is field 1 with wire type 2 (length-delimited).
                        // getRepeatedFieldArrayLength counts the run of consecutive tag-10 entries
                        // starting at the current one, then returns the stream to where it was, so
                        // i is at least 1.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);

                        // A null items array is treated as empty, so merging still works after a
                        // caller has set items to null.
                        int length = (items == null) ? 0 : items.length;
                        Item[] newArray = new Item[i + length];

                        if (length != 0) {
                            System.arraycopy(items, 0, newArray, 0, length);
                        }

                        // Existing items are kept and new ones appended, so repeated occurrences
                        // of field 1 accumulate. Each element except the last is followed by
                        // input.readTag(), the same call that yields tag at the top of the loop; the
                        // last one leaves that call to the loop. With 2 held items and i = 3,
                        // newArray has 5 slots: this loop fills 2 and 3, and the lines below fill
                        // 4.
                        for (; length < newArray.length - 1; length++) {
                            newArray[length] = new Item();
                            input.readMessage(newArray[length]);
                            input.readTag();
                        }

                        // The final element is read without a following readTag(), leaving the
                        // next tag for the loop at the top.
                        newArray[length] = new Item();
                        input.readMessage(newArray[length]);
                        items = newArray;

                        break;
                    }

                    case 16: {
                        // Tag 16 is field 2 as a varint. The value is read into a local that
                        // shadows the field, so the field changes only when the switch below
                        // accepts it.
                        int value = input.readInt32();

                        // Only known enum values are stored; any other value is skipped.
                        switch (value) {
                            case 1500:
                            case 1501:

                            case 1201:
                            case 1202:
                            case 1203:
                            case 1204:
                            case 1205:
                            case 1206:
                            case 1207:
                            case 1208:
                            case 1209:
                            case 1210:
                            case 1211:
                            case 1212:
                            case 1213:
                            case 1214:
                            case 1215:
                            case 1216:
                            case 1217:

                            case 1301:
                            case 1302:
                            case 1303:
                            case 1304:
                            case 1305:
                            case 1306:
                            case 1307:
                            case 1308:

                            case 1401:
                            case 1402:
                            case 1403:
                            case 1404:
                            case 1405:

                            case 1601:
                            case 1602:
                            case 1603:
                            case 1604:
                            case 1605:
                            case 1606:
                            case 1607:
                            case 1608:
                            case 1609:
                            case 1610:
                            case 1611:
                            case 1612:
                            case 1613:
                            case 1614:

                            case 1700:
                            case 1701:
                            case 1702:
                            case 1703:
                            case 1704:
                            case 1705:
                            case 1706:
                            case 1707:
                            case 1708:
                            case 1709:

                            case 1000:
                            case 1001:
                            case 1002:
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
                            case 13: {
                                // this.value is needed because the local named value hides the
                                // field; setting the presence bit makes the accepted value count
                                // in the size and be written.
                                this.value = value;
                                bitField0 |= 0x0001;

                                break;
                            }
                        }
                    }
                }
            }
        }
    }
    // endregion

    // region Item
    final class Item extends MessageNano {

        /**
         * Lazily created zero-length array returned by emptyArray(), which Batch.clear() uses as
         * the empty items list.
         */
        private static volatile Item[] cachedEmpty;

        /**
         * Presence bits: 0x0001 for rank, 0x0002 for title and 0x0004 for url, which follow the
         * field numbers 1, 2 and 3 and not the order the fields are declared in.
         */
        private int bitField0;

        private int rank;
        /**
         * Field 3. Defaults to the empty string, never null through clear() or setUrl().
         */
        private String url;
        /**
         * Field 2. Defaults to the empty string, never null through clear() or setTitle().
         */
        private String title;

        public Item() {
            clear();
        }

        public static Item[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Item[0];
                    }
                }
            }

            return cachedEmpty;
        }

        /**
         * Both strings return to "" and all three presence bits are cleared, so a cleared Item
         * serializes to the base class size alone.
         */
        public Item clear() {
            bitField0 = 0;
            rank = 0;
            title = "";
            url = "";
            cachedSize = -1;

            return this;
        }

        public static Item parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Item().mergeFrom(input);
        }

        public static Item parseFrom(byte[] output) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Item(), output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if ((bitField0 & 0x0001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, rank);
            }

            if ((bitField0 & 0x0002) != 0) {
                // computeStringSize counts the tag, a length prefix and the UTF-8 bytes; for title
                // "abc" this is 1 + 1 + 3 = 5.
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }

            if ((bitField0 & 0x0004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, url);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order, rank, title, url, each only when its
            // presence bit is set.
            if ((bitField0 & 0x0001) != 0) {
                output.writeInt32(1, rank);
            }

            if ((bitField0 & 0x0002) != 0) {
                output.writeString(2, title);
            }

            if ((bitField0 & 0x0004) != 0) {
                output.writeString(3, url);
            }

            super.writeTo(output);
        }

        /**
         * Zeroes rank and clears bit 0x0001 so it is no longer counted or written.
         */
        public Item clearRank() {
            rank = 0;

            bitField0 &= ~0x0001;
            return this;
        }

        public int getRank() {
            return rank;
        }

        public boolean hasRank() {
            return (bitField0 & 0x0001) != 0;
        }

        public Item setRank(int rank) {
            this.rank = rank;

            bitField0 |= 0x0001;
            return this;
        }

        /**
         * Resets url to "" and clears bit 0x0004; the other fields keep their values and bits.
         */
        public Item clearUrl() {
            url = "";

            bitField0 &= ~0x0004;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public boolean hasUrl() {
            return (bitField0 & 0x0004) != 0;
        }

        /**
         * requireNonNull throws before any state changes, so a null argument leaves the Item
         * untouched. An empty string is still marked present and is written.
         */
        public Item setUrl(String url) {
            Objects.requireNonNull(url);
            this.url = url;

            bitField0 |= 0x0004;
            return this;
        }

        /**
         * Resets title to "" and clears bit 0x0002.
         */
        public Item clearTitle() {
            title = "";

            bitField0 &= ~0x0002;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public boolean hasTitle() {
            return (bitField0 & 0x0002) != 0;
        }

        /**
         * As with setUrl, a null title throws before anything changes, and "" counts as set.
         */
        public Item setTitle(String title) {
            Objects.requireNonNull(title);
            this.title = title;

            bitField0 |= 0x0002;
            return this;
        }

        @Override
        public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Scalar fields are overwritten each time their tag appears, so if a field occurs
            // twice the last value read wins.
            while (true) {
                int tag = input.readTag();

                switch (tag) {
                    case 0:
                        return this;

                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }

                        break;
                    }

                    // Tag 8 is field 1 as a varint, read into rank.
                    case 8: {
                        rank = input.readInt32();

                        bitField0 |= 0x0001;
                        break;
                    }

                    // Tag 18 is field 2, length-delimited, read as a string into title.
                    case 18: {
                        title = input.readString();

                        bitField0 |= 0x0002;
                        break;
                    }

                    // Tag 26 is field 3, length-delimited, read as a string into url.
                    case 26: {
                        url = input.readString();

                        bitField0 |= 0x0004;
                        break;
                    }
                }
            }
        }
    }
    // endregion

    // region ValueLists
    final class ValueLists extends MessageNano {

        /**
         * Field 2. Public arrays like this one may be replaced by callers; a null or empty array
         * produces no bytes.
         */
        public int[] first;

        /**
         * Field 3, handled in the same way as first.
         */
        public int[] second;

        /**
         * Field 4, handled in the same way as first.
         */
        public int[] third;

        /**
         * Field 5, handled in the same way as first.
         */
        public int[] fourth;
        /**
         * Lazily created zero-length array returned by emptyArray(); volatile for the same
         * double-checked locking as in the other types.
         */
        private static volatile ValueLists[] cachedInstances;
        /**
         * Presence bits; only 0x0001 is used, for value (field 1).
         */
        private int bitField0;
        private int value;

        public ValueLists() {
            clear();
        }

        public static ValueLists[] emptyArray() {
            if (cachedInstances == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedInstances == null) {
                        cachedInstances = new ValueLists[0];
                    }
                }
            }

            return cachedInstances;
        }

        /**
         * Builds a fresh ValueLists from the stream, so every list holds only what the input
         * contained.
         */
        public static ValueLists parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ValueLists().mergeFrom(input);
        }

        public static ValueLists parseFrom(byte[] output) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ValueLists(), output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            // Sizes are summed in the same order writeTo() writes: value (1) first, then the lists for
            // fields 2 to 5.
            if ((bitField0 & 0x0001) != 0) {
                // Field 1 is counted only when set, matching the first step of writeTo().
                size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            }

            if (first != null && first.length > 0) {
                int dataSize = 0;

                for (int i = 0; i < first.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(first[i]);
                }

                size += dataSize;
                // Each element adds its CodedOutputByteBufferNano.computeInt32SizeNoTag size plus exactly one tag
                // byte. Fields 2 to 5 with wire type 0 give tags 16, 24, 32 and 40, all below 128,
                // so each tag fits in one byte. This must stay in step with writeTo(), which makes one
                // writeInt32 call per element.
                size += 1 * first.length;
            }

            if (second != null && second.length > 0) {
                int dataSize = 0;

                for (int i = 0; i < second.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(second[i]);
                }

                size += dataSize;
                // One tag byte per element, the same rule as for first; field 3 uses tag 24.
                size += 1 * second.length;
            }

            if (third != null && third.length > 0) {
                int dataSize = 0;

                for (int i = 0; i < third.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(third[i]);
                }

                size += dataSize;
                // One tag byte per element; field 4 uses tag 32.
                size += 1 * third.length;
            }

            if (fourth != null && fourth.length > 0) {
                int dataSize = 0;

                for (int i = 0; i < fourth.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(fourth[i]);
                }

                size += dataSize;
                // One tag byte per element; field 5 uses tag 40.
                size += 1 * fourth.length;
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The lists are always written unpacked, one tag per element, even when they were read
            // in packed form, which is what the one-byte-per-element tag count in
            // computeSerializedSize assumes.
            if ((bitField0 & 0x0001) != 0) {
                output.writeInt32(1, value);
            }

            if (first != null && first.length > 0) {
                for (int i = 0; i < first.length; i++) {
                    output.writeInt32(2, first[i]);
                }
            }

            if (second != null && second.length > 0) {
                for (int i = 0; i < second.length; i++) {
                    output.writeInt32(3, second[i]);
                }
            }

            if (third != null && third.length > 0) {
                for (int i = 0; i < third.length; i++) {
                    output.writeInt32(4, third[i]);
                }
            }

            if (fourth != null && fourth.length > 0) {
                for (int i = 0; i < fourth.length; i++) {
                    output.writeInt32(5, fourth[i]);
                }
            }

            super.writeTo(output);
        }

        /**
         * Resets value and its bit, points all four lists at the shared empty array and marks the
         * cached size as unknown.
         */
        public ValueLists clear() {
            bitField0 = 0;
            value = 0;
            // All four lists start as the same WireFormatNano.EMPTY_INT_ARRAY array. Parsing copies into a fresh array
            // before adding, so it never writes into that shared one.
            first = WireFormatNano.EMPTY_INT_ARRAY;
            second = WireFormatNano.EMPTY_INT_ARRAY;
            third = WireFormatNano.EMPTY_INT_ARRAY;
            fourth = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;

            return this;
        }

        /**
         * Zeroes value and drops its bit; the four lists are left as they are.
         */
        public ValueLists clearValue() {
            value = 0;

            bitField0 &= ~0x0001;
            return this;
        }

        public int getValue() {
            return value;
        }

        public boolean hasValue() {
            return (bitField0 & 0x0001) != 0;
        }

        /**
         * Stores value and marks it present; returns this for chaining.
         */
        public ValueLists setValue(int value) {
            this.value = value;

            bitField0 |= 0x0001;
            return this;
        }

        @Override
        public ValueLists mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();

                switch (tag) {
                    case 0:
                        return this;

                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }

                        break;
                    }

                    // Tag 8 is field 1 as a varint; a later occurrence overwrites an earlier one.
                    case 8: {
                        value = input.readInt32();

                        bitField0 |= 0x0001;
                        break;
                    }

                    case 16: {
                        // Tag 16 is field 2 in unpacked form, one varint per tag; i counts the run
                        // of consecutive tag-16 entries and is at least 1.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 16);

                        int length = (first == null) ? 0 : first.length;
                        int[] newArray = new int[i + length];

                        if (length != 0) {
                            System.arraycopy(first, 0, newArray, 0, length);
                        }

                        // This uses the same append scheme as Batch items. Every value except the
                        // last is followed by input.readTag(), and the last leaves that call to the
                        // outer loop.
                        for (; length < newArray.length - 1; length++) {
                            newArray[length] = input.readInt32();
                            input.readTag();
                        }

                        newArray[length] = input.readInt32();
                        first = newArray;

                        break;
                    }

                    case 18: {
                        // Tag 18 is field 2 in packed form: a varint byte length followed by the
                        // values with no tags between them. pushLimit stops reads at the end of
                        // that payload and returns the old limit.
                        int position = input.readRawVarint32();
                        int i = input.pushLimit(position);

                        int arrayLength = 0;
                        int startPosition = input.getPosition();

                        // The first pass only counts the values, so that the array can be sized
                        // exactly; the values are read again after the rewind.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            ++arrayLength;
                        }

                        // Returning to the start of the payload lets the second pass read the same
                        // bytes that were just counted.
                        input.rewindToPosition(startPosition);
                        arrayLength += (first == null) ? 0 : first.length;

                        int[] newArray = new int[arrayLength];
                        int length = (first == null) ? 0 : first.length;

                        if (length != 0) {
                            System.arraycopy(first, 0, newArray, 0, length);
                        }

                        // For a payload of 03 8E 02 with first already [7], the count is 2 (3, and
                        // 270 from 8E 02), so first becomes [7, 3, 270].
                        for (; length < newArray.length; length++) {
                            newArray[length] = input.readInt32();
                        }

                        first = newArray;
                        // The value i from input.pushLimit is handed to input.popLimit only after both passes.
                        // The counting loop and the filling loop must both stay between these two
                        // calls.
                        input.popLimit(i);
                        break;
                    }

                    case 24: {
                        // Tag 24 is field 3 in unpacked form; elements are appended to second,
                        // with a readTag() after every element except the last.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 24);

                        int length = (second == null) ? 0 : second.length;
                        int[] newArray = new int[i + length];

                        if (length != 0) {
                            System.arraycopy(second, 0, newArray, 0, length);
                        }

                        for (; length < newArray.length - 1; length++) {
                            newArray[length] = input.readInt32();
                            input.readTag();
                        }

                        newArray[length] = input.readInt32();
                        second = newArray;

                        break;
                    }

                    case 26: {
                        // Tag 26 is field 3 in packed form; the same count, rewind and read passes
                        // as for first append to second.
                        int position = input.readRawVarint32();
                        int i = input.pushLimit(position);

                        int arrayLength = 0;
                        int startPosition = input.getPosition();

                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            ++arrayLength;
                        }

                        input.rewindToPosition(startPosition);
                        arrayLength += (second == null) ? 0 : second.length;

                        int[] newArray = new int[arrayLength];
                        int length = (second == null) ? 0 : second.length;

                        if (length != 0) {
                            System.arraycopy(second, 0, newArray, 0, length);
                        }

                        for (; length < newArray.length; length++) {
                            newArray[length] = input.readInt32();
                        }

                        second = newArray;
                        // Restores the limit saved by pushLimit so that later tags are read from
                        // the rest of the message.
                        input.popLimit(i);
                        break;
                    }

                    case 32: {
                        // Tag 32 is field 4 in unpacked form, appended to third.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 32);

                        int length = (third == null) ? 0 : third.length;
                        int[] newArray = new int[i + length];

                        if (length != 0) {
                            System.arraycopy(third, 0, newArray, 0, length);
                        }

                        for (; length < newArray.length - 1; length++) {
                            newArray[length] = input.readInt32();
                            input.readTag();
                        }

                        newArray[length] = input.readInt32();
                        third = newArray;

                        break;
                    }

                    case 34: {
                        // Tag 34 is field 4 in packed form, appended to third between pushLimit
                        // and popLimit.
                        int position = input.readRawVarint32();
                        int i = input.pushLimit(position);

                        int arrayLength = 0;
                        int startPosition = input.getPosition();

                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            ++arrayLength;
                        }

                        input.rewindToPosition(startPosition);
                        arrayLength += (third == null) ? 0 : third.length;

                        int[] newArray = new int[arrayLength];
                        int length = (third == null) ? 0 : third.length;

                        if (length != 0) {
                            System.arraycopy(third, 0, newArray, 0, length);
                        }

                        for (; length < newArray.length; length++) {
                            newArray[length] = input.readInt32();
                        }

                        third = newArray;
                        input.popLimit(i);
                        break;
                    }

                    case 40: {
                        // Tag 40 is field 5 in unpacked form, appended to fourth.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 40);

                        int length = (fourth == null) ? 0 : fourth.length;
                        int[] newArray = new int[i + length];

                        if (length != 0) {
                            System.arraycopy(fourth, 0, newArray, 0, length);
                        }

                        for (; length < newArray.length - 1; length++) {
                            newArray[length] = input.readInt32();
                            input.readTag();
                        }

                        newArray[length] = input.readInt32();
                        fourth = newArray;

                        break;
                    }

                    case 42: {
                        // Tag 42 is field 5 in packed form, appended to fourth between pushLimit
                        // and popLimit.
                        int position = input.readRawVarint32();
                        int i = input.pushLimit(position);

                        int arrayLength = 0;
                        int startPosition = input.getPosition();

                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            ++arrayLength;
                        }

                        input.rewindToPosition(startPosition);
                        arrayLength += (fourth == null) ? 0 : fourth.length;

                        int[] newArray = new int[arrayLength];
                        int length = (fourth == null) ? 0 : fourth.length;

                        if (length != 0) {
                            System.arraycopy(fourth, 0, newArray, 0, length);
                        }

                        for (; length < newArray.length; length++) {
                            newArray[length] = input.readInt32();
                        }

                        fourth = newArray;
                        input.popLimit(i);
                        break;
                    }
                }
            }
        }
    }
    // endregion

}
