/*
 * Visual layouts that a list teaser group can use.
 */
package nl.pellatix.edition.feed.domain.model.teaser.group

enum class ListTeaserStyle {
    Thumbnail,
    Numbered,
    Timeline,
}
