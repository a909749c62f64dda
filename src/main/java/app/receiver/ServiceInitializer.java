package app.receiver;

import android.content.Context;

import app.core.binding.startup.StartupTask;

public final class ServiceInitializer implements StartupTask {
    @Override
    public void init(Context context) {
    }

    @Override
    public void runStartup() {
        AdHost.delegate.onStartup();
    }
}
