// Stand-in for the Piano Composer SDK (io.piano.android.composer.model.ExperienceRequest): what an
// experience request sends, built as the callers build it.
package io.piano.android.composer.model

class ExperienceRequest(
    val tags: List<String>,
    val referer: String?,
) {
    class Builder {
        private var tagList: List<String> = emptyList()
        private var refererUrl: String? = null

        fun debug(debug: Boolean) = this

        fun tags(tags: Collection<String>) = apply { tagList = tags.toList() }

        fun setCustomVariables(customVariables: Map<String, String>) = this

        fun referer(referer: String?) = apply { refererUrl = referer }

        fun build() = ExperienceRequest(tagList, refererUrl)
    }
}
