/*
 * Names the four states that a loading operation can report.
 */
package app.binding.anim.state;

public enum LoadState {
    Complete,
    Loading,
    Fail,
    End
}
