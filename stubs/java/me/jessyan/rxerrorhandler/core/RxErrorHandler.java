// Replacement for RxErrorHandler (me.jessyan:rxerrorhandler): the app only injects this type and
// never calls it.
package me.jessyan.rxerrorhandler.core;

public class RxErrorHandler {
}
