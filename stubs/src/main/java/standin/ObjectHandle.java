/* Stand-in for WebSphere Application Server: the handle of a remote session object, sent by value. */
package standin;

import javax.ejb.EJBObject;
import javax.ejb.Handle;

public class ObjectHandle implements Handle {
    private final EJBObject object;

    ObjectHandle(EJBObject object) {
        this.object = object;
    }

    public EJBObject getEJBObject() {
        return object;
    }
}
