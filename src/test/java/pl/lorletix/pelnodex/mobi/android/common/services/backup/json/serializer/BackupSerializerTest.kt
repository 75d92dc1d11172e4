package pl.lorletix.pelnodex.mobi.android.common.services.backup.json.serializer

import android.app.Application
import app.poi.hud.toDatabaseValue
import app.poi.PoiType.PoiKind
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.BackupModel

/** Settings backup: what the app writes reads back; an old backup's thanks messages become thanks; bad data is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupSerializerTest {

    @Test
    fun writtenBackupReadsBackInTheNewestFormat() {
        val model = BackupModel(BackupVersion.OLD_VERSION).apply {
            settings["Map"] = mutableMapOf<String, Any>("ColorScheme" to "dark", "ShowTraffic" to true)
        }

        val restored = BackupSerializer.fromJson(BackupSerializer.toJson(model))!!

        assertEquals(BackupVersion.getNewest(), restored.version)
        assertEquals(true, restored.settings["Map"]!!["ShowTraffic"])
        restored.removeDeprecatedSettings()
        assertEquals(setOf("ShowTraffic"), restored.settings["Map"]!!.keys)
    }

    @Test
    fun oldBackupWithoutVersionTurnsThanksMessagesIntoThanks() {
        val json = """{"Settings":{},"TextMessages":{"0":[
            {"Timestamp":1600000000000,"Text":"Użytkownik Kowal podziękował#2#http://icon#4"},
            {"Timestamp":1600000000001,"Text":"plain news"}]}}"""

        val old = BackupSerializer.fromJson(json)!!

        assertEquals(BackupVersion.OLD_VERSION, old.version)
        val thanks = JSONObject(BackupSerializer.toJson(old)).getJSONArray("Thanks")
        assertEquals(1, thanks.length())
        assertEquals("Kowal", thanks.getJSONObject(0).getString("Nick"))
        assertEquals(toDatabaseValue(PoiKind.Police), thanks.getJSONObject(0).getLong("PoiType"))
        assertNull(BackupSerializer.fromJson("not a backup"))
        assertTrue(BackupSerializer.fromJson("{}")!!.history.isEmpty())
    }
}
