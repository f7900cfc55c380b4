/*
 * Names six states of a Custom Tab login, including error and cancellation.
 */
package net.pellatix.pipoidcsdk.chrometabs

internal enum class ChromeTabLoginState {
    INIT,
    CHROME_TABS_INIT_ERROR,
    DEEPLINK_HANDLING,
    CHROME_TABS_READY,
    LOGIN_COMPLETE,
    LOGIN_CANCELED
}
