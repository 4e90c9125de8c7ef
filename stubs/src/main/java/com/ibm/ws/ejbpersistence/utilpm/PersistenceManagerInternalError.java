/* Stand-in for WebSphere Application Server. */
package com.ibm.ws.ejbpersistence.utilpm;

public class PersistenceManagerInternalError extends Exception {
}
