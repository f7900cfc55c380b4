/*
 * Entry point that Hilt's fragment component implements to inject the fields of an
 * ArticleDetailFragment.
 */
package nl.pellatix.edition.ui.articledetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ArticleDetailFragment.class
)
public interface ArticleDetailFragment_GeneratedInjector {
  /**
   * Assigns the fragment's appFeature field from the component's binding.
   */
  void injectArticleDetailFragment(ArticleDetailFragment articleDetailFragment);
}
