package app.settings.ui

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsHelpersTest {
    @Test
    fun tableInfoReadersReadForeignKeysAndIndexColumnsOfARealDatabase() {
        // Version 1 creates a parent table a, a child table b whose x references a.id, and an
        // index on b with mixed sort orders; onUpgrade never runs for a fresh database.
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE a(id INTEGER PRIMARY KEY)")
                db.execSQL("CREATE TABLE b(x INTEGER, y TEXT, FOREIGN KEY(x) REFERENCES a(id))")
                db.execSQL("CREATE INDEX ix ON b(y DESC, x)")
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        // name(null) makes the database in-memory, and asking for writableDatabase triggers
        // onCreate.
        val db = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null).callback(callback).build()
        ).writableDatabase

        // b has one foreign key; from is b's column and to is the referenced column in a.
        val key = readForeignKeys(db.query("PRAGMA foreign_key_list(`b`)")).single()
        assertEquals(listOf("x", "id"), listOf(key.from, key.to))
        val index = queryIndexInfo(db, "ix", false)!!
        // Columns come back in index order, y then x, and an order not written out reads as ASC.
        assertEquals(listOf("y", "x"), index.columns)
        assertEquals(listOf("DESC", "ASC"), index.orders)
    }

    @Test
    fun cornerRadiusTextAndControlPointCheck() {
        // The long packs two float bit patterns, the high half as x and the low half as y. Equal
        // halves print as circular with one value; unequal halves print as elliptical with x then
        // y.
        assertEquals("CornerRadius.circular(4.0)", cornerRadiusToString(0x40800000_40800000L))
        assertEquals("CornerRadius.elliptical(4.0, 2.0)", cornerRadiusToString(0x40800000_40000000L))
        // Index 0 reads the first string as a float. A value of 1.5 is rejected with
        // IllegalArgumentException.
        assertEquals(0.2f, parseControlPoint(0, arrayOf("0.2", "0", "0", "1")))
        assertThrows(IllegalArgumentException::class.java) { parseControlPoint(0, arrayOf("1.5")) }
    }

    /** A serializer that, like the app's JSON-only ones, first checks its encoder and decoder. */
    private val jsonOnly = object : KSerializer<String> {
        override val descriptor: SerialDescriptor = String.serializer().descriptor
        // requireJsonEncoder runs only as a check, then the value is encoded through the original
        // encoder. deserialize returns the JSON element's text, so an object comes back as compact
        // JSON.
        override fun serialize(encoder: Encoder, value: String) = encoder.requireJsonEncoder().let { encoder.encodeString(value) }
        override fun deserialize(decoder: Decoder): String = decoder.requireJsonDecoder().decodeJsonElement().toString()
    }

    @Test
    fun jsonOnlySerializerWorksWithJsonAndRefusesOtherFormats() {
        // Through Json, a string encodes as a quoted literal, and an object decodes to its own
        // JSON text.
        assertEquals("\"a\"", Json.encodeToString(jsonOnly, "a"))
        assertEquals("{\"k\":1}", Json.decodeFromString(jsonOnly, "{\"k\":1}"))
        // A bare AbstractEncoder is not a JSON encoder, so the check in serialize throws
        // IllegalStateException.
        val plain = object : AbstractEncoder() {
            override val serializersModule = EmptySerializersModule()
        }
        assertThrows(IllegalStateException::class.java) { jsonOnly.serialize(plain, "a") }
    }
}
