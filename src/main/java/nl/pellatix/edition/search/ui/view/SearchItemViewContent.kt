/*
 * Renders one search hit as a top-aligned column of two text lines. The first line is an optional
 * paid-content badge followed by the label and section. The second line is the title followed by
 * the published date. The date is formatted once in SearchItemViewContent and passed down, and
 * each line styles its parts as separate spans inside a single Text.
 */
package nl.pellatix.edition.search.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.feature.search.R
import nl.pellatix.edition.search.domain.model.SearchResultHit
import nl.pellatix.edition.search.domain.util.parseAsDateAndFormat
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme

@Composable
fun SearchItemViewContent(
    item: SearchResultHit,
    modifier: Modifier = Modifier
) {
    // A null publishedAt gives a null date, so the second line then shows only the title, if there
    // is one.
    val displayDate = item.publishedAt?.parseAsDateAndFormat()

    Column(
        modifier = modifier
            .padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The call order sets the layout: the badge, label and section line always sits above the
        // title and date line.
        PaidIconLabelAndSectionText(item)
        TitleAndDateText(item, displayDate)
    }
}

@Composable
private fun PaidIconLabelAndSectionText(
    hit: SearchResultHit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = AppTheme.dimensions.searchItemFirstLineBottomPadding.get(AppTheme.size)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The badge needs both a paid hit and a theme whose paidContentBadge style differs from
        // TextStyle.Default. A theme that leaves that style at its default hides the badge even
        // for paid content.
        if (hit.paidContent) {
            if (nl.pellatix.ui.compose.AppTheme.typography.search.paidContentBadge != TextStyle.Default) {
                // The 4.dp end padding separates the badge from the label text that follows it in
                // the Row.
                Box(modifier = Modifier.padding(end = 4.dp), contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(id = R.string.Search_PaidContent_Badge),
                        modifier = Modifier
                            .background(color = nl.pellatix.ui.compose.AppTheme.colors.paidContentBadgeBackgroundColor)
                            .padding(horizontal = 4.dp)
                            .padding(
                                top = AppTheme.dimensions.searchPaidContentPaddingTop.get(
                                    AppTheme.size
                                ),
                                bottom = AppTheme.dimensions.searchPaidContentPaddingBottom.get(
                                    AppTheme.size
                                )
                            ),
                        style = nl.pellatix.ui.compose.AppTheme.typography.search.paidContentBadge
                    )
                }
            }
        }

        // A null label or section gives null, and a null or blank value skips its span.
        val label = hit.label?.toLabelString()
        val section = hit.section?.toSectionString()

        // When both are blank, no Text is added, but the Row still keeps its bottom padding and
        // any badge.
        if (!label.isNullOrBlank() || !section.isNullOrBlank()) {
            Text(
                text = buildAnnotatedString {
                    if (!label.isNullOrBlank()) {
                        withStyle(nl.pellatix.ui.compose.AppTheme.typography.search.label.toSpanStyle()) {
                            // The trailing space separates the label from the section. If the
                            // section is blank, the space is left at the end of the line.
                            append("$label ")
                        }
                    }

                    if (!section.isNullOrBlank()) {
                        withStyle(nl.pellatix.ui.compose.AppTheme.typography.search.section.toSpanStyle()) {
                            append(section)
                        }
                    }
                },
                lineHeight = AppTheme.dimensions.searchFirstLineLineHeight
            )
        }
    }
}

@Composable
private fun TitleAndDateText(
    hit: SearchResultHit,
    displayDate: String?
) {

    // The title is trimmed and converted to String, so a title made only of whitespace counts as
    // blank and is dropped.
    val title = hit.title?.trim()?.toString()
    val date = displayDate
        ?.trim()
        ?.toString()
        ?.toSearchDateString()

    // The same rule as the first line applies here: the Text is omitted only when both the title
    // and the date are blank.
    if (!title.isNullOrBlank() || !date.isNullOrBlank()) {
        Text(
            text = buildAnnotatedString {
                if (!title.isNullOrBlank()) {
                    withStyle(nl.pellatix.ui.compose.AppTheme.typography.search.title.toSpanStyle()) {
                        // The trailing space separates the title from the date span that follows
                        // it.
                        append("$title ")
                    }
                }

                if (!date.isNullOrBlank()) {
                    withStyle(nl.pellatix.ui.compose.AppTheme.typography.search.date.toSpanStyle()) {
                        append(date)
                    }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            lineHeight = AppTheme.dimensions.searchSecondLineLineHeight
        )
    }
}
