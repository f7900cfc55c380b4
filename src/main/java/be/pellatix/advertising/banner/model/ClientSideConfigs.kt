package be.pellatix.advertising.banner.model

import android.os.Parcelable
import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Holds conditional configurations.
 * @param conditions The conditions to match. [Condition]
 * @param config The [config][ConditionalConfig] to be applied when the condition was matched
 */
@Generated
@Serializable
@Parcelize
data class ClientSideConfigs(
    val conditions: List<List<Condition>>,
    val config: List<ConditionalConfig>
) : Parcelable {

}
