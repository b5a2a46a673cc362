/*
 * Has the same shape as AreaResponse: a list of AreaEntity objects that starts null, behind
 * singular getArea and setArea accessors.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.entity.AreaEntity;

import java.util.List;

public class HotAreaResponse extends FFCSResponse {

	private List<AreaEntity> areas;

	public List<AreaEntity> getArea() {
		return areas;
	}

	public void setArea(List<AreaEntity> areas) {
		this.areas = areas;
	}

}
