// Stand-in for the Piano API client model io.piano.android.api.anon.model.TermConversion, as the
// shipped TermConversionJsonAdapter builds it.
package io.piano.android.api.anon.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class TermConversion(
    val termConversionId: String? = null,
    val term: Term? = null,
    val type: String? = null,
    val aid: String? = null,
    val userAccess: Access? = null,
    val createDate: Date? = null,
)
