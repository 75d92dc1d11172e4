package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireFormat;

import java.io.IOException;

public
	interface Messages3{

/**
 * Message with a nested metadata message as field 1 and an int64 timestamp as field 2. Only the
 * timestamp has a presence bit (0x01); metadata counts as present whenever it is non-null.
 */
final public static class TimedValue extends NanoMessage {

	public Response2 metadata;
	private long timestamp;
	// Bit mask of the optional fields that have been set.
	private int presenceBits;

	/**
	 * Double-checked lazy initialisation. The volatile field makes the array created under the
	 * lock visible to threads that read it without locking. Every caller gets the same zero-length
	 * array, and sharing it exposes no state because it has no elements. The lock is shared with
	 * the other message classes.
	 */
	public static TimedValue[] emptyArray() {
		if ( cachedEmptyArray == null ) {
			synchronized ( ProtoLocks.LAZY_INIT_LOCK ) {
				if ( cachedEmptyArray == null ) {
					cachedEmptyArray = new TimedValue[ 0 ];
				}
			}
		}
		return cachedEmptyArray;
	}

	/**
	 * <p>
	 * Creates a new instance with default values.
	 * </p>
	 */
	public TimedValue() { reset(); }	

	/**
	 * <p>Reset method
	 * </p>
	 */
	public TimedValue reset() {
		presenceBits = 0;
		metadata = null;
		timestamp = 0L;
		// -1 marks the cached size as not computed, so a size cached before the reset is not
		// reused.
		cachedSize = -1;
		return this;
	}
        
    /**
     * Parses a message from the specified byte array.
     *
     * @throws InvalidProtocolBufferNanoException Thrown when the byte array
     *     cannot be parsed into the expected message.
     */
    public static TimedValue parseFromBytes(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses into a fresh instance, so no earlier values can merge in.
        return mergeFromBytes(new TimedValue(), data);
    }

    /**
     * Parses a message from the specified {@link CodedInput}.
     *
     * @throws IOException Thrown when reading the input fails.
     */
    public static TimedValue parseFrom(CodedInput input) throws IOException {
        // A fresh instance ensures the result holds only what this input contains.
        return new TimedValue().mergeFrom(input);
    }

	public TimedValue clearTimestamp() {
		timestamp = 0L;
		// Clearing drops the presence bit as well as the value, so hasTimestamp becomes false and
		// writeTo omits field 2. setTimestamp(0), by contrast, keeps the bit set, and field 2 is
		// written with 0.
		presenceBits &= ~0x00000001;
		return this;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public boolean hasTimestamp() {
		return ( presenceBits & 0x00000001 ) != 0;
	}

	public TimedValue setTimestamp( long value ) {
		timestamp = value;
		presenceBits |= 0x00000001;
		return this;
	}

	@Override
	public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		// Nested messages have no presence bit. Null means absent, and a non-null message is
		// written even if none of its fields are set.
		if ( metadata != null ) {
			output.w0( 1, metadata );
		}
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			output.T0( 2, timestamp );
		}
		// Output from the base class always follows the declared fields.
		super.writeTo( output );
	}

        @Override
	public TimedValue mergeFrom( CodedInput input ) throws IOException {
		while ( true ) {
			int tag = input.readTag();
			switch ( tag ) {
			// A tag of 0 ends parsing and returns everything merged so far.
			case 0 :
				return this;
			// Tag = (field << 3) | wire type. Tag 10 = (1 << 3) | 2 is length-delimited field 1,
			// and tag 16 = (2 << 3) | 0 is varint field 2. Renumbering a field means changing its
			// tag here as well.
			case 10 : {
				// An existing metadata instance is reused, so a repeated field 1, or mergeFrom on
				// a message that already has metadata, merges into it instead of replacing it.
				if ( metadata == null ) {
					metadata = new Response2();
				}
				input.readMessage( metadata );
				break;
			}
			case 16 : {
				timestamp = input.readInt64();
				presenceBits |= 0x00000001;
				break;
			}

			default: {
				// When parseUnknownField returns false, parsing stops and returns the fields
				// merged so far. Otherwise the loop moves on to the next tag.
				if ( !WireFormat.parseUnknownField( input, tag ) ) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		// This must count exactly the fields writeTo emits, under the same null and presence
		// checks.
		int size = super.computeSerializedSize();
		if ( metadata != null ) {
			size += CodedOutputByteBufferNano.w( 1, metadata );
		}
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			size += CodedOutputByteBufferNano.N( 2, timestamp );
		}
		return size;
	}

	private static volatile TimedValue[] cachedEmptyArray;

}

/**
 * Single int field 1. Parsing accepts only 0 to 7, and the field is tracked by presence bit 0x01.
 */
final public static class Mode extends NanoMessage {

	private int mode;
	// Bit mask of the optional fields that have been set.
	private int presenceBits;

	public static Mode[] emptyArray() {
		if ( cachedEmptyArray == null ) {
			synchronized ( ProtoLocks.LAZY_INIT_LOCK ) {
				if ( cachedEmptyArray == null ) {
					cachedEmptyArray = new Mode[ 0 ];
				}
			}
		}
		return cachedEmptyArray;
	}

	/**
	 * <p>
	 * Creates a new instance with default values.
	 * </p>
	 */
	public Mode() { reset(); }	

	/**
	 * <p>Reset method
	 * </p>
	 */
	public Mode reset() {
		presenceBits = 0;
		mode = 0;
		cachedSize = -1;
		return this;
	}
        
    /**
     * Parses a message from the specified byte array.
     *
     * @throws InvalidProtocolBufferNanoException Thrown when the byte array
     *     cannot be parsed into the expected message.
     */
    public static Mode parseFromBytes(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return mergeFromBytes(new Mode(), data);
    }

    /**
     * Parses a message from the specified {@link CodedInput}.
     *
     * @throws IOException Thrown when reading the input fails.
     */
    public static Mode parseFrom(CodedInput input) throws IOException {
        return new Mode().mergeFrom(input);
    }

	public Mode clearMode() {
		mode = 0;
		presenceBits &= ~0x00000001;
		return this;
	}

	public int getMode() {
		return mode;
	}

	public boolean hasMode() {
		return ( presenceBits & 0x00000001 ) != 0;
	}

	public Mode setMode( int value ) {
		mode = value;
		presenceBits |= 0x00000001;
		return this;
	}

	@Override
	public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			output.s0( 1, mode );
		}
		super.writeTo( output );
	}

        @Override
	public Mode mergeFrom( CodedInput input ) throws IOException {
		while ( true ) {
			int tag = input.readTag();
			switch ( tag ) {
			case 0 :
				return this;
			// Tag 8 = (1 << 3) | 0 is varint field 1.
			case 8 : {
				// Only 0 to 7 are accepted. Any other value leaves mode and its presence bit
				// unchanged, so an earlier valid value in the same input wins. setMode does no
				// range check, so a value outside 0 to 7 is written but is dropped when parsed
				// here.
				int newValue = input.readInt32();
				// Values outside the known range are ignored.
				switch ( newValue ) {
				case 0 :
				case 1 :
				case 2 :
				case 3 :
				case 4 :
				case 5 :
				case 6 :
				case 7 :
					mode = newValue;
					presenceBits |= 0x00000001;
					break;
				}
				break;
			}

			default: {
				if ( !WireFormat.parseUnknownField( input, tag ) ) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			size += CodedOutputByteBufferNano.s( 1, mode );
		}
		return size;
	}

	private static volatile Mode[] cachedEmptyArray;

}

/**
 * Nested attributes as field 1 and an int32 rank as field 2. Only rank has a presence bit (0x01).
 */
final public static class Rating extends NanoMessage {

	public Content attributes;
	private int rank;
	// Bit mask of the optional fields that have been set.
	private int presenceBits;

	public static Rating[] emptyArray() {
		if ( cachedEmptyArray == null ) {
			synchronized ( ProtoLocks.LAZY_INIT_LOCK ) {
				if ( cachedEmptyArray == null ) {
					cachedEmptyArray = new Rating[ 0 ];
				}
			}
		}
		return cachedEmptyArray;
	}

	/**
	 * <p>
	 * Creates a new instance with default values.
	 * </p>
	 */
	public Rating() { reset(); }	

	/**
	 * <p>Reset method
	 * </p>
	 */
	public Rating reset() {
		presenceBits = 0;
		attributes = null;
		rank = 0;
		cachedSize = -1;
		return this;
	}
        
    /**
     * Parses a message from the specified byte array.
     *
     * @throws InvalidProtocolBufferNanoException Thrown when the byte array
     *     cannot be parsed into the expected message.
     */
    public static Rating parseFromBytes(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return mergeFromBytes(new Rating(), data);
    }

    /**
     * Parses a message from the specified {@link CodedInput}.
     *
     * @throws IOException Thrown when reading the input fails.
     */
    public static Rating parseFrom(CodedInput input) throws IOException {
        return new Rating().mergeFrom(input);
    }

	public Rating clearRank() {
		rank = 0;
		presenceBits &= ~0x00000001;
		return this;
	}

	public int getRank() {
		return rank;
	}

	public boolean hasRank() {
		return ( presenceBits & 0x00000001 ) != 0;
	}

	public Rating setRank( int value ) {
		rank = value;
		presenceBits |= 0x00000001;
		return this;
	}

	@Override
	public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		if ( attributes != null ) {
			output.w0( 1, attributes );
		}
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			output.s0( 2, rank );
		}
		super.writeTo( output );
	}

        @Override
	public Rating mergeFrom( CodedInput input ) throws IOException {
		while ( true ) {
			int tag = input.readTag();
			switch ( tag ) {
			case 0 :
				return this;
			case 10 : {
				// The existing attributes instance is reused, so repeated field 1 occurrences
				// merge together rather than the last one replacing the others.
				if ( attributes == null ) {
					attributes = new Content();
				}
				input.readMessage( attributes );
				break;
			}
			case 16 : {
				rank = input.readInt32();
				presenceBits |= 0x00000001;
				break;
			}

			default: {
				if ( !WireFormat.parseUnknownField( input, tag ) ) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if ( attributes != null ) {
			size += CodedOutputByteBufferNano.w( 1, attributes );
		}
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			size += CodedOutputByteBufferNano.s( 2, rank );
		}
		return size;
	}

	private static volatile Rating[] cachedEmptyArray;

}

/**
 * Single int field 1. Parsing accepts only 0 to 7, and the field is tracked by presence bit 0x01.
 */
final public static class Level extends NanoMessage {

	private int level;
	// Bit mask of the optional fields that have been set.
	private int presenceBits;

	public static Level[] emptyArray() {
		if ( cachedEmptyArray == null ) {
			synchronized ( ProtoLocks.LAZY_INIT_LOCK ) {
				if ( cachedEmptyArray == null ) {
					cachedEmptyArray = new Level[ 0 ];
				}
			}
		}
		return cachedEmptyArray;
	}

	/**
	 * <p>
	 * Creates a new instance with default values.
	 * </p>
	 */
	public Level() { reset(); }	

	/**
	 * <p>Reset method
	 * </p>
	 */
	public Level reset() {
		presenceBits = 0;
		level = 0;
		cachedSize = -1;
		return this;
	}
        
    /**
     * Parses a message from the specified byte array.
     *
     * @throws InvalidProtocolBufferNanoException Thrown when the byte array
     *     cannot be parsed into the expected message.
     */
    public static Level parseFromBytes(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return mergeFromBytes(new Level(), data);
    }

    /**
     * Parses a message from the specified {@link CodedInput}.
     *
     * @throws IOException Thrown when reading the input fails.
     */
    public static Level parseFrom(CodedInput input) throws IOException {
        return new Level().mergeFrom(input);
    }

	public Level clearLevel() {
		level = 0;
		presenceBits &= ~0x00000001;
		return this;
	}

	public int getLevel() {
		return level;
	}

	public boolean hasLevel() {
		return ( presenceBits & 0x00000001 ) != 0;
	}

	public Level setLevel( int value ) {
		level = value;
		presenceBits |= 0x00000001;
		return this;
	}

	@Override
	public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			output.s0( 1, level );
		}
		super.writeTo( output );
	}

        @Override
	public Level mergeFrom( CodedInput input ) throws IOException {
		while ( true ) {
			int tag = input.readTag();
			switch ( tag ) {
			case 0 :
				return this;
			case 8 : {
				// Only 0 to 7 are accepted. Any other value leaves level and its presence bit
				// unchanged. setLevel does no range check, so a level outside 0 to 7 is written
				// but is dropped when parsed here.
				int newValue = input.readInt32();
				// Values outside the known range are ignored.
				switch ( newValue ) {
				case 0 :
				case 1 :
				case 2 :
				case 3 :
				case 4 :
				case 5 :
				case 6 :
				case 7 :
					level = newValue;
					presenceBits |= 0x00000001;
					break;
				}
				break;
			}

			default: {
				if ( !WireFormat.parseUnknownField( input, tag ) ) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			size += CodedOutputByteBufferNano.s( 1, level );
		}
		return size;
	}

	private static volatile Level[] cachedEmptyArray;

}

/**
 * Nested attributes as field 1, a bool enabled as field 2 (bit 0x01) and an int32 count as field 3
 * (bit 0x02).
 */
final public static class Flagged extends NanoMessage {

	public Content attributes;
	private boolean enabled;
	private int count;
	// Bit mask of the optional fields that have been set.
	private int presenceBits;

	public static Flagged[] emptyArray() {
		if ( cachedEmptyArray == null ) {
			synchronized ( ProtoLocks.LAZY_INIT_LOCK ) {
				if ( cachedEmptyArray == null ) {
					cachedEmptyArray = new Flagged[ 0 ];
				}
			}
		}
		return cachedEmptyArray;
	}

	/**
	 * <p>
	 * Creates a new instance with default values.
	 * </p>
	 */
	public Flagged() { reset(); }	

	/**
	 * <p>Reset method
	 * </p>
	 */
	public Flagged reset() {
		presenceBits = 0;
		attributes = null;
		enabled = false;
		count = 0;
		cachedSize = -1;
		return this;
	}
        
    /**
     * Parses a message from the specified byte array.
     *
     * @throws InvalidProtocolBufferNanoException Thrown when the byte array
     *     cannot be parsed into the expected message.
     */
    public static Flagged parseFromBytes(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return mergeFromBytes(new Flagged(), data);
    }

    /**
     * Parses a message from the specified {@link CodedInput}.
     *
     * @throws IOException Thrown when reading the input fails.
     */
    public static Flagged parseFrom(CodedInput input) throws IOException {
        return new Flagged().mergeFrom(input);
    }

	public Flagged clearEnabled() {
		enabled = false;
		presenceBits &= ~0x00000001;
		return this;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean hasEnabled() {
		return ( presenceBits & 0x00000001 ) != 0;
	}

	public Flagged setEnabled( boolean value ) {
		enabled = value;
		presenceBits |= 0x00000001;
		return this;
	}

	public Flagged clearCount() {
		count = 0;
		// Clears only count's bit. The enabled bit 0x01 is left as it is.
		presenceBits &= ~0x00000002;
		return this;
	}

	public int getCount() {
		return count;
	}

	public boolean hasCount() {
		return ( presenceBits & 0x00000002 ) != 0;
	}

	public Flagged setCount( int value ) {
		count = value;
		presenceBits |= 0x00000002;
		return this;
	}

	@Override
	public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		if ( attributes != null ) {
			output.w0( 1, attributes );
		}
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			output.b0( 2, enabled );
		}
		if ( ( presenceBits & 0x00000002 ) != 0 ) {
			output.s0( 3, count );
		}
		super.writeTo( output );
	}

        @Override
	public Flagged mergeFrom( CodedInput input ) throws IOException {
		while ( true ) {
			int tag = input.readTag();
			switch ( tag ) {
			case 0 :
				return this;
			case 10 : {
				// The existing attributes instance is reused, so repeated field 1 occurrences
				// merge together.
				if ( attributes == null ) {
					attributes = new Content();
				}
				input.readMessage( attributes );
				break;
			}
			case 16 : {
				enabled = input.readBool();
				presenceBits |= 0x00000001;
				break;
			}
			// Tag 24 = (3 << 3) | 0 is varint field 3.
			case 24 : {
				count = input.readInt32();
				presenceBits |= 0x00000002;
				break;
			}

			default: {
				if ( !WireFormat.parseUnknownField( input, tag ) ) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if ( attributes != null ) {
			size += CodedOutputByteBufferNano.w( 1, attributes );
		}
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			size += CodedOutputByteBufferNano.b( 2, enabled );
		}
		if ( ( presenceBits & 0x00000002 ) != 0 ) {
			size += CodedOutputByteBufferNano.s( 3, count );
		}
		return size;
	}

	private static volatile Flagged[] cachedEmptyArray;

}

/**
 * Single int field 1. Parsing accepts only 0 to 7, and the field is tracked by presence bit 0x01.
 */
final public static class State extends NanoMessage {

	private int state;
	// Bit mask of the optional fields that have been set.
	private int presenceBits;

	public static State[] emptyArray() {
		if ( cachedEmptyArray == null ) {
			synchronized ( ProtoLocks.LAZY_INIT_LOCK ) {
				if ( cachedEmptyArray == null ) {
					cachedEmptyArray = new State[ 0 ];
				}
			}
		}
		return cachedEmptyArray;
	}

	/**
	 * <p>
	 * Creates a new instance with default values.
	 * </p>
	 */
	public State() { reset(); }	

	/**
	 * <p>Reset method
	 * </p>
	 */
	public State reset() {
		presenceBits = 0;
		state = 0;
		cachedSize = -1;
		return this;
	}
        
    /**
     * Parses a message from the specified byte array.
     *
     * @throws InvalidProtocolBufferNanoException Thrown when the byte array
     *     cannot be parsed into the expected message.
     */
    public static State parseFromBytes(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return mergeFromBytes(new State(), data);
    }

    /**
     * Parses a message from the specified {@link CodedInput}.
     *
     * @throws IOException Thrown when reading the input fails.
     */
    public static State parseFrom(CodedInput input) throws IOException {
        return new State().mergeFrom(input);
    }

	public State clearState() {
		state = 0;
		presenceBits &= ~0x00000001;
		return this;
	}

	public int getState() {
		return state;
	}

	public boolean hasState() {
		return ( presenceBits & 0x00000001 ) != 0;
	}

	public State setState( int value ) {
		state = value;
		presenceBits |= 0x00000001;
		return this;
	}

	@Override
	public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			output.s0( 1, state );
		}
		super.writeTo( output );
	}

        @Override
	public State mergeFrom( CodedInput input ) throws IOException {
		while ( true ) {
			int tag = input.readTag();
			switch ( tag ) {
			case 0 :
				return this;
			case 8 : {
				// Only 0 to 7 are accepted. Any other value leaves state and its presence bit
				// unchanged. setState does no range check, so a state outside 0 to 7 is written
				// but is dropped when parsed here.
				int newValue = input.readInt32();
				// Values outside the known range are ignored.
				switch ( newValue ) {
				case 0 :
				case 1 :
				case 2 :
				case 3 :
				case 4 :
				case 5 :
				case 6 :
				case 7 :
					state = newValue;
					presenceBits |= 0x00000001;
					break;
				}
				break;
			}

			default: {
				if ( !WireFormat.parseUnknownField( input, tag ) ) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			size += CodedOutputByteBufferNano.s( 1, state );
		}
		return size;
	}

	private static volatile State[] cachedEmptyArray;

}

/**
 * Nested attributes as field 1, int64 ticks as field 2 (bit 0x01) and nested settings as field 3.
 * Null nested fields are omitted from the output.
 */
final public static class Record extends NanoMessage {

	public Content attributes;
	public Settings2 settings;
	private long ticks;
	// Bit mask of the optional fields that have been set.
	private int presenceBits;

	public static Record[] emptyArray() {
		if ( cachedEmptyArray == null ) {
			synchronized ( ProtoLocks.LAZY_INIT_LOCK ) {
				if ( cachedEmptyArray == null ) {
					cachedEmptyArray = new Record[ 0 ];
				}
			}
		}
		return cachedEmptyArray;
	}

	/**
	 * <p>
	 * Creates a new instance with default values.
	 * </p>
	 */
	public Record() { reset(); }	

	/**
	 * <p>Reset method
	 * </p>
	 */
	public Record reset() {
		presenceBits = 0;
		attributes = null;
		ticks = 0L;
		settings = null;
		cachedSize = -1;
		return this;
	}
        
    /**
     * Parses a message from the specified byte array.
     *
     * @throws InvalidProtocolBufferNanoException Thrown when the byte array
     *     cannot be parsed into the expected message.
     */
    public static Record parseFromBytes(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return mergeFromBytes(new Record(), data);
    }

    /**
     * Parses a message from the specified {@link CodedInput}.
     *
     * @throws IOException Thrown when reading the input fails.
     */
    public static Record parseFrom(CodedInput input) throws IOException {
        return new Record().mergeFrom(input);
    }

	public Record clearTicks() {
		ticks = 0L;
		presenceBits &= ~0x00000001;
		return this;
	}

	public long getTicks() {
		return ticks;
	}

	public boolean hasTicks() {
		return ( presenceBits & 0x00000001 ) != 0;
	}

	public Record setTicks( long value ) {
		ticks = value;
		presenceBits |= 0x00000001;
		return this;
	}

	@Override
	public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		if ( attributes != null ) {
			output.w0( 1, attributes );
		}
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			output.T0( 2, ticks );
		}
		if ( settings != null ) {
			output.w0( 3, settings );
		}
		super.writeTo( output );
	}

        @Override
	public Record mergeFrom( CodedInput input ) throws IOException {
		while ( true ) {
			int tag = input.readTag();
			switch ( tag ) {
			case 0 :
				return this;
			case 10 : {
				// The existing attributes instance is reused, so repeated field 1 occurrences
				// merge together.
				if ( attributes == null ) {
					attributes = new Content();
				}
				input.readMessage( attributes );
				break;
			}
			case 16 : {
				ticks = input.readInt64();
				presenceBits |= 0x00000001;
				break;
			}
			// Tag 26 = (3 << 3) | 2 is length-delimited field 3.
			case 26 : {
				// The existing settings instance is reused, so repeated field 3 occurrences merge
				// into one Settings2.
				if ( settings == null ) {
					settings = new Settings2();
				}
				input.readMessage( settings );
				break;
			}

			default: {
				if ( !WireFormat.parseUnknownField( input, tag ) ) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if ( attributes != null ) {
			size += CodedOutputByteBufferNano.w( 1, attributes );
		}
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			size += CodedOutputByteBufferNano.N( 2, ticks );
		}
		if ( settings != null ) {
			size += CodedOutputByteBufferNano.w( 3, settings );
		}
		return size;
	}

	private static volatile Record[] cachedEmptyArray;

}

/**
 * Five optional scalars, each with its own presence bit. Fields are declared in a different order
 * from their field numbers, so the bit masks, not the declaration order, tie each field to its
 * number.
 */
final public static class Settings2 extends NanoMessage {

	private long duration;
	private boolean flagged;
	private int kind;
	private boolean active;
	private int priority;
	// Bit mask of the optional fields that have been set.
	private int presenceBits;

	public static Settings2[] emptyArray() {
		if ( cachedEmptyArray == null ) {
			synchronized ( ProtoLocks.LAZY_INIT_LOCK ) {
				if ( cachedEmptyArray == null ) {
					cachedEmptyArray = new Settings2[ 0 ];
				}
			}
		}
		return cachedEmptyArray;
	}

	/**
	 * <p>
	 * Creates a new instance with default values.
	 * </p>
	 */
	public Settings2() { reset(); }	

	/**
	 * <p>Reset method
	 * </p>
	 */
	public Settings2 reset() {
		// Presence bits follow the field numbers, not the declaration or accessor order: duration
		// 0x01, active 0x02, kind 0x04, flagged 0x08, priority 0x10. A new field needs an unused
		// bit, and its set, clear, has, write, size and parse code must all use that same bit.
		presenceBits = 0;
		duration = 0L;
		active = false;
		kind = 0;
		flagged = false;
		priority = 0;
		cachedSize = -1;
		return this;
	}
        
    /**
     * Parses a message from the specified byte array.
     *
     * @throws InvalidProtocolBufferNanoException Thrown when the byte array
     *     cannot be parsed into the expected message.
     */
    public static Settings2 parseFromBytes(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return mergeFromBytes(new Settings2(), data);
    }

    /**
     * Parses a message from the specified {@link CodedInput}.
     *
     * @throws IOException Thrown when reading the input fails.
     */
    public static Settings2 parseFrom(CodedInput input) throws IOException {
        return new Settings2().mergeFrom(input);
    }

	public Settings2 clearKind() {
		kind = 0;
		// Bit 0x04 belongs to kind, which is field 3. The accessors are not grouped in bit order.
		presenceBits &= ~0x00000004;
		return this;
	}

	public int getKind() {
		return kind;
	}

	public boolean hasKind() {
		return ( presenceBits & 0x00000004 ) != 0;
	}

	public Settings2 setKind( int value ) {
		kind = value;
		presenceBits |= 0x00000004;
		return this;
	}

	public Settings2 clearDuration() {
		duration = 0L;
		presenceBits &= ~0x00000001;
		return this;
	}

	public long getDuration() {
		return duration;
	}

	public boolean hasDuration() {
		return ( presenceBits & 0x00000001 ) != 0;
	}

	public Settings2 setDuration( long value ) {
		duration = value;
		presenceBits |= 0x00000001;
		return this;
	}

	public Settings2 clearFlagged() {
		flagged = false;
		presenceBits &= ~0x00000008;
		return this;
	}

	public boolean isFlagged() {
		return flagged;
	}

	public boolean hasFlagged() {
		return ( presenceBits & 0x00000008 ) != 0;
	}

	public Settings2 setFlagged( boolean value ) {
		flagged = value;
		presenceBits |= 0x00000008;
		return this;
	}

	public Settings2 clearActive() {
		active = false;
		presenceBits &= ~0x00000002;
		return this;
	}

	public boolean isActive() {
		return active;
	}

	public boolean hasActive() {
		return ( presenceBits & 0x00000002 ) != 0;
	}

	public Settings2 setActive( boolean value ) {
		active = value;
		presenceBits |= 0x00000002;
		return this;
	}

	public Settings2 clearPriority() {
		priority = 0;
		presenceBits &= ~0x00000010;
		return this;
	}

	public int getPriority() {
		return priority;
	}

	public boolean hasPriority() {
		return ( presenceBits & 0x00000010 ) != 0;
	}

	public Settings2 setPriority( int value ) {
		priority = value;
		presenceBits |= 0x00000010;
		return this;
	}

	@Override
	public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		// Fields are written in field-number order 1 to 5, whatever order they are declared or set
		// in.
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			output.T0( 1, duration );
		}
		if ( ( presenceBits & 0x00000002 ) != 0 ) {
			output.b0( 2, active );
		}
		if ( ( presenceBits & 0x00000004 ) != 0 ) {
			output.s0( 3, kind );
		}
		if ( ( presenceBits & 0x00000008 ) != 0 ) {
			output.b0( 4, flagged );
		}
		if ( ( presenceBits & 0x00000010 ) != 0 ) {
			output.R0( 5, priority );
		}
		super.writeTo( output );
	}

        @Override
	public Settings2 mergeFrom( CodedInput input ) throws IOException {
		while ( true ) {
			int tag = input.readTag();
			switch ( tag ) {
			case 0 :
				return this;
			// Tags 8, 16, 24, 32 and 40 are varint fields 1 to 5, for example 40 = (5 << 3) | 0.
			case 8 : {
				duration = input.readInt64();
				presenceBits |= 0x00000001;
				break;
			}
			case 16 : {
				active = input.readBool();
				presenceBits |= 0x00000002;
				break;
			}
			case 24 : {
				// Only 0 to 4 are accepted for kind. Any other value leaves kind and its presence
				// bit as they were, so an earlier valid kind in the same input survives. setKind
				// does no range check, so a kind set outside 0 to 4 is written but is dropped when
				// read back here.
				int newValue = input.readInt32();
				// Values outside the known range are ignored.
				switch ( newValue ) {
				case 0 :
				case 1 :
				case 2 :
				case 3 :
				case 4 :
					kind = newValue;
					presenceBits |= 0x00000004;
					break;
				}
				break;
			}
			case 32 : {
				flagged = input.readBool();
				presenceBits |= 0x00000008;
				break;
			}
			case 40 : {
				// Field 5 is the only integer here read with readUInt32, and writeTo and
				// computeSerializedSize use different calls for it than for the int32 field 3. All
				// three must keep agreeing on the encoding of field 5.
				priority = input.readUInt32();
				presenceBits |= 0x00000010;
				break;
			}

			default: {
				if ( !WireFormat.parseUnknownField( input, tag ) ) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			size += CodedOutputByteBufferNano.N( 1, duration );
		}
		if ( ( presenceBits & 0x00000002 ) != 0 ) {
			size += CodedOutputByteBufferNano.b( 2, active );
		}
		if ( ( presenceBits & 0x00000004 ) != 0 ) {
			size += CodedOutputByteBufferNano.s( 3, kind );
		}
		if ( ( presenceBits & 0x00000008 ) != 0 ) {
			size += CodedOutputByteBufferNano.b( 4, flagged );
		}
		if ( ( presenceBits & 0x00000010 ) != 0 ) {
			size += CodedOutputByteBufferNano.L( 5, priority );
		}
		return size;
	}

	private static volatile Settings2[] cachedEmptyArray;

}

}
