package com.pelvaza.sequence.ejb;

/**
 * Local Home interface for Enterprise Bean: Sequence
 */
public interface SequenceLocalHome extends javax.ejb.EJBLocalHome {
    /**
     * Creates a sequence whose value is 0.
     */
    public SequenceLocal create(String id) throws javax.ejb.CreateException;
    /**
     * Finds the sequence with this id.
     */
    public SequenceLocal findByPrimaryKey(String primaryKey) throws javax.ejb.FinderException;
}
