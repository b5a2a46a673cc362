package com.welravia.surfingscene.net.ws;

import java.util.ArrayList;
import java.util.List;

/**
 * The entities one call of the camera platform's service returned.
 */
public class Response<T> {

	private final List<T> entities = new ArrayList<T>();

	public List<T> getEntities() {
		return entities;
	}
}
