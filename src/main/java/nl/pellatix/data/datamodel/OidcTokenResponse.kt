/*
 * Declares an empty interface that serves as the type for token responses.
 */
package nl.pellatix.data.datamodel

interface OidcTokenResponse {
}
