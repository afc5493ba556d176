/*
 * A header bar that shows either a logo and title or a container with the logged-in user's name,
 * based on the login and paywall state. It also shows a help button that opens IntroActivity for
 * logged-out users when the intro screens are enabled. Dependencies are injected in the
 * constructor, and the binding is created in onFinishInflate, which performs the first layout
 * update. While the bar is attached, each user status change runs updateLayoutItems again.
 */
package com.valneZa.epaper.ui.customElements

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.config.EPConstants
import com.valneZa.epaper.data.models.local.UserStatus
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.UserStatusChangeListener
import com.valneZa.epaper.misc.extensions.domain.getUserName
import com.valneZa.epaper.misc.extensions.widget.getViewActivity
import com.valneZa.epaper.ui.activities.IntroActivity
import com.valneZa.h24.epaper.databinding.ToolbarBinding
import javax.inject.Inject

class Toolbar : ConstraintLayout {

    @Inject
    lateinit var authManager: AuthManager

    private lateinit var binding: ToolbarBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * The context must be an AppCompatActivity whose application is EPApplication; otherwise the
     * casts throw.
     */
    private fun init() {
        ((context as AppCompatActivity).application as EPApplication).appComponent.inject(this)
    }

    private fun setLeftButton() = with(binding) {
        // The help button appears only when the intro screens are enabled and no user is logged
        // in; each call replaces the previous click listener.
        if (EPConstants.isIntroScreenVisible && !authManager.isUserLoggedIn()) {
            toolbarHelpLinearLayout.visibility = View.VISIBLE
            toolbarHelpLinearLayout.setOnClickListener {
                // If no activity can be found for the view, the tap does nothing.
                getViewActivity()?.let { activity ->
                    activity.startActivity(
                        Intent(
                            activity, IntroActivity::class.java
                        )
                    )
                }
            }
        } else {
            toolbarHelpLinearLayout.visibility = View.GONE
        }
        return@with this
    }

    private fun updateLayoutItems() = with(binding) {
        // The user name is shown only when a user is logged in and the paywall is not disabled;
        // with the paywall disabled, a logged-in user still sees the logo and title.
        if (authManager.isUserLoggedIn() && !authManager.isPaywallDisabled()) {
            toolbarLogo.visibility = View.GONE
            toolbarTitleTextView.visibility = View.GONE
            toolbarLoginContainer.root.visibility = View.VISIBLE
            toolbarLoginContainer.ulvUserNameTextView.text = authManager.getUserName()
        } else {
            toolbarLogo.visibility = View.VISIBLE
            toolbarTitleTextView.visibility = View.VISIBLE
            toolbarLoginContainer.root.visibility = View.GONE
        }

        // The help button is re-evaluated on every update because it also depends on the login
        // state.
        setLeftButton()

        return@with this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        authManager.addLoginStateChangeListener(userStatusChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        authManager.removeLoginStateChangeListener(userStatusChangeListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ToolbarBinding.bind(this)
        updateLayoutItems()
    }

    private val userStatusChangeListener = object : UserStatusChangeListener {
        override fun onUserStateChanged(newStatus: UserStatus) {
            // Unlike a logout-only check, every status change triggers a full refresh of the
            // visible items.
            updateLayoutItems()
        }
    }

}
