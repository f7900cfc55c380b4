/*
 * Enumerates four login types, nested in an otherwise empty holder class.
 */
package net.pellatix.pipoidcsdk

class PipParameters {
    enum class SdkLoginType {
        WEBVIEW,
        CUSTOM_TAB,
        NON_INTERACTIVE,
        APP_TO_APP
    }
}
