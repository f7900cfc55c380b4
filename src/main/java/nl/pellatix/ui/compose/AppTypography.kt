/*
 * Groups the app's Compose text styles by screen area, with one nested group per teaser type or
 * screen, and builds every field by passing the shared appColors to a BrandTypography factory.
 * Each group is created as a property of the outer instance, so all these styles are computed
 * once, when AppTypography is constructed, and are then read as plain fields. The groups are inner
 * classes, so each can reach appColors without being given it again. The list teaser item title is
 * the only style chosen per call, from two flags.
 */
package nl.pellatix.ui.compose

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.text.TextStyle

/**
 * appColors is the only input. Because no style field is recomputed after construction, a new set
 * of colors needs a new AppTypography.
 */
@StabilityInferred(parameters = 0)
class AppTypography(private val appColors: AppColors) {

	// theming typography: duoBasicTeaser
	val duoBasicTeaser = DuoBasicTeaserTypography()

	// theming typography: feed extras section
	val feedExtras = SectionTypography()

	// theming typography: search
	val search = SearchTypography()

	// theming typography: pushSetting
	val pushSetting = PushSettingTypography()

	// theming typography: pushBox
	val pushBox = PushBoxTypography()

	//theming typography: generic views
	val genericViewsTypography = GenericViewsTypography()

	//theming typography: toolbar
	val toolbarTypography = ToolbarTypography()

	// theming typography: balconyTeaser
	val balconyTeaser = BalconyTeaserTypography()

	// theming typography: columnTeaser
	val columnTeaser = ColumnTeaserTypography()

	// theming typography: imageTeaser
	val imageTeaser = ImageTeaserTypography()

	// theming typography: listTeaser
	val listTeaser = ListTeaserTypography()

	// theming typography: podcastTeaser
	val podcastTeaser = PodcastTeaserTypography()

	// theming typography: quoteTeaser
	val quoteTeaser = QuoteTeaserTypography()

	// theming typography: timelineTeaser
	val timelineTeaser = TimelinesTeaserTypography()

	inner class BalconyTeaserTypography {
		val title = BrandTypography.balconyTeaserTitleFontStyle(appColors)
	}

	inner class ColumnTeaserTypography {
		val label = BrandTypography.columnTeaserLabelFontStyle(appColors)
		val sublabel = BrandTypography.columnTeaserSublabelFontStyle(appColors)
		val title = BrandTypography.columnTeaserTitleFontStyle(appColors)
	}

	/**
	 * The intro comes from the basic teaser intro factory, not a duo-specific one. It therefore
	 * shares that style with any other user of basicTeaserItemIntroFontStyle.
	 */
	inner class DuoBasicTeaserTypography {
		val title = BrandTypography.duoBasicTeaserItemTitleFontStyle(appColors)
		val label = BrandTypography.duoBasicTeaserItemLabelFontStyle(appColors)
		val subLabel = BrandTypography.duoBasicTeaserItemSubLabelFontStyle(appColors)
		val intro = BrandTypography.basicTeaserItemIntroFontStyle(appColors)
	}

	inner class GenericViewsTypography {
		val errorTitleTextStyle = BrandTypography.errorTitleTextStyle(appColors)
		val errorMessageTextStyle = BrandTypography.errorMessageTextStyle(appColors)
		val retryButtonTextStyle = BrandTypography.retryButtonTextStyle(appColors)
		val errorSnackBarTextStyle = BrandTypography.errorSnackBarTextStyle(appColors)
		val errorSnackBarActionButtonStyle = BrandTypography.errorSnackBarActionButtonStyle(appColors)
	}

	inner class ImageTeaserTypography {
		val label = BrandTypography.imageTeaserLabelFontStyle(appColors)
		val sublabel = BrandTypography.imageTeaserSublabelFontStyle(appColors)
		val title = BrandTypography.imageTeaserTitleFontStyle(appColors)
		private val intro = BrandTypography.imageTeaserIntroFontStyle(appColors)
	}

	inner class ListTeaserTypography {
		val title = BrandTypography.listTeaserTitleFontStyle(appColors)
		val more = BrandTypography.listTeaserMoreFontStyle(appColors)
		val itemLabel = BrandTypography.listTeaserItemLabelFontStyle(appColors)
		val itemSublabel = BrandTypography.listTeaserItemSublabelFontStyle(appColors)
		val itemPositionText = BrandTypography.listTeaserItemPositionTextFontStyle(appColors)

		/**
		 * Urgency is checked first. With isUrgent = true and isNumbered = true the result is the
		 * urgent style, with only isNumbered the numbered style, and with both false the thumbnail
		 * style. BrandTypography is called on every call here rather than cached in a field.
		 */
		fun calculateItemTitleTextStyle(isNumbered: Boolean, isUrgent: Boolean) =
			when {
				isUrgent -> BrandTypography.listTeaserItemTitleUrgentFontStyle(appColors)
				isNumbered -> BrandTypography.listTeaserItemTitleNumberedFontStyle(appColors)
				else -> BrandTypography.listTeaserItemTitleThumbnailFontStyle(appColors)
			}
	}

	/**
	 * There are three title variants, default, square and rectangle. Nothing in this group picks
	 * among them, so the caller chooses which one to apply.
	 */
	inner class PodcastTeaserTypography {
		val label = BrandTypography.podcastTeaserLabelFontStyle(appColors)
		val sublabel = BrandTypography.podcastTeaserSublabelFontStyle(appColors)
		val titleDefault = BrandTypography.podcastTeaserTitleStyleDefault(appColors)
		val titleSquare = BrandTypography.podcastTeaserTitleStyleSquare(appColors)
		val titleRectangle = BrandTypography.podcastTeaserTitleStyleRectangle(appColors)
		val lengthText = BrandTypography.podcastTeaserLengthFontStyle(appColors)
	}

	inner class PushBoxTypography {
		val title = BrandTypography.pushBoxTitleTextStyle(appColors)
		val description = BrandTypography.pushBoxDescriptionFontStyle(appColors)
		val errorText = BrandTypography.pushBoxErrorStateFontStyle(appColors)
		val sectionItem = BrandTypography.pushBoxSectionItemFontStyle(appColors)
	}

	inner class PushSettingTypography {
		val link = BrandTypography.pushSettingLinkFontStyle(appColors)
		val linkWarning = BrandTypography.pushSettingLinkWarningFontStyle(appColors)
		val sectionHeader = BrandTypography.pushSettingSectionHeaderFontStyle(appColors)
		val categoryTitle = BrandTypography.pushSettingCategoryTitleFontStyle(appColors)
		val categoryDescription = BrandTypography.pushSettingCategoryDescriptionFontStyle(appColors)
	}

	inner class QuoteTeaserTypography {
		val label = BrandTypography.quoteTeaserLabelFontStyle(appColors)
		val sublabel = BrandTypography.quoteTeaserSublabelFontStyle(appColors)
		val title = BrandTypography.quoteTeaseTitleFontStyle(appColors)
		val intro = BrandTypography.quoteTeaseIntroFontStyle(appColors)
	}

	inner class SearchTypography {
		val emptyHint = BrandTypography.searchEmptyHintFontStyle(appColors)
		val title = BrandTypography.searchTitleFontStyle(appColors)
		val date = BrandTypography.searchDateFontStyle(appColors)
		val label = BrandTypography.searchLabelFontStyle(appColors)
		val section = BrandTypography.searchSectionFontStyle(appColors)
		val paidContentBadge = BrandTypography.searchPaidContentBadgeStyle(appColors)
	}

	inner class SectionTypography {
		val sectionTitle = BrandTypography.sectionTitleFontStyle(appColors)
		private val sectionSubtitle = BrandTypography.sectionSubtitleFontStyle(appColors)
		val moreButtonInTitle = BrandTypography.moreButtonInTitleFontStyle(appColors)
		val moreButton = BrandTypography.moreButtonFontStyle(appColors)
	}

	inner class ToolbarTypography {
		val toolbarTextStyle = BrandTypography.toolbarTitleTextStyle(appColors)
		private val toolbarMenuTextStyle = BrandTypography.toolbarMenuOptionsTextStyle(appColors)
	}

	inner class TimelinesTeaserTypography {
		/**
		 * title and publishTime declare TextStyle explicitly, while the other groups take the type
		 * inferred from their BrandTypography call.
		 */
		val title: TextStyle = BrandTypography.timelinesTeaserTitle(appColors)
		val publishTime: TextStyle = BrandTypography.timelinesTeaserPublishTime(appColors)
		private val footer: TextStyle = BrandTypography.timelinesTeaserFooter(appColors)
	}

}
