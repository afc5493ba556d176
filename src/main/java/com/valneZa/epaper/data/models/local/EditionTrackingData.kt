/*
 * Bundles the fields a story view reports to analytics; the screen name is read on its own, and
 * the rest flattens into a string map.
 */
package com.valneZa.epaper.data.models.local

/**
 * What a story view reports to analytics.
 */
data class EditionTrackingData(
    val pressName: String?,
    val ausgabe: String,
    val selectedPage: Int,
    val screenName: String,
    val tabName: String?,
    val storyTitle: String,
    val storyId: String?,
    val estimatedTime: String,
    val storyCoords: StoryCoordinates
) {
    fun screenViewName(): String = screenName

    /**
     * The page number becomes text, and null press, tab or story id values stay as null entries;
     * screenName is not in the map.
     */
    fun toTrackingMap(): Map<String, String?> = mapOf(
        "pressName" to pressName,
        "ausgabe" to ausgabe,
        "selectedPage" to selectedPage.toString(),
        "tabName" to tabName,
        "storyTitle" to storyTitle,
        "storyId" to storyId,
        "estimatedTime" to estimatedTime,
        "storyCoordsTopLeft" to storyCoords.topLeft,
        "storyCoordsBottomRight" to storyCoords.bottomRight
    )
}
