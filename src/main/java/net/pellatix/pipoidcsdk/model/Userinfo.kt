/*
 * Serializable user profile with a required account id, email and verification flag; every other
 * claim is nullable.
 */
package net.pellatix.pipoidcsdk.model

import java.io.Serializable

data class Userinfo(
    val accountId: String,
    val email: String,
    val emailVerified: Boolean,
    val firstName: String?,
    val lastName: String?,
    val gender: String?,
    val birthdate: String?,
    val country: String?,
    val postalCode: String?,
    val streetAddress: String?
) : Serializable
