/*
 * Defines the closed set of responses an ad reports to listeners: Events, each exposing an
 * abstract integer code, and Failures, which receive their code through the constructor. Every
 * response stores a private timestamp string, produced by asIso8601String from a Date taken when
 * the instance is constructed. Singleton objects compare by identity. The data-carrying classes
 * that override equals and hashCode compare by their fields only, so the timestamp never affects
 * equality. Each case's toString supplies its human-readable message.
 */
package be.pellatix.advertising.banner.base

import be.pellatix.advertising.banner.base.annotation.InDocumentation
import java.util.Date

/**
 * Model to describe ad responses: events and failures.
 */
@InDocumentation
sealed class AdResponse {

    /**
     * The timestamp of the Response.
     * Initialised at creation time.
     */
    private val dateTime = Date().asIso8601String

    /** Ad events.  */
    sealed class Event : AdResponse() {


        /**
         * Declared on Event only, since Failure has its own constructor property, so code can be
         * read only after narrowing an AdResponse to one branch. Event codes with their defaults
         * are distinct from each other, but several of them (0, 1, 2, 3, 7, 14, 16, 22) are reused
         * by Failure cases.
         */
        abstract val code: Int

        /**
         * Sent when an ad is received.
         *
         * @param creativeId The optional creativeId of the loaded advertisement.
         */
        class AdLoaded(private val creativeId: String? = null) : Event() {

            override val code = 6
            /**
             * Built once at construction. For creativeId "abc", toString gives "Ad is received.
             * Creative ID: abc", and for null it gives just "Ad is received.".
             */
            private val creativeIdString = creativeId?.let { " Creative ID: $creativeId" } ?: ""

            override fun toString(): String {
                return "Ad is received.$creativeIdString"
            }

            /**
             * hashCode and equals both use only creativeId, so two AdLoaded instances with the
             * same id are equal even if created at different times, and two null ids are equal
             * with hash 0.
             */
            override fun hashCode(): Int = creativeId?.hashCode() ?: 0

            override fun equals(other: Any?): Boolean = when {
                this === other -> true
                other !is AdLoaded -> false
                creativeId != other.creativeId -> false
                else -> true
            }
        }

        /**
         * Sent when the advertisement is clicked.
         */
        object AdClicked : Event() {

            /**
             * As an object this is a single instance shared by every click. Its inherited
             * timestamp is therefore fixed when the object is first initialised, not per event,
             * and the same holds for every object case in this file.
             */
            override val code = 4

            override fun toString(): String {
                return "Ad was clicked"
            }
        }


        /**
         * Video ad playback events.
         */
        sealed class Playback : Event() {

            /**
             * A video ad started playing.
             */
            object Started : Playback() {
                /**
                 * Playback adds no members of its own and only groups Started, Paused and Complete
                 * (codes 14, 16, 22) so a when can match all playback cases at once.
                 */
                override val code = 14

                override fun toString(): String {
                    return "Playback.Started"
                }
            }

            /**
             * A video ad was paused.
             */
            object Paused : Playback() {
                override val code = 16

                override fun toString(): String {
                    return "Playback.Paused"
                }
            }

            /**
             * A video ad was played completely.
             */
            object Complete : Playback() {
                override val code = 22

                override fun toString(): String {
                    return "Playback.Complete"
                }
            }
        }

        /**
         * A new Ad size received.
         *
         * [heightDp] Height of the resized ad in dp.
         * [widthDp] Width of the resized ad in dp.
         */
        class AdChangedSize(val widthDp: Int, val heightDp: Int, override val code: Int = 0) : Event() {

            /**
             * For example, AdChangedSize(320, 50) prints "width:320dp height:50dp".
             */
            override fun toString(): String {
                return "Ad changed size event received. width:${widthDp}dp height:${heightDp}dp"
            }

            /**
             * Combines the same three fields that equals compares, so equal instances always hash
             * alike. For width 320, height 50 and code 0: 320*31+50 = 9970, then 9970*31+0 =
             * 309070.
             */
            override fun hashCode(): Int {
                var result = widthDp.hashCode()
                result = 31 * result + heightDp.hashCode()
                result = 31 * result + code.hashCode()
                return result
            }

            /**
             * code, which defaults to 0, takes part in equality, so the same size reported with a
             * different code is not equal.
             */
            override fun equals(other: Any?): Boolean = when {
                this === other -> true
                other !is AdChangedSize -> false
                widthDp != other.widthDp -> false
                heightDp != other.heightDp -> false
                code != other.code -> false
                else -> true
            }
        }

        /**
         * The ad ratio has changed.
         */
        class AdRatioChanged(override val code: Int = 1) : Event() {

            /**
             * Equality and hash depend only on code, so any two instances built with the default
             * code 1 are equal.
             */
            override fun hashCode(): Int = code.hashCode()

            override fun equals(other: Any?): Boolean = when {
                this === other -> true
                other !is AdRatioChanged -> false
                code != other.code -> false
                else -> true
            }


            override fun toString(): String {
                return "Ad changed ratio"
            }
        }


        /**
         * Ads are currently loading
         */
        object AdLoading : Event() {
            override val code = 30

            override fun toString(): String {
                return "Ad is loading"
            }
        }

        /**
         * An ad impression was recorded.
         */
        object AdImpression : Event() {
            override val code = 5

            override fun toString(): String {
                return "Ad impression recorded"
            }
        }

        /**
         * When an ad is in the viewport.
         */
        object AdInViewport : Event() {
            override val code = 32

            override fun toString(): String {
                return "Ad in viewport"
            }
        }

        /**
         * An ad was loaded from the cache.
         */
        object AdLoadedFromCache : Event() {
            override val code = 27

            override fun toString(): String {
                return "Ad was loaded from the cache"
            }
        }

        /**
         * User interactions
         */
        object AdOpened : Event() {
            override val code = 8

            override fun toString(): String {
                return "Ad opens overlay covering the screen."
            }
        }

        /**
         * User interactions
         */
        object AdLeftApplication : Event() {
            override val code = 11

            override fun toString(): String {
                return "Ad leaves the application (e.g., to go to the browser)."
            }
        }

        /**
         * User interactions
         */
        object AdClosed : Event() {
            override val code = 7

            override fun toString(): String {
                return "User is about to return to the application after clicking on an Ad."
            }
        }


        /**
         * An ad click that was not handled.
         * @param url The value as defined in the result.
         * @param fallbackUrl The fallback value as defined in the result.
         */
        class UnhandledAdClick(val url: String, private val fallbackUrl: String? = null) : Event() {

            /**
             * A null fallbackUrl is rendered as the text "null", and the message spans two lines
             * because of the embedded newline.
             */
            override fun toString(): String {
                return "Unhandled ad click url = $url \n fallbackUrl = $fallbackUrl"
            }

            override val code = 31

            /**
             * Compares url and fallbackUrl. hashCode below counts a null fallbackUrl as 0, which
             * keeps it consistent with this equality.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UnhandledAdClick) return false

                if (url != other.url) return false
                if (fallbackUrl != other.fallbackUrl) return false

                return true
            }

            override fun hashCode(): Int {
                var result = url.hashCode()
                result = 31 * result + (fallbackUrl?.hashCode() ?: 0)
                return result
            }
        }

        /**
         * User interactions
         */
        object OnFullscreenOpen : Event() {
            override fun toString(): String = "Fullscreen Ad opened"

            override val code = 2
        }

        /**
         * User interactions
         */
        object OnFullscreenClose : Event() {
            override fun toString(): String = "Fullscreen Ad closed"
            override val code = 3
        }

        /**
         * type appears only in toString. Without an equals override, two ImaAdEvent instances with
         * the same type compare unequal unless they are the same reference.
         */
        class ImaAdEvent(private val type: String) : Event() {
            override val code = 37

            override fun toString(): String {
                return "IMA ad event: $type"
            }
        }

        /**
         * As with ImaAdEvent, adErrorCode is used only in the message, and the event's own code
         * stays 38 whatever the error code is.
         */
        class ImaAdError(private val adErrorCode: Int) : Event() {
            override fun toString(): String {
                return "The IMA ad had the following error: $adErrorCode"
            }

            override val code = 38
        }
    }

    /** Failure events.  */
    sealed class Failure(val code: Int) : AdResponse() {

        /**
         * Brand Safety detected by the AdSdk.
         */
        object BrandSafety : Failure(10) {
            /**
             * Failure codes here are all distinct (0 to 3, 7, 10, 14 to 18, 21 to 23), so within
             * the Failure branch a code identifies one case.
             */
            override fun toString(): String = "Brand Safety detected. This ad should not be displayed!"
        }

        /**
         * The slot provider is disabled.
         */
        object Disabled : Failure(23) {

            override fun toString(): String = "The slot provider is disabled."
        }

        /**
         * The required consents for Google Ads were not given.
         */
        object NoValidDFPConsentGiven : Failure(14) {
            override fun toString(): String =
                "storeAndOrAccessInfoAllowed -, selectBasicAdsAllowed -, " +
                    "measureAdPerformanceAllowed -, applyMarketResearchAllowed - , developAndImproveProductsAllowed" +
                    " consents be given to show Google Ads."
        }

        /**
         * The message is used only in toString, and equality is by reference, unlike
         * LowMemoryDetected, which compares by message.
         */
        class InvalidConfig(private val message: String) : Failure(15) {
            override fun toString(): String {
                return "Something went wrong while trying to parse the Ad configuration: $message"
            }
        }

        /**
         * The selected technology is disabled.
         */
        object TechnologyDisabled : Failure(18) {

            override fun toString(): String = "The selected technology is disabled."
        }

        /**
         * toString appends a period after the message, so a message that already ends with one
         * prints two.
         */
        class LowMemoryDetected(private val message: String) : Failure(17) {
            override fun toString(): String {
                return "A low memory condition was detected: $message."
            }

            override fun hashCode(): Int = message.hashCode()

            /**
             * Equal when messages match, and hashCode uses the same message, so the two stay
             * consistent.
             */
            override fun equals(other: Any?): Boolean = when {
                this === other -> true
                other !is LowMemoryDetected -> false
                message != other.message -> false
                else -> true
            }
        }

        /**
         * A low memory error is received.
         */
        object LowMemoryError : Failure(16) {
            override fun toString(): String {
                return "A low memory error was received."
            }
        }

        /**
         * The technology is not initialized.
         */
        object TechnologyIsNotInitialized : Failure(22) {

            override fun toString(): String = "Technology is not initialized."
        }


        /**
         * A generic ad error occurred.
         */
        class Generic(private val errorMessage: String) : Failure(7) {
            /**
             * Returns errorMessage verbatim with no prefix. It is the only Failure whose whole
             * text comes from the caller.
             */
            override fun toString(): String = errorMessage

            override fun hashCode(): Int = errorMessage.hashCode()

            override fun equals(other: Any?): Boolean = when {
                this === other -> true
                other !is Generic -> false
                errorMessage != other.errorMessage -> false
                else -> true
            }
        }

        /**
         * ERROR_CODE_INTERNAL_ERROR.
         */
        object InternalError : Failure(0) {
            /**
             * Codes 0 to 3 follow the order of the ERROR_CODE_ labels in their messages:
             * INTERNAL_ERROR 0, INVALID_REQUEST 1, NETWORK_ERROR 2, NO_FILL 3.
             */
            override fun toString(): String {
                return "ERROR_CODE_INTERNAL_ERROR: Something happened internally; for instance, an invalid response was received from the ad server."
            }
        }

        /**
         * ERROR_CODE_INVALID_REQUEST.
         */
        object InvalidRequest : Failure(1) {
            override fun toString(): String {
                return "ERROR_CODE_INVALID_REQUEST: The ad request was invalid; for instance, the ad unit ID was incorrect."
            }
        }

        /**
         * ERROR_CODE_NETWORK_ERROR.
         */
        object NetworkError : Failure(2) {
            override fun toString(): String {
                return "ERROR_CODE_NETWORK_ERROR: The ad request was unsuccessful due to network connectivity."
            }
        }

        /**
         * ERROR_CODE_NO_FILL.
         */
        object NoFill : Failure(3) {
            override fun toString(): String {
                return "ERROR_CODE_NO_FILL: The ad request was successful, but no ad was returned due to lack of ad inventory."
            }
        }


        /**
         * No fallback template is defined for the native view.
         */
        object NativeAdNoFallbackTemplate : Failure(21) {
            /**
             * Like the other object failures, this one is a singleton, so every reference to it is
             * equal and carries the same timestamp.
             */
            override fun toString(): String {
                return "No fallback template defined for the native view."
            }
        }
    }

}
