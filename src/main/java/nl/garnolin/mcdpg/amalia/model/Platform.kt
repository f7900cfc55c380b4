package nl.garnolin.mcdpg.amalia.model

/**
 * The platform the SDK runs on.
 */
data class Platform(val name: String = "android")
