/*
 * Holds the switch's checked state, off by default, and reads its title and summary from string
 * resources during composition.
 */
package nl.pellatix.edition.ui.largefiles

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.pellatix.edition.R

/**
 * The large-file download switch: on when the reader allows downloads over a cellular network.
 */
data class LargeFilesSwitchButtonViewData(val checked: Boolean = false) {

    /**
     * Composable because stringResource needs the current composition.
     */
    @Composable
    fun title(): String = stringResource(R.string.CNVSettings_Download_cellularTitle)

    @Composable
    fun summary(): String = stringResource(R.string.CNVSettings_Download_sectionFooter)
}
