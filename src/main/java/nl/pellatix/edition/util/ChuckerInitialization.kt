/*
 * Builds Chucker HTTP inspection interceptors that all share one collector, which is created
 * lazily on the first call and keeps records for one week.
 */
package nl.pellatix.edition.util

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager

private var myChuckerCollector: ChuckerCollector? = null

/**
 * Synchronized so that concurrent first calls create only one collector; the application context
 * keeps activities from being retained.
 */
@Synchronized
private fun getChuckerCollector(context: Context): ChuckerCollector {
    if (myChuckerCollector == null) {
        myChuckerCollector = ChuckerCollector(
                context.applicationContext,
                true,
                RetentionManager.Period.ONE_WEEK
        )
    }
    return myChuckerCollector!!
}

fun newChuckerInstance(context: Context): ChuckerInterceptor =
        ChuckerInterceptor.Builder(context.applicationContext)
                .collector(getChuckerCollector(context))
                .alwaysReadResponseBody(true)
                .build()
