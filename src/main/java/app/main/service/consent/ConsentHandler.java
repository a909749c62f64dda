package app.main.service.consent;

/**
 * The service that DRouter's proxy ComponentFactory30 builds (new ConsentHandler() on each call, without the context).
 * Nothing in the project calls a member of it: its callers need only the no-argument constructor.
 */
public class ConsentHandler {

    public ConsentHandler() {
    }
}
