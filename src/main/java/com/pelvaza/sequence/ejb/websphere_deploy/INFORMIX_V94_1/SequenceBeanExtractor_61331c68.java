package com.pelvaza.sequence.ejb.websphere_deploy.INFORMIX_V94_1;

import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;
import com.ibm.ws.ejbpersistence.dataaccess.AbstractEJBExtractor;
import com.ibm.ws.ejbpersistence.dataaccess.RawBeanData;
import com.ibm.ws.ejbpersistence.utilpm.ErrorProcessingResultCollectionRow;
import com.ibm.ws.ejbpersistence.utilpm.PersistenceManagerInternalError;

/** Rdb schema : informix.sequences (column id as java.lang.String  > , column value as java.lang.Integer  > ) */ 
/** Data Extractor for Sequence Extract data from result sets to cache entry used by EJB Container Home: Sequence */ 
public class SequenceBeanExtractor_61331c68 extends AbstractEJBExtractor {

  /**
   * Same column positions as the binding's getExtractor: 1 is id and the key, 2 is value.
   */
  public SequenceBeanExtractor_61331c68() {
    super();
    setPrimaryKeyColumns(new int[] { 1 });
    setDataColumns(new int[] { 1, 2 });
  }

  /** Extract a data CacheEntry from a table returned by a JDBC result set*/
  public DataCacheEntry extractData(RawBeanData dataRow)
    throws ErrorProcessingResultCollectionRow, PersistenceManagerInternalError {
    // Positions come from the data column array, so index 0 must be id and index 1 must be value.
    int [] l_dataColumns = getDataColumns();

    SequenceBeanCacheEntryImpl_61331c68 entry = new SequenceBeanCacheEntryImpl_61331c68();
    // Table: informix.sequences
    // column id as java.lang.String 
    entry.setDataForid(dataRow.getString(l_dataColumns[0]));

    // column value as java.lang.Integer 
    entry.setDataForvalue(dataRow.getInt(l_dataColumns[1]));
    return entry;
  }

  /** Extract a Primary Key from row.*/
  public Object extractPrimaryKey(RawBeanData dataRow)
    throws ErrorProcessingResultCollectionRow, PersistenceManagerInternalError   {
    // Table: informix.sequences
    return dataRow.getString(getPrimaryKeyColumns()[0]);
  }

  public String getHomeName() {
    return "Sequence";
  }

  /**
   * Equals the number of data columns, 2.
   */
  public int getChunkLength() {
    return 2;
  }
}
