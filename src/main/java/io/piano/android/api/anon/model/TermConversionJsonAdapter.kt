/*
 * Maps a JSON object to and from TermConversion: string keys term_conversion_id, type and aid,
 * plus term, user_access and create_date. Those last three go through the adapters the Moshi
 * instance supplies for Term, Access and Date, which decide their JSON form. fromJson notes
 * present keys in a six-bit mask and uses the direct constructor only when all six appeared.
 * Otherwise a cached reflected constructor receives the mask, so absent fields fall back to their
 * declared defaults.
 */
package io.piano.android.api.anon.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import java.util.Objects

class TermConversionJsonAdapter(moshi: Moshi) : JsonAdapter<TermConversion>() {
    /**
     * Order matters: index 0 to 5 here selects the when branch in fromJson and the bit (1 to 32)
     * cleared there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("term_conversion_id", "term",
        "type", "aid", "user_access", "create_date")

    /**
     * Serves term_conversion_id, type and aid alike.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "termConversionId")

    /**
     * Adapter lookups run once, when this adapter is built. A Moshi instance lacking an adapter
     * for Term, Access or Date therefore fails at construction rather than in fromJson.
     */
    private val termAdapter: JsonAdapter<Term?> = moshi.adapter(Term::class.java, emptySet(), "term")

    private val accessAdapter: JsonAdapter<Access?> = moshi.adapter(Access::class.java, emptySet(),
        "userAccess")

    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "createDate")

    @Volatile
    private var constructorCache: Constructor<TermConversion>? = null

    override fun toString(): String {
        // 36 = 21 + 14 + 1, the exact length of the result.
        return (StringBuilder(36).append("GeneratedJsonAdapter(").append("TermConversion").append(')')
            .toString())
    }

    override fun fromJson(reader: JsonReader): TermConversion {
        var termConversionId: String? = null
        var term: Term? = null
        var type: String? = null
        var aid: String? = null
        var userAccess: Access? = null
        var createDate: Date? = null
        // Bits 1, 2, 4, 8, 16 and 32 are cleared as each key in options order is read; a key
        // holding JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    termConversionId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    term = termAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    aid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    userAccess = accessAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    createDate = dateAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the six low bits cleared. For input with only term_conversion_id and
        // create_date the mask is -1-1-32 = -34, so term, type, aid and userAccess take their
        // defaults through the reflected constructor.
        return if (mask0 == -64) {
            TermConversion(termConversionId, term, type, aid, userAccess, createDate)
        } else {
            var localConstructor: Constructor<TermConversion>? = this.constructorCache
            if (localConstructor == null) {
                // Parameter types must match the declared order, followed by the int mask and the
                // marker that identify Kotlin's defaults constructor.
                localConstructor = TermConversion::class.java.getDeclaredConstructor(
                    String::class.java,
                    Term::class.java,
                    String::class.java,
                    String::class.java,
                    Access::class.java,
                    Date::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorCache = localConstructor
            }
            localConstructor.newInstance(termConversionId,
                term,
                type,
                aid,
                userAccess,
                createDate,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TermConversion?) {
        // Throws NullPointerException for a null value; nullable values need a nullSafe wrapper
        // instead.
        Objects.requireNonNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("term_conversion_id")
        stringAdapter.toJson(writer, value_!!.termConversionId)
        writer.name("term")
        termAdapter.toJson(writer, value_.term)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("aid")
        stringAdapter.toJson(writer, value_.aid)
        writer.name("user_access")
        accessAdapter.toJson(writer, value_.userAccess)
        writer.name("create_date")
        dateAdapter.toJson(writer, value_.createDate)
        writer.endObject()
    }
}
