// Stand-in for the old Umeng share SDK (com.umeng.socialize.controller): the kind of service asked
// for.
package com.umeng.socialize.controller;

public enum RequestType {
    SOCIAL
}
