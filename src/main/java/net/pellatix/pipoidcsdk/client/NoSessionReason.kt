/*
 * Enumerates the reasons a check for single sign-on sessions found none.
 */
package net.pellatix.pipoidcsdk.client

enum class NoSessionReason {
    SSO_BACKOFF_ACTIVE,
    SSO_POPUP_CONFIG_MISSING,
    NO_SESSION_FOUND,
    AUTOMATIC_LOGIN_FAILED,
    ALREADY_LOGGED_IN
}
