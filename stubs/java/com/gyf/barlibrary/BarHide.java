/* Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): which system bars to hide. */
package com.gyf.barlibrary;

public enum BarHide {
    /** Show both bars. */
    FLAG_SHOW_BAR,
    /** Hide the navigation bar. */
    FLAG_HIDE_NAVIGATION_BAR
}
