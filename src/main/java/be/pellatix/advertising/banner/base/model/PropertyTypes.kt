package be.pellatix.advertising.banner.base.model

/** The static ad config as React hands it over. */
typealias ConfigMap = Map<String, Any>

/** Targeting given by the app, as key and string value. */
typealias ClientTargeting = Map<String, String>

/** The user's ids per id type. */
typealias UserIds = Map<String, String>
