/*
 * Builds a PayWall from a server Template. An HTML template becomes a PaywallWebView inside a
 * TemptationView. A native template is parsed with the Moshi adapter and its units are converted.
 * Its view tree is then built through prepareView with the TemptationView's delegates, and finally
 * its radio buttons, buttons and check boxes are linked. Any exception raised while building comes
 * back as an Error instead of being thrown.
 */
package com.pellatix.temptationsdk.viewEngine

import android.content.Context
import android.view.ViewGroup
import com.pellatix.temptationsdk.base.Error
import com.pellatix.temptationsdk.base.OK
import com.pellatix.temptationsdk.base.Res
import com.pellatix.temptationsdk.data.model.Action
import com.pellatix.temptationsdk.data.model.HtmlPayWall
import com.pellatix.temptationsdk.data.model.HtmlTemplate
import com.pellatix.temptationsdk.data.model.NativePayWall
import com.pellatix.temptationsdk.data.model.NativeTemplate
import com.pellatix.temptationsdk.data.model.PayWall
import com.pellatix.temptationsdk.data.model.Template
import com.pellatix.temptationsdk.data.model.TemptationInitBundle
import com.pellatix.temptationsdk.data.model.TemptationView
import com.pellatix.temptationsdk.data.parser.MessageParser
import com.pellatix.temptationsdk.viewEngine.html.PaywallWebView
import com.pellatix.temptationsdk.viewEngine.model.TStyleClass
import com.pellatix.temptationsdk.viewEngine.model.TView
import com.pellatix.temptationsdk.viewEngine.model.TViewButton
import com.pellatix.temptationsdk.viewEngine.model.TViewCheckBox
import com.pellatix.temptationsdk.viewEngine.model.TViewRadioButton
import com.pellatix.temptationsdk.viewEngine.model.TemplateJson
import com.squareup.moshi.JsonAdapter

/**
 * Turns the server's templates into paywall views: an HTML template into a [PaywallWebView], a
 * native one (JSON of [TView]s and style classes) into Android views, both inside a
 * [TemptationView] whose delegates receive the actions and analytics events.
 */
class ViewEngine internal constructor(
    private val context: Context,
    private val adapter: JsonAdapter<TemplateJson>,
    private val initBundle: TemptationInitBundle,
) {
    private val messageParser = MessageParser()

    fun parseJsonToAction(json: String): Action? = messageParser.parseAction(json)

    fun parseJsonToAnalyticsEvent(json: String): Map<String, Any?>? = messageParser.parseAnalytics(json)

    /**
     * Catches Exception, so failures from parsing or view building are returned as an Error.
     * Throwables that are not Exceptions, such as OutOfMemoryError, still propagate.
     */
    fun mapJsonToPayWallViews(template: Template): Res<PayWall, Exception> = try {
        when (template) {
            is HtmlTemplate -> OK(htmlPayWall(template))
            is NativeTemplate -> OK(nativePayWall(template))
        }
    } catch (e: Exception) {
        Error(e)
    }

    private fun htmlPayWall(template: HtmlTemplate): HtmlPayWall {
        // The TemptationView is created first because the web view is given its internal
        // delegates, so events from the page go to the delegates this TemptationView exposes.
        val temptationView = TemptationView(context)
        val webView = PaywallWebView(context, scrollable = template.scrollable).apply {
            actionDelegate = temptationView.internalActionDelegate
            analyticsDelegate = temptationView.internalAnalyticsDelegate
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            loadTemplate(template)
        }
        temptationView.addView(webView)
        return HtmlPayWall(template.position, temptationView, template.scrollable)
    }

    private fun nativePayWall(template: NativeTemplate): NativePayWall {
        // A null parse result, for example from the JSON literal null, throws here, and
        // mapJsonToPayWallViews returns that as an Error naming the template id.
        val json = adapter.fromJson(template.json) ?: throw IllegalArgumentException("Template ${template.id} is empty")
        // Sizes in the template are dp; they are turned into px once, here.
        json.styleClasses.values.forEach { it.updateUnits() }
        // The inline styles of every view in the tree, nested ones included, are converted as
        // well; each style class object is converted once in the line above.
        json.rootView.forEachView { it.style?.updateUnits() }
        // isRoot is set before prepareView runs, so the build already sees it.
        json.rootView.isRoot = true

        val temptationView = TemptationView(context)
        // The root gets a null parent argument, together with the style classes, the
        // TemptationView's three internal delegates and the metadata.
        val root = json.rootView.prepareView(
            context,
            null,
            json.styleClasses,
            temptationView.internalActionDelegate,
            temptationView.internalAnalyticsDelegate,
            temptationView.internalFocusDelegate,
            json.metaData
        )
        // linkInteractions reads each TView's view property, so it comes after the tree has been
        // built.
        linkInteractions(json.rootView)
        temptationView.addView(root)
        return NativePayWall(template.position, temptationView, template.scrollable, @Suppress("UNCHECKED_CAST") (json.events as Array<Map<String, Any?>>), json.metaData)
    }

    /**
     * A button takes the values of the radio buttons checked in its template, and a button that is
     * enabledBy a check box follows that box.
     */
    private fun linkInteractions(root: TView) {
        // Flattens the tree into one list, parents before children, so the lookups below scan a
        // single list.
        val all = mutableListOf<TView>().also { list -> root.forEachView { list += it } }
        // The button list is collected once; every radio handler writes into these same buttons.
        val buttons = all.filterIsInstance<TViewButton>()
        // Each radio gets a select action. It unchecks the other radios in its group and records
        // its value on every button in the template, not only on buttons in the group.
        all.filterIsInstance<TViewRadioButton>().forEach { radio ->
            val radioView = radio.view as android.widget.RadioButton
            val select = {
                all.filterIsInstance<TViewRadioButton>()
                    .filter { it !== radio && it.radioButtonGroupId == radio.radioButtonGroupId }
                    .forEach { (it.view as android.widget.RadioButton).isChecked = false }
                buttons.forEach { it.valuesFromRadioButtonsMap[radio.radioButtonGroupId] = radio.value ?: "" }
            }
            // A radio that is checked in the template runs select at once, so buttons start with
            // the initial choice. If two radios in a group are checked, the later one in tree
            // order wins.
            if (radio.checked) select()
            // Only a change to checked triggers select; the unchecked callbacks that select itself
            // causes do nothing, so there is no loop.
            radioView.setOnCheckedChangeListener { _, checked -> if (checked) select() }
        }
        buttons.forEach { button ->
            val box = all.filterIsInstance<TViewCheckBox>().firstOrNull { it.id != null && it.id == button.enabledBy }
                ?: return@forEach
            val boxView = box.view as android.widget.CheckBox
            // The button's enabled state first follows the box's current check state, before any
            // listener is attached.
            button.view.isEnabled = boxView.isChecked
            // setOnCheckedChangeListener holds a single listener, so when several buttons name the
            // same box, the last button handled here is the one that follows it.
            boxView.setOnCheckedChangeListener { _, checked -> button.view.isEnabled = checked }
        }
    }

    companion object {
        /**
         * The view's style: its space-separated style classes in order, then its inline style,
         * each overriding what came before. Null when the view has neither.
         */
        fun mergeStyleClasses(styleMap: Map<String, TStyleClass>, tView: TView): TStyleClass? {
            // Unknown class names are dropped; for example, "title bold" with only "title" defined
            // yields just title. A double space gives an empty name, which is dropped in the same
            // way.
            val classes = tView.styleClass?.split(" ")?.mapNotNull { styleMap[it] }.orEmpty()
            val styles = classes + listOfNotNull(tView.style)
            // reduceOrNull gives null for an empty list and the single style itself when there is
            // only one.
            return styles.reduceOrNull { merged, next -> merged.overrideNonNullParams(next) }
        }

        /**
         * A pre-order walk: the block sees a view before its views and, for a TViewMultiStyleText,
         * before its tViews.
         */
        private fun TView.forEachView(block: (TView) -> Unit) {
            block(this)
            views?.forEach { it.forEachView(block) }
            (this as? com.pellatix.temptationsdk.viewEngine.model.TViewMultiStyleText)?.tViews?.forEach { it.forEachView(block) }
        }
    }
}
