package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.proto.runtime.CodedInput;
import app.proto.runtime.NanoMessage;
import app.proto.runtime.ProtoLocks;
import app.proto.runtime.WireFormat;

import java.io.IOException;

// Nano protobuf message types.
public interface Messages6 {

  /**
   * Timestamp, optional Detail2 payload and priority. mergeFrom adds to the current state rather
   * than resetting it.
   */
  public static final class Sample3 extends NanoMessage {
    private static volatile Sample3[] empty;
    /**
     * The array is volatile, so a thread that sees it non-null also sees it fully built. The lock
     * is only taken while it is still null. Because it has length zero, nothing can change it, and
     * one instance can be handed to every caller.
     */
    public static Sample3[] lazy() {
      if (empty == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (empty == null) { empty = new Sample3[0]; }
        }
      }
      return empty;
    }

    public long timestamp;
    public Detail2 payload;
    public int priority;

    public Sample3() {
      clear();
    }

    public Sample3 clear() {
      this.timestamp = 0L;
      this.payload = null;
      this.priority = 0;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      out.u0(1, this.timestamp);
      // payload is written only when non-null. computeSerializedSize must use the same test, or
      // the computed size will not match the bytes written.
      if (this.payload != null) {
        out.w0(2, this.payload);
      }
      out.s0(3, this.priority);
      super.writeTo(out);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.u(1, this.timestamp);
      if (this.payload != null) {
        size += CodedOutputByteBufferNano.w(2, this.payload);
      }
      size += CodedOutputByteBufferNano.s(3, this.priority);
      return size;
    }

    @Override
    public Sample3 mergeFrom(CodedInput in) throws IOException {
      while (true) {
        // A tag is field number × 8 + wire type: 8 is field 1 as a varint, 18 is field 2
        // length-delimited, 24 is field 3 as a varint. Tag 0 ends the message.
        int tag = in.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.timestamp = in.readInt64();
            break;
          }
          case 18: {
            // A repeated occurrence of field 2 merges into the existing payload instead of
            // replacing it.
            if (this.payload == null) {
              this.payload = new Detail2();
            }
            in.readMessage(this.payload);
            break;
          }
          case 24: {
            this.priority = in.readInt32();
            break;
          }
          default: {
            // Unrecognised fields are skipped; a false result from skipField also ends this
            // message.
            if (!WireFormat.skipField(in, tag)) {
              return this;
            }
          }
        }
      }
    }

    public static Sample3 parseFrom(CodedInput in) throws IOException {
      return new Sample3().mergeFrom(in);
    }

    public static Sample3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      // Parsing starts from a fresh instance, so no earlier state is merged in.
      return NanoMessage.mergeFromBytes(new Sample3(), data);
    }

  }

  /**
   * Timestamp, label and optional Detail2 detail; same encoding rules as Sample3.
   */
  public static final class Record2 extends NanoMessage {
    private static volatile Record2[] empty;
    public static Record2[] lazy() {
      if (empty == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (empty == null) { empty = new Record2[0]; }
        }
      }
      return empty;
    }

    public long timestamp;
    public String label;
    public Detail2 detail;

    public Record2() {
      clear();
    }

    public Record2 clear() {
      this.timestamp = 0L;
      this.label = "";
      this.detail = null;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      out.u0(1, this.timestamp);
      // label is always written, even when empty, and computeSerializedSize counts it the same
      // way.
      out.writeString(2, this.label);
      if (this.detail != null) {
        out.w0(3, this.detail);
      }
      super.writeTo(out);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.u(1, this.timestamp);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
      if (this.detail != null) {
        size += CodedOutputByteBufferNano.w(3, this.detail);
      }
      return size;
    }

    @Override
    public Record2 mergeFrom(CodedInput in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.timestamp = in.readInt64();
            break;
          }
          case 18: {
            this.label = in.readString();
            break;
          }
          case 26: {
            // A repeated occurrence of field 3 merges into the existing detail.
            if (this.detail == null) {
              this.detail = new Detail2();
            }
            in.readMessage(this.detail);
            break;
          }
          default: {
            if (!WireFormat.skipField(in, tag)) {
              return this;
            }
          }
        }
      }
    }

    public static Record2 parseFrom(CodedInput in) throws IOException {
      return new Record2().mergeFrom(in);
    }

    public static Record2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Record2(), data);
    }

  }

  /**
   * Carries a scalar, a nested header, plain and presence-tracked strings, and two repeated string
   * fields that grow on every merge.
   */
  public static final class Envelope3 extends NanoMessage {
    private static volatile Envelope3[] empty;
    public static Envelope3[] lazy() {
      if (empty == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (empty == null) { empty = new Envelope3[0]; }
        }
      }
      return empty;
    }

    public long sequence;
    public Detail2 header;
    public String name;
    private String alias;
    public String[] tags;
    public String[] labels;
    private int hasBits;

    public Envelope3() {
      clear();
    }

    public Envelope3 clear() {
      // Clearing also drops the alias presence bit, so hasAlias() is false afterwards.
      this.hasBits = 0;
      this.sequence = 0L;
      this.header = null;
      this.name = "";
      this.alias = "";
      this.tags = WireFormat.EMPTY_STRING_ARRAY;
      this.labels = WireFormat.EMPTY_STRING_ARRAY;
      this.cachedSize = -1;
      return this;
    }

    public String getAlias() {
      return this.alias;
    }

    /**
     * null is rejected, so alias is never null after a set. Bit 0 of hasBits records that alias
     * was set.
     */
    public Envelope3 setAlias(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.alias = value;
      this.hasBits |= 1;
      return this;
    }

    public boolean hasAlias() {
      return (this.hasBits & 1) != 0;
    }

    public Envelope3 clearAlias() {
      this.alias = "";
      this.hasBits &= ~1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      out.u0(1, this.sequence);
      if (this.header != null) {
        out.w0(2, this.header);
      }
      out.writeString(3, this.name);
      // alias is written only when its presence bit is set. An alias explicitly set to "" is still
      // sent, while an unset one is omitted. computeSerializedSize applies the same test.
      if ((this.hasBits & 1) != 0) {
        out.writeString(4, this.alias);
      }
      if (this.tags != null && this.tags.length > 0) {
        for (int i = 0; i < this.tags.length; i++) {
          String element = this.tags[i];
          if (element != null) {
            out.writeString(5, element);
          }
        }
      }
      if (this.labels != null && this.labels.length > 0) {
        for (int i = 0; i < this.labels.length; i++) {
          String element = this.labels[i];
          if (element != null) {
            out.writeString(6, element);
          }
        }
      }
      super.writeTo(out);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.u(1, this.sequence);
      if (this.header != null) {
        size += CodedOutputByteBufferNano.w(2, this.header);
      }
      size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      if ((this.hasBits & 1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.alias);
      }
      // Null elements are skipped here exactly as in writeTo, so the computed size matches the
      // bytes written. Tag 42 fits in one byte, hence dataCount × 1. Example: tags "a" and "bc"
      // give (1+1) + (1+2) = 5 data bytes plus 2 tag bytes, 7 in all.
      if (this.tags != null && this.tags.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.tags.length; i++) {
          String element = this.tags[i];
          if (element != null) {
            ++dataCount;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += dataCount * 1;
      }
      // Same rule for labels; tag 50 is also a single byte.
      if (this.labels != null && this.labels.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.labels.length; i++) {
          String element = this.labels[i];
          if (element != null) {
            ++dataCount;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += dataCount * 1;
      }
      return size;
    }

    @Override
    public Envelope3 mergeFrom(CodedInput in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.sequence = in.readInt64();
            break;
          }
          case 18: {
            // A repeated header field merges into the existing header.
            if (this.header == null) {
              this.header = new Detail2();
            }
            in.readMessage(this.header);
            break;
          }
          case 26: {
            this.name = in.readString();
            break;
          }
          case 34: {
            this.alias = in.readString();
            // A parsed alias counts as set, even when it is empty.
            this.hasBits |= 1;
            break;
          }
          case 42: {
            // Parsed strings are appended to the tags already present rather than replacing them.
            // The tag following the last string is left for the outer readTag.
            int arraySize = WireFormat.getRepeatedFieldArrayLength(in, 42);
            String[] newArray = new String[((this.tags == null) ? 0 : this.tags.length) + arraySize];
            if (this.tags != null) {
              System.arraycopy(this.tags, 0, newArray, 0, this.tags.length);
            }
            int i = (this.tags == null) ? 0 : this.tags.length;
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = in.readString();
              in.readTag();
            }
            newArray[i] = in.readString();
            this.tags = newArray;
            break;
          }
          case 50: {
            // Same append pattern as tags, for tag 50.
            int arraySize = WireFormat.getRepeatedFieldArrayLength(in, 50);
            String[] newArray = new String[((this.labels == null) ? 0 : this.labels.length) + arraySize];
            if (this.labels != null) {
              System.arraycopy(this.labels, 0, newArray, 0, this.labels.length);
            }
            int i = (this.labels == null) ? 0 : this.labels.length;
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = in.readString();
              in.readTag();
            }
            newArray[i] = in.readString();
            this.labels = newArray;
            break;
          }
          default: {
            if (!WireFormat.skipField(in, tag)) {
              return this;
            }
          }
        }
      }
    }

    public static Envelope3 parseFrom(CodedInput in) throws IOException {
      return new Envelope3().mergeFrom(in);
    }

    public static Envelope3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Envelope3(), data);
    }

  }

  /**
   * Optional Summary plus repeated Entry2 values. Null array slots are skipped on write and in the
   * size.
   */
  public static final class Batch4 extends NanoMessage {
    private static volatile Batch4[] empty;
    public static Batch4[] lazy() {
      if (empty == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (empty == null) { empty = new Batch4[0]; }
        }
      }
      return empty;
    }

    public Summary summary;
    public Entry2[] entries;

    public Batch4() {
      clear();
    }

    public Batch4 clear() {
      this.summary = null;
      // entries starts as the shared zero-length array from Entry2.lazy(), so clearing allocates
      // no new array.
      this.entries = Entry2.lazy();
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      if (this.summary != null) {
        out.w0(1, this.summary);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          Entry2 element = this.entries[i];
          if (element != null) {
            out.w0(2, element);
          }
        }
      }
      super.writeTo(out);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.summary != null) {
        size += CodedOutputByteBufferNano.w(1, this.summary);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          Entry2 element = this.entries[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public Batch4 mergeFrom(CodedInput in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // A repeated summary field merges into the existing summary.
            if (this.summary == null) {
              this.summary = new Summary();
            }
            in.readMessage(this.summary);
            break;
          }
          case 18: {
            // Each entry is parsed into a fresh Entry2 and appended after any entries already
            // present. The tag after the last entry is left for the outer loop.
            int arraySize = WireFormat.getRepeatedFieldArrayLength(in, 18);
            Entry2[] newArray = new Entry2[((this.entries == null) ? 0 : this.entries.length) + arraySize];
            if (this.entries != null) {
              System.arraycopy(this.entries, 0, newArray, 0, this.entries.length);
            }
            int i = (this.entries == null) ? 0 : this.entries.length;
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Entry2();
              in.readMessage(newArray[i]);
              in.readTag();
            }
            newArray[i] = new Entry2();
            in.readMessage(newArray[i]);
            this.entries = newArray;
            break;
          }
          default: {
            if (!WireFormat.skipField(in, tag)) {
              return this;
            }
          }
        }
      }
    }

    public static Batch4 parseFrom(CodedInput in) throws IOException {
      return new Batch4().mergeFrom(in);
    }

    public static Batch4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Batch4(), data);
    }

  }

  /**
   * Weight and text, both always written.
   */
  public static final class Entry2 extends NanoMessage {
    private static volatile Entry2[] empty;
    public static Entry2[] lazy() {
      if (empty == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (empty == null) { empty = new Entry2[0]; }
        }
      }
      return empty;
    }

    public long weight;
    public String text;

    public Entry2() {
      clear();
    }

    public Entry2 clear() {
      this.weight = 0L;
      this.text = "";
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      out.u0(1, this.weight);
      out.writeString(2, this.text);
      super.writeTo(out);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.u(1, this.weight);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
      return size;
    }

    @Override
    public Entry2 mergeFrom(CodedInput in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.weight = in.readInt64();
            break;
          }
          case 18: {
            this.text = in.readString();
            break;
          }
          default: {
            if (!WireFormat.skipField(in, tag)) {
              return this;
            }
          }
        }
      }
    }

    public static Entry2 parseFrom(CodedInput in) throws IOException {
      return new Entry2().mergeFrom(in);
    }

    public static Entry2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Entry2(), data);
    }

  }

  /**
   * Amount and unit, both always written.
   */
  public static final class Summary extends NanoMessage {
    private static volatile Summary[] empty;
    public static Summary[] lazy() {
      if (empty == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (empty == null) { empty = new Summary[0]; }
        }
      }
      return empty;
    }

    public long amount;
    public String unit;

    public Summary() {
      clear();
    }

    public Summary clear() {
      this.amount = 0L;
      this.unit = "";
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      out.u0(1, this.amount);
      out.writeString(2, this.unit);
      super.writeTo(out);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.u(1, this.amount);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.unit);
      return size;
    }

    @Override
    public Summary mergeFrom(CodedInput in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.amount = in.readInt64();
            break;
          }
          case 18: {
            this.unit = in.readString();
            break;
          }
          default: {
            if (!WireFormat.skipField(in, tag)) {
              return this;
            }
          }
        }
      }
    }

    public static Summary parseFrom(CodedInput in) throws IOException {
      return new Summary().mergeFrom(in);
    }

    public static Summary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Summary(), data);
    }

  }

  /**
   * kind and values only keep numbers in their accepted ranges. values is read in both packed and
   * unpacked form.
   */
  public static final class ValueSet extends NanoMessage {
    private static volatile ValueSet[] empty;
    public static ValueSet[] lazy() {
      if (empty == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (empty == null) { empty = new ValueSet[0]; }
        }
      }
      return empty;
    }

    public int kind;
    public int[] values;

    public ValueSet() {
      clear();
    }

    public ValueSet clear() {
      this.kind = 0;
      this.values = WireFormat.EMPTY_INT_ARRAY;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      out.s0(1, this.kind);
      if (this.values != null && this.values.length > 0) {
        for (int i = 0; i < this.values.length; i++) {
          out.s0(2, this.values[i]);
        }
      }
      super.writeTo(out);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.s(1, this.kind);
      if (this.values != null && this.values.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.values.length; i++) {
          dataSize += CodedOutputByteBufferNano.t(this.values[i]);
        }
        size += dataSize;
        // Each value is written with its own tag 16, which takes one byte, hence one extra byte
        // per element. Only this unpacked form is written, although mergeFrom reads both forms.
        size += this.values.length * 1;
      }
      return size;
    }

    @Override
    public ValueSet mergeFrom(CodedInput in) throws IOException {
      readLoop:
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            // Only known enum values (0..17) are accepted.
            int kindCandidate = in.readInt32();
            // An out-of-range kind is dropped without error, and kind keeps the value it held
            // before.
            switch (kindCandidate) {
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
              case 10:
              case 11:
              case 12:
              case 13:
              case 14:
              case 15:
              case 16:
              case 17: {
                this.kind = kindCandidate;
              }
            }
            break;
          }
          case 16: {
            // This is the unpacked form of field 2: arraySize consecutive field-2 entries. The tag
            // between entries is read inside the loop. The tag after the last entry is left for
            // readTag at the top of readLoop.
            int arraySize = WireFormat.getRepeatedFieldArrayLength(in, 16);
            int[] newArray = new int[arraySize];
            int index = 0;
            for (int i = 0; i < newArray.length; ++i) {
              if (i != 0) {
                in.readTag();
              }
              int valueCandidate = in.readInt32();
              // values accepts 0..19, a wider range than the 0..17 accepted for kind.
              switch (valueCandidate) {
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
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                {
                  newArray[index++] = valueCandidate;
                }
              }
            }
            // index counts only accepted values, so it can be smaller than arraySize. When none
            // were accepted, the existing values stay untouched.
            if (index == 0) {
              continue readLoop;
            }
            int[] currentArray = (this.values == null) ? null : this.values;
            int currentLen = (currentArray == null) ? 0 : currentArray.length;
            // newArray is kept as is only when nothing precedes it and no entry was dropped.
            // Otherwise only its first index entries are copied. Example: entries 4, 30, 6 give
            // index 2 of arraySize 3, so a two-element array is built.
            if (currentLen == 0 && index == arraySize) {
              this.values = newArray;
              continue readLoop;
            }
            int[] mergedArray = new int[currentLen + index];
            if (currentLen != 0) {
              System.arraycopy(currentArray, 0, mergedArray, 0, currentLen);
            }
            System.arraycopy(newArray, 0, mergedArray, currentLen, index);
            this.values = mergedArray;
            continue readLoop;
          }
          case 18: {
            // Packed form: count the accepted values first, then rewind and read them.
            int limit = in.pushLimit(in.readRawVarint32());
            int count = 0;
            // The first pass only counts values in 0..19, so the merged array can be sized
            // exactly. Values outside that range are skipped in both passes. Example: a run of 3,
            // 25, 5 gives count 2, and values grows by two entries, 3 then 5.
            int startPos = in.getPosition();
            while (in.getBytesUntilLimit() > 0) {
              switch (in.readInt32()) {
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
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                {
                  ++count;
                }
              }
            }
            // When every value in the run is out of range, the first pass has already consumed the
            // run and values is left as it was.
            if (count != 0) {
              in.rewindToPosition(startPos);
              int[] currentArray = (this.values == null) ? null : this.values;
              int currentLen = (currentArray == null) ? 0 : currentArray.length;
              int[] mergedArray = new int[currentLen + count];
              if (currentLen != 0) {
                System.arraycopy(currentArray, 0, mergedArray, 0, currentLen);
              }
              int index = currentLen;
              while (in.getBytesUntilLimit() > 0) {
                int valueCandidate = in.readInt32();
                switch (valueCandidate) {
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
                  case 10:
                  case 11:
                  case 12:
                  case 13:
                  case 14:
                  case 15:
                  case 16:
                  case 17:
                  case 18:
                  case 19:
                  {
                    mergedArray[index++] = valueCandidate;
                  }
                }
              }
              this.values = mergedArray;
            }
            in.popLimit(limit);
            break;
          }
          default: {
            if (!WireFormat.skipField(in, tag)) {
              return this;
            }
          }
        }
      }
    }

    public static ValueSet parseFrom(CodedInput in) throws IOException {
      return new ValueSet().mergeFrom(in);
    }

    public static ValueSet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new ValueSet(), data);
    }

  }

}
