package com.welravia.surfingscene.entity;

import java.io.Serializable;

/**
 * Common base of the entities the older server sends.
 */
public class ObjectEntity implements Serializable {
}
