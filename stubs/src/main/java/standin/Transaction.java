/* Stand-in for WebSphere Application Server: the container-managed transaction around a call. */
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.ejb.EJBException;

public class Transaction {
    /** The JDBC URL of the database, system property jdbc.url. */
    public static final String URL = System.getProperty("jdbc.url", "jdbc:postgresql://localhost/test?user=postgres");

    private static final ThreadLocal<Transaction> CURRENT = new ThreadLocal<>();

    final Connection connection;
    /** The entities loaded in this transaction: (home, key) to {bean, record as loaded}. */
    final Map<List<Object>, Object[]> loaded = new LinkedHashMap<>();

    private Transaction(Connection connection) {
        this.connection = connection;
    }

    static Transaction current() {
        return CURRENT.get();
    }

    /**
     * Runs the work in the caller's transaction, or in a new one: one connection, auto-commit off,
     * the loaded entities stored before commit, and rollback on any failure.
     */
    public static <T> T run(Callable<T> work) throws Exception {
        if (CURRENT.get() != null) {
            return work.call();
        }
        try (Connection connection = DriverManager.getConnection(URL)) {
            connection.setAutoCommit(false);
            Transaction tx = new Transaction(connection);
            CURRENT.set(tx);
            try {
                T result = work.call();
                for (Map.Entry<List<Object>, Object[]> entry : tx.loaded.entrySet()) {
                    ((EntityHome) entry.getKey().get(0)).store(entry.getValue());
                }
                connection.commit();
                return result;
            } catch (Throwable failure) {
                connection.rollback();
                throw failure;
            } finally {
                CURRENT.remove();
            }
        }
    }

    /**
     * Runs a business call in a transaction. An exception that the method declares reaches the
     * caller as it is; any other one as a RemoteException on a remote view, else as an EJBException.
     */
    static Object call(Method method, Callable<?> work) throws Exception {
        try {
            return run(work);
        } catch (Exception e) {
            List<Class<?>> declared = Arrays.asList(method.getExceptionTypes());
            if (declared.stream().anyMatch(type -> type.isInstance(e))) {
                throw e;
            }
            if (declared.contains(RemoteException.class)) {
                throw new RemoteException(e.toString(), e);
            }
            throw e instanceof RuntimeException ? e : new EJBException(e);
        }
    }

    /** Calls the bean's method of this name and parameter types. */
    static Object invoke(Object bean, String name, Class<?>[] types, Object[] args) throws Exception {
        try {
            return bean.getClass().getMethod(name, types).invoke(bean, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : new EJBException(e);
        }
    }
}
