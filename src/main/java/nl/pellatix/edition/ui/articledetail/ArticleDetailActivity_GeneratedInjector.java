/*
 * Entry point that Hilt's activity component implements to inject an ArticleDetailActivity's
 * fields.
 */
package nl.pellatix.edition.ui.articledetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ArticleDetailActivity.class
)
public interface ArticleDetailActivity_GeneratedInjector {
  /**
   * Sets the router, brand and both advertisement page view id use cases on the given activity.
   */
  void injectArticleDetailActivity(ArticleDetailActivity articleDetailActivity);
}
