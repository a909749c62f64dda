package androidx.databinding;

/**
 * The data-binding registry that DataBindingUtil loads: the app's mapper, whose dependencies are every other mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("app.binding.layout5.AdLoader");
    }
}
