package com.valneZa.epaper.domain.account

import com.valneZa.epaper.data.models.local.UserStatus

/**
 * Told by AuthManager of every login or logout, with the status that follows it.
 */
interface UserStatusChangeListener {
    fun onUserStateChanged(newStatus: UserStatus)
}
