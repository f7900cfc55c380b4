/*
 * Names a value parameter, readable by reflection and kept from shrinking.
 */
package nl.garnolin.mcdpg.video.ui.rn.annotation

import androidx.annotation.Keep

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
@Keep
internal annotation class BridgeParameter(
    val name: String
)
