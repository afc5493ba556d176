// Stand-in for the Piano API client model io.piano.android.api.anon.model.Resource, as the shipped
// ResourceJsonAdapter builds it.
package io.piano.android.api.anon.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Resource(
    val rid: String? = null,
    val aid: String? = null,
    val name: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
)
