package app.proto.messages2;

public interface Messages6 {

    /**
     * Five repeated message fields numbered 1 to 5. Fields 1 and 3 both hold Segment2 but stay
     * separate lists on the wire.
     */
    final class Snapshot extends app.proto.nano.runtime.NanoMessage {
        /**
         * Volatile is needed so the double-checked test in emptyArray sees a fully published
         * array.
         */
        private static volatile Snapshot[] emptyCache;

        public Segment2[] first;

        public Marker2[] second;

        public Segment2[] third;
        public Chunk[] fourth;
        public Node2[] fifth;

        public Snapshot() {
            this.reset();
        }

        // Shared empty array, created lazily with double-checked locking.
        public static Snapshot[] emptyArray() {
            if (emptyCache == null) {
                synchronized (app.proto.nano.runtime.ProtoLocks.LAZY_INIT_LOCK) {
            if (emptyCache == null) {
                emptyCache = new Snapshot[0];
            }}}
            return emptyCache;
        }

        /**
         * Reads until tag 0, or until an unknown field cannot be skipped, and returns whatever was
         * parsed up to then.
         */
        public static Snapshot parseFrom(app.proto.nano.runtime.CodedInput input) throws java.io.IOException{
            Snapshot f=new Snapshot();
            return f.mergeFrom(input);
        }

        /**
         * The byte array form reports malformed input as InvalidProtocolBufferNanoException
         * instead of a plain IOException.
         */
        public static Snapshot parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return app.proto.nano.runtime.NanoMessage.mergeFrom(new Snapshot(), data);
        }

        @Override
        public int computeSerializedSize() {
            // The size must count exactly the elements writeTo emits, with null entries skipped in
            // both, or the computed length will not match the bytes written.
            int __size = super.computeSerializedSize();
            //don't need to serialize nulls.
            if( this.first!=null && this.first.length > 0)
                for (int i = 0; i < this.first.length; i++) {
                    Segment2 _i = this.first[i];
                    if (_i != null)
                    __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .w(1, _i);
                }

            if( this.second!=null && this.second.length > 0)
                for (int i = 0; i < this.second.length; i++) {
                    Marker2 _i = this.second[i];
                    if (_i != null)
                    __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .w(2, _i);
                }

            if(this.third!=null && this.third.length > 0)
                for (int i = 0; i < this.third.length; i++) {
                    Segment2 _i = this.third[i];
                    if (_i != null)
                    __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .w(3, _i);
                }
            if(this.fourth!=null && this.fourth.length > 0)
                for (int i = 0; i < this.fourth.length; i++) {
                    Chunk _i = this.fourth[i];
                    if (_i != null)
                    __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .w(4, _i);
                }
            if(this.fifth!=null && this.fifth.length > 0)

                for (int i = 0; i < this.fifth.length; i++) {
                    Node2 _i = this.fifth[i];
                    if (_i != null)
                    __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .w(5, _i);
                }
            return __size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            // Fields are written in ascending field number, followed by whatever the superclass
            // writes.
            if( this.first!=null && this.first.length > 0)
                for (int i = 0; i < this.first.length; i++) {
                    Segment2 _i = this.first[i];
                    if (_i != null)
                    output.w0(1, _i);
                }
            if( this.second!=null && this.second.length > 0)
                for (int i = 0; i < this.second.length; i++) {
                    Marker2 _i = this.second[i];
                    if (_i != null)
                    output.w0(2, _i);
                }
            if(this.third!=null && this.third.length > 0)
                for (int i = 0; i < this.third.length; i++) {
                    Segment2 _i = this.third[i];
                    if (_i != null)
                    output.w0(3, _i);
                }
            if(this.fourth!=null && this.fourth.length > 0)
                for (int i = 0; i < this.fourth.length; i++) {
                    Chunk _i = this.fourth[i];
                    if (_i != null)
                    output.w0(4, _i);
                }
            if(this.fifth!=null && this.fifth.length > 0)
                for (int i = 0; i < this.fifth.length; i++) {
                    Node2 _i = this.fifth[i];
                    if (_i != null)
                    output.w0(5, _i);
                }
            super.writeTo(output);
        }


        /**
         * Every repeated field becomes a shared zero-length array, never null. The encoders still
         * check for null because the fields are public.
         */
        public Snapshot reset() {
            this.first = Segment2.emptyArray();
            this.second = Marker2.emptyArray();
            this.third = Segment2.emptyArray();
            this.fourth = Chunk.emptyArray();
            this.fifth = Node2.emptyArray();
            // The cached size is reset to -1 so that a size computed before the reset is not
            // reused.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Snapshot mergeFrom(
                app.proto.nano.runtime.CodedInput input)
                throws java.io.IOException {
            // Each tag is the field number shifted left by three bits plus the wire type. 0xa is
            // field 1 with wire type 2 (length-delimited), 0x12 is field 2, and so on up to 0x2a
            // for field 5. A known field arriving with another wire type matches no case and goes
            // to default.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: //hit the end.
                        return this;
                    case 0xa:
                        // The second argument is the same tag in decimal (0xa is 10). The result
                        // is how many elements this pass reads.
                        int arrayLength = app.proto.nano.runtime.WireFormat.getRepeatedFieldArrayLength(input, 10);
                        // A null array counts as empty, since the public field can be set to null
                        // from outside after reset.
                        int len = this.first == null ? 0 : this.first.length;
                        //copy the existing ones into the new array, then read the new ones after them.
                        Segment2[] __field = new Segment2[arrayLength
                                + len];

                        if (len != 0)
                            System.arraycopy(this.first, 0, __field, 0,
                                    len);
                        // Example: with 2 existing elements and arrayLength 3 the new array has 5
                        // slots. Indices 0 and 1 are copied, 2 and 3 are read here, each followed
                        // by a tag read, and index 4 is read below.
                        for (; len < __field.length - 1; len++) {
                            __field[len] = new Segment2();
                            input.readMessage(__field[len]);
                            input.readTag(); // consume the tag of the next repeated element
                        }
                        // The last element is read outside the loop so the tag after it stays
                        // unread and is picked up by readTag at the top of the while loop.
                        __field[len] = new Segment2();
                        input.readMessage(__field[len]);
                        this.first = __field;
                        break;
                    case 0x12:
                        // Same append pattern as field 1: existing elements first, then
                        // arrayLength new ones, with the last read outside the loop.
                        arrayLength = app.proto.nano.runtime.WireFormat.getRepeatedFieldArrayLength(input, 18);
                        len = this.second == null ? 0 : this.second.length;

                        Marker2[] __field2 = new Marker2[arrayLength
                                + len];

                        if (len != 0)
                            System.arraycopy(this.second, 0, __field2, 0, len);
                        for (; len < __field2.length - 1; len++) {
                            __field2[len] = new Marker2();
                            input.readMessage(__field2[len]);
                            input.readTag();
                        }
                        __field2[len] = new Marker2();
                        input.readMessage(__field2[len]);
                        this.second = __field2;

                        break;
                    case 0x1a:
                        arrayLength = app.proto.nano.runtime.WireFormat.getRepeatedFieldArrayLength(input, 26);
                        len = this.third == null ? 0 : this.third.length;

                        Segment2[] __field3 = new Segment2[arrayLength
                                + len];

                        if (len != 0)
                            System.arraycopy(this.third, 0, __field3, 0, len);
                        for (; len < __field3.length - 1; len++) {
                            __field3[len] = new Segment2();
                            input.readMessage(__field3[len]);
                            input.readTag();
                        }
                        __field3[len] = new Segment2();
                        input.readMessage(__field3[len]);
                        this.third = __field3;

                        break;
                    case 0x22:
                        arrayLength = app.proto.nano.runtime.WireFormat.getRepeatedFieldArrayLength(input, 34);
                        len = this.fourth == null ? 0 : this.fourth.length;

                        Chunk[] __field4 = new Chunk[arrayLength
                                + len];

                        if (len != 0)
                            System.arraycopy(this.fourth, 0, __field4, 0, len);
                        for (; len < __field4.length - 1; len++) {
                            __field4[len] = new Chunk();
                            input.readMessage(__field4[len]);
                            input.readTag();
                        }
                        __field4[len] = new Chunk();
                        input.readMessage(__field4[len]);
                        this.fourth = __field4;

                        break;
                    case 0x2a:
                        arrayLength = app.proto.nano.runtime.WireFormat.getRepeatedFieldArrayLength(input, 42);
                        len = this.fifth == null ? 0 : this.fifth.length;
                        //copy the existing ones into the new array, then read the new ones after them.
                        Node2[] __field5 = new Node2[arrayLength
                                + len];

                        if (len != 0)
                            System.arraycopy(this.fifth, 0, __field5, 0, len);
                        for (; len < __field5.length - 1; len++) {
                            __field5[len] = new Node2();
                            input.readMessage(__field5[len]);
                            input.readTag();
                        }
                        __field5[len] = new Node2();
                        input.readMessage(__field5[len]);
                        this.fifth = __field5;
                        break;
                    default: {
                        // skip unknown fields; stop when that fails
                        if (!app.proto.nano.runtime.WireFormat.parseUnknownField(input, tag))
                            return this;
                        break;
                    }
                }
            }
        }
    }
    /**
     * Singular messages at fields 1 and 5, a repeated list at 2, an int limited to 0..15 at 3, and
     * an int with an explicit presence bit at 4.
     */
    final class Config extends app.proto.nano.runtime.NanoMessage {
        private static volatile Config[] emptyCache;

        // Bit 0 is set when count has been set.
        private int presence;

        //field 1
        public Body meta; //1

        //field 2
        public Header2[] items; //2

        //field 3
        public int kind; //3

        /**
         * count is private so every change goes through setCount or clearCount, which keep bit 0
         * of presence in step with it.
         */
        private int count; //field 4

        //field 5
        public Header2 tail; //5

        public Config() {
            this.reset();
        }

        public static Config[] emptyArray() {
            if (emptyCache == null) {
                synchronized (app.proto.nano.runtime.ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Config[0];
                    }}}
            return emptyCache;
        }

        public static Config parseFrom(app.proto.nano.runtime.CodedInput input) throws java.io.IOException{
            Config f=new Config();
            return f.mergeFrom(input);
        }

        public static Config parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return app.proto.nano.runtime.NanoMessage.mergeFrom(new Config(), data);
        }

        @Override
        public int computeSerializedSize() {
            int __size = super.computeSerializedSize();
            if(this.meta!=null)
                    __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .w(1, this.meta);

            //don't need to serialize nulls.
            if(this.items!=null && this.items.length > 0)
                for (int i = 0; i < this.items.length; i++) {
                    Header2 _i = this.items[i];
                    if (_i != null)
                    __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .w(2, _i);
                }

            // kind is always written, even when 0. count is written only when its presence bit is
            // set, so an explicit count of 0 is still sent while an unset count is not.
            __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .s(3, this.kind);
            if((this.presence & 0x1) != 0) {
                __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .s(4, this.count);
            }

            if(this.tail!=null)
                    __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .w(5, this.tail);
            return __size;
        }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.meta!=null){
                output.w0(1, this.meta);
            }

            if(this.items!=null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Header2 _i = this.items[i];
                    if (_i != null)
                        output.w0(2, _i);
                }
            }

            output.s0(3, this.kind);
            if((this.presence & 0x1) != 0) {
                output.s0(4, this.count);
            }

            if(this.tail!=null){
                output.w0(5, this.tail);
            }
            super.writeTo(output);
        }

        public Config reset() {
            this.presence = 0;
            this.meta = null;
            this.items = Header2.emptyArray();
            this.kind = 0;
            this.count = 0;
            this.tail = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Clears count and its presence bit.
         */
        public Config clearCount() {
            this.count = 0;
            // 0xfffffffe clears bit 0 only and leaves any other presence bits as they were.
            this.presence = (this.presence & 0xfffffffe);
            return this;
        }

        public int getCount() {
            return this.count;
        }

        public boolean hasCount() {
            return (this.presence & 0x1) != 0;
        }

        public Config setCount(int value) {
            this.count = value;
            this.presence |= 0x1;
            return this;
        }

        @Override
        public Config mergeFrom(
                app.proto.nano.runtime.CodedInput input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: //hit the end.
                        return this;
                    case 0xa:
                        // A singular message merges into the existing instance instead of
                        // replacing it, so its fields survive unless the input overwrites them.
                        if(this.meta == null){
                            this.meta = new Body();
                        }
                        input.readMessage(this.meta);
                        break;
                    case 0x12:
                        int arrayLength = app.proto.nano.runtime.WireFormat.getRepeatedFieldArrayLength(input, 18);

                        int len = this.items == null ? 0 : this.items.length;
                        Header2[] __field2 = new Header2[arrayLength + len];

                        if (len != 0)
                            System.arraycopy(this.items, 0, __field2, 0, len);
                        for (; len < __field2.length - 1; len++) {
                            __field2[len] = new Header2();
                            input.readMessage(__field2[len]);
                            input.readTag();
                        }
                        __field2[len] = new Header2();
                        input.readMessage(__field2[len]);
                        this.items = __field2;

                        break;
                    case 0x18:
                        // Only 0 to 15 are stored. The empty cases fall through to case 15, so 7
                        // sets kind to 7, while 16 or -1 is read and dropped.
                        int read = input.readInt32();
                        switch (read) {
                            case 0: {
                            }
                            case 1: {
                            }
                            case 2: {
                            }
                            case 3: {
                            }
                            case 4: {
                            }
                            case 5: {
                            }
                            case 6: {
                            }
                            case 7: {
                            }
                            case 8: {
                            }
                            case 9: {
                            }
                            case 10: {
                            }
                            case 11: {
                            }
                            case 12: {
                            }
                            case 13: {
                            }
                            case 14: {
                            }
                            case 15: {
                                this.kind = read;
                                break;
                            }
                            default: {
                                // unknown values leave kind unchanged
                                break;
                            }
                        }
                        break;
                    // Field 4 as a varint. The presence bit is set even when the value read is 0.
                    case 0x20:
                        this.count = input.readInt32();
                        this.presence |= 0x1;

                        break;
                    // tail merges into an existing Header2 in the same way as meta.
                    case 0x2a:
                        if(this.tail == null){
                            this.tail = new Header2();
                        }
                        input.readMessage(this.tail);
                        break;
                    // A false result ends parsing, keeping the fields read so far.
                    default: {
                        if (!app.proto.nano.runtime.WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }}
            }
        }
    }

    /**
     * One repeated field, numbered 2. Data under field 1 has no case and is skipped as unknown.
     */
    final class RecordList extends app.proto.nano.runtime.NanoMessage {
        private static volatile RecordList[] emptyCache;

        public MessageTypes2[] items;

        public RecordList() {
            reset();
        }

        public static  RecordList[] emptyArray(){
            if (emptyCache == null) {
                synchronized (app.proto.nano.runtime.ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new RecordList[0];
                    }}}
            return emptyCache;
        }

        public static RecordList parseFrom(app.proto.nano.runtime.CodedInput input) throws java.io.IOException{
            RecordList f=new RecordList();
            return f.mergeFrom(input);
        }

        public static RecordList parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return app.proto.nano.runtime.NanoMessage.mergeFrom(new RecordList(), data);
        }

        @Override
        public int computeSerializedSize() {
            int __size = super.computeSerializedSize();

            // The field number 2 here must match the one in writeTo and the 0x12 tag in mergeFrom.
            if(this.items!=null && this.items.length >0)
                for(int i = 0; i < this.items.length; i++){
                    MessageTypes2 _i= this.items[i];
                    if(_i!=null)
                        __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .w(2, _i);
                }

            return __size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.items!=null && this.items.length >0)
                for(int i = 0; i < this.items.length; i++){
                    MessageTypes2 _i= this.items[i];
                    if(_i!=null)
                        output.w0(2, _i);
                }
            super.writeTo(output);
        }

        public RecordList reset() {
            this.items = MessageTypes2.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public RecordList mergeFrom(
                app.proto.nano.runtime.CodedInput input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 0x12:
                        int arrayLength = app.proto.nano.runtime.WireFormat.getRepeatedFieldArrayLength(input, 18);

                        int len = this.items == null ? 0 : this.items.length;
                        // Appends to any existing items, as in Snapshot, rather than replacing
                        // them.
                        MessageTypes2[] __field2 = new MessageTypes2[arrayLength
                                + len];

                        if (len != 0) {
                            System.arraycopy(this.items, 0, __field2, 0, len);
                        }
                        for (; len < __field2.length - 1; len++) {
                            __field2[len] = new MessageTypes2();
                            input.readMessage(__field2[len]);
                            input.readTag();
                        }
                        __field2[len] = new MessageTypes2();
                        input.readMessage(__field2[len]);
                        this.items = __field2;
                        break;
                    default: {
                        if (!app.proto.nano.runtime.WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }}
            }
        }
    }

    /**
     * A single Body at field 1, left out of the output while null.
     */
    final class Wrapper extends app.proto.nano.runtime.NanoMessage {
        private static volatile Wrapper[] emptyCache;

        public Body value;

        public Wrapper() {
            reset();
        }

        public static  Wrapper[] emptyArray(){
            if (emptyCache == null) {
                synchronized (app.proto.nano.runtime.ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Wrapper[0];
                    }}}
            return emptyCache;
        }

        public static Wrapper parseFrom(app.proto.nano.runtime.CodedInput input) throws java.io.IOException{
            Wrapper f=new Wrapper();
            return f.mergeFrom(input);
        }

        public static Wrapper parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return app.proto.nano.runtime.NanoMessage.mergeFrom(new Wrapper(), data);
        }

        @Override
        public int computeSerializedSize() {
            int __size = super.computeSerializedSize();

            if(this.value!=null){
                __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .w(1, this.value);
            }
            return __size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.value!=null){
                output.w0(1, this.value);
            }
            super.writeTo(output);
        }

        public Wrapper reset() {
            this.value = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Wrapper mergeFrom(
                app.proto.nano.runtime.CodedInput input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 0xa:
                        // Repeated occurrences of field 1 merge into the same Body instance.
                        if(this.value == null){
                            this.value = new Body();
                        }
                        input.readMessage(this.value);
                        break;
                    default: {
                        if (!app.proto.nano.runtime.WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }}}
        }

    /**
     * A message without fields; parsing only skips what it reads.
     */
    final class EmptyMessage extends app.proto.nano.runtime.NanoMessage {
        private static volatile EmptyMessage[] emptyCache;

        public EmptyMessage() {
            reset();
        }

        public static  EmptyMessage[] emptyArray(){
            if (emptyCache == null) {
                synchronized (app.proto.nano.runtime.ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new EmptyMessage[0];
                    }}}
            return emptyCache;
        }

        public static EmptyMessage parseFrom(app.proto.nano.runtime.CodedInput input) throws java.io.IOException{
            EmptyMessage f=new EmptyMessage();
            return f.mergeFrom(input);
        }

        public static EmptyMessage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return app.proto.nano.runtime.NanoMessage.mergeFrom(new EmptyMessage(), data);
        }

        /**
         * There are no fields to clear, so only the cached size is reset.
         */
        public EmptyMessage reset() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage mergeFrom(
                app.proto.nano.runtime.CodedInput input)
                throws java.io.IOException {
            //skip every field until the end or until skipping fails
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !app.proto.nano.runtime.WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }}}
        }

    final class TimeRange extends app.proto.nano.runtime.NanoMessage {
        private static volatile TimeRange[] emptyCache;

        public Body header;

        /**
         * These longs have no presence tracking, so 0 cannot be told apart from unset, and both
         * are always written.
         */
        public long startTime;
        public long endTime;

        public TimeRange() {
            reset();
        }

        public static  TimeRange[] emptyArray(){
            if (emptyCache == null) {
                synchronized (app.proto.nano.runtime.ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new TimeRange[0];
                    }}}
            return emptyCache;
        }

        public static TimeRange parseFrom(app.proto.nano.runtime.CodedInput input) throws java.io.IOException{
            TimeRange f=new TimeRange();
            return f.mergeFrom(input);
        }

        public static TimeRange parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return app.proto.nano.runtime.NanoMessage.mergeFrom(new TimeRange(), data);
        }

        @Override
        public int computeSerializedSize() {
            int __size = super.computeSerializedSize();

            // header is left out while null, while both times are always written.
            if(this.header!=null){
                __size +=com.google.protobuf.nano.CodedOutputByteBufferNano
                        .w(1, this.header);
            }

            __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .u(2, this.startTime);
            __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .u(3, this.endTime);
            return __size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.header!=null){
                output.w0(1, this.header);
            }

            output.u0(2, this.startTime);
            output.u0(3, this.endTime);
            super.writeTo(output);
        }

        public TimeRange reset() {
            this.header = null;
            this.startTime = 0L;
            this.endTime = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public TimeRange mergeFrom(
                app.proto.nano.runtime.CodedInput input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 0xa:
                        if(this.header == null){
                            this.header = new Body();
                        }
                        input.readMessage(this.header);
                        break;
                    // 0x10 and 0x18 are fields 2 and 3 with wire type 0 (varint), read as signed
                    // 64-bit values.
                    case 0x10:
                        this.startTime = input.readInt64();
                        break;
                    case 0x18:
                        this.endTime = input.readInt64();
                        break;
                    default: {
                        if (!app.proto.nano.runtime.WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }}}
        }
}
