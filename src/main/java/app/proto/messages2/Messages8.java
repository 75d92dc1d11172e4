package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.proto.runtime.CodedInput;
import app.proto.runtime.NanoMessage;
import app.proto.runtime.ProtoLocks;
import app.proto.runtime.WireFormat;

import java.io.IOException;

public interface Messages8 {
	/**
	 * This wraps a single int32 in field 1.
	 */
	static final class IntValue extends NanoMessage {
		private static volatile IntValue[] cache;

		public static IntValue[] emptyArray() {
			// Double-checked locking: the volatile field makes the array visible to other threads
			// once it is set, and the lock is taken only on first use. The array has length zero,
			// so one instance can be shared by all callers.
			if (cache == null) {
				synchronized (ProtoLocks.lock) {
					if (cache == null) {
						cache = new IntValue[0];
					}
				}
			}

			return cache;
		}

		public static IntValue parseFrom(CodedInput input) throws IOException {
			return (new IntValue()).mergeFrom(input);
		}

		/**
		 * This parses a whole buffer into a fresh instance. The CodedInput form reads until tag 0
		 * or until skipField stops it.
		 */
		public static IntValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFrom(new IntValue(), data);
		}

		public int value;

		public IntValue() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int total = super.computeSerializedSize();
			total += CodedOutputByteBufferNano.s(1, value);
			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Fields are written in field-number order before super.writeTo. computeSerializedSize
			// must count exactly the same fields, or length prefixes built from it go wrong.
			output.s0(1, value);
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
		public IntValue mergeFrom(CodedInput input) throws IOException {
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
						if (!WireFormat.skipField(input, tag)) {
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
	static final class PayloadRecord extends NanoMessage {
		private static volatile PayloadRecord[] cache;

		public static PayloadRecord[] emptyArray() {
			if (cache == null) {
				synchronized (ProtoLocks.lock) {
					if (cache == null) {
						cache = new PayloadRecord[0];
					}
				}
			}

			return cache;
		}

		public static PayloadRecord parseFrom(CodedInput input) throws IOException {
			return (new PayloadRecord()).mergeFrom(input);
		}

		public static PayloadRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFrom(new PayloadRecord(), data);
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
				total += CodedOutputByteBufferNano.w(1, payload);
			}

			total += CodedOutputByteBufferNano.u(2, amount);
			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (payload != null) {
				output.w0(1, payload);
			}

			output.u0(2, amount);
			super.writeTo(output);
		}

		public PayloadRecord clear() {
			payload = null;
			amount = 0L;
			cachedSize = -1;
			return this;
		}

		@Override
		public PayloadRecord mergeFrom(CodedInput input) throws IOException {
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
						if (!WireFormat.skipField(input, tag)) {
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
	static final class CountValue extends NanoMessage {
		private static volatile CountValue[] cache;

		public static CountValue[] emptyArray() {
			if (cache == null) {
				synchronized (ProtoLocks.lock) {
					if (cache == null) {
						cache = new CountValue[0];
					}
				}
			}

			return cache;
		}

		public static CountValue parseFrom(CodedInput input) throws IOException {
			return (new CountValue()).mergeFrom(input);
		}

		public static CountValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFrom(new CountValue(), data);
		}

		public int value;

		public CountValue() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int total = super.computeSerializedSize();
			total += CodedOutputByteBufferNano.s(1, value);
			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.s0(1, value);
			super.writeTo(output);
		}

		public CountValue clear() {
			value = 0;
			cachedSize = -1;
			return this;
		}

		@Override
		public CountValue mergeFrom(CodedInput input) throws IOException {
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
						if (!WireFormat.skipField(input, tag)) {
							return this;
						}

						break;
					}
				}
			}
		}
	}

	static final class LongValueRecord extends NanoMessage {
		private static volatile LongValueRecord[] cache;

		public static LongValueRecord[] emptyArray() {
			if (cache == null) {
				synchronized (ProtoLocks.lock) {
					if (cache == null) {
						cache = new LongValueRecord[0];
					}
				}
			}

			return cache;
		}

		public static LongValueRecord parseFrom(CodedInput input) throws IOException {
			return (new LongValueRecord()).mergeFrom(input);
		}

		public static LongValueRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFrom(new LongValueRecord(), data);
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
				total += CodedOutputByteBufferNano.w(1, payload);
			}

			total += CodedOutputByteBufferNano.u(2, amount);
			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (payload != null) {
				output.w0(1, payload);
			}

			output.u0(2, amount);
			super.writeTo(output);
		}

		public LongValueRecord clear() {
			payload = null;
			amount = 0L;
			cachedSize = -1;
			return this;
		}

		@Override
		public LongValueRecord mergeFrom(CodedInput input) throws IOException {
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
						if (!WireFormat.skipField(input, tag)) {
							return this;
						}

						break;
					}
				}
			}
		}
	}

	/**
	 * This holds an optional ItemGroup in field 1.
	 */
	static final class WrappedItem extends NanoMessage {
		private static volatile WrappedItem[] cache;

		public static WrappedItem[] emptyArray() {
			if (cache == null) {
				synchronized (ProtoLocks.lock) {
					if (cache == null) {
						cache = new WrappedItem[0];
					}
				}
			}

			return cache;
		}

		public static WrappedItem parseFrom(CodedInput input) throws IOException {
			return (new WrappedItem()).mergeFrom(input);
		}

		public static WrappedItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFrom(new WrappedItem(), data);
		}

		public ItemGroup item;

		public WrappedItem() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int total = super.computeSerializedSize();
			if (item != null) {
				total += CodedOutputByteBufferNano.w(1, item);
			}

			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (item != null) {
				output.w0(1, item);
			}

			super.writeTo(output);
		}

		public WrappedItem clear() {
			item = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public WrappedItem mergeFrom(CodedInput input) throws IOException {
			for (; ; ) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;

					case 10: {
						if (item == null) {
							item = new ItemGroup();
						}

						input.readMessage(item);
						break;
					}

					default: {
						if (!WireFormat.skipField(input, tag)) {
							return this;
						}

						break;
					}
				}
			}
		}
	}

	static final class LongRecord extends NanoMessage {
		private static volatile LongRecord[] cache;

		public static LongRecord[] emptyArray() {
			if (cache == null) {
				synchronized (ProtoLocks.lock) {
					if (cache == null) {
						cache = new LongRecord[0];
					}
				}
			}

			return cache;
		}

		public static LongRecord parseFrom(CodedInput input) throws IOException {
			return (new LongRecord()).mergeFrom(input);
		}

		public static LongRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFrom(new LongRecord(), data);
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
				total += CodedOutputByteBufferNano.w(1, payload);
			}

			total += CodedOutputByteBufferNano.u(2, amount);
			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (payload != null) {
				output.w0(1, payload);
			}

			output.u0(2, amount);
			super.writeTo(output);
		}

		public LongRecord clear() {
			payload = null;
			amount = 0L;
			cachedSize = -1;
			return this;
		}

		@Override
		public LongRecord mergeFrom(CodedInput input) throws IOException {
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
						if (!WireFormat.skipField(input, tag)) {
							return this;
						}

						break;
					}
				}
			}
		}
	}

	/**
	 * This holds repeated ItemGroup messages in field 1.
	 */
	static final class ItemList2 extends NanoMessage {
		private static volatile ItemList2[] cache;

		public static ItemList2[] emptyArray() {
			if (cache == null) {
				synchronized (ProtoLocks.lock) {
					if (cache == null) {
						cache = new ItemList2[0];
					}
				}
			}

			return cache;
		}

		public static ItemList2 parseFrom(CodedInput input) throws IOException {
			return (new ItemList2()).mergeFrom(input);
		}

		public static ItemList2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFrom(new ItemList2(), data);
		}

		public ItemGroup[] items;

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
					ItemGroup element = items[i];
					if (element != null) {
						total += CodedOutputByteBufferNano.w(1, element);
					}
				}
			}

			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (items != null && items.length > 0) {
				for (int i = 0; i < items.length; i++) {
					ItemGroup element = items[i];
					if (element != null) {
						output.w0(1, element);
					}
				}
			}

			super.writeTo(output);
		}

		public ItemList2 clear() {
			// This is cleared to a shared empty array rather than null. The size, write and merge
			// code accept either.
			items = ItemGroup.emptyArray();
			cachedSize = -1;
			return this;
		}

		@Override
		public ItemList2 mergeFrom(CodedInput input) throws IOException {
			for (; ; ) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;

					case 10: {
						// The tag already consumed counts as the first of len entries. New
						// elements are appended after items from earlier merges and never replace
						// them.
						int len = WireFormat.repeatedFieldArrayLength(input, 10);
						int current = items == null ? 0 : items.length;
						final ItemGroup[] nodes = new ItemGroup[len + current];
						if (current != 0) {
							System.arraycopy(items, 0, nodes, 0, current);
						}

						// Every new element but the last is read here, and the tag in front of the
						// next one is consumed. The last element is read below without a trailing
						// readTag, so the outer loop sees the tag of the following field. With 2
						// existing items and len 3, indices 2 and 3 are read here and index 4
						// below.
						for (; current < nodes.length - 1; ++current) {
							nodes[current] = new ItemGroup();
							input.readMessage(nodes[current]);
							input.readTag();
						}

						nodes[current] = new ItemGroup();
						input.readMessage(nodes[current]);
						items = nodes;
						break;
					}

					default: {
						if (!WireFormat.skipField(input, tag)) {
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
	static final class PayloadHolder extends NanoMessage {
		private static volatile PayloadHolder[] cache;

		public static PayloadHolder[] emptyArray() {
			if (cache == null) {
				synchronized (ProtoLocks.lock) {
					if (cache == null) {
						cache = new PayloadHolder[0];
					}
				}
			}

			return cache;
		}

		public static PayloadHolder parseFrom(CodedInput input) throws IOException {
			return (new PayloadHolder()).mergeFrom(input);
		}

		public static PayloadHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFrom(new PayloadHolder(), data);
		}

		public Messages2.Session2 payload;

		public PayloadHolder() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int total = super.computeSerializedSize();
			if (payload != null) {
				total += CodedOutputByteBufferNano.w(1, payload);
			}

			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (payload != null) {
				output.w0(1, payload);
			}

			super.writeTo(output);
		}

		public PayloadHolder clear() {
			payload = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public PayloadHolder mergeFrom(CodedInput input) throws IOException {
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
						if (!WireFormat.skipField(input, tag)) {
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
	static final class TypedLongList extends NanoMessage {
		private static volatile TypedLongList[] cache;

		public static TypedLongList[] emptyArray() {
			if (cache == null) {
				synchronized (ProtoLocks.lock) {
					if (cache == null) {
						cache = new TypedLongList[0];
					}
				}
			}

			return cache;
		}

		public static TypedLongList parseFrom(CodedInput input) throws IOException {
			return (new TypedLongList()).mergeFrom(input);
		}

		public static TypedLongList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFrom(new TypedLongList(), data);
		}

		public int value;

		public long[] values;

		public TypedLongList() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int total = super.computeSerializedSize();
			total += CodedOutputByteBufferNano.s(1, value);
			if (values != null && values.length > 0) {
				int dataSize = 0;
				for (int i = 0; i < values.length; i++) {
					dataSize += CodedOutputByteBufferNano.v(values[i]);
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
			output.s0(1, value);
			if (values != null && values.length > 0) {
				for (int i = 0; i < values.length; i++) {
					output.u0(2, values[i]);
				}
			}

			super.writeTo(output);
		}

		public TypedLongList clear() {
			value = 0;
			// The empty array is shared. mergeFrom always allocates a new array before adding
			// values, so this one is never written into.
			values = WireFormat.EMPTY_LONG_ARRAY;
			cachedSize = -1;
			return this;
		}

		@Override
		public TypedLongList mergeFrom(CodedInput input) throws IOException {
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
						int len = WireFormat.repeatedFieldArrayLength(input, 16);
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
						if (!WireFormat.skipField(input, tag)) {
							return this;
						}

						break;
					}
				}
			}
		}
	}

	static final class TimedRecord extends NanoMessage {
		private static volatile TimedRecord[] cache;

		public static TimedRecord[] emptyArray() {
			if (cache == null) {
				synchronized (ProtoLocks.lock) {
					if (cache == null) {
						cache = new TimedRecord[0];
					}
				}
			}

			return cache;
		}

		public static TimedRecord parseFrom(CodedInput input) throws IOException {
			return (new TimedRecord()).mergeFrom(input);
		}

		public static TimedRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFrom(new TimedRecord(), data);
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
				total += CodedOutputByteBufferNano.w(1, payload);
			}

			total += CodedOutputByteBufferNano.u(2, amount);
			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (payload != null) {
				output.w0(1, payload);
			}

			output.u0(2, amount);
			super.writeTo(output);
		}

		public TimedRecord clear() {
			payload = null;
			amount = 0L;
			cachedSize = -1;
			return this;
		}

		@Override
		public TimedRecord mergeFrom(CodedInput input) throws IOException {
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
						if (!WireFormat.skipField(input, tag)) {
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
	static final class LabeledRecord extends NanoMessage {
		private static volatile LabeledRecord[] cache;

		public static LabeledRecord[] emptyArray() {
			if (cache == null) {
				synchronized (ProtoLocks.lock) {
					if (cache == null) {
						cache = new LabeledRecord[0];
					}
				}
			}

			return cache;
		}

		public static LabeledRecord parseFrom(CodedInput input) throws IOException {
			return (new LabeledRecord()).mergeFrom(input);
		}

		public static LabeledRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFrom(new LabeledRecord(), data);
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
			total += CodedOutputByteBufferNano.I(1, name);
			total += CodedOutputByteBufferNano.u(2, amount);
			total += CodedOutputByteBufferNano.s(3, kind);
			return total;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.O0(1, name);
			output.u0(2, amount);
			output.s0(3, kind);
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
		public LabeledRecord mergeFrom(CodedInput input) throws IOException {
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
						if (!WireFormat.skipField(input, tag)) {
							return this;
						}

						break;
					}
				}
			}
		}
	}
}
