package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Generated
@Serializable
sealed class NativeAdModel {

    /**
     * Submit Button in LeadForm Model.
     *
     * @property validation Validation object.
     */
    @Generated
    @Serializable
    @SerialName("leadformSubmit")
    data class LeadformSubmit(
        val validation: Validation? = null,
    ) : AbstractButton() {
        /**
         * Validation
         *
         * @property id A validation message id.
         * @property messageValidation Error validation message.
         */
        @Generated
        @Serializable
        data class Validation(
            val id: String,
            val messageValidation: String? = null,
        )
    }
}
