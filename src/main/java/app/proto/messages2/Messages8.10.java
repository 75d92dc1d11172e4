package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import proto.nano.runtime.core.CodedInput;
import proto.nano.runtime.core.NanoMessage;
import proto.nano.runtime.core.ProtoLocks;
import proto.nano.runtime.core.WireFormat;

import java.io.IOException;
import java.util.Objects;

public interface Messages8 {
	interface IntConstants0 {
		int CODE_ZERO = 0;
		int CODE_ONE = 1;
		int CODE_TWO = 2;
		int CODE_THREE = 3;
		int CODE_FOUR = 4;
		int CODE_FIVE = 5;
	}

	/**
	 * Message with no fields of its own; parsing consumes and discards every field in the input.
	 */
	final class EmptyMessage2 extends NanoMessage {
		/**
		 * Lazily creates one shared zero-length array. The field is volatile, so a thread that
		 * sees it non-null outside the lock also sees a fully built array. The second null check
		 * inside the lock stops two racing threads from each creating one. The lock is the same
		 * ProtoLocks.lock object used by every message class here.
		 */
		public static EmptyMessage2[] getEmptyArray() {
			if (emptyArray == null) {
				synchronized (ProtoLocks.lock) {
					if (emptyArray == null) {
						emptyArray = new EmptyMessage2[0];
					}
				}
			}
			return emptyArray;
		}

		private static volatile EmptyMessage2[] emptyArray;

		public static EmptyMessage2 parseFrom(CodedInput input) throws IOException {
			// Parses into a fresh instance, so no state carries over from an earlier parse.
			return new EmptyMessage2().mergeFrom(input);
		}

		public static EmptyMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFromBytes(new EmptyMessage2(), data);
		}

		public EmptyMessage2() {
			clear();
		}

		/**
		 * Setting cachedSize to -1 drops any previously computed size.
		 */
		public EmptyMessage2 clear() {
			cachedSize = -1;
			return this;
		}

		@Override
		public EmptyMessage2 mergeFrom(CodedInput input) throws IOException {
			// Every tag is skipped until a zero tag arrives or skipField returns false; nothing is
			// stored.
			for (int tag; (tag = input.readTag()) != 0 && WireFormat.skipField(input, tag); ) {
				// no body
			}
			return this;
		}
	}
	interface IntConstants16 {
		int MODE_FIRST = 1;
		int MODE_SECOND = 2;
		int MODE_THIRD = 3;
	}

	final class EmptyMessage10 extends NanoMessage {
		public static EmptyMessage10[] getEmptyArray() {
			if (emptyArray == null) {
				synchronized (ProtoLocks.lock) {
					if (emptyArray == null) {
						emptyArray = new EmptyMessage10[0];
					}
				}
			}
			return emptyArray;
		}

		private static volatile EmptyMessage10[] emptyArray;

		public static EmptyMessage10 parseFrom(CodedInput input) throws IOException {
			return new EmptyMessage10().mergeFrom(input);
		}

		public static EmptyMessage10 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFromBytes(new EmptyMessage10(), data);
		}

		public EmptyMessage10() {
			clear();
		}

		public EmptyMessage10 clear() {
			cachedSize = -1;
			return this;
		}

		@Override
		public EmptyMessage10 mergeFrom(CodedInput input) throws IOException {
			for (int tag; (tag = input.readTag()) != 0 && WireFormat.skipField(input, tag); ) {
				// no body
			}
			return this;
		}
	}

	final class EmptyMessage09 extends NanoMessage {
		public static EmptyMessage09[] getEmptyArray() {
			if (emptyArray == null) {
				synchronized (ProtoLocks.lock) {
					if (emptyArray == null) {
						emptyArray = new EmptyMessage09[0];
					}
				}
			}
			return emptyArray;
		}

		private static volatile EmptyMessage09[] emptyArray;

		public static EmptyMessage09 parseFrom(CodedInput input) throws IOException {
			return new EmptyMessage09().mergeFrom(input);
		}

		public static EmptyMessage09 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFromBytes(new EmptyMessage09(), data);
		}

		public EmptyMessage09() {
			clear();
		}

		public EmptyMessage09 clear() {
			cachedSize = -1;
			return this;
		}

		@Override
		public EmptyMessage09 mergeFrom(CodedInput input) throws IOException {
			for (int tag; (tag = input.readTag()) != 0 && WireFormat.skipField(input, tag); ) {
				// no body
			}
			return this;
		}
	}

	final class EmptyMessage17 extends NanoMessage {
		public static EmptyMessage17[] getEmptyArray() {
			if (emptyArray == null) {
				synchronized (ProtoLocks.lock) {
					if (emptyArray == null) {
						emptyArray = new EmptyMessage17[0];
					}
				}
			}
			return emptyArray;
		}

		private static volatile EmptyMessage17[] emptyArray;

		public static EmptyMessage17 parseFrom(CodedInput input) throws IOException {
			return new EmptyMessage17().mergeFrom(input);
		}

		public static EmptyMessage17 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFromBytes(new EmptyMessage17(), data);
		}

		public EmptyMessage17() {
			clear();
		}

		public EmptyMessage17 clear() {
			cachedSize = -1;
			return this;
		}

		@Override
		public EmptyMessage17 mergeFrom(CodedInput input) throws IOException {
			for (int tag; (tag = input.readTag()) != 0 && WireFormat.skipField(input, tag); ) {
				// no body
			}
			return this;
		}
	}

	final class EmptyMessage04 extends NanoMessage {
		public static EmptyMessage04[] getEmptyArray() {
			if (emptyArray == null) {
				synchronized (ProtoLocks.lock) {
					if (emptyArray == null) {
						emptyArray = new EmptyMessage04[0];
					}
				}
			}
			return emptyArray;
		}

		private static volatile EmptyMessage04[] emptyArray;

		public static EmptyMessage04 parseFrom(CodedInput input) throws IOException {
			return new EmptyMessage04().mergeFrom(input);
		}

		public static EmptyMessage04 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFromBytes(new EmptyMessage04(), data);
		}

		public EmptyMessage04() {
			clear();
		}

		public EmptyMessage04 clear() {
			cachedSize = -1;
			return this;
		}

		@Override
		public EmptyMessage04 mergeFrom(CodedInput input) throws IOException {
			for (int tag; (tag = input.readTag()) != 0 && WireFormat.skipField(input, tag); ) {
				// no body
			}
			return this;
		}
	}

	/**
	 * Profile with an int code that is always written, plus 18 optional fields tracked by bits in
	 * presenceBits. Setters, clears and parsing keep each field at "" or 0 whenever its bit is
	 * clear.
	 */
	final class ProfileRecord extends NanoMessage {
		/**
		 * Same lazy, double-checked creation of a single shared zero-length array as getEmptyArray
		 * above.
		 */
		public static ProfileRecord[] emptyArray() {
			if (emptyArrayCache == null) {
				synchronized (ProtoLocks.lock) {
					if (emptyArrayCache == null) {
						emptyArrayCache = new ProfileRecord[0];
					}
				}
			}
			return emptyArrayCache;
		}

		private static volatile ProfileRecord[] emptyArrayCache;

		public static ProfileRecord parseFrom(CodedInput input) throws IOException {
			return new ProfileRecord().mergeFrom(input);
		}

		public static ProfileRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFromBytes(new ProfileRecord(), data);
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
		public int getSerializedSize() {
			int size = super.getSerializedSize();
			size += CodedOutputByteBufferNano.s(1, code);
			if ((presenceBits & 1) != 0) {
				size += CodedOutputByteBufferNano.I(2, title);
			}
			if ((presenceBits & 2) != 0) {
				size += CodedOutputByteBufferNano.I(3, subtitle);
			}
			if ((presenceBits & 4) != 0) {
				size += CodedOutputByteBufferNano.I(4, email);
			}
			if ((presenceBits & 8) != 0) {
				size += CodedOutputByteBufferNano.I(5, phone);
			}
			if ((presenceBits & 0x10) != 0) {
				size += CodedOutputByteBufferNano.I(6, address);
			}
			if ((presenceBits & 0x20) != 0) {
				size += CodedOutputByteBufferNano.I(7, city);
			}
			if ((presenceBits & 0x40) != 0) {
				size += CodedOutputByteBufferNano.I(8, region);
			}
			if ((presenceBits & 0x80) != 0) {
				size += CodedOutputByteBufferNano.I(9, country);
			}
			if ((presenceBits & 0x100) != 0) {
				size += CodedOutputByteBufferNano.I(10, postalCode);
			}
			if ((presenceBits & 0x200) != 0) {
				size += CodedOutputByteBufferNano.I(11, website);
			}
			if ((presenceBits & 0x400) != 0) {
				size += CodedOutputByteBufferNano.I(12, fax);
			}
			if ((presenceBits & 0x800) != 0) {
				size += CodedOutputByteBufferNano.I(13, mobile);
			}
			if ((presenceBits & 0x1000) != 0) {
				size += CodedOutputByteBufferNano.I(14, notes);
			}
			if ((presenceBits & 0x2000) != 0) {
				size += CodedOutputByteBufferNano.s(16, priority);
			}
			if ((presenceBits & 0x4000) != 0) {
				size += CodedOutputByteBufferNano.s(17, rank);
			}
			if ((presenceBits & 0x8000) != 0) {
				size += CodedOutputByteBufferNano.s(18, level);
			}
			if ((presenceBits & 0x10000) != 0) {
				size += CodedOutputByteBufferNano.s(19, score);
			}
			if ((presenceBits & 0x20000) != 0) {
				size += CodedOutputByteBufferNano.s(20, weight);
			}
			if ((presenceBits & 0x40000) != 0) {
				// The local variable size shadows the size field in this method, so the field has
				// to be named as this.size. A plain size here would pass the running total instead
				// of the field.
				size += CodedOutputByteBufferNano.s(21, this.size);
			}
			return size;
		}

		/**
		 * Fields are written in ascending field number, with code first and unconditionally. A
		 * field whose bit is clear is left out entirely rather than written as its default.
		 */
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.s0(1, code);
			if ((presenceBits & 1) != 0) {
				output.O0(2, title);
			}
			if ((presenceBits & 2) != 0) {
				output.O0(3, subtitle);
			}
			if ((presenceBits & 4) != 0) {
				output.O0(4, email);
			}
			if ((presenceBits & 8) != 0) {
				output.O0(5, phone);
			}
			if ((presenceBits & 0x10) != 0) {
				output.O0(6, address);
			}
			if ((presenceBits & 0x20) != 0) {
				output.O0(7, city);
			}
			if ((presenceBits & 0x40) != 0) {
				output.O0(8, region);
			}
			if ((presenceBits & 0x80) != 0) {
				output.O0(9, country);
			}
			if ((presenceBits & 0x100) != 0) {
				output.O0(10, postalCode);
			}
			if ((presenceBits & 0x200) != 0) {
				output.O0(11, website);
			}
			if ((presenceBits & 0x400) != 0) {
				output.O0(12, fax);
			}
			if ((presenceBits & 0x800) != 0) {
				output.O0(13, mobile);
			}
			if ((presenceBits & 0x1000) != 0) {
				output.O0(14, notes);
			}
			if ((presenceBits & 0x2000) != 0) {
				output.s0(16, priority);
			}
			if ((presenceBits & 0x4000) != 0) {
				output.s0(17, rank);
			}
			if ((presenceBits & 0x8000) != 0) {
				output.s0(18, level);
			}
			if ((presenceBits & 0x10000) != 0) {
				output.s0(19, score);
			}
			if ((presenceBits & 0x20000) != 0) {
				output.s0(20, weight);
			}
			if ((presenceBits & 0x40000) != 0) {
				output.s0(21, size);
			}
			// The base class write runs after every field here, so whatever it emits follows them.
			super.writeTo(output);
		}

		@Override
		public ProfileRecord mergeFrom(CodedInput input) throws IOException {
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
						if (!WireFormat.skipField(input, tag)) {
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

	final class AttachmentRecord extends NanoMessage {
		public static AttachmentRecord[] emptyArray() {
			if (emptyArrayCache == null) {
				synchronized (ProtoLocks.lock) {
					if (emptyArrayCache == null) {
						emptyArrayCache = new AttachmentRecord[0];
					}
				}
			}
			return emptyArrayCache;
		}

		private static volatile AttachmentRecord[] emptyArrayCache;

		public static AttachmentRecord parseFrom(CodedInput input) throws IOException {
			return new AttachmentRecord().mergeFrom(input);
		}

		public static AttachmentRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFromBytes(new AttachmentRecord(), data);
		}

		public AttachmentRecord() {
			setDefaults();
		}

		/**
		 * A null attachment means absent and is not written. The label, by contrast, is written on
		 * every call, even when empty.
		 */
		public SessionMessages.Session2 attachment;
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
		public int getSerializedSize() {
			int size = super.getSerializedSize();
			if (attachment != null) {
				size += CodedOutputByteBufferNano.w(1, attachment);
			}
			size += CodedOutputByteBufferNano.I(2, label);
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (attachment != null) {
				output.w0(1, attachment);
			}
			output.O0(2, label);
			super.writeTo(output);
		}

		@Override
		public AttachmentRecord mergeFrom(CodedInput input) throws IOException {
			for (; ; ) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!WireFormat.skipField(input, tag)) {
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
							attachment = new SessionMessages.Session2();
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
	final class IntValueRecord extends NanoMessage {
		public static IntValueRecord[] emptyArray() {
			if (emptyArrayCache == null) {
				synchronized (ProtoLocks.lock) {
					if (emptyArrayCache == null) {
						emptyArrayCache = new IntValueRecord[0];
					}
				}
			}
			return emptyArrayCache;
		}

		private static volatile IntValueRecord[] emptyArrayCache;

		public static IntValueRecord parseFrom(CodedInput input) throws IOException {
			return new IntValueRecord().mergeFrom(input);
		}

		public static IntValueRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return NanoMessage.mergeFromBytes(new IntValueRecord(), data);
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
		public int getSerializedSize() {
			int size = super.getSerializedSize();
			size += CodedOutputByteBufferNano.s(1, value);
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.s0(1, value);
			super.writeTo(output);
		}

		@Override
		public IntValueRecord mergeFrom(CodedInput input) throws IOException {
			for (; ; ) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!WireFormat.skipField(input, tag)) {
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
}
