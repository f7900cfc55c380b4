/*
 * Converts the serialized pattern DTO into the domain model, replacing null pattern lists with
 * empty lists so the domain lists are never null.
 */
@file:JvmName("EmbeddedContentPatternDtoKt")

package nl.pellatix.edition.web.embedded.content.data.model

import nl.pellatix.edition.web.embedded.content.domain.model.EmbeddedContentPattern

internal fun EmbeddedContentPatternDto.toDomainModel(): EmbeddedContentPattern {
    return EmbeddedContentPattern(
        embeddedWebContentPatterns = embeddedWebContentPatterns.orEmpty(),
        isBrandContentPattern = isBrandContentPattern.orEmpty(),
    )
}
