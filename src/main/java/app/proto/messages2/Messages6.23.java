package app.proto.messages2;

import app.proto.nano.runtime.CodedInput;
import app.proto.nano.runtime.NanoMessage;
import app.proto.nano.runtime.ProtoLocks;
import app.proto.nano.runtime.WireFormat;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

public interface Messages6 {

    final class Sample2 extends NanoMessage {
        /**
         * Lazily created, shared zero-length array. The field is volatile so the double-checked
         * creation below is published safely to other threads.
         */
        private static volatile Sample2[] emptyCache;
        /**
         * Presence bits: 1 mode, 2 count, 4 level, 8 phase, 16 priority. Each clear method removes
         * its bit with the complement mask, for example -3 is ~2.
         */
        private int presenceBits;
        public long timestamp;
        public Header2 header;
        public Source2 source;
        public String label;
        public double ratio;
        public int[] packedKinds;
        private int mode;
        private int count;
        private int level;
        private int phase;
        public int[] codes;
        private int priority;

        public Sample2() {
            clear();
        }

        public static Sample2 parseFrom(CodedInput input) throws IOException {
            return new Sample2().mergeFrom(input);
        }

        public static Sample2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Sample2(), data);
        }

        public static Sample2[] emptyArray() {
            if (emptyCache == null) {
                // The lock is shared with other message types, so creation here is serialized with
                // theirs.
                synchronized (ProtoLocks.lock) {
                    if (emptyCache == null) {
                        emptyCache = new Sample2[0];
                    }
                }
            }
            return emptyCache;
        }

        @Override
        public Sample2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        timestamp = input.readInt64();
                        break;
                    case 18:
                        // A repeated occurrence merges into the existing sub-message instead of
                        // replacing it.
                        if (header == null) {
                            header = new Header2();
                        }
                        input.readMessage(header);
                        break;
                    case 26:
                        if (source == null) {
                            source = new Source2();
                        }
                        input.readMessage(source);
                        break;
                    case 34:
                        label = input.readString();
                        break;
                    case 41:
                        ratio = input.readDouble();
                        break;
                    case 48: {
                        // Tag 48 is field 6 in unpacked form, where each element carries its own
                        // tag. The tag before the first element was already read by the outer
                        // loop, so only later iterations read one.
                        int count = WireFormat.getRepeatedFieldArrayLength(input, 48);
                        int[] values = new int[count];
                        int writeAt = 0;
                        for (int i = 0; i < count; i++) {
                            if (i != 0) {
                                input.readTag();
                            }
                            int value = input.readInt32();
                            // Values outside this list are dropped without error and are not kept
                            // as unknown fields, so they are lost on re-serialization.
                            switch (value) {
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
                                case 11:
                                case 101:
                                case 102:
                                case 103:
                                case 104:
                                case 105:
                                case 106:
                                    values[writeAt++] = value;
                            }
                        }
                        if (writeAt != 0) {
                            int old = packedKinds == null ? 0 : packedKinds.length;
                            // The parsed array is taken over directly only when nothing was stored
                            // before and no value was dropped. Otherwise a fresh array of exactly
                            // old + writeAt is built. For example, 4 read with 1 dropped and 2 old
                            // entries gives 5.
                            if (old == 0 && writeAt == count) {
                                packedKinds = values;
                            } else {
                                int[] merged = new int[old + writeAt];
                                if (old != 0) {
                                    System.arraycopy(packedKinds, 0, merged, 0, old);
                                }
                                System.arraycopy(values, 0, merged, old, writeAt);
                                packedKinds = merged;
                            }
                        }
                        break;
                    }
                    case 50: {
                        // Packed form: count the known values first, then rewind and copy them.
                        int limitFrom = input.pushLimit(input.readRawVarint32());
                        int startAt = input.getPosition();
                        int count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            switch (input.readInt32()) {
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
                                case 11:
                                case 101:
                                case 102:
                                case 103:
                                case 104:
                                case 105:
                                case 106:
                                    count++;
                            }
                        }
                        if (count != 0) {
                            // The first pass used up the packed bytes, so the second pass rewinds
                            // to the start. When no value was known, there is no rewind and the
                            // bytes simply stay consumed.
                            input.rewindToPosition(startAt);
                            int old = packedKinds == null ? 0 : packedKinds.length;
                            // Sized from the first pass's count, so the copy loop fills it
                            // exactly. For example, 2 old entries plus 3 known new values give
                            // length 5.
                            int[] merged = new int[count + old];
                            if (old != 0) {
                                System.arraycopy(packedKinds, 0, merged, 0, old);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                int value = input.readInt32();
                                switch (value) {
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
                                    case 11:
                                    case 101:
                                    case 102:
                                    case 103:
                                    case 104:
                                    case 105:
                                    case 106:
                                        merged[old++] = value;
                                }
                            }
                            packedKinds = merged;
                        }
                        // This runs even when count is 0, so the outer limit is restored on every
                        // path through this case.
                        input.popLimit(limitFrom);
                        break;
                    }
                    case 56: {
                        int value = input.readInt32();
                        switch (value) {
                            // An out-of-range mode leaves both the old value and presence bit 1
                            // unchanged. The same applies to level, which accepts only 0, 1 and
                            // 100.
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                mode = value;
                                presenceBits |= 1;
                                break;
                        }
                        break;
                    }
                    case 64:
                        // Unlike mode and level, count takes any value that arrives and always
                        // marks presence.
                        count = input.readEnum();
                        presenceBits |= 2;
                        break;
                    case 72: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 100:
                                level = value;
                                presenceBits |= 4;
                                break;
                        }
                        break;
                    }
                    case 80:
                        phase = input.readInt32();
                        presenceBits |= 8;
                        break;
                    case 88: {
                        // Unpacked form of field 11 (tag 88), merged the same way as tag 48.
                        int count = WireFormat.getRepeatedFieldArrayLength(input, 88);
                        int[] values = new int[count];
                        int writeAt = 0;
                        for (int i = 0; i < count; i++) {
                            if (i != 0) {
                                input.readTag();
                            }
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    values[writeAt++] = value;
                            }
                        }
                        if (writeAt != 0) {
                            int old = codes == null ? 0 : codes.length;
                            if (old == 0 && writeAt == count) {
                                codes = values;
                            } else {
                                int[] merged = new int[old + writeAt];
                                if (old != 0) {
                                    System.arraycopy(codes, 0, merged, 0, old);
                                }
                                System.arraycopy(values, 0, merged, old, writeAt);
                                codes = merged;
                            }
                        }
                        break;
                    }
                    case 90: {
                        // Packed form: count the known values first, then rewind and copy them.
                        int limitFrom = input.pushLimit(input.readRawVarint32());
                        int startAt = input.getPosition();
                        int count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            switch (input.readInt32()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    count++;
                            }
                        }
                        if (count != 0) {
                            input.rewindToPosition(startAt);
                            int old = codes == null ? 0 : codes.length;
                            int[] merged = new int[count + old];
                            if (old != 0) {
                                System.arraycopy(codes, 0, merged, 0, old);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                int value = input.readInt32();
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                        merged[old++] = value;
                                }
                            }
                            codes = merged;
                        }
                        input.popLimit(limitFrom);
                        break;
                    }
                    case 96:
                        priority = input.readInt32();
                        presenceBits |= 16;
                        break;
                    default:
                        // A false result ends parsing early and returns the message as read so
                        // far.
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields 1, 4 and 5 are always counted and written, even at default values. The fields
            // gated by presence bits are emitted only once set. This method must apply the same
            // conditions as writeTo, or the computed size will not match the bytes written.
            size += CodedOutputByteBufferNano.u(1, timestamp);
            if (header != null) {
                size += CodedOutputByteBufferNano.w(2, header);
            }
            if (source != null) {
                size += CodedOutputByteBufferNano.w(3, source);
            }
            size += CodedOutputByteBufferNano.computeStringSize(4, label);
            size += CodedOutputByteBufferNano.computeDoubleSize(5, ratio);
            if (packedKinds != null && packedKinds.length > 0) {
                int payload = 0;
                for (int i = 0; i < packedKinds.length; i++) {
                    payload += CodedOutputByteBufferNano.t(packedKinds[i]);
                }
                // The "* 1" adds one byte per element for its tag, because each element is written
                // with its own tag and tag 48 fits in a single byte. With three elements that is
                // three bytes on top of the payload. If the field number moves to 16 or above, the
                // tag takes two bytes and this factor must change.
                size += payload + (packedKinds.length * 1);
            }
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.s(7, mode);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.L(8, count);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.s(9, level);
            }
            if ((presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.s(10, phase);
            }
            if (codes != null && codes.length > 0) {
                int payload = 0;
                for (int i = 0; i < codes.length; i++) {
                    payload += CodedOutputByteBufferNano.t(codes[i]);
                }
                // One tag byte per element, as for field 6, because tag 88 fits in a single byte.
                // This only holds while the field number stays below 16.
                size += payload + (codes.length * 1);
            }
            if ((presenceBits & 16) != 0) {
                size += CodedOutputByteBufferNano.s(12, priority);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field number, and unknown fields are appended last
            // by the superclass.
            output.u0(1, timestamp);
            if (header != null) {
                output.w0(2, header);
            }
            if (source != null) {
                output.w0(3, source);
            }
            output.writeString(4, label);
            output.writeDouble(5, ratio);
            if (packedKinds != null && packedKinds.length > 0) {
                for (int i = 0; i < packedKinds.length; i++) {
                    output.s0(6, packedKinds[i]);
                }
            }
            if ((presenceBits & 1) != 0) {
                output.s0(7, mode);
            }
            if ((presenceBits & 2) != 0) {
                output.R0(8, count);
            }
            if ((presenceBits & 4) != 0) {
                output.s0(9, level);
            }
            if ((presenceBits & 8) != 0) {
                output.s0(10, phase);
            }
            if (codes != null && codes.length > 0) {
                for (int i = 0; i < codes.length; i++) {
                    output.s0(11, codes[i]);
                }
            }
            if ((presenceBits & 16) != 0) {
                output.s0(12, priority);
            }
            super.writeTo(output);
        }

        public Sample2 clear() {
            presenceBits = 0;
            timestamp = 0L;
            header = null;
            source = null;
            label = "";
            ratio = 0.0;
            // This shared empty array is never written into, because merging treats length 0 as
            // "no old data" and always assigns a new array.
            packedKinds = WireFormat.EMPTY_INT_ARRAY;
            mode = 0;
            count = 0;
            level = 0;
            phase = 0;
            codes = WireFormat.EMPTY_INT_ARRAY;
            priority = 0;
            // Setting -1 discards any cached size, so it is recomputed after clearing.
            cachedSize = -1;
            return this;
        }

        public int getCount() {
            return count;
        }

        public boolean hasCount() {
            return (presenceBits & 2) != 0;
        }

        public Sample2 setCount(int value) {
            count = value;
            presenceBits |= 2;
            return this;
        }

        public Sample2 clearCount() {
            count = 0;
            presenceBits &= -3;
            return this;
        }

        public int getPriority() {
            return priority;
        }

        public boolean hasPriority() {
            return (presenceBits & 16) != 0;
        }

        public Sample2 setPriority(int value) {
            priority = value;
            presenceBits |= 16;
            return this;
        }

        public Sample2 clearPriority() {
            priority = 0;
            presenceBits &= -17;
            return this;
        }

        public int getMode() {
            return mode;
        }

        public boolean hasMode() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Setters accept any int. The value range checks apply only while parsing.
         */
        public Sample2 setMode(int value) {
            mode = value;
            presenceBits |= 1;
            return this;
        }

        public Sample2 clearMode() {
            mode = 0;
            presenceBits &= -2;
            return this;
        }

        public int getPhase() {
            return phase;
        }

        public boolean hasPhase() {
            return (presenceBits & 8) != 0;
        }

        public Sample2 setPhase(int value) {
            phase = value;
            presenceBits |= 8;
            return this;
        }

        public Sample2 clearPhase() {
            phase = 0;
            presenceBits &= -9;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public boolean hasLevel() {
            return (presenceBits & 4) != 0;
        }

        public Sample2 setLevel(int value) {
            level = value;
            presenceBits |= 4;
            return this;
        }

        public Sample2 clearLevel() {
            level = 0;
            presenceBits &= -5;
            return this;
        }
    }

    /**
     * Same layout as Sample2 for fields 1 to 5. Here presence bit 1 is kind, 2 is enabled and 4 is
     * weight.
     */
    final class Summary2 extends NanoMessage {
        private static volatile Summary2[] emptyCache;
        private int presenceBits;
        public long timestamp;
        public Header2 target;
        public Source2 source;
        public String label;
        public double ratio;
        private int kind;
        private boolean enabled;
        private int weight;

        public Summary2() {
            clear();
        }

        public static Summary2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.lock) {
                    if (emptyCache == null) {
                        emptyCache = new Summary2[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Summary2 parseFrom(CodedInput input) throws IOException {
            return new Summary2().mergeFrom(input);
        }

        public static Summary2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Summary2(), data);
        }

        @Override
        public Summary2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        timestamp = input.readInt64();
                        break;
                    case 18:
                        if (target == null) {
                            target = new Header2();
                        }
                        input.readMessage(target);
                        break;
                    case 26:
                        if (source == null) {
                            source = new Source2();
                        }
                        input.readMessage(source);
                        break;
                    case 34:
                        label = input.readString();
                        break;
                    case 41:
                        ratio = input.readDouble();
                        break;
                    case 48: {
                        // Only kind values 0 to 3 are stored. Others are dropped and leave kind
                        // and its bit unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                kind = value;
                                presenceBits |= 1;
                                break;
                        }
                        break;
                    }
                    case 56:
                        enabled = input.readBool();
                        presenceBits |= 2;
                        break;
                    case 64:
                        // Weight takes any value and always sets bit 4.
                        weight = input.readEnum();
                        presenceBits |= 4;
                        break;
                    default:
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            // The presence conditions here must mirror writeTo exactly, or the computed size will
            // not match the bytes written.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.u(1, timestamp);
            if (target != null) {
                size += CodedOutputByteBufferNano.w(2, target);
            }
            if (source != null) {
                size += CodedOutputByteBufferNano.w(3, source);
            }
            size += CodedOutputByteBufferNano.computeStringSize(4, label);
            size += CodedOutputByteBufferNano.computeDoubleSize(5, ratio);
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.s(6, kind);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, enabled);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.L(8, weight);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, timestamp);
            if (target != null) {
                output.w0(2, target);
            }
            if (source != null) {
                output.w0(3, source);
            }
            output.writeString(4, label);
            output.writeDouble(5, ratio);
            if ((presenceBits & 1) != 0) {
                output.s0(6, kind);
            }
            if ((presenceBits & 2) != 0) {
                output.writeBool(7, enabled);
            }
            if ((presenceBits & 4) != 0) {
                output.R0(8, weight);
            }
            super.writeTo(output);
        }

        public Summary2 clear() {
            presenceBits = 0;
            timestamp = 0L;
            target = null;
            source = null;
            label = "";
            ratio = 0.0;
            kind = 0;
            enabled = false;
            weight = 0;
            cachedSize = -1;
            return this;
        }

        public int getWeight() {
            return weight;
        }

        public boolean hasWeight() {
            return (presenceBits & 4) != 0;
        }

        public Summary2 setWeight(int value) {
            weight = value;
            presenceBits |= 4;
            return this;
        }

        public Summary2 clearWeight() {
            weight = 0;
            presenceBits &= -5;
            return this;
        }

        public int getKind() {
            return kind;
        }

        public boolean hasKind() {
            return (presenceBits & 1) != 0;
        }

        public Summary2 setKind(int value) {
            kind = value;
            presenceBits |= 1;
            return this;
        }

        public Summary2 clearKind() {
            kind = 0;
            presenceBits &= -2;
            return this;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public boolean hasEnabled() {
            return (presenceBits & 2) != 0;
        }

        public Summary2 setEnabled(boolean value) {
            enabled = value;
            presenceBits |= 2;
            return this;
        }

        public Summary2 clearEnabled() {
            enabled = false;
            presenceBits &= -3;
            return this;
        }
    }
}
