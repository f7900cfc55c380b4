/*
 * Lays out a podcast teaser's play button and a single line of length text side by side. The
 * parent supplies the section type, which picks the button size, and its own pressed state, which
 * drives the button's bounce. An optional content colour overrides the themed colours of both the
 * icon and the text, so a caller can recolour the whole row at once.
 */
package nl.pellatix.edition.feed.ui.view.teasers.podcast

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.feature.feed.R
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.ui.view.toPodcastTeaserPodcastLenghtStyle
import nl.pellatix.edition.ui.components.modifier.bounceEffect
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.ui.compose.AppTheme as ComposeAppTheme

@Composable
fun PodcastTeaserButtonContainerView(
    modifier: Modifier,
    length: String?,
    sectionType: SectionType,
    isContainerPressed: Boolean,
    contentColor: Color?
) {
    // The when is used as a value, so every SectionType must be handled. DEFAULT and
    // SWIM_LANE_SQUARE share a size, and both sizes are resolved for the current AppTheme.size.
    val playButtonDefaultSize: Dp = when (sectionType) {
        SectionType.DEFAULT -> {
            AppTheme.dimensions.podcastTeaserPlayButtonSize.get(AppTheme.size)
        }
        SectionType.SWIM_LANE_SQUARE -> {
            AppTheme.dimensions.podcastTeaserPlayButtonSize.get(AppTheme.size)
        }
        SectionType.SWIM_LANE_RECTANGLE -> {
            AppTheme.dimensions.podcastTeaserSwimlaneRectanglePlayButtonSize.get(AppTheme.size)
        }
    }

    val tint: Color = contentColor ?: ComposeAppTheme.colors.podcastTeaserButtonColor
    // The fixed label always appears. The divider, a space and the length are appended only when
    // length is non-null. For example, a length of "12 min" gives the label, then the divider,
    // then " 12 min". With a null length, only the label is shown.
    val lengthText = buildAnnotatedString {
        val divider = stringResource(id = R.string.PodcastTeaser_playButton_text_divider)
        append(
            stringResource(id = R.string.PodcastTeaser_playButton_length_text)
                .toPodcastTeaserPodcastLenghtStyle()
        )
        if (length != null) {
            append((divider + " " + length).toPodcastTeaserPodcastLenghtStyle())
        }
    }
    // Line height, colour and style all come from the same podcastTeaser.lengthText style. The
    // colour is kept separate so that contentColor can replace it.
    val podcastlLengthLineHeight: TextUnit = ComposeAppTheme.typography.podcastTeaser.lengthText.lineHeight
    val lengthColor = contentColor ?: ComposeAppTheme.typography.podcastTeaser.lengthText.color
    val lengthTextType: TextStyle = ComposeAppTheme.typography.podcastTeaser.lengthText

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This Image does no click handling. Press feedback depends only on isContainerPressed,
        // which is owned by the enclosing container.
        Image(
            painter = painterResource(id = R.drawable.podcast_play_button),
            contentDescription = "podcast play button",
            modifier = Modifier
                .size(playButtonDefaultSize)
                .bounceEffect(isContainerPressed),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(color = tint)
        )
        // fillMaxWidth is applied after the 8dp start padding, so the text takes the width
        // remaining beside the button. Anything longer than one line is cut off with an ellipsis.
        Text(
            text = lengthText,
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .align(Alignment.CenterVertically),
            color = lengthColor,
            lineHeight = podcastlLengthLineHeight, overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = lengthTextType
        )
    }
}
