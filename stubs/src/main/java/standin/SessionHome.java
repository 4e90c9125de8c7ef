/* Stand-in for WebSphere Application Server: stateless session homes and their objects. */
package standin;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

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
