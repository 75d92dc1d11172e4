/*
 * Defines protobuf-nano message classes nested in one interface; each one can compute its encoded
 * size, write itself, parse from a stream or a byte array, and reset to defaults. Encoding runs
 * computeSerializedSize and then writeTo, and these two must cover the same fields under the same
 * conditions. Decoding runs mergeFrom, which reads tags until tag 0 or until parseUnknownField
 * reports an end-group. Optional scalar and string fields track whether they are set in a private
 * presence bit mask, which the set, clear and parse methods update. Fix embeds a GeoPoint and
 * Route repeats it, while SourceCodes and TypeCodes list the int values that mergeFrom keeps for
 * Session2.source and Labeled.type.
 */
package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

public interface Messages2 {
	/**
	 * Fields without a presence bit are written on every call to writeTo, so output does not distinguish
	 * a default from a value that was never set.
	 */
	final class Session2 extends MessageNano {
		/**
		 * Shared zero-length array handed out by emptyArray. It is volatile so that, under
		 * double-checked locking, every thread sees the one instance once it is published.
		 */
		private static volatile Session2[] emptyCache;
		public long startTime;
		public int version;
		public long endTime;
		public String platform;
		public String appVersion;
		public long duration;
		public int source;
		public boolean flagged;
		private String comment;
		/**
		 * Bit 0 records whether comment was set or parsed. It is the only field here that can be
		 * left out of the output.
		 */
		private int presence;

		public Session2() {
			clear();
		}

		/**
		 * The first null check avoids taking the lock once the array exists. The second check,
		 * inside the lock, stops two racing threads from each creating their own array.
		 */
		public static Session2[] emptyArray() {
			if (emptyCache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (emptyCache == null) emptyCache =
						new Session2[0];
				}
			}
			return emptyCache;
		}

		public static Session2 parseFrom(CodedInputByteBufferNano in) throws IOException {
			// Starts from the constructor defaults, including the non-empty platform value, and
			// keeps merging until the stream signals its end.
			return new Session2().mergeFrom(in);
		}

		public static Session2 parseFromBytes(byte[] data)
				throws InvalidProtocolBufferNanoException {
			// The library wraps the byte array and reports malformed input as
			// InvalidProtocolBufferNanoException rather than as a plain IOException.
			return MessageNano.mergeFrom(new Session2(), data);
		}

		@Override
		public int computeSerializedSize() {
			// Fields 1 to 8 are always counted, even at their defaults; only comment depends on
			// its presence bit. writeTo must write the same fields under the same conditions, or the
			// counted size and the written bytes disagree.
			int size =
				super.computeSerializedSize() +
					CodedOutputByteBufferNano.computeInt64Size(1, startTime) +
					CodedOutputByteBufferNano.computeUInt32Size(2, version) +
					CodedOutputByteBufferNano.computeInt64Size(3, endTime) +
					CodedOutputByteBufferNano.computeStringSize(4, platform) +
					CodedOutputByteBufferNano.computeStringSize(5, appVersion) +
					CodedOutputByteBufferNano.computeInt64Size(6, duration) +
					CodedOutputByteBufferNano.computeInt32Size(7, source) +
					CodedOutputByteBufferNano.computeBoolSize(8, flagged);
			if ((presence & 1) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(9, comment);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano out) throws IOException {
			out.writeInt64(1, startTime);
			out.writeUInt32(2, version);
			out.writeInt64(3, endTime);
			out.writeString(4, platform);
			out.writeString(5, appVersion);
			out.writeInt64(6, duration);
			out.writeInt32(7, source);
			out.writeBool(8, flagged);
			if ((presence & 1) != 0) {
				out.writeString(9, comment);
			}
			// Base-class output is appended after this message's own fields, matching the super
			// term that computeSerializedSize adds first.
			super.writeTo(out);
		}

		public Session2 clear() {
			presence = 0;
			startTime = 0L;
			version = 0;
			endTime = 0L;
			// Because field 4 is always written, this non-empty default appears in the encoded
			// bytes even when nothing was assigned.
			platform = "pl";
			appVersion = "";
			duration = 0L;
			source = 0;
			flagged = false;
			comment = "";
			// Setting -1 marks the cached encoded size as not computed, so a later size query
			// recomputes it instead of reusing a stale value.
			cachedSize = -1;
			return this;
		}

		/**
		 * Dropping bit 0 removes field 9 from both computeSerializedSize and writeTo, not just its
		 * text.
		 */
		public Session2 clearComment() {
			comment = "";
			presence &= ~1;
			return this;
		}

		public String getComment() {
			return comment;
		}

		public boolean hasComment() {
			return (presence & 1) != 0;
		}

		@Override
		public Session2 mergeFrom(CodedInputByteBufferNano in) throws IOException {
			// Each tag is fieldNumber << 3 | wireType. For example, 8 is field 1 as a varint and
			// 34 is 4 << 3 | 2, field 4 as a length-delimited string. The loop repeats until
			// readTag returns 0 at the end of input.
			for (; ; ) {
				int tag = in.readTag();
				if (tag == 0) {
					return this;
				}
				switch (tag) {
					case 8:
						startTime = in.readInt64();
						break;
					case 16:
						version = in.readUInt32();
						break;
					case 24:
						endTime = in.readInt64();
						break;
					case 34:
						platform = in.readString();
						break;
					case 42:
						appVersion = in.readString();
						break;
					case 48:
						duration = in.readInt64();
						break;
					case 56: {
						// Only 0 to 4 are stored. Any other value is consumed and discarded, so
						// source keeps its previous value: reading 7 after an earlier 2 leaves
						// source at 2.
						int x = in.readInt32();
						switch (x) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
								source = x;
								break;
						}
						break;
					}
					case 64:
						flagged = in.readBool();
						break;
					case 74:
						comment = in.readString();
						// Setting the bit on parse means a parsed comment, even an empty one, is
						// written back out on the next writeTo.
						presence |= 1;
						break;
					default:
						// Fields this class does not know are skipped. A false result marks an
						// end-group tag, which ends this message.
						if (!WireFormatNano.parseUnknownField(in, tag)) {
							return this;
						}
				}
			}
		}

		public Session2 setComment(String value) {
			// Null is rejected before the bit is set, so hasComment never reports a null value.
			Objects.requireNonNull(value);
			comment = value;
			presence |= 1;
			return this;
		}
	}

	/**
	 * Values 0 to 4 are exactly the ones that Session2.mergeFrom keeps for source.
	 */
	interface SourceCodes {
		int SOURCE_0 = 0;
		int SOURCE_1 = 1;
		int SOURCE_2 = 2;
		int SOURCE_3 = 3;
		int SOURCE_4 = 4;
	}

	/**
	 * Uses three presence rules: position is omitted while it is null, timestamp is written on
	 * every call, and speed and accuracy depend on bits 1 and 2.
	 */
	final class Fix extends MessageNano {
		private static volatile Fix[] emptyCache;
		public GeoPoint position;
		public long timestamp;
		private int speed;
		private int accuracy;
		private int presence;

		public Fix() {
			clear();
		}

		public static Fix[] emptyArray() {
			if (emptyCache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (emptyCache == null) emptyCache =
						new Fix[0];
				}
			}
			return emptyCache;
		}

		public static Fix parseFrom(CodedInputByteBufferNano in) throws IOException {
			return new Fix().mergeFrom(in);
		}

		public static Fix parseFromBytes(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Fix(), data);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// A null position adds nothing, mirroring the null check in writeTo.
			if (position != null) {
				size += CodedOutputByteBufferNano
					.computeMessageSize(1, position);
			}
			// Unlike speed and accuracy, timestamp is counted even when it is 0.
			size += CodedOutputByteBufferNano.computeUInt64Size(2, timestamp);
			if ((1 & presence) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(3, speed);
			}
			if ((2 & presence) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(4, accuracy);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano out) throws IOException {
			if (position != null) {
				out.writeMessage(1, position);
			}
			out.writeUInt64(2, timestamp);
			if ((1 & presence) != 0) {
				out.writeUInt32(3, speed);
			}
			if ((2 & presence) != 0) {
				out.writeUInt32(4, accuracy);
			}
			super.writeTo(out);
		}

		public Fix clear() {
			presence = 0;
			position = null;
			timestamp = 0L;
			speed = 0;
			accuracy = 0;
			cachedSize = -1;
			return this;
		}

		public Fix clearAccuracy() {
			accuracy = 0;
			presence &= ~2;
			return this;
		}

		public Fix clearSpeed() {
			speed = 0;
			presence &= ~1;
			return this;
		}

		public int getAccuracy() {
			return accuracy;
		}

		public int getSpeed() {
			return speed;
		}

		public boolean hasAccuracy() {
			return (presence & 2) != 0;
		}

		public boolean hasSpeed() {
			return (presence & 1) != 0;
		}

		@Override
		public Fix mergeFrom(CodedInputByteBufferNano in) throws IOException {
			for (; ; ) {
				int tag = in.readTag();
				if (tag == 0) {
					return this;
				}
				switch (tag) {
					case 10:
						// An existing GeoPoint is merged into rather than replaced. If field 1
						// appears twice, fields in the later occurrence overwrite those from the
						// earlier one.
						if (position == null) {
							position =
								new GeoPoint();
						}
						in.readMessage(position);
						break;
					case 16:
						timestamp = in.readUInt64();
						break;
					case 24:
						// Bit 1 marks speed and bit 2 marks accuracy, the same masks that hasSpeed
						// and hasAccuracy test.
						speed = in.readUInt32();
						presence |= 1;
						break;
					case 32:
						accuracy = in.readUInt32();
						presence |= 2;
						break;
					default:
						if (!WireFormatNano.parseUnknownField(in, tag)) {
							return this;
						}
				}
			}
		}

		public Fix setAccuracy(int value) {
			accuracy = value;
			presence |= 2;
			return this;
		}

		public Fix setSpeed(int value) {
			speed = value;
			presence |= 1;
			return this;
		}
	}

	final class Route extends MessageNano {
		private static volatile Route[] emptyCache;
		/**
		 * After clear this holds the shared empty array rather than null, although the encode and
		 * parse paths still tolerate null.
		 */
		public GeoPoint[] points;

		public Route() {
			clear();
		}

		public static Route[] emptyArray() {
			if (emptyCache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (emptyCache == null) emptyCache =
						new Route[0];
				}
			}
			return emptyCache;
		}

		public static Route parseFrom(CodedInputByteBufferNano in) throws IOException {
			return new Route().mergeFrom(in);
		}

		public static Route parseFromBytes(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Route(), data);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Null elements are skipped here and in writeTo, so they are absent from the output.
			if (points != null && points.length > 0) {
				for (int i = 0; i < points.length; i++) {
					GeoPoint element = points[i];
					if (element != null) {
						size += CodedOutputByteBufferNano
							.computeMessageSize(1, element);
					}
				}
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano out) throws IOException {
			if (points != null && points.length > 0) {
				for (int i = 0; i < points.length; i++) {
					GeoPoint element = points[i];
					if (element != null) {
						out.writeMessage(1, element);
					}
				}
			}
			super.writeTo(out);
		}

		public Route clear() {
			// Every cleared Route shares GeoPoint's cached zero-length array instead of allocating
			// one.
			points = GeoPoint.emptyArray();
			cachedSize = -1;
			return this;
		}

		@Override
		public Route mergeFrom(CodedInputByteBufferNano in) throws IOException {
			for (; ; ) {
				int tag = in.readTag();
				if (tag == 0) {
					return this;
				}
				switch (tag) {
					case 10: {
						// Counts how many consecutive field-1 entries follow, starting with the
						// one whose tag was just read, so the array grows once per run. Example:
						// with 2 existing points and 3 entries, total is 5; the loop fills slots 2
						// and 3 and slot 4 is filled after the loop.
						int repeatedSize =
							WireFormatNano.getRepeatedFieldArrayLength(in, 10);
						int cursor =
							points == null ? 0 : points.length;
						int total = cursor + repeatedSize;
						GeoPoint[] next = new GeoPoint[total];
						if (cursor != 0) {
							System
								.arraycopy(points, 0, next, 0, cursor);
						}
						for (; cursor < total - 1;
						     cursor++) {
							next[cursor] =
								new GeoPoint();
							in.readMessage(next[cursor]);
							// Consumes the tag of the next element, which the count above
							// guarantees is another field-1 entry.
							in.readTag();
						}
						// The last element is read outside the loop so that the tag following the
						// run is left for the outer readTag to dispatch.
						next[cursor] = new GeoPoint();
						in.readMessage(next[cursor]);
						points = next;
						break;
					}
					default:
						if (!WireFormatNano.parseUnknownField(in, tag)) {
							return this;
						}
				}
			}
		}
	}

	/**
	 * Both floats are written on every call with no presence tracking, so a default GeoPoint still
	 * encodes as two zero fields.
	 */
	final class GeoPoint extends MessageNano {
		private static volatile GeoPoint[] emptyCache;
		public float latitude;
		public float longitude;

		public GeoPoint() {
			clear();
		}

		public static GeoPoint[] emptyArray() {
			if (emptyCache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (emptyCache == null) emptyCache =
						new GeoPoint[0];
				}
			}
			return emptyCache;
		}

		public static GeoPoint parseFrom(CodedInputByteBufferNano in) throws IOException {
			return new GeoPoint().mergeFrom(in);
		}

		public static GeoPoint parseFromBytes(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GeoPoint(), data);
		}

		@Override
		public int computeSerializedSize() {
			// Each float field here costs a one-byte tag plus four fixed bytes, so the result is
			// 10 plus whatever the base class adds.
			return super.computeSerializedSize() +
				CodedOutputByteBufferNano.computeFloatSize(1, latitude) + CodedOutputByteBufferNano.computeFloatSize(2, longitude);
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano out) throws IOException {
			out.writeFloat(1, latitude);
			out.writeFloat(2, longitude);
			super.writeTo(out);
		}

		public GeoPoint clear() {
			latitude = 0f;
			longitude = 0f;
			cachedSize = -1;
			return this;
		}

		@Override
		public GeoPoint mergeFrom(CodedInputByteBufferNano in) throws IOException {
			for (; ; ) {
				int tag = in.readTag();
				if (tag == 0) {
					return this;
				}
				switch (tag) {
					// 13 is 1 << 3 | 5 and 21 is 2 << 3 | 5, both using the fixed 32-bit wire type
					// that floats require.
					case 13:
						latitude = in.readFloat();
						break;
					case 21:
						longitude = in.readFloat();
						break;
					default:
						if (!WireFormatNano.parseUnknownField(in, tag)) {
							return this;
						}
				}
			}
		}
	}

	/**
	 * All three fields are optional, tracked by bit 1 for type, bit 2 for title and bit 4 for
	 * description.
	 */
	final class Labeled extends MessageNano {
		private static volatile Labeled[] emptyCache;
		private int type;
		private String title;
		private String description;
		private int presence;

		public Labeled() {
			clear();
		}

		public static Labeled[] emptyArray() {
			if (emptyCache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (emptyCache == null) emptyCache =
						new Labeled[0];
				}
			}
			return emptyCache;
		}

		public static Labeled parseFrom(CodedInputByteBufferNano in) throws IOException {
			return new Labeled().mergeFrom(in);
		}

		public static Labeled parseFromBytes(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Labeled(), data);
		}

		/**
		 * Any int is stored and marked present, whereas mergeFrom keeps only 0 to 7.
		 */
		public Labeled setType(int value) {
			type = value;
			presence |= 1;
			return this;
		}

		public Labeled setTitle(String value) {
			Objects.requireNonNull(value);
			title = value;
			presence |= 2;
			return this;
		}

		/**
		 * All three fields depend on their bits, so a fresh Labeled adds nothing beyond super.computeSerializedSize().
		 */
		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if ((presence & 1) != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(1, type);
			}
			if ((presence & 2) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(2, title);
			}
			if ((presence & 4) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(3, description);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano out) throws IOException {
			if ((presence & 1) != 0) {
				out.writeInt32(1, type);
			}
			if ((presence & 2) != 0) {
				out.writeString(2, title);
			}
			if ((presence & 4) != 0) {
				out.writeString(3, description);
			}
			super.writeTo(out);
		}

		public Labeled clear() {
			presence = 0;
			type = 0;
			title = "";
			description = "";
			cachedSize = -1;
			return this;
		}

		public Labeled clearDescription() {
			description = "";
			presence &= ~4;
			return this;
		}

		public Labeled clearType() {
			type = 0;
			presence &= ~1;
			return this;
		}

		public Labeled clearTitle() {
			title = "";
			presence &= ~2;
			return this;
		}

		public String getDescription() {
			return description;
		}

		public int getType() {
			return type;
		}

		public String getTitle() {
			return title;
		}

		public boolean hasDescription() {
			return (presence & 4) != 0;
		}

		public boolean hasType() {
			return (presence & 1) != 0;
		}

		public boolean hasTitle() {
			return (presence & 2) != 0;
		}

		@Override
		public Labeled mergeFrom(CodedInputByteBufferNano in) throws IOException {
			for (; ; ) {
				int tag = in.readTag();
				if (tag == 0) {
					return this;
				}
				switch (tag) {
					case 8: {
						// A value outside 0 to 7 is consumed without changing type or setting its
						// bit. After reading 9, hasType stays whatever it was before.
						int x = in.readInt32();
						switch (x) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
							case 5:
							case 6:
							case 7:
								type = x;
								presence |= 1;
								break;
						}
						break;
					}
					case 18:
						title = in.readString();
						presence |= 2;
						break;
					case 26:
						description = in.readString();
						presence |= 4;
						break;
					default:
						if (!WireFormatNano.parseUnknownField(in, tag)) {
							return this;
						}
				}
			}
		}

		public Labeled setDescription(String value) {
			Objects.requireNonNull(value);
			description = value;
			presence |= 4;
			return this;
		}
	}

	/**
	 * threshold defaults to 100 and count to 0. Each is written only while its presence bit is
	 * set.
	 */
	final class Tuning extends MessageNano {
		private static volatile Tuning[] emptyCache;
		private int threshold;
		private int count;
		private int presence;

		public Tuning() {
			clear();
		}

		public static Tuning[] emptyArray() {
			if (emptyCache == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (emptyCache == null) emptyCache =
						new Tuning[0];
				}
			}
			return emptyCache;
		}

		public static Tuning parseFrom(CodedInputByteBufferNano in) throws IOException {
			return new Tuning().mergeFrom(in);
		}

		public static Tuning parseFromBytes(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Tuning(), data);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if ((presence & 1) != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(1, threshold);
			}
			if ((presence & 2) != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(2, count);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano out) throws IOException {
			if ((presence & 1) != 0) {
				out.writeInt32(1, threshold);
			}
			if ((presence & 2) != 0) {
				out.writeInt32(2, count);
			}
			super.writeTo(out);
		}

		public Tuning clear() {
			presence = 0;
			// After clear, getThreshold returns 100 while hasThreshold is false, and nothing is
			// written for field 1.
			threshold = 100;
			count = 0;
			cachedSize = -1;
			return this;
		}

		public Tuning clearThreshold() {
			// Clearing restores the default of 100 rather than 0, so getThreshold stays consistent
			// with a freshly built Tuning.
			threshold = 100;
			presence &= ~1;
			return this;
		}

		public Tuning clearCount() {
			count = 0;
			presence &= ~2;
			return this;
		}

		public int getThreshold() {
			return threshold;
		}

		public int getCount() {
			return count;
		}

		public boolean hasThreshold() {
			return (presence & 1) != 0;
		}

		public boolean hasCount() {
			return (presence & 2) != 0;
		}

		@Override
		public Tuning mergeFrom(CodedInputByteBufferNano in) throws IOException {
			for (; ; ) {
				int tag = in.readTag();
				if (tag == 0) {
					return this;
				}
				switch (tag) {
					case 8:
						threshold = in.readInt32();
						presence |= 1;
						break;
					case 16:
						count = in.readInt32();
						presence |= 2;
						break;
					default:
						if (!WireFormatNano.parseUnknownField(in, tag)) {
							return this;
						}
				}
			}
		}

		/**
		 * Setting the bit even for the value 100 causes field 1 to be written, unlike the default
		 * left by clear.
		 */
		public Tuning setThreshold(int value) {
			threshold = value;
			presence |= 1;
			return this;
		}

		public Tuning setCount(int value) {
			count = value;
			presence |= 2;
			return this;
		}
	}

	/**
	 * Values 0 to 7 are exactly the ones that Labeled.mergeFrom keeps for type.
	 */
	interface TypeCodes {
		int TYPE_0 = 0;
		int TYPE_1 = 1;
		int TYPE_2 = 2;
		int TYPE_3 = 3;
		int TYPE_4 = 4;
		int TYPE_5 = 5;
		int TYPE_6 = 6;
		int TYPE_7 = 7;
	}
}
