/*
 * Stand-in for ksoap2's PropertyInfo: one named parameter of a SOAP operation.
 */
package org.ksoap2.serialization;

public class PropertyInfo {
    private String name;
    private Object value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /** Every value is written as text, so the type is not kept. */
    public void setType(Object type) {
    }
}
