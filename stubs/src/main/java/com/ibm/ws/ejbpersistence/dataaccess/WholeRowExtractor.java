/* Stand-in for WebSphere Application Server: hands on to the extractor it wraps. */
package com.ibm.ws.ejbpersistence.dataaccess;

import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;
import com.ibm.ws.ejbpersistence.utilpm.ErrorProcessingResultCollectionRow;
import com.ibm.ws.ejbpersistence.utilpm.PersistenceManagerInternalError;

public class WholeRowExtractor implements EJBExtractor {
    private final EJBExtractor extractor;

    public WholeRowExtractor(EJBExtractor extractor) {
        this.extractor = extractor;
    }

    public DataCacheEntry extractData(RawBeanData dataRow) throws ErrorProcessingResultCollectionRow, PersistenceManagerInternalError {
        return extractor.extractData(dataRow);
    }

    public int getChunkLength() {
        return extractor.getChunkLength();
    }
}
