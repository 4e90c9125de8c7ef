package com.pelvaza.sequence.ejb;

/**
 * Bean implementation class for Enterprise Bean: SequenceSession
 */
public class SequenceSessionBean implements javax.ejb.SessionBean {

    private javax.ejb.SessionContext mySessionCtx;

    /**
     * The Sequence entity's local home, looked up once per bean instance.
     */
    private SequenceLocalHome sequenceHome;

    public void setSessionContext(javax.ejb.SessionContext ctx) {
        mySessionCtx = ctx;
    }
    public void ejbCreate() throws javax.ejb.CreateException {
        try {
            sequenceHome = (SequenceLocalHome) new javax.naming.InitialContext().lookup("java:comp/env/ejb/Sequence");
        } catch (javax.naming.NamingException e) {
            throw new javax.ejb.CreateException(e.toString());
        }
    }
    public void ejbActivate() {
    }
    public void ejbPassivate() {
    }
    public void ejbRemove() {
    }

    /**
     * Gets the next number in the named sequence; a new sequence starts at 0, so its first number is 1.
     */
    public int getNextNumberInSequence(String sequenceName) {
        try {
            SequenceLocal sequence;
            try {
                sequence = sequenceHome.findByPrimaryKey(sequenceName);
            } catch (javax.ejb.ObjectNotFoundException e) {
                sequence = sequenceHome.create(sequenceName);
            }
            int next = sequence.getValue() + 1;
            sequence.setValue(next);
            return next;
        } catch (javax.ejb.FinderException | javax.ejb.CreateException e) {
            throw new javax.ejb.EJBException(e);
        }
    }
}
