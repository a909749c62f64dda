/*
 * Declares a class with no members, so its instances hold no data at all.
 */
package app.profile.model;

public class EmptyRecord {
}
