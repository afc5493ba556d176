package com.valneZa.epaper.misc.extensions.model

import android.content.Context

import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.network.Edition
import com.valneZa.epaper.data.models.network.Inlay
import com.valneZa.epaper.data.models.network.PageBox
import com.valneZa.epaper.data.models.network.StoreProduct

/**
 * The Play store product of the edition.
 */
val Edition.storeProduct: StoreProduct?
    get() = storeProducts?.firstOrNull { it.store == ANDROID_STORE }

private const val ANDROID_STORE = "android"

fun Inlay.getName(context: Context): String = name ?: ""

/**
 * A supplement edition is one that has a parent edition.
 */
fun RefinedLightEdition.isSupplement(): Boolean = parentEditionId != null

fun PageBox.x2(): Float? = if (x != null && width != null) x + width else null

fun PageBox.y2(): Float? = if (y != null && height != null) y + height else null
