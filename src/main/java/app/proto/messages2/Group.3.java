package app.proto.messages2;

import app.proto.nano.CodedInput;
import app.proto.nano.NanoMessage;
import app.proto.nano.ProtoLocks;
import app.proto.nano.WireFormat;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

/**
 * Holds the message classes as nested types. Classes nested in an interface are implicitly public
 * and static, so each one is used as Group.Bounds, Group.ClientInfo and so on.
 */
public interface Group {
    /**
     * Message with six scalar fields tracked by presence bits and four public sub-message fields
     * tracked by null.
     */
    final class Bounds extends NanoMessage {
        /**
         * Volatile so that the double-checked init in emptyArray publishes the finished array to
         * other threads.
         */
        private static volatile Bounds[] emptyArrayCache;
        /**
         * One bit per scalar field that was set or parsed: 1 timeMicros, 2 bytesIn, 4 count, 8
         * errorCount, 16 retryCount, 32 flags. Message fields have no bit; for them, non-null
         * means present.
         */
        private int presenceBits;
        private long timeMicros;
        public app.proto.messages2.Group.Configuration2 start;
        public app.proto.messages2.Group.Configuration2 end;
        private long bytesIn;
        private int count;
        private int errorCount;
        private int retryCount;
        public app.proto.messages2.Group.ClientInfo request;
        public app.proto.messages2.Group.ClientInfo response;
        private int flags;

        public Bounds() {
            clear();
        }

        /**
         * Creates a new message and merges the stream into it. Fields absent from the input keep
         * their clear() defaults and have their bits unset.
         */
        public static Bounds parseFrom(CodedInput input) throws IOException {
            return new Bounds().mergeFrom(input);
        }

        /**
         * Byte-array form. It is declared to throw InvalidProtocolBufferNanoException rather than
         * a plain IOException.
         */
        public static Bounds parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Bounds(), data);
        }

        /**
         * Returns one shared zero-length array. The null check outside the lock skips locking once
         * the array exists. The second check inside the lock stops two threads that both saw null
         * from each creating an array. Every message class here uses the same ProtoLocks.LOCK.
         */
        public static Bounds[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Bounds[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public boolean hasErrorCount() {
            return (presenceBits & 8) != 0;
        }

        public boolean hasFlags() {
            return (presenceBits & 32) != 0;
        }

        public boolean hasRetryCount() {
            return (presenceBits & 16) != 0;
        }

        public boolean hasBytesIn() {
            return (presenceBits & 2) != 0;
        }

        public boolean hasTimeMicros() {
            return (presenceBits & 1) != 0;
        }

        @Override
        public Bounds mergeFrom(CodedInput input) throws IOException {
            // Reads tags until the input ends or a field cannot be skipped. Each tag is (field
            // number << 3) | wire type, so 8 is field 1 as a varint and 18 is field 2 as a
            // length-delimited value. The case labels must use the same field numbers as
            // getSerializedSize and writeTo.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Field number 0 is never valid, so a 0 tag ends the message and returns what
                    // has been read so far.
                    case 0:
                        return this;
                    case 8:
                        // If the field appears twice, the later value overwrites the earlier one
                        // and the bit stays set.
                        timeMicros = input.readInt64();
                        presenceBits |= 1;
                        break;
                    // 18 = 2 << 3 | 2: field 2, length-delimited. An object already held in start
                    // is reused, so a field that appears twice is read into the same instance
                    // rather than a new one.
                    case 18:
                        if (start == null) {
                            start = new app.proto.messages2.Group.Configuration2();
                        }
                        input.readMessage(start);
                        break;
                    case 26:
                        if (end == null) {
                            end = new app.proto.messages2.Group.Configuration2();
                        }
                        input.readMessage(end);
                        break;
                    case 32:
                        bytesIn = input.readInt64();
                        presenceBits |= 2;
                        break;
                    case 40:
                        count = input.readInt32();
                        presenceBits |= 4;
                        break;
                    case 48:
                        errorCount = input.readInt32();
                        presenceBits |= 8;
                        break;
                    case 56:
                        retryCount = input.readInt32();
                        presenceBits |= 16;
                        break;
                    // 66 = 8 << 3 | 2: field 8, length-delimited, which is the number writeTo uses
                    // for request.
                    case 66:
                        if (request == null) {
                            request = new app.proto.messages2.Group.ClientInfo();
                        }
                        input.readMessage(request);
                        break;
                    case 74:
                        if (response == null) {
                            response = new app.proto.messages2.Group.ClientInfo();
                        }
                        input.readMessage(response);
                        break;
                    // 80 = 10 << 3 | 0: field 10 as a varint. Its presence bit is 32, not 1 << 10,
                    // because bits go only to scalar fields, in field order.
                    case 80:
                        flags = input.readInt32();
                        presenceBits |= 32;
                        break;
                    // Tags with no case here go to parseUnknownField. A false result stops parsing
                    // and returns the partly filled message without an error.
                    default:
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Overwrites the value and sets its presence bit, so the field is written even when the
         * value is 0. Returns this so calls can be chained.
         */
        public Bounds setCount(int value) {
            count = value;
            presenceBits |= 4;
            return this;
        }

        public Bounds setErrorCount(int value) {
            errorCount = value;
            presenceBits |= 8;
            return this;
        }

        public Bounds setFlags(int value) {
            flags = value;
            presenceBits |= 32;
            return this;
        }

        public Bounds setRetryCount(int value) {
            retryCount = value;
            presenceBits |= 16;
            return this;
        }

        public Bounds setBytesIn(long value) {
            bytesIn = value;
            presenceBits |= 2;
            return this;
        }

        public Bounds setTimeMicros(long value) {
            timeMicros = value;
            presenceBits |= 1;
            return this;
        }

        @Override
        public int getSerializedSize() {
            // Starts from the base class size so that whatever super.writeTo appends is counted
            // too. The checks below must match writeTo condition for condition, or the reported
            // size will differ from the bytes actually written.
            int size = super.getSerializedSize();
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.u(1, timeMicros);
            }
            if (start != null) {
                size += CodedOutputByteBufferNano.w(2, start);
            }
            if (end != null) {
                size += CodedOutputByteBufferNano.w(3, end);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.u(4, bytesIn);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.s(5, count);
            }
            if ((presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.s(6, errorCount);
            }
            if ((presenceBits & 16) != 0) {
                size += CodedOutputByteBufferNano.s(7, retryCount);
            }
            if (request != null) {
                size += CodedOutputByteBufferNano.w(8, request);
            }
            if (response != null) {
                size += CodedOutputByteBufferNano.w(9, response);
            }
            if ((presenceBits & 32) != 0) {
                size += CodedOutputByteBufferNano.s(10, flags);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 1) != 0) {
                output.u0(1, timeMicros);
            }
            if (start != null) {
                output.w0(2, start);
            }
            if (end != null) {
                output.w0(3, end);
            }
            if ((presenceBits & 2) != 0) {
                output.u0(4, bytesIn);
            }
            if ((presenceBits & 4) != 0) {
                output.s0(5, count);
            }
            if ((presenceBits & 8) != 0) {
                output.s0(6, errorCount);
            }
            if ((presenceBits & 16) != 0) {
                output.s0(7, retryCount);
            }
            if (request != null) {
                output.w0(8, request);
            }
            if (response != null) {
                output.w0(9, response);
            }
            if ((presenceBits & 32) != 0) {
                output.s0(10, flags);
            }
            // Base class output goes after all known fields, matching the base size counted first
            // in getSerializedSize.
            super.writeTo(output);
        }

        /**
         * Resets every field to its default and drops all presence bits. The constructor calls
         * this, so a new message starts empty. A cachedSize of -1 marks the size as not yet
         * computed.
         */
        public Bounds clear() {
            presenceBits = 0;
            timeMicros = 0L;
            start = null;
            end = null;
            bytesIn = 0L;
            count = 0;
            errorCount = 0;
            retryCount = 0;
            request = null;
            response = null;
            flags = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Resets only this field: the value goes back to 0 and the bit is dropped, so the field is
         * no longer written.
         */
        public Bounds clearCount() {
            count = 0;
            presenceBits &= ~4;
            return this;
        }

        public Bounds clearErrorCount() {
            errorCount = 0;
            presenceBits &= ~8;
            return this;
        }

        public Bounds clearFlags() {
            flags = 0;
            presenceBits &= ~32;
            return this;
        }

        public Bounds clearRetryCount() {
            retryCount = 0;
            presenceBits &= ~16;
            return this;
        }

        public Bounds clearBytesIn() {
            bytesIn = 0L;
            presenceBits &= ~2;
            return this;
        }

        public Bounds clearTimeMicros() {
            timeMicros = 0L;
            presenceBits &= ~1;
            return this;
        }

        public int getCount() {
            return count;
        }

        public int getErrorCount() {
            return errorCount;
        }

        public int getFlags() {
            return flags;
        }

        public int getRetryCount() {
            return retryCount;
        }

        public long getBytesIn() {
            return bytesIn;
        }

        public long getTimeMicros() {
            return timeMicros;
        }

        public boolean hasCount() {
            return (presenceBits & 4) != 0;
        }

    }

    /**
     * Message whose string and scalar fields each have has/set/clear methods. The two sub-message
     * fields are public and count as present when non-null.
     */
    final class ClientInfo extends NanoMessage {
        private static volatile ClientInfo[] emptyArrayCache;
        /**
         * Sixteen bits, one per string or scalar field in field-number order: 1 is creationTime
         * (field 1) and 32768 is deviceId (field 17). location (14) and appVersion (18) use null
         * for presence instead, which is why field 15 gets 8192 and not 16384.
         */
        private int presenceBits;
        private long creationTime;
        private String appName;
        private String buildId;
        private String osName;
        private long sessionStart;
        private long sessionEnd;
        private long duration;
        private String locale;
        private int screenWidth;
        private int screenHeight;
        private String carrier;
        private String model;
        private boolean rooted;
        public app.proto.messages2.Group.GeoInfo location;
        private String networkType;
        private String manufacturer;
        private String deviceId;
        public app.proto.messages2.Group.AppVersion appVersion;

        public ClientInfo() {
            clear();
        }

        public static ClientInfo[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new ClientInfo[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static ClientInfo parseFrom(CodedInput input) throws IOException {
            return new ClientInfo().mergeFrom(input);
        }

        public static ClientInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new ClientInfo(), data);
        }

        /**
         * Resets rooted to false and drops bit 4096. A false that was set explicitly is written; a
         * cleared one is not.
         */
        public ClientInfo clearRooted() {
            rooted = false;
            presenceBits &= ~4096;
            return this;
        }

        public ClientInfo setRooted(boolean value) {
            rooted = value;
            presenceBits |= 4096;
            return this;
        }

        public ClientInfo clearCreationTime() {
            creationTime = 0L;
            presenceBits &= ~1;
            return this;
        }

        public ClientInfo setCreationTime(long value) {
            creationTime = value;
            presenceBits |= 1;
            return this;
        }

        public int getScreenHeight() {
            return screenHeight;
        }

        public long getDuration() {
            return duration;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public int getScreenWidth() {
            return screenWidth;
        }

        public String getLocale() {
            return locale;
        }

        public long getSessionEnd() {
            return sessionEnd;
        }

        public String getNetworkType() {
            return networkType;
        }

        public String getOsName() {
            return osName;
        }

        public String getCarrier() {
            return carrier;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getModel() {
            return model;
        }

        public String getAppName() {
            return appName;
        }

        public String getBuildId() {
            return buildId;
        }

        public long getSessionStart() {
            return sessionStart;
        }

        public boolean getRooted() {
            return rooted;
        }

        public long getCreationTime() {
            return creationTime;
        }

        public boolean hasScreenHeight() {
            return (presenceBits & 512) != 0;
        }

        public boolean hasDuration() {
            return (presenceBits & 64) != 0;
        }

        public boolean hasManufacturer() {
            return (presenceBits & 16384) != 0;
        }

        public boolean hasScreenWidth() {
            return (presenceBits & 256) != 0;
        }

        public boolean hasLocale() {
            return (presenceBits & 128) != 0;
        }

        public boolean hasSessionEnd() {
            return (presenceBits & 32) != 0;
        }

        public boolean hasNetworkType() {
            return (presenceBits & 8192) != 0;
        }

        public boolean hasOsName() {
            return (presenceBits & 8) != 0;
        }

        @Override
        public int getSerializedSize() {
            // Must test the same bits and null checks as writeTo. Strings and message fields add
            // their encoded length as well as the tag.
            int size = super.getSerializedSize();
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.u(1, creationTime);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.I(2, appName);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.I(3, buildId);
            }
            if ((presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.I(4, osName);
            }
            if ((presenceBits & 16) != 0) {
                size += CodedOutputByteBufferNano.u(5, sessionStart);
            }
            if ((presenceBits & 32) != 0) {
                size += CodedOutputByteBufferNano.u(6, sessionEnd);
            }
            if ((presenceBits & 64) != 0) {
                size += CodedOutputByteBufferNano.u(7, duration);
            }
            if ((presenceBits & 128) != 0) {
                size += CodedOutputByteBufferNano.I(8, locale);
            }
            if ((presenceBits & 256) != 0) {
                size += CodedOutputByteBufferNano.s(9, screenWidth);
            }
            if ((presenceBits & 512) != 0) {
                size += CodedOutputByteBufferNano.s(10, screenHeight);
            }
            if ((presenceBits & 1024) != 0) {
                size += CodedOutputByteBufferNano.I(11, carrier);
            }
            if ((presenceBits & 2048) != 0) {
                size += CodedOutputByteBufferNano.I(12, model);
            }
            if ((presenceBits & 4096) != 0) {
                size += CodedOutputByteBufferNano.b(13, rooted);
            }
            if (location != null) {
                size += CodedOutputByteBufferNano.w(14, location);
            }
            if ((presenceBits & 8192) != 0) {
                size += CodedOutputByteBufferNano.I(15, networkType);
            }
            if ((presenceBits & 16384) != 0) {
                size += CodedOutputByteBufferNano.I(16, manufacturer);
            }
            if ((presenceBits & 32768) != 0) {
                size += CodedOutputByteBufferNano.I(17, deviceId);
            }
            if (appVersion != null) {
                size += CodedOutputByteBufferNano.w(18, appVersion);
            }
            return size;
        }

        public boolean hasCarrier() {
            return (presenceBits & 1024) != 0;
        }

        public boolean hasDeviceId() {
            return (presenceBits & 32768) != 0;
        }

        public boolean hasModel() {
            return (presenceBits & 2048) != 0;
        }

        public boolean hasAppName() {
            return (presenceBits & 2) != 0;
        }

        public boolean hasBuildId() {
            return (presenceBits & 4) != 0;
        }

        public boolean hasSessionStart() {
            return (presenceBits & 16) != 0;
        }

        public boolean hasRooted() {
            return (presenceBits & 4096) != 0;
        }

        public boolean hasCreationTime() {
            return (presenceBits & 1) != 0;
        }

        @Override
        public ClientInfo mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        creationTime = input.readInt64();
                        presenceBits |= 1;
                        break;
                    // Strings are marked present by their bit, not by being non-empty. An empty
                    // string read here still sets bit 2 and is written back out.
                    case 18:
                        appName = input.readString();
                        presenceBits |= 2;
                        break;
                    case 26:
                        buildId = input.readString();
                        presenceBits |= 4;
                        break;
                    case 34:
                        osName = input.readString();
                        presenceBits |= 8;
                        break;
                    case 40:
                        sessionStart = input.readInt64();
                        presenceBits |= 16;
                        break;
                    case 48:
                        sessionEnd = input.readInt64();
                        presenceBits |= 32;
                        break;
                    case 56:
                        duration = input.readInt64();
                        presenceBits |= 64;
                        break;
                    case 66:
                        locale = input.readString();
                        presenceBits |= 128;
                        break;
                    case 72:
                        screenWidth = input.readInt32();
                        presenceBits |= 256;
                        break;
                    case 80:
                        screenHeight = input.readInt32();
                        presenceBits |= 512;
                        break;
                    case 90:
                        carrier = input.readString();
                        presenceBits |= 1024;
                        break;
                    case 98:
                        model = input.readString();
                        presenceBits |= 2048;
                        break;
                    case 104:
                        rooted = input.readBool();
                        presenceBits |= 4096;
                        break;
                    case 114:
                        if (location == null) {
                            location = new app.proto.messages2.Group.GeoInfo();
                        }
                        input.readMessage(location);
                        break;
                    case 122:
                        networkType = input.readString();
                        presenceBits |= 8192;
                        break;
                    // 130 = 16 << 3 | 2: field 16, length-delimited. Field numbers above 15 take a
                    // two-byte tag on the wire; the value compared here is the decoded tag.
                    case 130:
                        manufacturer = input.readString();
                        presenceBits |= 16384;
                        break;
                    case 138:
                        deviceId = input.readString();
                        presenceBits |= 32768;
                        break;
                    // 146 = 18 << 3 | 2: field 18. An appVersion instance that is already held is
                    // read into instead of replaced.
                    case 146:
                        if (appVersion == null) {
                            appVersion = new app.proto.messages2.Group.AppVersion();
                        }
                        input.readMessage(appVersion);
                        break;
                    default:
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 1) != 0) {
                output.u0(1, creationTime);
            }
            if ((presenceBits & 2) != 0) {
                output.O0(2, appName);
            }
            if ((presenceBits & 4) != 0) {
                output.O0(3, buildId);
            }
            if ((presenceBits & 8) != 0) {
                output.O0(4, osName);
            }
            if ((presenceBits & 16) != 0) {
                output.u0(5, sessionStart);
            }
            if ((presenceBits & 32) != 0) {
                output.u0(6, sessionEnd);
            }
            if ((presenceBits & 64) != 0) {
                output.u0(7, duration);
            }
            if ((presenceBits & 128) != 0) {
                output.O0(8, locale);
            }
            if ((presenceBits & 256) != 0) {
                output.s0(9, screenWidth);
            }
            if ((presenceBits & 512) != 0) {
                output.s0(10, screenHeight);
            }
            if ((presenceBits & 1024) != 0) {
                output.O0(11, carrier);
            }
            if ((presenceBits & 2048) != 0) {
                output.O0(12, model);
            }
            if ((presenceBits & 4096) != 0) {
                output.b0(13, rooted);
            }
            if (location != null) {
                output.w0(14, location);
            }
            if ((presenceBits & 8192) != 0) {
                output.O0(15, networkType);
            }
            if ((presenceBits & 16384) != 0) {
                output.O0(16, manufacturer);
            }
            if ((presenceBits & 32768) != 0) {
                output.O0(17, deviceId);
            }
            if (appVersion != null) {
                output.w0(18, appVersion);
            }
            super.writeTo(output);
        }

        /**
         * Strings default to "" rather than null. After clear, getters return empty strings and
         * every has method returns false.
         */
        public ClientInfo clear() {
            presenceBits = 0;
            creationTime = 0L;
            appName = "";
            buildId = "";
            osName = "";
            sessionStart = 0L;
            sessionEnd = 0L;
            duration = 0L;
            locale = "";
            screenWidth = 0;
            screenHeight = 0;
            carrier = "";
            model = "";
            rooted = false;
            location = null;
            networkType = "";
            manufacturer = "";
            deviceId = "";
            appVersion = null;
            cachedSize = -1;
            return this;
        }

        public ClientInfo clearScreenHeight() {
            screenHeight = 0;
            presenceBits &= ~512;
            return this;
        }

        public ClientInfo setScreenHeight(int value) {
            screenHeight = value;
            presenceBits |= 512;
            return this;
        }

        public ClientInfo clearDuration() {
            duration = 0L;
            presenceBits &= ~64;
            return this;
        }

        public ClientInfo setDuration(long value) {
            duration = value;
            presenceBits |= 64;
            return this;
        }

        /**
         * Restores "" and drops the bit. The getter then returns the same value as for a field
         * never set, but the field is skipped on write.
         */
        public ClientInfo clearManufacturer() {
            manufacturer = "";
            presenceBits &= ~16384;
            return this;
        }

        public ClientInfo setManufacturer(String value) {
            // A null argument throws NullPointerException before the field or its bit is touched.
            Objects.requireNonNull(value);
            manufacturer = value;
            presenceBits |= 16384;
            return this;
        }

        public ClientInfo clearScreenWidth() {
            screenWidth = 0;
            presenceBits &= ~256;
            return this;
        }

        public ClientInfo setScreenWidth(int value) {
            screenWidth = value;
            presenceBits |= 256;
            return this;
        }

        public ClientInfo clearLocale() {
            locale = "";
            presenceBits &= ~128;
            return this;
        }

        public ClientInfo setLocale(String value) {
            Objects.requireNonNull(value);
            locale = value;
            presenceBits |= 128;
            return this;
        }

        public ClientInfo clearSessionEnd() {
            sessionEnd = 0L;
            presenceBits &= ~32;
            return this;
        }

        public ClientInfo setSessionEnd(long value) {
            sessionEnd = value;
            presenceBits |= 32;
            return this;
        }

        public ClientInfo clearNetworkType() {
            networkType = "";
            presenceBits &= ~8192;
            return this;
        }

        public ClientInfo setNetworkType(String value) {
            Objects.requireNonNull(value);
            networkType = value;
            presenceBits |= 8192;
            return this;
        }

        public ClientInfo clearOsName() {
            osName = "";
            presenceBits &= ~8;
            return this;
        }

        public ClientInfo setOsName(String value) {
            Objects.requireNonNull(value);
            osName = value;
            presenceBits |= 8;
            return this;
        }

        public ClientInfo clearCarrier() {
            carrier = "";
            presenceBits &= ~1024;
            return this;
        }

        public ClientInfo setCarrier(String value) {
            Objects.requireNonNull(value);
            carrier = value;
            presenceBits |= 1024;
            return this;
        }

        public ClientInfo clearDeviceId() {
            deviceId = "";
            presenceBits &= ~32768;
            return this;
        }

        public ClientInfo setDeviceId(String value) {
            Objects.requireNonNull(value);
            deviceId = value;
            presenceBits |= 32768;
            return this;
        }

        public ClientInfo clearModel() {
            model = "";
            presenceBits &= ~2048;
            return this;
        }

        public ClientInfo setModel(String value) {
            Objects.requireNonNull(value);
            model = value;
            presenceBits |= 2048;
            return this;
        }

        public ClientInfo clearAppName() {
            appName = "";
            presenceBits &= ~2;
            return this;
        }

        public ClientInfo setAppName(String value) {
            Objects.requireNonNull(value);
            appName = value;
            presenceBits |= 2;
            return this;
        }

        public ClientInfo clearBuildId() {
            buildId = "";
            presenceBits &= ~4;
            return this;
        }

        public ClientInfo setBuildId(String value) {
            Objects.requireNonNull(value);
            buildId = value;
            presenceBits |= 4;
            return this;
        }

        public ClientInfo clearSessionStart() {
            sessionStart = 0L;
            presenceBits &= ~16;
            return this;
        }

        public ClientInfo setSessionStart(long value) {
            sessionStart = value;
            presenceBits |= 16;
            return this;
        }

    }

    /**
     * Message with four fields and one bit each: 1 versionCode, 2 versionName, 4 buildType, 8
     * channel. Every field has a bit because none of them is a message.
     */
    final class AppVersion extends NanoMessage {
        private static volatile AppVersion[] emptyArrayCache;
        private int presenceBits;
        private int versionCode;
        private String versionName;
        private String buildType;
        private String channel;

        public AppVersion() {
            clear();
        }

        public static AppVersion parseFrom(CodedInput input) throws IOException {
            return new AppVersion().mergeFrom(input);
        }

        public static AppVersion parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new AppVersion(), data);
        }

        public static AppVersion[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new AppVersion[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public AppVersion setVersionCode(int value) {
            versionCode = value;
            presenceBits |= 1;
            return this;
        }

        public AppVersion setVersionName(String value) {
            Objects.requireNonNull(value);
            versionName = value;
            presenceBits |= 2;
            return this;
        }

        public AppVersion setChannel(String value) {
            Objects.requireNonNull(value);
            channel = value;
            presenceBits |= 8;
            return this;
        }

        public AppVersion setBuildType(String value) {
            Objects.requireNonNull(value);
            buildType = value;
            presenceBits |= 4;
            return this;
        }

        @Override
        public int getSerializedSize() {
            int size = super.getSerializedSize();
            // Must match writeTo's conditions one for one so the precomputed size equals the bytes
            // written.
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.s(1, versionCode);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.I(2, versionName);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.I(3, buildType);
            }
            if ((presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.I(4, channel);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 1) != 0) {
                output.s0(1, versionCode);
            }
            if ((presenceBits & 2) != 0) {
                output.O0(2, versionName);
            }
            if ((presenceBits & 4) != 0) {
                output.O0(3, buildType);
            }
            if ((presenceBits & 8) != 0) {
                output.O0(4, channel);
            }
            super.writeTo(output);
        }

        /**
         * Same reset as in the other classes: every bit is dropped, strings become "", and
         * cachedSize is marked not computed.
         */
        public AppVersion clear() {
            presenceBits = 0;
            versionCode = 0;
            versionName = "";
            buildType = "";
            channel = "";
            cachedSize = -1;
            return this;
        }

        public AppVersion clearVersionCode() {
            versionCode = 0;
            presenceBits &= ~1;
            return this;
        }

        public AppVersion clearVersionName() {
            versionName = "";
            presenceBits &= ~2;
            return this;
        }

        public AppVersion clearChannel() {
            channel = "";
            presenceBits &= ~8;
            return this;
        }

        public AppVersion clearBuildType() {
            buildType = "";
            presenceBits &= ~4;
            return this;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getChannel() {
            return channel;
        }

        public String getBuildType() {
            return buildType;
        }

        public boolean hasVersionCode() {
            return (presenceBits & 1) != 0;
        }

        public boolean hasVersionName() {
            return (presenceBits & 2) != 0;
        }

        public boolean hasChannel() {
            return (presenceBits & 8) != 0;
        }

        public boolean hasBuildType() {
            return (presenceBits & 4) != 0;
        }

        @Override
        public AppVersion mergeFrom(CodedInput input) throws IOException {
            // The same loop as the switch in the other classes, written as an if chain. 8 is field
            // 1 as a varint; 18, 26 and 34 are fields 2 to 4, length-delimited.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    versionCode = input.readInt32();
                    presenceBits |= 1;
                } else if (tag == 18) {
                    versionName = input.readString();
                    presenceBits |= 2;
                } else if (tag == 26) {
                    buildType = input.readString();
                    presenceBits |= 4;
                } else if (tag == 34) {
                    channel = input.readString();
                    presenceBits |= 8;
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

    }

}
