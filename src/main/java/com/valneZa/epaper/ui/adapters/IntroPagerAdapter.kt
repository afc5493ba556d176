/*
 * Shows one full-screen intro page for each drawable resource ID in a ViewPager, inflating a fresh
 * view for each page and using that root view itself as the page key. Taps on a page's skip button
 * or image go to pageItemClickListener as IntroActivity action IDs.
 */
package com.valneZa.epaper.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ch.tdg.ePaper.R
import com.valneZa.epaper.misc.extensions.android.getColorCompat
import com.valneZa.epaper.ui.activities.IntroActivity
import com.valneZa.h24.epaper.databinding.IntroViewBinding

class IntroPagerAdapter(
    private val context: Context,
    private val itemResIDs: List<Int>
) : PagerAdapter() {

    /**
     * Null means taps are ignored. It is read when the tap happens, so setting it after pages
     * exist still takes effect.
     */
    var pageItemClickListener: ((Int) -> Unit)? = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if(obj is View) {
            container.removeView(obj)
        }
    }

    override fun getCount() = itemResIDs.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        // Inflated without a parent, so the root gets no layout params from its XML; the lines
        // below set MATCH_PARENT on it explicitly.
        val binding = IntroViewBinding.inflate(inflater)

        binding.root.setBackgroundColor(context.getColorCompat(R.color.colorPrimary))
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val curResId = itemResIDs[position]
        binding.ivIntroImageView.setImageResource(curResId)
        binding.ivSkipButtonView.setOnClickListener {
            // The listener gets the skip action for the skip button and the next-page action for a
            // tap on the image.
            pageItemClickListener?.invoke(IntroActivity.ACTION_ID_SKIP)
        }
        binding.ivIntroImageView.setOnClickListener {
            pageItemClickListener?.invoke(IntroActivity.ACTION_ID_NEXT_PAGE)
        }

        // The same root is added to the pager and returned as the page key, which is what lets
        // isViewFromObject and destroyItem match it later.
        container.addView(binding.root)

        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    /**
     * POSITION_NONE makes ViewPager destroy and re-create every page on notifyDataSetChanged.
     */
    override fun getItemPosition(obj: Any) = POSITION_NONE
}
