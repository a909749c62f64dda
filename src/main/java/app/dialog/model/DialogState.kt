/*
 * Mutable pair holding a dialog's cancelable flag and its message text.
 */
package app.dialog.model

data class DialogState(
    var cancelable: Boolean,
    var message: String = ""
)
