/*
 * Fills two fields of an already created ReLoginPromptDialogFragment from stored providers.
 * injectMembers() reads each provider once and delegates to one static setter per field. The
 * setters can also be called on their own with values obtained elsewhere. Each setter writes
 * straight into a fragment field, which must not be private for the assignment to compile.
 */
package com.valneZa.epaper.ui.fragments;

import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager;
import com.valneZa.epaper.misc.utils.ChromeCustomTabsUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ReLoginPromptDialogFragment_MembersInjector implements MembersInjector<ReLoginPromptDialogFragment> {
    private final Provider<PaywallSystemManager> paywallSystemManagerProvider;
    private final Provider<ChromeCustomTabsUtils> chromeCustomTabsUtilsProvider;

    public ReLoginPromptDialogFragment_MembersInjector(
            Provider<PaywallSystemManager> paywallSystemManagerProvider,
            Provider<ChromeCustomTabsUtils> chromeCustomTabsUtilsProvider) {
        this.paywallSystemManagerProvider = paywallSystemManagerProvider;
        this.chromeCustomTabsUtilsProvider = chromeCustomTabsUtilsProvider;
    }

    public static MembersInjector<ReLoginPromptDialogFragment> create(
            Provider<PaywallSystemManager> paywallSystemManagerProvider,
            Provider<ChromeCustomTabsUtils> chromeCustomTabsUtilsProvider) {
        return new ReLoginPromptDialogFragment_MembersInjector(paywallSystemManagerProvider,
                chromeCustomTabsUtilsProvider);
    }

    /**
     * Sets paywallSystemManager before chromeCustomTabsUtils. If the second provider throws, the
     * fragment keeps the first field set and the second unchanged.
     */
    @Override
    public void injectMembers(ReLoginPromptDialogFragment instance) {
        injectPaywallSystemManager(instance, paywallSystemManagerProvider.get());
        injectChromeCustomTabsUtils(instance, chromeCustomTabsUtilsProvider.get());
    }

    /**
     * The annotation records the fully qualified field this setter writes. With a null instance,
     * the NullPointerException happens here, only after the value has already been fetched from
     * the provider.
     */
    @InjectedFieldSignature("com.valneZa.epaper.ui.fragments.ReLoginPromptDialogFragment.paywallSystemManager")
    public static void injectPaywallSystemManager(ReLoginPromptDialogFragment instance,
                                                  PaywallSystemManager paywallSystemManager) {
        instance.paywallSystemManager = paywallSystemManager;
    }

    @InjectedFieldSignature("com.valneZa.epaper.ui.fragments.ReLoginPromptDialogFragment.chromeCustomTabsUtils")
    public static void injectChromeCustomTabsUtils(ReLoginPromptDialogFragment instance,
                                                   ChromeCustomTabsUtils chromeCustomTabsUtils) {
        instance.chromeCustomTabsUtils = chromeCustomTabsUtils;
    }
}
