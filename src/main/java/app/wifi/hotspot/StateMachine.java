package app.wifi.hotspot;

public abstract class StateMachine {
    public abstract int currentState();

    public abstract HotspotController.HotspotConfig transition(HotspotController.HotspotConfig config);

    public abstract void onStart();
}
