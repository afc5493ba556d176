/*
 * Maps a JSON object with string keys rid, aid, name, description and image_url to and from
 * ResourceDto. fromJson tracks in a bitmask which keys appeared. When all five did, it calls the
 * plain constructor; otherwise it calls a reflected constructor that receives the mask, so absent
 * fields take their declared defaults. That reflected constructor is looked up when first needed
 * and reused through constructorCache.
 */
package io.piano.android.api.anon.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class ResourceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ResourceDto>() {
    /**
     * selectName returns a key's index in this list, so the when branches in fromJson must follow
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rid", "aid", "name",
        "description", "image_url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "rid")

    @Volatile
    private var constructorCache: Constructor<ResourceDto>? = null

    override fun toString(): String {
        // 33 is the exact length of the result: 21 + 11 + 1 characters.
        return (StringBuilder(33).append("GeneratedJsonAdapter(").append("ResourceDto").append(')')
            .toString())
    }

    override fun fromJson(reader: JsonReader): ResourceDto {
        var rid: String? = null
        var aid: String? = null
        var name: String? = null
        var description: String? = null
        var imageUrl: String? = null
        // Each key read clears its own bit (rid 1 up to image_url 16), even when its value is JSON
        // null. A duplicate key overwrites the value and changes nothing further in the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    aid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared. For {"rid":"r1","name":"n"} the mask is -1-1-4
        // = -6, so the else branch runs.
        return if (mask0 == -32) {
            ResourceDto(rid, aid, name, description, imageUrl)
        } else {
            var localConstructor: Constructor<ResourceDto>? = this.constructorCache
            if (localConstructor == null) {
                // Kotlin's defaults constructor takes the values, the mask and a marker. It uses
                // the declared default for each defaulted parameter whose bit is still set.
                localConstructor = ResourceDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorCache = localConstructor
            }
            localConstructor.newInstance(rid,
                aid,
                name,
                description,
                imageUrl,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResourceDto?) {
        Objects.requireNonNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("rid")
        stringAdapter.toJson(writer, value_!!.rid)
        writer.name("aid")
        stringAdapter.toJson(writer, value_.aid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
