package com.welravia.surfingscene.mvp.contract;

/**
 * The agricultural knowledge screen's contract under its other name: the same View and Model as
 * AgriKnowledgeContract.
 */
public interface AgricultureKnowledgeContract extends AgriKnowledgeContract {
}
