/*
 * Data-binding mapper for the article feature module, which registers no binding layouts of its
 * own. Both getDataBinder overloads only check the tag precondition and return null, the layout
 * lookup yields 0, and BR ids resolve to null. Its real work is collectDependencies, which lists
 * the mappers of the modules it depends on so the data-binding runtime can ask each of them for
 * the layouts they own.
 */
package nl.pellatix.edition.feature.article;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Created with capacity 0 and never filled, so get() returns the SparseIntArray default of 0
     * for every layout id.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // With the lookup empty this test is never true, so the tag check is skipped and every
        // call falls through to return null.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
            int layoutId) {
        // Null or empty arrays return null before view[0] is read, which avoids an index error.
        if(view == null || view.length == 0) {
            return null;
        }
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * This module owns no binding layouts, so no root tag maps to a layout id here.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * The app module's mapper names every BR id; this one leaves the lookup to it.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity 19 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
        // The list keeps the dependent mappers in this order, and each call builds a fresh
        // instance of every one of them.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new nl.garnolin.mcdpg.amalia.assets.DataBinderMapperImpl());
        result.add(new nl.garnolin.mcdpg.amalia.audio.playback.DataBinderMapperImpl());
        result.add(new nl.garnolin.mcdpg.amalia.common.view.DataBinderMapperImpl());
        result.add(new nl.garnolin.mcdpg.amalia.podcast.ui.DataBinderMapperImpl());
        result.add(new nl.garnolin.mcdpg.podcast.ui.rn.DataBinderMapperImpl());
        result.add(new nl.pellatix.edition.common.DataBinderMapperImpl());
        result.add(new nl.pellatix.edition.common.ui.DataBinderMapperImpl());
        result.add(new nl.pellatix.edition.feature.bookmark.DataBinderMapperImpl());
        result.add(new nl.pellatix.edition.feature.component.embed.webview.DataBinderMapperImpl());
        result.add(new nl.pellatix.edition.feature.component.entertainment.DataBinderMapperImpl());
        result.add(new nl.pellatix.edition.feature.component.image.gallery.DataBinderMapperImpl());
        result.add(new nl.pellatix.edition.feature.component.temptation.DataBinderMapperImpl());
        result.add(new nl.pellatix.edition.feature.component.toolbar.DataBinderMapperImpl());
        result.add(new nl.pellatix.edition.feature.component.web.DataBinderMapperImpl());
        result.add(new nl.pellatix.edition.feature.read.history.DataBinderMapperImpl());
        result.add(new nl.pellatix.edition.foundation.ui.components.DataBinderMapperImpl());
        result.add(new nl.pellatix.edition.foundation.viewdata.DataBinderMapperImpl());
        result.add(new nl.pellatix.edition.list.teaser.DataBinderMapperImpl());
        return result;
    }
}
