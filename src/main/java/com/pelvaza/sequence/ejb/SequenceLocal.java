package com.pelvaza.sequence.ejb;

/**
 * Local interface for Enterprise Bean: Sequence
 */
public interface SequenceLocal extends javax.ejb.EJBLocalObject {
    public int getValue();
    public void setValue(int newValue);
}
