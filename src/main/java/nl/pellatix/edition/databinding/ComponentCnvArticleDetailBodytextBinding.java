/*
 * Declares the two bindable inputs of the body text layout, an article element and a text size
 * scale factor, and the static methods that inflate that layout into a binding. The setters are
 * abstract so the subclass can mark its dirty bits and schedule a rebind. The getters return the
 * last stored value, which may be null.
 */
package nl.pellatix.edition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataElement;
import nl.pellatix.edition.R;

/**
 * One paragraph of body text of a CNV article: a text view showing the element's text at the reader's text
 * size.
 */
public abstract class ComponentCnvArticleDetailBodytextBinding extends ViewDataBinding {
  /**
   * The last element passed to setArticleDataElement. It is null until that setter runs, and in
   * that case the implementation shows null text.
   */
  @Bindable
  protected ArticleDataElement mArticleDataElement;

  /**
   * A boxed Float, so it can be null. The implementation unboxes null to 0.
   */
  @Bindable
  protected Float mTextSizeScaleFactor;

  protected ComponentCnvArticleDetailBodytextBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setArticleDataElement(@Nullable ArticleDataElement articleDataElement);

  @Nullable
  public ArticleDataElement getArticleDataElement() {
    return mArticleDataElement;
  }

  public abstract void setTextSizeScaleFactor(@Nullable Float textSizeScaleFactor);

  @Nullable
  public Float getTextSizeScaleFactor() {
    return mTextSizeScaleFactor;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated view is added to
   * root; when it is false, root only supplies layout parameters.
   */
  @NonNull
  public static ComponentCnvArticleDetailBodytextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentCnvArticleDetailBodytextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentCnvArticleDetailBodytextBinding>inflateInternal(inflater, R.layout.component_cnv_article_detail_bodytext, root, attachToRoot, component);
  }
}
