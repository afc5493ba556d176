// Stand-in for the Piano API client model io.piano.android.api.anon.model.ResourceDto, as the shipped
// ResourceDtoJsonAdapter builds it.
package io.piano.android.api.anon.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResourceDto(
    val rid: String? = null,
    val aid: String? = null,
    val name: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
)
