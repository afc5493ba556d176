package com.valneZa.epaper.misc.extensions.android

import android.os.Bundle

/**
 * The bundle's entries as "{key=value, ...}" for logs; a null bundle gives "null".
 */
fun bundleTostring(bundle: Bundle?): String {
    if (bundle == null) return "null"
    return bundle.keySet().joinToString(", ", "{", "}") { key -> "$key=${bundle.get(key)}" }
}
