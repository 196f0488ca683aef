/*
 * List item listener that reports short and long clicks by adapter position.
 */
package com.yq.chain.callback;

public interface Recyclerview2OnItemClickListener {

    void onItemClick(int position);

    void onLongItemClick(int position);

}
