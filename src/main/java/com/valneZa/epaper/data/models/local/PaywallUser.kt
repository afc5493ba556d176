/*
 * Holds a paywall user's names, user id and login as a value.
 */
package com.valneZa.epaper.data.models.local

data class PaywallUser(
    val firstName: String,
    val lastName: String,
    val userId: String,
    val login: String
)
