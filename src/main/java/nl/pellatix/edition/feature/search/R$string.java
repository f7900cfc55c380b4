package nl.pellatix.edition.feature.search;

/**
 * String resource IDs for the search bar placeholder and the paid content badge.
 */
public final class R$string {
  public static int Search_PaidContent_Badge = 2132017443;

  public static int Search_searchBar_placeholder = 2132017446;

  private R$string() {
  }
}
