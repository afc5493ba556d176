/*
 * Lists the two paywall kinds: the old paywall or Piano.
 */
package com.valneZa.epaper.config

enum class PaywallType {
    PAYWALL_OLD,
    PIANO
}
