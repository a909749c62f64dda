/*
 * Factory contract with one method that supplies a Job2.
 */
package app.download.queue;

public interface PageTransformerProvider {
    Job2 createTransformer();
}
