/*
 * Hands Dagger the objects of the Piano module, each fetched from the static Piano entry point on
 * every request, since none of these providers is scoped. The PaywallPianoInitializer argument is
 * never read in the bodies; it only forces Dagger to build that singleton first. Because the
 * initializer is a singleton, Piano.init runs once, however many of these objects are requested.
 */
package com.valneZa.epaper.di.modules.app

import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementTokenProvider
import ch.valneza.unity.piano.domain.events.PianoEventsLogger
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.valneza.unity.piano.domain.oidc.OIDCParametersProvider
import ch.valneza.unity.piano.misc.PianoWebViewUtils

import com.valneZa.epaper.domain.account.piano.PaywallPianoInitializer

import dagger.Module
import dagger.Provides

/**
 * The Piano module's objects. Each one takes the initializer, so Piano.init has run before the
 * module is asked for anything, whichever class Dagger builds first.
 */
@Module
class PaywallPianoModule {

    @Provides
    fun provideOIDCLoginController(initializer: PaywallPianoInitializer): OIDCLoginController =
        Piano.provideOIDCController()

    /**
     * With no scope here, each injection calls Piano again; whether it returns the same instance
     * each time is up to Piano.
     */
    @Provides
    fun providePianoEntitlementController(initializer: PaywallPianoInitializer): PianoEntitlementController =
        Piano.providePianoEntitlementController()

    @Provides
    fun providePianoWebViewUtils(initializer: PaywallPianoInitializer): PianoWebViewUtils =
        Piano.providePianoWebViewUtils()

    @Provides
    fun providePianoEntitlementTokenProvider(initializer: PaywallPianoInitializer): PianoEntitlementTokenProvider =
        Piano.providePianoEntitlementTokenProvider()

    @Provides
    fun provideOIDCParametersProvider(initializer: PaywallPianoInitializer): OIDCParametersProvider =
        Piano.provideOIDCParametersProvider()

    /**
     * The provider name and the Piano method differ here: this one calls
     * provideRemoteConfigParameters.
     */
    @Provides
    fun providePianoRemoteConfigParametersProvider(initializer: PaywallPianoInitializer): PianoRemoteConfigParametersProvider =
        Piano.provideRemoteConfigParameters()

    @Provides
    fun providePianoEventsLogger(initializer: PaywallPianoInitializer): PianoEventsLogger =
        Piano.providePianoEventsLogger()
}
