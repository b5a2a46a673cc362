// Stand-in for the old Umeng share SDK (com.umeng.socialize.bean): share settings (none are used by
// the stand-in).
package com.umeng.socialize.bean;

public class SocializeConfig {
}
