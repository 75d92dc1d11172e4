package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import i.f.i.a.a_2;
import i.f.i.a.f_2;
import i.f.i.a.h_2;
import i.f.i.a.k_2;

import java.io.IOException;
import java.util.Objects;

/**
 * Message classes with a common layout: a shared empty array, parseFrom entry points, clear(), b()
 * and k() kept in step field by field, and a tag-dispatch loop in e().
 */
public interface Messages6 {

    final class ItemList3 extends h_2 {
      private static volatile ItemList3[] cachedArray;
      public Report[] items;

      /**
       * Double-checked lazy initialization. The volatile field lets the unlocked first check see a
       * fully built array, and the second check under the lock on f_2.u keeps two threads from
       * each creating one. A zero-length array has no slots to change, so one instance is handed
       * to every caller.
       */
      public static ItemList3[] emptyArray() {
        if (cachedArray == null) {
          synchronized (f_2.u) {
            if (cachedArray == null) {
              cachedArray = new ItemList3[0];
            }
          }
        }
        return cachedArray;
      }

      public static ItemList3 parseFrom(a_2 codedInput) throws IOException {
        return new ItemList3().e(codedInput);
      }

      public static ItemList3 parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return h_2.f(new ItemList3(), bArr);
      }

      public ItemList3() {
        clear();
      }

      /**
       * Resets every field to the value a new instance starts with. The constructor relies on
       * this, and calling it on a used instance drops the items it holds.
       */
      public ItemList3 clear() {
        this.items = Report.getCache();
        this.a = -1;
        return this;
      }

      /**
       * This must add a term for exactly the entries k() writes, under the same checks (non-null
       * array, non-null element). Otherwise the total no longer matches what k() emits.
       */
      @Override
      public int b() {
        int computeSerializedSize = super.b();
        Report[] reportArr = this.items;
        if (reportArr == null || reportArr.length <= 0) {
          return computeSerializedSize;
        }
        int i = 0;
        while (i < this.items.length) {
          Report report = this.items[i];
          // Null elements are skipped here and in k(), so an array with holes serializes only its
          // non-null entries.
          if (report != null) {
            computeSerializedSize += CodedOutputByteBufferNano.w(1, report);
          }
          i++;
        }
        return computeSerializedSize;
      }

      @Override
      public void k(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Report[] reportArr = this.items;
        if (reportArr != null && reportArr.length > 0) {
          int i = 0;
          while (i < this.items.length) {
            Report report = this.items[i];
            if (report != null) {
              codedOutputByteBufferNano.w0(1, report);
            }
            i++;
          }
        }
        super.k(codedOutputByteBufferNano);
      }

      @Override
      public ItemList3 e(a_2 codedInput) throws IOException {
        while (true) {
          int readTag = codedInput.I();
          // A tag value of 0 ends parsing and returns this instance.
          if (readTag == 0) {
            return this;
          }
          // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2 = 10.
          if (readTag == 10) {
            // Parsed entries are appended after those already held, so parsing into an instance
            // that already has items keeps them. The new array size is the held count plus the
            // value k_2.a returns for this tag.
            int arrayLength = k_2.a(codedInput, 10);
            Report[] reportArr = this.items;
            int length = reportArr == null ? 0 : reportArr.length;
            int i = arrayLength + length;
            Report[] reportArr2 = new Report[i];
            if (length != 0) {
              System.arraycopy(reportArr, 0, reportArr2, 0, length);
            }
            // Worked example: with 2 entries held and 3 to add, the new array has 5 slots. Slots
            // 0-1 are copied, the loop fills slots 2 and 3 and calls I() after each one, and slot
            // 4 is filled below with no I() after it. The tag after the last element is therefore
            // read by the outer loop.
            while (length < i - 1) {
              reportArr2[length] = new Report();
              codedInput.v(reportArr2[length]);
              codedInput.I();
              length++;
            }
            reportArr2[length] = new Report();
            codedInput.v(reportArr2[length]);
            this.items = reportArr2;
          } else if (!k_2.e(codedInput, readTag)) {
            return this;
          }
        }
      }
    }
public
    final class Header4 extends h_2 {
      private static volatile Header4[] cachedArray;
      public boolean active;
      public Body header;
      public Header2 trailer;

public
      static Header4[] emptyArray() {
        if (cachedArray == null) {
          synchronized (f_2.u) {
            if (cachedArray == null) {
              cachedArray = new Header4[0];
            }
          }
        }
        return cachedArray;
      }

public
      static Header4 parseFrom(a_2 codedInput) throws IOException {
        return new Header4().e(codedInput);
      }

public
      static Header4 parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return h_2.f(new Header4(), bArr);
      }

public
      Header4() {
        clear();
      }

public
      Header4 clear() {
        this.header = null;
        this.trailer = null;
        this.active = false;
        this.a = -1;
        return this;
      }

      @Override
public
      int b() {
        int computeSerializedSize = super.b();
        Body body = this.header;
        if (body != null) {
          computeSerializedSize += CodedOutputByteBufferNano.w(1, body);
        }
        Header2 header2 = this.trailer;
        if (header2 != null) {
          computeSerializedSize += CodedOutputByteBufferNano.w(2, header2);
        }
        // active is counted and written even when false, so every serialized Header4 carries field
        // 3.
        return computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(3, this.active);
      }

      @Override
public
      void k(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Body body = this.header;
        if (body != null) {
          codedOutputByteBufferNano.w0(1, body);
        }
        Header2 header2 = this.trailer;
        if (header2 != null) {
          codedOutputByteBufferNano.w0(2, header2);
        }
        codedOutputByteBufferNano.writeBool(3, this.active);
        super.k(codedOutputByteBufferNano);
      }

      @Override
public
      Header4 e(a_2 codedInput) throws IOException {
        while (true) {
          int readTag = codedInput.I();
          if (readTag == 0) {
            return this;
          }
          // Tags: 10 and 18 are fields 1 and 2, length-delimited. 24 is field 3 with wire type 0
          // (3 << 3 | 0).
          if (readTag == 10) {
            // An existing header is kept and read into again, so a second field-1 occurrence goes
            // into the same Body object instead of a new one.
            if (this.header == null) {
              this.header = new Body();
            }
            codedInput.v(this.header);
          } else if (readTag == 18) {
            if (this.trailer == null) {
              this.trailer = new Header2();
            }
            codedInput.v(this.trailer);
          } else if (readTag == 24) {
            this.active = codedInput.l();
          } else if (!k_2.e(codedInput, readTag)) {
            return this;
          }
        }
      }
    }
public
    final class Snapshot3 extends h_2 {
      private static volatile Snapshot3[] cachedArray;
      public Detail[] columns;
      public Extra[] cells;
      public Messages13[] extras;
      public Summary footer;
      public Stats head;
      public Messages[] links;
      public Location4[] rows;
      public Messages10[] tags;

public
      static Snapshot3[] emptyArray() {
        if (cachedArray == null) {
          synchronized (f_2.u) {
            if (cachedArray == null) {
              cachedArray = new Snapshot3[0];
            }
          }
        }
        return cachedArray;
      }

public
      static Snapshot3 parseFrom(a_2 codedInput) throws IOException {
        return new Snapshot3().e(codedInput);
      }

public
      static Snapshot3 parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return h_2.f(new Snapshot3(), bArr);
      }

public
      Snapshot3() {
        clear();
      }

public
      Snapshot3 clear() {
        // Repeated fields start as shared zero-length arrays rather than null. Parsing then copies
        // nothing and appends into a new array, and b() and k() also accept null.
        this.head = null;
        this.rows = Location4.emptyArray();
        this.columns = Detail.emptyArray();
        this.cells = Extra.emptyArray();
        this.links = Messages.emptyArray();
        this.tags = Messages10.emptyArray();
        this.extras = Messages13.emptyArray();
        this.footer = null;
        this.a = -1;
        return this;
      }

      @Override
public
      int b() {
        int computeSerializedSize = super.b();
        Stats stats = this.head;
        if (stats != null) {
          computeSerializedSize += CodedOutputByteBufferNano.w(1, stats);
        }
        Location4[] location4Arr = this.rows;
        int i = 0;
        if (location4Arr != null && location4Arr.length > 0) {
          int i2 = 0;
          while (i2 < this.rows.length) {
            Location4 location4 = this.rows[i2];
            if (location4 != null) {
              computeSerializedSize += CodedOutputByteBufferNano.w(2, location4);
            }
            i2++;
          }
        }
        Detail[] detailArr = this.columns;
        if (detailArr != null && detailArr.length > 0) {
          int i3 = 0;
          while (i3 < this.columns.length) {
            Detail detail = this.columns[i3];
            if (detail != null) {
              computeSerializedSize += CodedOutputByteBufferNano.w(3, detail);
            }
            i3++;
          }
        }
        Extra[] extraArr = this.cells;
        if (extraArr != null && extraArr.length > 0) {
          int i4 = 0;
          while (i4 < this.cells.length) {
            Extra extra = this.cells[i4];
            if (extra != null) {
              computeSerializedSize += CodedOutputByteBufferNano.w(4, extra);
            }
            i4++;
          }
        }
        Messages[] messagesArr = this.links;
        if (messagesArr != null && messagesArr.length > 0) {
          int i5 = 0;
          while (i5 < this.links.length) {
            Messages messages = this.links[i5];
            if (messages != null) {
              computeSerializedSize += CodedOutputByteBufferNano.w(5, messages);
            }
            i5++;
          }
        }
        Messages10[] messages10Arr = this.tags;
        if (messages10Arr != null && messages10Arr.length > 0) {
          int i6 = 0;
          while (i6 < this.tags.length) {
            Messages10 messages10 = this.tags[i6];
            if (messages10 != null) {
              computeSerializedSize += CodedOutputByteBufferNano.w(6, messages10);
            }
            i6++;
          }
        }
        Messages13[] messages13Arr = this.extras;
        if (messages13Arr != null && messages13Arr.length > 0) {
          // This loop uses the outer counter i, which is still 0 here because every earlier loop
          // has its own counter. Changing i anywhere above would make this loop skip leading
          // extras.
          while (true) {
            Messages13[] messages13Arr2 = this.extras;
            if (i >= messages13Arr2.length) {
              break;
            }
            Messages13 messages13 = messages13Arr2[i];
            if (messages13 != null) {
              computeSerializedSize += CodedOutputByteBufferNano.w(7, messages13);
            }
            i++;
          }
        }
        Summary summary = this.footer;
        return summary != null ? computeSerializedSize + CodedOutputByteBufferNano.w(8, summary) : computeSerializedSize;
      }

      @Override
public
      void k(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Stats stats = this.head;
        if (stats != null) {
          codedOutputByteBufferNano.w0(1, stats);
        }
        Location4[] location4Arr = this.rows;
        int i = 0;
        if (location4Arr != null && location4Arr.length > 0) {
          int i2 = 0;
          while (i2 < this.rows.length) {
            Location4 location4 = this.rows[i2];
            if (location4 != null) {
              codedOutputByteBufferNano.w0(2, location4);
            }
            i2++;
          }
        }
        Detail[] detailArr = this.columns;
        if (detailArr != null && detailArr.length > 0) {
          int i3 = 0;
          while (i3 < this.columns.length) {
            Detail detail = this.columns[i3];
            if (detail != null) {
              codedOutputByteBufferNano.w0(3, detail);
            }
            i3++;
          }
        }
        Extra[] extraArr = this.cells;
        if (extraArr != null && extraArr.length > 0) {
          int i4 = 0;
          while (i4 < this.cells.length) {
            Extra extra = this.cells[i4];
            if (extra != null) {
              codedOutputByteBufferNano.w0(4, extra);
            }
            i4++;
          }
        }
        Messages[] messagesArr = this.links;
        if (messagesArr != null && messagesArr.length > 0) {
          int i5 = 0;
          while (i5 < this.links.length) {
            Messages messages = this.links[i5];
            if (messages != null) {
              codedOutputByteBufferNano.w0(5, messages);
            }
            i5++;
          }
        }
        Messages10[] messages10Arr = this.tags;
        if (messages10Arr != null && messages10Arr.length > 0) {
          int i6 = 0;
          while (i6 < this.tags.length) {
            Messages10 messages10 = this.tags[i6];
            if (messages10 != null) {
              codedOutputByteBufferNano.w0(6, messages10);
            }
            i6++;
          }
        }
        Messages13[] messages13Arr = this.extras;
        if (messages13Arr != null && messages13Arr.length > 0) {
          // Same reuse of i as in b(). It is still 0 here because the earlier loops use i2 to i6.
          while (true) {
            Messages13[] messages13Arr2 = this.extras;
            if (i >= messages13Arr2.length) {
              break;
            }
            Messages13 messages13 = messages13Arr2[i];
            if (messages13 != null) {
              codedOutputByteBufferNano.w0(7, messages13);
            }
            i++;
          }
        }
        Summary summary = this.footer;
        if (summary != null) {
          codedOutputByteBufferNano.w0(8, summary);
        }
        super.k(codedOutputByteBufferNano);
      }

      @Override
public
      Snapshot3 e(a_2 codedInput) throws IOException {
        while (true) {
          int readTag = codedInput.I();
          if (readTag == 0) {
            return this;
          }
          // Tags 10, 18, 26, 34, 42, 50, 58 and 66 are fields 1 to 8, each length-delimited (n <<
          // 3 | 2). Fields 2 to 7 are repeated and appended, and 1 and 8 are single messages.
          if (readTag == 10) {
            // As in Header4, an existing head or footer object is reused when its tag appears
            // again.
            if (this.head == null) {
              this.head = new Stats();
            }
            codedInput.v(this.head);
          } else if (readTag == 18) {
            int arrayLength = k_2.a(codedInput, 18);
            Location4[] location4Arr = this.rows;
            int length = location4Arr == null ? 0 : location4Arr.length;
            int i = arrayLength + length;
            Location4[] location4Arr2 = new Location4[i];
            if (length != 0) {
              System.arraycopy(location4Arr, 0, location4Arr2, 0, length);
            }
            // Same append pattern as in ItemList3. Every new element except the last is followed
            // by a call to I(), and the last is read after the loop so the outer loop reads the
            // next tag.
            while (length < i - 1) {
              location4Arr2[length] = new Location4();
              codedInput.v(location4Arr2[length]);
              codedInput.I();
              length++;
            }
            location4Arr2[length] = new Location4();
            codedInput.v(location4Arr2[length]);
            this.rows = location4Arr2;
          } else if (readTag == 26) {
            int arrayLength2 = k_2.a(codedInput, 26);
            Detail[] detailArr = this.columns;
            int length2 = detailArr == null ? 0 : detailArr.length;
            int i2 = arrayLength2 + length2;
            Detail[] detailArr2 = new Detail[i2];
            if (length2 != 0) {
              System.arraycopy(detailArr, 0, detailArr2, 0, length2);
            }
            while (length2 < i2 - 1) {
              detailArr2[length2] = new Detail();
              codedInput.v(detailArr2[length2]);
              codedInput.I();
              length2++;
            }
            detailArr2[length2] = new Detail();
            codedInput.v(detailArr2[length2]);
            this.columns = detailArr2;
          } else if (readTag == 34) {
            int arrayLength3 = k_2.a(codedInput, 34);
            Extra[] extraArr = this.cells;
            int length3 = extraArr == null ? 0 : extraArr.length;
            int i3 = arrayLength3 + length3;
            Extra[] extraArr2 = new Extra[i3];
            if (length3 != 0) {
              System.arraycopy(extraArr, 0, extraArr2, 0, length3);
            }
            while (length3 < i3 - 1) {
              extraArr2[length3] = new Extra();
              codedInput.v(extraArr2[length3]);
              codedInput.I();
              length3++;
            }
            extraArr2[length3] = new Extra();
            codedInput.v(extraArr2[length3]);
            this.cells = extraArr2;
          } else if (readTag == 42) {
            int arrayLength4 = k_2.a(codedInput, 42);
            Messages[] messagesArr = this.links;
            int length4 = messagesArr == null ? 0 : messagesArr.length;
            int i4 = arrayLength4 + length4;
            Messages[] messagesArr2 = new Messages[i4];
            if (length4 != 0) {
              System.arraycopy(messagesArr, 0, messagesArr2, 0, length4);
            }
            while (length4 < i4 - 1) {
              messagesArr2[length4] = new Messages();
              codedInput.v(messagesArr2[length4]);
              codedInput.I();
              length4++;
            }
            messagesArr2[length4] = new Messages();
            codedInput.v(messagesArr2[length4]);
            this.links = messagesArr2;
          } else if (readTag == 50) {
            int arrayLength5 = k_2.a(codedInput, 50);
            Messages10[] messages10Arr = this.tags;
            int length5 = messages10Arr == null ? 0 : messages10Arr.length;
            int i5 = arrayLength5 + length5;
            Messages10[] messages10Arr2 = new Messages10[i5];
            if (length5 != 0) {
              System.arraycopy(messages10Arr, 0, messages10Arr2, 0, length5);
            }
            while (length5 < i5 - 1) {
              messages10Arr2[length5] = new Messages10();
              codedInput.v(messages10Arr2[length5]);
              codedInput.I();
              length5++;
            }
            messages10Arr2[length5] = new Messages10();
            codedInput.v(messages10Arr2[length5]);
            this.tags = messages10Arr2;
          } else if (readTag == 58) {
            int arrayLength6 = k_2.a(codedInput, 58);
            Messages13[] messages13Arr = this.extras;
            int length6 = messages13Arr == null ? 0 : messages13Arr.length;
            int i6 = arrayLength6 + length6;
            Messages13[] messages13Arr2 = new Messages13[i6];
            if (length6 != 0) {
              System.arraycopy(messages13Arr, 0, messages13Arr2, 0, length6);
            }
            while (length6 < i6 - 1) {
              messages13Arr2[length6] = new Messages13();
              codedInput.v(messages13Arr2[length6]);
              codedInput.I();
              length6++;
            }
            messages13Arr2[length6] = new Messages13();
            codedInput.v(messages13Arr2[length6]);
            this.extras = messages13Arr2;
          } else if (readTag == 66) {
            if (this.footer == null) {
              this.footer = new Summary();
            }
            codedInput.v(this.footer);
          } else if (!k_2.e(codedInput, readTag)) {
            return this;
          }
        }
      }
    }
public
    final class Window2 extends h_2 {
      private static volatile Window2[] cachedArray;
      public Header2 anchor;
      public Header2 extra;
      public int length;
      public int offset;
      public Body origin;

public
      static Window2[] emptyArray() {
        if (cachedArray == null) {
          synchronized (f_2.u) {
            if (cachedArray == null) {
              cachedArray = new Window2[0];
            }
          }
        }
        return cachedArray;
      }

public
      static Window2 parseFrom(a_2 codedInput) throws IOException {
        return new Window2().e(codedInput);
      }

public
      static Window2 parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return h_2.f(new Window2(), bArr);
      }

public
      Window2() {
        clear();
      }

public
      Window2 clear() {
        this.origin = null;
        this.anchor = null;
        this.offset = 0;
        this.length = 0;
        this.extra = null;
        this.a = -1;
        return this;
      }

      @Override
public
      int b() {
        int computeSerializedSize = super.b();
        Body body = this.origin;
        if (body != null) {
          computeSerializedSize += CodedOutputByteBufferNano.w(1, body);
        }
        Header2 header2 = this.anchor;
        if (header2 != null) {
          computeSerializedSize += CodedOutputByteBufferNano.w(2, header2);
        }
        // offset and length are always included, even when 0. Only the message fields are left out
        // when null.
        int size = computeSerializedSize + CodedOutputByteBufferNano.s(3, this.offset) + CodedOutputByteBufferNano.s(4, this.length);
        Header2 header22 = this.extra;
        return header22 != null ? size + CodedOutputByteBufferNano.w(5, header22) : size;
      }

      @Override
public
      void k(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Body body = this.origin;
        if (body != null) {
          codedOutputByteBufferNano.w0(1, body);
        }
        Header2 header2 = this.anchor;
        if (header2 != null) {
          codedOutputByteBufferNano.w0(2, header2);
        }
        codedOutputByteBufferNano.s0(3, this.offset);
        codedOutputByteBufferNano.s0(4, this.length);
        Header2 header22 = this.extra;
        if (header22 != null) {
          codedOutputByteBufferNano.w0(5, header22);
        }
        super.k(codedOutputByteBufferNano);
      }

      @Override
public
      Window2 e(a_2 codedInput) throws IOException {
        while (true) {
          int readTag = codedInput.I();
          if (readTag == 0) {
            return this;
          }
          // Tags: 10, 18 and 42 are fields 1, 2 and 5, length-delimited. 24 and 32 are fields 3
          // and 4 with wire type 0.
          if (readTag == 10) {
            // origin, anchor and extra are each reused if already present when their tag repeats.
            if (this.origin == null) {
              this.origin = new Body();
            }
            codedInput.v(this.origin);
          } else if (readTag == 18) {
            if (this.anchor == null) {
              this.anchor = new Header2();
            }
            codedInput.v(this.anchor);
          } else if (readTag == 24) {
            this.offset = codedInput.t();
          } else if (readTag == 32) {
            this.length = codedInput.t();
          } else if (readTag == 42) {
            if (this.extra == null) {
              this.extra = new Header2();
            }
            codedInput.v(this.extra);
          } else if (!k_2.e(codedInput, readTag)) {
            return this;
          }
        }
      }
    }
public
    final class Label6 extends h_2 {
      private static volatile Label6[] cachedArray;
      // Bit 0 is set while text holds an explicit value.
      private int hasBits;
      public int code;
      private String text;

public
      static Label6[] emptyArray() {
        if (cachedArray == null) {
          synchronized (f_2.u) {
            if (cachedArray == null) {
              cachedArray = new Label6[0];
            }
          }
        }
        return cachedArray;
      }

public
      static Label6 parseFrom(a_2 codedInput) throws IOException {
        return new Label6().e(codedInput);
      }

public
      static Label6 parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return h_2.f(new Label6(), bArr);
      }

public
      Label6() {
        clear();
      }

public
      Label6 clear() {
        this.hasBits = 0;
        this.code = 0;
        this.text = "";
        this.a = -1;
        return this;
      }

public
      Label6 clearText() {
        this.text = "";
        // -2 has every bit set except bit 0, so this clears only the text flag and leaves any
        // other bits as they are.
        this.hasBits &= -2;
        return this;
      }

      @Override
public
      int b() {
        // code is always counted and written, even when it is 0.
        int computeSerializedSize = super.b() + CodedOutputByteBufferNano.s(1, this.code);
        // text is counted only while bit 0 is set, the same check k() uses. Text that was
        // explicitly set is counted even if it is empty, and unset text is not.
        return (this.hasBits & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.text) : computeSerializedSize;
      }

public
      String getText() {
        return this.text;
      }

public
      boolean hasText() {
        return (this.hasBits & 1) != 0;
      }

      @Override
public
      void k(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.s0(1, this.code);
        if ((this.hasBits & 1) != 0) {
          codedOutputByteBufferNano.writeString(2, this.text);
        }
        super.k(codedOutputByteBufferNano);
      }

      @Override
public
      Label6 e(a_2 codedInput) throws IOException {
        while (true) {
          int readTag = codedInput.I();
          if (readTag == 0) {
            return this;
          }
          // Tag 8 is field 1 with wire type 0, and 18 is field 2, length-delimited.
          if (readTag == 8) {
            this.code = codedInput.t();
          } else if (readTag == 18) {
            this.text = codedInput.H();
            // The flag is set whenever field 2 appears in the input, so that text is written back
            // by k() even if it is empty.
            this.hasBits |= 1;
          } else if (!k_2.e(codedInput, readTag)) {
            return this;
          }
        }
      }

public
      Label6 setText(String str) {
        // A null argument throws NullPointerException before anything changes, so text and the
        // flag keep their old values.
        Objects.requireNonNull(str);
        this.text = str;
        this.hasBits |= 1;
        return this;
      }
    }
public
    final class Record6 extends h_2 {
      private static volatile Record6[] cachedArray;
      public String label;
      public Body sender;
      public long timestamp;

public
      static Record6[] emptyArray() {
        if (cachedArray == null) {
          synchronized (f_2.u) {
            if (cachedArray == null) {
              cachedArray = new Record6[0];
            }
          }
        }
        return cachedArray;
      }

public
      static Record6 parseFrom(a_2 codedInput) throws IOException {
        return new Record6().e(codedInput);
      }

public
      static Record6 parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return h_2.f(new Record6(), bArr);
      }

public
      Record6() {
        clear();
      }

public
      Record6 clear() {
        this.sender = null;
        this.timestamp = 0;
        this.label = "";
        this.a = -1;
        return this;
      }

      @Override
public
      int b() {
        int computeSerializedSize = super.b();
        Body body = this.sender;
        if (body != null) {
          computeSerializedSize += CodedOutputByteBufferNano.w(1, body);
        }
        // timestamp and label are always included, even when 0 or empty. Only sender is left out
        // when null.
        return computeSerializedSize + CodedOutputByteBufferNano.u(2, this.timestamp) + CodedOutputByteBufferNano.computeStringSize(3, this.label);
      }

      @Override
public
      void k(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Body body = this.sender;
        if (body != null) {
          codedOutputByteBufferNano.w0(1, body);
        }
        codedOutputByteBufferNano.u0(2, this.timestamp);
        codedOutputByteBufferNano.writeString(3, this.label);
        super.k(codedOutputByteBufferNano);
      }

      @Override
public
      Record6 e(a_2 codedInput) throws IOException {
        while (true) {
          int readTag = codedInput.I();
          if (readTag == 0) {
            return this;
          }
          // Tag 16 is field 2 with wire type 0 (2 << 3 | 0). 10 and 26 are fields 1 and 3,
          // length-delimited.
          if (readTag == 10) {
            // An existing sender is reused if field 1 appears more than once.
            if (this.sender == null) {
              this.sender = new Body();
            }
            codedInput.v(this.sender);
          } else if (readTag == 16) {
            this.timestamp = codedInput.u();
          } else if (readTag == 26) {
            this.label = codedInput.H();
          } else if (!k_2.e(codedInput, readTag)) {
            return this;
          }
        }
      }
    }
}
