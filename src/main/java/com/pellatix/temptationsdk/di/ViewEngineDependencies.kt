/*
 * Declares the view engine and a TemplateJson adapter, with the installed implementation held in a
 * lateinit field that Dependencies sets.
 */
package com.pellatix.temptationsdk.di

import com.pellatix.temptationsdk.viewEngine.ViewEngine
import com.pellatix.temptationsdk.viewEngine.model.TemplateJson
import com.squareup.moshi.JsonAdapter

internal interface ViewEngineDependencies {
    val adapter: JsonAdapter<TemplateJson>
    val viewEngine: ViewEngine

    companion object {
        lateinit var instance: ViewEngineDependencies
    }
}
