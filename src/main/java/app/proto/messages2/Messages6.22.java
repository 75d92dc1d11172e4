package app.proto.messages2;

import app.proto.runtime.CodedInput;
import app.proto.runtime.NanoInternals;
import app.proto.runtime.NanoMessage;
import app.proto.runtime.WireFormat;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

/**
 * Nano protocol buffer message definitions.
 */
public interface Messages6 {

	final class Stats extends NanoMessage {

		private static volatile Stats[] _emptyArray;

		/**
		 * All callers share one zero-length array. The volatile field lets the unsynchronized
		 * check see the array once another thread has published it.
		 */
		public static Stats[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (NanoInternals.LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Stats[0];
					}
				}
			}
			return _emptyArray;
		}
		public int first;
		public int second;
		public int third;
		public int fourth;
		public int fifth;
		public int sixth;
		private int extra;
		private int bitField;

		public Stats() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			// The size must use the same fields and the same conditions as writeTo. Otherwise the
			// cached size disagrees with the bytes actually written.
			int _size_ = super.computeSerializedSize();
			_size_ += CodedOutputByteBufferNano.L(1, first);
			_size_ += CodedOutputByteBufferNano.L(2, second);
			_size_ += CodedOutputByteBufferNano.L(3, third);
			_size_ += CodedOutputByteBufferNano.L(4, fourth);
			_size_ += CodedOutputByteBufferNano.L(5, fifth);
			_size_ += CodedOutputByteBufferNano.L(6, sixth);
			// Fields 1 to 6 are always counted, even when zero. Field 7 is counted only when its
			// presence bit is set, so an explicitly set zero is still emitted.
			if ((this.bitField & 0b00000000_00000000_00000000_00000001) != 0) {
				_size_ += CodedOutputByteBufferNano.L(7, extra);
			}
			return _size_;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano _output_) throws IOException {
			_output_.R0(1, first);
			_output_.R0(2, second);
			_output_.R0(3, third);
			_output_.R0(4, fourth);
			_output_.R0(5, fifth);
			_output_.R0(6, sixth);
			if ((this.bitField & 0b00000000_00000000_00000000_00000001) != 0) {
				_output_.R0(7, extra);
			}
			super.writeTo(_output_);
		}

		public Stats clear() {
			this.bitField = 0;
			first = 0;
			second = 0;
			third = 0;
			fourth = 0;
			fifth = 0;
			sixth = 0;
			extra = 0;
			// -1 marks the size as not yet computed, so the next size query recomputes it after
			// the reset.
			cachedSize = -1;
			return this;
		}

		public Stats clearExtra() {
			extra = 0;
			// The presence bit is cleared along with the value, so hasExtra becomes false and
			// field 7 is no longer written.
			bitField &= ~0b00000000_00000000_00000000_00000001;
			return this;
		}

		public int getExtra() {
			return extra;
		}

		public boolean hasExtra() {
			return (bitField & 0b00000000_00000000_00000000_00000001) != 0;
		}

		@Override
		public Stats mergeFrom(final CodedInput _input_) throws IOException {
			int _field_;
			do {
				// A tag of 0 means the input is exhausted, and parsing ends with the fields read
				// so far.
				if ((_field_ = _input_.readTag()) == 0) {
					return this;
				}
				switch (_field_) {
					// Each tag is the field number shifted left by three, combined with the wire
					// type: 8 is field 1 as a varint, and 16 is field 2 as a varint.
					case 8:
						first = _input_.readInt32();
						break;
					case 16:
						second = _input_.readInt32();
						break;
					case 24:
						third = _input_.readInt32();
						break;
					case 32:
						fourth = _input_.readInt32();
						break;
					case 40:
						fifth = _input_.readInt32();
						break;
					case 48:
						sixth = _input_.readInt32();
						break;
					case 56:
						extra = _input_.readInt32();
						bitField |= 0b00000000_00000000_00000000_00000001;
						break;
					default: {
						// When skipField reports false, parsing stops and returns the message
						// built so far. Unknown fields are otherwise skipped.
						if (!WireFormat.skipField(_input_, _field_)) {
							return this;
						}
						break;
					}
				}
			} while (true);
		}

		public Stats setExtra(final int extra) {
			this.extra = extra;
			bitField |= 0b00000000_00000000_00000000_00000001;
			return this;
		}

		public static Stats parseFrom(final CodedInput _input_) throws IOException {
			// The result is a new message with only the fields found in the input; the rest keep
			// their cleared defaults.
			return new Stats().mergeFrom(_input_);
		}

		public static Stats parseFromBytes(final byte[] _array_) throws InvalidProtocolBufferNanoException {
			return NanoMessage.parseFrom(new Stats(), _array_);
		}
	}

	final class Record extends NanoMessage {

		private static volatile Record[] _emptyArray;

		public static Record[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (NanoInternals.LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Record[0];
					}
				}
			}
			return _emptyArray;
		}
		public long timestamp;
		public Header3 header;
		public Address2 trailer;
		private String label;
		private int bitField;

		public Record() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int _size_ = super.computeSerializedSize();
			_size_ += CodedOutputByteBufferNano.u(1, timestamp);
			if (header != null) {
				_size_ += CodedOutputByteBufferNano.w(2, header);
			}
			if (trailer != null) {
				_size_ += CodedOutputByteBufferNano.w(3, trailer);
			}
			// The label is written only when marked present, so an empty string set through
			// setLabel is still sent, while a cleared label is not.
			if ((this.bitField & 0b00000000_00000000_00000000_00000001) != 0) {
				_size_ += CodedOutputByteBufferNano.I(4, label);
			}
			return _size_;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano _output_) throws IOException {
			_output_.u0(1, timestamp);
			if (header != null) {
				_output_.w0(2, header);
			}
			if (trailer != null) {
				_output_.w0(3, trailer);
			}
			if ((this.bitField & 0b00000000_00000000_00000000_00000001) != 0) {
				_output_.O0(4, label);
			}
			super.writeTo(_output_);
		}

		public Record clear() {
			this.bitField = 0;
			timestamp = 0L;
			header = null;
			trailer = null;
			label = "";
			cachedSize = -1;
			return this;
		}

		public Record clearLabel() {
			label = "";
			bitField &= ~0b00000000_00000000_00000000_00000001;
			return this;
		}

		public String getLabel() {
			return label;
		}

		public boolean hasLabel() {
			return (bitField & 0b00000000_00000000_00000000_00000001) != 0;
		}

		@Override
		public Record mergeFrom(final CodedInput _input_) throws IOException {
			int _field_;
			do {
				if ((_field_ = _input_.readTag()) == 0) {
					return this;
				}
				switch (_field_) {
					case 8:
						timestamp = _input_.readInt64();
						break;
					case 18:
						// A second occurrence of field 2 merges into the existing header instead
						// of replacing it.
						if (this.header == null) {
							this.header = new Header3();
						}
						_input_.readMessage(this.header);
						break;
					case 26:
						if (this.trailer == null) {
							this.trailer = new Address2();
						}
						_input_.readMessage(this.trailer);
						break;
					case 34:
						label = _input_.readString();
						bitField |= 0b00000000_00000000_00000000_00000001;
						break;
					default: {
						if (!WireFormat.skipField(_input_, _field_)) {
							return this;
						}
						break;
					}
				}
			} while (true);
		}

		public Record setLabel(final String label) {
			// A null label throws NullPointerException here, and the presence bit stays unchanged.
			this.label = Objects.requireNonNull(label);
			bitField |= 0b00000000_00000000_00000000_00000001;
			return this;
		}

		public static Record parseFrom(final CodedInput _input_) throws IOException {
			return new Record().mergeFrom(_input_);
		}

		public static Record parseFromBytes(final byte[] _array_) throws InvalidProtocolBufferNanoException {
			return NanoMessage.parseFrom(new Record(), _array_);
		}
	}

	final class Chunk extends NanoMessage {

		private static volatile Chunk[] _emptyArray;

		public static Chunk[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (NanoInternals.LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Chunk[0];
					}
				}
			}
			return _emptyArray;
		}
		public int kind;
		public byte[] payload;

		public Chunk() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int _size_ = super.computeSerializedSize();
			_size_ += CodedOutputByteBufferNano.s(1, kind);
			_size_ += CodedOutputByteBufferNano.d(2, payload);
			return _size_;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano _output_) throws IOException {
			_output_.s0(1, kind);
			_output_.d0(2, payload);
			super.writeTo(_output_);
		}

		public Chunk clear() {
			// The default kind is 1, not 0, so a freshly cleared Chunk already holds the one value
			// parsing accepts.
			kind = 1;
			payload = WireFormat.EMPTY_BYTES;
			cachedSize = -1;
			return this;
		}

		@Override
		public Chunk mergeFrom(final CodedInput _input_) throws IOException {
			int _field_;
			do {
				if ((_field_ = _input_.readTag()) == 0) {
					return this;
				}
				switch (_field_) {
					case 8:
						// Only kind 1 is accepted. Any other value is dropped, and the field keeps
						// whatever it held before, not necessarily the default. There is no
						// presence bit, so a dropped value leaves no trace.
						final int kind = _input_.readEnum();
						switch (kind) {
							case 1:
								this.kind = kind;
								break;
						}
						break;
					case 18:
						payload = _input_.readBytes();
						break;
					default: {
						if (!WireFormat.skipField(_input_, _field_)) {
							return this;
						}
						break;
					}
				}
			} while (true);
		}

		public static Chunk parseFrom(final CodedInput _input_) throws IOException {
			return new Chunk().mergeFrom(_input_);
		}

		public static Chunk parseFromBytes(final byte[] _array_) throws InvalidProtocolBufferNanoException {
			return NanoMessage.parseFrom(new Chunk(), _array_);
		}
	}

	final class IntValue extends NanoMessage {

		private static volatile IntValue[] _emptyArray;

		public static IntValue[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (NanoInternals.LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new IntValue[0];
					}
				}
			}
			return _emptyArray;
		}
		public int version;

		public IntValue() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int _size_ = super.computeSerializedSize();
			_size_ += CodedOutputByteBufferNano.s(1, version);
			return _size_;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano _output_) throws IOException {
			_output_.s0(1, version);
			super.writeTo(_output_);
		}

		public IntValue clear() {
			version = 0;
			cachedSize = -1;
			return this;
		}

		@Override
		public IntValue mergeFrom(final CodedInput _input_) throws IOException {
			int _field_;
			do {
				if ((_field_ = _input_.readTag()) == 0) {
					return this;
				}
				switch (_field_) {
					case 8:
						// The value is read as an enum but stored without any range filter, so
						// every value on the wire is kept.
						version = _input_.readEnum();
						break;
					default: {
						if (!WireFormat.skipField(_input_, _field_)) {
							return this;
						}
						break;
					}
				}
			} while (true);
		}

		public static IntValue parseFrom(final CodedInput _input_) throws IOException {
			return new IntValue().mergeFrom(_input_);
		}

		public static IntValue parseFromBytes(final byte[] _array_) throws InvalidProtocolBufferNanoException {
			return NanoMessage.parseFrom(new IntValue(), _array_);
		}
	}

	final class Option extends NanoMessage {

		private static volatile Option[] _emptyArray;

		public static Option[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (NanoInternals.LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Option[0];
					}
				}
			}
			return _emptyArray;
		}
		private int kind;
		private byte[] data;
		private int bitField;

		public Option() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int _size_ = super.computeSerializedSize();
			if ((this.bitField & 0b00000000_00000000_00000000_00000001) != 0) {
				_size_ += CodedOutputByteBufferNano.s(1, kind);
			}
			if ((this.bitField & 0b00000000_00000000_00000000_00000010) != 0) {
				_size_ += CodedOutputByteBufferNano.d(2, data);
			}
			return _size_;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano _output_) throws IOException {
			if ((this.bitField & 0b00000000_00000000_00000000_00000001) != 0) {
				_output_.s0(1, kind);
			}
			if ((this.bitField & 0b00000000_00000000_00000000_00000010) != 0) {
				_output_.d0(2, data);
			}
			super.writeTo(_output_);
		}

		public Option clear() {
			this.bitField = 0;
			kind = 0;
			data = WireFormat.EMPTY_BYTES;
			cachedSize = -1;
			return this;
		}

		public Option clearData() {
			data = WireFormat.EMPTY_BYTES;
			bitField &= ~0b00000000_00000000_00000000_00000010;
			return this;
		}

		public Option clearKind() {
			kind = 0;
			bitField &= ~0b00000000_00000000_00000000_00000001;
			return this;
		}

		public byte[] getData() {
			return data;
		}

		public int getKind() {
			return kind;
		}

		public boolean hasData() {
			return (bitField & 0b00000000_00000000_00000000_00000010) != 0;
		}

		public boolean hasKind() {
			return (bitField & 0b00000000_00000000_00000000_00000001) != 0;
		}

		@Override
		public Option mergeFrom(final CodedInput _input_) throws IOException {
			int _field_;
			do {
				if ((_field_ = _input_.readTag()) == 0) {
					return this;
				}
				switch (_field_) {
					case 8:
						// Values 0 to 3 are stored and marked present. Anything else is ignored,
						// leaving both kind and its presence bit as they were.
						final int kind = _input_.readEnum();
						switch (kind) {
							case 0:
							case 1:
							case 2:
							case 3:
								this.kind = kind;
								bitField |= 0b00000000_00000000_00000000_00000001;
								break;
						}
						break;
					case 18:
						data = _input_.readBytes();
						bitField |= 0b00000000_00000000_00000000_00000010;
						break;
					default: {
						if (!WireFormat.skipField(_input_, _field_)) {
							return this;
						}
						break;
					}
				}
			} while (true);
		}

		public Option setData(final byte[] data) {
			this.data = Objects.requireNonNull(data);
			bitField |= 0b00000000_00000000_00000000_00000010;
			return this;
		}

		/**
		 * Any int is stored and marked present; the 0 to 3 filter applies only when parsing.
		 */
		public Option setKind(final int kind) {
			this.kind = kind;
			bitField |= 0b00000000_00000000_00000000_00000001;
			return this;
		}

		public static Option parseFrom(final CodedInput _input_) throws IOException {
			return new Option().mergeFrom(_input_);
		}

		public static Option parseFromBytes(final byte[] _array_) throws InvalidProtocolBufferNanoException {
			return NanoMessage.parseFrom(new Option(), _array_);
		}
	}

	final class Bundle4 extends NanoMessage {

		private static volatile Bundle4[] _emptyArray;

		public static Bundle4[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (NanoInternals.LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Bundle4[0];
					}
				}
			}
			return _emptyArray;
		}
		public long stamp;
		public Header3 header;
		public Address2 footer;
		public Option[] options;

		public Bundle4() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int _size_ = super.computeSerializedSize();
			_size_ += CodedOutputByteBufferNano.u(1, stamp);
			if (header != null) {
				_size_ += CodedOutputByteBufferNano.w(2, header);
			}
			if (footer != null) {
				_size_ += CodedOutputByteBufferNano.w(3, footer);
			}
			// clear installs the shared empty array, but the field is public, so null is tolerated
			// here. Null entries are skipped, both here and in writeTo.
			if (options != null && options.length > 0) {
				for (int i = 0; i < options.length; i++) {
					final Option _repeated_ = options[i];
					if (_repeated_ != null) {
						_size_ += CodedOutputByteBufferNano.w(4, _repeated_);
					}
				}
			}
			return _size_;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano _output_) throws IOException {
			_output_.u0(1, stamp);
			if (header != null) {
				_output_.w0(2, header);
			}
			if (footer != null) {
				_output_.w0(3, footer);
			}
			if (options != null && options.length > 0) {
				for (int i = 0; i < options.length; i++) {
					final Option _repeated_ = options[i];
					if (_repeated_ != null) {
						_output_.w0(4, _repeated_);
					}
				}
			}
			super.writeTo(_output_);
		}

		public Bundle4 clear() {
			stamp = 0L;
			header = null;
			footer = null;
			// The shared empty array can be handed out because a zero-length array holds no
			// elements to modify.
			options = Option.emptyArray();
			cachedSize = -1;
			return this;
		}

		@Override
		public Bundle4 mergeFrom(final CodedInput _input_) throws IOException {
			int _field_;
			do {
				if ((_field_ = _input_.readTag()) == 0) {
					return this;
				}
				switch (_field_) {
					case 8:
						stamp = _input_.readInt64();
						break;
					case 18:
						if (this.header == null) {
							this.header = new Header3();
						}
						_input_.readMessage(this.header);
						break;
					case 26:
						if (this.footer == null) {
							this.footer = new Address2();
						}
						_input_.readMessage(this.footer);
						break;
					case 34: {
						// Grow the array by the run of consecutive option entries and read them all.
						int _repeated_ = WireFormat.repeatedFieldArrayLength(_input_, 34);
						final Option[] options = this.options;
						int length = options == null ? 0 : options.length;
						// The run count includes the entry whose tag was just read, so the new
						// array is always at least one slot longer than the old one. Existing
						// options keep their positions and new ones are appended after them.
						_repeated_ += length;
						final Option[] _new_ = new Option[_repeated_];
						if (length != 0) {
							System.arraycopy(options, 0, _new_, 0, length);
						}
						// Each pass reads one option and then consumes the next tag, which must be
						// another 34 for the run to continue. The last entry is read outside the
						// loop without consuming a tag, so the outer loop reads the tag that
						// follows the run. Example: 2 existing options and a run of 3 give a
						// 5-slot array; the loop fills slots 2 and 3, and the final read fills
						// slot 4.
						while (length < _repeated_ - 1) {
							_input_.readMessage(_new_[length] = new Option());
							_input_.readTag();
							length++;
						}
						_input_.readMessage(_new_[length] = new Option());
						this.options = _new_;
						break;
					}
					default: {
						if (!WireFormat.skipField(_input_, _field_)) {
							return this;
						}
						break;
					}
				}
			} while (true);
		}

		public static Bundle4 parseFrom(final CodedInput _input_) throws IOException {
			return new Bundle4().mergeFrom(_input_);
		}

		public static Bundle4 parseFromBytes(final byte[] _array_) throws InvalidProtocolBufferNanoException {
			return NanoMessage.parseFrom(new Bundle4(), _array_);
		}
	}
}
