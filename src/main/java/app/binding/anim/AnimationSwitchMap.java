/*
 * Maps each AnimationType constant to a fixed case number so that code can switch on a plain int
 * looked up by the constant's ordinal.
 */
package app.binding.anim;

/**
 * Switch indices for the adapter's animation types.
 */
public final class AnimationSwitchMap {
    /**
     * The array is sized by values().length, so every ordinal is a valid index, and a constant not
     * set below keeps the default 0.
     */
    public static final int[] $SwitchMap$app$binding$anim$BaseBindingAdapter$AnimationType = new int[BaseBindingAdapter.AnimationType.values().length];

    static {
        // The five assignments give AlphaIn 1, ScaleIn 2, SlideInBottom 3, SlideInLeft 4 and
        // SlideInRight 5.
        $SwitchMap$app$binding$anim$BaseBindingAdapter$AnimationType[BaseBindingAdapter.AnimationType.AlphaIn.ordinal()] = 1;
        $SwitchMap$app$binding$anim$BaseBindingAdapter$AnimationType[BaseBindingAdapter.AnimationType.ScaleIn.ordinal()] = 2;
        $SwitchMap$app$binding$anim$BaseBindingAdapter$AnimationType[BaseBindingAdapter.AnimationType.SlideInBottom.ordinal()] = 3;
        $SwitchMap$app$binding$anim$BaseBindingAdapter$AnimationType[BaseBindingAdapter.AnimationType.SlideInLeft.ordinal()] = 4;
        $SwitchMap$app$binding$anim$BaseBindingAdapter$AnimationType[BaseBindingAdapter.AnimationType.SlideInRight.ordinal()] = 5;
    }
}
