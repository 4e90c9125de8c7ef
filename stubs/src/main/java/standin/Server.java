/* Stand-in for WebSphere Application Server: the start of the module. */
package standin;

import com.pelvaza.sequence.ejb.ConcreteSequence_61331c68;
import com.pelvaza.sequence.ejb.SequenceLocalHome;
import com.pelvaza.sequence.ejb.SequenceSessionBean;
import com.pelvaza.sequence.ejb.SequenceSessionLocalHome;
import com.pelvaza.sequence.ejb.websphere_deploy.INFORMIX_V94_1.SequenceBeanAdaptorBinding_61331c68;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.naming.Context;

public class Server {
    /** Applies the SQL file, deploys both beans and serves until stopped. */
    public static void main(String[] args) throws Exception {
        deploy();
        System.out.println("Sequence module ready on " + Transaction.URL);
        Thread.currentThread().join();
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
