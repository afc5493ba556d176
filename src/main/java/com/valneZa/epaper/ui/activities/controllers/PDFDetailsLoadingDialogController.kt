/*
 * Shows a cancelable progress dialog while waiting for one page to load, then runs a stored
 * callback once that page reports that it has finished.
 */
package com.valneZa.epaper.ui.activities.controllers

import com.valneZa.epaper.misc.utils.DialogUtils

import javax.inject.Inject

class PDFDetailsLoadingDialogController @Inject constructor(
    private val dialogUtils: DialogUtils) {

    // -2 means no page is being waited for
    private var pageNumber = -2
    private var callback: (() -> Unit)? = null

    fun showDialog(pageNumber: Int, callback: (() -> Unit)?) {
        this.pageNumber = pageNumber
        this.callback = callback
        // Cancelling clears the wait, so a later onPageLoadingFinished for that page neither hides
        // the dialog nor runs the callback.
        dialogUtils.showProgressDialog(isCancelable = true, onCancel = {
            this.pageNumber = -2
            this.callback = null
        })
    }

    fun onPageLoadingFinished(pageNumber: Int) {
        if (this.pageNumber != pageNumber) return

        dialogUtils.hideProgressDialog()
        // The callback is taken and the state is cleared before invoking it, so a callback that
        // calls showDialog again keeps its new wait.
        val callback = this.callback
        this.pageNumber = -2
        this.callback = null
        callback?.invoke()
    }
}
