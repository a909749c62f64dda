package app.live.core;

public final class LiveConstants {}
