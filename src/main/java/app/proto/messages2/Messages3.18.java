package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import i.f.i.a.a_2;
import i.f.i.a.f_2;
import i.f.i.a.h_2;
import i.f.i.a.k_2;

import java.io.IOException;
import java.util.Objects;

public interface Messages3 {
    final class PageInfo extends h_2 {
        private int bitField0;
        private static volatile PageInfo[] emptyCache;
        public String url = "";
        public String title = "";
        public long updatedAt = 0L;
        public int color = -16777216;
        public KeyValue[] headers;
        public String source = "";
        public String author = "";
        public Messages2.GeoPoint metadata;
        public KeyValue[] tags;
        public TimeWindow settings;
        public int kind = 0;
        public KeyValue[] links;
        private String note = "";
        public PageInfo() { clear(); }
        /**
         * The defaults here must match the field initializers, including color and empty arrays in
         * place of null, or a cleared message differs from a new one.
         */
        public PageInfo clear() { bitField0 = 0; updatedAt = 0L; url = ""; title = ""; color = -16777216; author = ""; source = ""; kind = 0; metadata = null; headers = KeyValue.emptyArray(); tags = KeyValue.emptyArray(); links = KeyValue.emptyArray(); settings = null; note = ""; a = -1; return this; }
        /**
         * The volatile field lets this double-checked lazy init publish one shared zero-length
         * array, which every later caller receives.
         */
        public static final PageInfo[] emptyArray() { if (emptyCache == null) { synchronized (f_2.u) {if (emptyCache == null) { emptyCache = new PageInfo[0]; }  }  }  return emptyCache; }
        public static PageInfo parseFrom(a_2 input) throws IOException { return new app.proto.messages2.Messages3.PageInfo().e(input); }
        public static PageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return h_2.f(new app.proto.messages2.Messages3.PageInfo(), data); }
        public PageInfo clearNote() { note = ""; bitField0 &= ~1; return this; }
        public String getNote() { return note; }
        public boolean hasNote() { return (bitField0 & 1) != 0; }
        /**
         * A null argument throws NullPointerException before anything is stored, leaving note and
         * its bit unchanged.
         */
        public PageInfo setNote(String note) { note = (Objects.requireNonNull(note)); this.note = note; bitField0 |= 1; return this; }
        @Override public int b() {
            var __ = super.b();
            // Fields 1 to 7 are counted unconditionally, even at their defaults. Only the message,
            // repeated and note fields depend on content.
            __ += CodedOutputByteBufferNano.u(1, updatedAt);
            __ += CodedOutputByteBufferNano.I(2, url);
            __ += CodedOutputByteBufferNano.I(3, title);
            __ += CodedOutputByteBufferNano.L(4, color);
            __ += CodedOutputByteBufferNano.I(5, author);
            __ += CodedOutputByteBufferNano.I(6, source);
            __ += CodedOutputByteBufferNano.s(7, kind);
            if (this.metadata != null) { __ += CodedOutputByteBufferNano.w(8, this.metadata); }
            // Null elements are skipped here and in k(), so gaps in the array are dropped instead
            // of written.
            if (this.headers != null && this.headers.length > 0) { for (int i = 0; i < this.headers.length; i = i + 1) { KeyValue element = this.headers[i]; if (element != null) { __ += CodedOutputByteBufferNano.w(9, element); } }  }
            if (this.tags != null && this.tags.length > 0) { for (int i = 0; i < this.tags.length; i = i + 1) { KeyValue element = this.tags[i]; if (element != null) { __ += CodedOutputByteBufferNano.w(10, element); } }  }
            if (this.links != null && this.links.length > 0) { for (int i = 0; i < this.links.length; i = i + 1) { KeyValue element = this.links[i]; if (element != null) { __ += CodedOutputByteBufferNano.w(11, element); } }  }
            if (this.settings != null) { __ += CodedOutputByteBufferNano.w(12, this.settings); }
            // The note is counted only when its bit is set. An empty note stored through setNote
            // is still included, and a never-set one is not.
            if ((bitField0 & 1) != 0) { __ += CodedOutputByteBufferNano.I(13, note); }
            return __;
        }
        /**
         * This must visit exactly the fields b() visits, under the same conditions. Add or remove
         * a field in both places.
         */
        @Override public void k(CodedOutputByteBufferNano outputCB) throws IOException {
            outputCB.u0(1, updatedAt);
            outputCB.O0(2, url);
            outputCB.O0(3, title);
            outputCB.R0(4, color);
            outputCB.O0(5, author);
            outputCB.O0(6, source);
            outputCB.s0(7, kind);
            if (this.metadata != null) { outputCB.w0(8, this.metadata); }
            if (this.headers != null && this.headers.length > 0) { for (int i = 0; i < this.headers.length; i = i + 1) { KeyValue element = this.headers[i]; if (element != null) { outputCB.w0(9, element); } }  }
            if (this.tags != null && this.tags.length > 0) { for (int i = 0; i < this.tags.length; i = i + 1) { KeyValue element = this.tags[i]; if (element != null) { outputCB.w0(10, element); } }  }
            if (this.links != null && this.links.length > 0) { for (int i = 0; i < this.links.length; i = i + 1) { KeyValue element = this.links[i]; if (element != null) { outputCB.w0(11, element); } }  }
            if (this.settings != null) { outputCB.w0(12, this.settings); }
            if ((bitField0 & 1) != 0) {
                outputCB.O0(13, note);
            }
            super.k(outputCB);
        }
        @Override public PageInfo e(a_2 inputCB) throws IOException {
            int seen = 0;
            while (true) {
                seen = inputCB.I();
                switch (seen) {
                    case 0 -> { return this; }
                    // Listing default first does not change matching, since it only catches tags
                    // no case names and arrow cases never fall through. When the call returns
                    // false, parsing ends and the fields read so far are kept.
                    default -> {
                        if (!k_2.e(inputCB, seen)) {
                            return this;
                        }
                    }
                    // Each tag is (field number << 3) | wire type. So 8 is field 1 as a varint, 18
                    // is field 2 length-delimited, and 106 is field 13 length-delimited. b() and
                    // k() take the bare field numbers instead.
                    case 8 -> updatedAt = inputCB.u();
                    case 18 -> url = inputCB.H();
                    case 26 -> title = inputCB.H();
                    case 32 -> color = inputCB.J();
                    case 42 -> author = inputCB.H();
                    case 50 -> source = inputCB.H();
                    case 56 -> kind = inputCB.t();
                    // An existing GeoPoint is reused rather than replaced, so a second tag-66
                    // occurrence is read into the same object.
                    case 66 -> { if (metadata == null) { metadata = new app.proto.messages2.Messages2.GeoPoint(); }  inputCB.v(metadata); }
                    // Repeated fields: grow the array by the number of consecutive entries with the same tag.
                    case 74 -> { var limit = k_2.a(inputCB, 74);
                                 // Existing entries are kept and the new ones appended, so parsing
                                 // into a message that already has headers extends the array
                                 // instead of replacing it. With 2 headers present and a run of 3
                                 // consecutive tag-74 entries, the new array has 5 slots.
                                 var count = this.headers == null ? 0 : this.headers.length;
                                 var m = new KeyValue[count + limit];
                                 if (count != 0) { System.arraycopy(this.headers, 0, m, 0, count); }
                                 while (count < m.length - 1) { m[count] = new KeyValue(); inputCB.v(m[count]);
                                 // The last slot is filled after the loop, without the extra
                                 // inputCB.I() call that follows each earlier entry. Moving it
                                 // into the loop changes how many calls are made per run.
                                 inputCB.I(); count = count + 1; }  m[count] = new KeyValue(); inputCB.v(m[count]);
                                 this.headers = m; }
                    // This uses the same append scheme as headers, here for tag 82 (field 10,
                    // length-delimited).
                    case 82 -> { var limit = k_2.a(inputCB, 82);
                                 var count = this.tags == null ? 0 : this.tags.length;
                                 var m = new KeyValue[count + limit];
                                 if (count != 0) { System.arraycopy(this.tags, 0, m, 0, count); }
                                 while (count < m.length - 1) { m[count] = new KeyValue(); inputCB.v(m[count]);
                                 inputCB.I(); count = count + 1; }  m[count] = new KeyValue(); inputCB.v(m[count]);
                                 this.tags = m; }
                    // This uses the same append scheme as headers, here for tag 90 (field 11,
                    // length-delimited).
                    case 90 -> { var limit = k_2.a(inputCB, 90);
                                 var count = this.links == null ? 0 : this.links.length;
                                 var m = new KeyValue[count + limit];
                                 if (count != 0) { System.arraycopy(this.links, 0, m, 0, count); }
                                 while (count < m.length - 1) { m[count] = new KeyValue(); inputCB.v(m[count]);
                                 inputCB.I(); count = count + 1; }  m[count] = new KeyValue(); inputCB.v(m[count]);
                                 this.links = m; }
                    case 98 -> { if (settings == null) { settings = new app.proto.messages2.Messages3.TimeWindow(); }
                    inputCB.v(settings); }
                    // Only a parsed tag 106 or setNote sets this bit. clear() and clearNote() drop
                    // it, so field 13 is then left out.
                    case 106 -> { note = inputCB.H();
                                  bitField0 |= 1; }
                }
            }
        }
    }

    final class KeyValue extends h_2 {
        private static volatile KeyValue[] emptyCache;
        public String name = "";
        public String value = "";
        /**
         * clear() restores this same non-zero default, and k() writes timestamp whether or not it
         * was changed.
         */
        public long timestamp = 4278190080L;
        public KeyValue() { clear(); }
        public KeyValue clear() { name = ""; value = ""; timestamp = 4278190080L; a = -1; return this; }
        public static final KeyValue[] emptyArray() { if (emptyCache == null) { synchronized (f_2.u) {if (emptyCache == null) { emptyCache = new KeyValue[0]; }  }  }  return emptyCache; }
        public static KeyValue parseFrom(a_2 input) throws IOException { return new app.proto.messages2.Messages3.KeyValue().e(input); }
        public static KeyValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return h_2.f(new app.proto.messages2.Messages3.KeyValue(), data); }
        @Override public int b() {
            var __ = super.b();
            __ += CodedOutputByteBufferNano.I(1, name);
            __ += CodedOutputByteBufferNano.I(2, value);
            __ += CodedOutputByteBufferNano.u(3, timestamp);
            return __;
        }
        @Override public void k(CodedOutputByteBufferNano outputCB) throws IOException {
            outputCB.O0(1, name);
            outputCB.O0(2, value);
            outputCB.u0(3, timestamp);
            super.k(outputCB);
        }
        @Override public KeyValue e(a_2 inputCB) throws IOException {
            int seen = 0;
            loop: while (true) {
                seen = inputCB.I();
                switch (seen) {
                    case 0 -> { break loop; }
                    default -> {
                        if (!k_2.e(inputCB, seen)) {
                            break loop;
                        } }
                    case 10 -> name = inputCB.H();
                    case 18 -> value = inputCB.H();
                    case 24 -> timestamp = inputCB.u();
                }
            }
            return this;
        }
    }

    final class TimeWindow extends h_2 {
        /**
         * Bit 1 is startTime, 2 is endTime, 4 is enabled and 8 is visible. The accessors, b(), k()
         * and parsing must all use this mapping.
         */
        private int bitField0;
        private static volatile TimeWindow[] emptyCache;
        private long startTime = 0L;
        private long endTime = 0L;
        private boolean enabled = true;
        private boolean visible = false;
        public TimeWindow() { clear(); }
        public TimeWindow clear() { bitField0 = 0; startTime = 0L; endTime = 0L; enabled = true; visible = false; a = -1; return this; }
        public static final TimeWindow[] emptyArray() { if (emptyCache == null) { synchronized (f_2.u) {if (emptyCache == null) { emptyCache = new TimeWindow[0]; }  }  }  return emptyCache; }
        public static TimeWindow parseFrom(a_2 input) throws IOException { return new app.proto.messages2.Messages3.TimeWindow().e(input); }
        public static TimeWindow parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return h_2.f(new app.proto.messages2.Messages3.TimeWindow(), data); }
        public TimeWindow clearEndTime() { endTime = 0L; bitField0 &= ~2; return this; }
        public long getEndTime() { return endTime; }
        public boolean hasEndTime() { return (bitField0 & 2) != 0; }
        public TimeWindow setEndTime(long endTime) { this.endTime = endTime; bitField0 |= 2; return this; }
        /**
         * This resets enabled to true, the initializer value, not to false.
         */
        public TimeWindow clearEnabled() { enabled = true; bitField0 &= ~4; return this; }
        public boolean isEnabled() { return enabled; }
        public boolean hasEnabled() { return (bitField0 & 4) != 0; }
        public TimeWindow setEnabled(boolean enabled) { this.enabled = enabled; bitField0 |= 4; return this; }
        public TimeWindow clearStartTime() { startTime = 0L; bitField0 &= ~1; return this; }
        public long getStartTime() { return startTime; }
        public boolean hasStartTime() { return (bitField0 & 1) != 0; }
        public TimeWindow setStartTime(long startTime) { this.startTime = startTime; bitField0 |= 1; return this; }
        public TimeWindow clearVisible() { visible = false; bitField0 &= ~8; return this; }
        public boolean isVisible() { return visible; }
        public boolean hasVisible() { return (bitField0 & 8) != 0; }
        public TimeWindow setVisible(boolean visible) { this.visible = visible; bitField0 |= 8; return this; }
        @Override public int b() {
            var __ = super.b();
            // Each field is counted only when its bit is set. A value explicitly set to its
            // default is still written, and an unset one never is.
            if ((bitField0 & 1) != 0) { __ += CodedOutputByteBufferNano.N(1, startTime); }
            if ((bitField0 & 2) != 0) { __ += CodedOutputByteBufferNano.N(2, endTime); }
            if ((bitField0 & 4) != 0) { __ += CodedOutputByteBufferNano.b(3, enabled); }
            if ((bitField0 & 8) != 0) { __ += CodedOutputByteBufferNano.b(4, visible); }
            return __;
        }
        @Override public void k(CodedOutputByteBufferNano outputCB) throws IOException {
            if ((bitField0 & 1) != 0) { outputCB.T0(1, startTime); }
            if ((bitField0 & 2) != 0) { outputCB.T0(2, endTime); }
            if ((bitField0 & 4) != 0) { outputCB.b0(3, enabled); }
            if ((bitField0 & 8) != 0) { outputCB.b0(4, visible); }
            super.k(outputCB);
        }
        @Override public TimeWindow e(a_2 inputCB) throws IOException {
            int seen = 0;
            loop: while (true) {
                seen = inputCB.I();
                switch (seen) {
                    case 0 -> { break loop; }
                    default -> {
                        if (!k_2.e(inputCB, seen)) {
                            break loop;
                        } }
                    case 8 -> { startTime = inputCB.K();
                                bitField0 |= 1; }
                    case 16 -> { endTime = inputCB.K();
                                 bitField0 |= 2; }
                    case 24 -> { enabled = inputCB.l();
                                 bitField0 |= 4; }
                    case 32 -> { visible = inputCB.l();
                                 bitField0 |= 8; }
                }
            }
            return this;
        }
    }

    final class Extra extends h_2 {
        /**
         * Bit 1 marks align and bit 2 marks style. The other fields have no presence bit and are
         * always written.
         */
        private int bitField0;
        private static volatile Extra[] emptyCache;
        public String label = "";
        public int left = 0;
        public int top = 0;
        public int right = 0;
        public int bottom = 0;
        private int align = 0;
        private int style = 0;
        public Extra() { clear(); }
        public Extra clear() { bitField0 = 0; label = ""; left = 0; top = 0; right = 0; bottom = 0; align = 0; style = 0; a = -1; return this; }
        public static final Extra[] emptyArray() { if (emptyCache == null) { synchronized (f_2.u) {if (emptyCache == null) { emptyCache = new Extra[0]; }  }  }  return emptyCache; }
        public static Extra parseFrom(a_2 input) throws IOException { return new app.proto.messages2.Messages3.Extra().e(input); }
        public static Extra parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return h_2.f(new app.proto.messages2.Messages3.Extra(), data); }
        public Extra clearStyle() { style = 0; bitField0 &= ~2; return this; }
        public int getStyle() { return style; }
        public boolean hasStyle() { return (bitField0 & 2) != 0; }
        /**
         * This accepts any int, without the 0 to 10 check that parsing applies.
         */
        public Extra setStyle(int style) { this.style = style; bitField0 |= 2; return this; }
        public Extra clearAlign() { align = 0; bitField0 &= ~1; return this; }
        public int getAlign() { return align; }
        public boolean hasAlign() { return (bitField0 & 1) != 0; }
        public Extra setAlign(int align) { this.align = align; bitField0 |= 1; return this; }
        @Override public int b() {
            var __ = super.b();
            __ += CodedOutputByteBufferNano.I(1, label);
            __ += CodedOutputByteBufferNano.s(2, left);
            __ += CodedOutputByteBufferNano.s(3, top);
            __ += CodedOutputByteBufferNano.s(4, right);
            __ += CodedOutputByteBufferNano.s(5, bottom);
            if ((bitField0 & 1) != 0) { __ += CodedOutputByteBufferNano.s(6, align); }
            if ((bitField0 & 2) != 0) { __ += CodedOutputByteBufferNano.s(7, style); }
            return __;
        }
        @Override public void k(CodedOutputByteBufferNano outputCB) throws IOException {
            outputCB.O0(1, label);
            outputCB.s0(2, left);
            outputCB.s0(3, top);
            outputCB.s0(4, right);
            outputCB.s0(5, bottom);
            if ((bitField0 & 1) != 0) { outputCB.s0(6, align); }
            if ((bitField0 & 2) != 0) { outputCB.s0(7, style); }
            super.k(outputCB);
        }
        @Override public Extra e(a_2 inputCB) throws IOException {
            int seen = 0;
            while (true) {
                seen = inputCB.I();
                switch (seen) {
                    case 0 -> { return this; }
                    default -> {
                        if (!k_2.e(inputCB, seen)) {
                            return this;
                        }
                    }
                    case 10 -> label = inputCB.H();
                    case 16 -> left = inputCB.t();
                    // Enum fields: values outside 0..10 are ignored.
                    case 24 -> { int value = inputCB.t();
                        switch (value) { case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: top = value; }
                    }
                    // Parsing puts no range check on left and right, unlike top and bottom.
                    case 32 -> right = inputCB.t();
                    case 40 -> { int value = inputCB.t();
                        switch (value) { case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: bottom = value; }
                    }
                    // Parsing puts no range check on align, unlike style.
                    case 48 -> { align = inputCB.t();
                                 bitField0 |= 1; }
                    // An out-of-range style leaves both style and its bit untouched, so hasStyle()
                    // still reports the earlier state.
                    case 56 -> { int value = inputCB.t();
                        switch (value) { case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: style = value;
                 bitField0 |= 2; }
                    }
                }
            }
        }
    }

    final class Annotation extends h_2 {
        private int bitField0;
        private static volatile Annotation[] emptyCache;
        public Messages2.GeoPoint position;
        private int mode = 0;
        private String comment = "";
        public Annotation() { clear(); }
        /**
         * Resetting bitField0 makes hasMode() and hasComment() false, so neither field is written
         * until set again.
         */
        public Annotation clear() { bitField0 = 0; position = null; mode = 0; comment = ""; a = -1; return this; }
        public static final Annotation[] emptyArray() { if (emptyCache == null) { synchronized (f_2.u) {if (emptyCache == null) { emptyCache = new Annotation[0]; }  }  }  return emptyCache; }
        public static Annotation parseFrom(a_2 input) throws IOException { return new app.proto.messages2.Messages3.Annotation().e(input); }
        public static Annotation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return h_2.f(new app.proto.messages2.Messages3.Annotation(), data); }
        public Annotation clearComment() { comment = ""; bitField0 &= ~2; return this; }
        public String getComment() { return comment; }
        public boolean hasComment() { return (bitField0 & 2) != 0; }
        /**
         * A null argument throws NullPointerException before comment or its bit change.
         */
        public Annotation setComment(String comment) { comment = (Objects.requireNonNull(comment)); this.comment = comment; bitField0 |= 2; return this; }
        public Annotation clearMode() { mode = 0; bitField0 &= ~1; return this; }
        public int getMode() { return mode; }
        public boolean hasMode() { return (bitField0 & 1) != 0; }
        public Annotation setMode(int mode) { this.mode = mode; bitField0 |= 1; return this; }
        @Override public int b() {
            int size = super.b();
            if (this.position != null) { size = size + CodedOutputByteBufferNano.w(1, this.position); }
            if ((bitField0 & 1) != 0) { size = size + CodedOutputByteBufferNano.s(2, mode); }
            if ((bitField0 & 2) != 0) { size = size + CodedOutputByteBufferNano.I(3, comment); }
            return size;
        }
        @Override public void k(CodedOutputByteBufferNano outputCB) throws IOException {
            if (this.position != null) { outputCB.w0(1, this.position); }
            if ((bitField0 & 1) != 0) { outputCB.s0(2, mode); }
            if ((bitField0 & 2) != 0) { outputCB.O0(3, comment); }
            super.k(outputCB);
        }
        @Override public Annotation e(a_2 inputCB) throws IOException {
            int seen = 0;
            while (true) {
                seen = inputCB.I();
                switch (seen) {
                    case 0 -> { return this; }
                    default -> {
                        if (!k_2.e(inputCB, seen)) {
                            return this;
                        }
                    }
                    // An existing position is reused rather than replaced, so repeated tag-10
                    // occurrences are read into one object.
                    case 10 -> { if (this.position == null) { this.position = new app.proto.messages2.Messages2.GeoPoint(); }
                    inputCB.v(this.position); }
                    // Only 0, 1 and 2 are accepted. Any other value leaves mode and its bit as
                    // they were, while setMode() stores any int.
                    case 16 -> { int value = inputCB.t();
                        switch (value) { case 0: case 1: case 2: mode = value;
                 bitField0 |= 1; }
                    }
                    case 26 -> { comment = inputCB.H();
                                bitField0 |= 2; }
                }
            }
        }
    }
}
