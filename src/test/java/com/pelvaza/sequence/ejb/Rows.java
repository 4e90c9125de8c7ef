/*
 * Runs plain JDBC against informix.sequences for the tests. Each call opens its own connection
 * from Transaction.URL and closes it, with its statement, when the try block ends, so a write
 * takes effect by itself whatever container transaction is open at the time. Parameters bind in
 * order to the ? markers, starting at index 1.
 */
package com.pelvaza.sequence.ejb;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import standin.Transaction;

/** Reads and writes informix.sequences on a connection of its own, outside the container. */
class Rows {
    static void update(String sql, Object... params) throws Exception {
        try (Connection connection = DriverManager.getConnection(Transaction.URL);
                PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            statement.executeUpdate();
        }
    }

    static void delete(String... ids) throws Exception {
        for (String id : ids) {
            update("DELETE FROM informix.sequences WHERE id = ?", id);
        }
    }

    /** The row's value, or null when there is no row. */
    static Integer value(String id) throws Exception {
        return query("SELECT value FROM informix.sequences WHERE id = ?", id);
    }

    /**
     * count(*) always yields exactly one row, so this never returns null.
     */
    static Integer count() throws Exception {
        return query("SELECT count(*) FROM informix.sequences");
    }

    private static Integer query(String sql, Object... params) throws Exception {
        try (Connection connection = DriverManager.getConnection(Transaction.URL);
                PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            ResultSet row = statement.executeQuery();
            // Only the first row's first column is read. No row gives null, but a SQL NULL in that
            // column gives 0, since getInt returns 0 for it.
            return row.next() ? row.getInt(1) : null;
        }
    }
}
