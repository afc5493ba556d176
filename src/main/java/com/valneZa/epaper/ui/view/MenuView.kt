/*
 * Builds and shows the side menu as a vertical RecyclerView whose rows depend on the user's
 * account state. getMenuType picks one of four menu types from AuthManager. updateMenuItemList
 * clears the shared menuItems list and refills it in a fixed order: header, main items, optional
 * Abo row, then links. The adapter is given that same list at inflation, and updateMenu later
 * rebuilds it in place before notifying the adapter. Row clicks return an action code through the
 * adapter callback, and handleClick sends it to navigation, login or logout, or subscription.
 */
package com.valneZa.epaper.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.tdg.ePaper.R
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.data.models.local.AboMenuItemModel
import com.valneZa.epaper.data.models.local.MenuItemModel
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager
import com.valneZa.epaper.domain.analytics.InAppOpenStatus
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager
import com.valneZa.epaper.misc.extensions.domain.userName
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.ui.logger.UILoggerStatusController
import com.valneZa.epaper.misc.utils.ChromeCustomTabsUtils
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.ui.activities.MainActivity
import com.valneZa.epaper.ui.adapters.MenuAdapter
import com.valneZa.epaper.ui.navigators.MenuNavigator
import com.valneZa.h24.epaper.misc.utils.NetworkUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import javax.inject.Inject

/**
 * Its injected fields are filled in init, so every method that reads them must run after
 * construction.
 */
class MenuView : RecyclerView {

    @Inject
    lateinit var networkUtils: NetworkUtils
    /**
     * Set by the host. Called for ACTION_LOGIN, and if it is unset the tap does nothing.
     */
    var loginMenuListener: (() -> Unit)? = null
    var closeMenuListener: (() -> Unit)? = null
    @Inject
    lateinit var authManager: AuthManager
    @Inject
    lateinit var dialogUtils: DialogUtils
    @Inject
    lateinit var menuNavigator: MenuNavigator
    @Inject
    lateinit var subscriptionsManager: SubscriptionsManager

    @Inject
    lateinit var uiLoggerStatusController: UILoggerStatusController

    @Inject
    lateinit var inAppOpenStatus: InAppOpenStatus

    @Inject
    lateinit var targetConstants: TargetConstants

    @Inject
    lateinit var  paywallSystemManager: PaywallSystemManager

    @Inject
    lateinit var chromeCustomTabsUtils: ChromeCustomTabsUtils

    /**
     * The one list that backs the adapter. It is cleared and refilled by each updateMenuItemList
     * call rather than replaced.
     */
    private val menuItems = mutableListOf<MenuItemModel>()

    /**
     * The checks run in order, so the first match wins. A logged-in user who is also subscribed
     * gets TYPE_MENU_LOGGED_IN, and TYPE_MENU_SUBSCRIBED only applies when the user is not logged
     * in.
     */
    private fun getMenuType() = when {
        authManager.isPaywallDisabled -> TYPE_MENU_PAYWALL_DISABLED
        authManager.getCurrentUserStatus().isUserLoggedIn -> TYPE_MENU_LOGGED_IN
        authManager.getCurrentUserStatus().isUserSubscribed -> TYPE_MENU_SUBSCRIBED
        else -> TYPE_MENU_LOGIN
    }

    private fun addHeaderMenuItem(type: Int) {
        val rowType = when (type) {
            TYPE_MENU_LOGGED_IN -> MenuAdapter.TYPE_HEADER_LOGGED_IN
            TYPE_MENU_LOGIN -> MenuAdapter.TYPE_HEADER_LOGIN
            TYPE_MENU_SUBSCRIBED -> MenuAdapter.TYPE_HEADER_LOGGED_IN_SUBSCRIBED
            TYPE_MENU_PAYWALL_DISABLED -> MenuAdapter.TYPE_HEADER_PAYWALL_DISABLED
            else -> MenuAdapter.TYPE_HEADER_LOGIN
        }

        // The logged-in header's action is the logout. Every other header logs in.
        val headerActionType = if (type == TYPE_MENU_LOGGED_IN) ACTION_LOGOUT
        else ACTION_LOGIN

        // Only the logged-in header carries the user name. Other headers get an empty title.
        val menuItemModel = MenuItemModel(rowType, if (type == TYPE_MENU_LOGGED_IN) authManager.userName else "", headerActionType)

        menuItems.add(menuItemModel)
    }

    private fun addLinks(type: Int) {

        // Every menu except the login menu gets an empty row with no title or action.
        if (type != TYPE_MENU_LOGIN)
            menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM_EMPTY, "", 0))

        // The login and subscribed menus offer Register, and Activate only when the login is not
        // OIDC. Logged-in users see My Account instead, if its URL is configured. The
        // paywall-disabled menu gets neither.
        if (type == TYPE_MENU_LOGIN || type == TYPE_MENU_SUBSCRIBED) {

            if (!paywallSystemManager.isOIDCLogin()) {
                val title = context.getString(R.string.Activate_the_account)
                menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM_EXTERNAL_LINK, title, ACTION_ACTIVATE_ACCOUNT))
            }

            val title = context.getString(R.string.Register_the_account)
            menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM_EXTERNAL_LINK, title, ACTION_REGISTER))

        } else if (type != TYPE_MENU_PAYWALL_DISABLED && targetConstants.getMyAccountURL().isNotEmpty()) {
            val title = context.getString(R.string.MyAccount)
            menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM_EXTERNAL_LINK, title, ACTION_MY_ACCOUNT))
        }

        // Every link below is added only when its configured URL is non-empty, so a blank URL
        // hides the row.
        if (targetConstants.getNewsAppGooglePlayURL().isNotEmpty()) {
            val appName = context.getString(R.string.app_name)
            val newsAppFormat = context.getString(R.string.NewsApp)
            // The app name is placed into the NewsApp format string to build the title.
            val title = String.format(newsAppFormat, appName)
            menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM_EXTERNAL_LINK, title, ACTION_NEWS_APPS))
        }

        if (targetConstants.getFAQURL().isNotEmpty()) {
            val title = context.getString(R.string.FAQButtonText)
            menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM_EXTERNAL_LINK, title, ACTION_FAQ))
        }

        if (targetConstants.getTermsConditionsUrl().isNotEmpty()) {
            val title = context.getString(R.string.TermsConditions)
            menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM_EXTERNAL_LINK, title, ACTION_TERMS_AND_CONDITION))
        }

        if (targetConstants.getPrivacyPolicyUrl().isNotEmpty()) {
            val title = context.getString(R.string.PrivacyPolicy)
            menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM_EXTERNAL_LINK, title, ACTION_PRIVACY_POLICY))
        }
    }

    private fun addItems() {

        menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM, context.getString(R.string.Archive), ACTION_ARCHIVE))

        menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM, context.getString(R.string.Contacts), ACTION_CONTACTS))

        menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM, context.getString(R.string.Settings), ACTION_SETTINGS))

        // The Alvi row and its text come from uiLoggerStatusController, so they can change between
        // rebuilds.
        if (uiLoggerStatusController.isAlviMenuItemAvailable)
            menuItems.add(MenuItemModel(MenuAdapter.TYPE_ITEM, uiLoggerStatusController.getAlviMenuText(), ACTION_ALVI))
    }

    /**
     * For example, in a login menu with Alvi off, an Abo product present and all URLs set, the
     * list is: header, Archive, Contacts, Settings, Abo, and then, with OIDC off, Activate,
     * Register, News app, FAQ, Terms and Privacy. That makes 12 rows.
     */
    private fun updateMenuItemList(type: Int): MutableList<MenuItemModel> {
        // Clearing first keeps repeated calls from piling up duplicate rows.
        menuItems.clear()

        addHeaderMenuItem(type)
        addItems()
        // The Abo row appears only in the login menu and only when a product exists. A missing
        // name or price falls back to an empty string.
        if (type == TYPE_MENU_LOGIN && subscriptionsManager.getSubscriptionAboProduct() != null)
            menuItems.add(AboMenuItemModel(MenuAdapter.TYPE_ITEM_ABO, subscriptionsManager.getSubscriptionAboProduct()?.name
                    ?: "", subscriptionsManager.getSubscriptionAboProduct()?.price
                    ?: "", ACTION_ABO))
        addLinks(type)

        // Returns the view's own menuItems list, not a new one.
        return menuItems
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        (context as MainActivity).menuInjector.injectMembers(this)
    }

    /**
     * Public, so it can be called from outside the menu. Without a network it shows the
     * no-connection dialog instead of navigating.
     */
    fun openArchiveScreen() {
        if (networkUtils.isNetworkAvailable()) {
            menuNavigator.openArchiveActivity()
        } else {
            dialogUtils.showNoConnectionDialog()
        }
    }

    /**
     * Rows whose action matches no branch, such as the empty row with action 0, do nothing when
     * tapped.
     */
    private fun handleClick(actionType: Int) {

        L.e("handleClick = $actionType")

        when (actionType) {
            ACTION_LOGIN -> loginMenuListener?.invoke()
            ACTION_LOGOUT -> {
                // OIDC logout opens the provider's logout URL in a custom tab, with Chrome as
                // fallback. If that URL is null, nothing happens. Other logins call
                // authManager.logout(). Neither path rebuilds the menu here.
                if (paywallSystemManager.isOIDCLogin())
                    paywallSystemManager.getOIDCLogoutUrl()?.let {
                        chromeCustomTabsUtils.openWithCustomTabWithChromeAsFallback(it)
                    }
                else authManager.logout()
            }

            ACTION_ARCHIVE -> openArchiveScreen()
            ACTION_NEWS_APPS -> menuNavigator.openLinkedNewsAppGooglePlayPage()
            ACTION_CONTACTS -> menuNavigator.openContactsActivity()
            ACTION_SETTINGS -> menuNavigator.openSettingsActivity()
            ACTION_FAQ -> menuNavigator.openFAQWebPage()
            ACTION_TERMS_AND_CONDITION -> menuNavigator.openTermsAndConditionsWebPage()
            ACTION_PRIVACY_POLICY -> menuNavigator.openPrivacyPolicyUrl()
            ACTION_REGISTER -> menuNavigator.openRegisterWebPage()
            ACTION_ACTIVATE_ACCOUNT -> menuNavigator.openActivateAccountWebPage()
            ACTION_MY_ACCOUNT -> menuNavigator.openMyAccountWebPage()
            ACTION_ABO ->{
                // The menu is recorded as the in-app opening context before the subscription
                // starts.
                inAppOpenStatus.setContext(InAppOpenStatus.MENU)
                subscriptionsManager.initiateSubscription()
            }

            ACTION_ALVI -> {
                uiLoggerStatusController.onAlviMenuSelected(context as Activity)
                // Rebuilds the list after the Alvi selection so the Alvi row matches the
                // controller's new state.
                updateMenu()
            }
        }
    }

    /**
     * Refills the shared list for the current account state. It relies on the adapter having been
     * set in onFinishInflate, and does nothing to the display before that.
     */
    fun updateMenu(){
        updateMenuItemList(getMenuType())
        adapter?.notifyDataSetChanged()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The layout manager and adapter are set here, after inflation, which is also after init
        // has run the injection.
        layoutManager = LinearLayoutManager(context)

        val type = getMenuType()
        val menuItemsList = updateMenuItemList(type)

        adapter = MenuAdapter(context, menuItemsList)

        // Dividers are shown only below the main menu entries (TYPE_ITEM rows)
        addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.divider_size)
                .colorResId(R.color.grey_f0)
                .visibilityProvider { position, _ -> position >= menuItems.size || menuItems[position].rowType != MenuAdapter.TYPE_ITEM }
                .showLastDivider()
                .build())

        (adapter as MenuAdapter).actionClickCallback = { menuItem ->
            handleClick(menuItem.actionType)
        }

        (adapter as MenuAdapter).closeClickCallback = {
            closeMenuListener?.invoke()
        }

        (adapter as MenuAdapter).actionClickCallback = { menuItem ->
            handleClick(menuItem.actionType)
        }
    }

    /**
     * The action codes are stored in each MenuItemModel and matched in handleClick, so each one
     * must stay unique. TYPE_MENU values are public, while action codes are private to this view.
     */
    companion object {
        const val TYPE_MENU_LOGGED_IN = 1
        const val TYPE_MENU_LOGIN = 2
        const val TYPE_MENU_SUBSCRIBED = 3
        const val TYPE_MENU_PAYWALL_DISABLED = 4


        private const val ACTION_LOGIN = 1
        private const val ACTION_LOGOUT = 2
        private const val ACTION_ABO = 3
        private const val ACTION_ARCHIVE = 4
        private const val ACTION_CONTACTS = 5
        private const val ACTION_SETTINGS = 6
        private const val ACTION_RESTORE_SUBSCRIPTION = 7
        private const val ACTION_NEWS_APPS = 8
        private const val ACTION_FAQ = 9
        private const val ACTION_TERMS_AND_CONDITION = 10
        private const val ACTION_REGISTER = 11
        private const val ACTION_ACTIVATE_ACCOUNT = 12
        private const val ACTION_MY_ACCOUNT = 13
        private const val ACTION_ALVI = 14
        private const val ACTION_PRIVACY_POLICY = 15
    }

}
