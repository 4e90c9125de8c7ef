/* Stand-in for WebSphere Application Server: puts a bean's fields into input records. */
package com.ibm.ws.ejbpersistence.beanextensions;

import javax.resource.cci.IndexedRecord;

public interface EJBInjector {
    void ejbCreate(ConcreteBean bean, IndexedRecord record);
    void ejbStore(ConcreteBean bean, IndexedRecord record);
    void ejbRemove(ConcreteBean bean, IndexedRecord record);
    void ejbFindByPrimaryKey(Object primaryKey, IndexedRecord record);
}
