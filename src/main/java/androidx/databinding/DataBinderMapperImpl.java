package androidx.databinding;

/**
 * What the data-binding compiler would generate: DataBindingUtil loads this class and reaches the
 * app's mapper (and, through its dependencies, the library mappers) from it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pridador.smartkeyboard.DataBinderMapperImpl());
  }
}
