/*
 * Creates BaseNavigator objects from five stored providers: the Activity, two paywall managers, a
 * custom-tabs helper and the target constants. create() and the constructor only keep the
 * providers. get() resolves all five and passes them through newInstance(), which calls the
 * BaseNavigator constructor in that fixed order. Every get() call yields a new navigator.
 */
package com.valneZa.epaper.ui.navigators;

import android.app.Activity;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager;
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager;
import com.valneZa.epaper.misc.utils.ChromeCustomTabsUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BaseNavigator_Factory implements Factory<BaseNavigator> {
    private final Provider<Activity> activityProvider;

    private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

    private final Provider<PaywallSDKManager> paywallSDKManagerProvider;

    private final Provider<ChromeCustomTabsUtils> chromeCustomTabsUtilsProvider;

    private final Provider<TargetConstants> targetConstantsProvider;

    /**
     * No provider is checked or called here. A null provider only fails, with a
     * NullPointerException, when get() reaches it.
     */
    public BaseNavigator_Factory(Provider<Activity> activityProvider,
                                 Provider<PaywallSystemManager> paywallSystemManagerProvider,
                                 Provider<PaywallSDKManager> paywallSDKManagerProvider,
                                 Provider<ChromeCustomTabsUtils> chromeCustomTabsUtilsProvider,
                                 Provider<TargetConstants> targetConstantsProvider) {
        this.activityProvider = activityProvider;
        this.paywallSystemManagerProvider = paywallSystemManagerProvider;
        this.paywallSDKManagerProvider = paywallSDKManagerProvider;
        this.chromeCustomTabsUtilsProvider = chromeCustomTabsUtilsProvider;
        this.targetConstantsProvider = targetConstantsProvider;
    }

    public static BaseNavigator_Factory create(Provider<Activity> activityProvider,
                                               Provider<PaywallSystemManager> paywallSystemManagerProvider,
                                               Provider<PaywallSDKManager> paywallSDKManagerProvider,
                                               Provider<ChromeCustomTabsUtils> chromeCustomTabsUtilsProvider,
                                               Provider<TargetConstants> targetConstantsProvider) {
        return new BaseNavigator_Factory(activityProvider, paywallSystemManagerProvider,
                paywallSDKManagerProvider, chromeCustomTabsUtilsProvider, targetConstantsProvider);
    }

    /**
     * Lets a caller that already holds the five values build a navigator without providers. The
     * argument order matches the BaseNavigator constructor, and the two paywall managers are
     * distinct types, so swapping them would not compile.
     */
    public static BaseNavigator newInstance(Activity activity,
                                            PaywallSystemManager paywallSystemManager,
                                            PaywallSDKManager paywallSDKManager,
                                            ChromeCustomTabsUtils chromeCustomTabsUtils,
                                            TargetConstants targetConstants) {
        return new BaseNavigator(activity, paywallSystemManager, paywallSDKManager,
                chromeCustomTabsUtils, targetConstants);
    }

    /**
     * Providers are asked in argument order, Activity first and TargetConstants last, because Java
     * evaluates arguments left to right. An exception from any of them stops construction and
     * propagates to the caller.
     */
    @Override
    public BaseNavigator get() {
        return newInstance(activityProvider.get(), paywallSystemManagerProvider.get(),
                paywallSDKManagerProvider.get(), chromeCustomTabsUtilsProvider.get(), targetConstantsProvider.get());
    }
}
