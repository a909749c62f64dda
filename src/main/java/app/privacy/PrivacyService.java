package app.privacy;

/**
 * The service that DRouter's proxy ComponentFactory08 builds (new PrivacyService() on each call, without the context).
 * Nothing in the project calls a member of it: its callers need only the no-argument constructor.
 */
public class PrivacyService {

    public PrivacyService() {
    }
}
