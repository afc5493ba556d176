/*
 * Builds EditionsViewContainer objects for Dagger by holding one Provider for each of the
 * container's twelve constructor dependencies. The constructor and create() only store the
 * providers, and no dependency is fetched until get() runs. get() resolves every provider and
 * passes the results to newInstance(), which calls the container's constructor in the same fixed
 * order. Because newInstance() is static, code that already holds the dependencies can build a
 * container without any providers. Each get() call constructs a fresh container; whether the
 * dependencies inside it are shared depends on what the providers return.
 */
package com.valneZa.epaper.ui.customElements.editions;

import android.app.Activity;

import com.valneZa.epaper.domain.EditionDocDeleteManager;
import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager;
import com.valneZa.epaper.domain.editions.RefinedEditionsWrapper;
import com.valneZa.epaper.domain.editions.loading.EditionsDownloadManager;
import com.valneZa.epaper.domain.editions.loading.EditionsLoadingLimitsGuard;
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.epaper.misc.utils.DateFormatUtils;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.ui.navigators.EditionNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EditionsViewContainer_Factory implements Factory<EditionsViewContainer> {
    /**
     * The container receives whatever Activity this provider returns at each get() call. Holding
     * the provider rather than an Activity means the factory itself never fixes one Activity.
     */
    private final Provider<Activity> activityProvider;

    private final Provider<EditionsDownloadManager> editionsLoaderProvider;

    private final Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider;

    private final Provider<NetworkChangeReceiver> networkStateReceiverProvider;

    private final Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider;

    private final Provider<AuthManager> authManagerProvider;

    private final Provider<DialogUtils> dialogUtilsProvider;

    private final Provider<DateFormatUtils> dateFormatUtilsProvider;

    private final Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider;

    private final Provider<BaseHandlerUtils> handlerUtilsProvider;

    private final Provider<EditionNavigator> editionNavigatorProvider;

    private final Provider<EditionsLoadingLimitsGuard> editionsLoadingLimitsGuardProvider;

    /**
     * Stores the providers without null checks and without calling them. A null provider goes
     * unnoticed here and only causes a NullPointerException later, when get() dereferences it.
     */
    public EditionsViewContainer_Factory(Provider<Activity> activityProvider,
                                         Provider<EditionsDownloadManager> editionsLoaderProvider,
                                         Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider,
                                         Provider<NetworkChangeReceiver> networkStateReceiverProvider,
                                         Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
                                         Provider<AuthManager> authManagerProvider,
                                         Provider<DialogUtils> dialogUtilsProvider,
                                         Provider<DateFormatUtils> dateFormatUtilsProvider,
                                         Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
                                         Provider<BaseHandlerUtils> handlerUtilsProvider,
                                         Provider<EditionNavigator> editionNavigatorProvider,
                                         Provider<EditionsLoadingLimitsGuard> editionsLoadingLimitsGuardProvider) {
        // No provider is read during construction, so the order of these assignments has no
        // effect.
        this.activityProvider = activityProvider;
        this.editionsLoaderProvider = editionsLoaderProvider;
        this.editionDocDeleteManagerProvider = editionDocDeleteManagerProvider;
        this.networkStateReceiverProvider = networkStateReceiverProvider;
        this.refinedEditionsWrapperProvider = refinedEditionsWrapperProvider;
        this.authManagerProvider = authManagerProvider;
        this.dialogUtilsProvider = dialogUtilsProvider;
        this.dateFormatUtilsProvider = dateFormatUtilsProvider;
        this.firebaseStatisticsManagerProvider = firebaseStatisticsManagerProvider;
        this.handlerUtilsProvider = handlerUtilsProvider;
        this.editionNavigatorProvider = editionNavigatorProvider;
        this.editionsLoadingLimitsGuardProvider = editionsLoadingLimitsGuardProvider;
    }

    /**
     * Only forwards to the constructor, with parameters in the same order. All twelve types are
     * different, so a mismatched order fails to compile rather than silently swapping
     * dependencies.
     */
    public static EditionsViewContainer_Factory create(Provider<Activity> activityProvider,
                                                       Provider<EditionsDownloadManager> editionsLoaderProvider,
                                                       Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider,
                                                       Provider<NetworkChangeReceiver> networkStateReceiverProvider,
                                                       Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
                                                       Provider<AuthManager> authManagerProvider,
                                                       Provider<DialogUtils> dialogUtilsProvider,
                                                       Provider<DateFormatUtils> dateFormatUtilsProvider,
                                                       Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
                                                       Provider<BaseHandlerUtils> handlerUtilsProvider,
                                                       Provider<EditionNavigator> editionNavigatorProvider,
                                                       Provider<EditionsLoadingLimitsGuard> editionsLoadingLimitsGuardProvider) {
        return new EditionsViewContainer_Factory(activityProvider, editionsLoaderProvider,
                editionDocDeleteManagerProvider, networkStateReceiverProvider, refinedEditionsWrapperProvider, authManagerProvider,
                dialogUtilsProvider, dateFormatUtilsProvider, firebaseStatisticsManagerProvider, handlerUtilsProvider,
                editionNavigatorProvider, editionsLoadingLimitsGuardProvider);
    }

    /**
     * Builds the container directly from already resolved values, with no providers involved. The
     * argument order mirrors the EditionsViewContainer constructor, and any null argument is
     * passed through to that constructor unchecked.
     */
    public static EditionsViewContainer newInstance(Activity activity,
                                                    EditionsDownloadManager editionsLoader,
                                                    EditionDocDeleteManager editionDocDeleteManager,
                                                    NetworkChangeReceiver networkStateReceiver, RefinedEditionsWrapper refinedEditionsWrapper,
                                                    AuthManager authManager, DialogUtils dialogUtils, DateFormatUtils dateFormatUtils,
                                                    FirebaseStatisticsManager firebaseStatisticsManager, BaseHandlerUtils handlerUtils,
                                                    EditionNavigator editionNavigator, EditionsLoadingLimitsGuard editionsLoadingLimitsGuard) {
        return new EditionsViewContainer(activity, editionsLoader, editionDocDeleteManager,
                networkStateReceiver, refinedEditionsWrapper, authManager,
                dialogUtils, dateFormatUtils, firebaseStatisticsManager, handlerUtils,
                editionNavigator, editionsLoadingLimitsGuard);
    }

    /**
     * Resolves every provider afresh on each call. Java evaluates arguments left to right, so
     * activityProvider is asked first and editionsLoadingLimitsGuardProvider last. If one provider
     * throws, the providers before it have already run, no container is built, and the exception
     * reaches the caller.
     */
    @Override
    public EditionsViewContainer get() {
        return newInstance(activityProvider.get(), editionsLoaderProvider.get(),
                editionDocDeleteManagerProvider.get(), networkStateReceiverProvider.get(),
                refinedEditionsWrapperProvider.get(), authManagerProvider.get(),
                dialogUtilsProvider.get(), dateFormatUtilsProvider.get(),
                firebaseStatisticsManagerProvider.get(), handlerUtilsProvider.get(),
                editionNavigatorProvider.get(), editionsLoadingLimitsGuardProvider.get());
    }
}
