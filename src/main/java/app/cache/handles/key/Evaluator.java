/*
 * Contract for deriving a string from a TransferStats snapshot.
 */
package app.cache.handles.key;

public interface Evaluator {
    String evaluate(TransferStats stats);
}
