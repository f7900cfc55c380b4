/*
 * keys records the key of each view that borrowView creates, and returnedViews parks handed-back
 * views until they are borrowed again. For example, borrowing "a" creates V1 and returnView(V1)
 * parks it. The next borrow of "a" takes V1 out, so another borrow before a return creates V2.
 */
package nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.viewcache

import android.view.View

/**
 * Keeps the embed views of one scroll row by key. A view handed back with [returnView] is handed
 * out again for the same key, so an embed keeps its player and layout state while it scrolls out
 * of sight and back.
 */
class MCDPGEmbedViewPool {
    private val keys = HashMap<View, String>()
    private val returnedViews = HashMap<String, View>()

    /**
     * The view returned earlier for [key], or a new one from [createView] when there is none.
     */
    fun borrowView(key: String, createView: () -> View): View =
        returnedViews.remove(key) ?: createView().also { keys[it] = key }

    /**
     * Hands [view] back, so the next [borrowView] with its key gets it again. A view this pool did
     * not create is ignored.
     */
    fun returnView(view: View) {
        val key = keys[view] ?: return
        returnedViews[key] = view
    }
}
