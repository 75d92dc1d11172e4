package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

public interface ProtoMessages {
    /**
     * Interface fields are implicitly public static final, so these are constants even without
     * final.
     */
    public interface Alpha {
        public static int VALUE = 1;
        public static int MORE = 2;
        public static int BEYOND = 3;
    }
    /**
     * Message with fields 1 to 6. enabled is the only field with presence tracking, held in bit
     * 0x1 of bitField.
     */
    public static final class Profile extends i.f.i.a.h_2 {
        private static volatile Profile[] emptyCache;
        private boolean enabled = false;
        public Metadata header;
        private int bitField;
        public String url = "";
        public String title = "";
        public String author = "";
        public String summary = "";
        /**
         * Lazily creates one zero-length array per class, using double-checked locking on f_2.u.
         * volatile makes the assigned array visible to other threads. A zero-length array has no
         * slots to change, so every caller gets the same instance.
         */
        public static Profile[] emptyArray() {
            if (emptyCache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new Profile[0];
                    }
                }
            }
            return emptyCache;
        }
        public Profile() {
            // The constructor goes through reset, so a new instance and a reset one start from the
            // same values.
            reset();
        }
        public static Profile parseFrom(i.f.i.a.a_2 input) throws IOException {
            // Parses into a fresh instance, so no earlier state carries over.
            return new Profile().e(input);
        }
        public static Profile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new Profile(), data);
        }
        @Override
        public int b() {
            // b and k cover the same fields under the same conditions. Strings are always counted,
            // even when empty, and header only when non-null. Change both methods together.
            int computed = super.b();
            if (header != null) {
                computed += CodedOutputByteBufferNano.w(1, header);
            }
            computed += CodedOutputByteBufferNano.I(2, url);
            computed += CodedOutputByteBufferNano.I(3, title);
            computed += CodedOutputByteBufferNano.I(4, author);
            computed += CodedOutputByteBufferNano.I(5, summary);
            // enabled is counted only when its presence bit is set, so an unset flag writes
            // nothing while an explicit false is written.
            if ((bitField & 0x00000001) != 0) {
                computed += CodedOutputByteBufferNano.b(6, enabled);
            }
            return computed;
        }
        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.w0(1, header);
            }
            output.O0(2, url);
            output.O0(3, title);
            output.O0(4, author);
            output.O0(5, summary);
            if ((bitField & 0x00000001) != 0) {
                output.b0(6, enabled);
            }
            // super.k runs after this class's own fields, so whatever it writes comes after them.
            super.k(output);
        }
        @Override
        public Profile e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                // Each case label is a wire tag, (field number << 3) | wire type. For example, 10
                // is field 1 length-delimited and 48 is field 6 as a varint. Tag 0 ends the loop.
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        // Tags not listed here go to k_2.e. A false result ends parsing, and the
                        // fields read so far are kept.
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A repeated field 1 is read into the same Metadata instance instead of
                        // replacing it.
                        if (header == null) {
                            header = new Metadata();
                        }
                        input.v(header);
                        break;
                    }
                    case 18: {
                        // When a string field appears more than once, the last occurrence wins.
                        url = input.H();
                        break;
                    }
                    case 26: {
                        title = input.H();
                        break;
                    }
                    case 34: {
                        author = input.H();
                        break;
                    }
                    case 42: {
                        summary = input.H();
                        break;
                    }
                    case 48: {
                        // Reading field 6 marks it present even when the value is false, so
                        // hasEnabled reports what was on the wire.
                        enabled = input.l();
                        bitField |= 0x00000001;
                        break;
                    }
                }
            }
        }
        /**
         * Puts every field back to its initial value and clears all presence bits. Returns this
         * for chaining.
         */
        public Profile reset() {
            bitField = 0;
            header = null;
            url = "";
            title = "";
            author = "";
            summary = "";
            enabled = false;
            a = -1;
            return this;
        }
        /**
         * Setting false still marks the field present, so field 6 is then written with false.
         */
        public Profile setEnabled(boolean value) {
            enabled = value;
            bitField |= 0x00000001;
            return this;
        }
        /**
         * Both the value and the presence bit are cleared, so k stops writing field 6.
         */
        public Profile clearEnabled() {
            enabled = false;
            bitField &= ~0x00000001;
            return this;
        }
        public boolean getEnabled() {
            return enabled;
        }
        public boolean hasEnabled() {
            return (bitField & 0x00000001) != 0;
        }
    }
    /**
     * bitField tracks presence: 0x1 is firstValue (field 2), 0x2 is secondValue (field 3) and 0x4
     * is label (field 5). kind and values have no bit.
     */
    public static final class ValueRecord extends i.f.i.a.h_2 {
        private static volatile ValueRecord[] emptyCache;
        private int bitField;
        public int kind;
        private long firstValue;
        private long secondValue;
        public String[] values;
        private String label;
        public static ValueRecord[] emptyArray() {
            if (emptyCache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new ValueRecord[0];
                    }
                }
            }
            return emptyCache;
        }
        public ValueRecord() {
            reset();
        }
        public static ValueRecord parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new ValueRecord().e(input);
        }
        public static ValueRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new ValueRecord(), data);
        }
        @Override
        public int b() {
            int computed = super.b();
            // kind is always counted, even when 0.
            computed += CodedOutputByteBufferNano.s(1, kind);
            if ((bitField & 0x00000001) != 0) {
                computed += CodedOutputByteBufferNano.u(2, firstValue);
            }
            if ((bitField & 0x00000002) != 0) {
                computed += CodedOutputByteBufferNano.u(3, secondValue);
            }
            if (values != null && values.length > 0) {
                // Tag 34 is (4 << 3) | 2, which is under 128, so its varint takes one byte. A
                // field number of 16 or more gives (16 << 3) | 2 = 130, which needs two tag bytes,
                // and the per-element count below would be wrong.
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < values.length; i++) {
                    String element = values[i];
                    // Null elements are left out of both the size and the written output, so a
                    // read-back array has no nulls and may be shorter.
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.J(element);
                    }
                }
                computed += dataSize;
                // one tag byte per non-null element
                computed += 1 * dataCount;
            }
            if ((bitField & 0x00000004) != 0) {
                computed += CodedOutputByteBufferNano.I(5, label);
            }
            return computed;
        }
        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, kind);
            if ((bitField & 0x00000001) != 0) {
                output.u0(2, firstValue);
            }
            if ((bitField & 0x00000002) != 0) {
                output.u0(3, secondValue);
            }
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    String element = values[i];
                    if (element != null) {
                        output.O0(4, element);
                    }
                }
            }
            if ((bitField & 0x00000004) != 0) {
                output.O0(5, label);
            }
            super.k(output);
        }
        @Override
        public ValueRecord e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // kind is stored as read, with no range check, unlike Setting.mode.
                    case 8: {
                        kind = input.t();
                        break;
                    }
                    // Tags 16 and 24 are fields 2 and 3 as varints. Reading either one sets its
                    // presence bit, even for 0.
                    case 16: {
                        firstValue = input.u();
                        bitField |= 0x00000001;
                        break;
                    }
                    case 24: {
                        secondValue = input.u();
                        bitField |= 0x00000002;
                        break;
                    }
                    case 34: {
                        // The count from k_2.a sets how many strings this case reads in one go.
                        // The tag read between them is dropped unchecked, so every one of those
                        // tags is taken to be 34, which is field 4 as a length-delimited string.
                        int arrayLength = i.f.i.a.k_2.a(input, 34);
                        // Strings from an earlier run of field 4 are kept, and the new ones are
                        // appended after them.
                        int i = values == null ? 0 : values.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(values, 0, newArray, 0, i);
                        }
                        // Example: with 2 strings already stored and a run of 3, newArray has 5
                        // slots. The loop fills slots 2 and 3, reading the following tag after
                        // each, and slot 4 is filled below.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.H();
                            input.I();
                            i++;
                        }
                        // The last string of the run is read without taking the tag after it, so
                        // the outer loop's next input.I() sees that tag.
                        newArray[i] = input.H();
                        values = newArray;
                        break;
                    }
                    // Tag 42 is field 5, length-delimited.
                    case 42: {
                        label = input.H();
                        bitField |= 0x00000004;
                        break;
                    }
                }
            }
        }
        public ValueRecord reset() {
            bitField = 0;
            kind = 0;
            firstValue = 0L;
            secondValue = 0L;
            values = i.f.i.a.k_2.n;
            label = "";
            a = -1;
            return this;
        }
        public ValueRecord setLabel(String value) {
            // A null label is rejected before any field changes, so a failed call leaves label and
            // its bit untouched.
            Objects.requireNonNull(value);
            label = value;
            bitField |= 0x00000004;
            return this;
        }
        public ValueRecord setSecondValue(long value) {
            secondValue = value;
            bitField |= 0x00000002;
            return this;
        }
        public ValueRecord setFirstValue(long value) {
            firstValue = value;
            bitField |= 0x00000001;
            return this;
        }
        public ValueRecord clearFirstValue() {
            firstValue = 0L;
            bitField &= ~0x00000001;
            return this;
        }
        public ValueRecord clearLabel() {
            // Clearing sets label back to "" rather than null, so getLabel never returns null
            // after this.
            label = "";
            bitField &= ~0x00000004;
            return this;
        }
        public ValueRecord clearSecondValue() {
            secondValue = 0L;
            bitField &= ~0x00000002;
            return this;
        }
        public long getFirstValue() {
            return firstValue;
        }
        public String getLabel() {
            return label;
        }
        public long getSecondValue() {
            return secondValue;
        }
        public boolean hasFirstValue() {
            return (bitField & 0x00000001) != 0;
        }
        public boolean hasLabel() {
            return (bitField & 0x00000004) != 0;
        }
        public boolean hasSecondValue() {
            return (bitField & 0x00000002) != 0;
        }
    }
    /**
     * Only note has a presence bit (0x1). The flags and strings are always written, header only
     * when non-null, and items only when non-null and non-empty.
     */
    public static final class Article extends i.f.i.a.h_2 {
        private static volatile Article[] emptyCache;
        public Metadata header;
        public String name = "";
        public String type = "";
        public String description = "";
        public boolean flagged = false;
        public String region = "";
        public String locale = "";
        public ElementRef[] items;
        public boolean hidden = false;
        private int bitField;
        private String note = "";
        public static Article[] emptyArray() {
            if (emptyCache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new Article[0];
                    }
                }
            }
            return emptyCache;
        }
        public Article() {
            reset();
        }
        public static Article parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new Article().e(input);
        }
        public static Article parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new Article(), data);
        }
        @Override
        public int b() {
            int computed = super.b();
            if (header != null) {
                computed += CodedOutputByteBufferNano.w(1, header);
            }
            computed += CodedOutputByteBufferNano.I(2, name);
            computed += CodedOutputByteBufferNano.I(3, type);
            computed += CodedOutputByteBufferNano.I(4, description);
            // flagged and hidden are written even when false. Counting runs in field-number order
            // 5, 6, 7, 8, not in the order the fields are declared, and k follows the same order.
            computed += CodedOutputByteBufferNano.b(5, flagged);
            computed += CodedOutputByteBufferNano.b(6, hidden);
            computed += CodedOutputByteBufferNano.I(7, region);
            computed += CodedOutputByteBufferNano.I(8, locale);
            if (items != null && items.length > 0) {
                // Null entries in items are skipped here and in k alike.
                for (int i = 0; i < items.length; i++) {
                    ElementRef element = items[i];
                    if (element != null) {
                        computed += CodedOutputByteBufferNano.w(9, element);
                    }
                }
            }
            if ((bitField & 0x00000001) != 0) {
                computed += CodedOutputByteBufferNano.I(10, note);
            }
            return computed;
        }
        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.w0(1, header);
            }
            output.O0(2, name);
            output.O0(3, type);
            output.O0(4, description);
            output.b0(5, flagged);
            output.b0(6, hidden);
            output.O0(7, region);
            output.O0(8, locale);
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    ElementRef element = items[i];
                    if (element != null) {
                        output.w0(9, element);
                    }
                }
            }
            if ((bitField & 0x00000001) != 0) {
                output.O0(10, note);
            }
            super.k(output);
        }
        @Override
        public Article e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (header == null) {
                            header = new Metadata();
                        }
                        input.v(header);
                        break;
                    }
                    case 18: {
                        name = input.H();
                        break;
                    }
                    case 26: {
                        type = input.H();
                        break;
                    }
                    case 34: {
                        description = input.H();
                        break;
                    }
                    case 40: {
                        flagged = input.l();
                        break;
                    }
                    case 48: {
                        hidden = input.l();
                        break;
                    }
                    case 58: {
                        region = input.H();
                        break;
                    }
                    case 66: {
                        locale = input.H();
                        break;
                    }
                    case 74: {
                        // This handles a run the same way as field 4 of ValueRecord. Each
                        // ElementRef in the run is a fresh instance, the tags between them are
                        // read and dropped, and earlier items are kept in front.
                        int arrayLength = i.f.i.a.k_2.a(input, 74);
                        int i = items == null ? 0 : items.length;
                        ElementRef[] newArray = new ElementRef[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new ElementRef();
                            input.v(newArray[i]);
                            input.I();
                            i++;
                        }
                        newArray[i] = new ElementRef();
                        input.v(newArray[i]);
                        items = newArray;
                        break;
                    }
                    // Tag 82 is (10 << 3) | 2: field 10, length-delimited. Reading it sets note's
                    // presence bit.
                    case 82: {
                        note = input.H();
                        bitField |= 0x00000001;
                        break;
                    }
                }
            }
        }
        public Article reset() {
            bitField = 0;
            header = null;
            name = "";
            type = "";
            description = "";
            flagged = false;
            hidden = false;
            region = "";
            locale = "";
            // items starts as the shared zero-length array. Parsing never writes into it, because
            // a run always allocates a new array.
            items = ElementRef.emptyArray();
            note = "";
            a = -1;
            return this;
        }
        public String getNote() {
            return note;
        }
        public Article clearNote() {
            note = "";
            bitField &= ~0x00000001;
            return this;
        }
        public boolean hasNote() {
            return (bitField & 0x00000001) != 0;
        }
        /**
         * A null note is rejected before the field or its bit changes.
         */
        public Article setNote(String value) {
            Objects.requireNonNull(value);
            note = value;
            bitField |= 0x00000001;
            return this;
        }
    }
    /**
     * mode defaults to 1, and e accepts only 1 to 8 for it.
     */
    public static final class Setting extends i.f.i.a.h_2 {
        private static volatile Setting[] emptyCache;
        /**
         * The initial 1 here matches reset and is the lowest value e accepts.
         */
        public int mode = 1;
        public boolean active = false;
        public static Setting[] emptyArray() {
            if (emptyCache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new Setting[0];
                    }
                }
            }
            return emptyCache;
        }
        public Setting() {
            reset();
        }
        public static Setting parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new Setting().e(input);
        }
        public static Setting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new Setting(), data);
        }
        @Override
        public int b() {
            int computed = super.b();
            computed += CodedOutputByteBufferNano.s(1, mode);
            computed += CodedOutputByteBufferNano.b(2, active);
            return computed;
        }
        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, mode);
            output.b0(2, active);
            super.k(output);
        }
        @Override
        public Setting e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.t();
                        // A mode outside 1 to 8 is consumed from the input but ignored. The
                        // previous mode stays in place: 1 after reset, or an earlier valid value.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            mode = value;
                        }
                        break;
                    }
                    case 16: {
                        active = input.l();
                        break;
                    }
                }
            }
        }
        public Setting reset() {
            mode = 1;
            active = false;
            a = -1;
            return this;
        }
    }
    /**
     * level defaults to 1, and e accepts only 1 to 10 for it.
     */
    public static final class Priority extends i.f.i.a.h_2 {
        private static volatile Priority[] emptyCache;
        public int level = 1;
        public boolean urgent = false;
        public static Priority[] emptyArray() {
            if (emptyCache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new Priority[0];
                    }
                }
            }
            return emptyCache;
        }
        public Priority() {
            reset();
        }
        public static Priority parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new Priority().e(input);
        }
        public static Priority parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new Priority(), data);
        }
        @Override
        public int b() {
            int computed = super.b();
            computed += CodedOutputByteBufferNano.s(1, level);
            computed += CodedOutputByteBufferNano.b(2, urgent);
            return computed;
        }
        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, level);
            output.b0(2, urgent);
            super.k(output);
        }
        @Override
        public Priority e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.t();
                        // A level outside 1 to 10 is consumed but ignored, leaving the previous
                        // level.
                        switch (value) {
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
                            level = value;
                        }
                        break;
                    }
                    case 16: {
                        urgent = input.l();
                        break;
                    }
                }
            }
        }
        public Priority reset() {
            level = 1;
            urgent = false;
            a = -1;
            return this;
        }
    }
    public static final class KeyValue extends i.f.i.a.h_2 {
        private static volatile KeyValue[] emptyCache;
        public String key = "";
        public String value = "";
        public static KeyValue[] emptyArray() {
            if (emptyCache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new KeyValue[0];
                    }
                }
            }
            return emptyCache;
        }
        public KeyValue() {
            reset();
        }
        public static KeyValue parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new KeyValue().e(input);
        }
        public static KeyValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new KeyValue(), data);
        }
        @Override
        public int b() {
            int computed = super.b();
            computed += CodedOutputByteBufferNano.I(1, key);
            computed += CodedOutputByteBufferNano.I(2, value);
            return computed;
        }
        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            // Both strings are always written, empty or not.
            output.O0(1, key);
            output.O0(2, value);
            super.k(output);
        }
        @Override
        public KeyValue e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        key = input.H();
                        break;
                    }
                    case 18: {
                        value = input.H();
                        break;
                    }
                }
            }
        }
        public KeyValue reset() {
            key = "";
            value = "";
            a = -1;
            return this;
        }
    }
    public static final class Address extends i.f.i.a.h_2 {
        private static volatile Address[] emptyCache;
        public String scheme = "";
        public String host = "";
        public String path = "";
        public String query = "";
        public static Address[] emptyArray() {
            if (emptyCache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new Address[0];
                    }
                }
            }
            return emptyCache;
        }
        public Address() {
            reset();
        }
        public static Address parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new Address().e(input);
        }
        public static Address parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new Address(), data);
        }
        @Override
        public int b() {
            int computed = super.b();
            computed += CodedOutputByteBufferNano.I(1, scheme);
            computed += CodedOutputByteBufferNano.I(2, host);
            computed += CodedOutputByteBufferNano.I(3, path);
            computed += CodedOutputByteBufferNano.I(4, query);
            return computed;
        }
        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            // All four strings are always written, in field order 1 to 4.
            output.O0(1, scheme);
            output.O0(2, host);
            output.O0(3, path);
            output.O0(4, query);
            super.k(output);
        }
        @Override
        public Address e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        scheme = input.H();
                        break;
                    }
                    case 18: {
                        host = input.H();
                        break;
                    }
                    case 26: {
                        path = input.H();
                        break;
                    }
                    case 34: {
                        query = input.H();
                        break;
                    }
                }
            }
        }
        public Address reset() {
            scheme = "";
            host = "";
            path = "";
            query = "";
            a = -1;
            return this;
        }
    }
    public static final class ElementRef extends i.f.i.a.h_2 {
        private static volatile ElementRef[] emptyCache;
        public long timestamp = 0;
        public static ElementRef[] emptyArray() {
            if (emptyCache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new ElementRef[0];
                    }
                }
            }
            return emptyCache;
        }
        public ElementRef() {
            reset();
        }
        public static ElementRef parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new ElementRef().e(input);
        }
        public static ElementRef parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new ElementRef(), data);
        }
        @Override
        public int b() {
            int computed = super.b();
            // Tag 8 is field 1 as a varint. timestamp is written even when 0.
            computed += CodedOutputByteBufferNano.u(1, timestamp);
            return computed;
        }
        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, timestamp);
            super.k(output);
        }
        @Override
        public ElementRef e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        timestamp = input.u();
                        break;
                    }
                }
            }
        }
        public ElementRef reset() {
            timestamp = 0L;
            a = -1;
            return this;
        }
    }
    /**
     * Four optional sub-messages, fields 1 to 4, each counted and written only when non-null.
     */
    public static final class Envelope extends i.f.i.a.h_2 {
        private static volatile Envelope[] emptyCache;
        public Request request;
        public Detail response;
        public Origin error;
        public Messages metadata;
        public static Envelope[] emptyArray() {
            if (emptyCache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new Envelope[0];
                    }
                }
            }
            return emptyCache;
        }
        public Envelope() {
            reset();
        }
        public static Envelope parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new Envelope().e(input);
        }
        public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new Envelope(), data);
        }
        @Override
        public int b() {
            int computed = super.b();
            if (request != null) {
                computed += CodedOutputByteBufferNano.w(1, request);
            }
            if (response != null) {
                computed += CodedOutputByteBufferNano.w(2, response);
            }
            if (error != null) {
                computed += CodedOutputByteBufferNano.w(3, error);
            }
            if (metadata != null) {
                computed += CodedOutputByteBufferNano.w(4, metadata);
            }
            return computed;
        }
        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (request != null) {
                output.w0(1, request);
            }
            if (response != null) {
                output.w0(2, response);
            }
            if (error != null) {
                output.w0(3, error);
            }
            if (metadata != null) {
                output.w0(4, metadata);
            }
            super.k(output);
        }
        @Override
        public Envelope e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A repeated field merges into the existing instance. reset nulls all
                        // four, so a reused Envelope starts empty.
                        if (request == null) {
                            request = new Request();
                        }
                        input.v(request);
                        break;
                    }
                    case 18: {
                        if (response == null) {
                            response = new Detail();
                        }
                        input.v(response);
                        break;
                    }
                    case 26: {
                        if (error == null) {
                            error = new Origin();
                        }
                        input.v(error);
                        break;
                    }
                    case 34: {
                        if (metadata == null) {
                            metadata = new Messages();
                        }
                        input.v(metadata);
                        break;
                    }
                }
            }
        }
        public Envelope reset() {
            request = null;
            response = null;
            error = null;
            metadata = null;
            a = -1;
            return this;
        }
    }
}
