package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

/**
 * Container for the message classes below. Each one parses, sizes and writes itself against the
 * protobuf wire format, where a tag is the field number shifted left by 3 plus the wire type.
 */
public interface Messages8 {

  /**
   * A message with no fields of its own. Parsing reads through its input and keeps nothing, so any
   * well-formed bytes give an equal result.
   */
  public static final class EmptyMessage extends i.f.i.a.h_2 {

    private static volatile EmptyMessage[] cachedEmptyArray;

    public EmptyMessage() {
      this.clear();
    }

    /**
     * Returns one shared zero-length array. A zero-length array has no elements to change, so one
     * instance serves every caller.
     */
    public static EmptyMessage[] emptyArray() {
      if (cachedEmptyArray == null) {
        // Double-checked creation. The field is volatile, so a thread that sees it non-null also
        // sees the finished array. Only the first callers ever take the lock.
        synchronized (i.f.i.a.f_2.u) {
          if (cachedEmptyArray == null) {
            cachedEmptyArray = new EmptyMessage[0];
          }
        }
      }
      return cachedEmptyArray;
    }

    public static EmptyMessage parseFrom(i.f.i.a.a_2 input) throws IOException {
      return (new EmptyMessage()).e(input);
    }

    public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return f(new EmptyMessage(), data);
    }

    public EmptyMessage clear() {
      this.a = -1;
      return this;
    }

    @Override
    public EmptyMessage e(i.f.i.a.a_2 input) throws IOException {
      // Reads tags until tag 0 or until the call below returns false. Either way the message comes
      // back as filled so far.
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          return this;
        }

        if (!i.f.i.a.k_2.e(input, tag)) {
          return this;
        }
      }
    }
  }

  /**
   * Fields 1 to 21. Fields with no presence bit are always written, even at zero or "". The others
   * are written only when their bit is set. Bits go by declaration order, not field number:
   * labelText 1, detailText 2, modeCode 4, sizeBytes 8, limitBytes 16, stateCode 32, tagText 64,
   * intervalMs 128, hostText 256, pathText 512.
   */
  public static final class SessionStats extends i.f.i.a.h_2 {

    private static volatile SessionStats[] cachedEmptyArray;
    // presence bits of the optional fields
    private int fieldBits;
    public long longField1;
    public long longField2;
    public long longField3;
    private String labelText;
    public long longField5;
    private String detailText;
    public int intField7;
    public int enumField8;
    public int enumField9;
    private int modeCode;
    /**
     * These public strings have no presence bit and no setter, so they are always written.
     */
    public String stringField11;
    public String stringField12;
    private long sizeBytes;
    private long limitBytes;
    public int enumField15;
    public int intField16;
    private int stateCode;
    private String tagText;
    private long intervalMs;
    private String hostText;
    private String pathText;

    public SessionStats() {
      this.clear();
    }

    public static SessionStats parseFrom(i.f.i.a.a_2 input) throws IOException {
      return (new SessionStats()).e(input);
    }

    public static SessionStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return f(new SessionStats(), data);
    }

    public static SessionStats[] emptyArray() {
      if (cachedEmptyArray == null) {
        synchronized (i.f.i.a.f_2.u) {
          if (cachedEmptyArray == null) {
            cachedEmptyArray = new SessionStats[0];
          }
        }
      }
      return cachedEmptyArray;
    }

    public long getLimitBytes() {
      return this.limitBytes;
    }

    public String getPathText() {
      return this.pathText;
    }

    public String getHostText() {
      return this.hostText;
    }

    public String getTagText() {
      return this.tagText;
    }

    public String getLabelText() {
      return this.labelText;
    }

    public int getStateCode() {
      return this.stateCode;
    }

    public long getIntervalMs() {
      return this.intervalMs;
    }

    public boolean hasSizeBytes() {
      return (this.fieldBits & 8) != 0;
    }

    public boolean hasDetailText() {
      return (this.fieldBits & 2) != 0;
    }

    public boolean hasModeCode() {
      return (this.fieldBits & 4) != 0;
    }

    public boolean hasLimitBytes() {
      return (this.fieldBits & 16) != 0;
    }

    public boolean hasPathText() {
      return (this.fieldBits & 512) != 0;
    }

    public boolean hasHostText() {
      return (this.fieldBits & 256) != 0;
    }

    public boolean hasTagText() {
      return (this.fieldBits & 64) != 0;
    }

    public boolean hasLabelText() {
      return (this.fieldBits & 1) != 0;
    }

    public boolean hasStateCode() {
      return (this.fieldBits & 32) != 0;
    }

    public boolean hasIntervalMs() {
      return (this.fieldBits & 128) != 0;
    }

    @Override
    public SessionStats e(i.f.i.a.a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        int enumValue;
        // Each case is field << 3 | wire type. For example 34 = 4 << 3 | 2 is string field 4, and
        // 128 = 16 << 3 | 0 is varint field 16. Changing a field number or type means changing the
        // case, the size sum and the writer together.
        switch(tag) {
          case 0:
            return this;
          case 8:
            this.longField1 = input.u();
            continue;
          case 16:
            this.longField2 = input.u();
            continue;
          case 24:
            this.longField3 = input.u();
            continue;
          case 34:
            this.labelText = input.H();
            this.fieldBits |= 1;
            continue;
          case 40:
            this.longField5 = input.u();
            continue;
          case 50:
            this.detailText = input.H();
            this.fieldBits |= 2;
            continue;
          case 56:
            this.intField7 = input.t();
            continue;
          case 64:
            // Values outside 0..3 are dropped. The field keeps whatever it held before, so an
            // unknown value never overwrites a known one.
            enumValue = input.t();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.enumField8 = enumValue;
                break;
              default:
                break;
            }
            continue;
          case 72:
            enumValue = input.t();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
                this.enumField9 = enumValue;
                break;
              default:
                break;
            }
            continue;
          case 80:
            // Only 0..7 are taken. For an out-of-range value neither the field nor bit 4 changes,
            // so hasModeCode() stays as it was.
            enumValue = input.t();
            switch(enumValue) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                this.modeCode = enumValue;
                this.fieldBits |= 4;
                break;
              default:
                break;
            }
            continue;
          case 90:
            this.stringField11 = input.H();
            continue;
          case 98:
            this.stringField12 = input.H();
            continue;
          case 104:
            this.sizeBytes = input.u();
            this.fieldBits |= 8;
            continue;
          case 112:
            this.limitBytes = input.u();
            this.fieldBits |= 16;
            continue;
          case 120:
            enumValue = input.t();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.enumField15 = enumValue;
                break;
              default:
                break;
            }
            continue;
          case 128:
            this.intField16 = input.t();
            continue;
          case 136:
            // Only 0..6 are taken. Out-of-range values leave stateCode and bit 32 untouched.
            enumValue = input.t();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
                this.stateCode = enumValue;
                this.fieldBits |= 32;
                break;
              default:
                break;
            }
            continue;
          case 146:
            this.tagText = input.H();
            this.fieldBits |= 64;
            continue;
          case 152:
            this.intervalMs = input.u();
            this.fieldBits |= 128;
            continue;
          case 162:
            this.hostText = input.H();
            this.fieldBits |= 256;
            continue;
          case 170:
            this.pathText = input.H();
            this.fieldBits |= 512;
            continue;
          default:
            // Unmatched tags go to this call. A false result ends parsing and returns the message
            // as filled so far.
            if (i.f.i.a.k_2.e(input, tag)) {
              continue;
            }

            return this;
        }
      }
    }

    public SessionStats setSizeBytes(long value) {
      this.sizeBytes = value;
      this.fieldBits |= 8;
      return this;
    }

    public SessionStats setDetailText(String value) {
      // Null is rejected, so a set presence bit never pairs with a null string.
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.detailText = value;
        this.fieldBits |= 2;
        return this;
      }
    }

    public SessionStats setModeCode(int value) {
      this.modeCode = value;
      this.fieldBits |= 4;
      return this;
    }

    public SessionStats setLimitBytes(long value) {
      this.limitBytes = value;
      this.fieldBits |= 16;
      return this;
    }

    public SessionStats setPathText(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.pathText = value;
        this.fieldBits |= 512;
        return this;
      }
    }

    public SessionStats setHostText(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.hostText = value;
        this.fieldBits |= 256;
        return this;
      }
    }

    public SessionStats setTagText(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.tagText = value;
        this.fieldBits |= 64;
        return this;
      }
    }

    @Override
    public int b() {
      // Must stay in step with k(): the same fields under the same bit tests. If the two disagree,
      // the computed size no longer matches the bytes written.
      int size = super.b() + CodedOutputByteBufferNano.u(1, this.longField1) + CodedOutputByteBufferNano.u(2, this.longField2) + CodedOutputByteBufferNano.u(3, this.longField3);
      if ((this.fieldBits & 1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.labelText);
      }

      size += CodedOutputByteBufferNano.u(5, this.longField5);
      if ((this.fieldBits & 2) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.detailText);
      }

      // Fields 7, 8 and 9 have no presence bit and are always counted, even when zero.
      size = size + CodedOutputByteBufferNano.s(7, this.intField7) + CodedOutputByteBufferNano.s(8, this.enumField8) + CodedOutputByteBufferNano.s(9, this.enumField9);
      if ((this.fieldBits & 4) != 0) {
        size += CodedOutputByteBufferNano.s(10, this.modeCode);
      }

      size = size + CodedOutputByteBufferNano.computeStringSize(11, this.stringField11) + CodedOutputByteBufferNano.computeStringSize(12, this.stringField12);
      if ((this.fieldBits & 8) != 0) {
        size += CodedOutputByteBufferNano.u(13, this.sizeBytes);
      }

      if ((this.fieldBits & 16) != 0) {
        size += CodedOutputByteBufferNano.u(14, this.limitBytes);
      }

      size = size + CodedOutputByteBufferNano.s(15, this.enumField15) + CodedOutputByteBufferNano.s(16, this.intField16);
      if ((this.fieldBits & 32) != 0) {
        size += CodedOutputByteBufferNano.s(17, this.stateCode);
      }

      if ((this.fieldBits & 64) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.tagText);
      }

      if ((this.fieldBits & 128) != 0) {
        size += CodedOutputByteBufferNano.u(19, this.intervalMs);
      }

      if ((this.fieldBits & 256) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.hostText);
      }

      if ((this.fieldBits & 512) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(21, this.pathText);
      }

      return size;
    }

    public SessionStats setLabelText(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.labelText = value;
        this.fieldBits |= 1;
        return this;
      }
    }

    public SessionStats setStateCode(int value) {
      this.stateCode = value;
      this.fieldBits |= 32;
      return this;
    }

    public SessionStats setIntervalMs(long value) {
      this.intervalMs = value;
      this.fieldBits |= 128;
      return this;
    }

    @Override
    public void k(CodedOutputByteBufferNano output) throws IOException {
      // Writes in ascending field number, the same order as the size sum. Unconditional fields go
      // out even at their zero value.
      output.u0(1, this.longField1);
      output.u0(2, this.longField2);
      output.u0(3, this.longField3);
      if ((this.fieldBits & 1) != 0) {
        output.writeString(4, this.labelText);
      }

      output.u0(5, this.longField5);
      if ((this.fieldBits & 2) != 0) {
        output.writeString(6, this.detailText);
      }

      output.s0(7, this.intField7);
      output.s0(8, this.enumField8);
      output.s0(9, this.enumField9);
      if ((this.fieldBits & 4) != 0) {
        output.s0(10, this.modeCode);
      }

      output.writeString(11, this.stringField11);
      output.writeString(12, this.stringField12);
      if ((this.fieldBits & 8) != 0) {
        output.u0(13, this.sizeBytes);
      }

      if ((this.fieldBits & 16) != 0) {
        output.u0(14, this.limitBytes);
      }

      output.s0(15, this.enumField15);
      output.s0(16, this.intField16);
      if ((this.fieldBits & 32) != 0) {
        output.s0(17, this.stateCode);
      }

      if ((this.fieldBits & 64) != 0) {
        output.writeString(18, this.tagText);
      }

      if ((this.fieldBits & 128) != 0) {
        output.u0(19, this.intervalMs);
      }

      if ((this.fieldBits & 256) != 0) {
        output.writeString(20, this.hostText);
      }

      if ((this.fieldBits & 512) != 0) {
        output.writeString(21, this.pathText);
      }

      // Called after this class's own fields, so its output follows field 21.
      super.k(output);
    }

    /**
     * Called by the constructor. Every bit starts clear and every string starts as "", so getters
     * return "" rather than null on a new or cleared message.
     */
    public SessionStats clear() {
      this.fieldBits = 0;
      this.longField1 = 0L;
      this.longField2 = 0L;
      this.longField3 = 0L;
      this.labelText = "";
      this.longField5 = 0L;
      this.detailText = "";
      this.intField7 = 0;
      this.enumField8 = 0;
      this.enumField9 = 0;
      this.modeCode = 0;
      this.stringField11 = "";
      this.stringField12 = "";
      this.sizeBytes = 0L;
      this.limitBytes = 0L;
      this.enumField15 = 0;
      this.intField16 = 0;
      this.stateCode = 0;
      this.tagText = "";
      this.intervalMs = 0L;
      this.hostText = "";
      this.pathText = "";
      this.a = -1;
      return this;
    }

    public SessionStats clearSizeBytes() {
      this.sizeBytes = 0L;
      // -9 is ~8 in two's complement. It clears only bit 8 (sizeBytes) and keeps the others; the
      // other clear methods use ~bit the same way, e.g. -513 = ~512.
      this.fieldBits &= -9;
      return this;
    }

    public SessionStats clearDetailText() {
      this.detailText = "";
      this.fieldBits &= -3;
      return this;
    }

    public SessionStats clearModeCode() {
      this.modeCode = 0;
      this.fieldBits &= -5;
      return this;
    }

    public SessionStats clearLimitBytes() {
      this.limitBytes = 0L;
      this.fieldBits &= -17;
      return this;
    }

    public SessionStats clearPathText() {
      this.pathText = "";
      this.fieldBits &= -513;
      return this;
    }

    public SessionStats clearHostText() {
      this.hostText = "";
      this.fieldBits &= -257;
      return this;
    }

    public SessionStats clearTagText() {
      this.tagText = "";
      this.fieldBits &= -65;
      return this;
    }

    public SessionStats clearLabelText() {
      this.labelText = "";
      this.fieldBits &= -2;
      return this;
    }

    public SessionStats clearStateCode() {
      this.stateCode = 0;
      this.fieldBits &= -33;
      return this;
    }

    public SessionStats clearIntervalMs() {
      this.intervalMs = 0L;
      this.fieldBits &= -129;
      return this;
    }

    public long getSizeBytes() {
      return this.sizeBytes;
    }

    public String getDetailText() {
      return this.detailText;
    }

    public int getModeCode() {
      return this.modeCode;
    }
  }

  /**
   * Fields 1 to 13. Fields 1 and 2 are always written; every other field has a presence bit. Bits
   * follow field order: retries 1, netType 2, osType 4, batteryLevel 8, screenType 16, versionName
   * 32, buildName 64, errorCode 128, sessionId 256, regionText 512, localeText 1024.
   */
  public static final class SyncInfo extends i.f.i.a.h_2 {

    private static volatile SyncInfo[] cachedEmptyArray;
    // presence bits of the optional fields
    private int fieldBits;
    public long longField1;
    public long longField2;
    private int retries;
    private int netType;
    private int osType;
    private int batteryLevel;
    private int screenType;
    private String versionName;
    private String buildName;
    private int errorCode;
    private long sessionId;
    private String regionText;
    private String localeText;

    public SyncInfo() {
      this.clear();
    }

    public static SyncInfo parseFrom(i.f.i.a.a_2 input) throws IOException {
      return (new SyncInfo()).e(input);
    }

    public static SyncInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return f(new SyncInfo(), data);
    }

    public static SyncInfo[] emptyArray() {
      if (cachedEmptyArray == null) {
        synchronized (i.f.i.a.f_2.u) {
          if (cachedEmptyArray == null) {
            cachedEmptyArray = new SyncInfo[0];
          }
        }
      }
      return cachedEmptyArray;
    }

    public int getRetries() {
      return this.retries;
    }

    public int getScreenType() {
      return this.screenType;
    }

    public String getLocaleText() {
      return this.localeText;
    }

    public int getOsType() {
      return this.osType;
    }

    public int getNetType() {
      return this.netType;
    }

    public int getBatteryLevel() {
      return this.batteryLevel;
    }

    public String getVersionName() {
      return this.versionName;
    }

    public String getRegionText() {
      return this.regionText;
    }

    public String getBuildName() {
      return this.buildName;
    }

    public boolean hasErrorCode() {
      return (this.fieldBits & 128) != 0;
    }

    public boolean hasSessionId() {
      return (this.fieldBits & 256) != 0;
    }

    public boolean hasRetries() {
      return (this.fieldBits & 1) != 0;
    }

    public boolean hasScreenType() {
      return (this.fieldBits & 16) != 0;
    }

    public boolean hasLocaleText() {
      return (this.fieldBits & 1024) != 0;
    }

    public boolean hasOsType() {
      return (this.fieldBits & 4) != 0;
    }

    public boolean hasNetType() {
      return (this.fieldBits & 2) != 0;
    }

    public boolean hasBatteryLevel() {
      return (this.fieldBits & 8) != 0;
    }

    public boolean hasVersionName() {
      return (this.fieldBits & 32) != 0;
    }

    public boolean hasRegionText() {
      return (this.fieldBits & 512) != 0;
    }

    public boolean hasBuildName() {
      return (this.fieldBits & 64) != 0;
    }

    @Override
    public SyncInfo e(i.f.i.a.a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        int enumValue;
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.longField1 = input.u();
            continue;
          case 16:
            this.longField2 = input.u();
            continue;
          case 24:
            this.retries = input.t();
            this.fieldBits |= 1;
            continue;
          case 32:
            // An accepted value falls through into default's continue after setting field and bit.
            // A value outside 0..3 skips the assignment and changes nothing.
            enumValue = input.t();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.netType = enumValue;
                this.fieldBits |= 2;
              default:
                continue;
            }
          case 40:
            enumValue = input.t();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.osType = enumValue;
                this.fieldBits |= 4;
              default:
                continue;
            }
          case 48:
            enumValue = input.t();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
                // Only 0..2 are taken for batteryLevel; any other value leaves it and bit 8 as
                // they were.
                this.batteryLevel = enumValue;
                this.fieldBits |= 8;
              default:
                continue;
            }
          case 56:
            enumValue = input.t();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                // Only 0..7 are taken for screenType; any other value leaves it and bit 16
                // unchanged.
                this.screenType = enumValue;
                this.fieldBits |= 16;
              default:
                continue;
            }
          case 66:
            this.versionName = input.H();
            this.fieldBits |= 32;
            continue;
          case 74:
            this.buildName = input.H();
            this.fieldBits |= 64;
            continue;
          case 80:
            this.errorCode = input.t();
            this.fieldBits |= 128;
            continue;
          case 88:
            this.sessionId = input.u();
            this.fieldBits |= 256;
            continue;
          case 98:
            this.regionText = input.H();
            this.fieldBits |= 512;
            continue;
          case 106:
            this.localeText = input.H();
            this.fieldBits |= 1024;
            continue;
          default:
            // A false result ends parsing with the fields read so far. A true result falls out of
            // the switch and the loop reads the next tag.
            if (!i.f.i.a.k_2.e(input, tag)) {
              return this;
            }
        }
      }
    }

    public SyncInfo setErrorCode(int value) {
      this.errorCode = value;
      this.fieldBits |= 128;
      return this;
    }

    public SyncInfo setSessionId(long value) {
      this.sessionId = value;
      this.fieldBits |= 256;
      return this;
    }

    public SyncInfo setRetries(int value) {
      // The setters for the int and long fields store any value, including ones the parser would
      // drop, and mark the field present.
      this.retries = value;
      this.fieldBits |= 1;
      return this;
    }

    public SyncInfo setScreenType(int value) {
      this.screenType = value;
      this.fieldBits |= 16;
      return this;
    }

    public SyncInfo setLocaleText(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.localeText = value;
        this.fieldBits |= 1024;
        return this;
      }
    }

    public SyncInfo setOsType(int value) {
      this.osType = value;
      this.fieldBits |= 4;
      return this;
    }

    public SyncInfo setNetType(int value) {
      this.netType = value;
      this.fieldBits |= 2;
      return this;
    }

    public SyncInfo setBatteryLevel(int value) {
      this.batteryLevel = value;
      this.fieldBits |= 8;
      return this;
    }

    public SyncInfo setVersionName(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.versionName = value;
        this.fieldBits |= 32;
        return this;
      }
    }

    public SyncInfo setRegionText(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.regionText = value;
        this.fieldBits |= 512;
        return this;
      }
    }

    public SyncInfo setBuildName(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.buildName = value;
        this.fieldBits |= 64;
        return this;
      }
    }

    @Override
    public int b() {
      // Must mirror k(): fields 1 and 2 always, each other field only under the same bit that k()
      // tests.
      int size = super.b() + CodedOutputByteBufferNano.u(1, this.longField1) + CodedOutputByteBufferNano.u(2, this.longField2);
      if ((this.fieldBits & 1) != 0) {
        size += CodedOutputByteBufferNano.s(3, this.retries);
      }

      if ((this.fieldBits & 2) != 0) {
        size += CodedOutputByteBufferNano.s(4, this.netType);
      }

      if ((this.fieldBits & 4) != 0) {
        size += CodedOutputByteBufferNano.s(5, this.osType);
      }

      if ((this.fieldBits & 8) != 0) {
        size += CodedOutputByteBufferNano.s(6, this.batteryLevel);
      }

      if ((this.fieldBits & 16) != 0) {
        size += CodedOutputByteBufferNano.s(7, this.screenType);
      }

      if ((this.fieldBits & 32) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.versionName);
      }

      if ((this.fieldBits & 64) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.buildName);
      }

      if ((this.fieldBits & 128) != 0) {
        size += CodedOutputByteBufferNano.s(10, this.errorCode);
      }

      if ((this.fieldBits & 256) != 0) {
        size += CodedOutputByteBufferNano.u(11, this.sessionId);
      }

      if ((this.fieldBits & 512) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.regionText);
      }

      if ((this.fieldBits & 1024) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.localeText);
      }

      return size;
    }

    @Override
    public void k(CodedOutputByteBufferNano output) throws IOException {
      // Written in ascending field number, matching the size sum above.
      output.u0(1, this.longField1);
      output.u0(2, this.longField2);
      if ((this.fieldBits & 1) != 0) {
        output.s0(3, this.retries);
      }

      if ((this.fieldBits & 2) != 0) {
        output.s0(4, this.netType);
      }

      if ((this.fieldBits & 4) != 0) {
        output.s0(5, this.osType);
      }

      if ((this.fieldBits & 8) != 0) {
        output.s0(6, this.batteryLevel);
      }

      if ((this.fieldBits & 16) != 0) {
        output.s0(7, this.screenType);
      }

      if ((this.fieldBits & 32) != 0) {
        output.writeString(8, this.versionName);
      }

      if ((this.fieldBits & 64) != 0) {
        output.writeString(9, this.buildName);
      }

      if ((this.fieldBits & 128) != 0) {
        output.s0(10, this.errorCode);
      }

      if ((this.fieldBits & 256) != 0) {
        output.u0(11, this.sessionId);
      }

      if ((this.fieldBits & 512) != 0) {
        output.writeString(12, this.regionText);
      }

      if ((this.fieldBits & 1024) != 0) {
        output.writeString(13, this.localeText);
      }

      super.k(output);
    }

    /**
     * Called by the constructor. All bits start clear and strings start as "", so nothing but
     * fields 1 and 2 is written until a setter or the parser sets a bit.
     */
    public SyncInfo clear() {
      this.fieldBits = 0;
      this.longField1 = 0L;
      this.longField2 = 0L;
      this.retries = 0;
      this.netType = 0;
      this.osType = 0;
      this.batteryLevel = 0;
      this.screenType = 0;
      this.versionName = "";
      this.buildName = "";
      this.errorCode = 0;
      this.sessionId = 0L;
      this.regionText = "";
      this.localeText = "";
      this.a = -1;
      return this;
    }

    public SyncInfo clearErrorCode() {
      this.errorCode = 0;
      // -129 is ~128. It drops only the errorCode bit.
      this.fieldBits &= -129;
      return this;
    }

    public SyncInfo clearSessionId() {
      this.sessionId = 0L;
      this.fieldBits &= -257;
      return this;
    }

    public SyncInfo clearRetries() {
      this.retries = 0;
      this.fieldBits &= -2;
      return this;
    }

    public SyncInfo clearScreenType() {
      this.screenType = 0;
      this.fieldBits &= -17;
      return this;
    }

    public SyncInfo clearLocaleText() {
      this.localeText = "";
      this.fieldBits &= -1025;
      return this;
    }

    public SyncInfo clearOsType() {
      this.osType = 0;
      this.fieldBits &= -5;
      return this;
    }

    public SyncInfo clearNetType() {
      this.netType = 0;
      this.fieldBits &= -3;
      return this;
    }

    public SyncInfo clearBatteryLevel() {
      this.batteryLevel = 0;
      this.fieldBits &= -9;
      return this;
    }

    public SyncInfo clearVersionName() {
      this.versionName = "";
      this.fieldBits &= -33;
      return this;
    }

    public SyncInfo clearRegionText() {
      this.regionText = "";
      this.fieldBits &= -513;
      return this;
    }

    public SyncInfo clearBuildName() {
      this.buildName = "";
      this.fieldBits &= -65;
      return this;
    }

    public int getErrorCode() {
      return this.errorCode;
    }

    public long getSessionId() {
      return this.sessionId;
    }
  }

  public interface IntConstants16 {
    int MODE_FIRST = 1;
    int MODE_SECOND = 2;
    int MODE_THIRD = 3;
  }
}
