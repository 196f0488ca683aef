/*
 * Holds the full detail of one tasting record: dealer, warehouse, store, place and address;
 * creator, creation time, status and row version; and three child lists for customers, images and
 * products. Each child type is an inner class, so its instances belong to an enclosing
 * TastingDetailBean. No member assigns any field, so all data is read through getters only.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class TastingDetailBean extends BaseBean<TastingDetailBean> implements Serializable {
    private String id;
    private String dealerId;
    private String dealerName;
    private String warehouseId;
    private String warehouseName;
    private String storeId;
    private String storeName;
    private String place;
    private String address;
    private String note;
    private String creatorUserName;
    private String creationTime;
    private String billStatusName;
    private String rowVer;
    /**
     * Nothing here initializes the three lists, so each stays null unless filled from outside;
     * check for null before iterating.
     */
    private List<CustomChild> customers;
    private List<ImgChild> images;
    private List<ProductChild> products;

    public String getId() {
        return id;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getPlace() {
        return place;
    }

    public String getAddress() {
        return address;
    }

    public String getNote() {
        return note;
    }

    public String getCreatorUserName() {
        return creatorUserName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getBillStatusName() {
        return billStatusName;
    }

    public String getRowVer() {
        return rowVer;
    }

    public List<CustomChild> getCustomers() {
        return customers;
    }

    public List<ImgChild> getImages() {
        return images;
    }

    public List<ProductChild> getProducts() {
        return products;
    }

    /**
     * Holds a customer name and phone. The fields mirror TastingCustomBean, but the two types are
     * unrelated in code and cannot be swapped.
     */
    public class CustomChild implements Serializable {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * An image reference with an id and three paths; each path is its own field, and none is
     * derived from another.
     */
    public class ImgChild implements Serializable {
        private String id;
        private String filePath;
        private String bigImagePath;
        private String smallImagePath;

        public String getId() {
            return id;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getBigImagePath() {
            return bigImagePath;
        }

        public String getSmallImagePath() {
            return smallImagePath;
        }
    }

    /**
     * One product line. Price and qty are doubles, so callers compute any line total themselves,
     * e.g. 2.5 * 4 = 10.0, and other values may show rounding error.
     */
    public class ProductChild implements Serializable {
        private String productId;
        private String productName;
        private String productUnitId;
        private String productUnitName;
        /**
         * A key string that is not resolved to a display name here.
         */
        private String productSaleTypeKey;
        private double price;
        private double qty;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductUnitId() {
            return productUnitId;
        }

        public String getProductUnitName() {
            return productUnitName;
        }

        public String getProductSaleTypeKey() {
            return productSaleTypeKey;
        }

        public double getPrice() {
            return price;
        }

        public double getQty() {
            return qty;
        }
    }
}
