/*
 * Binds the home tab: the constructor finds each view by id, and executeBindings copies the time,
 * date and weekday texts from the current ClockViewModel's LiveData into their TextViews,
 * registering each LiveData in its own field slot so that a later change reaches onFieldChange and
 * requests another rebind.
 */
package app.ui.binding2;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.clock.viewmodel.ClockViewModel;

/**
 * Binding of the home tab (R.layout.adapp_home): the clock texts follow the view model, the other views are set by
 * the fragment.
 */
public class AdContext extends ViewDataBinding {
    /**
     * Slot numbers for updateLiveDataRegistration; they must stay below the field count of 3 given
     * to the superclass.
     */
    private static final int FIELD_TIME = 0;
    private static final int FIELD_DATE = 1;
    private static final int FIELD_WEEKDAY = 2;

    @NonNull public final TextView timeText;
    @NonNull public final TextView dateText;
    @NonNull public final TextView weekdayText;
    /** The weather panel, shown once the weather is known. */
    @NonNull public final View adContainer;
    /** The weather icon. */
    @NonNull public final ImageView position;
    /** The temperature range. */
    @NonNull public final TextView index;
    /** The notice line that the swiper turns. */
    @NonNull public final TextView batchSize;
    /** The menu button at the foot. */
    @NonNull public final ImageView platformName;

    /**
     * Null until setViewModel is called; while null, the three texts are cleared on each rebind.
     */
    @Nullable private ClockViewModel viewModel;

    public AdContext(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        timeText = root.findViewById(R.id.adapp_home_time);
        dateText = root.findViewById(R.id.adapp_home_date);
        weekdayText = root.findViewById(R.id.adapp_home_weekday);
        adContainer = root.findViewById(R.id.adapp_home_weather);
        position = root.findViewById(R.id.adapp_home_weather_icon);
        index = root.findViewById(R.id.adapp_home_temperature);
        batchSize = root.findViewById(R.id.adapp_home_notice);
        platformName = root.findViewById(R.id.adapp_home_menu);
    }

    @NonNull
    public static AdContext inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflater returns the parent itself, so the ids are then
        // searched inside the parent.
        return new AdContext(null, inflater.inflate(R.layout.adapp_home, parent, attachToParent));
    }

    @Nullable
    public ClockViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable ClockViewModel viewModel) {
        this.viewModel = viewModel;
        // Requests a rebind so executeBindings moves the LiveData registrations over to the new
        // model.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any registered LiveData change leads to a full rebind of all three texts; returning true
        // reports the change as handled.
        requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        ClockViewModel model = viewModel;
        bindText(FIELD_TIME, model == null ? null : model.getTimeText(), timeText);
        bindText(FIELD_DATE, model == null ? null : model.getDateText(), dateText);
        bindText(FIELD_WEEKDAY, model == null ? null : model.getWeekdayText(), weekdayText);
    }

    private void bindText(int field, @Nullable LiveData<CharSequence> data, TextView view) {
        // Passing null unregisters whatever LiveData held this slot before, so an old model stops
        // driving the text; the registration only observes while a lifecycle owner is set on the
        // binding.
        updateLiveDataRegistration(field, data);
        view.setText(data == null ? null : data.getValue());
    }
}
