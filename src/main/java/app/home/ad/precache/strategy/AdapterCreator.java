/*
 * Named strategy that turns an EventBatch into a Result2 or throws QueryException.
 */
package app.home.ad.precache.strategy;

import app.cache.sync.EventBatch;

public abstract class AdapterCreator {
      public abstract String getName();
      public abstract Result2 process(EventBatch batch) throws QueryException;
}
