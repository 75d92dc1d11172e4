package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import lib.proto.nano.core.CodedInput;
import lib.proto.nano.core.NanoMessage;
import lib.proto.nano.core.ProtoLocks;
import lib.proto.nano.core.WireFormat;

import java.io.IOException;
import java.util.Objects;

public interface Messages3 {

    /**
     * Two optional strings, fields 1 and 2. Bits 0x1 and 0x2 of bitField record which of them are
     * present.
     */
    final class StringPair extends NanoMessage {
        private static volatile StringPair[] emptyCache;
        private int bitField;
        private String first;
        private String second;

        /**
         * Double-checked lazy creation: the volatile field makes the array visible to other
         * threads once it is assigned. A zero-length array has no elements to change, so every
         * caller gets the same instance. The lock is shared through ProtoLocks.
         */
        public static StringPair[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new StringPair[0];
                    }
                }
            }
            return emptyCache;
        }

        public static StringPair parseFrom(CodedInput input) throws IOException {
            return new StringPair().mergeFrom(input);
        }

        public static StringPair parseFromBytes(final byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.parseInto(new StringPair(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A string set to "" is still written, because only the presence bit is tested.
            if ((bitField & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, first);
            }
            if ((bitField & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, second);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((bitField & 0x00000001) != 0) {
                output.writeString(1, this.first);
            }
            if ((bitField & 0x00000002) != 0) {
                output.writeString(2, this.second);
            }
            // Own fields are written before super.writeTo.
            super.writeTo(output);
        }

        public StringPair clear() {
            bitField = 0;
            first = "";
            second = "";
            // Resetting cachedSize keeps a size computed before clear() from being reused.
            cachedSize = -1;
            return this;
        }

        /**
         * Clearing resets the value to "" and drops the presence bit, so writeTo skips the field.
         */
        public StringPair clearFirst() {
            this.first = "";
            bitField &= ~0x00000001;
            return this;
        }

        public StringPair clearSecond() {
            this.second = "";
            bitField &= ~0x00000002;
            return this;
        }

        public String getFirst() {
            return this.first;
        }

        public String getSecond() {
            return this.second;
        }

        public boolean hasFirst() {
            return (bitField & 0x00000001) != 0;
        }

        public boolean hasSecond() {
            return (bitField & 0x00000002) != 0;
        }

        @Override
        public StringPair mergeFrom(final CodedInput input) throws IOException {
            // Tag 0 means the input is exhausted. When skipField returns false, parsing stops and
            // the message is returned with what was read so far.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 ((1 << 3) | 2), and tag 18 is field 2
                    // likewise. A repeated field overwrites the earlier value.
                    case 10: {
                        this.first = input.readString();
                        bitField |= 0x00000001;
                        break;
                    }
                    case 18: {
                        this.second = input.readString();
                        bitField |= 0x00000002;
                        break;
                    }
                }
            }
        }

        /**
         * A null value is rejected here with NullPointerException, so a string marked present is
         * never null when it is written.
         */
        public StringPair setFirst(final String value) {
            Objects.requireNonNull(value);
            this.first = value;
            bitField |= 0x00000001;
            return this;
        }

        public StringPair setSecond(final String value) {
            Objects.requireNonNull(value);
            this.second = value;
            bitField |= 0x00000002;
            return this;
        }

        /**
         * Calling clear() here means both strings start as "" rather than null.
         */
        public StringPair() {
            this.clear();
        }
    }

    /**
     * A message with nine optional scalar and string fields, whose presence is tracked in
     * bitField, plus repeated codes (field 10), an embedded ExtraInfo (field 11) and repeated
     * RecordItem (field 12).
     */
    final class RecordInfo extends NanoMessage {
        private static volatile RecordInfo[] emptyCache;
        /**
         * Bit n-1 marks field number n as present. For example, mode is field 9, so its bit is 1
         * << 8 = 0x100.
         */
        private int bitField;
        private int kind;
        private String label;
        private int level;
        private long timeStart;
        private long timeEnd;
        private String summary;
        private String title;
        private String subtitle;
        private int mode;
        public int[] codes;
        public ExtraInfo extra;
        public RecordItem[] items;

        public static RecordInfo parseFrom(CodedInput input) throws IOException {
            return new RecordInfo().mergeFrom(input);
        }
        public static RecordInfo parseFromBytes(final byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.parseInto(new RecordInfo(), data);
        }
        public static RecordInfo[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new RecordInfo[0];
                    }
                }
            }
            return emptyCache;
        }

        public String getTitle() {
            return title;
        }
        public String getLabel() {
            return label;
        }
        public String getSummary() {
            return summary;
        }
        public int getKind() {
            return kind;
        }
        public int getMode() {
            return mode;
        }
        public boolean hasTimeStart() {
            return (bitField & 0x00000008) != 0;
        }
        public boolean hasTimeEnd() {
            return (bitField & 0x00000010) != 0;
        }
        public boolean hasLevel() {
            return (bitField & 0x00000004) != 0;
        }
        public boolean hasSubtitle() {
            return (bitField & 0x00000080) != 0;
        }
        public boolean hasTitle() {
            return (bitField & 0x00000040) != 0;
        }

        public boolean hasLabel() {
            return (bitField & 0x00000002) != 0;
        }
        public boolean hasSummary() {
            return (bitField & 0x00000020) != 0;
        }
        public boolean hasKind() {
            return (bitField & 0x00000001) != 0;
        }
        public boolean hasMode() {
            return (bitField & 0x00000100) != 0;
        }
        @Override
        public RecordInfo mergeFrom(final CodedInput input) throws IOException {
            while (true) {
                // For scalars and strings a later occurrence of a field overwrites an earlier one.
                // codes and items append, and extra merges.
                int readField = input.readTag();
                switch (readField) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.skipField(input, readField)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 72 is field 9 as a varint ((9 << 3) | 0). Values outside 0..4 are
                    // ignored: mode keeps its previous value and its presence bit is not set.
                    case 72: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4: {
                                this.mode = value;
                                bitField |= 0x00000100;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 66: {
                    	this.subtitle = input.readString();
                        bitField |= 0x00000080;
                                break;
                    	}
                    case 58: {
                        this.title = input.readString();
                        bitField |= 0x00000040;
                        break;
                    }
                    case 50: {
                        this.summary = input.readString();
                        bitField |= 0x00000020;
                        break;
                    }
                    case 40: {
                        this.timeEnd = input.readInt64();
                        bitField |= 0x00000010;
                        break;
                    }
                    case 32: {
                        this.timeStart = input.readInt64();
                        bitField |= 0x00000008;
                        break;
                    }
                    case 24: {
                        // level accepts only 0..9. Any other value is dropped without setting bit
                        // 0x4.
                        final int value = input.readInt32();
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
                            case 9:
                                this.level = value;
                                bitField |= 0x00000004;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 18: {
                        this.label = input.readString();
                        bitField |= 0x00000002;
                        break;
                    }
                    case 8: {
                        // kind accepts -3 and -1..3. -2 and every other value are dropped without
                        // setting bit 0x1.
                        final int value = input.readInt32();
                        switch (value) {
                            case -3:
                            case -1:
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.kind = value;
                                bitField |= 0x00000001;
                                break;
                            default:
                                break;
                        }
                        break;
                    }

                    case 80: {
                        // unpacked repeated codes; unknown values are dropped
                        final int arrayLength = WireFormat.repeatedFieldLength(input, 80);
                        int i = 0;
                        // values is sized for every element read, known or not. Only the first
                        // validCount slots are filled.
                        final int[] values = new int[arrayLength];
                        int validCount = 0;
                        for (i = 0; i < arrayLength; ++i) {
                            // The outer loop already read the first element's tag. Each further
                            // element has its own tag 80, which is consumed here. arrayLength must
                            // therefore count the consecutive tag-80 entries starting with the
                            // current one.
                            if (i != 0) {
                                input.readTag();
                            }
                            final int value = input.readInt32();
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
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 1000:
                                case 1001:
                                case 1002:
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
                                case 1500:
                                case 1501:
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
                                case 1709: {
                                    values[validCount++] = value;
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                        // When no element was known, codes stays as it was.
                        if (validCount != 0) {
                            // codes is public and may have been set to null from outside, so null
                            // counts as empty.
                            final int n0 = ((codes == null) ? 0 : codes.length);
                            // values is adopted as is only when there is nothing to merge with and
                            // nothing was dropped. Otherwise its unfilled trailing slots would
                            // hold 0, which is itself an accepted code.
                            if (n0 == 0 && validCount == values.length) {
                                this.codes = values;
                                break;
                            } else {
                                // Existing codes keep their order and the new known values are
                                // appended. For example, codes {3} plus a read of {1, 99, 1000}
                                // gives {3, 1, 1000}.
                                final int[] array2 = new int[n0 + validCount];
                                if (n0 != 0) {
                                    System.arraycopy(codes, 0, array2, 0, n0);
                                }
                                System.arraycopy(values, 0, array2, n0, validCount);
                                this.codes = array2;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    case 82: {
                        // packed repeated codes: count the known values first, then rewind and read them
                        final int length = input.readRawVarint32();
                        // Tag 82 is field 10 in packed form ((10 << 3) | 2): a length prefix, then
                        // varints back to back. The pushed limit keeps both passes inside that
                        // payload. popLimit below restores the outer limit on every path,
                        // including when no known value was found.
                        final int oldLimit = input.pushLimit(length);
                        int validCount2 = 0;
                        final int position = input.getPosition();
                        // This first pass only counts. The values it accepts must be exactly the
                        // ones the second pass accepts, or array4 ends up sized wrong for what is
                        // written into it.
                        while (input.getBytesUntilLimit() > 0) {
                            final int value = input.readInt32();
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
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 1000:
                                case 1001:
                                case 1002:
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
                                case 1500:
                                case 1501:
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
                                case 1709: {
                                    ++validCount2;
                                    continue;
                                }
                                default:
                                    continue;
                            }
                        }
                        // With no known value, input already sits at the limit, so no rewind
                        // happens and codes is left unchanged.
                        if (validCount2 != 0) {
                            // The second pass reads the same bytes again. For the payload 0x01
                            // 0x63 0xE8 0x07 the values are 1, 99 and 1000. 99 is not accepted, so
                            // validCount2 is 2 and array4 gets n2 + 2 slots.
                            input.rewindToPosition(position);
                            final int n2 = ((codes == null) ? 0 : codes.length);
                            final int[] array4 = new int[validCount2 + n2];
                            if (n2 != 0) {
                                System.arraycopy(codes, 0, array4, 0, n2);
                            }
                            int i = n2;
                            while (input.getBytesUntilLimit() > 0) {
                                final int value2 = input.readInt32();
                                switch (value2) {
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
                                    case 1000:
                                    case 1001:
                                    case 1002:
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
                                    case 1500:
                                    case 1501:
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
                                    case 1709: {
                                        array4[i++] = value2;
                                        continue;
                                    }
                                    default:
                                        continue;
                                }
                            }
                            this.codes = array4;
                        }
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 90: {
                        // Repeated occurrences of field 11 merge into the same ExtraInfo rather
                        // than replacing it. clear() sets extra to null, so the first occurrence
                        // creates a fresh instance.
                        if (this.extra == null) {
                            this.extra = new ExtraInfo();
                        }
                        input.readMessage(this.extra);
                        break;
                    }
                    case 98: {
                        // Tag 98 is field 12, one embedded message per tag. The new items are
                        // appended after any existing ones.
                        final int arrayLength2 = WireFormat.repeatedFieldLength(input, 98);
                        // items is public and may be null, in which case it counts as empty.
                        int i = ((items == null) ? 0 : this.items.length);
                        final int newLength = i + arrayLength2;
                        final RecordItem[] newArray = new RecordItem[newLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // A tag is read between consecutive elements but not after the last one,
                        // because the outer loop reads the next tag itself.
                        while (i < newLength - 1) {
                            newArray[i] = new RecordItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }
                        newArray[i] = new RecordItem();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                }
            }
        }
        public RecordInfo setTimeStart(final long value) {
            this.timeStart = value;
            bitField |= 0x00000008;
            return this;
        }
        public RecordInfo setTimeEnd(final long value) {
            this.timeEnd = value;
            bitField |= 0x00000010;
            return this;
        }
        public RecordInfo setLevel(final int value) {
            this.level = value;
            bitField |= 0x00000004;
            return this;
        }
        public RecordInfo setSubtitle(final String value) {
            Objects.requireNonNull(value);
            this.subtitle = value;
            bitField |= 0x00000080;
            return this;
        }
        public RecordInfo setTitle(final String value) {
            Objects.requireNonNull(value);
            this.title = value;
            bitField |= 0x00000040;
            return this;
        }
        public RecordInfo setLabel(final String value) {
            Objects.requireNonNull(value);
            this.label = value;
            bitField |= 0x00000002;
            return this;
        }
        public RecordInfo setSummary(final String value) {
            Objects.requireNonNull(value);
            this.summary = value;
            bitField |= 0x00000020;
            return this;
        }
        public RecordInfo setKind(final int value) {
            this.kind = value;
            bitField |= 0x00000001;
            return this;
        }
        /**
         * The setters for mode, level and kind do not apply the ranges that mergeFrom enforces.
         * Any int is stored and will be written.
         */
        public RecordInfo setMode(final int value) {
            this.mode = value;
            bitField |= 0x00000100;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.s(1, this.kind);
            }
            if ((bitField & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
            }
            if ((bitField & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.s(3, this.level);
            }
            if ((bitField & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.N(4, this.timeStart);
            }
            if ((bitField & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.N(5, this.timeEnd);
            }
            if ((bitField & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.summary);
            }
            if ((bitField & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.title);
            }
            if ((bitField & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.subtitle);
            }
            if ((bitField & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano.s(9, this.mode);
            }
            if (this.codes != null && this.codes.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.codes.length; ++i) {
                    final int element = this.codes[i];
                    dataSize += CodedOutputByteBufferNano.t(element);
                }
                // Each code carries its own tag 80, and 80 is below 128, so the tag takes one
                // byte. Three codes therefore add 3 tag bytes on top of their value sizes.
                size = size + dataSize + this.codes.length * 1;
            }
            if (this.extra != null) {
                size += CodedOutputByteBufferNano.w(11, this.extra);
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    final RecordItem element2 = this.items[i];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.w(12, element2);
                    }
                }
            }
            return size;
        }
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // The presence bit, not the value, decides what is written. A field set to "" or 0 is
            // still written, and a cleared field is skipped.
            if ((bitField & 0x00000001) != 0) {
                output.s0(1, this.kind);
            }
            if ((bitField & 0x00000002) != 0) {
                output.writeString(2, this.label);
            }
            if ((bitField & 0x00000004) != 0) {
                output.s0(3, this.level);
            }
            if ((bitField & 0x00000008) != 0) {
                output.T0(4, this.timeStart);
            }
            if ((bitField & 0x00000010) != 0) {
                output.T0(5, this.timeEnd);
            }
            if ((bitField & 0x00000020) != 0) {
                output.writeString(6, this.summary);
            }
            if ((bitField & 0x00000040) != 0) {
                output.writeString(7, this.title);
            }
            if ((bitField & 0x00000080) != 0) {
                output.writeString(8, this.subtitle);
            }
            if ((bitField & 0x00000100) != 0) {
                output.s0(9, this.mode);
            }
            // codes is always written unpacked, one tag 80 per element, even though mergeFrom also
            // accepts the packed form under tag 82.
            if (this.codes != null && this.codes.length > 0) {
                for (int i = 0; i < this.codes.length; ++i) {
                    final int value = this.codes[i];
                    output.s0(10, value);
                }
            }
            if (this.extra != null) {
                output.w0(11, this.extra);
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    final RecordItem element = this.items[i];
                    if (element != null) {
                        output.w0(12, element);
                    }
                }
            }
            // Own fields are written first, in ascending field-number order, then super.writeTo.
            super.writeTo(output);
        }
        public RecordInfo clear() {
            bitField = 0;
            kind = 0;
            label = "";
            level = 0;
            timeStart = 0L;
            timeEnd = 0L;
            summary = "";
            title = "";
            subtitle = "";
            mode = 0;
            // codes and items are reset to empty arrays rather than null, so a freshly cleared
            // message reports length 0.
            codes = WireFormat.EMPTY_INTS;
            extra = null;
            items = RecordItem.emptyArray();
            // Resetting cachedSize keeps a size cached before the reset from being reused.
            cachedSize = -1;
            return this;
        }
        public RecordInfo clearTimeStart() {
            this.timeStart = 0L;
            bitField &= ~0x00000008;
            return this;
        }
        public RecordInfo clearTimeEnd() {
            this.timeEnd = 0L;
            bitField &= ~0x00000010;
            return this;
        }
        public RecordInfo clearLevel() {
            this.level = 0;
            bitField &= ~0x00000004;
            return this;
        }
        public RecordInfo clearSubtitle() {
            this.subtitle = "";
            bitField &= ~0x00000080;
            return this;
        }
        public RecordInfo clearTitle() {
            this.title = "";
            bitField &= ~0x00000040;
            return this;
        }
        public RecordInfo clearLabel() {
            this.label = "";
            bitField &= ~0x00000002;
            return this;
        }
        public RecordInfo clearSummary() {
            this.summary = "";
            bitField &= ~0x00000020;
            return this;
        }
        public RecordInfo clearKind() {
            this.kind = 0;
            bitField &= ~0x00000001;
            return this;
        }
        public RecordInfo clearMode() {
            this.mode = 0;
            bitField &= ~0x00000100;
            return this;
        }
        public long getTimeStart() {
            return this.timeStart;
        }
        public long getTimeEnd() {
            return this.timeEnd;
        }
        public int getLevel() {
            return this.level;
        }
        public String getSubtitle() {
            return this.subtitle;
        }
        /**
         * Calling clear() here means strings start as "" and arrays start empty, never null.
         */
        public RecordInfo() {
            this.clear();
        }
    }
}
