/*
 * Builds a polymorphic serializer for BlockDto from two parallel arrays: one of its subclass
 * types, one of their generated serializers. It uses the JSON field blockType to pick the
 * subclass. The file-wide Suppress lets the code call SealedClassSerializer members that the
 * compiler would otherwise treat as not visible. @Keep stops Android shrinking from removing or
 * renaming the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package nl.pellatix.edition.article.data.datasource.remote.dto

import androidx.annotation.Keep
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

// Sealed-class serializer for BlockDto that carries 'blockType'
// as its class discriminator.
@InternalSerializationApi
@Keep
internal object BlockDtoSerializerProvider: () -> KSerializer<Any> {
    /**
     * Builds a new serializer on every call, since nothing is cached, so each invocation repeats
     * the full setup.
     */
    override fun invoke(): KSerializer<Any> {
        // The i-th class in subclasses pairs with the i-th entry in subclassSerializers, so both
        // arrays must keep the same length and order. Mismatched lengths fail at construction. A
        // new BlockDto subclass must be added to both arrays. The JsonClassDiscriminator
        // annotation makes Json match each subclass's serial name against blockType instead of the
        // default type key. The cast to KSerializer<Any> only widens the type so the result fits
        // the function's return type.
        return SealedClassSerializer(
            serialName = "nl.pellatix.edition.article.data.datasource.remote.dto.BlockDto",
            baseClass = BlockDto::class,
            subclasses = arrayOf(
                BlockDto.AdvertisementBlockDto::class,
                BlockDto.AnswerBlockDto::class,
                BlockDto.ChapterHeaderBlockDto::class,
                BlockDto.EmbedBlockDto::class,
                BlockDto.GroupBlockDto::class,
                BlockDto.ImageBlockDto::class,
                BlockDto.ImageGridBlockDto::class,
                BlockDto.ListBlockDto::class,
                BlockDto.LiveBlogBlockDto::class,
                BlockDto.ParagraphBlockDto::class,
                BlockDto.PodcastBlockDto::class,
                BlockDto.QuestionBlockDto::class,
                BlockDto.QuoteBlockDto::class,
                BlockDto.ReadMoreBlockDto::class,
                BlockDto.ReviewBlockDto::class,
                BlockDto.SubHeaderBlockDto::class,
                BlockDto.UnknownDto::class,
                BlockDto.VideoBlockDto::class,
            ),
            subclassSerializers = arrayOf(
                BlockDto.AdvertisementBlockDto.serializer(),
                BlockDto.AnswerBlockDto.serializer(),
                BlockDto.ChapterHeaderBlockDto.serializer(),
                BlockDto.EmbedBlockDto.serializer(),
                BlockDto.GroupBlockDto.serializer(),
                BlockDto.ImageBlockDto.serializer(),
                BlockDto.ImageGridBlockDto.serializer(),
                BlockDto.ListBlockDto.serializer(),
                BlockDto.LiveBlogBlockDto.serializer(),
                BlockDto.ParagraphBlockDto.serializer(),
                BlockDto.PodcastBlockDto.serializer(),
                BlockDto.QuestionBlockDto.serializer(),
                BlockDto.QuoteBlockDto.serializer(),
                BlockDto.ReadMoreBlockDto.serializer(),
                BlockDto.ReviewBlockDto.serializer(),
                BlockDto.SubHeaderBlockDto.serializer(),
                BlockDto.UnknownDto.serializer(),
                BlockDto.VideoBlockDto.serializer(),
            ),
            classAnnotations = arrayOf(
                JsonClassDiscriminator("blockType"),
            ),
        ) as KSerializer<Any>
    }
}
