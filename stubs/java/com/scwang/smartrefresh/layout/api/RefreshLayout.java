/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the refresh layout as the listeners and creators see it. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
