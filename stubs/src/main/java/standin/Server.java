/* Stand-in for WebSphere Application Server: the start of the module. */
package standin;

import com.pelvaza.sequence.ejb.ConcreteSequence_61331c68;
import com.pelvaza.sequence.ejb.SequenceLocalHome;
import com.pelvaza.sequence.ejb.SequenceSessionBean;
import com.pelvaza.sequence.ejb.SequenceSessionHome;
import com.pelvaza.sequence.ejb.SequenceSessionLocalHome;
import com.pelvaza.sequence.ejb.websphere_deploy.INFORMIX_V94_1.SequenceBeanAdaptorBinding_61331c68;

import com.sun.corba.ee.impl.naming.cosnaming.TransientNameService;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.rmi.Remote;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.naming.Context;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

public class Server {
    private static ORB orb;

    /** Applies the SQL file, deploys both beans, starts the ORB on the port (system property orb.port) and serves until stopped. */
    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("orb.port", 2809);
        start(port).run();
    }

    /** Deploys the module, starts the ORB with a name service and binds the remote home as SequenceSessionHome. */
    public static synchronized ORB start(int port) throws Exception {
        if (orb == null) {
            deploy();
            orb = Orb.init(port);
            new TransientNameService((com.sun.corba.ee.spi.orb.ORB) orb);
            NamingContextExt names = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
            Remote home = SessionHome.deployRemote(SequenceSessionHome.class, SequenceSessionBean.class);
            names.rebind(names.to_name("SequenceSessionHome"), (org.omg.CORBA.Object) PortableRemoteObject.toStub(home));
            System.out.println("SequenceSession ready at corbaname::localhost:" + port + "#SequenceSessionHome, on " + Transaction.URL);
        }
        return orb;
    }

    /** Deploys Sequence (pessimistic) as java:comp/env/ejb/Sequence and SequenceSession's local home as java:comp/env/ejb/SequenceSession. */
    public static synchronized void deploy() throws Exception {
        if (Naming.BOUND.isEmpty()) {
            System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Naming.class.getName());
            applySchema();
            Naming.BOUND.put("java:comp/env/ejb/Sequence", EntityHome.deploy(SequenceLocalHome.class,
                    ConcreteSequence_61331c68.class, new SequenceBeanAdaptorBinding_61331c68(), false));
            Naming.BOUND.put("java:comp/env/ejb/SequenceSession", SessionHome.deployLocal(SequenceSessionLocalHome.class, SequenceSessionBean.class));
        }
    }

    /** Applies the module's SQL file, which creates its table if it is absent. */
    public static void applySchema() throws Exception {
        try (InputStream sql = Server.class.getResourceAsStream("/sequences.sql");
                Connection connection = DriverManager.getConnection(Transaction.URL);
                Statement statement = connection.createStatement()) {
            statement.execute(new String(sql.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
