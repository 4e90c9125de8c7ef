package com.pelvaza.sequence.ejb;

/**
 * Bean implementation class for Enterprise Bean: Sequence, a named sequence and its last value
 */
public abstract class SequenceBean implements javax.ejb.EntityBean {
    public void setEntityContext(javax.ejb.EntityContext ctx) {
    }
    public void unsetEntityContext() {
    }
    public void ejbActivate() {
    }
    public void ejbLoad() {
    }
    public void ejbPassivate() {
    }
    public void ejbRemove() throws javax.ejb.RemoveException {
    }
    public void ejbStore() {
    }
    /**
     * A new sequence starts at value 0.
     */
    public String ejbCreate(String id) throws javax.ejb.CreateException {
        setId(id);
        setValue(0);
        return null;
    }
    public void ejbPostCreate(String id) throws javax.ejb.CreateException {
    }
    public abstract String getId();
    public abstract void setId(String newId);
    public abstract int getValue();
    public abstract void setValue(int newValue);
}
