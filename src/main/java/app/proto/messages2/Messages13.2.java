package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import i.f.i.a.a_2;
import i.f.i.a.f_2;
import i.f.i.a.h_2;
import i.f.i.a.k_2;

import java.util.Objects;

// Nano protobuf message classes.
public interface Messages13 {

  /**
   * Optional fields track presence in bits. A field is written only after a set call, or after
   * being read from input, even when its value is 0. Getters return 0 or "" for an absent field.
   */
  public static final class Config2 extends h_2 {
    // Presence bits of the optional fields.
    private int bits;
    /**
     * Bit masks: firstValue 0x01, secondValue 0x02, thirdValue 0x04, fourthValue 0x08, fifthValue
     * 0x10, label 0x20. A new field takes the next free bit, and its has, clear, set, k, b and e
     * code must all use that same bit.
     */
    private int firstValue;
    private int secondValue;
    private int thirdValue;
    private int fourthValue;
    private int fifthValue;
    private String label;

    /**
     * Every constructor calls clear(), so the defaults are set in one place.
     */
    public Config2() {
      clear();
    }

    public Config2 clear() {
      // Resetting bits makes every has method return false, so k writes none of these fields.
      bits = 0;
      firstValue = 0;
      secondValue = 0;
      thirdValue = 0;
      fourthValue = 0;
      fifthValue = 0;
      label = "";
      a = -1;
      return this;
    }

    public boolean hasFirstValue() {
      return (bits & 0x00000001) != 0;
    }

    public boolean hasSecondValue() {
      return (bits & 0x00000002) != 0;
    }

    public boolean hasThirdValue() {
      return (bits & 0x00000004) != 0;
    }

    public boolean hasFourthValue() {
      return (bits & 0x00000008) != 0;
    }

    public boolean hasFifthValue() {
      return (bits & 0x00000010) != 0;
    }

    public boolean hasLabel() {
      return (bits & 0x00000020) != 0;
    }

    /**
     * Both the value and the bit are reset. Resetting only the value would still write a 0.
     */
    public Config2 clearFirstValue() {
      firstValue = 0;
      bits &= ~0x00000001;
      return this;
    }

    public Config2 clearSecondValue() {
      secondValue = 0;
      bits &= ~0x00000002;
      return this;
    }

    public Config2 clearThirdValue() {
      thirdValue = 0;
      bits &= ~0x00000004;
      return this;
    }

    public Config2 clearFourthValue() {
      fourthValue = 0;
      bits &= ~0x00000008;
      return this;
    }

    public Config2 clearFifthValue() {
      fifthValue = 0;
      bits &= ~0x00000010;
      return this;
    }

    public Config2 clearLabel() {
      label = "";
      bits &= ~0x00000020;
      return this;
    }

    public int getFirstValue() {
      return firstValue;
    }

    public Config2 setFirstValue(int v) {
      firstValue = v;
      bits |= 0x00000001;
      return this;
    }

    public int getSecondValue() {
      return secondValue;
    }

    public Config2 setSecondValue(int v) {
      secondValue = v;
      bits |= 0x00000002;
      return this;
    }

    public int getThirdValue() {
      return thirdValue;
    }

    public Config2 setThirdValue(int v) {
      thirdValue = v;
      bits |= 0x00000004;
      return this;
    }

    public int getFourthValue() {
      return fourthValue;
    }

    public Config2 setFourthValue(int v) {
      fourthValue = v;
      bits |= 0x00000008;
      return this;
    }

    public int getFifthValue() {
      return fifthValue;
    }

    public Config2 setFifthValue(int v) {
      fifthValue = v;
      bits |= 0x00000010;
      return this;
    }

    public String getLabel() {
      return label;
    }

    public Config2 setLabel(String v) {
      // Null is refused with a NullPointerException, so this setter never stores null.
      label = Objects.requireNonNull(v);
      bits |= 0x00000020;
      return this;
    }

    @Override
    public void k(CodedOutputByteBufferNano output) throws java.io.IOException {
      // Only fields whose bit is set are written, in field-number order.
      if ((bits & 0x00000001) != 0) {
        output.s0(1, firstValue);
      }
      if ((bits & 0x00000002) != 0) {
        output.s0(2, secondValue);
      }
      if ((bits & 0x00000004) != 0) {
        output.s0(3, thirdValue);
      }
      if ((bits & 0x00000008) != 0) {
        output.s0(4, fourthValue);
      }
      if ((bits & 0x00000010) != 0) {
        output.s0(5, fifthValue);
      }
      if ((bits & 0x00000020) != 0) {
        output.O0(6, label);
      }
      super.k(output);
    }

    @Override
    public int b() {
      // Every field is counted under the same bit test as in k, and the two methods must stay in
      // step.
      int size = super.b();
      if ((bits & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.s(1, firstValue);
      }
      if ((bits & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.s(2, secondValue);
      }
      if ((bits & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.s(3, thirdValue);
      }
      if ((bits & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.s(4, fourthValue);
      }
      if ((bits & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.s(5, fifthValue);
      }
      if ((bits & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.I(6, label);
      }
      return size;
    }

    @Override
    public Config2 e(a_2 input) throws java.io.IOException {
      while (true) {
        int tag = input.I();
        // Tags combine field number and wire type. 8, 16, 24, 32 and 40 are fields 1 to 5 as
        // varints, and 50 is field 6, length-delimited (6 × 8 + 2). Tag 0 ends parsing.
        switch (tag) {
          case 0:
            return this;
          case 8:
          firstValue = input.t();
          // Reading a field sets its bit, so a value read as 0 is still written back out. A field
          // that repeats on input keeps its last value.
          bits |= 0x00000001;
          break;
          case 16:
          secondValue = input.t();
          bits |= 0x00000002;
          break;
          case 24:
          thirdValue = input.t();
          bits |= 0x00000004;
          break;
          case 32:
          fourthValue = input.t();
          bits |= 0x00000008;
          break;
          case 40:
          fifthValue = input.t();
          bits |= 0x00000010;
          break;
          case 50:
          label = input.H();
          bits |= 0x00000020;
          break;
          default:
            // Any other tag goes to k_2.e, and parsing stops with this message as it stands when
            // that returns false.
            if (!k_2.e(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    /**
     * Parsing goes into a fresh instance, so fields missing from the input keep the defaults set
     * by clear().
     */
    public static Config2 parseFrom(a_2 input) throws java.io.IOException {
      return new Config2().e(input);
    }

    public static Config2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return h_2.f(new Config2(), data);
    }

    private static volatile Config2 emptyArray$[];

  /**
   * Double-checked locking: because the field is volatile, a thread that sees it set can use it
   * without taking the lock, and the second null test under the lock stops two threads from each
   * making an array. One zero-length array can be shared because it has no elements to change.
   */
  public static Config2[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (f_2.u) {
          if (emptyArray$ == null) {
            emptyArray$ = new Config2[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  /**
   * This message has no fields of its own, and e only walks the input until tag 0 or until k_2.e
   * returns false.
   */
  public static final class EmptyMessage2 extends h_2 {
    public EmptyMessage2() {
      clear();
    }

    public EmptyMessage2 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage2 e(a_2 input) throws java.io.IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0:
            return this;
          default:
            if (!k_2.e(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static EmptyMessage2 parseFrom(a_2 input) throws java.io.IOException {
      return new EmptyMessage2().e(input);
    }

    public static EmptyMessage2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage2(), data);
    }

    private static volatile EmptyMessage2 emptyArray$[];

  public static EmptyMessage2[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (f_2.u) {
          if (emptyArray$ == null) {
            emptyArray$ = new EmptyMessage2[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  /**
   * There are no presence bits. All four fields are written on every call to k, defaults included,
   * and a repeated field on input keeps its last value.
   */
  public static final class NamedEvent extends h_2 {
    public long timestamp;
    public int kind;
    public String name;
    public String value;

    public NamedEvent() {
      clear();
    }

    public NamedEvent clear() {
      timestamp = 0L;
      kind = 0;
      name = "";
      value = "";
      a = -1;
      return this;
    }

    @Override
    public void k(CodedOutputByteBufferNano output) throws java.io.IOException {
      output.u0(1, timestamp);
      output.R0(2, kind);
      output.O0(3, name);
      output.O0(4, value);
      super.k(output);
    }

    @Override
    public int b() {
      int size = super.b();
      size += CodedOutputByteBufferNano.u(1, timestamp);
      size += CodedOutputByteBufferNano.L(2, kind);
      size += CodedOutputByteBufferNano.I(3, name);
      size += CodedOutputByteBufferNano.I(4, value);
      return size;
    }

    @Override
    public NamedEvent e(a_2 input) throws java.io.IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0:
            return this;
          case 8:
          timestamp = input.u();
          break;
          case 16:
          kind = input.J();
          break;
          // Tags 26 and 34 are fields 3 and 4, length-delimited (3 × 8 + 2 and 4 × 8 + 2).
          case 26:
          name = input.H();
          break;
          case 34:
          value = input.H();
          break;
          default:
            if (!k_2.e(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static NamedEvent parseFrom(a_2 input) throws java.io.IOException {
      return new NamedEvent().e(input);
    }

    public static NamedEvent parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return h_2.f(new NamedEvent(), data);
    }

    private static volatile NamedEvent emptyArray$[];

  public static NamedEvent[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (f_2.u) {
          if (emptyArray$ == null) {
            emptyArray$ = new NamedEvent[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  public static final class TypeInfo extends h_2 {
    public int type;

    public TypeInfo() {
      clear();
    }

    public TypeInfo clear() {
      // The default is 1, not 0, so a message without field 1, or with only out-of-range values
      // for it, reports 1.
      type = 1;
      a = -1;
      return this;
    }

    @Override
    public void k(CodedOutputByteBufferNano output) throws java.io.IOException {
      // Written even at the default, so output always carries field 1.
      output.s0(1, type);
      super.k(output);
    }

    @Override
    public int b() {
      int size = super.b();
      size += CodedOutputByteBufferNano.s(1, type);
      return size;
    }

    @Override
    public TypeInfo e(a_2 input) throws java.io.IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0:
            return this;
          case 8:
          int value = input.t();
          // Values outside the known range are ignored.
          switch (value) {
            // Only 1 through 17 are taken. For 0, 18 or a negative value, type keeps whatever it
            // held before, which is 1 after clear().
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
              type = value;
              break;
            default:
              break;
          }
          break;
          default:
            if (!k_2.e(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static TypeInfo parseFrom(a_2 input) throws java.io.IOException {
      return new TypeInfo().e(input);
    }

    public static TypeInfo parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return h_2.f(new TypeInfo(), data);
    }

    private static volatile TypeInfo emptyArray$[];

  public static TypeInfo[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (f_2.u) {
          if (emptyArray$ == null) {
            emptyArray$ = new TypeInfo[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  /**
   * Only priority tracks presence. counter and enabled are written on every call to k, even at 0
   * and false.
   */
  public static final class Flags extends h_2 {
    private int bits;
    public long counter;
    public boolean enabled;
    private int priority;

    public Flags() {
      clear();
    }

    public Flags clear() {
      bits = 0;
      counter = 0L;
      enabled = false;
      priority = 0;
      a = -1;
      return this;
    }

    /**
     * This tells a priority set to 0 apart from one never set.
     */
    public boolean hasPriority() {
      return (bits & 0x00000001) != 0;
    }

    public Flags clearPriority() {
      priority = 0;
      bits &= ~0x00000001;
      return this;
    }

    public int getPriority() {
      return priority;
    }

    public Flags setPriority(int v) {
      priority = v;
      bits |= 0x00000001;
      return this;
    }

    @Override
    public void k(CodedOutputByteBufferNano output) throws java.io.IOException {
      output.T0(1, counter);
      output.b0(2, enabled);
      if ((bits & 0x00000001) != 0) {
        output.s0(3, priority);
      }
      super.k(output);
    }

    @Override
    public int b() {
      int size = super.b();
      size += CodedOutputByteBufferNano.N(1, counter);
      size += CodedOutputByteBufferNano.b(2, enabled);
      if ((bits & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.s(3, priority);
      }
      return size;
    }

    @Override
    public Flags e(a_2 input) throws java.io.IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0:
            return this;
          case 8:
          counter = input.K();
          break;
          case 16:
          enabled = input.l();
          break;
          case 24:
          priority = input.t();
          bits |= 0x00000001;
          break;
          default:
            if (!k_2.e(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static Flags parseFrom(a_2 input) throws java.io.IOException {
      return new Flags().e(input);
    }

    public static Flags parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return h_2.f(new Flags(), data);
    }

    private static volatile Flags emptyArray$[];

  public static Flags[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (f_2.u) {
          if (emptyArray$ == null) {
            emptyArray$ = new Flags[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  /**
   * Both bounds are always written, zeros included.
   */
  public static final class Range2 extends h_2 {
    public int minValue;
    public int maxValue;

    public Range2() {
      clear();
    }

    public Range2 clear() {
      minValue = 0;
      maxValue = 0;
      a = -1;
      return this;
    }

    @Override
    public void k(CodedOutputByteBufferNano output) throws java.io.IOException {
      output.s0(1, minValue);
      output.s0(2, maxValue);
      super.k(output);
    }

    @Override
    public int b() {
      int size = super.b();
      size += CodedOutputByteBufferNano.s(1, minValue);
      size += CodedOutputByteBufferNano.s(2, maxValue);
      return size;
    }

    @Override
    public Range2 e(a_2 input) throws java.io.IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0:
            return this;
          case 8:
          minValue = input.t();
          break;
          case 16:
          maxValue = input.t();
          break;
          default:
            if (!k_2.e(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static Range2 parseFrom(a_2 input) throws java.io.IOException {
      return new Range2().e(input);
    }

    public static Range2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return h_2.f(new Range2(), data);
    }

    private static volatile Range2 emptyArray$[];

  public static Range2[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (f_2.u) {
          if (emptyArray$ == null) {
            emptyArray$ = new Range2[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  public static final class Duration extends h_2 {
    public long millis;

    public Duration() {
      clear();
    }

    public Duration clear() {
      millis = 0L;
      a = -1;
      return this;
    }

    @Override
    public void k(CodedOutputByteBufferNano output) throws java.io.IOException {
      output.u0(1, millis);
      super.k(output);
    }

    @Override
    public int b() {
      int size = super.b();
      size += CodedOutputByteBufferNano.u(1, millis);
      return size;
    }

    @Override
    public Duration e(a_2 input) throws java.io.IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0:
            return this;
          case 8:
          millis = input.u();
          break;
          default:
            if (!k_2.e(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static Duration parseFrom(a_2 input) throws java.io.IOException {
      return new Duration().e(input);
    }

    public static Duration parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return h_2.f(new Duration(), data);
    }

    private static volatile Duration emptyArray$[];

  public static Duration[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (f_2.u) {
          if (emptyArray$ == null) {
            emptyArray$ = new Duration[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  public static final class Code2 extends h_2 {
    public int code;

    public Code2() {
      clear();
    }

    public Code2 clear() {
      code = 0;
      a = -1;
      return this;
    }

    @Override
    public void k(CodedOutputByteBufferNano output) throws java.io.IOException {
      output.s0(1, code);
      super.k(output);
    }

    @Override
    public int b() {
      int size = super.b();
      size += CodedOutputByteBufferNano.s(1, code);
      return size;
    }

    @Override
    public Code2 e(a_2 input) throws java.io.IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0:
            return this;
          case 8:
          code = input.t();
          break;
          default:
            if (!k_2.e(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static Code2 parseFrom(a_2 input) throws java.io.IOException {
      return new Code2().e(input);
    }

    public static Code2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return h_2.f(new Code2(), data);
    }

    private static volatile Code2 emptyArray$[];

  public static Code2[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (f_2.u) {
          if (emptyArray$ == null) {
            emptyArray$ = new Code2[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  public static final class LongValue extends h_2 {
    public long value;

    public LongValue() {
      clear();
    }

    public LongValue clear() {
      value = 0L;
      a = -1;
      return this;
    }

    @Override
    public void k(CodedOutputByteBufferNano output) throws java.io.IOException {
      output.u0(1, value);
      super.k(output);
    }

    @Override
    public int b() {
      int size = super.b();
      size += CodedOutputByteBufferNano.u(1, value);
      return size;
    }

    @Override
    public LongValue e(a_2 input) throws java.io.IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0:
            return this;
          case 8:
          value = input.u();
          break;
          default:
            if (!k_2.e(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static LongValue parseFrom(a_2 input) throws java.io.IOException {
      return new LongValue().e(input);
    }

    public static LongValue parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return h_2.f(new LongValue(), data);
    }

    private static volatile LongValue emptyArray$[];

  public static LongValue[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (f_2.u) {
          if (emptyArray$ == null) {
            emptyArray$ = new LongValue[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  public static final class EntryList extends h_2 {
    public Record2[] entries;

    public EntryList() {
      clear();
    }

    public EntryList clear() {
      entries = Record2.emptyArray();
      a = -1;
      return this;
    }

    @Override
    public void k(CodedOutputByteBufferNano output) throws java.io.IOException {
      // Null elements are skipped here and in b, so they are neither written nor counted.
      if (entries != null && entries.length > 0) {
        for (int i = 0; i < entries.length; i++) {
          Record2 element = entries[i];
          if (element != null) {
            output.w0(1, element);
          }
        }
      }
      super.k(output);
    }

    @Override
    public int b() {
      int size = super.b();
      if (entries != null && entries.length > 0) {
        for (int i = 0; i < entries.length; i++) {
          Record2 inner = entries[i];
          if (inner != null) {
            size += CodedOutputByteBufferNano.w(1, inner);
          }
        }
      }
      return size;
    }

    @Override
    public EntryList e(a_2 input) throws java.io.IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0:
            return this;
          case 10:
          // Grow the array by the number of consecutive entries with this tag.
          int length = k_2.a(input, 10);
          // Entries from an earlier run of tag 10 are kept, and each new run is appended after
          // them. A null array counts as empty.
          int next = entries == null ? 0 : entries.length;
          // Example: with 2 entries already held and a run of 3, total is 5, the old entries are
          // copied to indexes 0 and 1, and the new ones fill indexes 2, 3 and 4.
          int total = next + length;
          Record2[] grown = new Record2[total];
          if (next != 0) {
            System.arraycopy(entries, 0, grown, 0, next);
          }
          // Every entry but the last is followed by input.I(), the same call the outer loop makes
          // for each tag, so the tag in front of the next entry is consumed here.
          for (; next < total - 1; next++) {
            grown[next] = new Record2();
            input.v(grown[next]);
            input.I();
          }
          // The last entry is read without a following input.I(), which leaves the next tag for
          // the outer loop; moving it into the loop would swallow that tag.
          grown[next] = new Record2();
          input.v(grown[next]);
          // The field is replaced only after every entry is read, so if reading throws, entries
          // still holds the earlier array.
          entries = grown;
          break;
          default:
            if (!k_2.e(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static EntryList parseFrom(a_2 input) throws java.io.IOException {
      return new EntryList().e(input);
    }

    public static EntryList parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return h_2.f(new EntryList(), data);
    }

    private static volatile EntryList emptyArray$[];

  public static EntryList[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (f_2.u) {
          if (emptyArray$ == null) {
            emptyArray$ = new EntryList[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  public static final class Sequence extends h_2 {
    public long number;

    public Sequence() {
      clear();
    }

    public Sequence clear() {
      number = 0L;
      a = -1;
      return this;
    }

    @Override
    public void k(CodedOutputByteBufferNano output) throws java.io.IOException {
      output.u0(1, number);
      super.k(output);
    }

    @Override
    public int b() {
      int size = super.b();
      size += CodedOutputByteBufferNano.u(1, number);
      return size;
    }

    @Override
    public Sequence e(a_2 input) throws java.io.IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0:
            return this;
          case 8:
          number = input.u();
          break;
          default:
            if (!k_2.e(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static Sequence parseFrom(a_2 input) throws java.io.IOException {
      return new Sequence().e(input);
    }

    public static Sequence parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return h_2.f(new Sequence(), data);
    }

    private static volatile Sequence emptyArray$[];

  public static Sequence[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (f_2.u) {
          if (emptyArray$ == null) {
            emptyArray$ = new Sequence[0];
          }
        }
      }
      return emptyArray$;
    }

  }

  public static final class Wrapper2 extends h_2 {
    public Detail payload;

    public Wrapper2() {
      clear();
    }

    public Wrapper2 clear() {
      // A null payload means the field is absent, and k and b skip it.
      payload = null;
      a = -1;
      return this;
    }

    @Override
    public void k(CodedOutputByteBufferNano output) throws java.io.IOException {
      if (payload != null) {
        output.w0(1, payload);
      }
      super.k(output);
    }

    @Override
    public int b() {
      int size = super.b();
      if (payload != null) {
        size += CodedOutputByteBufferNano.w(1, payload);
      }
      return size;
    }

    @Override
    public Wrapper2 e(a_2 input) throws java.io.IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0:
            return this;
          case 10:
          // A later tag 10 is read into the Detail already held, not into a fresh one.
          if (payload == null) {
            payload = new Detail();
          }
          input.v(payload);
          break;
          default:
            if (!k_2.e(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static Wrapper2 parseFrom(a_2 input) throws java.io.IOException {
      return new Wrapper2().e(input);
    }

    public static Wrapper2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return h_2.f(new Wrapper2(), data);
    }

    private static volatile Wrapper2 emptyArray$[];

  public static Wrapper2[] getEmptyArray() {
      if (emptyArray$ == null) {
        synchronized (f_2.u) {
          if (emptyArray$ == null) {
            emptyArray$ = new Wrapper2[0];
          }
        }
      }
      return emptyArray$;
    }

  }
}
