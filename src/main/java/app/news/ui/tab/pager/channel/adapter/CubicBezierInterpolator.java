package app.news.ui.tab.pager.channel.adapter;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.text.decrypt.StringDecrypt;
import com.guard.strings.StringDecoder;

/**
 * Custom cubic-bezier.
 */
public class CubicBezierInterpolator implements Interpolator {
    public PointF startPoint;
    public PointF endPoint;

    public PointF coefficientA = new PointF();
    public PointF coefficientB = new PointF();
    public PointF coefficientC = new PointF();


    public CubicBezierInterpolator(float p1x /* startPoint.x */, float p1y /* startPoint.y */,
                             float p2x /* endPoint.x */, float p2y /* endPoint.y */) {
        this(new PointF(p1x, p1y), new PointF(p2x, p2y));
    }

    public CubicBezierInterpolator(double startX /* startPoint.x */, double startY /* startPoint.y */,
                                 double endX /* endPoint.x */, double endY /* endPoint.y */) {
        this((float) startX, (float) startY, (float) endX, (float) endY);
    }

    public CubicBezierInterpolator(PointF startPoint, PointF endPoint) throws IllegalArgumentException {
        if (startPoint.x < 0 || startPoint.x > 1) {
            throw new IllegalArgumentException(StringDecrypt.decrypt(new byte[]{}, 67));
        }
        if (endPoint.x < 0 || endPoint.x > 1) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 178));
        }
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    // Returns the x component of the curve at parameter t.
    public final float sampleCurveX(float t) {
        coefficientC.x = 3 * startPoint.x;
        coefficientB.x = 3 * (endPoint.x - startPoint.x) - coefficientC.x;
        coefficientA.x = 1 - coefficientC.x - coefficientB.x;
        return t * (coefficientC.x + t * (coefficientB.x + t * coefficientA.x));
    }

    // Returns the y component of the curve at parameter t.
    public float sampleCurveY(float t) {
        coefficientC.y = 3 * startPoint.y;
        coefficientB.y = 3 * (endPoint.y - startPoint.y) - coefficientC.y;
        coefficientA.y = 1 - coefficientC.y - coefficientB.y;
        return t * (coefficientC.y + t * (coefficientB.y + t * coefficientA.y));
    }

    // Returns dx/dt.
    public final float sampleCurveDerivativeX(float t) {
        return coefficientC.x + t * (2 * coefficientB.x + 3 * coefficientA.x * t);
    }

    // Finds the parameter t whose x component is approximately xComponent,
    // using a fixed number of Newton iterations.
    public float solveCurveX(float xComponent) {
        int STATIC_NumberOfIterations = 14;
        double STATIC_Epsilon = 0.001; // Precision = 0.001 => 3 decimals
        float t2;
        float x2;
        float d2;
        int i;

        for (t2 = xComponent, i = 1; i < STATIC_NumberOfIterations; i++) {

            x2 = sampleCurveX(t2) - xComponent;

            // Close enough: t2 gives (approximately) the xComponent we are looking for.
            if (Math.abs(x2) < STATIC_Epsilon) {
                return t2;
            }

            d2 = sampleCurveDerivativeX(t2);

            t2 = t2 - x2 / d2;
        }

        return t2;
    }

    @Override
    // Given a progression on the x-axis of the curve, returns the corresponding value on the y-axis.
    public float getInterpolation(float t) {
        return sampleCurveY(solveCurveX(t));
    }

}
