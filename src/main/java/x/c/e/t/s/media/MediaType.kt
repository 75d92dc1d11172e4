/*
 * Media kinds, with lookup by declaration position.
 */
package x.c.e.t.s.media

enum class MediaType {

    UNKNOWN_MEDIA_TYPE,
    ADVERT_MEDIA_TYPE,
    SONG_MEDIA_TYPE;

    companion object {
        /**
         * Maps 0, 1 and 2 to the constants in declaration order; any other value throws
         * ArrayIndexOutOfBoundsException.
         */
        fun fromOrdinal(value: Int) = values()[value]
    }
}
