package androidx.databinding;

/**
 * The mapper the data binding compiler generates for the app: DataBindingUtil looks it up by this name and asks the
 * app's mapper for the binding of each layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zentadex.quatetix.DataBinderMapperImpl());
    }
}
