/* Stand-in for WebSphere Application Server: a CMP entity home and its local objects, run through the bean's adaptor binding. */
package standin;

import com.ibm.websphere.ejbpersistence.EJBToRAAdapter;
import com.ibm.websphere.rsadapter.WSInteractionSpec;
import com.ibm.ws.ejbpersistence.beanextensions.BeanAdaptorBinding;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean;
import com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec;
import com.ibm.ws.ejbpersistence.beanextensions.EJBInjector;
import com.ibm.ws.ejbpersistence.dataaccess.RawBeanData;
import com.ibm.ws.rsadapter.cci.WSRecord;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import javax.ejb.EntityBean;
import javax.ejb.ObjectNotFoundException;
import javax.resource.ResourceException;
import javax.resource.cci.IndexedRecord;

public class EntityHome {
    private final Class<?> beanClass;
    private final BeanAdaptorBinding binding;
    private final EJBInjector injector;
    private final EJBToRAAdapter adapter;
    private final int chunkLength;
    /** The access intent: optimistic, or pessimistic (the default). */
    private final boolean optimistic;

    private EntityHome(Class<?> beanClass, BeanAdaptorBinding binding, boolean optimistic) {
        this.beanClass = beanClass;
        this.binding = binding;
        this.injector = binding.getInjector();
        this.adapter = binding.getAdapter();
        this.chunkLength = binding.getExtractor().getChunkLength();
        this.optimistic = optimistic;
    }

    /** Deploys a CMP bean and returns its local home. */
    public static Object deploy(Class<?> localHome, Class<?> beanClass, BeanAdaptorBinding binding, boolean optimistic) {
        EntityHome home = new EntityHome(beanClass, binding, optimistic);
        return Proxy.newProxyInstance(localHome.getClassLoader(), new Class<?>[] { localHome },
                (proxy, method, args) -> Transaction.call(method, () -> {
                    switch (method.getName()) {
                        case "create": return home.create(method, args);
                        case "findByPrimaryKey": return home.object(method.getReturnType(), home.find(args[0])[0]);
                        // Every home method except create and findByPrimaryKey throws here,
                        // including remove(Object), which is inherited from EJBLocalHome. An EJB
                        // container's local home removes the entity by its primary key.
                        default: throw new UnsupportedOperationException(method.getName() + " is not offered by this stand-in");
                    }
                }));
    }

    private Object create(Method method, Object[] args) throws Exception {
        // The new instance gets no setEntityContext call before ejbCreate. An EJB container gives
        // every entity instance its context before any ejbCreate.
        ConcreteBean bean = (ConcreteBean) beanClass.getDeclaredConstructor().newInstance();
        Transaction.invoke(bean, "ejbCreate", method.getParameterTypes(), args);
        Transaction.invoke(bean, "ejbPostCreate", method.getParameterTypes(), args);
        IndexedRecord input = record();
        injector.ejbCreate(bean, input);
        adapter.execute(spec("Create", spec -> true), input, connection());
        Object[] entry = { bean, snapshot(bean) };
        Transaction.current().loaded.put(key(bean.getPrimaryKey()), entry);
        return object(method.getReturnType(), bean);
    }

    /** Returns the entity loaded in the current transaction, reading it with the finder first if need be. */
    private Object[] find(Object primaryKey) throws Exception {
        List<Object> key = key(primaryKey);
        Object[] entry = Transaction.current().loaded.get(key);
        if (entry == null) {
            IndexedRecord input = record();
            injector.ejbFindByPrimaryKey(primaryKey, input);
            EJBDataAccessSpec finder = spec("FindByPrimaryKey", spec -> spec.isReadAccess() == optimistic);
            List<?> rows = (List<?>) adapter.execute(finder, input, connection());
            if (rows.isEmpty()) {
                throw new ObjectNotFoundException("No " + beanClass.getSimpleName() + " " + primaryKey);
            }
            // A loaded instance gets no setEntityContext or ejbActivate call before ejbLoad. A
            // container first gives an instance its context and activates it, and only then calls
            // ejbLoad.
            ConcreteBean bean = (ConcreteBean) beanClass.getDeclaredConstructor().newInstance();
            bean.hydrate(finder.getExtractor().extractData((RawBeanData) rows.get(0)));
            ((EntityBean) bean).ejbLoad();
            entry = new Object[] { bean, snapshot(bean) };
            Transaction.current().loaded.put(key, entry);
        }
        return entry;
    }

    /** A local object: it holds the key, and each call runs on the bean loaded in the call's transaction. */
    private Object object(Class<?> localInterface, Object loadedBean) {
        Object primaryKey = ((ConcreteBean) loadedBean).getPrimaryKey();
        return Proxy.newProxyInstance(localInterface.getClassLoader(), new Class<?>[] { localInterface },
                (proxy, method, args) -> Transaction.call(method, () -> {
                    ConcreteBean bean = (ConcreteBean) find(primaryKey)[0];
                    if (!method.getName().equals("remove")) {
                        return Transaction.invoke(bean, method.getName(), method.getParameterTypes(), args);
                    }
                    ((EntityBean) bean).ejbRemove();
                    IndexedRecord input = record();
                    injector.ejbRemove(bean, input);
                    adapter.execute(spec("Remove", spec -> true), input, connection());
                    Transaction.current().loaded.remove(key(primaryKey));
                    return null;
                }));
    }

    /** Stores a loaded entity: pessimistic with Store, optimistic with StoreUsingOCC against the record as loaded. */
    void store(Object[] entry) throws Exception {
        ConcreteBean bean = (ConcreteBean) entry[0];
        ((EntityBean) bean).ejbStore();
        IndexedRecord input = record();
        injector.ejbStore(bean, input);
        EJBDataAccessSpec store = spec("Store", spec -> spec.isOptimistic() == optimistic);
        store.getInteractionSpec().setOldRecord((IndexedRecord) entry[1]);
        adapter.execute(store, input, connection());
    }

    /** A fresh spec of this name and intent, so that no two transactions share one. */
    private EJBDataAccessSpec spec(String name, Predicate<EJBDataAccessSpec> intent) throws ResourceException {
        for (Object spec : binding.createDataAccessSpecs()) {
            EJBDataAccessSpec daSpec = (EJBDataAccessSpec) spec;
            if (daSpec.getSpecName().equals(name) && intent.test(daSpec)) {
                return daSpec;
            }
        }
        throw new ResourceException("No data access spec " + name);
    }

    private IndexedRecord snapshot(ConcreteBean bean) {
        IndexedRecord record = record();
        injector.ejbStore(bean, record);
        return record;
    }

    private IndexedRecord record() {
        return new WSRecord(Collections.nCopies(chunkLength, null));
    }

    private List<Object> key(Object primaryKey) {
        return Arrays.asList(this, primaryKey);
    }

    private static Object connection() {
        return Transaction.current().connection;
    }
}
