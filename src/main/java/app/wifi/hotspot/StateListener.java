package app.wifi.hotspot;

public abstract class StateListener {
    public abstract void onEnter();

    public abstract void onExit();
}
