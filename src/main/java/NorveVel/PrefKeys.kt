package NorveVel

/**
 * Keys related with Shared Preferences and data persisted locally.
 */
object PrefKeys {
    /**
     * Default-preferences key under which the user email is stored encrypted.
     */
    const val userEmailKey = "USER_EMAIL"
}
