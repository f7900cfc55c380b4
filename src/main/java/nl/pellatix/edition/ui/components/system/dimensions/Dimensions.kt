package nl.pellatix.edition.ui.components.system.dimensions

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.ui.components.system.ResponsiveDimension

/**
 * List of dimensions that can be defined to overwrite default values.
 */
data class Dimensions(

    val advertisementContainerHorizontalPadding: ResponsiveDimension =
        ResponsiveDimension(Spacing.x000),
    val advertisementContainerVerticalPadding: ResponsiveDimension =
        ResponsiveDimension(Spacing.x100),

    /**
     * A [ResponsiveDimension] representing the height in [Dp] of the teaser's bottom divider.
     */
    val balconyTeaserBottomLineThickness: ResponsiveDimension = ResponsiveDimension(Spacing.x0125),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the bottom vertical padding for a
     * Balcony teaser.
     */
    val balconyTeaserBottomVerticalPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x125),

    /**
     * A [ResponsiveDimension] representing the height in [Dp] of the teaser's top divider.
     */
    val balconyTeaserTopLineThickness: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the top vertical padding for a
     * Balcony teaser.
     */
    val balconyTeaserTopVerticalPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x125),

    val basicTaserImageShiftUpBottomPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the bottom padding for a colored basic teaser container.
     */
    val basicTeaserColoredBottomPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x150),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the horizontal padding for a colored basic teaser container.
     */
    val basicTeaserColoredHorizontalPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the horizontal padding for a default basic teaser container.
     */
    val basicTeaserDefaultHorizontalPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] representing the top padding for the label in the basic teaser.
     */
    val basicTeaserImageLabelPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x075),

    /**
     * A [ResponsiveDimension] representing the thickness of the border surrounding a label or sublabel in the basic teaser.
     */
    val basicTeaserLabelSubLabelBorderThickness: ResponsiveDimension = ResponsiveDimension(Spacing.x075),

    /**
     * A [ResponsiveDimension] representing the bottom padding for the title in the basic teaser when the teaser has a background.
     */
    val basicTeaserTitleBottomPaddingWhenBackground: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the video play icon size for a basic teaser container.
     */
    val basicTeaserVideoIconSize: ResponsiveDimension = ResponsiveDimension(50.dp),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the bottom padding for a Column Teaser.
     */
    val columnTeaserBottomPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the divider under the title for a
     * Column Teaser.
     */
    val columnTeaserNotchDivider: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the top padding for a Column Teaser.
     */
    val columnTeaserTopPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    /**
     * A [ResponsiveDimension] representing the default maximum content width in [Dp].
     */
    val contentMaxWidth: ResponsiveDimension = ResponsiveDimension(600.dp),

    /**
     * A [ResponsiveDimension] representing the horizontal padding in [Dp] for a Duo Teaser.
     */
    val duoTeaserHorizontalPadding: ResponsiveDimension = ResponsiveDimension(16.dp),

    /**
     * A [Float] value representing the aspect ratio of the Duo Teaser image.
     */
    val duoTeaserImageAspectRatio: Float = 1.47f,

    /**
     * A [ResponsiveDimension] representing the bottom padding in [Dp] for a Duo Teaser Item
     * Content, when the image is displayed at the top of the Item.
     */
    val duoTeaserItemContentImageBottomPadding: ResponsiveDimension = ResponsiveDimension(0.dp),

    /**
     * A [ResponsiveDimension] representing the horizontal padding in [Dp] for a Duo Teaser Item
     * Image, when the image is displayed at the top of the Item.
     */
    val duoTeaserItemContentImageHorizontalPadding: ResponsiveDimension = ResponsiveDimension(0.dp),

    /**
     * A [ResponsiveDimension] representing the vertical padding in [Dp] for the intro of Duo Teaser
     * Item.
     */
    val duoTeaserItemIntroTopPadding: ResponsiveDimension = ResponsiveDimension(4.dp),

    /**
     * A [ResponsiveDimension] representing the vertical padding in [Dp] for a Duo Teaser Item
     * Content when the item is displayed without the image.
     */
    val duoTeaserItemTextContentTopPadding: ResponsiveDimension = ResponsiveDimension(8.dp),

    /**
     * A [ResponsiveDimension] representing the horizontal padding in [Dp] for a Duo Teaser Item
     * Content after the image, when the image is displayed at the top of the Item.
     */
    val duoTeaserItemTextContentWithBGColorHorizontalPadding: ResponsiveDimension = ResponsiveDimension(12.dp),

    /**
     * A [ResponsiveDimension] representing the vertical padding in [Dp] for the title of Duo Teaser
     * Item.
     */
    val duoTeaserItemTitleTopPadding: ResponsiveDimension = ResponsiveDimension(4.dp),

    /**
     * A [ResponsiveDimension] representing the vertical padding in [Dp] for the bottom of Duo
     * Teaser Item.
     */
    val duoTeaserItemVerticalBottomPadding: ResponsiveDimension = ResponsiveDimension(12.dp),

    /**
     * A [ResponsiveDimension] representing the vertical padding in [Dp] for the top of Duo Teaser
     * Item when the image is displayed at the top of the item.
     */
    val duoTeaserItemVerticalTopPaddingWithImage: ResponsiveDimension = ResponsiveDimension(0.dp),

    /**
     * A [ResponsiveDimension] representing the padding in [Dp] around the "Plus Label" inside the
     * Duo Teaser Item.
     */
    val duoTeaserPlusLabelLabelInnerPadding: ResponsiveDimension = ResponsiveDimension(4.dp),

    /**
     * A [ResponsiveDimension] representing the space in [Dp] between the two items of the
     * Duo Teaser.
     */
    val duoTeaserSpaceBetweenTeasers: ResponsiveDimension = ResponsiveDimension(12.dp),

    /**
     * A [ResponsiveDimension] representing the vertical padding in [Dp] for the bottom of Duo
     * Teaser.
     */
    val duoTeaserVerticalBottomPadding: ResponsiveDimension = ResponsiveDimension(12.dp),

    /**
     * A [ResponsiveDimension] representing the vertical padding in [Dp] for the top of Duo Teaser.
     */
    val duoTeaserVerticalTopPadding: ResponsiveDimension = ResponsiveDimension(16.dp),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the video play icon size for a Duo Teaser container.
     */
    val duoTeaserVideoIconSize: ResponsiveDimension = ResponsiveDimension(40.dp),

    /**
     * A [ResponsiveDimension] representing the vertical padding in [Dp] for the top of Duo Teaser
     * Item when the image is not displayed at the top of the item.
     */
    val duoTeaserWithBGColorItemVerticalTopPaddingWithoutImage: ResponsiveDimension = ResponsiveDimension(12.dp),

    /**
     * A [ResponsiveDimension] for vertical padding around the separator, and the vertical
     * padding above the title of the push teaser.
     */
    val firstLineAndTitlePadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the image padding for an Image Teaser.
     */
    val imageFirstLinePadding: ResponsiveDimension = ResponsiveDimension(Spacing.x125),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the label top padding to the image
     */
    val imageTeaserLabelTopPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x025),

    /**
     * A [ResponsiveDimension] representing the horizontal padding inside the label teaser content.
     * */
    val labelWithBorderHorizontalPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] representing the vertical padding inside the label teaser content.
     * */
    val labelWithBorderVerticalPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the divider thickness of a List
     * Teaser.
     */
    val listTeaserDividerThickness: ResponsiveDimension = ResponsiveDimension(Spacing.x0125),

    /**  A [ResponsiveDimension] representing the value in [Dp] of the
     * first line and content padding at bottom side for a List Teaser. */
    val listTeaserItemContentPaddingBottom: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    /**  A [ResponsiveDimension] representing the value in [Dp] of the
     * first line and content padding at bottom side for a Numbered List Teaser. */
    val listTeaserItemContentPaddingBottomForNumbered: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    /**  A [ResponsiveDimension] representing the value in [Dp] of the
     * first line and content padding at top side for a List Teaser. */
    val listTeaserItemContentPaddingTop: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    /**  A [ResponsiveDimension] representing the value in [Dp] of the
     * first line and content padding at top side for a Numbered List Teaser. */
    val listTeaserItemContentPaddingTopForNumbered: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    /**  A [ResponsiveDimension] representing the value in [Dp] of the
     * divider thickness for a List Teaser item. */
    val listTeaserItemDividerThickness: ResponsiveDimension = ResponsiveDimension(Spacing.x0125),

    /**  A [ResponsiveDimension] for the bottom padding of the first line such as section and date
     * for a List Teaser. */
    val listTeaserItemFirstLineBottomPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**  A [TextUnit] for the height of the first line such as section and date
     * for a List Teaser. */
    val listTeaserItemFirstLineLineHeight: TextUnit = 11.sp,

    /**  A [ResponsiveDimension] representing the value in [Dp] of the
     * horizontal padding for a List Teaser item. */
    val listTeaserItemHorizontalPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**  A [ResponsiveDimension] representing the value in [Dp] of the
     * space between the image and the content for a List Teaser item. */
    val listTeaserItemImageAndContentSpacing: ResponsiveDimension = ResponsiveDimension(Spacing.x150),

    /**  A [ResponsiveDimension] representing the value in [Dp] of the
     * bottom padding for a Numbered List Teaser item. */
    val listTeaserItemNumberImagePaddingBottom: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    /**  A [ResponsiveDimension] representing the value in [Dp] of the
     * top padding for a Numbered List Teaser item. */
    val listTeaserItemNumberImagePaddingTop: ResponsiveDimension = ResponsiveDimension(27.dp),

    /**  A [ResponsiveDimension] representing the value in [Dp] of the
     * top padding for a Numbered List Teaser item that has no label. */
    val listTeaserItemNumberImagePaddingTopNoLabel: ResponsiveDimension = ResponsiveDimension(Spacing.x150),

    /**  A [ResponsiveDimension] representing the value in [Dp] of the
     * size of the image for a Numbered List Teaser item. */
    val listTeaserItemNumberImageSize: ResponsiveDimension = ResponsiveDimension(36.dp),

    /**  A [ResponsiveDimension] representing the value in [Dp] of the
     * bottom padding for a Thumbnail List Teaser item. */
    val listTeaserItemThumbnailImagePaddingBottom: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    /**  A [ResponsiveDimension] representing the value in [Dp] of the
     * top padding for a Thumbnail List Teaser item. */
    val listTeaserItemThumbnailImagePaddingTop: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    /**  A [ResponsiveDimension] representing the value in [Dp] of the
     * size of the image for a Thumbnail List Teaser item. */
    val listTeaserItemThumbnailImageSize: ResponsiveDimension = ResponsiveDimension(74.dp),

    /**
     * A [ResponsiveDimension] for the bottom padding of the title
     * for a List Teaser. */
    val listTeaserTitleBottomPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] for the bottom padding of the title with more
     * for a List Teaser. */
    val listTeaserTitleMoreBottomPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] for the top padding of the title
     * for a List Teaser. */
    val listTeaserTitleTopPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x100),

    /**
     * A [ResponsiveDimension] for the bottom padding of the title with underline
     * for a List Teaser. */
    val listTeaserTitleUnderlineBottomPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**  A [ResponsiveDimension] representing the value in [Dp] of the
     * top padding for a List Teaser. */
    val listTeaserTopPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x400),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the
     * horizontal padding for teasers.
     */
    val paddingHorizontal: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    /** A [TextUnit] representing the height in sp of the paid content badge placeholder. */
    val paidContentBadgePlaceholderHeight: TextUnit = 16.sp,

    /** A [TextUnit] representing the width in sp of the paid content badge placeholder. */
    val paidContentBadgePlaceholderWidth: TextUnit = 29.sp,

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the divider thickness of a Podcast
     * Teaser.
     */
    val podcastTeaserBottomLineThickness: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the size of the circle play button
     * of a Podcast Teaser.
     */
    val podcastTeaserPlayButtonSize: ResponsiveDimension = ResponsiveDimension(40.dp),

    /**
     * The maximum number of lines of a Podcast Teaser Swimlane Rectangle.
     */
    val podcastTeaserSwimlaneRectangleMaxLines: Int = 5,

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the size of the play button of a
     * Podcast Teaser Swimlane Rectangle.
     */
    val podcastTeaserSwimlaneRectanglePlayButtonSize: ResponsiveDimension = ResponsiveDimension(32.dp),

    /**
     * A [ResponsiveDimension] for padding under the separator
     * and above the title of the push teaser.
     */
    val pushBoxPaddingFromDividerToTitle: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] representing the horizontal container padding of a Quote Teaser.
     */
    val quoteTeaserContainerHorizontalPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /** A [TextUnit] representing the height in sp of the first line text of a Search Teaser. */
    val searchFirstLineLineHeight: TextUnit = 11.sp,

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the
     * item first line bottom padding for a Search Teaser. */
    val searchItemFirstLineBottomPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the
     * space between the image and the content of a Search Teaser. */
    val searchItemImageAndContentSpacing: ResponsiveDimension = ResponsiveDimension(Spacing.x150),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the
     * size of the image for a Search Teaser item. */
    val searchItemImageSize: ResponsiveDimension = ResponsiveDimension(80.dp),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the
     * bottom padding for a Search Teaser paid content label. */
    val searchPaidContentPaddingBottom: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the
     * top padding for a Search Teaser paid content label. */
    val searchPaidContentPaddingTop: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /** A [TextUnit] representing the height of the 2nd line of a Search Teaser. */
    val searchSecondLineLineHeight: TextUnit = 20.sp,

    /** A [ResponsiveDimension] representing bottom divider thickness in section header. */
    val sectionHeaderBottomDividerThickness: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] representing bottom padding of title with more in section header. */
    val sectionHeaderTitleMoreBottomPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] representing the padding of the vertical divider next to the more
     * label in the section header's title. */
    val sectionHeaderTitleMoreDividerEndPadding  : ResponsiveDimension = ResponsiveDimension(Spacing.x050),
    val sectionHeaderTitleMoreDividerStartPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x050),

    /**
     * A [ResponsiveDimension] representing bottom padding of title with underline in section header. */
    val sectionHeaderTitleUnderlineBottomPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /** A [ResponsiveDimension] representing top divider bottom padding in section header. */
    val sectionHeaderTopDividerBottomPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /** A [ResponsiveDimension] representing top divider thickness in section header. */
    val sectionHeaderTopDividerThickness: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /** A [ResponsiveDimension] representing the top padding of the Section Header. */
    val sectionHeaderTopPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x400),

    /**
     * A [ResponsiveDimension] for border thickness of all teaser types when they have no background.
     */
    val teaserBorderThicknessWhenNoBackground: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the divider thickness of a Teaser.
     */
    val teaserBottomLineThickness: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    /**
     * A [ResponsiveDimension] representing the horizontal container padding of a Teaser.
     */
    val teaserContainerHorizontalPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    /**
     * A [ResponsiveDimension] representing the horizontal container padding of a Teaser with bgColor.
     */
    val teaserContainerHorizontalWithBgPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the top/bottom padding of a Teaser.
     */
    val teaserContainerVerticalPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    /**
     * A [ResponsiveDimension] for horizontal padding around the separator of the teaser.
     */
    val teaserDividerHorizontalPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    /**
     * A [ResponsiveDimension] representing the value in [Dp] of the divider thickness of a Teaser.
     */
    val teaserDividerThickness: ResponsiveDimension = ResponsiveDimension(Spacing.x0125),

    /**
     * A [ResponsiveDimension] representing the vertical padding of a Teaser Swimlane Rectangle.
     */
    val teaserSwimlaneRectangleContainerVerticalPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x125),

    /**
     * A [ResponsiveDimension] representing the max height of a Teaser Swimlane Rectangle.
     */
    val teaserSwimlaneRectangleHeight: ResponsiveDimension = ResponsiveDimension(350.dp),

    /**
     * A [ResponsiveDimension] representing the image height of a Teaser Swimlane Rectangle.
     */
    val teaserSwimlaneRectangleImageHeight: ResponsiveDimension = ResponsiveDimension(148.dp),

    /**
     * A [ResponsiveDimension] representing the max width of a Teaser Swimlane Rectangle.
     */
    val teaserSwimlaneRectangleWidth: ResponsiveDimension = ResponsiveDimension(216.dp),

    /**
     * A [ResponsiveDimension] representing the vertical padding of a Teaser Swimlane Square.
     */
    val teaserSwimlaneSquareContainerVerticalPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x125),

    /**
     * A [ResponsiveDimension] representing the image height of a Teaser Swimlane Square.
     */
    val teaserSwimlaneSquareImageHeight: ResponsiveDimension = ResponsiveDimension(155.dp),

    /**
     * A [ResponsiveDimension] representing the size of a Teaser Swimlane Square.
     */
    val teaserSwimlaneSquareSize: ResponsiveDimension = ResponsiveDimension(310.dp),

    /**
     * A [ResponsiveDimension] representing the padding of top feed on different devices.
     */
    val topFeedPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),

    val articleReviewTopPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    val articleReviewTitleBottomPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x100),

    val articleReviewDescriptionBottomPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    val articleReviewRatingBottomPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    val articleReviewHorizontalSmallPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    val articleReviewHorizontalMediumPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x250),

    val articleImageGridItemSpace: ResponsiveDimension = ResponsiveDimension(Spacing.x200),

    // Brand overrides that the brand files in dimensions/brands set and no component reads yet.
    val borderBottomWidth: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val bottomPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val brandLogoBottomMarginForWeb: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val brandLogoHeight: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val brandLogoHeightWithEdition: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val brandLogoKeylineTopMargin: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val brandLogoTopMarginForWeb: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val brandLogoWidth: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val brandLogoWidthForWeb: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val bulletWidth: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val buttonBorderRadius: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val buttonFontTopMargin: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val cartoonHeight: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val checkBoxSize: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val contentPaddingTop: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val digitalLineHeight: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val dotSeparatorPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val drawerFooterIconTintMargin: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val drawerFooterItemHeight: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val drawerFooterItemTextLeftMargin: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val drawerFooterItemTextRightMargin: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val drawerMenuItemSpacing: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val drawerMenuItemTuningLineSpacing: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val drawerMenuItemTuningMenuSpacing: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val drawerMenuSeparatorSpacing: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val drawerWidth: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val elevation: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val extraLabelLineHeight: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val extraLabelTopMargin: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val groupJuncture3: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val headerFontSize: TextUnit = TextUnit.Unspecified,
    val headerLineHeight: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val headerVerticalMargin: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val horizontalCardSpace: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val iconMargin: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val iconPaddingBottom: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val imageMediumWidth: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val imageWidth: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val innerStartPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val inputSpacing: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val installAppIconSize: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val itemSpacing: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val labelPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val marginVertical: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val maxLines: Int = Int.MAX_VALUE,
    val offerCardCornerRadius: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val oldPrice: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val outerEndPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val outerStartPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val outlineButtonCornerRadius: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val outlineButtonPaddingVertical: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val pageIndicatorMargin: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val paywallCardInnerVertical: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val paywallContainerHorizontalPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val paywallContainerVerticalPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val podcastUnderHeaderSpace: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val premiumDrawHorizontalPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val premiumDrawLineHeight: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val premiumLabelHorizontalMarginForWeb: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val premiumLabelSize: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val premiumLabelVerticalMarginForWeb: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val priceBadgeHeight: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val priceTextMarginVertical: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val primaryButtonCornerRadius: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val primaryButtonPaddingVertical: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val productCardInbetweenSpacings: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val productCardSpaceBetween: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val productItemFontSizeSiteSpecific: TextUnit = TextUnit.Unspecified,
    val productItemHeight: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val productItemPaddingHorizontal: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val productItemPaddingInner: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val productItemPaddingTop: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val productItemPaddingVertical: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val productItemSpacer: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val retentionScreenItemSpacing: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val searchFieldBorderRadius: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val searchFieldFontSize: TextUnit = TextUnit.Unspecified,
    val searchFieldTopMargin: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val sectionPaddingVertical: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val selectedItemCornerRadius: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val selectedItemPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val spaceBetween: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val spaceBetweenOptions: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val starIconPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val starIconSize: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val startProductListPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val textButtonCornerRadius: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val textButtonPaddingHorizontal: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val textButtonPaddingVertical: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val titleFontSize: TextUnit = TextUnit.Unspecified,
    val titleFontTopMargin: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val titleHeight: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val titleMarginVertical: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val top: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val updateDialogHorizontalPadding: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
    val verticalItemSpacing: ResponsiveDimension = ResponsiveDimension(Spacing.x000),
)
