package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, written per app by the data-binding compiler: it merges the
 * app's own mapper (and through it the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only DataBindingUtil's package creates it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.brisavik.prinefen.DataBinderMapperImpl());
  }
}
