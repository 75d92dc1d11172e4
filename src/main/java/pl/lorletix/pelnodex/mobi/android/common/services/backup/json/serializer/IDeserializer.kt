/*
 * Common contract for the per-version backup parsers; implementations may throw
 * JsonSyntaxException, which BackupSerializer.fromJson catches and turns into null.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.backup.json.serializer

import com.google.gson.JsonSyntaxException

import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.BackupModel

interface IDeserializer {

    @Throws(JsonSyntaxException::class)
    fun fromJson(json: String): BackupModel

}
