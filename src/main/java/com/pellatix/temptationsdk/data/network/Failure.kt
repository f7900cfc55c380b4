/*
 * Failing Result case; carries the possibly null error that caused it.
 */
package com.pellatix.temptationsdk.data.network

data class Failure(val error: Throwable?): Result<Nothing>()
