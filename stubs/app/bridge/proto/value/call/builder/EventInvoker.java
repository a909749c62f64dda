/*
 * Stand-in for the Pangle SDK's event call (not rebuilt), which the SDK pieces carried as the app's files import under
 * this name: it carries the values of an event to the SDK's listener; the result is a success with those values.
 */
package app.bridge.proto.value.call.builder;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

import protect.bridge.values.builder.core.impl.AdTemplateView;

public final class EventInvoker {
    private ValueSet values = AdTemplateView.EMPTY_VALUES;

    public static EventInvoker create() {
        return new EventInvoker();
    }

    public EventInvoker setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    public Result execute() {
        final ValueSet v = values;
        return new Result() {
            @Override
            public boolean isSuccess() {
                return true;
            }

            @Override
            public int code() {
                return 0;
            }

            @Override
            public String message() {
                return "";
            }

            @Override
            public ValueSet values() {
                return v;
            }
        };
    }
}
