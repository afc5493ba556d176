package com.valneZa.epaper.domain.account;

import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginStateListener;

import com.valneZa.epaper.EPApplication;
import com.valneZa.epaper.data.models.local.PaywallUser;
import com.valneZa.epaper.data.models.local.UserStatus;
import com.valneZa.epaper.domain.account.error.WrongLoginDataError;
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager;
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager;
import com.valneZa.epaper.domain.account.piano.PaywallPianoInitializer;
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager;
import com.valneZa.epaper.domain.inapp.billing.EditionPassChecker;
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The user's account as the screens see it: the C1 login and session, or the OIDC login when that
 * flow is on, with the subscription and the editions bought. Every login and logout is told to the
 * UserStatusChangeListeners.
 */
@Singleton
public class AuthManager {

    private static final String LOGGED_IN = "logged_in";
    private static final String LOGGED_OUT = "logged_out";

    private final PaywallSDKManager paywallSdkManager;
    private final SubscriptionsManager subscriptionsManager;
    private final EditionPassChecker editionPassChecker;
    private final PaywallSystemManager paywallSystemManager;
    private final OIDCLoginController oidcLoginController;

    private final List<UserStatusChangeListener> loginStateListeners = new ArrayList<>();

    @Inject
    public AuthManager(PaywallSDKManager paywallSdkManager, SubscriptionsManager subscriptionsManager,
                       EditionPassChecker editionPassChecker, PaywallSystemManager paywallSystemManager,
                       OIDCLoginController oidcLoginController, PaywallPianoInitializer paywallPianoInitializer) {
        this.paywallSdkManager = paywallSdkManager;
        this.subscriptionsManager = subscriptionsManager;
        this.editionPassChecker = editionPassChecker;
        this.paywallSystemManager = paywallSystemManager;
        this.oidcLoginController = oidcLoginController;

        // A new or cleared C1 session is a login or a logout; a cleared one ends a C1 logout.
        paywallSdkManager.setSessionIdChangeListener(sessionId -> {
            notifyLoginStateChanged();
            if (sessionId.isEmpty()) statistics().logout();
            return Unit.INSTANCE;
        });
        oidcLoginController.addLoginStateListener(new OIDCLoginStateListener() {
            @Override
            public void onOIDCLogin() {
                notifyLoginStateChanged();
                statistics().loginEvent();
            }

            @Override
            public void onOIDCLogout() {
                notifyLoginStateChanged();
                statistics().logout();
            }
        });
    }

    /**
     * The callback gets null once a session exists, otherwise a WrongLoginDataError.
     */
    public void loginUser(String login, String password, Function1<? super Throwable, Unit> callback) {
        paywallSdkManager.loginUser(login, password, user -> {
            if (user != null && paywallSdkManager.isUserLoggedIn()) {
                statistics().loginEvent();
                callback.invoke(null);
            } else {
                callback.invoke(new WrongLoginDataError());
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * The C1 session is dropped; the listeners hear of it when it is cleared.
     */
    public void logout() {
        paywallSdkManager.logout();
    }

    public boolean isUserLoggedIn() {
        if (paywallSystemManager.isOIDCLogin()) {
            return oidcLoginController.isUserLoggedIn();
        }
        return paywallSdkManager.isUserLoggedIn();
    }

    public boolean isPaywallDisabled() {
        return paywallSdkManager.isPaywallDisabled();
    }

    public UserStatus getCurrentUserStatus() {
        return new UserStatus(isUserLoggedIn(), subscriptionsManager.isUserSubscribed(),
                editionPassChecker.getPurchasedProducts());
    }

    /**
     * The login state as the analytics name it.
     */
    public String getLoginStatus() {
        return isUserLoggedIn() ? LOGGED_IN : LOGGED_OUT;
    }

    public PaywallUser getPaywallUser() {
        return paywallSdkManager.getPaywallUser();
    }

    public String getSessionId() {
        return paywallSdkManager.getSessionId();
    }

    public void addLoginStateChangeListener(UserStatusChangeListener listener) {
        loginStateListeners.add(listener);
    }

    public void removeLoginStateChangeListener(UserStatusChangeListener listener) {
        loginStateListeners.remove(listener);
    }

    /**
     * The analytics come from the app's graph when an event is sent: they depend on this manager.
     */
    private static FirebaseStatisticsManager statistics() {
        return EPApplication.Companion.get().getAppComponent().getFirebaseStatisticsManager();
    }

    private void notifyLoginStateChanged() {
        UserStatus status = getCurrentUserStatus();
        for (UserStatusChangeListener listener : new ArrayList<>(loginStateListeners)) {
            listener.onUserStateChanged(status);
        }
    }
}
