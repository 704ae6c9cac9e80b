package androidx.databinding;

/**
 * The app-level mapper that AGP normally generates. DataBindingUtil's static initializer runs
 * {@code new androidx.databinding.DataBinderMapperImpl()} (databinding-runtime is compiled against
 * it but does not ship it). It registers the module mappers that are in the build;
 * MergedDataBinderMapper.addMapper walks collectDependencies() recursively, adding each mapper
 * class once.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syvonia.android.DataBinderMapperImpl());
    addMapper(new net.torvetor.framework.DataBinderMapperImpl());
    addMapper(new net.torvetor.accounts.DataBinderMapperImpl());
    addMapper(new net.torvetor.photopicker.DataBinderMapperImpl());
  }
}
