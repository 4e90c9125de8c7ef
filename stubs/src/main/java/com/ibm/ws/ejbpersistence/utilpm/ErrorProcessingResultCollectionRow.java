/* Stand-in for WebSphere Application Server. */
package com.ibm.ws.ejbpersistence.utilpm;

public class ErrorProcessingResultCollectionRow extends Exception {
}
