/*
 * Sealed screen states for CNV content: loading, a loaded article bundle to display, or a domain
 * error.
 */
package nl.pellatix.edition.viewmodel.cnv

import androidx.compose.runtime.internal.StabilityInferred

import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataBundle

@StabilityInferred(parameters = 0)
sealed class CnvViewData {
  data object Loading : CnvViewData()

  data class DisplayCnv(val articleDataBundle: ArticleDataBundle) : CnvViewData()

  data class Error(val error: DomainError) : CnvViewData()
}
