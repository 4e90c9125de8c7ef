/*
 * Concrete Sequence entity class: two plain fields back SequenceBean's abstract id and value
 * accessors, and hydrate refills both from a cache entry.
 */
package com.pelvaza.sequence.ejb;

import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean;
import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;
import com.pelvaza.sequence.ejb.websphere_deploy.SequenceBeanCacheEntry_61331c68;

/**
 * Deployed bean class for Sequence: holds the persistent fields that the injector reads.
 */
public class ConcreteSequence_61331c68 extends SequenceBean implements ConcreteBean {

  private String id;
  private int value;

  public String getId() {
    return id;
  }
  public void setId(String newId) {
    id = newId;
  }
  public int getValue() {
    return value;
  }
  public void setValue(int newValue) {
    value = newValue;
  }
  /**
   * The key is the id field, so it stays null until ejbCreate calls setId.
   */
  public Object getPrimaryKey() {
    return id;
  }
  public void hydrate(DataCacheEntry entry) {
    // Any other DataCacheEntry type throws ClassCastException here.
    SequenceBeanCacheEntry_61331c68 data = (SequenceBeanCacheEntry_61331c68) entry;
    id = data.getId();
    value = data.getValue();
  }
}
