/*
 * Draws a full-screen error state for the article detail: an illustration, a title and a centred
 * message, stacked as one vertically centred group. A packed vertical chain in a ConstraintLayout
 * holds the three pieces together. Each piece links its bottom to the top of the next, and the
 * message links to the parent bottom.
 */
package nl.pellatix.edition.ui.articledetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.pellatix.edition.R
import nl.pellatix.ui.compose.AppTheme

@Composable
fun ArticleDetailError(
    titleText: String,
    messageText: String
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        val (image, title, message) = createRefs()
        // A packed chain keeps the three views next to each other and centres the group
        // vertically, rather than spreading them over the screen height.
        createVerticalChain(
            image,
            title,
            message,
            chainStyle = ChainStyle.Packed
        )
        Row(
            modifier = Modifier
                .constrainAs(image) {
                    // The width is fixed at 250dp, and the aspectRatio modifier further down the
                    // chain derives the height from that width.
                    width = Dimension.value(250.dp)
                    height = Dimension.wrapContent

                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(title.top)
                    centerHorizontallyTo(parent)
                }
                .padding(bottom = 8.dp)
                .aspectRatio(ratio = 0.92145014f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The image has no content description, so accessibility services skip it, and
            // FillWidth scales it to the row's 250dp width.
            Image(
                painter = painterResource(id = R.drawable.error_generic_icon),
                modifier = Modifier.fillMaxSize(),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
        }

        Text(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 4.dp)
                .constrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The title sits directly above the message, and the chain, not a top link,
                    // decides its vertical position.
                    bottom.linkTo(message.top)
                    centerHorizontallyTo(parent)
                },
            text = titleText,
            style = AppTheme.typography.genericViewsTypography.errorTitleTextStyle
        )

        Text(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .constrainAs(message) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The message anchors to the parent bottom, which closes the chain; its text
                    // is centred, while the title keeps its style's alignment.
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                },
            text = messageText,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.genericViewsTypography.errorMessageTextStyle
        )
    }
}
