/*
 * Holds an author's display title together with the URL path for that author.
 */
package nl.pellatix.edition.article.domain.model

data class Author(val title: String, val urlPath: String)
