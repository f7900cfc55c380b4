/*
 * Binds one article's strings, a location-and-date string and a text size factor to the five text
 * views of the wide-screen article details layout. Each setter stores its value, ORs one bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock and writes only the views whose inputs changed. Bit 0x1 is the article, 0x2 the
 * location string, 0x4 the scale factor, and 0x8 means everything, set by invalidateAll. The
 * article drives text and visibility of four views, the location string drives the fifth, and the
 * factor drives the text size of all five.
 */
package nl.pellatix.edition.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.pellatix.edition.R;

public class FragmentCnvArticleDetailsBindingSw600dpImpl extends FragmentCnvArticleDetailsBinding  {

    /**
     * No included sub-layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but carry no binding expression; mapBindings places them into the
     * fixed slots given in the static block.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 gets the body layout and slot 7 the size slider; slot 0 is the root and slots 1
        // to 5 are the tagged text views, 8 slots in all, which is the count passed to
        // mapBindings.
        sViewsWithIds.put(R.id.linearLayout_cnvArticleDetailsFragment_body, 6);
        sViewsWithIds.put(R.id.textSizeScaleControl_cnvArticleDetails_textSizeSlider, 7);
    }
    /**
     * Starts with every bit set so the binding reads as dirty even before the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Maps the inflated view tree into an 8-slot array and hands it to the private constructor,
     * which casts each slot to its view type.
     */
    public FragmentCnvArticleDetailsBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCnvArticleDetailsBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (nl.pellatix.edition.ui.widget.TextSizeScaleControl) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The layout tags were only needed to locate the views; once the views sit in fields,
        // their tags are reset to null.
        this.mboundView0.setTag(null);
        this.textViewCnvArticleDetailsFragmentAuthor.setTag(null);
        this.textViewCnvArticleDetailsFragmentIntro.setTag(null);
        this.textViewCnvArticleDetailsFragmentLocationDate.setTag(null);
        this.textViewCnvArticleDetailsFragmentTitle.setTag(null);
        this.textViewCnvArticleDetailsFragmentTopTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings pass writes
        // all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone meets every mask tested in executeBindings
                // (0x9, 0xa and 0xc), so a full pass rewrites every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending bit stays set from a setter or invalidateAll until executeBindings resets
            // the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by variable id to its typed setter and returns false for ids this layout does
     * not declare; a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // articleDataArticle
        if (1 == variableId) {
            setArticleDataArticle((nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataArticle) variable);
        }
        // formattedLocationAndPublicationDateString
        else if (9 == variableId) {
            setFormattedLocationAndPublicationDateString((String) variable);
        }
        // textSizeScaleFactor
        else if (33 == variableId) {
            // A null Float is accepted here; executeBindings later turns it into 0.0f through
            // safeUnbox.
            setTextSizeScaleFactor((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticleDataArticle(@Nullable nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataArticle ArticleDataArticle) {
        // The field is written before the dirty bit is set, so a pass that has already cleared the
        // flags either reads the new value or sees the new bit and runs again.
        this.mArticleDataArticle = ArticleDataArticle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under id 1, the same id setVariable routes to this setter,
        // before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFormattedLocationAndPublicationDateString(@Nullable String formattedLocationAndPublicationDateString) {
        this.mFormattedLocationAndPublicationDateString = formattedLocationAndPublicationDateString;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTextSizeScaleFactor(@Nullable Float textSizeScaleFactor) {
        this.mTextSizeScaleFactor = textSizeScaleFactor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and zeroes the field in one locked step, so a setter called while this
        // pass runs marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local so every view in this pass is written from the same
        // value.
        nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataArticle articleDataArticle = mArticleDataArticle;
        String formattedLocationAndPublicationDateString = mFormattedLocationAndPublicationDateString;
        java.lang.Float textSizeScaleFactor = mTextSizeScaleFactor;
        java.lang.String articleDataArticleIntro = null;
        java.lang.String articleDataArticleAuthor = null;
        java.lang.String articleDataArticleTopTitle = null;
        java.lang.String articleDataArticleTitle = null;
        float textSizeScaleFactorUnboxed = 0.0f;

        boolean articleDataArticleIntroJavaLangStringIsEmpty = false;
        boolean articleDataArticleIntroJavaLangStringNull = false;
        boolean articleDataArticleAuthorNull = false;
        boolean articleDataArticleTopTitleJavaLangStringIsEmpty = false;
        boolean articleDataArticleTitleJavaLangStringIsEmpty = false;
        boolean articleDataArticleTitleJavaLangStringNull = false;
        boolean formattedLocationAndPublicationDateStringNotNull = false;
        boolean articleDataArticleAuthorJavaLangStringIsEmpty = false;
        boolean articleDataArticleTopTitleJavaLangStringNull = false;

        int articleDataArticleIntroJavaLangStringNullViewGONEViewVISIBLE = 0;
        int articleDataArticleTopTitleJavaLangStringIsEmptyViewGONEViewVISIBLE1 = 0;
        int articleDataArticleTitleJavaLangStringIsEmptyViewGONEViewVISIBLE2 = 0;
        int formattedLocationAndPublicationDateStringNullViewGONEViewVISIBLE = 0;
        int articleDataArticleAuthorJavaLangStringIsEmptyViewGONEViewVISIBLE3 = 0;

        // Runs when the article changed or everything is invalid (0x1 or 0x8). A title, top title,
        // author or intro becomes GONE only when it is non-null and empty; a null value stays
        // VISIBLE. Example: title "" gives isEmpty true and View.GONE, while title null gives
        // false and View.VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null article leaves all four strings null, so all four views stay VISIBLE and
                // receive null text.
                if (articleDataArticle != null) {
                    // read articleDataArticle.intro
                    articleDataArticleIntro = articleDataArticle.getIntro();
                    // read articleDataArticle.author
                    articleDataArticleAuthor = articleDataArticle.getAuthor();
                    // read articleDataArticle.topTitle
                    articleDataArticleTopTitle = articleDataArticle.getTopTitle();
                    // read articleDataArticle.title
                    articleDataArticleTitle = articleDataArticle.getTitle();
                }


                // read articleDataArticle.intro != null
                articleDataArticleIntroJavaLangStringNull = (articleDataArticleIntro) != (null);
                // read articleDataArticle.author != null
                articleDataArticleAuthorNull = (articleDataArticleAuthor) != (null);
                // read (articleDataArticle.intro) != (null) ? (articleDataArticle.intro.isEmpty()) : (false)
                articleDataArticleIntroJavaLangStringIsEmpty = articleDataArticleIntroJavaLangStringNull ? articleDataArticleIntro.isEmpty() : false;
                // read (articleDataArticle.author) != (null) ? (articleDataArticle.author.isEmpty()) : (false)
                articleDataArticleAuthorJavaLangStringIsEmpty = articleDataArticleAuthorNull ? articleDataArticleAuthor.isEmpty() : false;
                // read articleDataArticle.topTitle != null
                articleDataArticleTopTitleJavaLangStringNull = (articleDataArticleTopTitle) != (null);
                // read articleDataArticle.title != null
                articleDataArticleTitleJavaLangStringNull = (articleDataArticleTitle) != (null);
                // read (articleDataArticle.topTitle) != (null) ? (articleDataArticle.topTitle.isEmpty()) : (false)
                articleDataArticleTopTitleJavaLangStringIsEmpty = articleDataArticleTopTitleJavaLangStringNull ? articleDataArticleTopTitle.isEmpty() : false;
                // read (articleDataArticle.title) != (null) ? (articleDataArticle.title.isEmpty()) : (false)
                articleDataArticleTitleJavaLangStringIsEmpty = articleDataArticleTitleJavaLangStringNull ? articleDataArticleTitle.isEmpty() : false;


                if((dirtyFlags & 0x9L) != 0) {
                    if(!articleDataArticleIntroJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(!articleDataArticleAuthorJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(!articleDataArticleTopTitleJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(!articleDataArticleTitleJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read (articleDataArticle.intro) != (null) ? (articleDataArticle.intro.isEmpty()) : (false) ? View.GONE : View.VISIBLE
                articleDataArticleIntroJavaLangStringNullViewGONEViewVISIBLE = ((articleDataArticleIntroJavaLangStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (articleDataArticle.author) != (null) ? (articleDataArticle.author.isEmpty()) : (false) ? View.GONE : View.VISIBLE
                articleDataArticleAuthorJavaLangStringIsEmptyViewGONEViewVISIBLE3 = ((articleDataArticleAuthorJavaLangStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (articleDataArticle.topTitle) != (null) ? (articleDataArticle.topTitle.isEmpty()) : (false) ? View.GONE : View.VISIBLE
                articleDataArticleTopTitleJavaLangStringIsEmptyViewGONEViewVISIBLE1 = ((articleDataArticleTopTitleJavaLangStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (articleDataArticle.title) != (null) ? (articleDataArticle.title.isEmpty()) : (false) ? View.GONE : View.VISIBLE
                articleDataArticleTitleJavaLangStringIsEmptyViewGONEViewVISIBLE2 = ((articleDataArticleTitleJavaLangStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Location string changed or everything is invalid (0x2 or 0xa's 0x8 bit). The rule is the
        // reverse of the article fields: the view is GONE only when the string is null, so an
        // empty string keeps it VISIBLE with no text.
        if ((dirtyFlags & 0xaL) != 0) {

                // read formattedLocationAndPublicationDateString != null
                formattedLocationAndPublicationDateStringNotNull = (formattedLocationAndPublicationDateString) != (null);


                if((dirtyFlags & 0xaL) != 0) {
                    if(formattedLocationAndPublicationDateStringNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read formattedLocationAndPublicationDateString != null ? View.VISIBLE : View.GONE
                formattedLocationAndPublicationDateStringNullViewGONEViewVISIBLE = ((formattedLocationAndPublicationDateStringNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Scale factor changed or everything is invalid (0x4 or 0x8); safeUnbox turns a null
        // factor into 0.0f.
        if ((dirtyFlags & 0xcL) != 0) {

                textSizeScaleFactorUnboxed = ViewDataBinding.safeUnbox(textSizeScaleFactor);
        }
        // Uses the same mask as the article computation, so the values written here were all
        // derived in this pass; each view gets its visibility before its text.
        if ((dirtyFlags & 0x9L) != 0) {

            this.textViewCnvArticleDetailsFragmentAuthor.setVisibility(articleDataArticleAuthorJavaLangStringIsEmptyViewGONEViewVISIBLE3);
            TextViewBindingAdapter.setText(this.textViewCnvArticleDetailsFragmentAuthor, articleDataArticleAuthor);
            this.textViewCnvArticleDetailsFragmentIntro.setVisibility(articleDataArticleIntroJavaLangStringNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.textViewCnvArticleDetailsFragmentIntro, articleDataArticleIntro);
            this.textViewCnvArticleDetailsFragmentTitle.setVisibility(articleDataArticleTitleJavaLangStringIsEmptyViewGONEViewVISIBLE2);
            TextViewBindingAdapter.setText(this.textViewCnvArticleDetailsFragmentTitle, articleDataArticleTitle);
            this.textViewCnvArticleDetailsFragmentTopTitle.setVisibility(articleDataArticleTopTitleJavaLangStringIsEmptyViewGONEViewVISIBLE1);
            TextViewBindingAdapter.setText(this.textViewCnvArticleDetailsFragmentTopTitle, articleDataArticleTopTitle);
        }
        // Each view receives its own default size from dimension resources together with the
        // shared factor. The location view is included here even though its text and visibility
        // come from the separate location branch.
        if ((dirtyFlags & 0xcL) != 0) {

            nl.pellatix.edition.ui.cnv.TextSizeScaleFactorBindingAdapter.setTextSizeScaleFactor(this.textViewCnvArticleDetailsFragmentAuthor, this.textViewCnvArticleDetailsFragmentAuthor.getResources().getDimension(R.dimen.author_default_text_size), textSizeScaleFactorUnboxed);
            nl.pellatix.edition.ui.cnv.TextSizeScaleFactorBindingAdapter.setTextSizeScaleFactor(this.textViewCnvArticleDetailsFragmentIntro, this.textViewCnvArticleDetailsFragmentIntro.getResources().getDimension(R.dimen.intro_default_text_size), textSizeScaleFactorUnboxed);
            nl.pellatix.edition.ui.cnv.TextSizeScaleFactorBindingAdapter.setTextSizeScaleFactor(this.textViewCnvArticleDetailsFragmentLocationDate, this.textViewCnvArticleDetailsFragmentLocationDate.getResources().getDimension(R.dimen.locationDate_default_text_size), textSizeScaleFactorUnboxed);
            nl.pellatix.edition.ui.cnv.TextSizeScaleFactorBindingAdapter.setTextSizeScaleFactor(this.textViewCnvArticleDetailsFragmentTitle, this.textViewCnvArticleDetailsFragmentTitle.getResources().getDimension(R.dimen.title_default_text_size), textSizeScaleFactorUnboxed);
            nl.pellatix.edition.ui.cnv.TextSizeScaleFactorBindingAdapter.setTextSizeScaleFactor(this.textViewCnvArticleDetailsFragmentTopTitle, this.textViewCnvArticleDetailsFragmentTopTitle.getResources().getDimension(R.dimen.top_title_default_text_size), textSizeScaleFactorUnboxed);
        }
        // Same mask as the location computation, so the visibility written here matches the string
        // written just after it.
        if ((dirtyFlags & 0xaL) != 0) {

                this.textViewCnvArticleDetailsFragmentLocationDate.setVisibility(formattedLocationAndPublicationDateStringNullViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.textViewCnvArticleDetailsFragmentLocationDate, formattedLocationAndPublicationDateString);
        }
    }
}
