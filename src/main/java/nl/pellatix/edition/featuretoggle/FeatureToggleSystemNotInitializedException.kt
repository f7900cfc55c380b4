/*
 * Signals that FeatureToggle.getInstance was called before FeatureToggle.init stored an instance;
 * the fixed message points tests and runtime setup elsewhere.
 */
package nl.pellatix.edition.featuretoggle

class FeatureToggleSystemNotInitializedException : Exception("FeatureToggle system not initialised. In tests you should use\n" +
        "[nl.pellatix.edition.testing.mockbuilder.runMocked] and use\n" +
        "the featuresToggled parameter to set the enabled features. If\n" +
        "this happens at runtime check\n" +
        "[ModuleDependencyInjection.setupModules]")
