/*
 * Registers the app module's binding mapper in the merged mapper that data binding looks up.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new music.nd.DataBinderMapperImpl());
  }
}
