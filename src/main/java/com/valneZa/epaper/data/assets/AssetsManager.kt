/*
 * Reads bundled asset files whole into strings.
 */
package com.valneZa.epaper.data.assets

import android.content.Context

import javax.inject.Inject

/**
 * The app's bundled asset files.
 */
class AssetsManager @Inject constructor(private val context: Context) {

    /**
     * Decoded as UTF-8; use closes the stream, and a missing name throws.
     */
    fun readAsset(fileName: String): String = context.assets.open(fileName).bufferedReader().use { it.readText() }
}
