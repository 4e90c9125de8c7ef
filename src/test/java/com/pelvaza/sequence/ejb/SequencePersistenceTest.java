/*
 * Tests the Sequence entity's persistence through EntityHome and the adaptor binding. The schema
 * is applied first, and then the entity is deployed twice: one home with the pessimistic access
 * intent and one with the optimistic. Each test deletes its own row through Rows first, so reruns
 * start from no row. The tests cover create and later reads, a duplicate create, an optimistic
 * store that meets a changed row, and remove. Row checks go through Rows, which works outside the
 * container.
 */
package com.pelvaza.sequence.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.ws.rsadapter.exceptions.DataStoreAdapterException;
import com.pelvaza.sequence.ejb.websphere_deploy.INFORMIX_V94_1.SequenceBeanAdaptorBinding_61331c68;

import javax.ejb.EJBException;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.EntityHome;
import standin.Server;
import standin.Transaction;

/** The Sequence entity through its binding's function set, on PostgreSQL. */
public class SequencePersistenceTest {
    private static SequenceLocalHome pessimistic;
    private static SequenceLocalHome optimistic;

    @BeforeClass
    public static void deploy() throws Exception {
        Server.applySchema();
        // Both homes use the same bean class and a binding of the same type. Only the intent flag
        // differs, and it steers which Store and FindByPrimaryKey specs EntityHome picks.
        pessimistic = (SequenceLocalHome) EntityHome.deploy(SequenceLocalHome.class, ConcreteSequence_61331c68.class,
                new SequenceBeanAdaptorBinding_61331c68(), false);
        optimistic = (SequenceLocalHome) EntityHome.deploy(SequenceLocalHome.class, ConcreteSequence_61331c68.class,
                new SequenceBeanAdaptorBinding_61331c68(), true);
    }

    @Test
    public void createdSequenceIsStoredAndFoundInLaterTransactions() throws Exception {
        Rows.delete("persisted");
        // ejbCreate sets value 0, so a fresh create must read 0.
        assertEquals(0, (int) Transaction.run(() -> pessimistic.create("persisted").getValue()));
        Transaction.run(() -> {
            // The 5 is set in one Transaction.run and read in another, so the test needs the first
            // run's store to reach the row.
            pessimistic.findByPrimaryKey("persisted").setValue(5);
            return null;
        });
        assertEquals(5, (int) Transaction.run(() -> pessimistic.findByPrimaryKey("persisted").getValue()));
    }

    @Test
    public void createOfAnExistingKeyFails() throws Exception {
        Rows.delete("twice");
        // This create runs outside Transaction.run. The second insert of the same id must surface
        // as an EJBException.
        pessimistic.create("twice");
        try {
            pessimistic.create("twice");
            fail();
        } catch (EJBException expected) {
        }
    }

    @Test
    public void optimisticStoreFailsWhenTheRowChangedSinceItWasRead() throws Exception {
        Rows.delete("contended");
        optimistic.create("contended");
        try {
            // The bean is loaded at value 0 and set to 1, and then a separate connection writes 7
            // to the row. The optimistic store at the end is expected to fail with a
            // DataStoreAdapterException whose cause is NoSuchEntityException.
            Transaction.run(() -> {
                optimistic.findByPrimaryKey("contended").setValue(1);
                Rows.update("UPDATE informix.sequences SET value = ? WHERE id = ?", 7, "contended");
                return null;
            });
            fail();
        } catch (DataStoreAdapterException expected) {
            assertTrue(expected.getCause() instanceof NoSuchEntityException);
        }
        // The outside write of 7 is still there, so the failed store changed nothing.
        assertEquals(Integer.valueOf(7), Rows.value("contended"));
    }

    @Test
    public void removedSequenceIsGone() throws Exception {
        Rows.delete("removed");
        // remove on the local object runs ejbRemove and the Remove spec. After that the row must
        // be gone and the finder must throw ObjectNotFoundException.
        pessimistic.create("removed").remove();
        assertNull(Rows.value("removed"));
        try {
            pessimistic.findByPrimaryKey("removed");
            fail();
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void metadataIsTheQueryCatalog() {
        // The binding's metadata array must hold exactly four entries.
        assertEquals(4, new SequenceBeanAdaptorBinding_61331c68().getMetadata().length);
    }
}
