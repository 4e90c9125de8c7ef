/* Stand-in for WebSphere Application Server: the catalog's column types (constructor only). */
package com.ibm.ObjectQuery.metadata;

public class OSQLExternalCatalogType extends OSQLExternalCatalogEntry {
    public OSQLExternalCatalogType(String home, String name, String className, OSQLExternalColumnDef[] fields, String[] primaryKey) {
    }
}
