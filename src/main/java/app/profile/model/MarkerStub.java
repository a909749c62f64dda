package app.profile.model;

public class MarkerStub {
}
