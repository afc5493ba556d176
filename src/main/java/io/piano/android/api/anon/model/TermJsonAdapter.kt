/*
 * Maps a JSON object to and from Term: string keys term_id, aid, type, name and description, a
 * nested resource object and create_date. fromJson reads keys in any order, skips unknown ones and
 * sets a seven-bit presence mask. The direct constructor runs only when all seven keys appeared;
 * otherwise a reflected constructor takes the mask, so missing fields get their declared defaults.
 * toJson writes the keys back in options order, delegating resource and create_date to the
 * adapters Moshi supplies for Resource and Date.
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

class TermJsonAdapter(moshi: Moshi) : JsonAdapter<Term>() {
    /**
     * The when branches 0 to 6 in fromJson, and the bits 1 to 64 cleared there, follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("term_id", "aid", "resource",
        "type", "name", "description", "create_date")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "termId")

    private val resourceAdapter: JsonAdapter<Resource?> = moshi.adapter(Resource::class.java,
        emptySet(), "resource")

    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "createDate")

    @Volatile
    private var constructorCache: Constructor<Term>? = null

    override fun toString(): String {
        // 26 = 21 + 4 + 1, so the builder never grows.
        return (StringBuilder(26).append("GeneratedJsonAdapter(").append("Term").append(')')
            .toString())
    }

    override fun fromJson(reader: JsonReader): Term {
        var termId: String? = null
        var aid: String? = null
        var resource: Resource? = null
        var type: String? = null
        var name: String? = null
        var description: String? = null
        var createDate: Date? = null
        // Every key read clears its bit, null values included, while absent keys keep theirs; this
        // is how a missing key and an explicit null differ.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName then skipValue drops both halves of an unknown entry, including
                    // nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    termId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    aid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    resource = resourceAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    createDate = dateAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128 means bits 1 through 64 are all cleared. With only term_id, resource and
        // create_date present the mask is -1-1-4-64 = -70, so aid, type, name and description take
        // their defaults.
        return if (mask0 == -128) {
            Term(termId, aid, resource, type, name, description, createDate)
        } else {
            var localConstructor: Constructor<Term>? = this.constructorCache
            if (localConstructor == null) {
                // Seven field types come first, then the int mask and the marker, matching the
                // shape of Kotlin's defaults constructor. Changing Term's parameters requires
                // changing this list.
                localConstructor = Term::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Resource::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Date::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorCache = localConstructor
            }
            localConstructor.newInstance(termId,
                aid,
                resource,
                type,
                name,
                description,
                createDate,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Term?) {
        Objects.requireNonNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("term_id")
        stringAdapter.toJson(writer, value_!!.termId)
        writer.name("aid")
        stringAdapter.toJson(writer, value_.aid)
        writer.name("resource")
        resourceAdapter.toJson(writer, value_.resource)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("create_date")
        dateAdapter.toJson(writer, value_.createDate)
        writer.endObject()
    }
}
