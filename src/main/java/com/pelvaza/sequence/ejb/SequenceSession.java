package com.pelvaza.sequence.ejb;

/**
 * Remote interface for Enterprise Bean: SequenceSession
 */
public interface SequenceSession extends javax.ejb.EJBObject {
    /**
     * Gets the next number in the named sequence.
     */
    public int getNextNumberInSequence(String sequenceName) throws java.rmi.RemoteException;
}
