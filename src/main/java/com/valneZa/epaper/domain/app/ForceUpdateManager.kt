package com.valneZa.epaper.domain.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.h24.epaper.BuildConfig
import javax.inject.Inject

/**
 * Blocks the screen with the update dialog while remote config asks for a newer app version than
 * this one; its button opens the app's store page.
 */
class ForceUpdateManager @Inject constructor(
    private val activity: Activity,
    private val dialogUtils: DialogUtils,
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider
) {

    private var forceUpdateDialog: AlertDialog? = null

    private fun isUpdateRequired(): Boolean =
        (firebaseConfigValuesProvider.androidForceUpdateVersion ?: 0) > BuildConfig.VERSION_CODE

    /**
     * To be called when the screen resumes and when remote config was loaded: the dialog comes
     * back after the store page was opened, as long as the update is required.
     */
    fun checkForceUpdate() {
        if (!isUpdateRequired() || forceUpdateDialog?.isShowing == true) return
        forceUpdateDialog = dialogUtils.showForceUpdateDialog { openStorePage() }
    }

    private fun openStorePage() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE_URL + activity.packageName)))
    }

    companion object {
        private const val STORE_PAGE_URL = "https://play.google.com/store/apps/details?id="
    }
}
