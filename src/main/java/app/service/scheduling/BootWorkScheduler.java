package app.service.scheduling;

/**
 * The service that DRouter's proxy ComponentFactory16 builds (new BootWorkScheduler() on each call, without the context).
 * Nothing in the project calls a member of it: its callers need only the no-argument constructor.
 */
public class BootWorkScheduler {

    public BootWorkScheduler() {
    }
}
