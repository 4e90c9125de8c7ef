/* Stand-in for WebSphere Application Server: stateless session homes and their objects. */
package standin;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.rmi.PortableRemoteObject;

public class SessionHome {
    /** The beans' context: this container offers none of its services. */
    private static final SessionContext CONTEXT = (SessionContext) Proxy.newProxyInstance(SessionContext.class.getClassLoader(),
            new Class<?>[] { SessionContext.class }, (proxy, method, args) -> {
                throw new IllegalStateException(method.getName() + " is not offered by this stand-in");
            });

    /** Deploys a stateless session bean and returns its local home: each create() gives an object with its own bean. */
    public static Object deployLocal(Class<?> localHome, Class<?> beanClass) {
        return Proxy.newProxyInstance(localHome.getClassLoader(), new Class<?>[] { localHome }, (home, create, none) -> {
            SessionBean bean = create(create, beanClass);
            return Proxy.newProxyInstance(localHome.getClassLoader(), new Class<?>[] { create.getReturnType() },
                    (object, method, args) -> business(bean, method, args));
        });
    }

    /**
     * Deploys a stateless session bean and exports its remote home over IIOP: each create() exports a
     * new object with its own bean, and remove() ends it.
     */
    public static Remote deployRemote(Class<?> remoteHome, Class<?> beanClass) throws RemoteException {
        Remote home = (Remote) Proxy.newProxyInstance(remoteHome.getClassLoader(), new Class<?>[] { remoteHome }, (self, create, none) -> {
            SessionBean bean = create(create, beanClass);
            Remote object = (Remote) Proxy.newProxyInstance(remoteHome.getClassLoader(), new Class<?>[] { create.getReturnType() },
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getEJBHome":
                                return PortableRemoteObject.toStub((Remote) self);
                            case "getHandle":
                                return new ObjectHandle((EJBObject) PortableRemoteObject.toStub((Remote) proxy));
                            case "isIdentical": // every object of a stateless home is identical to the others
                                return args[0] != null && ((org.omg.CORBA.Object) PortableRemoteObject.toStub((Remote) self))
                                        ._is_equivalent((org.omg.CORBA.Object) ((EJBObject) args[0]).getEJBHome());
                            case "getPrimaryKey":
                                throw new RemoteException("A session object has no primary key");
                            case "remove":
                                bean.ejbRemove();
                                PortableRemoteObject.unexportObject((Remote) proxy);
                                return null;
                            default:
                                return business(bean, method, args);
                        }
                    });
            PortableRemoteObject.exportObject(object);
            return PortableRemoteObject.toStub(object);
        });
        PortableRemoteObject.exportObject(home);
        return home;
    }

    static SessionBean create(Method create, Class<?> beanClass) throws Exception {
        if (!create.getName().equals("create")) {
            throw new UnsupportedOperationException(create.getName() + " is not offered by this stand-in");
        }
        SessionBean bean = (SessionBean) beanClass.getDeclaredConstructor().newInstance();
        bean.setSessionContext(CONTEXT);
        Transaction.invoke(bean, "ejbCreate", new Class<?>[0], null);
        return bean;
    }

    /** A business call, in the container-managed transaction. */
    static Object business(SessionBean bean, Method method, Object[] args) throws Exception {
        return Transaction.call(method, () -> Transaction.invoke(bean, method.getName(), method.getParameterTypes(), args));
    }
}
