package com.valneZa.epaper.domain.editions

import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.editions.status.DownloadedEditionsManager

import dagger.Lazy

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The status of each edition in the list: stored on the device, open to this user (the demo
 * edition or a product the user bought), or still to be bought or unlocked by a subscription.
 */
@Singleton
class EditionStatusManager @Inject constructor(
    private val downloadedEditionsManager: Lazy<DownloadedEditionsManager>,
    private val authManager: Lazy<AuthManager>
) {

    var demoEditionId: String = ""

    fun getEditionStatus(editionId: String, productId: String?): Int {
        return when {
            downloadedEditionsManager.get().getDownloadedIds().contains(editionId) -> STATUS_DOWNLOADED
            isHaveAccessToEdition(productId) -> STATUS_ACCESSIBLE
            else -> STATUS_NOT_PURCHASED
        }
    }

    fun isHaveAccessToEdition(storeProductId: String?): Boolean {
        if (storeProductId.isNullOrEmpty()) return false
        return storeProductId == demoEditionId
                || authManager.get().currentUserStatus.purchasedProducts.contains(storeProductId)
    }

    companion object {
        const val STATUS_DOWNLOADED = 0
        const val STATUS_ACCESSIBLE = 1
        const val STATUS_NOT_PURCHASED = 2
    }
}
