/*
 * Lists the kinds of read-history entry; @Keep preserves the constants through code shrinking.
 */
package nl.pellatix.edition.domaindata.readhistory.model

import androidx.annotation.Keep

@Keep
enum class ReadHistoryType {
    ARTICLE,
    DOSSIER_ARTICLE,
    URL_ARTICLE,
    GAME,
    GAME_GENRE,
    GAME_V2_DETAILS,
    GAME_V2_PUBLICATION,
}
