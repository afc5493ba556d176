package com.valneZa.epaper.config.model

/**
 * Hosts of the app links that the paywall web pages open when a step ends.
 */
object PaywallLoginConstants {
    const val HOME = "home"
    const val LOGIN_SUCCESS = "login_success"
    const val REGISTRATION_SUCCESS = "registration_success"
    const val ACTIVATE_DIGITAL_SUBSCRIPTION = "activate_digital_subscription"
    const val INAPP_OFFERS = "inapp_offers"
    const val INAPP_OFFERS_SECOND = "inapp_offers_second"
}
