package app.profile.model;

/** The extra section of the app config's answer ({@link LinkedRecord#extra}); nothing reads its fields yet. */
public class AdLoader {
}
