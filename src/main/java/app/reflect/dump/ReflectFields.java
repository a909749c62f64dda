/*
 * Pairs an array of reflection Field objects with a target object. It performs no reflective
 * access itself.
 */
package app.reflect.dump;

import java.lang.reflect.Field;

public class ReflectFields {
    private Field[] fields;
    private Object target;

    /**
     * Keeps the array reference as given, so later changes to the caller's array show through
     * getFields.
     */
    public ReflectFields(Field[] fields, Object target) {
        this.fields = fields;
        this.target = target;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    public Field[] getFields() {
        return fields;
    }

    public void setFields(Field[] fields) {
        this.fields = fields;
    }

    public Object getTarget() {
        return target;
    }
}
