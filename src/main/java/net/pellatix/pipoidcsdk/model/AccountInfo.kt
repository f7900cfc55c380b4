package net.pellatix.pipoidcsdk.model

/**
 * The account data read from the account service.
 */
data class AccountInfo(val email: String)
