package com.valneZa.epaper.misc.utils

import android.app.Activity
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog

import ch.tcs.android.di.scope.ActivityScope
import ch.tdg.ePaper.R

import com.valneZa.epaper.misc.extensions.android.isValidContextForDisplayingUI

import javax.inject.Inject

/**
 * One per activity, so whoever shows the progress dialog and the activity that hides or cancels
 * it share it.
 */
@ActivityScope
class DialogUtils @Inject constructor(private val activity: Activity) {

    private var progressDialog: AlertDialog? = null

    val isProgressDialogVisible: Boolean
        get() = progressDialog?.isShowing == true

    /**
     * A progress dialog shown earlier is closed first. A cancelable one closes on back, and
     * onCancel is called whenever it is cancelled (also by cancelProgressDialog).
     */
    fun showProgressDialog(isCancelable: Boolean = false, onCancel: (() -> Unit)? = null) {
        hideProgressDialog()
        if (!activity.isValidContextForDisplayingUI()) return
        progressDialog = AlertDialog.Builder(activity)
            .setView(ProgressBar(activity))
            .setCancelable(isCancelable)
            .setOnCancelListener { onCancel?.invoke() }
            .create()
            .apply {
                setCanceledOnTouchOutside(false)
                show()
            }
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun cancelProgressDialog() {
        progressDialog?.cancel()
        progressDialog = null
    }

    fun showWrongLoginDataDialog() {
        if (!activity.isValidContextForDisplayingUI()) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.WrongLoginData)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * With onRetry the dialog offers a retry button that calls it. Null when the activity can no
     * longer show a dialog.
     */
    fun showNoConnectionDialog(onRetry: (() -> Unit)? = null): AlertDialog? {
        if (!activity.isValidContextForDisplayingUI()) return null
        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.NoConnectionTitle)
            .setMessage(R.string.NoConnectionMessage)
            .setNegativeButton(android.R.string.ok, null)
        onRetry?.let { retry ->
            builder.setPositiveButton(R.string.Retry) { _, _ -> retry() }
        }
        return builder.show()
    }

    /**
     * Not cancelable: the only way on is the update button. Null when the activity can no longer
     * show a dialog.
     */
    fun showForceUpdateDialog(onUpdate: () -> Unit): AlertDialog? {
        if (!activity.isValidContextForDisplayingUI()) return null
        return AlertDialog.Builder(activity)
            .setTitle(R.string.ForceUpdateTitle)
            .setMessage(R.string.ForceUpdateMessage)
            .setCancelable(false)
            .setPositiveButton(R.string.ForceUpdateButton) { _, _ -> onUpdate() }
            .show()
    }
}
