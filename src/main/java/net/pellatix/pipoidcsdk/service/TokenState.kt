/*
 * Three-way token status: valid, invalid or expired.
 */
package net.pellatix.pipoidcsdk.service

enum class TokenState {
    VALID,
    INVALID,
    EXPIRED
}
