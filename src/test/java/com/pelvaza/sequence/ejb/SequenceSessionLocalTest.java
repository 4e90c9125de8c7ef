/*
 * Tests SequenceSession through its local home, which is looked up in JNDI once the module is
 * deployed. The tests check that numbering starts at 1 for each name, that concurrent callers get
 * distinct numbers, and that a null name fails without adding a row. Results are checked against
 * the table through Rows as well as against the returned numbers.
 */
package com.pelvaza.sequence.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.EJBException;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Server;

/** SequenceSession through its local view, as the started module deploys it. */
public class SequenceSessionLocalTest {
    private static SequenceSessionLocalHome home;

    @BeforeClass
    public static void deploy() throws Exception {
        Server.deploy();
        home = (SequenceSessionLocalHome) new InitialContext().lookup("java:comp/env/ejb/SequenceSession");
    }

    @Test
    public void eachSequenceCountsOnFromOne() throws Exception {
        Rows.delete("orders", "invoices");
        SequenceSessionLocal session = home.create();
        // With no "orders" row, the first call creates one at 0 and returns 0 + 1 = 1. The second
        // finds 1 and returns 2. "invoices" counts on its own from 1, even on another session, and
        // each row ends up holding the last number handed out.
        assertEquals(1, session.getNextNumberInSequence("orders"));
        assertEquals(2, session.getNextNumberInSequence("orders"));
        assertEquals(1, home.create().getNextNumberInSequence("invoices"));
        assertEquals(Integer.valueOf(2), Rows.value("orders"));
        assertEquals(Integer.valueOf(1), Rows.value("invoices"));
    }

    @Test
    public void concurrentCallersNeverGetTheSameNumber() throws Exception {
        Rows.delete("shared");
        // Priming creates the row and sets it to 1 before the threads start, so they never race to
        // create it. Their 40 numbers should then be 2 through 41, which the final row value
        // confirms.
        home.create().getNextNumberInSequence("shared");
        Set<Integer> numbers = ConcurrentHashMap.newKeySet();
        List<Thread> threads = new ArrayList<>();
        for (int t = 0; t < 2; t++) {
            Thread thread = new Thread(() -> {
                try {
                    SequenceSessionLocal session = home.create();
                    for (int i = 0; i < 20; i++) {
                        // An AssertionError here only ends this thread. The size check after the
                        // joins is what fails the test if a number repeats or is lost.
                        assertTrue(numbers.add(session.getNextNumberInSequence("shared")));
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            threads.add(thread);
            thread.start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(40, numbers.size());
        assertEquals(Integer.valueOf(41), Rows.value("shared"));
    }

    @Test
    public void nullNameFailsAndLeavesNoRow() throws Exception {
        // The row count must be the same after the failed call, so a null name must leave no new
        // row behind.
        Integer rows = Rows.count();
        try {
            home.create().getNextNumberInSequence(null);
            fail();
        } catch (EJBException expected) {
        }
        assertEquals(rows, Rows.count());
    }
}
