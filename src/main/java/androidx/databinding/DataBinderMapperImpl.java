package androidx.databinding;

/**
 * The data-binding registry that DataBindingUtil loads (the data-binding compiler generates it in a Gradle build).
 * It registers the app's mapper {@code app.binding.layout5.AdLoader} and every other mapper of the app by class name
 * (a mapper whose class is not built is skipped), so that each mapper that is built is found, also those that no other
 * mapper lists (the word-of-the-day mapper {@code app.databinding3.AdUnit} among them).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String[] MAPPERS = {
        "app.binding.layout5.AdLoader",
        "app.ads.session.AppDataBinderMapper",
        "app.binding.aggregate.AggregateBindingMapper",
        "app.binding.detail.DetailBindingMapper",
        "app.binding.empty.EmptyBindingMapper",
        "app.binding.layout2.LayoutBinderMapper",
        "app.binding.layout4.LayoutBinderMapper",
        "app.binding.mapper.LayoutBinderMapper",
        "app.binding.mapper2.AppDataBinderMapper",
        "app.binding.root.RootBinderMapper",
        "app.binding2.BindingMapper",
        "app.binding3.AppDataBinderMapper",
        "app.binding4.ViewBinderMapper",
        "app.core.binding.AppDataBinderMapper",
        "app.core.databinding.BinderMapper",
        "app.core.web.MainBinderMapper",
        "app.data.repository2.LayoutDataBinderMapper",
        "app.databinding.AppDataBinderMapper",
        "app.databinding.adtype.LayoutDataBinderMapper",
        "app.databinding.layout.LayoutDataBinderMapper",
        "app.databinding.mapper.BaseBinderMapper",
        "app.databinding.mapper2.AppBindingMapper",
        "app.databinding.mapper3.AppDataBinderMapper",
        "app.databinding.mapper4.AppDataBinderMapper",
        "app.databinding.mapper5.AppDataBinderMapper",
        "app.databinding.mapper6.AppBinderMapper",
        "app.databinding.mapper7.LayoutBinderMapper",
        "app.databinding2.BindingMapper",
        "app.databinding3.AdUnit",
        "app.databinding4.LayoutBinderMapper",
        "app.di.databinding.GeneratedDataBinderMapper",
        "app.di.databinding.listed.ListedDataBinderMapper",
        "app.feature.core.BindingMapper",
        "app.feature.detail.DetailBinderMapper",
        "app.feature.list.ListBinderMapper",
        "app.fragment.home.LayoutBinderMapper",
        "app.media.scan.AppDataBinderMapper",
        "app.ui.base.BaseBinderMapper",
        "app.ui.binding.AppDataBinderMapper",
        "app.ui.home.telvezo.AdFragment",
        "com.obrotix.LayoutDataBinderMapper",
    };

    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        for (String mapper : MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(mapper).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException notBuilt) {
                // left out of the build
            }
        }
    }
}
