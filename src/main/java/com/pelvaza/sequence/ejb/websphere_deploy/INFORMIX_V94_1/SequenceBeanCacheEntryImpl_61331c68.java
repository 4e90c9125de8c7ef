/*
 * Holds one Sequence row as a plain id and value. setId and setDataForid write the same field, as
 * do setValue and setDataForvalue, so whichever runs last wins, and value reads 0 until one of
 * them runs.
 */
package com.pelvaza.sequence.ejb.websphere_deploy.INFORMIX_V94_1;

import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;
import com.pelvaza.sequence.ejb.websphere_deploy.SequenceBeanCacheEntry_61331c68;

/**
 * Cache entry for Sequence, filled by the extractor from one row of informix.sequences.
 */
public class SequenceBeanCacheEntryImpl_61331c68 implements SequenceBeanCacheEntry_61331c68, DataCacheEntry {

  private String id;
  private int value;

  public String getId() {
    return id;
  }
  public void setId(String id) {
    this.id = id;
  }
  public void setDataForid(String data) {
    id = data;
  }
  public int getValue() {
    return value;
  }
  public void setValue(int value) {
    this.value = value;
  }
  public void setDataForvalue(int data) {
    value = data;
  }
}
