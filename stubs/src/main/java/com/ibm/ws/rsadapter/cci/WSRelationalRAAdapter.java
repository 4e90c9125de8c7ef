/* Stand-in for WebSphere Application Server: the relational resource adapter. */
package com.ibm.ws.rsadapter.cci;

import com.ibm.websphere.ejbpersistence.EJBToRAAdapter;
import com.ibm.websphere.rsadapter.DataAccessFunctionSet;
import com.ibm.websphere.rsadapter.WSInteractionSpec;

import javax.resource.ResourceException;

public class WSRelationalRAAdapter {
    /** Returns an adapter that loads the function set named by a spec's interaction spec and runs it. */
    public static EJBToRAAdapter createAdapter() {
        return (spec, inputRecord, connection) -> {
            WSInteractionSpec interactionSpec = spec.getInteractionSpec();
            DataAccessFunctionSet functionSet;
            try {
                functionSet = (DataAccessFunctionSet) Class.forName(interactionSpec.getFunctionSetName())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new ResourceException(e);
            }
            return functionSet.execute(interactionSpec, inputRecord, connection);
        };
    }
}
