package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import i.f.i.a.a_2;
import i.f.i.a.f_2;
import i.f.i.a.h_2;
import i.f.i.a.k_2;

public interface Messages6 {

  public static final class Header2 extends
      h_2 {

    /**
     * Volatile is needed so that a thread which sees a non-null emptyCache also sees the fully
     * built array. The second null check inside the lock keeps it to a single instance.
     */
    private static volatile Header2[] emptyCache;

    public static Header2[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (
            f_2.u) {
          if (emptyCache == null) {
            emptyCache = new Header2[0];
          }
        }
      }
      return emptyCache;
    }

    public int count;

    public int[] codes;

    public int offset;

    public Detail3 extra;

    public Target meta;

    public Header2() {
      clear();
    }

    public Header2 clear() {
      meta = null;
      count = 0;
      offset = 0;
      codes = k_2.i;
      extra = null;
      a = -1;
      return this;
    }

    @Override
    public void k(CodedOutputByteBufferNano output)
        throws IOException {
      if (meta != null) {
        output.w0(1, meta);
      }
      // count and offset are written even when zero, unlike meta and extra, which are skipped when
      // null.
      output.s0(2, count);
      output.s0(3, offset);
      // Codes are always written unpacked, one tag 32 per element, even when they were read in the
      // packed form under tag 34.
      if (codes != null && codes.length > 0) {
        for (int i = 0; i < codes.length; i++) {
          output.s0(4, codes[i]);
        }
      }
      if (extra != null) {
        output.w0(5, extra);
      }
      super.k(output);
    }

    @Override
    public int b() {
      // Every field counted here must match, under the same conditions, what k writes. Otherwise
      // the computed size disagrees with the bytes produced.
      int size = super.b();
      if (meta != null) {
        size += CodedOutputByteBufferNano.w(1, meta);
      }
      size += CodedOutputByteBufferNano.s(2, count);
      size += CodedOutputByteBufferNano.s(3, offset);
      if (codes != null && codes.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < codes.length; i++) {
          dataSize += CodedOutputByteBufferNano.t(codes[i]);
        }
        size += dataSize;
        // Each code costs one tag byte because field 4 with varint wire type has tag 32, which
        // fits in a single byte. For example, codes {3, 7, 15} take 3 value bytes plus 3 tag
        // bytes, 6 in total. This must stay equal to what k writes.
        size += 1 * codes.length;
      }
      if (extra != null) {
        size += CodedOutputByteBufferNano.w(5, extra);
      }
      return size;
    }

    @Override
    public Header2 e(a_2 input)
        throws IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!k_2.e(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // A message already present is merged into rather than replaced, so parsing into a
            // used instance combines both inputs.
            if (meta == null) {
              meta = new Target();
            }
            input.v(meta);
            break;
          }
          case 16: {
            count = input.t();
            break;
          }
          case 24: {
            offset = input.t();
            break;
          }
          case 32: {
            // Tag 32 is field 4 in unpacked form. arrayLength covers the run of consecutive tag-32
            // entries, and the tag of the first entry has already been consumed.
            int arrayLength = k_2.a(input, 32);
            // Only values 0..15 are kept
            int[] validValues = new int[arrayLength];
            int validCount = 0;
            for (int j = 0; j < arrayLength; j++) {
              // Every element after the first is preceded by its own tag, which has to be consumed
              // before the value.
              if (j != 0) {
                input.I();
              }
              int value = input.t();
              switch (value) {
                case 0:case 1:case 2:case 3:case 4:case 5:case 6:case 7:case 8:case 9:case 10:case 11:case 12:case 13:case 14:case 15:
                  validValues[validCount++] = value;
                  break;
                default:
                  break;
              }
            }
            // If every value is out of range, codes is left untouched.
            if (validCount != 0) {
              int i = codes == null ? 0 : codes.length;
              // When codes was empty and no value was dropped, the scratch array is adopted as is.
              // Otherwise only the first validCount slots are appended after the existing codes.
              if (i == 0 && validCount == arrayLength) {
                codes = validValues;
              } else {
                int[] newArray = new int[i + validCount];
                if (i != 0) {
                  System.arraycopy(codes, 0, newArray, 0, i);
                }
                System.arraycopy(validValues, 0, newArray, i, validCount);
                codes = newArray;
              }
            }
            break;
          }
          // Tag 34 is the same field 4 in packed form (length-delimited). Its values are appended
          // to codes just like the unpacked form, so both forms may be mixed in one input.
          case 34: {
            int length = input.B();
            int limit = input.k(length);
            int arrayLength = 0;
            int startPos = input.f();
            // First pass counts the values 0..15, second pass copies them
            while (input.d() > 0) {
              switch(input.t()) {
              default:
                continue;
              case 0:case 1:case 2:case 3:case 4:case 5:case 6:case 7:case 8:case 9:case 10:case 11:case 12:case 13:case 14:case 15:break;
              }
              ++arrayLength;
            }
            // The input is rewound to startPos so the second pass rereads exactly the values
            // counted in the first. This allows the array to be sized once.
            if (arrayLength != 0) {
              input.N(startPos);
              int i = codes == null ? 0 : codes.length;
              int[] newArray = new int[i + arrayLength];
              if (i != 0) {
                System.arraycopy(codes, 0, newArray, 0, i);
              }
              while (input.d() > 0) {
                int value = input.t();
                switch(value) {
                default:
                  continue;
                case 0:case 1:case 2:case 3:case 4:case 5:case 6:case 7:case 8:case 9:case 10:case 11:case 12:case 13:case 14:case 15:break;
                }
                newArray[i++] = value;
              }
              codes = newArray;
            }
            // Restores the enclosing limit saved from input.k, so parsing resumes after the packed
            // block even when no value was kept.
            input.j(limit);
            break;
          }
          case 42: {
            if (extra == null) {
              extra = new Detail3();
            }
            input.v(extra);
            break;
          }
        }
      }
    }

    public static Header2 parseFrom(a_2 input)
        throws IOException {
      return new Header2().e(input);
    }

    public static Header2 parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new Header2(), data);
    }
  }

  public static final class Reading extends
      h_2 {

    private static volatile Reading[] emptyCache;

    public static Reading[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (
            f_2.u) {
          if (emptyCache == null) {
            emptyCache = new Reading[0];
          }
        }
      }
      return emptyCache;
    }

    /**
     * Bit 1 marks kind as set and bit 2 marks mode. Only these two fields are written
     * conditionally.
     */
    private int presenceBits;

    private int kind;

    private int mode;

    public Body origin;

    public Target target;

    public long timestamp;

    public int width;

    public int height;

    public int depth;

    public Reading() {
      clear();
    }

    public Reading clear() {
      presenceBits = 0;
      origin = null;
      target = null;
      timestamp = 0;
      width = 0;
      height = 0;
      depth = 0;
      kind = 0;
      mode = 0;
      a = -1;
      return this;
    }

    public Reading clearKind() {
      kind = 0;
      presenceBits &= ~1;
      return this;
    }

    public int getKind() {
      return kind;
    }

    public boolean hasKind() {
      return (presenceBits & 1) != 0;
    }

    public Reading setKind(int value) {
      kind = value;
      presenceBits |= 1;
      return this;
    }

    public Reading clearMode() {
      mode = 0;
      presenceBits &= ~2;
      return this;
    }

    public int getMode() {
      return mode;
    }

    public boolean hasMode() {
      return (presenceBits & 2) != 0;
    }

    public Reading setMode(int value) {
      mode = value;
      presenceBits |= 2;
      return this;
    }

    @Override
    public void k(CodedOutputByteBufferNano output)
        throws IOException {
      if (origin != null) {
        output.w0(1, origin);
      }
      if (target != null) {
        output.w0(2, target);
      }
      // timestamp is written even when 0, so it has no separate presence state.
      output.u0(3, timestamp);
      output.s0(4, width);
      output.s0(5, height);
      output.s0(6, depth);
      // kind and mode are written only when their presence bit is set, so a kind explicitly set to
      // 0 is still written, while a cleared one is not.
      if ((presenceBits & 1) != 0) {
        output.s0(7, kind);
      }
      if ((presenceBits & 2) != 0) {
        output.s0(8, mode);
      }
      super.k(output);
    }

    @Override
    public int b() {
      int size = super.b();
      if (origin != null) {
        size += CodedOutputByteBufferNano.w(1, origin);
      }
      if (target != null) {
        size += CodedOutputByteBufferNano.w(2, target);
      }
      size += CodedOutputByteBufferNano.u(3, timestamp);
      size += CodedOutputByteBufferNano.s(4, width);
      size += CodedOutputByteBufferNano.s(5, height);
      size += CodedOutputByteBufferNano.s(6, depth);
      if ((presenceBits & 1) != 0) {
        size += CodedOutputByteBufferNano.s(7, kind);
      }
      if ((presenceBits & 2) != 0) {
        size += CodedOutputByteBufferNano.s(8, mode);
      }
      return size;
    }

    @Override
    public Reading e(a_2 input)
        throws IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!k_2.e(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (origin == null) {
              origin = new Body();
            }
            input.v(origin);
            break;
          }
          case 18: {
            if (target == null) {
              target = new Target();
            }
            input.v(target);
            break;
          }
          case 24: {
            timestamp = input.u();
            break;
          }
          case 32: {
            width = input.t();
            break;
          }
          case 40: {
            height = input.t();
            break;
          }
          case 48: {
            // Unknown enum values are ignored
            int value = input.t();
            switch(value) {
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
                depth = value;
            }
            break;
          }
          // Only kind values 0..7 are accepted, and only then is the presence bit set. An
          // out-of-range value leaves both kind and hasKind unchanged.
          case 56: {
            int value = input.t();
            switch(value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                kind = value;
                presenceBits |= 1;
            }
            break;
          }
          // mode accepts 0..19, a wider range than kind or depth. Other values leave mode and its
          // presence bit untouched.
          case 64: {
            int value = input.t();
            switch(value) {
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
                mode = value;
                presenceBits |= 2;
            }
            break;
          }
        }
      }
    }

    public static Reading parseFrom(a_2 input)
        throws IOException {
      return new Reading().e(input);
    }

    public static Reading parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new Reading(), data);
    }
  }

  public static final class EmptyMessage4 extends
      h_2 {

    private static volatile EmptyMessage4[] emptyCache;

    public static EmptyMessage4[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (
            f_2.u) {
          if (emptyCache == null) {
            emptyCache = new EmptyMessage4[0];
          }
        }
      }
      return emptyCache;
    }

    public EmptyMessage4() {
      clear();
    }

    /**
     * With no fields of its own, every tag other than 0 goes through the default branch.
     */
    public EmptyMessage4 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage4 e(a_2 input)
        throws IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!k_2.e(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static EmptyMessage4 parseFrom(a_2 input)
        throws IOException {
      return new EmptyMessage4().e(input);
    }

    public static EmptyMessage4 parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage4(), data);
    }
  }

  public static final class Bundle3 extends
      h_2 {

    private static volatile Bundle3[] emptyCache;

    public static Bundle3[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (
            f_2.u) {
          if (emptyCache == null) {
            emptyCache = new Bundle3[0];
          }
        }
      }
      return emptyCache;
    }

    /**
     * Bit 1 marks height as set. The repeated and message fields rely on null or empty arrays
     * instead.
     */
    private int presenceBits;

    private int height;

    public Location4[] steps;

    public Summary summary;

    public Detail[] items;

    public Extra[] extras;

    public Bundle3() {
      clear();
    }

    public Bundle3 clear() {
      presenceBits = 0;
      // The shared empty arrays from emptyArray are used so that a cleared message allocates
      // nothing for its repeated fields.
      steps = Location4.emptyArray();
      summary = null;
      items = Detail.emptyArray();
      extras = Extra.emptyArray();
      height = 0;
      a = -1;
      return this;
    }

    public Bundle3 clearHeight() {
      height = 0;
      presenceBits &= ~1;
      return this;
    }

    public int getHeight() {
      return height;
    }

    public boolean hasHeight() {
      return (presenceBits & 1) != 0;
    }

    public Bundle3 setHeight(int value) {
      height = value;
      presenceBits |= 1;
      return this;
    }

    @Override
    public void k(CodedOutputByteBufferNano output)
        throws IOException {
      // Null elements are skipped, so the number of entries written can be smaller than
      // steps.length. b skips the same elements.
      if (steps != null && steps.length > 0) {
        for (int i = 0; i < steps.length; i++) {
          Location4 element = steps[i];
          if (element != null) {
            output.w0(1, element);
          }
        }
      }
      if (summary != null) {
        output.w0(2, summary);
      }
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Detail element = items[i];
          if (element != null) {
            output.w0(3, element);
          }
        }
      }
      if (extras != null && extras.length > 0) {
        for (int i = 0; i < extras.length; i++) {
          Extra element = extras[i];
          if (element != null) {
            output.w0(4, element);
          }
        }
      }
      // height is written only when set, so a cleared height is not written, while setHeight(0)
      // writes a 0.
      if ((presenceBits & 1) != 0) {
        output.s0(5, height);
      }
      super.k(output);
    }

    @Override
    public int b() {
      int size = super.b();
      if (steps != null && steps.length > 0) {
        for (int i = 0; i < steps.length; i++) {
          Location4 element = steps[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(1, element);
          }
        }
      }
      if (summary != null) {
        size += CodedOutputByteBufferNano.w(2, summary);
      }
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Detail element = items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(3, element);
          }
        }
      }
      if (extras != null && extras.length > 0) {
        for (int i = 0; i < extras.length; i++) {
          Extra element = extras[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(4, element);
          }
        }
      }
      if ((presenceBits & 1) != 0) {
        size += CodedOutputByteBufferNano.s(5, height);
      }
      return size;
    }

    @Override
    public Bundle3 e(a_2 input)
        throws IOException {
      while (true) {
        int tag = input.I();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!k_2.e(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // arrayLength counts the run of consecutive tag-10 entries. The loop consumes the tag
            // between entries, but not after the last one, so the next pass of the outer loop
            // reads the following tag.
            int arrayLength = k_2.a(input, 10);
            int i = steps == null ? 0 : steps.length;
            // New entries are appended after the existing steps rather than replacing them.
            Location4[] newArray = new Location4[i + arrayLength];
            if (i != 0) {
              System.arraycopy(steps, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Location4();
              input.v(newArray[i]);
              input.I();
            }
            newArray[i] = new Location4();
            input.v(newArray[i]);
            steps = newArray;
            break;
          }
          case 18: {
            if (summary == null) {
              summary = new Summary();
            }
            input.v(summary);
            break;
          }
          case 26: {
            int arrayLength = k_2.a(input, 26);
            int i = items == null ? 0 : items.length;
            Detail[] newArray = new Detail[i + arrayLength];
            if (i != 0) {
              System.arraycopy(items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Detail();
              input.v(newArray[i]);
              input.I();
            }
            newArray[i] = new Detail();
            input.v(newArray[i]);
            items = newArray;
            break;
          }
          case 34: {
            int arrayLength = k_2.a(input, 34);
            int i = extras == null ? 0 : extras.length;
            Extra[] newArray = new Extra[i + arrayLength];
            if (i != 0) {
              System.arraycopy(extras, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Extra();
              input.v(newArray[i]);
              input.I();
            }
            newArray[i] = new Extra();
            input.v(newArray[i]);
            extras = newArray;
            break;
          }
          // Any height value is accepted here, and the presence bit is set even for 0.
          case 40: {
            height = input.t();
            presenceBits |= 1;
            break;
          }
        }
      }
    }

    public static Bundle3 parseFrom(a_2 input)
        throws IOException {
      return new Bundle3().e(input);
    }

    public static Bundle3 parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new Bundle3(), data);
    }
  }
}
