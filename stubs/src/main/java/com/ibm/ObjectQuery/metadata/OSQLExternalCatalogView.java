/* Stand-in for WebSphere Application Server: the catalog's view (constructor only). */
package com.ibm.ObjectQuery.metadata;

public class OSQLExternalCatalogView extends OSQLExternalCatalogEntry {
    public OSQLExternalCatalogView(String home, String name, String alias, String[] composedObjs, String[] composedObjImpls,
            String query, String orderBy, String[] subhomes, int flags, String extra) {
    }
}
