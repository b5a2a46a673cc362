package com.welravia.surfingscene.entity;

import java.io.Serializable;

/**
 * The content block of an action; no member of it is read.
 */
public class ActionContentEntity implements Serializable {

	private static final long serialVersionUID = 1L;
}
