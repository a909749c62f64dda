/*
 * Lets code in this package name the runtime PermissionResult type directly.
 */
package app.permission.request

typealias PermissionResult = app.permission.runtime.PermissionResult
