/*
 * Builds the dependencies for the template view engine. It sets up a Moshi adapter for
 * TemplateJson that picks the concrete TView subtype of each node from its "kind" key, then hands
 * that adapter, the Android context from TemptationModule and the init bundle from Args to a
 * ViewEngine. The ViewEngine is created only on first access, so TemptationModule must be able to
 * supply a context by then.
 */
package com.pellatix.temptationsdk.di

import com.pellatix.temptationsdk.base.SingletonHolder
import com.pellatix.temptationsdk.data.model.TemptationInitBundle
import com.pellatix.temptationsdk.viewEngine.ViewEngine
import com.pellatix.temptationsdk.viewEngine.base.GenericPolymorphicJsonAdapterFactory
import com.pellatix.temptationsdk.viewEngine.model.Kind
import com.pellatix.temptationsdk.viewEngine.model.TView
import com.pellatix.temptationsdk.viewEngine.model.TViewButton
import com.pellatix.temptationsdk.viewEngine.model.TViewCheckBox
import com.pellatix.temptationsdk.viewEngine.model.TViewContainer
import com.pellatix.temptationsdk.viewEngine.model.TViewImage
import com.pellatix.temptationsdk.viewEngine.model.TViewMultiStyleText
import com.pellatix.temptationsdk.viewEngine.model.TViewRadioButton
import com.pellatix.temptationsdk.viewEngine.model.TViewText
import com.pellatix.temptationsdk.viewEngine.model.TemplateJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal class ViewEngineModule(private val args: Args) : ViewEngineDependencies {

    /**
     * The defaults let callers write Args() with no arguments; the default bundle is built from
     * null and empty strings.
     */
    class Args(
        val temptationInitBundle: TemptationInitBundle = TemptationInitBundle(null, "", ""),
        val isTesting: Boolean = false
    )

    // Maps the "kind" field of the template JSON to the matching TView subtype
    private val kindMapper: JsonAdapter.Factory = GenericPolymorphicJsonAdapterFactory.Builder(TView::class.java)
        .setKey("kind")
        .map(Kind.text.name, TViewText::class.java)
        .map(Kind.verticalContainer.name, TViewContainer::class.java)
        .map(Kind.horizontalContainer.name, TViewContainer::class.java)
        .map(Kind.button.name, TViewButton::class.java)
        .map(Kind.image.name, TViewImage::class.java)
        .map(Kind.multiStyleText.name, TViewMultiStyleText::class.java)
        .map(Kind.checkbox.name, TViewCheckBox::class.java)
        .map(Kind.radioButton.name, TViewRadioButton::class.java)
        .build()

    /**
     * Each read builds a new Moshi instance and adapter. kindMapper is added before
     * KotlinJsonAdapterFactory because Moshi asks factories in the order they were added, so the
     * polymorphic lookup handles TView before reflection can.
     */
    override val adapter: JsonAdapter<TemplateJson>
        get() = Moshi.Builder().add(kindMapper).add(KotlinJsonAdapterFactory()).build()
            .adapter(TemplateJson::class.java)

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still construct a single
     * ViewEngine, and it keeps the adapter read at that moment.
     */
    override val viewEngine: ViewEngine by lazy {
        ViewEngine(
            context = TemptationModule.getInstance(TemptationModule.Args())
                .context,
            adapter = adapter,
            initBundle = args.temptationInitBundle,
        )
    }

    /**
     * Instances are created through SingletonHolder using the constructor reference.
     */
    companion object : SingletonHolder<ViewEngineModule, Args>(::ViewEngineModule)
}
