/*
 * Maps this module's Android layout resources and their root-view tag strings to the binding
 * classes that drive them, as the data binding library's DataBinderMapper requires. A layout id is
 * first turned by INTERNAL_LAYOUT_ID_LOOKUP into a dense case number from 1 to 28. getDataBinder
 * then reads the root view's tag to pick the concrete binding class, so a layout with a
 * layout-sw600dp variant gets a separate class per folder. getLayoutId goes the other way, from
 * tag to layout id, through InnerLayoutIdLookup, and convertBrIdToString turns binding variable
 * ids into names through InnerBrLookup. collectDependencies hands the library the mappers of other
 * modules, which are tried for layouts this one does not own.
 */
package nl.pellatix.edition;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.pellatix.edition.databinding.ActivityCnvBindingImpl;
import nl.pellatix.edition.databinding.ActivityEditionArchiveBindingImpl;
import nl.pellatix.edition.databinding.ActivityEditionPushsettingsBindingImpl;
import nl.pellatix.edition.databinding.ActivityEditionServiceBindingImpl;
import nl.pellatix.edition.databinding.ActivityEditionViewerBindingImpl;
import nl.pellatix.edition.databinding.ActivityLoginBindingImpl;
import nl.pellatix.edition.databinding.ActivityLoginInformationBindingImpl;
import nl.pellatix.edition.databinding.ActivityOnboardingBindingImpl;
import nl.pellatix.edition.databinding.ActivityOnboardingBindingSw600dpImpl;
import nl.pellatix.edition.databinding.ActivityShowcaseBindingImpl;
import nl.pellatix.edition.databinding.ComponentCnvArticleDetailBodytextBindingImpl;
import nl.pellatix.edition.databinding.ComponentCnvArticleDetailSubtitleBindingImpl;
import nl.pellatix.edition.databinding.DossierButtonBindingImpl;
import nl.pellatix.edition.databinding.DossierListItemBindingImpl;
import nl.pellatix.edition.databinding.FragmentBottomsheetEomArchiveBindingImpl;
import nl.pellatix.edition.databinding.FragmentCnvArticleDetailsBindingImpl;
import nl.pellatix.edition.databinding.FragmentCnvArticleDetailsBindingSw600dpImpl;
import nl.pellatix.edition.databinding.FragmentCnvNavigationBindingImpl;
import nl.pellatix.edition.databinding.FragmentCnvPageErrorBindingImpl;
import nl.pellatix.edition.databinding.FragmentCnvRootBindingImpl;
import nl.pellatix.edition.databinding.FragmentDossierBindingImpl;
import nl.pellatix.edition.databinding.FragmentNativeLiveFeedBindingImpl;
import nl.pellatix.edition.databinding.FragmentPrivacyBindingImpl;
import nl.pellatix.edition.databinding.FragmentSearchComposeBindingImpl;
import nl.pellatix.edition.databinding.IncludeOnboardingButtonContainerBindingImpl;
import nl.pellatix.edition.databinding.IncludeOnboardingButtonContainerBindingSw600dpImpl;
import nl.pellatix.edition.databinding.IncludeTopNavigationCustomHeaderBindingImpl;
import nl.pellatix.edition.databinding.IncludeTopNavigationLargeBindingImpl;
import nl.pellatix.edition.databinding.IncludeTopNavigationRegularBindingImpl;
import nl.pellatix.edition.databinding.ListItemCnvNavigationBindingImpl;
import nl.pellatix.edition.databinding.ListItemMobileEditionSectionBindingImpl;

/**
 * Holds no instance state; every table is static, filled once when its class initializes and only
 * read afterwards, so one instance can serve any number of lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id, valued by the switch case number; the capacity of 28 equals the number
   * of entries. SparseIntArray.get returns 0 for a missing key, and getDataBinder relies on that
   * to mean "not a layout of this module".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Case numbers start at 1 and not 0 so the default 0 from a missed lookup can never be
    // confused with a real entry; each number here must have a matching case in getDataBinder's
    // switch, or that layout falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cnv, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edition_archive, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edition_pushsettings, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edition_service, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edition_viewer, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_information, 7);
    // Only one id is listed for activity_onboarding although two binding classes exist, because
    // both resource folders share a single R.layout id; the tag alone tells the variants apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_showcase, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_cnv_article_detail_bodytext, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_cnv_article_detail_subtitle, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dossier_button, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dossier_list_item, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottomsheet_eom_archive, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cnv_article_details, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cnv_navigation, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cnv_page_error, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cnv_root, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dossier, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_native_live_feed, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_compose, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_onboarding_button_container, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_top_navigation_custom_header, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_top_navigation_large, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_top_navigation_regular, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cnv_navigation, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_mobile_edition_section, 28);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.activity_login yields 6 and leads to case 6, while an id from another
    // module yields 0, skips the whole block and returns null so the library can ask the
    // dependency mappers instead.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the resource folder and layout name, such as
      // "layout/activity_login_0"; it is the only input that separates the default and sw600dp
      // variants of one layout id.
      final Object tag = view.getTag();
      // A layout this module owns but whose root has no tag cannot be matched to a class, so this
      // case fails at once instead of returning null, which would look like "unknown layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal keeps the check free of a cast and simply false when the
          // tag is some other object than this exact string.
          if("layout/activity_cnv_0".equals(tag)) {
            return new ActivityCnvBindingImpl(component, view);
          }
          // Each case ends in this kind of throw when the tag names something else, for example a
          // view inflated from one layout but passed together with another layout's id.
          throw new IllegalArgumentException("The tag for activity_cnv is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_edition_archive_0".equals(tag)) {
            return new ActivityEditionArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edition_archive is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_edition_pushsettings_0".equals(tag)) {
            return new ActivityEditionPushsettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edition_pushsettings is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_edition_service_0".equals(tag)) {
            return new ActivityEditionServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edition_service is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_edition_viewer_0".equals(tag)) {
            return new ActivityEditionViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edition_viewer is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_login_information_0".equals(tag)) {
            return new ActivityLoginInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_information is invalid. Received: " + tag);
        }
        case  8: {
          // Devices whose smallest screen width is at least 600dp use the layout-sw600dp folder,
          // and its root carries this tag; the two checks test different exact strings, so their
          // order does not change the result.
          if("layout-sw600dp/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingSw600dpImpl(component, view);
          }
          if("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_showcase_0".equals(tag)) {
            return new ActivityShowcaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_showcase is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/component_cnv_article_detail_bodytext_0".equals(tag)) {
            return new ComponentCnvArticleDetailBodytextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_cnv_article_detail_bodytext is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/component_cnv_article_detail_subtitle_0".equals(tag)) {
            return new ComponentCnvArticleDetailSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_cnv_article_detail_subtitle is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/dossier_button_0".equals(tag)) {
            return new DossierButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dossier_button is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/dossier_list_item_0".equals(tag)) {
            return new DossierListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dossier_list_item is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/fragment_bottomsheet_eom_archive_0".equals(tag)) {
            return new FragmentBottomsheetEomArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottomsheet_eom_archive is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/fragment_cnv_article_details_0".equals(tag)) {
            // Here the default tag is tested before the sw600dp one, the reverse of case 8; since
            // the strings are distinct, either order returns the same class for a given tag.
            return new FragmentCnvArticleDetailsBindingImpl(component, view);
          }
          if("layout-sw600dp/fragment_cnv_article_details_0".equals(tag)) {
            return new FragmentCnvArticleDetailsBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cnv_article_details is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/fragment_cnv_navigation_0".equals(tag)) {
            return new FragmentCnvNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cnv_navigation is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_cnv_page_error_0".equals(tag)) {
            return new FragmentCnvPageErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cnv_page_error is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_cnv_root_0".equals(tag)) {
            return new FragmentCnvRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cnv_root is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/fragment_dossier_0".equals(tag)) {
            return new FragmentDossierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dossier is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/fragment_native_live_feed_0".equals(tag)) {
            return new FragmentNativeLiveFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_native_live_feed is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/fragment_privacy_0".equals(tag)) {
            return new FragmentPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/fragment_search_compose_0".equals(tag)) {
            return new FragmentSearchComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_compose is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/include_onboarding_button_container_0".equals(tag)) {
            return new IncludeOnboardingButtonContainerBindingImpl(component, view);
          }
          // Same two-folder split as case 8: one layout id, two tags, two binding classes.
          if("layout-sw600dp/include_onboarding_button_container_0".equals(tag)) {
            return new IncludeOnboardingButtonContainerBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_onboarding_button_container is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/include_top_navigation_custom_header_0".equals(tag)) {
            return new IncludeTopNavigationCustomHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_top_navigation_custom_header is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/include_top_navigation_large_0".equals(tag)) {
            return new IncludeTopNavigationLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_top_navigation_large is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/include_top_navigation_regular_0".equals(tag)) {
            return new IncludeTopNavigationRegularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_top_navigation_regular is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/list_item_cnv_navigation_0".equals(tag)) {
            return new ListItemCnvNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_cnv_navigation is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/list_item_mobile_edition_section_0".equals(tag)) {
            return new ListItemMobileEditionSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_mobile_edition_section is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP; a known id with a
    // bad or missing tag throws above instead.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // Same id-to-case translation as the single-view overload; unknown ids skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is examined, and a known layout whose first root lacks a tag throws.
      // No case of this module is handled through this overload, so once the tag check passes the
      // result is null.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 25 equals the number of mappers added below. The library consults each of
    // them for layouts and tags this mapper answers with null or 0.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
    // The library's base adapters mapper comes first; the others are the mappers of the remaining
    // modules, each a separate DataBinderMapper with its own tables.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new nl.garnolin.mcdpg.amalia.assets.DataBinderMapperImpl());
    result.add(new nl.garnolin.mcdpg.amalia.audio.playback.DataBinderMapperImpl());
    result.add(new nl.garnolin.mcdpg.amalia.common.view.DataBinderMapperImpl());
    result.add(new nl.garnolin.mcdpg.amalia.podcast.ui.DataBinderMapperImpl());
    result.add(new nl.garnolin.mcdpg.podcast.ui.rn.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.common.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.common.ui.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.edition.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.feature.article.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.feature.bookmark.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.feature.component.entertainment.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.feature.component.temptation.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.feature.component.toolbar.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.feature.component.web.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.feature.configuration.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.feature.eom.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.feature.feed.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.feature.read.history.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.feature.search.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.foundation.ui.components.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.foundation.viewdata.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.list.teaser.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.notifications.ui.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.teaser.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 36 gives null rather
    // than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The layout id of a root tag such as "layout/activity_login_0", or 0 for a tag this module does
   * not own; DataBindingUtil.bind(View) looks the layout up this way.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup so a view without a tag reports 0, the same answer as an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The guard is needed because unboxing a null Integer straight into the int result would throw
    // NullPointerException; for example "layout/activity_login_0" returns R.layout.activity_login,
    // while "layout/unknown_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the table from binding variable id to variable name used by convertBrIdToString. It is a
   * nested class, so its table is built only when that method first reads it, not when the outer
   * mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 37 matches ids 0 through 36. Names are stored in alphabetical order, and
     * each id is its position in that order, so inserting a name shifts every id after it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      // Id 0 is the library's "_all" id, which stands for every bound property at once in change
      // notifications rather than for one variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "articleDataArticle");
      sKeys.put(2, "articleDataElement");
      sKeys.put(3, "callback");
      sKeys.put(4, "callbacks");
      sKeys.put(5, "darkMode");
      sKeys.put(6, "edition");
      sKeys.put(7, "editionBasePath");
      sKeys.put(8, "editionWithCurrentPage");
      sKeys.put(9, "formattedLocationAndPublicationDateString");
      sKeys.put(10, "icon");
      sKeys.put(11, "item");
      sKeys.put(12, "justScroll");
      sKeys.put(13, "left");
      sKeys.put(14, "leftIndicatorPosition");
      sKeys.put(15, "loading");
      sKeys.put(16, "loadingReason");
      sKeys.put(17, "localBaseFolderPath");
      sKeys.put(18, "message");
      sKeys.put(19, "model");
      sKeys.put(20, "pageInfo");
      sKeys.put(21, "pageNumber");
      sKeys.put(22, "reactNativeBalconyTeaserLeftVisible");
      sKeys.put(23, "reactNativeBalconyTeaserRightVisible");
      sKeys.put(24, "reactNativeBalconyTeaserVisible");
      sKeys.put(25, "right");
      sKeys.put(26, "rightIndicatorPosition");
      sKeys.put(27, "scrollProgress");
      sKeys.put(28, "section");
      sKeys.put(29, "sectioncolor");
      sKeys.put(30, "selected");
      sKeys.put(31, "showingPaywall");
      sKeys.put(32, "swipeEffectHandler");
      sKeys.put(33, "textSizeScaleFactor");
      sKeys.put(34, "title");
      sKeys.put(35, "url");
      sKeys.put(36, "value");
    }
  }

  /**
   * Holds the table from root-view tag to R.layout id that getLayoutId reads. Like InnerBrLookup,
   * it is built on first use only.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 31 entries because 28 layouts are listed and three of them have a second tag for
     * the layout-sw600dp folder. The capacity of 31 is the same number.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      sKeys.put("layout/activity_cnv_0", R.layout.activity_cnv);
      sKeys.put("layout/activity_edition_archive_0", R.layout.activity_edition_archive);
      sKeys.put("layout/activity_edition_pushsettings_0", R.layout.activity_edition_pushsettings);
      sKeys.put("layout/activity_edition_service_0", R.layout.activity_edition_service);
      sKeys.put("layout/activity_edition_viewer_0", R.layout.activity_edition_viewer);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_information_0", R.layout.activity_login_information);
      // Both onboarding tags map to the same layout id, so a view from either folder resolves to
      // R.layout.activity_onboarding. getDataBinder then uses the tag again to choose between the
      // two binding classes.
      sKeys.put("layout-sw600dp/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_showcase_0", R.layout.activity_showcase);
      sKeys.put("layout/component_cnv_article_detail_bodytext_0", R.layout.component_cnv_article_detail_bodytext);
      sKeys.put("layout/component_cnv_article_detail_subtitle_0", R.layout.component_cnv_article_detail_subtitle);
      sKeys.put("layout/dossier_button_0", R.layout.dossier_button);
      sKeys.put("layout/dossier_list_item_0", R.layout.dossier_list_item);
      sKeys.put("layout/fragment_bottomsheet_eom_archive_0", R.layout.fragment_bottomsheet_eom_archive);
      // Same pattern as the onboarding pair: both folders share
      // R.layout.fragment_cnv_article_details, and case 15 separates them by tag.
      sKeys.put("layout-sw600dp/fragment_cnv_article_details_0", R.layout.fragment_cnv_article_details);
      sKeys.put("layout/fragment_cnv_article_details_0", R.layout.fragment_cnv_article_details);
      sKeys.put("layout/fragment_cnv_navigation_0", R.layout.fragment_cnv_navigation);
      sKeys.put("layout/fragment_cnv_page_error_0", R.layout.fragment_cnv_page_error);
      sKeys.put("layout/fragment_cnv_root_0", R.layout.fragment_cnv_root);
      sKeys.put("layout/fragment_dossier_0", R.layout.fragment_dossier);
      sKeys.put("layout/fragment_native_live_feed_0", R.layout.fragment_native_live_feed);
      sKeys.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
      sKeys.put("layout/fragment_search_compose_0", R.layout.fragment_search_compose);
      // Third and last two-folder layout; adding a new sw600dp variant anywhere needs a tag entry
      // here, an extra check in its switch case, and no new entry in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout-sw600dp/include_onboarding_button_container_0", R.layout.include_onboarding_button_container);
      sKeys.put("layout/include_onboarding_button_container_0", R.layout.include_onboarding_button_container);
      sKeys.put("layout/include_top_navigation_custom_header_0", R.layout.include_top_navigation_custom_header);
      sKeys.put("layout/include_top_navigation_large_0", R.layout.include_top_navigation_large);
      sKeys.put("layout/include_top_navigation_regular_0", R.layout.include_top_navigation_regular);
      sKeys.put("layout/list_item_cnv_navigation_0", R.layout.list_item_cnv_navigation);
      // Every tag tested in getDataBinder has an entry here. A tag missing from this map makes
      // getLayoutId return 0, so the library would look for the layout in the dependency mappers.
      sKeys.put("layout/list_item_mobile_edition_section_0", R.layout.list_item_mobile_edition_section);
    }
  }
}
