/*
 * Holds the plain empty View used as the spacer row at the top of the CNV navigation list.
 */
package nl.pellatix.edition.ui.cnv

import android.view.View
import androidx.lifecycle.LifecycleOwner
import nl.pellatix.edition.ui.view.LifeCycleAwareViewHolder

class CnvNavigationEmptyViewHolder(parentLifeCycleOwner: LifecycleOwner, itemView: View)
    : LifeCycleAwareViewHolder(parentLifeCycleOwner, itemView)
