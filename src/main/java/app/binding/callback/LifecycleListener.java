package app.binding.callback;

public interface LifecycleListener {
    void onStart();
    void onStop();
    void onReset();
}
