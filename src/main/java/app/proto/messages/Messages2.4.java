package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import i.f.i.a.a_2;
import i.f.i.a.f_2;
import i.f.i.a.h_2;
import i.f.i.a.k_2;

import java.io.IOException;
import java.util.Objects;

public interface Messages2 {
  /**
   * Message with float fields x, y and z (1 to 3), string label (4) and long timestamp (5), each
   * tracked by its own presence bit.
   */
  final class Sample3 extends h_2 {
    private static volatile Sample3[] cache;
    private int bitField;
    private float x;
    private float y;
    private long timestamp;
    private float z;
    private String label;
    /**
     * A zero-length array has no elements to change, so one instance is shared by every caller;
     * volatile lets the double-checked lock publish it to other threads.
     */
    public static Sample3[] emptyArray() { if (cache == null) { synchronized (f_2.u) { if (cache == null) { cache = new Sample3[0]; } } } return cache; }
    public Sample3() { clear(); }
    /**
     * Every presence bit goes back to zero, so a cleared message writes none of these fields.
     */
    public Sample3 clear() { bitField = 0; x = 0f; y = 0f; z = 0f; label = ""; timestamp = 0L; a = -1; return this; }
    public static Sample3 parseFrom(a_2 input) throws IOException { return new Sample3().e(input); }
    public static Sample3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return h_2.f(new Sample3(), data); }
    public Sample3 clearX() { x = 0f; bitField &= ~0x1; return this; }
    public float getX() { return x; }
    /**
     * Setting a value marks it present even when it equals the default, so setX(0f) still writes
     * field 1, while clearX drops it.
     */
    public Sample3 setX(float value) { x = value; bitField |= 0x1; return this; }
    public boolean hasX() { return (bitField & 0x1) != 0; }
    public Sample3 clearY() { y = 0f; bitField &= ~0x2; return this; }
    public float getY() { return y; }
    public Sample3 setY(float value) { y = value; bitField |= 0x2; return this; }
    public boolean hasY() { return (bitField & 0x2) != 0; }
    /**
     * Timestamp uses bit 0x10 although it is declared between y and z; the bits follow field
     * numbers 1 to 5, not declaration order.
     */
    public Sample3 clearTimestamp() { timestamp = 0L; bitField &= ~0x10; return this; }
    public long getTimestamp() { return timestamp; }
    public Sample3 setTimestamp(long value) { timestamp = value; bitField |= 0x10; return this; }
    public boolean hasTimestamp() { return (bitField & 0x10) != 0; }
    public Sample3 clearZ() { z = 0f; bitField &= ~0x4; return this; }
    public float getZ() { return z; }
    public Sample3 setZ(float value) { z = value; bitField |= 0x4; return this; }
    public boolean hasZ() { return (bitField & 0x4) != 0; }
    public Sample3 clearLabel() { label = ""; bitField &= ~0x8; return this; }
    public String getLabel() { return label; }
    /**
     * A null label throws NullPointerException before the field or its bit is changed.
     */
    public Sample3 setLabel(String value) { this.label = Objects.requireNonNull(value); bitField |= 0x8; return this; }
    public boolean hasLabel() { return (bitField & 0x8) != 0; }
    @Override
    public int b() {
      int size = super.b();
      if ((bitField & 0x1) != 0) size += CodedOutputByteBufferNano.computeFloatSize(1, x);
      if ((bitField & 0x2) != 0) size += CodedOutputByteBufferNano.computeFloatSize(2, y);
      if ((bitField & 0x4) != 0) size += CodedOutputByteBufferNano.computeFloatSize(3, z);
      if ((bitField & 0x8) != 0) size += CodedOutputByteBufferNano.computeStringSize(4, label);
      if ((bitField & 0x10) != 0) size += CodedOutputByteBufferNano.u(5, timestamp);
      return size;
    }
    /**
     * Fields are written in field-number order, each only when its bit is set. b must test the
     * same bits so the computed size matches what is written.
     */
    @Override public void k(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField & 0x1) != 0) output.writeFloat(1, x);
      if ((bitField & 0x2) != 0) output.writeFloat(2, y);
      if ((bitField & 0x4) != 0) output.writeFloat(3, z);
      if ((bitField & 0x8) != 0) output.writeString(4, label);
      if ((bitField & 0x10) != 0) output.u0(5, timestamp);
      super.k(output);
    }
    @Override
    public Sample3 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          // Field number 0 never occurs in a valid tag, so tag 0 ends the message.
          case 0: return this;
          // A tag is the field number shifted left by three plus the wire type: 13 is field 1 with
          // the 32-bit type used for float, and 21 and 29 are fields 2 and 3.
          case 13: x = input.r(); bitField |= 0x1; break;
          case 21: y = input.r(); bitField |= 0x2; break;
          case 29: z = input.r(); bitField |= 0x4; break;
          // 34 is field 4, length-delimited; 40 is field 5, varint.
          case 34: label = input.H(); bitField |= 0x8; break;
          case 40: timestamp = input.u(); bitField |= 0x10; break;
          // Any other tag goes to k_2.e; when it returns false, parsing stops and the message is
          // returned as read so far.
          default: if (!k_2.e(input, tag)) return this; break;
        }
      }
    }
  }

  /**
   * Message holding an optional Header (field 1) and repeated Payload entries (field 2).
   */
  final class Batch2 extends h_2 {
    private static volatile Batch2[] cache;
    public Header header;
    public Payload[] items;
    public static Batch2[] emptyArray() { if (cache == null) { synchronized (f_2.u) { if (cache == null) { cache = new Batch2[0]; } } } return cache; }
    public Batch2() { clear(); }
    public Batch2 clear() { header = null; items = Payload.emptyArray(); a = -1; return this; }
    public static Batch2 parseFrom(a_2 input) throws IOException { return new Batch2().e(input); }
    public static Batch2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return h_2.f(new Batch2(), data); }
    @Override
    public int b() {
      int size = super.b();
      if (header != null) size += CodedOutputByteBufferNano.w(1, header);
      if (items != null && items.length > 0)
        for (int i = 0; i < items.length; ++i) {
          Payload element = items[i];
          // Null slots are skipped here and in k alike, so the size and the output stay
          // consistent.
          if (element != null) size += CodedOutputByteBufferNano.w(2, element);
        }
      return size;
    }
    @Override public void k(CodedOutputByteBufferNano output) throws IOException {
      if (header != null) output.w0(1, header);
      if (items != null && items.length > 0)
        for (int i = 0; i < items.length; ++i) {
          Payload element = items[i];
          if (element != null) output.w0(2, element);
        }
      super.k(output);
    }
    @Override
    public Batch2 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0: return this;
          case 10: {
            // An existing header is reused, so a second header field merges into the first instead
            // of replacing it.
            if (header == null) header = new Header();
            input.v(header);
            break;
          }
          case 18: {
            // Appends the run of repeated entries to the existing array.
            int length = k_2.a(input, 18);
            // Parsing appends to items rather than replacing them, so parsing into a message that
            // was not cleared keeps the earlier entries.
            int position = items == null ? 0 : items.length;
            Payload[] array = new Payload[length + position];
            if (position != 0) System.arraycopy(items, 0, array, 0, position);
            // The last element is read after the loop so that no input.I() call follows it; the
            // next tag comes from the while loop's own call. With 2 existing items and a run of 3,
            // the array holds 5: the loop fills slots 2 and 3, and slot 4 is filled below.
            for (; position < array.length - 1; ++position) { array[position] = new Payload(); input.v(array[position]); input.I(); }
            array[position] = new Payload();
            input.v(array[position]);
            items = array;
            break;
          }
          default: if (!k_2.e(input, tag)) return this; break;
        }
      }
    }
  }

  /**
   * Message with repeated Item2 entries (field 1), two booleans (2, 3) and two ints (4, 5). The
   * repeated field has no presence bit and is written whenever the array is non-empty.
   */
  final class Payload extends h_2 {
    private static volatile Payload[] cache;
    private int bitField;
    public Item2[] entries;
    private boolean enabled;
    private boolean visible;
    private int count;
    private int index;
    public static Payload[] emptyArray() { if (cache == null) { synchronized (f_2.u) { if (cache == null) { cache = new Payload[0]; } } } return cache; }
    public Payload() { clear(); }
    public Payload clear() { bitField = 0; entries = Item2.emptyArray(); enabled = false; visible = false; count = 0; index = 0; a = -1; return this; }
    public static Payload parseFrom(a_2 input) throws IOException { return new Payload().e(input); }
    public static Payload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return h_2.f(new Payload(), data); }
    public Payload clearCount() { count = 0; bitField &= ~0x4; return this; }
    public int getCount() { return count; }
    public Payload setCount(int value) { count = value; bitField |= 0x4; return this; }
    public boolean hasCount() { return (bitField & 0x4) != 0; }
    public Payload clearEnabled() { enabled = false; bitField &= ~0x1; return this; }
    public boolean getEnabled() { return enabled; }
    public Payload setEnabled(boolean value) { enabled = value; bitField |= 0x1; return this; }
    public boolean hasEnabled() { return (bitField & 0x1) != 0; }
    public Payload clearIndex() { index = 0; bitField &= ~0x8; return this; }
    public int getIndex() { return index; }
    public Payload setIndex(int value) { index = value; bitField |= 0x8; return this; }
    public boolean hasIndex() { return (bitField & 0x8) != 0; }
    public Payload clearVisible() { visible = false; bitField &= ~0x2; return this; }
    public boolean getVisible() { return visible; }
    public Payload setVisible(boolean value) { visible = value; bitField |= 0x2; return this; }
    public boolean hasVisible() { return (bitField & 0x2) != 0; }
    @Override
    public int b() {
      int size = super.b();
      if (entries != null && entries.length > 0)
        for (int i = 0; i < entries.length; ++i) {
          Item2 element = entries[i];
          if (element != null) size += CodedOutputByteBufferNano.w(1, element);
        }
      if ((bitField & 0x1) != 0) size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
      if ((bitField & 0x2) != 0) size += CodedOutputByteBufferNano.computeBoolSize(3, visible);
      if ((bitField & 0x4) != 0) size += CodedOutputByteBufferNano.s(4, count);
      if ((bitField & 0x8) != 0) size += CodedOutputByteBufferNano.s(5, index);
      return size;
    }
    @Override public void k(CodedOutputByteBufferNano output) throws IOException {
      if (entries != null && entries.length > 0)
        for (int i = 0; i < entries.length; ++i) {
          Item2 element = entries[i];
          if (element != null) output.w0(1, element);
        }
      if ((bitField & 0x1) != 0) output.writeBool(2, enabled);
      if ((bitField & 0x2) != 0) output.writeBool(3, visible);
      if ((bitField & 0x4) != 0) output.s0(4, count);
      if ((bitField & 0x8) != 0) output.s0(5, index);
      super.k(output);
    }
    @Override
    public Payload e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0: return this;
          // Tag 10 is field 1, length-delimited; the run is appended in the same way as in Batch2.
          case 10: {
            // Appends the run of repeated entries to the existing array.
            int length = k_2.a(input, 10);
            int position = entries == null ? 0 : entries.length;
            Item2[] array = new Item2[length + position];
            if (position != 0) System.arraycopy(entries, 0, array, 0, position);
            for (; position < array.length - 1; ++position) { array[position] = new Item2(); input.v(array[position]); input.I(); }
            array[position] = new Item2();
            input.v(array[position]);
            entries = array;
            break;
          }
          // Tags 16, 24, 32 and 40 are fields 2 to 5, all varint.
          case 16: enabled = input.l(); bitField |= 0x1; break;
          case 24: visible = input.l(); bitField |= 0x2; break;
          case 32: count = input.t(); bitField |= 0x4; break;
          case 40: index = input.t(); bitField |= 0x8; break;
          default: if (!k_2.e(input, tag)) return this; break;
        }
      }
    }
  }

  /**
   * Message with a single repeated int field, field 1.
   */
  final class IndexList extends h_2 {
    private static volatile IndexList[] cache;
    public int[] indices;
    public static IndexList[] emptyArray() { if (cache == null) { synchronized (f_2.u) { if (cache == null) { cache = new IndexList[0]; } } } return cache; }
    public IndexList() { clear(); }
    public IndexList clear() { indices = k_2.i; a = -1; return this; }
    public static IndexList parseFrom(a_2 input) throws IOException { return new IndexList().e(input); }
    public static IndexList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return h_2.f(new IndexList(), data); }
    @Override
    public int b() {
      int size = super.b();
      if (indices != null && indices.length > 0) {
        int value = 0;
        for (int i = 0; i < indices.length; ++i) value += CodedOutputByteBufferNano.t(indices[i]);
        // Each element also costs one tag byte, since tag 8 (field 1, varint) fits in a single
        // byte. For indices {1, 300} this gives 1 + 2 value bytes plus 2 tag bytes, 5 in all.
        size += value + indices.length * 1;
      }
      return size;
    }
    @Override public void k(CodedOutputByteBufferNano output) throws IOException {
      // Values are always written unpacked under tag 8, even though parsing also accepts the
      // packed form under tag 10; b counts one tag byte per element on that basis.
      if (indices != null && indices.length > 0)
        for (int i = 0; i < indices.length; ++i) output.s0(1, indices[i]);
      super.k(output);
    }
    @Override
    public IndexList e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0: return this;
          // Tag 8 is field 1 unpacked; values are appended one by one, in the same way as the
          // repeated message fields.
          case 8: {
            int length = k_2.a(input, 8);
            int position = indices == null ? 0 : indices.length;
            int[] array = new int[length + position];
            if (position != 0) System.arraycopy(indices, 0, array, 0, position);
            for (; position < array.length - 1; ++position) { array[position] = input.t(); input.I(); }
            array[position] = input.t();
            indices = array;
            break;
          }
          // Tag 10 is field 1 in packed, length-delimited form. Packed and unpacked runs may both
          // appear in one input, and both append to indices.
          case 10: {
            // Packed encoding: count the values first, then rewind and read them.
            int limit = input.k(input.B());
            int position = input.f();
            int length = 0;
            // A packed block with no values gives length 0 and leaves the contents of indices
            // unchanged.
            while (input.d() > 0) { input.t(); ++length; }
            input.N(position);
            int[] array = new int[length + (indices == null ? 0 : indices.length)];
            if (indices != null) System.arraycopy(indices, 0, array, 0, indices.length);
            for (position = indices == null ? 0 : indices.length; position < array.length; ++position) array[position] = input.t();
            indices = array;
            // The value taken from input.k is passed back here only after every packed value is
            // read, so this must stay the last input call in the block.
            input.j(limit);
            break;
          }
          default: if (!k_2.e(input, tag)) return this; break;
        }
      }
    }
  }

  /**
   * Message holding an optional Header (field 1) and an optional Payload (field 2); a null field
   * is not written.
   */
  final class Envelope extends h_2 {
    private static volatile Envelope[] cache;
    public Header header;
    public Payload payload;
    public static Envelope[] emptyArray() { if (cache == null) { synchronized (f_2.u) { if (cache == null) { cache = new Envelope[0]; } } } return cache; }
    public Envelope() { clear(); }
    public Envelope clear() { header = null; payload = null; a = -1; return this; }
    public static Envelope parseFrom(a_2 input) throws IOException { return new Envelope().e(input); }
    public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return h_2.f(new Envelope(), data); }
    @Override
    public int b() {
      int size = super.b();
      if (header != null) size += CodedOutputByteBufferNano.w(1, header);
      if (payload != null) size += CodedOutputByteBufferNano.w(2, payload);
      return size;
    }
    @Override public void k(CodedOutputByteBufferNano output) throws IOException {
      if (header != null) output.w0(1, header);
      if (payload != null) output.w0(2, payload);
      super.k(output);
    }
    @Override
    public Envelope e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0: return this;
          case 10: {
            // As in Batch2, a repeated header or payload field merges into the instance already
            // present.
            if (header == null) header = new Header();
            input.v(header);
            break;
          }
          case 18: {
            if (payload == null) payload = new Payload();
            input.v(payload);
            break;
          }
          default: if (!k_2.e(input, tag)) return this; break;
        }
      }
    }
  }

  /**
   * Message holding repeated Sample3 entries under field 1.
   */
  final class SampleList extends h_2 {
    private static volatile SampleList[] cache;
    public Sample3[] samples;
    public static SampleList[] emptyArray() { if (cache == null) { synchronized (f_2.u) { if (cache == null) { cache = new SampleList[0]; } } } return cache; }
    public SampleList() { clear(); }
    public SampleList clear() { samples = Sample3.emptyArray(); a = -1; return this; }
    public static SampleList parseFrom(a_2 input) throws IOException { return new SampleList().e(input); }
    public static SampleList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return h_2.f(new SampleList(), data); }
    @Override
    public int b() {
      int size = super.b();
      if (samples != null && samples.length > 0)
        for (int i = 0; i < samples.length; ++i) {
          Sample3 element = samples[i];
          if (element != null) size += CodedOutputByteBufferNano.w(1, element);
        }
      return size;
    }
    @Override public void k(CodedOutputByteBufferNano output) throws IOException {
      if (samples != null && samples.length > 0)
        for (int i = 0; i < samples.length; ++i) {
          Sample3 element = samples[i];
          if (element != null) output.w0(1, element);
        }
      super.k(output);
    }
    @Override
    public SampleList e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0: return this;
          case 10: {
            // Appends the run of repeated entries to the existing array.
            int length = k_2.a(input, 10);
            int position = samples == null ? 0 : samples.length;
            Sample3[] array = new Sample3[length + position];
            if (position != 0) System.arraycopy(samples, 0, array, 0, position);
            for (; position < array.length - 1; ++position) { array[position] = new Sample3(); input.v(array[position]); input.I(); }
            array[position] = new Sample3();
            input.v(array[position]);
            samples = array;
            break;
          }
          default: if (!k_2.e(input, tag)) return this; break;
        }
      }
    }
  }
}
