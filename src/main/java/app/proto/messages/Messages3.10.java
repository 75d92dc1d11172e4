package app.proto.messages;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import lib.nano.proto.runtime.CodedInput;
import lib.nano.proto.runtime.NanoLocks;
import lib.nano.proto.runtime.NanoMessage;
import lib.nano.proto.runtime.WireUtil;

// The nested EventRecord message, with its parsing, size, serialising and field accessors.
public interface Messages3 {
  /**
   * One EventRecord message: eleven scalar fields tracked by has-bits, plus repeated codes, two
   * optional ExtraInfo sub-messages and repeated Item2 entries, with presence shown by null or
   * non-empty.
   */
  public static final class EventRecord extends NanoMessage {

    /**
     * Volatile so the double-checked lazy init in emptyArray() publishes a fully built array;
     * every caller shares the same zero-length instance.
     */
    private static volatile EventRecord[] _emptyArray;
    public static EventRecord[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (NanoLocks.INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EventRecord[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Has-bits: type 0x1, label 0x2, description 0x4, startTime 0x8, endTime 0x10, enabled 0x20,
     * source 0x40, duration 0x80, active 0x100, offset 0x200, elapsed 0x400. writeTo and
     * computeSerializedSize emit a scalar only when its bit is set, so a field set to its default
     * is still written.
     */
    private int bitField0_;
    private int type_;
    private String label_;
    private String description_;
    private long startTime_;
    private long endTime_;
    private boolean enabled_;
    private String source_;
    private long duration_;
    private boolean active_;
    public int[] codes_;
    public ExtraInfo primary;
    public ExtraInfo secondary;
    public Item2[] items;
    private long offset_;
    private long elapsed_;

    public boolean isEnabled() { return enabled_; }
    public boolean isActive() { return active_; }
    public String getDescription() { return description_; }
    public long getDuration() { return duration_; }
    public String getSource() { return source_; }
    public long getElapsed() { return elapsed_; }
    public long getOffset() { return offset_; }
    public String getLabel() { return label_; }
    public long getStartTime() { return startTime_; }
    public boolean hasEndTime() { return (bitField0_ & 0x00000010) != 0; }
    public boolean hasType() { return (bitField0_ & 0x00000001) != 0; }
    public boolean hasEnabled() { return (bitField0_ & 0x00000020) != 0; }
    public boolean hasActive() { return (bitField0_ & 0x00000100) != 0; }
    public boolean hasDescription() { return (bitField0_ & 0x00000004) != 0; }
    public boolean hasDuration() { return (bitField0_ & 0x00000080) != 0; }
    public boolean hasSource() { return (bitField0_ & 0x00000040) != 0; }
    public boolean hasElapsed() { return (bitField0_ & 0x00000400) != 0; }
    public boolean hasOffset() { return (bitField0_ & 0x00000200) != 0; }
    public boolean hasLabel() { return (bitField0_ & 0x00000002) != 0; }
    public boolean hasStartTime() { return (bitField0_ & 0x00000008) != 0; }

    public EventRecord() { clear(); }

    /**
     * Resets every field to its default and drops all has-bits, so a cleared record serialises
     * only what super.writeTo adds.
     */
    public EventRecord clear() {
      bitField0_ = 0;
      type_ = 0;
      codes_ = WireUtil.EMPTY_INT_ARRAY;
      primary = null;
      secondary = null;
      label_ = "";
      description_ = "";
      items = Item2.emptyArray();
      startTime_ = 0L;
      endTime_ = 0L;
      enabled_ = false;
      source_ = "";
      duration_ = 0L;
      active_ = false;
      offset_ = 0L;
      elapsed_ = 0L;
      // -1 so a size cached for the previous contents is not reused.
      cachedSize = -1;
      return this;
    }

    public EventRecord setStartTime(long value) {
      startTime_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public long getEndTime() { return endTime_; }

    public int getType() { return type_; }
    public EventRecord setEndTime(long value) {
      endTime_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public EventRecord setType(int value) {
      type_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public EventRecord setEnabled(boolean value) {
      enabled_ = value;
      bitField0_ |= 0x00000020;
      return this;
    }

    public EventRecord setActive(boolean value) {
      active_ = value;
      bitField0_ |= 0x00000100;
      return this;
    }

    /**
     * Null is rejected here; the string fields are never null, and "" marks unset.
     */
    public EventRecord setDescription(String value) {
      if (value == null) throw new NullPointerException();
      description_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public EventRecord setDuration(long value) {
      duration_ = value;
      bitField0_ |= 0x00000080;
      return this;
    }

    public EventRecord setSource(String value) {
      if (value == null) throw new NullPointerException();
      source_ = value;
      bitField0_ |= 0x00000040;
      return this;
    }

    public EventRecord setElapsed(long value) {
      elapsed_ = value;
      bitField0_ |= 0x00000400;
      return this;
    }

    public EventRecord setOffset(long value) {
      offset_ = value;
      bitField0_ |= 0x00000200;
      return this;
    }

    public EventRecord setLabel(String value) {
      if (value == null) throw new NullPointerException();
      label_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    /**
     * The clear methods restore the default and drop the has-bit, so writeTo then leaves the field
     * out.
     */
    public EventRecord clearEndTime() {
      endTime_ = 0L;
      bitField0_ &= ~0x00000010;
      return this;
    }

    public EventRecord clearType() {
      type_ = 0;
      bitField0_ &= ~0x00000001;
      return this;
    }

    public EventRecord clearEnabled() {
      enabled_ = false;
      bitField0_ &= ~0x00000020;
      return this;
    }

    public EventRecord clearActive() {
      active_ = false;
      bitField0_ &= ~0x00000100;
      return this;
    }

    public EventRecord clearDescription() {
      description_ = "";
      bitField0_ &= ~0x00000004;
      return this;
    }

    public EventRecord clearDuration() {
      duration_ = 0L;
      bitField0_ &= ~0x00000080;
      return this;
    }

    public EventRecord clearSource() {
      source_ = "";
      bitField0_ &= ~0x00000040;
      return this;
    }

    public EventRecord clearElapsed() {
      elapsed_ = 0L;
      bitField0_ &= ~0x00000400;
      return this;
    }

    public EventRecord clearOffset() {
      offset_ = 0L;
      bitField0_ &= ~0x00000200;
      return this;
    }

    public EventRecord clearLabel() {
      label_ = "";
      bitField0_ &= ~0x00000002;
      return this;
    }

    public EventRecord clearStartTime() {
      startTime_ = 0L;
      bitField0_ &= ~0x00000008;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) { output.s0(1, type_); }
      // Codes go out one value per field-2 entry; mergeFrom accepts this form (tag 16) and the
      // packed form (tag 18).
      if (codes_ != null && codes_.length > 0) {
        for (int i = 0; i < codes_.length; i++) { output.s0(2, codes_[i]); }
      }
      if (primary != null) { output.w0(3, primary); }
      if (secondary != null) { output.w0(4, secondary); }
      if ((bitField0_ & 0x00000002) != 0) { output.O0(5, label_); }
      if ((bitField0_ & 0x00000004) != 0) { output.O0(6, description_); }
      // Null slots in items are skipped, so the number written can be less than items.length.
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Item2 m = items[i];
          if (m != null) { output.w0(7, m); }
        }
      }
      if ((bitField0_ & 0x00000008) != 0) { output.T0(8, startTime_); }
      if ((bitField0_ & 0x00000010) != 0) { output.T0(9, endTime_); }
      if ((bitField0_ & 0x00000020) != 0) { output.b0(10, enabled_); }
      if ((bitField0_ & 0x00000040) != 0) { output.O0(11, source_); }
      if ((bitField0_ & 0x00000080) != 0) { output.T0(12, duration_); }
      if ((bitField0_ & 0x00000100) != 0) { output.b0(13, active_); }
      if ((bitField0_ & 0x00000200) != 0) { output.T0(14, offset_); }
      if ((bitField0_ & 0x00000400) != 0) { output.T0(15, elapsed_); }
      // Runs after all known fields, so their output comes first.
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.s(1, type_); }
      if (codes_ != null && codes_.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < codes_.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano.t(codes_[i]);
        }
        // Each code carries its own tag byte, since tag 16 fits in one byte; three codes add 3
        // bytes on top of dataSize. This must agree with the per-element writes in writeTo.
        size += dataSize + (1 * codes_.length);
      }
      if (primary != null) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.w(3, primary); }
      if (secondary != null) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.w(4, secondary); }
      if ((bitField0_ & 0x00000002) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.I(5, label_); }
      if ((bitField0_ & 0x00000004) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.I(6, description_); }
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Item2 m = items[i];
          if (m != null) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.w(7, m); }
        }
      }
      if ((bitField0_ & 0x00000008) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.N(8, startTime_); }
      if ((bitField0_ & 0x00000010) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.N(9, endTime_); }
      if ((bitField0_ & 0x00000020) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.b(10, enabled_); }
      if ((bitField0_ & 0x00000040) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.I(11, source_); }
      if ((bitField0_ & 0x00000080) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.N(12, duration_); }
      if ((bitField0_ & 0x00000100) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.b(13, active_); }
      if ((bitField0_ & 0x00000200) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.N(14, offset_); }
      if ((bitField0_ & 0x00000400) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.N(15, elapsed_); }
      return size;
    }

    @Override
    public EventRecord mergeFrom(CodedInput input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means no more input: parsing ends normally.
          case 0: return this;
          // Tags are (field << 3) | wire type: 8 is field 1 as varint, 16 and 18 are field 2 as
          // varint and as length-delimited, 58 = 7 * 8 + 2 is field 7.
          case 8: {
            int value = input.readInt32();
            // Only 0 to 9 are accepted; any other value is dropped, and type_ and its has-bit keep
            // their previous state.
            switch (value) {
              case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
                type_ = value;
                bitField0_ |= 0x00000001;
                break;
              default: break;
            }
            break;
          }
          case 16: {
            // Gives how many consecutive field-2 entries follow, counting the one whose tag was
            // just read.
            int arrayLength = WireUtil.getRepeatedFieldArrayLength(input, 16);
            int[] newValues = new int[arrayLength];
            int count = 0;
            for (int i = 0; i < arrayLength; i++) {
              // The first element's tag was already read by the outer loop; each later one must be
              // consumed here before its value.
              if (i != 0) { input.readTag(); }
              int value = input.readInt32();
              switch (value) {
                case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13:
                case 1000: case 1001: case 1002:
                case 1201: case 1202: case 1203: case 1204: case 1205: case 1206: case 1207: case 1208: case 1209: case 1210: case 1211: case 1212: case 1213: case 1214: case 1215: case 1216: case 1217:
                case 1301: case 1302: case 1303: case 1304: case 1305: case 1306: case 1307: case 1308:
                case 1401: case 1402: case 1403: case 1404: case 1405:
                case 1500: case 1501:
                case 1601: case 1602: case 1603: case 1604: case 1605: case 1606: case 1607: case 1608: case 1609: case 1610: case 1611: case 1612: case 1613: case 1614:
                case 1700: case 1701: case 1702: case 1703: case 1704: case 1705: case 1706: case 1707: case 1708: case 1709:
                  // Values outside the accepted set are skipped, so count can be less than
                  // arrayLength and the tail of newValues stays unused.
                  newValues[count++] = value;
                  break;
                default: break;
              }
            }
            if (count != 0) {
              int old = (codes_ == null) ? 0 : codes_.length;
              // newValues is taken as is only when nothing precedes it and nothing was dropped;
              // otherwise the first count entries are appended after the existing codes.
              if (old == 0 && count == arrayLength) {
                codes_ = newValues;
              } else {
                int[] merged = new int[old + count];
                if (old != 0) { System.arraycopy(codes_, 0, merged, 0, old); }
                System.arraycopy(newValues, 0, merged, old, count);
                codes_ = merged;
              }
            }
            break;
          }
          case 18: {
            // Packed form: the limit bounds reading to this field's payload and is restored at
            // popLimit.
            int limit = input.pushLimit(input.readRawVarint32());
            // First pass only counts accepted values so the merged array can be sized exactly; the
            // second pass rewinds here and copies them.
            int scan = input.getPosition();
            int count = 0;
            while (input.getBytesUntilLimit() > 0) {
              int value = input.readInt32();
              switch (value) {
                case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13:
                case 1000: case 1001: case 1002:
                case 1201: case 1202: case 1203: case 1204: case 1205: case 1206: case 1207: case 1208: case 1209: case 1210: case 1211: case 1212: case 1213: case 1214: case 1215: case 1216: case 1217:
                case 1301: case 1302: case 1303: case 1304: case 1305: case 1306: case 1307: case 1308:
                case 1401: case 1402: case 1403: case 1404: case 1405:
                case 1500: case 1501:
                case 1601: case 1602: case 1603: case 1604: case 1605: case 1606: case 1607: case 1608: case 1609: case 1610: case 1611: case 1612: case 1613: case 1614:
                case 1700: case 1701: case 1702: case 1703: case 1704: case 1705: case 1706: case 1707: case 1708: case 1709:
                  count++;
                  break;
                default: break;
              }
            }
            // With no accepted values, codes_ is left untouched and the payload is consumed only
            // by the counting pass.
            if (count != 0) {
              input.rewindToPosition(scan);
              int old = (codes_ == null) ? 0 : codes_.length;
              int[] merged = new int[old + count];
              if (old != 0) { System.arraycopy(codes_, 0, merged, 0, old); }
              while (input.getBytesUntilLimit() > 0) {
                int value = input.readInt32();
                switch (value) {
                  case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13:
                  case 1000: case 1001: case 1002:
                  case 1201: case 1202: case 1203: case 1204: case 1205: case 1206: case 1207: case 1208: case 1209: case 1210: case 1211: case 1212: case 1213: case 1214: case 1215: case 1216: case 1217:
                  case 1301: case 1302: case 1303: case 1304: case 1305: case 1306: case 1307: case 1308:
                  case 1401: case 1402: case 1403: case 1404: case 1405:
                  case 1500: case 1501:
                  case 1601: case 1602: case 1603: case 1604: case 1605: case 1606: case 1607: case 1608: case 1609: case 1610: case 1611: case 1612: case 1613: case 1614:
                  case 1700: case 1701: case 1702: case 1703: case 1704: case 1705: case 1706: case 1707: case 1708: case 1709:
                    merged[old++] = value;
                    break;
                  default: break;
                }
              }
              codes_ = merged;
            }
            input.popLimit(limit);
            break;
          }
          case 26: {
            // A repeated occurrence merges into the existing sub-message instead of replacing it.
            if (primary == null) { primary = new ExtraInfo(); }
            input.readMessage(primary);
            break;
          }
          case 34: {
            if (secondary == null) { secondary = new ExtraInfo(); }
            input.readMessage(secondary);
            break;
          }
          case 42: {
            label_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 50: {
            description_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 58: {
            int arrayLength = WireUtil.getRepeatedFieldArrayLength(input, 58);
            // New Item2 entries are appended after any already present.
            int old = (items == null) ? 0 : items.length;
            Item2[] merged = new Item2[old + arrayLength];
            if (old != 0) { System.arraycopy(items, 0, merged, 0, old); }
            // Every element but the last is followed by a readTag that consumes the next field-7
            // tag. The last one is read after the loop without it, so the outer loop reads the
            // following field's tag.
            for (int i = old; i < merged.length - 1; i++) {
              merged[i] = new Item2();
              input.readMessage(merged[i]);
              input.readTag();
            }
            merged[merged.length - 1] = new Item2();
            input.readMessage(merged[merged.length - 1]);
            items = merged;
            break;
          }
          case 64: {
            startTime_ = input.readInt64();
            bitField0_ |= 0x00000008;
            break;
          }
          case 72: {
            endTime_ = input.readInt64();
            bitField0_ |= 0x00000010;
            break;
          }
          case 80: {
            enabled_ = input.readBool();
            bitField0_ |= 0x00000020;
            break;
          }
          case 90: {
            source_ = input.readString();
            bitField0_ |= 0x00000040;
            break;
          }
          case 96: {
            duration_ = input.readInt64();
            bitField0_ |= 0x00000080;
            break;
          }
          case 104: {
            active_ = input.readBool();
            bitField0_ |= 0x00000100;
            break;
          }
          case 112: {
            offset_ = input.readInt64();
            bitField0_ |= 0x00000200;
            break;
          }
          case 120: {
            elapsed_ = input.readInt64();
            bitField0_ |= 0x00000400;
            break;
          }
          // Unrecognised tags go to WireUtil.parseUnknownField; when it returns false, parsing
          // stops and the record is returned as read so far.
          default: {
            if (!WireUtil.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Reads into a fresh record until the end of input or a stopping tag.
     */
    public static EventRecord parseFrom(CodedInput input) throws java.io.IOException {
      return new EventRecord().mergeFrom(input);
    }

    /**
     * Same as parseFrom but over a whole byte array; it fails with
     * InvalidProtocolBufferNanoException rather than a general IOException.
     */
    public static EventRecord parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new EventRecord(), data);
    }
  }

}
