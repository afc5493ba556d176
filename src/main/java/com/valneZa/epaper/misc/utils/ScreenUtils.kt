/*
 * Gives the device's display width in pixels, read again on each access.
 */
package com.valneZa.epaper.misc.utils

import android.content.res.Resources

import javax.inject.Inject

class ScreenUtils @Inject constructor() {

    val screenWidthInPx: Int
        get() = Resources.getSystem().displayMetrics.widthPixels
}
