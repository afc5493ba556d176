/*
 * Contact screen: it shows the support email address from the target constants on a button. A tap
 * sends a support email or opens the FAQ page, and each tap is logged to Firebase as "support" or
 * "faq".
 */
package com.valneZa.epaper.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.misc.extensions.widget.setAboText
import com.valneZa.epaper.misc.utils.EmailUtils
import com.valneZa.epaper.ui.navigators.MenuNavigator
import com.valneZa.h24.epaper.databinding.ActivityContactBinding
import javax.inject.Inject

class ContactActivity : ViewBindingBaseActivity<ActivityContactBinding>() {

    @Inject
    lateinit var emailUtils: EmailUtils
    @Inject
    lateinit var targetConstants: TargetConstants
    @Inject
    lateinit var menuNavigator: MenuNavigator

    override var screenName = "contact"

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first, because Dagger injects emailUtils, targetConstants and
        // menuNavigator there.
        super.onCreate(savedInstanceState)

        setLayoutItems()
    }

    /**
     * When binding is null, every step here is skipped, listeners included.
     */
    private fun setLayoutItems() = binding?.apply {
        acEmailButton.text = targetConstants.getContactEmailAddress().supportEmail

        acEmailButton.setOnClickListener {
            emailUtils.sendSupportEmail()
            firebaseStatisticsManager.trackContact("support")
        }

        acFAQButtonContainer.root.setOnClickListener {
            menuNavigator.openFAQWebPage()
            firebaseStatisticsManager.trackContact("faq")
        }

        acFAQButtonContainer.bbsTextView.setAboText()
    }

    /**
     * Hands the generated inflate function to the base class.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityContactBinding
        get() = ActivityContactBinding::inflate
}
