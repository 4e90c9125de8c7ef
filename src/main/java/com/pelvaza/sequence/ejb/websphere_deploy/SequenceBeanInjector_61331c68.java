package com.pelvaza.sequence.ejb.websphere_deploy;

import com.ibm.ws.ejbpersistence.beanextensions.EJBInjector;

/**
 * sequence
 * sync from EJB Bean to WebSphere EJB DataAccess Backend
 */
public interface SequenceBeanInjector_61331c68 extends EJBInjector  {

  /** Marker interface */

}
