/*
 * ApiResponse whose data is a list of ListItemModel; it adds no members.
 */
package app.net.response;

import app.profile.model.ListItemModel;

import java.util.List;

public class ListItemResponse extends ApiResponse<List<ListItemModel>> {
}
