/*
 * Callback that receives the bean the user picked, through onSelectStatus.
 */
package com.yq.chain.callback;

import com.yq.chain.bean.BaseSelectBean;

public interface BaseStatusCallback {

    void onSelectStatus(BaseSelectBean bean);

}
