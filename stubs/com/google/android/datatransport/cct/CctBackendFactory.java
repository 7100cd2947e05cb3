// Stand-in for the data-transport runtime: no backend is ever loaded.
package com.google.android.datatransport.cct;

/** Creates the CCT transport backend. */
public class CctBackendFactory {
}
