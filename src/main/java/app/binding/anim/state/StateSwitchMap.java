/*
 * Gives each LoadState constant a case number from 1 to 4 for switching by ordinal.
 */
package app.binding.anim.state;

/**
 * Switch indices for {@link LoadState}.
 */
public final class StateSwitchMap {
    /**
     * Each constant gets one slot: Complete 1, Loading 2, Fail 3 and End 4.
     */
    public static final int[] $SwitchMap$app$binding$anim$state$LoadState = new int[LoadState.values().length];

    static {
        $SwitchMap$app$binding$anim$state$LoadState[LoadState.Complete.ordinal()] = 1;
        $SwitchMap$app$binding$anim$state$LoadState[LoadState.Loading.ordinal()] = 2;
        $SwitchMap$app$binding$anim$state$LoadState[LoadState.Fail.ordinal()] = 3;
        $SwitchMap$app$binding$anim$state$LoadState[LoadState.End.ordinal()] = 4;
    }
}
