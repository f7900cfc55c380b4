/*
 * Shows a bordered notice in place of an embed, with a bold title and an explanatory text, both
 * taken from string resources for the case where social consent was not given. A spacer below the
 * notice is sized from the current window width class. The caller's modifier applies only to the
 * outer column, while the bordered box starts from a fresh Modifier.
 */
package nl.pellatix.edition.article.presentation.ui.body

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.feature.article.R
import nl.pellatix.edition.ui.components.screensize.isLarge
import nl.pellatix.edition.ui.components.system.AppTheme
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

@Composable
fun ArticleEmbedNoConsentContent(
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The border comes before the padding, so the 16 dp inset lies inside the 1 dp rectangular
        // outline instead of around it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, colorResource(id = R.color.neutral_500),RectangleShape)
                .padding(16.dp)
        ) {
            // The title and body share the same 16 sp size, so bold weight is the only thing that
            // sets the title apart.
            Text(text = stringResource(id = R.string.ArticleDetail_embeds_socialConsentNotGiven_title),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                )
            Text(text = stringResource(id = R.string.ArticleDetail_embeds_socialConsentNotGiven_text),
                fontSize = 16.sp,)
        }

        // The spacer is outside the bordered box, so it adds a gap below the notice without
        // enlarging the outline.
        ArticleEmbedNoConsentContentBottomSpacer(size = AppTheme.size)
    }
}

@Composable
@Suppress("MagicNumber")
private fun ArticleEmbedNoConsentContentBottomSpacer(size: WindowWidthSizeClass) {
    // A large width class gets Spacing.x500, and every other class gets Spacing.x400.
    Spacer(Modifier.height(if (size.isLarge()) Spacing.x500 else Spacing.x400))
}
