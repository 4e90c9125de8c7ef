package com.pelvaza.sequence.ejb.websphere_deploy;

import java.io.Serializable;

/**
 * sequence
 * sync from WebSphere EJB DataAccess Backend to EJB Bean
 */
public interface SequenceBeanCacheEntry_61331c68 extends Serializable {

  /**
   * Id is the primary key; the extractor fills both fields from one row.
   */
  public String getId();
  public void setId(String id);
  public int getValue();
  public void setValue(int value);

}
