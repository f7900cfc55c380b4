/*
 * Builds the Compose rows for a push notification settings screen: a clickable link row with an
 * optional warning line and trailing icon, a toggle row with a title, an optional description and
 * a switch, and a section header with a rule beneath it. The two fillPushSettingItems overloads
 * walk a list of PushSection. Each one skips sections that have no categories, emits a header or a
 * blank spacer for the section title, and then emits one toggle row per category, passing switch
 * changes back together with that category. One overload adds lazy list items and the other
 * composes straight into a Column. Both apply the same section rules, so a change to one should be
 * mirrored in the other.
 */
package nl.pellatix.edition.push.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.notifications.ui.R
import nl.pellatix.edition.push.data.model.PushSection
import nl.pellatix.edition.push.data.model.PushSettingConfig
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.ui.compose.ShimmerConfig
import nl.pellatix.ui.widget.CustomSwitch
import nl.pellatix.ui.widget.TextWithSkeleton

/**
 * Link row built in layers. The outer Box spans the full width and is at least 49dp tall. The
 * clickable Row inside it is held to the restricted content width and centred at the top. A
 * divider of the same restricted width is drawn along the bottom of the Box.
 */
@Composable
fun PushSettingLinkView(
    title: String,
    warningMessage: String? = null,
    image: Painter? = null,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 49.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // remember keeps the same interaction source across recompositions, so ripple and press
        // state are not reset each time the row recomposes.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .restrictedContentWidth()
                .clickable(interactionSource = interactionSource, indication = ripple(bounded = true)) {
                    onClick()
                }
                .padding(top = 12.dp, bottom = 13.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column whatever width is left after the icon. Long titles
            // therefore wrap or ellipsize instead of pushing the icon out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextWithSkeleton(
                    text = title,
                    textStyle = AppTheme.typography.pushSetting.link,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 8.dp),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
                // isNullOrBlank hides the warning for null and for whitespace-only text.
                // PushSettingItem behaves differently and shows any description that is not null.
                if(!warningMessage.isNullOrBlank()) {
                    TextWithSkeleton(
                        text = warningMessage,
                        textStyle = AppTheme.typography.pushSetting.linkWarning,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp, end = 8.dp),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }

            // With a null image there is no trailing slot, and the weighted text column takes the
            // whole row width.
            image?.let {
                Image(
                    painter = image,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillWidth,
                    alpha = if (ShimmerConfig.isShimmer()) 0f else 1f
                )
            }
        }

        // The divider is aligned to the bottom of the Box, so it is drawn over the lower edge of
        // the content rather than stacked below it.
        Divider(
            modifier = Modifier
                .restrictedContentWidth()
                .align(Alignment.BottomCenter),
            color = AppTheme.colors.dividerColor,
            thickness = 1.dp
        )
    }
}

/**
 * Toggle row for a single category. The row itself is not clickable, so only the switch reacts to
 * input. When isEnabled is false, the alpha on the Box dims the text, the switch and the divider
 * together, and the switch also receives enabled = false.
 */
@Composable
fun PushSettingItem(
    title: String,
    description: String?,
    isOn: Boolean,
    isEnabled: Boolean,
    onCheckChanged: (Boolean) -> Unit
) {
    Box(
        modifier = Modifier
            .restrictedContentWidth()
            .alpha(
                alpha = if (isEnabled) {
                    1f /* no disabled alpha */
                } else {
                    ContentAlpha.disabled
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The Row fills the already restricted Box, so it starts at the content edge, unlike the
        // link row, which centres its Row in a full-width Box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(top = 12.dp, bottom = 13.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextWithSkeleton(
                    text = title,
                    textStyle = AppTheme.typography.pushSetting.categoryTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 8.dp),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
                // A null description is left out completely. An empty but non-null string is still
                // passed on with its 4dp top padding.
                description?.let { text ->
                    TextWithSkeleton(
                        text = text,
                        textStyle = AppTheme.typography.pushSetting.categoryDescription,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp, end = 8.dp),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }

            // The row keeps no checked state of its own. The switch shows isOn as given, and
            // changes go straight to onCheckChanged.
            CustomSwitch(
                checked = isOn,
                enabled = isEnabled,
                onCheckedChange = onCheckChanged
            )
        }

        // fillMaxWidth here fills only the restricted Box, so the divider lines up with the row
        // content.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            color = AppTheme.colors.dividerColor,
            thickness = 1.dp
        )
    }
}

/**
 * Section header text sits 32dp below the previous content and 8dp above its rule, limited to one
 * ellipsized line. Its divider uses the primary text colour rather than the divider colour used
 * under the rows.
 */
@Composable
fun PushSettingSectionHeader(title: String) {
    Box(
        modifier = Modifier
            .restrictedContentWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        TextWithSkeleton(
            text = title,
            textStyle = AppTheme.typography.pushSetting.sectionHeader,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp, bottom = 8.dp),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            color = AppTheme.colors.textPrimary,
            thickness = 1.dp
        )
    }
}

/**
 * Preview data: a link row with a warning and an icon, a plain link row, and one section of nine
 * categories. Because this runs inside Column, the call resolves to the ColumnScope overload of
 * fillPushSettingItems, and the callback does nothing.
 */
@Composable
internal fun PushSettingPagePreviewContent() {
    Column {
        PushSettingLinkView(
            title = "Systeeminstellingen voor meldingen",
            warningMessage = "Geef toestemming om meldingen te ontvangen",
            image = painterResource(id = R.drawable.ic_setting_link)
        ) {}
        PushSettingLinkView(
            title = "Mijn meldingen"
        ) {}
        fillPushSettingItems(
            listOf(
                PushSection(
                    title = "ALLE MELDINGEN",
                    categories = listOf(
                        PushSettingConfig(id = "", title = "Category", summary = "One sentence explaining this content", checked = false),
                        PushSettingConfig(id = "", title = "Category", summary = "One sentence explaining this content", checked = false),
                        PushSettingConfig(id = "", title = "Category", summary = "One sentence explaining this content", checked = true),
                        PushSettingConfig(id = "", title = "Section", summary = "One sentence explaining this content, One sentence explaining this content, One sentence", checked = false),
                        PushSettingConfig(id = "", title = "Section", summary = "One sentence explaining this content", checked = false),
                        PushSettingConfig(id = "", title = "Section", summary = "One sentence explaining this content", checked = false),
                        PushSettingConfig(id = "", title = "Section", summary = "One sentence explaining this content", checked = false),
                        PushSettingConfig(id = "", title = "Section", summary = "One sentence explaining this content", checked = true),
                        PushSettingConfig(id = "", title = "Section", summary = "One sentence explaining this content", checked = false),
                    )
                )
            ),
            isEnabled = true
        ) { _, _ -> }
    }
}

/**
 * Lazy overload. For example, a section titled "" with 3 categories gives a 52dp spacer item
 * followed by 3 toggle items. A section with a null title gives just the 3 toggle items. A titled
 * section with no categories gives nothing at all.
 */
fun LazyListScope.fillPushSettingItems(
    sections: List<PushSection>,
    isEnabled: Boolean,
    onCategoryCheckedChanged: (PushSettingConfig, Boolean) -> Unit
) {
    sections.forEach {
        // Only display a section if there are categories to show below the section name.
        if (it.categories.isNotEmpty()) {
            // A null title adds no header item. A blank title adds a spacer instead of a header.
            it.title?.let { sectionTitle ->
                if (sectionTitle.isBlank()) {
                    item {
                        Spacer(Modifier.height(52.dp))
                    }
                } else {
                    item {
                        PushSettingSectionHeader(title = sectionTitle)
                    }
                }
            }
            // Items are created by index count with no keys, so the lazy list identifies them by
            // position. Reordering categories therefore reuses row state by position.
            items((it.categories.size)) { index: Int ->
                val item = it.categories[index]
                // isOn comes from checkedOrDefault, not from checked directly. isEnabled is the
                // same flag for every row in every section.
                PushSettingItem(
                    title = item.title,
                    description = item.summary,
                    isOn = item.checkedOrDefault,
                    isEnabled = isEnabled,
                ) { isChecked ->
                    onCategoryCheckedChanged(item, isChecked)
                }
            }
        }
    }
}

/**
 * Non-lazy overload that composes every header, spacer and row at once, in the order the sections
 * arrive, for use inside a Column. It follows the same rules as the LazyListScope overload.
 */
@Composable
fun ColumnScope.fillPushSettingItems(
    sections: List<PushSection>,
    isEnabled: Boolean,
    onCategoryCheckedChanged: (PushSettingConfig, Boolean) -> Unit
) {
    sections.forEach { section ->
        // Only display a section if there are categories to show below the section name.
        if (section.categories.isNotEmpty()) {
            section.title?.let { sectionTitle ->
                if (sectionTitle.isBlank()) {
                    // Here the blank-title spacer is composed directly instead of being wrapped in
                    // a list item, but it keeps the same 52dp height.
                    Spacer(Modifier.height(52.dp))
                } else {
                    PushSettingSectionHeader(title = sectionTitle)
                }
            }
            // Rows are composed in category order. Each row's callback captures its own item, so a
            // toggle reports the category that belongs to that row.
            section.categories.forEach{ item ->
                PushSettingItem(
                    title = item.title,
                    description = item.summary,
                    isOn = item.checkedOrDefault,
                    isEnabled = isEnabled,
                ) { isChecked ->
                    onCategoryCheckedChanged(item, isChecked)
                }
            }
        }
    }
}
