package com.valneZa.epaper.misc.extensions

import android.view.View

/**
 * True gives VISIBLE, false gives GONE.
 */
fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE
