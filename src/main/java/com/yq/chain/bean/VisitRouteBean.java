/*
 * Holds one page of visit routes. Each VisitItem is a route with a name, department, ordering
 * type, users and a list of Child stops. Each Child is a customer with a type key, address and
 * coordinates. Both nested types are static, so they can be created without an outer
 * VisitRouteBean.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class VisitRouteBean extends BaseBean<VisitRouteBean> implements Serializable {
    private int totalCount;
    private List<VisitItem> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<VisitItem> getItems() {
        return items;
    }

    /**
     * Static and its own BaseBean subtype, unlike the inner Child classes of the other list types
     * here.
     */
    public static class VisitItem extends BaseBean<VisitItem> implements Serializable {
        private String id;
        private String routeName;
        private String departmentName;
        private String visitingOrderTypeName;
        private String usingUserNames;
        /**
         * The count is a string supplied with the route and is not derived from
         * visitRouteItems.size().
         */
        private String visitRouteItemsCount;
        private List<Child> visitRouteItems;

        public String getId() {
            return id;
        }

        public String getRouteName() {
            return routeName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getVisitingOrderTypeName() {
            return visitingOrderTypeName;
        }

        /**
         * The user names come as one string, not a list.
         */
        public String getUsingUserNames() {
            return usingUserNames;
        }

        public String getVisitRouteItemsCount() {
            return visitRouteItemsCount;
        }

        public List<Child> getVisitRouteItems() {
            return visitRouteItems;
        }
    }

    public static class Child implements Serializable {
        private String customerId;
        private String customerName;
        private String customerTypeKey;
        private String address;
        /**
         * The coordinates are strings; parse them before using them as numbers.
         */
        private String latitude;
        private String longitude;

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerTypeKey() {
            return customerTypeKey;
        }

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
