package app.provider;

/**
 * The service that DRouter's proxy ComponentFactory39 builds (new LazyProvider() on each call, without the context).
 * Nothing in the project calls a member of it: its callers need only the no-argument constructor.
 */
public class LazyProvider {

    public LazyProvider() {
    }
}
