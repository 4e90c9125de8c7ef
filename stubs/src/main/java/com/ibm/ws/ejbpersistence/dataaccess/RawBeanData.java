/* Stand-in for WebSphere Application Server: one result row, read by 1-based column. */
package com.ibm.ws.ejbpersistence.dataaccess;

public class RawBeanData {
    private final Object[] values;

    public RawBeanData(Object[] values) {
        this.values = values;
    }

    public String getString(int column) {
        return (String) values[column - 1];
    }

    public int getInt(int column) {
        return ((Number) values[column - 1]).intValue();
    }
}
