package com.welravia.surfingscene.widget;

/**
 * Which drags a container may take from its children, as InterceptViewPager and the sliding-menu
 * containers use it.
 */
public enum InterceptType {
    INTERCEPT_TRANSVERSE, INTERCEPT_VERTICAL, INTERCEPT_LEFT_TRANSVERSE, INTERCEPT_RIGHT_TRANSVERSE, INTERCEPT_NULL
}
