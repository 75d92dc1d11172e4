package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.proto.runtime.CodedInput;
import app.proto.runtime.NanoMessage;
import app.proto.runtime.ProtoLocks;
import app.proto.runtime.WireFormat;

import java.io.IOException;
import java.util.Objects;

public interface Messages3 {

  interface Constants {
    int ZERO = 0;
    int ONE = 1;
    int TEN = 10;
  }

  interface Choice {
    int MINUS_ONE = -1;
    int ZERO = 0;
    int ONE = 1;
    int TWO = 2;
    int THREE = 3;
    int FOUR = 4;
  }

  interface Alphabet {
    int LETTER_COUNT = 26;
    int LETTER_A = 0;
    int FIELD_B = 1;
    int FIELD_C = 2;
    int FIELD_D = 3;
    int FIELD_E = 4;
    int FIELD_F = 5;
    int FIELD_G = 6;
    int FIELD_H = 7;
    int FIELD_I = 8;
    int FIELD_J = 9;
    int FIELD_K = 10;
    int FIELD_L = 11;
    int FIELD_M = 12;
    int FIELD_N = 13;
    int FIELD_O = 14;
    int FIELD_P = 15;
    int FIELD_Q = 16;
    int FIELD_R = 17;
    int FIELD_S = 18;
    int FIELD_T = 19;
    int FIELD_U = 20;
    int FIELD_V = 21;
    int FIELD_W = 22;
    int FIELD_X = 23;
    int FIELD_Y = 24;
    int LETTER_Z = 25;
  }

  /**
   * Mutable message. mergeFrom overwrites scalars (the last occurrence wins), reads into any
   * existing detail, and appends to codes.
   */
  final class SessionInfo extends NanoMessage {
    private static volatile SessionInfo[] cachedEmpty;
    /**
     * Presence bits: 0x1 to 0x20 for scoreA to scoreF, 0x40 label, 0x80 description, 0x100
     * timestamp and 0x200 kind. Setters and parsing set a bit, the clear methods reset it, and
     * only fields with a set bit are sized and written.
     */
    private int bitField0;
    public int value1;
    public int value2;
    public int value3;
    public int value4;
    public int value5;
    public int value6;
    private int scoreA;
    private int scoreB;
    private int scoreC;
    private int scoreD;
    private int scoreE;
    private int scoreF;
    public Header detail;
    private String label;
    private String description;
    /**
     * Public, so callers may assign null; sizing and writing treat null like empty. Parsing only
     * appends 0 and 1.
     */
    public int[] codes;
    private long timestamp;
    private int kind;

    public SessionInfo() {
      clear();
    }

    /**
     * The volatile field plus the second null check under the lock mean only one zero-length array
     * is created, and every caller gets that same instance fully built.
     */
    public static SessionInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SessionInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public static SessionInfo parseFrom(CodedInput input) throws IOException {
      return new SessionInfo().mergeFrom(input);
    }

    public static SessionInfo parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new SessionInfo(), data);
    }

    public int getScoreA() {
      return scoreA;
    }

    public String getLabel() {
      return label;
    }

    public int getKind() {
      return kind;
    }

    public int getScoreB() {
      return scoreB;
    }

    public int getScoreD() {
      return scoreD;
    }

    public String getDescription() {
      return description;
    }

    public int getScoreF() {
      return scoreF;
    }

    public int getScoreE() {
      return scoreE;
    }

    public int getScoreC() {
      return scoreC;
    }

    public boolean hasScoreA() {
      return (bitField0 & 0x1) != 0;
    }

    public boolean hasScoreB() {
      return (bitField0 & 0x2) != 0;
    }

    public boolean hasScoreC() {
      return (bitField0 & 0x4) != 0;
    }

    public boolean hasLabel() {
      return (bitField0 & 0x40) != 0;
    }

    public boolean hasKind() {
      return (bitField0 & 0x200) != 0;
    }

    public boolean hasScoreE() {
      return (bitField0 & 0x10) != 0;
    }

    public boolean hasScoreD() {
      return (bitField0 & 0x8) != 0;
    }

    public boolean hasDescription() {
      return (bitField0 & 0x80) != 0;
    }

    public boolean hasScoreF() {
      return (bitField0 & 0x20) != 0;
    }

    public boolean hasTimestamp() {
      return (bitField0 & 0x100) != 0;
    }

    @Override
    public SessionInfo mergeFrom(CodedInput input) throws IOException {
      while (true) {
        // Tags are the field number shifted left by 3, plus the wire type. For example, 106 = 13
        // << 3 | 2 is the length-delimited detail, and 130 = 16 << 3 | 2 is packed codes. Tag 0
        // ends the input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            value1 = input.readInt32();
            continue;
          case 16:
            value2 = input.readInt32();
            continue;
          case 24:
            value3 = input.readInt32();
            continue;
          case 32:
            value4 = input.readInt32();
            continue;
          case 40:
            value5 = input.readInt32();
            continue;
          case 48:
            value6 = input.readInt32();
            continue;
          case 56:
            scoreA = input.readInt32();
            bitField0 |= 0x1;
            continue;
          case 64:
            scoreB = input.readInt32();
            bitField0 |= 0x2;
            continue;
          case 72:
            scoreC = input.readInt32();
            bitField0 |= 0x4;
            continue;
          case 80:
            scoreD = input.readInt32();
            bitField0 |= 0x8;
            continue;
          case 88:
            scoreE = input.readInt32();
            bitField0 |= 0x10;
            continue;
          case 96:
            scoreF = input.readInt32();
            bitField0 |= 0x20;
            continue;
          case 106:
            // An existing detail is reused, so repeated occurrences of field 13 are read into the
            // same Header instead of replacing it.
            if (detail == null) {
              detail = new Header();
            }
            input.readMessage(detail);
            continue;
          case 114:
            label = input.readString();
            bitField0 |= 0x40;
            continue;
          case 122:
            description = input.readString();
            bitField0 |= 0x80;
            continue;
          case 128:
            {
              // Unpacked repeated values; only 0 and 1 are kept.
              int count = WireFormat.getRepeatedFieldArrayLength(input, 128);
              // The loop treats count as this element plus the same-tag elements that follow it:
              // every element after the first has its tag read before its value.
              int[] values = new int[count];
              int written = 0;
              for (int index = 0; index < count; index++) {
                if (index != 0) {
                  input.readTag();
                }
                int value = input.readInt32();
                if (value == 0 || value == 1) {
                  int next = written + 1;
                  values[written] = value;
                  written = next;
                }
              }
              if (written != 0) {
                int[] codes = this.codes;
                int oldLength;
                if (codes == null) {
                  oldLength = 0;
                } else {
                  oldLength = codes.length;
                }
                // The scratch array can be adopted as is only when nothing was filtered out and
                // there are no old codes. Otherwise it would carry unused zero slots past written.
                if (oldLength == 0 && written == count) {
                  this.codes = values;
                  continue;
                }
                // Old codes come first and the new ones are appended, so repeated occurrences
                // accumulate. Example: old {0} plus unpacked 1, 7, 1 gives {0, 1, 1}.
                int[] merged = new int[oldLength + written];
                if (oldLength != 0) {
                  System.arraycopy(codes, 0, merged, 0, oldLength);
                }
                System.arraycopy(values, 0, merged, oldLength, written);
                this.codes = merged;
              }
              continue;
            }
          case 130:
            {
              // Packed repeated values: count the valid ones, then rewind and copy them.
              int limit = input.pushLimit(input.readRawVarint32());
              int start = input.getPosition();
              int written = 0;
              // This first pass only counts the 0 and 1 values so the result array can be sized
              // exactly; all other values are dropped. When none match, the run has still been
              // consumed and no rewind is needed.
              while (input.getBytesUntilLimit() > 0) {
                int value = input.readInt32();
                if (value != 0 && value != 1) {
                  continue;
                }
                written++;
              }
              if (written != 0) {
                // Rewind to the start of the run so the second pass re-reads the same values, now
                // stopping at the same pushed limit.
                input.rewindToPosition(start);
                int[] codes = this.codes;
                int oldLength;
                if (codes == null) {
                  oldLength = 0;
                } else {
                  oldLength = codes.length;
                }
                int[] values = new int[written + oldLength];
                if (oldLength != 0) {
                  System.arraycopy(codes, 0, values, 0, oldLength);
                }
                while (input.getBytesUntilLimit() > 0) {
                  int value = input.readInt32();
                  if (value != 0 && value != 1) {
                    continue;
                  }
                  // oldLength is reused here as the write index, starting just after the kept old
                  // codes. Example: old {1} plus packed 0, 5, 1 gives {1, 0, 1}.
                  int next = oldLength + 1;
                  values[oldLength] = value;
                  oldLength = next;
                }
                this.codes = values;
              }
              input.popLimit(limit);
              continue;
            }
          case 136:
            timestamp = input.readInt64();
            bitField0 |= 0x100;
            continue;
          case 144:
            {
              int value = input.readInt32();
              // Only 1, 2 and 3 are accepted. Any other value is skipped without touching kind or
              // its bit, so an earlier kind and hasKind stay as they were.
              if (value != 1 && value != 2 && value != 3) {
                continue;
              }
              kind = value;
              bitField0 |= 0x200;
              continue;
            }
          default:
            // Unknown fields are skipped. A false result stops parsing and returns the fields read
            // so far.
            if (!WireFormat.parseUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }

    public SessionInfo setTimestamp(long value) {
      timestamp = value;
      bitField0 |= 0x100;
      return this;
    }

    public SessionInfo setScoreA(int value) {
      scoreA = value;
      bitField0 |= 0x1;
      return this;
    }

    public SessionInfo setScoreC(int value) {
      scoreC = value;
      bitField0 |= 0x4;
      return this;
    }

    public SessionInfo setScoreB(int value) {
      scoreB = value;
      bitField0 |= 0x2;
      return this;
    }

    public SessionInfo setLabel(String value) {
      // Null is rejected because a set bit means label is written during serialization.
      Objects.requireNonNull(value);
      label = value;
      bitField0 |= 0x40;
      return this;
    }

    public SessionInfo setKind(int value) {
      kind = value;
      bitField0 |= 0x200;
      return this;
    }

    public SessionInfo setScoreE(int value) {
      scoreE = value;
      bitField0 |= 0x10;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // value1 to value6 have no presence bit and are always counted, even when 0, matching
      // writeTo.
      int size = super.computeSerializedSize() + CodedOutputByteBufferNano.s(1, value1) + CodedOutputByteBufferNano.s(2, value2) + CodedOutputByteBufferNano.s(3, value3) + CodedOutputByteBufferNano.s(4, value4) + CodedOutputByteBufferNano.s(5, value5) + CodedOutputByteBufferNano.s(6, value6);
      // Each optional branch must test the same bit as its counterpart in writeTo, or the computed
      // size will not match the bytes written.
      if ((bitField0 & 0x1) != 0) {
        size += CodedOutputByteBufferNano.s(7, scoreA);
      }
      if ((bitField0 & 0x2) != 0) {
        size += CodedOutputByteBufferNano.s(8, scoreB);
      }
      if ((bitField0 & 0x4) != 0) {
        size += CodedOutputByteBufferNano.s(9, scoreC);
      }
      if ((bitField0 & 0x8) != 0) {
        size += CodedOutputByteBufferNano.s(10, scoreD);
      }
      if ((bitField0 & 0x10) != 0) {
        size += CodedOutputByteBufferNano.s(11, scoreE);
      }
      if ((bitField0 & 0x20) != 0) {
        size += CodedOutputByteBufferNano.s(12, scoreF);
      }
      Header detail = this.detail;
      // detail has no presence bit; null means absent, both here and in writeTo.
      if (detail != null) {
        size += CodedOutputByteBufferNano.w(13, detail);
      }
      if ((bitField0 & 0x40) != 0) {
        size += CodedOutputByteBufferNano.I(14, label);
      }
      if ((bitField0 & 0x80) != 0) {
        size += CodedOutputByteBufferNano.I(15, description);
      }
      int[] codes = this.codes;
      // This must match the writeTo loop element for element. Example: codes {0, 1, 1} give total
      // 3, since each value fits in one varint byte, and the size grows by 3 + 3 * 2 = 9 bytes.
      if (codes != null && codes.length > 0) {
        int index = 0;
        int total = 0;
        int[] copy;
        while (true) {
          copy = this.codes;
          if (index >= copy.length) {
            break;
          }
          total += CodedOutputByteBufferNano.t(copy[index]);
          index++;
        }
        // Each element also carries a two-byte tag for field 16.
        size = size + total + copy.length * 2;
      }
      if ((bitField0 & 0x100) != 0) {
        size += CodedOutputByteBufferNano.u(17, timestamp);
      }
      return (bitField0 & 0x200) != 0 ? size + CodedOutputByteBufferNano.s(18, kind) : size;
    }

    public SessionInfo setDescription(String value) {
      // Null is rejected because a set bit means description is written during serialization.
      Objects.requireNonNull(value);
      description = value;
      bitField0 |= 0x80;
      return this;
    }

    public SessionInfo setScoreD(int value) {
      scoreD = value;
      bitField0 |= 0x8;
      return this;
    }

    public SessionInfo setScoreF(int value) {
      scoreF = value;
      bitField0 |= 0x20;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in ascending field number; value1 to value6 are always written.
      output.s0(1, value1);
      output.s0(2, value2);
      output.s0(3, value3);
      output.s0(4, value4);
      output.s0(5, value5);
      output.s0(6, value6);
      if ((bitField0 & 0x1) != 0) {
        output.s0(7, scoreA);
      }
      if ((bitField0 & 0x2) != 0) {
        output.s0(8, scoreB);
      }
      if ((bitField0 & 0x4) != 0) {
        output.s0(9, scoreC);
      }
      if ((bitField0 & 0x8) != 0) {
        output.s0(10, scoreD);
      }
      if ((bitField0 & 0x10) != 0) {
        output.s0(11, scoreE);
      }
      if ((bitField0 & 0x20) != 0) {
        output.s0(12, scoreF);
      }
      Header detail = this.detail;
      if (detail != null) {
        output.w0(13, detail);
      }
      if ((bitField0 & 0x40) != 0) {
        output.O0(14, label);
      }
      if ((bitField0 & 0x80) != 0) {
        output.O0(15, description);
      }
      int[] codes = this.codes;
      if (codes != null && codes.length > 0) {
        int index = 0;
        while (true) {
          int[] copy = this.codes;
          if (index >= copy.length) {
            break;
          }
          output.s0(16, copy[index]);
          index++;
        }
      }
      if ((bitField0 & 0x100) != 0) {
        output.u0(17, timestamp);
      }
      if ((bitField0 & 0x200) != 0) {
        output.s0(18, kind);
      }
      super.writeTo(output);
    }

    public SessionInfo clear() {
      bitField0 = 0;
      value1 = 0;
      value2 = 0;
      value3 = 0;
      value4 = 0;
      value5 = 0;
      value6 = 0;
      scoreA = 0;
      scoreB = 0;
      scoreC = 0;
      scoreD = 0;
      scoreE = 0;
      scoreF = 0;
      detail = null;
      label = "";
      description = "";
      // Shared empty array. Merging assigns a new array instead of writing into this one.
      codes = WireFormat.EMPTY_INT_ARRAY;
      timestamp = 0L;
      // kind defaults to 1, not 0; clearKind resets to the same value.
      kind = 1;
      // -1 marks the cached size as stale after the reset.
      cachedSize = -1;
      return this;
    }

    public SessionInfo clearTimestamp() {
      timestamp = 0L;
      bitField0 &= ~0x100;
      return this;
    }

    public SessionInfo clearScoreA() {
      scoreA = 0;
      bitField0 &= ~0x1;
      return this;
    }

    public SessionInfo clearScoreC() {
      scoreC = 0;
      bitField0 &= ~0x4;
      return this;
    }

    public SessionInfo clearScoreB() {
      scoreB = 0;
      bitField0 &= ~0x2;
      return this;
    }

    public SessionInfo clearLabel() {
      label = "";
      bitField0 &= ~0x40;
      return this;
    }

    public SessionInfo clearKind() {
      kind = 1;
      bitField0 &= ~0x200;
      return this;
    }

    public SessionInfo clearScoreE() {
      scoreE = 0;
      bitField0 &= ~0x10;
      return this;
    }

    public SessionInfo clearScoreD() {
      scoreD = 0;
      bitField0 &= ~0x8;
      return this;
    }

    public SessionInfo clearDescription() {
      description = "";
      bitField0 &= ~0x80;
      return this;
    }

    public SessionInfo clearScoreF() {
      scoreF = 0;
      bitField0 &= ~0x20;
      return this;
    }

    public long getTimestamp() {
      return timestamp;
    }
  }

  /**
   * Holds one optional Session2 in field 1, tag 10; null means absent.
   */
  final class Container3 extends NanoMessage {
    private static volatile Container3[] cachedEmpty;
    public Messages2.Session2 payload;

    public Container3() {
      clear();
    }

    public static Container3[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Container3[0];
          }
        }
      }
      return cachedEmpty;
    }

    public static Container3 parseFrom(CodedInput input) throws IOException {
      return new Container3().mergeFrom(input);
    }

    public static Container3 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Container3(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Messages2.Session2 current = payload;
      return current != null ? size + CodedOutputByteBufferNano.w(1, current) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Messages2.Session2 current = payload;
      if (current != null) {
        output.w0(1, current);
      }
      super.writeTo(output);
    }

    public Container3 clear() {
      payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Container3 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag != 10) {
          if (!WireFormat.parseUnknownField(input, tag)) {
            return this;
          }
          continue;
        }
        // An existing payload is reused, so repeated field 1 entries are read into the same
        // Session2.
        if (payload == null) {
          payload = new Messages2.Session2();
        }
        input.readMessage(payload);
      }
    }
  }

  /**
   * startTime and endTime are always written; title, summary and mode only when their bits are
   * set.
   */
  final class ItemInfo extends NanoMessage {
    private static volatile ItemInfo[] cachedEmpty;
    private int bitField0;
    public long startTime;
    public long endTime;
    private String title;
    private String summary;
    private int mode;

    public ItemInfo() {
      clear();
    }

    public static ItemInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ItemInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public static ItemInfo parseFrom(CodedInput input) throws IOException {
      return new ItemInfo().mergeFrom(input);
    }

    public static ItemInfo parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new ItemInfo(), data);
    }

    public ItemInfo setMode(int value) {
      mode = value;
      bitField0 |= 0x4;
      return this;
    }

    public ItemInfo setTitle(String value) {
      Objects.requireNonNull(value);
      title = value;
      bitField0 |= 0x1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize() + CodedOutputByteBufferNano.u(1, startTime) + CodedOutputByteBufferNano.u(2, endTime);
      if ((bitField0 & 0x1) != 0) {
        size += CodedOutputByteBufferNano.I(3, title);
      }
      if ((bitField0 & 0x2) != 0) {
        size += CodedOutputByteBufferNano.I(4, summary);
      }
      return (bitField0 & 0x4) != 0 ? size + CodedOutputByteBufferNano.s(5, mode) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.u0(1, startTime);
      output.u0(2, endTime);
      if ((bitField0 & 0x1) != 0) {
        output.O0(3, title);
      }
      if ((bitField0 & 0x2) != 0) {
        output.O0(4, summary);
      }
      if ((bitField0 & 0x4) != 0) {
        output.s0(5, mode);
      }
      super.writeTo(output);
    }

    public ItemInfo clear() {
      bitField0 = 0;
      startTime = 0L;
      endTime = 0L;
      title = "";
      summary = "";
      mode = 0;
      cachedSize = -1;
      return this;
    }

    public ItemInfo clearSummary() {
      summary = "";
      bitField0 &= ~0x2;
      return this;
    }

    public ItemInfo clearMode() {
      mode = 0;
      bitField0 &= ~0x4;
      return this;
    }

    public ItemInfo clearTitle() {
      title = "";
      bitField0 &= ~0x1;
      return this;
    }

    public String getSummary() {
      return summary;
    }

    public int getMode() {
      return mode;
    }

    public String getTitle() {
      return title;
    }

    public boolean hasSummary() {
      return (bitField0 & 0x2) != 0;
    }

    public boolean hasMode() {
      return (bitField0 & 0x4) != 0;
    }

    public boolean hasTitle() {
      return (bitField0 & 0x1) != 0;
    }

    @Override
    public ItemInfo mergeFrom(CodedInput input) throws IOException {
      while (true) {
        // Tags: 8 startTime, 16 endTime, 26 title, 34 summary, 40 mode. startTime is the
        // fall-through case and then loops for the next tag.
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag != 8) {
          if (tag != 16) {
            if (tag != 26) {
              if (tag != 34) {
                if (tag != 40) {
                  if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                  }
                  continue;
                }
                int value = input.readInt32();
                // Only 0 to 3 are accepted. Other values leave mode and its presence bit
                // unchanged.
                if (value != 0 && value != 1 && value != 2 && value != 3) {
                  continue;
                }
                mode = value;
                bitField0 |= 0x4;
                continue;
              }
              summary = input.readString();
              bitField0 |= 0x2;
              continue;
            }
            title = input.readString();
            bitField0 |= 0x1;
            continue;
          }
          endTime = input.readInt64();
          continue;
        }
        startTime = input.readInt64();
      }
    }

    public ItemInfo setSummary(String value) {
      Objects.requireNonNull(value);
      summary = value;
      bitField0 |= 0x2;
      return this;
    }
  }

  /**
   * Both fields are always written, zero included, and the last occurrence of each wins on parse.
   */
  final class CountRecord extends NanoMessage {
    private static volatile CountRecord[] cachedEmpty;
    public long total;
    public int count;

    public CountRecord() {
      clear();
    }

    public static CountRecord[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CountRecord[0];
          }
        }
      }
      return cachedEmpty;
    }

    public static CountRecord parseFrom(CodedInput input) throws IOException {
      return new CountRecord().mergeFrom(input);
    }

    public static CountRecord parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new CountRecord(), data);
    }

    @Override
    public int computeSerializedSize() {
      return super.computeSerializedSize() + CodedOutputByteBufferNano.u(1, total) + CodedOutputByteBufferNano.s(2, count);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.u0(1, total);
      output.s0(2, count);
      super.writeTo(output);
    }

    public CountRecord clear() {
      total = 0L;
      count = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public CountRecord mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag != 8) {
          if (tag != 16) {
            if (!WireFormat.parseUnknownField(input, tag)) {
              return this;
            }
            continue;
          }
          count = input.readInt32();
          continue;
        }
        total = input.readInt64();
      }
    }
  }

  /**
   * Both fields are always written, including 0 and false, and the last occurrence of each wins on
   * parse.
   */
  final class FlagRecord extends NanoMessage {
    private static volatile FlagRecord[] cachedEmpty;
    public long stamp;
    public boolean enabled;

    public FlagRecord() {
      clear();
    }

    public static FlagRecord[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FlagRecord[0];
          }
        }
      }
      return cachedEmpty;
    }

    public static FlagRecord parseFrom(CodedInput input) throws IOException {
      return new FlagRecord().mergeFrom(input);
    }

    public static FlagRecord parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new FlagRecord(), data);
    }

    @Override
    public int computeSerializedSize() {
      return super.computeSerializedSize() + CodedOutputByteBufferNano.u(1, stamp) + CodedOutputByteBufferNano.b(2, enabled);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.u0(1, stamp);
      output.b0(2, enabled);
      super.writeTo(output);
    }

    public FlagRecord clear() {
      stamp = 0L;
      enabled = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public FlagRecord mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag != 8) {
          if (tag != 16) {
            if (!WireFormat.parseUnknownField(input, tag)) {
              return this;
            }
            continue;
          }
          enabled = input.readBool();
          continue;
        }
        stamp = input.readInt64();
      }
    }
  }
}
