/*
 * Data binding mapper for a module with no binding layouts. Its empty lookup makes every
 * getDataBinder call return null, getLayoutId return 0 and convertBrIdToString return null.
 * collectDependencies returns mappers for ten modules this one depends on, which is where callers
 * must look for real bindings.
 */
package nl.pellatix.edition.feature.component.entertainment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts empty with capacity 0. SparseIntArray.get returns 0 for any key not present, and 0
   * fails the owned-layout check below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local index would require the root view to carry a tag. Otherwise the method
    // falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding null and empty arrays first keeps views[0] below from throwing. The caller gets
    // null, the same result as an unknown layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same empty lookup as the single-view overload applies. The first view's tag is the one
    // that would be checked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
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
    // The capacity of 10 matches the ten mappers appended here. Order is the order of the add
    // calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new nl.garnolin.mcdpg.amalia.assets.DataBinderMapperImpl());
    result.add(new nl.garnolin.mcdpg.amalia.audio.playback.DataBinderMapperImpl());
    result.add(new nl.garnolin.mcdpg.amalia.common.view.DataBinderMapperImpl());
    result.add(new nl.garnolin.mcdpg.amalia.podcast.ui.DataBinderMapperImpl());
    result.add(new nl.garnolin.mcdpg.podcast.ui.rn.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.common.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.common.ui.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.feature.component.temptation.DataBinderMapperImpl());
    result.add(new nl.pellatix.edition.foundation.ui.components.DataBinderMapperImpl());
    return result;
  }
}
