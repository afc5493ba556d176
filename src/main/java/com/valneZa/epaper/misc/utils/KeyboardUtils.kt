package com.valneZa.epaper.misc.utils

import android.view.View
import android.view.inputmethod.InputMethodManager

import javax.inject.Inject

class KeyboardUtils @Inject constructor(private val inputMethodManager: InputMethodManager) {

    /**
     * Any view of the window that shows the keyboard will do.
     */
    fun hideKeyboard(view: View) {
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
