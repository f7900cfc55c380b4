/*
 * Declares what the networking layer needs: the HTTP client, parser, client, service and IO
 * context. The installed implementation lives in a lateinit field, and reading it before
 * Dependencies sets it throws.
 */
package com.pellatix.temptationsdk.di

import com.pellatix.temptationsdk.data.network.HttpClient
import com.pellatix.temptationsdk.data.network.TmsClient
import com.pellatix.temptationsdk.data.network.TmsService
import com.pellatix.temptationsdk.data.parser.PayWallParser
import kotlin.coroutines.CoroutineContext

internal interface NetworkDependencies {
    val httpClient: HttpClient
    val parser: PayWallParser
    val scopeIO: CoroutineContext
    val tmsClient: TmsClient
    val tmsService: TmsService

    companion object {
        lateinit var instance: NetworkDependencies
    }
}
