package app.proto.messages2;

import lib.proto.nano.base.CodedInput;
import lib.proto.nano.base.NanoMessage;
import lib.proto.nano.base.ProtoLocks;
import lib.proto.nano.base.WireFormat;

import java.util.Objects;

public interface Messages13 {

    final class EmptyMessage extends NanoMessage {
        private static volatile app.proto.messages2.Messages13.EmptyMessage[] cache;
        public EmptyMessage() {
            clear();
        }
        /**
         * This is double-checked locking. Volatile makes the published array visible to other
         * threads, and the lock stops two threads from each creating one. Every caller gets the
         * same zero-length array.
         */
        public static app.proto.messages2.Messages13.EmptyMessage[] emptyArray() {
            if (cache == null) {
                // One lock object is shared by every emptyArray in this file, so these first calls
                // serialize against each other.
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new app.proto.messages2.Messages13.EmptyMessage[0];
                    }
                }
            }
            return cache;
        }
        /**
         * Parsing starts from a cleared instance, so fields missing from the input keep their
         * defaults.
         */
        public static app.proto.messages2.Messages13.EmptyMessage parseFrom(CodedInput input) throws java.io.IOException {
            return new app.proto.messages2.Messages13.EmptyMessage().mergeFrom(input);
        }
        public static app.proto.messages2.Messages13.EmptyMessage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new app.proto.messages2.Messages13.EmptyMessage(), data);
        }
        public app.proto.messages2.Messages13.EmptyMessage clear() {
            // Resetting to -1 keeps a size computed for earlier contents from being reused.
            cachedSize = -1;
            return this;
        }
        @Override
        public app.proto.messages2.Messages13.EmptyMessage mergeFrom(CodedInput input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A zero tag ends parsing. Field number 0 is never valid on the wire, so no
                    // real field can produce it.
                    case 0: {
                        return this;
                    }
                    default: {
                        // Every tag lands here, since this message declares no fields, and nothing
                        // read is stored in this message. When the helper returns false, parsing
                        // stops with what was read so far.
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }
    interface Level2 {
        int LEVEL_0 = 0;
        int LEVEL_1 = 1;
        int LEVEL_2 = 2;
        int LEVEL_3 = 3;
        int LEVEL_4 = 4;
        int LEVEL_5 = 5;
        int LEVEL_6 = 6;
        int LEVEL_7 = 7;
    }
    interface Code {
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_9 = 9;
        int CODE_10 = 10;
        int CODE_11 = 11;
        int CODE_12 = 12;
        int CODE_13 = 13;
        int CODE_14 = 14;
        int CODE_15 = 15;
        int CODE_16 = 16;
        int CODE_17 = 17;
    }
    /**
     * Mode and name are always serialized, even at their defaults. Label and comment are written
     * only when their presence bit is set, which lets an empty string be sent on purpose.
     */
    final class Selector extends NanoMessage {
        private static volatile app.proto.messages2.Messages13.Selector[] emptyCache;
        public int mode;
        public String name;
        private String label;
        private String comment;
        // Bits marking which optional fields are set.
        private int bitField0;
        public Selector() {
            clear();
        }
        public static app.proto.messages2.Messages13.Selector[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new app.proto.messages2.Messages13.Selector[0];
                    }
                }
            }
            return emptyCache;
        }
        public static app.proto.messages2.Messages13.Selector parseFrom(CodedInput input) throws java.io.IOException {
            return new app.proto.messages2.Messages13.Selector().mergeFrom(input);
        }
        public static app.proto.messages2.Messages13.Selector parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new app.proto.messages2.Messages13.Selector(), data);
        }
        /**
         * This must count exactly the fields writeTo emits, under the same bit tests. Otherwise
         * the computed size and the written bytes disagree.
         */
        @Override
        public int computeSize() {
            int i = super.computeSize();
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.s(1, this.mode);
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.name);
            if ((this.bitField0 & 1) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.label);
            }
            if ((this.bitField0 & 2) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.comment);
            }
            return i;
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.s0(1, this.mode);
            output.writeString(2, this.name);
            if ((this.bitField0 & 1) != 0) {
                output.writeString(3, this.label);
            }
            if ((this.bitField0 & 2) != 0) {
                output.writeString(4, this.comment);
            }
            super.writeTo(output);
        }
        public app.proto.messages2.Messages13.Selector clear() {
            bitField0 = 0;
            mode = 0;
            name = "";
            label = "";
            comment = "";
            // Setting cachedSize to -1 after the fields reset makes any later size query reflect
            // the cleared state.
            cachedSize = -1;
            return this;
        }
        public app.proto.messages2.Messages13.Selector clearLabel() {
            label = "";
            // -2 is ~1 in two's complement, so this clears only bit 1 (label) and leaves the
            // comment bit as it was.
            bitField0 &= -2;
            return this;
        }
        public app.proto.messages2.Messages13.Selector clearComment() {
            comment = "";
            bitField0 &= -3;
            return this;
        }
        /**
         * Returns "" when unset. Use hasLabel to tell an absent label from an empty one.
         */
        public String getLabel() {
            return label;
        }
        public String getComment() {
            return comment;
        }
        public boolean hasLabel() {
            return (bitField0 & 1) != 0;
        }
        public boolean hasComment() {
            return (bitField0 & 2) != 0;
        }
        @Override
        public app.proto.messages2.Messages13.Selector mergeFrom(CodedInput input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Each tag is (field number << 3) | wire type. So 8 is field 1 as a varint,
                    // and 18, 26 and 34 are fields 2 to 4 as length-delimited strings.
                    case 8: {
                        // The varint is read before the range check. A rejected value is still
                        // consumed, so the stream stays aligned on the next tag.
                        int mode = input.readInt32();
                        // Values outside the known range are ignored.
                        switch (mode) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7: {
                                // Only 0..7, the same span as the Level2 constants, is stored. Any
                                // other value leaves mode at its prior value, which is 0 after
                                // clear() or an earlier valid value from the same stream.
                                this.mode = mode;
                            }
                        }
                        continue;
                    }
                    case 18: {
                        this.name = input.readString();
                        continue;
                    }
                    case 26: {
                        // A repeated field 3 overwrites the earlier value. The bit is set even for
                        // an empty string, so an explicitly empty label is still written back out.
                        this.label = input.readString();
                        this.bitField0 |= 1;
                        continue;
                    }
                    case 34: {
                        this.comment = input.readString();
                        this.bitField0 |= 2;
                        continue;
                    }
                    default: {
                        // Unrecognized tags are passed to the helper and not stored in this
                        // message. A false result ends parsing early, keeping the fields already
                        // read.
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
        public app.proto.messages2.Messages13.Selector setLabel(String label) {
            // requireNonNull throws before the assignment, so a null argument leaves both the
            // label and its bit unchanged.
            this.label = Objects.requireNonNull(label);
            bitField0 |= 1;
            return this;
        }
        public app.proto.messages2.Messages13.Selector setComment(String comment) {
            // A null argument throws before anything changes, so the comment bit is only ever set
            // together with a non-null string.
            this.comment = Objects.requireNonNull(comment);
            bitField0 |= 2;
            return this;
        }
    }
    /**
     * This message has no presence bits. Every field is written on each serialization, including
     * empty strings and false flags, and field number 1 is not used.
     */
    final class Options extends NanoMessage {
        private static volatile app.proto.messages2.Messages13.Options[] emptyCache;
        public String title;
        public String subtitle;
        public boolean enabled;
        public boolean visible;
        public boolean locked;
        public Options() {
            clear();
        }
        public static app.proto.messages2.Messages13.Options[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new app.proto.messages2.Messages13.Options[0];
                    }
                }
            }
            return emptyCache;
        }
        public static app.proto.messages2.Messages13.Options parseFrom(CodedInput input) throws java.io.IOException {
            return new app.proto.messages2.Messages13.Options().mergeFrom(input);
        }
        public static app.proto.messages2.Messages13.Options parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new app.proto.messages2.Messages13.Options(), data);
        }
        @Override
        public int computeSize() {
            int i = super.computeSize();
            // All five fields are counted unconditionally, matching writeTo, which has no
            // conditions either.
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.title);
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.subtitle);
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, this.enabled);
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(5, this.visible);
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(6, this.locked);
            return i;
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(2, this.title);
            output.writeString(3, this.subtitle);
            output.writeBool(4, this.enabled);
            output.writeBool(5, this.visible);
            output.writeBool(6, this.locked);
            super.writeTo(output);
        }
        public app.proto.messages2.Messages13.Options clear() {
            title = "";
            subtitle = "";
            // Setting the flags to false leaves them still serialized, because Options writes
            // every field unconditionally.
            visible = locked = enabled = false;
            cachedSize = -1;
            return this;
        }
        @Override
        public app.proto.messages2.Messages13.Options mergeFrom(CodedInput input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 18: {
                        this.title = input.readString();
                        continue;
                    }
                    case 26: {
                        this.subtitle = input.readString();
                        continue;
                    }
                    case 32: {
                        this.enabled = input.readBool();
                        continue;
                    }
                    case 40: {
                        this.visible = input.readBool();
                        continue;
                    }
                    case 48: {
                        this.locked = input.readBool();
                        continue;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }
    /**
     * Fields start at 2, so a tag for field 1 falls to the default branch. Kind is public, so
     * values outside 0..10 can be assigned directly and are written as-is; only parsing filters
     * them.
     */
    final class Attribute extends NanoMessage {
        private static volatile app.proto.messages2.Messages13.Attribute[] emptyCache;
        public int kind;
        public String value;
        public boolean flag;
        public Attribute() {
            clear();
        }
        public static app.proto.messages2.Messages13.Attribute[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new app.proto.messages2.Messages13.Attribute[0];
                    }
                }
            }
            return emptyCache;
        }
        public static app.proto.messages2.Messages13.Attribute parseFrom(CodedInput input) throws java.io.IOException {
            return new app.proto.messages2.Messages13.Attribute().mergeFrom(input);
        }
        public static app.proto.messages2.Messages13.Attribute parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new app.proto.messages2.Messages13.Attribute(), data);
        }
        @Override
        public int computeSize() {
            // Kind, value and flag are always counted, matching the three unconditional writes in
            // writeTo.
            return super.computeSize() + com.google.protobuf.nano.CodedOutputByteBufferNano.s(2, this.kind) + com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.value) + com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, this.flag);
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.s0(2, this.kind);
            output.writeString(3, this.value);
            output.writeBool(4, this.flag);
            super.writeTo(output);
        }
        public app.proto.messages2.Messages13.Attribute clear() {
            kind = 0;
            value = "";
            flag = false;
            cachedSize = -1;
            return this;
        }
        @Override
        public app.proto.messages2.Messages13.Attribute mergeFrom(CodedInput input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 16: {
                        // The value is consumed even when it is then rejected, so the next tag is
                        // read from the right position.
                        int kind = input.readInt32();
                        // Values outside the known range are ignored.
                        switch (kind) {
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
                            case 10: {
                                // Only 0..10 is stored. Anything else keeps the prior kind, 0
                                // after clear().
                                this.kind = kind;
                            }
                        }
                        continue;
                    }
                    case 26: {
                        this.value = input.readString();
                        continue;
                    }
                    case 32: {
                        this.flag = input.readBool();
                        continue;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }
    final class Batch extends NanoMessage {
        private static volatile app.proto.messages2.Messages13.Batch[] emptyCache;
        public long timestamp;
        private String nickname;
        private String email;
        private String city;
        private String country;
        private int postalCode;
        private int height;
        private int weight;
        private int score;
        private int rank;
        private String bio;
        private int level;
        private int visits;
        private int rating;
        private String signature;
        // Bits marking which optional fields are set.
        private int bitField0;
        public Batch() {
            clear();
        }
        public static app.proto.messages2.Messages13.Batch[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new app.proto.messages2.Messages13.Batch[0];
                    }
                }
            }
            return emptyCache;
        }
        public static app.proto.messages2.Messages13.Batch parseFrom(CodedInput input) throws java.io.IOException {
            return new app.proto.messages2.Messages13.Batch().mergeFrom(input);
        }
        public static app.proto.messages2.Messages13.Batch parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new app.proto.messages2.Messages13.Batch(), data);
        }
        /**
         * Returns "" when unset; check hasCountry to tell an absent value from an empty one.
         */
        public String getCountry() {
            return country;
        }
        /**
         * Returns 0 when unset; hasPostalCode distinguishes that from an explicit 0.
         */
        public int getPostalCode() {
            return postalCode;
        }
        public int getHeight() {
            return height;
        }
        public String getSignature() {
            return signature;
        }
        public String getBio() {
            return bio;
        }
        public int getWeight() {
            return weight;
        }
        public String getNickname() {
            return nickname;
        }
        public String getEmail() {
            return email;
        }
        public int getVisits() {
            return visits;
        }
        public int getLevel() {
            return level;
        }
        public int getRating() {
            return rating;
        }
        public String getCity() {
            return city;
        }
        public int getRank() {
            return rank;
        }
        public int getScore() {
            return score;
        }
        /**
         * Each presence bit is 1 << (field number - 2). Nickname, field 2, uses 1; country, field
         * 5, uses 8; signature, field 15, uses 8192. Setters, clearers, mergeFrom, computeSize and
         * writeTo must all use the same mask for a given field.
         */
        public boolean hasCountry() {
            return (bitField0 & 8) != 0;
        }
        public boolean hasPostalCode() {
            return (bitField0 & 16) != 0;
        }
        public boolean hasHeight() {
            return (bitField0 & 32) != 0;
        }
        public boolean hasSignature() {
            return (bitField0 & 8192) != 0;
        }
        public boolean hasBio() {
            return (bitField0 & 512) != 0;
        }
        public boolean hasWeight() {
            return (bitField0 & 64) != 0;
        }
        public boolean hasNickname() {
            return (bitField0 & 1) != 0;
        }
        public boolean hasEmail() {
            return (bitField0 & 2) != 0;
        }
        public boolean hasVisits() {
            return (bitField0 & 2048) != 0;
        }
        public boolean hasLevel() {
            return (bitField0 & 1024) != 0;
        }
        public boolean hasRating() {
            return (bitField0 & 4096) != 0;
        }
        public boolean hasCity() {
            return (bitField0 & 4) != 0;
        }
        public boolean hasRank() {
            return (bitField0 & 256) != 0;
        }
        public boolean hasScore() {
            return (bitField0 & 128) != 0;
        }
        @Override
        public int computeSize() {
            // Keep every bit test here in step with writeTo. If one side checks a field and the
            // other does not, the size no longer matches the bytes written.
            int i = super.computeSize();
            // Timestamp has no presence bit and is always counted, even when 0.
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.u(1, this.timestamp);
            if ((this.bitField0 & 1) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
            }
            if ((this.bitField0 & 2) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.email);
            }
            if ((this.bitField0 & 4) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.city);
            }
            if ((this.bitField0 & 8) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.country);
            }
            if ((this.bitField0 & 16) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.s(6, this.postalCode);
            }
            if ((this.bitField0 & 32) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.s(7, this.height);
            }
            if ((this.bitField0 & 64) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.s(8, this.weight);
            }
            if ((this.bitField0 & 128) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.s(9, this.score);
            }
            if ((this.bitField0 & 256) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.s(10, this.rank);
            }
            if ((this.bitField0 & 512) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(11, this.bio);
            }
            if ((this.bitField0 & 1024) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.s(12, this.level);
            }
            if ((this.bitField0 & 2048) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.s(13, this.visits);
            }
            if ((this.bitField0 & 4096) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.s(14, this.rating);
            }
            if ((this.bitField0 & 8192) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(15, this.signature);
            }
            return i;
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            // Timestamp goes out first and unconditionally; the fourteen optional fields follow in
            // field-number order.
            output.u0(1, this.timestamp);
            if ((this.bitField0 & 1) != 0) {
                output.writeString(2, this.nickname);
            }
            if ((this.bitField0 & 2) != 0) {
                output.writeString(3, this.email);
            }
            if ((this.bitField0 & 4) != 0) {
                output.writeString(4, this.city);
            }
            if ((this.bitField0 & 8) != 0) {
                output.writeString(5, this.country);
            }
            if ((this.bitField0 & 16) != 0) {
                output.s0(6, this.postalCode);
            }
            if ((this.bitField0 & 32) != 0) {
                output.s0(7, this.height);
            }
            if ((this.bitField0 & 64) != 0) {
                output.s0(8, this.weight);
            }
            if ((this.bitField0 & 128) != 0) {
                output.s0(9, this.score);
            }
            if ((this.bitField0 & 256) != 0) {
                output.s0(10, this.rank);
            }
            if ((this.bitField0 & 512) != 0) {
                output.writeString(11, this.bio);
            }
            if ((this.bitField0 & 1024) != 0) {
                output.s0(12, this.level);
            }
            if ((this.bitField0 & 2048) != 0) {
                output.s0(13, this.visits);
            }
            if ((this.bitField0 & 4096) != 0) {
                output.s0(14, this.rating);
            }
            if ((this.bitField0 & 8192) != 0) {
                output.writeString(15, this.signature);
            }
            super.writeTo(output);
        }
        /**
         * Clears every presence bit at once. Timestamp is reset too, even though it has no bit.
         */
        public app.proto.messages2.Messages13.Batch clear() {
            bitField0 = 0;
            signature = nickname = city = country = bio = email = "";
            rating = visits = level = rank = score = weight = height = postalCode = 0;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setCountry(String country) {
            // A null argument throws before the assignment, so the bit never marks a null field.
            this.country = Objects.requireNonNull(country);
            bitField0 |= 8;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setPostalCode(int postalCode) {
            this.postalCode = postalCode;
            bitField0 |= 16;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setHeight(int height) {
            this.height = height;
            bitField0 |= 32;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setSignature(String signature) {
            this.signature = Objects.requireNonNull(signature);
            bitField0 |= 8192;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setBio(String bio) {
            this.bio = Objects.requireNonNull(bio);
            bitField0 |= 512;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setWeight(int weight) {
            this.weight = weight;
            bitField0 |= 64;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearCountry() {
            country = "";
            // -9 is ~8: every bit except the country bit survives, so the other presence flags
            // stay as they were.
            bitField0 &= -9;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setNickname(String nickname) {
            this.nickname = Objects.requireNonNull(nickname);
            bitField0 |= 1;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setEmail(String email) {
            this.email = Objects.requireNonNull(email);
            bitField0 |= 2;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearPostalCode() {
            postalCode = 0;
            bitField0 &= -17;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearHeight() {
            height = 0;
            bitField0 &= -33;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearSignature() {
            signature = "";
            // -8193 is ~8192. This drops bit 13 (signature) and leaves the thirteen lower presence
            // bits as they were.
            bitField0 &= -8193;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearBio() {
            bio = "";
            bitField0 &= -513;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearWeight() {
            weight = 0;
            bitField0 &= -65;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearNickname() {
            nickname = "";
            bitField0 &= -2;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearEmail() {
            email = "";
            bitField0 &= -3;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setVisits(int visits) {
            this.visits = visits;
            bitField0 |= 2048;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setLevel(int level) {
            this.level = level;
            bitField0 |= 1024;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setRating(int rating) {
            this.rating = rating;
            bitField0 |= 4096;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setCity(String city) {
            this.city = Objects.requireNonNull(city);
            bitField0 |= 4;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setRank(int rank) {
            this.rank = rank;
            bitField0 |= 256;
            return this;
        }
        public app.proto.messages2.Messages13.Batch setScore(int score) {
            this.score = score;
            bitField0 |= 128;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearVisits() {
            visits = 0;
            bitField0 &= -2049;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearLevel() {
            level = 0;
            bitField0 &= -1025;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearRating() {
            rating = 0;
            bitField0 &= -4097;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearCity() {
            city = "";
            bitField0 &= -5;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearRank() {
            rank = 0;
            bitField0 &= -257;
            return this;
        }
        public app.proto.messages2.Messages13.Batch clearScore() {
            score = 0;
            bitField0 &= -129;
            return this;
        }
        @Override
        public app.proto.messages2.Messages13.Batch mergeFrom(CodedInput input) throws java.io.IOException {
            // A field that appears twice overwrites its earlier value, and its presence bit stays
            // set.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        this.timestamp = input.readInt64();
                        continue;
                    }
                    // 48 = (6 << 3) | 0, the varint postal code. The cases are out of field order,
                    // but only the tag value selects a branch.
                    case 48: {
                        this.postalCode = input.readInt32();
                        this.bitField0 |= 16;
                        continue;
                    }
                    case 56: {
                        this.height = input.readInt32();
                        this.bitField0 |= 32;
                        continue;
                    }
                    case 64: {
                        this.weight = input.readInt32();
                        this.bitField0 |= 64;
                        continue;
                    }
                    case 96: {
                        this.level = input.readInt32();
                        this.bitField0 |= 1024;
                        continue;
                    }
                    case 104: {
                        this.visits = input.readInt32();
                        this.bitField0 |= 2048;
                        continue;
                    }
                    case 112: {
                        this.rating = input.readInt32();
                        this.bitField0 |= 4096;
                        continue;
                    }
                    case 90: {
                        this.bio = input.readString();
                        this.bitField0 |= 512;
                        continue;
                    }
                    case 80: {
                        this.rank = input.readInt32();
                        this.bitField0 |= 256;
                        continue;
                    }
                    case 72: {
                        this.score = input.readInt32();
                        this.bitField0 |= 128;
                        continue;
                    }
                    case 34: {
                        this.city = input.readString();
                        this.bitField0 |= 4;
                        continue;
                    }
                    case 18: {
                        this.nickname = input.readString();
                        this.bitField0 |= 1;
                        continue;
                    }
                    case 26: {
                        this.email = input.readString();
                        this.bitField0 |= 2;
                        continue;
                    }
                    case 42: {
                        this.country = input.readString();
                        this.bitField0 |= 8;
                        continue;
                    }
                    // 122 = (15 << 3) | 2, the length-delimited signature field, which pairs with
                    // bit 8192.
                    case 122: {
                        this.signature = input.readString();
                        this.bitField0 |= 8192;
                        continue;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }
    /**
     * Presence of metadata is tracked by null instead of a bit. Bit 1 belongs to the timestamp,
     * which the SentAt accessors expose.
     */
    final class Envelope2 extends NanoMessage {
        private static volatile app.proto.messages2.Messages13.Envelope2[] emptyCache;
        public String sender;
        public String recipient;
        public String subject;
        public app.proto.messages2.Messages13.Location2 metadata;
        private long timestamp;
        // Bits marking which optional fields are set.
        private int bitField0;
        public Envelope2() {
            clear();
        }
        public static app.proto.messages2.Messages13.Envelope2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new app.proto.messages2.Messages13.Envelope2[0];
                    }
                }
            }
            return emptyCache;
        }
        public static app.proto.messages2.Messages13.Envelope2 parseFrom(CodedInput input) throws java.io.IOException {
            return new app.proto.messages2.Messages13.Envelope2().mergeFrom(input);
        }
        public static app.proto.messages2.Messages13.Envelope2 parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new app.proto.messages2.Messages13.Envelope2(), data);
        }
        @Override
        public int computeSize() {
            int i = super.computeSize();
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.sender);
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.recipient);
            i += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.subject);
            // A null metadata means field 4 is absent. clear() resets it to null, and assigning
            // null drops field 4 from both the size and the output.
            if (metadata != null) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.w(4, this.metadata);
            }
            if ((this.bitField0 & 1) != 0) {
                i += com.google.protobuf.nano.CodedOutputByteBufferNano.u(5, this.timestamp);
            }
            return i;
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(1, this.sender);
            output.writeString(2, this.recipient);
            output.writeString(3, this.subject);
            if (metadata != null) {
                output.w0(4, this.metadata);
            }
            if ((this.bitField0 & 1) != 0) {
                output.u0(5, this.timestamp);
            }
            super.writeTo(output);
        }
        public app.proto.messages2.Messages13.Envelope2 clear() {
            // Zeroing bitField0 and nulling metadata remove both optional fields from the output;
            // the three strings are still written, as empty strings.
            bitField0 = 0;
            sender = recipient = subject = "";
            metadata = null;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }
        public app.proto.messages2.Messages13.Envelope2 clearSentAt() {
            timestamp = 0L;
            bitField0 &= -2;
            return this;
        }
        /**
         * Returns 0 when unset; hasSentAt distinguishes that from a timestamp that was actually
         * sent as 0.
         */
        public long getSentAt() {
            return timestamp;
        }
        /**
         * After this call the timestamp is always written as field 5, even if the value is 0.
         */
        public app.proto.messages2.Messages13.Envelope2 setSentAt(long timestamp) {
            this.timestamp = timestamp;
            bitField0 |= 1;
            return this;
        }
        public boolean hasSentAt() {
            return (bitField0 & 1) != 0;
        }
        @Override
        public app.proto.messages2.Messages13.Envelope2 mergeFrom(CodedInput input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // 40 = (5 << 3) | 0, the varint timestamp. It sets bit 1, so a sent 0 still
                    // reports hasSentAt.
                    case 40: {
                        this.timestamp = input.readInt64();
                        this.bitField0 |= 1;
                        continue;
                    }
                    case 10: {
                        this.sender = input.readString();
                        continue;
                    }
                    case 18: {
                        this.recipient = input.readString();
                        continue;
                    }
                    case 26: {
                        this.subject = input.readString();
                        continue;
                    }
                    case 34: {
                        // A second occurrence of field 4 reads into the existing Location2 instead
                        // of a new one, so values from both occurrences can combine.
                        if (metadata == null) {
                            metadata = new app.proto.messages2.Messages13.Location2();
                        }
                        input.readMessage(metadata);
                        continue;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }
}
