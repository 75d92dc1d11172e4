/*
 * Holds ten protobuf nano message classes that nest into a tree: GroupList holds Groups, a Group
 * holds a Range, Records and Items, Ranges, Records and Items hold Point2 values, and Settings2
 * and Wrapper carry a Header. Every class follows one cycle: clear() resets defaults and the
 * cached size, writeTo() emits fields in field-number order, computeSerializedSize() counts
 * exactly those bytes, and mergeFrom() reads tags until the input ends. Optional scalars and
 * strings record presence in a private bitField and are written only when set, while plain public
 * fields are written every time, defaults included. Nested messages count as absent when null, and
 * repeated fields grow by array copy during parsing, appending to what the object already holds.
 */
package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested classes in an interface are implicitly public and static, so each message type is
 * reachable as MessageTypes.Name.
 */
public interface MessageTypes {

	/**
	 * Message with two always-written numbers, a repeated Point2 list and six optional fields
	 * whose presence lives in bitField: bit 1 is level, 2 name, 4 label, 8 bold, 16 italic, 32
	 * underline. Getters return the stored value whether or not the matching has-method is true,
	 * so a caller that must tell an unset field from one set to its default checks presence first.
	 */
	static final class Item extends MessageNano {
		/**
		 * Volatile so that a thread which sees a non-null value also sees the finished array;
		 * emptyArray() creates it once.
		 */
		private static volatile Item[] cachedEmptyArray;

		public int count;
		public float weight;
		public Point2[] points;
		private int level;
		private String name;
		private String label;
		private boolean bold;
		private boolean italic;
		private boolean underline;
		/**
		 * Presence bits for the six optional fields; clear() zeroes it, and each setter or parsed
		 * tag ORs in one bit.
		 */
		private int bitField;

		/**
		 * Double-checked: the unlocked read skips the shared InternalNano.LAZY_INIT_LOCK once the
		 * array exists, and the second read inside the lock stops two racing threads from both
		 * creating it. Later calls return the same instance, which cannot be altered because it
		 * has no slots.
		 */
		public static Item[] emptyArray() {
			if (cachedEmptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cachedEmptyArray == null) {
						cachedEmptyArray = new Item[0];
					}
				}
			}
			return cachedEmptyArray;
		}

		/**
		 * Starting from clear() makes the strings empty rather than null and points the shared
		 * empty array, so getters never return null on a fresh Item.
		 */
		public Item() {
			clear();
		}

		/**
		 * Null is rejected so that writeTo() never passes a null name to writeString. Setting the value
		 * also marks it present, even if it equals the default "".
		 */
		public Item setName(final String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			name = value;
			bitField |= 2;
			return this;
		}

		/**
		 * Marks level present with bit 1 even when value is 0, so writeTo() then emits field 4
		 * holding a zero.
		 */
		public Item setLevel(final int value) {
			level = value;
			bitField |= 1;
			return this;
		}

		public Item setItalic(final boolean value) {
			italic = value;
			bitField |= 16;
			return this;
		}

		public Item setBold(final boolean value) {
			bold = value;
			bitField |= 8;
			return this;
		}

		public Item setUnderline(final boolean value) {
			underline = value;
			bitField |= 32;
			return this;
		}

		/**
		 * Rejects null for the same reason as setName; bit 4 records presence.
		 */
		public Item setLabel(final String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			label = value;
			bitField |= 4;
			return this;
		}

		/**
		 * Presence is read from bitField alone; getLevel() returns 0 both when level is unset and
		 * when it was set to 0.
		 */
		public boolean hasLevel() {
			return ((bitField & 1) != 0);
		}

		public int getLevel() {
			return level;
		}

		public boolean hasName() {
			return ((bitField & 2) != 0);
		}

		public String getName() {
			return name;
		}

		public boolean hasItalic() {
			return ((bitField & 16) != 0);
		}

		public boolean getItalic() {
			return italic;
		}

		public boolean hasBold() {
			return ((bitField & 8) != 0);
		}

		public boolean getBold() {
			return bold;
		}

		public boolean hasUnderline() {
			return ((bitField & 32) != 0);
		}

		public boolean getUnderline() {
			return underline;
		}

		public boolean hasLabel() {
			return ((bitField & 4) != 0);
		}

		public String getLabel() {
			return label;
		}

		/**
		 * -3 is ~2 in two's complement, so the AND drops only the name bit and leaves the other
		 * presence bits; the value goes back to "" so getName() matches a fresh Item.
		 */
		public Item clearName() {
			bitField &= -3;
			name = "";
			return this;
		}

		/**
		 * -2 is ~1, clearing only the level bit.
		 */
		public Item clearLevel() {
			bitField &= -2;
			level = 0;
			return this;
		}

		/**
		 * -17 is ~16, the italic bit.
		 */
		public Item clearItalic() {
			bitField &= -17;
			italic = false;
			return this;
		}

		/**
		 * -9 is ~8, the bold bit.
		 */
		public Item clearBold() {
			bitField &= -9;
			bold = false;
			return this;
		}

		/**
		 * -33 is ~32, the underline bit.
		 */
		public Item clearUnderline() {
			bitField &= -33;
			underline = false;
			return this;
		}

		/**
		 * -5 is ~4, the label bit; the order of the two assignments has no effect.
		 */
		public Item clearLabel() {
			label = "";
			bitField &= -5;
			return this;
		}

		/**
		 * Resets every field and all presence bits; cachedSize -1 marks the serialized size as not
		 * yet computed, so a size measured before the reset is not reused.
		 */
		public Item clear() {
			count = 0;
			weight = 0.0F;
			points = Point2.emptyArray();
			level = 0;
			name = "";
			label = "";
			bold = false;
			italic = false;
			underline = false;
			bitField = 0;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
			// count and weight have no presence bit and go out on every call: a fresh Item still
			// emits field 1 as 2 bytes (tag 8, value 0) and field 2 as 5 bytes (tag 21 plus four
			// float bytes).
			output.writeInt32(1, count);
			output.writeFloat(2, weight);
			// Null slots are skipped, so fewer field-3 entries than points.length can be written.
			// computeSerializedSize() skips the same slots.
			if (points != null && points.length > 0) {
				for (int i = 0; i < points.length; i++) {
					final Point2 element = points[i];
					if (element != null) {
						output.writeMessage(3, element);
					}
				}
			}
			// Optional fields follow in field-number order 4 to 9, each gated by its own bit; a
			// field that was cleared or never set produces no bytes.
			if ((bitField & 1) != 0) {
				output.writeInt32(4, level);
			}
			if ((bitField & 2) != 0) {
				output.writeString(5, name);
			}
			if ((bitField & 4) != 0) {
				output.writeString(6, label);
			}
			if ((bitField & 8) != 0) {
				output.writeBool(7, bold);
			}
			if ((bitField & 16) != 0) {
				output.writeBool(8, italic);
			}
			if ((bitField & 32) != 0) {
				output.writeBool(9, underline);
			}
			super.writeTo(output);
		}

		@Override
		public Item mergeFrom(final CodedInputByteBufferNano input) throws IOException {
			// Reads tags until readTag() returns 0 at the end of the input or of an enclosing
			// length limit. Each case value is the field number times eight plus the wire type: 8
			// is field 1 varint, 21 field 2 fixed 32-bit (2*8+5), 26 field 3 length-delimited
			// (3*8+2), and 32 to 72 are fields 4 to 9. Scalars overwrite, so the last occurrence
			// wins, and reading an optional field also sets its bit.
			while (true) {
				final int tag = input.readTag();
				if (tag == 0) {
					return this;
				}

				switch (tag) {
					// Tags not listed here are skipped, and so is a known field number arriving
					// with an unexpected wire type; a false return means an end-group tag, which
					// ends this message.
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}

					case 8: {
						count = input.readInt32();
						break;
					}

					case 21: {
						weight = input.readFloat();
						break;
					}

					case 26: {
						// Counts this entry plus the directly following entries with the same tag
						// and rewinds to the first one, so the array grows once per run. Example:
						// with 2 points already held and 3 consecutive field-3 entries, newArray
						// gets 5 slots; slots 0 and 1 are copied, 2 and 3 are read by the loop,
						// and 4 is read after it.
						final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
						int i = points == null ? 0 : points.length;
						final Point2[] newArray = new Point2[i + arrayLength];
						if (i != 0) {
							System.arraycopy(points, 0, newArray, 0, i);
						}

						// Each pass reads one message and then consumes the next tag, which the
						// count above guarantees is 26; the last element is read outside the loop
						// so the tag after the run is left for readTag() at the top of
						// mergeFrom().
						while (i < newArray.length - 1) {
							newArray[i] = new Point2();
							input.readMessage(newArray[i]);
							input.readTag();
							++i;
						}
						newArray[i] = new Point2();
						input.readMessage(newArray[i]);
						// Field-3 entries not adjacent to this run reach this case again later and
						// are appended after these, so wire order is kept.
						points = newArray;
						break;
					}

					case 32: {
						level = input.readInt32();
						bitField |= 1;
						break;
					}

					case 42: {
						name = input.readString();
						bitField |= 2;
						break;
					}

					case 50: {
						label = input.readString();
						bitField |= 4;
						break;
					}

					case 56: {
						bold = input.readBool();
						bitField |= 8;
						break;
					}

					case 64: {
						italic = input.readBool();
						bitField |= 16;
						break;
					}

					case 72: {
						underline = input.readBool();
						bitField |= 32;
						break;
					}
				}
			}
		}

		/**
		 * Parses into a new Item, so nothing from an earlier object is merged in; reading stops at
		 * the end of the input or its current limit.
		 */
		public static Item parseFrom(final CodedInputByteBufferNano input) throws IOException {
			return new Item().mergeFrom(input);
		}

		/**
		 * Decodes the whole array; malformed data surfaces as InvalidProtocolBufferNanoException
		 * rather than a plain IOException.
		 */
		public static Item parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Item(), data);
		}

		/**
		 * This must mirror writeTo() field by field and condition by condition. Any field written there
		 * but not counted here, or the reverse, makes the computed size disagree with the bytes
		 * produced.
		 */
		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// For a fresh Item, count and weight give 2 + 5 = 7 bytes; an empty points array and a
			// zero bitField add nothing.
			size += CodedOutputByteBufferNano.computeInt32Size(1, count);
			size += CodedOutputByteBufferNano.computeFloatSize(2, weight);
			if (points != null && points.length > 0) {
				for (int i = 0; i < points.length; i++) {
					final Point2 element = points[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(3, element);
					}
				}
			}
			if ((bitField & 1) != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(4, level);
			}
			if ((bitField & 2) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(5, name);
			}
			if ((bitField & 4) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(6, label);
			}
			if ((bitField & 8) != 0) {
				size += CodedOutputByteBufferNano.computeBoolSize(7, bold);
			}
			if ((bitField & 16) != 0) {
				size += CodedOutputByteBufferNano.computeBoolSize(8, italic);
			}
			if ((bitField & 32) != 0) {
				size += CodedOutputByteBufferNano.computeBoolSize(9, underline);
			}
			return size;
		}
	}

	/**
	 * Two always-written floats plus an optional index tracked by bit 1 of bitField. x and y have
	 * no presence, so after parsing 0.0 and "never sent" look the same.
	 */
	static final class Point2 extends MessageNano {
		/**
		 * Handed out by emptyArray(); Item.clear() uses it so points starts empty instead of null.
		 */
		private static volatile Point2[] cachedEmptyArray;

		public float x;
		public float y;
		private int index;
		private int bitField;

		public static Point2[] emptyArray() {
			if (cachedEmptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cachedEmptyArray == null) {
						cachedEmptyArray = new Point2[0];
					}
				}
			}
			return cachedEmptyArray;
		}

		public boolean hasIndex() {
			return ((bitField & 1) != 0);
		}

		public int getIndex() {
			return index;
		}

		/**
		 * -2 is ~1, dropping only the index bit.
		 */
		public Point2 clearIndex() {
			bitField &= -2;
			index = 0;
			return this;
		}

		/**
		 * Sets the bit even for 0, so field 3 is then written holding a zero.
		 */
		public Point2 setIndex(final int value) {
			index = value;
			bitField |= 1;
			return this;
		}

		public Point2() {
			clear();
		}

		public Point2 clear() {
			x = 0.0F;
			y = 0.0F;
			index = 0;
			bitField = 0;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
			// Both floats are fixed 4-byte values, so a fresh Point2 always takes 10 bytes: tags
			// 13 and 21, each followed by four bytes.
			output.writeFloat(1, x);
			output.writeFloat(2, y);
			if ((bitField & 1) != 0) {
				output.writeInt32(3, index);
			}
			super.writeTo(output);
		}

		@Override
		public Point2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
			while (true) {
				final int tag = input.readTag();
				if (tag == 0) {
					return this;
				}

				switch (tag) {
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}

					case 13: {
						x = input.readFloat();
						break;
					}

					case 21: {
						y = input.readFloat();
						break;
					}

					case 24: {
						index = input.readInt32();
						bitField |= 1;
						break;
					}
				}
			}
		}

		public static Point2 parseFrom(final CodedInputByteBufferNano input) throws IOException {
			return new Point2().mergeFrom(input);
		}

		public static Point2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Point2(), data);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeFloatSize(1, x);
			size += CodedOutputByteBufferNano.computeFloatSize(2, y);
			// The index term counts only when bit 1 is set; index 5 adds tag 24 and one varint
			// byte, bringing a Point2 to 12 bytes.
			if ((bitField & 1) != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(3, index);
			}
			return size;
		}
	}

	/**
	 * Message without presence bits: writeTo() writes all eight fields every time, defaults included.
	 */
	static final class Header extends MessageNano {
		/**
		 * Created once under the same lazy-init lock that the other message types use.
		 */
		private static volatile Header[] cachedEmptyArray;

		public long timestamp;
		public int version;
		public long sequence;
		public String locale;
		public String description;
		public long size;
		public int priority;
		public boolean deprecated;

		public static Header[] emptyArray() {
			if (cachedEmptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cachedEmptyArray == null) {
						cachedEmptyArray = new Header[0];
					}
				}
			}
			return cachedEmptyArray;
		}

		public Header() {
			clear();
		}

		/**
		 * locale defaults to "pl", not "". Because writeTo() writes every field unconditionally, a fresh
		 * Header still emits locale "pl" along with zero numbers and an empty description.
		 */
		public Header clear() {
			timestamp = 0L;
			version = 0;
			sequence = 0L;
			locale = "pl";
			description = "";
			size = 0L;
			priority = 0;
			deprecated = false;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
			// All eight fields go out unconditionally in field-number order. A fresh Header comes
			// to 18 bytes: six 2-byte numeric and boolean fields, 4 bytes for the two-character
			// locale (tag, length, two bytes), and 2 for the empty description.
			output.writeInt64(1, timestamp);
			// version uses unsigned varint encoding, unlike priority at field 7: a negative
			// version takes a 5-byte varint, whereas a negative priority takes 10 bytes under
			// int32 encoding.
			output.writeUInt32(2, version);
			output.writeInt64(3, sequence);
			output.writeString(4, locale);
			output.writeString(5, description);
			output.writeInt64(6, size);
			output.writeInt32(7, priority);
			output.writeBool(8, deprecated);
			super.writeTo(output);
		}

		@Override
		public Header mergeFrom(final CodedInputByteBufferNano input) throws IOException {
			// With no presence bits, a field missing from the input keeps the value the object
			// already had, which for a new Header is the clear() default, locale included. 34 and
			// 42 are fields 4 and 5, length-delimited; every other case is a varint.
			while (true) {
				final int tag = input.readTag();
				if (tag == 0) {
					return this;
				}

				switch (tag) {
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}

					case 8: {
						timestamp = input.readInt64();
						break;
					}

					case 16: {
						version = input.readUInt32();
						break;
					}

					case 24: {
						sequence = input.readInt64();
						break;
					}

					case 34: {
						locale = input.readString();
						break;
					}

					case 42: {
						description = input.readString();
						break;
					}

					case 48: {
						size = input.readInt64();
						break;
					}

					case 56: {
						priority = input.readInt32();
						break;
					}

					case 64: {
						deprecated = input.readBool();
						break;
					}
				}
			}
		}

		public static Header parseFrom(final CodedInputByteBufferNano input) throws IOException {
			return new Header().mergeFrom(input);
		}

		public static Header parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Header(), data);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
			size += CodedOutputByteBufferNano.computeUInt32Size(2, version);
			size += CodedOutputByteBufferNano.computeInt64Size(3, sequence);
			size += CodedOutputByteBufferNano.computeStringSize(4, locale);
			size += CodedOutputByteBufferNano.computeStringSize(5, description);
			// this.size is required: the local accumulator named size shadows the field, and a
			// bare size here would pass the running byte total instead of the field.
			size += CodedOutputByteBufferNano.computeInt64Size(6, this.size);
			size += CodedOutputByteBufferNano.computeInt32Size(7, priority);
			size += CodedOutputByteBufferNano.computeBoolSize(8, deprecated);
			return size;
		}
	}

	/**
	 * Message with four always-written scalars, an optional nested origin marked absent by null,
	 * an optional label tracked by bit 1, and a repeated int list that parsing accepts in both
	 * unpacked and packed form.
	 */
	static final class Record extends MessageNano {
		/**
		 * Group.clear() uses this array so records starts empty instead of null.
		 */
		private static volatile Record[] cachedEmptyArray;

		public int kind;
		public int width;
		public int height;
		public boolean ready;
		public Point2 origin;
		private String label;
		public int[] indices;
		private int bitField;

		public static Record[] emptyArray() {
			if (cachedEmptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cachedEmptyArray == null) {
						cachedEmptyArray = new Record[0];
					}
				}
			}
			return cachedEmptyArray;
		}

		public Record() {
			clear();
		}

		/**
		 * Null is rejected because writeTo() passes label to writeString once bit 1 is set.
		 */
		public Record setLabel(final String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			label = value;
			bitField |= 1;
			return this;
		}

		public boolean hasLabel() {
			return ((bitField & 1) != 0);
		}

		public String getLabel() {
			return label;
		}

		/**
		 * -2 is ~1, the only presence bit Record has.
		 */
		public Record clearLabel() {
			bitField &= -2;
			label = "";
			return this;
		}

		public Record clear() {
			kind = 0;
			width = 0;
			height = 0;
			ready = false;
			// Null marks origin as absent, so writeTo() and computeSerializedSize() both skip field 5.
			origin = null;
			label = "";
			// Starts from the library's shared empty int array; mergeFrom() puts a new array in
			// its place rather than writing into it.
			indices = WireFormatNano.EMPTY_INT_ARRAY;
			bitField = 0;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
			output.writeInt32(1, kind);
			output.writeInt32(2, width);
			output.writeInt32(3, height);
			output.writeBool(4, ready);
			// A non-null origin goes out under tag 42 (field 5, length-delimited) with its size as
			// a prefix.
			if (origin != null) {
				output.writeMessage(5, origin);
			}
			if ((bitField & 1) != 0) {
				output.writeString(6, label);
			}
			// Indices are written unpacked, one tag per value, matching the size sum in computeSerializedSize(). The
			// parser accepts both this form and the packed form.
			if (indices != null && indices.length > 0) {
				for (int i = 0; i < indices.length; i++) {
					final int element = indices[i];
					output.writeInt32(7, element);
				}
			}
			super.writeTo(output);
		}

		@Override
		public Record mergeFrom(final CodedInputByteBufferNano input) throws IOException {
			while (true) {
				final int tag = input.readTag();
				if (tag == 0) {
					return this;
				}

				switch (tag) {
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}

					case 8: {
						kind = input.readInt32();
						break;
					}

					case 16: {
						width = input.readInt32();
						break;
					}

					case 24: {
						height = input.readInt32();
						break;
					}

					case 32: {
						ready = input.readBool();
						break;
					}

					case 42: {
						if (origin == null) {
							origin = new Point2();
						}
						input.readMessage(origin);
						break;
					}

					case 50: {
						label = input.readString();
						bitField |= 1;
						break;
					}

					case 56: {
						// Unpacked run of tag 56 (field 7, varint): same count-then-fill pattern
						// as Item.points, but values are read in place with no objects created.
						final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
						int i = indices == null ? 0 : indices.length;
						final int[] newArray = new int[i + arrayLength];
						if (i != 0) {
							System.arraycopy(indices, 0, newArray, 0, i);
						}

						while (i < newArray.length - 1) {
							newArray[i] = input.readInt32();
							input.readTag();
							++i;
						}

						newArray[i] = input.readInt32();
						indices = newArray;
						break;
					}

					case 58: {
						// packed form: count the values first, then rewind and read them
						final int oldLimit = input.pushLimit(input.readRawVarint32());
						int i = input.getPosition();
						int j;
						// Counting must decode each varint because values take 1 to 10 bytes, so
						// the byte length alone does not give the count. Example: a block holding
						// 1, 300 and 2 takes 1 + 2 + 1 = 4 bytes and gives j = 3.
						for (j = 0; input.getBytesUntilLimit() > 0; j++) {
							input.readInt32();
						}

						input.rewindToPosition(i);
						if (indices == null) {
							i = 0;
						} else {
							i = indices.length;
						}

						// New values go after those already held: with 2 existing indices and j =
						// 3 the array has 5 slots, and slots 2 to 4 are filled from the rewound
						// block.
						final int[] newArray2 = new int[j + i];
						if (i != 0) {
							System.arraycopy(indices, 0, newArray2, 0, i);
						}

						while (i < newArray2.length) {
							newArray2[i] = input.readInt32();
							++i;
						}
						indices = newArray2;
						input.popLimit(oldLimit);
						break;
					}
				}
			}
		}

		public static Record parseFrom(final CodedInputByteBufferNano input) throws IOException {
			return new Record().mergeFrom(input);
		}

		public static Record parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Record(), data);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// A fresh Record comes to 8 bytes, four 2-byte varint fields; origin, label and
			// indices add nothing.
			size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
			size += CodedOutputByteBufferNano.computeInt32Size(2, width);
			size += CodedOutputByteBufferNano.computeInt32Size(3, height);
			size += CodedOutputByteBufferNano.computeBoolSize(4, ready);
			if (origin != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(5, origin);
			}
			if ((bitField & 1) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(6, label);
			}
			if (indices != null && indices.length > 0) {
				int dataSize = 0;
				for (int i = 0; i < indices.length; i++) {
					final int element = indices[i];
					// Data bytes per value: 1 for 0 to 127, 2 for 300, and 10 for any negative
					// index.
					dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
				}
				size += dataSize;
				// Each element carries its own one-byte tag, because tag 56 is below 128 and fits
				// in a single varint byte. For example, three indices add 3 tag bytes plus their
				// data bytes. This has to change if writeTo() ever writes field 7 packed.
				size += indices.length * 1;
			}
			return size;
		}
	}

	/**
	 * Pair of optional Point2 messages; each is written only when non-null, so a fresh Range
	 * produces no field bytes.
	 */
	static final class Range extends MessageNano {
		/**
		 * Settings2.clear() uses this array so entries starts empty instead of null.
		 */
		private static volatile Range[] cachedEmptyArray;

		public Point2 start;
		public Point2 end;

		public static Range[] emptyArray() {
			if (cachedEmptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cachedEmptyArray == null) {
						cachedEmptyArray = new Range[0];
					}
				}
			}
			return cachedEmptyArray;
		}

		public Range() {
			clear();
		}

		public Range clear() {
			start = null;
			end = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
			if (start != null) {
				output.writeMessage(1, start);
			}
			if (end != null) {
				output.writeMessage(2, end);
			}
			super.writeTo(output);
		}

		@Override
		public Range mergeFrom(final CodedInputByteBufferNano input) throws IOException {
			while (true) {
				final int tag = input.readTag();
				if (tag == 0) {
					return this;
				}

				switch (tag) {
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}

					// 10 and 18 are fields 1 and 2, length-delimited; a repeated occurrence merges
					// into the same Point2 rather than replacing it.
					case 10: {
						if (start == null) {
							start = new Point2();
						}
						input.readMessage(start);
						break;
					}

					case 18: {
						if (end == null) {
							end = new Point2();
						}
						input.readMessage(end);
						break;
					}
				}
			}
		}

		public static Range parseFrom(final CodedInputByteBufferNano input) throws IOException {
			return new Range().mergeFrom(input);
		}

		public static Range parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Range(), data);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (start != null) {
				// computeMessageSize counts tag, length prefix and body: a fresh Point2 start adds
				// 1 + 1 + 10 = 12 bytes.
				size += CodedOutputByteBufferNano.computeMessageSize(1, start);
			}
			if (end != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(2, end);
			}
			return size;
		}
	}

	/**
	 * Holds an optional Header, a repeated Range list, and two optional booleans whose presence is
	 * bits 1 and 2 of bitField.
	 */
	static final class Settings2 extends MessageNano {
		private static volatile Settings2[] cachedEmptyArray;

		public Header header;
		public Range[] entries;
		private boolean enabled;
		private boolean active;
		private int bitField;

		public static Settings2[] emptyArray() {
			if (cachedEmptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cachedEmptyArray == null) {
						cachedEmptyArray = new Settings2[0];
					}
				}
			}
			return cachedEmptyArray;
		}

		public Settings2() {
			clear();
		}

		/**
		 * Sets bit 1 even for false, so an explicit false is then written as field 3 while an
		 * unset flag is not.
		 */
		public Settings2 setEnabled(final boolean value) {
			enabled = value;
			bitField |= 1;
			return this;
		}

		public Settings2 setActive(final boolean value) {
			active = value;
			bitField |= 2;
			return this;
		}

		public boolean hasEnabled() {
			return ((bitField & 1) != 0);
		}

		public boolean getEnabled() {
			return enabled;
		}

		public boolean hasActive() {
			return ((bitField & 2) != 0);
		}

		public boolean getActive() {
			return active;
		}

		/**
		 * -2 is ~1, the enabled bit.
		 */
		public Settings2 clearEnabled() {
			bitField &= -2;
			enabled = false;
			return this;
		}

		/**
		 * -3 is ~2, the active bit.
		 */
		public Settings2 clearActive() {
			bitField &= -3;
			active = false;
			return this;
		}

		public Settings2 clear() {
			header = null;
			entries = Range.emptyArray();
			enabled = false;
			active = false;
			bitField = 0;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
			// header is written length-prefixed under tag 10 only when non-null; a fresh Settings2
			// writes nothing at all.
			if (header != null) {
				output.writeMessage(1, header);
			}
			// Null entries are skipped on write and in computeSerializedSize(), so the written count can be lower than
			// entries.length.
			if (entries != null && entries.length > 0) {
				for (int i = 0; i < entries.length; i++) {
					final Range element = entries[i];
					if (element != null) {
						output.writeMessage(2, element);
					}
				}
			}
			if ((bitField & 1) != 0) {
				output.writeBool(3, enabled);
			}
			if ((bitField & 2) != 0) {
				output.writeBool(4, active);
			}
			super.writeTo(output);
		}

		@Override
		public Settings2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
			while (true) {
				final int tag = input.readTag();
				if (tag == 0) {
					return this;
				}

				switch (tag) {
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}

					case 10: {
						// A second field-1 occurrence merges into the existing Header; since
						// Header has no presence bits, the later copy's field values replace the
						// earlier ones and fields it omits keep theirs.
						if (header == null) {
							header = new Header();
						}
						input.readMessage(header);
						break;
					}

					case 18: {
						// Tag 18 is field 2, length-delimited; each run of consecutive entries is
						// counted once and appended as new Range objects after those already held.
						final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
						int i = entries == null ? 0 : entries.length;
						final Range[] newArray = new Range[i + arrayLength];
						if (i != 0) {
							System.arraycopy(entries, 0, newArray, 0, i);
						}

						while (i < newArray.length - 1) {
							newArray[i] = new Range();
							input.readMessage(newArray[i]);
							input.readTag();
							++i;
						}

						newArray[i] = new Range();
						input.readMessage(newArray[i]);
						entries = newArray;
						break;
					}

					case 24: {
						// 24 and 32 are fields 3 and 4 as varints; each sets its presence bit so
						// the value is written back out.
						enabled = input.readBool();
						bitField |= 1;
						break;
					}

					case 32: {
						active = input.readBool();
						bitField |= 2;
						break;
					}
				}
			}
		}

		public static Settings2 parseFrom(final CodedInputByteBufferNano input) throws IOException {
			return new Settings2().mergeFrom(input);
		}

		public static Settings2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Settings2(), data);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (header != null) {
				// A present but fresh Header adds 1 tag byte + 1 length byte + 18 body bytes = 20
				// bytes.
				size += CodedOutputByteBufferNano.computeMessageSize(1, header);
			}
			if (entries != null && entries.length > 0) {
				for (int i = 0; i < entries.length; i++) {
					final Range element = entries[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(2, element);
					}
				}
			}
			if ((bitField & 1) != 0) {
				size += CodedOutputByteBufferNano.computeBoolSize(3, enabled);
			}
			if ((bitField & 2) != 0) {
				size += CodedOutputByteBufferNano.computeBoolSize(4, active);
			}
			return size;
		}
	}

	/**
	 * Carries one optional Header as field 1; null means absent, and then nothing is written.
	 */
	static final class Wrapper extends MessageNano {
		private static volatile Wrapper[] cachedEmptyArray;
		public Header header;

		public static Wrapper[] emptyArray() {
			if (cachedEmptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cachedEmptyArray == null) {
						cachedEmptyArray = new Wrapper[0];
					}
				}
			}
			return cachedEmptyArray;
		}

		public Wrapper() {
			clear();
		}

		public Wrapper clear() {
			header = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
			if (header != null) {
				output.writeMessage(1, header);
			}
			super.writeTo(output);
		}

		@Override
		public Wrapper mergeFrom(final CodedInputByteBufferNano input) throws IOException {
			while (true) {
				final int tag = input.readTag();
				if (tag == 0) {
					return this;
				}

				switch (tag) {
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}

					case 10: {
						// Creates the Header only on first sight; later occurrences merge into it.
						if (header == null) {
							header = new Header();
						}
						input.readMessage(header);
						break;
					}
				}
			}
		}

		public static Wrapper parseFrom(final CodedInputByteBufferNano input) throws IOException {
			return new Wrapper().mergeFrom(input);
		}

		public static Wrapper parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Wrapper(), data);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (header != null) {
				// A fresh Header inside adds 20 bytes: tag 10, length 18, and the 18-byte body.
				size += CodedOutputByteBufferNano.computeMessageSize(1, header);
			}
			return size;
		}
	}

	/**
	 * Combines one optional Range with repeated Record and Item lists at fields 2 and 3; both
	 * lists skip null slots when written and when counted.
	 */
	static final class Group extends MessageNano {
		/**
		 * GroupList.clear() uses this array so groups starts empty instead of null.
		 */
		private static volatile Group[] cachedEmptyArray;

		public Range range;
		public Record[] records;
		public Item[] items;

		public static Group[] emptyArray() {
			if (cachedEmptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cachedEmptyArray == null) {
						cachedEmptyArray = new Group[0];
					}
				}
			}
			return cachedEmptyArray;
		}

		public Group() {
			clear();
		}

		public Group clear() {
			range = null;
			records = Record.emptyArray();
			items = Item.emptyArray();
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
			if (range != null) {
				output.writeMessage(1, range);
			}
			// Records go out before items, following field order; null slots are skipped, so the
			// count on the wire can be less than the array length.
			if (records != null && records.length > 0) {
				for (int i = 0; i < records.length; i++) {
					final Record element = records[i];
					if (element != null) {
						output.writeMessage(2, element);
					}
				}
			}
			if (items != null && items.length > 0) {
				for (int j = 0; j < items.length; j++) {
					final Item element2 = items[j];
					if (element2 != null) {
						output.writeMessage(3, element2);
					}
				}
			}
			super.writeTo(output);
		}

		@Override
		public Group mergeFrom(final CodedInputByteBufferNano input) throws IOException {
			while (true) {
				final int tag = input.readTag();
				if (tag == 0) {
					return this;
				}

				switch (tag) {
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}

					case 10: {
						if (range == null) {
							range = new Range();
						}
						input.readMessage(range);
						break;
					}

					case 18: {
						// Records and items each keep their own run count and append after earlier
						// runs; a run of Records interrupted by an Item entry continues in a later
						// pass through this case.
						final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
						int i = records == null ? 0 : records.length;
						final Record[] newArray = new Record[i + arrayLength];
						if (i != 0) {
							System.arraycopy(records, 0, newArray, 0, i);
						}

						while (i < newArray.length - 1) {
							newArray[i] = new Record();
							input.readMessage(newArray[i]);
							input.readTag();
							++i;
						}

						newArray[i] = new Record();
						input.readMessage(newArray[i]);
						records = newArray;
						break;
					}

					case 26: {
						final int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
						int i = items == null ? 0 : items.length;
						final Item[] newArray2 = new Item[i + arrayLength2];
						if (i != 0) {
							System.arraycopy(items, 0, newArray2, 0, i);
						}

						while (i < newArray2.length - 1) {
							newArray2[i] = new Item();
							input.readMessage(newArray2[i]);
							input.readTag();
							++i;
						}

						newArray2[i] = new Item();
						input.readMessage(newArray2[i]);
						items = newArray2;
						break;
					}
				}
			}
		}

		public static Group parseFrom(final CodedInputByteBufferNano input) throws IOException {
			return new Group().mergeFrom(input);
		}

		public static Group parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Group(), data);
		}

		@Override
		public int computeSerializedSize() {
			// Counts the same non-null slots that writeTo() writes, each as tag, length prefix and
			// body.
			int size = super.computeSerializedSize();
			if (range != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, range);
			}
			if (records != null && records.length > 0) {
				for (int i = 0; i < records.length; i++) {
					final Record element = records[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(2, element);
					}
				}
			}
			if (items != null && items.length > 0) {
				for (int j = 0; j < items.length; j++) {
					final Item element2 = items[j];
					if (element2 != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(3, element2);
					}
				}
			}
			return size;
		}
	}

	/**
	 * Wraps a single int32 that is always written, so even 0 costs 2 bytes: tag 8 and a one-byte
	 * varint.
	 */
	static final class Code extends MessageNano {
		private static volatile Code[] cachedEmptyArray;
		public int code;

		public static Code[] emptyArray() {
			if (cachedEmptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cachedEmptyArray == null) {
						cachedEmptyArray = new Code[0];
					}
				}
			}
			return cachedEmptyArray;
		}

		public Code() {
			clear();
		}

		public Code clear() {
			code = 0;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
			// Negative codes use the 10-byte varint form of int32, so -1 takes 11 bytes in all.
			output.writeInt32(1, code);
			super.writeTo(output);
		}

		@Override
		public Code mergeFrom(final CodedInputByteBufferNano input) throws IOException {
			while (true) {
				final int tag = input.readTag();
				if (tag == 0) {
					return this;
				}

				switch (tag) {
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}

					case 8: {
						// A repeated field 1 overwrites, so the last value in the input wins.
						code = input.readInt32();
						break;
					}
				}
			}
		}

		public static Code parseFrom(final CodedInputByteBufferNano input) throws IOException {
			return new Code().mergeFrom(input);
		}

		public static Code parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Code(), data);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeInt32Size(1, code);
			return size;
		}
	}

	/**
	 * Top-level list of Group messages at field 1; parsing appends to the existing array, so two
	 * mergeFrom() calls on one object keep the groups from both inputs.
	 */
	static final class GroupList extends MessageNano {
		private static volatile GroupList[] cachedEmptyArray;

		public Group[] groups;

		public static GroupList[] emptyArray() {
			if (cachedEmptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cachedEmptyArray == null) {
						cachedEmptyArray = new GroupList[0];
					}
				}
			}
			return cachedEmptyArray;
		}

		public GroupList() {
			clear();
		}

		public GroupList clear() {
			groups = Group.emptyArray();
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
			if (groups != null && groups.length > 0) {
				for (int i = 0; i < groups.length; i++) {
					final Group element = groups[i];
					if (element != null) {
						output.writeMessage(1, element);
					}
				}
			}
			super.writeTo(output);
		}

		@Override
		public GroupList mergeFrom(final CodedInputByteBufferNano input) throws IOException {
			while (true) {
				final int tag = input.readTag();
				if (tag == 0) {
					return this;
				}

				switch (tag) {
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}

					case 10: {
						// Tag 10 marks field 1, length-delimited; consecutive entries are counted
						// once and filled into a single new array.
						final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
						int i = groups == null ? 0 : groups.length;
						final Group[] newArray = new Group[i + arrayLength];
						if (i != 0) {
							System.arraycopy(groups, 0, newArray, 0, i);
						}

						while (i < newArray.length - 1) {
							newArray[i] = new Group();
							input.readMessage(newArray[i]);
							input.readTag();
							++i;
						}

						newArray[i] = new Group();
						input.readMessage(newArray[i]);
						groups = newArray;
						break;
					}
				}
			}
		}

		public static GroupList parseFrom(final CodedInputByteBufferNano input) throws IOException {
			return new GroupList().mergeFrom(input);
		}

		public static GroupList parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GroupList(), data);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Skips null slots exactly as writeTo() does; three fresh Groups count 2 bytes each
			// (tag 10 and a zero length), 6 in total.
			if (groups != null && groups.length > 0) {
				for (int i = 0; i < groups.length; i++) {
					final Group element = groups[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(1, element);
					}
				}
			}
			return size;
		}
	}
}
