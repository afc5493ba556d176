/*
 * A collapsible login panel that, in OIDC mode, opens the provider's login URL instead of
 * expanding, and otherwise toggles between a short collapsed height and a measured expanded height
 * that reveals the credential fields. The constructors inject dependencies, and onFinishInflate
 * then creates the binding, wires the click handlers and computes both heights, so expandView only
 * works once inflation has finished. isExpanded, collapsedHeight and expandedHeight are shared by
 * the toggle handlers, the height animation and the status listener. While the panel is attached
 * to a window, a logout snaps it back to collapsed.
 */
package com.valneZa.epaper.ui.customElements

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ch.tdg.ePaper.R
import com.valneZa.epaper.data.models.local.UserStatus
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.UserStatusChangeListener
import com.valneZa.epaper.domain.account.error.WrongLoginDataError
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager
import com.valneZa.epaper.misc.extensions.toVisibility
import com.valneZa.epaper.misc.extensions.widget.updateViewHeight
import com.valneZa.epaper.misc.utils.ChromeCustomTabsUtils
import com.valneZa.epaper.misc.utils.ColorUtils
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.misc.utils.KeyboardUtils
import com.valneZa.epaper.misc.utils.ScreenUtils
import com.valneZa.epaper.ui.activities.MainActivity
import com.valneZa.epaper.ui.navigators.MenuNavigator
import com.valneZa.h24.epaper.databinding.LoginbarBinding
import javax.inject.Inject

class LoginBar : ConstraintLayout{

    @Inject
    lateinit var authManager : AuthManager

    @Inject
    lateinit var navigator : MenuNavigator

    @Inject
    lateinit var chromeCustomTabsUtils: ChromeCustomTabsUtils

    @Inject
    lateinit var paywallSystemManager: PaywallSystemManager

    @Inject
    lateinit var colorUtils: ColorUtils
    @Inject
    lateinit var dialogUtils: DialogUtils

    @Inject
    lateinit var keyboardUtils: KeyboardUtils

    @Inject
    lateinit var firebaseStatisticsManager: FirebaseStatisticsManager

    @Inject
    lateinit var screenUtils: ScreenUtils

    private lateinit var binding: LoginbarBinding

    /**
     * Records which of the two heights the panel was last set to; collapseView and expandView
     * return early when it already matches the target state.
     */
    private var isExpanded = false

    /**
     * Both heights stay 0 until updateLoginBarHeight runs from onFinishInflate.
     */
    private var expandedHeight = 0
    private var collapsedHeight = 0

    constructor(context: Context) : super(context){
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init()
    }

    private fun collapseView(){
        if(!isExpanded){
            return
        }

        // Animates from the expanded height down to the collapsed height over 200 ms;
        // updateViewState then swaps the login button and the collapse icon.
        updateViewHeight(expandedHeight, collapsedHeight, ANIMATION_DURATION_MS)
        isExpanded = false
        updateViewState()
    }

    /**
     * The cast throws if the context is not a MainActivity, and the fields injected here are
     * already needed in onFinishInflate.
     */
    private fun init(){
        (context as MainActivity).loginBarInjector.injectMembers(this)
    }

    private fun loginUser() = with(binding) {
                // Only the username is trimmed; the password is sent exactly as typed.
                val username = loginbarUserNameEditText.text.toString().trim()
                val password = loginbarUserPasswordEditText.text.toString()
                dialogUtils.showProgressDialog()
                authManager.loginUser(username, password){
                    dialogUtils.hideProgressDialog()

                    // A null error counts as success and clears both fields; a WrongLoginDataError
                    // shows a dialog; any other error only closes the progress dialog.
                    if(it == null){
                        resetTextFields()
                    } else if(it is WrongLoginDataError){
                        dialogUtils.showWrongLoginDataDialog()
                    }
                }
                // The keyboard is hidden as soon as the login request has been issued, without
                // waiting for the callback.
                keyboardUtils.hideKeyboard(loginbarBigLoginButton)
        return@with this
    }

    /**
     * Returns true in OIDC mode even when no URL is available and nothing opens, so callers still
     * skip the local expand.
     */
    private fun makeOIDCLoginIfRequired(): Boolean {
        if(paywallSystemManager.isOIDCLogin()){
            paywallSystemManager.getOIDCLoginUrl()?.let { url ->
                chromeCustomTabsUtils.openWithCustomTabWithChromeAsFallback(url)
            }

            return true
        }

        return false
    }

    /**
     * Removes every arrow character from the text, not only a trailing one.
     */
    private fun removeArrowFromHyperlink(link : String) = link.replace("↗", "")

    private fun resetTextFields() = with(binding) {
        loginbarUserNameEditText.setText("")
        loginbarUserPasswordEditText.setText("")
        return@with this
    }

    private fun setLoginValues() = with(binding) {
        loginbarUserNameEditText.setText("")
        loginbarUserPasswordEditText.setText("")
        return@with this
    }

    private fun setNotSubscribedLoginBar() = with(binding) {
        //if the view is clicked, it should either expand or if already expanded, collapse
        //same action should happen if the login button is clicked
        val viewClickListener = OnClickListener {
            // In OIDC mode a tap only opens the external login and never toggles the panel.
            if(makeOIDCLoginIfRequired()){
                return@OnClickListener
            }

            if(isExpanded){
                collapseView()
            } else {
                expandView()
            }
        }

        setOnClickListener(viewClickListener)
        loginbarLoginButton.setOnClickListener(viewClickListener)
        loginbarForgotPasswordTextView.setOnClickListener { navigator.openForgotPassword() }
        loginbarActivateAccountTextView.setOnClickListener { navigator.openActivateAccountWebPage() }
        loginbarRegisterTextView.setOnClickListener { navigator.openRegisterWebPage() }
        loginbarBigLoginButton.setOnClickListener { loginUser() }

        // Both fields are cleared, so re-running this setup discards any text already typed.
        setLoginValues()
        loginbarActivateAccountTextView.text = removeArrowFromHyperlink(binding.loginbarActivateAccountTextView.text.toString())
        loginbarRegisterTextView.text = removeArrowFromHyperlink(binding.loginbarRegisterTextView.text.toString())
        setRegisterLinkVisibility()
        // Heights are computed last, so the measurement includes the link texts set just above.
        updateLoginBarHeight()
        binding
    }

    private fun setRegisterLinkVisibility() = with(binding) {
        val userStatus = authManager.getCurrentUserStatus()
        // The register link is visible only when the user is subscribed or has at least one
        // purchased product.
        loginbarRegisterTextView.visibility =
            (userStatus.isUserSubscribed || userStatus.getPurchasedProducts().isNotEmpty()).toVisibility()
        return@with this
    }

    private fun setViewHeight(value: Int) {
        val layoutParams = layoutParams
        layoutParams.height = value
        // Writing the modified params back with setLayoutParams requests a new layout with the new
        // height.
        setLayoutParams(layoutParams)
    }

    private fun updateLoginBarHeight() {

        // Each dimension is truncated separately; for example, a 16 px margin and a 48 px button
        // give 16 * 2 + 48 = 80.
        collapsedHeight = context.resources.getDimension(R.dimen.loginbar_margin).toInt() * 2 +
                context.resources.getDimension(R.dimen.loginbar_login_button_height).toInt()

        // Measuring at the exact screen width with an unspecified height lets the content report
        // its full natural height, which becomes expandedHeight before the view is pinned to the
        // collapsed height.
        measure(
            MeasureSpec.makeMeasureSpec(screenUtils.screenWidthInPx, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

        expandedHeight = measuredHeight
        setViewHeight(collapsedHeight)
    }

    private fun updateViewState() = with(binding) {
        if(isExpanded){
            loginbarLoginButton.visibility = View.INVISIBLE
            loginbarCollapseImageView.visibility = View.VISIBLE
        } else {
            loginbarLoginButton.visibility = View.VISIBLE
            loginbarCollapseImageView.visibility = View.INVISIBLE
        }

        setRegisterLinkVisibility()


        return@with this
    }

    /**
     * Public entry point that runs the same OIDC check first, so in OIDC mode the panel never
     * expands.
     */
    fun expandView(){
        if(makeOIDCLoginIfRequired()){
            return
        }

        if(isExpanded){
            return
        }

        // The login screen view is recorded only when the panel actually expands.
        firebaseStatisticsManager.screenView("login")

        updateViewHeight(collapsedHeight, expandedHeight, ANIMATION_DURATION_MS)
        isExpanded = true
        updateViewState()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with removal in onDetachedFromWindow, so status changes are only
        // received while the panel is attached.
        authManager.addLoginStateChangeListener(userStatusChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        authManager.removeLoginStateChangeListener(userStatusChangeListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LoginbarBinding.bind(this)
        // On devices whose manufacturer string matches, the cursor in the username field is
        // hidden.
        if (Build.MANUFACTURER.lowercase().contains("xiaomi")) {
            binding.loginbarUserNameEditText.isCursorVisible = false
        }
        setLoginBarBaseOnUserStatus()

        setBackgroundColor(colorUtils.getLoginBarBackgroundColor())
    }

    /**
     * Whatever the current status is, this only calls setNotSubscribedLoginBar, which re-wires
     * listeners, clears the fields and recomputes the heights.
     */
    fun setLoginBarBaseOnUserStatus() {
        with(authManager.getCurrentUserStatus()) {
            setNotSubscribedLoginBar()
        }
    }

    private val userStatusChangeListener = object : UserStatusChangeListener {
        override fun onUserStateChanged(newStatus: UserStatus) {
            // Only a logout has an effect: the panel jumps to the collapsed height without
            // animation; other status changes are ignored.
            if(!newStatus.isUserLoggedIn()){
                setViewHeight(collapsedHeight)
                isExpanded = false
                updateViewState()
            }
        }
    }

    companion object {
        private const val ANIMATION_DURATION_MS = 200L
    }

}
