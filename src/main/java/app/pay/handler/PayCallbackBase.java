package app.pay.handler;

import app.cache.sync.EventBatch;

public abstract class PayCallbackBase {
    public abstract void handle(EventBatch eventBatch);
}
