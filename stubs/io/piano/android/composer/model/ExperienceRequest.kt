// Stand-in for the Piano Composer SDK (io.piano.android.composer.model.ExperienceRequest): what an
// experience request sends, built as the callers build it.
package io.piano.android.composer.model

class ExperienceRequest(
    val isDebug: Boolean,
    val tags: List<String>,
    val customVariables: Map<String, String>,
    val referer: String?,
) {
    class Builder {
        private var debug = false
        private var tagList: List<String> = emptyList()
        private var variables: Map<String, String> = emptyMap()
        private var refererUrl: String? = null

        fun debug(debug: Boolean) = apply { this.debug = debug }

        fun tags(tags: Collection<String>) = apply { tagList = tags.toList() }

        fun setCustomVariables(customVariables: Map<String, String>) = apply { variables = customVariables.toMap() }

        fun referer(referer: String?) = apply { refererUrl = referer }

        fun build() = ExperienceRequest(debug, tagList, variables, refererUrl)
    }
}
