/*
 * Creates one ValueCache and one ModuleSpec per holder and returns those same instances on every
 * call, so all code holding the same holder shares their state.
 */
package app.plugin.route;

public final class StateHolder {
    private final app.plugin.route.ModuleSpec requestState;
    private final app.plugin.route.ValueCache valueCache;

    public StateHolder() {
        this.valueCache = new app.plugin.route.ValueCache();
        this.requestState = new ModuleSpec();
    }

    public final ValueCache getValueCache() {
        return this.valueCache;
    }

    public final ModuleSpec getRequestState() {
        return this.requestState;
    }
}
