/* Stand-in for WebSphere Application Server: a column of the catalog (constructor only). */
package com.ibm.ObjectQuery.metadata;

public class OSQLExternalColumnDef {
    public OSQLExternalColumnDef(String name, String type, int sqlType, int length, int kind, boolean nullable, int scale, int precision, int flags) {
    }
}
