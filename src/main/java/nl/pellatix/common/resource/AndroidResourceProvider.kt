/*
 * Declares a small interface for reading Android strings, string arrays, styled text and raw
 * resource streams by resource id. Its companion turns a Context into the implementation that
 * forwards each call to that Context's Resources.
 */
package nl.pellatix.common.resource

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import java.io.InputStream
import nl.pellatix.common.utils.SingletonHolder

/**
 * Allows to get android resources.
 */
public interface AndroidResourceProvider {
    /**
    * @see Resources.getString
    */
    public fun getString(@StringRes resId: Int): String

    /**
     * @see Resources.getString
     */
    public fun getString(@StringRes resId: Int, vararg formatArgs: Any): String
    /**
     * @see Resources.getStringArray
     */
    public fun getStringArray(@ArrayRes resId: Int): Array<String>

    /**
     * @see Resources.getText
     */
    public fun getText(@StringRes resId: Int): CharSequence

    /**
     * @see Resources.openRawResource
     */
    public fun openRawResource(resId: Int): InputStream

    /**
     * Only context.resources is kept, so the Context passed here decides which locale and
     * configuration every later lookup uses.
     */
    public companion object : SingletonHolder<AndroidResourceProvider, Context>({ context ->
        AndroidResourceProviderImpl(context.resources)
    })
}
