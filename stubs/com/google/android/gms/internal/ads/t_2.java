// Stand-in for an ads/Firebase SDK internal: compile-level only, nothing here runs real work.
package com.google.android.gms.internal.ads;

public class t_2 {
}
