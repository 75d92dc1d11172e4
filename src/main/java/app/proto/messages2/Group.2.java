package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import runtime.proto.nano.core.CodedInput;
import runtime.proto.nano.core.NanoMessage;
import runtime.proto.nano.core.ProtoLocks;
import runtime.proto.nano.core.WireFormat;

/**
 * Holds the message classes of this file. Each is a mutable message that reads and writes itself
 * in protobuf wire format.
 */
public interface Group {
	/**
	 * Fields 1 to 6 have no presence tracking, and zero or null is their default. Fields 7 and 8
	 * record presence in presenceBits.
	 */
	public static final class Detail2 extends NanoMessage {

		private static volatile Detail2[] emptyInstances;

		// Bit 1: minValue set, bit 2: maxValue set.
		private int presenceBits;
		public long startTime;
		public long endTime;
		public int flags;
		public ClientInfo detail;
		public Metrics[] entries;
		public CounterEntry[] children;
		private int minValue;
		private int maxValue;

		public Detail2() {
			clear();
		}

		public static Detail2[] emptyArray() {
			// Double-checked lazy creation. The volatile field makes the array visible to other
			// threads once it is assigned. The array has length zero, so one instance shared by
			// all callers carries no state.
			if (emptyInstances == null) {
				synchronized (ProtoLocks.lock) {
					if (emptyInstances == null) {
						emptyInstances = new Detail2[0];
					}
				}
			}
			return emptyInstances;
		}

		public static Detail2 parseFrom(CodedInput input) throws IOException {
			return new Detail2().mergeFrom(input);
		}

		public static Detail2 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return mergeFrom(new Detail2(), bytes);
		}

		@Override
		public int computeSerializedSize() {
			// Must count exactly the fields writeTo emits, under the same conditions, including
			// the base class share. Otherwise the computed size and the written bytes disagree.
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.u(1, this.startTime);
			size += CodedOutputByteBufferNano.u(2, this.endTime);
			size += CodedOutputByteBufferNano.s(3, this.flags);
			if (this.detail != null) {
				size += CodedOutputByteBufferNano.w(4, this.detail);
			}
			if (this.entries != null && this.entries.length > 0) {
				for (int i = 0; i < this.entries.length; i++) {
					Metrics element = this.entries[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.w(5, element);
					}
				}
			}
			if (this.children != null && this.children.length > 0) {
				for (int i2 = 0; i2 < this.children.length; i2++) {
					CounterEntry element2 = this.children[i2];
					if (element2 != null) {
						size += CodedOutputByteBufferNano.w(6, element2);
					}
				}
			}
			if ((this.presenceBits & 1) != 0) {
				size += CodedOutputByteBufferNano.s(7, this.minValue);
			}
			if ((this.presenceBits & 2) != 0) {
				size += CodedOutputByteBufferNano.s(8, this.maxValue);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Fields 1 to 3 are written even when zero. Only minValue and maxValue depend on
			// presence bits.
			output.u0(1, this.startTime);
			output.u0(2, this.endTime);
			output.s0(3, this.flags);
			if (this.detail != null) {
				output.w0(4, this.detail);
			}
			if (this.entries != null && this.entries.length > 0) {
				// Null elements are skipped here and in computeSerializedSize alike.
				for (int i = 0; i < this.entries.length; i++) {
					Metrics element = this.entries[i];
					if (element != null) {
						output.w0(5, element);
					}
				}
			}
			if (this.children != null && this.children.length > 0) {
				for (int i2 = 0; i2 < this.children.length; i2++) {
					CounterEntry element2 = this.children[i2];
					if (element2 != null) {
						output.w0(6, element2);
					}
				}
			}
			// Written whenever the bit is set, so an explicitly set 0 still appears on the wire.
			// An unset value is omitted.
			if ((this.presenceBits & 1) != 0) {
				output.s0(7, this.minValue);
			}
			if ((this.presenceBits & 2) != 0) {
				output.s0(8, this.maxValue);
			}
			// Base class output follows this message's own fields.
			super.writeTo(output);
		}

		public Detail2 clear() {
			this.presenceBits = 0;
			this.startTime = 0L;
			this.endTime = 0L;
			this.flags = 0;
			this.detail = null;
			// Repeated fields start as shared zero-length arrays, so clear() allocates nothing for
			// them.
			this.entries = Metrics.emptyArray();
			this.children = CounterEntry.emptyArray();
			this.minValue = 0;
			this.maxValue = 0;
			// -1 marks the cached size as not yet computed, so a size computed before clear() is
			// not reused.
			this.cachedSize = -1;
			return this;
		}

		public Detail2 clearMaxValue() {
			this.maxValue = 0;
			// -3 is ~2, so only the maxValue bit is cleared.
			this.presenceBits &= -3;
			return this;
		}

		public Detail2 clearMinValue() {
			this.minValue = 0;
			// -2 is ~1, so only the minValue bit is cleared.
			this.presenceBits &= -2;
			return this;
		}

		public int getMaxValue() {
			return this.maxValue;
		}

		public int getMinValue() {
			return this.minValue;
		}

		public boolean hasMaxValue() {
			return (this.presenceBits & 2) != 0;
		}

		public boolean hasMinValue() {
			return (this.presenceBits & 1) != 0;
		}

		// Tags are (field number << 3) | wire type.
		@Override
		public Detail2 mergeFrom(CodedInput input) throws IOException {
			while (true) {
				int tag = input.readTag();
				// A tag of 0 ends the message.
				if (tag == 0) {
					return this;
				}
				// Example: tag 8 is field 1 as a varint (1 << 3 | 0), and tag 34 is field 4
				// length-delimited (4 << 3 | 2). A scalar seen twice keeps the last value.
				if (tag != 8) {
					if (tag != 16) {
						if (tag != 24) {
							if (tag != 34) {
								if (tag != 42) {
									if (tag != 50) {
										if (tag != 56) {
											if (tag != 64) {
												// Unknown fields are skipped and not kept, so they
												// are absent when the message is written again. If
												// skipField returns false, parsing stops and the
												// fields read so far stay set.
												if (!WireFormat.skipField(input, tag)) {
													return this;
												}
											} else {
												this.maxValue = input.readInt32();
												this.presenceBits |= 2;
											}
										} else {
											this.minValue = input.readInt32();
											this.presenceBits |= 1;
										}
									} else {
										// Counts this record plus any records with the same tag
										// that follow it directly. The new array keeps the
										// existing children and appends the new ones, so repeated
										// merges add to the array rather than replace it. Example:
										// 2 existing children and 3 consecutive tag-50 records
										// give an array of 5. Indices 2 and 3 are each followed by
										// readTag to step over the next tag 50, and index 4 is
										// not.
										int arrayLength4 = WireFormat.repeatedFieldArrayLength(input, 50);
										CounterEntry[] iArr = this.children;
										// The array is public and may have been set to null; a
										// null array is treated as empty here.
										int length4 = iArr == null ? 0 : iArr.length;
										int newSize4 = arrayLength4 + length4;
										CounterEntry[] newArray4 = new CounterEntry[newSize4];
										if (length4 != 0) {
											System.arraycopy(iArr, 0, newArray4, 0, length4);
										}
										while (true) {
											if (length4 < newSize4 - 1) {
												newArray4[length4] = new CounterEntry();
												input.readMessage(newArray4[length4]);
												input.readTag();
												length4++;
											} else {
												newArray4[length4] = new CounterEntry();
												input.readMessage(newArray4[length4]);
												this.children = newArray4;
												break;
											}
										}
									}
								} else {
									// Same append scheme as children, for field 5 (tag 42 = 5 << 3
									// | 2).
									int arrayLength5 = WireFormat.repeatedFieldArrayLength(input, 42);
									Metrics[] mVarArr = this.entries;
									int length5 = mVarArr == null ? 0 : mVarArr.length;
									int newSize5 = arrayLength5 + length5;
									Metrics[] newArray5 = new Metrics[newSize5];
									if (length5 != 0) {
										System.arraycopy(mVarArr, 0, newArray5, 0, length5);
									}
									while (true) {
										if (length5 < newSize5 - 1) {
											newArray5[length5] = new Metrics();
											input.readMessage(newArray5[length5]);
											input.readTag();
											length5++;
										} else {
											newArray5[length5] = new Metrics();
											input.readMessage(newArray5[length5]);
											this.entries = newArray5;
											break;
										}
									}
								}
							} else {
								// A repeated field 4 merges into the existing ClientInfo instead
								// of replacing it.
								if (this.detail == null) {
									this.detail = new ClientInfo();
								}
								input.readMessage(this.detail);
							}
						} else {
							this.flags = input.readInt32();
						}
					} else {
						this.endTime = input.readInt64();
					}
				} else {
					this.startTime = input.readInt64();
				}
			}
		}

		public Detail2 setMaxValue(int value) {
			this.maxValue = value;
			this.presenceBits |= 2;
			return this;
		}

		public Detail2 setMinValue(int value) {
			this.minValue = value;
			this.presenceBits |= 1;
			return this;
		}
	}

	public static final class CounterEntry extends NanoMessage {

		private static volatile CounterEntry[] emptyInstances;

		public long timestamp;
		public int kind;
		public ClientInfo payload;
		public int lineNumber;
		public int depth;
		public long duration;

		public CounterEntry() {
			clear();
		}

		public static CounterEntry[] emptyArray() {
			if (emptyInstances == null) {
				synchronized (ProtoLocks.lock) {
					if (emptyInstances == null) {
						emptyInstances = new CounterEntry[0];
					}
				}
			}
			return emptyInstances;
		}

		public static CounterEntry parseFrom(CodedInput input) throws IOException {
			return new CounterEntry().mergeFrom(input);
		}

		public static CounterEntry parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return mergeFrom(new CounterEntry(), bytes);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Every field except payload is counted unconditionally, matching writeTo.
			int size2 = size + CodedOutputByteBufferNano.u(1, this.timestamp) + CodedOutputByteBufferNano.s(2, this.kind);
			ClientInfo clientInfo = this.payload;
			if (clientInfo != null) {
				size2 += CodedOutputByteBufferNano.w(3, clientInfo);
			}
			return size2 + CodedOutputByteBufferNano.s(4, this.lineNumber) + CodedOutputByteBufferNano.s(5, this.depth) + CodedOutputByteBufferNano.u(6, this.duration);
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.u0(1, this.timestamp);
			output.s0(2, this.kind);
			ClientInfo clientInfo = this.payload;
			if (clientInfo != null) {
				output.w0(3, clientInfo);
			}
			output.s0(4, this.lineNumber);
			output.s0(5, this.depth);
			output.u0(6, this.duration);
			super.writeTo(output);
		}

		public CounterEntry clear() {
			this.timestamp = 0L;
			this.kind = 0;
			this.payload = null;
			this.lineNumber = 0;
			this.depth = 0;
			this.duration = 0L;
			this.cachedSize = -1;
			return this;
		}

		@Override
		public CounterEntry mergeFrom(CodedInput input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				if (tag != 8) {
					if (tag != 16) {
						if (tag != 26) {
							if (tag != 32) {
								if (tag != 40) {
									if (tag != 48) {
										if (!WireFormat.skipField(input, tag)) {
											return this;
										}
									} else {
										this.duration = input.readInt64();
									}
								} else {
									this.depth = input.readInt32();
								}
							} else {
								this.lineNumber = input.readInt32();
							}
						} else {
							// A repeated field 3 merges into the existing payload instead of
							// replacing it.
							if (this.payload == null) {
								this.payload = new ClientInfo();
							}
							input.readMessage(this.payload);
						}
					} else {
						this.kind = input.readInt32();
					}
				} else {
					this.timestamp = input.readInt64();
				}
			}
		}
	}

	/**
	 * A count plus repeated DetailedEvent entries; count is always written, even when zero.
	 */
	public static final class ItemBatch extends NanoMessage {

		private static volatile ItemBatch[] emptyInstances;

		public int count;
		public DetailedEvent[] items;

		public ItemBatch() {
			clear();
		}

		public static ItemBatch[] emptyArray() {
			if (emptyInstances == null) {
				synchronized (ProtoLocks.lock) {
					if (emptyInstances == null) {
						emptyInstances = new ItemBatch[0];
					}
				}
			}
			return emptyInstances;
		}

		public static ItemBatch parseFrom(CodedInput input) throws IOException {
			return new ItemBatch().mergeFrom(input);
		}

		public static ItemBatch parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return mergeFrom(new ItemBatch(), bytes);
		}

		@Override
		public int computeSerializedSize() {
			// count is counted unconditionally, matching writeTo.
			int size = super.computeSerializedSize() + CodedOutputByteBufferNano.s(1, this.count);
			DetailedEvent[] detailedEventArr = this.items;
			if (detailedEventArr != null && detailedEventArr.length > 0) {
				int i = 0;
				while (true) {
					DetailedEvent[] detailedEventArr2 = this.items;
					if (i >= detailedEventArr2.length) {
						break;
					}
					DetailedEvent element = detailedEventArr2[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.w(2, element);
					}
					i++;
				}
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.s0(1, this.count);
			DetailedEvent[] detailedEventArr = this.items;
			if (detailedEventArr != null && detailedEventArr.length > 0) {
				int i = 0;
				while (true) {
					DetailedEvent[] detailedEventArr2 = this.items;
					if (i >= detailedEventArr2.length) {
						break;
					}
					DetailedEvent element = detailedEventArr2[i];
					if (element != null) {
						output.w0(2, element);
					}
					i++;
				}
			}
			super.writeTo(output);
		}

		public ItemBatch clear() {
			this.count = 0;
			this.items = DetailedEvent.emptyArray();
			this.cachedSize = -1;
			return this;
		}

		@Override
		public ItemBatch mergeFrom(CodedInput input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				if (tag != 8) {
					if (tag != 18) {
						if (!WireFormat.skipField(input, tag)) {
							return this;
						}
					} else {
						// Same append scheme as Detail2.children: consecutive tag-18 records are
						// appended after any existing items.
						int arrayLength2 = WireFormat.repeatedFieldArrayLength(input, 18);
						DetailedEvent[] detailedEventArr = this.items;
						int length2 = detailedEventArr == null ? 0 : detailedEventArr.length;
						int newSize2 = arrayLength2 + length2;
						DetailedEvent[] newArray2 = new DetailedEvent[newSize2];
						if (length2 != 0) {
							System.arraycopy(detailedEventArr, 0, newArray2, 0, length2);
						}
						while (true) {
							if (length2 < newSize2 - 1) {
								newArray2[length2] = new DetailedEvent();
								input.readMessage(newArray2[length2]);
								input.readTag();
								length2++;
							} else {
								newArray2[length2] = new DetailedEvent();
								input.readMessage(newArray2[length2]);
								this.items = newArray2;
								break;
							}
						}
					}
				} else {
					this.count = input.readInt32();
				}
			}
		}
	}

	/**
	 * header and body are written only when non-null; timestamp is always written.
	 */
	public static final class PairedEvent extends NanoMessage {

		private static volatile PairedEvent[] emptyInstances;

		public EventHeader header;
		public Metrics body;
		public long timestamp;

		public PairedEvent() {
			clear();
		}

		public static PairedEvent[] emptyArray() {
			if (emptyInstances == null) {
				synchronized (ProtoLocks.lock) {
					if (emptyInstances == null) {
						emptyInstances = new PairedEvent[0];
					}
				}
			}
			return emptyInstances;
		}

		public static PairedEvent parseFrom(CodedInput input) throws IOException {
			return new PairedEvent().mergeFrom(input);
		}

		public static PairedEvent parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return mergeFrom(new PairedEvent(), bytes);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			EventHeader eventHeader = this.header;
			if (eventHeader != null) {
				size += CodedOutputByteBufferNano.w(1, eventHeader);
			}
			Metrics bodyData = this.body;
			if (bodyData != null) {
				size += CodedOutputByteBufferNano.w(2, bodyData);
			}
			// timestamp is counted unconditionally, matching writeTo.
			return size + CodedOutputByteBufferNano.u(3, this.timestamp);
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			EventHeader eventHeader = this.header;
			if (eventHeader != null) {
				output.w0(1, eventHeader);
			}
			Metrics bodyData = this.body;
			if (bodyData != null) {
				output.w0(2, bodyData);
			}
			output.u0(3, this.timestamp);
			super.writeTo(output);
		}

		public PairedEvent clear() {
			this.header = null;
			this.body = null;
			this.timestamp = 0L;
			this.cachedSize = -1;
			return this;
		}

		@Override
		public PairedEvent mergeFrom(CodedInput input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				if (tag != 10) {
					if (tag != 18) {
						if (tag != 24) {
							if (!WireFormat.skipField(input, tag)) {
								return this;
							}
						} else {
							this.timestamp = input.readInt64();
						}
					} else {
						// A repeated field 2 merges into the existing body instead of replacing
						// it.
						if (this.body == null) {
							this.body = new Metrics();
						}
						input.readMessage(this.body);
					}
				} else {
					if (this.header == null) {
						this.header = new EventHeader();
					}
					input.readMessage(this.header);
				}
			}
		}
	}

	/**
	 * Fields 1 to 5 have no presence tracking. Fields 6 to 10 record presence in presenceBits and
	 * are written only when their bit is set.
	 */
	public static final class DetailedEvent extends NanoMessage {

		private static volatile DetailedEvent[] emptyInstances;

		// Bits 1, 2, 4, 8, 16: tag, priority, weight, rank, enabled set.
		private int presenceBits;
		public long startNanos;
		public ClientInfo detail;
		public int level;
		public int count;
		public Metrics[] events;
		private long tag;
		private int priority;
		private int weight;
		private int rank;
		private boolean enabled;

		public DetailedEvent() {
			clear();
		}

		public static DetailedEvent parseFrom(CodedInput input) throws IOException {
			return new DetailedEvent().mergeFrom(input);
		}

		public static DetailedEvent parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return mergeFrom(new DetailedEvent(), bytes);
		}

		public static DetailedEvent[] emptyArray() {
			if (emptyInstances == null) {
				synchronized (ProtoLocks.lock) {
					if (emptyInstances == null) {
						emptyInstances = new DetailedEvent[0];
					}
				}
			}
			return emptyInstances;
		}

		public boolean hasEnabled() {
			return (this.presenceBits & 16) != 0;
		}

		public boolean hasTag() {
			return (this.presenceBits & 1) != 0;
		}

		@Override
		public DetailedEvent mergeFrom(CodedInput input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				if (tag == 8) {
					this.startNanos = input.readInt64();
				} else if (tag != 18) {
					if (tag == 24) {
						this.level = input.readInt32();
					} else if (tag == 32) {
						this.count = input.readInt32();
					} else if (tag == 42) {
						// Same append scheme as Detail2.children, for field 5 (tag 42).
						int arrayLength2 = WireFormat.repeatedFieldArrayLength(input, 42);
						Metrics[] iArr = this.events;
						int length2 = iArr == null ? 0 : iArr.length;
						int newSize2 = arrayLength2 + length2;
						Metrics[] newArray2 = new Metrics[newSize2];
						if (length2 != 0) {
							System.arraycopy(iArr, 0, newArray2, 0, length2);
						}
						while (true) {
							if (length2 < newSize2 - 1) {
								newArray2[length2] = new Metrics();
								input.readMessage(newArray2[length2]);
								input.readTag();
								length2++;
							} else {
								newArray2[length2] = new Metrics();
								input.readMessage(newArray2[length2]);
								this.events = newArray2;
								break;
							}
						}
					} else if (tag == 48) {
						// This assigns the field named tag; the local tag is the wire tag being
						// dispatched on.
						this.tag = input.readInt64();
						this.presenceBits |= 1;
					} else if (tag == 56) {
						this.priority = input.readInt32();
						this.presenceBits |= 2;
					} else if (tag == 64) {
						this.weight = input.readInt32();
						this.presenceBits |= 4;
					} else if (tag == 72) {
						this.rank = input.readInt32();
						this.presenceBits |= 8;
					} else if (tag == 80) {
						this.enabled = input.readBool();
						this.presenceBits |= 16;
					} else if (!WireFormat.skipField(input, tag)) {
						return this;
					}
				} else {
					// A repeated field 2 merges into the existing detail instead of replacing it.
					if (this.detail == null) {
						this.detail = new ClientInfo();
					}
					input.readMessage(this.detail);
				}
			}
		}

		public DetailedEvent setWeight(int value) {
			this.weight = value;
			this.presenceBits |= 4;
			return this;
		}

		public DetailedEvent setPriority(int value) {
			this.priority = value;
			this.presenceBits |= 2;
			return this;
		}

		public DetailedEvent setRank(int value) {
			this.rank = value;
			this.presenceBits |= 8;
			return this;
		}

		public DetailedEvent setEnabled(boolean value) {
			this.enabled = value;
			this.presenceBits |= 16;
			return this;
		}

		public DetailedEvent setTag(long value) {
			this.tag = value;
			this.presenceBits |= 1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			int size2 = size + CodedOutputByteBufferNano.u(1, this.startNanos);
			ClientInfo clientInfo = this.detail;
			if (clientInfo != null) {
				size2 += CodedOutputByteBufferNano.w(2, clientInfo);
			}
			int size3 = size2 + CodedOutputByteBufferNano.s(3, this.level) + CodedOutputByteBufferNano.s(4, this.count);
			Metrics[] eNVar = this.events;
			if (eNVar != null && eNVar.length > 0) {
				int i = 0;
				while (true) {
					Metrics[] eNVar2 = this.events;
					if (i >= eNVar2.length) {
						break;
					}
					Metrics element = eNVar2[i];
					if (element != null) {
						size3 += CodedOutputByteBufferNano.w(5, element);
					}
					i++;
				}
			}
			// Each presence check here must use the same bit as the matching check in writeTo.
			if ((this.presenceBits & 1) != 0) {
				size3 += CodedOutputByteBufferNano.u(6, this.tag);
			}
			if ((this.presenceBits & 2) != 0) {
				size3 += CodedOutputByteBufferNano.s(7, this.priority);
			}
			if ((this.presenceBits & 4) != 0) {
				size3 += CodedOutputByteBufferNano.s(8, this.weight);
			}
			if ((this.presenceBits & 8) != 0) {
				size3 += CodedOutputByteBufferNano.s(9, this.rank);
			}
			// enabled is counted only when bit 16 is set, matching writeTo.
			return (this.presenceBits & 16) != 0 ? size3 + CodedOutputByteBufferNano.b(10, this.enabled) : size3;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.u0(1, this.startNanos);
			ClientInfo clientInfo = this.detail;
			if (clientInfo != null) {
				output.w0(2, clientInfo);
			}
			output.s0(3, this.level);
			output.s0(4, this.count);
			Metrics[] eNVar = this.events;
			if (eNVar != null && eNVar.length > 0) {
				int i = 0;
				while (true) {
					Metrics[] eNVar2 = this.events;
					if (i >= eNVar2.length) {
						break;
					}
					Metrics element = eNVar2[i];
					if (element != null) {
						output.w0(5, element);
					}
					i++;
				}
			}
			if ((this.presenceBits & 1) != 0) {
				output.u0(6, this.tag);
			}
			if ((this.presenceBits & 2) != 0) {
				output.s0(7, this.priority);
			}
			if ((this.presenceBits & 4) != 0) {
				output.s0(8, this.weight);
			}
			if ((this.presenceBits & 8) != 0) {
				output.s0(9, this.rank);
			}
			if ((this.presenceBits & 16) != 0) {
				output.b0(10, this.enabled);
			}
			super.writeTo(output);
		}

		public DetailedEvent clear() {
			this.presenceBits = 0;
			this.startNanos = 0L;
			this.detail = null;
			this.level = 0;
			this.count = 0;
			this.events = Metrics.emptyArray();
			this.tag = 0L;
			this.priority = 0;
			this.weight = 0;
			this.rank = 0;
			this.enabled = false;
			this.cachedSize = -1;
			return this;
		}

		public DetailedEvent clearWeight() {
			this.weight = 0;
			// -5 is ~4, so only the weight bit is cleared.
			this.presenceBits &= -5;
			return this;
		}

		public DetailedEvent clearPriority() {
			this.priority = 0;
			// -3 is ~2, so only the priority bit is cleared.
			this.presenceBits &= -3;
			return this;
		}

		public DetailedEvent clearRank() {
			this.rank = 0;
			// -9 is ~8, so only the rank bit is cleared.
			this.presenceBits &= -9;
			return this;
		}

		public DetailedEvent clearEnabled() {
			this.enabled = false;
			// -17 is ~16, so only the enabled bit is cleared.
			this.presenceBits &= -17;
			return this;
		}

		public DetailedEvent clearTag() {
			this.tag = 0L;
			// -2 is ~1, so only the tag bit is cleared.
			this.presenceBits &= -2;
			return this;
		}

		public int getWeight() {
			return this.weight;
		}

		public int getPriority() {
			return this.priority;
		}

		public int getRank() {
			return this.rank;
		}

		public boolean getEnabled() {
			return this.enabled;
		}

		public long getTag() {
			return this.tag;
		}

		public boolean hasWeight() {
			return (this.presenceBits & 4) != 0;
		}

		public boolean hasPriority() {
			return (this.presenceBits & 2) != 0;
		}

		public boolean hasRank() {
			return (this.presenceBits & 8) != 0;
		}
	}
}
