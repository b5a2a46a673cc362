/*
 * Wraps a list of AreaEntity objects. The accessors are named singular getArea and setArea
 * although the field is areas, and the field starts null.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.entity.AreaEntity;

import java.util.List;

public class AreaResponse extends FFCSResponse {

	private List<AreaEntity> areas;

	public List<AreaEntity> getArea() {
		return areas;
	}

	public void setArea(List<AreaEntity> areas) {
		this.areas = areas;
	}

}
