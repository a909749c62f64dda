package app.profile.model;

public class Placeholder {
}
