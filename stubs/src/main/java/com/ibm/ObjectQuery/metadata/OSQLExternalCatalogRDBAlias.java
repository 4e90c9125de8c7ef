/* Stand-in for WebSphere Application Server: the catalog's table alias (constructor only). */
package com.ibm.ObjectQuery.metadata;

public class OSQLExternalCatalogRDBAlias extends OSQLExternalCatalogEntry {
    public OSQLExternalCatalogRDBAlias(String home, String name, String dbType, String table, String typeName) {
    }
}
