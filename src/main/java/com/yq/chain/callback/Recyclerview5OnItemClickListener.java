/*
 * Per-row listener with two parallel sets of sub, edit-number and add click callbacks, each given
 * the row position.
 */
package com.yq.chain.callback;

public interface Recyclerview5OnItemClickListener {

    void onItemSubClick(int position);

    void onItemEditNumClick(int position);

    void onItemAddClick(int position);

    void onItemSub1Click(int position);

    void onItemEditNum1Click(int position);

    void onItemAdd1Click(int position);

}
