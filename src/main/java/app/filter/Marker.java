package app.filter;

public interface Marker {
}
