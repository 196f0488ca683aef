/*
 * Per-row listener with four click callbacks (sub, edit number, add, edit price), each given the
 * row position.
 */
package com.yq.chain.callback;

public interface Recyclerview4OnItemClickListener {

    void onItemSubClick(int position);

    void onItemEditNumClick(int position);

    void onItemAddClick(int position);

    void onItemEditPriceClick(int position);

}
