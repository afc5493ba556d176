package com.valneZa.epaper.ui.adapters.viewholders

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneZa.epaper.data.models.local.Article
import com.valneZa.epaper.data.models.local.ThumbsModel
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.ui.webviewClients.ArticleDetailsJSClient
import com.valneZa.epaper.misc.ui.webviewClients.ArticleDetalsJSEventsListener
import com.valneZa.epaper.misc.ui.webviewClients.JSLibraryJavaScriptInterface
import com.valneZa.epaper.misc.utils.ArticleUtils
import com.valneZa.epaper.misc.utils.ElementPathsUtils
import com.valneZa.epaper.misc.utils.StoryHtmlUtils
import com.valneZa.epaper.ui.adapters.PDFThumbsAdapter
import com.valneZa.h24.epaper.databinding.ItemArticleBinding
import javax.inject.Inject

/**
 * An article of the story pager: its page from the edition's unpacked files in a DetailsWebView
 * (with the article and gallery script bridges), links to the previous and next article, and the
 * page thumbnails, its own page marked, that lead back to a page. Its @Inject fields are set by the
 * story screen before the first bind.
 */
@SuppressLint("JavascriptInterface")
class ArticleViewHolder(context: Context,
                        private val articleUtils: ArticleUtils,
                        private val listener: ArticleViewHolderListener,
                        private val thumbs: List<Any>)
    : BasePagerViewHolder<Article, ItemArticleBinding>(ItemArticleBinding.inflate(LayoutInflater.from(context))),
    ArticleDetalsJSEventsListener, JSLibraryJavaScriptInterface.JSLibraryCallbacks {

    interface ArticleViewHolderListener {
        fun disableViewPagerScrollEvent()
        fun onNextPageClick()
        fun onPrevPageClick()
        fun onThumbPageChanged(pageNumber: Int)
    }

    @Inject
    lateinit var storyHtmlUtils: StoryHtmlUtils

    @Inject
    lateinit var customPreferences: CustomPreferences

    @Inject
    lateinit var elementPathsUtils: ElementPathsUtils

    /**
     * The shown article with its title and description; null until they are read.
     */
    var currentModel: Article? = null
        private set

    private var boundArticle: Article? = null
    private var isJSBridgeAdded = false
    private val thumbsAdapter = PDFThumbsAdapter(context, thumbs) { page -> listener.onThumbPageChanged(page) }

    init {
        binding.iaThumbsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.iaThumbsRecyclerView.adapter = thumbsAdapter
        binding.iaPrevTextView.setOnClickListener { listener.onPrevPageClick() }
        binding.iaNextTextView.setOnClickListener { listener.onNextPageClick() }
    }

    override fun onBind(position: Int, data: Article) {
        super.onBind(position, data)
        if (!isJSBridgeAdded) {
            isJSBridgeAdded = true
            binding.iaWebView.addJavascriptInterface(ArticleDetailsJSClient(binding.iaWebView, this, customPreferences), ARTICLE_JS_NAME)
            binding.iaWebView.addJavascriptInterface(JSLibraryJavaScriptInterface(binding.iaWebView, this), LIBRARY_JS_NAME)
        }
        boundArticle = data
        currentModel = null
        binding.iaPrevTextView.visibility = if (data.prevArticleId != null) View.VISIBLE else View.INVISIBLE
        binding.iaNextTextView.visibility = if (data.nextArticleId != null) View.VISIBLE else View.INVISIBLE
        thumbsAdapter.items = thumbs.map { if (it is ThumbsModel) it.copy(isSelected = it.pageIndex == data.page) else it }
        thumbsAdapter.notifyDataSetChanged()
        binding.iaThumbsRecyclerView.scrollToPosition(thumbsAdapter.items.indexOfFirst { it is ThumbsModel && it.isSelected }.coerceAtLeast(0))

        articleUtils.getArticleWithTitleById(data.id) { article ->
            if (boundArticle != data) return@getArticleWithTitleById
            currentModel = article ?: data
            refreshPageContent()
        }
    }

    override fun onRecycle() {
        boundArticle = null
        currentModel = null
        super.onRecycle()
    }

    /**
     * Loads the article page again, for example in a new font size.
     */
    fun refreshPageContent() {
        val article = currentModel ?: return
        binding.iaWebView.loadDataWithBaseURL("file://${elementPathsUtils.getWebPageFolderPath(article.editionId)}/",
                storyHtmlUtils.getStoryHtml(article), "text/html", "utf-8", null)
    }

    /**
     * Only the shown article runs its page; the others pause and go back to their top.
     */
    fun onCurrentPageChanged(currentPosition: Int) {
        if (currentPosition == position) {
            binding.iaWebView.onResume()
        } else {
            binding.iaWebView.onPause()
            binding.iaScrollView.scrollTo(0, 0)
        }
    }

    override fun onFullscreen() {
        listener.disableViewPagerScrollEvent()
    }

    override fun onFullscreenClosed() {
    }

    override fun onPageReady() {
    }

    override fun onGalleryTouch() {
        listener.disableViewPagerScrollEvent()
    }

    companion object {
        /**
         * The names the story page's script calls the bridges by.
         */
        const val ARTICLE_JS_NAME = "ArticleDetails"
        const val LIBRARY_JS_NAME = "JSLibrary"
    }
}
