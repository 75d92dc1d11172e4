package app.proto.messages2;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import i.f.i.a.a_2;
import i.f.i.a.f_2;
import i.f.i.a.h_2;
import i.f.i.a.k_2;

import java.io.IOException;

public interface Messages8 {
  final class EmptyMessage01 extends h_2 {
    private static volatile EmptyMessage01[] _emptyArray;

    public EmptyMessage01() {
      clear();
    }

    public static EmptyMessage01[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage01[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage01 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage01().e(input);
    }

    public static EmptyMessage01 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage01(), input);
    }

    public EmptyMessage01 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage01 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage02 extends h_2 {
    private static volatile EmptyMessage02[] _emptyArray;

    public EmptyMessage02() {
      clear();
    }

    public static EmptyMessage02[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage02[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage02 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage02().e(input);
    }

    public static EmptyMessage02 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage02(), input);
    }

    public EmptyMessage02 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage02 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage2 extends h_2 {
    private static volatile EmptyMessage2[] _emptyArray;

    public EmptyMessage2() {
      clear();
    }

    public static EmptyMessage2[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage2[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage2 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage2().e(input);
    }

    public static EmptyMessage2 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage2(), input);
    }

    public EmptyMessage2 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage2 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage04 extends h_2 {
    private static volatile EmptyMessage04[] _emptyArray;

    public EmptyMessage04() {
      clear();
    }

    public static EmptyMessage04[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage04[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage04 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage04().e(input);
    }

    public static EmptyMessage04 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage04(), input);
    }

    public EmptyMessage04 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage04 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage05 extends h_2 {
    private static volatile EmptyMessage05[] _emptyArray;

    public EmptyMessage05() {
      clear();
    }

    public static EmptyMessage05[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage05[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage05 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage05().e(input);
    }

    public static EmptyMessage05 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage05(), input);
    }

    public EmptyMessage05 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage05 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage06 extends h_2 {
    private static volatile EmptyMessage06[] _emptyArray;

    public EmptyMessage06() {
      clear();
    }

    public static EmptyMessage06[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage06[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage06 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage06().e(input);
    }

    public static EmptyMessage06 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage06(), input);
    }

    public EmptyMessage06 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage06 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage07 extends h_2 {
    private static volatile EmptyMessage07[] _emptyArray;

    public EmptyMessage07() {
      clear();
    }

    public static EmptyMessage07[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage07[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage07 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage07().e(input);
    }

    public static EmptyMessage07 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage07(), input);
    }

    public EmptyMessage07 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage07 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage08 extends h_2 {
    private static volatile EmptyMessage08[] _emptyArray;

    public EmptyMessage08() {
      clear();
    }

    public static EmptyMessage08[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage08[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage08 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage08().e(input);
    }

    public static EmptyMessage08 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage08(), input);
    }

    public EmptyMessage08 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage08 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage09 extends h_2 {
    private static volatile EmptyMessage09[] _emptyArray;

    public EmptyMessage09() {
      clear();
    }

    public static EmptyMessage09[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage09[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage09 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage09().e(input);
    }

    public static EmptyMessage09 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage09(), input);
    }

    public EmptyMessage09 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage09 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage10 extends h_2 {
    private static volatile EmptyMessage10[] _emptyArray;

    public EmptyMessage10() {
      clear();
    }

    public static EmptyMessage10[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage10[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage10 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage10().e(input);
    }

    public static EmptyMessage10 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage10(), input);
    }

    public EmptyMessage10 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage10 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage11 extends h_2 {
    private static volatile EmptyMessage11[] _emptyArray;

    public EmptyMessage11() {
      clear();
    }

    public static EmptyMessage11[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage11[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage11 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage11().e(input);
    }

    public static EmptyMessage11 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage11(), input);
    }

    public EmptyMessage11 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage11 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage12 extends h_2 {
    private static volatile EmptyMessage12[] _emptyArray;

    public EmptyMessage12() {
      clear();
    }

    public static EmptyMessage12[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage12[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage12 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage12().e(input);
    }

    public static EmptyMessage12 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage12(), input);
    }

    public EmptyMessage12 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage12 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage13 extends h_2 {
    private static volatile EmptyMessage13[] _emptyArray;

    public EmptyMessage13() {
      clear();
    }

    public static EmptyMessage13[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage13[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage13 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage13().e(input);
    }

    public static EmptyMessage13 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage13(), input);
    }

    public EmptyMessage13 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage13 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage14 extends h_2 {
    private static volatile EmptyMessage14[] _emptyArray;

    public EmptyMessage14() {
      clear();
    }

    public static EmptyMessage14[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage14[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage14 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage14().e(input);
    }

    public static EmptyMessage14 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage14(), input);
    }

    public EmptyMessage14 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage14 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage15 extends h_2 {
    private static volatile EmptyMessage15[] _emptyArray;

    public EmptyMessage15() {
      clear();
    }

    public static EmptyMessage15[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage15[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage15 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage15().e(input);
    }

    public static EmptyMessage15 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage15(), input);
    }

    public EmptyMessage15 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage15 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage16 extends h_2 {
    private static volatile EmptyMessage16[] _emptyArray;

    public EmptyMessage16() {
      clear();
    }

    public static EmptyMessage16[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage16[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage16 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage16().e(input);
    }

    public static EmptyMessage16 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage16(), input);
    }

    public EmptyMessage16 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage16 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage17 extends h_2 {
    private static volatile EmptyMessage17[] _emptyArray;

    public EmptyMessage17() {
      clear();
    }

    public static EmptyMessage17[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage17[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage17 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage17().e(input);
    }

    public static EmptyMessage17 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage17(), input);
    }

    public EmptyMessage17 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage17 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage18 extends h_2 {
    private static volatile EmptyMessage18[] _emptyArray;

    public EmptyMessage18() {
      clear();
    }

    public static EmptyMessage18[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage18[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage18 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage18().e(input);
    }

    public static EmptyMessage18 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage18(), input);
    }

    public EmptyMessage18 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage18 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage19 extends h_2 {
    private static volatile EmptyMessage19[] _emptyArray;

    public EmptyMessage19() {
      clear();
    }

    public static EmptyMessage19[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage19[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage19 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage19().e(input);
    }

    public static EmptyMessage19 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage19(), input);
    }

    public EmptyMessage19 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage19 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage20 extends h_2 {
    private static volatile EmptyMessage20[] _emptyArray;

    public EmptyMessage20() {
      clear();
    }

    public static EmptyMessage20[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage20[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage20 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage20().e(input);
    }

    public static EmptyMessage20 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage20(), input);
    }

    public EmptyMessage20 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage20 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage21 extends h_2 {
    private static volatile EmptyMessage21[] _emptyArray;

    public EmptyMessage21() {
      clear();
    }

    public static EmptyMessage21[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage21[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage21 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage21().e(input);
    }

    public static EmptyMessage21 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage21(), input);
    }

    public EmptyMessage21 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage21 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage22 extends h_2 {
    private static volatile EmptyMessage22[] _emptyArray;

    public EmptyMessage22() {
      clear();
    }

    public static EmptyMessage22[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage22[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage22 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage22().e(input);
    }

    public static EmptyMessage22 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage22(), input);
    }

    public EmptyMessage22 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage22 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  final class EmptyMessage23 extends h_2 {
    private static volatile EmptyMessage23[] _emptyArray;

    public EmptyMessage23() {
      clear();
    }

    public static EmptyMessage23[] getEmptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (f_2.u) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage23[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage23 parseFrom(a_2 input) throws IOException {
      return new EmptyMessage23().e(input);
    }

    public static EmptyMessage23 parseFromBytes(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return h_2.f(new EmptyMessage23(), input);
    }

    public EmptyMessage23 clear() {
      a = -1;
      return this;
    }

    @Override
    public EmptyMessage23 e(a_2 input) throws IOException {
      while (true) {
        int tag = input.I();
        if (tag == 0) {
          break;
        }
        if (!k_2.e(input, tag)) {
          break;
        }
      }
      return this;
    }
  }
}
