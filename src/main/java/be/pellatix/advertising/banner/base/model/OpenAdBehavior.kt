/*
 * Lists three choices of browser kind in which an ad is opened.
 */
package be.pellatix.advertising.banner.base.model

enum class OpenAdBehavior {
    openExternalBrowser,
    openPlatformBrowser,
    openSDKBrowser
}
