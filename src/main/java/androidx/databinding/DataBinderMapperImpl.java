/*
 * The constructor adds the module's generated mapper, so lookups through the merged base class
 * reach its bindings.
 */
package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads: it merges the app module's mapper with the mappers
 * that one lists as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new nl.pellatix.edition.DataBinderMapperImpl());
  }
}
