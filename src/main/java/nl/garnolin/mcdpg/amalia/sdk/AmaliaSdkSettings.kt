/*
 * Holds the SDK configuration and resolves its locale: the optional locale string is reduced to a
 * language, mapped to an AmaliaSdkLocale, and the language code and a formatting Locale are
 * derived from that once at construction. Builder takes the brand up front and sets only debug and
 * locale. Equality, hashing and toString are hand-written over the seven constructor values, with
 * TrackingSettings supplying its own.
 */
package nl.garnolin.mcdpg.amalia.sdk

import java.util.Locale

import nl.garnolin.mcdpg.amalia.model.AmaliaSdkLocale
import nl.garnolin.mcdpg.amalia.model.Platform
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.util.kotlin.locale.LocaleStringParser

public class AmaliaSdkSettings(
    public val debug: Boolean,
    public val brand: String,
    private val locale: String?,
    private val omnyStudioOrganisation: String,
    private val platform: Platform,
    public val logging: LoggingSettings,
    private val tracking: TrackingSettings,
) {
    /**
     * Never null: it falls back to DEFAULT_LOCALE when no locale string was given or the lookup
     * yields null.
     */
    public val amaliaLocale: AmaliaSdkLocale

    public val formatLocale: Locale
    public val language: String

    /**
     * These assignments must stay in this order, since language reads amaliaLocale and
     * formatLocale reads language. Example: with locale = null, amaliaLocale becomes NL and both
     * later values come from NL's language.
     */
    init {
        amaliaLocale = calculateAmaliaLocale() ?: DEFAULT_LOCALE
        language = amaliaLocale.language
        formatLocale = Locale(language)
    }

    /**
     * A null locale string returns null without calling the parser; otherwise the parser extracts
     * the language and fromLanguage maps it.
     */
    private fun calculateAmaliaLocale(): AmaliaSdkLocale? {
        return locale?.let { localeString ->
            val language = LocaleStringParser.extractLanguageFromLocaleString(localeString)
            AmaliaSdkLocale.fromLanguage(language)
        }
    }

    /**
     * Only debug and locale have setters, so omnyStudioOrganisation, platform, logging and
     * tracking always keep the defaults below; each build call makes a new object from the current
     * values.
     */
    @AmaliaModuleDsl
    public class Builder(private val brand: String) {
        private var debug: Boolean = false
        private var locale: String? = null
        private var omnyStudioOrganisation: String = ""
        private var platform: Platform = Platform()
        private var logging: LoggingSettings = LoggingSettings()
        private var tracking: TrackingSettings = TrackingSettings()

        public fun setDebug(debug: Boolean) {
            this.debug = debug
        }

        public fun setLocale(locale: String?) {
            this.locale = locale
        }

        public fun build(): AmaliaSdkSettings {
            return AmaliaSdkSettings(
                debug = debug,
                brand = brand,
                locale = locale,
                omnyStudioOrganisation = omnyStudioOrganisation,
                platform = platform,
                logging = logging,
                tracking = tracking,
            )
        }
    }

    public data class LoggingSettings(
        val analyticsEnabled: Boolean = false,
        val adTagsEnabled: Boolean = false,
    )

    // trackingProperties is accepted but not stored
    public class TrackingSettings(
        trackingProperties: TrackingProperties? = null,
        private val isLoggedInProvider: () -> Boolean = { false }
    ) {
        public class TrackingProperties

        // Compares only isLoggedInProvider through the function object's own equals, so settings
        // built with separate provider lambdas are unequal even if they return the same value.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrackingSettings) return false

            if (isLoggedInProvider != other.isLoggedInProvider) return false

            return true
        }

        override fun hashCode(): Int {
            return isLoggedInProvider.hashCode()
        }

        override fun toString(): String {
            return "TrackingSettings(trackingProperties=null, isLoggedInProvider=$isLoggedInProvider)"
        }
    }

    /**
     * Compares the raw locale string, not the derived amaliaLocale, so strings that map to the
     * same language still make settings unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmaliaSdkSettings) return false

        if (debug != other.debug) return false
        if (brand != other.brand) return false
        if (locale != other.locale) return false
        if (omnyStudioOrganisation != other.omnyStudioOrganisation) return false
        if (platform != other.platform) return false
        if (logging != other.logging) return false
        if (tracking != other.tracking) return false

        return true
    }

    /**
     * Folds the same seven values that equals checks, multiplying by 31 at each step, and a null
     * locale adds 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = if (debug) 1 else 0
        result = 31 * result + brand.hashCode()
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + omnyStudioOrganisation.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + logging.hashCode()
        result = 31 * result + tracking.hashCode()
        return result
    }

    override fun toString(): String {
        val debug = this.debug
        val brand = this.brand
        val locale = this.locale
        val omnyStudioOrganisation = this.omnyStudioOrganisation
        val platform = this.platform
        val logging = this.logging
        val tracking = this.tracking
        return "AmaliaSdkSettings(" +
            "debug=$debug, " +
            "brand=$brand, " +
            "locale=$locale, " +
            "omnyStudioOrganisation=$omnyStudioOrganisation, " +
            "platform=$platform, " +
            "logging=$logging, " +
            "tracking=$tracking)"
    }

    private companion object {
        private val DEFAULT_LOCALE = AmaliaSdkLocale.NL
    }
}
