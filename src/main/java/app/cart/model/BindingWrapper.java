/*
 * A named final type for an ApiResponse2 whose payload is ApiResponse<T>.
 */
package app.cart.model;

public final class BindingWrapper<T> extends ApiResponse2<ApiResponse<T>> {
}
