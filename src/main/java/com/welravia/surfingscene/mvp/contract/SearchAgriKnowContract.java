package com.welravia.surfingscene.mvp.contract;

/**
 * The search screen's contract under its own name: the same View2 and Model as ReservedContract10.
 */
public interface SearchAgriKnowContract extends ReservedContract10 {
}
