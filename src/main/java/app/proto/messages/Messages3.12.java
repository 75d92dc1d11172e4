package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import i.f.i.a.a_2;
import i.f.i.a.f_2;
import i.f.i.a.h_2;
import i.f.i.a.k_2;

import java.io.IOException;
import java.util.Objects;

public interface Messages3 {
    /**
     * Message with ten optional scalar or string fields, one optional nested detail and a repeated
     * items field.
     */
    final class Session2 extends h_2 {
        private static volatile Session2[] cachedEmptyArray;

        /**
         * The check is repeated under f_2.u. Because the field is volatile, the array is visible
         * to other threads once assigned. Every caller gets the same zero-length instance.
         */
        public static Session2[] emptyArray() {
            if (Session2.cachedEmptyArray == null) {
                synchronized (f_2.u) {
                    if (Session2.cachedEmptyArray == null) {
                        Session2.cachedEmptyArray = new Session2[0];
                    }
                }
            }

            return Session2.cachedEmptyArray;
        }

        /**
         * One bit per optional field: name 0x1, priority 0x2, startTime 0x4, endTime 0x8, title
         * 0x10, label 0x20, description 0x40, url 0x80, iconUrl 0x100, mode 0x200. The bits do not
         * follow field-number order. A new field needs a bit unused here, and the same bit in its
         * has, set and clear methods and in k, b and e.
         */
        private int presenceBits;

        private long startTime;
        public long getStartTime() {
            return startTime;
        }
        public boolean hasStartTime() {
            return (presenceBits & 0x00000004) != 0;
        }
        public Session2 setStartTime(final long value) {
            startTime = value;
            presenceBits |= 0x00000004;
            return this;
        }
        public Session2 clearStartTime() {
            startTime = 0L;
            presenceBits &= ~0x00000004;
            return this;
        }

        private long endTime;
        public long getEndTime() {
            return endTime;
        }
        public boolean hasEndTime() {
            return (presenceBits & 0x00000008) != 0;
        }
        public Session2 setEndTime(final long value) {
            endTime = value;
            presenceBits |= 0x00000008;
            return this;
        }
        public Session2 clearEndTime() {
            endTime = 0L;
            presenceBits &= ~0x00000008;
            return this;
        }

        private String name;
        public String getName() {
            return name;
        }
        public boolean hasName() {
            return (presenceBits & 0x00000001) != 0;
        }
        /**
         * Null is rejected with NullPointerException. To unset, use clearName(), which stores ""
         * and drops the presence bit.
         */
        public Session2 setName(final String value) {
            Objects.requireNonNull(value);

            name = value;
            presenceBits |= 0x00000001;
            return this;
        }
        /**
         * After clearing, getName() returns "" and hasName() is false. A name set with setName("")
         * differs: hasName() is true and it is still written.
         */
        public Session2 clearName() {
            name = "";
            presenceBits &= ~0x00000001;
            return this;
        }

        private String description;
        public String getDescription() {
            return description;
        }
        public boolean hasDescription() {
            return (presenceBits & 0x00000040) != 0;
        }
        public Session2 setDescription(final String value) {
            Objects.requireNonNull(value);

            description = value;
            presenceBits |= 0x00000040;
            return this;
        }
        public Session2 clearDescription() {
            description = "";
            presenceBits &= ~0x00000040;
            return this;
        }

        private String label;
        public String getLabel() {
            return label;
        }
        public boolean hasLabel() {
            return (presenceBits & 0x00000020) != 0;
        }
        public Session2 setLabel(final String value) {
            Objects.requireNonNull(value);

            label = value;
            presenceBits |= 0x00000020;
            return this;
        }
        public Session2 clearLabel() {
            label = "";
            presenceBits &= ~0x00000020;
            return this;
        }

        private String title;
        public String getTitle() {
            return title;
        }
        public boolean hasTitle() {
            return (presenceBits & 0x00000010) != 0;
        }
        public Session2 setTitle(final String value) {
            Objects.requireNonNull(value);

            title = value;
            presenceBits |= 0x00000010;
            return this;
        }
        public Session2 clearTitle() {
            title = "";
            presenceBits &= ~0x00000010;
            return this;
        }

        private int priority;
        public int getPriority() {
            return priority;
        }
        public boolean hasPriority() {
            return (presenceBits & 0x00000002) != 0;
        }
        public Session2 setPriority(final int value) {
            priority = value;
            presenceBits |= 0x00000002;
            return this;
        }
        public Session2 clearPriority() {
            priority = 0;
            presenceBits &= ~0x00000002;
            return this;
        }

        private int mode;
        public int getMode() {
            return mode;
        }
        public boolean hasMode() {
            return (presenceBits & 0x00000200) != 0;
        }
        public Session2 setMode(final int value) {
            mode = value;
            presenceBits |= 0x00000200;
            return this;
        }
        public Session2 clearMode() {
            mode = 0;
            presenceBits &= ~0x00000200;
            return this;
        }

        private String url;
        public String getUrl() {
            return url;
        }
        public boolean hasUrl() {
            return (presenceBits & 0x00000080) != 0;
        }
        public Session2 setUrl(final String value) {
            Objects.requireNonNull(value);

            url = value;
            presenceBits |= 0x00000080;
            return this;
        }
        public Session2 clearUrl() {
            url = "";
            presenceBits &= ~0x00000080;
            return this;
        }

        private String iconUrl;
        public String getIconUrl() {
            return iconUrl;
        }
        public boolean hasIconUrl() {
            return (presenceBits & 0x00000100) != 0;
        }
        public Session2 setIconUrl(final String value) {
            Objects.requireNonNull(value);

            iconUrl = value;
            presenceBits |= 0x00000100;
            return this;
        }
        public Session2 clearIconUrl() {
            iconUrl = "";
            presenceBits &= ~0x00000100;
            return this;
        }

        /**
         * detail and items have no presence bit. detail is written only when non-null, and items
         * only for its non-null elements.
         */
        public Annotation2 detail;

        public Item2[] items;

        public Session2() {
            this.reset();
        }

        /**
         * Reads into a fresh instance, so nothing from an earlier message is merged in.
         */
        public static Session2 parseFrom(final a_2 input) throws IOException {
            return new Session2().e(input);
        }

        public static Session2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Session2(), data);
        }

        /**
         * Strings become "" and items the shared empty array, so getters and items are never null
         * right after construction. detail starts null.
         */
        public Session2 reset() {
            presenceBits = 0;

            name = "";

            detail = null;

            priority = 0;

            startTime = 0L;

            endTime = 0L;

            items = Item2.emptyArray();

            title = "";

            label = "";

            description = "";

            url = "";

            iconUrl = "";

            mode = 0;

            a = -1;
            return this;
        }

        /**
         * Writes fields in field-number order, 1 to 12, then calls super.k. Every condition here
         * must match b() so that the computed size equals the bytes written.
         */
        @Override
        public void k(final CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 0x00000001) != 0) {
                output.writeString(1, name);
            }

            if (detail != null) {
                output.w0(2, detail);
            }

            if ((presenceBits & 0x00000002) != 0) {
                output.s0(3, priority);
            }

            if ((presenceBits & 0x00000004) != 0) {
                output.T0(4, startTime);
            }

            if ((presenceBits & 0x00000008) != 0) {
                output.T0(5, endTime);
            }

            if ((items != null) && (items.length > 0)) {
                for (int i = 0; i < items.length; ++i) {
                    final Item2 element = items[i];
                    if (element != null) {
                        output.w0(6, element);
                    }
                }
            }

            if ((presenceBits & 0x00000010) != 0) {
                output.writeString(7, title);
            }

            if ((presenceBits & 0x00000020) != 0) {
                output.writeString(8, label);
            }

            if ((presenceBits & 0x00000040) != 0) {
                output.writeString(9, description);
            }

            if ((presenceBits & 0x00000080) != 0) {
                output.writeString(10, url);
            }

            if ((presenceBits & 0x00000100) != 0) {
                output.writeString(11, iconUrl);
            }

            if ((presenceBits & 0x00000200) != 0) {
                output.s0(12, mode);
            }

            super.k(output);
        }

        /**
         * Must test the same conditions as k(), including skipping null items. Otherwise the size
         * and the written bytes disagree.
         */
        @Override
        public int b() {
            int size = super.b();
            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }

            if (detail != null) {
                size += CodedOutputByteBufferNano.w(2, detail);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.s(3, priority);
            }

            if ((presenceBits & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.N(4, startTime);
            }

            if ((presenceBits & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.N(5, endTime);
            }

            if ((items != null) && (items.length > 0)) {
                for (int i = 0; i < items.length; ++i) {
                    final Item2 element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(6, element);
                    }
                }
            }

            if ((presenceBits & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, title);
            }

            if ((presenceBits & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, label);
            }

            if ((presenceBits & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, description);
            }

            if ((presenceBits & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, url);
            }

            if ((presenceBits & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, iconUrl);
            }

            if ((presenceBits & 0x00000200) != 0) {
                size += CodedOutputByteBufferNano.s(12, mode);
            }

            return size;
        }

        /**
         * Fields are not reset before reading. Scalars read again overwrite the old value, detail
         * is reused and items are appended, so parsing into a used instance merges. Reading stops
         * on a tag of 0 or when k_2.e returns false.
         */
        @Override
        public Session2 e(final a_2 input) throws IOException {

            loop:
            while (true) {
                final int tag = input.I();
                switch (tag) {
                    case 0: {
                        break loop;
                    }
                    // A tag is the field number shifted left 3 plus the wire type. So 10 is field
                    // 1 type 2, 24 is field 3 type 0, 50 is field 6 type 2, and 96 is field 12
                    // type 0.
                    case 10: {
                        name = input.H();
                        presenceBits |= 0x00000001;
                        continue;
                    }

                    // An existing detail is kept and read into again rather than replaced.
                    case 18: {
                        if (detail == null) {
                            detail = new Annotation2();
                        }
                        input.v(detail);
                        continue;
                    }

                    case 24: {
                        priority = input.t();
                        presenceBits |= 0x00000002;
                        continue;
                    }

                    case 32: {
                        startTime = input.K();
                        presenceBits |= 0x00000004;
                        continue;
                    }

                    case 40: {
                        endTime = input.K();
                        presenceBits |= 0x00000008;
                        continue;
                    }

                    case 50: {
                        // Appends the run of repeated elements to the existing array.
                        final var arraySize = k_2.a(input, 50);
                        // Parsing into a message that already holds items keeps them and places
                        // the new run after them. For example, 2 held items plus a run of 3 give
                        // an array of 5.
                        var i = this.items == null ? 0 : this.items.length;
                        final var newArray = new Item2[i + arraySize];

                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }

                        // Every element except the last is followed by one more input.I() call.
                        // The last is read after the loop, so the call at the top of the outer
                        // loop comes next instead.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Item2();
                            input.v(newArray[i]);
                            input.I();
                        }

                        // At this point i equals newArray.length - 1, the final slot.
                        newArray[i] = new Item2();
                        input.v(newArray[i]);

                        this.items = newArray;
                        continue;
                    }

                    case 58: {
                        title = input.H();
                        presenceBits |= 0x00000010;
                        continue;
                    }

                    case 66: {
                        label = input.H();
                        presenceBits |= 0x00000020;
                        continue;
                    }

                    case 74: {
                        description = input.H();
                        presenceBits |= 0x00000040;
                        continue;
                    }

                    case 82: {
                        url = input.H();
                        presenceBits |= 0x00000080;
                        continue;
                    }

                    case 90: {
                        iconUrl = input.H();
                        presenceBits |= 0x00000100;
                        continue;
                    }

                    case 96: {
                        // Unknown enum values are ignored.
                        var value = input.t();
                        // Only values 0 through 4 are stored. Any other value leaves both mode and
                        // hasMode() as they were.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                mode = value;
                                presenceBits |= 0x00000200;
                                break;
                            default:
                                break;
                        }

                        continue;
                    }

                    // There is no continue here, but this is the last case, so a true result
                    // simply goes on to the next loop iteration.
                    default: {
                        if (!k_2.e(input, tag)) {
                            break loop;
                        }
                    }
                }
            }

            return this;
        }
    }

    /**
     * Message with three optional strings and a repeated entries field.
     */
    final class ConfigGroup extends h_2 {
        private static volatile ConfigGroup[] cachedEmptyArray;

        public static ConfigGroup[] emptyArray() {
            if (ConfigGroup.cachedEmptyArray == null) {
                synchronized (f_2.u) {
                    if (ConfigGroup.cachedEmptyArray == null) {
                        ConfigGroup.cachedEmptyArray = new ConfigGroup[0];
                    }
                }
            }

            return ConfigGroup.cachedEmptyArray;
        }

        /**
         * Bits: name 0x1, version 0x2, comment 0x4.
         */
        private int presenceBits;

        private String name;
        public boolean hasName() {
            return (presenceBits & 0x00000001) != 0;
        }
        public String getName() {
            return name;
        }
        public ConfigGroup setName(final String value) {
            Objects.requireNonNull(value);

            name = value;
            presenceBits |= 0x00000001;
            return this;
        }
        public ConfigGroup clearName() {
            name = "";
            presenceBits &= ~0x00000001;
            return this;
        }

        private String version;
        public boolean hasVersion() {
            return (presenceBits & 0x00000002) != 0;
        }
        public String getVersion() {
            return version;
        }
        public ConfigGroup setVersion(final String value) {
            Objects.requireNonNull(value);

            version = value;
            presenceBits |= 0x00000002;
            return this;
        }
        public ConfigGroup clearVersion() {
            version = "";
            presenceBits &= ~0x00000002;
            return this;
        }

        public ConfigEntry[] entries;

        private String comment;
        public boolean hasComment() {
            return (presenceBits & 0x00000004) != 0;
        }
        public String getComment() {
            return comment;
        }
        public ConfigGroup setComment(final String value) {
            Objects.requireNonNull(value);

            comment = value;
            presenceBits |= 0x00000004;
            return this;
        }
        public ConfigGroup clearComment() {
            comment = "";
            presenceBits &= ~0x00000004;
            return this;
        }

        public ConfigGroup() {
            this.reset();
        }

        public static ConfigGroup parseFrom(final a_2 input) throws IOException {
            return new ConfigGroup().e(input);
        }

        public static ConfigGroup parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new ConfigGroup(), data);
        }

        public ConfigGroup reset() {
            presenceBits = 0;

            name = "";

            version = "";


            entries = ConfigEntry.emptyArray();
            comment = "";

            a = -1;
            return this;
        }

        /**
         * comment, field 3, is written before entries, field 4, keeping field-number order. b()
         * must check the same conditions.
         */
        @Override
        public void k(final CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 0x00000001) != 0) {
                output.writeString(1, name);
            }

            if ((presenceBits & 0x00000002) != 0) {
                output.writeString(2, version);
            }

            if (((presenceBits & 0x00000004) != 0)) {
                output.writeString(3, comment);
            }

            // Null elements are skipped here and in b() alike.
            if ((entries != null) && (entries.length > 0)) {
                for (int i = 0; i < entries.length; ++i) {
                    final ConfigEntry element = entries[i];
                    if (element != null) {
                        output.w0(4, element);
                    }
                }
            }

            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, version);
            }

            if ((presenceBits & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, comment);
            }

            if ((entries != null) && (entries.length > 0)) {
                for (int i = 0; i < entries.length; ++i) {
                    final ConfigEntry element = entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(4, element);
                    }
                }
            }

            return size;
        }

        @Override
        public ConfigGroup e(final a_2 input) throws IOException {

            loop:
            while (true) {
                final int tag = input.I();
                switch (tag) {
                    case 0: {
                        break loop;
                    }
                    case 10: {
                        name = input.H();
                        presenceBits |= 0x00000001;
                        continue;
                    }

                    case 18: {
                        version = input.H();
                        presenceBits |= 0x00000002;
                        continue;
                    }

                    // 26 is field 3 with wire type 2.
                    case 26: {
                        comment = input.H();
                        presenceBits |= 0x00000004;
                        continue;
                    }

                    // 34 is field 4 with wire type 2.
                    case 34: {
                        // Appends the run of repeated elements to the existing array.
                        final var arraySize = k_2.a(input, 34);
                        // Existing entries are kept and the new run is placed after them. For
                        // example, 1 held entry plus a run of 4 give 5.
                        var i = this.entries == null ? 0 : this.entries.length;
                        final var newArray = new ConfigEntry[i + arraySize];
                        if (i != 0) {
                            System.arraycopy(this.entries, 0, newArray, 0, i);
                        }

                        // As in Session2, every element except the last is followed by an
                        // input.I() call, and the last is read after the loop.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new ConfigEntry();
                            input.v(newArray[i]);
                            input.I();
                        }

                        newArray[i] = new ConfigEntry();
                        input.v(newArray[i]);

                        this.entries = newArray;
                        continue;
                    }

                    default: {
                        if (!k_2.e(input, tag)) {
                            break loop;
                        }
                    }
                }
            }

            return this;
        }
    }

    /**
     * Message holding an optional key and value, both strings.
     */
    final class ConfigEntry extends h_2 {
        private static volatile ConfigEntry[] cachedEmptyArray;

        public static ConfigEntry[] emptyArray() {
            if (ConfigEntry.cachedEmptyArray == null) {
                synchronized (f_2.u) {
                    if (ConfigEntry.cachedEmptyArray == null) {
                        ConfigEntry.cachedEmptyArray = new ConfigEntry[0];
                    }
                }
            }

            return ConfigEntry.cachedEmptyArray;
        }

        private int presenceBits;

        private String key;
        public boolean hasKey() {
            return (presenceBits & 0x00000001) != 0;
        }
        public String getKey() {
            return key;
        }
        public ConfigEntry setKey(final String value) {
            Objects.requireNonNull(value);

            key = value;
            presenceBits |= 0x00000001;
            return this;
        }
        public ConfigEntry clearKey() {
            key = "";
            presenceBits &= ~0x00000001;
            return this;
        }

        private String value;
        public boolean hasValue() {
            return (presenceBits & 0x00000002) != 0;
        }
        public String getValue() {
            return value;
        }
        /**
         * The parameter shares the field's name, so the assignment needs this.value.
         */
        public ConfigEntry setValue(final String value) {
            Objects.requireNonNull(value);

            this.value = value;
            presenceBits |= 0x00000002;
            return this;
        }
        public ConfigEntry clearValue() {
            this.value = "";
            presenceBits &= ~0x00000002;
            return this;
        }

        public ConfigEntry() {
            this.reset();
        }

        public static ConfigEntry parseFrom(final a_2 input) throws IOException {
            return new ConfigEntry().e(input);
        }

        public static ConfigEntry parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new ConfigEntry(), data);
        }

        public ConfigEntry reset() {
            presenceBits = 0;

            key = "";

            value = "";

            a = -1;
            return this;
        }

        @Override
        public void k(final CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 0x00000001) != 0) {
                output.writeString(1, key);
            }

            if ((presenceBits & 0x00000002) != 0) {
                output.writeString(2, value);
            }

            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }

            return size;
        }

        @Override
        public ConfigEntry e(final a_2 input) throws IOException {

            loop:
            while (true) {
                final int tag = input.I();
                switch (tag) {
                    case 0: {
                        break loop;
                    }
                    case 10: {
                        key = input.H();
                        presenceBits |= 0x00000001;
                        continue;
                    }

                    case 18: {
                        value = input.H();
                        presenceBits |= 0x00000002;
                        continue;
                    }

                    default: {
                        if (!k_2.e(input, tag)) {
                            break loop;
                        }
                    }
                }
            }

            return this;
        }
    }

    /**
     * Message with an optional count and an optional nested payload.
     */
    final class Mapping extends h_2 {
        private static volatile Mapping[] cachedEmptyArray;

        public static Mapping[] emptyArray() {
            if (Mapping.cachedEmptyArray == null) {
                synchronized (f_2.u) {
                    if (Mapping.cachedEmptyArray == null) {
                        Mapping.cachedEmptyArray = new Mapping[0];
                    }
                }
            }

            return Mapping.cachedEmptyArray;
        }

        private int presenceBits;

        private int count;
        public int getCount() {
            return count;
        }
        public boolean hasCount() {
            return (presenceBits & 0x00000001) != 0;
        }
        public Mapping setCount(final int value) {
            count = value;
            presenceBits |= 0x00000001;
            return this;
        }
        public Mapping clearCount() {
            count = 0;
            presenceBits &= ~0x00000001;
            return this;
        }

        /**
         * payload has no presence bit. It is written only when non-null.
         */
        public Event2 payload;

        public Mapping() {
            this.reset();
        }

        public static Mapping parseFrom(final a_2 input) throws IOException {
            return new Mapping().e(input);
        }

        public static Mapping parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Mapping(), data);
        }

        public Mapping reset() {
            presenceBits = 0;

            payload = null;

            count = 0;

            a = -1;
            return this;
        }

        @Override
        public void k(final CodedOutputByteBufferNano output) throws IOException {
            // payload, field 1, goes before count, field 2. b() adds them under the same
            // conditions.
            if (payload != null) {
                output.w0(1, payload);
            }

            if ((presenceBits & 0x00000001) != 0) {
                output.s0(2, count);
            }

            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            if (payload != null) {
                size += CodedOutputByteBufferNano.w(1, payload);
            }

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.s(2, count);
            }

            return size;
        }

        @Override
        public Mapping e(final a_2 input) throws IOException {

            loop:
            while (true) {
                final int tag = input.I();
                switch (tag) {
                    case 0: {
                        break loop;
                    }
                    // An existing payload is reused and read into again rather than replaced.
                    case 10: {
                        if (payload == null) {
                            payload = new Event2();
                        }
                        input.v(payload);
                        continue;
                    }

                    // 16 is field 2 with wire type 0.
                    case 16: {
                        count = input.t();
                        presenceBits |= 0x00000001;
                        continue;
                    }

                    default: {
                        if (!k_2.e(input, tag)) {
                            break loop;
                        }
                    }
                }
            }

            return this;
        }
    }
}
