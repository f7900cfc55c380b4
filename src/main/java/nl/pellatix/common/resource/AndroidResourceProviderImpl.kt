/*
 * Forwards each AndroidResourceProvider call unchanged to one Android Resources instance, received
 * by injection or from the companion factory.
 */
package nl.pellatix.common.resource

import android.content.res.Resources
import java.io.InputStream
import javax.inject.Inject

internal class AndroidResourceProviderImpl @Inject constructor(
    private val resources: Resources,
) : AndroidResourceProvider {
    override fun getString(resId: Int): String = resources.getString(resId)
    override fun getText(resId: Int): CharSequence = resources.getText(resId)
    /**
     * The spread passes formatArgs on as separate format arguments; without it the whole array
     * would become one argument.
     */
    override fun getString(resId: Int, vararg formatArgs: Any): String = resources.getString(resId, *formatArgs)
    override fun getStringArray(resId: Int): Array<String> = resources.getStringArray(resId)
    override fun openRawResource(resId: Int): InputStream = resources.openRawResource(resId)
}
