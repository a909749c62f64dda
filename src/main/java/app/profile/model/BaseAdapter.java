package app.profile.model;

/** The header section of the app config's answer ({@link LinkedRecord#header}); nothing reads its fields yet. */
public class BaseAdapter {
}
