/*
 * Supplies the shared objects from its Args. sharedPrefs and context come from the init bundle,
 * are created lazily and then kept, whereas moshi and both scopes are worked out again on every
 * read. The scopeIO choice depends on isTesting, which Dependencies.installDependencies leaves at
 * its default of false, so there scopeIO returns the scopeIO argument.
 */
package com.pellatix.temptationsdk.di

import android.app.Application
import com.pellatix.temptationsdk.base.SingletonHolder
import com.pellatix.temptationsdk.data.SharedPrefs
import com.pellatix.temptationsdk.data.model.TemptationInitBundle
import com.pellatix.temptationsdk.viewEngine.base.PositionJsonAdapter
import com.pellatix.temptationsdk.viewEngine.base.TemplateJsonAdapter
import com.squareup.moshi.Moshi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

internal class TemptationModule(private val args: Args) : TemptationDependencies {
    override val sharedPrefs: SharedPrefs by lazy {
        SharedPrefs(
            args.temptationInitBundle.context,
        )
    }
    override val context: Application by lazy { args.temptationInitBundle.context }

    /**
     * Every read builds a new Moshi, so two callers never share one instance. Both custom adapters
     * are added before build, so any adapter requested from it can use PositionJsonAdapter and
     * TemplateJsonAdapter.
     */
    override val moshi: Moshi
        get() =
            Moshi.Builder()
                .apply {
                    add(PositionJsonAdapter())
                    add(TemplateJsonAdapter())
                }.build()

    override val scopeUI: CoroutineScope
        get() = args.scopeUI

    // In tests the IO work runs on the UI scope's context.
    override val scopeIO: CoroutineContext
        get() =
            if (args.isTesting) {
                args.scopeUI.coroutineContext
            } else {
                args.scopeIO
            }

    companion object : SingletonHolder<TemptationModule, Args>(::TemptationModule)

    class Args(
        val temptationInitBundle: TemptationInitBundle = TemptationInitBundle(null, "", ""),
        val isTesting: Boolean = false,
        val scopeUI: CoroutineScope = CoroutineScope(Dispatchers.Main + Job()),
        val scopeIO: CoroutineContext = Dispatchers.IO,
    )
}
