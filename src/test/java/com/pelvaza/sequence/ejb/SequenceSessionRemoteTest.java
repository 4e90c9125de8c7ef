/*
 * Tests SequenceSession over IIOP. A server ORB is started on port 38090, and a separate client
 * ORB resolves the home by its corbaname URL and narrows it. The tests check that the client gets
 * the generated stub, which is not local, while a reference resolved through the server's own ORB
 * is local. Numbers must continue across both paths because they share one row. They also cover
 * EJBObject calls made through the stub (home, handle, isIdentical, getPrimaryKey, remove), and a
 * bean failure that the client must receive as a RemoteException.
 */
package com.pelvaza.sequence.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;

import standin.Orb;
import standin.Server;

/** SequenceSession over IIOP through _SequenceSession_Stub, from a client ORB and from the server's own. */
public class SequenceSessionRemoteTest {
    /**
     * The port here must match the one passed to Server.start.
     */
    private static final String URL = "corbaname::localhost:38090#SequenceSessionHome";
    private static ORB server;
    private static SequenceSessionHome home;

    @BeforeClass
    public static void start() throws Exception {
        server = Server.start(38090);
        home = lookup(Orb.init(0));
    }

    private static SequenceSessionHome lookup(ORB orb) {
        // string_to_object returns an untyped CORBA reference. narrow turns it into a
        // SequenceSessionHome stub.
        return (SequenceSessionHome) PortableRemoteObject.narrow(orb.string_to_object(URL), SequenceSessionHome.class);
    }

    @Test
    public void clientGetsNumbersThroughTheGeneratedStub() throws Exception {
        Rows.delete("remote");
        SequenceSession session = home.create();
        assertTrue(session instanceof _SequenceSession_Stub);
        // A stub from the client ORB is not local. One resolved through the server's ORB is, so
        // its calls can be dispatched in process.
        assertFalse(Util.isLocal((Stub) session));
        assertEquals(1, session.getNextNumberInSequence("remote"));
        assertEquals(2, session.getNextNumberInSequence("remote"));
        SequenceSession inServer = lookup(server).create();
        assertTrue(Util.isLocal((Stub) inServer));
        // The number goes on at 3 because both paths reach the same "remote" row.
        assertEquals(3, inServer.getNextNumberInSequence("remote"));
    }

    @Test
    public void ejbObjectCallsWorkThroughTheStub() throws Exception {
        Rows.delete("handled");
        SequenceSession session = home.create();
        SequenceSessionHome itsHome = (SequenceSessionHome) PortableRemoteObject.narrow(session.getEJBHome(), SequenceSessionHome.class);
        // A session from the home returned by getEJBHome starts the "handled" row at 1. The handle
        // then rebuilds the first session's reference, and that reference continues at 2 on the
        // same row.
        assertEquals(1, itsHome.create().getNextNumberInSequence("handled"));
        SequenceSession again = (SequenceSession) PortableRemoteObject.narrow(session.getHandle().getEJBObject(), SequenceSession.class);
        assertEquals(2, again.getNextNumberInSequence("handled"));
        // Two session objects from this home are expected to be identical, and null never is.
        assertTrue(session.isIdentical(home.create()));
        assertFalse(session.isIdentical(null));
        try {
            // Session objects have no primary key, so getPrimaryKey must fail with
            // RemoteException.
            session.getPrimaryKey();
            fail();
        } catch (RemoteException expected) {
        }
        // After remove the stub refers to a removed object, so the next call must fail with
        // NoSuchObjectException.
        session.remove();
        try {
            session.getNextNumberInSequence("handled");
            fail();
        } catch (NoSuchObjectException expected) {
        }
    }

    @Test
    public void businessFailureReachesTheClientAsRemoteException() throws Exception {
        try {
            // A null name fails inside the bean. Over IIOP the client must see that failure as a
            // RemoteException.
            home.create().getNextNumberInSequence(null);
            fail();
        } catch (RemoteException expected) {
        }
    }
}
