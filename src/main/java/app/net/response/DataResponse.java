/*
 * ApiResponse whose data is typed as a LazyJsonItem; it adds no members.
 */
package app.net.response;

import app.profile.model.LazyJsonItem;

public class DataResponse extends ApiResponse<LazyJsonItem> {
}
