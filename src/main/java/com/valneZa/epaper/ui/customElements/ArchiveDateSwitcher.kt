package com.valneZa.epaper.ui.customElements

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.misc.utils.ArchiveDateUtils
import com.valneZa.h24.epaper.databinding.ArchiveDataSwicherBinding
import java.util.Calendar
import javax.inject.Inject

/**
 * Month and year of the archive, each with a previous and a next button. The choice runs from the
 * target's minimum archive date (none when it is empty) to the current month; each change is told
 * to dateChangedListener with the year and the 0-based month.
 */
class ArchiveDateSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @Inject
    lateinit var archiveDateUtils: ArchiveDateUtils
    @Inject
    lateinit var targetConstants: TargetConstants

    var dateChangedListener: ((year: Int, month: Int) -> Unit)? = null

    private var binding: ArchiveDataSwicherBinding? = null

    /**
     * The chosen month as year * 12 + month.
     */
    private var monthIndex = 0
    private var minMonthIndex: Int? = null
    private var maxMonthIndex = 0

    val selectedYear: Int
        get() = monthIndex / 12

    val selectedMonth: Int
        get() = monthIndex % 12

    override fun onFinishInflate() {
        super.onFinishInflate()
        EPApplication.get().appComponent.inject(this)

        val now = Calendar.getInstance()
        maxMonthIndex = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)
        minMonthIndex = archiveDateUtils.getMonthIndex(targetConstants.getMinimumArchiveDate())
        monthIndex = maxMonthIndex

        binding = ArchiveDataSwicherBinding.bind(this).apply {
            aaMonthDataSwitcher.dsPreviousTextView.setOnClickListener { changeMonth(-1) }
            aaMonthDataSwitcher.dsNextTextView.setOnClickListener { changeMonth(1) }
            aaYearDataSwitcher.dsPreviousTextView.setOnClickListener { changeMonth(-12) }
            aaYearDataSwitcher.dsNextTextView.setOnClickListener { changeMonth(12) }
        }
        showDate()
    }

    /**
     * A step past a bound stops at the bound.
     */
    private fun changeMonth(step: Int) {
        var newIndex = (monthIndex + step).coerceAtMost(maxMonthIndex)
        minMonthIndex?.let { newIndex = newIndex.coerceAtLeast(it) }
        if (newIndex == monthIndex) return
        monthIndex = newIndex
        showDate()
        dateChangedListener?.invoke(selectedYear, selectedMonth)
    }

    private fun showDate() = binding?.apply {
        val min = minMonthIndex
        aaMonthDataSwitcher.dsValueTextView.text = archiveDateUtils.getMonthName(selectedMonth)
        aaYearDataSwitcher.dsValueTextView.text = selectedYear.toString()
        aaMonthDataSwitcher.dsPreviousTextView.isEnabled = min == null || monthIndex > min
        aaYearDataSwitcher.dsPreviousTextView.isEnabled = min == null || monthIndex > min
        aaMonthDataSwitcher.dsNextTextView.isEnabled = monthIndex < maxMonthIndex
        aaYearDataSwitcher.dsNextTextView.isEnabled = monthIndex < maxMonthIndex
    }
}
