/*
 * Creates TypedEvent instances for motion input, each with a fixed type code. Each static factory
 * builds an instance, sets one of the codes 11 to 14, and passes the MotionEvent to
 * setMotionEvent.
 */
package app.gesture.event;

import android.view.MotionEvent;

public class GestureEvent extends TypedEvent {


    public GestureEvent() {
    }

    /**
     * The four factories differ only in the code given to setType, so receivers tell them apart by
     * getType.
     */
    public static GestureEvent fromMotionType11(MotionEvent event) {
        GestureEvent motionEvent = new GestureEvent();
        motionEvent.setType(11);
        motionEvent.setMotionEvent(event);
        return motionEvent;
    }


    public static GestureEvent fromMotionType14(MotionEvent event) {
        GestureEvent motionEvent = new GestureEvent();
        motionEvent.setType(14);
        motionEvent.setMotionEvent(event);
        return motionEvent;
    }

    public static GestureEvent fromMotionType13(MotionEvent event) {
        GestureEvent motionEvent = new GestureEvent();
        motionEvent.setType(13);
        motionEvent.setMotionEvent(event);
        return motionEvent;
    }

    public static GestureEvent fromMotionType12(MotionEvent event) {
        GestureEvent motionEvent = new GestureEvent();
        motionEvent.setType(12);
        motionEvent.setMotionEvent(event);
        return motionEvent;
    }

    public void setMotionEvent(MotionEvent event) {
    }
}
