/*
 * Carries the single support email address as a value object.
 */
package com.valneZa.epaper.data.models.local

data class ContactSupportParameters(val supportEmail: String)
