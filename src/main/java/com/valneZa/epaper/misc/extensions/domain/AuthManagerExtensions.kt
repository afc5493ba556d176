package com.valneZa.epaper.misc.extensions.domain

import com.valneZa.epaper.domain.account.AuthManager

/**
 * The C1 user's first and last name; the login when both are empty, "" without a user.
 */
@JvmName("userNameOf")
fun AuthManager.getUserName(): String {
    val user = paywallUser ?: return ""
    val name = "${user.firstName} ${user.lastName}".trim()
    return name.ifEmpty { user.login }
}

val AuthManager.userName: String
    get() = getUserName()

val AuthManager.paywallUserId: String?
    get() = paywallUser?.userId
