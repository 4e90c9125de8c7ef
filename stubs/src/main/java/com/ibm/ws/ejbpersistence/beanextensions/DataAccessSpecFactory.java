/* Stand-in for WebSphere Application Server. */
package com.ibm.ws.ejbpersistence.beanextensions;

public class DataAccessSpecFactory {
    public static EJBDataAccessSpec getDataAccessSpec() {
        return new EJBDataAccessSpec();
    }
}
