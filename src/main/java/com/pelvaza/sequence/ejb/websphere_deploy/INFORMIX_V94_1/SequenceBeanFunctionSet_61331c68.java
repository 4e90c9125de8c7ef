/*
 * Runs the SQL behind each Sequence data access spec against the informix.sequences table. The
 * constructor registers six function names with switch indexes, and execute looks up the spec's
 * function name and calls the matching method with the input record and connection. Input records
 * hold id at index 0 and value at index 1. The write methods bind these to a prepared statement,
 * fail when no row is affected, and return the statement in a finally block, while the two finds
 * return a record built from the query result.
 */
package com.pelvaza.sequence.ejb.websphere_deploy.INFORMIX_V94_1;

import com.ibm.websphere.rsadapter.DataAccessFunctionSet;
import com.ibm.websphere.rsadapter.WSInteractionSpec;
import com.ibm.ws.rsadapter.cci.WSResourceAdapterBase;
import com.ibm.ws.rsadapter.exceptions.DataStoreAdapterException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;

import javax.ejb.NoSuchEntityException;
import javax.resource.ResourceException;
import javax.resource.cci.IndexedRecord;
import javax.resource.cci.Record;

/**
 * Function Set for the RDBMS Resource Adaptor
 */
public class SequenceBeanFunctionSet_61331c68 extends WSResourceAdapterBase implements DataAccessFunctionSet {

  /**
   * Maps each function name to its case in execute; it is filled once in the constructor and only
   * read afterwards.
   */
  private HashMap functionHash = new HashMap(6);

  /**
   * Perform Create
   */
  public void Create(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws DataStoreAdapterException{

    PreparedStatement pstmt = null;

    try {
      pstmt = prepareStatement(connection, "INSERT INTO informix.sequences (id, value) VALUES (?, ?)");

      // set next param in pstmt
      String tempString = (String) inputRecord.get(0);
      // Null slots become typed SQL NULLs, CHAR for id and INTEGER for value, because setInt
      // cannot take a null Integer.
      if (tempString != null) {
        pstmt.setString(1, tempString);
      } else {
        pstmt.setNull(1, Types.CHAR);
      }

      // set next param in pstmt
      Integer tempInteger = (Integer) inputRecord.get(1);
      if (tempInteger != null) {
        pstmt.setInt(2, tempInteger.intValue());
      } else {
        pstmt.setNull(2, Types.INTEGER);
      }

      // Zero inserted rows is reported as a missing entity wrapped in DataStoreAdapterException,
      // the same form the other write methods use.
      if (pstmt.executeUpdate() == 0) {
        throw new DataStoreAdapterException("DSA_ERROR", new NoSuchEntityException(), getClass());
      }
    } catch (SQLException e) {
        throw new DataStoreAdapterException("DSA_ERROR", e, getClass());
    } finally {
        // The statement is returned to the connection whether the update succeeded or threw; an
        // SQLException while returning it is ignored, so it cannot replace the original failure.
        try {
          if (pstmt != null) {
            returnPreparedStatement(connection, pstmt); 
          }
        } catch (SQLException ex) {}
    }

  }

  /**
   * Perform Remove
   */
  public void Remove(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws DataStoreAdapterException{

    PreparedStatement pstmt = null;

    try {
      pstmt = prepareStatement(connection, "DELETE FROM informix.sequences  WHERE id = ?");

      // set next param in pstmt
      String tempString = (String) inputRecord.get(0);
      if (tempString != null) {
        pstmt.setString(1, tempString);
      } else {
        pstmt.setNull(1, Types.CHAR);
      }

      // A delete that matches no row, for example an id already removed, surfaces as
      // NoSuchEntityException inside the adapter exception.
      if (pstmt.executeUpdate() == 0) {
        throw new DataStoreAdapterException("DSA_ERROR", new NoSuchEntityException(), getClass());
      }

    } catch (SQLException e) {
        throw new DataStoreAdapterException("DSA_ERROR", e, getClass());
    } finally {
        try {
          if (pstmt != null) {
            returnPreparedStatement(connection, pstmt); 
          }
        } catch (SQLException ex) {}
    }

  }

  /**
   * Perform Store
   */
  public void Store(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws DataStoreAdapterException{

    PreparedStatement pstmt = null;

    try {
      // Parameter order is the reverse of record order: slot 0 (id) binds to parameter 2 and slot
      // 1 (value) binds to parameter 1. For a record ("orders", 42) the statement runs as SET
      // value = 42 WHERE id = 'orders'.
      pstmt = prepareStatement(connection, "UPDATE informix.sequences  SET value = ? WHERE id = ?");

      // set next param in pstmt
      String tempString = (String) inputRecord.get(0);
      if (tempString != null) {
        pstmt.setString(2, tempString);
      } else {
        pstmt.setNull(2, Types.CHAR);
      }

      // set next param in pstmt
      Integer tempInteger = (Integer) inputRecord.get(1);
      if (tempInteger != null) {
        pstmt.setInt(1, tempInteger.intValue());
      } else {
        pstmt.setNull(1, Types.INTEGER);
      }

      if (pstmt.executeUpdate() == 0) {
        throw new DataStoreAdapterException("DSA_ERROR", new NoSuchEntityException(), getClass());
      }

    } catch (SQLException e) {
        throw new DataStoreAdapterException("DSA_ERROR", e, getClass());
    } finally {
        try {
             if (pstmt != null) {
               returnPreparedStatement(connection, pstmt); 
             }
        } catch (SQLException ex) {}
    }

  }

  /**
   * Perform StoreUsingOCC
   */
  public void StoreUsingOCC(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws DataStoreAdapterException{

    PreparedStatement pstmt = null;

    try {
      // Optimistic update: parameter 3 holds the value read earlier. With an old value of 41 and a
      // new value of 42, the row changes only if it still holds 41; if another writer stored 43
      // meanwhile, no row matches and the missing-entity error below is thrown.
      pstmt = prepareStatement(connection, "UPDATE informix.sequences  SET value = ? WHERE id = ? AND value = ?");

      // set next param in pstmt
      String tempString = (String) inputRecord.get(0);
      if (tempString != null) {
        pstmt.setString(2, tempString);
      } else {
        pstmt.setNull(2, Types.CHAR);
      }

      // set next param in pstmt
      Integer tempInteger = (Integer) inputRecord.get(1);
      if (tempInteger != null) {
        pstmt.setInt(1, tempInteger.intValue());
      } else {
        pstmt.setNull(1, Types.INTEGER);
      }

      // set next param in pstmt
      IndexedRecord oldRecord = (IndexedRecord) interactionSpec.getOldRecord();
      Integer oldValue = (Integer) oldRecord.get(1);
      if (oldValue != null) {
        pstmt.setInt(3, oldValue.intValue());
      } else {
        pstmt.setNull(3, Types.INTEGER);
      }

      if (pstmt.executeUpdate() == 0) {
        throw new DataStoreAdapterException("DSA_ERROR", new NoSuchEntityException(), getClass());
      }

    } catch (SQLException e) {
        throw new DataStoreAdapterException("DSA_ERROR", e, getClass());
    } finally {
        try {
          if (pstmt != null) {
            returnPreparedStatement(connection, pstmt); 
          }
        } catch (SQLException ex) {}
    }

  }

  /**
   * Perform FindByPrimaryKey
   */
  public Record FindByPrimaryKey(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws DataStoreAdapterException{

    PreparedStatement pstmt = null;
    ResultSet result = null;

    try {
      pstmt = prepareStatement(connection, "SELECT T1.id, T1.value FROM informix.sequences  T1 WHERE T1.id = ?");

      // set next param in pstmt
      String tempString = (String) inputRecord.get(0);
      if (tempString != null) {
        pstmt.setString(1, tempString);
      } else {
        pstmt.setNull(1, Types.CHAR);
      }

      result = pstmt.executeQuery();



    } catch (SQLException e) {
        throw new DataStoreAdapterException("DSA_ERROR", e, getClass());
    }

    // The result set is passed with the connection to createCCIRecord, and the record built there
    // is what execute returns for this function.
    return createCCIRecord(connection, result);

  }

  /**
   * Perform FindByPrimaryKeyForUpdate
   */
  public Record FindByPrimaryKeyForUpdate(IndexedRecord inputRecord, Object connection, WSInteractionSpec interactionSpec) throws DataStoreAdapterException{

    PreparedStatement pstmt = null;
    ResultSet result = null;

    try {
      // FOR UPDATE locks the selected row until the transaction ends, so other transactions cannot
      // change it in the meantime.
      pstmt = prepareStatement(connection, "SELECT T1.id, T1.value FROM informix.sequences  T1 WHERE T1.id = ? FOR UPDATE ");

      // set next param in pstmt
      String tempString = (String) inputRecord.get(0);
      if (tempString != null) {
        pstmt.setString(1, tempString);
      } else {
        pstmt.setNull(1, Types.CHAR);
      }

      result = pstmt.executeQuery();



    } catch (SQLException e) {
        throw new DataStoreAdapterException("DSA_ERROR", e, getClass());
    }

    return createCCIRecord(connection, result);

  }


  /**
   * Each index must match a case in execute; a name registered here without a matching case runs
   * nothing, and execute returns null.
   */
  public SequenceBeanFunctionSet_61331c68() {
    functionHash.put("Create", new Integer(0));
    functionHash.put("Remove", new Integer(1));
    functionHash.put("Store", new Integer(2));
    functionHash.put("StoreUsingOCC", new Integer(3));
    functionHash.put("FindByPrimaryKey", new Integer(4));
    functionHash.put("FindByPrimaryKeyForUpdate", new Integer(5));
  }

  /**
   * Performs the given interaction using the specified interaction spec.
   */
  public Record execute(WSInteractionSpec interactionSpec, IndexedRecord inputRecord, Object connection)
      throws ResourceException {

    String functionName = interactionSpec.getFunctionName();
    Record outputRecord = null;

    // Call the appropriate function based on the function name
    int functionIndex = ((Integer) functionHash.get(functionName)).intValue();

    switch (functionIndex) {
      case 0:
        Create(inputRecord, connection, interactionSpec);
        break;
      case 1:
        Remove(inputRecord, connection, interactionSpec);
        break;
      case 2:
        Store(inputRecord, connection, interactionSpec);
        break;
      case 3:
        StoreUsingOCC(inputRecord, connection, interactionSpec);
        break;
      case 4:
        outputRecord = FindByPrimaryKey(inputRecord, connection, interactionSpec);
        break;
      case 5:
        outputRecord = FindByPrimaryKeyForUpdate(inputRecord, connection, interactionSpec);
        break;
    }

    // Only the two finds set a result; the four write functions leave it null.
    return outputRecord;
  }

}
