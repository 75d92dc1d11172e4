/*
 * Defines integer code groups and a set of message classes that read and write the protocol buffer
 * wire format through the nano runtime. Every message class follows the same cycle: clear() sets
 * defaults, setters set a value and a presence bit, computeSerializedSize() and writeTo() emit the
 * present fields in field-number order, and mergeFrom() reads tags until the input or its limit
 * ends. Messages nest inside one another. For example, Section holds Attribute, Attribute holds
 * Offset and Range, Offset holds Flag, and both Flag and Range hold Descriptor, which in turn
 * holds Index, Extra, Tag2 and Identity. Nested messages are written with a length prefix taken
 * from their cached size, so a size pass such as getSerializedSize() or toByteArray() must run
 * after the last change and before writeTo. The only state shared across instances is each class's
 * lazily created empty array, guarded by InternalNano.LAZY_INIT_LOCK.
 */
package app.proto.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

/**
 * Serves only as a namespace. Its nested code groups and message classes are interface members, so
 * they are implicitly public and static and are reached as Messages.Kind, Messages.Argument and so
 * on.
 */
public interface Messages {
    /**
     * Six codes, 0 through 5. Entry.kind, Detail.kind and Value.type accept exactly this numeric
     * range when parsing and drop any other number.
     */
    interface Kind {
        int KIND_0 = 0;
        int KIND_1 = 1;
        int KIND_2 = 2;
        int KIND_3 = 3;
        int KIND_4 = 4;
        int KIND_5 = 5;
    }
    /**
     * Three codes, 0 through 2. This is the range Descriptor.depth keeps when parsing.
     */
    interface Column {
        int COLUMN_0 = 0;
        int COLUMN_1 = 1;
        int COLUMN_2 = 2;
    }
    /**
     * Six consecutive codes, 0 through 5. The range is the same as Kind and Phase, so a value
     * alone does not tell which group it came from.
     */
    interface Status {
        int STATUS_0 = 0;
        int STATUS_1 = 1;
        int STATUS_2 = 2;
        int STATUS_3 = 3;
        int STATUS_4 = 4;
        int STATUS_5 = 5;
    }
    /**
     * Six consecutive codes, 0 through 5, numerically identical to Kind and Status.
     */
    interface Phase {
        int PHASE_0 = 0;
        int PHASE_1 = 1;
        int PHASE_2 = 2;
        int PHASE_3 = 3;
        int PHASE_4 = 4;
        int PHASE_5 = 5;
    }
    /**
     * Two codes, 0 and 1. The two-value enum fields in this file accept only these numbers on
     * parse: Attribute.mode and variant, Config.version and Descriptor.level.
     */
    interface VoiceRecordEvent {
        int VOICE_RECORD_EVENT_0 = 0;
        int VOICE_RECORD_EVENT_1 = 1;
    }
    /**
     * Two codes, 0 and 1, the same pair accepted by the two-value enum fields that
     * VoiceRecordEvent matches.
     */
    interface Mode {
        int MODE_0 = 0;
        int MODE_1 = 1;
    }
    /**
     * A sparse code set: 0–13, then blocks starting at 1000, 1201, 1301, 1401, 1500, 1601 and
     * 1700. Descriptor.flags, Extra.kind and Selector.mode test parsed values against this exact
     * list in five switch statements: three in Descriptor and one each in Extra and Selector. A
     * new constant here is therefore dropped on parse until matching case labels are added to all
     * five.
     */
    interface Tags {
        int TAGS_0 = 0;
        int TAGS_1 = 1;
        int TAGS_2 = 2;
        int TAGS_3 = 3;
        int TAGS_4 = 4;
        int TAGS_5 = 5;
        int TAGS_6 = 6;
        int TAGS_7 = 7;
        int TAGS_8 = 8;
        int TAGS_9 = 9;
        int TAGS_10 = 10;
        int TAGS_11 = 11;
        int TAGS_12 = 12;
        int TAGS_13 = 13;
        /**
         * The numbering jumps from 13 to 1000. Numbers in between are not in the list and are
         * discarded wherever the list is checked.
         */
        int TAGS_1000 = 1000;
        int TAGS_1001 = 1001;
        int TAGS_1002 = 1002;
        int TAGS_1201 = 1201;
        int TAGS_1202 = 1202;
        int TAGS_1203 = 1203;
        int TAGS_1204 = 1204;
        int TAGS_1205 = 1205;
        int TAGS_1206 = 1206;
        int TAGS_1207 = 1207;
        int TAGS_1208 = 1208;
        int TAGS_1209 = 1209;
        int TAGS_1210 = 1210;
        int TAGS_1211 = 1211;
        int TAGS_1212 = 1212;
        int TAGS_1213 = 1213;
        int TAGS_1214 = 1214;
        int TAGS_1215 = 1215;
        int TAGS_1216 = 1216;
        int TAGS_1217 = 1217;
        /**
         * This block runs from 1301 to 1309, while the block before it ends at 1217. Each block's
         * gaps, such as 1218–1300, are also rejected by the parsing switches.
         */
        int TAGS_1301 = 1301;
        int TAGS_1302 = 1302;
        int TAGS_1303 = 1303;
        int TAGS_1304 = 1304;
        int TAGS_1305 = 1305;
        int TAGS_1306 = 1306;
        int TAGS_1307 = 1307;
        int TAGS_1308 = 1308;
        int TAGS_1309 = 1309;
        int TAGS_1401 = 1401;
        int TAGS_1402 = 1402;
        int TAGS_1403 = 1403;
        int TAGS_1404 = 1404;
        int TAGS_1405 = 1405;
        /**
         * Only two codes, 1500 and 1501, make up this block, unlike the longer runs around it.
         */
        int TAGS_1500 = 1500;
        int TAGS_1501 = 1501;
        int TAGS_1601 = 1601;
        int TAGS_1602 = 1602;
        int TAGS_1603 = 1603;
        int TAGS_1604 = 1604;
        int TAGS_1605 = 1605;
        int TAGS_1606 = 1606;
        int TAGS_1607 = 1607;
        int TAGS_1608 = 1608;
        int TAGS_1609 = 1609;
        int TAGS_1610 = 1610;
        int TAGS_1611 = 1611;
        int TAGS_1612 = 1612;
        int TAGS_1613 = 1613;
        int TAGS_1614 = 1614;
        /**
         * The last block runs from 1700 to 1709. 1709 is the largest value any parser in this file
         * accepts for these fields.
         */
        int TAGS_1700 = 1700;
        int TAGS_1701 = 1701;
        int TAGS_1702 = 1702;
        int TAGS_1703 = 1703;
        int TAGS_1704 = 1704;
        int TAGS_1705 = 1705;
        int TAGS_1706 = 1706;
        int TAGS_1707 = 1707;
        int TAGS_1708 = 1708;
        int TAGS_1709 = 1709;
    }
    /**
     * Nine codes, 0 through 8. Config.mode and Section.mode keep exactly this range when parsing.
     */
    interface Levels {
        int LEVELS_0 = 0;
        int LEVELS_1 = 1;
        int LEVELS_2 = 2;
        int LEVELS_3 = 3;
        int LEVELS_4 = 4;
        int LEVELS_5 = 5;
        int LEVELS_6 = 6;
        int LEVELS_7 = 7;
        int LEVELS_8 = 8;
    }
    /**
     * Eight codes, 0 through 7. Argument.index and Option.index keep exactly this range when
     * parsing.
     */
    interface Stage {
        int STAGE_0 = 0;
        int STAGE_1 = 1;
        int STAGE_2 = 2;
        int STAGE_3 = 3;
        int STAGE_4 = 4;
        int STAGE_5 = 5;
        int STAGE_6 = 6;
        int STAGE_7 = 7;
    }
    /**
     * Thirteen codes, 0 through 12. This is the range Identity.code keeps when parsing.
     */
    interface Codes {
        int CODES_0 = 0;
        int CODES_1 = 1;
        int CODES_2 = 2;
        int CODES_3 = 3;
        int CODES_4 = 4;
        int CODES_5 = 5;
        int CODES_6 = 6;
        int CODES_7 = 7;
        int CODES_8 = 8;
        int CODES_9 = 9;
        int CODES_10 = 10;
        int CODES_11 = 11;
        int CODES_12 = 12;
    }

    /**
     * Message with a nested Identity (field 1), name and label strings (fields 2 and 3) and an
     * index (field 4) kept only if it is 0–7 on parse. The three scalars track presence in bits.
     * identity's presence is simply whether it is non-null.
     */
    static final class Argument extends MessageNano {
        /**
         * The field is volatile so the unlocked first check in emptyArray reads a fully published
         * array. Every class here locks on the same InternalNano.LAZY_INIT_LOCK, so first-time
         * initialisation is serialised across all of them.
         */
        private static volatile Argument[] cache;
        /**
         * Returns the same zero-length Argument array on every call after the first. Bundle2,
         * Config and Item reset their Argument arrays to it in clear().
         */
        public static Argument[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                // Two threads may both see null at the unlocked check. Only the first to enter the
                // lock creates the array, so every caller receives the same instance.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Argument[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Presence mask: 1 for name, 2 for label, 4 for index. Setters OR a bit in, clearX methods
         * mask it out, and writeTo and computeSerializedSize read it. For example, after setName
         * and setIndex, bits is 1|4 = 5, and label is not written even though it holds "".
         */
        private int bits;
        private String name;
        private String label;
        private int index;
        /**
         * Public and tracked by nullness rather than by a bit. Any non-null value is written as
         * field 1, even an Identity with no fields set.
         */
        public Identity identity;

        /**
         * Runs clear() so every field starts at its default and cachedSize starts at -1, which
         * forces the first size request to compute.
         */
        public Argument() {
            clear();
        }

        /**
         * Returns the message to the state a fresh parse starts from and returns this for
         * chaining. The nested identity reference is dropped, not cleared in place, so other
         * holders of that Identity are unaffected.
         */
        public Argument clear() {
            bits = 0;
            identity = null;
            name = "";
            label = "";
            index = 0;
            // -1 means no size is cached. MessageNano recomputes the size on the next
            // getSerializedSize() or getCachedSize() call.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (identity != null) {
                // Field 1, length-delimited. This is tag byte 10, which mergeFrom matches.
                output.writeMessage(1, identity);
            }
            if ((bits & 1) != 0) {
                output.writeString(2, this.name);
            }
            if ((bits & 2) != 0) {
                output.writeString(3, this.label);
            }
            if ((bits & 4) != 0) {
                // Written as a varint. A negative index is sign-extended to ten bytes, and
                // computeInt32Size counts the same ten.
                output.writeInt32(4, this.index);
            }
            // super.writeTo runs after all known fields. computeSize starts from
            // super.computeSerializedSize() so those bytes are counted too.
            super.writeTo(output);
        }

        /**
         * Stores any int without a range check, while mergeFrom keeps only 0–7. Values outside
         * that range set here are written out unchanged.
         */
        public Argument setIndex(int value) {
            this.index = value;
            bits |= 4;
            return this;
        }

        /**
         * Fills a new Argument from the stream's current position until readTag returns 0 (end of
         * input or of a pushed limit) or an end-group tag is met.
         */
        public static Argument parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Argument().mergeFrom(internalFrom);
        }
        /**
         * Objects.requireNonNull throws before any assignment, so a failed call leaves label and
         * its bit untouched.
         */
        public Argument setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            bits |= 2;
            return this;
        }

        /**
         * Returns 0 both when index is unset and when it was set to 0. hasIndex tells the two
         * apart.
         */
        public int getIndex() {
            return this.index;
        }
        /**
         * Wraps the whole array in a fresh input. MessageNano.mergeFrom also requires that parsing
         * ended on tag 0, so input that stops on an end-group tag is rejected with
         * InvalidProtocolBufferNanoException instead of returning a partial message.
         */
        public static Argument parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Argument(), internalFrom);
        }
        /**
         * Sets index to 0 and removes bit 4, so writeTo omits field 4 entirely rather than writing
         * a zero.
         */
        public Argument clearIndex() {
            index = 0;
            bits &= ~4;
            return this;
        }
        /**
         * Returns "" when no label was set. Use hasLabel to tell an unset label from one
         * explicitly set to "".
         */
        public String getLabel() {
            return this.label;
        }
        @Override
        public Argument mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the buffer or of the limit pushed for this
                    // nested message, which ends this message.
                    case 0:
                        return this;
                    // 10 = (1 << 3) | 2: field 1 with length-delimited wire type.
                    case 10:
                        // Reuses an existing identity so two occurrences of field 1 merge field by
                        // field instead of the second replacing the first.
                        if (this.identity == null) {
                            this.identity = new Identity();
                        }
                        input.readMessage(this.identity);
                    continue;
                    // 18 = (2 << 3) | 2, the name string.
                    case 18:
                        this.name = input.readString();
                        this.bits |= 1;
                    continue;
                    // 26 = (3 << 3) | 2, the label string.
                    case 26:
                        this.label = input.readString();
                        this.bits |= 2;
                    continue;
                    // 32 = (4 << 3) | 0, a varint holding index.
                    case 32:
                        int enumValue = input.readInt32();
                        // Only 0–7 are kept. Any other number is consumed and ignored, so index
                        // and bit 4 keep their earlier state. For example, reading 3 and then 9
                        // leaves index at 3.
                        switch (enumValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.index = enumValue;
                                this.bits |= 4;
                        }
                    continue;
                    // Unrecognised tags are skipped by wire type and not stored, so they are
                    // absent when this message is written again. parseUnknownField returns false
                    // for an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    continue;
                }
            }
        }

        /**
         * Returns "" when unset. hasName separates unset from explicitly empty.
         */
        public String getName() {
            return this.name;
        }
        /**
         * Reflects only bit 2. It stays true after setLabel("") even though the value equals the
         * default.
         */
        public boolean hasLabel() {
            return (this.bits & 2) != 0;
        }
        public boolean hasIndex() {
            return (this.bits & 4) != 0;
        }
        public boolean hasName() {
            return (this.bits & 1) != 0;
        }

        /**
         * Rejects null before changing state. On success it marks field 2 present, so even "" is
         * written.
         */
        public Argument setName(String value) {
            Objects.requireNonNull(value);
            this.name = value;
            bits |= 1;
            return this;
        }
        /**
         * Sets name back to "" and removes bit 1 so writeTo skips field 2.
         */
        public Argument clearName() {
            name = "";
            bits &= ~1;
            return this;
        }
        public Argument clearLabel() {
            label = "";
            bits &= ~2;
            return this;
        }
        /**
         * This adds the same fields writeTo writes, under the same conditions, on top of
         * super.computeSerializedSize().
         */
        @Override
        public int computeSerializedSize() {
            // Starts from the base total so the sum covers the same bytes as writeTo, including
            // what super.writeTo adds.
            int size = super.computeSerializedSize();
            // computeMessageSize calls identity.getSerializedSize(), which refreshes identity's
            // cachedSize for the later writeMessage in writeTo.
            if (identity != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, identity);
            }
            if ((bits & 1) != 0) {
                // For example, name "ab" costs 1 tag byte, 1 length byte and 2 UTF-8 bytes, for 4
                // in all.
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if ((bits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, label);
            }
            // For example, index 3 adds 1 tag byte and 1 varint byte, for 2. If bit 4 is clear
            // nothing is added, matching writeTo's skip.
            return (bits & 4) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(4, index) : size;
        }
    }
    /**
     * Message combining a Detail (field 1), repeated Offset (2), repeated Range (3), a Metadata
     * (4), and three scalars: mode (5, 0 or 1 kept), enabled (6) and variant (7, 0 or 1 kept).
     * Section holds arrays of this type.
     */
    static final class Attribute extends MessageNano {
        private static volatile Attribute[] cache;
        /**
         * Returns the shared zero-length Attribute array that Section.clear() assigns to its
         * attributes field.
         */
        public static Attribute[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Attribute[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Presence mask: 1 for mode, 2 for enabled, 4 for variant. Bit values follow the order the
         * scalars were assigned, not their field numbers 5–7.
         */
        private int bits;
        /**
         * Null means field 1 is absent. mergeFrom creates a Detail on first sight and merges into
         * it afterwards.
         */
        public Detail detail;
        /**
         * Public array. null and zero-length both mean no elements, and null entries inside it are
         * skipped by writeTo and computeSerializedSize alike.
         */
        public Offset[] offsets;
        /**
         * Same handling as offsets: null or empty means none, null slots are skipped, and
         * mergeFrom appends after existing elements.
         */
        public Range[] ranges;
        public Metadata metadata;
        /**
         * Kept only if it is 0 or 1 on parse, but setMode stores any int.
         */
        private int mode;
        /**
         * Meaningful only together with bit 2. false with the bit set is still written as field 6.
         */
        private boolean enabled;
        private int variant;

        public Attribute() {
            clear();
        }

        /**
         * Parses from the stream's position until tag 0 or an end-group tag and returns a new
         * Attribute.
         */
        public static Attribute parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Attribute().mergeFrom(internalFrom);
        }

        /**
         * Parses a complete byte array. It fails with InvalidProtocolBufferNanoException on
         * malformed input or if parsing stops on an end-group tag.
         */
        public static Attribute parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Attribute(), internalFrom);
        }

        /**
         * No range check here, whereas mergeFrom keeps only 0 or 1 for field 7.
         */
        public Attribute setVariant(int value) {
            variant = value;
            bits |= 4;
            return this;
        }

        public Attribute setMode(int value) {
            mode = value;
            bits |= 1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Adds the same fields under the same conditions as writeTo. Any field added to one
            // must be added to the other, or a parent's length prefix will not match the bytes
            // written.
            int size = super.computeSerializedSize();
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
            }
            // Each non-null element costs its own tag and length prefix. Null slots add nothing,
            // matching writeTo.
            if (offsets != null && offsets.length > 0) {
                int i = 0;
                while (true) {
                    Offset[] offsetArr = offsets;
                    if (i >= offsetArr.length) {
                        break;
                    }
                    Offset element = offsetArr[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                    i++;
                }
            }
            // Ranges are sized like offsets but with field number 3.
            if (ranges != null && ranges.length > 0) {
                int i2 = 0;
                while (true) {
                    Range[] rangeArr = ranges;
                    if (i2 >= rangeArr.length) {
                        break;
                    }
                    Range element2 = rangeArr[i2];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element2);
                    }
                    i2++;
                }
            }
            // Metadata is field 4 and is counted only when non-null.
            if (metadata != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, metadata);
            }
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, mode);
            }
            if ((bits & 2) != 0) {
                // A bool always costs 2 bytes here: 1 tag byte and 1 value byte, true or false.
                size += CodedOutputByteBufferNano.computeBoolSize(6, enabled);
            }
            // variant is field 7, so its tag still fits in one byte. For example, variant 1 adds 2
            // bytes.
            return (bits & 4) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(7, variant) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (detail != null) {
                output.writeMessage(1, detail);
            }
            // Writes one field-2 record per non-null element, in array order. Null slots are
            // skipped silently.
            if (offsets != null && offsets.length > 0) {
                int i = 0;
                while (true) {
                    Offset[] offsetArr = offsets;
                    if (i >= offsetArr.length) {
                        break;
                    }
                    Offset element = offsetArr[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                    i++;
                }
            }
            // Ranges go out as field 3, one record per non-null element.
            if (ranges != null && ranges.length > 0) {
                int i2 = 0;
                while (true) {
                    Range[] rangeArr = ranges;
                    if (i2 >= rangeArr.length) {
                        break;
                    }
                    Range element2 = rangeArr[i2];
                    if (element2 != null) {
                        output.writeMessage(3, element2);
                    }
                    i2++;
                }
            }
            if (metadata != null) {
                output.writeMessage(4, metadata);
            }
            if ((bits & 1) != 0) {
                output.writeInt32(5, mode);
            }
            if ((bits & 2) != 0) {
                output.writeBool(6, enabled);
            }
            if ((bits & 4) != 0) {
                output.writeInt32(7, variant);
            }
            // The base call runs last, after every known field, matching the start value of
            // computeSerializedSize.
            super.writeTo(output);
        }

        /**
         * Returns this Attribute to its default state and returns this. Repeated fields go back to
         * shared empty arrays rather than null.
         */
        public Attribute clear() {
            bits = 0;
            detail = null;
            // mergeFrom always allocates a new array before adding elements, so this shared
            // zero-length array is never written into.
            offsets = Offset.emptyArray();
            ranges = Range.emptyArray();
            metadata = null;
            mode = 0;
            enabled = false;
            variant = 0;
            // Invalidates the cached size so the next size pass recomputes it.
            cachedSize = -1;
            return this;
        }

        /**
         * Sets enabled to false and removes bit 2 so field 6 is no longer written.
         */
        public Attribute clearEnabled() {
            enabled = false;
            bits &= ~2;
            return this;
        }

        public Attribute clearVariant() {
            variant = 0;
            bits &= ~4;
            return this;
        }

        public Attribute clearMode() {
            mode = 0;
            bits &= ~1;
            return this;
        }

        /**
         * Returns false both when unset and when set to false. hasEnabled tells them apart.
         */
        public boolean isEnabled() {
            return this.enabled;
        }

        public int getVariant() {
            return this.variant;
        }

        public int getMode() {
            return this.mode;
        }

        public boolean hasEnabled() {
            return (this.bits & 2) != 0;
        }

        public boolean hasVariant() {
            return (this.bits & 4) != 0;
        }

        public boolean hasMode() {
            return (this.bits & 1) != 0;
        }

        @Override
        public Attribute mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Field 1, Detail, merged into any existing instance.
                    case 10:
                        if (this.detail == null) {
                            this.detail = new Detail();
                        }
                        input.readMessage(this.detail);
                    continue;
                    // 18 = field 2 length-delimited: one Offset element, and possibly a run of
                    // more.
                    case 18:
                        // Counts this element plus every directly following element with tag 18,
                        // then rewinds, so a whole run is read with one array allocation. For
                        // example, 2 offsets already held and 3 in a row on the wire make a 5-slot
                        // array.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        Offset[] offsetArr = this.offsets;
                        // null is treated as empty. Existing elements stay at the front and new
                        // ones are appended after them.
                        int base = offsetArr == null ? 0 : offsetArr.length;
                        Offset[] result = new Offset[(length + base)];
                        if (base != 0) {
                            System.arraycopy(offsetArr, 0, result, 0, base);
                        }
                        // Reads every new element but the last, consuming the repeated tag after
                        // each. The last is read without readTag so the outer loop's readTag sees
                        // whatever tag follows the run.
                        while (base < result.length - 1) {
                            result[base] = new Offset();
                            input.readMessage(result[base]);
                            input.readTag();
                            base++;
                        }
                        result[base] = new Offset();
                        input.readMessage(result[base]);
                        // Replaces the array only after all reads succeed. If a read throws,
                        // offsets keeps its old array.
                        this.offsets = result;
                    continue;
                    case 26:
                        // Same run-reading scheme for field 3 Range elements, tag 26.
                        int length2 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        Range[] rangeArr = this.ranges;
                        int base2 = rangeArr == null ? 0 : rangeArr.length;
                        Range[] result2 = new Range[(length2 + base2)];
                        if (base2 != 0) {
                            System.arraycopy(rangeArr, 0, result2, 0, base2);
                        }
                        while (base2 < result2.length - 1) {
                            result2[base2] = new Range();
                            input.readMessage(result2[base2]);
                            input.readTag();
                            base2++;
                        }
                        result2[base2] = new Range();
                        input.readMessage(result2[base2]);
                        this.ranges = result2;
                    continue;
                    // 34 = field 4, Metadata, merged into any existing instance.
                    case 34:
                        if (this.metadata == null) {
                            this.metadata = new Metadata();
                        }
                        input.readMessage(this.metadata);
                    continue;
                    // 40 = (5 << 3) | 0. mode keeps only 0 or 1, and other numbers are consumed
                    // and ignored.
                    case 40:
                        int enumValue = input.readInt32();
                        switch (enumValue) {
                            case 0:
                            case 1:
                                this.mode = enumValue;
                                this.bits |= 1;
                        }
                    continue;
                    // 48 = field 6 varint. readBool treats any nonzero varint as true.
                    case 48:
                        this.enabled = input.readBool();
                        this.bits |= 2;
                    continue;
                    // 56 = field 7 varint. variant keeps only 0 or 1.
                    case 56:
                        int enumValue2 = input.readInt32();
                        switch (enumValue2) {
                            case 0:
                            case 1:
                                this.variant = enumValue2;
                                this.bits |= 4;
                        }
                    continue;
                    default:
                        // Unknown tags are skipped and not kept. An end-group tag makes
                        // parseUnknownField return false and ends the message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    continue;
                }
            }
        }

        /**
         * Marks field 6 present, so false is written too once this is called.
         */
        public Attribute setEnabled(boolean value) {
            enabled = value;
            bits |= 2;
            return this;
        }
    }
    /**
     * Holds only three repeated message fields: Argument items (field 1), Option options (2) and
     * Selector parts (3). It therefore has no presence mask, and emptiness is simply array length.
     */
    static final class Bundle2 extends MessageNano {
        private static volatile Bundle2[] cache;
        /**
         * Returns a shared zero-length Bundle2 array. Nothing in this file assigns it to a field.
         */
        public static Bundle2[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Bundle2[0];
                    }
                }
            }
            return cache;
        }
        public Argument[] items;
        public Option[] options;
        public Selector[] parts;

        public Bundle2() {
            clear();
        }

        /**
         * Points all three arrays at their classes' shared empty arrays and invalidates the cached
         * size.
         */
        public Bundle2 clear() {
            items = Argument.emptyArray();
            options = Option.emptyArray();
            parts = Selector.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes items as field 1 records, then options as field 2 and parts as field 3, each
            // in array order, skipping null elements.
            if (this.items != null && this.items.length > 0) {
                int i = 0;
                while (true) {
                    Argument[] argumentArr = this.items;
                    if (i >= argumentArr.length) {
                        break;
                    }
                    Argument element = argumentArr[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            if (this.options != null && this.options.length > 0) {
                int i2 = 0;
                while (true) {
                    Option[] optionArr = this.options;
                    if (i2 >= optionArr.length) {
                        break;
                    }
                    Option element2 = optionArr[i2];
                    if (element2 != null) {
                        output.writeMessage(2, element2);
                    }
                    i2++;
                }
            }
            if (this.parts != null && this.parts.length > 0) {
                int i3 = 0;
                while (true) {
                    Selector[] selectorArr = this.parts;
                    if (i3 >= selectorArr.length) {
                        break;
                    }
                    Selector element3 = selectorArr[i3];
                    if (element3 != null) {
                        output.writeMessage(3, element3);
                    }
                    i3++;
                }
            }
            super.writeTo(output);
        }

        /**
         * Builds a new Bundle2 and merges from the stream until tag 0 or an end-group tag.
         */
        public static Bundle2 parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Bundle2().mergeFrom(internalFrom);
        }

        @Override
        public Bundle2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Counts the run of consecutive tag-10 records, including this one, so all
                    // adjacent items are appended at once.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    Argument[] argumentArr = this.items;
                    int base = argumentArr == null ? 0 : argumentArr.length;
                    Argument[] result = new Argument[(length + base)];
                    if (base != 0) {
                        System.arraycopy(argumentArr, 0, result, 0, base);
                    }
                    // Consumes the repeated tag between elements. The final element below leaves
                    // the next tag for the outer loop.
                    while (base < result.length - 1) {
                        result[base] = new Argument();
                        input.readMessage(result[base]);
                        input.readTag();
                        base++;
                    }
                    result[base] = new Argument();
                    input.readMessage(result[base]);
                    this.items = result;
                } else if (tag == 18) {
                    int length2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    Option[] optionArr = this.options;
                    int base2 = optionArr == null ? 0 : optionArr.length;
                    Option[] result2 = new Option[(length2 + base2)];
                    if (base2 != 0) {
                        System.arraycopy(optionArr, 0, result2, 0, base2);
                    }
                    while (base2 < result2.length - 1) {
                        result2[base2] = new Option();
                        input.readMessage(result2[base2]);
                        input.readTag();
                        base2++;
                    }
                    result2[base2] = new Option();
                    input.readMessage(result2[base2]);
                    this.options = result2;
                } else if (tag != 26) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // 26 = field 3, Selector elements appended to parts.
                    int length3 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    Selector[] selectorArr = this.parts;
                    int base3 = selectorArr == null ? 0 : selectorArr.length;
                    Selector[] result3 = new Selector[(length3 + base3)];
                    if (base3 != 0) {
                        System.arraycopy(selectorArr, 0, result3, 0, base3);
                    }
                    while (base3 < result3.length - 1) {
                        result3[base3] = new Selector();
                        input.readMessage(result3[base3]);
                        input.readTag();
                        base3++;
                    }
                    result3[base3] = new Selector();
                    input.readMessage(result3[base3]);
                    this.parts = result3;
                }
            }
        }

        /**
         * Parses a full byte array and requires the parse to end on tag 0.
         */
        public static Bundle2 parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Bundle2(), internalFrom);
        }

        @Override
        public int computeSerializedSize() {
            // Sums the three repeated fields exactly as writeTo emits them, one tag byte and a
            // length prefix per non-null element.
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                int i = 0;
                while (true) {
                    Argument[] argumentArr = this.items;
                    if (i >= argumentArr.length) {
                        break;
                    }
                    Argument element = argumentArr[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
            if (this.options != null && this.options.length > 0) {
                int i2 = 0;
                while (true) {
                    Option[] optionArr = this.options;
                    if (i2 >= optionArr.length) {
                        break;
                    }
                    Option element2 = optionArr[i2];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element2);
                    }
                    i2++;
                }
            }
            // When parts is empty the running total is already complete. Otherwise the loop below
            // returns once it passes the last element.
            if (this.parts == null || this.parts.length <= 0) {
                return size;
            }
            int i3 = 0;
            while (true) {
                Selector[] selectorArr = this.parts;
                if (i3 >= selectorArr.length) {
                    return size;
                }
                Selector element3 = selectorArr[i3];
                if (element3 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element3);
                }
                i3++;
            }
        }
    }
    /**
     * Scalar-heavy message: level (field 1), alias (2), summary (3), a nested Value link (4),
     * weight (5) and rank (6). Unlike most messages here, its int fields keep whatever value is
     * parsed, with no list of allowed codes. Selector holds arrays of this type.
     */
    static final class Component extends MessageNano {
        private static volatile Component[] cache;
        /**
         * Returns the shared zero-length Component array that Selector.clear() assigns.
         */
        public static Component[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Component[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Presence mask: 1 for level, 2 for alias, 4 for summary, 8 for weight, 16 for rank. link
         * uses nullness instead.
         */
        private int bits;
        private int rank;
        private int level;
        private String summary;
        private int weight;
        private String alias;
        /**
         * Public nested Value. Non-null means field 4 is written, and mergeFrom merges into the
         * existing instance.
         */
        public Value link;

        public Component() {
            clear();
        }

        /**
         * True only after setWeight or a parsed field 5, even if the value is 0.
         */
        public boolean hasWeight() {
            return (this.bits & 8) != 0;
        }
        public boolean hasAlias() {
            return (this.bits & 2) != 0;
        }
        /**
         * Resets all six fields and the mask. link is dropped, not cleared in place.
         */
        public Component clear() {
            bits = 0;
            level = 0;
            alias = "";
            summary = "";
            link = null;
            weight = 0;
            rank = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * Sets rank to 0 and removes bit 16 so field 6 is omitted.
         */
        public Component clearRank() {
            rank = 0;
            bits &= ~16;
            return this;
        }
        public int getRank() {
            return this.rank;
        }

        public int getLevel() {
            return this.level;
        }
        public String getSummary() {
            return this.summary;
        }
        /**
         * Stores any int. On the wire it is an int32 varint, so a negative rank takes 10 bytes.
         */
        public Component setRank(int value) {
            rank = value;
            bits |= 16;
            return this;
        }
        public Component clearWeight() {
            weight = 0;
            bits &= ~8;
            return this;
        }
        public boolean hasRank() {
            return (this.bits & 16) != 0;
        }

        @Override
        public Component mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = (1 << 3) | 0, level as a plain int32 with no value filter.
                    case 8:
                        this.level = input.readInt32();
                        this.bits |= 1;
                    continue;
                    // 18 = field 2 string, alias.
                    case 18:
                        this.alias = input.readString();
                        this.bits |= 2;
                    continue;
                    // 26 = field 3 string, summary.
                    case 26:
                        this.summary = input.readString();
                        this.bits |= 4;
                    continue;
                    // 34 = field 4, nested Value merged into link.
                    case 34:
                        if (this.link == null) {
                            this.link = new Value();
                        }
                        input.readMessage(this.link);
                    continue;
                    // 40 = field 5 varint, weight.
                    case 40:
                        this.weight = input.readInt32();
                        this.bits |= 8;
                    continue;
                    // 48 = field 6 varint, rank.
                    case 48:
                        this.rank = input.readInt32();
                        this.bits |= 16;
                    continue;
                    default:
                        // Skipped and not stored. An end-group tag returns here and ends the
                        // message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    continue;
                }
            }
        }
        /**
         * Builds a new Component from the stream's current position.
         */
        public static Component parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Component().mergeFrom(internalFrom);
        }

        public boolean hasSummary() {
            return (this.bits & 4) != 0;
        }
        public boolean hasLevel() {
            return (this.bits & 1) != 0;
        }
        public Component setWeight(int value) {
            this.weight = value;
            bits |= 8;
            return this;
        }
        public String getAlias() {
            return this.alias;
        }

        /**
         * Parses a whole array and requires it to end on tag 0.
         */
        public static Component parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Component(), internalFrom);
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bits & 1) != 0) {
                output.writeInt32(1, level);
            }
            if ((bits & 2) != 0) {
                output.writeString(2, alias);
            }
            if ((bits & 4) != 0) {
                output.writeString(3, summary);
            }
            if (link != null) {
                output.writeMessage(4, link);
            }
            if ((bits & 8) != 0) {
                output.writeInt32(5, weight);
            }
            if ((bits & 16) != 0) {
                output.writeInt32(6, rank);
            }
            super.writeTo(output);
        }

        public Component clearLevel() {
            level = 0;
            bits &= ~1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Same fields and conditions as writeTo, so the total equals the bytes written.
            int size = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, level);
            }
            if ((bits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, alias);
            }
            if ((bits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, summary);
            }
            if (link != null) {
                // Calls link.getSerializedSize(), refreshing the cached size that writeTo later
                // uses for field 4's prefix.
                size += CodedOutputByteBufferNano.computeMessageSize(4, link);
            }
            if ((bits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, weight);
            }
            // For example, rank 300 costs 1 tag byte and 2 varint bytes, for 3, because 300 needs
            // more than 7 bits.
            return (bits & 16) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(6, rank) : size;
        }
        public Component clearSummary() {
            summary = "";
            bits &= ~4;
            return this;
        }
        public Component setLevel(int value) {
            this.level = value;
            bits |= 1;
            return this;
        }
        /**
         * Null is rejected before assignment, and the bit is set only on success.
         */
        public Component setAlias(String value) {
            Objects.requireNonNull(value);
            this.alias = value;
            bits |= 2;
            return this;
        }
        public Component clearAlias() {
            alias = "";
            bits &= ~2;
            return this;
        }
        public int getWeight() {
            return this.weight;
        }

        public Component setSummary(String value) {
            Objects.requireNonNull(value);
            this.summary = value;
            bits |= 4;
            return this;
        }
    }
    /**
     * Carries a mode (field 1, 0–8 kept), repeated Range (2), a Metadata source (3), repeated
     * Argument args (4) and a version (5, 0 or 1 kept).
     */
    static final class Config extends MessageNano {
        private static volatile Config[] cache;
        /**
         * Returns the shared zero-length Config array. Nothing in this file assigns it to a field.
         */
        public static Config[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Config[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Presence mask: 1 for mode, 2 for version.
         */
        private int bits;
        private int mode;
        private int version;
        /**
         * Public Metadata. Non-null means field 3 is written, and parsing merges into it.
         */
        public Metadata source;
        /**
         * null or empty means no ranges, and null elements are skipped on write and size.
         */
        public Range[] ranges;
        public Argument[] args;

        public Config() {
            clear();
        }

        /**
         * Stores any int, whereas mergeFrom keeps only 0 or 1 for field 5.
         */
        public Config setVersion(int value) {
            version = value;
            bits |= 2;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bits & 1) != 0) {
                output.writeInt32(1, mode);
            }
            // One field-2 record per non-null Range, in array order.
            if (ranges != null && ranges.length > 0) {
                int i = 0;
                while (true) {
                    Range[] rangeArr = ranges;
                    if (i >= rangeArr.length) {
                        break;
                    }
                    Range element = rangeArr[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                    i++;
                }
            }
            if (source != null) {
                output.writeMessage(3, source);
            }
            // One field-4 record per non-null Argument.
            if (args != null && args.length > 0) {
                int i2 = 0;
                while (true) {
                    Argument[] argumentArr = args;
                    if (i2 >= argumentArr.length) {
                        break;
                    }
                    Argument element2 = argumentArr[i2];
                    if (element2 != null) {
                        output.writeMessage(4, element2);
                    }
                    i2++;
                }
            }
            if ((bits & 2) != 0) {
                output.writeInt32(5, version);
            }
            super.writeTo(output);
        }

        public int getVersion() {
            return this.version;
        }

        public Config clearMode() {
            mode = 0;
            bits &= ~1;
            return this;
        }

        /**
         * Builds a new Config from the current stream position until tag 0 or an end-group tag.
         */
        public static Config parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Config().mergeFrom(internalFrom);
        }

        public boolean hasMode() {
            return (this.bits & 1) != 0;
        }

        public boolean hasVersion() {
            return (this.bits & 2) != 0;
        }

        public int getMode() {
            return this.mode;
        }

        @Override
        public Config mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = field 1 varint. Only 0–8 are kept.
                    case 8:
                        int enumValue = input.readInt32();
                        switch (enumValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                this.mode = enumValue;
                                this.bits |= 1;
                        }
                    continue;
                    // 18 = field 2, a run of Range elements counted, then appended after existing
                    // ones.
                    case 18:
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        Range[] rangeArr = this.ranges;
                        int base = rangeArr == null ? 0 : rangeArr.length;
                        Range[] result = new Range[(length + base)];
                        if (base != 0) {
                            System.arraycopy(rangeArr, 0, result, 0, base);
                        }
                        // Reads the repeated tag between elements. The last element leaves the
                        // next tag to the outer loop.
                        while (base < result.length - 1) {
                            result[base] = new Range();
                            input.readMessage(result[base]);
                            input.readTag();
                            base++;
                        }
                        result[base] = new Range();
                        input.readMessage(result[base]);
                        this.ranges = result;
                    continue;
                    // 26 = field 3, Metadata merged into source.
                    case 26:
                        if (this.source == null) {
                            this.source = new Metadata();
                        }
                        input.readMessage(this.source);
                    continue;
                    // 34 = field 4, a run of Argument elements appended to args.
                    case 34:
                        int length2 = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        Argument[] argumentArr = this.args;
                        int base2 = argumentArr == null ? 0 : argumentArr.length;
                        Argument[] result2 = new Argument[(length2 + base2)];
                        if (base2 != 0) {
                            System.arraycopy(argumentArr, 0, result2, 0, base2);
                        }
                        while (base2 < result2.length - 1) {
                            result2[base2] = new Argument();
                            input.readMessage(result2[base2]);
                            input.readTag();
                            base2++;
                        }
                        result2[base2] = new Argument();
                        input.readMessage(result2[base2]);
                        this.args = result2;
                    continue;
                    // 40 = field 5 varint. Only 0 or 1 is kept.
                    case 40:
                        int enumValue2 = input.readInt32();
                        switch (enumValue2) {
                            case 0:
                            case 1:
                                this.version = enumValue2;
                                this.bits |= 2;
                        }
                    continue;
                    default:
                        // Unknown tags are skipped without being stored. An end-group tag stops
                        // parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    continue;
                }
            }
        }

        /**
         * Resets both scalars and their bits, drops source, and points the arrays at shared empty
         * arrays.
         */
        public Config clear() {
            bits = 0;
            mode = 0;
            ranges = Range.emptyArray();
            source = null;
            args = Argument.emptyArray();
            version = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Parses a whole byte array and requires a clean end on tag 0.
         */
        public static Config parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Config(), internalFrom);
        }

        public Config clearVersion() {
            version = 0;
            bits &= ~2;
            return this;
        }
        public Config setMode(int value) {
            this.mode = value;
            bits |= 1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Mirrors writeTo field by field so a parent's length prefix for this Config matches
            // the bytes.
            int size = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
            }
            if (ranges != null && ranges.length > 0) {
                int i = 0;
                while (true) {
                    Range[] rangeArr = ranges;
                    if (i >= rangeArr.length) {
                        break;
                    }
                    Range element = rangeArr[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                    i++;
                }
            }
            if (source != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, source);
            }
            if (args != null && args.length > 0) {
                int i2 = 0;
                while (true) {
                    Argument[] argumentArr = args;
                    if (i2 >= argumentArr.length) {
                        break;
                    }
                    Argument element2 = argumentArr[i2];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element2);
                    }
                    i2++;
                }
            }
            // For example, version 1 adds 2 bytes: a 1-byte tag and a 1-byte varint.
            return (bits & 2) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(5, version) : size;
        }
    }
    /**
     * Pairs a nested Source2 target (field 1) with a 64-bit count (field 2).
     */
    static final class Counter extends MessageNano {
        private static volatile Counter[] cache;
        /**
         * Returns a shared zero-length Counter array. Nothing in this file stores it.
         */
        public static Counter[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Counter[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Only bit 1 is used, marking count present.
         */
        private int bits;

        /**
         * 64-bit value written as an unsigned varint, so a negative count takes 10 bytes.
         */
        private long count;

        public Counter() {
            clear();
        }

        /**
         * Public nested message. Non-null means field 1 is written, and parsing merges into it.
         */
        public Source2 target;

        /**
         * Builds a Counter from the stream position until tag 0 or an end-group tag.
         */
        public static Counter parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Counter().mergeFrom(internalFrom);
        }

        @Override
        public Counter mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.target == null) {
                            this.target = new Source2();
                        }
                        input.readMessage(this.target);
                    } else if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // readInt64 and the writeUInt64 in writeTo use the same raw 64-bit varint,
                        // so every long value, negative ones included, round-trips unchanged.
                        this.count = input.readInt64();
                        this.bits |= 1;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Marks count present, so 0 set here is still written.
         */
        public Counter setCount(long value) {
            this.count = value;
            bits |= 1;
            return this;
        }

        /**
         * Parses a whole array and requires it to end on tag 0.
         */
        public static Counter parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Counter(), internalFrom);
        }

        public Counter clearCount() {
            count = 0;
            bits &= ~1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Copied to a local so the null check and the size call see the same reference.
            Source2 source2 = this.target;
            if (source2 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, source2);
            }
            // computeUInt64Size matches writeTo's writeUInt64. For example, count 1 costs 1 tag
            // byte and 1 value byte, for 2.
            return (bits & 1) != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(2, count) : size;
        }

        public long getCount() {
            return this.count;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Source2 source2 = this.target;
            if (source2 != null) {
                output.writeMessage(1, source2);
            }
            if ((bits & 1) != 0) {
                output.writeUInt64(2, count);
            }
            super.writeTo(output);
        }

        /**
         * Drops target, zeroes count and the mask, and invalidates the cached size.
         */
        public Counter clear() {
            bits = 0;
            target = null;
            count = 0L;
            cachedSize = -1;
            return this;
        }

        public boolean hasCount() {
            return (bits & 1) != 0;
        }
    }
    /**
     * The widest message in the file: timestamp (field 1), Identity (2), repeated enum flags (3),
     * two Index messages primary and secondary (4, 5), summary and note (6, 7), enabled (8),
     * repeated tagNames (9), level (10, 0 or 1 kept), repeated Tag2 (11), depth (12, 0–2 kept) and
     * repeated Extra (13). Flag and Range both nest this type.
     */
    static final class Descriptor extends MessageNano {
        private static volatile Descriptor[] cache;
        /**
         * Returns a shared zero-length Descriptor array. Nothing in this file stores it.
         */
        public static Descriptor[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Descriptor[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Presence mask: 1 for timestamp, 2 for summary, 4 for note, 8 for enabled, 16 for level,
         * 32 for depth. Message fields use nullness and arrays use length.
         */
        private int bits;
        private boolean enabled;
        private String summary;
        public Index primary;
        /**
         * When filled by mergeFrom it holds only numbers from the Tags list, in wire order,
         * appended across merges. Direct assignment is not checked.
         */
        public int[] flags;
        private int level;
        private int depth;
        /**
         * Public array of Extra. null or empty means none, and null slots are skipped on write and
         * size.
         */
        public Extra[] extras;
        private String note;
        private long timestamp;
        public Index secondary;
        public Tag2[] tags;
        /**
         * Null entries are skipped by both writeTo and computeSerializedSize, so the two stay in
         * agreement.
         */
        public String[] tagNames;
        public Identity identity;

        /**
         * clear() sets every array to an empty array, so the size and write loops never meet a
         * null array unless one is assigned later.
         */
        public Descriptor() {
            clear();
        }

        /**
         * Reflects bit 8 only. A false enabled value can still be present.
         */
        public boolean hasEnabled() {
            return (bits & 8) != 0;
        }
        public boolean hasTimestamp() {
            return (bits & 1) != 0;
        }

        public boolean hasLevel() {
            return (bits & 16) != 0;
        }

        public boolean hasNote() {
            return (bits & 4) != 0;
        }

        public boolean hasSummary() {
            return (bits & 2) != 0;
        }

        @Override
        public int computeSerializedSize() {
            // Adds every field under the same condition writeTo uses to write it, in the same
            // order, so the total equals the bytes emitted.
            int size = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                // timestamp is sized with computeUInt64Size to match writeTo's writeUInt64.
                size += CodedOutputByteBufferNano.computeUInt64Size(1, timestamp);
            }
            if (identity != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, identity);
            }
            // Unpacked encoding: every element carries its own tag 24, which fits in one byte,
            // hence the extra byte per element added below.
            if (flags != null && flags.length > 0) {
                int dataSize = 0;
                int i = 0;
                while (true) {
                    int[] iArr = flags;
                    if (i >= iArr.length) {
                        break;
                    }
                    // For example, flags {1, 1500} give 1 and 2 varint bytes plus 2 tag bytes, for
                    // 5. A negative code would take 10 data bytes.
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(iArr[i]);
                    i++;
                }
                size = size + dataSize + (flags.length * 1);
            }
            if (primary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, primary);
            }
            if (secondary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, secondary);
            }
            if ((bits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, summary);
            }
            if ((bits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, note);
            }
            if ((bits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, enabled);
            }
            // Counts only non-null names so the tag bytes match what writeTo emits. Tag 74 for
            // field 9 fits in one byte.
            if (tagNames != null && tagNames.length > 0) {
                int dataCount = 0;
                int dataSize2 = 0;
                int i2 = 0;
                while (true) {
                    String[] strArr = tagNames;
                    if (i2 >= strArr.length) {
                        break;
                    }
                    String element = strArr[i2];
                    if (element != null) {
                        dataCount++;
                        // computeStringSizeNoTag is the length prefix plus the UTF-8 bytes. For
                        // example, "ab" gives 3.
                        dataSize2 += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                    i2++;
                }
                size = size + dataSize2 + (dataCount * 1);
            }
            if ((bits & 16) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, level);
            }
            // Each non-null Tag2 adds its field-11 tag and length-prefixed body.
            if (tags != null && tags.length > 0) {
                int i3 = 0;
                while (true) {
                    Tag2[] tag2Arr = tags;
                    if (i3 >= tag2Arr.length) {
                        break;
                    }
                    Tag2 element2 = tag2Arr[i3];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(11, element2);
                    }
                    i3++;
                }
            }
            // For example, depth 2 adds 1 tag byte and 1 varint byte.
            if ((bits & 32) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, depth);
            }
            // Exits early when extras is empty. Otherwise the loop returns after the last element,
            // giving the same total as writeTo's final loop.
            if (extras == null || extras.length <= 0) {
                return size;
            }
            int i4 = 0;
            while (true) {
                Extra[] extraArr = extras;
                if (i4 >= extraArr.length) {
                    return size;
                }
                Extra element3 = extraArr[i4];
                if (element3 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(13, element3);
                }
                i4++;
            }
        }

        /**
         * flags and tagNames reset to the shared empty arrays from WireFormatNano. The message arrays
         * reset to their classes' shared empty arrays.
         */
        public Descriptor clear() {
            bits = 0;
            timestamp = 0;
            identity = null;
            flags = WireFormatNano.EMPTY_INT_ARRAY;
            primary = null;
            secondary = null;
            summary = "";
            note = "";
            enabled = false;
            tagNames = WireFormatNano.EMPTY_STRING_ARRAY;
            level = 0;
            tags = Tag2.emptyArray();
            depth = 0;
            extras = Extra.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Parses a full array. Any field may repeat, and the later value or appended elements win
         * as mergeFrom describes.
         */
        public static Descriptor parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Descriptor(), internalFrom);
        }

        /**
         * Builds a Descriptor from the stream's current position until tag 0 or an end-group tag.
         */
        public static Descriptor parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Descriptor().mergeFrom(internalFrom);
        }
        public Descriptor clearDepth() {
            depth = 0;
            bits &= ~32;
            return this;
        }

        public boolean hasDepth() {
            return (bits & 32) != 0;
        }

        public int getDepth() {
            return this.depth;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public long getTimestamp() {
            return this.timestamp;
        }
        /**
         * Stores any int, whereas mergeFrom keeps only 0–2 for field 12.
         */
        public Descriptor setDepth(int value) {
            depth = value;
            bits |= 32;
            return this;
        }
        public int getLevel() {
            return this.level;
        }

        public String getNote() {
            return this.note;
        }
        public Descriptor clearEnabled() {
            enabled = false;
            bits &= ~8;
            return this;
        }

        /**
         * Sets timestamp to 0 and drops bit 1 so field 1 is omitted.
         */
        public Descriptor clearTimestamp() {
            timestamp = 0;
            bits &= ~1;
            return this;
        }

        public Descriptor clearLevel() {
            level = 0;
            bits &= ~16;
            return this;
        }
        public Descriptor clearNote() {
            note = "";
            bits &= ~4;
            return this;
        }

        public String getSummary() {
            return this.summary;
        }

        public Descriptor clearSummary() {
            summary = "";
            bits &= ~2;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bits & 1) != 0) {
                output.writeUInt64(1, this.timestamp);
            }
            if (identity != null) {
                output.writeMessage(2, identity);
            }
            // flags are written unpacked, one tag 24 per value, even though mergeFrom also accepts
            // the packed form.
            if (flags != null && flags.length > 0) {
                int i = 0;
                while (true) {
                    int[] iArr = flags;
                    if (i >= iArr.length) {
                        break;
                    }
                    output.writeInt32(3, iArr[i]);
                    i++;
                }
            }
            if (primary != null) {
                output.writeMessage(4, primary);
            }
            if (secondary != null) {
                output.writeMessage(5, secondary);
            }
            if ((bits & 2) != 0) {
                output.writeString(6, summary);
            }
            if ((bits & 4) != 0) {
                output.writeString(7, this.note);
            }
            if ((bits & 8) != 0) {
                output.writeBool(8, this.enabled);
            }
            // One field-9 record per non-null name. Null slots are skipped, matching the non-null
            // count in computeSerializedSize.
            if (tagNames != null && tagNames.length > 0) {
                int i2 = 0;
                while (true) {
                    String[] strArr = tagNames;
                    if (i2 >= strArr.length) {
                        break;
                    }
                    String element = strArr[i2];
                    if (element != null) {
                        output.writeString(9, element);
                    }
                    i2++;
                }
            }
            if ((bits & 16) != 0) {
                output.writeInt32(10, level);
            }
            // One field-11 record per non-null Tag2.
            if (tags != null && tags.length > 0) {
                int i3 = 0;
                while (true) {
                    Tag2[] tag2Arr = tags;
                    if (i3 >= tag2Arr.length) {
                        break;
                    }
                    Tag2 element2 = tag2Arr[i3];
                    if (element2 != null) {
                        output.writeMessage(11, element2);
                    }
                    i3++;
                }
            }
            if ((bits & 32) != 0) {
                output.writeInt32(12, depth);
            }
            // One field-13 record per non-null Extra.
            if (extras != null && extras.length > 0) {
                int i4 = 0;
                while (true) {
                    Extra[] extraArr = extras;
                    if (i4 >= extraArr.length) {
                        break;
                    }
                    Extra element3 = extraArr[i4];
                    if (element3 != null) {
                        output.writeMessage(13, element3);
                    }
                    i4++;
                }
            }
            super.writeTo(output);
        }

        @Override
        public Descriptor mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Written by writeTo with writeUInt64. Both use the same raw varint, so
                        // any long round-trips.
                        this.timestamp = input.readInt64();
                        this.bits |= 1;
                    continue;
                    case 18:
                        // Field 2, Identity, merged into an existing instance if there is one.
                        if (this.identity == null) {
                            this.identity = new Identity();
                        }
                        input.readMessage(this.identity);
                    continue;
                    case 24: {
                        // Unpacked repeated enum: unknown values are dropped
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int[] validValues = new int[length];
                        int count = 0;
                        for (int i = 0; i < length; i++) {
                            // The outer loop has already read the first value's tag. Later values
                            // need their repeated tag consumed here.
                            if (i != 0) {
                                input.readTag();
                            }
                            int enumValue = input.readInt32();
                            switch (enumValue) {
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
                                case 1309:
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
                                case 1709:
                                    break;
                                default:
                                    // This continue jumps to the next for iteration, so an unknown
                                    // code is read but never stored in validValues.
                                    continue;
                            }
                            // count advances only for accepted codes, so it can end below length.
                            validValues[count++] = enumValue;
                        }
                        // When every value was unknown nothing changes, including a null flags.
                        if (count != 0) {
                            int[] iArr = this.flags;
                            int base = iArr == null ? 0 : iArr.length;
                            // Fast path: with no prior flags and nothing dropped, validValues is
                            // already the exact array to keep. For example, 3 entries all known
                            // with flags empty gives flags = validValues of length 3.
                            if (base == 0 && count == length) {
                                this.flags = validValues;
                                continue;
                            }
                            // Otherwise the first count accepted values are copied after the
                            // existing ones. For example, 2 held and 3 read with 1 unknown gives 4
                            // slots.
                            int[] result = new int[base + count];
                            if (base != 0) {
                                System.arraycopy(iArr, 0, result, 0, base);
                            }
                            System.arraycopy(validValues, 0, result, base, count);
                            this.flags = result;
                        }
                        continue;
                    }
                    case 26: {
                        // Packed repeated enum: count the known values first, then read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        // Saved so the second pass can reread the same block after counting.
                        int startAt = input.getPosition();
                        int count = 0;
                        // The first pass only counts known codes, so the result array can be sized
                        // exactly.
                        while (input.getBytesUntilLimit() > 0) {
                            int enumValue = input.readInt32();
                            switch (enumValue) {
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
                                case 1309:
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
                                case 1709:
                                    break;
                                default:
                                    // Unknown code: its varint is already consumed, and continue
                                    // returns to the while test without counting it.
                                    continue;
                            }
                            count++;
                        }
                        // If no code was known, the counting pass has already consumed the block,
                        // so skipping the second pass still leaves the stream at the block's end.
                        if (count != 0) {
                            // The second pass rereads the block from its start, applying the same
                            // filter.
                            input.rewindToPosition(startAt);
                            int[] iArr = this.flags;
                            int base = iArr == null ? 0 : iArr.length;
                            int[] result = new int[count + base];
                            if (base != 0) {
                                System.arraycopy(iArr, 0, result, 0, base);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                int enumValue = input.readInt32();
                                switch (enumValue) {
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
                                    case 1309:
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
                                    case 1709:
                                        break;
                                    default:
                                        continue;
                                }
                                // base now serves as the write index, continuing after the copied
                                // prior flags.
                                result[base++] = enumValue;
                            }
                            this.flags = result;
                        }
                        // Restores the enclosing limit. It sits outside the if so it runs whether
                        // or not any code was kept.
                        input.popLimit(limit);
                        continue;
                    }
                    // 34 = field 4, merged into primary.
                    case 34:
                        if (this.primary == null) {
                            this.primary = new Index();
                        }
                        input.readMessage(this.primary);
                    continue;
                    // 42 = field 5, merged into secondary. It is a separate Index instance from
                    // primary.
                    case 42:
                        if (this.secondary == null) {
                            this.secondary = new Index();
                        }
                        input.readMessage(this.secondary);
                    continue;
                    // 50 = field 6 string, summary.
                    case 50:
                        this.summary = input.readString();
                        this.bits |= 2;
                    continue;
                    // 58 = field 7 string, note.
                    case 58:
                        this.note = input.readString();
                        this.bits |= 4;
                    continue;
                    // 64 = field 8 varint, where any nonzero value means true.
                    case 64:
                        this.enabled = input.readBool();
                        this.bits |= 8;
                    continue;
                    // 74 = field 9. Strings are appended in runs like the message arrays but read
                    // with readString.
                    case 74: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        String[] strArr = this.tagNames;
                        int base = strArr == null ? 0 : strArr.length;
                        String[] result = new String[(length + base)];
                        if (base != 0) {
                            System.arraycopy(strArr, 0, result, 0, base);
                        }
                        // Consumes the repeated tag between names. The final name leaves the next
                        // tag to the outer loop.
                        while (base < result.length - 1) {
                            result[base] = input.readString();
                            input.readTag();
                            base++;
                        }
                        result[base] = input.readString();
                        this.tagNames = result;
                        continue;
                    }
                    // 80 = field 10. level keeps only 0 or 1.
                    case 80: {
                        int enumValue = input.readInt32();
                        switch (enumValue) {
                            case 0:
                            case 1:
                                this.level = enumValue;
                                this.bits |= 16;
                        }
                        continue;
                    }
                    // 90 = field 11, a run of Tag2 messages appended to tags.
                    case 90: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        Tag2[] tag2Arr = this.tags;
                        int base = tag2Arr == null ? 0 : tag2Arr.length;
                        Tag2[] result = new Tag2[(length + base)];
                        if (base != 0) {
                            System.arraycopy(tag2Arr, 0, result, 0, base);
                        }
                        while (base < result.length - 1) {
                            result[base] = new Tag2();
                            input.readMessage(result[base]);
                            input.readTag();
                            base++;
                        }
                        result[base] = new Tag2();
                        input.readMessage(result[base]);
                        this.tags = result;
                        continue;
                    }
                    // 96 = field 12. depth keeps only 0, 1 or 2.
                    case 96: {
                        int enumValue = input.readInt32();
                        switch (enumValue) {
                            case 0:
                            case 1:
                            case 2:
                                this.depth = enumValue;
                                this.bits |= 32;
                        }
                        continue;
                    }
                    // 106 = (13 << 3) | 2, a run of Extra messages appended to extras.
                    case 106: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                        Extra[] extraArr = this.extras;
                        int base = extraArr == null ? 0 : extraArr.length;
                        Extra[] result = new Extra[(length + base)];
                        if (base != 0) {
                            System.arraycopy(extraArr, 0, result, 0, base);
                        }
                        while (base < result.length - 1) {
                            result[base] = new Extra();
                            input.readMessage(result[base]);
                            input.readTag();
                            base++;
                        }
                        result[base] = new Extra();
                        input.readMessage(result[base]);
                        this.extras = result;
                        continue;
                    }
                    default:
                        // Unknown tags are skipped without being stored. An end-group tag stops
                        // parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    continue;
                }
            }
        }

        public Descriptor setEnabled(boolean value) {
            enabled = value;
            bits |= 8;
            return this;
        }

        public Descriptor setTimestamp(long value) {
            timestamp = value;
            bits |= 1;
            return this;
        }

        public Descriptor setLevel(int value) {
            level = value;
            bits |= 16;
            return this;
        }

        /**
         * Null is rejected before assignment. On success field 7 is marked present even for "".
         */
        public Descriptor setNote(String value) {
            Objects.requireNonNull(value);
            this.note = value;
            bits |= 4;
            return this;
        }

        public Descriptor setSummary(String value) {
            Objects.requireNonNull(value);
            this.summary = value;
            bits |= 2;
            return this;
        }
    }
    /**
     * Holds a name (field 1), an Identity owner (2), order (3), start and end (4, 5), repeated
     * Selector (6), label, group and tag strings (7–9) and a kind (10, 0–5 kept). Attribute holds
     * one of these as detail.
     */
    static final class Detail extends MessageNano {
        private static volatile Detail[] cache;
        /**
         * Returns a shared zero-length Detail array. Nothing in this file stores it.
         */
        public static Detail[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Detail[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Presence mask: 1 for name, 2 for order, 4 for start, 8 for end, 16 for label, 32 for
         * group, 64 for tag, 128 for kind. That is all eight bits of the low byte.
         */
        private int bits;
        /**
         * Public array. null or empty means none, and parsed runs append after the existing
         * elements.
         */
        public Selector[] selectors;
        private String name;
        private int order;
        private long start;
        private String label;
        private long end;
        private String group;
        /**
         * Public nested Identity. Non-null means field 2 is written, and parsing merges into it.
         */
        public Identity owner;
        private int kind;
        private String tag;

        public Detail() {
            clear();
        }

        public boolean hasStart() {
            return (bits & 4) != 0;
        }

        public boolean hasEnd() {
            return (bits & 8) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bits & 1) != 0) {
                output.writeString(1, name);
            }
            if (owner != null) {
                output.writeMessage(2, owner);
            }
            if ((bits & 2) != 0) {
                output.writeInt32(3, order);
            }
            if ((bits & 4) != 0) {
                // start and end are written with writeUInt64 and parsed with readInt64. Both use
                // the raw 64-bit varint, so any long, negative ones included, round-trips.
                output.writeUInt64(4, start);
            }
            if ((bits & 8) != 0) {
                output.writeUInt64(5, end);
            }
            // One field-6 record per non-null Selector, in array order.
            if (selectors != null && selectors.length > 0) {
                int i = 0;
                while (true) {
                    Selector[] selectorArr = selectors;
                    if (i >= selectorArr.length) {
                        break;
                    }
                    Selector element = selectorArr[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                    i++;
                }
            }
            if ((bits & 16) != 0) {
                output.writeString(7, label);
            }
            if ((bits & 32) != 0) {
                output.writeString(8, group);
            }
            if ((bits & 64) != 0) {
                output.writeString(9, tag);
            }
            if ((bits & 128) != 0) {
                output.writeInt32(10, kind);
            }
            super.writeTo(output);
        }

        public Detail clearStart() {
            start = 0;
            bits &= ~4;
            return this;
        }

        public long getStart() {
            return this.start;
        }

        @Override
        public Detail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = field 1 string, name.
                    case 10:
                        this.name = input.readString();
                        this.bits |= 1;
                    continue;
                    // 18 = field 2, owner merged in place.
                    case 18:
                        if (this.owner == null) {
                            this.owner = new Identity();
                        }
                        input.readMessage(this.owner);
                    continue;
                    // 24 = field 3 varint, order, with no value filter.
                    case 24:
                        this.order = input.readInt32();
                        this.bits |= 2;
                    continue;
                    // 32 = field 4 varint, start.
                    case 32:
                        this.start = input.readInt64();
                        this.bits |= 4;
                    continue;
                    // 40 = field 5 varint, end.
                    case 40:
                        this.end = input.readInt64();
                        this.bits |= 8;
                    continue;
                    case 50:
                        // 50 = field 6. The run of adjacent Selector records is counted, then
                        // appended.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        Selector[] selectorArr = this.selectors;
                        int base = selectorArr == null ? 0 : selectorArr.length;
                        Selector[] result = new Selector[(length + base)];
                        if (base != 0) {
                            System.arraycopy(selectorArr, 0, result, 0, base);
                        }
                        // Reads the repeated tag between elements. The final element leaves the
                        // next tag to the outer loop.
                        while (base < result.length - 1) {
                            result[base] = new Selector();
                            input.readMessage(result[base]);
                            input.readTag();
                            base++;
                        }
                        result[base] = new Selector();
                        input.readMessage(result[base]);
                        this.selectors = result;
                    continue;
                    // 58, 66 and 74 are fields 7, 8 and 9, all strings.
                    case 58:
                        this.label = input.readString();
                        this.bits |= 16;
                    continue;
                    case 66:
                        this.group = input.readString();
                        this.bits |= 32;
                    continue;
                    case 74:
                        this.tag = input.readString();
                        this.bits |= 64;
                    continue;
                    // 80 = field 10. kind keeps only 0–5, and other numbers are ignored.
                    case 80:
                        int enumValue = input.readInt32();
                        switch (enumValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.kind = enumValue;
                                this.bits |= 128;
                        }
                    continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    continue;
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            // Mirrors writeTo clause for clause. The order matters only for readability, but the
            // conditions must match exactly.
            int size = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (owner != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, owner);
            }
            if ((bits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, order);
            }
            if ((bits & 4) != 0) {
                // start is sized with computeUInt64Size to match writeUInt64. For example, 1 costs
                // 2 bytes and any negative value costs 11.
                size += CodedOutputByteBufferNano.computeUInt64Size(4, start);
            }
            if ((bits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, end);
            }
            if (selectors != null && selectors.length > 0) {
                int i = 0;
                while (true) {
                    Selector[] selectorArr = selectors;
                    if (i >= selectorArr.length) {
                        break;
                    }
                    Selector element = selectorArr[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                    i++;
                }
            }
            if ((bits & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, label);
            }
            if ((bits & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, group);
            }
            if ((bits & 64) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, tag);
            }
            // For example, kind 5 adds 2 bytes. Tag 80 still fits in one byte.
            return (bits & 128) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(10, kind) : size;
        }

        public String getTag() {
            return this.tag;
        }

        public boolean hasTag() {
            return (this.bits & 64) != 0;
        }

        public Detail clearEnd() {
            end = 0;
            bits &= ~8;
            return this;
        }

        public long getEnd() {
            return this.end;
        }

        public boolean hasGroup() {
            return (this.bits & 32) != 0;
        }

        /**
         * Marks field 4 present, so 0 set here is still written.
         */
        public Detail setStart(long value) {
            start = value;
            bits |= 4;
            return this;
        }

        public boolean hasName() {
            return (this.bits & 1) != 0;
        }

        public boolean hasLabel() {
            return (this.bits & 16) != 0;
        }

        public boolean hasOrder() {
            return (this.bits & 2) != 0;
        }

        public boolean hasKind() {
            return (this.bits & 128) != 0;
        }

        public Detail setEnd(long value) {
            end = value;
            bits |= 8;
            return this;
        }

        public Detail setTag(String value) {
            Objects.requireNonNull(value);
            this.tag = value;
            bits |= 64;
            return this;
        }

        public Detail setGroup(String value) {
            Objects.requireNonNull(value);
            this.group = value;
            bits |= 32;
            return this;
        }

        public Detail setName(String value) {
            Objects.requireNonNull(value);
            this.name = value;
            bits |= 1;
            return this;
        }

        public Detail setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            bits |= 16;
            return this;
        }

        public String getGroup() {
            return this.group;
        }

        public String getName() {
            return this.name;
        }

        public Detail clearTag() {
            tag = "";
            bits &= ~64;
            return this;
        }

        public Detail clearGroup() {
            group = "";
            bits &= ~32;
            return this;
        }

        public Detail clearName() {
            name = "";
            bits &= ~1;
            return this;
        }

        public Detail clearLabel() {
            label = "";
            bits &= ~16;
            return this;
        }

        public Detail clearOrder() {
            order = 0;
            bits &= ~2;
            return this;
        }

        public Detail clearKind() {
            kind = 0;
            bits &= ~128;
            return this;
        }

        public static Detail parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Detail().mergeFrom(internalFrom);
        }

        public static Detail parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Detail(), internalFrom);
        }

        /**
         * Resets all ten fields and the mask, points selectors at the shared empty array, and
         * drops owner.
         */
        public Detail clear() {
            bits = 0;
            name = "";
            owner = null;
            order = 0;
            start = 0L;
            end = 0L;
            selectors = Selector.emptyArray();
            label = "";
            group = "";
            tag = "";
            kind = 0;
            cachedSize = -1;
            return this;
        }
        public Detail setOrder(int value) {
            this.order = value;
            bits |= 2;
            return this;
        }

        /**
         * Stores any int, whereas mergeFrom keeps only 0–5 for field 10.
         */
        public Detail setKind(int value) {
            this.kind = value;
            bits |= 128;
            return this;
        }

        public String getLabel() {
            return this.label;
        }
        public int getOrder() {
            return this.order;
        }

        public int getKind() {
            return this.kind;
        }

    }
    /**
     * A small pair of a kind (field 1, 0–5 kept on parse) and a string value (field 2).
     */
    static final class Entry extends MessageNano {
        private static volatile Entry[] cache;
        /**
         * Returns a shared zero-length Entry array. Nothing in this file stores it.
         */
        public static Entry[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Entry[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Presence mask: 1 for kind, 2 for value.
         */
        private int bits;
        private int kind;
        private String value;

        public Entry() {
            clear();
        }

        public static Entry parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Entry().mergeFrom(internalFrom);
        }

        public static Entry parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Entry(), internalFrom);
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base total and adds only the fields whose bits are set.
            int size = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            }
            // For example, value "xyz" with bit 2 set adds 1 tag byte, 1 length byte and 3 bytes,
            // for 5.
            return (bits & 2) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(2, value) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bits & 1) != 0) {
                output.writeInt32(1, kind);
            }
            if ((bits & 2) != 0) {
                output.writeString(2, value);
            }
            super.writeTo(output);
        }

        public Entry clear() {
            bits = 0;
            kind = 0;
            value = "";
            cachedSize = -1;
            return this;
        }

        public Entry clearKind() {
            kind = 0;
            bits &= ~1;
            return this;
        }

        public Entry clearValue() {
            value = "";
            bits &= ~2;
            return this;
        }

        public int getKind() {
            return this.kind;
        }

        public String getValue() {
            return this.value;
        }

        public boolean hasKind() {
            return (this.bits & 1) != 0;
        }

        public boolean hasValue() {
            return (this.bits & 2) != 0;
        }

        @Override
        public Entry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        int enumValue = input.readInt32();
                        // Numbers outside 0–5 are read and ignored, leaving kind and bit 1 as they
                        // were.
                        switch (enumValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.kind = enumValue;
                                this.bits |= 1;
                        }
                    continue;
                    case 18:
                        this.value = input.readString();
                        this.bits |= 2;
                    continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    continue;
                }
            }
        }

        public Entry setKind(int value) {
            this.kind = value;
            bits |= 1;
            return this;
        }

        /**
         * The parameter shadows the field, so the assignment goes through this.value.
         */
        public Entry setValue(String value) {
            Objects.requireNonNull(value);
            this.value = value;
            bits |= 2;
            return this;
        }
    }
    /**
     * Couples a kind (field 1), kept only if it is in the Tags list, with a nested Index (field
     * 2). Descriptor.extras holds these.
     */
    static final class Extra extends MessageNano {
        private static volatile Extra[] cache;
        /**
         * Returns the shared zero-length Extra array that Descriptor.clear() assigns.
         */
        public static Extra[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Extra[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Only bit 1 is used, for kind. index presence is its nullness.
         */
        private int bits;
        private int kind;
        public Index index;

        public Extra() {
            clear();
        }

        public Extra clear() {
            bits = 0;
            kind = 0;
            index = null;
            cachedSize = -1;
            return this;
        }

        public int getKind() {
            return this.kind;
        }

        public boolean hasKind() {
            return (this.bits & 1) != 0;
        }

        public static Extra parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Extra(), internalFrom);
        }

        /**
         * Stores any int without checking it against the Tags list that mergeFrom applies.
         */
        public Extra setKind(int value) {
            this.kind = value;
            bits |= 1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bits & 1) != 0) {
                output.writeInt32(1, kind);
            }
            if (index != null) {
                output.writeMessage(2, index);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            }
            // For example, kind 1700 costs 1 tag byte and 2 varint bytes. The Index adds its tag,
            // length prefix and body.
            return index != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, index) : size;
        }

        public Extra clearKind() {
            kind = 0;
            bits &= ~1;
            return this;
        }

        public static Extra parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Extra().mergeFrom(internalFrom);
        }
        @Override
        public Extra mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        int enumValue = input.readInt32();
                        // Same accepted set as Descriptor.flags and Selector.mode. A number
                        // outside it is dropped and kind keeps its earlier value.
                        switch (enumValue) {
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
                            case 1309:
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
                            case 1709:
                                this.kind = enumValue;
                                this.bits |= 1;
                        }
                    continue;
                    case 18:
                        // Reuses an existing Index so repeated field-2 records merge rather than
                        // replace.
                        if (this.index == null) {
                            this.index = new Index();
                        }
                        input.readMessage(this.index);
                    continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    continue;
                }
            }
        }
    }
    /**
     * Wraps a Descriptor (field 1) and an enabled flag (field 2). Offset.child holds this type,
     * giving the nesting path Attribute → Offset → Flag → Descriptor.
     */
    static final class Flag extends MessageNano {
        private static volatile Flag[] cache;
        /**
         * Returns a shared zero-length Flag array. Nothing in this file stores it.
         */
        public static Flag[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Flag[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Only bit 1 is used, marking enabled as present.
         */
        private int bits;
        private boolean enabled;
        /**
         * Public nested Descriptor. Non-null means field 1 is written with its cached size as
         * prefix.
         */
        public Descriptor descriptor;

        public Flag() {
            clear();
        }
        public static Flag parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Flag().mergeFrom(internalFrom);
        }
        /**
         * Marks field 2 present, so false set here is written as well.
         */
        public Flag setEnabled(boolean value) {
            this.enabled = value;
            bits |= 1;
            return this;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public static Flag parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Flag(), internalFrom);
        }

        public Flag clearEnabled() {
            enabled = false;
            bits &= ~1;
            return this;
        }

        public boolean hasEnabled() {
            return (this.bits & 1) != 0;
        }

        @Override
        public Flag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Creates the Descriptor lazily on first sight of field 1 and merges into
                        // it afterwards.
                        if (this.descriptor == null) {
                            this.descriptor = new Descriptor();
                        }
                        input.readMessage(this.descriptor);
                    continue;
                    case 16:
                        this.enabled = input.readBool();
                        this.bits |= 1;
                    continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    continue;
                }
            }
        }

        public Flag clear() {
            bits = 0;
            descriptor = null;
            enabled = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (descriptor != null) {
                output.writeMessage(1, descriptor);
            }
            if ((bits & 1) != 0) {
                output.writeBool(2, enabled);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (descriptor != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, descriptor);
            }
            // enabled costs 2 bytes when its bit is set, whether true or false.
            return (bits & 1) != 0 ? size + CodedOutputByteBufferNano.computeBoolSize(2, enabled) : size;
        }
    }
    /**
     * Identifies something by code (field 1, 0–12 kept on parse), namespace (2) and identifier
     * (3). Argument, Descriptor, Detail, Label2 and Option all nest it.
     */
    static final class Identity extends MessageNano {
        private static volatile Identity[] cache;
        /**
         * Returns a shared zero-length Identity array. Nothing in this file stores it.
         */
        public static Identity[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Identity[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Presence mask: 1 for code, 2 for namespace, 4 for identifier. Field numbers 1, 2, 3
         * happen to line up with bits 1, 2, 4 in the same order.
         */
        private int bits;
        private String namespace;
        private String identifier;
        private int code;

        public Identity() {
            clear();
        }

        /**
         * Null is rejected before assignment, and bit 4 is set only on success.
         */
        public Identity setIdentifier(String value) {
            Objects.requireNonNull(value);
            identifier = value;
            bits |= 4;
            return this;
        }

        public Identity setNamespace(String value) {
            Objects.requireNonNull(value);
            namespace = value;
            bits |= 2;
            return this;
        }

        public Identity clearCode() {
            code = 0;
            bits &= ~1;
            return this;
        }

        public Identity clearIdentifier() {
            identifier = "";
            bits &= ~4;
            return this;
        }

        public Identity clearNamespace() {
            namespace = "";
            bits &= ~2;
            return this;
        }

        public int getCode() {
            return code;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getNamespace() {
            return namespace;
        }

        public boolean hasCode() {
            return (bits & 1) != 0;
        }

        public boolean hasIdentifier() {
            return (bits & 4) != 0;
        }

        public boolean hasNamespace() {
            return (bits & 2) != 0;
        }

        /**
         * Stores any int, whereas mergeFrom keeps only 0–12 for field 1.
         */
        public Identity setCode(int value) {
            code = value;
            bits |= 1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Adds each present field. For example, code 12, namespace "n" and identifier "" give
            // 2 + 3 + 2 = 7 bytes.
            int size = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if ((bits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, namespace);
            }
            if ((bits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, identifier);
            }
            // The total matches writeTo exactly because both test the same three bits.
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bits & 1) != 0) {
                output.writeInt32(1, code);
            }
            if ((bits & 2) != 0) {
                output.writeString(2, namespace);
            }
            if ((bits & 4) != 0) {
                output.writeString(3, identifier);
            }
            super.writeTo(output);
        }

        public Identity clear() {
            bits = 0;
            code = 0;
            namespace = "";
            identifier = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Identity mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    int enumValue = input.readInt32();
                    // Numbers outside 0–12 fall through the switch without effect.
                    switch (enumValue) {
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
                            this.code = enumValue;
                            this.bits |= 1;
                            break;
                    }
                } else if (tag != 18) {
                    // Any tag other than 0, 8, 18 and 26 reaches parseUnknownField. 26 takes the
                    // else branch.
                    if (tag != 26) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.identifier = input.readString();
                        this.bits |= 4;
                    }
                } else {
                    this.namespace = input.readString();
                    this.bits |= 2;
                }
            }
        }

        /**
         * Builds an Identity from the current position. Used implicitly by parents through
         * readMessage.
         */
        public static Identity parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Identity().mergeFrom(internalFrom);
        }

        public static Identity parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Identity(), internalFrom);
        }
    }
    /**
     * Holds a base value (field 1) and three repeated int lists, primary (2), secondary (3) and
     * tertiary (4). Each list is accepted on parse in both unpacked and packed form but always
     * written unpacked. Descriptor and Extra nest this type.
     */
    static final class Index extends MessageNano {
        private static volatile Index[] cache;
        /**
         * Returns a shared zero-length Index array. Nothing in this file stores it.
         */
        public static Index[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Index[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Only bit 1 is used, for base. The lists signal presence by length.
         */
        private int bits;
        private int base;
        /**
         * Values are stored as read, with no code filter. Parsed runs and packed blocks append
         * after the existing values.
         */
        public int[] primary;
        public int[] secondary;
        public int[] tertiary;

        public Index() {
            clear();
        }

        /**
         * Resets base and its bit and points all three lists at WireFormatNano.EMPTY_INT_ARRAY.
         */
        public Index clear() {
            bits = 0;
            base = 0;
            primary = WireFormatNano.EMPTY_INT_ARRAY;
            secondary = WireFormatNano.EMPTY_INT_ARRAY;
            tertiary = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        public static Index parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Index(), internalFrom);
        }

        public Index clearBase() {
            base = 0;
            bits &= ~1;
            return this;
        }

        public static Index parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Index().mergeFrom(internalFrom);
        }

        public int getBase() {
            return this.base;
        }

        public boolean hasBase() {
            return (bits & 1) != 0;
        }

        /**
         * Marks field 1 present, so 0 set here is written too.
         */
        public Index setBase(int value) {
            base = value;
            bits |= 1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, base);
            }
            if (primary != null && primary.length > 0) {
                int dataSize = 0;
                int i = 0;
                while (true) {
                    int[] iArr = primary;
                    if (i >= iArr.length) {
                        break;
                    }
                    // For example, -1 costs 10 bytes here, since int32 varints sign-extend
                    // negatives.
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(iArr[i]);
                    i++;
                }
                size = size + dataSize + (primary.length * 1);
            }
            if (secondary != null && secondary.length > 0) {
                int dataSize2 = 0;
                int i2 = 0;
                while (true) {
                    int[] iArr2 = secondary;
                    if (i2 >= iArr2.length) {
                        break;
                    }
                    dataSize2 += CodedOutputByteBufferNano.computeInt32SizeNoTag(iArr2[i2]);
                    i2++;
                }
                size = size + dataSize2 + (secondary.length * 1);
            }
            if (tertiary != null && tertiary.length > 0) {
                int dataSize3 = 0;
                int i3 = 0;
                while (true) {
                    int[] iArr3 = tertiary;
                    if (i3 >= iArr3.length) {
                        // This return inside the loop replaces a break. For example, tertiary {5,
                        // 200} gives 1 + 2 varint bytes plus 2 tag bytes, for 5.
                        return size + dataSize3 + (iArr3.length * 1);
                    }
                    dataSize3 += CodedOutputByteBufferNano.computeInt32SizeNoTag(iArr3[i3]);
                    i3++;
                }
            } else {
                return size;
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bits & 1) != 0) {
                output.writeInt32(1, base);
            }
            if (primary != null && primary.length > 0) {
                int i = 0;
                while (true) {
                    int[] iArr = primary;
                    if (i >= iArr.length) {
                        break;
                    }
                    output.writeInt32(2, iArr[i]);
                    i++;
                }
            }
            if (secondary != null && secondary.length > 0) {
                int i2 = 0;
                while (true) {
                    int[] iArr2 = secondary;
                    if (i2 >= iArr2.length) {
                        break;
                    }
                    output.writeInt32(3, iArr2[i2]);
                    i2++;
                }
            }
            if (tertiary != null && tertiary.length > 0) {
                int i3 = 0;
                while (true) {
                    int[] iArr3 = tertiary;
                    if (i3 >= iArr3.length) {
                        break;
                    }
                    output.writeInt32(4, iArr3[i3]);
                    i3++;
                }
            }
            super.writeTo(output);
        }

        @Override
        public Index mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = field 1 varint. The field is reached as this.base because later cases
                    // declare a local named base.
                    case 8:
                        this.base = input.readInt32();
                        this.bits |= 1;
                    continue;
                    case 16:
                        // 16 = field 2 unpacked. The run of adjacent tag-16 values is counted and
                        // read in one pass.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int[] iArr = this.primary;
                        // This local base is the write position and shadows the field base for the
                        // rest of the switch block.
                        int base = iArr == null ? 0 : iArr.length;
                        int[] result = new int[(length + base)];
                        if (base != 0) {
                            System.arraycopy(iArr, 0, result, 0, base);
                        }
                        // Consumes the repeated tag between values. The last value leaves the next
                        // tag to the outer loop.
                        while (base < result.length - 1) {
                            result[base] = input.readInt32();
                            input.readTag();
                            base++;
                        }
                        result[base] = input.readInt32();
                        this.primary = result;
                    continue;
                    case 18:
                        // 18 = field 2 packed: one length prefix, then back-to-back varints. They
                        // are counted, the stream is rewound, and then they are read.
                        int limit = input.pushLimit(input.readRawVarint32());
                        int dataSize = 0;
                        int startAt = input.getPosition();
                        // Every varint is counted, because these lists have no value filter.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            dataSize++;
                        }
                        input.rewindToPosition(startAt);
                        int[] iArr2 = this.primary;
                        int base2 = iArr2 == null ? 0 : iArr2.length;
                        int[] result2 = new int[(dataSize + base2)];
                        if (base2 != 0) {
                            System.arraycopy(iArr2, 0, result2, 0, base2);
                        }
                        // Fills exactly dataSize new slots after the old ones. The pushed limit
                        // keeps the reads inside the block.
                        while (base2 < result2.length) {
                            result2[base2] = input.readInt32();
                            base2++;
                        }
                        this.primary = result2;
                        // Restores the enclosing limit so later tags of this Index are read
                        // normally.
                        input.popLimit(limit);
                    continue;
                    case 24:
                        // 24 = field 3 unpacked, handled like field 2 but stored in secondary.
                        int length2 = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int[] iArr3 = this.secondary;
                        int base3 = iArr3 == null ? 0 : iArr3.length;
                        int[] result3 = new int[(length2 + base3)];
                        if (base3 != 0) {
                            System.arraycopy(iArr3, 0, result3, 0, base3);
                        }
                        while (base3 < result3.length - 1) {
                            result3[base3] = input.readInt32();
                            input.readTag();
                            base3++;
                        }
                        result3[base3] = input.readInt32();
                        this.secondary = result3;
                    continue;
                    case 26:
                        // 26 = field 3 packed, counted and then read like field 2's packed block.
                        int limit2 = input.pushLimit(input.readRawVarint32());
                        int dataSize2 = 0;
                        int startAt2 = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            dataSize2++;
                        }
                        input.rewindToPosition(startAt2);
                        int[] iArr4 = this.secondary;
                        int base4 = iArr4 == null ? 0 : iArr4.length;
                        int[] result4 = new int[(dataSize2 + base4)];
                        if (base4 != 0) {
                            System.arraycopy(iArr4, 0, result4, 0, base4);
                        }
                        while (base4 < result4.length) {
                            result4[base4] = input.readInt32();
                            base4++;
                        }
                        this.secondary = result4;
                        input.popLimit(limit2);
                    continue;
                    case 32:
                        // 32 = field 4 unpacked, appended to tertiary.
                        int length3 = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int[] iArr5 = this.tertiary;
                        int base5 = iArr5 == null ? 0 : iArr5.length;
                        int[] result5 = new int[(length3 + base5)];
                        if (base5 != 0) {
                            System.arraycopy(iArr5, 0, result5, 0, base5);
                        }
                        while (base5 < result5.length - 1) {
                            result5[base5] = input.readInt32();
                            input.readTag();
                            base5++;
                        }
                        result5[base5] = input.readInt32();
                        this.tertiary = result5;
                    continue;
                    case 34:
                        // 34 = field 4 packed. After the read, popLimit restores the enclosing
                        // limit.
                        int limit3 = input.pushLimit(input.readRawVarint32());
                        int dataSize3 = 0;
                        int startAt3 = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            dataSize3++;
                        }
                        input.rewindToPosition(startAt3);
                        int[] iArr6 = this.tertiary;
                        int base6 = iArr6 == null ? 0 : iArr6.length;
                        int[] result6 = new int[(dataSize3 + base6)];
                        if (base6 != 0) {
                            System.arraycopy(iArr6, 0, result6, 0, base6);
                        }
                        while (base6 < result6.length) {
                            result6[base6] = input.readInt32();
                            base6++;
                        }
                        this.tertiary = result6;
                        input.popLimit(limit3);
                    continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    continue;
                }
            }
        }
    }
    /**
     * Fields: 1 kind, 2 labels (Label2), 3 argTypes (Argument). Has-bit 1 marks
     * kind.
     */
    static final class Item extends MessageNano {
        /**
         * Backs emptyArray(). ItemList2.clear() assigns the resulting shared zero-length array.
         */
        private static volatile Item[] cache;
        public static Item[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Item[0];
                    }
                }
            }
            return cache;
        }
        private int bits;
        /**
         * Read and written as an unsigned 32-bit varint, so a negative int costs 5 bytes instead
         * of the 10 an int32 encoding would use.
         */
        private int kind;
        /**
         * Public array of Label2. null or empty means none, and parsed runs append after the
         * existing elements.
         */
        public Label2[] labels;
        /**
         * Public array of Argument. null slots are skipped when writing and sizing.
         */
        public Argument[] argTypes;

        public Item() {
            clear();
        }

        /**
         * Resets kind and its bit and points both arrays at their classes' shared empty arrays.
         */
        public Item clear() {
            bits = 0;
            kind = 0;
            labels = Label2.emptyArray();
            argTypes = Argument.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // readUInt32 returns the raw 32-bit varint, so values above 2^31-1 appear
                        // as negative ints.
                        this.kind = input.readUInt32();
                        this.bits |= 1;
                    continue;
                    case 18:
                        // Counts the run of adjacent tag-18 Label2 records, including this one,
                        // and appends them all.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        Label2[] label2Arr = this.labels;
                        int base = label2Arr == null ? 0 : label2Arr.length;
                        Label2[] result = new Label2[(length + base)];
                        if (base != 0) {
                            System.arraycopy(label2Arr, 0, result, 0, base);
                        }
                        while (base < result.length - 1) {
                            result[base] = new Label2();
                            input.readMessage(result[base]);
                            input.readTag();
                            base++;
                        }
                        result[base] = new Label2();
                        input.readMessage(result[base]);
                        this.labels = result;
                    continue;
                    case 26:
                        // 26 = field 3, a run of Argument records appended to argTypes.
                        int length2 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        Argument[] argumentArr = this.argTypes;
                        int base2 = argumentArr == null ? 0 : argumentArr.length;
                        Argument[] result2 = new Argument[(length2 + base2)];
                        if (base2 != 0) {
                            System.arraycopy(argumentArr, 0, result2, 0, base2);
                        }
                        while (base2 < result2.length - 1) {
                            result2[base2] = new Argument();
                            input.readMessage(result2[base2]);
                            input.readTag();
                            base2++;
                        }
                        result2[base2] = new Argument();
                        input.readMessage(result2[base2]);
                        this.argTypes = result2;
                    continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    continue;
                }
            }
        }

        public Item clearKind() {
            kind = 0;
            bits &= ~1;
            return this;
        }

        public int getKind() {
            return this.kind;
        }

        public boolean hasKind() {
            return (this.bits & 1) != 0;
        }

        public static Item parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Item().mergeFrom(internalFrom);
        }

        public static Item parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Item(), internalFrom);
        }
        /**
         * Marks field 1 present. Any int is accepted and written with writeUInt32.
         */
        public Item setKind(int value) {
            this.kind = value;
            bits |= 1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bits & 1) != 0) {
                output.writeUInt32(1, kind);
            }
            if (labels != null && labels.length > 0) {
                int i = 0;
                while (true) {
                    Label2[] label2Arr = labels;
                    if (i >= label2Arr.length) {
                        break;
                    }
                    Label2 element = label2Arr[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                    i++;
                }
            }
            if (argTypes != null && argTypes.length > 0) {
                int i2 = 0;
                while (true) {
                    Argument[] argumentArr = argTypes;
                    if (i2 >= argumentArr.length) {
                        break;
                    }
                    Argument element2 = argumentArr[i2];
                    if (element2 != null) {
                        output.writeMessage(3, element2);
                    }
                    i2++;
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                // computeUInt32Size matches writeUInt32. For example, kind 1 adds 2 bytes.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, kind);
            }
            if (labels != null && labels.length > 0) {
                int i = 0;
                while (true) {
                    Label2[] label2Arr = labels;
                    if (i >= label2Arr.length) {
                        break;
                    }
                    Label2 element = label2Arr[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                    i++;
                }
            }
            // Returns early when argTypes is empty. Otherwise the loop returns after its last
            // element.
            if (argTypes == null || argTypes.length <= 0) {
                return size;
            }
            int i2 = 0;
            while (true) {
                Argument[] argumentArr = argTypes;
                if (i2 >= argumentArr.length) {
                    return size;
                }
                Argument element2 = argumentArr[i2];
                if (element2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element2);
                }
                i2++;
            }
        }
    }
    /**
     * Pairs an Identity (field 1) with a string value (field 2). Item.labels is an array of this
     * type.
     */
    static final class Label2 extends MessageNano {
        private static volatile Label2[] cache;
        /**
         * Returns the shared zero-length Label2 array that Item.clear() assigns.
         */
        public static Label2[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Label2[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Only bit 1 is used, for value. identity uses nullness.
         */
        private int bits;
        public Identity identity;
        private String value;

        public Label2() {
            clear();
        }

        public static Label2 parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label2(), internalFrom);
        }

        public static Label2 parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Label2().mergeFrom(internalFrom);
        }

        public boolean hasValue() {
            return (this.bits & 1) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (identity != null) {
                output.writeMessage(1, identity);
            }
            if ((bits & 1) != 0) {
                output.writeString(2, value);
            }
            super.writeTo(output);
        }

        public Label2 clear() {
            bits = 0;
            identity = null;
            value = "";
            cachedSize = -1;
            return this;
        }

        public String getValue() {
            return this.value;
        }

        public Label2 clearValue() {
            value = "";
            bits &= ~1;
            return this;
        }

        @Override
        public Label2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.identity == null) {
                            this.identity = new Identity();
                        }
                        input.readMessage(this.identity);
                    } else if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.value = input.readString();
                        this.bits |= 1;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * The parameter shadows the field, so the assignment uses this.value after the null check.
         */
        public Label2 setValue(String value) {
            Objects.requireNonNull(value);
            this.value = value;
            bits |= 1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (identity != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, identity);
            }
            // For example, value "ok" adds 1 + 1 + 2 = 4 bytes when bit 1 is set.
            return (bits & 1) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(2, value) : size;
        }
    }
    /**
     * Five scalar fields: timestamp (field 1), owner (2), category (3), url (4) and note (5).
     * Attribute nests it as metadata and Config as source.
     */
    static final class Metadata extends MessageNano {
        private static volatile Metadata[] cache;
        /**
         * Returns a shared zero-length Metadata array. Nothing in this file stores it.
         */
        public static Metadata[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Metadata[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Presence mask: 1 for timestamp, 2 for owner, 4 for category, 8 for url, 16 for note.
         */
        private int bits;
        private String owner;
        private String category;
        private long timestamp;
        private String url;
        private String note;

        public Metadata() {
            clear();
        }

        public static Metadata parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Metadata().mergeFrom(internalFrom);
        }

        public boolean hasOwner() {
            return (this.bits & 2) != 0;
        }

        public boolean hasTimestamp() {
            return (this.bits & 1) != 0;
        }

        public boolean hasCategory() {
            return (this.bits & 4) != 0;
        }

        public boolean hasNote() {
            return (this.bits & 16) != 0;
        }

        public boolean hasUrl() {
            return (this.bits & 8) != 0;
        }

        public static Metadata parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Metadata(), internalFrom);
        }

        public String getOwner() {
            return this.owner;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public String getCategory() {
            return this.category;
        }

        public Metadata clearOwner() {
            owner = "";
            bits &= ~2;
            return this;
        }

        public Metadata clearTimestamp() {
            timestamp = 0;
            bits &= ~1;
            return this;
        }

        public Metadata clearCategory() {
            category = "";
            bits &= ~4;
            return this;
        }

        public String getNote() {
            return this.note;
        }

        public String getUrl() {
            return this.url;
        }

        public Metadata clearNote() {
            note = "";
            bits &= ~16;
            return this;
        }

        public Metadata clearUrl() {
            url = "";
            bits &= ~8;
            return this;
        }

        /**
         * Null is rejected before any change. Success marks field 2 present even for "".
         */
        public Metadata setOwner(String value) {
            Objects.requireNonNull(value);
            this.owner = value;
            bits |= 2;
            return this;
        }

        public Metadata setTimestamp(long value) {
            timestamp = value;
            bits |= 1;
            return this;
        }

        public Metadata setCategory(String value) {
            Objects.requireNonNull(value);
            this.category = value;
            bits |= 4;
            return this;
        }

        public Metadata setNote(String value) {
            Objects.requireNonNull(value);
            this.note = value;
            bits |= 16;
            return this;
        }

        @Override
        public Metadata mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Parsed with readInt64 and written with writeUInt64. Both are the same
                        // raw varint, so the long round-trips.
                        this.timestamp = input.readInt64();
                        this.bits |= 1;
                    continue;
                    case 18:
                        this.owner = input.readString();
                        this.bits |= 2;
                    continue;
                    case 26:
                        this.category = input.readString();
                        this.bits |= 4;
                    continue;
                    case 34:
                        this.url = input.readString();
                        this.bits |= 8;
                    continue;
                    case 42:
                        this.note = input.readString();
                        this.bits |= 16;
                    continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    continue;
                }
            }
        }

        public Metadata clear() {
            bits = 0;
            timestamp = 0L;
            owner = "";
            category = "";
            url = "";
            note = "";
            cachedSize = -1;
            return this;
        }

        public Metadata setUrl(String value) {
            Objects.requireNonNull(value);
            this.url = value;
            bits |= 8;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Counts the same five fields as writeTo under the same bits.
            int size = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, timestamp);
            }
            if ((bits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, owner);
            }
            if ((bits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, category);
            }
            if ((bits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, url);
            }
            // For example, note "hi" adds 1 + 1 + 2 = 4 bytes.
            return (bits & 16) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(5, note) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bits & 1) != 0) {
                output.writeUInt64(1, timestamp);
            }
            if ((bits & 2) != 0) {
                output.writeString(2, owner);
            }
            if ((bits & 4) != 0) {
                output.writeString(3, category);
            }
            if ((bits & 8) != 0) {
                output.writeString(4, url);
            }
            if ((bits & 16) != 0) {
                output.writeString(5, note);
            }
            super.writeTo(output);
        }
    }
    /**
     * Holds an offset value (field 2) and a nested Flag child (field 1). Attribute.offsets is an
     * array of these.
     */
    static final class Offset extends MessageNano {
        private static volatile Offset[] cache;
        /**
         * Returns the shared zero-length Offset array that Attribute.clear() assigns.
         */
        public static Offset[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Offset[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Only bit 1 is used, for offset.
         */
        private int bits;
        private int offset;
        public Flag child;

        public Offset() {
            clear();
        }

        /**
         * Drops child, zeroes offset and the mask, and invalidates the cached size.
         */
        public Offset clear() {
            bits = 0;
            child = null;
            offset = 0;
            cachedSize = -1;
            return this;
        }

        public Offset clearOffset() {
            offset = 0;
            bits &= ~1;
            return this;
        }

        public static Offset parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Offset().mergeFrom(internalFrom);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (child != null) {
                output.writeMessage(1, child);
            }
            if ((bits & 1) != 0) {
                output.writeInt32(2, offset);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (child != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, child);
            }
            // For example, offset -1 costs 1 tag byte and 10 varint bytes, for 11.
            return (bits & 1) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, offset) : size;
        }

        public Offset setOffset(int value) {
            this.offset = value;
            bits |= 1;
            return this;
        }

        @Override
        public Offset mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.child == null) {
                            this.child = new Flag();
                        }
                        input.readMessage(this.child);
                    continue;
                    case 16:
                        this.offset = input.readInt32();
                        this.bits |= 1;
                    continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    continue;
                }
            }
        }

        public boolean hasOffset() {
            return (this.bits & 1) != 0;
        }

        public int getOffset() {
            return this.offset;
        }

        public static Offset parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Offset(), internalFrom);
        }
    }
    /**
     * Holds an Identity (field 1), a name (2) and an index (3, 0–7 kept on parse). Bundle2.options
     * is an array of these.
     */
    static final class Option extends MessageNano {
        private static volatile Option[] cache;
        /**
         * Returns the shared zero-length Option array that Bundle2.clear() assigns.
         */
        public static Option[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Option[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Presence mask: 1 for name, 2 for index.
         */
        private int bits;
        private int index;
        private String name;
        public Identity identity;

        public Option() {
            clear();
        }

        public Option clear() {
            bits = 0;
            identity = null;
            name = "";
            index = 0;
            cachedSize = -1;
            return this;
        }

        public Option clearName() {
            name = "";
            bits &= ~1;
            return this;
        }

        public static Option parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Option().mergeFrom(internalFrom);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (identity != null) {
                output.writeMessage(1, identity);
            }
            if ((bits & 1) != 0) {
                output.writeString(2, name);
            }
            if ((bits & 2) != 0) {
                output.writeInt32(3, index);
            }
            super.writeTo(output);
        }

        /**
         * Stores any int, whereas mergeFrom keeps only 0–7 for field 3.
         */
        public Option setIndex(int value) {
            this.index = value;
            bits |= 2;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (identity != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, identity);
            }
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            return (bits & 2) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, index) : size;
        }

        public static Option parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Option(), internalFrom);
        }

        public Option clearIndex() {
            index = 0;
            bits &= ~2;
            return this;
        }

        public boolean hasName() {
            return (this.bits & 1) != 0;
        }

        public boolean hasIndex() {
            return (this.bits & 2) != 0;
        }

        public Option setName(String value) {
            Objects.requireNonNull(value);
            this.name = value;
            bits |= 1;
            return this;
        }

        public String getName() {
            return this.name;
        }

        public int getIndex() {
            return this.index;
        }

        @Override
        public Option mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.identity == null) {
                            this.identity = new Identity();
                        }
                        input.readMessage(this.identity);
                    } else if (tag != 18) {
                        if (tag != 24) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            int enumValue = input.readInt32();
                            // Numbers outside 0–7 are read and dropped. The break only leaves this
                            // switch.
                            switch (enumValue) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    this.index = enumValue;
                                    this.bits |= 2;
                                    break;
                            }
                        }
                    } else {
                        this.name = input.readString();
                        this.bits |= 1;
                    }
                } else {
                    return this;
                }
            }
        }
    }
    /**
     * Holds an index (field 2) and a nested Descriptor target (field 1). Attribute.ranges and
     * Config.ranges are arrays of these.
     */
    static final class Range extends MessageNano {
        private static volatile Range[] cache;
        /**
         * Returns the shared zero-length Range array that Attribute.clear() and Config.clear()
         * assign.
         */
        public static Range[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Range[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Only bit 1 is used, for index. target uses nullness.
         */
        private int bits;
        private int index;
        public Descriptor target;

        public Range() {
            clear();
        }

        public static Range parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Range().mergeFrom(internalFrom);
        }

        public boolean hasIndex() {
            return (this.bits & 1) != 0;
        }

        public Range clear() {
            bits = 0;
            target = null;
            index = 0;
            cachedSize = -1;
            return this;
        }

        public static Range parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Range(), internalFrom);
        }

        public Range setIndex(int value) {
            this.index = value;
            bits |= 1;
            return this;
        }

        public Range clearIndex() {
            index = 0;
            bits &= ~1;
            return this;
        }

        public int getIndex() {
            return this.index;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            if ((bits & 1) != 0) {
                output.writeInt32(2, index);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            // For example, index 0 with bit 1 set still adds 2 bytes, because presence, not value,
            // decides.
            return (bits & 1) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, index) : size;
        }

        @Override
        public Range mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.target == null) {
                            this.target = new Descriptor();
                        }
                        input.readMessage(this.target);
                    } else if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.index = input.readInt32();
                        this.bits |= 1;
                    }
                } else {
                    return this;
                }
            }
        }
    }
    /**
     * Holds a repeated Component array named selectors (field 1) and a mode (field 2) kept only if
     * it is in the Tags list. Bundle2.parts and Detail.selectors hold this type.
     */
    static final class Selector extends MessageNano {
        private static volatile Selector[] cache;
        /**
         * Returns the shared zero-length Selector array used by Bundle2.clear() and
         * Detail.clear().
         */
        public static Selector[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Selector[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Only bit 1 is used, for mode.
         */
        private int bits;
        private int mode;
        public Component[] selectors;

        public Selector() {
            clear();
        }

        public Selector clear() {
            bits = 0;
            selectors = Component.emptyArray();
            mode = 0;
            cachedSize = -1;
            return this;
        }

        public static Selector parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Selector(), internalFrom);
        }

        public static Selector parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Selector().mergeFrom(internalFrom);
        }

        public Selector clearMode() {
            mode = 0;
            bits &= ~1;
            return this;
        }

        public int getMode() {
            return this.mode;
        }

        public boolean hasMode() {
            return (this.bits & 1) != 0;
        }

        /**
         * Stores any int without the Tags check mergeFrom applies.
         */
        public Selector setMode(int value) {
            this.mode = value;
            bits |= 1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (selectors != null && selectors.length > 0) {
                int i = 0;
                while (true) {
                    Component[] componentArr = selectors;
                    if (i >= componentArr.length) {
                        break;
                    }
                    Component element = componentArr[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            if ((bits & 1) != 0) {
                output.writeInt32(2, mode);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (selectors != null && selectors.length > 0) {
                int i = 0;
                while (true) {
                    Component[] componentArr = selectors;
                    if (i >= componentArr.length) {
                        break;
                    }
                    Component element = componentArr[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
            return (bits & 1) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, mode) : size;
        }

        @Override
        public Selector mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Counts the run of adjacent tag-10 Components so they are appended in one
                        // allocation.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        Component[] componentArr = this.selectors;
                        int base = componentArr == null ? 0 : componentArr.length;
                        Component[] result = new Component[(length + base)];
                        if (base != 0) {
                            System.arraycopy(componentArr, 0, result, 0, base);
                        }
                        while (base < result.length - 1) {
                            result[base] = new Component();
                            input.readMessage(result[base]);
                            input.readTag();
                            base++;
                        }
                        result[base] = new Component();
                        input.readMessage(result[base]);
                        this.selectors = result;
                    continue;
                    case 16:
                        int enumValue = input.readInt32();
                        // Same accepted set as Descriptor.flags and Extra.kind. Other numbers are
                        // ignored.
                        switch (enumValue) {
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
                            case 1309:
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
                            case 1709:
                                this.mode = enumValue;
                                this.bits |= 1;
                        }
                    continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    continue;
                }
            }
        }
    }
    /**
     * Holds a mode (field 1, 0–8 kept on parse) and repeated Attribute (field 2), which makes it
     * the outermost container in the Attribute nesting path.
     */
    static final class Section extends MessageNano {
        private static volatile Section[] cache;
        /**
         * Returns a shared zero-length Section array. Nothing in this file stores it.
         */
        public static Section[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Section[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Only bit 1 is used, for mode.
         */
        private int bits;
        private int mode;
        public Attribute[] attributes;

        public Section() {
            clear();
        }

        public static Section parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Section(), internalFrom);
        }

        public static Section parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Section().mergeFrom(internalFrom);
        }

        public Section clearMode() {
            mode = 0;
            bits &= ~1;
            return this;
        }

        public Section clear() {
            bits = 0;
            mode = 0;
            attributes = Attribute.emptyArray();
            cachedSize = -1;
            return this;
        }

        public int getMode() {
            return this.mode;
        }

        public boolean hasMode() {
            return (this.bits & 1) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bits & 1) != 0) {
                output.writeInt32(1, mode);
            }
            if (attributes != null && attributes.length > 0) {
                int i = 0;
                while (true) {
                    Attribute[] attributeArr = attributes;
                    if (i >= attributeArr.length) {
                        break;
                    }
                    Attribute element = attributeArr[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        @Override
        public Section mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        int enumValue = input.readInt32();
                        switch (enumValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                this.mode = enumValue;
                                this.bits |= 1;
                        }
                    continue;
                    case 18:
                        // Counts the run of adjacent tag-18 Attributes and appends them after
                        // existing ones.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        Attribute[] attributeArr = this.attributes;
                        int base = attributeArr == null ? 0 : attributeArr.length;
                        Attribute[] result = new Attribute[(length + base)];
                        if (base != 0) {
                            System.arraycopy(attributeArr, 0, result, 0, base);
                        }
                        while (base < result.length - 1) {
                            result[base] = new Attribute();
                            input.readMessage(result[base]);
                            input.readTag();
                            base++;
                        }
                        result[base] = new Attribute();
                        input.readMessage(result[base]);
                        this.attributes = result;
                    continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    continue;
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
            }
            // Returns early when there are no attributes. Otherwise the loop's return ends the
            // sum.
            if (attributes == null || attributes.length <= 0) {
                return size;
            }
            int i = 0;
            while (true) {
                Attribute[] attributeArr = attributes;
                if (i >= attributeArr.length) {
                    return size;
                }
                Attribute element = attributeArr[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
                i++;
            }
        }

        /**
         * Stores any int, whereas mergeFrom keeps only 0–8.
         */
        public Section setMode(int value) {
            this.mode = value;
            bits |= 1;
            return this;
        }
    }
    /**
     * Fields: 1 name, 2 id (64-bit), 3 rank, 4 label, 5 active, 6 stamp (unsigned
     * 64-bit). Has-bits: 1 name, 2 id, 4 rank, 8 label, 16 active, 32 stamp.
     */
    static final class Source2 extends MessageNano {
        /**
         * Backs emptyArray(). Nothing in this file assigns the resulting array. Counter, Timing,
         * Wrapper, Record and Named each nest single Source2 instances instead.
         */
        private static volatile Source2[] cache;
        public static Source2[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Source2[0];
                    }
                }
            }
            return cache;
        }
        private int bits;
        private boolean active;
        private int rank;
        /**
         * Written with writeUInt64 and parsed with readInt64. Both use the raw 64-bit varint, so
         * the value round-trips.
         */
        private long id;
        /**
         * Written with writeInt64 and parsed with readUInt64. The encoding is the same raw varint
         * either way.
         */
        private long stamp;
        private String label;
        private String name;

        public Source2() {
            clear();
        }

        public static Source2 parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Source2().mergeFrom(internalFrom);
        }

        public boolean hasName() {
            return (this.bits & 1) != 0;
        }

        public boolean hasId() {
            return (this.bits & 2) != 0;
        }

        public boolean hasRank() {
            return (this.bits & 4) != 0;
        }

        public Source2 setName(String value) {
            Objects.requireNonNull(value);
            this.name = value;
            bits |= 1;
            return this;
        }

        /**
         * Marks field 2 present. A negative id costs 10 varint bytes.
         */
        public Source2 setId(long value) {
            id = value;
            bits |= 2;
            return this;
        }

        public Source2 setRank(int value) {
            rank = value;
            bits |= 4;
            return this;
        }

        public static Source2 parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Source2(), internalFrom);
        }

        public boolean hasActive() {
            return (this.bits & 16) != 0;
        }

        public boolean hasLabel() {
            return (this.bits & 8) != 0;
        }

        public boolean hasStamp() {
            return (this.bits & 32) != 0;
        }

        public String getName() {
            return this.name;
        }

        public long getId() {
            return this.id;
        }

        public int getRank() {
            return this.rank;
        }

        public boolean isActive() {
            return this.active;
        }

        public String getLabel() {
            return this.label;
        }

        public long getStamp() {
            return this.stamp;
        }

        public Source2 clearName() {
            name = "";
            bits &= ~1;
            return this;
        }

        public Source2 clearId() {
            id = 0;
            bits &= ~2;
            return this;
        }

        public Source2 clearRank() {
            rank = 0;
            bits &= ~4;
            return this;
        }

        public Source2 clearActive() {
            active = false;
            bits &= ~16;
            return this;
        }

        public Source2 clearLabel() {
            label = "";
            bits &= ~8;
            return this;
        }

        public Source2 clearStamp() {
            stamp = 0;
            bits &= ~32;
            return this;
        }

        public Source2 setActive(boolean value) {
            active = value;
            bits |= 16;
            return this;
        }

        public Source2 setStamp(long value) {
            stamp = value;
            bits |= 32;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bits & 1) != 0) {
                output.writeString(1, name);
            }
            if ((bits & 2) != 0) {
                output.writeUInt64(2, id);
            }
            if ((bits & 4) != 0) {
                // rank goes out as an unsigned 32-bit varint, matching readUInt32 in mergeFrom, so
                // a negative rank costs 5 bytes.
                output.writeUInt32(3, rank);
            }
            if ((bits & 8) != 0) {
                output.writeString(4, label);
            }
            if ((bits & 16) != 0) {
                output.writeBool(5, active);
            }
            if ((bits & 32) != 0) {
                output.writeInt64(6, stamp);
            }
            super.writeTo(output);
        }

        public Source2 clear() {
            bits = 0;
            name = "";
            id = 0L;
            rank = 0;
            label = "";
            active = false;
            stamp = 0L;
            cachedSize = -1;
            return this;
        }

        public Source2 setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            bits |= 8;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Named result here rather than size, but it accumulates the same way as in the other
            // classes.
            int result = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if ((bits & 2) != 0) {
                result += CodedOutputByteBufferNano.computeUInt64Size(2, id);
            }
            if ((bits & 4) != 0) {
                result += CodedOutputByteBufferNano.computeUInt32Size(3, rank);
            }
            if ((bits & 8) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(4, label);
            }
            if ((bits & 16) != 0) {
                result += CodedOutputByteBufferNano.computeBoolSize(5, active);
            }
            // For example, stamp 1 adds 2 bytes, while a negative stamp adds 11.
            return (bits & 32) != 0 ? result + CodedOutputByteBufferNano.computeInt64Size(6, stamp) : result;
        }

        @Override
        public Source2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.name = input.readString();
                        this.bits |= 1;
                    continue;
                    case 16:
                        this.id = input.readInt64();
                        this.bits |= 2;
                    continue;
                    case 24:
                        this.rank = input.readUInt32();
                        this.bits |= 4;
                    continue;
                    case 34:
                        this.label = input.readString();
                        this.bits |= 8;
                    continue;
                    case 40:
                        this.active = input.readBool();
                        this.bits |= 16;
                    continue;
                    case 48:
                        this.stamp = input.readUInt64();
                        this.bits |= 32;
                    continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    continue;
                }
            }
        }
    }
    /**
     * Three strings: label (field 1), alias (2) and group (3). Descriptor.tags is an array of
     * these.
     */
    static final class Tag2 extends MessageNano {
        private static volatile Tag2[] cache;
        /**
         * Returns the shared zero-length Tag2 array that Descriptor.clear() assigns.
         */
        public static Tag2[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Tag2[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Presence mask: 1 for label, 2 for alias, 4 for group.
         */
        private int bits;
        private String label;
        private String alias;
        private String group;

        public Tag2() {
            clear();
        }

        public Tag2 setGroup(String value) {
            Objects.requireNonNull(value);
            this.group = value;
            bits |= 4;
            return this;
        }

        public Tag2 setAlias(String value) {
            Objects.requireNonNull(value);
            this.alias = value;
            bits |= 2;
            return this;
        }

        public Tag2 setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            bits |= 1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, label);
            }
            if ((bits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, alias);
            }
            // For example, only group "g" set gives 1 + 1 + 1 = 3 bytes.
            return (bits & 4) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(3, group) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bits & 1) != 0) {
                output.writeString(1, label);
            }
            if ((bits & 2) != 0) {
                output.writeString(2, alias);
            }
            if ((bits & 4) != 0) {
                output.writeString(3, group);
            }
            super.writeTo(output);
        }

        public Tag2 clear() {
            bits = 0;
            label = "";
            alias = "";
            group = "";
            cachedSize = -1;
            return this;
        }

        public static Tag2 parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tag2(), internalFrom);
        }

        public Tag2 clearGroup() {
            group = "";
            bits &= ~4;
            return this;
        }

        public Tag2 clearAlias() {
            alias = "";
            bits &= ~2;
            return this;
        }

        public Tag2 clearLabel() {
            label = "";
            bits &= ~1;
            return this;
        }

        public String getGroup() {
            return this.group;
        }

        public String getAlias() {
            return this.alias;
        }

        public String getLabel() {
            return this.label;
        }

        public boolean hasGroup() {
            return (this.bits & 4) != 0;
        }

        public boolean hasAlias() {
            return (this.bits & 2) != 0;
        }

        public boolean hasLabel() {
            return (this.bits & 1) != 0;
        }

        @Override
        public Tag2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.label = input.readString();
                        this.bits |= 1;
                    } else if (tag == 18) {
                        this.alias = input.readString();
                        this.bits |= 2;
                    } else if (tag != 26) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.group = input.readString();
                        this.bits |= 4;
                    }
                } else {
                    return this;
                }
            }
        }

        public static Tag2 parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Tag2().mergeFrom(internalFrom);
        }
    }
    /**
     * Holds a nested Source2 payload (field 1) with start and end values (fields 2 and 3).
     */
    static final class Timing extends MessageNano {
        private static volatile Timing[] cache;
        /**
         * Returns a shared zero-length Timing array. Nothing in this file stores it.
         */
        public static Timing[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Timing[0];
                    }
                }
            }
            return cache;
        }

        public Source2 payload;
        /**
         * Presence mask: 1 for start, 2 for end.
         */
        private int bits;
        private long start;
        private long end;

        public Timing() {
            clear();
        }

        public Timing clearStart() {
            start = 0;
            bits &= ~1;
            return this;
        }

        public static Timing parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Timing(), internalFrom);
        }

        public boolean hasStart() {
            return (this.bits & 1) != 0;
        }

        public boolean hasEnd() {
            return (this.bits & 2) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (payload != null) {
                output.writeMessage(1, payload);
            }
            if ((bits & 1) != 0) {
                output.writeUInt64(2, start);
            }
            if ((bits & 2) != 0) {
                output.writeUInt64(3, end);
            }
            super.writeTo(output);
        }

        public Timing clearEnd() {
            end = 0;
            bits &= ~2;
            return this;
        }

        public long getStart() {
            return this.start;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (payload != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
            }
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, start);
            }
            return (bits & 2) != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(3, end) : size;
        }

        public Timing clear() {
            bits = 0;
            payload = null;
            start = 0L;
            end = 0L;
            cachedSize = -1;
            return this;
        }

        public static Timing parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Timing().mergeFrom(internalFrom);
        }

        public long getEnd() {
            return this.end;
        }

        @Override
        public Timing mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.payload == null) {
                            this.payload = new Source2();
                        }
                        input.readMessage(this.payload);
                    } else if (tag != 16) {
                        if (tag != 24) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.end = input.readInt64();
                            this.bits |= 2;
                        }
                    } else {
                        this.start = input.readInt64();
                        this.bits |= 1;
                    }
                } else {
                    return this;
                }
            }
        }

        public Timing setStart(long value) {
            start = value;
            bits |= 1;
            return this;
        }

        public Timing setEnd(long value) {
            end = value;
            bits |= 2;
            return this;
        }
    }
    /**
     * A typed value: type (field 1, 0–5 kept), text (2), flag (3), number (4) and ratio (5, a
     * double). Component.link holds this type.
     */
    static final class Value extends MessageNano {
        private static volatile Value[] cache;
        /**
         * Returns a shared zero-length Value array. Nothing in this file stores it.
         */
        public static Value[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Value[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Presence mask: 1 for type, 2 for text, 4 for flag, 8 for number, 16 for ratio.
         */
        private int bits;
        private int type;
        private String text;
        private boolean flag;
        private long number;
        private double ratio;

        public Value() {
            clear();
        }

        public static Value parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Value().mergeFrom(internalFrom);
        }

        public boolean hasText() {
            return (this.bits & 2) != 0;
        }

        public boolean hasType() {
            return (this.bits & 1) != 0;
        }

        public static Value parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Value(), internalFrom);
        }

        public boolean hasFlag() {
            return (this.bits & 4) != 0;
        }

        public boolean hasRatio() {
            return (this.bits & 16) != 0;
        }

        public boolean hasNumber() {
            return (this.bits & 8) != 0;
        }

        public boolean getFlag() {
            return this.flag;
        }

        public double getRatio() {
            return this.ratio;
        }

        public Value clearFlag() {
            flag = false;
            bits &= ~4;
            return this;
        }

        public Value clearRatio() {
            ratio = 0.0d;
            bits &= ~16;
            return this;
        }

        public long getNumber() {
            return this.number;
        }

        public String getText() {
            return this.text;
        }

        public int getType() {
            return this.type;
        }

        public Value clearNumber() {
            number = 0;
            bits &= ~8;
            return this;
        }

        public Value clearText() {
            text = "";
            bits &= ~2;
            return this;
        }

        public Value clearType() {
            type = 0;
            bits &= ~1;
            return this;
        }

        @Override
        public Value mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        int enumValue = input.readInt32();
                        // Numbers outside 0–5 are read and ignored. The break leaves only this
                        // switch.
                        switch (enumValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.type = enumValue;
                                this.bits |= 1;
                                break;
                        }
                    } else if (tag == 18) {
                        this.text = input.readString();
                        this.bits |= 2;
                    } else if (tag == 24) {
                        this.flag = input.readBool();
                        this.bits |= 4;
                    } else if (tag != 32) {
                        // 41 = (5 << 3) | 1: field 5 with the 64-bit fixed wire type that doubles
                        // use.
                        if (tag != 41) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.ratio = input.readDouble();
                            this.bits |= 16;
                        }
                    } else {
                        // 32 = field 4. It is parsed with readUInt64 but written with writeInt64,
                        // and both use the same raw 64-bit varint.
                        this.number = input.readUInt64();
                        this.bits |= 8;
                    }
                } else {
                    return this;
                }
            }
        }

        public Value setFlag(boolean value) {
            flag = value;
            bits |= 4;
            return this;
        }

        public Value setRatio(double value) {
            ratio = value;
            bits |= 16;
            return this;
        }

        public Value clear() {
            bits = 0;
            type = 0;
            text = "";
            flag = false;
            number = 0L;
            ratio = 0.0d;
            cachedSize = -1;
            return this;
        }

        public Value setNumber(long value) {
            number = value;
            bits |= 8;
            return this;
        }

        public Value setText(String value) {
            Objects.requireNonNull(value);
            this.text = value;
            bits |= 2;
            return this;
        }

        public Value setType(int value) {
            this.type = value;
            bits |= 1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bits & 1) != 0) {
                output.writeInt32(1, type);
            }
            if ((bits & 2) != 0) {
                output.writeString(2, this.text);
            }
            if ((bits & 4) != 0) {
                output.writeBool(3, this.flag);
            }
            if ((bits & 8) != 0) {
                output.writeInt64(4, this.number);
            }
            if ((bits & 16) != 0) {
                // Doubles go out as 8 fixed bytes, so field 5 always costs 9 bytes with its tag.
                output.writeDouble(5, this.ratio);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if ((bits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text);
            }
            if ((bits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, flag);
            }
            if ((bits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, number);
            }
            // For example, ratio 0.5 with bit 16 set adds 9 bytes regardless of value.
            return (bits & 16) != 0 ? size + CodedOutputByteBufferNano.computeDoubleSize(5, ratio) : size;
        }
    }
    /**
     * Holds a single nested Source2 body (field 1) and nothing else.
     */
    static final class Wrapper extends MessageNano {
        private static volatile Wrapper[] cache;
        /**
         * Returns a shared zero-length Wrapper array. Nothing in this file stores it.
         */
        public static Wrapper[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Wrapper[0];
                    }
                }
            }
            return cache;
        }
        public Source2 body;

        public Wrapper() {
            clear();
        }

        public static Wrapper parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Wrapper(), internalFrom);
        }

        public Wrapper clear() {
            body = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (body != null) {
                output.writeMessage(1, body);
            }
            super.writeTo(output);
        }

        @Override
        public Wrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (this.body == null) {
                        this.body = new Source2();
                    }
                    input.readMessage(this.body);
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds body's tag, length prefix and size when present, and nothing otherwise.
            return body != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, body) : size;
        }

        public static Wrapper parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Wrapper().mergeFrom(internalFrom);
        }
    }
    /**
     * Holds a single repeated Item field (field 1).
     */
    static final class ItemList2 extends MessageNano {
        private static volatile ItemList2[] cache;

        /**
         * Returns a shared zero-length ItemList2 array. Nothing in this file stores it.
         */
        public static ItemList2[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new ItemList2[0];
                    }
                }
            }
            return cache;
        }

        public ItemList2() {
            clear();
        }

        /**
         * Public array. null or empty means none, and null slots are skipped when writing and
         * sizing.
         */
        public Item[] items;

        public ItemList2 clear() {
            items = Item.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes one field-1 record per non-null Item, in array order.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Item element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static ItemList2 parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new ItemList2().mergeFrom(internalFrom);
        }

        @Override
        public ItemList2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Counts the run of adjacent tag-10 Items, including this one, so they are
                    // appended together.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    Item[] result = this.items;
                    int base = result == null ? 0 : result.length;
                    Item[] newResult = new Item[(length + base)];
                    if (base != 0) {
                        System.arraycopy(result, 0, newResult, 0, base);
                    }
                    // Consumes the repeated tag between Items. The last Item leaves the next tag
                    // to the outer loop.
                    while (base < newResult.length - 1) {
                        newResult[base] = new Item();
                        input.readMessage(newResult[base]);
                        input.readTag();
                        base++;
                    }
                    newResult[base] = new Item();
                    input.readMessage(newResult[base]);
                    this.items = newResult;
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-null Item adds its tag, length prefix and body, matching writeTo.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Item element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public static ItemList2 parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemList2(), internalFrom);
        }
    }
    /**
     * Holds a nested Source2 header (field 1) and a repeated int list codes (field 2), which is
     * read in unpacked or packed form and written unpacked.
     */
    static final class Record extends MessageNano {
        private static volatile Record[] cache;

        /**
         * Returns a shared zero-length Record array. Nothing in this file stores it.
         */
        public static Record[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Record[0];
                    }
                }
            }
            return cache;
        }

        public Source2 header;

        public Record() {
            clear();
        }

        public Record clear() {
            header = null;
            // codes is declared further down, but clear() runs from the constructor, so it is set
            // before any other use.
            codes = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        public static Record parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Record().mergeFrom(internalFrom);
        }

        /**
         * Values are stored as read, with no code filter. Parsed runs and packed blocks both
         * append.
         */
        public int[] codes;

        @Override
        public Record mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.header == null) {
                            this.header = new Source2();
                        }
                        input.readMessage(this.header);
                    } else if (tag == 16) {
                        // 16 = field 2 unpacked. All adjacent tag-16 values are counted and read
                        // in one pass.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int[] result = this.codes;
                        int base = result == null ? 0 : result.length;
                        int[] newResult = new int[(length + base)];
                        if (base != 0) {
                            System.arraycopy(result, 0, newResult, 0, base);
                        }
                        while (base < newResult.length - 1) {
                            newResult[base] = input.readInt32();
                            input.readTag();
                            base++;
                        }
                        newResult[base] = input.readInt32();
                        this.codes = newResult;
                    } else if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // 18 = field 2 packed. The block's byte length becomes the limit while its
                        // varints are counted and then reread.
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startAt = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // Rewinds to the first varint so the second pass reads exactly the values
                        // just counted.
                        input.rewindToPosition(startAt);
                        int[] result2 = this.codes;
                        int base2 = result2 == null ? 0 : result2.length;
                        int[] newResult2 = new int[(arrayLength + base2)];
                        if (base2 != 0) {
                            System.arraycopy(result2, 0, newResult2, 0, base2);
                        }
                        int idx = base2;
                        while (true) {
                            if (idx >= newResult2.length) {
                                break;
                            }
                            newResult2[idx] = input.readInt32();
                            idx++;
                        }
                        this.codes = newResult2;
                        // Restores the enclosing limit, so later tags of this Record are read
                        // normally.
                        input.popLimit(limit);
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, header);
            }
            if (codes != null && codes.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < codes.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(codes[i]);
                }
                // One tag byte per value, because writeTo emits tag 16 before each. For example,
                // codes {3, 300} give 1 + 2 + 2 = 5.
                size = size + dataSize + codes.length;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (codes != null && codes.length > 0) {
                for (int i = 0; i < codes.length; i++) {
                    output.writeInt32(2, codes[i]);
                }
            }
            super.writeTo(output);
        }

        public static Record parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record(), internalFrom);
        }
    }

    /**
     * A message with no fields. Parsing skips every tag until tag 0 or an end-group tag, and its
     * size and written form come entirely from the MessageNano base class.
     */
    static final class EmptyMessage extends MessageNano {
        private static volatile EmptyMessage[] cache;

        /**
         * Returns a shared zero-length EmptyMessage array. Nothing in this file stores it.
         */
        public static EmptyMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyMessage[0];
                    }
                }
            }
            return cache;
        }

        public EmptyMessage() {
            clear();
        }

        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }

        public static EmptyMessage parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new EmptyMessage().mergeFrom(internalFrom);
        }

        @Override
        public EmptyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static EmptyMessage parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), internalFrom);
        }
    }

    /**
     * Holds a nested Source2 body (field 1), a name (field 2) and a title (field 3).
     */
    static final class Named extends MessageNano {
        private static volatile Named[] cache;
        /**
         * Returns a shared zero-length Named array. Nothing in this file stores it.
         */
        public static Named[] emptyArray() {
            // Lazily initializes the empty array
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Named[0];
                    }
                }
            }
            return cache;
        }

        public Source2 body;

        /**
         * Presence mask: 1 for name, 2 for title. body uses nullness.
         */
        private int bits;

        private String name;

        private String title;

        public Named() {
            clear();
        }

        public Named clear() {
            bits = 0;
            body = null;
            name = "";
            title = "";
            cachedSize = -1;
            return this;
        }

        public Named clearTitle() {
            title = "";
            bits &= ~2;
            return this;
        }

        public static Named parseFrom(CodedInputByteBufferNano internalFrom) throws IOException {
            return new Named().mergeFrom(internalFrom);
        }

        public Named clearName() {
            name = "";
            bits &= ~1;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public boolean hasTitle() {
            return (bits & 2) != 0;
        }

        public boolean hasName() {
            return (bits & 1) != 0;
        }

        @Override
        public Named mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.body == null) {
                            this.body = new Source2();
                        }
                        input.readMessage(this.body);
                    } else if (tag == 18) {
                        this.name = input.readString();
                        this.bits |= 1;
                    } else if (tag != 26) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.title = input.readString();
                        this.bits |= 2;
                    }
                } else {
                    return this;
                }
            }
        }

        public Named setTitle(String value) {
            Objects.requireNonNull(value);
            this.title = value;
            bits |= 2;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (body != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, body);
            }
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            // For example, title "t" with bit 2 set adds 1 + 1 + 1 = 3 bytes.
            return (bits & 2) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(3, title) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (body != null) {
                output.writeMessage(1, body);
            }
            if ((bits & 1) != 0) {
                output.writeString(2, name);
            }
            if ((bits & 2) != 0) {
                output.writeString(3, title);
            }
            super.writeTo(output);
        }

        public Named setName(String value) {
            Objects.requireNonNull(value);
            this.name = value;
            bits |= 1;
            return this;
        }

        public static Named parseFrom(byte[] internalFrom) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Named(), internalFrom);
        }
    }
}
