/* Stand-in for WebSphere Application Server: an entry of the query translator's catalog (constructors only). */
package com.ibm.ObjectQuery.metadata;

public class OSQLExternalCatalogEntry {
}
