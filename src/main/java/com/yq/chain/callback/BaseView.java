/*
 * View contract for teardown, showing and hiding progress, and showing messages.
 */
package com.yq.chain.callback;

public interface BaseView {


    void destory();

    void showProgess();

    void hideProgess();

    void showMsg(String str);

}
