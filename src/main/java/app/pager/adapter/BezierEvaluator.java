/*
 * Computes points on a cubic Bezier curve for property animations of PointF values, with two
 * control points fixed at construction.
 */
package app.pager.adapter;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator {

    public PointF control1;
    public PointF control2;
    /**
     * Reused by every evaluation, so each call overwrites and returns this same PointF; callers
     * that keep earlier points must copy them.
     */
    public PointF result = new PointF();

    public BezierEvaluator(PointF control1, PointF control2) {
        this.control1 = control1;
        this.control2 = control2;
    }

    public PointF evaluateBezier(float t, PointF start, PointF end) {
        float tt = t * t;
        float ttt = tt * t;
        float u = 1 - t;
        float uu = u * u;
        float uuu = uu * u;
        // The weights u³, 3u²t, 3ut² and t³ sum to 1; at t = 0.5 they are 1/8, 3/8, 3/8 and 1/8,
        // while t = 0 yields start and t = 1 yields end.
        result.x = uuu * start.x
                + 3 * uu * t * control1.x
                + 3 * u * tt * control2.x
                + ttt * end.x;
        result.y = uuu * start.y
                + 3 * uu * t * control1.y
                + 3 * u * tt * control2.y
                + ttt * end.y;
        return result;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values are cast to PointF, so any other type throws ClassCastException.
        return evaluateBezier(fraction, (PointF) startValue, (PointF) endValue);
    }
}
