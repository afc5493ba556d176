/*
 * Stores in the purchase SharedPreferences whether each purchase was synchronized, as one boolean
 * per product id and purchase time.
 */
package com.valneZa.epaper.domain.inapp

import android.content.SharedPreferences
import com.valneZa.epaper.di.qualifiers.PurchasePreference
import com.valneZa.epaper.misc.preferences.BasePreference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InAppPreferences @Inject constructor(@PurchasePreference preference: SharedPreferences) : BasePreference(preference) {

    private val preferences = preference

    /**
     * The key is the product id followed by the time, so "pass" with 1700 gives "pass1700"; a null
     * time appends "null", so those purchases share one flag.
     */
    fun isPurchaseSynchronized(productId: String, purchaseTime:Long?) = getBoolean(productId + purchaseTime, false)

    fun synchronizedPurchase(productId: String, purchaseTime:Long?) {
        saveBoolean(productId + purchaseTime, true)
}
}
