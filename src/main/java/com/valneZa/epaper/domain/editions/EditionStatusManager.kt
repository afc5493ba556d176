package com.valneZa.epaper.domain.editions

import com.valneZa.epaper.domain.editions.status.DownloadedEditionsManager

import dagger.Lazy

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The status of each edition in the list: stored on the device, open to this user (the demo
 * edition, a bought product), or to be bought or unlocked by a subscription.
 */
@Singleton
class EditionStatusManager @Inject constructor(
    private val downloadedEditionsManager: Lazy<DownloadedEditionsManager>
) {

    var demoEditionId: String = ""

    private val purchasedProductIds = mutableSetOf<String>()

    fun getEditionStatus(editionId: String, productId: String?): Int {
        return when {
            downloadedEditionsManager.get().getDownloadedIds().contains(editionId) -> STATUS_DOWNLOADED
            isHaveAccessToEdition(productId) -> STATUS_ACCESSIBLE
            else -> STATUS_NOT_PURCHASED
        }
    }

    @Synchronized
    fun isHaveAccessToEdition(storeProductId: String?): Boolean {
        if (storeProductId.isNullOrEmpty()) return false
        return storeProductId == demoEditionId || purchasedProductIds.contains(storeProductId)
    }

    /**
     * Records a bought single edition (its store product id).
     */
    @Synchronized
    fun onProductPurchased(storeProductId: String) {
        purchasedProductIds.add(storeProductId)
    }

    companion object {
        const val STATUS_DOWNLOADED = 0
        const val STATUS_ACCESSIBLE = 1
        const val STATUS_NOT_PURCHASED = 2
    }
}
