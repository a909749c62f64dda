/*
 * Carries one integer type code; setType returns the instance, which lets of() create and
 * configure an event in one step.
 */
package app.gesture.event;

public class TypedEvent {

    public int type;

    public TypedEvent() {
    }


    public static TypedEvent of(int type) {
        TypedEvent event = new TypedEvent();
        event.setType(type);
        return event;
    }

    public int getType() {
        return type;
    }

    public TypedEvent setType(int type) {
        this.type = type;
        return this;
    }
}
