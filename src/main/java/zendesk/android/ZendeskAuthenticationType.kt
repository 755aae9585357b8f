package zendesk.android

/**
 * Adding a constant breaks exhaustive `when` expressions over this public enum.
 */
public enum class ZendeskAuthenticationType {
    /**
     * Session token
     */
    SessionToken,

    /**
     * JWT token
     */
    Jwt,

    /**
     * Unauthenticated
     */
    Unauthenticated,
}
