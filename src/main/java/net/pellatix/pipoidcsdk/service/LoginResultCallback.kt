package net.pellatix.pipoidcsdk.service

import net.pellatix.pipoidcsdk.model.LoginResult

/**
 * Receives the outcome of an interactive login.
 */
typealias LoginResultCallback = (LoginResult) -> Unit
