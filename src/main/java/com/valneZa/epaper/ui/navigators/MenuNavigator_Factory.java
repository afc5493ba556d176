/*
 * Creates MenuNavigator objects from seven stored providers covering the Activity, target
 * constants, intent helpers, two paywall managers, a custom-tabs helper and a user account
 * configuration. The constructor and create() only store the providers. get() resolves all seven
 * and hands them to newInstance(), which passes them on in the MenuNavigator constructor's order.
 * Each get() call produces a new navigator.
 */
package com.valneZa.epaper.ui.navigators;

import android.app.Activity;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager;
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager;
import com.valneZa.epaper.domain.account.paywall.UserAccountConfigProvider;
import com.valneZa.epaper.misc.utils.ChromeCustomTabsUtils;
import com.valneZa.epaper.misc.utils.IntentUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MenuNavigator_Factory implements Factory<MenuNavigator> {
    private final Provider<Activity> activityProvider;

    private final Provider<TargetConstants> targetConstantsProvider;

    private final Provider<IntentUtils> intentUtilsProvider;

    private final Provider<PaywallSDKManager> paywallSDKManagerProvider;

    private final Provider<ChromeCustomTabsUtils> chromeCustomTabsUtilsProvider;

    private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

    /**
     * Holds a Provider of UserAccountConfigProvider, not the configuration object itself. Calling
     * get() on this field yields a UserAccountConfigProvider instance.
     */
    private final Provider<UserAccountConfigProvider> userAccountConfigProvider;

    /**
     * Keeps the seven providers as given; none is called or null-checked until get().
     */
    public MenuNavigator_Factory(
            Provider<Activity> activityProvider,
            Provider<TargetConstants> targetConstantsProvider,
            Provider<IntentUtils> intentUtilsProvider,
            Provider<PaywallSDKManager> paywallSDKManagerProvider,
            Provider<ChromeCustomTabsUtils> chromeCustomTabsUtilsProvider,
            Provider<PaywallSystemManager> paywallSystemManagerProvider,
            Provider<UserAccountConfigProvider> userAccountConfigProvider) {
        this.activityProvider = activityProvider;
        this.targetConstantsProvider = targetConstantsProvider;
        this.intentUtilsProvider = intentUtilsProvider;
        this.paywallSDKManagerProvider = paywallSDKManagerProvider;
        this.chromeCustomTabsUtilsProvider = chromeCustomTabsUtilsProvider;
        this.paywallSystemManagerProvider = paywallSystemManagerProvider;
        this.userAccountConfigProvider = userAccountConfigProvider;
    }

    public static MenuNavigator_Factory create(
            Provider<Activity> activityProvider,
            Provider<TargetConstants> targetConstantsProvider,
            Provider<IntentUtils> intentUtilsProvider,
            Provider<PaywallSDKManager> paywallSDKManagerProvider,
            Provider<ChromeCustomTabsUtils> chromeCustomTabsUtilsProvider,
            Provider<PaywallSystemManager> paywallSystemManagerProvider,
            Provider<UserAccountConfigProvider> userAccountConfigProvider) {
        return new MenuNavigator_Factory(activityProvider, targetConstantsProvider,
                intentUtilsProvider, paywallSDKManagerProvider, chromeCustomTabsUtilsProvider,
                paywallSystemManagerProvider, userAccountConfigProvider);
    }

    /**
     * Direct construction path for callers that already hold resolved values. The parameter order
     * must match the MenuNavigator constructor, and because the seven types all differ, a wrong
     * order fails to compile.
     */
    public static MenuNavigator newInstance(
            Activity activity,
            TargetConstants targetConstants,
            IntentUtils intentUtils,
            PaywallSDKManager paywallSDKManager,
            ChromeCustomTabsUtils chromeCustomTabsUtils,
            PaywallSystemManager paywallSystemManager,
            UserAccountConfigProvider userAccountConfigProvider) {
        return new MenuNavigator(activity, targetConstants, intentUtils, paywallSDKManager,
                chromeCustomTabsUtils, paywallSystemManager, userAccountConfigProvider);
    }

    /**
     * Resolves every provider on each call, from activityProvider through
     * userAccountConfigProvider in argument order. The last one yields the
     * UserAccountConfigProvider passed as the final constructor argument. If a provider throws,
     * the earlier ones have already run and no navigator is built.
     */
    @Override
    public MenuNavigator get() {
        return newInstance(activityProvider.get(), targetConstantsProvider.get(),
                intentUtilsProvider.get(), paywallSDKManagerProvider.get(),
                chromeCustomTabsUtilsProvider.get(), paywallSystemManagerProvider.get(),
                userAccountConfigProvider.get());
    }
}
