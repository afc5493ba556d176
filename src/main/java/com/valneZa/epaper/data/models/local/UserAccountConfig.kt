package com.valneZa.epaper.data.models.local

/**
 * One entry of the remote-config user-account settings.
 */
data class UserAccountConfig(val accountLink: String?)
