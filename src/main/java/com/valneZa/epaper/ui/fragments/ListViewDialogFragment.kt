/*
 * Shows a single-choice AlertDialog over the font_sizes array with the saved size checked. A
 * choice saves the size, tells the listener and closes the dialog. Dependencies are injected in
 * onAttach before super, and show() creates the fragment, sets its listener and adds it under a
 * fixed tag.
 */
package com.valneZa.epaper.ui.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ch.tdg.ePaper.R
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.misc.preferences.CustomPreferences
import javax.inject.Inject

/**
 * The font size choice: a list of the sizes with the saved one checked. A choice is saved (sizes
 * count from 1) and reported to the listener by its 0-based position.
 */
class ListViewDialogFragment : DialogFragment() {

    interface OnTextCategoryClickListener {
        fun onTextCategoryClick(categoryPosition: Int)
    }

    @Inject
    lateinit var customPreferences: CustomPreferences

    /**
     * Only show() sets it; a fragment the system re-creates has none, so a choice is then only
     * saved.
     */
    private var listener: OnTextCategoryClickListener? = null

    override fun onAttach(context: Context) {
        EPApplication.get().appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sizes = resources.getStringArray(R.array.font_sizes)
        // The saved size is 1-based and is shifted and clamped to a row: a saved 3 checks row 2,
        // and a saved 0 or a value past the list checks the nearest end.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.FontSizeDialogTitle)
            .setSingleChoiceItems(sizes, (customPreferences.fontSize - 1).coerceIn(0, sizes.size - 1)) { dialog, which ->
                customPreferences.saveFontSize(which + 1)
                // The listener gets the 0-based row, one less than the value just saved.
                listener?.onTextCategoryClick(which)
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        private const val TAG = "ListViewDialogFragment"

        fun show(activity: FragmentActivity, listener: OnTextCategoryClickListener) {
            val fragment = ListViewDialogFragment()
            fragment.listener = listener
            fragment.show(activity.supportFragmentManager, TAG)
        }
    }
}
