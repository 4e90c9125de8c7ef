/* Stand-in for WebSphere Application Server: what the persistence manager asks of a deployed CMP bean. */
package com.ibm.ws.ejbpersistence.beanextensions;

import com.ibm.websphere.ejbpersistence.EJBToRAAdapter;
import com.ibm.ws.ejbpersistence.dataaccess.EJBExtractor;

import java.util.Collection;

import javax.resource.ResourceException;

public interface BeanAdaptorBinding {
    EJBExtractor getExtractor();
    EJBInjector getInjector();
    EJBToRAAdapter getAdapter();
    Object[] getMetadata();
    Collection createDataAccessSpecs() throws ResourceException;
}
