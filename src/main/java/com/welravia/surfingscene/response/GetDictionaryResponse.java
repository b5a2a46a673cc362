/*
 * Wraps a list of SysDictionary entries. The field starts null, so a reader has to handle null as
 * well as an empty list before iterating over it.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.entity.SysDictionary;

import java.util.List;

public class GetDictionaryResponse extends FFCSResponse {

	private static final long serialVersionUID = 1L;

	private List<SysDictionary> sysDictionaries;

	public List<SysDictionary> getSysDictionaries() {
		return sysDictionaries;
	}

	public void setSysDictionaries(List<SysDictionary> sysDictionaries) {
		this.sysDictionaries = sysDictionaries;
	}

}
