// Stand-in for the Piano API client model io.piano.android.api.anon.model.Term, as the shipped
// TermJsonAdapter builds it.
package io.piano.android.api.anon.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class Term(
    val termId: String? = null,
    val aid: String? = null,
    val resource: Resource? = null,
    val type: String? = null,
    val name: String? = null,
    val description: String? = null,
    val createDate: Date? = null,
)
