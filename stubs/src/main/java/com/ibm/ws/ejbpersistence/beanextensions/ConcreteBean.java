/* Stand-in for WebSphere Application Server: the deployed class of a CMP bean. */
package com.ibm.ws.ejbpersistence.beanextensions;

import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;

public interface ConcreteBean {
    Object getPrimaryKey();
    /** Fills the bean's persistent fields from a row read by the extractor. */
    void hydrate(DataCacheEntry entry);
}
