package com.valneZa.epaper.misc.utils

import com.valneZa.epaper.data.models.local.Article
import com.valneZa.epaper.misc.exectors.AsyncManager
import com.valneZa.epaper.misc.helpers.L

import org.json.JSONObject

import java.io.File

import javax.inject.Inject

class ArticleUtils @Inject constructor(
    private val elementPathsUtils: ElementPathsUtils,
    private val asyncManager: AsyncManager,
    private val handlerUtils: BaseHandlerUtils
) {
    private var articles: Map<String, Article> = emptyMap()
    private var editionId = ""

    fun init(articles: List<Article>, editionId: String) {
        this.articles = articles.associateBy { it.id }
        this.editionId = editionId
    }

    /**
     * Calls back exactly once, on the main thread: with the article, its title and description read
     * from its data file the first time, or with null for an id that init did not get. A missing
     * or unreadable file leaves title and description empty.
     */
    fun getArticleWithTitleById(id: String, callback: (Article?) -> Unit) {
        val article = articles[id]
        if (article == null) {
            handlerUtils.post { callback(null) }
            return
        }
        asyncManager.execute {
            if (article.title == null) {
                readTitle(article)
            }
            handlerUtils.post { callback(article) }
        }
    }

    private fun readTitle(article: Article) {
        val file = File(elementPathsUtils.getArticleFilePath(editionId, article.page, article.id))
        if (!file.exists()) return
        try {
            val json = JSONObject(file.readText())
            article.title = json.optString(KEY_TITLE, null)
            article.description = json.optString(KEY_DESCRIPTION, null)
        } catch (e: Exception) {
            L.printStackTrace(e)
        }
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_DESCRIPTION = "description"
    }
}
