/*
 * Declares the article detail views of the fragment_cnv_article_details layout and the three
 * bindable values that feed them: the article, a ready-formatted location and date line, and a
 * text size scale factor. Setters are abstract so the implementing class can set its own dirty
 * bits and request a rebind. Getters read the shared protected fields directly. The inflate
 * methods are the entry points that create both the views and the binding.
 */
package nl.pellatix.edition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataArticle;
import nl.pellatix.edition.R;
import nl.pellatix.edition.ui.widget.TextSizeScaleControl;

public abstract class FragmentCnvArticleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayoutCnvArticleDetailsFragmentBody;

  @NonNull
  public final TextSizeScaleControl textSizeScaleControlCnvArticleDetailsTextSizeSlider;

  @NonNull
  public final TextView textViewCnvArticleDetailsFragmentAuthor;

  @NonNull
  public final TextView textViewCnvArticleDetailsFragmentIntro;

  @NonNull
  public final TextView textViewCnvArticleDetailsFragmentLocationDate;

  @NonNull
  public final TextView textViewCnvArticleDetailsFragmentTitle;

  @NonNull
  public final TextView textViewCnvArticleDetailsFragmentTopTitle;

  /**
   * Written only by the subclass setter; the bind pass reads its intro, author, title and top
   * title.
   */
  @Bindable
  protected ArticleDataArticle mArticleDataArticle;

  /**
   * Shown as-is in the location and date view; a null value hides that view.
   */
  @Bindable
  protected String mFormattedLocationAndPublicationDateString;

  /**
   * Boxed so it can be null; a null factor is unboxed to 0 when bindings run.
   */
  @Bindable
  protected Float mTextSizeScaleFactor;

  /**
   * The local field count is passed through; the implementing class uses 0 because none of the
   * three values is observed for its own changes.
   */
  protected FragmentCnvArticleDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayoutCnvArticleDetailsFragmentBody,
      TextSizeScaleControl textSizeScaleControlCnvArticleDetailsTextSizeSlider,
      TextView textViewCnvArticleDetailsFragmentAuthor,
      TextView textViewCnvArticleDetailsFragmentIntro,
      TextView textViewCnvArticleDetailsFragmentLocationDate,
      TextView textViewCnvArticleDetailsFragmentTitle,
      TextView textViewCnvArticleDetailsFragmentTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutCnvArticleDetailsFragmentBody = linearLayoutCnvArticleDetailsFragmentBody;
    this.textSizeScaleControlCnvArticleDetailsTextSizeSlider = textSizeScaleControlCnvArticleDetailsTextSizeSlider;
    this.textViewCnvArticleDetailsFragmentAuthor = textViewCnvArticleDetailsFragmentAuthor;
    this.textViewCnvArticleDetailsFragmentIntro = textViewCnvArticleDetailsFragmentIntro;
    this.textViewCnvArticleDetailsFragmentLocationDate = textViewCnvArticleDetailsFragmentLocationDate;
    this.textViewCnvArticleDetailsFragmentTitle = textViewCnvArticleDetailsFragmentTitle;
    this.textViewCnvArticleDetailsFragmentTopTitle = textViewCnvArticleDetailsFragmentTopTitle;
  }

  public abstract void setArticleDataArticle(@Nullable ArticleDataArticle articleDataArticle);

  @Nullable
  public ArticleDataArticle getArticleDataArticle() {
    return mArticleDataArticle;
  }

  public abstract void setFormattedLocationAndPublicationDateString(
      @Nullable String formattedLocationAndPublicationDateString);

  @Nullable
  public String getFormattedLocationAndPublicationDateString() {
    return mFormattedLocationAndPublicationDateString;
  }

  public abstract void setTextSizeScaleFactor(@Nullable Float textSizeScaleFactor);

  @Nullable
  public Float getTextSizeScaleFactor() {
    return mTextSizeScaleFactor;
  }

  @NonNull
  public static FragmentCnvArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the four-argument form with the default DataBindingComponent from
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCnvArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent, attaching only when attachToParent is true,
    // and returns the binding for that layout typed as this class.
    return ViewDataBinding.<FragmentCnvArticleDetailsBinding>inflateInternal(inflater, R.layout.fragment_cnv_article_details, parent, attachToParent, component);
  }
}
