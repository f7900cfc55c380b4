/*
 * Entry point that Hilt's fragment component implements to inject an
 * ArticleDetailViewPagerFragment's fields.
 */
package nl.pellatix.edition.ui.articledetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ArticleDetailViewPagerFragment.class
)
public interface ArticleDetailViewPagerFragment_GeneratedInjector {
  /**
   * Receives the fragment to fill and sets its injectable members from bindings visible to the
   * fragment component.
   */
  void injectArticleDetailViewPagerFragment(
      ArticleDetailViewPagerFragment articleDetailViewPagerFragment);
}
