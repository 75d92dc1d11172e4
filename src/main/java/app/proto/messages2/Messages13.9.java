package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireFormat;

import java.io.IOException;
import java.util.Objects;

public interface Messages13 {
    /**
     * A message with no fields. Parsing consumes and discards every field until end of input, or
     * until skipField returns false.
     */
    final class EmptyMessage extends NanoMessage {
        private static volatile EmptyMessage[] _emptyArray;

        public EmptyMessage() {
            clear();
        }

        /**
         * Double-checked lazy init. Because the field is volatile, callers skip the lock once the
         * array exists, and a thread that sees it non-null sees the finished array. The lock is
         * shared with the other message types here. Every call returns the same zero-length
         * instance.
         */
        public static EmptyMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyMessage clear() {
            // -1 marks the serialized size as not yet computed.
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (!WireFormat.skipField(input, tag)) {
                    return this;
                }
            }
        }

        public static EmptyMessage parseFrom(CodedInput input) throws IOException {
            return new EmptyMessage().mergeFrom(input);
        }

        public static EmptyMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new EmptyMessage(), data);
        }
    }

    /**
     * Also has no fields and parses the same way as EmptyMessage.
     */
    final class EmptyRequest3 extends NanoMessage {
        private static volatile EmptyRequest3[] _emptyArray;

        public EmptyRequest3() {
            clear();
        }

        /**
         * Same double-checked pattern and shared lock as EmptyMessage.emptyArray.
         */
        public static EmptyRequest3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyRequest3[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyRequest3 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyRequest3 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (!WireFormat.skipField(input, tag)) {
                    return this;
                }
            }
        }

        public static EmptyRequest3 parseFrom(CodedInput input) throws IOException {
            return new EmptyRequest3().mergeFrom(input);
        }

        public static EmptyRequest3 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new EmptyRequest3(), data);
        }
    }

    /**
     * Each optional field owns one bit in _has_bits: bit n-2 for field number n. So field 2 uses
     * 0x1, field 12 uses 0x400 and field 23 uses 0x200000. Twenty-two bits are in use, and an int
     * holds 32. Getters return the default when a field is absent, so use the has methods to tell
     * an unset field from an explicit zero, false or empty string. kind has no bit and is written
     * every time.
     */
    final class Detail extends NanoMessage {
        private static volatile Detail[] _emptyArray;
        // Presence bits of the optional fields, one bit per field.
        private int _has_bits;
        public int kind;
        private long startTime;
        private long endTime;
        private int signalStrength;
        private int errorCount;
        private int packetLoss;
        private int jitter;
        private long durationMillis;
        private boolean roaming;
        private int cellId;
        private int networkType;
        private String carrierName;
        private long bytesDown;
        private long bytesUp;
        private int dropCount;
        private int radioState;
        private String accessPointName;
        private boolean wifiConnected;
        private boolean vpnActive;
        private int tacCode;
        private int simSlot;
        private long uptimeMillis;
        private long idleMillis;

        public Detail() {
            clear();
        }

        public static Detail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Detail[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets every field and every presence bit. The defaults for kind and networkType are 1,
         * not 0. cachedSize -1 marks the serialized size as not yet computed.
         */
        public Detail clear() {
            _has_bits = 0;
            kind = 1;
            startTime = 0L;
            endTime = 0L;
            signalStrength = 0;
            errorCount = 0;
            packetLoss = 0;
            jitter = 0;
            durationMillis = 0L;
            roaming = false;
            cellId = 0;
            networkType = 1;
            carrierName = "";
            bytesDown = 0L;
            bytesUp = 0L;
            dropCount = 0;
            radioState = 0;
            accessPointName = "";
            wifiConnected = false;
            vpnActive = false;
            tacCode = 0;
            simSlot = 0;
            uptimeMillis = 0L;
            idleMillis = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Clearing resets both the value and bit 0x40 (field 8), so hasDurationMillis turns false
         * and writeTo leaves the field out.
         */
        public Detail clearDurationMillis() {
            durationMillis = 0L;
            _has_bits &= ~0x40;
            return this;
        }

        public boolean hasVpnActive() {
            return (_has_bits & 0x20000) != 0;
        }

        public Detail clearIdleMillis() {
            idleMillis = 0L;
            _has_bits &= ~0x200000;
            return this;
        }

        /**
         * Reads tags until 0, which marks the end of input. Tags not in the switch go to skipField
         * and are not stored. If skipField returns false, parsing stops and the message is
         * returned as read so far. Fields missing from the input keep their current values and
         * bits, so merging into a used instance overlays it rather than replacing it.
         */
        @Override
        public Detail mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint: 1 << 3 | 0. Only values 1 to 17 are taken. Any
                    // other value is read and dropped, leaving kind at its previous value, which
                    // is 1 after clear().
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                                kind = value;
                                break;
                        }
                        break;
                    }
                    case 16:
                        startTime = input.readInt64();
                        _has_bits |= 0x1;
                        break;
                    case 24:
                        endTime = input.readInt64();
                        _has_bits |= 0x2;
                        break;
                    case 32:
                        signalStrength = input.readInt32();
                        _has_bits |= 0x4;
                        break;
                    case 40:
                        errorCount = input.readInt32();
                        _has_bits |= 0x8;
                        break;
                    case 48:
                        packetLoss = input.readInt32();
                        _has_bits |= 0x10;
                        break;
                    case 56:
                        jitter = input.readInt32();
                        _has_bits |= 0x20;
                        break;
                    case 64:
                        durationMillis = input.readInt64();
                        _has_bits |= 0x40;
                        break;
                    case 72:
                        roaming = input.readBool();
                        _has_bits |= 0x80;
                        break;
                    case 80:
                        cellId = input.readInt32();
                        _has_bits |= 0x100;
                        break;
                    // Field 11, tag 11 << 3 | 0. Values outside 1 to 10 are read and dropped
                    // without touching networkType or bit 0x200. setNetworkType stores any int
                    // without this range check.
                    case 88: {
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                                networkType = value;
                                _has_bits |= 0x200;
                                break;
                        }
                        break;
                    }
                    // Tag 98 is field 12 with the length-delimited wire type: 12 << 3 | 2 = 98.
                    // The two string fields use wire type 2, and every other case uses 0.
                    case 98:
                        carrierName = input.readString();
                        _has_bits |= 0x400;
                        break;
                    case 104:
                        bytesDown = input.readInt64();
                        _has_bits |= 0x800;
                        break;
                    case 112:
                        bytesUp = input.readInt64();
                        _has_bits |= 0x1000;
                        break;
                    case 120:
                        dropCount = input.readInt32();
                        _has_bits |= 0x2000;
                        break;
                    // Tag 128 is 16 << 3 | 0. From field 16 up, tags take two bytes on the wire,
                    // but the switch sees the decoded int.
                    case 128:
                        radioState = input.readInt32();
                        _has_bits |= 0x4000;
                        break;
                    // 17 << 3 | 2 = 138, the string field accessPointName.
                    case 138:
                        accessPointName = input.readString();
                        _has_bits |= 0x8000;
                        break;
                    case 144:
                        wifiConnected = input.readBool();
                        _has_bits |= 0x10000;
                        break;
                    case 152:
                        vpnActive = input.readBool();
                        _has_bits |= 0x20000;
                        break;
                    case 160:
                        tacCode = input.readInt32();
                        _has_bits |= 0x40000;
                        break;
                    case 168:
                        simSlot = input.readInt32();
                        _has_bits |= 0x80000;
                        break;
                    case 176:
                        uptimeMillis = input.readInt64();
                        _has_bits |= 0x100000;
                        break;
                    case 184:
                        idleMillis = input.readInt64();
                        _has_bits |= 0x200000;
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public Detail clearUptimeMillis() {
            uptimeMillis = 0L;
            _has_bits &= ~0x100000;
            return this;
        }

        public Detail clearSimSlot() {
            simSlot = 0;
            _has_bits &= ~0x80000;
            return this;
        }

        public Detail clearTacCode() {
            tacCode = 0;
            _has_bits &= ~0x40000;
            return this;
        }

        /**
         * Setters set the presence bit whatever the value, so an explicit 0 or false is still
         * written. Only the clear methods drop a field from the output.
         */
        public Detail setRadioState(int value) {
            radioState = value;
            _has_bits |= 0x4000;
            return this;
        }

        public Detail clearBytesDown() {
            bytesDown = 0L;
            _has_bits &= ~0x800;
            return this;
        }

        public Detail setNetworkType(int value) {
            networkType = value;
            _has_bits |= 0x200;
            return this;
        }

        public Detail clearDropCount() {
            dropCount = 0;
            _has_bits &= ~0x2000;
            return this;
        }

        public Detail setWifiConnected(boolean value) {
            wifiConnected = value;
            _has_bits |= 0x10000;
            return this;
        }

        public Detail clearVpnActive() {
            vpnActive = false;
            _has_bits &= ~0x20000;
            return this;
        }

        public Detail setCellId(int value) {
            cellId = value;
            _has_bits |= 0x100;
            return this;
        }

        /**
         * A null value throws NullPointerException before the field or its bit changes. An empty
         * string is accepted and marks the field present.
         */
        public Detail setCarrierName(String value) {
            Objects.requireNonNull(value);
            carrierName = value;
            _has_bits |= 0x400;
            return this;
        }

        public Detail setRoaming(boolean value) {
            roaming = value;
            _has_bits |= 0x80;
            return this;
        }

        public Detail setEndTime(long value) {
            endTime = value;
            _has_bits |= 0x2;
            return this;
        }

        public Detail setPacketLoss(int value) {
            packetLoss = value;
            _has_bits |= 0x10;
            return this;
        }

        public Detail setJitter(int value) {
            jitter = value;
            _has_bits |= 0x20;
            return this;
        }

        public Detail setSignalStrength(int value) {
            signalStrength = value;
            _has_bits |= 0x4;
            return this;
        }

        /**
         * Same null rule as setCarrierName: a null value throws before anything changes.
         */
        public Detail setAccessPointName(String value) {
            Objects.requireNonNull(value);
            accessPointName = value;
            _has_bits |= 0x8000;
            return this;
        }

        public Detail setStartTime(long value) {
            startTime = value;
            _has_bits |= 0x1;
            return this;
        }

        public Detail setBytesUp(long value) {
            bytesUp = value;
            _has_bits |= 0x1000;
            return this;
        }

        public Detail setErrorCount(int value) {
            errorCount = value;
            _has_bits |= 0x8;
            return this;
        }

        public Detail setIdleMillis(long value) {
            idleMillis = value;
            _has_bits |= 0x200000;
            return this;
        }

        public Detail setUptimeMillis(long value) {
            uptimeMillis = value;
            _has_bits |= 0x100000;
            return this;
        }

        public Detail setDurationMillis(long value) {
            durationMillis = value;
            _has_bits |= 0x40;
            return this;
        }

        public Detail setDropCount(int value) {
            dropCount = value;
            _has_bits |= 0x2000;
            return this;
        }

        public Detail setVpnActive(boolean value) {
            vpnActive = value;
            _has_bits |= 0x20000;
            return this;
        }

        public Detail setSimSlot(int value) {
            simSlot = value;
            _has_bits |= 0x80000;
            return this;
        }

        public Detail setTacCode(int value) {
            tacCode = value;
            _has_bits |= 0x40000;
            return this;
        }

        public Detail setBytesDown(long value) {
            bytesDown = value;
            _has_bits |= 0x800;
            return this;
        }

        public long getIdleMillis() {
            return idleMillis;
        }

        public long getUptimeMillis() {
            return uptimeMillis;
        }

        public boolean getVpnActive() {
            return vpnActive;
        }

        public int getSimSlot() {
            return simSlot;
        }

        public int getTacCode() {
            return tacCode;
        }

        /**
         * Must test the same bits as writeTo, field for field, with each size call matching its
         * write call. A mismatch makes the computed size disagree with the bytes actually written.
         * kind is counted unconditionally, so even a cleared Detail has a non-zero size.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.s(1, kind);
            if ((_has_bits & 0x1) != 0) size += CodedOutputByteBufferNano.u(2, startTime);
            if ((_has_bits & 0x2) != 0) size += CodedOutputByteBufferNano.u(3, endTime);
            if ((_has_bits & 0x4) != 0) size += CodedOutputByteBufferNano.s(4, signalStrength);
            if ((_has_bits & 0x8) != 0) size += CodedOutputByteBufferNano.s(5, errorCount);
            if ((_has_bits & 0x10) != 0) size += CodedOutputByteBufferNano.s(6, packetLoss);
            if ((_has_bits & 0x20) != 0) size += CodedOutputByteBufferNano.s(7, jitter);
            if ((_has_bits & 0x40) != 0) size += CodedOutputByteBufferNano.u(8, durationMillis);
            if ((_has_bits & 0x80) != 0) size += CodedOutputByteBufferNano.computeBoolSize(9, roaming);
            if ((_has_bits & 0x100) != 0) size += CodedOutputByteBufferNano.s(10, cellId);
            if ((_has_bits & 0x200) != 0) size += CodedOutputByteBufferNano.s(11, networkType);
            if ((_has_bits & 0x400) != 0) size += CodedOutputByteBufferNano.computeStringSize(12, carrierName);
            if ((_has_bits & 0x800) != 0) size += CodedOutputByteBufferNano.u(13, bytesDown);
            if ((_has_bits & 0x1000) != 0) size += CodedOutputByteBufferNano.u(14, bytesUp);
            if ((_has_bits & 0x2000) != 0) size += CodedOutputByteBufferNano.s(15, dropCount);
            if ((_has_bits & 0x4000) != 0) size += CodedOutputByteBufferNano.s(16, radioState);
            if ((_has_bits & 0x8000) != 0) size += CodedOutputByteBufferNano.computeStringSize(17, accessPointName);
            if ((_has_bits & 0x10000) != 0) size += CodedOutputByteBufferNano.computeBoolSize(18, wifiConnected);
            if ((_has_bits & 0x20000) != 0) size += CodedOutputByteBufferNano.computeBoolSize(19, vpnActive);
            if ((_has_bits & 0x40000) != 0) size += CodedOutputByteBufferNano.s(20, tacCode);
            if ((_has_bits & 0x80000) != 0) size += CodedOutputByteBufferNano.s(21, simSlot);
            if ((_has_bits & 0x100000) != 0) size += CodedOutputByteBufferNano.u(22, uptimeMillis);
            if ((_has_bits & 0x200000) != 0) size += CodedOutputByteBufferNano.u(23, idleMillis);
            return size;
        }

        public long getBytesDown() {
            return bytesDown;
        }

        public int getRadioState() {
            return radioState;
        }

        public boolean hasPacketLoss() {
            return (_has_bits & 0x10) != 0;
        }

        public int getDropCount() {
            return dropCount;
        }

        public boolean hasJitter() {
            return (_has_bits & 0x20) != 0;
        }

        public Detail clearRadioState() {
            radioState = 0;
            _has_bits &= ~0x4000;
            return this;
        }

        public boolean hasDropCount() {
            return (_has_bits & 0x2000) != 0;
        }

        public boolean getWifiConnected() {
            return wifiConnected;
        }

        /**
         * Writes only present fields, in ascending field number, with super.writeTo last. Any
         * change here needs the same change in computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, kind);
            if ((_has_bits & 0x1) != 0) output.u0(2, startTime);
            if ((_has_bits & 0x2) != 0) output.u0(3, endTime);
            if ((_has_bits & 0x4) != 0) output.s0(4, signalStrength);
            if ((_has_bits & 0x8) != 0) output.s0(5, errorCount);
            if ((_has_bits & 0x10) != 0) output.s0(6, packetLoss);
            if ((_has_bits & 0x20) != 0) output.s0(7, jitter);
            if ((_has_bits & 0x40) != 0) output.u0(8, durationMillis);
            if ((_has_bits & 0x80) != 0) output.writeBool(9, roaming);
            if ((_has_bits & 0x100) != 0) output.s0(10, cellId);
            if ((_has_bits & 0x200) != 0) output.s0(11, networkType);
            if ((_has_bits & 0x400) != 0) output.writeString(12, carrierName);
            if ((_has_bits & 0x800) != 0) output.u0(13, bytesDown);
            if ((_has_bits & 0x1000) != 0) output.u0(14, bytesUp);
            if ((_has_bits & 0x2000) != 0) output.s0(15, dropCount);
            if ((_has_bits & 0x4000) != 0) output.s0(16, radioState);
            if ((_has_bits & 0x8000) != 0) output.writeString(17, accessPointName);
            if ((_has_bits & 0x10000) != 0) output.writeBool(18, wifiConnected);
            if ((_has_bits & 0x20000) != 0) output.writeBool(19, vpnActive);
            if ((_has_bits & 0x40000) != 0) output.s0(20, tacCode);
            if ((_has_bits & 0x80000) != 0) output.s0(21, simSlot);
            if ((_has_bits & 0x100000) != 0) output.u0(22, uptimeMillis);
            if ((_has_bits & 0x200000) != 0) output.u0(23, idleMillis);
            super.writeTo(output);
        }

        /**
         * Starts from a new instance, so fields absent from the input keep the defaults set by
         * clear().
         */
        public static Detail parseFrom(CodedInput input) throws IOException {
            return new Detail().mergeFrom(input);
        }

        public boolean hasEndTime() {
            return (_has_bits & 0x2) != 0;
        }

        /**
         * Parses a whole byte array into a new instance. Failures surface as
         * InvalidProtocolBufferNanoException.
         */
        public static Detail parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Detail(), data);
        }

        public int getNetworkType() {
            return networkType;
        }

        public int getCellId() {
            return cellId;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public boolean getRoaming() {
            return roaming;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getPacketLoss() {
            return packetLoss;
        }

        public int getJitter() {
            return jitter;
        }

        public int getSignalStrength() {
            return signalStrength;
        }

        public int getErrorCount() {
            return errorCount;
        }

        public long getBytesUp() {
            return bytesUp;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getAccessPointName() {
            return accessPointName;
        }

        public long getDurationMillis() {
            return durationMillis;
        }

        public boolean hasRadioState() {
            return (_has_bits & 0x4000) != 0;
        }

        public boolean hasNetworkType() {
            return (_has_bits & 0x200) != 0;
        }

        public boolean hasWifiConnected() {
            return (_has_bits & 0x10000) != 0;
        }

        public boolean hasCellId() {
            return (_has_bits & 0x100) != 0;
        }

        public boolean hasCarrierName() {
            return (_has_bits & 0x400) != 0;
        }

        public boolean hasRoaming() {
            return (_has_bits & 0x80) != 0;
        }

        public boolean hasSignalStrength() {
            return (_has_bits & 0x4) != 0;
        }

        public boolean hasErrorCount() {
            return (_has_bits & 0x8) != 0;
        }

        public boolean hasBytesUp() {
            return (_has_bits & 0x1000) != 0;
        }

        public boolean hasStartTime() {
            return (_has_bits & 0x1) != 0;
        }

        public boolean hasAccessPointName() {
            return (_has_bits & 0x8000) != 0;
        }

        public boolean hasDurationMillis() {
            return (_has_bits & 0x40) != 0;
        }

        public boolean hasIdleMillis() {
            return (_has_bits & 0x200000) != 0;
        }

        public boolean hasUptimeMillis() {
            return (_has_bits & 0x100000) != 0;
        }

        public boolean hasSimSlot() {
            return (_has_bits & 0x80000) != 0;
        }

        public boolean hasTacCode() {
            return (_has_bits & 0x40000) != 0;
        }

        public boolean hasBytesDown() {
            return (_has_bits & 0x800) != 0;
        }

        /**
         * Restores 1, the same default clear() uses, rather than 0.
         */
        public Detail clearNetworkType() {
            networkType = 1;
            _has_bits &= ~0x200;
            return this;
        }

        public Detail clearWifiConnected() {
            wifiConnected = false;
            _has_bits &= ~0x10000;
            return this;
        }

        public Detail clearCellId() {
            cellId = 0;
            _has_bits &= ~0x100;
            return this;
        }

        public Detail clearCarrierName() {
            carrierName = "";
            _has_bits &= ~0x400;
            return this;
        }

        public Detail clearRoaming() {
            roaming = false;
            _has_bits &= ~0x80;
            return this;
        }

        public Detail clearEndTime() {
            endTime = 0L;
            _has_bits &= ~0x2;
            return this;
        }

        public Detail clearPacketLoss() {
            packetLoss = 0;
            _has_bits &= ~0x10;
            return this;
        }

        public Detail clearJitter() {
            jitter = 0;
            _has_bits &= ~0x20;
            return this;
        }

        public Detail clearSignalStrength() {
            signalStrength = 0;
            _has_bits &= ~0x4;
            return this;
        }

        public Detail clearErrorCount() {
            errorCount = 0;
            _has_bits &= ~0x8;
            return this;
        }

        public Detail clearBytesUp() {
            bytesUp = 0L;
            _has_bits &= ~0x1000;
            return this;
        }

        public Detail clearStartTime() {
            startTime = 0L;
            _has_bits &= ~0x1;
            return this;
        }

        public Detail clearAccessPointName() {
            accessPointName = "";
            _has_bits &= ~0x8000;
            return this;
        }
    }

    /**
     * This message has no presence tracking. Every field is written on each writeTo, even at its
     * default. After parsing, an absent field cannot be told apart from one sent with the default
     * value.
     */
    final class ClientInfo extends NanoMessage {
        private static volatile ClientInfo[] _emptyArray;
        public long clientId;
        public int sdkVersion;
        public long sessionId;
        public String countryCode;
        public String appVersion;
        public long installTime;
        public int connectionType;
        public boolean debugEnabled;

        public ClientInfo() {
            clear();
        }

        public static ClientInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clear() {
            clientId = 0L;
            sdkVersion = 0;
            sessionId = 0L;
            // The default is "pl", not an empty string. A fresh or cleared ClientInfo therefore
            // writes that value for field 4 unless it is replaced.
            countryCode = "pl";
            appVersion = "";
            installTime = 0L;
            connectionType = 0;
            debugEnabled = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public ClientInfo mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        clientId = input.readInt64();
                        break;
                    case 16:
                        // Read as unsigned 32-bit but kept in a Java int, so values above
                        // Integer.MAX_VALUE show up as negative.
                        sdkVersion = input.readUInt32();
                        break;
                    case 24:
                        sessionId = input.readInt64();
                        break;
                    case 34:
                        countryCode = input.readString();
                        break;
                    case 42:
                        appVersion = input.readString();
                        break;
                    case 48:
                        installTime = input.readInt64();
                        break;
                    // Only 0 to 3 are accepted. Any other value is read and dropped, and
                    // connectionType keeps its previous value.
                    case 56: {
                        int value = input.readInt32();
                        if (value == 0 || value == 1 || value == 2 || value == 3) {
                            connectionType = value;
                        }
                        break;
                    }
                    case 64:
                        debugEnabled = input.readBool();
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ClientInfo parseFrom(CodedInput input) throws IOException {
            return new ClientInfo().mergeFrom(input);
        }

        public static ClientInfo parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new ClientInfo(), data);
        }

        /**
         * Sums every field unconditionally, matching writeTo one to one. Adding, removing or
         * reordering a field in one method needs the same change in the other.
         */
        @Override
        public int computeSerializedSize() {
            return super.computeSerializedSize()
                    + CodedOutputByteBufferNano.u(1, clientId)
                    + CodedOutputByteBufferNano.L(2, sdkVersion)
                    + CodedOutputByteBufferNano.u(3, sessionId)
                    + CodedOutputByteBufferNano.computeStringSize(4, countryCode)
                    + CodedOutputByteBufferNano.computeStringSize(5, appVersion)
                    + CodedOutputByteBufferNano.u(6, installTime)
                    + CodedOutputByteBufferNano.s(7, connectionType)
                    + CodedOutputByteBufferNano.computeBoolSize(8, debugEnabled);
        }

        /**
         * Writes all eight fields in field-number order, then super.writeTo last.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, clientId);
            output.R0(2, sdkVersion);
            output.u0(3, sessionId);
            output.writeString(4, countryCode);
            output.writeString(5, appVersion);
            output.u0(6, installTime);
            output.s0(7, connectionType);
            output.writeBool(8, debugEnabled);
            super.writeTo(output);
        }
    }

    interface Phase {
        int INIT = 0;
        int RUNNING = 1;
        int PAUSED = 2;
        int CLOSED = 3;
    }

    /**
     * Starts at 1 and has no 0 constant.
     */
    interface Code {
        int OK = 1;
        int TIMEOUT = 2;
        int DNS_FAIL = 3;
        int TLS_FAIL = 4;
        int HTTP_ERROR = 5;
        int PARSE_ERROR = 6;
        int STORAGE_FULL = 7;
        int LOCATION_OFF = 8;
        int THROTTLED = 9;
        int BLOCKED = 10;
        int CAPTIVE_PORTAL = 11;
        int UNKNOWN_HOST = 12;
        int CONNECT_FAIL = 13;
        int SSL_FAIL = 14;
        int RESET = 15;
        int TOO_MANY_REDIRECTS = 16;
        int BAD_URL = 17;
    }

    interface Kind {
        int BURST = 1;
        int LABELED = 2;
        int DNS = 3;
        int WEB = 4;
        int PING = 5;
        int CALL = 6;
        int NETWORK_SNAPSHOT = 7;
        int LOCATION_SNAPSHOT = 8;
        int PHONE_SNAPSHOT = 9;
        int RADIO = 10;
    }

    interface Category {
        int WEB = 1;
        int APP = 2;
        int GAME = 3;
        int SOCIAL = 4;
        int MEDIA = 5;
        int NEWS = 6;
        int SHOP = 7;
        int OTHER = 8;
    }

    interface Level {
        int BACKGROUND = 0;
        int OUTDOOR_MOVING = 1;
        int OUTDOOR_STILL = 2;
        int INDOOR_SETTLED = 3;
        int INDOOR_ACTIVE = 4;
        int SUBWAY = 5;
        int BASEMENT = 6;
        int ELEVATOR = 7;
        int ABOVE_GROUND = 8;
        int BATTERY_SAVER = 9;
        int AIRPLANE = 10;
    }

    /**
     * These values are not contiguous: 5 to 9 and 25 to 49 are unused. Do not index arrays by them
     * or assume a dense range.
     */
    interface ErrorCode {
        int NONE = 0;
        int TIMEOUT = 1;
        int DNS_FAILURE = 2;
        int TCP_RESET = 3;
        int TLS_FAILURE = 4;
        int HTTP_403 = 10;
        int HTTP_429 = 11;
        int HTTP_5XX = 12;
        int CONNECTION_REFUSED = 13;
        int NO_CONNECTIVITY = 14;
        int PROBE_FAILED = 15;
        int BATTERY_LOW = 16;
        int BACKGROUND_RESTRICTED = 17;
        int OFFLINE = 18;
        int RATE_LIMITED = 19;
        int HTTP_200_EMPTY = 20;
        int TRUNCATED_BODY = 21;
        int TARGET_UNKNOWN = 22;
        int BLOCKED_BY_POLICY = 23;
        int PERMISSION_DENIED = 24;
        int BATTERY = 50;
        int NO_NETWORK = 51;
        int NO_DATA = 52;
        int TRUNCATED = 53;
        int INTERRUPTED = 54;
        int INTERVAL = 55;
        int TIMEOUT2 = 56;
        int BAD_RESPONSE = 57;
        int HTTP_403_2 = 58;
        int HTTP_8080 = 59;
        int CONNECT_FAILED = 60;
        int ON_DEVICE = 61;
        int INVALID_CONTENT = 62;
        int REPEAT_CAP = 63;
        int FALLBACK_INVALID = 64;
        int UNEXPECTED = 65;
        int ALL_LABELS_FAILED = 66;
        int ON_DEVICE_UNAVAILABLE = 67;
        int TIMEOUT3 = 68;
        int CANCELED = 69;
    }

    interface Level2 {
        int NONE = 0;
        int RSRP = 1;
        int SINR = 2;
        int RSRQ = 3;
        int RSSI = 4;
        int CQI = 5;
        int LTE_LEVEL = 6;
        int EARFCN = 7;
    }

    interface Mode {
        int HISTORY = 1;
        int LIVE = 2;
    }
}
