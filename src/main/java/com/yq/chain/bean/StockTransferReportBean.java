/*
 * Groups stock transfer figures by warehouse. The BaseBean type argument is a list of Child; each
 * Child names a warehouse and lists ChildItem rows, one per product. Quantities arrive as
 * ready-made display strings, so no arithmetic happens here.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no fields of its own; the payload shape comes entirely from the List<Child> type
 * argument.
 */
public class StockTransferReportBean extends BaseBean<List<StockTransferReportBean.Child>> implements Serializable {
    public class Child implements Serializable {
        private String warehouseName;
        private List<ChildItem> stockTransferStatistics;

        public String getWarehouseName() {
            return warehouseName;
        }

        public List<ChildItem> getStockTransferStatistics() {
            return stockTransferStatistics;
        }
    }

    public class ChildItem implements Serializable {
        private String productName;
        /**
         * Out, in and net quantities are display text, not numbers; parse them before comparing or
         * summing.
         */
        private String outQtyDisplay;
        private String inQtyDisplay;
        private String netQtyDisplay;

        public String getProductName() {
            return productName;
        }

        public String getOutQtyDisplay() {
            return outQtyDisplay;
        }

        public String getInQtyDisplay() {
            return inQtyDisplay;
        }

        public String getNetQtyDisplay() {
            return netQtyDisplay;
        }
    }
}
