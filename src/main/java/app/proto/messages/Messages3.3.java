package app.proto.messages;

// Nested message types with their parsing and serialising code.
public interface Messages3 {

    interface Kind {
        int KIND_0 = 0;
        int KIND_1 = 1;
        int KIND_2 = 2;
        int KIND_3 = 3;
        int KIND_4 = 4;
    }

    public static final class Measurement extends i.f.i.a.h_2 {
        private static volatile Measurement[] _emptyArray;
        /**
         * Lazily creates one shared zero-length array. The volatile field and the second null
         * check under the lock mean only one instance is kept, even when threads race. Sharing it
         * is harmless because a zero-length array has no elements to change.
         */
        public static Measurement[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (_emptyArray == null) {
                        _emptyArray = new Measurement[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Bits are 0x1 startNanos, 0x2 endNanos and 0x4 status. Getters return the stored value
         * whether or not the bit is set, so an unset field reads as 0. Use the has methods to tell
         * unset from 0.
         */
        private int _bitField;
        private long startNanos;
        private long endNanos;
        private int status;
        public EventRecord[] items;
        public Measurement() {
            clear();
        }
        
        /**
         * Clearing the bit is what stops k from writing the field; zeroing the value alone would
         * not.
         */
        public Measurement clearStartNanos() {
            startNanos = 0L;
            _bitField &= ~0x00000001;
            return this;
        }
        public Measurement clearEndNanos() {
            endNanos = 0L;
            _bitField &= ~0x00000002;
            return this;
        }
        public Measurement clearStatus() {
            status = 0;
            _bitField &= ~0x00000004;
            return this;
        }

        /**
         * Resets every field and all presence bits. items becomes the shared empty array rather
         * than null. The constructor calls this, so every new instance starts in this state.
         */
        public Measurement clear() {
            _bitField = 0;
            startNanos = 0L;
            endNanos = 0L;
            status = 0;
            items = EventRecord.emptyArray();
            this.a = -1;
            return this;
        }
        
        public long getStartNanos()  {
            return this.startNanos;
        }
        
        /**
         * Sets the presence bit even for 0, so an explicit 0 is still written by k.
         */
        public Measurement setStartNanos(final long v)  {
            this.startNanos = v;
            this._bitField |= 0x00000001;
            return this;
        }
        
        public boolean hasStartNanos() {
            return (this._bitField & 0x00000001) != 0;
        }
        
        public long getEndNanos()  {
            return this.endNanos;
        }
        
        public Measurement setEndNanos(final long v)  {
            this.endNanos = v;
            this._bitField |= 0x00000002;
            return this;
        }
        
        public boolean hasEndNanos() {
            return (this._bitField & 0x00000002) != 0;
        }
        
        public int getStatus()  {
            return this.status;
        }
        
        /**
         * Stores any int. Only parsing limits status to -3, -1 and 0 to 3, so a value set here
         * outside that set is written but dropped when read back by e.
         */
        public Measurement setStatus(final int v)  {
            this.status = v;
            this._bitField |= 0x00000004;
            return this;
        }
        
        public boolean hasStatus() {
            return (this._bitField & 0x00000004) != 0;
        }
        
        @Override
        public Measurement e(final i.f.i.a.a_2 input)
                throws java.io.IOException {
            // Tag 0 ends the message. Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0
            // (field << 3, so 3 << 3 = 24). Every other tag goes to the default branch, which
            // stops parsing when the helper returns false.
            for(;;)  {
                final int tag = input.I();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.startNanos = input.K();
                        this._bitField |= 0x00000001;
                        break;
                    case 16:
                        this.endNanos = input.K();
                        this._bitField |= 0x00000002;
                        break;
                    case 24: {
                        final int value = input.t();
                        // Values outside the known set are ignored.
                        switch(value) {
                            // The accepted set is -3, -1 and 0 to 3. A rejected value leaves both
                            // status and bit 0x4 as they were, so an earlier accepted value
                            // survives a later rejected one.
                            case -3:
                            case -1:
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.status = value;
                                this._bitField |= 0x00000004;
                                break;
                        }
                        break;
                    }
                    case 34: {
                        // Tag 34 is field 4 with wire type 2 (4 << 3 | 2). New elements are
                        // appended after any already held, so repeated runs of field 4 in one
                        // input add up. For example, with 2 existing items and arraySize 3,
                        // newArray has length 5 and indices 2 to 4 are filled.
                        final int arraySize = i.f.i.a.k_2.a(input, 34);
                        int i = this.items == null ? 0 : this.items.length;
                        final EventRecord[] newArray = new EventRecord[i + arraySize];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by a further call on input before
                        // the next element is read. The last element is read without it, which
                        // leaves the next tag for the outer loop.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new EventRecord();
                            input.v(newArray[i]);
                            input.I();
                        }
                        newArray[i] = new EventRecord();
                        input.v(newArray[i]);
                        // items is replaced only after all new elements are read, so an exception
                        // part way through leaves the previous array in place.
                        this.items = newArray;
                        break;
                    }
                    default: {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
        
        /**
         * Starts from a fresh, cleared instance, so only fields present in the input end up with
         * their presence bits set.
         */
        public static Measurement parseFrom(final i.f.i.a.a_2 input)
                throws java.io.IOException {
            return new Measurement().e(input);
        }
        
        public static Measurement parseFrom(final byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new Measurement(), data);
        }
        
        @Override
        public void k(final com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written in field-number order. A scalar is written only when its presence
            // bit is set, so a field explicitly set to 0 is still written, while one never set or
            // since cleared is not.
            if ((_bitField & 0x00000001) != 0) {
                output.T0(1, this.startNanos);
            }
            if ((_bitField & 0x00000002) != 0) {
                output.T0(2, this.endNanos);
            }
            if ((_bitField & 0x00000004) != 0) {
                output.s0(3, this.status);
            }
            // Null entries in items are skipped here and in b, so neither writes nor counts them.
            // Each non-null element is written as its own field-4 occurrence.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    final EventRecord element = this.items[i];
                    if (element != null) {
                        output.w0(4, element);
                    }
                }
            }
            super.k(output);
        }
        
        @Override
        public int b() {
            // Each field here must use exactly the condition k uses to write it. If the two
            // disagree, the size summed here no longer matches what k writes.
            int size = super.b();
            if ((_bitField & 0x00000001) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .N(1, this.startNanos);
            }
            if ((_bitField & 0x00000002) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .N(2, this.endNanos);
            }
            if ((_bitField & 0x00000004) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .s(3, this.status);
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    final EventRecord element = this.items[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .w(4, element);
                    }
                }
            }
            return size;
        }
        
    }
    
    public static final class Flag extends i.f.i.a.h_2 {
        private static volatile Flag[] _emptyArray;
        /**
         * Same shared-instance scheme as Measurement.emptyArray.
         */
        public static Flag[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (_emptyArray == null) {
                        _emptyArray = new Flag[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Bits are 0x1 startNanos and 0x2 enabled. An unset enabled reads as false; hasEnabled
         * tells it apart from an explicit false.
         */
        private int _bitField;
        private long startNanos;
        private boolean enabled;
        public Flag() {
            clear();
        }
        
        public Flag clearEnabled() {
            enabled = false;
            _bitField &= ~0x00000002;
            return this;
        }
        public Flag clearStartNanos() {
            startNanos = 0L;
            _bitField &= ~0x00000001;
            return this;
        }

        public Flag clear() {
            _bitField = 0;
            startNanos = 0L;
            enabled = false;
            this.a = -1;
            return this;
        }
        
        public long getStartNanos()  {
            return this.startNanos;
        }
        
        public Flag setStartNanos(final long v)  {
            this.startNanos = v;
            this._bitField |= 0x00000001;
            return this;
        }
        
        public boolean hasStartNanos() {
            return (this._bitField & 0x00000001) != 0;
        }
        
        public boolean isEnabled()  {
            return this.enabled;
        }
        
        public Flag setEnabled(final boolean v)  {
            this.enabled = v;
            this._bitField |= 0x00000002;
            return this;
        }
        
        public boolean hasEnabled() {
            return (this._bitField & 0x00000002) != 0;
        }
        
        @Override
        public Flag e(final i.f.i.a.a_2 input)
                throws java.io.IOException {
            // Tags 8 and 16 are fields 1 and 2 with wire type 0. Tag 0 or a false result from the
            // helper on any other tag ends the loop.
            for(;;)  {
                final int tag = input.I();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.startNanos = input.K();
                        this._bitField |= 0x00000001;
                        break;
                    case 16:
                        this.enabled = input.l();
                        this._bitField |= 0x00000002;
                        break;
                    default: {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
        
        public static Flag parseFrom(final i.f.i.a.a_2 input)
                throws java.io.IOException {
            return new Flag().e(input);
        }
        
        public static Flag parseFrom(final byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new Flag(), data);
        }
        
        @Override
        public void k(final com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((_bitField & 0x00000001) != 0) {
                output.T0(1, this.startNanos);
            }
            if ((_bitField & 0x00000002) != 0) {
                output.writeBool(2, this.enabled);
            }
            super.k(output);
        }
        
        @Override
        public int b() {
            int size = super.b();
            if ((_bitField & 0x00000001) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .N(1, this.startNanos);
            }
            if ((_bitField & 0x00000002) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
            }
            return size;
        }
        
    }
    
    public static final class Envelope2 extends i.f.i.a.h_2 {
        private static volatile Envelope2[] _emptyArray;
        /**
         * Same shared-instance scheme as Measurement.emptyArray.
         */
        public static Envelope2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (_emptyArray == null) {
                        _emptyArray = new Envelope2[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Bits are 0x1 firstValue and 0x2 secondValue. payload has no bit; it is present exactly
         * when it is non-null.
         */
        private int _bitField;
        private long firstValue;
        private long secondValue;
        public Profile payload;
        public Envelope2() {
            clear();
        }
        
        public Envelope2 clearFirstValue() {
            firstValue = 0L;
            _bitField &= ~0x00000001;
            return this;
        }
        public Envelope2 clearSecondValue() {
            secondValue = 0L;
            _bitField &= ~0x00000002;
            return this;
        }

        public Envelope2 clear() {
            _bitField = 0;
            firstValue = 0L;
            secondValue = 0L;
            this.payload = null;
            this.a = -1;
            return this;
        }
        
        public long getFirstValue()  {
            return this.firstValue;
        }
        
        public Envelope2 setFirstValue(final long v)  {
            this.firstValue = v;
            this._bitField |= 0x00000001;
            return this;
        }
        
        public boolean hasFirstValue() {
            return (this._bitField & 0x00000001) != 0;
        }
        
        public long getSecondValue()  {
            return this.secondValue;
        }
        
        public Envelope2 setSecondValue(final long v)  {
            this.secondValue = v;
            this._bitField |= 0x00000002;
            return this;
        }
        
        public boolean hasSecondValue() {
            return (this._bitField & 0x00000002) != 0;
        }
        
        @Override
        public Envelope2 e(final i.f.i.a.a_2 input)
                throws java.io.IOException {
            // Tags 8 and 16 are fields 1 and 2 with wire type 0, and 26 is field 3 with wire type
            // 2 (3 << 3 | 2). Tag 0 or a false result from the helper ends the loop.
            for(;;)  {
                final int tag = input.I();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.firstValue = input.K();
                        this._bitField |= 0x00000001;
                        break;
                    case 16:
                        this.secondValue = input.K();
                        this._bitField |= 0x00000002;
                        break;
                    case 26: {
                        // An existing payload is reused rather than replaced. A second occurrence
                        // of field 3 is therefore read into the object built from the first.
                        if (this.payload == null) {
                            this.payload = new Profile();
                        }
                        input.v(this.payload);
                        break;
                    }
                    default: {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
        
        public static Envelope2 parseFrom(final i.f.i.a.a_2 input)
                throws java.io.IOException {
            return new Envelope2().e(input);
        }
        
        public static Envelope2 parseFrom(final byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new Envelope2(), data);
        }
        
        @Override
        public void k(final com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((_bitField & 0x00000001) != 0) {
                output.T0(1, this.firstValue);
            }
            if ((_bitField & 0x00000002) != 0) {
                output.T0(2, this.secondValue);
            }
            if (this.payload != null) {
                output.w0(3, this.payload);
            }
            super.k(output);
        }
        
        @Override
        public int b() {
            int size = super.b();
            if ((_bitField & 0x00000001) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .N(1, this.firstValue);
            }
            if ((_bitField & 0x00000002) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .N(2, this.secondValue);
            }
            if (this.payload != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .w(3, this.payload);
            }
            return size;
        }
        
    }
    
    public static final class Range extends i.f.i.a.h_2 {
        private static volatile Range[] _emptyArray;
        /**
         * Same shared-instance scheme as Measurement.emptyArray.
         */
        public static Range[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (_emptyArray == null) {
                        _emptyArray = new Range[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Bits are 0x1 minValue and 0x2 maxValue. Nothing here requires minValue to be at most
         * maxValue, or either to be set.
         */
        private int _bitField;
        private long minValue;
        private long maxValue;
        public Range() {
            clear();
        }
        
        public Range clearMinValue() {
            minValue = 0L;
            _bitField &= ~0x00000001;
            return this;
        }
        public Range clearMaxValue() {
            maxValue = 0L;
            _bitField &= ~0x00000002;
            return this;
        }

        public Range clear() {
            _bitField = 0;
            minValue = 0L;
            maxValue = 0L;
            this.a = -1;
            return this;
        }
        
        public long getMinValue()  {
            return this.minValue;
        }
        
        public Range setMinValue(final long v)  {
            this.minValue = v;
            this._bitField |= 0x00000001;
            return this;
        }
        
        public boolean hasMinValue() {
            return (this._bitField & 0x00000001) != 0;
        }
        
        public long getMaxValue()  {
            return this.maxValue;
        }
        
        public Range setMaxValue(final long v)  {
            this.maxValue = v;
            this._bitField |= 0x00000002;
            return this;
        }
        
        public boolean hasMaxValue() {
            return (this._bitField & 0x00000002) != 0;
        }
        
        @Override
        public Range e(final i.f.i.a.a_2 input)
                throws java.io.IOException {
            // Tags 8 and 16 are fields 1 and 2 with wire type 0. Tag 0 or a false result from the
            // helper ends the loop.
            for(;;)  {
                final int tag = input.I();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.minValue = input.K();
                        this._bitField |= 0x00000001;
                        break;
                    case 16:
                        this.maxValue = input.K();
                        this._bitField |= 0x00000002;
                        break;
                    default: {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
        
        public static Range parseFrom(final i.f.i.a.a_2 input)
                throws java.io.IOException {
            return new Range().e(input);
        }
        
        public static Range parseFrom(final byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new Range(), data);
        }
        
        @Override
        public void k(final com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((_bitField & 0x00000001) != 0) {
                output.T0(1, this.minValue);
            }
            if ((_bitField & 0x00000002) != 0) {
                output.T0(2, this.maxValue);
            }
            super.k(output);
        }
        
        @Override
        public int b() {
            int size = super.b();
            if ((_bitField & 0x00000001) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .N(1, this.minValue);
            }
            if ((_bitField & 0x00000002) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .N(2, this.maxValue);
            }
            return size;
        }
        
    }
    
    public static final class Report extends i.f.i.a.h_2 {
        private static volatile Report[] _emptyArray;
        /**
         * Same shared-instance scheme as Measurement.emptyArray.
         */
        public static Report[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (_emptyArray == null) {
                        _emptyArray = new Report[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Bits are 0x1 timestamp and 0x2 mode. header and footer have no bits; null means absent.
         */
        private int _bitField;
        private long timestamp;
        public Event3 header;
        public Toggles footer;
        private int mode;
        public Report() {
            clear();
        }
        
        /**
         * MODE_0 is 0, the same value clear() gives mode.
         */
        public Report clearMode() {
            mode = Mode.MODE_0;
            _bitField &= ~0x00000002;
            return this;
        }
        public Report clearTimestamp() {
            timestamp = 0L;
            _bitField &= ~0x00000001;
            return this;
        }

        public Report clear() {
            _bitField = 0;
            timestamp = 0L;
            this.header = null;
            this.footer = null;
            mode = Mode.MODE_0;
            this.a = -1;
            return this;
        }
        
        public long getTimestamp()  {
            return this.timestamp;
        }
        
        public Report setTimestamp(final long v)  {
            this.timestamp = v;
            this._bitField |= 0x00000001;
            return this;
        }
        
        public boolean hasTimestamp() {
            return (this._bitField & 0x00000001) != 0;
        }
        
        public int getMode()  {
            return this.mode;
        }
        
        /**
         * Stores any int. A value outside Mode's 0 to 4 is written but dropped when read back by
         * e.
         */
        public Report setMode(final int v)  {
            this.mode = v;
            this._bitField |= 0x00000002;
            return this;
        }
        
        public boolean hasMode() {
            return (this._bitField & 0x00000002) != 0;
        }
        
        @Override
        public Report e(final i.f.i.a.a_2 input)
                throws java.io.IOException {
            // Tag 8 is field 1 and 32 is field 4, both wire type 0. Tags 18 and 26 are fields 2
            // and 3 with wire type 2. Tag 0 or a false result from the helper ends the loop.
            for(;;)  {
                final int tag = input.I();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.timestamp = input.K();
                        this._bitField |= 0x00000001;
                        break;
                    case 18: {
                        // An existing header is reused, so a second occurrence of field 2 is read
                        // into the same object.
                        if (this.header == null) {
                            this.header = new Event3();
                        }
                        input.v(this.header);
                        break;
                    }
                    case 26:
                        // An existing footer is reused, so a second occurrence of field 3 is read
                        // into the same object.
                        if (this.footer == null) {
                            this.footer = new Toggles();
                        }
                        input.v(this.footer);
                        break;
                    case 32: {
                        final int value = input.t();
                        // Values outside the known set are ignored.
                        switch(value) {
                            // The accepted values are exactly the five Mode constants, 0 to 4. If
                            // a constant is added to Mode without a case here, parsing drops that
                            // value.
                            case Mode.MODE_0:
                            case Mode.MODE_1:
                            case Mode.MODE_2:
                            case Mode.MODE_3:
                            case Mode.MODE_4:
                                this.mode = value;
                                this._bitField |= 0x00000002;
                                break;
                        }
                        break;
                    }
                    default: {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
        
        public static Report parseFrom(final i.f.i.a.a_2 input)
                throws java.io.IOException {
            return new Report().e(input);
        }
        
        public static Report parseFrom(final byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new Report(), data);
        }
        
        @Override
        public void k(final com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((_bitField & 0x00000001) != 0) {
                output.T0(1, this.timestamp);
            }
            // header and footer have no presence bit; null means absent. They are written between
            // timestamp and mode to keep field-number order.
            if (this.header != null) {
                output.w0(2, this.header);
            }
            if (this.footer != null) {
                output.w0(3, this.footer);
            }
            // mode is field 4 but uses bit 0x2, because timestamp holds 0x1 and the two message
            // fields need no bit.
            if ((_bitField & 0x00000002) != 0) {
                output.s0(4, this.mode);
            }
            super.k(output);
        }
        
        @Override
        public int b() {
            int size = super.b();
            if ((_bitField & 0x00000001) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .N(1, this.timestamp);
            }
            if (this.header != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .w(2, this.header);
            }
            if (this.footer != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .w(3, this.footer);
            }
            if ((_bitField & 0x00000002) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .s(4, this.mode);
            }
            return size;
        }
        
        /**
         * These are the only values e accepts for field 4. clear() and clearMode() reset mode to
         * MODE_0.
         */
        public interface Mode {
            public int MODE_0 = 0;
            public int MODE_1 = 1;
            public int MODE_2 = 2;
            public int MODE_3 = 3;
            public int MODE_4 = 4;
        }
    }
    
    public static final class Counter extends i.f.i.a.h_2 {
        private static volatile Counter[] _emptyArray;
        /**
         * Same shared-instance scheme as Measurement.emptyArray.
         */
        public static Counter[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (_emptyArray == null) {
                        _emptyArray = new Counter[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Bits are 0x1 firstCount, 0x2 secondCount, 0x4 firstLevel and 0x8 secondLevel.
         */
        private int _bitField;
        private long firstCount;
        private long secondCount;
        private int firstLevel;
        private int secondLevel;
        public Counter() {
            clear();
        }
        
        public Counter clearFirstCount() {
            firstCount = 0L;
            _bitField &= ~0x00000001;
            return this;
        }
        public Counter clearSecondCount() {
            secondCount = 0L;
            _bitField &= ~0x00000002;
            return this;
        }
        public Counter clearFirstLevel() {
            firstLevel = 0;
            _bitField &= ~0x00000004;
            return this;
        }
        public Counter clearSecondLevel() {
            secondLevel = 0;
            _bitField &= ~0x00000008;
            return this;
        }

        public Counter clear() {
            _bitField = 0;
            firstCount = 0L;
            secondCount = 0L;
            firstLevel = 0;
            secondLevel = 0;
            this.a = -1;
            return this;
        }
        
        public long getFirstCount()  {
            return this.firstCount;
        }
        
        public Counter setFirstCount(final long v)  {
            this.firstCount = v;
            this._bitField |= 0x00000001;
            return this;
        }
        
        public boolean hasFirstCount() {
            return (this._bitField & 0x00000001) != 0;
        }
        
        public long getSecondCount()  {
            return this.secondCount;
        }
        
        public Counter setSecondCount(final long v)  {
            this.secondCount = v;
            this._bitField |= 0x00000002;
            return this;
        }
        
        public boolean hasSecondCount() {
            return (this._bitField & 0x00000002) != 0;
        }
        
        public int getFirstLevel()  {
            return this.firstLevel;
        }
        
        /**
         * Stores any int. A value outside -3, -1 and 0 to 3 is written but dropped when read back
         * by e.
         */
        public Counter setFirstLevel(final int v)  {
            this.firstLevel = v;
            this._bitField |= 0x00000004;
            return this;
        }
        
        public boolean hasFirstLevel() {
            return (this._bitField & 0x00000004) != 0;
        }
        
        public int getSecondLevel()  {
            return this.secondLevel;
        }
        
        /**
         * Stores any int. A value outside 0 to 9 is written but dropped when read back by e.
         */
        public Counter setSecondLevel(final int v)  {
            this.secondLevel = v;
            this._bitField |= 0x00000008;
            return this;
        }
        
        public boolean hasSecondLevel() {
            return (this._bitField & 0x00000008) != 0;
        }
        
        @Override
        public Counter e(final i.f.i.a.a_2 input)
                throws java.io.IOException {
            // Tags 8, 16, 24 and 32 are fields 1 to 4 with wire type 0. Tag 0 or a false result
            // from the helper ends the loop.
            for(;;)  {
                final int tag = input.I();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.firstCount = input.K();
                        this._bitField |= 0x00000001;
                        break;
                    case 16:
                        this.secondCount = input.K();
                        this._bitField |= 0x00000002;
                        break;
                    case 24: {
                        final int value = input.t();
                        // Values outside the known set are ignored.
                        switch(value) {
                            // Same accepted set as Measurement.status: -3, -1 and 0 to 3. Any
                            // other value leaves firstLevel and bit 0x4 unchanged.
                            case -3:
                            case -1:
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.firstLevel = value;
                                this._bitField |= 0x00000004;
                                break;
                        }
                        break;
                    }
                    case 32: {
                        final int value = input.t();
                        // secondLevel accepts 0 to 9 only. Any other value leaves secondLevel and
                        // bit 0x8 unchanged.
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
                                this.secondLevel = value;
                                this._bitField |= 0x00000008;
                                break;
                        }
                        break;
                    }
                    default: {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
        
        public static Counter parseFrom(final i.f.i.a.a_2 input)
                throws java.io.IOException {
            return new Counter().e(input);
        }
        
        public static Counter parseFrom(final byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new Counter(), data);
        }
        
        @Override
        public void k(final com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((_bitField & 0x00000001) != 0) {
                output.T0(1, this.firstCount);
            }
            if ((_bitField & 0x00000002) != 0) {
                output.T0(2, this.secondCount);
            }
            if ((_bitField & 0x00000004) != 0) {
                output.s0(3, this.firstLevel);
            }
            if ((_bitField & 0x00000008) != 0) {
                output.s0(4, this.secondLevel);
            }
            super.k(output);
        }
        
        @Override
        public int b() {
            int size = super.b();
            if ((_bitField & 0x00000001) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .N(1, this.firstCount);
            }
            if ((_bitField & 0x00000002) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .N(2, this.secondCount);
            }
            if ((_bitField & 0x00000004) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .s(3, this.firstLevel);
            }
            if ((_bitField & 0x00000008) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .s(4, this.secondLevel);
            }
            return size;
        }
    }
}
