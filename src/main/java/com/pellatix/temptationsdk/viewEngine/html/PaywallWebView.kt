package com.pellatix.temptationsdk.viewEngine.html

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pellatix.temptationsdk.base.log.LogDog
import com.pellatix.temptationsdk.data.model.Action
import com.pellatix.temptationsdk.data.model.HtmlTemplate
import com.pellatix.temptationsdk.data.parser.MessageParser
import com.pellatix.temptationsdk.domain.ActionDelegate
import com.pellatix.temptationsdk.domain.AnalyticsDelegate

/**
 * WebView implementation used to render Paywalls
 *
 * To use this class, all client JS should be handled on the HTML template.
 *
 * Also a [MessageParser] instance is used to extract either a
 * [Action] or a [Map] from JS messages
 *
 * @property actionDelegate A reference to delegate action callbacks
 * @property analyticsDelegate A reference to delegate analytics callbacks
 */
internal class PaywallWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var scrollable: Boolean = true
) : WebView(context, attrs, defStyleAttr) {

    init {
        // Enable WebView to add custom fonts from assets and resources
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs after every page load, so fonts registered later are only applied on the
                // next load.
                val customFontsJS = "temptation.addCustomFonts(${CustomFonts.jsonString()})"
                evaluateJavascript(customFontsJS) { }
            }
        }

        // JavaScript must be on before any template loads, or the bridge and font calls do
        // nothing.
        loadSettings()
        loadJsBridge()
    }

    companion object {
        private const val HANDLER_ACTION = "temptationActionHandler"
        private const val HANDLER_DATALAYER = "temptationDataLayerHandler"
    }

    /* ROOM FOR IMPROVEMENT: Multiple inheritance might solve this better */
    var actionDelegate: ActionDelegate? = null
    var analyticsDelegate: AnalyticsDelegate? = null

    // Moshi Adapter used to parse messages sent from the host template
    private val messageParser: MessageParser = MessageParser()

    /**
     * Handles JS messages received from the host template.
     *
     * @param handler the JS handler (HANDLER_ACTION / HANDLER_DATALAYER)
     * @param message the message to be processed
     */
    private fun handleJsMessage(handler: String, message: String) {
        LogDog.d(null, "Received from handler: $handler, message $message")
        when (handler) {
            HANDLER_ACTION -> {
                // Messages that fail to parse are logged and dropped; the delegate never sees
                // them.
                when (val action = messageParser.parseAction(message)) {
                    null -> LogDog.d(null, "Failed to parse action with content $message")
                    else -> actionDelegate?.onActionEvent(action)
                }
            }
            HANDLER_DATALAYER -> {
                when (val event = messageParser.parseAnalytics(message)) {
                    null -> LogDog.d(null, "Failed to parse event with content $message")
                    else -> @Suppress("UNCHECKED_CAST") analyticsDelegate?.onAnalyticsEvent(arrayOf(event as Map<String, Any>))
                }
            }
            else -> LogDog.i(
                null,
                "Received a message that does not fit any handler: $handler"
            )
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadSettings() {
        settings.javaScriptEnabled = true
    }

    /**
     * JSInterface captures events from Javascript
     */
    private fun loadJsBridge() {
        // The catch keeps parser or delegate exceptions from escaping into the JavaScript bridge
        // thread.
        val paywallJSInterface = PaywallJSInterface(messageHandler = { handler, message ->

            try {
                if (message == null) {
                    LogDog.i(null, "Received a js message on $handler with null message")
                    // Null messages stop here, so handleJsMessage only ever gets non-null input
                    // from the bridge.
                    return@PaywallJSInterface
                }
                handleJsMessage(handler, message)
            } catch (e: Exception) {
                LogDog.e(null, e)
            }
        })
        // The page reaches this object under the name temptationJSAndroidBridge.
        addJavascriptInterface(
            paywallJSInterface,
            "temptationJSAndroidBridge"
        )
        /* ROOM FOR IMPROVEMENT: Use of WebMessagePort instead */
    }

    /**
     * Loads the html template
     * @param template the HTML + js template.
     */
    fun loadTemplate(template: HtmlTemplate) {
        // Set before loading so the scroll overrides use the template's flag from the very first
        // layout.
        this.scrollable = template.scrollable
        // A null base URL gives the page no origin of its own; fonts are reached through absolute
        // file URLs.
        loadDataWithBaseURL(
            null,
            template.html,
            "text/html; charset=utf-8",
            "utf-8",
            null
        )
    }

    /**
     * Sends a js request to get the current height of the HTML content.
     * @param callback receives the current height with units in pixels
     */
    fun getScrollHeight(callback: (Int?) -> Unit) {
        val javascriptToGetHeight = "temptation.getTemplateHeight()"

        // The result comes back as a JSON string; anything that is not an integer, such as "null",
        // gives null.
        evaluateJavascript(javascriptToGetHeight) { heightResult ->
            callback.invoke(heightResult.toIntOrNull())
        }
    }

    /**
     *  Overriding this enables or prevents from scrolling programmatically
     */
    override fun scrollTo(scrollX: Int, scrollY: Int) {
        // When scrolling is off, programmatic scroll calls are ignored entirely.
        if (scrollable) {
            super.scrollTo(scrollX, scrollY)
        }
    }

    /**
     *  Overriding this prevents from computing offsets for scrolling
     */
    override fun computeScroll() {
        if (scrollable) {
            super.computeScroll()
        }
    }

    /**
     *  Overriding this prevents from scrolling in a given range
     */
    override fun scrollBy(x: Int, y: Int) {
        if (scrollable) {
            super.scrollBy(x, y)
        }
    }

    /**
     * Overriding this prevents from fling scrolling if scrollable is false
     */
    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        return if (scrollable) {
            super.overScrollBy(
                deltaX,
                deltaY,
                scrollX,
                scrollY,
                scrollRangeX,
                scrollRangeY,
                maxOverScrollX,
                maxOverScrollY,
                isTouchEvent
            )
        } else {
            // Returning false reports that no over-scroll reached the edge, so no edge effect is
            // shown.
            false
        }
    }
}
