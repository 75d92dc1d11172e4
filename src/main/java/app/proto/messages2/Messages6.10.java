package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import i.f.i.a.a_2;
import i.f.i.a.f_2;
import i.f.i.a.h_2;
import i.f.i.a.k_2;

import java.io.IOException;
import java.util.Objects;

public interface Messages6 {

    /**
     * Message with an always-written mode (field 1, accepted 1–3 when parsed), an optional name
     * (field 2) tracked by bit 1 of bits, and a nested target (field 3) written only when
     * non-null.
     */
    final class Query extends h_2 {
        private static volatile Query[] instances;
        public int mode;

        private String name;
        public Batch2 target;

        // presence flags of the optional fields
        private int bits;

        /**
         * Double-checked lazy creation. The volatile field lets the unsynchronized first check see
         * a finished array, and the second check inside the lock keeps two threads from each
         * storing one. The array has zero length, so all callers can share it.
         */
        public static Query[] emptyArray() {
            if (instances == null) {
                synchronized (f_2.u) {
                    if (instances == null) {
                        instances = new Query[0];
                    }
                }
            }
            return instances;
        }

        public Query() {
            clear();
        }

        /**
         * Resets every field to its default and returns this for chaining. The constructor relies
         * on it for the initial state.
         */
        public Query clear() {
            this.bits = 0;

            this.mode = 1;
            this.name = "";
            target = null;
            this.a = -1;
            return this;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            // mode is written on every call, even when it holds the default 1. b() counts it
            // unconditionally to match.
            output.s0(1, this.mode);
            // name goes out only while its presence bit is set. An empty name stored through
            // setName is still written, while a cleared one is not.
            if ((this.bits & 1) != 0) {
                output.O0(2, this.name);
            }
            if (target != null) {
                output.w0(3, target);
            }
            super.k(output);
        }

        /**
         * Adds up the same fields, under the same conditions, that k() writes. A field added to or
         * dropped from k() must change here too, or the computed size and the written bytes
         * disagree.
         */
        @Override
        public int b() {
            int size = super.b();

            size += CodedOutputByteBufferNano.s(1, this.mode);
            if ((this.bits & 1) != 0) {
                size += CodedOutputByteBufferNano.I(2, this.name);
            }
            if (target != null) {
                size += CodedOutputByteBufferNano.w(3, target);
            }

            return size;
        }

        @Override
        public Query e(a_2 input) throws IOException {
            for (; ; ) {
                int tag = input.I();
                // A tag is field × 8 + wire type: 8 is field 1 as a varint, and 18 and 26 are
                // fields 2 and 3 as length-delimited values. Java matches case labels by value, so
                // the default listed first still only takes tags not named below.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.t();
                        // Only 1, 2 and 3 are stored. Any other number read for field 1 leaves
                        // mode at its previous value, which is 1 after clear().
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            this.mode = value;
                            break;
                        }
                        break;
                    }
                    case 18: {
                        this.name = input.H();
                        this.bits |= 1;
                        break;
                    }
                    case 26: {
                        // An existing target is reused rather than replaced, so a second field-3
                        // entry is read into the same object.
                        if (target == null) {
                            target = new Batch2();
                        }
                        input.v(target);
                        break;
                    }
                }
            }
        }

        public static Query parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Query(), input);
        }

        public static Query parseFrom(a_2 input) throws IOException {
            return new Query().e(input);
        }

        public boolean hasName() {
            return (this.bits & 1) != 0;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Null is rejected here; clear() and clearName() store the empty string instead.
         */
        public Query setName(String value) {
            this.name = Objects.requireNonNull(value);
            this.bits |= 1;
            return this;
        }

        /**
         * Restores the state clear() gives this field, so name is no longer written.
         */
        public Query clearName() {
            this.name = "";
            this.bits &= ~1;
            return this;
        }
    }

    /**
     * Message with a nested Device (field 1), kind (field 2, accepted 0–5 when parsed) and
     * timestamp (field 3). kind and timestamp are written even when zero.
     */
    final class Sample extends h_2 {
        private static volatile Sample[] instances;
        public Device value;
        public int kind;
        public long timestamp;

        public static Sample[] emptyArray() {
            if (instances == null) {
                synchronized (f_2.u) {
                    if (instances == null) {
                        instances = new Sample[0];
                    }
                }
            }
            return instances;
        }

        public Sample() {
            clear();
        }

        public Sample clear() {
            value = null;
            this.kind = 0;
            this.timestamp = 0L;
            this.a = -1;
            return this;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (value != null) {
                output.w0(1, value);
            }
            output.s0(2, this.kind);
            output.u0(3, this.timestamp);
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();

            if (value != null) {
                size += CodedOutputByteBufferNano.w(1, value);
            }

            size += CodedOutputByteBufferNano.s(2, this.kind);
            size += CodedOutputByteBufferNano.u(3, this.timestamp);

            return size;
        }

        @Override
        public Sample e(a_2 input) throws IOException {
            for (; ; ) {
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
                        // An existing Device is reused, so repeated field-1 entries are read into
                        // one object.
                        if (value == null) {
                            value = new Device();
                        }
                        input.v(value);
                        break;
                    }
                    case 16: {
                        // This int shadows the Device field named value for the rest of the block.
                        // So this.kind takes the int, and the Device field is untouched.
                        int value = input.t();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            this.kind = value;
                            break;
                        }
                        break;
                    }
                    case 24: {
                        // Tag 24 is field 3 as a varint.
                        this.timestamp = input.u();
                        break;
                    }
                }
            }
        }

        public static Sample parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Sample(), input);
        }

        public static Sample parseFrom(a_2 input) throws IOException {
            return new Sample().e(input);
        }
    }

    /**
     * Message with a header and a footer (fields 1 and 6) around four repeated nested lists
     * (fields 2–5). Each list element is written as its own field entry.
     */
    final class Snapshot2 extends h_2 {
        private static volatile Snapshot2[] instances;
        public Stats header;
        public Event3[] alphas;
        public ChannelState[] betas;
        public Update[] gammas;
        public Chunk[] deltas;
        public Summary footer;

        public static Snapshot2[] emptyArray() {
            if (instances == null) {
                synchronized (f_2.u) {
                    if (instances == null) {
                        instances = new Snapshot2[0];
                    }
                }
            }
            return instances;
        }

        public Snapshot2() {
            clear();
        }

        /**
         * alphas, gammas and deltas start as shared zero-length arrays, not null. Parsing then
         * appends to them, and writing finds nothing to emit.
         */
        public Snapshot2 clear() {
            header = null;
            this.alphas = Event3.emptyArray();
            this.betas = ChannelState.getCachedInstances();
            this.gammas = Update.emptyArray();
            this.deltas = Chunk.emptyArray();
            footer = null;
            this.a = -1;
            return this;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.w0(1, header);
            }
            // Null arrays and null elements are skipped, so a list may hold gaps without failing
            // the write. b() skips the same ones, so sizes agree.
            if (this.alphas != null && this.alphas.length > 0) {
                for (int i = 0; i < this.alphas.length; i++) {
                    Event3 element = this.alphas[i];
                    if (element != null) {
                        output.w0(2, element);
                    }
                }
            }
            if (this.betas != null && this.betas.length > 0) {
                for (int i = 0; i < this.betas.length; i++) {
                    ChannelState element = this.betas[i];
                    if (element != null) {
                        output.w0(3, element);
                    }
                }
            }
            if (this.gammas != null && this.gammas.length > 0) {
                for (int i = 0; i < this.gammas.length; i++) {
                    Update element = this.gammas[i];
                    if (element != null) {
                        output.w0(4, element);
                    }
                }
            }
            if (this.deltas != null && this.deltas.length > 0) {
                for (int i = 0; i < this.deltas.length; i++) {
                    Chunk element = this.deltas[i];
                    if (element != null) {
                        output.w0(5, element);
                    }
                }
            }
            if (footer != null) {
                output.w0(6, footer);
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();

            if (header != null) {
                size += CodedOutputByteBufferNano.w(1, header);
            }
            if (this.alphas != null && this.alphas.length > 0) {
                for (int i = 0; i < this.alphas.length; i++) {
                    Event3 element = this.alphas[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(2, element);
                    }
                }
            }
            if (this.betas != null && this.betas.length > 0) {
                for (int i = 0; i < this.betas.length; i++) {
                    ChannelState element = this.betas[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(3, element);
                    }
                }
            }
            if (this.gammas != null && this.gammas.length > 0) {
                for (int i = 0; i < this.gammas.length; i++) {
                    Update element = this.gammas[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(4, element);
                    }
                }
            }
            if (this.deltas != null && this.deltas.length > 0) {
                for (int i = 0; i < this.deltas.length; i++) {
                    Chunk element = this.deltas[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(5, element);
                    }
                }
            }
            if (footer != null) {
                size += CodedOutputByteBufferNano.w(6, footer);
            }

            return size;
        }

        @Override
        public Snapshot2 e(a_2 input) throws IOException {
            for (; ; ) {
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
                        // An existing header is reused rather than replaced.
                        if (header == null) {
                            header = new Stats();
                        }
                        input.v(header);
                        break;
                    }
                    case 18: {
                        // The new array keeps every element read so far and appends this run after
                        // them. For example, with 2 alphas already held and i = 3, data has 5
                        // slots: slots 0–1 are copied, slots 2–3 are read in the loop and slot 4
                        // after it.
                        int i = k_2.a(input, 18);
                        Event3[] data = new Event3[i + (this.alphas == null ? 0 : this.alphas.length)];
                        if (this.alphas != null) {
                            System.arraycopy(this.alphas, 0, data, 0, this.alphas.length);
                        }
                        // Every new slot except the last is followed by input.I(). The last slot
                        // is filled after the loop without that call, so the next input.I() is
                        // left to the outer loop.
                        for (int j = this.alphas == null ? 0 : this.alphas.length; j < data.length - 1; j++) {
                            data[j] = new Event3();
                            input.v(data[j]);
                            input.I();
                        }
                        data[data.length - 1] = new Event3();
                        input.v(data[data.length - 1]);
                        this.alphas = data;
                        break;
                    }
                    case 26: {
                        // Same append pattern as alphas, for field 3. For example, an empty betas
                        // plus i = 2 gives 2 slots, read at index 0 and then 1.
                        int i = k_2.a(input, 26);
                        ChannelState[] data = new ChannelState[i + (this.betas == null ? 0 : this.betas.length)];
                        if (this.betas != null) {
                            System.arraycopy(this.betas, 0, data, 0, this.betas.length);
                        }
                        for (int j = this.betas == null ? 0 : this.betas.length; j < data.length - 1; j++) {
                            data[j] = new ChannelState();
                            input.v(data[j]);
                            input.I();
                        }
                        data[data.length - 1] = new ChannelState();
                        input.v(data[data.length - 1]);
                        this.betas = data;
                        break;
                    }
                    case 34: {
                        // Same append pattern as alphas, for field 4.
                        int i = k_2.a(input, 34);
                        Update[] data = new Update[i + (this.gammas == null ? 0 : this.gammas.length)];
                        if (this.gammas != null) {
                            System.arraycopy(this.gammas, 0, data, 0, this.gammas.length);
                        }
                        for (int j = this.gammas == null ? 0 : this.gammas.length; j < data.length - 1; j++) {
                            data[j] = new Update();
                            input.v(data[j]);
                            input.I();
                        }
                        data[data.length - 1] = new Update();
                        input.v(data[data.length - 1]);
                        this.gammas = data;
                        break;
                    }
                    case 42: {
                        // Same append pattern as alphas, for field 5.
                        int i = k_2.a(input, 42);
                        Chunk[] data = new Chunk[i + (this.deltas == null ? 0 : this.deltas.length)];
                        if (this.deltas != null) {
                            System.arraycopy(this.deltas, 0, data, 0, this.deltas.length);
                        }
                        for (int j = this.deltas == null ? 0 : this.deltas.length; j < data.length - 1; j++) {
                            data[j] = new Chunk();
                            input.v(data[j]);
                            input.I();
                        }
                        data[data.length - 1] = new Chunk();
                        input.v(data[data.length - 1]);
                        this.deltas = data;
                        break;
                    }
                    case 50: {
                        // An existing footer is reused rather than replaced.
                        if (footer == null) {
                            footer = new Summary();
                        }
                        input.v(footer);
                        break;
                    }
                }
            }
        }

        public static Snapshot2 parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Snapshot2(), input);
        }

        public static Snapshot2 parseFrom(a_2 input) throws IOException {
            return new Snapshot2().e(input);
        }
    }

    /**
     * Field numbers start at 2. mode (field 6) is written only when its presence bit is set, while
     * width and height are always written, even as 0.
     */
    final class Event2 extends h_2 {
        private static volatile Event2[] instances;
        public Header3 source;
        public int width;
        public int height;
        public Header3 target;
        private int mode;

        public NameValue extra;
        // presence flags of the optional fields
        private int bits;

        public static Event2[] emptyArray() {
            if (instances == null) {
                synchronized (f_2.u) {
                    if (instances == null) {
                        instances = new Event2[0];
                    }
                }
            }
            return instances;
        }

        public Event2() {
            clear();
        }

        public Event2 clear() {
            this.bits = 0;

            source = null;
            this.width = 0;
            this.height = 0;
            target = null;
            mode = 1;
            extra = null;
            this.a = -1;
            return this;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (source != null) {
                output.w0(2, source);
            }
            output.s0(3, this.width);
            output.s0(4, this.height);
            if (target != null) {
                output.w0(5, target);
            }
            if ((this.bits & 1) != 0) {
                output.s0(6, this.mode);
            }
            if (extra != null) {
                output.w0(7, extra);
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();

            if (source != null) {
                size += CodedOutputByteBufferNano.w(2, source);
            }

            size += CodedOutputByteBufferNano.s(3, this.width);
            size += CodedOutputByteBufferNano.s(4, this.height);
            if (target != null) {
                size += CodedOutputByteBufferNano.w(5, target);
            }
            if ((this.bits & 1) != 0) {
                size += CodedOutputByteBufferNano.s(6, this.mode);
            }
            if (extra != null) {
                size += CodedOutputByteBufferNano.w(7, extra);
            }

            return size;
        }

        @Override
        public Event2 e(a_2 input) throws IOException {
            for (; ; ) {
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
                    case 18: {
                        if (source == null) {
                            source = new Header3();
                        }
                        input.v(source);
                        break;
                    }
                    case 24: {
                        this.width = input.t();
                        break;
                    }
                    case 32: {
                        this.height = input.t();
                        break;
                    }
                    case 42: {
                        if (target == null) {
                            target = new Header3();
                        }
                        input.v(target);
                        break;
                    }
                    case 48: {
                        int value = input.t();
                        // A mode outside 1–3 is ignored and leaves the presence bit as it was.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            this.mode = value;
                            // The bit is set only for an accepted value, so a parsed message
                            // reports hasMode() only after a valid mode.
                            this.bits |= 1;
                            break;
                        }
                        break;
                    }
                    case 58: {
                        if (extra == null) {
                            extra = new NameValue();
                        }
                        input.v(extra);
                        break;
                    }
                }
            }
        }

        public static Event2 parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Event2(), input);
        }

        public static Event2 parseFrom(a_2 input) throws IOException {
            return new Event2().e(input);
        }

        /**
         * Reports the presence bit, not whether mode differs from 1. A mode set to 1 explicitly
         * still counts as present.
         */
        public boolean hasMode() {
            return (this.bits & 1) != 0;
        }

        public int getMode() {
            return this.mode;
        }

        public Event2 setMode(int value) {
            this.mode = value;
            this.bits |= 1;
            return this;
        }

        /**
         * Restores the default 1 and clears the bit, so mode is no longer written.
         */
        public Event2 clearMode() {
            this.mode = 1;
            this.bits &= ~1;
            return this;
        }
    }

    /**
     * Declares no fields of its own. k() is not overridden, so only the inherited write runs.
     */
    final class Ping extends h_2 {
        private static volatile Ping[] instances;

        public static Ping[] emptyArray() {
            if (instances == null) {
                synchronized (f_2.u) {
                    if (instances == null) {
                        instances = new Ping[0];
                    }
                }
            }
            return instances;
        }

        public Ping() {
            clear();
        }

        public Ping clear() {
            this.a = -1;
            return this;
        }

        /**
         * Returns on tag 0. Every other tag goes to k_2.e, and parsing stops when that returns
         * false.
         */
        @Override
        public Ping e(a_2 input) throws IOException {
            for (; ; ) {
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

        public static Ping parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Ping(), input);
        }

        public static Ping parseFrom(a_2 input) throws IOException {
            return new Ping().e(input);
        }
    }

    /**
     * Message whose scalar fields are all written even when zero, while detail (field 4) and meta
     * (field 8) are written only when non-null. kind accepts 0–15 when parsed.
     */
    final class Record3 extends h_2 {
        private static volatile Record3[] instances;
        public long start;
        public long end;
        public int kind;

        public Header3 detail;
        public long offset;
        public int count;
        public int priority;
        public NameValue meta;

        public static Record3[] emptyArray() {
            if (instances == null) {
                synchronized (f_2.u) {
                    if (instances == null) {
                        instances = new Record3[0];
                    }
                }
            }
            return instances;
        }

        public Record3() {
            clear();
        }

        public Record3 clear() {
            this.start = 0L;
            this.end = 0L;
            this.kind = 0;
            detail = null;
            this.offset = 0L;
            this.count = 0;
            priority = 0;
            meta = null;
            this.a = -1;
            return this;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, this.start);
            output.u0(2, this.end);
            output.s0(3, this.kind);
            if (detail != null) {
                output.w0(4, detail);
            }
            output.u0(5, this.offset);
            output.s0(6, this.count);
            output.s0(7, this.priority);
            if (meta != null) {
                output.w0(8, meta);
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();

            size += CodedOutputByteBufferNano.u(1, this.start);
            size += CodedOutputByteBufferNano.u(2, this.end);
            size += CodedOutputByteBufferNano.s(3, this.kind);
            if (detail != null) {
                size += CodedOutputByteBufferNano.w(4, detail);
            }

            size += CodedOutputByteBufferNano.u(5, this.offset);
            size += CodedOutputByteBufferNano.s(6, this.count);
            size += CodedOutputByteBufferNano.s(7, this.priority);
            if (meta != null) {
                size += CodedOutputByteBufferNano.w(8, meta);
            }

            return size;
        }

        @Override
        public Record3 e(a_2 input) throws IOException {
            for (; ; ) {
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
                    case 8: {
                        this.start = input.u();
                        break;
                    }
                    case 16: {
                        this.end = input.u();
                        break;
                    }
                    case 24: {
                        int value = input.t();
                        // Values outside 0–15 are dropped, and kind keeps its previous value.
                        switch (value) {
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
                            this.kind = value;
                            break;
                        }
                        break;
                    }
                    case 34: {
                        // An existing detail is reused, so repeated field-4 entries are read into
                        // one object.
                        if (detail == null) {
                            detail = new Header3();
                        }
                        input.v(detail);
                        break;
                    }
                    case 40: {
                        this.offset = input.u();
                        break;
                    }
                    case 48: {
                        // count and priority take any int read, unlike kind.
                        this.count = input.t();
                        break;
                    }
                    case 56: {
                        this.priority = input.t();
                        break;
                    }
                    case 66: {
                        // An existing meta is reused rather than replaced.
                        if (meta == null) {
                            meta = new NameValue();
                        }
                        input.v(meta);
                        break;
                    }
                }
            }
        }

        public static Record3 parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Record3(), input);
        }

        public static Record3 parseFrom(a_2 input) throws IOException {
            return new Record3().e(input);
        }
    }

    /**
     * Same shape as Ping: no fields, and parsing reads until tag 0 or until k_2.e returns false.
     */
    final class Heartbeat extends h_2 {
        private static volatile Heartbeat[] instances;

        public static Heartbeat[] emptyArray() {
            if (instances == null) {
                synchronized (f_2.u) {
                    if (instances == null) {
                        instances = new Heartbeat[0];
                    }
                }
            }
            return instances;
        }

        public Heartbeat() {
            clear();
        }

        public Heartbeat clear() {
            this.a = -1;
            return this;
        }

        @Override
        public Heartbeat e(a_2 input) throws IOException {
            for (; ; ) {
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

        public static Heartbeat parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Heartbeat(), input);
        }

        public static Heartbeat parseFrom(a_2 input) throws IOException {
            return new Heartbeat().e(input);
        }
    }
}
