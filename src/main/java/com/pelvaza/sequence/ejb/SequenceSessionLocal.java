package com.pelvaza.sequence.ejb;

/**
 * SequenceSessionLocal interface for Enterprise Bean: SequenceSession
 */
public interface SequenceSessionLocal extends javax.ejb.EJBLocalObject {
    /**
     * Gets the next number in the named sequence.
     */
    public int getNextNumberInSequence(String sequenceName);
}
