/*
 * Holds one visit record as a plain data carrier: start and end check-in coordinates, distances,
 * photos and times, the route, the customer, the visit type, and three nested lists of photos,
 * competitor products and store conditions. It does no computation or validation, since every
 * accessor reads or writes a single field directly, so values leave exactly as a caller set them.
 * The nested types ImgChild, CompetingProduct and StoreSituation are inner classes of this bean.
 * CompetingProduct and StoreSituation each carry their own ImgChild list, so photos hang off the
 * visit itself and off each product and store entry.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseBean with its own type as the type argument and adds only field accessors. It
 * implements Serializable and its fields are Strings, ints or Lists of its own Serializable inner
 * types, so Java serialization of a populated bean also writes the nested lists and their images,
 * provided the list implementations used are serializable.
 */
public class VisitHistryDetailBean extends BaseBean<VisitHistryDetailBean> implements Serializable {

    //拜访记录Id
    private String visitRecordId;
    //开始拜访相关
    private String visitPlanId;
    /**
     * Plan id and plan name are stored separately and never cross-checked, so setting one does not
     * update the other.
     */
    private String visitPlanName;
    //出发位置经度
    private String visitStartLongitude;
    //出发位置纬度
    private String visitStartLatitude;
    //出发距离中心距离
    private int visitStartDistance;
    //开始拜访图片id
    private String visitStartImageId;
    //到达用户照片
    private String visitStartImageUrl;
    //到达时间
    private String visitStartTime;
    //拜访记录日期
    private String visitDate;
    //拜访记录日期格式化
    private String visitDateStr;
    /**
     * Kept as a preformatted String that nothing in this class computes from visitStartTime and
     * visitEndTime, so it only matches them if whoever fills the bean keeps them consistent.
     */
    private String visitDuration;

    /*******************结束拜访相关***********************/
    //结束拜访经度
    private String visitEndLongitude;
    //结束拜访纬度
    private String visitEndLatitude;
    /**
     * Pairs with visitEndLongitude and visitEndLatitude the same way visitStartDistance pairs with
     * the start coordinates; as an int it defaults to 0, so an unset distance and a real distance
     * of 0 look the same.
     */
    private int visitEndDistance;
    //结束拜访图片id
    private String visitEndImageId;
    /**
     * Counterpart to visitStartImageUrl; its id sits in visitEndImageId and no code here links the
     * two.
     */
    private String visitEndImageUrl;
    //结束拜访时间
    private String visitEndTime;

    //拜访路线相关内容
    //拜访路线id*
    private String visitRouteId;

    //拜访路线名
    private String visitRouteName;



    //备注*
    private String note;
    /*******************相关客户信息***********************/
    //客户ID*
    private String customerId;
    //客户名称*
    private String customerName;
    //客户所在地*
    private String customerDistricts;
    //客户图片路径
    private String customerImagePath;

    /*******************拜访相关信息***********************/
    //拜访目的类型关键字
    private String visitType;
    //拜访目的类型名称
    private String visitTypeName;
    //客户类型编号(字典)
    private String customerType;
    //客户类型值
    private String customerTypeKey;
    /**
     * customerType, customerTypeKey and this name are three independent fields with no lookup
     * between them, so changing one leaves the others as they were.
     */
    private String customerTypeKeyName;
    //拜访人名字
    private String visitUserName;
    //创建时间
    private String creationTime;



    //图片
    private List<ImgChild> images;
    //竞品
    private  List<CompetingProduct>  competingProducts;

    //门店情况
    private  List<StoreSituation>  storeSituations;

    public String getVisitRecordId() {
        return visitRecordId;
    }

    public void setVisitRecordId(String visitRecordId) {
        this.visitRecordId = visitRecordId;
    }

    public String getVisitPlanId() {
        return visitPlanId;
    }

    public void setVisitPlanId(String visitPlanId) {
        this.visitPlanId = visitPlanId;
    }

    public String getVisitPlanName() {
        return visitPlanName;
    }

    public void setVisitPlanName(String visitPlanName) {
        this.visitPlanName = visitPlanName;
    }

    public String getVisitStartLongitude() {
        return visitStartLongitude;
    }

    public void setVisitStartLongitude(String visitStartLongitude) {
        this.visitStartLongitude = visitStartLongitude;
    }

    public String getVisitStartLatitude() {
        return visitStartLatitude;
    }

    public void setVisitStartLatitude(String visitStartLatitude) {
        this.visitStartLatitude = visitStartLatitude;
    }

    /**
     * Returns the stored int, 0 if never set, because a primitive field cannot be null unlike the
     * String fields around it.
     */
    public int getVisitStartDistance() {
        return visitStartDistance;
    }

    public void setVisitStartDistance(int visitStartDistance) {
        this.visitStartDistance = visitStartDistance;
    }

    public String getVisitStartImageId() {
        return visitStartImageId;
    }

    public void setVisitStartImageId(String visitStartImageId) {
        this.visitStartImageId = visitStartImageId;
    }

    public String getVisitStartImageUrl() {
        return visitStartImageUrl;
    }

    public void setVisitStartImageUrl(String visitStartImageUrl) {
        this.visitStartImageUrl = visitStartImageUrl;
    }

    public String getVisitStartTime() {
        return visitStartTime;
    }

    public void setVisitStartTime(String visitStartTime) {
        this.visitStartTime = visitStartTime;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getVisitDateStr() {
        return visitDateStr;
    }

    public void setVisitDateStr(String visitDateStr) {
        this.visitDateStr = visitDateStr;
    }

    public String getVisitEndLongitude() {
        return visitEndLongitude;
    }

    public void setVisitEndLongitude(String visitEndLongitude) {
        this.visitEndLongitude = visitEndLongitude;
    }

    public String getVisitEndLatitude() {
        return visitEndLatitude;
    }

    public void setVisitEndLatitude(String visitEndLatitude) {
        this.visitEndLatitude = visitEndLatitude;
    }

    public int getVisitEndDistance() {
        return visitEndDistance;
    }

    public void setVisitEndDistance(int visitEndDistance) {
        this.visitEndDistance = visitEndDistance;
    }

    public String getVisitEndImageId() {
        return visitEndImageId;
    }

    public void setVisitEndImageId(String visitEndImageId) {
        this.visitEndImageId = visitEndImageId;
    }

    public String getVisitEndImageUrl() {
        return visitEndImageUrl;
    }

    public void setVisitEndImageUrl(String visitEndImageUrl) {
        this.visitEndImageUrl = visitEndImageUrl;
    }

    public String getVisitEndTime() {
        return visitEndTime;
    }

    public void setVisitEndTime(String visitEndTime) {
        this.visitEndTime = visitEndTime;
    }

    public String getVisitRouteId() {
        return visitRouteId;
    }

    public void setVisitRouteId(String visitRouteId) {
        this.visitRouteId = visitRouteId;
    }

    public String getVisitRouteName() {
        return visitRouteName;
    }

    public void setVisitRouteName(String visitRouteName) {
        this.visitRouteName = visitRouteName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerDistricts() {
        return customerDistricts;
    }

    public void setCustomerDistricts(String customerDistricts) {
        this.customerDistricts = customerDistricts;
    }

    public String getCustomerImagePath() {
        return customerImagePath;
    }

    public void setCustomerImagePath(String customerImagePath) {
        this.customerImagePath = customerImagePath;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getVisitTypeName() {
        return visitTypeName;
    }

    public void setVisitTypeName(String visitTypeName) {
        this.visitTypeName = visitTypeName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerTypeKey() {
        return customerTypeKey;
    }

    public void setCustomerTypeKey(String customerTypeKey) {
        this.customerTypeKey = customerTypeKey;
    }

    public String getVisitUserName() {
        return visitUserName;
    }

    public void setVisitUserName(String visitUserName) {
        this.visitUserName = visitUserName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getVisitDuration() {
        return visitDuration;
    }

    public void setVisitDuration(String visitDuration) {
        this.visitDuration = visitDuration;
    }

    public String getCustomerTypeKeyName() {
        return customerTypeKeyName;
    }

    public void setCustomerTypeKeyName(String customerTypeKeyName) {
        this.customerTypeKeyName = customerTypeKeyName;
    }

    /**
     * Returns the list reference itself rather than a copy, so adding or removing items through it
     * changes this bean; it is null until setImages is called.
     */
    public List<ImgChild> getImages() {
        return images;
    }

    /**
     * Stores the given list without copying, so later changes the caller makes to that list show
     * up here too.
     */
    public void setImages(List<ImgChild> images) {
        this.images = images;
    }

    public List<CompetingProduct> getCompetingProducts() {
        return competingProducts;
    }

    public void setCompetingProducts(List<CompetingProduct> competingProducts) {
        this.competingProducts = competingProducts;
    }

    public List<StoreSituation> getStoreSituations() {
        return storeSituations;
    }

    public void setStoreSituations(List<StoreSituation> storeSituations) {
        this.storeSituations = storeSituations;
    }

    /**
     * Photo entry used by the visit, each CompetingProduct and each StoreSituation. As a
     * non-static inner class every instance keeps a reference to an enclosing
     * VisitHistryDetailBean, so it is created as outer.new ImgChild(), and Java serialization of
     * it writes that enclosing bean too. It is a different type from WorkReportDetailBean.ImgChild
     * even though the fields match.
     */
    public class ImgChild  implements Serializable{
        private String id;
        /**
         * A String rather than a boolean, and never read by anything in this class; how filePath
         * is resolved against it is left to callers.
         */
        private String isAbsolutePath;
        private String filePath;
        private String fileTypeKey;
        private String fileBusinessTypeKey;
        /**
         * Large and small image paths sit next to filePath with no derivation between the three.
         */
        private String bigImagePath;
        private String smallImagePath;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsAbsolutePath() {
            return isAbsolutePath;
        }

        public void setIsAbsolutePath(String isAbsolutePath) {
            this.isAbsolutePath = isAbsolutePath;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getBigImagePath() {
            return bigImagePath;
        }

        public void setBigImagePath(String bigImagePath) {
            this.bigImagePath = bigImagePath;
        }

        public String getSmallImagePath() {
            return smallImagePath;
        }

        public void setSmallImagePath(String smallImagePath) {
            this.smallImagePath = smallImagePath;
        }

        public String getFileTypeKey() {
            return fileTypeKey;
        }

        public void setFileTypeKey(String fileTypeKey) {
            this.fileTypeKey = fileTypeKey;
        }

        public String getFileBusinessTypeKey() {
            return fileBusinessTypeKey;
        }

        public void setFileBusinessTypeKey(String fileBusinessTypeKey) {
            this.fileBusinessTypeKey = fileBusinessTypeKey;
        }

    }


    /**
     * Competitor product observed on this visit, also an inner class tied to an enclosing bean.
     * Its visitRecordId is separate from the outer visitRecordId and is not copied from it, so the
     * two match only if set to the same value.
     */
    public class CompetingProduct  implements Serializable{
        private String competingProductId;
        private String productId;
        private String companyProductId;
        private String visitRecordId;
        private String productName;
        private String brandName;
        /**
         * Price is held as a String, so no numeric checks or formatting happen here and callers
         * must parse it to compare or total prices.
         */
        private String salePrice;
        private String note;
        /**
         * Two image fields coexist: this single String and the images list below. Neither is
         * filled from the other in this class, so a reader should check which one the source data
         * populates.
         */
        private String competingProductImages;
        private List<ImgChild> images;

        public String getCompetingProductId() {
            return competingProductId;
        }

        public void setCompetingProductId(String competingProductId) {
            this.competingProductId = competingProductId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getCompanyProductId() {
            return companyProductId;
        }

        public void setCompanyProductId(String companyProductId) {
            this.companyProductId = companyProductId;
        }

        public String getVisitRecordId() {
            return visitRecordId;
        }

        public void setVisitRecordId(String visitRecordId) {
            this.visitRecordId = visitRecordId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getCompetingProductImages() {
            return competingProductImages;
        }

        public void setCompetingProductImages(String competingProductImages) {
            this.competingProductImages = competingProductImages;
        }

        public List<ImgChild> getImages() {
            return images;
        }

        public void setImages(List<ImgChild> images) {
            this.images = images;
        }


    }


    /**
     * Shelf and display condition recorded for one brand at the store, an inner class like
     * ImgChild and CompetingProduct with its own images list.
     */
    public class StoreSituation  implements Serializable{
        private String id;
        private String productBrand;
        /**
         * Shelf, expiry, pile and kind counts are Strings, so an empty or non-numeric value is
         * stored as is and must be parsed by the caller before any arithmetic.
         */
        private String shelfCount;
        private String expiresCount;
        private String pileCount;
        private String note;
        private String displayType;
        private String kindCount;
        private List<ImgChild> images;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKindCount() {
            return kindCount;
        }

        public void setKindCount(String kindCount) {
            this.kindCount = kindCount;
        }

        public String getShelfCount() {
            return shelfCount;
        }

        public void setShelfCount(String shelfCount) {
            this.shelfCount = shelfCount;
        }

        public String getExpiresCount() {
            return expiresCount;
        }

        public void setExpiresCount(String expiresCount) {
            this.expiresCount = expiresCount;
        }

        public String getPileCount() {
            return pileCount;
        }

        public void setPileCount(String pileCount) {
            this.pileCount = pileCount;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getDisplayType() {
            return displayType;
        }

        public void setDisplayType(String displayType) {
            this.displayType = displayType;
        }

        public String getProductBrand() {
            return productBrand;
        }

        public void setProductBrand(String productBrand) {
            this.productBrand = productBrand;
        }

        public List<ImgChild> getImages() {
            return images;
        }

        /**
         * Like the outer setImages, keeps the caller's list reference, so the same list passed to
         * two entries is shared between them.
         */
        public void setImages(List<ImgChild> images) {
            this.images = images;
        }


    }
}
