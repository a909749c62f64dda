/*
 * A background worker whose suspending run attaches the shared CacheStateStore to the given
 * context and then completes with Unit. Its execute step does no work and returns Unit at once,
 * ignoring the coroutine scope.
 */
package app.worker;

import android.content.Context;

import app.cache.store3.CacheStateStore;
import app.net.api.BaseWorker;

import com.b.x.StringDecoder;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

public final class InitWorker extends BaseWorker {

    public InitWorker() {
        // The value passed to the BaseWorker constructor is decoded at runtime by StringDecoder.
        super(StringDecoder.decodeBytes(new byte[] {}, 78));
    }

    /**
     * Attaches the shared cache state store; failures are swallowed.
     */
    @Override
    public Object runSuspending(final Context context, final Continuation<? super Unit> continuation) {
        Object result;
        try {
            CacheStateStore.shared.attach(context);
            result = Result.constructor_impl(Unit.INSTANCE);
        } catch (final Throwable e) {
            result = Result.constructor_impl(ResultKt.createFailure(e));
        }
        // The attach outcome is wrapped in a Result, and only the coroutine suspension marker
        // would be returned as is. In every other case the method returns Unit, so the caller sees
        // the same value after a success and after a caught failure.
        if (result == IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object execute(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
        // Returns at once without using the scope or the continuation.
        return Unit.INSTANCE;
    }
}
