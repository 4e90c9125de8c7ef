/*
 * Remote EJB home type for Sequence, declaring no methods beyond EJBHome.
 */
package com.pelvaza.sequence.ejb.websphere_deploy;

import javax.ejb.EJBHome;

public interface SequenceBeanInternalHome_61331c68 extends EJBHome {
}
