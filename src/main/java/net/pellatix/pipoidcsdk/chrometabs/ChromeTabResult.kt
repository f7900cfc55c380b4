package net.pellatix.pipoidcsdk.chrometabs

import android.content.Intent

/**
 * Values emitted by ChromeTabFlow: the intent to launch first, then tab lifecycle events.
 */
internal sealed class ChromeTabResult {
    /**
     * Event when a chrometabs is triggered or closed
     */
    data class Event(val event: ChromeTabState) : ChromeTabResult()

    /**
     * Holds the intent which will start the Chrome tabs
     */
    data class ChromeTabIntent(val intent: Intent): ChromeTabResult()

    /**
     * TAB_CLOSED is produced from the TAB_HIDDEN navigation event, so it also fires when the tab
     * merely goes to the background.
     */
    enum class ChromeTabState {
        /**
         * Chrome tabs are opened
         */
        TAB_SHOWN,

        /**
         * Chrome tabs are closed
         */
        TAB_CLOSED,
        /**
         * Ignored chromes tabs lifecycle events
         */
        IGNORED
    }
}
