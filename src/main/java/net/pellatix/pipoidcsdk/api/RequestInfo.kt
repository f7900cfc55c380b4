/*
 * Carries a request's optional appearance and extra query parameters; Interactive is the data
 * class that holds both.
 */
package net.pellatix.pipoidcsdk.api

import kotlinx.serialization.Serializable
import net.pellatix.pipoidcsdk.ui.Appearance

/**
 * Also implements java.io.Serializable, so instances work with Java serialization.
 */
@Serializable
sealed class RequestInfo: java.io.Serializable {

    abstract val appearance: Appearance?

    abstract val additionalQueryParameters: HashMap<String, String>?

    data class Interactive(
        override val appearance: Appearance?,
        override val additionalQueryParameters: HashMap<String, String>?
    ) : RequestInfo()
}
