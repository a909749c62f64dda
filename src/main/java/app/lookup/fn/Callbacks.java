/*
 * Groups callback interfaces by arity: Callback0 through Callback5 take zero to five typed
 * arguments and return a result, and VarargCallback takes any number. LazyResolver.CallHandler
 * picks among them by argument count when a proxied call reaches it.
 */
package app.lookup.fn;

import androidx.annotation.NonNull;

public interface Callbacks {

    interface Callback0<Result> {
        Result call();
    }

    interface Callback1<Param1, Result> {
        Result invoke(Param1 p1);
    }

    interface Callback2<Param1, Param2, Result> {
        Result invoke(Param1 p1, Param2 p2);
    }

    interface Callback3<Param1, Param2, Param3, Result> {
        Result invoke(Param1 p1, Param2 p2, Param3 p3);
    }

    interface Callback4<Param1, Param2, Param3, Param4, Result> {
        Result invoke(Param1 p1, Param2 p2, Param3 p3, Param4 p4);
    }

    interface Callback5<Param1, Param2, Param3, Param4, Param5, Result> {
        Result invoke(Param1 p1, Param2 p2, Param3 p3, Param4 p4, Param5 p5);
    }

    interface VarargCallback<Result> {
        Result call(@NonNull Object... args);
    }
}
