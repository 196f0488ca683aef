/*
 * List item listener with a single callback that reports the clicked position.
 */
package com.yq.chain.callback;

public interface RecyclerviewOnItemClickListener {

    void onItemClick(int position);

}
