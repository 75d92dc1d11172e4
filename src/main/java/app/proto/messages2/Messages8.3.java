package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.proto.runtime.CodedInput;
import app.proto.runtime.NanoMessage;
import app.proto.runtime.ProtoLocks;
import app.proto.runtime.WireFormat;

import java.io.IOException;
import java.util.Objects;

/** A collection of smaller message types. */
public interface Messages8 {
  /**
   * Repeated id lists and nested messages. When parsed, firstIds keeps only values 0 to 3 and
   * secondIds only 0 to 2, while extraIds keeps any value. Each id list is read in both the
   * per-element and the packed form.
   */
  final class Segments extends NanoMessage {
    private static volatile Segments[] cache;
    public int[] firstIds;
    public int[] secondIds;
    public Segment[] segments;
    public Header[] shapes;
    public int[] extraIds;

    public Segments() {
      clear();
    }

    /**
     * A zero-length array has no elements to change, so one instance is shared by every caller.
     * The volatile field and the second null check under the shared lock create it once even when
     * threads race.
     */
    public static Segments[] emptyArray() {
      if (cache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (cache == null) cache = new Segments[0];
        }
      }
      return cache;
    }

    public static Segments parseFrom(CodedInput input) throws IOException {
      return new Segments().mergeFrom(input);
    }

    public static Segments parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Segments(), bytes);
    }

    /**
     * Must count exactly what writeTo emits, under the same conditions, or the size given for an
     * enclosing message would not match its bytes.
     */
    @Override
    public int computeSerializedSize() {
      int total = super.computeSerializedSize();
      if (firstIds != null && firstIds.length > 0) {
        int bytes = 0;
        for (int i = 0; i < firstIds.length; i++) {
          bytes += CodedOutputByteBufferNano.t(firstIds[i]);
        }
        // Fields 1, 2 and 5 with wire type 0 have tags 8, 16 and 40, each below 128, so every
        // element adds one tag byte to its value bytes. Three firstIds therefore cost 3 tag bytes
        // plus their encoded values.
        total += bytes + firstIds.length * 1;
      }
      if (secondIds != null && secondIds.length > 0) {
        int bytes = 0;
        for (int i = 0; i < secondIds.length; i++) {
          bytes += CodedOutputByteBufferNano.t(secondIds[i]);
        }
        total += bytes + secondIds.length * 1;
      }
      // Null entries are skipped here and in writeTo alike, so they are neither counted nor
      // written.
      if (segments != null && segments.length > 0) {
        for (int i = 0; i < segments.length; i++) {
          Segment item = segments[i];
          if (item != null) {
            total += CodedOutputByteBufferNano.w(3, item);
          }
        }
      }
      if (shapes != null && shapes.length > 0) {
        for (int i = 0; i < shapes.length; i++) {
          Header item = shapes[i];
          if (item != null) {
            total += CodedOutputByteBufferNano.w(4, item);
          }
        }
      }
      if (extraIds != null && extraIds.length > 0) {
        int bytes = 0;
        for (int i = 0; i < extraIds.length; i++) {
          bytes += CodedOutputByteBufferNano.t(extraIds[i]);
        }
        total += bytes + extraIds.length * 1;
      }
      return total;
    }

    /**
     * Fields go out in field-number order, with the superclass output last.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (firstIds != null && firstIds.length > 0) {
        for (int i = 0; i < firstIds.length; i++) {
          output.s0(1, firstIds[i]);
        }
      }
      if (secondIds != null && secondIds.length > 0) {
        for (int i = 0; i < secondIds.length; i++) {
          output.s0(2, secondIds[i]);
        }
      }
      if (segments != null && segments.length > 0) {
        for (int i = 0; i < segments.length; i++) {
          Segment item = segments[i];
          if (item != null) {
            output.w0(3, item);
          }
        }
      }
      if (shapes != null && shapes.length > 0) {
        for (int i = 0; i < shapes.length; i++) {
          Header item = shapes[i];
          if (item != null) {
            output.w0(4, item);
          }
        }
      }
      if (extraIds != null && extraIds.length > 0) {
        for (int i = 0; i < extraIds.length; i++) {
          output.s0(5, extraIds[i]);
        }
      }
      super.writeTo(output);
    }

    /**
     * Lists are reset to shared empty arrays rather than null, and the constructor calls this, so
     * a new instance starts with no null list. The public fields can still be set to null by
     * callers, which is why every reader checks for it.
     */
    public Segments clear() {
      firstIds = WireFormat.EMPTY_INT_ARRAY;
      secondIds = WireFormat.EMPTY_INT_ARRAY;
      segments = Segment.emptyArray();
      shapes = Header.emptyArray();
      extraIds = WireFormat.EMPTY_INT_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public Segments mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.I();
        // Tag 0 ends the loop; protobuf never uses field number 0.
        if (tag == 0) {
          break;
        }
        switch (tag) {
          default:
          // When skipField returns false, parsing stops and the fields merged so far are kept.
          if (!WireFormat.skipField(input, tag)) {
            return this;
          }
          break;
          // Field 1, one value per tag. Values outside 0 to 3 are dropped without error, so
          // writeIndex can end below arraySize.
          case 8: {
            int arraySize = WireFormat.repeatedFieldArrayLength(input, 8);
            int[] items = new int[arraySize];
            int writeIndex = 0;
            for (int index = 0; index < arraySize; index++) {
              // The outer loop already read the first value's tag; each later value is preceded by
              // its own.
              if (index != 0) {
                input.I();
              }
              int value = input.t();
              if (value != 0 && value != 1 && value != 2 && value != 3) {
                continue;
              }
              items[writeIndex++] = value;
            }
            if (writeIndex != 0) {
              int currentAmount = firstIds == null ? 0 : firstIds.length;
              // When nothing was held before and nothing was dropped, the freshly read array is
              // used as is. Otherwise existing and new values are joined in a new array, existing
              // ones first.
              if (currentAmount == 0 && writeIndex == arraySize) {
                firstIds = items;
              } else {
                int[] updated = new int[currentAmount + writeIndex];
                if (currentAmount != 0) {
                  System.arraycopy(firstIds, 0, updated, 0, currentAmount);
                }
                System.arraycopy(items, 0, updated, currentAmount, writeIndex);
                firstIds = updated;
              }
            }
            break;
          }
          // Field 1 in packed form (1 << 3 | 2 = 10). The first pass only counts values in 0 to 3
          // so the merged array can be sized exactly; the same chunk is then read again to fill it
          // with those values.
          case 10: {
            int chunkLength = input.k(input.B());
            int countCandidate = 0;
            int position = input.f();
            while (input.d() > 0) {
              int value = input.t();
              switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                countCandidate++;
                break;
                default:
                continue;
              }
            }
            // With no accepted value, firstIds is left untouched, but the chunk is still finished
            // below either way.
            if (countCandidate != 0) {
              input.N(position);
              int currentAmount = firstIds == null ? 0 : firstIds.length;
              int[] updated = new int[currentAmount + countCandidate];
              if (currentAmount != 0) {
                System.arraycopy(firstIds, 0, updated, 0, currentAmount);
              }
              int writeIndex = currentAmount;
              while (input.d() > 0) {
                int value = input.t();
                switch (value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  updated[writeIndex++] = value;
                  break;
                  default:
                  continue;
                }
              }
              firstIds = updated;
            }
            input.j(chunkLength);
            break;
          }
          // Field 2, one value per tag. It is handled like field 1, but only 0 to 2 are kept.
          case 16: {
            int arraySize = WireFormat.repeatedFieldArrayLength(input, 16);
            int[] items = new int[arraySize];
            int writeIndex = 0;
            for (int index = 0; index < arraySize; index++) {
              if (index != 0) {
                input.I();
              }
              int value = input.t();
              if (value != 0 && value != 1 && value != 2) {
                continue;
              }
              items[writeIndex++] = value;
            }
            if (writeIndex != 0) {
              int currentAmount = secondIds == null ? 0 : secondIds.length;
              if (currentAmount == 0 && writeIndex == arraySize) {
                secondIds = items;
              } else {
                int[] updated = new int[currentAmount + writeIndex];
                if (currentAmount != 0) {
                  System.arraycopy(secondIds, 0, updated, 0, currentAmount);
                }
                System.arraycopy(items, 0, updated, currentAmount, writeIndex);
                secondIds = updated;
              }
            }
            break;
          }
          // Field 2 in packed form (2 << 3 | 2 = 18), filtered to 0 to 2 like the per-element
          // form.
          case 18: {
            int chunkLength = input.k(input.B());
            int countCandidate = 0;
            int position = input.f();
            while (input.d() > 0) {
              int value = input.t();
              switch (value) {
                case 0:
                case 1:
                case 2:
                countCandidate++;
                break;
                default:
                continue;
              }
            }
            if (countCandidate != 0) {
              input.N(position);
              int currentAmount = secondIds == null ? 0 : secondIds.length;
              int[] updated = new int[currentAmount + countCandidate];
              if (currentAmount != 0) {
                System.arraycopy(secondIds, 0, updated, 0, currentAmount);
              }
              int writeIndex = currentAmount;
              while (input.d() > 0) {
                int value = input.t();
                switch (value) {
                  case 0:
                  case 1:
                  case 2:
                  updated[writeIndex++] = value;
                  break;
                  default:
                  continue;
                }
              }
              secondIds = updated;
            }
            input.j(chunkLength);
            break;
          }
          // Field 3, nested Segment messages, appended after any already held.
          case 26: {
            int arraySize = WireFormat.repeatedFieldArrayLength(input, 26);
            int currentAmount = segments == null ? 0 : segments.length;
            Segment[] items = new Segment[currentAmount + arraySize];
            if (currentAmount != 0) {
              System.arraycopy(segments, 0, items, 0, currentAmount);
            }
            int index = currentAmount;
            // Every element but the last is followed by the same call the outer loop uses to fetch
            // a tag. The last is left for the outer loop, which reads whatever tag comes next.
            for (; index < items.length - 1; index++) {
              items[index] = new Segment();
              input.v(items[index]);
              input.I();
            }
            items[index] = new Segment();
            input.v(items[index]);
            segments = items;
            break;
          }
          // Field 4, nested Header messages, handled like field 3.
          case 34: {
            int arraySize = WireFormat.repeatedFieldArrayLength(input, 34);
            int currentAmount = shapes == null ? 0 : shapes.length;
            Header[] items = new Header[currentAmount + arraySize];
            if (currentAmount != 0) {
              System.arraycopy(shapes, 0, items, 0, currentAmount);
            }
            int index = currentAmount;
            for (; index < items.length - 1; index++) {
              items[index] = new Header();
              input.v(items[index]);
              input.I();
            }
            items[index] = new Header();
            input.v(items[index]);
            shapes = items;
            break;
          }
          // Field 5, one value per tag. Unlike fields 1 and 2, no value is filtered.
          case 40: {
            int arraySize = WireFormat.repeatedFieldArrayLength(input, 40);
            int currentAmount = extraIds == null ? 0 : extraIds.length;
            int[] items = new int[currentAmount + arraySize];
            if (currentAmount != 0) {
              System.arraycopy(extraIds, 0, items, 0, currentAmount);
            }
            int index = currentAmount;
            for (; index < items.length - 1; index++) {
              items[index] = input.t();
              input.I();
            }
            items[index] = input.t();
            extraIds = items;
            break;
          }
          // Field 5 in packed form (5 << 3 | 2 = 42). Every value is kept, so the count pass and
          // the fill pass read the same number of values.
          case 42: {
            int infoLength = input.k(input.B());
            int amount = 0;
            int offset = input.f();
            while (input.d() > 0) {
              input.t();
              amount++;
            }
            input.N(offset);
            int currentAmount = extraIds == null ? 0 : extraIds.length;
            int[] items = new int[currentAmount + amount];
            if (currentAmount != 0) {
              System.arraycopy(extraIds, 0, items, 0, currentAmount);
            }
            for (int index = currentAmount; index < items.length; index++) {
              items[index] = input.t();
            }
            extraIds = items;
            input.j(infoLength);
            break;
          }
        }
      }
      return this;
    }
  }

  /**
   * Holds a single optional Session2 as field 1.
   */
  final class Wrapper extends NanoMessage {
    private static volatile Wrapper[] cache;
    public Messages2.Session2 blob;

    public Wrapper() {
      clear();
    }

    public static Wrapper[] emptyArray() {
      if (cache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (cache == null) cache = new Wrapper[0];
        }
      }
      return cache;
    }

    public static Wrapper parseFrom(CodedInput input) throws IOException {
      return new Wrapper().mergeFrom(input);
    }

    public static Wrapper parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Wrapper(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int total = super.computeSerializedSize();
      if (blob != null) {
        total += CodedOutputByteBufferNano.w(1, blob);
      }
      return total;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (blob != null) {
        output.w0(1, blob);
      }
      super.writeTo(output);
    }

    public Wrapper clear() {
      blob = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Wrapper mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        switch (tag) {
          default:
          if (!WireFormat.skipField(input, tag)) {
            return this;
          }
          break;
          case 10: {
            // An existing blob is reused, so a repeated field 1 is read into the same object
            // instead of replacing it.
            if (blob == null) {
              blob = new Messages2.Session2();
            }
            input.v(blob);
            break;
          }
        }
      }
      return this;
    }
  }

  /**
   * number is always written, even when 0; text is written only when its presence bit is set.
   */
  final class NamedValue extends NanoMessage {
    private static volatile NamedValue[] cache;
    /**
     * Bit 0 records that text was set, so an explicitly set empty string can be told apart from an
     * unset one.
     */
    private int bits;
    public int number;
    private String text;

    public NamedValue() {
      clear();
    }

    public static NamedValue[] emptyArray() {
      if (cache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (cache == null) cache = new NamedValue[0];
        }
      }
      return cache;
    }

    public static NamedValue parseFrom(CodedInput input) throws IOException {
      return new NamedValue().mergeFrom(input);
    }

    public static NamedValue parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new NamedValue(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int total = super.computeSerializedSize() + CodedOutputByteBufferNano.s(1, number);
      if ((bits & 1) != 0) {
        total += CodedOutputByteBufferNano.I(2, text);
      }
      return total;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.s0(1, number);
      if ((bits & 1) != 0) {
        output.O0(2, text);
      }
      super.writeTo(output);
    }

    public NamedValue clear() {
      bits = 0;
      number = 0;
      text = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Drops both the value and its presence bit, so text is no longer written.
     */
    public NamedValue clearText() {
      text = "";
      bits &= ~1;
      return this;
    }

    public String getText() {
      return text;
    }

    public boolean hasText() {
      return (bits & 1) != 0;
    }

    @Override
    public NamedValue mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        switch (tag) {
          default:
          if (!WireFormat.skipField(input, tag)) {
            return this;
          }
          break;
          case 8: {
            number = input.t();
            break;
          }
          // Parsing sets the presence bit even for an empty string.
          case 18: {
            text = input.H();
            bits |= 1;
            break;
          }
        }
      }
      return this;
    }

    /**
     * A null value throws NullPointerException and leaves the message unchanged.
     */
    public NamedValue setText(String value) {
      text = Objects.requireNonNull(value);
      bits |= 1;
      return this;
    }
  }

  /**
   * detail counts as present when non-null. timestamp has its own presence bit and is written only
   * when set, even if set to 0.
   */
  final class TimedEvent extends NanoMessage {
    private static volatile TimedEvent[] cache;
    private int bits;
    public Messages2.Session2 detail;
    private long timestamp;

    public TimedEvent() {
      clear();
    }

    public static TimedEvent[] emptyArray() {
      if (cache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (cache == null) cache = new TimedEvent[0];
        }
      }
      return cache;
    }

    public static TimedEvent parseFrom(CodedInput input) throws IOException {
      return new TimedEvent().mergeFrom(input);
    }

    public static TimedEvent parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new TimedEvent(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int total = super.computeSerializedSize();
      if (detail != null) {
        total += CodedOutputByteBufferNano.w(1, detail);
      }
      if ((bits & 1) != 0) {
        total += CodedOutputByteBufferNano.u(2, timestamp);
      }
      return total;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (detail != null) {
        output.w0(1, detail);
      }
      if ((bits & 1) != 0) {
        output.u0(2, timestamp);
      }
      super.writeTo(output);
    }

    public TimedEvent clear() {
      bits = 0;
      detail = null;
      timestamp = 0L;
      cachedSize = -1;
      return this;
    }

    public TimedEvent clearTimestamp() {
      timestamp = 0L;
      bits &= ~1;
      return this;
    }

    public long getTimestamp() {
      return timestamp;
    }

    public boolean hasTimestamp() {
      return (bits & 1) != 0;
    }

    @Override
    public TimedEvent mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        switch (tag) {
          default:
          if (!WireFormat.skipField(input, tag)) {
            return this;
          }
          break;
          case 10: {
            if (detail == null) {
              detail = new Messages2.Session2();
            }
            input.v(detail);
            break;
          }
          // Field 2 as a varint (2 << 3 | 0 = 16); reading it marks timestamp as present.
          case 16: {
            timestamp = input.u();
            bits |= 1;
            break;
          }
        }
      }
      return this;
    }

    public TimedEvent setTimestamp(long value) {
      timestamp = value;
      bits |= 1;
      return this;
    }
  }

  /**
   * code is always written, even when 0.
   */
  final class Counter2 extends NanoMessage {
    private static volatile Counter2[] cache;
    public int code;

    public Counter2() {
      clear();
    }

    public static Counter2[] emptyArray() {
      if (cache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (cache == null) cache = new Counter2[0];
        }
      }
      return cache;
    }

    public static Counter2 parseFrom(CodedInput input) throws IOException {
      return new Counter2().mergeFrom(input);
    }

    public static Counter2 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Counter2(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      return super.computeSerializedSize() + CodedOutputByteBufferNano.s(1, code);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.s0(1, code);
      super.writeTo(output);
    }

    public Counter2 clear() {
      code = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public Counter2 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        switch (tag) {
          default:
          if (!WireFormat.skipField(input, tag)) {
            return this;
          }
          break;
          case 8: {
            code = input.t();
            break;
          }
        }
      }
      return this;
    }
  }

  /**
   * Unlike TimedEvent, timestamp has no presence bit: it is always written, including when it is
   * 0.
   */
  final class Stamp extends NanoMessage {
    private static volatile Stamp[] cache;
    public Messages2.Session2 blob;
    public long timestamp;

    public Stamp() {
      clear();
    }

    public static Stamp[] emptyArray() {
      if (cache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (cache == null) cache = new Stamp[0];
        }
      }
      return cache;
    }

    public static Stamp parseFrom(CodedInput input) throws IOException {
      return new Stamp().mergeFrom(input);
    }

    public static Stamp parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Stamp(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int total = super.computeSerializedSize();
      if (blob != null) {
        total += CodedOutputByteBufferNano.w(1, blob);
      }
      return total + CodedOutputByteBufferNano.u(2, timestamp);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (blob != null) {
        output.w0(1, blob);
      }
      output.u0(2, timestamp);
      super.writeTo(output);
    }

    public Stamp clear() {
      blob = null;
      timestamp = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public Stamp mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        switch (tag) {
          default:
          if (!WireFormat.skipField(input, tag)) {
            return this;
          }
          break;
          case 10: {
            if (blob == null) {
              blob = new Messages2.Session2();
            }
            input.v(blob);
            break;
          }
          case 16: {
            timestamp = input.u();
            break;
          }
        }
      }
      return this;
    }
  }
}
