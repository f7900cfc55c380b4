/*
 * Builds the networking objects from its Args. The HTTP client, client and service are lazy, so
 * each module creates them once, while the parser is new on every read. The service wraps the
 * client, which wraps the HTTP client and a parser, so the first tmsService read builds the whole
 * chain.
 */
package com.pellatix.temptationsdk.di

import com.pellatix.temptationsdk.base.SingletonHolder
import com.pellatix.temptationsdk.data.model.TemptationInitBundle
import com.pellatix.temptationsdk.data.network.HttpClient
import com.pellatix.temptationsdk.data.network.TmsClientImpl
import com.pellatix.temptationsdk.data.network.TmsServiceImpl
import com.pellatix.temptationsdk.data.parser.PayWallParser
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

internal class NetworkModule(private val args: Args) : NetworkDependencies {
    override val httpClient: HttpClient by lazy { HttpClient(args.temptationInitBundle.apiBaseUrl.toString()) }

    /**
     * Each read wraps the moshi of the holder-supplied TemptationModule in a new PayWallParser,
     * and that moshi getter builds a new Moshi every time.
     */
    override val parser: PayWallParser
        get() =
            PayWallParser(
                TemptationModule.getInstance(TemptationModule.Args()).moshi,
            )

    override val tmsClient: TmsClientImpl by lazy {
        TmsClientImpl(
            httpClient,
            parser,
        )
    }

    override val scopeIO: CoroutineContext
        get() = args.scopeIO

    override val tmsService: TmsServiceImpl by lazy {
        TmsServiceImpl(
            tmsClient,
            args.scopeIO,
        )
    }

    companion object : SingletonHolder<NetworkModule, Args>(::NetworkModule)

    class Args(
        val temptationInitBundle: TemptationInitBundle = TemptationInitBundle(null, "", ""),
        val isTesting: Boolean = false,
        val scopeIO: CoroutineContext = Dispatchers.IO,
    )
}
