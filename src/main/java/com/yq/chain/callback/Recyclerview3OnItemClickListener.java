/*
 * Item click listener that reports two indices: position and positionSecond.
 */
package com.yq.chain.callback;

public interface Recyclerview3OnItemClickListener {

    void onItemClick(int position, int positionSecond);

}
