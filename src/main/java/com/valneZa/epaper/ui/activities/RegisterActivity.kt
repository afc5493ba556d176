package com.valneZa.epaper.ui.activities

import android.os.Bundle
import com.valneZa.epaper.ui.navigators.BaseNavigator
import javax.inject.Inject

/**
 * Opens the registration web page and closes; it shows nothing of its own.
 */
class RegisterActivity : BaseActivity() {

    @Inject
    lateinit var baseNavigator: BaseNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseNavigator.openRegisterWebPage()
        finish()
    }
}
