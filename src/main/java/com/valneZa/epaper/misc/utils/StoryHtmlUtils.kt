package com.valneZa.epaper.misc.utils

import android.content.Context
import android.text.TextUtils

import com.valneZa.epaper.data.assets.AssetsManager
import com.valneZa.epaper.data.models.local.Article
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.misc.preferences.CustomPreferences

import javax.inject.Inject

/**
 * The HTML page of an article: the bundled story template with the article's title and text, and
 * the body class of the chosen font size ("size<n>"). Its relative links (the edition's common
 * style) resolve against the edition's unpacked web page folder.
 */
class StoryHtmlUtils @Inject constructor(
    context: Context,
    private val assetsManager: AssetsManager,
    firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    private val customPreferences: CustomPreferences
) {

    fun getStoryHtml(article: Article): String = assetsManager.readAsset(STORY_TEMPLATE)
        .replace("{{bodyClass}}", "size${customPreferences.fontSize}")
        .replace("{{title}}", TextUtils.htmlEncode(article.title ?: ""))
        .replace("{{description}}", TextUtils.htmlEncode(article.description ?: ""))

    companion object {
        private const val STORY_TEMPLATE = "story_template.html"
    }
}
