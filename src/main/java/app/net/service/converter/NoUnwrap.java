/*
 * Empty marker annotation with no members, target or retention declared.
 */
package app.net.service.converter;

public @interface NoUnwrap {
}
