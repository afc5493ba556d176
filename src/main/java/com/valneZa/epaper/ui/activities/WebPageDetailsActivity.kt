/*
 * Shows the stories of an edition in a swipeable pager and, when closed, returns the page number
 * of the current story to the caller. onCreate must load the serialized StoriesModel first,
 * because initializing articleUtils, building the adapter and wiring the pager all read it.
 * Selecting a page updates the model's selectedPosition, sends statistics and notifies every
 * article view holder. Sharing and tracking both build EditionTrackingData by suspending until
 * articleUtils hands back the article in a callback.
 */
package com.valneZa.epaper.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_UP
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.valneZa.epaper.data.models.local.EditionTrackingData
import com.valneZa.epaper.data.models.local.StoriesModel
import com.valneZa.epaper.data.models.local.StoryCoordinates
import com.valneZa.epaper.domain.analytics.TamediaAnalyticsHelper
import com.valneZa.epaper.misc.extensions.domain.checkNullOrEmptyString
import com.valneZa.epaper.misc.extensions.launchSilent
import com.valneZa.epaper.misc.extensions.model.x2
import com.valneZa.epaper.misc.extensions.model.y2
import com.valneZa.epaper.misc.utils.ArticleUtils
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.misc.utils.ShareUtils
import com.valneZa.epaper.ui.adapters.StoryPagerAdapter
import com.valneZa.epaper.ui.adapters.viewholders.ArticleViewHolder
import com.valneZa.epaper.ui.fragments.ListViewDialogFragment
import com.valneZa.h24.epaper.databinding.ActivityViewPagerBinding
import dagger.MembersInjector
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class WebPageDetailsActivity : ViewBindingBaseActivity<ActivityViewPagerBinding>() {
	companion object {
		/**
		 * Cleared in onDestroy.
		 */
		var isDetailsActivityOpened = false

		const val STORY_DETAILS = "STORY_DETAILS"
		const val LAST_PAGE_NUMBER = "LAST_PAGE_NUMBER"
	}

	@Inject
	lateinit var dialogUtils: DialogUtils

	@Inject
	lateinit var articleUtils: ArticleUtils

	@Inject
	lateinit var articlesInjector: MembersInjector<ArticleViewHolder>

	@Inject
	lateinit var tamediaAnalyticsHelper: TamediaAnalyticsHelper

	private lateinit var storiesModel: StoriesModel
	internal lateinit var adapter: StoryPagerAdapter

	@Inject
	lateinit var shareUtils: ShareUtils

	override val bindingInflater: (LayoutInflater) -> ActivityViewPagerBinding
		get() = ActivityViewPagerBinding::inflate

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Saved state is read before the intent extras, so the selectedPosition changed while
		// paging survives recreation. If neither bundle is present, storiesModel stays
		// uninitialized and the next line throws.
		getDataFromBundle(savedInstanceState ?: intent.extras)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		val articles = storiesModel.articles
		articleUtils.init(articles, storiesModel.editionId)
		createAdapter()
		setViewPager()
		setFontSizeClickListener()
		setShareClickListener()
	}

	@SuppressLint("ClickableViewAccessibility")
	private fun setViewPager() = binding?.apply {
		avpViewPager.adapter = adapter
		// The page-change listener is added after the initial position is set, so the first
		// story's statistics are sent here with isFirstTime true. As a result, trackOpenStory runs
		// once, and later selections only send screen views.
		avpViewPager.currentItem = storiesModel.selectedPosition
		sendStatistics(storiesModel.selectedPosition, true)
		avpViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrollStateChanged(state: Int) {
			}

			override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
			}

			override fun onPageSelected(position: Int) {
				storiesModel.selectedPosition = position
				sendStatistics(position)

				// Every view the adapter holds is cast to ArticleViewHolder, so another view type
				// would throw a ClassCastException.
				adapter.allViews.forEach {
					(it as ArticleViewHolder).onCurrentPageChanged(position)
				}
			}
		})

		// Paging is turned back on once the touch gesture ends
		avpViewPager.setOnTouchListener { _, event ->
			if (event?.actionMasked == ACTION_UP || event?.actionMasked == ACTION_CANCEL) {
				avpViewPager.setPagingEnabled(true)
			}
			// Returning false leaves the event to the ViewPager, so swiping still works while the
			// listener only watches for the gesture's end.
			false
		}
	}

	private fun createAdapter() {
		val listener = object : ArticleViewHolder.ArticleViewHolderListener {
			// Paging stays off until the touch listener in setViewPager sees ACTION_UP or
			// ACTION_CANCEL.
			override fun disableViewPagerScrollEvent() {
				binding?.avpViewPager?.setPagingEnabled(false)
			}

			override fun onNextPageClick() {
				binding?.apply {
					val index = avpViewPager.currentItem
					// Stays put on the last page: with count 5 and currentItem 4, the condition is
					// false. Moves jump without smooth scrolling.
					if (adapter.count - 1 != avpViewPager.currentItem) {
						avpViewPager.setCurrentItem(index + 1, false)
					}
				}
			}

			override fun onPrevPageClick() {
				binding?.apply {
					val index = avpViewPager.currentItem
					if (index != 0) {
						avpViewPager.setCurrentItem(index - 1, false)
					}
				}
			}

			override fun onThumbPageChanged(pageNumber: Int) {
				// pagePositionsMap is keyed by page number. An unmapped page does nothing, while a
				// mapped one closes the activity with that position's page number as the result.
				storiesModel.pagePositionsMap[pageNumber]?.let {
					handleBackPressed(it)
				}
			}
		}
		adapter = StoryPagerAdapter(this, storiesModel, listener)
	}

	private fun setShareClickListener() {
		val listener = View.OnClickListener {
			launchSilent(Dispatchers.Main) {
				binding?.apply {
					val storyPageViewHolder =
						adapter.getViewHolderAtPosition(avpViewPager.currentItem) as ArticleViewHolder? ?: return@launchSilent
					val currentModel = storyPageViewHolder.currentModel
					shareUtils.shareStory(currentModel,
							storiesModel.editionDocId,
							storiesModel.editionPubDate,
							prepareEditionTrackingData(avpViewPager.currentItem))
				}
			}
		}

		binding?.avpBottomBar?.apply {
			bbsdShareImageView.setOnClickListener(listener)
			bbsdShareTextView.setOnClickListener(listener)
		}
	}

	/**
	 * Takes the current pager position by default, and null when the binding is gone, in which
	 * case nothing is returned and the activity stays open. The result stores the page number for
	 * that position, not the position itself.
	 */
	private fun handleBackPressed(currentPage: Int? = binding?.avpViewPager?.currentItem) {
		if (currentPage == null)
			return
		
		val intent = Intent()
		intent.putExtra(LAST_PAGE_NUMBER, storiesModel.getPageNumberForPosition(currentPage))
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	override fun onBackPressed() {
		// While a progress dialog is showing, back only cancels it, and a second press is needed
		// to leave.
		if (dialogUtils.isProgressDialogVisible) {
			dialogUtils.cancelProgressDialog()
		} else {
			handleBackPressed()
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			android.R.id.home -> {
				handleBackPressed()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The model is saved with the selectedPosition last set by onPageSelected, which onCreate
		// restores.
		outState.putSerializable(STORY_DETAILS, storiesModel)
	}

	override fun onDestroy() {
		super.onDestroy()
		isDetailsActivityOpened = false
	}

	private fun sendStatistics(currentPage: Int, isFirstTime: Boolean = false) {
		// Statistics run in a coroutine because building the tracking data suspends until the
		// article lookup answers.
		launchSilent {
			val data = prepareEditionTrackingData(currentPage)
			firebaseStatisticsManager.screenView(data.screenViewName(), data.toTrackingMap())
			if (isFirstTime)
				tamediaAnalyticsHelper.trackOpenStory(storiesModel.editionPubDate, data)
		}
	}

	private fun getDataFromBundle(bundle: Bundle?) {
		bundle ?: return

		storiesModel = bundle.getSerializable(STORY_DETAILS) as StoriesModel
	}

	private fun setFontSizeClickListener() {
		val listener = object : ListViewDialogFragment.OnTextCategoryClickListener {
			override fun onTextCategoryClick(categoryPosition: Int) {
				// Adds one to the zero-based dialog position. After the change, every page is
				// refreshed so the new size shows.
				firebaseStatisticsManager.changeTextSize(categoryPosition + 1)
				adapter.allViews.forEach {
					(it as ArticleViewHolder).refreshPageContent()
				}
			}
		}
		binding?.avpBottomBar?.bbsdFontSizeImageView?.setOnClickListener { ListViewDialogFragment.show(this@WebPageDetailsActivity, listener) }
		binding?.avpBottomBar?.bbsdFontSizeTextView?.setOnClickListener { ListViewDialogFragment.show(this@WebPageDetailsActivity, listener) }

	}

	/**
	 * suspendCoroutine waits for the getArticleWithTitleById callback. If the callback never runs,
	 * the caller stays suspended, and a second call of the callback would throw on the repeated
	 * resume. selectedPage adds one to getPageNumberForPosition, whereas handleBackPressed returns
	 * the value unadjusted. The coordinates become "x, y" strings of the box corners truncated to
	 * Int, and a missing box yields the text "null".
	 */
	private suspend fun prepareEditionTrackingData(currentPage: Int) = suspendCoroutine<EditionTrackingData> { continuation ->
		val story = storiesModel.articles[currentPage]
		articleUtils.getArticleWithTitleById(story.id) { article ->
			val data = EditionTrackingData(
					pressName = story.categoryName,
					ausgabe = storiesModel.editionPubDate,
					selectedPage = storiesModel.getPageNumberForPosition(currentPage) + 1,
					screenName = "story detail",
					tabName = story.supplementName,
					storyTitle = article?.title.checkNullOrEmptyString(),
					storyId = article?.id,
					estimatedTime = article?.description.checkNullOrEmptyString(),
					storyCoords = StoryCoordinates("${story.box?.x?.toInt()}, ${story.box?.y?.toInt()}", "${story.box?.x2()?.toInt()}, ${story.box?.y2()?.toInt()}")
			)
			// Resuming hands the data to the suspended caller: share or statistics.
			continuation.resume(data)
		}
	}
}
