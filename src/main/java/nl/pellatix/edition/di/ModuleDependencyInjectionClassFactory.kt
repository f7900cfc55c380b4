/*
 * Prepares this module's dependencies at startup. setupModules first registers class factories in
 * ClassFactoryHolder, then initialises FeatureToggle, and last points the static sources of
 * PrivacyGateConsentStringProvider and ConsentStringProvider at one PrivacyWallIntegration
 * instance. Each source is a lambda, so the consent value is read from that instance each time the
 * lambda runs, not copied when it is registered.
 */
package nl.pellatix.edition.di

import android.content.Context

import be.pellatix.consentstringprovider.ConsentStringProvider

import nl.pellatix.common.ClassFactory
import nl.pellatix.common.ClassFactoryHolder
import nl.pellatix.edition.domain.analytics.getInstance
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.featuretoggle.FeatureToggle
import nl.pellatix.edition.ui.cnv.CnvFragmentProvider
import nl.pellatix.selectives.integration.PrivacyGateConsentStringProvider

/**
 * A [ModuleDependencyInjection] implementation that uses [ClassFactoryHolder] to handle dependency injection.
 */
internal class ModuleDependencyInjectionClassFactory : ModuleDependencyInjection {

    /**
     * Runs three setup steps in a fixed order. Both later steps get the application-level context
     * taken from the given context, so a caller may pass any Context.
     */
    override fun setupModules(applicationContext: Context) {
        setupFactories()
        FeatureToggle.init(applicationContext.applicationContext)
        configurePrivacyWallDependencies(applicationContext.applicationContext)
    }

    private fun configurePrivacyWallDependencies(context: Context) {
        // This one instance is captured by every lambda below, so both providers report consent
        // from the same object.
        val privacyWallIntegration = PrivacyWallIntegration.getInstance(context)
        PrivacyGateConsentStringProvider.setConsentStringSource { privacyWallIntegration.consentStringSource }
        PrivacyGateConsentStringProvider.setIabConsentStringSource { privacyWallIntegration.iabConsentStringSource }
        // ConsentStringProvider gets a non-null IAB consent string: a null value becomes an empty
        // string. PrivacyGateConsentStringProvider, set just above, gets the value unchanged,
        // including null.
        ConsentStringProvider.setIABConsentStringSource { privacyWallIntegration.iabConsentStringSource ?: "" }
        ConsentStringProvider.setConsentStringSource { privacyWallIntegration.consentStringSource }
        ConsentStringProvider.setIsFunctionalConsentGivenSource { privacyWallIntegration.isFunctionalConsentGivenSource }
        ConsentStringProvider.setIsAnalyticsConsentGivenSource { privacyWallIntegration.isAnalyticsConsentGivenSource }
        ConsentStringProvider.setIsContentRecommendationConsentGivenSource { privacyWallIntegration.isContentRecommendationConsentGivenSource }
        ConsentStringProvider.setIsSocialMediaConsentGivenSource { privacyWallIntegration.isSocialMediaConsentGivenSource }
        ConsentStringProvider.setIsMarketingConsentGivenSource { privacyWallIntegration.isMarketingConsentGivenSource }
        ConsentStringProvider.setIsTargetedAdvertisingConsentGivenSource { privacyWallIntegration.isTargetedAdvertisingConsentGivenSource }
        // The IAB purpose setters cover purposes 1, 2, 3, 4, 7, 9 and 10 only. Each one reads the
        // matching targeted-advertising purpose property.
        ConsentStringProvider.setIsIABPurpose1ConsentGiven { privacyWallIntegration.isTargetedAdvertisingPurpose1ConsentGivenSource }
        ConsentStringProvider.setIsIABPurpose2ConsentGiven { privacyWallIntegration.isTargetedAdvertisingPurpose2ConsentGivenSource }
        ConsentStringProvider.setIsIABPurpose3ConsentGiven { privacyWallIntegration.isTargetedAdvertisingPurpose3ConsentGivenSource }
        ConsentStringProvider.setIsIABPurpose4ConsentGiven { privacyWallIntegration.isTargetedAdvertisingPurpose4ConsentGivenSource }
        ConsentStringProvider.setIsIABPurpose7ConsentGiven { privacyWallIntegration.isTargetedAdvertisingPurpose7ConsentGivenSource }
        ConsentStringProvider.setIsIABPurpose9ConsentGiven { privacyWallIntegration.isTargetedAdvertisingPurpose9ConsentGivenSource }
        ConsentStringProvider.setIsIABPurpose10ConsentGiven { privacyWallIntegration.isTargetedAdvertisingPurpose10ConsentGivenSource }
        ConsentStringProvider.setIsGamblingConsentGivenSource { privacyWallIntegration.isGamblingConsentGivenSource }
        // The CMP version is passed on as text, built from privacyVersion by toString() each time
        // the lambda runs.
        ConsentStringProvider.setCmpVersionSource { privacyWallIntegration.privacyVersion.toString() }
    }

    /**
     * Registers a factory per class key that takes a Context and returns that class's getInstance
     * result for it. This function is public, so it can also be called apart from setupModules.
     */
    fun setupFactories() {
        ClassFactoryHolder.add(AnalyticsDispatcher::class.java, ClassFactory { applicationContext: Context ->
            AnalyticsDispatcher.getInstance(applicationContext)
        })
        ClassFactoryHolder.add(CnvFragmentProvider::class.java, ClassFactory { applicationContext: Context ->
            CnvFragmentProvider.getInstance(applicationContext)
        })
    }
}
