/*
 * Binds an article to the detail views. Setting any of the three variables stores it, sets its
 * dirty bit and requests a rebind, and executeBindings later applies only the parts whose bits are
 * set. The article drives the text and visibility of the author, intro, title and top title views.
 * The formatted string drives the location and date view, and the scale factor resizes all five
 * text views from their default dimensions. Bit 0x8, set by invalidateAll, is part of every mask,
 * so a full invalidation reapplies everything, while the body and slider are only located.
 */
package nl.pellatix.edition.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.pellatix.edition.R;

public class FragmentCnvArticleDetailsBindingImpl extends FragmentCnvArticleDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the body container goes to slot 6 and the slider to slot 7. Slots 1
        // to 5 hold the text views found through their binding tags, with the root at 0, eight
        // slots in all.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.pellatix.edition.R.id.linearLayout_cnvArticleDetailsFragment_body, 6);
        sViewsWithIds.put(nl.pellatix.edition.R.id.textSizeScaleControl_cnvArticleDetails_textSizeSlider, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCnvArticleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCnvArticleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable field is watched, matching onFieldChange, which
        // always returns false. Argument order follows the superclass parameters, not the slot
        // numbers: author is slot 3, intro 2, location and date 4, title 1 and top title 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (nl.pellatix.edition.ui.widget.TextSizeScaleControl) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the five bound text views carried binding tags to clear; the body and
        // slider were found by id, so nothing is cleared on them.
        this.textViewCnvArticleDetailsFragmentAuthor.setTag(null);
        this.textViewCnvArticleDetailsFragmentIntro.setTag(null);
        this.textViewCnvArticleDetailsFragmentLocationDate.setTag(null);
        this.textViewCnvArticleDetailsFragmentTitle.setTag(null);
        this.textViewCnvArticleDetailsFragmentTopTitle.setTag(null);
        setRootTag(root);
        // Sets only bit 0x8, replacing the all-ones start value, and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 left by invalidateAll, means executeBindings has not run
            // since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged. An
        // unmatched id returns false and stores nothing, and a value of the wrong type fails the
        // cast with ClassCastException.
        if (1 == variableId) {
            setArticleDataArticle((nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataArticle) variable);
        }
        else if (9 == variableId) {
            setFormattedLocationAndPublicationDateString((java.lang.String) variable);
        }
        else if (33 == variableId) {
            setTextSizeScaleFactor((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticleDataArticle(@Nullable nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataArticle ArticleDataArticle) {
        // The field is written before bit 0x1 is set, so a bind pass that sees the bit reads the
        // new value. Observers of property 1 are then notified and a rebind is requested. Several
        // sets before one bind pass merge into one update because the bits are ORed.
        this.mArticleDataArticle = ArticleDataArticle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFormattedLocationAndPublicationDateString(@Nullable java.lang.String FormattedLocationAndPublicationDateString) {
        // Same pattern with bit 0x2 and property id 9; null is allowed and later hides the
        // location and date view.
        this.mFormattedLocationAndPublicationDateString = FormattedLocationAndPublicationDateString;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTextSizeScaleFactor(@Nullable java.lang.Float TextSizeScaleFactor) {
        // Same pattern with bit 0x4 and property id 33; null is allowed and is unboxed to 0 when
        // applied.
        this.mTextSizeScaleFactor = TextSizeScaleFactor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so only the setters and invalidateAll can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and, through its own rebind request, gets another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass uses the same values even if
        // a setter runs meanwhile.
        nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataArticle articleDataArticle = mArticleDataArticle;
        java.lang.String formattedLocationAndPublicationDateString = mFormattedLocationAndPublicationDateString;
        java.lang.Float textSizeScaleFactor = mTextSizeScaleFactor;
        boolean articleDataArticleIntroIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONE = false;
        boolean articleDataArticleAuthorIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONE = false;
        boolean articleDataArticleTitleIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONE = false;
        java.lang.String articleDataArticleIntro = null;
        int articleDataArticleIntroIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONEViewVISIBLEViewGONE = 0;
        java.lang.String articleDataArticleAuthor = null;
        int articleDataArticleAuthorIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONEViewVISIBLEViewGONE = 0;
        java.lang.String articleDataArticleTitle = null;
        java.lang.String articleDataArticleTopTitle = null;
        int articleDataArticleTitleIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONEViewVISIBLEViewGONE = 0;
        boolean articleDataArticleTopTitleIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONE = false;
        int articleDataArticleTopTitleIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONEViewVISIBLEViewGONE = 0;
        boolean formattedLocationAndPublicationDateStringIsNotNullViewVISIBLEViewGONE = false;
        int formattedLocationAndPublicationDateStringIsNotNullViewVISIBLEViewGONEViewVISIBLEViewGONE = 0;

        // Mask 0x9 is bit 0x1 for the article plus bit 0x8 for invalidateAll.
        if ((dirtyFlags & 0x9L) != 0) {



                // With no article all four strings stay null, and a null string counts as not
                // empty, so each view is made VISIBLE with null text. An empty string such as ""
                // gives isEmpty true and so GONE.
                if (articleDataArticle != null) {
                    // read articleDataArticle.intro
                    articleDataArticleIntro = articleDataArticle.getIntro();
                    // read articleDataArticle.author
                    articleDataArticleAuthor = articleDataArticle.getAuthor();
                    // read articleDataArticle.title
                    articleDataArticleTitle = articleDataArticle.getTitle();
                    // read articleDataArticle.topTitle
                    articleDataArticleTopTitle = articleDataArticle.getTopTitle();
                }


                // read articleDataArticle.intro.isEmpty()
                articleDataArticleIntroIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONE = articleDataArticleIntro != null ? articleDataArticleIntro.isEmpty() : false;
                // read articleDataArticle.author.isEmpty()
                articleDataArticleAuthorIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONE = articleDataArticleAuthor != null ? articleDataArticleAuthor.isEmpty() : false;
                // read articleDataArticle.title.isEmpty()
                articleDataArticleTitleIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONE = articleDataArticleTitle != null ? articleDataArticleTitle.isEmpty() : false;
                // read articleDataArticle.topTitle.isEmpty()
                articleDataArticleTopTitleIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONE = articleDataArticleTopTitle != null ? articleDataArticleTopTitle.isEmpty() : false;
            // Records in the local copy which visibility outcome the intro takes, 0x20 when shown
            // and 0x10 when hidden, as listed in the flag mapping. The next three blocks do the
            // same for author, title and top title.
            if((dirtyFlags & 0x9L) != 0) {
                if(!articleDataArticleIntroIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(!articleDataArticleAuthorIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(!articleDataArticleTitleIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(!articleDataArticleTopTitleIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read !articleDataArticle.intro.isEmpty() ? View.VISIBLE : View.GONE
                articleDataArticleIntroIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONEViewVISIBLEViewGONE = ((!articleDataArticleIntroIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !articleDataArticle.author.isEmpty() ? View.VISIBLE : View.GONE
                articleDataArticleAuthorIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONEViewVISIBLEViewGONE = ((!articleDataArticleAuthorIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !articleDataArticle.title.isEmpty() ? View.VISIBLE : View.GONE
                articleDataArticleTitleIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONEViewVISIBLEViewGONE = ((!articleDataArticleTitleIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !articleDataArticle.topTitle.isEmpty() ? View.VISIBLE : View.GONE
                articleDataArticleTopTitleIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONEViewVISIBLEViewGONE = ((!articleDataArticleTopTitleIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xa is bit 0x2 for the formatted string plus bit 0x8. Here only null hides the
        // view, so an empty string still shows it.
        if ((dirtyFlags & 0xaL) != 0) {



                // read (formattedLocationAndPublicationDateString) != null
                formattedLocationAndPublicationDateStringIsNotNullViewVISIBLEViewGONE = (formattedLocationAndPublicationDateString) != null;
            // Records 0x800 when the string is present and 0x400 when it is null.
            if((dirtyFlags & 0xaL) != 0) {
                if(formattedLocationAndPublicationDateStringIsNotNullViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (formattedLocationAndPublicationDateString) != null ? View.VISIBLE : View.GONE
                formattedLocationAndPublicationDateStringIsNotNullViewVISIBLEViewGONEViewVISIBLEViewGONE = ((formattedLocationAndPublicationDateStringIsNotNullViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // read (textSizeScaleFactor)
        float textSizeScaleFactorJavaLangObjectNull = 0;
        // Mask 0xc is bit 0x4 for the scale factor plus bit 0x8; safeUnbox turns a null factor
        // into 0.
        if ((dirtyFlags & 0xcL) != 0) {

            textSizeScaleFactorJavaLangObjectNull = ViewDataBinding.safeUnbox(textSizeScaleFactor);
        }
        // Visibility and text of the four article views change together in the same pass whenever
        // the article or the invalidate bit is set.
        if ((dirtyFlags & 0x9L) != 0) {
            this.textViewCnvArticleDetailsFragmentAuthor.setVisibility(articleDataArticleAuthorIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONEViewVISIBLEViewGONE);
            this.textViewCnvArticleDetailsFragmentIntro.setVisibility(articleDataArticleIntroIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONEViewVISIBLEViewGONE);
            this.textViewCnvArticleDetailsFragmentTitle.setVisibility(articleDataArticleTitleIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONEViewVISIBLEViewGONE);
            this.textViewCnvArticleDetailsFragmentTopTitle.setVisibility(articleDataArticleTopTitleIsEmptyJavaLangObjectNullJavaLangStringViewVISIBLEViewGONEViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCnvArticleDetailsFragmentAuthor, articleDataArticleAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCnvArticleDetailsFragmentIntro, articleDataArticleIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCnvArticleDetailsFragmentTitle, articleDataArticleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCnvArticleDetailsFragmentTopTitle, articleDataArticleTopTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Each view passes its own default size dimension, read from resources on each pass,
            // together with the one shared factor.
            nl.pellatix.edition.ui.cnv.TextSizeScaleFactorBindingAdapter.setTextSizeScaleFactor(this.textViewCnvArticleDetailsFragmentAuthor, this.textViewCnvArticleDetailsFragmentAuthor.getResources().getDimension(R.dimen.author_default_text_size), textSizeScaleFactorJavaLangObjectNull);
            nl.pellatix.edition.ui.cnv.TextSizeScaleFactorBindingAdapter.setTextSizeScaleFactor(this.textViewCnvArticleDetailsFragmentIntro, this.textViewCnvArticleDetailsFragmentIntro.getResources().getDimension(R.dimen.intro_default_text_size), textSizeScaleFactorJavaLangObjectNull);
            nl.pellatix.edition.ui.cnv.TextSizeScaleFactorBindingAdapter.setTextSizeScaleFactor(this.textViewCnvArticleDetailsFragmentLocationDate, this.textViewCnvArticleDetailsFragmentLocationDate.getResources().getDimension(R.dimen.locationDate_default_text_size), textSizeScaleFactorJavaLangObjectNull);
            nl.pellatix.edition.ui.cnv.TextSizeScaleFactorBindingAdapter.setTextSizeScaleFactor(this.textViewCnvArticleDetailsFragmentTitle, this.textViewCnvArticleDetailsFragmentTitle.getResources().getDimension(R.dimen.title_default_text_size), textSizeScaleFactorJavaLangObjectNull);
            nl.pellatix.edition.ui.cnv.TextSizeScaleFactorBindingAdapter.setTextSizeScaleFactor(this.textViewCnvArticleDetailsFragmentTopTitle, this.textViewCnvArticleDetailsFragmentTopTitle.getResources().getDimension(R.dimen.top_title_default_text_size), textSizeScaleFactorJavaLangObjectNull);
        }
        // The location and date view is updated only for bits 0x2 or 0x8, so changing the article
        // alone leaves it untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            this.textViewCnvArticleDetailsFragmentLocationDate.setVisibility(formattedLocationAndPublicationDateStringIsNotNullViewVISIBLEViewGONEViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCnvArticleDetailsFragmentLocationDate, formattedLocationAndPublicationDateString);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): articleDataArticle
        flag 1 (0x2L): formattedLocationAndPublicationDateString
        flag 2 (0x4L): textSizeScaleFactor
        flag 3 (0x8L): null
        flag 4 (0x10L): !articleDataArticle.intro.isEmpty() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): !articleDataArticle.intro.isEmpty() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): !articleDataArticle.topTitle.isEmpty() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): !articleDataArticle.topTitle.isEmpty() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): !articleDataArticle.title.isEmpty() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): !articleDataArticle.title.isEmpty() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): formattedLocationAndPublicationDateString != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): formattedLocationAndPublicationDateString != null ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): !articleDataArticle.author.isEmpty() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): !articleDataArticle.author.isEmpty() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
