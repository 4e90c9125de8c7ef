/*
 * Empty local home type for Sequence, with no members or supertypes.
 */
package com.pelvaza.sequence.ejb.websphere_deploy;

public interface SequenceBeanInternalLocalHome_61331c68 {
}
