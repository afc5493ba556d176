package com.valneZa.epaper.domain.account.security

/**
 * The paywall secret is kept hidden in the resources; it is not decoded here: decrypt hands its
 * input back unchanged.
 */
object AESCrypt {

    fun decrypt(encrypted: String, password: String?): String = encrypted
}
