package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.MessageLocks;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.WireFormat;

// Nested nano protobuf message types and their serialization code.
public interface MessageTypes2 {

	 /**
	  * Plain int constants; nothing in these message classes reads them.
	  */
	 interface Constants {
		
		public static final int FIRST = 1; 
		public static final int SECOND = 2; 
		public static final int THIRD = 3; 

	 }	 
	/**
	 * Message with an int field 1 and a repeated string field 2; each non-null element goes out as
	 * its own field-2 record.
	 */
	final class StringListMessage extends NanoMessage {

		/**
		 * Volatile, so a thread that sees the non-null reference also sees the finished
		 * zero-length array built under the lock.
		 */
		private static volatile StringListMessage[] _emptyArray;


		/**
		 * Builds the shared zero-length array once with double-checked locking. Every message type
		 * here locks the same MessageLocks.LOCK.
		 */
		public static StringListMessage[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (MessageLocks.LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new StringListMessage[0];
					}
				}
			}
			return _emptyArray;
		}

			public int code;
			public String[] values;

		  /**
		   * Parses into a fresh instance, so the merge rules of mergeFrom start from the defaults
		   * that clear() sets.
		   */
		  public static StringListMessage parseFrom(CodedInput input) throws IOException {
			    return new StringListMessage().mergeFrom(input);
			  }
			   public static StringListMessage parseFrom(byte[] data)
			      throws InvalidProtocolBufferNanoException {
			    return NanoMessage.mergeFrom(new StringListMessage(), data);
			  }

		public StringListMessage() {
			clear();			
		}			
		@Override
		public int computeSerializedSize() {
				// Must test the same conditions as writeTo and skip the same null elements, or the
				// size computed ahead of writing will not match the bytes written.
				int size = super.computeSerializedSize();
				size += CodedOutputByteBufferNano.s(
							1, this.code);
				if (this.values != null && this.values.length > 0) {
					// compute the size of the non-null elements
					int dataCount = 0;
					int dataSize = 0;
					for (int i = 0; i < this.values.length; i ++) {
						String element = this.values[i];
						if (null != element) {
							dataCount ++;
							dataSize += CodedOutputByteBufferNano.J(element);
						}
					}
					size += dataSize;
					// Each element carries its own tag. Tag 18 is (2 << 3) | 2 and fits in one
					// varint byte, so the tags add exactly one byte per non-null element.
					size += 1 * dataCount;
				}
				return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {	
	      // Field 1 is written on every call, with no presence check.
	      output.s0(1, this.code);
				if (this.values != null && this.values.length > 0) {
					for (int i = 0; i < this.values.length; i ++) {
						String element = this.values[i];
						if (null != element) {
							output.O0(2, element);
						}
					}
				}
				// The base class output comes after all declared fields.
				super.writeTo(output);
	    }

		/**
		 * Resets every field to its default and returns this for chaining. The constructor relies
		 * on it, so a new field needs a reset here too.
		 */
		public StringListMessage clear() {
			this.code = 0;
			this.values = WireFormat.EMPTY_STRING_ARRAY;
			// -1 marks the cached serialized size as not computed, so a stale size cannot outlive
			// the reset.
			this.cachedSize = -1;
			return this;
	    }

		@Override
		public StringListMessage mergeFrom(CodedInput input) throws IOException {		  
				// Merges into the current state. Scalars are overwritten by the last occurrence,
				// and repeated fields are appended to what is already held.
				while(true) {
					int tag = input.readTag();
					
					// A tag of 0 means no more input, and the message is returned as merged so
					// far.
					if (tag == 0) {
						return this;
					}

					switch (tag) {
						 
					  default: { 
						// Unknown tags are skipped. When skipField reports false, parsing stops
						// early and keeps whatever has already been read.
						if (!WireFormat.skipField(input,tag)) {
							return this;
						}
						break;
					  }
					  
					// Tag 8 is field 1 with varint wire type, since (1 << 3) | 0 = 8.
					case 8 :
						this.code = input.readInt32();
					break;
					
					case 18: { // string
						// New elements are appended after the existing ones. For example, 2 held
						// and arrayLength 3 gives a 5-slot array, filled from index 2.
						int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 18);
						int i = this.values == null ? 0 : this.values.length;
						String[] newArray = new String[i + arrayLength];
						if (i != 0) {
							System.arraycopy(this.values, 0, newArray, 0, i);
						}
						// Every element but the last is followed by a tag read here. That consumes
						// the repeated field-2 tags that arrayLength counted, leaving the main
						// loop to read the tag after the run.
						for (; i < newArray.length - 1; i++) {
							newArray[i] = input.readString();
							input.readTag();
						}
						// The tag after the last element is read by the main loop.
						newArray[i] = input.readString();
						this.values = newArray;
						break;
					}
					}
				}		
	    }  

	}

	/**
	 * Message with an optional Metadata (field 1) and two strings, name (2) and description (3).
	 */
	final class NamedInfoMessage extends NanoMessage {

		private static volatile NamedInfoMessage[] _emptyArray;


		public static NamedInfoMessage[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (MessageLocks.LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new NamedInfoMessage[0];
					}
				}
			}
			return _emptyArray;
		}

			public Metadata metadata;
			public String name;
			public String description;

		  public static NamedInfoMessage parseFrom(CodedInput input) throws IOException {
			    return new NamedInfoMessage().mergeFrom(input);
			  }
			   public static NamedInfoMessage parseFrom(byte[] data)
			      throws InvalidProtocolBufferNanoException {
			    return NanoMessage.mergeFrom(new NamedInfoMessage(), data);
			  }

		public NamedInfoMessage() {
			clear();			
		}			
		@Override
		public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				// A null metadata is left out of both the size and the output. The string fields
				// are counted unconditionally.
				if (null != this.metadata) {
					size += CodedOutputByteBufferNano.w(
							1, this.metadata);
				}
				size += CodedOutputByteBufferNano.I(
							2, this.name);
				size += CodedOutputByteBufferNano.I(
							3, this.description);
				return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {	
				if (null != this.metadata) {
					output.w0(1, this.metadata);
				}
	      output.O0(2, this.name);
	      output.O0(3, this.description);
				super.writeTo(output);
	    }

		public NamedInfoMessage clear() {
			this.metadata = null;
			this.name = "";
			this.description = "";
			this.cachedSize = -1;
			return this;
	    }

		@Override
		public NamedInfoMessage mergeFrom(CodedInput input) throws IOException {		  
				while(true) {
					int tag = input.readTag();
					
					if (tag == 0) {
						return this;
					}

					switch (tag) {
						 
					  default: { 
						if (!WireFormat.skipField(input,tag)) {
							return this;
						}
						break;
					  }
					  
					// A repeated field 1 merges into the existing Metadata rather than replacing
					// it.
					case 10 :
						if (this.metadata == null) {
							this.metadata = new Metadata();
						}
						input.readMessage(this.metadata);
					break;
					
					case 18 :
						this.name = input.readString();
					break;
					
					case 26 :
						this.description = input.readString();
					break;
					}
				}		
	    }  

	}

	/**
	 * Message with a single int count in field 1.
	 */
	final class CountMessage2 extends NanoMessage {

		private static volatile CountMessage2[] _emptyArray;


		public static CountMessage2[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (MessageLocks.LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new CountMessage2[0];
					}
				}
			}
			return _emptyArray;
		}

			public int count;

		  public static CountMessage2 parseFrom(CodedInput input) throws IOException {
			    return new CountMessage2().mergeFrom(input);
			  }
			   public static CountMessage2 parseFrom(byte[] data)
			      throws InvalidProtocolBufferNanoException {
			    return NanoMessage.mergeFrom(new CountMessage2(), data);
			  }

		public CountMessage2() {
			clear();			
		}			
		@Override
		public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				size += CodedOutputByteBufferNano.s(
							1, this.count);
				return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {	
	      output.s0(1, this.count);
				super.writeTo(output);
	    }

		public CountMessage2 clear() {
			this.count = 0;
			this.cachedSize = -1;
			return this;
	    }

		@Override
		public CountMessage2 mergeFrom(CodedInput input) throws IOException {		  
				while(true) {
					int tag = input.readTag();
					
					if (tag == 0) {
						return this;
					}

					switch (tag) {
						 
					  default: { 
						if (!WireFormat.skipField(input,tag)) {
							return this;
						}
						break;
					  }
					  
					case 8 :
						this.count = input.readInt32();
					break;
					}
				}		
	    }  

	}

	/**
	 * Like NamedInfoMessage without the description field.
	 */
	final class NamedMetadataMessage extends NanoMessage {

		private static volatile NamedMetadataMessage[] _emptyArray;


		public static NamedMetadataMessage[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (MessageLocks.LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new NamedMetadataMessage[0];
					}
				}
			}
			return _emptyArray;
		}

			public Metadata metadata;
			public String name;

		  public static NamedMetadataMessage parseFrom(CodedInput input) throws IOException {
			    return new NamedMetadataMessage().mergeFrom(input);
			  }
			   public static NamedMetadataMessage parseFrom(byte[] data)
			      throws InvalidProtocolBufferNanoException {
			    return NanoMessage.mergeFrom(new NamedMetadataMessage(), data);
			  }

		public NamedMetadataMessage() {
			clear();			
		}			
		@Override
		public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				if (null != this.metadata) {
					size += CodedOutputByteBufferNano.w(
							1, this.metadata);
				}
				size += CodedOutputByteBufferNano.I(
							2, this.name);
				return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {	
				if (null != this.metadata) {
					output.w0(1, this.metadata);
				}
	      output.O0(2, this.name);
				super.writeTo(output);
	    }

		public NamedMetadataMessage clear() {
			this.metadata = null;
			this.name = "";
			this.cachedSize = -1;
			return this;
	    }

		@Override
		public NamedMetadataMessage mergeFrom(CodedInput input) throws IOException {		  
				while(true) {
					int tag = input.readTag();
					
					if (tag == 0) {
						return this;
					}

					switch (tag) {
						 
					  default: { 
						if (!WireFormat.skipField(input,tag)) {
							return this;
						}
						break;
					  }
					  
					case 10 :
						if (this.metadata == null) {
							this.metadata = new Metadata();
						}
						input.readMessage(this.metadata);
					break;
					
					case 18 :
						this.name = input.readString();
					break;
					}
				}		
	    }  

	}

	/**
	 * level is always written. timestamp is written only when its presence bit is set, so an
	 * explicit 0 can be told apart from an unset value.
	 */
	final class TimestampedMessage extends NanoMessage {

		private static volatile TimestampedMessage[] _emptyArray;


		public static TimestampedMessage[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (MessageLocks.LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new TimestampedMessage[0];
					}
				}
			}
			return _emptyArray;
		}

			public int level;
			private long timestamp;
			 
			/**
			 * Bit 1 tracks whether timestamp is set. clear() zeroes it.
			 */
			private int presenceBits ;

		  public static TimestampedMessage parseFrom(CodedInput input) throws IOException {
			    return new TimestampedMessage().mergeFrom(input);
			  }
			   public static TimestampedMessage parseFrom(byte[] data)
			      throws InvalidProtocolBufferNanoException {
			    return NanoMessage.mergeFrom(new TimestampedMessage(), data);
			  }
			/**
			 * Clears both the value and its presence bit, so hasTimestamp() turns false and field
			 * 2 is no longer written.
			 */
			public TimestampedMessage clearTimestamp() {
				this.timestamp = 0L;
				presenceBits  = presenceBits & ~1;
				return this;
			}
			public long getTimestamp() {
				return this.timestamp ;
			}
			public boolean hasTimestamp() {
				return (presenceBits  & 1) != 0;
			}
			public TimestampedMessage setTimestamp(long value) {
				this.timestamp = value;
				this.presenceBits  |= 1;
				return this;
			}

		public TimestampedMessage() {
			clear();			
		}			
		@Override
		public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				size += CodedOutputByteBufferNano.s(
							1, this.level);
				// Must match the condition in writeTo.
				if ((this.presenceBits  & 1) != 0) {
					size += CodedOutputByteBufferNano.u(
								2, this.timestamp);
				}
				return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {	
	      output.s0(1, this.level);
				if ((this.presenceBits  & 1) != 0) {
					output.u0(2, this.timestamp);
				}
				super.writeTo(output);
	    }

		public TimestampedMessage clear() {
			this.presenceBits  = 0;
			this.level = 0;
			this.timestamp = 0L;
			this.cachedSize = -1;
			return this;
	    }

		@Override
		public TimestampedMessage mergeFrom(CodedInput input) throws IOException {		  
				while(true) {
					int tag = input.readTag();
					
					if (tag == 0) {
						return this;
					}

					switch (tag) {
						 
					  default: { 
						if (!WireFormat.skipField(input,tag)) {
							return this;
						}
						break;
					  }
					  
					case 8 :
						this.level = input.readInt32();
					break;
					
					// Tag 16 is field 2 as a varint. Reading it marks the field present even when
					// the value is 0.
					case 16 :
						this.timestamp = input.readInt64();
						this.presenceBits  |= 1;
					break;
					}
				}		
	    }  

	}

	/**
	 * Message with an optional Metadata header (1), a status with explicit presence (2), a label
	 * (3) and repeated ListItem entries (4).
	 */
	final class StatusItemsMessage extends NanoMessage {

		private static volatile StatusItemsMessage[] _emptyArray;


		public static StatusItemsMessage[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (MessageLocks.LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new StatusItemsMessage[0];
					}
				}
			}
			return _emptyArray;
		}

			public Metadata header;
			public ListItem[] items;
			public String label;
			private int status;
			 
			/**
			 * Bit 1 tracks whether status is set.
			 */
			private int presenceBits ;

		  public static StatusItemsMessage parseFrom(CodedInput input) throws IOException {
			    return new StatusItemsMessage().mergeFrom(input);
			  }
			   public static StatusItemsMessage parseFrom(byte[] data)
			      throws InvalidProtocolBufferNanoException {
			    return NanoMessage.mergeFrom(new StatusItemsMessage(), data);
			  }
			public StatusItemsMessage clearStatus() {
				this.status = 0;
				presenceBits  = presenceBits & ~1;
				return this;
			}
			public int getStatus() {
				return this.status ;
			}
			public boolean hasStatus() {
				return (presenceBits  & 1) != 0;
			}
			public StatusItemsMessage setStatus(int value) {
				this.status = value;
				this.presenceBits  |= 1;
				return this;
			}

		public StatusItemsMessage() {
			clear();			
		}			
		@Override
		public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				if (null != this.header) {
					size += CodedOutputByteBufferNano.w(
							1, this.header);
				}
				// Status counts toward the size only when present.
				if ((this.presenceBits  & 1) != 0) {
					size += CodedOutputByteBufferNano.s(
								2, this.status);
				}
				size += CodedOutputByteBufferNano.I(
							3, this.label);
				// Unlike StringListMessage, w(4, element) already includes each element's tag and
				// length, so nothing is added per element here.
				if (this.items != null && this.items.length > 0) {
					// compute the size of the non-null elements
					for (int i = 0; i < this.items.length; i ++) {
						ListItem element = this.items[i];
						if (null != element) {
							size += CodedOutputByteBufferNano.w(4, element);
						}
					}
				}
				return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {	
				if (null != this.header) {
					output.w0(1, this.header);
				}
				if ((this.presenceBits  & 1) != 0) {
					output.s0(2, this.status);
				}
	      output.O0(3, this.label);
				if (this.items != null && this.items.length > 0) {
					for (int i = 0; i < this.items.length; i ++) {
						ListItem element = this.items[i];
						if (null != element) {
							output.w0(4, element);
						}
					}
				}
				super.writeTo(output);
	    }

		public StatusItemsMessage clear() {
			this.presenceBits  = 0;
			this.header = null;
			this.status = 0;
			this.label = "";
			this.items = ListItem.emptyArray();
			this.cachedSize = -1;
			return this;
	    }

		@Override
		public StatusItemsMessage mergeFrom(CodedInput input) throws IOException {		  
				while(true) {
					int tag = input.readTag();
					
					if (tag == 0) {
						return this;
					}

					switch (tag) {
						 
					  default: { 
						if (!WireFormat.skipField(input,tag)) {
							return this;
						}
						break;
					  }
					  
					case 10 :
						if (this.header == null) {
							this.header = new Metadata();
						}
						input.readMessage(this.header);
					break;
					
					case 16 :
						// Only status values 0 through 6 are accepted. Any other value is dropped,
						// and the earlier status and its presence bit stay as they were.
						int presenceStatus = input.readInt32();
						switch (presenceStatus) {
							case  0 :
							case  1 :
							case  2 :
							case  3 :
							case  4 :
							case  5 :
							case  6 :
								this.status = presenceStatus;
								this.presenceBits  |= 1;
								break;
						}
					break;
					
					case 26 :
						this.label = input.readString();
					break;
					
					// Same append scheme as the string list. Each element is a new ListItem filled
					// by readMessage.
					case 34: { // message
						int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 34);
						int i = this.items == null ? 0 : this.items.length;
						ListItem[] newArray = new ListItem[i + arrayLength];
						if (i != 0) {
							System.arraycopy(this.items, 0, newArray, 0, i);
						}
						// The tag between elements is consumed here, and the last element's
						// trailing tag is left to the main loop.
						for (; i < newArray.length - 1; i++) {
							newArray[i] = new ListItem();
							input.readMessage(newArray[i]);
							input.readTag(); // tag
						}
						// The tag after the last element is read by the main loop.
						newArray[i] = new ListItem();
						input.readMessage(newArray[i]);
						this.items = newArray;
						break;
					}
					}
				}		
	    }  

	}

	/**
	 * Message with an int count (1) and an optional Detail4 (2). A repeated field 2 merges into
	 * the existing Detail4.
	 */
	final class CountDetailMessage extends NanoMessage {

		private static volatile CountDetailMessage[] _emptyArray;


		public static CountDetailMessage[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (MessageLocks.LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new CountDetailMessage[0];
					}
				}
			}
			return _emptyArray;
		}

			public int count;
			public Detail4 detail;

		  public static CountDetailMessage parseFrom(CodedInput input) throws IOException {
			    return new CountDetailMessage().mergeFrom(input);
			  }
			   public static CountDetailMessage parseFrom(byte[] data)
			      throws InvalidProtocolBufferNanoException {
			    return NanoMessage.mergeFrom(new CountDetailMessage(), data);
			  }

		public CountDetailMessage() {
			clear();			
		}			
		@Override
		public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				size += CodedOutputByteBufferNano.s(
							1, this.count);
				if (null != this.detail) {
					size += CodedOutputByteBufferNano.w(
							2, this.detail);
				}
				return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {	
	      output.s0(1, this.count);
				if (null != this.detail) {
					output.w0(2, this.detail);
				}
				super.writeTo(output);
	    }

		public CountDetailMessage clear() {
			this.count = 0;
			this.detail = null;
			this.cachedSize = -1;
			return this;
	    }

		@Override
		public CountDetailMessage mergeFrom(CodedInput input) throws IOException {		  
				while(true) {
					int tag = input.readTag();
					
					if (tag == 0) {
						return this;
					}

					switch (tag) {
						 
					  default: { 
						if (!WireFormat.skipField(input,tag)) {
							return this;
						}
						break;
					  }
					  
					case 8 :
						this.count = input.readInt32();
					break;
					
					case 18 :
						if (this.detail == null) {
							this.detail = new Detail4();
						}
						input.readMessage(this.detail);
					break;
					}
				}		
	    }  

	}

	/**
	 * Record message with header (1), status (2), title (3), author (4), summary (5), published
	 * (6), region (7) and locale (8). Status, region and locale carry presence bits.
	 */
	final class DetailedRecordMessage extends NanoMessage {

		private static volatile DetailedRecordMessage[] _emptyArray;


		public static DetailedRecordMessage[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (MessageLocks.LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new DetailedRecordMessage[0];
					}
				}
			}
			return _emptyArray;
		}

			public Metadata header;
			public String author;
			public boolean published;
			public String summary;
			public String title;
			private String locale;
			private String region;
			private int status;
			 
			/**
			 * Bit 1 is status, bit 2 is region and bit 4 is locale.
			 */
			private int presenceBits ;

		  public static DetailedRecordMessage parseFrom(CodedInput input) throws IOException {
			    return new DetailedRecordMessage().mergeFrom(input);
			  }
			   public static DetailedRecordMessage parseFrom(byte[] data)
			      throws InvalidProtocolBufferNanoException {
			    return NanoMessage.mergeFrom(new DetailedRecordMessage(), data);
			  }
			public DetailedRecordMessage clearLocale() {
				this.locale = "";
				presenceBits  = presenceBits & ~4;
				return this;
			}
			public String getLocale() {
				return this.locale ;
			}
			public boolean hasLocale() {
				return (presenceBits  & 4) != 0;
			}
			public DetailedRecordMessage setLocale(String value) {
				// A null locale throws NullPointerException here, and the field and its bit stay
				// unchanged.
				this.locale = Objects.requireNonNull(value);
				this.presenceBits  |= 4;
				return this;
			}
			public DetailedRecordMessage clearRegion() {
				this.region = "";
				presenceBits  = presenceBits & ~2;
				return this;
			}
			public String getRegion() {
				return this.region ;
			}
			public boolean hasRegion() {
				return (presenceBits  & 2) != 0;
			}
			public DetailedRecordMessage setRegion(String value) {
				// Same null rule as setLocale.
				this.region = Objects.requireNonNull(value);
				this.presenceBits  |= 2;
				return this;
			}
			public DetailedRecordMessage clearStatus() {
				this.status = 0;
				presenceBits  = presenceBits & ~1;
				return this;
			}
			public int getStatus() {
				return this.status ;
			}
			public boolean hasStatus() {
				return (presenceBits  & 1) != 0;
			}
			public DetailedRecordMessage setStatus(int value) {
				this.status = value;
				this.presenceBits  |= 1;
				return this;
			}

		public DetailedRecordMessage() {
			clear();			
		}			
		@Override
		public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				if (null != this.header) {
					size += CodedOutputByteBufferNano.w(
							1, this.header);
				}
				// Fields are counted in field-number order, matching the write order in writeTo.
				if ((this.presenceBits  & 1) != 0) {
					size += CodedOutputByteBufferNano.s(
								2, this.status);
				}
				size += CodedOutputByteBufferNano.I(
							3, this.title);
				size += CodedOutputByteBufferNano.I(
							4, this.author);
				size += CodedOutputByteBufferNano.I(
							5, this.summary);
				// published is counted and written even when false.
				size += CodedOutputByteBufferNano.b(
							6, this.published);
				if ((this.presenceBits  & 2) != 0) {
					size += CodedOutputByteBufferNano.I(
								7, this.region);
				}
				if ((this.presenceBits  & 4) != 0) {
					size += CodedOutputByteBufferNano.I(
								8, this.locale);
				}
				return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {	
				if (null != this.header) {
					output.w0(1, this.header);
				}
				if ((this.presenceBits  & 1) != 0) {
					output.s0(2, this.status);
				}
	      output.O0(3, this.title);
	      output.O0(4, this.author);
	      output.O0(5, this.summary);
	      output.b0(6, this.published);
				// region and locale are written only when their bits are set, even if the string
				// is non-empty. A cleared region keeps "" and is not written.
				if ((this.presenceBits  & 2) != 0) {
	      output.O0(7, this.region);
				}
				if ((this.presenceBits  & 4) != 0) {
	      output.O0(8, this.locale);
				}
				super.writeTo(output);
	    }

		public DetailedRecordMessage clear() {
			this.presenceBits  = 0;
			this.header = null;
			this.status = 0;
			this.title = "";
			this.author = "";
			this.summary = "";
			this.published = false;
			this.region = "";
			this.locale = "";
			this.cachedSize = -1;
			return this;
	    }

		@Override
		public DetailedRecordMessage mergeFrom(CodedInput input) throws IOException {		  
				while(true) {
					int tag = input.readTag();
					
					if (tag == 0) {
						return this;
					}

					switch (tag) {
						 
					  default: { 
						if (!WireFormat.skipField(input,tag)) {
							return this;
						}
						break;
					  }
					  
					case 10 :
						if (this.header == null) {
							this.header = new Metadata();
						}
						input.readMessage(this.header);
					break;
					
					// Same 0 to 6 filter as StatusItemsMessage. Out-of-range values leave status
					// and bit 1 untouched.
					case 16 :
						int presenceStatus = input.readInt32();
						switch (presenceStatus) {
							case  0 :
							case  1 :
							case  2 :
							case  3 :
							case  4 :
							case  5 :
							case  6 :
								this.status = presenceStatus;
								this.presenceBits  |= 1;
								break;
						}
					break;
					
					case 26 :
						this.title = input.readString();
					break;
					
					case 34 :
						this.author = input.readString();
					break;
					
					case 42 :
						this.summary = input.readString();
					break;
					
					// Tag 48 is field 6 as a varint, since (6 << 3) | 0 = 48.
					case 48 :
						this.published = input.readBool();
					break;
					
					// Reading region or locale sets its presence bit, so an empty string read from
					// input still counts as present.
					case 58 :
						this.region = input.readString();
						this.presenceBits  |= 2;
					break;
					
					case 66 :
						this.locale = input.readString();
						this.presenceBits  |= 4;
					break;
					}
				}		
	    }  

	}

}
