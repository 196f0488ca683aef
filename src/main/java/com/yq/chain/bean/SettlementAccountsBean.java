/*
 * The type argument is a list of accounts, each Child holding an id, a name, an owner and a
 * QR-code image path, all as text.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class SettlementAccountsBean extends BaseBean<List<SettlementAccountsBean.Child>> implements Serializable {
    /**
     * Child is a non-static inner class, so each account belongs to an enclosing instance and
     * serializes with it.
     */
    public class Child implements Serializable {
        private String id;
        private String name;
        private String accountOwner;
        private String qrCodeImagePath;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAccountOwner() {
            return accountOwner;
        }

        public String getQrCodeImagePath() {
            return qrCodeImagePath;
        }
    }
}
