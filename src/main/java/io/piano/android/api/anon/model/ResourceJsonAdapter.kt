/*
 * Maps a JSON object with string keys rid, aid, name, description and image_url to and from
 * Resource, using the same keys and steps as ResourceDtoJsonAdapter. fromJson records each key it
 * meets in a bitmask. With all five present it calls the five-argument constructor; otherwise it
 * hands the mask to a reflected constructor, so missing fields use their declared defaults. toJson
 * emits all five keys in a fixed order.
 */
package io.piano.android.api.anon.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class ResourceJsonAdapter(moshi: Moshi) : JsonAdapter<Resource>() {
    /**
     * Branch numbers in fromJson are indexes into this list; keep the two in step when adding or
     * moving a key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rid", "aid", "name",
        "description", "image_url")

    /**
     * Shared by all five fields, each a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "rid")

    @Volatile
    private var constructorCache: Constructor<Resource>? = null

    override fun toString(): String {
        // 30 matches the output length: 21 + 8 + 1 characters.
        return (StringBuilder(30).append("GeneratedJsonAdapter(").append("Resource").append(')')
            .toString())
    }

    override fun fromJson(reader: JsonReader): Resource {
        var rid: String? = null
        var aid: String? = null
        var name: String? = null
        var description: String? = null
        var imageUrl: String? = null
        // -1 has all bits set; keys clear bits 1, 2, 4, 8 and 16 in list order. A missing key
        // leaves its bit set, while an explicit null clears it and passes null through.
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
        // Only -32 means all five bits were cleared. Reading just aid and image_url gives -1-2-16
        // = -19, which takes the reflective path.
        return if (mask0 == -32) {
            Resource(rid, aid, name, description, imageUrl)
        } else {
            // Looked up once and then reused; a race between threads only repeats the lookup.
            var localConstructor: Constructor<Resource>? = this.constructorCache
            if (localConstructor == null) {
                localConstructor = Resource::class.java.getDeclaredConstructor(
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

    override fun toJson(writer: JsonWriter, value_: Resource?) {
        // A null value throws NullPointerException with this message, so the !! below never sees
        // null.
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
