/*
 * Screen helpers that read the context's current resource configuration and display metrics.
 */
package ch.valneza.unity.piano.misc

import android.content.Context
import android.content.res.Configuration

/**
 * A smallest width of 600 dp or more counts as a tablet, in either orientation.
 */
private const val TABLET_SMALLEST_WIDTH_DP = 600

fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP

fun Context.isLandscapeOrientation(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels
