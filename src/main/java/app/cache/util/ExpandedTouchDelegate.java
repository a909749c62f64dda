/*
 * Tracks whether the gesture's down event landed in bounds and, while it did, rewrites each
 * forwarded event's coordinates before dispatching it to the delegate view.
 */
package app.cache.util;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * {@link TouchDelegate} that forwards a gesture to the delegate view only when its touch down
 * falls within the given bounds; later events count as hits while they stay within those bounds
 * expanded by the touch slop.
 */
public class ExpandedTouchDelegate extends TouchDelegate {

    public boolean pressedInside;

    public int touchSlop;
    public Rect bounds;
    public Rect expandedBounds;
    public View delegateView;

    public ExpandedTouchDelegate(Rect bounds,final View delegateView) {
        super(bounds,delegateView);
        this.bounds=bounds;
        touchSlop= ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
        // With a touch slop of 8 px, a 100x40 rect grows to 116x56, 8 px on each side; the
        // negative inset is what enlarges it.
        expandedBounds=new Rect(bounds);
        expandedBounds.inset(-touchSlop,-touchSlop);
        this.delegateView=delegateView;
    }

    @Override public boolean onTouchEvent(MotionEvent event){

        int x=(int)event.getX();
        int y=(int)event.getY();
        boolean sendToDelegate=false;
        boolean hit=true;
        // getAction is not masked, so pointer actions and any action other than these four leave
        // sendToDelegate false and are not forwarded.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(bounds.contains(x,y)){
                    pressedInside=true;
                    sendToDelegate=true;
                }else{
                    pressedInside=false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                sendToDelegate=pressedInside;
                if(sendToDelegate){
                    hit=expandedBounds.contains(x,y);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                sendToDelegate=pressedInside;
                pressedInside=false;
                break;
        }


        if(sendToDelegate){
            final View delegate =delegateView;

            // The event is moved in place. A hit goes to the delegate's centre and a miss to a
            // point twice the slop beyond its top-left corner, so the delegate treats the finger
            // as having left it.
            if(hit){
                event.setLocation(delegate.getWidth()/2,delegate.getHeight()/2);
            }else{
                event.setLocation(-(touchSlop*2),-(touchSlop*2));
            }
            // An invisible delegate receives nothing, and the event counts as not handled.
            return delegate.getVisibility()==View.VISIBLE
                    &&delegate.dispatchTouchEvent(event);
        }
        return false;
    }
}
