/*
 * Pages through the intro images listed in R.array.intro_screen_images and leaves when the user
 * skips or moves past the last page. On leaving it always finishes, and it starts MainActivity
 * first only when the launch intent carried IS_FIRST_APP_START as true.
 */
package com.valneZa.epaper.ui.activities

import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ch.tdg.ePaper.R
import com.valneZa.epaper.ui.adapters.IntroPagerAdapter
import com.valneZa.h24.epaper.databinding.ActivityIntroBinding

class IntroActivity : AppCompatActivity() {
    companion object {
        const val ACTION_ID_SKIP = 0
        const val ACTION_ID_NEXT_PAGE = 1
        const val IS_FIRST_APP_START = "is_first_app_start"
    }

    private var _binding: ActivityIntroBinding? = null
    private var isFirstAppStart = false
    private val binding: ActivityIntroBinding?
        get() = _binding

    private fun openMainActivityByFirstLaunch() {
        if (isFirstAppStart)
            startActivity(Intent(this@IntroActivity, MainActivity::class.java))
        finish()
    }

    private fun setupUI(): ActivityIntroBinding? {
        return binding?.apply {
            // Each array entry becomes a resource id, with 0 for an entry that is not a resource.
            // The TypedArray is recycled once its ids are copied.
            val imagesArray: TypedArray = resources.obtainTypedArray(R.array.intro_screen_images)
            val imageResIds: ArrayList<Int> = ArrayList()
            val imagesArraySize: Int = imagesArray.length()
            if (imagesArraySize > 0) {
                for (i in 0 until imagesArraySize)
                    imageResIds.add(imagesArray.getResourceId(i, 0))
            }
            imagesArray.recycle()

            val pagerAdapter = IntroPagerAdapter(this@IntroActivity, imageResIds)
            aiViewPager.adapter = pagerAdapter
            // Any action id other than ACTION_ID_SKIP counts as next. With 3 images lastIndex is
            // 2, so clicks on pages 0 and 1 advance and a click on page 2 leaves. With no images
            // lastIndex is -1, so every click leaves.
            pagerAdapter.pageItemClickListener = { actionId ->
                when (actionId) {
                    ACTION_ID_SKIP -> openMainActivityByFirstLaunch()
                    else -> {
                        val currentItem = aiViewPager.currentItem
                        val lastIndex = imageResIds.size - 1
                        if (currentItem < lastIndex) {
                            aiViewPager.currentItem = currentItem + 1
                        } else openMainActivityByFirstLaunch()
                    }
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(requireNotNull(binding).root)

        // Without the extra, isFirstAppStart stays false and leaving only finishes the activity.
        if (intent.hasExtra(IS_FIRST_APP_START))
            isFirstAppStart = intent.getBooleanExtra(IS_FIRST_APP_START, false)

        setupUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the binding does not outlive the activity.
        _binding = null
    }
}
