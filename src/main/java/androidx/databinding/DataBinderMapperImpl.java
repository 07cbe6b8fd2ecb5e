/*
 * Constructing this registers the app's generated mapper as the first child of the merged mapper,
 * so layout and variable lookups can reach the app's layouts.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: it asks the app's mapper, and through it the libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new in.caldevex.alkemdoctor.DataBinderMapperImpl());
  }
}
