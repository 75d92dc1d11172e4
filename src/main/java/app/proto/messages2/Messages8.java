package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;
import app.proto.messages2.Messages3.Extra;
import app.proto.messages2.Messages6.ListEntry;
import app.proto.messages2.Messages6.Detail3;

public interface Messages8 {
	/**
	 * This wraps a single int32 in field 1.
	 */
	static final class IntValue extends MessageNano {
		private static volatile IntValue[] cache;

		public static IntValue[] emptyArray() {
			// Double-checked locking: the volatile field makes the array visible to other threads
			// once it is set, and the lock is taken only on first use. The array has length zero,
			// so one instance can be shared by all callers.
			if (cache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cache == null) {
						cache = new IntValue[0];
					}
				}
			}

			return cache;
		}

		public static IntValue parseFrom(CodedInputByteBufferNano input) throws IOException {
			return (new IntValue()).mergeFrom(input);
		}

		/**
		 * This parses a whole buffer into a fresh instance. The CodedInputByteBufferNano form reads until tag 0
		 * or until skipField stops it.
		 */
		public static IntValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new IntValue(), data);
		}

		public int value;

		public IntValue() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int total = super.computeSerializedSize();
			total += CodedOutputByteBufferNano.computeInt32Size(1, value);
			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Fields are written in field-number order before super.writeTo. computeSerializedSize
			// must count exactly the same fields, or length prefixes built from it go wrong.
			output.writeInt32(1, value);
			super.writeTo(output);
		}

		public IntValue clear() {
			value = 0;
			// Setting -1 marks the cached size as not computed, so a later size query sees the
			// cleared fields.
			cachedSize = -1;
			return this;
		}

		@Override
		public IntValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
			for (; ; ) {
				// A tag is the field number shifted left by three, or'ed with the wire type. 8 is
				// field 1 varint, 10 is field 1 length-delimited, 16 is field 2 varint, 18 is
				// field 2 length-delimited, and 24 is field 3 varint. Tag 0 ends the message.
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;

					case 8: {
						// If field 1 occurs more than once, the last value read wins.
						value = input.readInt32();
						break;
					}

					default: {
						// Unrecognised tags are skipped. Parsing stops as soon as skipField
						// reports that nothing was skipped.
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}
				}
			}
		}
	}

	/**
	 * This holds an optional Session2 in field 1 and an int64 in field 2. LongValueRecord,
	 * LongRecord and TimedRecord share this exact layout and parsing.
	 */
	static final class PayloadRecord extends MessageNano {
		private static volatile PayloadRecord[] cache;

		public static PayloadRecord[] emptyArray() {
			if (cache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cache == null) {
						cache = new PayloadRecord[0];
					}
				}
			}

			return cache;
		}

		public static PayloadRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
			return (new PayloadRecord()).mergeFrom(input);
		}

		public static PayloadRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new PayloadRecord(), data);
		}

		public Messages2.Session2 payload;

		public long amount;

		public PayloadRecord() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int total = super.computeSerializedSize();
			// A null payload is left out of both the size and the output.
			if (payload != null) {
				total += CodedOutputByteBufferNano.computeMessageSize(1, payload);
			}

			total += CodedOutputByteBufferNano.computeInt64Size(2, amount);
			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (payload != null) {
				output.writeMessage(1, payload);
			}

			output.writeInt64(2, amount);
			super.writeTo(output);
		}

		public PayloadRecord clear() {
			payload = null;
			amount = 0L;
			cachedSize = -1;
			return this;
		}

		@Override
		public PayloadRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
			for (; ; ) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;

					case 10: {
						// An existing payload is kept and merged into, so repeated occurrences of
						// field 1 combine rather than replace.
						if (payload == null) {
							payload = new Messages2.Session2();
						}

						input.readMessage(payload);
						break;
					}

					case 16: {
						amount = input.readInt64();
						break;
					}

					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}
				}
			}
		}
	}

	/**
	 * This has the same layout as IntValue: one int32 in field 1.
	 */
	static final class CountValue extends MessageNano {
		private static volatile CountValue[] cache;

		public static CountValue[] emptyArray() {
			if (cache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cache == null) {
						cache = new CountValue[0];
					}
				}
			}

			return cache;
		}

		public static CountValue parseFrom(CodedInputByteBufferNano input) throws IOException {
			return (new CountValue()).mergeFrom(input);
		}

		public static CountValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new CountValue(), data);
		}

		public int value;

		public CountValue() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int total = super.computeSerializedSize();
			total += CodedOutputByteBufferNano.computeInt32Size(1, value);
			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeInt32(1, value);
			super.writeTo(output);
		}

		public CountValue clear() {
			value = 0;
			cachedSize = -1;
			return this;
		}

		@Override
		public CountValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
			for (; ; ) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;

					case 8: {
						value = input.readInt32();
						break;
					}

					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}
				}
			}
		}
	}

	static final class LongValueRecord extends MessageNano {
		private static volatile LongValueRecord[] cache;

		public static LongValueRecord[] emptyArray() {
			if (cache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cache == null) {
						cache = new LongValueRecord[0];
					}
				}
			}

			return cache;
		}

		public static LongValueRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
			return (new LongValueRecord()).mergeFrom(input);
		}

		public static LongValueRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new LongValueRecord(), data);
		}

		public Messages2.Session2 payload;

		public long amount;

		public LongValueRecord() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int total = super.computeSerializedSize();
			if (payload != null) {
				total += CodedOutputByteBufferNano.computeMessageSize(1, payload);
			}

			total += CodedOutputByteBufferNano.computeInt64Size(2, amount);
			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (payload != null) {
				output.writeMessage(1, payload);
			}

			output.writeInt64(2, amount);
			super.writeTo(output);
		}

		public LongValueRecord clear() {
			payload = null;
			amount = 0L;
			cachedSize = -1;
			return this;
		}

		@Override
		public LongValueRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
			for (; ; ) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;

					case 10: {
						if (payload == null) {
							payload = new Messages2.Session2();
						}

						input.readMessage(payload);
						break;
					}

					case 16: {
						amount = input.readInt64();
						break;
					}

					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}
				}
			}
		}
	}

	/**
	 * This holds an optional SessionStats in field 1.
	 */
	static final class WrappedItem extends MessageNano {
		private static volatile WrappedItem[] cache;

		public static WrappedItem[] emptyArray() {
			if (cache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cache == null) {
						cache = new WrappedItem[0];
					}
				}
			}

			return cache;
		}

		public static WrappedItem parseFrom(CodedInputByteBufferNano input) throws IOException {
			return (new WrappedItem()).mergeFrom(input);
		}

		public static WrappedItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new WrappedItem(), data);
		}

		public SessionStats item;

		public WrappedItem() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int total = super.computeSerializedSize();
			if (item != null) {
				total += CodedOutputByteBufferNano.computeMessageSize(1, item);
			}

			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (item != null) {
				output.writeMessage(1, item);
			}

			super.writeTo(output);
		}

		public WrappedItem clear() {
			item = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public WrappedItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
			for (; ; ) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;

					case 10: {
						if (item == null) {
							item = new SessionStats();
						}

						input.readMessage(item);
						break;
					}

					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}
				}
			}
		}
	}

	static final class LongRecord extends MessageNano {
		private static volatile LongRecord[] cache;

		public static LongRecord[] emptyArray() {
			if (cache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cache == null) {
						cache = new LongRecord[0];
					}
				}
			}

			return cache;
		}

		public static LongRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
			return (new LongRecord()).mergeFrom(input);
		}

		public static LongRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new LongRecord(), data);
		}

		public Messages2.Session2 payload;

		public long amount;

		public LongRecord() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int total = super.computeSerializedSize();
			if (payload != null) {
				total += CodedOutputByteBufferNano.computeMessageSize(1, payload);
			}

			total += CodedOutputByteBufferNano.computeInt64Size(2, amount);
			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (payload != null) {
				output.writeMessage(1, payload);
			}

			output.writeInt64(2, amount);
			super.writeTo(output);
		}

		public LongRecord clear() {
			payload = null;
			amount = 0L;
			cachedSize = -1;
			return this;
		}

		@Override
		public LongRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
			for (; ; ) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;

					case 10: {
						if (payload == null) {
							payload = new Messages2.Session2();
						}

						input.readMessage(payload);
						break;
					}

					case 16: {
						amount = input.readInt64();
						break;
					}

					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}
				}
			}
		}
	}

	/**
	 * This holds repeated SessionStats messages in field 1.
	 */
	static final class ItemList2 extends MessageNano {
		private static volatile ItemList2[] cache;

		public static ItemList2[] emptyArray() {
			if (cache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cache == null) {
						cache = new ItemList2[0];
					}
				}
			}

			return cache;
		}

		public static ItemList2 parseFrom(CodedInputByteBufferNano input) throws IOException {
			return (new ItemList2()).mergeFrom(input);
		}

		public static ItemList2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new ItemList2(), data);
		}

		public SessionStats[] items;

		public ItemList2() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int total = super.computeSerializedSize();
			// Null elements are skipped here and in writeTo alike, so the computed size matches
			// the bytes written.
			if (items != null && items.length > 0) {
				for (int i = 0; i < items.length; i++) {
					SessionStats element = items[i];
					if (element != null) {
						total += CodedOutputByteBufferNano.computeMessageSize(1, element);
					}
				}
			}

			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (items != null && items.length > 0) {
				for (int i = 0; i < items.length; i++) {
					SessionStats element = items[i];
					if (element != null) {
						output.writeMessage(1, element);
					}
				}
			}

			super.writeTo(output);
		}

		public ItemList2 clear() {
			// This is cleared to a shared empty array rather than null. The size, write and merge
			// code accept either.
			items = SessionStats.emptyArray();
			cachedSize = -1;
			return this;
		}

		@Override
		public ItemList2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
			for (; ; ) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;

					case 10: {
						// The tag already consumed counts as the first of len entries. New
						// elements are appended after items from earlier merges and never replace
						// them.
						int len = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
						int current = items == null ? 0 : items.length;
						final SessionStats[] nodes = new SessionStats[len + current];
						if (current != 0) {
							System.arraycopy(items, 0, nodes, 0, current);
						}

						// Every new element but the last is read here, and the tag in front of the
						// next one is consumed. The last element is read below without a trailing
						// readTag, so the outer loop sees the tag of the following field. With 2
						// existing items and len 3, indices 2 and 3 are read here and index 4
						// below.
						for (; current < nodes.length - 1; ++current) {
							nodes[current] = new SessionStats();
							input.readMessage(nodes[current]);
							input.readTag();
						}

						nodes[current] = new SessionStats();
						input.readMessage(nodes[current]);
						items = nodes;
						break;
					}

					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}
				}
			}
		}
	}

	/**
	 * This holds an optional Session2 in field 1 only.
	 */
	static final class PayloadHolder extends MessageNano {
		private static volatile PayloadHolder[] cache;

		public static PayloadHolder[] emptyArray() {
			if (cache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cache == null) {
						cache = new PayloadHolder[0];
					}
				}
			}

			return cache;
		}

		public static PayloadHolder parseFrom(CodedInputByteBufferNano input) throws IOException {
			return (new PayloadHolder()).mergeFrom(input);
		}

		public static PayloadHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new PayloadHolder(), data);
		}

		public Messages2.Session2 payload;

		public PayloadHolder() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int total = super.computeSerializedSize();
			if (payload != null) {
				total += CodedOutputByteBufferNano.computeMessageSize(1, payload);
			}

			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (payload != null) {
				output.writeMessage(1, payload);
			}

			super.writeTo(output);
		}

		public PayloadHolder clear() {
			payload = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public PayloadHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
			for (; ; ) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;

					case 10: {
						if (payload == null) {
							payload = new Messages2.Session2();
						}

						input.readMessage(payload);
						break;
					}

					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}
				}
			}
		}
	}

	/**
	 * This holds an int32 restricted to 0..5 in field 1 and a repeated int64 in field 2. Field 2
	 * is read in packed or unpacked form but always written unpacked.
	 */
	static final class TypedLongList extends MessageNano {
		private static volatile TypedLongList[] cache;

		public static TypedLongList[] emptyArray() {
			if (cache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cache == null) {
						cache = new TypedLongList[0];
					}
				}
			}

			return cache;
		}

		public static TypedLongList parseFrom(CodedInputByteBufferNano input) throws IOException {
			return (new TypedLongList()).mergeFrom(input);
		}

		public static TypedLongList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new TypedLongList(), data);
		}

		public int value;

		public long[] values;

		public TypedLongList() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int total = super.computeSerializedSize();
			total += CodedOutputByteBufferNano.computeInt32Size(1, value);
			if (values != null && values.length > 0) {
				int dataSize = 0;
				for (int i = 0; i < values.length; i++) {
					dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(values[i]);
				}

				total += dataSize;
				// Each unpacked value carries its own one-byte tag. Values {1, 300} give 1 + 2
				// data bytes plus 2 tag bytes, 5 in total. This must match writeTo, which writes a
				// tag and a value per element.
				total += 1 * values.length;
			}

			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeInt32(1, value);
			if (values != null && values.length > 0) {
				for (int i = 0; i < values.length; i++) {
					output.writeInt64(2, values[i]);
				}
			}

			super.writeTo(output);
		}

		public TypedLongList clear() {
			value = 0;
			// The empty array is shared. mergeFrom always allocates a new array before adding
			// values, so this one is never written into.
			values = WireFormatNano.EMPTY_LONG_ARRAY;
			cachedSize = -1;
			return this;
		}

		@Override
		public TypedLongList mergeFrom(CodedInputByteBufferNano input) throws IOException {
			for (; ; ) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;

					case 8: {
						int value1 = input.readInt32();
						// Only 0 to 5 are accepted. Any other number is dropped, and the field
						// keeps its earlier value.
						switch (value1) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
							case 5: {
								value = value1;
								break;
							}
						}

						break;
					}

					case 16: {
						int len = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
						int current = values == null ? 0 : values.length;
						// This is the unpacked form of field 2: each value has its own tag, and
						// values are appended to earlier ones.
						final long[] nodes = new long[len + current];
						if (current != 0) {
							System.arraycopy(values, 0, nodes, 0, current);
						}

						// This uses the same scheme as the message list: a tag is consumed between
						// values but not after the last one.
						for (; current < nodes.length - 1; ++current) {
							nodes[current] = input.readInt64();
							input.readTag();
						}

						nodes[current] = input.readInt64();
						values = nodes;
						break;
					}

					// packed form of field 2: count the values first, then read them
					case 18: {
						// The length prefix becomes a temporary limit, so the counting loop below
						// stops at the end of this packed field and not at the end of the message.
						int limit = input.pushLimit(input.readRawVarint32());
						// This local named value shadows the int field, and nothing in this case
						// touches the field. It first holds the start position and is then reused
						// as the write index.
						int value = input.getPosition();
						int dataSize = 0;
						// The first pass only counts entries so the array can be sized exactly.
						// For example, three bytes holding the varints 1 and 300 give a dataSize
						// of 2.
						for (; input.getBytesUntilLimit() > 0; dataSize++) {
							input.readInt64();
						}

						// Going back to the first value lets the second pass read the same entries
						// into the grown array.
						input.rewindToPosition(value);
						value = values == null ? 0 : values.length;
						long[] nodes = new long[dataSize + value];
						if (value != 0) {
							System.arraycopy(values, 0, nodes, 0, value);
						}

						for (; value < nodes.length; ++value) {
							nodes[value] = input.readInt64();
						}

						values = nodes;
						// The enclosing limit is restored only after every packed value is
						// consumed, so the outer loop resumes right after this field.
						input.popLimit(limit);
						break;
					}

					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}
				}
			}
		}
	}

	static final class TimedRecord extends MessageNano {
		private static volatile TimedRecord[] cache;

		public static TimedRecord[] emptyArray() {
			if (cache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cache == null) {
						cache = new TimedRecord[0];
					}
				}
			}

			return cache;
		}

		public static TimedRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
			return (new TimedRecord()).mergeFrom(input);
		}

		public static TimedRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new TimedRecord(), data);
		}

		public Messages2.Session2 payload;

		public long amount;

		public TimedRecord() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int total = super.computeSerializedSize();
			if (payload != null) {
				total += CodedOutputByteBufferNano.computeMessageSize(1, payload);
			}

			total += CodedOutputByteBufferNano.computeInt64Size(2, amount);
			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (payload != null) {
				output.writeMessage(1, payload);
			}

			output.writeInt64(2, amount);
			super.writeTo(output);
		}

		public TimedRecord clear() {
			payload = null;
			amount = 0L;
			cachedSize = -1;
			return this;
		}

		@Override
		public TimedRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
			for (; ; ) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;

					case 10: {
						if (payload == null) {
							payload = new Messages2.Session2();
						}

						input.readMessage(payload);
						break;
					}

					case 16: {
						amount = input.readInt64();
						break;
					}

					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}
				}
			}
		}
	}

	/**
	 * This holds a string name in field 1, an int64 amount in field 2 and a kind restricted to
	 * 0..7 in field 3.
	 */
	static final class LabeledRecord extends MessageNano {
		private static volatile LabeledRecord[] cache;

		public static LabeledRecord[] emptyArray() {
			if (cache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cache == null) {
						cache = new LabeledRecord[0];
					}
				}
			}

			return cache;
		}

		public static LabeledRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
			return (new LabeledRecord()).mergeFrom(input);
		}

		public static LabeledRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new LabeledRecord(), data);
		}

		public String name;

		public long amount;

		public int kind;

		public LabeledRecord() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int total = super.computeSerializedSize();
			total += CodedOutputByteBufferNano.computeStringSize(1, name);
			total += CodedOutputByteBufferNano.computeInt64Size(2, amount);
			total += CodedOutputByteBufferNano.computeInt32Size(3, kind);
			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeString(1, name);
			output.writeInt64(2, amount);
			output.writeInt32(3, kind);
			super.writeTo(output);
		}

		public LabeledRecord clear() {
			name = "";
			amount = 0L;
			kind = 0;
			cachedSize = -1;
			return this;
		}

		@Override
		public LabeledRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
			for (; ; ) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;

					case 10: {
						// Each occurrence of field 1 replaces the name, so the last one wins.
						name = input.readString();
						break;
					}

					case 16: {
						amount = input.readInt64();
						break;
					}

					case 24: {
						int value = input.readInt32();
						// Only 0 to 7 are accepted. An unknown kind is ignored, and kind keeps its
						// earlier value.
						switch (value) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
							case 5:
							case 6:
							case 7: {
								kind = value;
								break;
							}
						}

						break;
					}

					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}

						break;
					}
				}
			}
		}
	}

    /**
     * Message with a nested info message, a repeated list of SyncInfo and five scalar fields. Only
     * the four strings track presence, in bitField bits 0x1 name, 0x2 subtitle, 0x4 url and 0x8
     * email.
     */
    final class Profile extends MessageNano {

        public Messages2.Session2 info;
        public SyncInfo[] items;
        public int      level;
        private String name;
        private String subtitle;
        private String url;
        private String email;
        /// Биты наличия необязательных полей
        private int    bitField;

        public Profile() {
            clear();
        }

        /**
         * Resets every field and every presence bit, and the constructor relies on it for the
         * starting state. A cachedSize of -1 marks the size as not yet computed.
         */
        public Profile clear() {
            bitField = 0;
            info = null;
            // Starts as the shared zero-length array rather than null.
            items = SyncInfo.emptyArray();
            level = 0;
            name = "";
            subtitle = "";
            url = "";
            email = "";
            cachedSize = -1;
            return this;
        }

        public static Profile parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Profile().mergeFrom(input);
        }

        public static Profile parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Profile(), data);
        }

        @Override
        public Profile mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    // readTag gives 0 at the end of input, which ends the merge.
                    case 0:
                        return this;
                    // Listed first, but it still only handles tags that no case below matches. A
                    // false from parseUnknownField stops the merge and keeps what was read so far.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1, length-delimited (1<<3 | 2). An existing info is reused,
                    // so a repeated occurrence merges into it instead of replacing it.
                    case 10: {
                        if (info == null) {
                            info = new Messages2.Session2();
                        }
                        input.readMessage(info);
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2, length-delimited (2<<3 | 2). The count covers this
                        // element and the ones right after it with the same tag. A run split by
                        // other fields comes back through this case and is appended.
                        final int i = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        /// Новые элементы дописываются после уже прочитанных
                        int j = items == null ? 0 : items.length;
                        final SyncInfo[] grown = new SyncInfo[i + j];
                        if (j != 0) {
                            System.arraycopy(items, 0, grown, 0, j);
                        }
                        // Every element but the last is followed by a readTag that consumes the
                        // next element's tag. The last one skips it, so the outer loop reads the
                        // tag that follows. Example: 3 elements on the wire with 2 already held
                        // gives grown.length 5. The loop fills indexes 2 and 3, and index 4 is
                        // read after it.
                        while (j < grown.length - 1) {
                            grown[j] = new SyncInfo();
                            input.readMessage(grown[j]);
                            input.readTag();
                            ++j;
                        }
                        grown[j] = new SyncInfo();
                        input.readMessage(grown[j]);
                        items = grown;
                        break;
                    }
                    // Tag 24 is field 3 as varint (3<<3 | 0). There is no presence bit, so a
                    // missing field and 0 look the same.
                    case 24: {
                        level = input.readInt32();
                        break;
                    }
                    // Tag 34 is field 4, length-delimited. The bit is set even when the string
                    // read is empty, so hasName stays true.
                    case 34: {
                        name = input.readString();
                        bitField |= 0x00000001;
                        break;
                    }
                    case 42: {
                        subtitle = input.readString();
                        bitField |= 0x00000002;
                        break;
                    }
                    case 50: {
                        url = input.readString();
                        bitField |= 0x00000004;
                        break;
                    }
                    case 58: {
                        email = input.readString();
                        bitField |= 0x00000008;
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (info != null) {
                output.writeMessage(1, info);
            }
            // Null entries in items are skipped, not written.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    if (items[i] != null) {
                        output.writeMessage(2, items[i]);
                    }
                }
            }
            // level has no presence bit and is passed on every write.
            output.writeInt32(3, level);
            if ((bitField & 0x00000001) != 0) {
                output.writeString(4, name);
            }
            if ((bitField & 0x00000002) != 0) {
                output.writeString(5, subtitle);
            }
            if ((bitField & 0x00000004) != 0) {
                output.writeString(6, url);
            }
            if ((bitField & 0x00000008) != 0) {
                output.writeString(7, email);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size;
            size = super.computeSerializedSize();
            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    if (items[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, items[i]);
                    }
                }
            }
            size += CodedOutputByteBufferNano.computeInt32Size(3, level);
            if ((bitField & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, name);
            }
            if ((bitField & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, subtitle);
            }
            if ((bitField & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, url);
            }
            if ((bitField & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, email);
            }
            return size;
        }

        public Profile clearSubtitle() {
            subtitle = "";
            // 0xFFFFFFFD is ~0x2. It drops only subtitle's bit and keeps the others.
            bitField &= 0xFFFFFFFD;
            return this;
        }

        public Profile setSubtitle(String value) {
            // Null is rejected, so the field never holds null. Absence is shown by the bit, not by
            // the value.
            Objects.requireNonNull(value);
            subtitle = value;
            bitField |= 0x00000002;
            return this;
        }

        public Profile clearName() {
            name = "";
            bitField &= 0xFFFFFFFE;
            return this;
        }

        public Profile setName(String value) {
            Objects.requireNonNull(value);
            name = value;
            bitField |= 0x00000001;
            return this;
        }

        public Profile clearEmail() {
            email = "";
            bitField &= 0xFFFFFFF7;
            return this;
        }

        public Profile setEmail(String value) {
            Objects.requireNonNull(value);
            email = value;
            bitField |= 0x00000008;
            return this;
        }

        public Profile clearUrl() {
            url = "";
            bitField &= 0xFFFFFFFB;
            return this;
        }

        public Profile setUrl(String value) {
            Objects.requireNonNull(value);
            url = value;
            bitField |= 0x00000004;
            return this;
        }

        /**
         * An unset field and one set to the cleared value read the same here. hasSubtitle tells
         * them apart.
         */
        public String getSubtitle() {
            return subtitle;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getUrl() {
            return url;
        }

        public boolean hasSubtitle() {
            return (bitField & 0x00000002) != 0;
        }

        public boolean hasName() {
            return (bitField & 0x00000001) != 0;
        }

        public boolean hasEmail() {
            return (bitField & 0x00000008) != 0;
        }

        public boolean hasUrl() {
            return (bitField & 0x00000004) != 0;
        }

        /**
         * Volatile so that the double-checked lazy init below publishes the array fully to other
         * threads.
         */
        private static volatile Profile[] emptyCache;

        /**
         * A zero-length array has no elements to change, so one instance is shared by every
         * caller.
         */
        public static Profile[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Profile[0];
                    }
                }
            }
            return emptyCache;
        }
    }

    /**
     * Message with a repeated list of SyncInfo and a mode that tracks presence in bit 0x1.
     */
    final class Ordering extends MessageNano {

        public SyncInfo[] entries;
        private int     mode;
        /// Биты наличия необязательных полей
        private int     bitField;

        public Ordering() {
            clear();
        }

        public Ordering clear() {
            bitField = 0;
            entries = SyncInfo.emptyArray();
            mode = 0;
            cachedSize = -1;
            return this;
        }

        public static Ordering parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Ordering().mergeFrom(input);
        }

        public static Ordering parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Ordering(), data);
        }

        @Override
        public Ordering mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        // Tag 10 is field 1, length-delimited. Read the same way as Profile.items:
                        // the last element leaves its following tag for the outer loop.
                        final int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        /// Новые элементы дописываются после уже прочитанных
                        int j = entries == null ? 0 : entries.length;
                        final SyncInfo[] grown = new SyncInfo[i + j];
                        if (j != 0) {
                            System.arraycopy(entries, 0, grown, 0, j);
                        }
                        while (j < grown.length - 1) {
                            grown[j] = new SyncInfo();
                            input.readMessage(grown[j]);
                            input.readTag();
                            ++j;
                        }
                        grown[j] = new SyncInfo();
                        input.readMessage(grown[j]);
                        entries = grown;
                        break;
                    }
                    // Tag 16 is field 2 as varint. Only 0..7 are kept. Any other value is read and
                    // dropped, leaving mode and its bit as they were.
                    case 16: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7: {
                                mode = value;
                                bitField |= 0x00000001;
                            }
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; ++i) {
                    if (entries[i] != null) {
                        output.writeMessage(1, entries[i]);
                    }
                }
            }
            // Written only when the bit is set, so a mode of 0 set via setMode is still sent.
            if ((bitField & 0x00000001) != 0) {
                output.writeInt32(2, mode);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size;
            size = super.computeSerializedSize();
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; ++i) {
                    if (entries[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, entries[i]);
                    }
                }
            }
            if ((bitField & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, mode);
            }
            return size;
        }

        public Ordering clearMode() {
            mode = 0;
            bitField &= 0xFFFFFFFE;
            return this;
        }

        public int getMode() {
            return mode;
        }

        public boolean hasMode() {
            return (bitField & 0x00000001) != 0;
        }

        public Ordering setMode(int value) {
            mode = value;
            bitField |= 0x00000001;
            return this;
        }

        private static volatile Ordering[] emptyCache;

        public static Ordering[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Ordering[0];
                    }
                }
            }
            return emptyCache;
        }
    }

    /**
     * Message with a nested extra message and eight scalar fields. Presence is tracked for
     * priority 0x1, status 0x2, title 0x4, label 0x8 and timestamp 0x10. kind, startTime and
     * endTime have no bit.
     */
    final class Event extends MessageNano {

        public Messages2.Session2 extra;
        public int      kind;
        public long     startTime;
        public long     endTime;
        private int priority;
        private long timestamp;
        private int  status;
        private String title;
        private String label;
        /// Биты наличия необязательных полей
        private int    bitField;

        public Event() {
            clear();
        }

        public Event clear() {
            bitField = 0;
            extra = null;
            kind = 0;
            priority = 0;
            startTime = 0;
            endTime = 0;
            status = 0;
            title = "";
            label = "";
            timestamp = 0;
            cachedSize = -1;
            return this;
        }

        public static Event parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Event().mergeFrom(input);
        }

        public static Event parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Event(), data);
        }

        @Override
        public Event mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        if (extra == null) {
                            extra = new Messages2.Session2();
                        }
                        input.readMessage(extra);
                        break;
                    }
                    // Tag 16 is field 2 as varint. kind keeps only 0..2 and drops other values,
                    // and it has no presence bit to set.
                    case 16: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2: {
                                kind = value;
                                break;
                            }
                        }
                        break;
                    }
                    // Tag 24 is field 3. priority keeps only 0..3 and sets bit 0x1 just for those.
                    case 24: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3: {
                                priority = value;
                                bitField |= 0x00000001;
                                break;
                            }
                        }
                        break;
                    }
                    // Tags 32 and 40 are fields 4 and 5, read as int64 with no presence bit.
                    case 32: {
                        startTime = input.readInt64();
                        break;
                    }
                    case 40: {
                        endTime = input.readInt64();
                        break;
                    }
                    // Tag 48 is field 6. status keeps only 0..7 and sets bit 0x2 just for those.
                    case 48: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7: {
                                status = value;
                                bitField |= 0x00000002;
                                break;
                            }
                        }
                        break;
                    }
                    // Tags 58 and 66 are fields 7 and 8, length-delimited (7<<3 | 2, 8<<3 | 2).
                    case 58: {
                        title = input.readString();
                        bitField |= 0x00000004;
                        break;
                    }
                    case 66: {
                        label = input.readString();
                        bitField |= 0x00000008;
                        break;
                    }
                    // Tag 72 is field 9 as varint (9<<3 | 0), read as int64 and marked with bit
                    // 0x10.
                    case 72: {
                        timestamp = input.readInt64();
                        bitField |= 0x00000010;
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (extra != null) {
                output.writeMessage(1, extra);
            }
            // kind, startTime and endTime have no presence bit and are passed on every write.
            output.writeInt32(2, kind);
            if ((bitField & 0x00000001) != 0) {
                output.writeInt32(3, priority);
            }
            output.writeInt64(4, startTime);
            output.writeInt64(5, endTime);
            if ((bitField & 0x00000002) != 0) {
                output.writeInt32(6, status);
            }
            if ((bitField & 0x00000004) != 0) {
                output.writeString(7, title);
            }
            if ((bitField & 0x00000008) != 0) {
                output.writeString(8, label);
            }
            if ((bitField & 0x00000010) != 0) {
                output.writeInt64(9, timestamp);
            }
            super.writeTo(output);
        }

        /**
         * Must mirror writeTo field by field, with the same bit checks, so the size matches the
         * written bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size;
            size = super.computeSerializedSize();
            if (extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, extra);
            }
            size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
            if ((bitField & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, priority);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(4, startTime);
            size += CodedOutputByteBufferNano.computeInt64Size(5, endTime);
            if ((bitField & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, status);
            }
            if ((bitField & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, title);
            }
            if ((bitField & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, label);
            }
            if ((bitField & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, timestamp);
            }
            return size;
        }

        public Event clearTimestamp() {
            timestamp = 0;
            // 0xFFFFFFEF is ~0x10. It drops only timestamp's bit.
            bitField &= 0xFFFFFFEF;
            return this;
        }

        public Event setTimestamp(long value) {
            timestamp = value;
            bitField |= 0x00000010;
            return this;
        }

        public Event clearStatus() {
            status = 0;
            // 0xFFFFFFFD is ~0x2. It drops only status's bit.
            bitField &= 0xFFFFFFFD;
            return this;
        }

        public Event setStatus(int value) {
            status = value;
            bitField |= 0x00000002;
            return this;
        }

        public Event clearPriority() {
            priority = 0;
            // 0xFFFFFFFE is ~0x1. It drops only priority's bit.
            bitField &= 0xFFFFFFFE;
            return this;
        }

        public Event setPriority(int value) {
            priority = value;
            bitField |= 0x00000001;
            return this;
        }

        public Event clearTitle() {
            title = "";
            // 0xFFFFFFFB is ~0x4. It drops only title's bit.
            bitField &= 0xFFFFFFFB;
            return this;
        }

        public Event setTitle(String value) {
            Objects.requireNonNull(value);
            title = value;
            bitField |= 0x00000004;
            return this;
        }

        public Event clearLabel() {
            label = "";
            // 0xFFFFFFF7 is ~0x8. It drops only label's bit.
            bitField &= 0xFFFFFFF7;
            return this;
        }

        public Event setLabel(String value) {
            Objects.requireNonNull(value);
            label = value;
            bitField |= 0x00000008;
            return this;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getStatus() {
            return status;
        }

        public int getPriority() {
            return priority;
        }

        public String getTitle() {
            return title;
        }

        public String getLabel() {
            return label;
        }

        public boolean hasTimestamp() {
            return (bitField & 0x00000010) != 0;
        }

        public boolean hasStatus() {
            return (bitField & 0x00000002) != 0;
        }

        public boolean hasPriority() {
            return (bitField & 0x00000001) != 0;
        }

        public boolean hasTitle() {
            return (bitField & 0x00000004) != 0;
        }

        public boolean hasLabel() {
            return (bitField & 0x00000008) != 0;
        }

        private static volatile Event[] emptyCache;

        public static Event[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Event[0];
                    }
                }
            }
            return emptyCache;
        }
    }
  /**
   * Repeated id lists and nested messages. When parsed, firstIds keeps only values 0 to 3 and
   * secondIds only 0 to 2, while extraIds keeps any value. Each id list is read in both the
   * per-element and the packed form.
   */
  final class Segments extends MessageNano {
    private static volatile Segments[] cache;
    public int[] firstIds;
    public int[] secondIds;
    public NamePair[] segments;
    public Sensor2[] shapes;
    public int[] extraIds;

    public Segments() {
      clear();
    }

    /**
     * A zero-length array has no elements to change, so one instance is shared by every caller.
     * The volatile field and the second null check under the shared lock create it once even when
     * threads race.
     */
    public static Segments[] emptyArray() {
      if (cache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cache == null) cache = new Segments[0];
        }
      }
      return cache;
    }

    public static Segments parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Segments().mergeFrom(input);
    }

    public static Segments parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Segments(), bytes);
    }

    /**
     * Must count exactly what writeTo emits, under the same conditions, or the size given for an
     * enclosing message would not match its bytes.
     */
    @Override
    public int computeSerializedSize() {
      int total = super.computeSerializedSize();
      if (firstIds != null && firstIds.length > 0) {
        int bytes = 0;
        for (int i = 0; i < firstIds.length; i++) {
          bytes += CodedOutputByteBufferNano.computeInt32SizeNoTag(firstIds[i]);
        }
        // Fields 1, 2 and 5 with wire type 0 have tags 8, 16 and 40, each below 128, so every
        // element adds one tag byte to its value bytes. Three firstIds therefore cost 3 tag bytes
        // plus their encoded values.
        total += bytes + firstIds.length * 1;
      }
      if (secondIds != null && secondIds.length > 0) {
        int bytes = 0;
        for (int i = 0; i < secondIds.length; i++) {
          bytes += CodedOutputByteBufferNano.computeInt32SizeNoTag(secondIds[i]);
        }
        total += bytes + secondIds.length * 1;
      }
      // Null entries are skipped here and in writeTo alike, so they are neither counted nor
      // written.
      if (segments != null && segments.length > 0) {
        for (int i = 0; i < segments.length; i++) {
          NamePair item = segments[i];
          if (item != null) {
            total += CodedOutputByteBufferNano.computeMessageSize(3, item);
          }
        }
      }
      if (shapes != null && shapes.length > 0) {
        for (int i = 0; i < shapes.length; i++) {
          Sensor2 item = shapes[i];
          if (item != null) {
            total += CodedOutputByteBufferNano.computeMessageSize(4, item);
          }
        }
      }
      if (extraIds != null && extraIds.length > 0) {
        int bytes = 0;
        for (int i = 0; i < extraIds.length; i++) {
          bytes += CodedOutputByteBufferNano.computeInt32SizeNoTag(extraIds[i]);
        }
        total += bytes + extraIds.length * 1;
      }
      return total;
    }

    /**
     * Fields go out in field-number order, with the superclass output last.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (firstIds != null && firstIds.length > 0) {
        for (int i = 0; i < firstIds.length; i++) {
          output.writeInt32(1, firstIds[i]);
        }
      }
      if (secondIds != null && secondIds.length > 0) {
        for (int i = 0; i < secondIds.length; i++) {
          output.writeInt32(2, secondIds[i]);
        }
      }
      if (segments != null && segments.length > 0) {
        for (int i = 0; i < segments.length; i++) {
          NamePair item = segments[i];
          if (item != null) {
            output.writeMessage(3, item);
          }
        }
      }
      if (shapes != null && shapes.length > 0) {
        for (int i = 0; i < shapes.length; i++) {
          Sensor2 item = shapes[i];
          if (item != null) {
            output.writeMessage(4, item);
          }
        }
      }
      if (extraIds != null && extraIds.length > 0) {
        for (int i = 0; i < extraIds.length; i++) {
          output.writeInt32(5, extraIds[i]);
        }
      }
      super.writeTo(output);
    }

    /**
     * Lists are reset to shared empty arrays rather than null, and the constructor calls this, so
     * a new instance starts with no null list. The public fields can still be set to null by
     * callers, which is why every reader checks for it.
     */
    public Segments clear() {
      firstIds = WireFormatNano.EMPTY_INT_ARRAY;
      secondIds = WireFormatNano.EMPTY_INT_ARRAY;
      segments = NamePair.emptyArray();
      shapes = Sensor2.emptyArray();
      extraIds = WireFormatNano.EMPTY_INT_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public Segments mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tag 0 ends the loop; protobuf never uses field number 0.
        if (tag == 0) {
          break;
        }
        switch (tag) {
          default:
          // When skipField returns false, parsing stops and the fields merged so far are kept.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
          // Field 1, one value per tag. Values outside 0 to 3 are dropped without error, so
          // writeIndex can end below arraySize.
          case 8: {
            int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
            int[] items = new int[arraySize];
            int writeIndex = 0;
            for (int index = 0; index < arraySize; index++) {
              // The outer loop already read the first value's tag; each later value is preceded by
              // its own.
              if (index != 0) {
                input.readTag();
              }
              int value = input.readInt32();
              if (value != 0 && value != 1 && value != 2 && value != 3) {
                continue;
              }
              items[writeIndex++] = value;
            }
            if (writeIndex != 0) {
              int currentAmount = firstIds == null ? 0 : firstIds.length;
              // When nothing was held before and nothing was dropped, the freshly read array is
              // used as is. Otherwise existing and new values are joined in a new array, existing
              // ones first.
              if (currentAmount == 0 && writeIndex == arraySize) {
                firstIds = items;
              } else {
                int[] updated = new int[currentAmount + writeIndex];
                if (currentAmount != 0) {
                  System.arraycopy(firstIds, 0, updated, 0, currentAmount);
                }
                System.arraycopy(items, 0, updated, currentAmount, writeIndex);
                firstIds = updated;
              }
            }
            break;
          }
          // Field 1 in packed form (1 << 3 | 2 = 10). The first pass only counts values in 0 to 3
          // so the merged array can be sized exactly; the same chunk is then read again to fill it
          // with those values.
          case 10: {
            int chunkLength = input.pushLimit(input.readRawVarint32());
            int countCandidate = 0;
            int position = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              int value = input.readInt32();
              switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                countCandidate++;
                break;
                default:
                continue;
              }
            }
            // With no accepted value, firstIds is left untouched, but the chunk is still finished
            // below either way.
            if (countCandidate != 0) {
              input.rewindToPosition(position);
              int currentAmount = firstIds == null ? 0 : firstIds.length;
              int[] updated = new int[currentAmount + countCandidate];
              if (currentAmount != 0) {
                System.arraycopy(firstIds, 0, updated, 0, currentAmount);
              }
              int writeIndex = currentAmount;
              while (input.getBytesUntilLimit() > 0) {
                int value = input.readInt32();
                switch (value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  updated[writeIndex++] = value;
                  break;
                  default:
                  continue;
                }
              }
              firstIds = updated;
            }
            input.popLimit(chunkLength);
            break;
          }
          // Field 2, one value per tag. It is handled like field 1, but only 0 to 2 are kept.
          case 16: {
            int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
            int[] items = new int[arraySize];
            int writeIndex = 0;
            for (int index = 0; index < arraySize; index++) {
              if (index != 0) {
                input.readTag();
              }
              int value = input.readInt32();
              if (value != 0 && value != 1 && value != 2) {
                continue;
              }
              items[writeIndex++] = value;
            }
            if (writeIndex != 0) {
              int currentAmount = secondIds == null ? 0 : secondIds.length;
              if (currentAmount == 0 && writeIndex == arraySize) {
                secondIds = items;
              } else {
                int[] updated = new int[currentAmount + writeIndex];
                if (currentAmount != 0) {
                  System.arraycopy(secondIds, 0, updated, 0, currentAmount);
                }
                System.arraycopy(items, 0, updated, currentAmount, writeIndex);
                secondIds = updated;
              }
            }
            break;
          }
          // Field 2 in packed form (2 << 3 | 2 = 18), filtered to 0 to 2 like the per-element
          // form.
          case 18: {
            int chunkLength = input.pushLimit(input.readRawVarint32());
            int countCandidate = 0;
            int position = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              int value = input.readInt32();
              switch (value) {
                case 0:
                case 1:
                case 2:
                countCandidate++;
                break;
                default:
                continue;
              }
            }
            if (countCandidate != 0) {
              input.rewindToPosition(position);
              int currentAmount = secondIds == null ? 0 : secondIds.length;
              int[] updated = new int[currentAmount + countCandidate];
              if (currentAmount != 0) {
                System.arraycopy(secondIds, 0, updated, 0, currentAmount);
              }
              int writeIndex = currentAmount;
              while (input.getBytesUntilLimit() > 0) {
                int value = input.readInt32();
                switch (value) {
                  case 0:
                  case 1:
                  case 2:
                  updated[writeIndex++] = value;
                  break;
                  default:
                  continue;
                }
              }
              secondIds = updated;
            }
            input.popLimit(chunkLength);
            break;
          }
          // Field 3, nested NamePair messages, appended after any already held.
          case 26: {
            int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int currentAmount = segments == null ? 0 : segments.length;
            NamePair[] items = new NamePair[currentAmount + arraySize];
            if (currentAmount != 0) {
              System.arraycopy(segments, 0, items, 0, currentAmount);
            }
            int index = currentAmount;
            // Every element but the last is followed by the same call the outer loop uses to fetch
            // a tag. The last is left for the outer loop, which reads whatever tag comes next.
            for (; index < items.length - 1; index++) {
              items[index] = new NamePair();
              input.readMessage(items[index]);
              input.readTag();
            }
            items[index] = new NamePair();
            input.readMessage(items[index]);
            segments = items;
            break;
          }
          // Field 4, nested Header messages, handled like field 3.
          case 34: {
            int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int currentAmount = shapes == null ? 0 : shapes.length;
            Sensor2[] items = new Sensor2[currentAmount + arraySize];
            if (currentAmount != 0) {
              System.arraycopy(shapes, 0, items, 0, currentAmount);
            }
            int index = currentAmount;
            for (; index < items.length - 1; index++) {
              items[index] = new Sensor2();
              input.readMessage(items[index]);
              input.readTag();
            }
            items[index] = new Sensor2();
            input.readMessage(items[index]);
            shapes = items;
            break;
          }
          // Field 5, one value per tag. Unlike fields 1 and 2, no value is filtered.
          case 40: {
            int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
            int currentAmount = extraIds == null ? 0 : extraIds.length;
            int[] items = new int[currentAmount + arraySize];
            if (currentAmount != 0) {
              System.arraycopy(extraIds, 0, items, 0, currentAmount);
            }
            int index = currentAmount;
            for (; index < items.length - 1; index++) {
              items[index] = input.readInt32();
              input.readTag();
            }
            items[index] = input.readInt32();
            extraIds = items;
            break;
          }
          // Field 5 in packed form (5 << 3 | 2 = 42). Every value is kept, so the count pass and
          // the fill pass read the same number of values.
          case 42: {
            int infoLength = input.pushLimit(input.readRawVarint32());
            int amount = 0;
            int offset = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              amount++;
            }
            input.rewindToPosition(offset);
            int currentAmount = extraIds == null ? 0 : extraIds.length;
            int[] items = new int[currentAmount + amount];
            if (currentAmount != 0) {
              System.arraycopy(extraIds, 0, items, 0, currentAmount);
            }
            for (int index = currentAmount; index < items.length; index++) {
              items[index] = input.readInt32();
            }
            extraIds = items;
            input.popLimit(infoLength);
            break;
          }
        }
      }
      return this;
    }
  }

  /**
   * Holds a single optional Session2 as field 1.
   */
  final class Wrapper extends MessageNano {
    private static volatile Wrapper[] cache;
    public Messages2.Session2 blob;

    public Wrapper() {
      clear();
    }

    public static Wrapper[] emptyArray() {
      if (cache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cache == null) cache = new Wrapper[0];
        }
      }
      return cache;
    }

    public static Wrapper parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Wrapper().mergeFrom(input);
    }

    public static Wrapper parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Wrapper(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int total = super.computeSerializedSize();
      if (blob != null) {
        total += CodedOutputByteBufferNano.computeMessageSize(1, blob);
      }
      return total;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (blob != null) {
        output.writeMessage(1, blob);
      }
      super.writeTo(output);
    }

    public Wrapper clear() {
      blob = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Wrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        switch (tag) {
          default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
          case 10: {
            // An existing blob is reused, so a repeated field 1 is read into the same object
            // instead of replacing it.
            if (blob == null) {
              blob = new Messages2.Session2();
            }
            input.readMessage(blob);
            break;
          }
        }
      }
      return this;
    }
  }

  /**
   * number is always written, even when 0; text is written only when its presence bit is set.
   */
  final class NamedValue extends MessageNano {
    private static volatile NamedValue[] cache;
    /**
     * Bit 0 records that text was set, so an explicitly set empty string can be told apart from an
     * unset one.
     */
    private int bits;
    public int number;
    private String text;

    public NamedValue() {
      clear();
    }

    public static NamedValue[] emptyArray() {
      if (cache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cache == null) cache = new NamedValue[0];
        }
      }
      return cache;
    }

    public static NamedValue parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new NamedValue().mergeFrom(input);
    }

    public static NamedValue parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NamedValue(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int total = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, number);
      if ((bits & 1) != 0) {
        total += CodedOutputByteBufferNano.computeStringSize(2, text);
      }
      return total;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, number);
      if ((bits & 1) != 0) {
        output.writeString(2, text);
      }
      super.writeTo(output);
    }

    public NamedValue clear() {
      bits = 0;
      number = 0;
      text = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Drops both the value and its presence bit, so text is no longer written.
     */
    public NamedValue clearText() {
      text = "";
      bits &= ~1;
      return this;
    }

    public String getText() {
      return text;
    }

    public boolean hasText() {
      return (bits & 1) != 0;
    }

    @Override
    public NamedValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        switch (tag) {
          default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
          case 8: {
            number = input.readInt32();
            break;
          }
          // Parsing sets the presence bit even for an empty string.
          case 18: {
            text = input.readString();
            bits |= 1;
            break;
          }
        }
      }
      return this;
    }

    /**
     * A null value throws NullPointerException and leaves the message unchanged.
     */
    public NamedValue setText(String value) {
      text = Objects.requireNonNull(value);
      bits |= 1;
      return this;
    }
  }

  /**
   * detail counts as present when non-null. timestamp has its own presence bit and is written only
   * when set, even if set to 0.
   */
  final class TimedEvent extends MessageNano {
    private static volatile TimedEvent[] cache;
    private int bits;
    public Messages2.Session2 detail;
    private long timestamp;

    public TimedEvent() {
      clear();
    }

    public static TimedEvent[] emptyArray() {
      if (cache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cache == null) cache = new TimedEvent[0];
        }
      }
      return cache;
    }

    public static TimedEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TimedEvent().mergeFrom(input);
    }

    public static TimedEvent parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TimedEvent(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int total = super.computeSerializedSize();
      if (detail != null) {
        total += CodedOutputByteBufferNano.computeMessageSize(1, detail);
      }
      if ((bits & 1) != 0) {
        total += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
      }
      return total;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (detail != null) {
        output.writeMessage(1, detail);
      }
      if ((bits & 1) != 0) {
        output.writeInt64(2, timestamp);
      }
      super.writeTo(output);
    }

    public TimedEvent clear() {
      bits = 0;
      detail = null;
      timestamp = 0L;
      cachedSize = -1;
      return this;
    }

    public TimedEvent clearTimestamp() {
      timestamp = 0L;
      bits &= ~1;
      return this;
    }

    public long getTimestamp() {
      return timestamp;
    }

    public boolean hasTimestamp() {
      return (bits & 1) != 0;
    }

    @Override
    public TimedEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        switch (tag) {
          default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
          case 10: {
            if (detail == null) {
              detail = new Messages2.Session2();
            }
            input.readMessage(detail);
            break;
          }
          // Field 2 as a varint (2 << 3 | 0 = 16); reading it marks timestamp as present.
          case 16: {
            timestamp = input.readInt64();
            bits |= 1;
            break;
          }
        }
      }
      return this;
    }

    public TimedEvent setTimestamp(long value) {
      timestamp = value;
      bits |= 1;
      return this;
    }
  }

  /**
   * code is always written, even when 0.
   */
  final class Counter2 extends MessageNano {
    private static volatile Counter2[] cache;
    public int code;

    public Counter2() {
      clear();
    }

    public static Counter2[] emptyArray() {
      if (cache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cache == null) cache = new Counter2[0];
        }
      }
      return cache;
    }

    public static Counter2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Counter2().mergeFrom(input);
    }

    public static Counter2 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Counter2(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, code);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, code);
      super.writeTo(output);
    }

    public Counter2 clear() {
      code = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public Counter2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        switch (tag) {
          default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
          case 8: {
            code = input.readInt32();
            break;
          }
        }
      }
      return this;
    }
  }

  /**
   * Unlike TimedEvent, timestamp has no presence bit: it is always written, including when it is
   * 0.
   */
  final class Stamp extends MessageNano {
    private static volatile Stamp[] cache;
    public Messages2.Session2 blob;
    public long timestamp;

    public Stamp() {
      clear();
    }

    public static Stamp[] emptyArray() {
      if (cache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cache == null) cache = new Stamp[0];
        }
      }
      return cache;
    }

    public static Stamp parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Stamp().mergeFrom(input);
    }

    public static Stamp parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Stamp(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int total = super.computeSerializedSize();
      if (blob != null) {
        total += CodedOutputByteBufferNano.computeMessageSize(1, blob);
      }
      return total + CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (blob != null) {
        output.writeMessage(1, blob);
      }
      output.writeInt64(2, timestamp);
      super.writeTo(output);
    }

    public Stamp clear() {
      blob = null;
      timestamp = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public Stamp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        switch (tag) {
          default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
          case 10: {
            if (blob == null) {
              blob = new Messages2.Session2();
            }
            input.readMessage(blob);
            break;
          }
          case 16: {
            timestamp = input.readInt64();
            break;
          }
        }
      }
      return this;
    }
  }

  final class CountMessage2 extends MessageNano {

    private static volatile CountMessage2[] _emptyArray;

    public int value;

    public CountMessage2() {
      reset();
    }

    /**
     * Double-checked lazy creation: the field is volatile so the unlocked first read sees a fully
     * published array. One zero-length array holds no state, so a single shared instance serves
     * every caller.
     */
    public static CountMessage2[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CountMessage2[0];
          }
        }
      }
      return _emptyArray;
    }

    public static CountMessage2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new CountMessage2().mergeFrom(input);
    }

    public static CountMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CountMessage2(), data);
    }

    @Override
    public int computeSerializedSize() {
      return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.value);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Must write exactly what computeSerializedSize counts, under the same conditions.
      output.writeInt32(1, this.value);
      super.writeTo(output);
    }

    public CountMessage2 reset() {
      this.value = 0;
      // Any size cached before the reset no longer applies.
      this.cachedSize = -1;
      return this;
    }

    @Override
    public CountMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag != 0) {
          // Tag 8 is field 1 as a varint; every other tag goes to parseUnknownField.
          if (tag != 8) {
            // A false return stops parsing; fields already read are kept and the instance is still
            // returned.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
          } else {
            this.value = input.readInt32();
          }
        } else {
          // A zero tag means the input, or the current limit, has ended.
          break;
        }
      }
      return this;
    }
  }

  /**
   * Same six fields, types and tags as RecordBundle, so the bytes of one parse as the other.
   */
  final class RecordEnvelope extends MessageNano {

    private static volatile RecordEnvelope[] _emptyArray;

    public Messages2.Session2 ref;
    public Metrics meta;
    public Record stats;
    public Link location;
    public Snapshot attributes;
    public Marker payload;

    public RecordEnvelope() {
      reset();
    }

    public static RecordEnvelope[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RecordEnvelope[0];
          }
        }
      }
      return _emptyArray;
    }

    public static RecordEnvelope parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new RecordEnvelope().mergeFrom(input);
    }

    public static RecordEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new RecordEnvelope(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Messages2.Session2 session2 = this.ref;
      if (session2 != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, session2);
      }
      Metrics attributes = this.meta;
      if (attributes != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, attributes);
      }
      Record group = this.stats;
      if (group != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, group);
      }
      Link location3 = this.location;
      if (location3 != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, location3);
      }
      Snapshot attributes2 = this.attributes;
      if (attributes2 != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, attributes2);
      }
      Marker payload = this.payload;
      return payload != null ? size + CodedOutputByteBufferNano.computeMessageSize(6, payload) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each nested message is written only when non-null, the same conditions
      // computeSerializedSize uses; the two must stay in step or the size will not match the
      // bytes.
      Messages2.Session2 session2 = this.ref;
      if (session2 != null) {
        output.writeMessage(1, session2);
      }
      Metrics attributes = this.meta;
      if (attributes != null) {
        output.writeMessage(2, attributes);
      }
      Record group = this.stats;
      if (group != null) {
        output.writeMessage(3, group);
      }
      Link location3 = this.location;
      if (location3 != null) {
        output.writeMessage(4, location3);
      }
      Snapshot attributes2 = this.attributes;
      if (attributes2 != null) {
        output.writeMessage(5, attributes2);
      }
      Marker payload = this.payload;
      if (payload != null) {
        output.writeMessage(6, payload);
      }
      super.writeTo(output);
    }

    public RecordEnvelope reset() {
      this.ref = null;
      this.meta = null;
      this.stats = null;
      this.location = null;
      this.attributes = null;
      this.payload = null;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public RecordEnvelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag != 0) {
          // A tag is (field number << 3) | wire type, so 10, 18, 26, 34, 42 and 50 are fields 1 to
          // 6 in the length-delimited form used for nested messages.
          if (tag != 10) {
            if (tag != 18) {
              if (tag != 26) {
                if (tag != 34) {
                  if (tag != 42) {
                    if (tag != 50) {
                      if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                      }
                    } else {
                      if (this.payload == null) {
                        this.payload = new Marker();
                      }
                      input.readMessage(this.payload);
                    }
                  } else {
                    if (this.attributes == null) {
                      this.attributes = new Snapshot();
                    }
                    input.readMessage(this.attributes);
                  }
                } else {
                  if (this.location == null) {
                    this.location = new Link();
                  }
                  input.readMessage(this.location);
                }
              } else {
                if (this.stats == null) {
                  this.stats = new Record();
                }
                input.readMessage(this.stats);
              }
            } else {
              if (this.meta == null) {
                this.meta = new Metrics();
              }
              input.readMessage(this.meta);
            }
          } else {
            // A repeated occurrence merges into the existing nested message instead of replacing
            // it; the instance is created only the first time the field appears.
            if (this.ref == null) {
              this.ref = new Messages2.Session2();
            }
            input.readMessage(this.ref);
          }
        } else {
          break;
        }
      }
      return this;
    }
  }

  final class IndexMessage extends MessageNano {

    private static volatile IndexMessage[] _emptyArray;

    public int index;

    public IndexMessage() {
      reset();
    }

    public static IndexMessage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IndexMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public static IndexMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new IndexMessage().mergeFrom(input);
    }

    public static IndexMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new IndexMessage(), data);
    }

    @Override
    public int computeSerializedSize() {
      return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.index);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, this.index);
      super.writeTo(output);
    }

    public IndexMessage reset() {
      this.index = 0;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public IndexMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag != 0) {
          if (tag != 8) {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
          } else {
            this.index = input.readInt32();
          }
        } else {
          break;
        }
      }
      return this;
    }
  }

  /**
   * Field layout identical to RecordEnvelope; both classes must be changed together to stay
   * wire-compatible.
   */
  final class RecordBundle extends MessageNano {

    private static volatile RecordBundle[] _emptyArray;

    public Messages2.Session2 ref;
    public Metrics meta;
    public Record stats;
    public Link location;
    public Snapshot attributes;
    public Marker payload;

    public RecordBundle() {
      reset();
    }

    public static RecordBundle[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RecordBundle[0];
          }
        }
      }
      return _emptyArray;
    }

    public static RecordBundle parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new RecordBundle().mergeFrom(input);
    }

    public static RecordBundle parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new RecordBundle(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Messages2.Session2 session2 = this.ref;
      if (session2 != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, session2);
      }
      Metrics attributes = this.meta;
      if (attributes != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, attributes);
      }
      Record group = this.stats;
      if (group != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, group);
      }
      Link location3 = this.location;
      if (location3 != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, location3);
      }
      Snapshot attributes2 = this.attributes;
      if (attributes2 != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, attributes2);
      }
      Marker payload = this.payload;
      return payload != null ? size + CodedOutputByteBufferNano.computeMessageSize(6, payload) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Messages2.Session2 session2 = this.ref;
      if (session2 != null) {
        output.writeMessage(1, session2);
      }
      Metrics attributes = this.meta;
      if (attributes != null) {
        output.writeMessage(2, attributes);
      }
      Record group = this.stats;
      if (group != null) {
        output.writeMessage(3, group);
      }
      Link location3 = this.location;
      if (location3 != null) {
        output.writeMessage(4, location3);
      }
      Snapshot attributes2 = this.attributes;
      if (attributes2 != null) {
        output.writeMessage(5, attributes2);
      }
      Marker payload = this.payload;
      if (payload != null) {
        output.writeMessage(6, payload);
      }
      super.writeTo(output);
    }

    public RecordBundle reset() {
      this.ref = null;
      this.meta = null;
      this.stats = null;
      this.location = null;
      this.attributes = null;
      this.payload = null;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public RecordBundle mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag != 0) {
          if (tag != 10) {
            if (tag != 18) {
              if (tag != 26) {
                if (tag != 34) {
                  if (tag != 42) {
                    if (tag != 50) {
                      if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                      }
                    } else {
                      if (this.payload == null) {
                        this.payload = new Marker();
                      }
                      input.readMessage(this.payload);
                    }
                  } else {
                    if (this.attributes == null) {
                      this.attributes = new Snapshot();
                    }
                    input.readMessage(this.attributes);
                  }
                } else {
                  if (this.location == null) {
                    this.location = new Link();
                  }
                  input.readMessage(this.location);
                }
              } else {
                if (this.stats == null) {
                  this.stats = new Record();
                }
                input.readMessage(this.stats);
              }
            } else {
              if (this.meta == null) {
                this.meta = new Metrics();
              }
              input.readMessage(this.meta);
            }
          } else {
            if (this.ref == null) {
              this.ref = new Messages2.Session2();
            }
            input.readMessage(this.ref);
          }
        } else {
          break;
        }
      }
      return this;
    }
  }

  final class TimedValue extends MessageNano {

    private static volatile TimedValue[] _emptyArray;

    public Messages2.Session2 ref;
    public long value;

    public TimedValue() {
      reset();
    }

    public static TimedValue[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TimedValue[0];
          }
        }
      }
      return _emptyArray;
    }

    public static TimedValue parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TimedValue().mergeFrom(input);
    }

    public static TimedValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TimedValue(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Messages2.Session2 session2 = this.ref;
      if (session2 != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, session2);
      }
      // value is counted with no presence check, matching the unconditional write in writeTo.
      return size + CodedOutputByteBufferNano.computeInt64Size(2, this.value);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Messages2.Session2 session2 = this.ref;
      if (session2 != null) {
        output.writeMessage(1, session2);
      }
      output.writeInt64(2, this.value);
      super.writeTo(output);
    }

    public TimedValue reset() {
      this.ref = null;
      this.value = 0L;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public TimedValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag != 0) {
          if (tag != 10) {
            // Tag 10 is field 1 length-delimited (the nested ref) and tag 16 is field 2 as a
            // varint.
            if (tag != 16) {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
              }
            } else {
              this.value = input.readInt64();
            }
          } else {
            if (this.ref == null) {
              this.ref = new Messages2.Session2();
            }
            input.readMessage(this.ref);
          }
        } else {
          break;
        }
      }
      return this;
    }
  }

  final class SampleSeries extends MessageNano {

    private static volatile SampleSeries[] _emptyArray;

    public long timestamp;
    public long[] samples;

    /**
     * Bit 1 marks duration as set and bit 2 marks label as set; the getters return the stored
     * value whether or not the bit is set.
     */
    private int bitField0;

    private String label;

    private long duration;

    public SampleSeries() {
      reset();
    }

    public static SampleSeries[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SampleSeries[0];
          }
        }
      }
      return _emptyArray;
    }

    public static SampleSeries parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SampleSeries().mergeFrom(input);
    }

    public static SampleSeries parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SampleSeries(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
      long[] values = this.samples;
      if (values != null && values.length > 0) {
        int dataSize = 0;
        int i = 0;
        long[] current;
        while (true) {
          current = this.samples;
          if (i >= current.length) {
            break;
          }
          dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(current[i]);
          i++;
        }
        // Each sample is written with its own field-2 tag, and tag 16 fits in one byte, so one
        // byte per element is added on top of the value bytes. For example, 3 samples whose values
        // take 1, 1 and 2 bytes give 4 + 3 = 7.
        size = size + dataSize + (current.length * 1);
      }
      // Duration and label go out only when their presence bits are set, so an explicitly set zero
      // or empty string is written, while an unset one is not.
      if ((this.bitField0 & 1) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.duration);
      }
      return (this.bitField0 & 2) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(4, this.label) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt64(1, this.timestamp);
      long[] values = this.samples;
      if (values != null && values.length > 0) {
        int i = 0;
        while (true) {
          long[] current = this.samples;
          if (i >= current.length) {
            break;
          }
          // One tag per value, not a packed block; this must match the per-element tag byte
          // counted in computeSerializedSize. mergeFrom accepts both forms.
          output.writeInt64(2, current[i]);
          i++;
        }
      }
      if ((this.bitField0 & 1) != 0) {
        output.writeInt64(3, this.duration);
      }
      if ((this.bitField0 & 2) != 0) {
        output.writeString(4, this.label);
      }
      super.writeTo(output);
    }

    /**
     * Also clears the presence bits, so hasDuration and hasLabel report false; samples start as
     * the shared empty array rather than null.
     */
    public SampleSeries reset() {
      this.bitField0 = 0;
      this.timestamp = 0L;
      this.samples = WireFormatNano.EMPTY_LONG_ARRAY;
      this.duration = 0L;
      this.label = "";
      this.cachedSize = -1;
      return this;
    }

    public SampleSeries clearDuration() {
      this.duration = 0L;
      // -2 is ~1, which clears only the duration bit and leaves the label bit.
      this.bitField0 &= -2;
      return this;
    }

    public SampleSeries clearLabel() {
      this.label = "";
      // -3 is ~2, which clears only the label bit.
      this.bitField0 &= -3;
      return this;
    }

    public long getDuration() {
      return this.duration;
    }

    public String getLabel() {
      return this.label;
    }

    public boolean hasDuration() {
      return (this.bitField0 & 1) != 0;
    }

    public boolean hasLabel() {
      return (this.bitField0 & 2) != 0;
    }

    @Override
    public SampleSeries mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag != 0) {
          // Field 2 arrives either as tag 16 (one varint per tag) or as tag 18 (a length-prefixed
          // packed run); both are accepted. Tags 8, 24 and 34 are fields 1, 3 and 4.
          if (tag != 8) {
            if (tag != 16) {
              if (tag != 18) {
                if (tag != 24) {
                  if (tag != 34) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                      break;
                    }
                  } else {
                    this.label = input.readString();
                    // The presence bit is set even for an empty string, so the label is written
                    // back on output.
                    this.bitField0 |= 2;
                  }
                } else {
                  this.duration = input.readInt64();
                  this.bitField0 |= 1;
                }
              } else {
                // packed samples: count the values first, then read them
                int limit = input.pushLimit(input.readRawVarint32());
                int arrayLength = 0;
                int startPos = input.getPosition();
                // Counting only; these values are read again after the seek.
                while (input.getBytesUntilLimit() > 0) {
                  input.readInt64();
                  arrayLength++;
                }
                // The counting pass consumed the whole packed block, so the position goes back to
                // the first value before the real read; without this the second loop would start
                // past the block.
                input.rewindToPosition(startPos);
                long[] oldArray = this.samples;
                int i = oldArray == null ? 0 : oldArray.length;
                // Packed values are appended after any samples already present, so several packed
                // blocks, or a mix of packed and unpacked entries, merge in arrival order. For
                // example, 2 existing samples and a block of 3 give an array of 5.
                long[] newArray = new long[i + arrayLength];
                if (i != 0) {
                  System.arraycopy(oldArray, 0, newArray, 0, i);
                }
                while (i < newArray.length) {
                  newArray[i] = input.readInt64();
                  i++;
                }
                this.samples = newArray;
                // Restores the enclosing limit, and must come only after every value of this block
                // has been read.
                input.popLimit(limit);
              }
            } else {
              // unpacked samples: the tag between values is skipped
              int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
              // The tag 16 of the current value was already read by the outer loop, so the count
              // must cover that value plus the consecutive field-2 entries after it. The new
              // values go after any existing samples.
              long[] oldArray2 = this.samples;
              int oldLength = oldArray2 == null ? 0 : oldArray2.length;
              long[] newArray2 = new long[oldLength + arrayLength2];
              if (oldLength != 0) {
                System.arraycopy(oldArray2, 0, newArray2, 0, oldLength);
              }
              int i = oldLength;
              // Stops one short because a tag is consumed only between values; after the last
              // value the next tag is left for the outer loop's readTag.
              while (i < newArray2.length - 1) {
                newArray2[i] = input.readInt64();
                input.readTag();
                i++;
              }
              // The final value is read with no tag after it, which needs arrayLength2 to be at
              // least 1.
              newArray2[i] = input.readInt64();
              this.samples = newArray2;
            }
          } else {
            this.timestamp = input.readInt64();
          }
        } else {
          break;
        }
      }
      return this;
    }

    public SampleSeries setDuration(long value) {
      this.duration = value;
      this.bitField0 |= 1;
      return this;
    }

    public SampleSeries setLabel(String value) {
      // Null is rejected with NullPointerException, leaving label and its presence bit unchanged.
      if (value != null) {
        this.label = value;
        this.bitField0 |= 2;
        return this;
      }
      throw new NullPointerException();
    }
  }

  final class RangeMessage extends MessageNano {

    private static volatile RangeMessage[] _emptyArray;

    public int kind;
    /**
     * Bit 1 marks startTime as set and bit 2 marks endTime as set.
     */
    private int bitField0;
    private long startTime;
    private long endTime;

    public RangeMessage() {
      reset();
    }

    public static RangeMessage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RangeMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public static RangeMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new RangeMessage().mergeFrom(input);
    }

    public static RangeMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new RangeMessage(), data);
    }

    @Override
    public int computeSerializedSize() {
      // kind is counted with no presence check; the two times only when their bits are set,
      // matching writeTo.
      int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
      if ((this.bitField0 & 1) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.startTime);
      }
      return (this.bitField0 & 2) != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(3, this.endTime) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, this.kind);
      if ((this.bitField0 & 1) != 0) {
        output.writeInt64(2, this.startTime);
      }
      if ((this.bitField0 & 2) != 0) {
        output.writeInt64(3, this.endTime);
      }
      super.writeTo(output);
    }

    public RangeMessage reset() {
      this.bitField0 = 0;
      this.kind = 0;
      this.startTime = 0L;
      this.endTime = 0L;
      this.cachedSize = -1;
      return this;
    }

    public RangeMessage clearStartTime() {
      this.startTime = 0L;
      // -2 is ~1, so the endTime bit is untouched.
      this.bitField0 &= -2;
      return this;
    }

    public RangeMessage clearEndTime() {
      this.endTime = 0L;
      // -3 is ~2, so the startTime bit is untouched.
      this.bitField0 &= -3;
      return this;
    }

    public long getStartTime() {
      return this.startTime;
    }

    public long getEndTime() {
      return this.endTime;
    }

    public boolean hasStartTime() {
      return (this.bitField0 & 1) != 0;
    }

    public boolean hasEndTime() {
      return (this.bitField0 & 2) != 0;
    }

    @Override
    public RangeMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag != 0) {
          // Tags 8, 16 and 24 are fields 1 to 3, all varints; endTime and startTime set their
          // presence bits as they are read.
          if (tag != 8) {
            if (tag != 16) {
              if (tag != 24) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                  break;
                }
              } else {
                this.endTime = input.readInt64();
                this.bitField0 |= 2;
              }
            } else {
              this.startTime = input.readInt64();
              this.bitField0 |= 1;
            }
          } else {
            this.kind = input.readInt32();
          }
        } else {
          break;
        }
      }
      return this;
    }

    public RangeMessage setStartTime(long value) {
      this.startTime = value;
      this.bitField0 |= 1;
      return this;
    }

    public RangeMessage setEndTime(long value) {
      this.endTime = value;
      this.bitField0 |= 2;
      return this;
    }
  }

  final class BlobMessage extends MessageNano {

    private static volatile BlobMessage[] _emptyArray;

    public Messages2.Session2 ref;
    public byte[] data;

    public BlobMessage() {
      reset();
    }

    public static BlobMessage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BlobMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public static BlobMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new BlobMessage().mergeFrom(input);
    }

    public static BlobMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BlobMessage(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Messages2.Session2 session2 = this.ref;
      if (session2 != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, session2);
      }
      return size + CodedOutputByteBufferNano.computeBytesSize(2, this.data);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Messages2.Session2 session2 = this.ref;
      if (session2 != null) {
        output.writeMessage(1, session2);
      }
      output.writeBytes(2, this.data);
      super.writeTo(output);
    }

    public BlobMessage reset() {
      this.ref = null;
      // data starts as the shared empty array rather than null.
      this.data = WireFormatNano.EMPTY_BYTES;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public BlobMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag != 0) {
          // Tag 10 is field 1, the nested ref; tag 18 is field 2, whose bytes replace data rather
          // than append to it.
          if (tag != 10) {
            if (tag != 18) {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
              }
            } else {
              this.data = input.readBytes();
            }
          } else {
            if (this.ref == null) {
              this.ref = new Messages2.Session2();
            }
            input.readMessage(this.ref);
          }
        } else {
          break;
        }
      }
      return this;
    }
  }
    /**
     * Holds six repeated message fields numbered 1 to 6. clear() sets each to a shared empty
     * array, so a new instance starts with no null fields.
     */
    final class Batch extends MessageNano {
        private static volatile Batch[] emptyCache;

        public Frame[] frames;
        public Record[] records;
        public Metrics[] ranges;
        public Link[] links;
        public Snapshot[] stats;
        public Marker[] markers;
        public Batch() { clear(); }
        /**
         * Double-checked lazy init: the volatile field lets the unlocked first read see a fully
         * built array. Sharing one zero-length array is harmless because it has no slots to write.
         */
        public static Batch[] emptyArray() { if (emptyCache==null) synchronized (InternalNano.LAZY_INIT_LOCK) { if (emptyCache==null) emptyCache=new Batch[0]; } return emptyCache; }
        public static Batch parseFrom(CodedInputByteBufferNano in) throws IOException { return new Batch().mergeFrom(in); }
        public static Batch parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return mergeFrom(new Batch(), data); }
        /**
         * Must visit fields in the same order and under the same null and empty checks as writeTo,
         * or the computed size will not match the bytes written.
         */
        @Override public int computeSerializedSize() {
            int size=super.computeSerializedSize();
            // Null slots in a repeated array are skipped here and in writeTo, so they are lost on
            // a round trip.
            if (frames!=null && frames.length>0) for (int i=0;i<frames.length;i++){ Frame m=frames[i]; if (m!=null) size+=CodedOutputByteBufferNano.computeMessageSize(1,m); }
            if (records!=null && records.length>0) for (int i=0;i<records.length;i++){ Record m=records[i]; if (m!=null) size+=CodedOutputByteBufferNano.computeMessageSize(2,m); }
            if (ranges!=null && ranges.length>0) for (int i=0;i<ranges.length;i++){ Metrics m=ranges[i]; if (m!=null) size+=CodedOutputByteBufferNano.computeMessageSize(3,m); }
            if (links!=null && links.length>0) for (int i=0;i<links.length;i++){ Link m=links[i]; if (m!=null) size+=CodedOutputByteBufferNano.computeMessageSize(4,m); }
            if (stats!=null && stats.length>0) for (int i=0;i<stats.length;i++){ Snapshot m=stats[i]; if (m!=null) size+=CodedOutputByteBufferNano.computeMessageSize(5,m); }
            if (markers!=null && markers.length>0) for (int i=0;i<markers.length;i++){ Marker m=markers[i]; if (m!=null) size+=CodedOutputByteBufferNano.computeMessageSize(6,m); }
            return size;
        }
        @Override public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (frames!=null && frames.length>0) for (int i=0;i<frames.length;i++){ Frame m=frames[i]; if (m!=null) out.writeMessage(1,m); }
            if (records!=null && records.length>0) for (int i=0;i<records.length;i++){ Record m=records[i]; if (m!=null) out.writeMessage(2,m); }
            if (ranges!=null && ranges.length>0) for (int i=0;i<ranges.length;i++){ Metrics m=ranges[i]; if (m!=null) out.writeMessage(3,m); }
            if (links!=null && links.length>0) for (int i=0;i<links.length;i++){ Link m=links[i]; if (m!=null) out.writeMessage(4,m); }
            if (stats!=null && stats.length>0) for (int i=0;i<stats.length;i++){ Snapshot m=stats[i]; if (m!=null) out.writeMessage(5,m); }
            if (markers!=null && markers.length>0) for (int i=0;i<markers.length;i++){ Marker m=markers[i]; if (m!=null) out.writeMessage(6,m); }
            // Base-class output goes after this message's own fields. This mirrors
            // computeSerializedSize, which starts from the base size.
            super.writeTo(out);
        }
        public Batch clear(){
            frames=Frame.emptyArray();
            records=Record.emptyArray();
            ranges=Metrics.emptyArray();
            links=Link.emptyArray();
            stats=Snapshot.emptyArray();
            markers=Marker.emptyArray();
            // -1 marks any previously computed size as stale after the fields change.
            cachedSize=-1;
            return this;
        }
        // Repeated fields: grow the existing array and read the consecutive entries sharing the same tag.
        @Override public Batch mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) { int tag=in.readTag(); switch(tag){ case 0: return this;
                // Tag 10 is field 1 with wire type 2, (1<<3)|2. New entries are appended after the
                // existing ones, so merging twice concatenates. The next tag is consumed between
                // entries but not after the last one, because the outer loop reads that one
                // itself. Example: three existing frames and two incoming give an array of five,
                // filled at indices 3 and 4.
                case 10:{ int len=WireFormatNano.getRepeatedFieldArrayLength(in,10);int old=frames==null?0:frames.length;Frame[] n=new Frame[len+old];if(old!=0)System.arraycopy(frames,0,n,0,old);for(;old<n.length-1;old++){n[old]=new Frame();in.readMessage(n[old]);in.readTag();}n[old]=new Frame();in.readMessage(n[old]);frames=n;}break;
                case 18:{ int len=WireFormatNano.getRepeatedFieldArrayLength(in,18);int old=records==null?0:records.length;Record[] n=new Record[len+old];if(old!=0)System.arraycopy(records,0,n,0,old);for(;old<n.length-1;old++){n[old]=new Record();in.readMessage(n[old]);in.readTag();}n[old]=new Record();in.readMessage(n[old]);records=n;}break;
                case 26:{ int len=WireFormatNano.getRepeatedFieldArrayLength(in,26);int old=ranges==null?0:ranges.length;Metrics[] n=new Metrics[len+old];if(old!=0)System.arraycopy(ranges,0,n,0,old);for(;old<n.length-1;old++){n[old]=new Metrics();in.readMessage(n[old]);in.readTag();}n[old]=new Metrics();in.readMessage(n[old]);ranges=n;}break;
                case 34:{ int len=WireFormatNano.getRepeatedFieldArrayLength(in,34);int old=links==null?0:links.length;Link[] n=new Link[len+old];if(old!=0)System.arraycopy(links,0,n,0,old);for(;old<n.length-1;old++){n[old]=new Link();in.readMessage(n[old]);in.readTag();}n[old]=new Link();in.readMessage(n[old]);links=n;}break;
                case 42:{ int len=WireFormatNano.getRepeatedFieldArrayLength(in,42);int old=stats==null?0:stats.length;Snapshot[] n=new Snapshot[len+old];if(old!=0)System.arraycopy(stats,0,n,0,old);for(;old<n.length-1;old++){n[old]=new Snapshot();in.readMessage(n[old]);in.readTag();}n[old]=new Snapshot();in.readMessage(n[old]);stats=n;}break;
                case 50:{ int len=WireFormatNano.getRepeatedFieldArrayLength(in,50);int old=markers==null?0:markers.length;Marker[] n=new Marker[len+old];if(old!=0)System.arraycopy(markers,0,n,0,old);for(;old<n.length-1;old++){n[old]=new Marker();in.readMessage(n[old]);in.readTag();}n[old]=new Marker();in.readMessage(n[old]);markers=n;}break;
                // Unrecognized tags are skipped. A false return stops parsing, as does tag 0 at
                // the end of input.
                default: if(!WireFormatNano.parseUnknownField(in,tag)) return this; }
            }
        }
    }

    final class TimedEvent2 extends MessageNano {
        private static volatile TimedEvent2[] emptyCache;

        public Messages2.Session2 origin;
        public int kind;
        public int level;
        // bit 0 set when nanos is present
        private int bitField0;
        private long nanos;
        public TimedEvent2() { clear(); }
        public static TimedEvent2[] emptyArray() { if (emptyCache==null) synchronized (InternalNano.LAZY_INIT_LOCK) { if (emptyCache==null) emptyCache=new TimedEvent2[0]; } return emptyCache; }
        public static TimedEvent2 parseFrom(CodedInputByteBufferNano in) throws IOException { return new TimedEvent2().mergeFrom(in); }
        public static TimedEvent2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return mergeFrom(new TimedEvent2(), data); }
        @Override public int computeSerializedSize() {
            int size=super.computeSerializedSize();
            if(origin!=null) size+=CodedOutputByteBufferNano.computeMessageSize(1,origin);
            // kind and level are sized and written unconditionally, while nanos depends on bit 0.
            // Keep this method and writeTo in step.
            size+=CodedOutputByteBufferNano.computeInt32Size(2,kind);
            size+=CodedOutputByteBufferNano.computeInt32Size(3,level);
            if((bitField0&1)!=0) size+=CodedOutputByteBufferNano.computeInt64Size(4,nanos);
            return size;
        }
        @Override public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if(origin!=null) out.writeMessage(1,origin);
            out.writeInt32(2,kind);
            out.writeInt32(3,level);
            if((bitField0&1)!=0) out.writeInt64(4,nanos);
            super.writeTo(out);
        }
        /**
         * Also clears bit 0, so hasNanos is false afterwards.
         */
        public TimedEvent2 clear(){ bitField0=0; origin=null; kind=0; level=0; nanos=0L; cachedSize=-1; return this; }
        public TimedEvent2 clearNanos(){ nanos=0L; bitField0=(bitField0& ~1); return this; }
        public long getNanos(){ return nanos; }
        public boolean hasNanos(){ return (bitField0&1)!=0; }
        @Override public TimedEvent2 mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) { int tag=in.readTag(); switch(tag){ case 0: return this;
                // An origin already present is merged into rather than replaced, so repeated
                // occurrences of field 1 combine.
                case 10: if(origin==null) origin=new Messages2.Session2(); in.readMessage(origin); break;
                // Tag 16 is field 2 as a varint, (2<<3)|0. Only 0 to 5 are accepted. Any other
                // value is dropped and kind keeps its previous value.
                case 16:{ int v=in.readInt32(); switch(v){ case 0: case 1: case 2: case 3: case 4: case 5: kind=v; } break; }
                // level accepts 0 to 3 only. Other values leave it unchanged.
                case 24:{ int v=in.readInt32(); switch(v){ case 0: case 1: case 2: case 3: level=v; } break; }
                // Setting bit 0 lets hasNanos tell an explicit 0 from an unset field.
                case 32:{ nanos=in.readInt64(); bitField0|=1; break; }
                default: if(!WireFormatNano.parseUnknownField(in,tag)) return this; }
            }
        }public TimedEvent2 setNanos(long v){ this.nanos=v; bitField0|=1; return this; }
    }

    /**
     * Parses its two repeated fields the same way as Batch, appending on merge and reading the
     * next tag only between entries.
     */
    final class BlockList extends MessageNano {
        private static volatile BlockList[] emptyCache;

        public Frame[] frames;
        public Label3[] blocks;
        public BlockList() { clear(); }
        public static BlockList[] emptyArray() { if (emptyCache==null) synchronized (InternalNano.LAZY_INIT_LOCK) { if (emptyCache==null) emptyCache=new BlockList[0]; } return emptyCache; }
        public static BlockList parseFrom(CodedInputByteBufferNano in) throws IOException { return new BlockList().mergeFrom(in); }
        public static BlockList parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return mergeFrom(new BlockList(), data); }
        @Override public int computeSerializedSize() {
            int size=super.computeSerializedSize();
            if (frames!=null && frames.length>0) for (int i=0;i<frames.length;i++){ Frame m=frames[i]; if (m!=null) size+=CodedOutputByteBufferNano.computeMessageSize(1,m); }
            if (blocks!=null && blocks.length>0) for (int i=0;i<blocks.length;i++){ Label3 m=blocks[i]; if (m!=null) size+=CodedOutputByteBufferNano.computeMessageSize(2,m); }
            return size;
        }
        @Override public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (frames!=null && frames.length>0) for (int i=0;i<frames.length;i++){ Frame m=frames[i]; if (m!=null) out.writeMessage(1,m); }
            if (blocks!=null && blocks.length>0) for (int i=0;i<blocks.length;i++){ Label3 m=blocks[i]; if (m!=null) out.writeMessage(2,m); }
            super.writeTo(out);
        }
        public BlockList clear(){
            frames=Frame.emptyArray();
            blocks=Label3.emptyArray();
            cachedSize=-1;
            return this;
        }
        @Override public BlockList mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) { int tag=in.readTag(); switch(tag){ case 0: return this;
                case 10:{ int len=WireFormatNano.getRepeatedFieldArrayLength(in,10);int old=frames==null?0:frames.length;Frame[] n=new Frame[len+old];if(old!=0)System.arraycopy(frames,0,n,0,old);for(;old<n.length-1;old++){n[old]=new Frame();in.readMessage(n[old]);in.readTag();}n[old]=new Frame();in.readMessage(n[old]);frames=n;}break;
                case 18:{ int len=WireFormatNano.getRepeatedFieldArrayLength(in,18);int old=blocks==null?0:blocks.length;Label3[] n=new Label3[len+old];if(old!=0)System.arraycopy(blocks,0,n,0,old);for(;old<n.length-1;old++){n[old]=new Label3();in.readMessage(n[old]);in.readTag();}n[old]=new Label3();in.readMessage(n[old]);blocks=n;}break;
                default: if(!WireFormatNano.parseUnknownField(in,tag)) return this; }
            }
        }
    }

    final class TimedMarker extends MessageNano {
        private static volatile TimedMarker[] emptyCache;

        public Messages2.Session2 origin;
        public int kind;
        // bit 0 set when nanos is present
        private int bitField0;
        private long nanos;
        public TimedMarker() { clear(); }
        public static TimedMarker[] emptyArray() { if (emptyCache==null) synchronized (InternalNano.LAZY_INIT_LOCK) { if (emptyCache==null) emptyCache=new TimedMarker[0]; } return emptyCache; }
        public static TimedMarker parseFrom(CodedInputByteBufferNano in) throws IOException { return new TimedMarker().mergeFrom(in); }
        public static TimedMarker parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return mergeFrom(new TimedMarker(), data); }
        @Override public int computeSerializedSize() {
            int size=super.computeSerializedSize();
            if(origin!=null) size+=CodedOutputByteBufferNano.computeMessageSize(1,origin);
            size+=CodedOutputByteBufferNano.computeInt32Size(2,kind);
            if((bitField0&1)!=0) size+=CodedOutputByteBufferNano.computeInt64Size(3,nanos);
            return size;
        }
        @Override public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if(origin!=null) out.writeMessage(1,origin);
            out.writeInt32(2,kind);
            if((bitField0&1)!=0) out.writeInt64(3,nanos);
            super.writeTo(out);
        }
        public TimedMarker clear(){ bitField0=0; origin=null; kind=0; nanos=0L; cachedSize=-1; return this; }
        public TimedMarker clearNanos(){ nanos=0L; bitField0=(bitField0& ~1); return this; }
        public long getNanos(){ return nanos; }
        public boolean hasNanos(){ return (bitField0&1)!=0; }
        @Override public TimedMarker mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) { int tag=in.readTag(); switch(tag){ case 0: return this;
                case 10: if(origin==null) origin=new Messages2.Session2(); in.readMessage(origin); break;
                // kind accepts 0 to 3 only, a narrower range than in TimedEvent2. Other values
                // leave kind unchanged.
                case 16:{ int v=in.readInt32(); switch(v){ case 0: case 1: case 2: case 3: kind=v; } break; }
                // nanos is field 3 here, tag (3<<3)|0 = 24, whereas TimedEvent2 carries it as
                // field 4.
                case 24:{ nanos=in.readInt64(); bitField0|=1; break; }
                default: if(!WireFormatNano.parseUnknownField(in,tag)) return this; }
            }
        }public TimedMarker setNanos(long v){ this.nanos=v; bitField0|=1; return this; }
    }

    final class Metric extends com.google.protobuf.nano.MessageNano {
        private static volatile Metric[] cache;

        public int count;
        private long timestamp;

        /**
         * Bit 0 records whether timestamp was set or read. This lets a stored 0 be told apart from
         * an unset value.
         */
        private int presenceBits;

        public Metric() {
            clear();
        }

        /**
         * A zero-length array has no elements to change, so one instance is shared by every
         * caller. The volatile field and the second null check under the lock mean only one
         * instance is created.
         */
        public static Metric[] emptyArray() {
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Metric[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Parses into a fresh instance, so fields absent from the input keep the defaults set by
         * clear().
         */
        public static Metric parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Metric().mergeFrom(input);
        }

        public static Metric parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Metric(), data);
        }

        /**
         * Adds up the same fields that writeTo() writes, under the same null and presence checks; a
         * field added to one method must be added to the other, or the total will not match the
         * output.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, count);
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            }
            return size;
        }

        /**
         * Fields are written in ascending field-number order, and super.writeTo comes last.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, count);
            if ((presenceBits & 1) != 0) {
                output.writeInt64(2, timestamp);
            }
            super.writeTo(output);
        }

        /**
         * Resets every field to its default and drops the presence bit; the constructor relies on
         * this for the initial state.
         */
        public Metric clear() {
            presenceBits = 0;
            count = 0;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Takes timestamp out of the output even if it was set to a nonzero value.
         */
        public Metric clearTimestamp() {
            timestamp = 0L;
            presenceBits &= ~1;
            return this;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean hasTimestamp() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Marks timestamp present even for 0, so setTimestamp(0) still writes field 2.
         */
        public Metric setTimestamp(long value) {
            timestamp = value;
            presenceBits |= 1;
            return this;
        }

        @Override
        public Metric mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag is (field number << 3) | wire type: 8 is field 1 as a varint (1<<3|0)
                // and 16 is field 2 as a varint (2<<3|0).
                switch (tag) {
                    // A tag of 0 ends the loop and returns the message with whatever was read
                    // before it.
                    case 0 -> {
                        return this;
                    }
                    case 8 -> count = input.readInt32();
                    // Reading a timestamp, even 0, sets the presence bit, so a later writeTo() call
                    // writes it back.
                    case 16 -> {
                        timestamp = input.readInt64();
                        presenceBits |= 1;
                    }
                    // Any tag not listed goes to k_2.e; a false result stops parsing and returns
                    // the fields read so far.
                    default -> {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

    }

    /**
     * Uses field numbers 1 to 26 with no field 15, so a tag for field 15 falls to the default
     * branch when parsing.
     */
    final class DeviceInfo extends com.google.protobuf.nano.MessageNano {
        private static volatile DeviceInfo[] cache;

        public Messages2.Session2 header;
        public String userId;
        public String deviceId;
        public String model;
        public String osVersion;
        public String appVersion;
        public String locale;
        public String timezone;
        public String carrier;
        public String network;
        public String region;
        public String country;
        public String language;
        public String channel;
        public int screenWidth;
        public int screenHeight;
        public int dpi;
        public int cpuCores;
        public int memoryMb;
        public long uptimeMs;
        public String buildId;
        public String brand;
        public int batteryLevel;
        public boolean online;
        public boolean debug;

        public DeviceInfo() {
            clear();
        }

        public static DeviceInfo[] emptyArray() {
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new DeviceInfo[0];
                    }
                }
            }
            return cache;
        }

        public static DeviceInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new DeviceInfo().mergeFrom(input);
        }

        public static DeviceInfo parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new DeviceInfo(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, userId);
            size += CodedOutputByteBufferNano.computeStringSize(3, deviceId);
            size += CodedOutputByteBufferNano.computeStringSize(4, model);
            size += CodedOutputByteBufferNano.computeStringSize(5, osVersion);
            size += CodedOutputByteBufferNano.computeStringSize(6, appVersion);
            size += CodedOutputByteBufferNano.computeStringSize(7, locale);
            size += CodedOutputByteBufferNano.computeStringSize(8, timezone);
            size += CodedOutputByteBufferNano.computeStringSize(9, carrier);
            size += CodedOutputByteBufferNano.computeStringSize(10, network);
            size += CodedOutputByteBufferNano.computeStringSize(11, region);
            size += CodedOutputByteBufferNano.computeStringSize(12, country);
            size += CodedOutputByteBufferNano.computeStringSize(13, language);
            size += CodedOutputByteBufferNano.computeStringSize(14, channel);
            size += CodedOutputByteBufferNano.computeInt32Size(16, screenWidth);
            size += CodedOutputByteBufferNano.computeInt32Size(17, screenHeight);
            size += CodedOutputByteBufferNano.computeInt32Size(18, dpi);
            size += CodedOutputByteBufferNano.computeInt32Size(19, cpuCores);
            size += CodedOutputByteBufferNano.computeInt32Size(20, memoryMb);
            size += CodedOutputByteBufferNano.computeInt64Size(21, uptimeMs);
            size += CodedOutputByteBufferNano.computeStringSize(22, buildId);
            size += CodedOutputByteBufferNano.computeStringSize(23, brand);
            size += CodedOutputByteBufferNano.computeInt32Size(24, batteryLevel);
            size += CodedOutputByteBufferNano.computeBoolSize(25, online);
            size += CodedOutputByteBufferNano.computeBoolSize(26, debug);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            output.writeString(2, userId);
            output.writeString(3, deviceId);
            output.writeString(4, model);
            output.writeString(5, osVersion);
            output.writeString(6, appVersion);
            output.writeString(7, locale);
            output.writeString(8, timezone);
            output.writeString(9, carrier);
            output.writeString(10, network);
            output.writeString(11, region);
            output.writeString(12, country);
            output.writeString(13, language);
            output.writeString(14, channel);
            output.writeInt32(16, screenWidth);
            output.writeInt32(17, screenHeight);
            output.writeInt32(18, dpi);
            output.writeInt32(19, cpuCores);
            output.writeInt32(20, memoryMb);
            output.writeInt64(21, uptimeMs);
            output.writeString(22, buildId);
            output.writeString(23, brand);
            output.writeInt32(24, batteryLevel);
            output.writeBool(25, online);
            output.writeBool(26, debug);
            super.writeTo(output);
        }

        public DeviceInfo clear() {
            header = null;
            userId = "";
            deviceId = "";
            model = "";
            osVersion = "";
            appVersion = "";
            locale = "";
            timezone = "";
            carrier = "";
            network = "";
            region = "";
            country = "";
            language = "";
            channel = "";
            screenWidth = 0;
            screenHeight = 0;
            dpi = 0;
            cpuCores = 0;
            memoryMb = 0;
            uptimeMs = 0L;
            buildId = "";
            brand = "";
            batteryLevel = 0;
            // online starts true, so a message without field 25 reads back as online.
            online = true;
            debug = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public DeviceInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags past field 15 take two bytes: 128 is field 16 as a varint (16<<3|0), and
                // 178 is field 22 as length-delimited (22<<3|2).
                switch (tag) {
                    case 0 -> {
                        return this;
                    }
                    // A second header occurrence is read into the existing object instead of a new
                    // one.
                    case 10 -> {
                        if (header == null) {
                            header = new Messages2.Session2();
                        }
                        input.readMessage(header);
                    }
                    case 18 -> userId = input.readString();
                    case 26 -> deviceId = input.readString();
                    case 34 -> model = input.readString();
                    case 42 -> osVersion = input.readString();
                    case 50 -> appVersion = input.readString();
                    case 58 -> locale = input.readString();
                    case 66 -> timezone = input.readString();
                    case 74 -> carrier = input.readString();
                    case 82 -> network = input.readString();
                    case 90 -> region = input.readString();
                    case 98 -> country = input.readString();
                    case 106 -> language = input.readString();
                    case 114 -> channel = input.readString();
                    case 128 -> screenWidth = input.readInt32();
                    case 136 -> screenHeight = input.readInt32();
                    case 144 -> dpi = input.readInt32();
                    case 152 -> cpuCores = input.readInt32();
                    case 160 -> memoryMb = input.readInt32();
                    case 168 -> uptimeMs = input.readInt64();
                    case 178 -> buildId = input.readString();
                    case 186 -> brand = input.readString();
                    case 192 -> batteryLevel = input.readInt32();
                    case 200 -> online = input.readBool();
                    case 208 -> debug = input.readBool();
                    default -> {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

    }

    /**
     * Tags: 10 and 26 are the nested header and extra (1<<3|2, 3<<3|2), 32 is sequence (4<<3|0),
     * and 48 is priority (6<<3|0).
     */
    final class Session2 extends com.google.protobuf.nano.MessageNano {
        private static volatile Session2[] cache;

        public MessageTypes.Header header;
        public String id;
        public Metadata extra;
        public long sequence;
        public String label;
        public int priority;
        public boolean active;
        public boolean visible;
        public boolean pinned;
        public boolean archived;

        public Session2() {
            clear();
        }

        public static Session2[] emptyArray() {
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Session2[0];
                    }
                }
            }
            return cache;
        }

        public static Session2 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Session2().mergeFrom(input);
        }

        public static Session2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Session2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, id);
            if (extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, extra);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(4, sequence);
            size += CodedOutputByteBufferNano.computeStringSize(5, label);
            size += CodedOutputByteBufferNano.computeInt32Size(6, priority);
            size += CodedOutputByteBufferNano.computeBoolSize(7, active);
            size += CodedOutputByteBufferNano.computeBoolSize(8, visible);
            size += CodedOutputByteBufferNano.computeBoolSize(9, pinned);
            size += CodedOutputByteBufferNano.computeBoolSize(10, archived);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            output.writeString(2, id);
            if (extra != null) {
                output.writeMessage(3, extra);
            }
            output.writeInt64(4, sequence);
            output.writeString(5, label);
            output.writeInt32(6, priority);
            output.writeBool(7, active);
            output.writeBool(8, visible);
            output.writeBool(9, pinned);
            output.writeBool(10, archived);
            super.writeTo(output);
        }

        public Session2 clear() {
            header = null;
            id = "";
            extra = null;
            sequence = 0L;
            label = "";
            // priority starts at 1 because parsing only ever stores 1, 2 or 3.
            priority = 1;
            active = false;
            visible = false;
            pinned = false;
            archived = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public Session2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0 -> {
                        return this;
                    }
                    case 10 -> {
                        if (header == null) {
                            header = new MessageTypes.Header();
                        }
                        input.readMessage(header);
                    }
                    case 18 -> id = input.readString();
                    // As with header, a repeated extra is read into the existing object.
                    case 26 -> {
                        if (extra == null) {
                            extra = new Metadata();
                        }
                        input.readMessage(extra);
                    }
                    case 32 -> sequence = input.readInt64();
                    case 42 -> label = input.readString();
                    // An out-of-range priority leaves the previous value in place, which after
                    // clear() is 1, not 0.
                    case 48 -> {
                        int value = input.readInt32();
                        // values outside the known range are ignored
                        switch (value) {
                            case 1, 2, 3 -> priority = value;
                            default -> { }
                        }
                    }
                    case 56 -> active = input.readBool();
                    case 64 -> visible = input.readBool();
                    case 72 -> pinned = input.readBool();
                    case 80 -> archived = input.readBool();
                    default -> {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

    }

    final class Label2 extends com.google.protobuf.nano.MessageNano {
        private static volatile Label2[] cache;

        public int kind;
        private String text;

        /**
         * Bit 0 marks text as present. Without it an empty string could not be told apart from an
         * unset one.
         */
        private int presenceBits;

        public Label2() {
            clear();
        }

        public static Label2[] emptyArray() {
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Label2[0];
                    }
                }
            }
            return cache;
        }

        public static Label2 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Label2().mergeFrom(input);
        }

        public static Label2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Label2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            // text counts only when its presence bit is set, matching the check in writeTo().
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, kind);
            if ((presenceBits & 1) != 0) {
                output.writeString(2, text);
            }
            super.writeTo(output);
        }

        public Label2 clear() {
            presenceBits = 0;
            // kind starts at 1; parsing never stores a value outside 1 to 3.
            kind = 1;
            text = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Restores "" and drops the bit, so field 2 is no longer written.
         */
        public Label2 clearText() {
            text = "";
            presenceBits &= ~1;
            return this;
        }

        public String getText() {
            return text;
        }

        public boolean hasText() {
            return (presenceBits & 1) != 0;
        }

        /**
         * setText(null) throws NullPointerException before text or the presence bit changes.
         */
        public Label2 setText(String value) {
            text = Objects.requireNonNull(value);
            presenceBits |= 1;
            return this;
        }

        @Override
        public Label2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0 -> {
                        return this;
                    }
                    // An out-of-range kind keeps the previous value, which after clear() is 1.
                    case 8 -> {
                        int value = input.readInt32();
                        // values outside the known range are ignored
                        switch (value) {
                            case 1, 2, 3 -> kind = value;
                            default -> { }
                        }
                    }
                    // Reading text marks it present even when it is empty, so it is written back
                    // as given.
                    case 18 -> {
                        text = input.readString();
                        presenceBits |= 1;
                    }
                    default -> {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

    }

    final class Attachment extends com.google.protobuf.nano.MessageNano {
        private static volatile Attachment[] cache;

        public Messages2.Session2 header;
        public String value;

        public Attachment() {
            clear();
        }

        public static Attachment[] emptyArray() {
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Attachment[0];
                    }
                }
            }
            return cache;
        }

        public static Attachment parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Attachment().mergeFrom(input);
        }

        public static Attachment parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Attachment(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            output.writeString(2, value);
            super.writeTo(output);
        }

        public Attachment clear() {
            header = null;
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Attachment mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0 -> {
                        return this;
                    }
                    case 10 -> {
                        if (header == null) {
                            header = new Messages2.Session2();
                        }
                        input.readMessage(header);
                    }
                    case 18 -> value = input.readString();
                    default -> {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

    }

    /**
     * Same layout as Label2 plus an optional nested Detail3 in field 3. The text field has
     * explicit presence, and detail is written only when non-null.
     */
    final class Condition extends com.google.protobuf.nano.MessageNano {
        private static volatile Condition[] cache;

        public int kind;
        private String text;
        public Settings2 detail;

        /**
         * Bit 0 tracks only text; detail uses null for absence.
         */
        private int presenceBits;

        public Condition() {
            clear();
        }

        public static Condition[] emptyArray() {
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Condition[0];
                    }
                }
            }
            return cache;
        }

        public static Condition parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Condition().mergeFrom(input);
        }

        public static Condition parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Condition(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text);
            }
            // detail is left out entirely when null, here and in writeTo().
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, detail);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, kind);
            if ((presenceBits & 1) != 0) {
                output.writeString(2, text);
            }
            if (detail != null) {
                output.writeMessage(3, detail);
            }
            super.writeTo(output);
        }

        public Condition clear() {
            presenceBits = 0;
            // kind starts at 1, the lowest value parsing accepts.
            kind = 1;
            text = "";
            detail = null;
            cachedSize = -1;
            return this;
        }

        public Condition clearText() {
            text = "";
            presenceBits &= ~1;
            return this;
        }

        public String getText() {
            return text;
        }

        public boolean hasText() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Null is rejected before any state changes, so a failed call leaves the presence bit as
         * it was.
         */
        public Condition setText(String value) {
            text = Objects.requireNonNull(value);
            presenceBits |= 1;
            return this;
        }

        @Override
        public Condition mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0 -> {
                        return this;
                    }
                    // An out-of-range kind keeps the previous value rather than resetting it.
                    case 8 -> {
                        int value = input.readInt32();
                        // values outside the known range are ignored
                        switch (value) {
                            case 1, 2, 3 -> kind = value;
                            default -> { }
                        }
                    }
                    case 18 -> {
                        text = input.readString();
                        presenceBits |= 1;
                    }
                    // 26 is field 3 as length-delimited (3<<3|2); a repeated detail is read into
                    // the existing Settings2 rather than a new one.
                    case 26 -> {
                        if (detail == null) {
                            detail = new Settings2();
                        }
                        input.readMessage(detail);
                    }
                    default -> {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

    }

    /**
     * Same fields, tags and rules as Condition: kind in 1 to 3, text with a presence bit, and
     * detail written only when non-null.
     */
    final class Rule extends com.google.protobuf.nano.MessageNano {
        private static volatile Rule[] cache;

        public int kind;
        private String text;
        public Detail3 detail;

        /**
         * Bit 0 tracks only text; detail uses null for absence.
         */
        private int presenceBits;

        public Rule() {
            clear();
        }

        public static Rule[] emptyArray() {
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Rule[0];
                    }
                }
            }
            return cache;
        }

        public static Rule parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Rule().mergeFrom(input);
        }

        public static Rule parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Rule(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text);
            }
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, detail);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, kind);
            if ((presenceBits & 1) != 0) {
                output.writeString(2, text);
            }
            if (detail != null) {
                output.writeMessage(3, detail);
            }
            super.writeTo(output);
        }

        public Rule clear() {
            presenceBits = 0;
            // kind starts at 1, matching the lowest value parsing accepts.
            kind = 1;
            text = "";
            detail = null;
            cachedSize = -1;
            return this;
        }

        public Rule clearText() {
            text = "";
            presenceBits &= ~1;
            return this;
        }

        public String getText() {
            return text;
        }

        public boolean hasText() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Null is rejected before any state changes.
         */
        public Rule setText(String value) {
            text = Objects.requireNonNull(value);
            presenceBits |= 1;
            return this;
        }

        @Override
        public Rule mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0 -> {
                        return this;
                    }
                    // An out-of-range kind keeps the previous value.
                    case 8 -> {
                        int value = input.readInt32();
                        // values outside the known range are ignored
                        switch (value) {
                            case 1, 2, 3 -> kind = value;
                            default -> { }
                        }
                    }
                    case 18 -> {
                        text = input.readString();
                        presenceBits |= 1;
                    }
                    // A repeated detail is read into the existing Detail3.
                    case 26 -> {
                        if (detail == null) {
                            detail = new Detail3();
                        }
                        input.readMessage(detail);
                    }
                    default -> {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

    }

    public final static class PageRecord extends MessageNano {
        /**
         * Volatile so a thread that sees a non-null reference also sees the fully built array,
         * which is required for the unlocked first check in getCache.
         */
        private static volatile PageRecord[] cache;

        /**
         * Double-checked lazy init. The first null check avoids the lock after initialization, and
         * the second stops two racing threads from each installing an array. Every caller gets the
         * same zero-length array.
         */
        public static PageRecord[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new PageRecord[0];
                    }
                }
            }
            return cache;
        }

        public Messages2.Session2 content;
        public long timestamp;
        public String label;
        public Metadata details;

        public PageRecord() {
            reset();
        }

        /**
         * Always builds a fresh instance, so no state from an earlier parse can leak in.
         */
        public static PageRecord parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PageRecord().mergeFrom(input);
        }

        public static PageRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PageRecord(), data);
        }

        /**
         * Must stay in step with writeTo: same fields, same null and presence checks. A mismatch
         * makes the computed size disagree with the bytes actually written.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (content != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, content);
            }
            // Timestamp and label have no presence tracking and are always counted, even at 0 or
            // an empty string.
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            size += CodedOutputByteBufferNano.computeStringSize(3, label);
            if (details != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, details);
            }
            return size;
        }

        /**
         * Fields are written in ascending field number. The super call comes last, while its size
         * is counted first in computeSerializedSize; only the totals have to agree.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (content != null) {
                output.writeMessage(1, content);
            }
            output.writeInt64(2, timestamp);
            output.writeString(3, label);
            if (details != null) {
                output.writeMessage(4, details);
            }
            super.writeTo(output);
        }

        /**
         * Restores the defaults used when a field is absent and sets cachedSize to -1, so a size
         * computed before the reset is not reused.
         */
        public PageRecord reset() {
            content = null;
            timestamp = 0L;
            label = "";
            details = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Merges into the current state instead of replacing it. Scalars and strings take the last
         * value seen, and a nested message already present is merged into, not replaced. Call
         * reset first to parse into a reused instance from scratch.
         */
        @Override
        public PageRecord mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 stops the loop and is treated as the end of input; field number 0
                    // is never valid on the wire.
                    case 0:
                        break loop;
                    // 10 is (1 << 3) | 2, field 1 with the length-delimited wire type. A repeated
                    // occurrence merges into the existing object.
                    case 10: {
                        if (content == null) {
                            content = new Messages2.Session2();
                        }
                        input.readMessage(content);
                        break;
                    }
                    // 16 is (2 << 3) | 0, field 2 as a varint.
                    case 16: {
                        timestamp = input.readInt64();
                        break;
                    }
                    // 26 is (3 << 3) | 2, field 3 length-delimited.
                    case 26: {
                        label = input.readString();
                        break;
                    }
                    // 34 is (4 << 3) | 2, field 4 length-delimited.
                    case 34: {
                        if (details == null) {
                            details = new Metadata();
                        }
                        input.readMessage(details);
                        break;
                    }
                    // Unknown fields are handed to parseUnknownField. When it returns false the
                    // loop ends and the fields already read are kept.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }
    }

    /**
     * Name, tag and limit carry presence bits, so they are written only when set, even if set to
     * their defaults. Mode has no bit and is always written.
     */
    public final static class Options extends MessageNano {
        private static volatile Options[] cache;

        public static Options[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Options[0];
                    }
                }
            }
            return cache;
        }

        public int mode;
        private long limit;
        private String name;
        private String tag;

        public Options() {
            reset();
        }

        public static Options parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Options().mergeFrom(input);
        }

        public static Options parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Options(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
            // The presence bit alone decides whether name is written, so setName("") still puts an
            // empty field 2 on the wire.
            if ((bitField & BIT_NAME) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if ((bitField & BIT_TAG) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, tag);
            }
            if ((bitField & BIT_LIMIT) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, limit);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, mode);
            if ((bitField & BIT_NAME) != 0) {
                output.writeString(2, name);
            }
            if ((bitField & BIT_TAG) != 0) {
                output.writeString(3, tag);
            }
            if ((bitField & BIT_LIMIT) != 0) {
                output.writeInt64(4, limit);
            }
            super.writeTo(output);
        }

        public Options reset() {
            // The default mode is 1, not 0, and parsing only accepts 1 to 3. Every entry point
            // leaves mode in that range unless a caller assigns the public field directly.
            mode = 1;
            name = "";
            tag = "";
            limit = 0L;
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Options mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            loop:
            while (true) {
                // This local hides the tag field for the whole loop body; any access to the field
                // inside the loop has to go through this.tag.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    // 8 is (1 << 3) | 0, field 1 as a varint.
                    case 8: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        // Only 1, 2 and 3 change mode. Any other number, 0 included, is read and
                        // dropped, and mode keeps its previous value, which is 1 after reset.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                                mode = value;
                                break;
                        }
                        break;
                    }
                    // 18 is (2 << 3) | 2, field 2 length-delimited; it also marks name as present.
                    case 18: {
                        name = input.readString();
                        bitField |= BIT_NAME;
                        break;
                    }
                    case 26: {
                        // The local wire tag declared in this loop shadows the string field of the
                        // same name, so the this qualifier is required. Without it the parsed
                        // string would overwrite the loop variable and the field would keep its
                        // old value.
                        this.tag = input.readString();
                        bitField |= BIT_TAG;
                        break;
                    }
                    // 32 is (4 << 3) | 0, field 4 as a varint; it also marks limit as present.
                    case 32: {
                        limit = input.readInt64();
                        bitField |= BIT_LIMIT;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * A null value throws NullPointerException before anything changes, so name is never null
         * through this path.
         */
        public Options setName(String value) {
            Objects.requireNonNull(value);
            name = value;
            bitField |= BIT_NAME;
            return this;
        }

        /**
         * Clears both the value and the bit, so hasName turns false and field 2 is no longer
         * written.
         */
        public Options clearName() {
            name = "";
            bitField &= ~BIT_NAME;
            return this;
        }

        public String getName() {
            return name;
        }

        public boolean hasName() {
            return (bitField & BIT_NAME) != 0;
        }

        public Options setTag(String value) {
            Objects.requireNonNull(value);
            tag = value;
            bitField |= BIT_TAG;
            return this;
        }

        public Options clearTag() {
            tag = "";
            bitField &= ~BIT_TAG;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public boolean hasTag() {
            return (bitField & BIT_TAG) != 0;
        }

        public Options setLimit(long value) {
            limit = value;
            bitField |= BIT_LIMIT;
            return this;
        }

        public Options clearLimit() {
            limit = 0L;
            bitField &= ~BIT_LIMIT;
            return this;
        }

        public long getLimit() {
            return limit;
        }

        public boolean hasLimit() {
            return (bitField & BIT_LIMIT) != 0;
        }

        // presence bits of the optional fields
        private int bitField;
        /**
         * Each bit must be a distinct power of two, because the bits share one int and are set and
         * cleared independently.
         */
        private static final int BIT_NAME = 1;
        private static final int BIT_TAG = 2;
        private static final int BIT_LIMIT = 4;
    }

    /**
     * Content and metadata are written only when non-null; text is always written, even when
     * empty.
     */
    public final static class Envelope extends MessageNano {
        private static volatile Envelope[] cache;

        public static Envelope[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Envelope[0];
                    }
                }
            }
            return cache;
        }

        public Messages2.Session2 content;
        public String text;
        public Metadata metadata;

        public Envelope() {
            reset();
        }

        public static Envelope parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Envelope().mergeFrom(input);
        }

        public static Envelope parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Envelope(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (content != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, content);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, text);
            if (metadata != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, metadata);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (content != null) {
                output.writeMessage(1, content);
            }
            output.writeString(2, text);
            if (metadata != null) {
                output.writeMessage(3, metadata);
            }
            super.writeTo(output);
        }

        public Envelope reset() {
            content = null;
            text = "";
            metadata = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Envelope mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    case 10: {
                        if (content == null) {
                            content = new Messages2.Session2();
                        }
                        input.readMessage(content);
                        break;
                    }
                    // 18 is field 2 length-delimited; the last occurrence replaces the text.
                    case 18: {
                        text = input.readString();
                        break;
                    }
                    case 26: {
                        if (metadata == null) {
                            metadata = new Metadata();
                        }
                        input.readMessage(metadata);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }
    }

    /**
     * Kind is always written. Name is written only while its presence bit is set, and info only
     * when non-null.
     */
    public final static class Header extends MessageNano {
        private static volatile Header[] cache;

        public static Header[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Header[0];
                    }
                }
            }
            return cache;
        }

        public int kind;
        public VoiceRecordEvent info;
        private String name;

        public Header() {
            reset();
        }

        public static Header parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Header().mergeFrom(input);
        }

        public static Header parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Header(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            if ((bitField & BIT_NAME) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, info);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, kind);
            if ((bitField & BIT_NAME) != 0) {
                output.writeString(2, name);
            }
            if (info != null) {
                output.writeMessage(3, info);
            }
            super.writeTo(output);
        }

        public Header reset() {
            // Same rule as Options.mode: the default is 1 and parsing accepts only 1 to 3.
            kind = 1;
            name = "";
            info = null;
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Header mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    case 8: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        // Only 1, 2 and 3 change kind. Any other number, 0 included, is read and
                        // dropped, and kind keeps its previous value, which is 1 after reset.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                                kind = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        bitField |= BIT_NAME;
                        break;
                    }
                    // 26 is field 3 length-delimited; a repeated occurrence merges into the
                    // existing info.
                    case 26: {
                        if (info == null) {
                            info = new VoiceRecordEvent();
                        }
                        input.readMessage(info);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * A null value throws NullPointerException before the field or the bit changes.
         */
        public Header setName(String value) {
            Objects.requireNonNull(value);
            name = value;
            bitField |= BIT_NAME;
            return this;
        }

        public Header clearName() {
            name = "";
            bitField &= ~BIT_NAME;
            return this;
        }

        public String getName() {
            return name;
        }

        public boolean hasName() {
            return (bitField & BIT_NAME) != 0;
        }

        // presence bits of the optional fields
        private int bitField;
        private static final int BIT_NAME = 1;
    }

    /**
     * Holds only field 1. When content is null nothing of its own is written, so the encoding is
     * just what the super class writes.
     */
    public final static class Reference extends MessageNano {
        private static volatile Reference[] cache;

        public static Reference[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Reference[0];
                    }
                }
            }
            return cache;
        }

        public Messages2.Session2 content;

        public Reference() {
            reset();
        }

        public static Reference parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Reference().mergeFrom(input);
        }

        public static Reference parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Reference(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (content != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, content);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (content != null) {
                output.writeMessage(1, content);
            }
            super.writeTo(output);
        }

        public Reference reset() {
            content = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Reference mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    case 10: {
                        if (content == null) {
                            content = new Messages2.Session2();
                        }
                        input.readMessage(content);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }
    }

    /**
     * Has no fields of its own: every tag other than 0 goes to parseUnknownField, and the size and
     * output come only from the super class.
     */
    public final static class EmptyOne extends MessageNano {
        private static volatile EmptyOne[] cache;

        public static EmptyOne[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyOne[0];
                    }
                }
            }
            return cache;
        }

        public EmptyOne() {
            reset();
        }

        public static EmptyOne parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new EmptyOne().mergeFrom(input);
        }

        public static EmptyOne parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyOne(), data);
        }

        public EmptyOne reset() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyOne mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }
    }

    /**
     * Has no fields of its own and parses exactly like EmptyOne.
     */
    public final static class EmptyTwo extends MessageNano {
        private static volatile EmptyTwo[] cache;

        public static EmptyTwo[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyTwo[0];
                    }
                }
            }
            return cache;
        }

        public EmptyTwo() {
            reset();
        }

        public static EmptyTwo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new EmptyTwo().mergeFrom(input);
        }

        public static EmptyTwo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyTwo(), data);
        }

        public EmptyTwo reset() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyTwo mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }
    }

    /**
     * Kind defaults to 0 and is always written. Start and end carry presence bits, so an
     * explicitly set 0 is written while an unset one is not.
     */
    public final static class Span extends MessageNano {
        private static volatile Span[] cache;

        public static Span[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Span[0];
                    }
                }
            }
            return cache;
        }

        public int kind;
        private long start;
        private long end;

        public Span() {
            reset();
        }

        public static Span parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Span().mergeFrom(input);
        }

        public static Span parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Span(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            if ((bitField & BIT_START) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, start);
            }
            if ((bitField & BIT_END) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, end);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, kind);
            if ((bitField & BIT_START) != 0) {
                output.writeInt64(2, start);
            }
            if ((bitField & BIT_END) != 0) {
                output.writeInt64(3, end);
            }
            super.writeTo(output);
        }

        public Span reset() {
            kind = 0;
            start = 0L;
            end = 0L;
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Span mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    case 8: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        // Only 0 is accepted, so parsing can never set kind to anything but 0;
                        // every other value read here is discarded.
                        switch (value) {
                            case 0:
                                kind = value;
                                break;
                        }
                        break;
                    }
                    // 16 is (2 << 3) | 0, field 2 as a varint; it marks start as present.
                    case 16: {
                        start = input.readInt64();
                        bitField |= BIT_START;
                        break;
                    }
                    // 24 is (3 << 3) | 0, field 3 as a varint; it marks end as present.
                    case 24: {
                        end = input.readInt64();
                        bitField |= BIT_END;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Sets the presence bit even for 0, so field 2 is written afterwards.
         */
        public Span setStart(long value) {
            start = value;
            bitField |= BIT_START;
            return this;
        }

        /**
         * Clears value and bit, so hasStart turns false and field 2 is dropped from the output.
         */
        public Span clearStart() {
            start = 0L;
            bitField &= ~BIT_START;
            return this;
        }

        public long getStart() {
            return start;
        }

        public boolean hasStart() {
            return (bitField & BIT_START) != 0;
        }

        public Span setEnd(long value) {
            end = value;
            bitField |= BIT_END;
            return this;
        }

        public Span clearEnd() {
            end = 0L;
            bitField &= ~BIT_END;
            return this;
        }

        public long getEnd() {
            return end;
        }

        public boolean hasEnd() {
            return (bitField & BIT_END) != 0;
        }

        // presence bits of the optional fields
        private int bitField;
        private static final int BIT_START = 1;
        private static final int BIT_END = 2;
    }

    /**
     * Same start and end rules as Span, with a nested origin in field 1 instead of an enum. Origin
     * is written only when non-null.
     */
    public final static class RefSpan extends MessageNano {
        private static volatile RefSpan[] cache;

        public static RefSpan[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new RefSpan[0];
                    }
                }
            }
            return cache;
        }

        public Messages2.Session2 origin;
        private long start;
        private long end;

        public RefSpan() {
            reset();
        }

        public static RefSpan parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new RefSpan().mergeFrom(input);
        }

        public static RefSpan parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RefSpan(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (origin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, origin);
            }
            if ((bitField & BIT_START) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, start);
            }
            if ((bitField & BIT_END) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, end);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (origin != null) {
                output.writeMessage(1, origin);
            }
            if ((bitField & BIT_START) != 0) {
                output.writeInt64(2, start);
            }
            if ((bitField & BIT_END) != 0) {
                output.writeInt64(3, end);
            }
            super.writeTo(output);
        }

        public RefSpan reset() {
            origin = null;
            start = 0L;
            end = 0L;
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public RefSpan mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    // 10 is field 1 length-delimited; a repeated occurrence merges into the
                    // existing origin.
                    case 10: {
                        if (origin == null) {
                            origin = new Messages2.Session2();
                        }
                        input.readMessage(origin);
                        break;
                    }
                    case 16: {
                        start = input.readInt64();
                        bitField |= BIT_START;
                        break;
                    }
                    case 24: {
                        end = input.readInt64();
                        bitField |= BIT_END;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public RefSpan setStart(long value) {
            start = value;
            bitField |= BIT_START;
            return this;
        }

        public RefSpan clearStart() {
            start = 0L;
            bitField &= ~BIT_START;
            return this;
        }

        public long getStart() {
            return start;
        }

        public boolean hasStart() {
            return (bitField & BIT_START) != 0;
        }

        public RefSpan setEnd(long value) {
            end = value;
            bitField |= BIT_END;
            return this;
        }

        public RefSpan clearEnd() {
            end = 0L;
            bitField &= ~BIT_END;
            return this;
        }

        public long getEnd() {
            return end;
        }

        public boolean hasEnd() {
            return (bitField & BIT_END) != 0;
        }

        // presence bits of the optional fields
        private int bitField;
        private static final int BIT_START = 1;
        private static final int BIT_END = 2;
    }

    /**
     * Has no fields of its own and parses exactly like EmptyOne.
     */
    public final static class EmptyThree extends MessageNano {
        private static volatile EmptyThree[] cache;

        public static EmptyThree[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyThree[0];
                    }
                }
            }
            return cache;
        }

        public EmptyThree() {
            reset();
        }

        public static EmptyThree parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new EmptyThree().mergeFrom(input);
        }

        public static EmptyThree parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyThree(), data);
        }

        public EmptyThree reset() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyThree mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }
    }

    /**
     * Has no fields of its own and parses exactly like EmptyOne.
     */
    public final static class EmptyFour extends MessageNano {
        private static volatile EmptyFour[] cache;

        public static EmptyFour[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyFour[0];
                    }
                }
            }
            return cache;
        }

        public EmptyFour() {
            reset();
        }

        public static EmptyFour parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new EmptyFour().mergeFrom(input);
        }

        public static EmptyFour parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyFour(), data);
        }

        public EmptyFour reset() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyFour mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }
    }
  final class EmptyMessage01 extends MessageNano {
    private static volatile EmptyMessage01[] _emptyArray;

    public EmptyMessage01() {
      clear();
    }

    public static EmptyMessage01[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage01[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage01 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage01().mergeFrom(input);
    }

    public static EmptyMessage01 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage01(), input);
    }

    public EmptyMessage01 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage01 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage02 extends MessageNano {
    private static volatile EmptyMessage02[] _emptyArray;

    public EmptyMessage02() {
      clear();
    }

    public static EmptyMessage02[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage02[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage02 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage02().mergeFrom(input);
    }

    public static EmptyMessage02 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage02(), input);
    }

    public EmptyMessage02 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage02 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage2 extends MessageNano {
    private static volatile EmptyMessage2[] _emptyArray;

    public EmptyMessage2() {
      clear();
    }

    public static EmptyMessage2[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage2[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage2().mergeFrom(input);
    }

    public static EmptyMessage2 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage2(), input);
    }

    public EmptyMessage2 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
        /**
         * No fields. Parsing skips every tag, the same as in EmptyMessage.
         */
        private static volatile EmptyMessage2[] emptyCache;

        public static EmptyMessage2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK)  {
                    if (emptyCache == null) {
                        emptyCache = new EmptyMessage2[0];
                    }
                }
            }
            return emptyCache;
        }

        public static EmptyMessage2 parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new EmptyMessage2(), message);
        }

        public EmptyMessage2 setDefaults() {
            cachedSize = -1;
            return this;
        }
  }

  final class EmptyMessage04 extends MessageNano {
    private static volatile EmptyMessage04[] _emptyArray;

    public EmptyMessage04() {
      clear();
    }

    public static EmptyMessage04[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage04[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage04 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage04().mergeFrom(input);
    }

    public static EmptyMessage04 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage04(), input);
    }

    public EmptyMessage04 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage04 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }

		public static EmptyMessage04 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new EmptyMessage04(), data);
		}
  }

  final class EmptyMessage05 extends MessageNano {
    private static volatile EmptyMessage05[] _emptyArray;

    public EmptyMessage05() {
      clear();
    }

    public static EmptyMessage05[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage05[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage05 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage05().mergeFrom(input);
    }

    public static EmptyMessage05 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage05(), input);
    }

    public EmptyMessage05 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage05 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage06 extends MessageNano {
    private static volatile EmptyMessage06[] _emptyArray;

    public EmptyMessage06() {
      clear();
    }

    public static EmptyMessage06[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage06[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage06 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage06().mergeFrom(input);
    }

    public static EmptyMessage06 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage06(), input);
    }

    public EmptyMessage06 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage06 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage07 extends MessageNano {
    private static volatile EmptyMessage07[] _emptyArray;

    public EmptyMessage07() {
      clear();
    }

    public static EmptyMessage07[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage07[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage07 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage07().mergeFrom(input);
    }

    public static EmptyMessage07 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage07(), input);
    }

    public EmptyMessage07 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage07 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage08 extends MessageNano {
    private static volatile EmptyMessage08[] _emptyArray;

    public EmptyMessage08() {
      clear();
    }

    public static EmptyMessage08[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage08[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage08 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage08().mergeFrom(input);
    }

    public static EmptyMessage08 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage08(), input);
    }

    public EmptyMessage08 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage08 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage09 extends MessageNano {
    private static volatile EmptyMessage09[] _emptyArray;

    public EmptyMessage09() {
      clear();
    }

    public static EmptyMessage09[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage09[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage09 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage09().mergeFrom(input);
    }

    public static EmptyMessage09 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage09(), input);
    }

    public EmptyMessage09 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage09 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }

		public static EmptyMessage09 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new EmptyMessage09(), data);
		}
  }

  final class EmptyMessage10 extends MessageNano {
    private static volatile EmptyMessage10[] _emptyArray;

    public EmptyMessage10() {
      clear();
    }

    public static EmptyMessage10[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage10[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage10 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage10().mergeFrom(input);
    }

    public static EmptyMessage10 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage10(), input);
    }

    public EmptyMessage10 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage10 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }

		public static EmptyMessage10 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new EmptyMessage10(), data);
		}
  }

  final class EmptyMessage11 extends MessageNano {
    private static volatile EmptyMessage11[] _emptyArray;

    public EmptyMessage11() {
      clear();
    }

    public static EmptyMessage11[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage11[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage11 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage11().mergeFrom(input);
    }

    public static EmptyMessage11 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage11(), input);
    }

    public EmptyMessage11 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage11 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage12 extends MessageNano {
    private static volatile EmptyMessage12[] _emptyArray;

    public EmptyMessage12() {
      clear();
    }

    public static EmptyMessage12[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage12[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage12 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage12().mergeFrom(input);
    }

    public static EmptyMessage12 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage12(), input);
    }

    public EmptyMessage12 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage12 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage13 extends MessageNano {
    private static volatile EmptyMessage13[] _emptyArray;

    public EmptyMessage13() {
      clear();
    }

    public static EmptyMessage13[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage13[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage13 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage13().mergeFrom(input);
    }

    public static EmptyMessage13 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage13(), input);
    }

    public EmptyMessage13 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage13 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage14 extends MessageNano {
    private static volatile EmptyMessage14[] _emptyArray;

    public EmptyMessage14() {
      clear();
    }

    public static EmptyMessage14[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage14[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage14 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage14().mergeFrom(input);
    }

    public static EmptyMessage14 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage14(), input);
    }

    public EmptyMessage14 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage14 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage15 extends MessageNano {
    private static volatile EmptyMessage15[] _emptyArray;

    public EmptyMessage15() {
      clear();
    }

    public static EmptyMessage15[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage15[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage15 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage15().mergeFrom(input);
    }

    public static EmptyMessage15 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage15(), input);
    }

    public EmptyMessage15 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage15 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage16 extends MessageNano {
    private static volatile EmptyMessage16[] _emptyArray;

    public EmptyMessage16() {
      clear();
    }

    public static EmptyMessage16[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage16[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage16 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage16().mergeFrom(input);
    }

    public static EmptyMessage16 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage16(), input);
    }

    public EmptyMessage16 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage16 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage17 extends MessageNano {
    private static volatile EmptyMessage17[] _emptyArray;

    public EmptyMessage17() {
      clear();
    }

    public static EmptyMessage17[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage17[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage17 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage17().mergeFrom(input);
    }

    public static EmptyMessage17 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage17(), input);
    }

    public EmptyMessage17 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage17 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }

		public static EmptyMessage17 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new EmptyMessage17(), data);
		}
  }

  final class EmptyMessage18 extends MessageNano {
    private static volatile EmptyMessage18[] _emptyArray;

    public EmptyMessage18() {
      clear();
    }

    public static EmptyMessage18[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage18[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage18 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage18().mergeFrom(input);
    }

    public static EmptyMessage18 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage18(), input);
    }

    public EmptyMessage18 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage18 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage19 extends MessageNano {
    private static volatile EmptyMessage19[] _emptyArray;

    public EmptyMessage19() {
      clear();
    }

    public static EmptyMessage19[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage19[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage19 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage19().mergeFrom(input);
    }

    public static EmptyMessage19 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage19(), input);
    }

    public EmptyMessage19 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage19 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage20 extends MessageNano {
    private static volatile EmptyMessage20[] _emptyArray;

    public EmptyMessage20() {
      clear();
    }

    public static EmptyMessage20[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage20[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage20 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage20().mergeFrom(input);
    }

    public static EmptyMessage20 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage20(), input);
    }

    public EmptyMessage20 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage20 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage21 extends MessageNano {
    private static volatile EmptyMessage21[] _emptyArray;

    public EmptyMessage21() {
      clear();
    }

    public static EmptyMessage21[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage21[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage21 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage21().mergeFrom(input);
    }

    public static EmptyMessage21 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage21(), input);
    }

    public EmptyMessage21 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage21 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage22 extends MessageNano {
    private static volatile EmptyMessage22[] _emptyArray;

    public EmptyMessage22() {
      clear();
    }

    public static EmptyMessage22[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage22[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage22 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage22().mergeFrom(input);
    }

    public static EmptyMessage22 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage22(), input);
    }

    public EmptyMessage22 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage22 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage23 extends MessageNano {
    private static volatile EmptyMessage23[] _emptyArray;

    public EmptyMessage23() {
      clear();
    }

    public static EmptyMessage23[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage23[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage23 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage23().mergeFrom(input);
    }

    public static EmptyMessage23 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage23(), input);
    }

    public EmptyMessage23 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage23 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

    // Message: CountMessage
    final class CountMessage extends com.google.protobuf.nano.MessageNano {
        /**
         * A single zero-length array handed out by emptyArray(). It is volatile so that, under
         * double-checked locking, a thread that sees it non-null also sees the fully built array.
         */
        private static volatile CountMessage[] emptyCache;

        public int count;

        public CountMessage() {
            setDefaults();
        }

        /**
         * Creates the empty array lazily and only once. The second null check inside the lock
         * stops two racing threads from each installing their own array. The lock is the runtime's
         * shared one, so every message class in this file contends on it.
         */
        public static CountMessage[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK)  {
                    if (emptyCache == null) {
                        emptyCache = new CountMessage[0];
                    }
                }
            }
            return emptyCache;
        }

        public static CountMessage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            // Parses into a fresh instance, so fields missing from the input keep the defaults set
            // by the constructor.
            return new CountMessage().mergeFrom(cis);
        }

        public static CountMessage parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new CountMessage(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // count is sized and written whatever its value, including 0.
            size += CodedOutputByteBufferNano.computeInt32Size(1, count);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            cos.writeInt32(1, count);
            super.writeTo(cos);
        }

        public CountMessage setDefaults() {
            count = 0;
            // -1 marks the cached size as not yet computed. Every setDefaults in this file does
            // the same after resetting its fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public CountMessage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            // Reads tags until input ends. Each break below leaves only the switch, so the loop
            // goes on to the next tag. A scalar field seen twice keeps the last value read.
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    // Tag 0 ends parsing. Field number 0 is not valid in the wire format, so no
                    // real field produces it.
                    case 0: return this;
                    case 8: {
                        // field: count (int32)
                        count = cis.readInt32();
                        break;
                    }
                    default: {
                        // Unknown tags are skipped and not stored by this class, so they are not
                        // written back out. If skipField reports false, parsing stops and returns
                        // the fields read so far.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: VersionedRef
    final class VersionedRef extends com.google.protobuf.nano.MessageNano {
        /**
         * Holds a version and an optional reference. reference is null when absent and is then
         * left out of both size and output.
         */
        private static volatile VersionedRef[] emptyCache;

        public long version;
        public Messages2.Session2 reference;

        public VersionedRef() {
            setDefaults();
        }

        public static VersionedRef[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK)  {
                    if (emptyCache == null) {
                        emptyCache = new VersionedRef[0];
                    }
                }
            }
            return emptyCache;
        }

        public static VersionedRef parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            return new VersionedRef().mergeFrom(cis);
        }

        public static VersionedRef parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new VersionedRef(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // field: version (int64)
            size += CodedOutputByteBufferNano.computeInt64Size(2, version);
            // field: reference (message)
            if (reference != null) {
                // reference adds to the size only when non-null, while version above is counted
                // even when it is 0.
                size += CodedOutputByteBufferNano.computeMessageSize(1, reference);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            // field: reference (message)
            if (reference != null) {
                // reference is written before version so the output follows ascending field
                // numbers. The size sum above adds them in another order, which does not change
                // the total.
                cos.writeMessage(1, reference);
            }
            // field: version (int64)
            cos.writeInt64(2, version);
            super.writeTo(cos);
        }

        public VersionedRef setDefaults() {
            version = 0L;
            // null means absent, so writeTo omits field 1 after a reset.
            reference = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public VersionedRef mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    // Tag 16 = (2 << 3) | 0, which is field 2 as a varint.
                    case 16: {
                        // field: version (int64)
                        version = cis.readInt64();
                        break;
                    }
                    // Tag 10 = (1 << 3) | 2, which is field 1, length-delimited.
                    case 10: {
                        // field: reference (message)
                        if (reference == null) {
                            // An existing reference is reused, so a repeated field 1 merges into
                            // it instead of replacing it. A new instance is made only the first
                            // time the field is seen.
                            reference = new Messages2.Session2();
                        }
                        cis.readMessage(reference);
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: RefMessage
    final class RefMessage extends com.google.protobuf.nano.MessageNano {
        /**
         * One optional reference in field 1, with the same layout and merge rules as the reference
         * in VersionedRef.
         */
        private static volatile RefMessage[] emptyCache;

        public Messages2.Session2 reference;

        public RefMessage() {
            setDefaults();
        }

        public static RefMessage[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK)  {
                    if (emptyCache == null) {
                        emptyCache = new RefMessage[0];
                    }
                }
            }
            return emptyCache;
        }

        public static RefMessage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            return new RefMessage().mergeFrom(cis);
        }

        public static RefMessage parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new RefMessage(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // field: reference (message)
            if (reference != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, reference);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            // field: reference (message)
            if (reference != null) {
                cos.writeMessage(1, reference);
            }
            super.writeTo(cos);
        }

        public RefMessage setDefaults() {
            reference = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public RefMessage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    case 10: {
                        // field: reference (message)
                        if (reference == null) {
                            // Later occurrences of field 1 merge into this instance rather than
                            // replacing it.
                            reference = new Messages2.Session2();
                        }
                        cis.readMessage(reference);
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: RefOnlyMessage
    final class RefOnlyMessage extends com.google.protobuf.nano.MessageNano {
        /**
         * Same layout as RefMessage: one optional reference in field 1, omitted when null.
         */
        private static volatile RefOnlyMessage[] emptyCache;

        public Messages2.Session2 reference;

        public RefOnlyMessage() {
            setDefaults();
        }

        public static RefOnlyMessage[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK)  {
                    if (emptyCache == null) {
                        emptyCache = new RefOnlyMessage[0];
                    }
                }
            }
            return emptyCache;
        }

        public static RefOnlyMessage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            return new RefOnlyMessage().mergeFrom(cis);
        }

        public static RefOnlyMessage parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new RefOnlyMessage(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // field: reference (message)
            if (reference != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, reference);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            // field: reference (message)
            if (reference != null) {
                cos.writeMessage(1, reference);
            }
            super.writeTo(cos);
        }

        public RefOnlyMessage setDefaults() {
            reference = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public RefOnlyMessage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    case 10: {
                        // field: reference (message)
                        if (reference == null) {
                            reference = new Messages2.Session2();
                        }
                        cis.readMessage(reference);
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: EmptyMessage
    final class EmptyMessage extends com.google.protobuf.nano.MessageNano {
        /**
         * Has no fields and inherits the size and write methods. mergeFrom only consumes the
         * input's fields and does not keep them.
         */
        private static volatile EmptyMessage[] emptyCache;

        public EmptyMessage() {
            setDefaults();
        }

        public static EmptyMessage[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK)  {
                    if (emptyCache == null) {
                        emptyCache = new EmptyMessage[0];
                    }
                }
            }
            return emptyCache;
        }

        public static EmptyMessage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            return new EmptyMessage().mergeFrom(cis);
        }

        public static EmptyMessage parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new EmptyMessage(), message);
        }

        public EmptyMessage setDefaults() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }

    public EmptyMessage clear() {
      this.cachedSize = -1;
      return this;
    }

        /**
         * Malformed bytes are reported as InvalidProtocolBufferNanoException.
         */
        public static EmptyMessage parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data);
        }
    }

    // Message: NoteRecord
    final class NoteRecord extends com.google.protobuf.nano.MessageNano {
        /**
         * title and description are always sized and written. note is written only when bit 0 of
         * _hasBits0 is set.
         */
        private static volatile NoteRecord[] emptyCache;

        public String title;
        public String description;
        private String note;
        /**
         * Bit 0 (mask 1) records whether note was set or parsed. No other bit is used in this
         * class.
         */
        private int   _hasBits0;

        public NoteRecord() {
            setDefaults();
        }

        public static NoteRecord[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK)  {
                    if (emptyCache == null) {
                        emptyCache = new NoteRecord[0];
                    }
                }
            }
            return emptyCache;
        }

        public static NoteRecord parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            return new NoteRecord().mergeFrom(cis);
        }

        public static NoteRecord parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new NoteRecord(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // field: title (string)
            size += CodedOutputByteBufferNano.computeStringSize(1, title);
            // field: description (string)
            size += CodedOutputByteBufferNano.computeStringSize(2, description);
            // field: note (string)
            if (hasNote()) {
                // An explicitly set empty note still counts, because presence comes from the bit,
                // not from the string's content.
                size += CodedOutputByteBufferNano.computeStringSize(3, note);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            // field: title (string)
            cos.writeString(1, title);
            // field: description (string)
            cos.writeString(2, description);
            // field: note (string)
            if (hasNote()) {
                cos.writeString(3, note);
            }
            super.writeTo(cos);
        }

        public NoteRecord setDefaults() {
            // The bits are cleared along with the fields, so hasNote() is false after a reset and
            // matches note's "" default.
            _hasBits0 = 0;
            title = "";
            description = "";
            note = "";
            cachedSize = -1;
            return this;
        }

        /** has optional string note = 3 */
        public boolean hasNote() {
            return (_hasBits0 & (1 << 0)) != 0;
        }

        /** set optional string note = 3 */
        public NoteRecord setNote(final String value) {
            // A null value throws NullPointerException before the bit is set, so a failed call
            // leaves the record unchanged.
            note = Objects.requireNonNull(value);
            _hasBits0 |= (1 << 0);
            return this;
        }

        /** get optional string note = 3 */
        public String getNote() {
            // Returns "" both when note was never set and after clearNote(). Use hasNote() to tell
            // those cases apart from an explicit "".
            return this.note;
        }

        /** clear optional string note = 3 */
        public NoteRecord clearNote() {
            // Both the value and the bit are reset, so the next size and write leave field 3 out.
            note = "";
            _hasBits0 &= ~(1 << 0);
            return this;
        }

        @Override
        public NoteRecord mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    case 10: {
                        // field: title (string)
                        title = cis.readString();
                        break;
                    }
                    case 18: {
                        // field: description (string)
                        description = cis.readString();
                        break;
                    }
                    // Tag 26 = (3 << 3) | 2. Reading note from input marks it present, just as
                    // setNote does, so it is written back out.
                    case 26: {
                        // field: note (string)
                        note = cis.readString();
                        _hasBits0 |= (1 << 0);
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: EmptyMessage3
    final class EmptyMessage3 extends com.google.protobuf.nano.MessageNano {
        /**
         * No fields. Parsing skips every tag, the same as in EmptyMessage.
         */
        private static volatile EmptyMessage3[] emptyCache;

        public EmptyMessage3() {
            setDefaults();
        }

        public static EmptyMessage3[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK)  {
                    if (emptyCache == null) {
                        emptyCache = new EmptyMessage3[0];
                    }
                }
            }
            return emptyCache;
        }

        public static EmptyMessage3 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            return new EmptyMessage3().mergeFrom(cis);
        }

        public static EmptyMessage3 parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new EmptyMessage3(), message);
        }

        public EmptyMessage3 setDefaults() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage3 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: EmptyQuery
    final class EmptyQuery extends com.google.protobuf.nano.MessageNano {
        /**
         * No fields. Parsing skips every tag, the same as in EmptyMessage.
         */
        private static volatile EmptyQuery[] emptyCache;

        public EmptyQuery() {
            setDefaults();
        }

        public static EmptyQuery[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK)  {
                    if (emptyCache == null) {
                        emptyCache = new EmptyQuery[0];
                    }
                }
            }
            return emptyCache;
        }

        public static EmptyQuery parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            return new EmptyQuery().mergeFrom(cis);
        }

        public static EmptyQuery parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new EmptyQuery(), message);
        }

        public EmptyQuery setDefaults() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyQuery mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: IndexMessage2
    final class IndexMessage2 extends com.google.protobuf.nano.MessageNano {
        /**
         * Same shape as CountMessage: a single int32 in field 1, written even when 0.
         */
        private static volatile IndexMessage2[] emptyCache;

        public int index;

        public IndexMessage2() {
            setDefaults();
        }

        public static IndexMessage2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK)  {
                    if (emptyCache == null) {
                        emptyCache = new IndexMessage2[0];
                    }
                }
            }
            return emptyCache;
        }

        public static IndexMessage2 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            return new IndexMessage2().mergeFrom(cis);
        }

        public static IndexMessage2 parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new IndexMessage2(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, index);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            cos.writeInt32(1, index);
            super.writeTo(cos);
        }

        public IndexMessage2 setDefaults() {
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public IndexMessage2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    case 8: {
                        // field: index (int32)
                        index = cis.readInt32();
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: CompositeRecord
    final class CompositeRecord extends com.google.protobuf.nano.MessageNano {
        /**
         * A version plus two optional sub-messages. Either sub-message may be null and is then
         * left out of both size and output.
         */
        private static volatile CompositeRecord[] emptyCache;

        public long    version;
        public Messages2.Session2 reference;
        public Address2 payload;

        public CompositeRecord() {
            setDefaults();
        }

        public static CompositeRecord[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK)  {
                    if (emptyCache == null) {
                        emptyCache = new CompositeRecord[0];
                    }
                }
            }
            return emptyCache;
        }

        public static CompositeRecord parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            return new CompositeRecord().mergeFrom(cis);
        }

        public static CompositeRecord parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new CompositeRecord(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // field: version (int64)
            size += CodedOutputByteBufferNano.computeInt64Size(2, version);
            // field: reference (message)
            if (reference != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, reference);
            }
            // field: payload (message)
            if (payload != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, payload);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            // field: reference (message)
            if (reference != null) {
                // Output order is field 1, then 2, then 3, which differs from the order the fields
                // are declared in.
                cos.writeMessage(1, reference);
            }
            // field: version (int64)
            cos.writeInt64(2, version);
            // field: payload (message)
            if (payload != null) {
                cos.writeMessage(3, payload);
            }
            super.writeTo(cos);
        }

        public CompositeRecord setDefaults() {
            version = 0L;
            reference = null;
            payload = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public CompositeRecord mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    case 16: {
                        // field: version (int64)
                        version = cis.readInt64();
                        break;
                    }
                    case 10: {
                        // field: reference (message)
                        if (reference == null) {
                            reference = new Messages2.Session2();
                        }
                        cis.readMessage(reference);
                        break;
                    }
                    // Tag 26 = (3 << 3) | 2, which is field 3, length-delimited.
                    case 26: {
                        // field: payload (message)
                        if (payload == null) {
                            // Like reference, payload is created only the first time it is seen,
                            // and later occurrences merge into it.
                            payload = new Address2();
                        }
                        cis.readMessage(payload);
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: BlobRecord
    final class BlobRecord extends com.google.protobuf.nano.MessageNano {
        /**
         * name and data are always sized and written. reference is sized and written only when it
         * is non-null.
         */
        private static volatile BlobRecord[] emptyCache;

        public String name;
        public byte[]  data;
        public Messages2.Session2 reference;

        public BlobRecord() {
            setDefaults();
        }

        public static BlobRecord[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK)  {
                    if (emptyCache == null) {
                        emptyCache = new BlobRecord[0];
                    }
                }
            }
            return emptyCache;
        }

        public static BlobRecord parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            return new BlobRecord().mergeFrom(cis);
        }

        public static BlobRecord parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new BlobRecord(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // field: name (string)
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
            // field: data (bytes)
            size += CodedOutputByteBufferNano.computeBytesSize(3, data);
            // field: reference (message)
            if (reference != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, reference);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            // field: reference (message)
            if (reference != null) {
                cos.writeMessage(1, reference);
            }
            // field: name (string)
            cos.writeString(2, name);
            // field: data (bytes)
            cos.writeBytes(3, data);
            super.writeTo(cos);
        }

        public BlobRecord setDefaults() {
            // data starts as the runtime's empty byte constant and name as "", not null. Size and
            // write read both without a null check.
            data = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            name = "";
            reference = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public BlobRecord mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    case 18: {
                        // field: name (string)
                        name = cis.readString();
                        break;
                    }
                    // Tag 26: each occurrence replaces data rather than appending to it.
                    case 26: {
                        // field: data (bytes)
                        data = cis.readBytes();
                        break;
                    }
                    case 10: {
                        // field: reference (message)
                        if (reference == null) {
                            reference = new Messages2.Session2();
                        }
                        cis.readMessage(reference);
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: PriorityRecord
    final class PriorityRecord extends com.google.protobuf.nano.MessageNano {
        /**
         * Mixes always-written fields (label, timestamp), a priority whose presence is tracked in
         * bit 0 of _hasBits0, and an optional reference.
         */
        private static volatile PriorityRecord[] emptyCache;

        public String  label;
        public long    timestamp;
        private int   priority;
        private int   _hasBits0;
        public Messages2.Session2 reference;

        public PriorityRecord() {
            setDefaults();
        }

        public static PriorityRecord[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK)  {
                    if (emptyCache == null) {
                        emptyCache = new PriorityRecord[0];
                    }
                }
            }
            return emptyCache;
        }

        public static PriorityRecord parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            return new PriorityRecord().mergeFrom(cis);
        }

        public static PriorityRecord parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new PriorityRecord(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // field: label (string)
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
            // field: timestamp (int64)
            size += CodedOutputByteBufferNano.computeInt64Size(3, timestamp);
            // field: priority (int32)
            if (hasPriority()) {
                // An explicitly set priority of 0 is still written, while an unset one is omitted.
                size += CodedOutputByteBufferNano.computeInt32Size(4, priority);
            }
            // field: reference (message)
            if (reference != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, reference);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            // field: reference (message)
            if (reference != null) {
                cos.writeMessage(1, reference);
            }
            // field: label (string)
            cos.writeString(2, label);
            // field: timestamp (int64)
            cos.writeInt64(3, timestamp);
            // field: priority (int32)
            if (hasPriority()) {
                cos.writeInt32(4, priority);
            }
            super.writeTo(cos);
        }

        public PriorityRecord setDefaults() {
            // The bits are cleared along with the fields, so hasPriority() is false after a reset.
            _hasBits0 = 0;
            label = "";
            timestamp = 0L;
            priority = 0;
            reference = null;
            cachedSize = -1;
            return this;
        }

        /** has optional int32 priority = 4 */
        public boolean hasPriority() {
            return (_hasBits0 & (1 << 0)) != 0;
        }

        /** set optional int32 priority = 4 */
        public PriorityRecord setPriority(final int value) {
            // Any int is accepted. Setting it marks priority present even when the value equals
            // the default 0.
            priority = value;
            _hasBits0 |= (1 << 0);
            return this;
        }

        /** get optional int32 priority = 4 */
        public int getPriority() {
            // Returns 0 when priority is unset. Only hasPriority() tells an unset value apart from
            // an explicit 0.
            return this.priority;
        }

        /** clear optional int32 priority = 4 */
        public PriorityRecord clearPriority() {
            priority = 0;
            // Both the value and the bit are reset, so the next size and write leave field 4 out.
            _hasBits0 &= ~(1 << 0);
            return this;
        }

        @Override
        public PriorityRecord mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    case 18: {
                        // field: label (string)
                        label = cis.readString();
                        break;
                    }
                    // Tag 24 = (3 << 3) | 0, which is timestamp as a varint.
                    case 24: {
                        // field: timestamp (int64)
                        timestamp = cis.readInt64();
                        break;
                    }
                    // Tag 32 = (4 << 3) | 0. A parsed priority is marked present, so a
                    // parse-then-write round trip keeps it.
                    case 32: {
                        // field: priority (int32)
                        priority = cis.readInt32();
                        _hasBits0 |= (1 << 0);
                        break;
                    }
                    case 10: {
                        // field: reference (message)
                        if (reference == null) {
                            // reference is created only the first time it is seen, and later
                            // occurrences merge into it.
                            reference = new Messages2.Session2();
                        }
                        cis.readMessage(reference);
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }
	interface IntConstants0 {
		int CODE_ZERO = 0;
		int CODE_ONE = 1;
		int CODE_TWO = 2;
		int CODE_THREE = 3;
		int CODE_FOUR = 4;
		int CODE_FIVE = 5;
	}
	interface IntConstants16 {
		int MODE_FIRST = 1;
		int MODE_SECOND = 2;
		int MODE_THIRD = 3;
	}

	/**
	 * Profile with an int code that is always written, plus 18 optional fields tracked by bits in
	 * presenceBits. Setters, clears and parsing keep each field at "" or 0 whenever its bit is
	 * clear.
	 */
	final class ProfileRecord extends MessageNano {
		/**
		 * Same lazy, double-checked creation of a single shared zero-length array as getEmptyArray
		 * above.
		 */
		public static ProfileRecord[] emptyArray() {
			if (emptyArrayCache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (emptyArrayCache == null) {
						emptyArrayCache = new ProfileRecord[0];
					}
				}
			}
			return emptyArrayCache;
		}

		private static volatile ProfileRecord[] emptyArrayCache;

		public static ProfileRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new ProfileRecord().mergeFrom(input);
		}

		public static ProfileRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new ProfileRecord(), data);
		}

		public ProfileRecord() {
			setDefaults();
		}

		// one bit per optional field, set while that field holds a value
		private int presenceBits;
		/**
		 * Code has no presence bit and no has method, so a zero value still goes out on every
		 * write.
		 */
		public int code;
		private String title;
		private String subtitle;
		private String email;
		private String phone;
		private String address;
		private String city;
		private String region;
		private String country;
		private String postalCode;
		private String website;
		private String fax;
		private String mobile;
		private String notes;
		private int priority;
		private int rank;
		private int level;
		private int score;
		private int weight;
		private int size;
		/**
		 * Bits 0 to 12 cover the string fields title through notes, which are fields 2 to 14, so
		 * for these the bit index is the field number minus 2. Bits 13 to 18 cover priority
		 * through size, which are fields 16 to 21. No field 15 is read or written here, so past
		 * notes the bit index is the field number minus 3.
		 */
		public boolean hasTitle() {
			return (presenceBits & 1) != 0;
		}

		public String getTitle() {
			return title;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public String getNotes() {
			return notes;
		}

		public int getLevel() {
			return level;
		}

		public int getWeight() {
			return weight;
		}

		public String getEmail() {
			return email;
		}

		public int getScore() {
			return score;
		}

		public boolean hasPriority() {
			return (presenceBits & 0x2000) != 0;
		}

		public int getPriority() {
			return priority;
		}

		public int getSize() {
			return size;
		}

		public boolean hasRank() {
			return (presenceBits & 0x4000) != 0;
		}

		public int getRank() {
			return rank;
		}

		public boolean hasSubtitle() {
			return (presenceBits & 2) != 0;
		}

		public boolean hasMobile() {
			return (presenceBits & 0x800) != 0;
		}

		public String getMobile() {
			return mobile;
		}

		public boolean hasWebsite() {
			return (presenceBits & 0x200) != 0;
		}

		public boolean hasFax() {
			return (presenceBits & 0x400) != 0;
		}

		public boolean hasRegion() {
			return (presenceBits & 0x40) != 0;
		}

		public String getWebsite() {
			return website;
		}

		public boolean hasPhone() {
			return (presenceBits & 8) != 0;
		}

		public boolean hasAddress() {
			return (presenceBits & 0x10) != 0;
		}

		public boolean hasCity() {
			return (presenceBits & 0x20) != 0;
		}

		public boolean hasPostalCode() {
			return (presenceBits & 0x100) != 0;
		}

		public boolean hasCountry() {
			return (presenceBits & 0x80) != 0;
		}

		public boolean hasSize() {
			return (presenceBits & 0x40000) != 0;
		}

		public boolean hasNotes() {
			return (presenceBits & 0x1000) != 0;
		}

		public boolean hasLevel() {
			return (presenceBits & 0x8000) != 0;
		}

		public boolean hasWeight() {
			return (presenceBits & 0x20000) != 0;
		}

		public boolean hasEmail() {
			return (presenceBits & 4) != 0;
		}

		public boolean hasScore() {
			return (presenceBits & 0x10000) != 0;
		}

		public String getFax() {
			return fax;
		}

		public String getRegion() {
			return region;
		}

		public String getPhone() {
			return phone;
		}

		public String getAddress() {
			return address;
		}

		public String getCity() {
			return city;
		}

		public String getPostalCode() {
			return postalCode;
		}

		public String getCountry() {
			return country;
		}

		/**
		 * Resets every field and every presence bit, so afterwards only code (as 0) is written.
		 * Setting cachedSize to -1 drops any size computed before the reset.
		 */
		public ProfileRecord setDefaults() {
			presenceBits = 0;
			code = 0;
			title = "";
			subtitle = "";
			email = "";
			phone = "";
			address = "";
			city = "";
			region = "";
			country = "";
			postalCode = "";
			website = "";
			fax = "";
			mobile = "";
			notes = "";
			priority = 0;
			rank = 0;
			level = 0;
			score = 0;
			weight = 0;
			size = 0;
			cachedSize = -1;
			return this;
		}

		/**
		 * This must test exactly the same presence bits as writeTo, so the size computed here
		 * matches the bytes actually written. Code is counted unconditionally, even when it is
		 * zero.
		 */
		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeInt32Size(1, code);
			if ((presenceBits & 1) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(2, title);
			}
			if ((presenceBits & 2) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(3, subtitle);
			}
			if ((presenceBits & 4) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(4, email);
			}
			if ((presenceBits & 8) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(5, phone);
			}
			if ((presenceBits & 0x10) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(6, address);
			}
			if ((presenceBits & 0x20) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(7, city);
			}
			if ((presenceBits & 0x40) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(8, region);
			}
			if ((presenceBits & 0x80) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(9, country);
			}
			if ((presenceBits & 0x100) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(10, postalCode);
			}
			if ((presenceBits & 0x200) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(11, website);
			}
			if ((presenceBits & 0x400) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(12, fax);
			}
			if ((presenceBits & 0x800) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(13, mobile);
			}
			if ((presenceBits & 0x1000) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(14, notes);
			}
			if ((presenceBits & 0x2000) != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(16, priority);
			}
			if ((presenceBits & 0x4000) != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(17, rank);
			}
			if ((presenceBits & 0x8000) != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(18, level);
			}
			if ((presenceBits & 0x10000) != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(19, score);
			}
			if ((presenceBits & 0x20000) != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(20, weight);
			}
			if ((presenceBits & 0x40000) != 0) {
				// The local variable size shadows the size field in this method, so the field has
				// to be named as this.size. A plain size here would pass the running total instead
				// of the field.
				size += CodedOutputByteBufferNano.computeInt32Size(21, this.size);
			}
			return size;
		}

		/**
		 * Fields are written in ascending field number, with code first and unconditionally. A
		 * field whose bit is clear is left out entirely rather than written as its default.
		 */
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeInt32(1, code);
			if ((presenceBits & 1) != 0) {
				output.writeString(2, title);
			}
			if ((presenceBits & 2) != 0) {
				output.writeString(3, subtitle);
			}
			if ((presenceBits & 4) != 0) {
				output.writeString(4, email);
			}
			if ((presenceBits & 8) != 0) {
				output.writeString(5, phone);
			}
			if ((presenceBits & 0x10) != 0) {
				output.writeString(6, address);
			}
			if ((presenceBits & 0x20) != 0) {
				output.writeString(7, city);
			}
			if ((presenceBits & 0x40) != 0) {
				output.writeString(8, region);
			}
			if ((presenceBits & 0x80) != 0) {
				output.writeString(9, country);
			}
			if ((presenceBits & 0x100) != 0) {
				output.writeString(10, postalCode);
			}
			if ((presenceBits & 0x200) != 0) {
				output.writeString(11, website);
			}
			if ((presenceBits & 0x400) != 0) {
				output.writeString(12, fax);
			}
			if ((presenceBits & 0x800) != 0) {
				output.writeString(13, mobile);
			}
			if ((presenceBits & 0x1000) != 0) {
				output.writeString(14, notes);
			}
			if ((presenceBits & 0x2000) != 0) {
				output.writeInt32(16, priority);
			}
			if ((presenceBits & 0x4000) != 0) {
				output.writeInt32(17, rank);
			}
			if ((presenceBits & 0x8000) != 0) {
				output.writeInt32(18, level);
			}
			if ((presenceBits & 0x10000) != 0) {
				output.writeInt32(19, score);
			}
			if ((presenceBits & 0x20000) != 0) {
				output.writeInt32(20, weight);
			}
			if ((presenceBits & 0x40000) != 0) {
				output.writeInt32(21, size);
			}
			// The base class write runs after every field here, so whatever it emits follows them.
			super.writeTo(output);
		}

		@Override
		public ProfileRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
			// Each tag is the field number shifted left by three, ORed with the wire type. For
			// example, 18 is field 2 length-delimited (2 << 3 | 2), and 128 is field 16 varint (16
			// << 3 | 0). Reading only ever sets presence bits and never clears them. So merging
			// into a populated record keeps fields that are absent from the input, and a field
			// that repeats keeps its last value.
			for (; ; ) {
				int tag = input.readTag();
				switch (tag) {
					// A zero tag ends the message.
					case 0:
						return this;
					// Unknown tags are skipped, and a false result from skipField ends parsing
					// with the fields read so far. Placing default before the other cases has no
					// effect, because Java matches cases by value.
					default:
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
						break;
					case 8:
						code = input.readInt32();
						break;
					case 18:
						title = input.readString();
						presenceBits |= 1;
						break;
					case 26:
						subtitle = input.readString();
						presenceBits |= 2;
						break;
					case 34:
						email = input.readString();
						presenceBits |= 4;
						break;
					case 42:
						phone = input.readString();
						presenceBits |= 8;
						break;
					case 50:
						address = input.readString();
						presenceBits |= 0x10;
						break;
					case 58:
						city = input.readString();
						presenceBits |= 0x20;
						break;
					case 66:
						region = input.readString();
						presenceBits |= 0x40;
						break;
					case 74:
						country = input.readString();
						presenceBits |= 0x80;
						break;
					case 82:
						postalCode = input.readString();
						presenceBits |= 0x100;
						break;
					case 90:
						website = input.readString();
						presenceBits |= 0x200;
						break;
					case 98:
						fax = input.readString();
						presenceBits |= 0x400;
						break;
					case 106:
						mobile = input.readString();
						presenceBits |= 0x800;
						break;
					case 114:
						notes = input.readString();
						presenceBits |= 0x1000;
						break;
					case 128:
						priority = input.readInt32();
						presenceBits |= 0x2000;
						break;
					case 136:
						rank = input.readInt32();
						presenceBits |= 0x4000;
						break;
					case 144:
						level = input.readInt32();
						presenceBits |= 0x8000;
						break;
					case 152:
						score = input.readInt32();
						presenceBits |= 0x10000;
						break;
					case 160:
						weight = input.readInt32();
						presenceBits |= 0x20000;
						break;
					case 168:
						this.size = input.readInt32();
						presenceBits |= 0x40000;
						break;
				}
			}
		}

		/**
		 * Restores the default and drops the presence bit, so the field is omitted on write and
		 * hasTitle reports false.
		 */
		public ProfileRecord clearTitle() {
			title = "";
			presenceBits &= ~1;
			return this;
		}

		/**
		 * Rejects null with a NullPointerException before changing anything, so string fields
		 * never hold null. Setting an empty string still marks the field present, and it is then
		 * written.
		 */
		public ProfileRecord setTitle(String value) {
			Objects.requireNonNull(value);
			title = value;
			presenceBits |= 1;
			return this;
		}

		public ProfileRecord clearSubtitle() {
			subtitle = "";
			presenceBits &= ~2;
			return this;
		}

		public ProfileRecord setSubtitle(String value) {
			Objects.requireNonNull(value);
			subtitle = value;
			presenceBits |= 2;
			return this;
		}

		public ProfileRecord clearEmail() {
			email = "";
			presenceBits &= ~4;
			return this;
		}

		public ProfileRecord setEmail(String value) {
			Objects.requireNonNull(value);
			email = value;
			presenceBits |= 4;
			return this;
		}

		public ProfileRecord clearPhone() {
			phone = "";
			presenceBits &= ~8;
			return this;
		}

		public ProfileRecord setPhone(String value) {
			Objects.requireNonNull(value);
			phone = value;
			presenceBits |= 8;
			return this;
		}

		public ProfileRecord clearAddress() {
			address = "";
			presenceBits &= ~0x10;
			return this;
		}

		public ProfileRecord setAddress(String value) {
			Objects.requireNonNull(value);
			address = value;
			presenceBits |= 0x10;
			return this;
		}

		public ProfileRecord clearCity() {
			city = "";
			presenceBits &= ~0x20;
			return this;
		}

		public ProfileRecord setCity(String value) {
			Objects.requireNonNull(value);
			city = value;
			presenceBits |= 0x20;
			return this;
		}

		public ProfileRecord clearRegion() {
			region = "";
			presenceBits &= ~0x40;
			return this;
		}

		public ProfileRecord setRegion(String value) {
			Objects.requireNonNull(value);
			region = value;
			presenceBits |= 0x40;
			return this;
		}

		public ProfileRecord clearCountry() {
			country = "";
			presenceBits &= ~0x80;
			return this;
		}

		public ProfileRecord setCountry(String value) {
			Objects.requireNonNull(value);
			country = value;
			presenceBits |= 0x80;
			return this;
		}

		public ProfileRecord clearPostalCode() {
			postalCode = "";
			presenceBits &= ~0x100;
			return this;
		}

		public ProfileRecord setPostalCode(String value) {
			Objects.requireNonNull(value);
			postalCode = value;
			presenceBits |= 0x100;
			return this;
		}

		public ProfileRecord clearWebsite() {
			website = "";
			presenceBits &= ~0x200;
			return this;
		}

		public ProfileRecord setWebsite(String value) {
			Objects.requireNonNull(value);
			website = value;
			presenceBits |= 0x200;
			return this;
		}

		public ProfileRecord clearFax() {
			fax = "";
			presenceBits &= ~0x400;
			return this;
		}

		public ProfileRecord setFax(String value) {
			Objects.requireNonNull(value);
			fax = value;
			presenceBits |= 0x400;
			return this;
		}

		public ProfileRecord clearMobile() {
			mobile = "";
			presenceBits &= ~0x800;
			return this;
		}

		public ProfileRecord setMobile(String value) {
			Objects.requireNonNull(value);
			mobile = value;
			presenceBits |= 0x800;
			return this;
		}

		public ProfileRecord clearNotes() {
			notes = "";
			presenceBits &= ~0x1000;
			return this;
		}

		public ProfileRecord setNotes(String value) {
			Objects.requireNonNull(value);
			notes = value;
			presenceBits |= 0x1000;
			return this;
		}

		public ProfileRecord clearPriority() {
			priority = 0;
			presenceBits &= ~0x2000;
			return this;
		}

		/**
		 * Any int is accepted. The bit is set even for 0, so an explicit zero is still written and
		 * hasPriority reports true.
		 */
		public ProfileRecord setPriority(int value) {
			priority = value;
			presenceBits |= 0x2000;
			return this;
		}

		public ProfileRecord clearRank() {
			rank = 0;
			presenceBits &= ~0x4000;
			return this;
		}

		public ProfileRecord setRank(int value) {
			rank = value;
			presenceBits |= 0x4000;
			return this;
		}

		public ProfileRecord clearLevel() {
			level = 0;
			presenceBits &= ~0x8000;
			return this;
		}

		public ProfileRecord setLevel(int value) {
			level = value;
			presenceBits |= 0x8000;
			return this;
		}

		public ProfileRecord clearScore() {
			score = 0;
			presenceBits &= ~0x10000;
			return this;
		}

		public ProfileRecord setScore(int value) {
			score = value;
			presenceBits |= 0x10000;
			return this;
		}

		public ProfileRecord clearWeight() {
			weight = 0;
			presenceBits &= ~0x20000;
			return this;
		}

		public ProfileRecord setWeight(int value) {
			weight = value;
			presenceBits |= 0x20000;
			return this;
		}

		public ProfileRecord clearSize() {
			this.size = 0;
			presenceBits &= ~0x40000;
			return this;
		}

		public ProfileRecord setSize(int value) {
			size = value;
			presenceBits |= 0x40000;
			return this;
		}
	}

	final class AttachmentRecord extends MessageNano {
		public static AttachmentRecord[] emptyArray() {
			if (emptyArrayCache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (emptyArrayCache == null) {
						emptyArrayCache = new AttachmentRecord[0];
					}
				}
			}
			return emptyArrayCache;
		}

		private static volatile AttachmentRecord[] emptyArrayCache;

		public static AttachmentRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new AttachmentRecord().mergeFrom(input);
		}

		public static AttachmentRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new AttachmentRecord(), data);
		}

		public AttachmentRecord() {
			setDefaults();
		}

		/**
		 * A null attachment means absent and is not written. The label, by contrast, is written on
		 * every call, even when empty.
		 */
		public Messages2.Session2 attachment;
		public String label;

		/**
		 * Resets the attachment to absent and the label to empty. Setting cachedSize to -1 drops
		 * any earlier computed size.
		 */
		public AttachmentRecord setDefaults() {
			attachment = null;
			label = "";
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (attachment != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, attachment);
			}
			size += CodedOutputByteBufferNano.computeStringSize(2, label);
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (attachment != null) {
				output.writeMessage(1, attachment);
			}
			output.writeString(2, label);
			super.writeTo(output);
		}

		@Override
		public AttachmentRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
			for (; ; ) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
						break;
					// Tag 10 is field 1, length-delimited (1 << 3 | 2). A repeated field 1 is read
					// into the existing object, which is not reset first, so values from earlier
					// occurrences that are not overwritten stay in place.
					case 10:
						// An instance is created only on the first occurrence. A record whose
						// attachment was set before merging reads into that same object.
						if (attachment == null) {
							attachment = new Messages2.Session2();
						}
						input.readMessage(attachment);
						break;
					// Tag 18 is field 2, length-delimited. The label has no presence tracking, so
					// a later occurrence simply replaces it.
					case 18:
						label = input.readString();
						break;
				}
			}
		}
	}

	/**
	 * Holds a single int field 1 that is always written, even when zero, so presence cannot be
	 * told apart from a zero value.
	 */
	final class IntValueRecord extends MessageNano {
		public static IntValueRecord[] emptyArray() {
			if (emptyArrayCache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (emptyArrayCache == null) {
						emptyArrayCache = new IntValueRecord[0];
					}
				}
			}
			return emptyArrayCache;
		}

		private static volatile IntValueRecord[] emptyArrayCache;

		public static IntValueRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new IntValueRecord().mergeFrom(input);
		}

		public static IntValueRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new IntValueRecord(), data);
		}

		public IntValueRecord() {
			setDefaults();
		}

		public int value;

		/**
		 * Setting cachedSize to -1 drops any size computed before the reset.
		 */
		public IntValueRecord setDefaults() {
			value = 0;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeInt32Size(1, value);
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeInt32(1, value);
			super.writeTo(output);
		}

		@Override
		public IntValueRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
			for (; ; ) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
						break;
					// Tag 8 is field 1 with varint wire type (1 << 3 | 0). A later occurrence
					// overwrites an earlier one.
					case 8:
						value = input.readInt32();
						break;
				}
			}
		}
	}
  final class Counter extends MessageNano {
    private static volatile Counter[] cachedArray;
    /**
     * Bit 0x1 records that duration was set or parsed. Only then is field 2 sized and written, so
     * setDuration(0) still emits it.
     */
    private int presenceBits;
    public int count;
    private long duration;

    public Counter() {
      reset();
    }

    public static Counter[] emptyArray() {
      // This is double-checked locking. The volatile field makes the array built under the lock
      // visible to other threads, and every caller then shares one zero-length array.
      // InternalNano.LAZY_INIT_LOCK is the same lock the other message types use.
      if (cachedArray == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedArray == null)
            cachedArray = new Counter[0];
        }
      return cachedArray;
    }

    public static Counter readFrom(CodedInputByteBufferNano input) throws IOException {
      // Parsing into a new instance makes the merge a plain parse from reset() defaults.
      return new Counter().mergeFrom(input);
    }

    public static Counter fromBytes(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Counter(), data);
    }

    @Override
    public int computeSerializedSize() {
      // computeSerializedSize and writeTo must cover the same fields under the same conditions, or
      // the computed size will not match the bytes written.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, count);
      if ((presenceBits & 0x1) != 0) size += CodedOutputByteBufferNano.computeInt64Size(2, duration);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, this.count);
      if ((presenceBits & 0x1) != 0) output.writeInt64(2, this.duration);
      super.writeTo(output);
    }

    public Counter reset() {
      presenceBits = 0;
      count = 0;
      duration = 0L;
      // -1 marks the cached size as not computed, so a size from before the reset is not reused.
      cachedSize = -1;
      return this;
    }

    public Counter clearDuration() {
      // This restores the default and clears the bit, so field 2 is dropped from the output.
      duration = 0L;
      presenceBits &= ~0x1;
      return this;
    }

    public long getDuration() {
      return duration;
    }

    public boolean hasDuration() {
      return (presenceBits & 0x1) != 0;
    }

    @Override
    public Counter mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // A zero tag ends parsing and returns the message as merged so far.
          case 0:
            return this;
          // A tag is the field number shifted left by three plus the wire type. So 8 is field 1
          // and 16 is field 2, both varints.
          case 8:
            count = input.readInt32();
            break;
          case 16:
            duration = input.readInt64();
            presenceBits |= 0x1;
            break;
          default:
            // If skipField returns false, parsing stops and keeps the fields merged so far.
            // Otherwise the unknown field is passed over and the loop goes on.
            if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            break;
        }
      }
    }

    public Counter setDuration(long duration) {
      this.duration = duration;
      presenceBits |= 0x1;
      return this;
    }
  }

  final class NamePair extends MessageNano {
    private static volatile NamePair[] cachedArray;
    public String key;
    public String value;

    public NamePair() {
      reset();
    }

    public static NamePair[] emptyArray() {
      if (cachedArray == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedArray == null)
            cachedArray = new NamePair[0];
        }
      return cachedArray;
    }

    public static NamePair readFrom(CodedInputByteBufferNano input) throws IOException {
      return new NamePair().mergeFrom(input);
    }

    public static NamePair fromBytes(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NamePair(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, key);
      size += CodedOutputByteBufferNano.computeStringSize(2, value);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeString(1, this.key);
      output.writeString(2, this.value);
      super.writeTo(output);
    }

    public NamePair reset() {
      key = "";
      value = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public NamePair mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            key = input.readString();
            break;
          case 18:
            value = input.readString();
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            break;
        }
      }
    }
  }

  /**
   * Kind, height and depth are range-checked only in mergeFrom. The fields are public, so direct
   * assignment stores any int.
   */
  final class Sensor2 extends MessageNano {
    private static volatile Sensor2[] cachedArray;
    /**
     * Bit 0x1 records that label was set or parsed. Label is sized and written only while that bit
     * is on, whatever its content.
     */
    private int presenceBits;
    public long timestamp;
    private String label;
    public int kind;
    public int width;
    public int height;
    public int depth;
    public float scale;
    public float weight;

    public Sensor2() {
      reset();
    }

    public static Sensor2[] emptyArray() {
      if (cachedArray == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedArray == null)
            cachedArray = new Sensor2[0];
        }
      return cachedArray;
    }

    public static Sensor2 readFrom(CodedInputByteBufferNano input) throws IOException {
      return new Sensor2().mergeFrom(input);
    }

    public static Sensor2 fromBytes(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Sensor2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
      if ((presenceBits & 0x1) != 0) size += CodedOutputByteBufferNano.computeStringSize(2, label);
      size += CodedOutputByteBufferNano.computeInt32Size(3, kind);
      size += CodedOutputByteBufferNano.computeInt32Size(4, width);
      size += CodedOutputByteBufferNano.computeInt32Size(5, height);
      size += CodedOutputByteBufferNano.computeInt32Size(6, depth);
      size += CodedOutputByteBufferNano.computeFloatSize(7, scale);
      size += CodedOutputByteBufferNano.computeFloatSize(8, weight);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt64(1, this.timestamp);
      if ((presenceBits & 0x1) != 0) output.writeString(2, this.label);
      output.writeInt32(3, this.kind);
      output.writeInt32(4, this.width);
      output.writeInt32(5, this.height);
      output.writeInt32(6, this.depth);
      output.writeFloat(7, this.scale);
      output.writeFloat(8, this.weight);
      super.writeTo(output);
    }

    public Sensor2 reset() {
      presenceBits = 0;
      timestamp = 0L;
      label = "";
      kind = 0;
      width = 0;
      height = 0;
      depth = 0;
      scale = 0.0f;
      weight = 0.0f;
      cachedSize = -1;
      return this;
    }

    public Sensor2 clearLabel() {
      label = "";
      presenceBits &= ~0x1;
      return this;
    }

    public String getLabel() {
      return label;
    }

    public boolean hasLabel() {
      return (presenceBits & 0x1) != 0;
    }

    @Override
    public Sensor2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            timestamp = input.readInt64();
            break;
          case 18:
            label = input.readString();
            presenceBits |= 0x1;
            break;
          // 24, 40 and 48 are fields 3, 5 and 6 as varints.
          case 24: {
            int value = input.readInt32();
            // Values outside the known range are dropped.
            switch (value) {
              default:
                // The continue jumps to the next pass of the outer while loop, not out of this
                // switch. An out-of-range kind skips the assignment below, so the field keeps its
                // earlier value and the next tag is read at once.
                continue;
              case 0:
              case 1:
              case 2:
              case 3:
                break;
            }
            kind = value;
            break;
          }
          case 32:
            width = input.readInt32();
            break;
          case 40: {
            int value = input.readInt32();
            switch (value) {
              default:
                // Height has the same 0 to 3 check as kind. Any other parsed value is discarded
                // and height keeps its prior value.
                continue;
              case 0:
              case 1:
              case 2:
              case 3:
                break;
            }
            height = value;
            break;
          }
          case 48: {
            int value = input.readInt32();
            switch (value) {
              // Depth is also limited to 0 to 3 when parsed, and other values leave it unchanged.
              default:
                continue;
              case 0:
              case 1:
              case 2:
              case 3:
                break;
            }
            depth = value;
            break;
          }
          // 61 is field 7 and 69 is field 8, both wire type 5 (fixed 32-bit), to match readFloat.
          case 61:
            scale = input.readFloat();
            break;
          case 69:
            weight = input.readFloat();
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            break;
        }
      }
    }

    public Sensor2 setLabel(String label) {
      // A null label throws NullPointerException before the bit is set, so a failed call leaves
      // the message unchanged.
      this.label = Objects.requireNonNull(label);
      presenceBits |= 0x1;
      return this;
    }
  }

  final class Session3 extends MessageNano {
    private static volatile Session3[] cachedArray;
    /**
     * Bit 0x1 is flagged, 0x2 visible, 0x4 locked and 0x8 pinned. The has, set and clear methods
     * and both size and write paths must agree on each bit.
     */
    private int presenceBits;
    public Messages2.Session2 payload;
    public String label;
    private boolean flagged;
    public Address2 detail;
    private boolean visible;
    private boolean locked;
    private boolean pinned;

    public Session3() {
      reset();
    }

    public static Session3[] emptyArray() {
      if (cachedArray == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedArray == null)
            cachedArray = new Session3[0];
        }
      return cachedArray;
    }

    public static Session3 readFrom(CodedInputByteBufferNano input) throws IOException {
      return new Session3().mergeFrom(input);
    }

    public static Session3 fromBytes(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Session3(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (payload != null) size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
      size += CodedOutputByteBufferNano.computeStringSize(2, label);
      if ((presenceBits & 0x1) != 0) size += CodedOutputByteBufferNano.computeBoolSize(3, flagged);
      if (detail != null) size += CodedOutputByteBufferNano.computeMessageSize(4, detail);
      if ((presenceBits & 0x2) != 0) size += CodedOutputByteBufferNano.computeBoolSize(5, visible);
      if ((presenceBits & 0x4) != 0) size += CodedOutputByteBufferNano.computeBoolSize(6, locked);
      if ((presenceBits & 0x8) != 0) size += CodedOutputByteBufferNano.computeBoolSize(7, pinned);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (payload != null) output.writeMessage(1, payload);
      output.writeString(2, this.label);
      if ((presenceBits & 0x1) != 0) output.writeBool(3, this.flagged);
      if (detail != null) output.writeMessage(4, detail);
      if ((presenceBits & 0x2) != 0) output.writeBool(5, this.visible);
      if ((presenceBits & 0x4) != 0) output.writeBool(6, this.locked);
      if ((presenceBits & 0x8) != 0) output.writeBool(7, this.pinned);
      super.writeTo(output);
    }

    public Session3 reset() {
      presenceBits = 0;
      payload = null;
      label = "";
      flagged = false;
      detail = null;
      // Visible defaults to true, unlike the other flags. Only hasVisible(), not the value, shows
      // whether it was set or parsed.
      visible = true;
      locked = false;
      pinned = false;
      cachedSize = -1;
      return this;
    }

    public Session3 clearLocked() {
      locked = false;
      presenceBits &= ~0x4;
      return this;
    }

    public Session3 clearPinned() {
      pinned = false;
      presenceBits &= ~0x8;
      return this;
    }

    /**
     * Clearing restores the default of true, not false, and drops bit 0x2, so field 5 is left out
     * of the output.
     */
    public Session3 clearVisible() {
      visible = true;
      presenceBits &= ~0x2;
      return this;
    }

    public Session3 clearFlagged() {
      flagged = false;
      presenceBits &= ~0x1;
      return this;
    }

    public boolean getLocked() {
      return locked;
    }

    public boolean getPinned() {
      return pinned;
    }

    public boolean getVisible() {
      return visible;
    }

    public boolean getFlagged() {
      return flagged;
    }

    public boolean hasLocked() {
      return (presenceBits & 0x4) != 0;
    }

    public boolean hasPinned() {
      return (presenceBits & 0x8) != 0;
    }

    public boolean hasVisible() {
      return (presenceBits & 0x2) != 0;
    }

    public boolean hasFlagged() {
      return (presenceBits & 0x1) != 0;
    }

    @Override
    public Session3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            // An existing payload is reused and read into rather than replaced, so field 1 does
            // not start from a fresh instance here.
            if (payload == null) payload = new Messages2.Session2();
            input.readMessage(payload);
            break;
          case 18:
            label = input.readString();
            break;
          case 24:
            flagged = input.readBool();
            presenceBits |= 0x1;
            break;
          case 34:
            // As with payload, an existing detail is read into rather than replaced.
            if (detail == null) detail = new Address2();
            input.readMessage(detail);
            break;
          case 40:
            visible = input.readBool();
            presenceBits |= 0x2;
            break;
          case 48:
            locked = input.readBool();
            presenceBits |= 0x4;
            break;
          case 56:
            pinned = input.readBool();
            presenceBits |= 0x8;
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            break;
        }
      }
    }

    public Session3 setLocked(boolean locked) {
      this.locked = locked;
      presenceBits |= 0x4;
      return this;
    }

    public Session3 setPinned(boolean pinned) {
      this.pinned = pinned;
      presenceBits |= 0x8;
      return this;
    }

    public Session3 setVisible(boolean visible) {
      this.visible = visible;
      presenceBits |= 0x2;
      return this;
    }

    public Session3 setFlagged(boolean flagged) {
      this.flagged = flagged;
      presenceBits |= 0x1;
      return this;
    }
  }

  final class Event2 extends MessageNano {
    private static volatile Event2[] cachedArray;
    public Messages2.Session2 target;
    public long offset;
    private boolean enabled;
    private int mode;
    /**
     * Bit 0x1 is enabled and 0x2 is mode.
     */
    private int presenceBits;

    public Event2() {
      reset();
    }

    public static Event2[] emptyArray() {
      if (cachedArray == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedArray == null)
            cachedArray = new Event2[0];
        }
      return cachedArray;
    }

    public static Event2 readFrom(CodedInputByteBufferNano input) throws IOException {
      return new Event2().mergeFrom(input);
    }

    public static Event2 fromBytes(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Event2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (target != null) size += CodedOutputByteBufferNano.computeMessageSize(1, target);
      size += CodedOutputByteBufferNano.computeInt64Size(2, offset);
      if ((presenceBits & 0x1) != 0) size += CodedOutputByteBufferNano.computeBoolSize(3, enabled);
      if ((presenceBits & 0x2) != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, mode);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (target != null) output.writeMessage(1, target);
      output.writeInt64(2, this.offset);
      if ((presenceBits & 0x1) != 0) output.writeBool(3, this.enabled);
      if ((presenceBits & 0x2) != 0) output.writeInt32(4, this.mode);
      super.writeTo(output);
    }

    public Event2 reset() {
      presenceBits = 0;
      target = null;
      offset = 0L;
      enabled = false;
      mode = 0;
      cachedSize = -1;
      return this;
    }

    public Event2 clearMode() {
      mode = 0;
      presenceBits &= ~0x2;
      return this;
    }

    public Event2 clearEnabled() {
      enabled = false;
      presenceBits &= ~0x1;
      return this;
    }

    public int getMode() {
      return mode;
    }

    public boolean getEnabled() {
      return enabled;
    }

    public boolean hasMode() {
      return (presenceBits & 0x2) != 0;
    }

    public boolean hasEnabled() {
      return (presenceBits & 0x1) != 0;
    }

    @Override
    public Event2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            // As in Session3, an existing target is read into rather than replaced.
            if (target == null) target = new Messages2.Session2();
            input.readMessage(target);
            break;
          case 16:
            offset = input.readInt64();
            break;
          case 24:
            enabled = input.readBool();
            presenceBits |= 0x1;
            break;
          case 32: {
            int value = input.readInt32();
            // Values outside the known range are dropped.
            switch (value) {
              default:
                // This continue also skips setting bit 0x2, so a rejected mode leaves both mode
                // and hasMode() as they were.
                continue;
              case 0:
              case 1:
              case 2:
                break;
            }
            mode = value;
            presenceBits |= 0x2;
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            break;
        }
      }
    }

    /**
     * Any int is stored here. Only parsed values are limited to 0 to 2.
     */
    public Event2 setMode(int mode) {
      this.mode = mode;
      presenceBits |= 0x2;
      return this;
    }

    public Event2 setEnabled(boolean enabled) {
      this.enabled = enabled;
      presenceBits |= 0x1;
      return this;
    }
  }

  /**
   * Fields 1 to 21. Fields with no presence bit are always written, even at zero or "". The others
   * are written only when their bit is set. Bits go by declaration order, not field number:
   * labelText 1, detailText 2, modeCode 4, sizeBytes 8, limitBytes 16, stateCode 32, tagText 64,
   * intervalMs 128, hostText 256, pathText 512.
   */
  public static final class SessionStats extends com.google.protobuf.nano.MessageNano {

    private static volatile SessionStats[] cachedEmptyArray;
    // presence bits of the optional fields
    private int fieldBits;
    public long longField1;
    public long longField2;
    public long longField3;
    private String labelText;
    public long longField5;
    private String detailText;
    public int intField7;
    public int enumField8;
    public int enumField9;
    private int modeCode;
    /**
     * These public strings have no presence bit and no setter, so they are always written.
     */
    public String stringField11;
    public String stringField12;
    private long sizeBytes;
    private long limitBytes;
    public int enumField15;
    public int intField16;
    private int stateCode;
    private String tagText;
    private long intervalMs;
    private String hostText;
    private String pathText;

    public SessionStats() {
      this.clear();
    }

    public static SessionStats parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      return (new SessionStats()).mergeFrom(input);
    }

    public static SessionStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new SessionStats(), data);
    }

    public static SessionStats[] emptyArray() {
      if (cachedEmptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmptyArray == null) {
            cachedEmptyArray = new SessionStats[0];
          }
        }
      }
      return cachedEmptyArray;
    }

    public long getLimitBytes() {
      return this.limitBytes;
    }

    public String getPathText() {
      return this.pathText;
    }

    public String getHostText() {
      return this.hostText;
    }

    public String getTagText() {
      return this.tagText;
    }

    public String getLabelText() {
      return this.labelText;
    }

    public int getStateCode() {
      return this.stateCode;
    }

    public long getIntervalMs() {
      return this.intervalMs;
    }

    public boolean hasSizeBytes() {
      return (this.fieldBits & 8) != 0;
    }

    public boolean hasDetailText() {
      return (this.fieldBits & 2) != 0;
    }

    public boolean hasModeCode() {
      return (this.fieldBits & 4) != 0;
    }

    public boolean hasLimitBytes() {
      return (this.fieldBits & 16) != 0;
    }

    public boolean hasPathText() {
      return (this.fieldBits & 512) != 0;
    }

    public boolean hasHostText() {
      return (this.fieldBits & 256) != 0;
    }

    public boolean hasTagText() {
      return (this.fieldBits & 64) != 0;
    }

    public boolean hasLabelText() {
      return (this.fieldBits & 1) != 0;
    }

    public boolean hasStateCode() {
      return (this.fieldBits & 32) != 0;
    }

    public boolean hasIntervalMs() {
      return (this.fieldBits & 128) != 0;
    }

    @Override
    public SessionStats mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        int enumValue;
        // Each case is field << 3 | wire type. For example 34 = 4 << 3 | 2 is string field 4, and
        // 128 = 16 << 3 | 0 is varint field 16. Changing a field number or type means changing the
        // case, the size sum and the writer together.
        switch(tag) {
          case 0:
            return this;
          case 8:
            this.longField1 = input.readInt64();
            continue;
          case 16:
            this.longField2 = input.readInt64();
            continue;
          case 24:
            this.longField3 = input.readInt64();
            continue;
          case 34:
            this.labelText = input.readString();
            this.fieldBits |= 1;
            continue;
          case 40:
            this.longField5 = input.readInt64();
            continue;
          case 50:
            this.detailText = input.readString();
            this.fieldBits |= 2;
            continue;
          case 56:
            this.intField7 = input.readInt32();
            continue;
          case 64:
            // Values outside 0..3 are dropped. The field keeps whatever it held before, so an
            // unknown value never overwrites a known one.
            enumValue = input.readInt32();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.enumField8 = enumValue;
                break;
              default:
                break;
            }
            continue;
          case 72:
            enumValue = input.readInt32();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
                this.enumField9 = enumValue;
                break;
              default:
                break;
            }
            continue;
          case 80:
            // Only 0..7 are taken. For an out-of-range value neither the field nor bit 4 changes,
            // so hasModeCode() stays as it was.
            enumValue = input.readInt32();
            switch(enumValue) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                this.modeCode = enumValue;
                this.fieldBits |= 4;
                break;
              default:
                break;
            }
            continue;
          case 90:
            this.stringField11 = input.readString();
            continue;
          case 98:
            this.stringField12 = input.readString();
            continue;
          case 104:
            this.sizeBytes = input.readInt64();
            this.fieldBits |= 8;
            continue;
          case 112:
            this.limitBytes = input.readInt64();
            this.fieldBits |= 16;
            continue;
          case 120:
            enumValue = input.readInt32();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.enumField15 = enumValue;
                break;
              default:
                break;
            }
            continue;
          case 128:
            this.intField16 = input.readInt32();
            continue;
          case 136:
            // Only 0..6 are taken. Out-of-range values leave stateCode and bit 32 untouched.
            enumValue = input.readInt32();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
                this.stateCode = enumValue;
                this.fieldBits |= 32;
                break;
              default:
                break;
            }
            continue;
          case 146:
            this.tagText = input.readString();
            this.fieldBits |= 64;
            continue;
          case 152:
            this.intervalMs = input.readInt64();
            this.fieldBits |= 128;
            continue;
          case 162:
            this.hostText = input.readString();
            this.fieldBits |= 256;
            continue;
          case 170:
            this.pathText = input.readString();
            this.fieldBits |= 512;
            continue;
          default:
            // Unmatched tags go to this call. A false result ends parsing and returns the message
            // as filled so far.
            if (com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              continue;
            }

            return this;
        }
      }
    }

    public SessionStats setSizeBytes(long value) {
      this.sizeBytes = value;
      this.fieldBits |= 8;
      return this;
    }

    public SessionStats setDetailText(String value) {
      // Null is rejected, so a set presence bit never pairs with a null string.
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.detailText = value;
        this.fieldBits |= 2;
        return this;
      }
    }

    public SessionStats setModeCode(int value) {
      this.modeCode = value;
      this.fieldBits |= 4;
      return this;
    }

    public SessionStats setLimitBytes(long value) {
      this.limitBytes = value;
      this.fieldBits |= 16;
      return this;
    }

    public SessionStats setPathText(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.pathText = value;
        this.fieldBits |= 512;
        return this;
      }
    }

    public SessionStats setHostText(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.hostText = value;
        this.fieldBits |= 256;
        return this;
      }
    }

    public SessionStats setTagText(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.tagText = value;
        this.fieldBits |= 64;
        return this;
      }
    }

    @Override
    public int computeSerializedSize() {
      // Must stay in step with writeTo(): the same fields under the same bit tests. If the two disagree,
      // the computed size no longer matches the bytes written.
      int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, this.longField1) + CodedOutputByteBufferNano.computeInt64Size(2, this.longField2) + CodedOutputByteBufferNano.computeInt64Size(3, this.longField3);
      if ((this.fieldBits & 1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.labelText);
      }

      size += CodedOutputByteBufferNano.computeInt64Size(5, this.longField5);
      if ((this.fieldBits & 2) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.detailText);
      }

      // Fields 7, 8 and 9 have no presence bit and are always counted, even when zero.
      size = size + CodedOutputByteBufferNano.computeInt32Size(7, this.intField7) + CodedOutputByteBufferNano.computeInt32Size(8, this.enumField8) + CodedOutputByteBufferNano.computeInt32Size(9, this.enumField9);
      if ((this.fieldBits & 4) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.modeCode);
      }

      size = size + CodedOutputByteBufferNano.computeStringSize(11, this.stringField11) + CodedOutputByteBufferNano.computeStringSize(12, this.stringField12);
      if ((this.fieldBits & 8) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(13, this.sizeBytes);
      }

      if ((this.fieldBits & 16) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(14, this.limitBytes);
      }

      size = size + CodedOutputByteBufferNano.computeInt32Size(15, this.enumField15) + CodedOutputByteBufferNano.computeInt32Size(16, this.intField16);
      if ((this.fieldBits & 32) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(17, this.stateCode);
      }

      if ((this.fieldBits & 64) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.tagText);
      }

      if ((this.fieldBits & 128) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(19, this.intervalMs);
      }

      if ((this.fieldBits & 256) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.hostText);
      }

      if ((this.fieldBits & 512) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(21, this.pathText);
      }

      return size;
    }

    public SessionStats setLabelText(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.labelText = value;
        this.fieldBits |= 1;
        return this;
      }
    }

    public SessionStats setStateCode(int value) {
      this.stateCode = value;
      this.fieldBits |= 32;
      return this;
    }

    public SessionStats setIntervalMs(long value) {
      this.intervalMs = value;
      this.fieldBits |= 128;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes in ascending field number, the same order as the size sum. Unconditional fields go
      // out even at their zero value.
      output.writeInt64(1, this.longField1);
      output.writeInt64(2, this.longField2);
      output.writeInt64(3, this.longField3);
      if ((this.fieldBits & 1) != 0) {
        output.writeString(4, this.labelText);
      }

      output.writeInt64(5, this.longField5);
      if ((this.fieldBits & 2) != 0) {
        output.writeString(6, this.detailText);
      }

      output.writeInt32(7, this.intField7);
      output.writeInt32(8, this.enumField8);
      output.writeInt32(9, this.enumField9);
      if ((this.fieldBits & 4) != 0) {
        output.writeInt32(10, this.modeCode);
      }

      output.writeString(11, this.stringField11);
      output.writeString(12, this.stringField12);
      if ((this.fieldBits & 8) != 0) {
        output.writeInt64(13, this.sizeBytes);
      }

      if ((this.fieldBits & 16) != 0) {
        output.writeInt64(14, this.limitBytes);
      }

      output.writeInt32(15, this.enumField15);
      output.writeInt32(16, this.intField16);
      if ((this.fieldBits & 32) != 0) {
        output.writeInt32(17, this.stateCode);
      }

      if ((this.fieldBits & 64) != 0) {
        output.writeString(18, this.tagText);
      }

      if ((this.fieldBits & 128) != 0) {
        output.writeInt64(19, this.intervalMs);
      }

      if ((this.fieldBits & 256) != 0) {
        output.writeString(20, this.hostText);
      }

      if ((this.fieldBits & 512) != 0) {
        output.writeString(21, this.pathText);
      }

      // Called after this class's own fields, so its output follows field 21.
      super.writeTo(output);
    }

    /**
     * Called by the constructor. Every bit starts clear and every string starts as "", so getters
     * return "" rather than null on a new or cleared message.
     */
    public SessionStats clear() {
      this.fieldBits = 0;
      this.longField1 = 0L;
      this.longField2 = 0L;
      this.longField3 = 0L;
      this.labelText = "";
      this.longField5 = 0L;
      this.detailText = "";
      this.intField7 = 0;
      this.enumField8 = 0;
      this.enumField9 = 0;
      this.modeCode = 0;
      this.stringField11 = "";
      this.stringField12 = "";
      this.sizeBytes = 0L;
      this.limitBytes = 0L;
      this.enumField15 = 0;
      this.intField16 = 0;
      this.stateCode = 0;
      this.tagText = "";
      this.intervalMs = 0L;
      this.hostText = "";
      this.pathText = "";
      this.cachedSize = -1;
      return this;
    }

    public SessionStats clearSizeBytes() {
      this.sizeBytes = 0L;
      // -9 is ~8 in two's complement. It clears only bit 8 (sizeBytes) and keeps the others; the
      // other clear methods use ~bit the same way, e.g. -513 = ~512.
      this.fieldBits &= -9;
      return this;
    }

    public SessionStats clearDetailText() {
      this.detailText = "";
      this.fieldBits &= -3;
      return this;
    }

    public SessionStats clearModeCode() {
      this.modeCode = 0;
      this.fieldBits &= -5;
      return this;
    }

    public SessionStats clearLimitBytes() {
      this.limitBytes = 0L;
      this.fieldBits &= -17;
      return this;
    }

    public SessionStats clearPathText() {
      this.pathText = "";
      this.fieldBits &= -513;
      return this;
    }

    public SessionStats clearHostText() {
      this.hostText = "";
      this.fieldBits &= -257;
      return this;
    }

    public SessionStats clearTagText() {
      this.tagText = "";
      this.fieldBits &= -65;
      return this;
    }

    public SessionStats clearLabelText() {
      this.labelText = "";
      this.fieldBits &= -2;
      return this;
    }

    public SessionStats clearStateCode() {
      this.stateCode = 0;
      this.fieldBits &= -33;
      return this;
    }

    public SessionStats clearIntervalMs() {
      this.intervalMs = 0L;
      this.fieldBits &= -129;
      return this;
    }

    public long getSizeBytes() {
      return this.sizeBytes;
    }

    public String getDetailText() {
      return this.detailText;
    }

    public int getModeCode() {
      return this.modeCode;
    }
  }

  /**
   * Fields 1 to 13. Fields 1 and 2 are always written; every other field has a presence bit. Bits
   * follow field order: retries 1, netType 2, osType 4, batteryLevel 8, screenType 16, versionName
   * 32, buildName 64, errorCode 128, sessionId 256, regionText 512, localeText 1024.
   */
  public static final class SyncInfo extends com.google.protobuf.nano.MessageNano {

    private static volatile SyncInfo[] cachedEmptyArray;
    // presence bits of the optional fields
    private int fieldBits;
    public long longField1;
    public long longField2;
    private int retries;
    private int netType;
    private int osType;
    private int batteryLevel;
    private int screenType;
    private String versionName;
    private String buildName;
    private int errorCode;
    private long sessionId;
    private String regionText;
    private String localeText;

    public SyncInfo() {
      this.clear();
    }

    public static SyncInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      return (new SyncInfo()).mergeFrom(input);
    }

    public static SyncInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new SyncInfo(), data);
    }

    public static SyncInfo[] emptyArray() {
      if (cachedEmptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmptyArray == null) {
            cachedEmptyArray = new SyncInfo[0];
          }
        }
      }
      return cachedEmptyArray;
    }

    public int getRetries() {
      return this.retries;
    }

    public int getScreenType() {
      return this.screenType;
    }

    public String getLocaleText() {
      return this.localeText;
    }

    public int getOsType() {
      return this.osType;
    }

    public int getNetType() {
      return this.netType;
    }

    public int getBatteryLevel() {
      return this.batteryLevel;
    }

    public String getVersionName() {
      return this.versionName;
    }

    public String getRegionText() {
      return this.regionText;
    }

    public String getBuildName() {
      return this.buildName;
    }

    public boolean hasErrorCode() {
      return (this.fieldBits & 128) != 0;
    }

    public boolean hasSessionId() {
      return (this.fieldBits & 256) != 0;
    }

    public boolean hasRetries() {
      return (this.fieldBits & 1) != 0;
    }

    public boolean hasScreenType() {
      return (this.fieldBits & 16) != 0;
    }

    public boolean hasLocaleText() {
      return (this.fieldBits & 1024) != 0;
    }

    public boolean hasOsType() {
      return (this.fieldBits & 4) != 0;
    }

    public boolean hasNetType() {
      return (this.fieldBits & 2) != 0;
    }

    public boolean hasBatteryLevel() {
      return (this.fieldBits & 8) != 0;
    }

    public boolean hasVersionName() {
      return (this.fieldBits & 32) != 0;
    }

    public boolean hasRegionText() {
      return (this.fieldBits & 512) != 0;
    }

    public boolean hasBuildName() {
      return (this.fieldBits & 64) != 0;
    }

    @Override
    public SyncInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        int enumValue;
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.longField1 = input.readInt64();
            continue;
          case 16:
            this.longField2 = input.readInt64();
            continue;
          case 24:
            this.retries = input.readInt32();
            this.fieldBits |= 1;
            continue;
          case 32:
            // An accepted value falls through into default's continue after setting field and bit.
            // A value outside 0..3 skips the assignment and changes nothing.
            enumValue = input.readInt32();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.netType = enumValue;
                this.fieldBits |= 2;
              default:
                continue;
            }
          case 40:
            enumValue = input.readInt32();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.osType = enumValue;
                this.fieldBits |= 4;
              default:
                continue;
            }
          case 48:
            enumValue = input.readInt32();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
                // Only 0..2 are taken for batteryLevel; any other value leaves it and bit 8 as
                // they were.
                this.batteryLevel = enumValue;
                this.fieldBits |= 8;
              default:
                continue;
            }
          case 56:
            enumValue = input.readInt32();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                // Only 0..7 are taken for screenType; any other value leaves it and bit 16
                // unchanged.
                this.screenType = enumValue;
                this.fieldBits |= 16;
              default:
                continue;
            }
          case 66:
            this.versionName = input.readString();
            this.fieldBits |= 32;
            continue;
          case 74:
            this.buildName = input.readString();
            this.fieldBits |= 64;
            continue;
          case 80:
            this.errorCode = input.readInt32();
            this.fieldBits |= 128;
            continue;
          case 88:
            this.sessionId = input.readInt64();
            this.fieldBits |= 256;
            continue;
          case 98:
            this.regionText = input.readString();
            this.fieldBits |= 512;
            continue;
          case 106:
            this.localeText = input.readString();
            this.fieldBits |= 1024;
            continue;
          default:
            // A false result ends parsing with the fields read so far. A true result falls out of
            // the switch and the loop reads the next tag.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }

    public SyncInfo setErrorCode(int value) {
      this.errorCode = value;
      this.fieldBits |= 128;
      return this;
    }

    public SyncInfo setSessionId(long value) {
      this.sessionId = value;
      this.fieldBits |= 256;
      return this;
    }

    public SyncInfo setRetries(int value) {
      // The setters for the int and long fields store any value, including ones the parser would
      // drop, and mark the field present.
      this.retries = value;
      this.fieldBits |= 1;
      return this;
    }

    public SyncInfo setScreenType(int value) {
      this.screenType = value;
      this.fieldBits |= 16;
      return this;
    }

    public SyncInfo setLocaleText(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.localeText = value;
        this.fieldBits |= 1024;
        return this;
      }
    }

    public SyncInfo setOsType(int value) {
      this.osType = value;
      this.fieldBits |= 4;
      return this;
    }

    public SyncInfo setNetType(int value) {
      this.netType = value;
      this.fieldBits |= 2;
      return this;
    }

    public SyncInfo setBatteryLevel(int value) {
      this.batteryLevel = value;
      this.fieldBits |= 8;
      return this;
    }

    public SyncInfo setVersionName(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.versionName = value;
        this.fieldBits |= 32;
        return this;
      }
    }

    public SyncInfo setRegionText(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.regionText = value;
        this.fieldBits |= 512;
        return this;
      }
    }

    public SyncInfo setBuildName(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.buildName = value;
        this.fieldBits |= 64;
        return this;
      }
    }

    @Override
    public int computeSerializedSize() {
      // Must mirror writeTo(): fields 1 and 2 always, each other field only under the same bit that writeTo()
      // tests.
      int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, this.longField1) + CodedOutputByteBufferNano.computeInt64Size(2, this.longField2);
      if ((this.fieldBits & 1) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.retries);
      }

      if ((this.fieldBits & 2) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.netType);
      }

      if ((this.fieldBits & 4) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.osType);
      }

      if ((this.fieldBits & 8) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.batteryLevel);
      }

      if ((this.fieldBits & 16) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.screenType);
      }

      if ((this.fieldBits & 32) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.versionName);
      }

      if ((this.fieldBits & 64) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.buildName);
      }

      if ((this.fieldBits & 128) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.errorCode);
      }

      if ((this.fieldBits & 256) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.sessionId);
      }

      if ((this.fieldBits & 512) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.regionText);
      }

      if ((this.fieldBits & 1024) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.localeText);
      }

      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written in ascending field number, matching the size sum above.
      output.writeInt64(1, this.longField1);
      output.writeInt64(2, this.longField2);
      if ((this.fieldBits & 1) != 0) {
        output.writeInt32(3, this.retries);
      }

      if ((this.fieldBits & 2) != 0) {
        output.writeInt32(4, this.netType);
      }

      if ((this.fieldBits & 4) != 0) {
        output.writeInt32(5, this.osType);
      }

      if ((this.fieldBits & 8) != 0) {
        output.writeInt32(6, this.batteryLevel);
      }

      if ((this.fieldBits & 16) != 0) {
        output.writeInt32(7, this.screenType);
      }

      if ((this.fieldBits & 32) != 0) {
        output.writeString(8, this.versionName);
      }

      if ((this.fieldBits & 64) != 0) {
        output.writeString(9, this.buildName);
      }

      if ((this.fieldBits & 128) != 0) {
        output.writeInt32(10, this.errorCode);
      }

      if ((this.fieldBits & 256) != 0) {
        output.writeInt64(11, this.sessionId);
      }

      if ((this.fieldBits & 512) != 0) {
        output.writeString(12, this.regionText);
      }

      if ((this.fieldBits & 1024) != 0) {
        output.writeString(13, this.localeText);
      }

      super.writeTo(output);
    }

    /**
     * Called by the constructor. All bits start clear and strings start as "", so nothing but
     * fields 1 and 2 is written until a setter or the parser sets a bit.
     */
    public SyncInfo clear() {
      this.fieldBits = 0;
      this.longField1 = 0L;
      this.longField2 = 0L;
      this.retries = 0;
      this.netType = 0;
      this.osType = 0;
      this.batteryLevel = 0;
      this.screenType = 0;
      this.versionName = "";
      this.buildName = "";
      this.errorCode = 0;
      this.sessionId = 0L;
      this.regionText = "";
      this.localeText = "";
      this.cachedSize = -1;
      return this;
    }

    public SyncInfo clearErrorCode() {
      this.errorCode = 0;
      // -129 is ~128. It drops only the errorCode bit.
      this.fieldBits &= -129;
      return this;
    }

    public SyncInfo clearSessionId() {
      this.sessionId = 0L;
      this.fieldBits &= -257;
      return this;
    }

    public SyncInfo clearRetries() {
      this.retries = 0;
      this.fieldBits &= -2;
      return this;
    }

    public SyncInfo clearScreenType() {
      this.screenType = 0;
      this.fieldBits &= -17;
      return this;
    }

    public SyncInfo clearLocaleText() {
      this.localeText = "";
      this.fieldBits &= -1025;
      return this;
    }

    public SyncInfo clearOsType() {
      this.osType = 0;
      this.fieldBits &= -5;
      return this;
    }

    public SyncInfo clearNetType() {
      this.netType = 0;
      this.fieldBits &= -3;
      return this;
    }

    public SyncInfo clearBatteryLevel() {
      this.batteryLevel = 0;
      this.fieldBits &= -9;
      return this;
    }

    public SyncInfo clearVersionName() {
      this.versionName = "";
      this.fieldBits &= -33;
      return this;
    }

    public SyncInfo clearRegionText() {
      this.regionText = "";
      this.fieldBits &= -513;
      return this;
    }

    public SyncInfo clearBuildName() {
      this.buildName = "";
      this.fieldBits &= -65;
      return this;
    }

    public int getErrorCode() {
      return this.errorCode;
    }

    public long getSessionId() {
      return this.sessionId;
    }
  }
    /**
     * Presence bits are 0x01 elapsed, 0x02 label and 0x04 count. Those fields are written only
     * when their bit is set. startTime and sequence are always written, zero included, and detail
     * is written only when non-null.
     */
    final class Marker extends MessageNano {
        private static volatile Marker[] cachedEmpty;
        public String getLabel() {
            return label;
        }
        private String label;

        public boolean hasLabel() {
            return (presenceBits & 0x02) != 0;
        }

        public Marker setLabel(String label) {
            // Null is rejected here, so a label set through this method is never null when sized
            // or written.
            this.label = Objects.requireNonNull(label);
            this.presenceBits |= 2;
            return this;
        }

        public long getCount() {
            return count;
        }

        private long count;

        public boolean hasCount() {
            return (presenceBits & 0x04) != 0;
        }

        public Marker setCount(long count) {
            this.count = count;
            this.presenceBits |= 4;
            return this;
        }

        /**
         * This is double-checked lazy init. volatile makes the array stored under the shared lock
         * visible to threads that skip the lock. A zero-length array has no elements to change, so
         * one instance serves every caller.
         */
        public static Marker[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Marker[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public long startTime;

        private int presenceBits;

        public Marker() {
            clear();
        }

        public long getElapsed() {
            return elapsed;
        }

        private long elapsed;

        public boolean hasElapsed() {
            return (presenceBits & 0x01) != 0;
        }

        public Marker setElapsed(long elapsed) {
            this.elapsed = elapsed;
            this.presenceBits |= 1;
            return this;
        }

        public Label4 detail;

        public long sequence;

        /**
         * Every field and presence bit is reset here, and the constructor relies on this for
         * defaults. The cleared label has no bit set, so it is not written.
         */
        public Marker clear() {
            presenceBits = 0;
            detail = null;
            startTime = 0L;
            elapsed = 0L;
            sequence = 0L;
            label = "";
            count = 0L;
            cachedSize = -1;
            return this;
        }

        public Marker clearLabel() {
            label = "";
            // -3 is ~0x02, so only the label bit is cleared.
            presenceBits &= -3;
            return this;
        }

        public Marker clearCount() {
            count = 0L;
            // -5 is ~0x04, so only the count bit is cleared.
            presenceBits &= -5;
            return this;
        }

        public Marker clearElapsed() {
            elapsed = 0L;
            // -2 is ~0x01, so only the elapsed bit is cleared.
            presenceBits &= -2;
            return this;
        }

        /**
         * This must test the same conditions as writeTo, or the size computed here will disagree
         * with the bytes written.
         */
        @Override
        public int computeSerializedSize() {
            // The parent's share is counted here first, and writeTo emits it after the declared
            // fields.
            int size = super.computeSerializedSize();
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(2, startTime);
            if ((presenceBits & 0x01) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, elapsed);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(4, sequence);
            if ((presenceBits & 0x02) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, label);
            }
            if ((presenceBits & 0x04) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, count);
            }
            return size;
        }

        public static Marker parseFrom(CodedInputByteBufferNano c) throws IOException {
            return new Marker().mergeFrom(c);
        }

        public static Marker parseFromBytes(byte[] d) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Marker(), d);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (detail != null) {
                o.writeMessage(1, detail);
            }
            o.writeInt64(2, startTime);
            if ((presenceBits & 0x01) != 0) {
                o.writeInt64(3, elapsed);
            }
            o.writeInt64(4, sequence);
            if ((presenceBits & 0x02) != 0) {
                o.writeString(5, label);
            }
            if ((presenceBits & 0x04) != 0) {
                o.writeInt64(6, count);
            }
            super.writeTo(o);
        }

        @Override
        public Marker mergeFrom(CodedInputByteBufferNano c) throws IOException {
            // Tags are field << 3 | wire type. 10 and 42 are length-delimited fields 1 and 5; 16,
            // 24, 32 and 48 are varint fields 2, 3, 4 and 6. Only elapsed, label and count set
            // presence bits.
            while (true) {
                int s = c.readTag();
                switch(s) {
                    // Field number 0 is never valid, so tag 0 is taken as the end of input.
                    case 0:
                        return this;
                    // Java matches cases by label, not position, so this default runs only for
                    // tags not listed below. A false result from parseUnknownField ends the parse,
                    // keeping the fields read so far.
                    default:
                    {
                        if (!WireFormatNano.parseUnknownField(c, s)) {
                            return this;
                        }
                        break;
                    }
                    case 10:
                    {
                        // A repeated field 1 reuses the existing detail object instead of
                        // replacing it.
                        if (detail == null) {
                            detail = new Label4();
                        }
                        c.readMessage(detail);
                        break;
                    }
                    case 16:
                    {
                        startTime = c.readInt64();
                        break;
                    }
                    case 24:
                    {
                        elapsed = c.readInt64();
                        presenceBits |= 1;
                        break;
                    }
                    case 32:
                    {
                        sequence = c.readInt64();
                        break;
                    }
                    case 42:
                    {
                        label = c.readString();
                        presenceBits |= 2;
                        break;
                    }
                    case 48:
                    {
                        count = c.readInt64();
                        presenceBits |= 4;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Presence bits are 0x01 elapsed, 0x02 offset and 0x04 flags. startTime and sequence are
     * always written, zero included. Parsing keeps only code values 0..13.
     */
    final class Record extends MessageNano {
        public long getFlags() {
            return flags;
        }

        public boolean hasFlags() {
            return (presenceBits & 0x04) != 0;
        }

        public Record setFlags(long flags) {
            this.flags = flags;
            this.presenceBits |= 4;
            return this;
        }

        private static volatile Record[] cachedEmpty;

        public int[] codes;

        public static Record[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Record[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public long startTime;

        private int presenceBits;

        private long flags;

        public Record() {
            clear();
        }

        public long sequence;

        /**
         * codes goes back to the shared empty int array rather than null, so a cleared Record
         * writes no codes.
         */
        public Record clear() {
            presenceBits = 0;
            detail = null;
            startTime = 0L;
            elapsed = 0L;
            sequence = 0L;
            offset = 0L;
            codes = WireFormatNano.EMPTY_INT_ARRAY;
            flags = 0L;
            cachedSize = -1;
            return this;
        }

        public long getElapsed() {
            return elapsed;
        }

        public boolean hasElapsed() {
            return (presenceBits & 0x01) != 0;
        }

        public Record setElapsed(long elapsed) {
            this.elapsed = elapsed;
            this.presenceBits |= 1;
            return this;
        }

        public Record clearFlags() {
            flags = 0L;
            // -5 is ~0x04, so only the flags bit is cleared.
            presenceBits &= -5;
            return this;
        }

        private long elapsed;

        private long offset;

        public Record clearElapsed() {
            elapsed = 0L;
            // -2 is ~0x01, so only the elapsed bit is cleared.
            presenceBits &= -2;
            return this;
        }

        public Label4 detail;

        public long getOffset() {
            return offset;
        }

        public boolean hasOffset() {
            return (presenceBits & 0x02) != 0;
        }

        public Record setOffset(long offset) {
            this.offset = offset;
            this.presenceBits |= 2;
            return this;
        }

        public Record clearOffset() {
            offset = 0L;
            // -3 is ~0x02, so only the offset bit is cleared.
            presenceBits &= -3;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(2, startTime);
            if ((presenceBits & 0x01) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, elapsed);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(4, sequence);
            if ((this.presenceBits & 0x02) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, offset);
            }
            // codes is a public field that may be set to null, hence the null check here and in
            // writeTo. An empty array adds nothing.
            if (codes != null && codes.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < codes.length; i++) {
                    int element = codes[i];
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
                }
                // codes.length * 1 counts one tag byte per element, since tag 48 (field 6 << 3,
                // wire type 0) fits in a single byte. Three codes add dataSize + 3 to the size.
                size = size + dataSize + codes.length * 1;
            }
            if ((this.presenceBits & 0x04) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, flags);
            }
            return size;
        }

        public static Record parseFrom(CodedInputByteBufferNano c) throws IOException {
            return new Record().mergeFrom(c);
        }

        public static Record parseFromBytes(byte[] d) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record(), d);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (detail != null) {
                o.writeMessage(1, detail);
            }
            o.writeInt64(2, startTime);
            if ((presenceBits & 0x01) != 0) {
                o.writeInt64(3, elapsed);
            }
            o.writeInt64(4, sequence);
            if ((presenceBits & 0x02) != 0) {
                o.writeInt64(5, offset);
            }
            if (codes != null && codes.length > 0) {
                // Elements are written one call each under field 6, which is why computeSize
                // counts a tag byte for every element.
                for (int i = 0; i < codes.length; i++) {
                    o.writeInt32(6, codes[i]);
                }
            }
            if ((presenceBits & 0x04) != 0) {
                o.writeInt64(7, flags);
            }
            super.writeTo(o);
        }

        @Override
        public Record mergeFrom(CodedInputByteBufferNano c) throws IOException {
            // Beyond the tags shared with Marker, 40 is varint field 5 and 56 is varint field 7.
            // Tags 48 and 50 are the unpacked and packed forms of field 6, and both append to
            // codes.
            while (true) {
                int s = c.readTag();
                switch(s) {
                    case 0:
                        return this;
                    default:
                    {
                        if (!WireFormatNano.parseUnknownField(c, s)) {
                            return this;
                        }
                        break;
                    }
                    case 10:
                    {
                        if (detail == null) {
                            detail = new Label4();
                        }
                        c.readMessage(detail);
                        break;
                    }
                    case 16:
                    {
                        startTime = c.readInt64();
                        break;
                    }
                    case 24:
                    {
                        elapsed = c.readInt64();
                        presenceBits |= 1;
                        break;
                    }
                    case 32:
                    {
                        sequence = c.readInt64();
                        break;
                    }
                    case 40:
                    {
                        offset = c.readInt64();
                        presenceBits |= 2;
                        break;
                    }
                    case 48:
                    {
                        // This is the unpacked form of field 6 (tag 48), where each element
                        // carries its own tag.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(c, 48);
                        // Only values 0..13 are kept; others are dropped.
                        int[] validValues = new int[arrayLength];
                        int validCount = 0;
                        for (int index = 0; index < arrayLength; index++) {
                            // The first element's tag was already read by readTag in the outer
                            // loop. Each later element is preceded by its own tag, which is read
                            // and dropped here.
                            if (index != 0) {
                                c.readTag();
                            }
                            int value = c.readInt32();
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
                                    validValues[validCount++] = value;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // When no value is kept, codes is left untouched.
                        if (validCount != 0) {
                            int i = codes == null ? 0 : codes.length;
                            // With no earlier codes and nothing dropped, the scratch array is
                            // adopted as is. Otherwise the result is the old codes followed by the
                            // kept prefix of validValues: codes [3] plus [1, 20, 5] gives [3, 1,
                            // 5].
                            if (i == 0 && validCount == arrayLength) {
                                codes = validValues;
                            } else {
                                int[] newArray = new int[i + validCount];
                                if (i != 0) {
                                    System.arraycopy(codes, 0, newArray, 0, i);
                                }
                                System.arraycopy(validValues, 0, newArray, i, validCount);
                                codes = newArray;
                            }
                        }
                        break;
                    }
                    case 50:
                    {
                        // This is the packed form of field 6 (tag 50 = field 6, wire type 2): a
                        // length followed by values. The limit keeps both passes inside that
                        // length, and popLimit below restores the outer limit whether or not any
                        // value was kept.
                        int limit = c.pushLimit(c.readRawVarint32());
                        // First pass to compute array length.
                        int arrayLength = 0;
                        // The start is saved so the second pass can reread the same bytes after
                        // counting.
                        int startPos = c.getPosition();
                        while (c.getBytesUntilLimit() > 0) {
                            int value = c.readInt32();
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
                                    arrayLength++;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // When no value falls in 0..13, codes stays as it was and the bytes are
                        // already consumed, so no rewind is needed.
                        if (arrayLength != 0) {
                            c.rewindToPosition(startPos);
                            // i starts past the existing codes and doubles as the write index, so
                            // new values are appended. For example, codes [2] plus packed [7, 40,
                            // 1] gives [2, 7, 1].
                            int i = codes == null ? 0 : codes.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(codes, 0, newArray, 0, i);
                            }
                            // There is no default here. Out-of-range values are read and skipped
                            // just as in the counting pass, so newArray is filled exactly to its
                            // length.
                            while (c.getBytesUntilLimit() > 0) {
                                int value = c.readInt32();
                                switch(value) {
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
                                    {
                                        newArray[i++] = value;
                                        break;
                                    }
                                }
                            }
                            codes = newArray;
                        }
                        c.popLimit(limit);
                        break;
                    }
                    case 56:
                    {
                        flags = c.readInt64();
                        presenceBits |= 4;
                        break;
                    }
                }
            }
        }
    }

    /**
     * This has the same fields, tags and presence bits as Marker: 0x01 elapsed, 0x02 label, 0x04
     * count.
     */
    final class Snapshot extends MessageNano {
        private static volatile Snapshot[] cachedEmpty;

        public long sequence;

        public Snapshot setCount(long count) {
            this.count = count;
            this.presenceBits |= 4;
            return this;
        }

        private String label;

        public Snapshot clear() {
            presenceBits = 0;
            detail = null;
            startTime = 0L;
            elapsed = 0L;
            sequence = 0L;
            label = "";
            count = 0L;
            cachedSize = -1;
            return this;
        }

        public Snapshot clearLabel() {
            label = "";
            presenceBits &= -3;
            return this;
        }

        public String getLabel() {
            return label;
        }

        public boolean hasElapsed() {
            return (presenceBits & 0x01) != 0;
        }

        public Snapshot clearCount() {
            count = 0L;
            presenceBits &= -5;
            return this;
        }

        public static Snapshot parseFromBytes(byte[] d) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Snapshot(), d);
        }

        public long getCount() {
            return count;
        }

        public boolean hasLabel() {
            return (presenceBits & 0x02) != 0;
        }

        public Label4 detail;

        private long elapsed;

        public Snapshot() {
            clear();
        }

        public boolean hasCount() {
            return (presenceBits & 0x04) != 0;
        }

        public static Snapshot[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Snapshot[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public long getElapsed() {
            return elapsed;
        }

        private int presenceBits;

        public Snapshot setElapsed(long elapsed) {
            this.elapsed = elapsed;
            this.presenceBits |= 1;
            return this;
        }

        public Snapshot setLabel(String label) {
            this.label = Objects.requireNonNull(label);
            this.presenceBits |= 2;
            return this;
        }

        public long startTime;

        private long count;

        public static Snapshot parseFrom(CodedInputByteBufferNano c) throws IOException {
            return new Snapshot().mergeFrom(c);
        }

        public Snapshot clearElapsed() {
            elapsed = 0L;
            presenceBits &= -2;
            return this;
        }

        /**
         * This must test the same conditions as writeTo, or the size computed here will disagree
         * with the bytes written.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(2, startTime);
            if ((presenceBits & 0x01) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, elapsed);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(4, sequence);
            if ((presenceBits & 0x02) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, label);
            }
            if ((presenceBits & 0x04) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, count);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (detail != null) {
                o.writeMessage(1, detail);
            }
            o.writeInt64(2, startTime);
            if ((presenceBits & 0x01) != 0) {
                o.writeInt64(3, elapsed);
            }
            o.writeInt64(4, sequence);
            if ((presenceBits & 0x02) != 0) {
                o.writeString(5, label);
            }
            if ((presenceBits & 0x04) != 0) {
                o.writeInt64(6, count);
            }
            super.writeTo(o);
        }

        @Override
        public Snapshot mergeFrom(CodedInputByteBufferNano c) throws IOException {
            while (true) {
                int s = c.readTag();
                switch(s) {
                    case 0:
                        return this;
                    default:
                    {
                        if (!WireFormatNano.parseUnknownField(c, s)) {
                            return this;
                        }
                        break;
                    }
                    case 10:
                    {
                        if (detail == null) {
                            detail = new Label4();
                        }
                        c.readMessage(detail);
                        break;
                    }
                    case 16:
                    {
                        startTime = c.readInt64();
                        break;
                    }
                    case 24:
                    {
                        elapsed = c.readInt64();
                        presenceBits |= 1;
                        break;
                    }
                    case 32:
                    {
                        sequence = c.readInt64();
                        break;
                    }
                    case 42:
                    {
                        label = c.readString();
                        presenceBits |= 2;
                        break;
                    }
                    case 48:
                    {
                        count = c.readInt64();
                        presenceBits |= 4;
                        break;
                    }
                }
            }
        }
    }

    /**
     * There are no presence bits, so start (field 1) and end (field 2) are always written, zero
     * included.
     */
    final class Frame extends MessageNano {
        public Frame() {
            clear();
        }

        private static volatile Frame[] cachedEmpty;

        public long start;

        public long end;

        public static Frame[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Frame[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static Frame parseFrom(CodedInputByteBufferNano c) throws IOException {
            return new Frame().mergeFrom(c);
        }

        public static Frame parseFromBytes(byte[] d) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Frame(), d);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, start);
            size += CodedOutputByteBufferNano.computeInt64Size(2, end);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt64(1, start);
            o.writeInt64(2, end);
            super.writeTo(o);
        }

        public Frame clear() {
            start = 0L;
            end = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public Frame mergeFrom(CodedInputByteBufferNano c) throws IOException {
            while (true) {
                int s = c.readTag();
                switch(s) {
                    case 0:
                        return this;
                    default:
                    {
                        if (!WireFormatNano.parseUnknownField(c, s)) {
                            return this;
                        }
                        break;
                    }
                    case 8:
                    {
                        start = c.readInt64();
                        break;
                    }
                    case 16:
                    {
                        end = c.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * mode is field 1 and timestamp is field 2. Both are always written, zero included.
     */
    final class Label3 extends MessageNano {
        private static volatile Label3[] cachedEmpty;

        public long timestamp;

        public Label3() {
            clear();
        }

        public static Label3[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Label3[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static Label3 parseFrom(CodedInputByteBufferNano c) throws IOException {
            return new Label3().mergeFrom(c);
        }

        public static Label3 parseFromBytes(byte[] d) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label3(), d);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, mode);
            o.writeInt64(2, timestamp);
            super.writeTo(o);
        }

        public int mode;

        public Label3 clear() {
            mode = 0;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public Label3 mergeFrom(CodedInputByteBufferNano c) throws IOException {
            while (true) {
                int s = c.readTag();
                switch(s) {
                    case 0:
                        return this;
                    default:
                    {
                        if (!WireFormatNano.parseUnknownField(c, s)) {
                            return this;
                        }
                        break;
                    }
                    case 8:
                    {
                        // The tag variable is reused to hold the value, and the next iteration
                        // reads a fresh tag. Values outside 0..5 are dropped, and mode keeps its
                        // previous value rather than being reset.
                        s = c.readInt32();
                        switch(s) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                mode = s;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 16:
                    {
                        timestamp = c.readInt64();
                        break;
                    }
                }
            }
        }
    }

  /**
   * Metrics wire layout: field 1 label, 2 timestamp, 3 elapsedNanos (optional), 4 bytesSent, 5
   * errorCode, 6 statusCode, 7 sampleCount (optional). These numbers differ from Link, where
   * errorCode is field 4 and bytesSent is field 5.
   */
  final class Metrics extends MessageNano {
    private static volatile Metrics[] cachedEmpty;
    public long timestamp;
    private long elapsedNanos;
    private long sampleCount;
    public long bytesSent;
    public int statusCode;
    public int errorCode;
    public Label4 label;
    // Bit 0x1: elapsedNanos set, bit 0x2: sampleCount set
    private int presenceBits;

    public Metrics() {
      clear();
    }

    public static Metrics[] emptyArray() {
      // Double-checked locking. cachedEmpty is volatile, so a thread that sees it non-null also
      // sees the finished array. The lock object is shared with the other message classes.
      if (cachedEmpty == null)  synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null)
          cachedEmpty = new Metrics[0];
      }
      return cachedEmpty;
    }

    public static Metrics parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Metrics().mergeFrom(input);
    }

    public static Metrics parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Metrics(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.label != null)
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.label);
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
      // elapsedNanos and sampleCount are written only when their presence bit is set, even if the
      // value is 0. The other scalars are always written. These conditions must match writeTo so
      // the computed size equals the bytes written.
      if ((this.presenceBits & 0x1) != 0)
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.elapsedNanos);
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.bytesSent);
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.errorCode);
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.statusCode);
      if ((this.presenceBits & 0x2) != 0)
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.sampleCount);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.label != null)
        output.writeMessage(1, this.label);
      output.writeInt64(2, this.timestamp);
      if ((this.presenceBits & 0x1) != 0)
        output.writeInt64(3, this.elapsedNanos);
      output.writeInt64(4, this.bytesSent);
      output.writeInt32(5, this.errorCode);
      output.writeInt32(6, this.statusCode);
      if ((this.presenceBits & 0x2) != 0)
        output.writeInt64(7, this.sampleCount);
      super.writeTo(output);
    }

    public long getSampleCount() {
      return this.sampleCount;
    }

    public Metrics setSampleCount(long value) {
      this.sampleCount = value;
      this.presenceBits |= 0x2;
      return this;
    }

    public boolean hasSampleCount() {
      return (this.presenceBits & 0x2) != 0;
    }

    public Metrics clearSampleCount() {
      this.sampleCount = 0L;
      // -3 is ~0x2, so only the sampleCount bit is cleared. For example, bits 0x3 become 0x1.
      this.presenceBits &= -3;
      return this;
    }

    /**
     * This returns 0 when unset, so hasElapsedNanos is needed to tell an unset value from an
     * explicit 0.
     */
    public long getElapsedNanos() {
      return this.elapsedNanos;
    }

    public Metrics setElapsedNanos(long value) {
      this.elapsedNanos = value;
      this.presenceBits |= 0x1;
      return this;
    }

    public boolean hasElapsedNanos() {
      return (this.presenceBits & 0x1) != 0;
    }

    public Metrics clearElapsedNanos() {
      this.elapsedNanos = 0L;
      // -2 is ~0x1, so only the elapsedNanos bit is cleared and 0x2 stays.
      this.presenceBits &= -2;
      return this;
    }

    @Override
    public Metrics mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int t = input.readTag();
        // A tag is the field number times 8 plus the wire type. 10 is field 1 length-delimited,
        // and 16 to 56 are fields 2 to 7 as varints. A tag of 0 ends the loop.
        switch (t) {
          case 0:
            return this;

          case 10:
            // A repeated field 1 merges into the existing label instead of replacing it.
            if (this.label == null)
              this.label = new Label4();
            input.readMessage(this.label);
            break;

          case 16:
            this.timestamp = input.readInt64();
            break;

          case 24:
            this.elapsedNanos = input.readInt64();
            this.presenceBits |= 0x1;
            break;

          case 32:
            this.bytesSent = input.readInt64();
            break;

          case 40:
            // errorCode is stored here without a range check, unlike statusCode in this class and
            // errorCode in Link.
            this.errorCode = input.readInt32();
            break;

          case 48:
            int value = input.readInt32();
            // Only status codes 0..7 are kept. Any other value is discarded, and statusCode keeps
            // its previous value.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                this.statusCode = value;
                break;
            }
            break;

          case 56:
            this.sampleCount = input.readInt64();
            this.presenceBits |= 0x2;
            break;

          default:
            // When parseUnknownField returns false, parsing stops and the message is returned as
            // read so far.
            if (!WireFormatNano.parseUnknownField(input, t))
              return this;
            break;
        }
      }
    }

    public Metrics clear() {
      this.label = null;
      this.timestamp = 0L;
      this.elapsedNanos = 0L;
      this.bytesSent = 0L;
      this.errorCode = 0;
      this.statusCode = 0;
      this.sampleCount = 0L;
      this.presenceBits = 0;
      // -1 marks the serialized size as not yet computed, so a size from before the reset is not
      // reused.
      this.cachedSize = -1;
      return this;
    }
  }

  /**
   * Link differs from Metrics in two ways. errorCode is field 4 and bytesSent is field 5, and
   * field 6 is a repeated list of status codes limited to 0..4.
   */
  final class Link extends MessageNano {
    private static volatile Link[] cachedEmpty;
    public long timestamp;
    private long elapsedNanos;
    public int errorCode;
    public long bytesSent;
    public Label4 label;
    public int[] statusCodes;
    private long sampleCount;
    // Bit 0x1: elapsedNanos set, bit 0x2: sampleCount set
    private int presenceBits;

    public Link() {
      clear();
    }

    public static Link[] emptyArray() {
      if (cachedEmpty == null)  synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null)
          cachedEmpty = new Link[0];
      }
      return cachedEmpty;
    }

    public static Link parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Link().mergeFrom(input);
    }

    public static Link parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Link(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.label != null)
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.label);
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
      if ((this.presenceBits & 0x1) != 0)
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.elapsedNanos);
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.errorCode);
      size += CodedOutputByteBufferNano.computeInt64Size(5, this.bytesSent);
      if (this.statusCodes != null && this.statusCodes.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.statusCodes.length; i++)
          dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.statusCodes[i]);
        // Each element is written with its own tag, so the size adds one tag byte per element,
        // since tag 48 fits in one byte. For example, {1, 3} gives 2 value bytes plus 2 tag bytes,
        // 4 bytes in all. Field 6 is never written packed, though mergeFrom accepts both forms.
        size += dataSize;
        size += 1 * this.statusCodes.length;
      }
      if ((this.presenceBits & 0x2) != 0)
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.sampleCount);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.label != null)
        output.writeMessage(1, this.label);
      output.writeInt64(2, this.timestamp);
      if ((this.presenceBits & 0x1) != 0)
        output.writeInt64(3, this.elapsedNanos);
      output.writeInt32(4, this.errorCode);
      output.writeInt64(5, this.bytesSent);
      if (this.statusCodes != null && this.statusCodes.length > 0) {
        // These writes must stay in step with the size sum in computeSerializedSize, element for
        // element.
        for (int i = 0; i < this.statusCodes.length; i++)
          output.writeInt32(6, this.statusCodes[i]);
      }
      if ((this.presenceBits & 0x2) != 0)
        output.writeInt64(7, this.sampleCount);
      super.writeTo(output);
    }

    public long getSampleCount() {
      return this.sampleCount;
    }

    public Link setSampleCount(long value) {
      this.sampleCount = value;
      this.presenceBits |= 0x2;
      return this;
    }

    public boolean hasSampleCount() {
      return (this.presenceBits & 0x2) != 0;
    }

    public Link clearSampleCount() {
      this.sampleCount = 0L;
      this.presenceBits &= -3;
      return this;
    }

    public long getElapsedNanos() {
      return this.elapsedNanos;
    }

    public Link setElapsedNanos(long value) {
      this.elapsedNanos = value;
      this.presenceBits |= 0x1;
      return this;
    }

    public boolean hasElapsedNanos() {
      return (this.presenceBits & 0x1) != 0;
    }

    public Link clearElapsedNanos() {
      this.elapsedNanos = 0L;
      this.presenceBits &= -2;
      return this;
    }

    @Override
    public Link mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int t = input.readTag();
        switch (t) {
          case 0:
            return this;

          case 10:
            if (this.label == null)
              this.label = new Label4();
            input.readMessage(this.label);
            break;

          case 16:
            this.timestamp = input.readInt64();
            break;

          case 24:
            this.elapsedNanos = input.readInt64();
            this.presenceBits |= 0x1;
            break;

          case 32:
            int value = input.readInt32();
            // Only error codes 0..22 are accepted. Other values leave errorCode unchanged.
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
              case 14:
              case 15:
              case 16:
              case 17:
              case 18:
              case 19:
              case 20:
              case 21:
              case 22:
                this.errorCode = value;
                break;
            }
            break;

          case 40:
            this.bytesSent = input.readInt64();
            break;

          // Packed encoding of field 6: count the valid values first, then read them
          case 50:
            // The limit bounds the packed run to its declared byte length. It must be popped on
            // every path, including when no value is valid, or later fields would be read against
            // the wrong limit.
            int limit = input.pushLimit(input.readRawVarint32());
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              switch (input.readInt32()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                  arrayLength++;
                  break;
              }
            }
            // When no value falls in 0..4, the first pass has already consumed the run. No rewind
            // is needed, and the current array is left untouched. Out-of-range values are dropped,
            // not kept.
            if (arrayLength != 0) {
              input.rewindToPosition(startPos);
              // Valid values are appended after any existing codes, so repeated runs accumulate.
              // For example, existing {1} plus a run of 2, 9, 3 gives {1, 2, 3}.
              int i = (this.statusCodes == null) ? 0 : this.statusCodes.length;
              int[] newArray = new int[i + arrayLength];
              if (i != 0)
                System.arraycopy(this.statusCodes, 0, newArray, 0, i);
              while (input.getBytesUntilLimit() > 0) {
                switch (value = input.readInt32()) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                    newArray[i++] = value;
                    break;
                }
              }
              this.statusCodes = newArray;
            }
            input.popLimit(limit);
            break;

          case 48:
            // arrayLength and value share scope with earlier cases of this switch, so arrayLength
            // must be reset here. It counts only accepted values, while repeatedFieldArrayLength
            // counts every consecutive entry.
            arrayLength = 0;
            int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
            int[] newArray = new int[repeatedFieldArrayLength];
            int i;
            for (i = 0; i < repeatedFieldArrayLength; i++) {
              // The first tag was already consumed by readTag at the top of the loop. Each further
              // element carries its own tag 48, which must be read before its value.
              if (i != 0)
                input.readTag();
              switch (value = input.readInt32()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                  newArray[arrayLength++] = value;
                  break;
              }
            }
            if (arrayLength != 0) {
              i = (this.statusCodes == null) ? 0 : this.statusCodes.length;
              // The parsed array is adopted only when nothing precedes it and no value was
              // dropped. Otherwise it is copied into an exact-size array, so rejected entries
              // leave no zero padding.
              if (i == 0 && arrayLength == repeatedFieldArrayLength) {
                this.statusCodes = newArray;
              } else {
                int[] combined = new int[i + arrayLength];
                if (i != 0)
                  System.arraycopy(this.statusCodes, 0, combined, 0, i);
                System.arraycopy(newArray, 0, combined, i, arrayLength);
                this.statusCodes = combined;
              }
            }
            break;

          case 56:
            this.sampleCount = input.readInt64();
            this.presenceBits |= 0x2;
            break;

          default:
            if (!WireFormatNano.parseUnknownField(input, t))
              return this;
            break;
        }
      }
    }

    public Link clear() {
      this.label = null;
      this.timestamp = 0L;
      this.elapsedNanos = 0L;
      this.errorCode = 0;
      this.bytesSent = 0L;
      // This resets to the shared empty array rather than null. The size and write code still
      // accept null.
      this.statusCodes = WireFormatNano.EMPTY_INT_ARRAY;
      this.sampleCount = 0L;
      this.presenceBits = 0;
      this.cachedSize = -1;
      return this;
    }
  }

  /**
   * Label4 always writes count as field 1. name, field 2, is written only when its presence bit is
   * set.
   */
  final class Label4 extends MessageNano {
    private static volatile Label4[] cachedEmpty;
    public long count;
    private String name;
    // Bit 0x1: name set
    private int presenceBits;

    public Label4() {
      clear();
    }

    public static Label4[] emptyArray() {
      if (cachedEmpty == null)  synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null)
          cachedEmpty = new Label4[0];
      }
      return cachedEmpty;
    }

    public static Label4 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Label4().mergeFrom(input);
    }

    public static Label4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Label4(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.count);
      if ((this.presenceBits & 0x1) != 0)
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt64(1, this.count);
      if ((this.presenceBits & 0x1) != 0)
        output.writeString(2, this.name);
      super.writeTo(output);
    }

    public String getName() {
      return this.name;
    }

    public Label4 setName(String value) {
      // Null is rejected, so a set name is never null.
      if (value == null)
        throw new NullPointerException();
      this.name = value;
      this.presenceBits |= 0x1;
      return this;
    }

    public boolean hasName() {
      return (this.presenceBits & 0x1) != 0;
    }

    public Label4 clearName() {
      this.name = "";
      this.presenceBits &= -2;
      return this;
    }

    @Override
    public Label4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int t = input.readTag();
        switch (t) {
          case 0:
            return this;

          case 8:
            this.count = input.readInt64();
            break;

          case 18:
            this.name = input.readString();
            this.presenceBits |= 0x1;
            break;

          default:
            if (!WireFormatNano.parseUnknownField(input, t))
              return this;
            break;
        }
      }
    }

    public Label4 clear() {
      this.count = 0L;
      this.name = "";
      this.presenceBits = 0;
      this.cachedSize = -1;
      return this;
    }
  }

  final class Settings2 extends MessageNano {
    private static volatile Settings2[] cachedEmpty;
    public String description;
    public String name;
    public String version;
    public int level;

    public Settings2() {
      clear();
    }

    public static Settings2[] emptyArray() {
      if (cachedEmpty == null)  synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null)
          cachedEmpty = new Settings2[0];
      }
      return cachedEmpty;
    }

    public static Settings2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Settings2().mergeFrom(input);
    }

    public static Settings2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Settings2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // All four fields are always written, including empty strings and the default level.
      size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.version);
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.level);
      size += CodedOutputByteBufferNano.computeStringSize(4, this.description);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeString(1, this.name);
      output.writeString(2, this.version);
      output.writeInt32(3, this.level);
      output.writeString(4, this.description);
      super.writeTo(output);
    }

    @Override
    public Settings2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int t = input.readTag();
        switch (t) {
          case 0:
            return this;

          case 10:
            this.name = input.readString();
            break;

          case 18:
            this.version = input.readString();
            break;

          case 24:
            int value = input.readInt32();
            // Only levels 1..3 are accepted, and 0 is dropped like any other out-of-range value.
            // Because clear sets level to 1, an unparsed level stays 1.
            switch (value) {
              case 1:
              case 2:
              case 3:
                this.level = value;
                break;
            }
            break;

          case 34:
            this.description = input.readString();
            break;

          default:
            if (!WireFormatNano.parseUnknownField(input, t))
              return this;
            break;
        }
      }
    }

    public Settings2 clear() {
      this.name = "";
      this.version = "";
      this.level = 1;
      this.description = "";
      this.cachedSize = -1;
      return this;
    }
  }

  /**
   * key is always written. value is written only after setValue or a parsed field 2, even when it
   * is empty.
   */
  final class Metadata extends MessageNano {
    private static volatile Metadata[] cachedEmpty;
    public String key;
    private String value;
    // Bit 0x1: value set
    private int presenceBits;

    public Metadata() {
      clear();
    }

    public static Metadata[] emptyArray() {
      if (cachedEmpty == null)  synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null)
          cachedEmpty = new Metadata[0];
      }
      return cachedEmpty;
    }

    public static Metadata parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Metadata().mergeFrom(input);
    }

    public static Metadata parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Metadata(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
      if ((this.presenceBits & 0x1) != 0)
        size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeString(1, this.key);
      if ((this.presenceBits & 0x1) != 0)
        output.writeString(2, this.value);
      super.writeTo(output);
    }

    public String getValue() {
      return this.value;
    }

    public Metadata setValue(String value) {
      // Null is rejected, so a set value is never null.
      if (value == null)
        throw new NullPointerException();
      this.value = value;
      this.presenceBits |= 0x1;
      return this;
    }

    public boolean hasValue() {
      return (this.presenceBits & 0x1) != 0;
    }

    public Metadata clearValue() {
      this.value = "";
      this.presenceBits &= -2;
      return this;
    }

    @Override
    public Metadata mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int t = input.readTag();
        switch (t) {
          case 0:
            return this;

          case 10:
            this.key = input.readString();
            break;

          case 18:
            this.value = input.readString();
            this.presenceBits |= 0x1;
            break;

          default:
            if (!WireFormatNano.parseUnknownField(input, t))
              return this;
            break;
        }
      }
    }

    public Metadata clear() {
      this.key = "";
      this.value = "";
      this.presenceBits = 0;
      this.cachedSize = -1;
      return this;
    }
  }

    interface IntConstants2 {
        int VALUE_0 = 0;

        int VALUE_1 = 1;

        int VALUE_2 = 2;

        int VALUE_3 = 3;

        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
    }

    interface IntConstants3 {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
    }

    interface IntConstants8 {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface IntConstants6 {

        int VALUE_0 = 0;

        int VALUE_1 = 1;

        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }

    interface IntConstants9 {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
    }


    interface IntConstants15 {
        int VALUE_0 = 0;
    }


    interface IntConstants12 {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
        int VALUE_10 = 10;
        int VALUE_11 = 11;
        int VALUE_12 = 12;
        int VALUE_13 = 13;
    }


    interface IntConstants13 {
        int VALUE_0 = 0;

        int VALUE_1 = 1;
        int VALUE_2 = 2;

        int VALUE_3 = 3;
        int VALUE_4 = 4;

        int VALUE_5 = 5;
    }

    interface IntConstants11 {
        int VALUE_0 = 0;

        int VALUE_1 = 1;
        int VALUE_2 = 2;

        int VALUE_3 = 3;
        int VALUE_4 = 4;
    }

    interface IntConstants5 {
        int VALUE_0 = 0;

        int VALUE_1 = 1;

        int VALUE_2 = 2;
    }

    /**
     * Autopay login reply: result kind (1), error message (2) and, on success, the registration
     * data (3).
     */
    final class LoginResult extends MessageNano {
        private static volatile LoginResult[] cache;
        public int kind;
        public String errorMessage;
        public ContactInfo data;

        public LoginResult() {
            clear();
        }

        public static LoginResult[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new LoginResult[0];
                    }
                }
            }
            return cache;
        }

        public static LoginResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LoginResult(), data);
        }

        public LoginResult clear() {
            kind = 0;
            errorMessage = "";
            data = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (kind != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            if (!errorMessage.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, errorMessage);
            if (data != null) size += CodedOutputByteBufferNano.computeMessageSize(3, data);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (kind != 0) output.writeInt32(1, kind);
            if (!errorMessage.equals("")) output.writeString(2, errorMessage);
            if (data != null) output.writeMessage(3, data);
            super.writeTo(output);
        }

        @Override
        public LoginResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        kind = input.readInt32();
                        break;
                    case 18:
                        errorMessage = input.readString();
                        break;
                    case 26:
                        if (data == null) data = new ContactInfo();
                        input.readMessage(data);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * No constant in this group is 0, so a zero value matches none of these names.
     */
    interface IntConstants14 {

        int VALUE_1 = 1;

        int VALUE_2 = 2;

        int VALUE_3 = 3;
    }


    interface IntConstants1 {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
    }


    interface IntConstants10 {

        int VALUE_0 = 0;

        int VALUE_1 = 1;
        int VALUE_2 = 2;

        int VALUE_3 = 3;

        int VALUE_4 = 4;

        int VALUE_5 = 5;

        int VALUE_6 = 6;
        int VALUE_7 = 7;

        int VALUE_8 = 8;

        int VALUE_9 = 9;

        int VALUE_10 = 10;
        int VALUE_11 = 11;

        int VALUE_12 = 12;

        int VALUE_13 = 13;

        int VALUE_14 = 14;
        int VALUE_15 = 15;

        int VALUE_16 = 16;

        int VALUE_17 = 17;

        int VALUE_18 = 18;
        int VALUE_19 = 19;

        int VALUE_20 = 20;

        int VALUE_21 = 21;

        int VALUE_22 = 22;
    }

    interface IntConstants7 {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }


    interface IntConstants4 {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }


    final class ContactInfo extends MessageNano {

        public String id;

        private String firstName;

        private String lastName;

        private String phone;
        private String email;
        private String street;

        private String city;

        private String region;
        private String country;
        private String postalCode;

        private String website;

        private boolean optedIn;
        /**
         * Presence bits for the optional fields. Bit k (mask 1 << k) belongs to field number k +
         * 2: firstName 0x001 is field 2, postalCode 0x100 (bit 8) is field 10, and optedIn 0x400
         * (bit 10) is field 12. The setter, parse case, clear method, has method, writeTo and
         * computeSerializedSize for a field must all use the same mask.
         */
        private int bitField0;
        private volatile static ContactInfo[] cachedEmptyArray;


        /**
         * Double-checked lazy initialization. The volatile field lets other threads see the array
         * once it is assigned, and the recheck inside the lock stops two threads from both
         * allocating. A single zero-length array can be shared because it has no elements to
         * change.
         */
        public static ContactInfo[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new ContactInfo[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public ContactInfo() {
            clear();
        }

        /**
         * Passing "" sets the bit, so an empty string is written; only clearPostalCode drops the
         * field. A null value throws NullPointerException from requireNonNull before anything
         * changes, and the other setters behave the same way.
         */
        public ContactInfo setPostalCode(String value) {
            Objects.requireNonNull(value);
            postalCode = value;
            bitField0 |= 0x00000100;
            return this;
        }

        public ContactInfo setEmail(String value) {
            Objects.requireNonNull(value);
            email = value;
            bitField0 |= 0x00000008;
            return this;
        }

        public ContactInfo setCountry(String value) {
            Objects.requireNonNull(value);
            country = value;
            bitField0 |= 0x00000080;
            return this;
        }

        public ContactInfo setCity(String value) {
            Objects.requireNonNull(value);
            city = value;
            bitField0 |= 0x00000020;
            return this;
        }

        /**
         * Setting false still sets the bit. An explicit false is then written, and hasOptedIn
         * returns true.
         */
        public ContactInfo setOptedIn(boolean value) {
            optedIn = value;
            bitField0 |= 0x00000400;
            return this;
        }

        public ContactInfo setRegion(String value) {
            Objects.requireNonNull(value);
            region = value;
            bitField0 |= 0x00000040;
            return this;
        }

        public ContactInfo setStreet(String value) {
            Objects.requireNonNull(value);
            street = value;
            bitField0 |= 0x00000010;
            return this;
        }

        public ContactInfo setWebsite(String value) {
            Objects.requireNonNull(value);
            website = value;
            bitField0 |= 0x00000200;
            return this;
        }

        public ContactInfo setLastName(String value) {
            Objects.requireNonNull(value);
            lastName = value;
            bitField0 |= 0x00000002;
            return this;
        }

        public ContactInfo setFirstName(String value) {
            Objects.requireNonNull(value);
            firstName = value;
            bitField0 |= 0x00000001;
            return this;
        }

        public ContactInfo setPhone(String value) {
            Objects.requireNonNull(value);
            phone = value;
            bitField0 |= 0x00000004;
            return this;
        }

        /**
         * Getters return the stored value even when the field is unset, which is "" or false in
         * that case. Use the has methods to tell an unset field from one set to its default.
         */
        public String getCountry() {
            return country;
        }

        public String getCity() {
            return city;
        }

        public boolean getOptedIn() {
            return optedIn;
        }

        public String getRegion() {
            return region;
        }

        public String getStreet() {
            return street;
        }

        public String getWebsite() {
            return website;
        }

        public String getLastName() {
            return lastName;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPostalCode() {
            return postalCode;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // id has no presence bit and is always written. An empty id still costs two bytes: one
            // tag byte and one zero length byte. Every other field is written only when its bit is
            // set.
            output.writeString(1, id);
            if ((bitField0 & 0x00000001) != 0) {
                output.writeString(2, firstName);
            }
            if ((bitField0 & 0x00000002) != 0) {
                output.writeString(3, lastName);
            }
            if ((bitField0 & 0x00000004) != 0) {
                output.writeString(4, phone);
            }
            if ((bitField0 & 0x00000008) != 0) {
                output.writeString(5, email);
            }
            if ((bitField0 & 0x00000010) != 0) {
                output.writeString(6, street);
            }
            if ((bitField0 & 0x00000020) != 0) {
                output.writeString(7, city);
            }
            if ((bitField0 & 0x00000040) != 0) {
                output.writeString(8, region);
            }
            if ((bitField0 & 0x00000080) != 0) {
                output.writeString(9, country);
            }
            if ((bitField0 & 0x00000100) != 0) {
                output.writeString(10, postalCode);
            }
            if ((bitField0 & 0x00000200) != 0) {
                output.writeString(11, website);
            }
            if ((bitField0 & 0x00000400) != 0) {
                output.writeBool(12, optedIn);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // This must test the same bits and sum the same fields as writeTo. Otherwise the
            // computed size disagrees with the bytes actually written.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, id);
            if ((bitField0 & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, firstName);
            }
            if ((bitField0 & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, lastName);
            }
            if ((bitField0 & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, phone);
            }
            if ((bitField0 & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, email);
            }
            if ((bitField0 & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, street);
            }
            if ((bitField0 & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, city);
            }
            if ((bitField0 & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, region);
            }
            if ((bitField0 & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, country);
            }
            if ((bitField0 & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, postalCode);
            }
            if ((bitField0 & 0x00000200) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, website);
            }
            if ((bitField0 & 0x00000400) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, optedIn);
            }
            return size;
        }

        @Override
        public ContactInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                // Each case label is a wire tag, (field number << 3) | wire type. Strings use wire
                // type 2, so field 1 arrives as 10 and field 11 as 90. The bool in field 12 uses
                // wire type 0 and arrives as 96. A known field sent with another wire type gets a
                // different tag and goes to default.
                switch (tag) {
                    // Tag 0 ends the input and returns what has been read. The message is not
                    // cleared first, so fields missing from the input keep their current values. A
                    // field that appears twice keeps the last value read.
                    case 0:
                        return this;
                    default: {
                        // Tags this message does not declare go to parseUnknownField. When it
                        // returns false, reading stops and the message is returned as read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // id has no presence bit, so reading it only replaces the value.
                    case 10: {
                        id = input.readString();
                        break;
                    }
                    case 18: {
                        firstName = input.readString();
                        bitField0 |= 0x00000001;
                        break;
                    }
                    case 26: {
                        lastName = input.readString();
                        bitField0 |= 0x00000002;
                        break;
                    }
                    case 34: {
                        phone = input.readString();
                        bitField0 |= 0x00000004;
                        break;
                    }
                    case 42: {
                        email = input.readString();
                        bitField0 |= 0x00000008;
                        break;
                    }
                    case 50: {
                        street = input.readString();
                        bitField0 |= 0x00000010;
                        break;
                    }
                    case 58: {
                        city = input.readString();
                        bitField0 |= 0x00000020;
                        break;
                    }
                    case 66: {
                        region = input.readString();
                        bitField0 |= 0x00000040;
                        break;
                    }
                    case 74: {
                        country = input.readString();
                        bitField0 |= 0x00000080;
                        break;
                    }
                    case 82: {
                        postalCode = input.readString();
                        bitField0 |= 0x00000100;
                        break;
                    }
                    case 90: {
                        website = input.readString();
                        bitField0 |= 0x00000200;
                        break;
                    }
                    case 96: {
                        optedIn = input.readBool();
                        bitField0 |= 0x00000400;
                        break;
                    }
                }
            }
        }

        public static ContactInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ContactInfo().mergeFrom(input);
        }

        public static ContactInfo parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactInfo(), data);
        }


        /**
         * Resets every field to "" or false and clears all presence bits at once. Both
         * constructors call this, so a new message starts in this state with cachedSize at -1.
         */
        public ContactInfo clear() {
            bitField0 = 0;
            id = "";
            firstName = "";
            lastName = "";
            phone = "";
            email = "";
            street = "";
            city = "";
            region = "";
            country = "";
            postalCode = "";
            website = "";
            optedIn = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Resets both the value and the bit. Afterwards hasPostalCode is false and writeTo skips
         * field 10.
         */
        public ContactInfo clearPostalCode() {
            postalCode = "";
            bitField0 &= ~0x00000100;
            return this;
        }

        public ContactInfo clearEmail() {
            email = "";
            bitField0 &= ~0x00000008;
            return this;
        }

        public ContactInfo clearCountry() {
            country = "";
            bitField0 &= ~0x00000080;
            return this;
        }

        public ContactInfo clearCity() {
            city = "";
            bitField0 &= ~0x00000020;
            return this;
        }

        public ContactInfo clearOptedIn() {
            optedIn = false;
            bitField0 &= ~0x00000400;
            return this;
        }

        public ContactInfo clearRegion() {
            region = "";
            bitField0 &= ~0x00000040;
            return this;
        }

        public ContactInfo clearStreet() {
            street = "";
            bitField0 &= ~0x00000010;
            return this;
        }

        public ContactInfo clearWebsite() {
            website = "";
            bitField0 &= ~0x00000200;
            return this;
        }

        public ContactInfo clearLastName() {
            lastName = "";
            bitField0 &= ~0x00000002;
            return this;
        }

        public ContactInfo clearFirstName() {
            firstName = "";
            bitField0 &= ~0x00000001;
            return this;
        }

        public ContactInfo clearPhone() {
            phone = "";
            bitField0 &= ~0x00000004;
            return this;
        }

        public String getPostalCodeValue() {
            return postalCode;
        }

        public String getEmail() {
            return email;
        }

        public boolean hasPostalCode() {
            return (bitField0 & 0x00000100) != 0;
        }

        public boolean hasEmail() {
            return (bitField0 & 0x00000008) != 0;
        }

        public boolean hasCountry() {
            return (bitField0 & 0x00000080) != 0;
        }

        public boolean hasCity() {
            return (bitField0 & 0x00000020) != 0;
        }

        public boolean hasOptedIn() {
            return (bitField0 & 0x00000400) != 0;
        }

        public boolean hasRegion() {
            return (bitField0 & 0x00000040) != 0;
        }

        public boolean hasStreet() {
            return (bitField0 & 0x00000010) != 0;
        }

        public boolean hasWebsite() {
            return (bitField0 & 0x00000200) != 0;
        }

        public boolean hasLastName() {
            return (bitField0 & 0x00000002) != 0;
        }

        public boolean hasFirstName() {
            return (bitField0 & 0x00000001) != 0;
        }

        public boolean hasPhone() {
            return (bitField0 & 0x00000004) != 0;
        }
    }

    final class Address2 extends MessageNano {

        public String line1;

        public String line2;

        public String line3;

        public String line4;

        public String line5;

        public String line6;

        private String extra1;

        private String extra2;

        private String extra3;
        /**
         * Bit k belongs to field number k + 7: extra1 is 0x1 for field 7, extra2 is 0x2 for field
         * 8, and extra3 is 0x4 for field 9. line1 through line6 have no bits.
         */
        private int bitField0;
        private volatile static Address2[] cachedEmptyArray;


        public static Address2[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Address2[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public Address2() {
            clear();
        }

        public Address2 setExtra1(String value) {
            Objects.requireNonNull(value);
            extra1 = value;
            bitField0 |= 0x00000001;
            return this;
        }

        public Address2 setExtra2(String value) {
            Objects.requireNonNull(value);
            extra2 = value;
            bitField0 |= 0x00000002;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // line1 through line6 are written unconditionally, even when empty, at two bytes each
            // for "". Only extra1 through extra3 depend on presence bits.
            output.writeString(1, line1);
            output.writeString(2, line2);
            output.writeString(3, line3);
            output.writeString(4, line4);
            output.writeString(5, line5);
            output.writeString(6, line6);
            if ((bitField0 & 0x00000001) != 0) {
                output.writeString(7, extra1);
            }
            if ((bitField0 & 0x00000002) != 0) {
                output.writeString(8, extra2);
            }
            if ((bitField0 & 0x00000004) != 0) {
                output.writeString(9, extra3);
            }
            super.writeTo(output);
        }

        /**
         * This must mirror writeTo: six unconditional line fields plus the three extras whose bits
         * are set.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, line1);
            size += CodedOutputByteBufferNano.computeStringSize(2, line2);
            size += CodedOutputByteBufferNano.computeStringSize(3, line3);
            size += CodedOutputByteBufferNano.computeStringSize(4, line4);
            size += CodedOutputByteBufferNano.computeStringSize(5, line5);
            size += CodedOutputByteBufferNano.computeStringSize(6, line6);
            if ((bitField0 & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, extra1);
            }
            if ((bitField0 & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, extra2);
            }
            if ((bitField0 & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, extra3);
            }
            return size;
        }

        @Override
        public Address2 mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    case 10: {
                        line1 = input.readString();
                        break;
                    }
                    case 18: {
                        line2 = input.readString();
                        break;
                    }
                    case 26: {
                        line3 = input.readString();
                        break;
                    }
                    case 34: {
                        line4 = input.readString();
                        break;
                    }
                    case 42: {
                        line5 = input.readString();
                        break;
                    }
                    case 50: {
                        line6 = input.readString();
                        break;
                    }
                    // 58, 66 and 74 are fields 7, 8 and 9 with wire type 2. Only these cases set
                    // presence bits.
                    case 58: {
                        extra1 = input.readString();
                        bitField0 |= 0x00000001;
                        break;
                    }
                    case 66: {
                        extra2 = input.readString();
                        bitField0 |= 0x00000002;
                        break;
                    }
                    case 74: {
                        extra3 = input.readString();
                        bitField0 |= 0x00000004;
                        break;
                    }
                }
            }
        }

        public static Address2 parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Address2().mergeFrom(input);
        }

        public static Address2 parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Address2(), data);
        }


        public Address2 clear() {
            bitField0 = 0;
            line1 = "";
            line2 = "";
            line3 = "";
            line4 = "";
            line5 = "";
            line6 = "";
            extra1 = "";
            extra2 = "";
            extra3 = "";
            cachedSize = -1;
            return this;
        }

        public Address2 clearExtra3() {
            extra3 = "";
            bitField0 &= ~0x00000004;
            return this;
        }

        /**
         * Passing "" still sets bit 0x4, so field 9 is written as an empty string. clearExtra3 is
         * the way to drop it.
         */
        public Address2 setExtra3(String value) {
            Objects.requireNonNull(value);
            extra3 = value;
            bitField0 |= 0x00000004;
            return this;
        }

        public Address2 clearExtra1() {
            extra1 = "";
            bitField0 &= ~0x00000001;
            return this;
        }

        public Address2 clearExtra2() {
            extra2 = "";
            bitField0 &= ~0x00000002;
            return this;
        }

        public String getExtra3() {
            return extra3;
        }

        public String getExtra1() {
            return extra1;
        }

        public String getExtra2() {
            return extra2;
        }

        public boolean hasExtra3() {
            return (bitField0 & 0x00000004) != 0;
        }

        public boolean hasExtra1() {
            return (bitField0 & 0x00000001) != 0;
        }

        public boolean hasExtra2() {
            return (bitField0 & 0x00000002) != 0;
        }
    }

	public static final class VoiceRecordEvent extends MessageNano {

	    private static volatile VoiceRecordEvent[] _emptyArray;

	    public static VoiceRecordEvent[] emptyArray() {
	        // Lazily initializes the empty array
	        if (_emptyArray == null) {
	            synchronized (InternalNano.LAZY_INIT_LOCK) {
	                if (_emptyArray == null) {
	                    _emptyArray = new VoiceRecordEvent[0];
	                }
	            }
	        }
	        return _emptyArray;
	    }


	    public VoiceRecordEvent() {
	        clear();
	    }

	    public VoiceRecordEvent clear() {
	        cachedSize = -1;
	        return this;
	    }

	    @Override
	    public VoiceRecordEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
	            }
	        }
	    }
	}
}
