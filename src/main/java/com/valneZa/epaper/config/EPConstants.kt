/*
 * Tells which build target this app is by comparing fixed target codes with this build's code, and
 * holds the names of the custom preference stores. Because the compared codes are literals, isTDG
 * is the only target flag that is true. The two grouped flags are built from the single ones.
 */
package com.valneZa.epaper.config

// Each flag compares a target code with the target code of this build ("TDG").
object EPConstants {

    val isZU: Boolean
        get() = "ZUM" == "TDG"

    val isLMD: Boolean
        get() = "LMD" == "TDG"

    val isTDG: Boolean
        get() = "TDG" == "TDG"

    val isDL: Boolean
        get() = "LAB" == "TDG"

    val isZZ: Boolean
        get() = "ZSZ" == "TDG"

    val isDB: Boolean
        get() = "BND" == "TDG"

    val isSZ: Boolean
        get() = "SOZ" == "TDG"

    val is24H: Boolean
        get() = "VQH" == "TDG"

    val isBIL: Boolean
        get() = "BIL" == "TDG"

    val isFEM: Boolean
        get() = "FEM" == "TDG"

    val isFuW: Boolean
        get() = "FUW" == "TDG"

    val isDemo: Boolean
        get() = "DEMO" == "TDG"

    /**
     * Any one of the six listed flags makes this true; since isTDG is true in this build, it is
     * true.
     */
    val isIntroScreenVisible: Boolean
        get() = isSZ || isLMD || isBIL || isFEM || is24H || isTDG

    /**
     * True only for the ZU, DL or ZZ codes; all three are false here, so this is false.
     */
    val isZRZFamily: Boolean
        get() = isZU || isDL || isZZ

    /**
     * Names of the separate preference stores, kept as plain String vals and read through the
     * object.
     */
    val CUSTOM_PREFERENCES_NAME = "CustomAppPreference"
    val PAYWALL_PREFERENCES = "PaywallPreference"
    val FIREBASE_CUSTOM_ALERT_PREFERENCE = "FirebaseCustomAlertPreference"
    val PUSH_TOKEN_PREFERENCE = "PushTokenPreference"
    val FUW_PREFERENCE: String = "FuWPreference"
    val PURCHASE_STATUS_PREFERENCE = "PurchaseStatusPreference"
}
