/*
 * Fixed int ids for the names data binding works with. A binding's setVariable and an observable's
 * notifyPropertyChanged take these numbers rather than names, so each name must keep one stable id
 * across the module.
 */
package nl.pellatix.edition;

/**
 * Ids of the bindable properties and layout variables, in alphabetical order as data binding
 * numbers them; the binding classes use these numbers inlined. darkMode, item, selected and url
 * stand where names of other modules were that no source of this tree names.
 */
public class BR {
  /**
   * Id 0 is reserved: notifying with _all tells every listener that all properties may have
   * changed.
   */
  public static final int _all = 0;
  public static final int articleDataArticle = 1;
  public static final int articleDataElement = 2;
  public static final int callback = 3;
  public static final int callbacks = 4;
  public static final int darkMode = 5;
  public static final int edition = 6;
  public static final int editionBasePath = 7;
  public static final int editionWithCurrentPage = 8;
  public static final int formattedLocationAndPublicationDateString = 9;
  public static final int icon = 10;
  public static final int item = 11;
  public static final int justScroll = 12;
  public static final int left = 13;
  public static final int leftIndicatorPosition = 14;
  public static final int loading = 15;
  public static final int loadingReason = 16;
  public static final int localBaseFolderPath = 17;
  public static final int message = 18;
  public static final int model = 19;
  public static final int pageInfo = 20;
  public static final int pageNumber = 21;
  public static final int reactNativeBalconyTeaserLeftVisible = 22;
  public static final int reactNativeBalconyTeaserRightVisible = 23;
  public static final int reactNativeBalconyTeaserVisible = 24;
  public static final int right = 25;
  public static final int rightIndicatorPosition = 26;
  public static final int scrollProgress = 27;
  public static final int section = 28;
  public static final int sectioncolor = 29;
  public static final int selected = 30;
  public static final int showingPaywall = 31;
  public static final int swipeEffectHandler = 32;
  public static final int textSizeScaleFactor = 33;
  public static final int title = 34;
  public static final int url = 35;
  /**
   * setVariable on a binding returns false for an id whose variable its layout does not declare,
   * so a wrong id fails quietly instead of throwing.
   */
  public static final int value = 36;
}
