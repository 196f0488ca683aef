/*
 * Lists warehouses. The BaseBean type argument is a list of Child, each with an id, a name, a
 * licence plate number and an inventory keeper id.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class WarehousesBean extends BaseBean<List<WarehousesBean.Child>> implements Serializable {
    public class Child implements Serializable {
        private String id;
        private String name;
        /**
         * Licence plate text is a separate field, and nothing here requires it to be present.
         */
        private String licencePlateNo;
        private String inventoryKeeperId;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLicencePlateNo() {
            return licencePlateNo;
        }

        public String getInventoryKeeperId() {
            return inventoryKeeperId;
        }
    }
}
