package ch.valneza.unity.piano.misc

object TokenAlwaysRefreshUtils {
    private const val STATUS_ENABLED = "1"

    /**
     * True when the remote switch is on and a premium page is asked for by a user whose email is
     * not verified yet: the entitlement is then reloaded first. isPremium must be "true" or
     * "false", anything else throws.
     */
    fun checkTokenAlwaysRefreshStatus(status: String, hasEmailVerified: String, isPremium: String): Boolean {
        return status == STATUS_ENABLED && isPremium.toBooleanStrict() && !hasEmailVerified.toBoolean()
    }
}
