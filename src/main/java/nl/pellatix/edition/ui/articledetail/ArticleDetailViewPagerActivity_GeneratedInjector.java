/*
 * Entry point that Hilt's activity component implements so it can inject an
 * ArticleDetailViewPagerActivity's fields.
 */
package nl.pellatix.edition.ui.articledetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ArticleDetailViewPagerActivity.class
)
public interface ArticleDetailViewPagerActivity_GeneratedInjector {
  /**
   * Sets the activity's web content integration and router fields.
   */
  void injectArticleDetailViewPagerActivity(
      ArticleDetailViewPagerActivity articleDetailViewPagerActivity);
}
