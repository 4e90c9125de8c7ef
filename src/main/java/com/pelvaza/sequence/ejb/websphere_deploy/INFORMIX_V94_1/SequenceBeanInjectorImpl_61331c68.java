/*
 * Copies a Sequence bean's fields into the indexed records the function set reads. id goes to slot
 * 0 and, for create and store, the value is boxed as an Integer into slot 1, while remove and key
 * lookup fill only slot 0.
 */
package com.pelvaza.sequence.ejb.websphere_deploy.INFORMIX_V94_1;

import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean;
import com.pelvaza.sequence.ejb.ConcreteSequence_61331c68;
import com.pelvaza.sequence.ejb.websphere_deploy.SequenceBeanInjector_61331c68;

import javax.resource.cci.IndexedRecord;

public class SequenceBeanInjectorImpl_61331c68 implements SequenceBeanInjector_61331c68 {

  public void ejbCreate(ConcreteBean cb, IndexedRecord record) {
    ConcreteSequence_61331c68 concreteBean = (ConcreteSequence_61331c68)cb;
    //Table: informix.sequences
    record.set(0,concreteBean.getId());
    // Boxing lets the function set cast slot 1 to Integer; Store and StoreUsingOCC read this same
    // layout.
    record.set(1,new Integer(concreteBean.getValue()));
  }
  public void ejbStore(ConcreteBean cb, IndexedRecord record) {
    ConcreteSequence_61331c68 concreteBean = (ConcreteSequence_61331c68)cb;
    //Table: informix.sequences
    record.set(0,concreteBean.getId());
    record.set(1,new Integer(concreteBean.getValue()));
  }
  public void ejbRemove(ConcreteBean cb, IndexedRecord record) {
    ConcreteSequence_61331c68 concreteBean = (ConcreteSequence_61331c68)cb;
    //Table: informix.sequences
    record.set(0,concreteBean.getId());
  }
  public void ejbFindByPrimaryKey(Object pkeyObject, IndexedRecord record)
  {
    //there is always only one primary key column
    String pkey = (String ) pkeyObject;
    record.set(0, pkey);
  }
}
