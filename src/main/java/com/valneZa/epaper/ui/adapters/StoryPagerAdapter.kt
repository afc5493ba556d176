/*
 * Builds the pages of the story pager from the articles of StoriesModel. All pages share one view
 * type, so any pooled holder can serve any article. Each new ArticleViewHolder gets the screen's
 * articleUtils and the model's thumbnail list. instantiateItem binds the article at its position
 * to whichever holder the base class provided.
 */
package com.valneZa.epaper.ui.adapters

import android.view.View
import android.view.ViewGroup
import com.valneZa.epaper.data.models.local.Article
import com.valneZa.epaper.data.models.local.StoriesModel
import com.valneZa.epaper.ui.activities.WebPageDetailsActivity
import com.valneZa.epaper.ui.adapters.viewholders.ArticleViewHolder
import com.valneZa.epaper.ui.adapters.viewholders.BasePagerViewHolder
import com.valneZa.h24.epaper.databinding.ItemArticleBinding

/**
 * The articles of the story pager, one page each; their holders get the screen's injections.
 */
class StoryPagerAdapter(private val activity: WebPageDetailsActivity,
                        private val storiesModel: StoriesModel,
                        private val listener: ArticleViewHolder.ArticleViewHolderListener)
    : BasePagerAdapter<Article, ItemArticleBinding>() {

    override fun getCount() = storiesModel.articles.size

    override fun getTypeForPosition(position: Int) = ITEM_TYPE

    override fun provideViewHolderForPosition(position: Int): BasePagerViewHolder<Article, ItemArticleBinding> =
        ArticleViewHolder(activity, activity.articleUtils, listener, storiesModel.thumbModels).also {
            // Injection happens here, before the holder's first onBind, because onBind uses the
            // injected fields.
            activity.articlesInjector.injectMembers(it)
        }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = super.instantiateItem(container, position) as View
        // A reused holder is bound again on each instantiation, so it shows the article of its new
        // position.
        getViewHolderByView(view)?.onBind(position, storiesModel.articles[position])
        return view
    }

    companion object {
        const val ITEM_TYPE = 0
    }
}
