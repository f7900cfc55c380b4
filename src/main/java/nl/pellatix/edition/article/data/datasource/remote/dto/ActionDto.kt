package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Uses "actionType" instead of the default 'type' as the class discriminator
 * to pick which subclass to deserialize.
 */
@Serializable
@JsonClassDiscriminator(discriminator = "actionType")
sealed class ActionDto {
    /**
     * An actionType of "URL" in the JSON selects this subclass. Any other value fails to
     * deserialize.
     */
    @Serializable
    @SerialName("URL")
    data class UrlActionDto(
        val label: String,
        val url: String,
    ) : ActionDto()
}
