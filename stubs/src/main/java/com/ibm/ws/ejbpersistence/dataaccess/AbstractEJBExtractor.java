/* Stand-in for WebSphere Application Server. */
package com.ibm.ws.ejbpersistence.dataaccess;

public abstract class AbstractEJBExtractor implements EJBExtractor {
    private int[] primaryKeyColumns;
    private int[] dataColumns;

    public int[] getPrimaryKeyColumns() { return primaryKeyColumns; }
    public void setPrimaryKeyColumns(int[] primaryKeyColumns) { this.primaryKeyColumns = primaryKeyColumns; }
    public int[] getDataColumns() { return dataColumns; }
    public void setDataColumns(int[] dataColumns) { this.dataColumns = dataColumns; }
}
