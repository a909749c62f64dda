package app.profile.model;

/** Marks the place in a feed list where an ad from the cache is shown (the grid's ad holder binds it). */
public class AdPlaceholderItem {
}
