package com.android.billingclient.api

/** Test code only: makes the billing stand-in end purchase flows purchased, or unpaid again. */
object BillingTestSwitch {
    fun setPaid(paid: Boolean) {
        BillingClient.paidForTests = paid
    }
}
