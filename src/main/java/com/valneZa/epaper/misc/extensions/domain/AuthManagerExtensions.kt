package com.valneZa.epaper.misc.extensions.domain

import ch.valneza.unity.piano.api.Piano
import com.valneZa.epaper.domain.account.AuthManager

/**
 * The C1 user's first and last name; the login when both are empty. Without a C1 user, the name,
 * else the e-mail, of the OIDC user that the login stored; "" without either.
 */
@JvmName("userNameOf")
fun AuthManager.getUserName(): String {
    val user = paywallUser ?: return Piano.provideOIDCController().oidcUserData
        ?.let { it.name.orEmpty().ifEmpty { it.email.orEmpty() } }.orEmpty()
    val name = "${user.firstName} ${user.lastName}".trim()
    return name.ifEmpty { user.login }
}

val AuthManager.userName: String
    get() = getUserName()

val AuthManager.paywallUserId: String?
    get() = paywallUser?.userId
