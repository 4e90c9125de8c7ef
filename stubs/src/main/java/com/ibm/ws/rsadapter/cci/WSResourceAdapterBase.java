/* Stand-in for WebSphere Application Server: statements on a java.sql.Connection and result rows as records. */
package com.ibm.ws.rsadapter.cci;

import com.ibm.ws.ejbpersistence.dataaccess.RawBeanData;
import com.ibm.ws.rsadapter.exceptions.DataStoreAdapterException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import javax.resource.cci.Record;

public abstract class WSResourceAdapterBase {
    protected PreparedStatement prepareStatement(Object connection, String sql) throws SQLException {
        return ((Connection) connection).prepareStatement(sql);
    }

    protected void returnPreparedStatement(Object connection, PreparedStatement statement) throws SQLException {
        statement.close();
    }

    /** Reads every row into a record of RawBeanData, then closes the result set and its statement. */
    protected Record createCCIRecord(Object connection, ResultSet resultSet) throws DataStoreAdapterException {
        WSRecord record = new WSRecord(List.of());
        try (Statement statement = resultSet.getStatement(); ResultSet rows = resultSet) {
            int columns = rows.getMetaData().getColumnCount();
            while (rows.next()) {
                Object[] values = new Object[columns];
                for (int i = 0; i < columns; i++) {
                    values[i] = rows.getObject(i + 1);
                }
                record.add(new RawBeanData(values));
            }
        } catch (SQLException e) {
            throw new DataStoreAdapterException("DSA_ERROR", e, getClass());
        }
        return record;
    }
}
