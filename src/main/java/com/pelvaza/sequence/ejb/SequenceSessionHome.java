package com.pelvaza.sequence.ejb;

/**
 * SequenceSessionHome interface for Enterprise Bean: SequenceSession
 */
public interface SequenceSessionHome extends javax.ejb.EJBHome {
    /**
     * Each call returns a remote stub whose methods can all throw RemoteException.
     */
    public SequenceSession create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
