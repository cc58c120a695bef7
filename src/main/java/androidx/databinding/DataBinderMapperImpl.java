package androidx.databinding;

/**
 * The app's root binding mapper, which DataBindingUtil creates: it holds the launcher's mapper, and
 * MergedDataBinderMapper adds the mappers that each one lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welrovan.os14.launcher.DataBinderMapperImpl());
        addMapper(new bindings.DataBinderMapperImpl());
    }
}
