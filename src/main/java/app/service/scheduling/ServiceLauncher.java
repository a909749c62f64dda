package app.service.scheduling;

/**
 * The service that DRouter's proxy ComponentFactory12 builds (new ServiceLauncher() on each call, without the context).
 * Nothing in the project calls a member of it: its callers need only the no-argument constructor.
 */
public class ServiceLauncher {

    public ServiceLauncher() {
    }
}
