package app.wifi.hotspot;

public abstract class StateMachine {
    public abstract int getHotspotState();

    public abstract HotspotController.HotspotConfig transition(HotspotController.HotspotConfig config);

    public abstract void disableHotspot();
}
