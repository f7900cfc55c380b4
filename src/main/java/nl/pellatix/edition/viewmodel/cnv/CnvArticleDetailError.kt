/*
 * Sealed ViewError hierarchy whose only case is LoadError.
 */
package nl.pellatix.edition.viewmodel.cnv

import nl.pellatix.common.ui.ViewError

sealed class CnvArticleDetailError : ViewError(){
  object LoadError : CnvArticleDetailError()
}
