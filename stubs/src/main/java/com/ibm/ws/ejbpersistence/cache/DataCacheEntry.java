/* Stand-in for WebSphere Application Server: the data of one row, as an extractor reads it. */
package com.ibm.ws.ejbpersistence.cache;

public interface DataCacheEntry {
}
