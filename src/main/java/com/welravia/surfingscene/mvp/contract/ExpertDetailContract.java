package com.welravia.surfingscene.mvp.contract;

/**
 * Contract of the expert detail screen; the same contract as SpareContractR, so the View and Model
 * of both names are one type.
 */
public interface ExpertDetailContract extends SpareContractR {
}
