package com.pellatix.temptationsdk.data.network

/**
 * A generic class that holds either a successful value or a failure.
 */
internal sealed class Result<out T : Any>
