/*
 * Declares the shared objects (Application, Moshi, both coroutine scopes and SharedPrefs) and
 * keeps the installed implementation in a lateinit field that Dependencies sets.
 */
package com.pellatix.temptationsdk.di

import android.app.Application
import com.pellatix.temptationsdk.data.SharedPrefs
import com.squareup.moshi.Moshi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

interface TemptationDependencies {
    val context: Application
    val moshi: Moshi
    val scopeIO: CoroutineContext
    val scopeUI: CoroutineScope
    val sharedPrefs: SharedPrefs

    companion object {
        lateinit var instance: TemptationDependencies
    }
}
