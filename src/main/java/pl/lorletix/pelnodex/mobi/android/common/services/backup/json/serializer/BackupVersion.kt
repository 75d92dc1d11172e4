/*
 * Maps a backup version number to the deserializer for that JSON layout.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.backup.json.serializer

enum class BackupVersion(val value: Int) {
    OLD_VERSION(0),
    VERSION_1_NEW_THANKS(1);

    val deserializer: IDeserializer
        get() = when (this) {
            OLD_VERSION -> OldDeserializer()
            VERSION_1_NEW_THANKS -> NewThanksDeserializer()
        }

    companion object {

        operator fun invoke(value: Int?): BackupVersion {
            // Null or unknown numbers, e.g. 7, fall back to OLD_VERSION, while 1 gives
            // VERSION_1_NEW_THANKS.
            return values().find { it.value == value } ?: return OLD_VERSION
        }

        fun getNewest(): BackupVersion {
            // Depends on declaration order: the last constant is taken as the newest.
            return values().last()
        }

    }
}
