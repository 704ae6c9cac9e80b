package androidx.databinding;

/**
 * The app-level mapper that AGP normally generates. DataBindingUtil's static initializer runs
 * {@code new androidx.databinding.DataBinderMapperImpl()} (databinding-runtime is compiled against
 * it but does not ship it). It registers the app module's mapper only: its collectDependencies()
 * brings the framework, accounts and photopicker mappers, and
 * MergedDataBinderMapper.addMapper walks them recursively, adding each mapper
 * class once.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syvonia.android.DataBinderMapperImpl());
  }
}
