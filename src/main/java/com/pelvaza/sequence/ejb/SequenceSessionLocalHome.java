package com.pelvaza.sequence.ejb;

/**
 * SequenceSessionLocalHome interface for Enterprise Bean: SequenceSession
 */
public interface SequenceSessionLocalHome extends javax.ejb.EJBLocalHome {
    /**
     * The local view is for callers in the same JVM and throws no RemoteException.
     */
    public SequenceSessionLocal create() throws javax.ejb.CreateException;
}
