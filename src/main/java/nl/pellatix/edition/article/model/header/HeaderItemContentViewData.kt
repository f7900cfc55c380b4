/*
 * Sealed base shared by header content view data, such as the banner and intro.
 */
package nl.pellatix.edition.article.model.header

sealed class HeaderItemContentViewData
