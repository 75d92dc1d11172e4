package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireFormat;

import java.io.IOException;
import java.util.Objects;

/**
 * Each message class here writes fields in computeSerializedSize and writeTo in the same order and
 * under the same conditions, because the computed size must equal the bytes written.
 */
public interface Messages6 {
	/**
	 * Fields 1–4 are always written. Fields 5–8 are written only when their presence bit is set,
	 * so an empty string that was set explicitly still goes out.
	 */
	public final static class Report extends NanoMessage {

		public Report() {
			clear();
		}

		/**
		 * Lazily creates one shared zero-length array with double-checked locking. The volatile
		 * field makes the array one thread creates visible to all others. Callers use it as the
		 * empty default.
		 */
		public static Report[] getCache() {
			if (cache == null) {
				synchronized(ProtoLocks.LOCK) {
					if (cache == null) {
						cache = new Report[0];
					}
				}
			}
			return cache;
		}

		public long sequence;
		public Source2 address;
		public String title;
		public String label;
  
		/**
		 * Bit 0 is name, 1 is description, 2 is summary and 3 is note. A set bit means the field
		 * goes on the wire even if its value equals the default.
		 */
		private int presenceBits;

		private String name;

		private String description;

		private String summary;

		private String note;

		/**
		 * Null is rejected with NullPointerException before the bit is touched, so a failed call
		 * leaves the presence state unchanged.
		 */
		public Report setName(String value) {
			this.name = Objects.requireNonNull(value);
			this.presenceBits |= 1 << 0;
			return this;
		}

		public String getName() {
			return name;
		}

		public boolean hasName() {
			return (presenceBits & (1 << 0)) != 0;
		}

		public Report setDescription(String value) {
			this.description = Objects.requireNonNull(value);
			this.presenceBits |= 1 << 1;
			return this;
		}

		public String getDescription() {
			return description;
		}

		public boolean hasDescription() {
			return (presenceBits & (1 << 1)) != 0;
		}

		public Report setSummary(String value) {
			this.summary = Objects.requireNonNull(value);
			this.presenceBits |= 1 << 2;
			return this;
		}

		public String getSummary() {
			return summary;
		}

		public boolean hasSummary() {
			return (presenceBits & (1 << 2)) != 0;
		}

		public Report setNote(String value) {
			this.note = Objects.requireNonNull(value);
			this.presenceBits |= 1 << 3;
			return this;
		}

		public String getNote() {
			return note;
		}

		public boolean hasNote() {
			return (presenceBits & (1 << 3)) != 0;
		}

		/**
		 * Restores the empty default and drops the presence bit, so the field is no longer
		 * written.
		 */
		public Report clearName() {
			this.name = "";
			this.presenceBits &= ~(1 << 0);
			return this;
		}

		public Report clearDescription() {
			this.description = "";
			this.presenceBits &= ~(1 << 1);
			return this;
		}

		public Report clearSummary() {
			this.summary = "";
			this.presenceBits &= ~(1 << 2);
			return this;
		}

		public Report clearNote() {
			this.note = "";
			this.presenceBits &= ~(1 << 3);
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Field 1 is counted even when sequence is 0, because it has no presence check.
			size += CodedOutputByteBufferNano.u(1, this.sequence);
			// A null address adds nothing. An empty Source2 still costs its tag and a zero length.
			if (this.address != null) {
				size += CodedOutputByteBufferNano.w(2, this.address);
			}
			size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
			size += CodedOutputByteBufferNano.computeStringSize(4, this.label);
			if ((this.presenceBits & (1 << 0)) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
			}
			if ((presenceBits & (1 << 1)) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(6, this.description);
			}
			if ((presenceBits & (1 << 2)) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(7, this.summary);
			}
			if ((presenceBits & (1 << 3)) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(8, this.note);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.u0(1, this.sequence);
			if (this.address != null) {
				output.w0(2, this.address);
			}
			output.writeString(3, this.title);
			output.writeString(4, this.label);
			if ((this.presenceBits & (1 << 0)) != 0) {
				output.writeString(5, this.name);
			}
			if ((this.presenceBits & (1 << 1)) != 0) {
				output.writeString(6, this.description);
			}
			if ((this.presenceBits & (1 << 2)) != 0) {
				output.writeString(7, this.summary);
			}
			if ((this.presenceBits & (1 << 3)) != 0) {
				output.writeString(8, this.note);
			}
			// This stays paired with super.computeSerializedSize above. For the size only the
			// total counts, not the position.
			super.writeTo(output);
		}

		@Override
		public Report mergeFrom(CodedInput input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch(tag) {
					case 0:
						return this;
					// A tag is the field number shifted left three bits, or'd with the wire type.
					// For example, 8 = 1<<3|0 (varint), 18 = 2<<3|2 (length-delimited) and 42 =
					// 5<<3|2.
					case 8: {
						this.sequence = input.readLong();
						break;
					}
					case 18: {
						// An existing address is reused, so repeated occurrences of field 2 merge
						// into one message instead of replacing it.
						if (this.address == null) {
							this.address = new Source2();
						}
						input.readMessage(this.address);
						break;
					}
					case 26: {
						this.title = input.readString();
						break;
					}
					case 34: {
						this.label = input.readString();
						break;
					}
					case 42: {
						this.name = input.readString();
						// Reading the field marks it present, so it is written back on output even
						// if it held the default.
						presenceBits |= 1 << 0;
						break;
					}
					case 50: {
						this.description = input.readString();
						presenceBits |= 1 << 1;
						break;
					}
					case 58: {
						this.summary = input.readString();
						presenceBits |= 1 << 2;
						break;
					}
					case 66: {
						this.note = input.readString();
						presenceBits |= 1 << 3;
						break;
					}
					default: {
						// Unknown fields are skipped. A false result stops the parse and returns
						// what has been read so far.
						if (WireFormat.skipUnknownField(input, tag)) {
						break;
						}
						return this;
					}
				}
			}
		}

		public Report clear() {
			this.presenceBits = 0;
			this.sequence = 0L;
			this.address = null;
			this.title = "";
			this.label = "";
			this.name = "";
			this.description = "";
			this.summary = "";
			this.note = "";
			// -1 marks the cached size as not yet computed, so a size from before the clear is not
			// reused.
			this.cachedSize = -1;
			return this;
		}

		public static Report parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			Report result = new Report();
			return NanoMessage.parseInto(result, data);
		}

		public static Report readFrom(CodedInput input) throws IOException {
			// Starts from a fresh instance, unlike calling mergeFrom on one already in use.
			return new Report().mergeFrom(input);
		}
	
		private static volatile Report[] cache;
	}

	/**
	 * Uses field numbers 1 and 3–12. Number 2 has no case, so its tag falls to the default branch
	 * and is skipped.
	 */
	public final static class Document2 extends NanoMessage {

		public Document2() {
			clear();
		}

		public static Document2[] getCache() {
			if (cache == null) {
				synchronized(ProtoLocks.LOCK) {
					if (cache == null) {
						cache = new Document2[0];
					}
				}
			}
			return cache;
		}

		public long timestamp;
		public Header2 header;
		public  Source2 detail;
		public String title;
		public String author;
		public int priority;
		public int category;
		public  Detail6[] entries;

		/**
		 * Bit 0 is enabled, 1 is revision and 2 is comment.
		 */
		private int presenceBits;

		private long revision;

		private boolean enabled;

		private String comment;

		public Document2 setEnabled(boolean value) {
			this.enabled = value;
			this.presenceBits |= 1 << 0;
			return this;
		}

		public boolean getEnabled() {
			return enabled;
		}

		public boolean hasEnabled() {
			return (presenceBits & (1 << 0)) != 0;
		}

		public Document2 setRevision(long value) {
			this.revision = value;
			this.presenceBits |= 1 << 1;
			return this;
		}

		public long getRevision() {
			return revision;
		}

		public boolean hasRevision() {
			return (presenceBits & (1 << 1)) != 0;
		}

		public Document2 setComment(String value) {
			this.comment = Objects.requireNonNull(value);
			this.presenceBits |= 1 << 2;
			return this;
		}

		public String getComment() {
			return comment;
		}

		public boolean hasComment() {
			return (presenceBits & (1 << 2)) != 0;
		}

		public Document2 clearEnabled() {
			this.enabled = false;
			this.presenceBits &= ~(1 << 0);
			return this;
		}

		public Document2 clearRevision() {
			this.revision = 0L;
			this.presenceBits &= ~(1 << 1);
			return this;
		}

		public Document2 clearComment() {
			this.comment = "";
			this.presenceBits &= ~(1 << 2);
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.u(1, this.timestamp);
			if (this.header != null) {
				size += CodedOutputByteBufferNano.w(3, this.header);
			}
			if (this.detail != null) {
				size += CodedOutputByteBufferNano.w(4, this.detail);
			}
			size += CodedOutputByteBufferNano.computeStringSize(5, this.title);
			size += CodedOutputByteBufferNano.computeStringSize(6, this.author);
			// priority and category are always written, including a priority of 0.
			size += CodedOutputByteBufferNano.s(7, this.priority);
			size += CodedOutputByteBufferNano.s(8, this.category);
			if ((this.presenceBits & (1 << 0)) != 0) {
				size += CodedOutputByteBufferNano.computeBoolSize(9, this.enabled);
			}
			if ((presenceBits & (1 << 1)) != 0) {
				size += CodedOutputByteBufferNano.u(10, this.revision);
			}
			// Null elements are skipped both here and in writeTo, so counted and written entries
			// stay in step.
			if (this.entries != null && this.entries.length > 0) {
				for (int i = 0; i < this.entries.length; i++) {
					 Detail6 element = this.entries[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.w(11, element);
					}
				}
			}
			if ((presenceBits & (1 << 2)) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(12, this.comment);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.u0(1, this.timestamp);
			if (this.header != null) {
				output.w0(3, this.header);
			}
			if (this.detail != null) {
				output.w0(4, this.detail);
			}
			output.writeString(5, this.title);
			output.writeString(6, this.author);
			output.s0(7, this.priority);
			output.s0(8, this.category);
			if ((this.presenceBits & (1 << 0)) != 0) {
				output.writeBool(9, this.enabled);
			}
			if ((this.presenceBits & (1 << 1)) != 0) {
				output.u0(10, this.revision);
			}
			if (this.entries != null && this.entries.length > 0) {
				for (int i = 0; i < this.entries.length; i++) {
					 Detail6 element = this.entries[i];
					if (element != null) {
						output.w0(11, element);
					}
				}
			}
			if ((this.presenceBits & (1 << 2)) != 0) {
				output.writeString(12, this.comment);
			}
			super.writeTo(output);
		}

		@Override
		public Document2 mergeFrom(CodedInput input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch(tag) {
					case 0: {
						return this;
					}
					case 8: {
						this.timestamp = input.readLong();
						break;
					}
					case 26: {
						if (this.header == null) {
							this.header = new Header2();
						}
						input.readMessage(this.header);
						break;
					}
					case 34: {
						if (this.detail == null) {
							this.detail = new Source2();
						}
						input.readMessage(this.detail);
						break;
					}
					case 42: {
						this.title = input.readString();
						break;
					}
					case 50: {
						this.author = input.readString();
						break;
					}
					case 56: {
						int value = input.readInt();
						// Only 0–3 are accepted. Any other number is dropped and priority keeps
						// its previous value; for example, 7 leaves it unchanged.
						switch(value) {
							case 0: case 1: case 2: case 3: {
								this.priority = value;
								break;
							}
						}
						break;
					}
					case 64: {
						int value = input.readInt();
						// Only 1–4 are accepted. Otherwise category keeps its previous value,
						// which after clear is 1.
						switch(value) {
							case 1: case 2: case 3: case 4: {
								this.category = value;
								break;
							}
						}
						break;
					}
					case 72: {
						this.enabled = input.readBool();
						presenceBits |= 1 << 0;
						break;
					}
					case 80: {
						this.revision = input.readLong();
						presenceBits |= 1 << 1;
						break;
					}
					case 90: {
						// arrayLength is taken as the count of consecutive field-11 entries
						// starting at the current one. The loop below reads that many and consumes
						// the tag between entries but not the one after the last, so the outer
						// loop reads the next tag itself.
						int arrayLength = WireFormat.repeatedCount(input, 90);
						int i = 0;
						 Detail6[] newEntries;
						if (this.entries == null) {
							i = 0;
						} else {
							i = this.entries.length;
						}
						// New entries are appended after existing ones. For example, 2 held plus 3
						// read gives a 5-element array filled at indexes 2–4.
						newEntries = new  Detail6[arrayLength + i];
						if (i != 0) {
							System.arraycopy(this.entries, 0, newEntries, 0, i);
						}
						for (; i < newEntries.length - 1; ++i) {
							newEntries[i] = new  Detail6();
							input.readMessage(newEntries[i]);
							input.readTag();
						}
						newEntries[i] = new  Detail6();
						input.readMessage(newEntries[i]);
						this.entries = newEntries;
						break;
					}
					case 98: {
						this.comment = input.readString();
						presenceBits |= 1 << 2;
						break;
					}
					default: {
						if (WireFormat.skipUnknownField(input, tag)) {
						break;
						}
						return this;
					}
				}
			}
		}

		public Document2 clear() {
			this.presenceBits = 0;
			this.timestamp = 0L;
			this.header = null;
			this.detail = null;
			this.title = "";
			this.author = "";
			this.priority = 0;
			// The default category is 1, not 0, matching the accepted range 1–4.
			this.category = 1;
			this.enabled = false;
			this.revision = 0L;
			// The shared empty array from Detail6.getCache stands for no entries. Merging always
			// allocates a new array, so the shared one is never written into.
			this.entries =  Detail6.getCache();
			this.comment = "";
			this.cachedSize = -1;
			return this;
		}

		public static Document2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			Document2 result = new Document2();
			return NanoMessage.parseInto(result, data);
		}

		public static Document2 readFrom(CodedInput input) throws IOException {
			return new Document2().mergeFrom(input);
		}
	
		private static volatile Document2[] cache;
	}

	/**
	 * Same layout as Document2 for fields 1 and 3–9, without revision, entries or comment. enabled
	 * is the only field with a presence bit.
	 */
	public final static class Notice extends NanoMessage {

		public Notice() {
			clear();
		}

		public static Notice[] getCache() {
			if (cache == null) {
				synchronized(ProtoLocks.LOCK) {
					if (cache == null) {
						cache = new Notice[0];
					}
				}
			}
			return cache;
		}

		public long timestamp;
		public Header2 header;
		public  Source2 detail;
		public String title;
		public String author;
		public int priority;
		public int category;

		private int presenceBits;

		private boolean enabled;

		public Notice setEnabled(boolean value) {
			this.enabled = value;
			this.presenceBits |= 1 << 0;
			return this;
		}

		public boolean getEnabled() {
			return enabled;
		}

		public boolean hasEnabled() {
			return (presenceBits & (1 << 0)) != 0;
		}

		public Notice clearEnabled() {
			this.enabled = false;
			this.presenceBits &= ~(1 << 0);
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.u(1, this.timestamp);
			if (this.header != null) {
				size += CodedOutputByteBufferNano.w(3, this.header);
			}
			if (this.detail != null) {
				size += CodedOutputByteBufferNano.w(4, this.detail);
			}
			size += CodedOutputByteBufferNano.computeStringSize(5, this.title);
			size += CodedOutputByteBufferNano.computeStringSize(6, this.author);
			size += CodedOutputByteBufferNano.s(7, this.priority);
			size += CodedOutputByteBufferNano.s(8, this.category);
			if ((this.presenceBits & (1 << 0)) != 0) {
				size += CodedOutputByteBufferNano.computeBoolSize(9, this.enabled);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.u0(1, this.timestamp);
			if (this.header != null) {
				output.w0(3, this.header);
			}
			if (this.detail != null) {
				output.w0(4, this.detail);
			}
			output.writeString(5, this.title);
			output.writeString(6, this.author);
			output.s0(7, this.priority);
			output.s0(8, this.category);
			if ((this.presenceBits & (1 << 0)) != 0) {
				output.writeBool(9, this.enabled);
			}
			super.writeTo(output);
		}

		@Override
		public Notice mergeFrom(CodedInput input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch(tag) {
					case 0: {
						return this;
					}
					case 8: {
						this.timestamp = input.readLong();
						break;
					}
					case 26: {
						if (this.header == null) {
							this.header = new Header2();
						}
						input.readMessage(this.header);
						break;
					}
					case 34: {
						if (this.detail == null) {
							this.detail = new Source2();
						}
						input.readMessage(this.detail);
						break;
					}
					case 42: {
						this.title = input.readString();
						break;
					}
					case 50: {
						this.author = input.readString();
						break;
					}
					case 56: {
						int value = input.readInt();
						switch(value) {
							case 0: case 1: case 2: case 3: {
								this.priority = value;
								break;
							}
						}
						break;
					}
					case 64: {
						int value = input.readInt();
						switch(value) {
							case 1: case 2: case 3: case 4: {
								this.category = value;
								break;
							}
						}
						break;
					}
					case 72: {
						this.enabled = input.readBool();
						presenceBits |= 1 << 0;
						break;
					}
					default: {
						if (WireFormat.skipUnknownField(input, tag)) {
						break;
						}
						return this;
					}
				}
			}
		}

		public Notice clear() {
			this.presenceBits = 0;
			this.timestamp = 0L;
			this.header = null;
			this.detail = null;
			this.title = "";
			this.author = "";
			this.priority = 0;
			this.category = 1;
			this.enabled = false;
			this.cachedSize = -1;
			return this;
		}

		public static Notice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			Notice result = new Notice();
			return NanoMessage.parseInto(result, data);
		}

		public static Notice readFrom(CodedInput input) throws IOException {
			return new Notice().mergeFrom(input);
		}
	
		private static volatile Notice[] cache;
	}

	/**
	 * Holds three repeated ListEntry fields, numbered 1–3. Each starts as the shared empty array
	 * and grows by appending on merge.
	 */
	public final static class Batch2 extends NanoMessage {

		public Batch2() {
			clear();
		}

		public static Batch2[] getCache() {
			if (cache == null) {
				synchronized(ProtoLocks.LOCK) {
					if (cache == null) {
						cache = new Batch2[0];
					}
				}
			}
			return cache;
		}

		public ListEntry[] primary;
		public ListEntry[] secondary;
		public  ListEntry[] tertiary;

		public Batch2 clear() {
			this.primary = ListEntry.getCache();
			this.secondary = ListEntry.getCache();
			this.tertiary =  ListEntry.getCache();
			this.cachedSize = -1;
			return this;
		}

		public static Batch2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			Batch2 result = new Batch2();
			return NanoMessage.parseInto(result, data);
		}

		public static Batch2 readFrom(CodedInput input) throws IOException {
			return new Batch2().mergeFrom(input);
		}
	
		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.primary != null && this.primary.length > 0) {
				for (int i = 0; i < this.primary.length; i++) {
					ListEntry element = this.primary[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.w(1, element);
					}
				}
			}
			if (this.secondary != null && this.secondary.length > 0) {
				for (int i = 0; i < this.secondary.length; i++) {
					ListEntry element = this.secondary[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.w(2, element);
					}
				}
			}
			if (this.tertiary != null && this.tertiary.length > 0) {
				for (int i = 0; i < this.tertiary.length; i++) {
					ListEntry element = this.tertiary[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.w(3, element);
					}
				}
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.primary != null && this.primary.length > 0) {
				for (int i = 0; i < this.primary.length; i++) {
					ListEntry element = this.primary[i];
					if (element != null) {
						output.w0(1, element);
					}
				}
			}
			if (this.secondary != null && this.secondary.length > 0) {
				for (int i = 0; i < this.secondary.length; i++) {
					ListEntry element = this.secondary[i];
					if (element != null) {
						output.w0(2, element);
					}
				}
			}
			if (this.tertiary != null && this.tertiary.length > 0) {
				for (int i = 0; i < this.tertiary.length; i++) {
					ListEntry element = this.tertiary[i];
					if (element != null) {
						output.w0(3, element);
					}
				}
			}
			super.writeTo(output);
		}

		@Override
		public Batch2 mergeFrom(CodedInput input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch(tag) {
					case 0:
						return this;
					case 10: {
						// Existing entries are copied first, then arrayLength new ones are read.
						// This relies on the same consecutive-tag count as Document2's entries.
						int arrayLength = WireFormat.repeatedCount(input, 10);
						int i = 0;
						ListEntry[] newPrimary;
						if (this.primary == null) {
							i = 0;
						} else {
							i = this.primary.length;
						}
						newPrimary = new ListEntry[arrayLength + i];
						if (i != 0) {
							System.arraycopy(this.primary, 0, newPrimary, 0, i);
						}
						for (; i < newPrimary.length - 1; ++i) {
							newPrimary[i] = new ListEntry();
							input.readMessage(newPrimary[i]);
							input.readTag();
						}
						newPrimary[i] = new ListEntry();
						input.readMessage(newPrimary[i]);
						this.primary = newPrimary;
						break;
					}
					case 18: {
						int arrayLength = WireFormat.repeatedCount(input, 18);
						int i = 0;
						ListEntry[] newSecondary;
						if (this.secondary == null) {
							i = 0;
						} else {
							i = this.secondary.length;
						}
						newSecondary = new ListEntry[arrayLength + i];
						if (i != 0) {
							System.arraycopy(this.secondary, 0, newSecondary, 0, i);
						}
						for (; i < newSecondary.length - 1; ++i) {
							newSecondary[i] = new ListEntry();
							input.readMessage(newSecondary[i]);
							input.readTag();
						}
						newSecondary[i] = new ListEntry();
						input.readMessage(newSecondary[i]);
						this.secondary = newSecondary;
						break;
					}
					case 26: {
						int arrayLength = WireFormat.repeatedCount(input, 26);
						int i = 0;
						ListEntry[] newTertiary;
						if (this.tertiary == null) {
							i = 0;
						} else {
							i = this.tertiary.length;
						}
						newTertiary = new  ListEntry[arrayLength + i];
						if (i != 0) {
							System.arraycopy(this.tertiary, 0, newTertiary, 0, i);
						}
						for (; i < newTertiary.length - 1; ++i) {
							newTertiary[i] = new  ListEntry();
							input.readMessage(newTertiary[i]);
							input.readTag();
						}
						newTertiary[i] = new  ListEntry();
						input.readMessage(newTertiary[i]);
						this.tertiary = newTertiary;
						break;
					}
					default: {
						if (WireFormat.skipUnknownField(input, tag)) {
						break;
						}
						return this;
					}
				}
			}
		}

		private static volatile Batch2[] cache;
	}

}
