/* Stand-in for WebSphere Application Server: runs a data access spec on a connection. */
package com.ibm.websphere.ejbpersistence;

import com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec;

import javax.resource.ResourceException;
import javax.resource.cci.IndexedRecord;
import javax.resource.cci.Record;

public interface EJBToRAAdapter {
    Record execute(EJBDataAccessSpec spec, IndexedRecord inputRecord, Object connection) throws ResourceException;
}
