package com.pellatix.temptationsdk.data.network

/**
 * A generic class that holds either a successful value or a failure.
 */
sealed class Result<out T : Any>
