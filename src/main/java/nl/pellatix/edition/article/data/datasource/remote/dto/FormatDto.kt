/*
 * A single-value enum, so HTML is the only format the code can request.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

/**
 * The format of an article's text blocks, sent as the "format" query parameter.
 */
enum class FormatDto {
    HTML,
}
