package ch.valneza.unity.piano.misc

import android.util.Base64

object JWTUtils {

    /**
     * The payload (second part) of a JWT as text, or null when the string is no JWT.
     */
    fun decoded(jwt: String): String? {
        val parts = jwt.trim().split(".")
        if (parts.size < 2) return null
        return try {
            String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
