package com.valneZa.epaper.domain.inapp.billing

import com.valneZa.epaper.config.targets.TargetHardcodedValues
import javax.inject.Inject

/**
 * The Play licence key of the target, which purchase signatures are checked against.
 */
class InAppBillingLicenceKeyProvider @Inject constructor(private val targetHardcodedValues: TargetHardcodedValues) {

    fun getLicence(): String = targetHardcodedValues.getLicenseKey()
}
