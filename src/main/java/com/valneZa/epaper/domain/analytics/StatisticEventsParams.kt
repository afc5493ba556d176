package com.valneZa.epaper.domain.analytics

/**
 * Labels of analytics event parameters.
 */
object StatisticEventsParams {

    /**
     * The label of a font size (1 for the first entry of the font size dialog), named as the
     * article pages name it in their body class: "size<n>".
     */
    val textSizeLabels = TextSizeLabels()

    class TextSizeLabels {
        operator fun get(size: Int): String = "size$size"
    }
}
