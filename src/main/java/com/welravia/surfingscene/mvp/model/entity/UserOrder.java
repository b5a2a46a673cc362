/*
 * Carries one page of a user's orders together with the paging figures that place that page within
 * the full result. The outer object holds the Order list alongside counters such as page number,
 * page size, total and navigation page numbers; nothing here computes or checks them, so they are
 * only as consistent as whoever fills them in. Order is a flat record per order with buyer,
 * company, employee, timing and status fields. Both types implement Serializable, so a page can be
 * serialized whole, list included.
 */
package com.welravia.surfingscene.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No toString is defined here, so printing a page gives the default Object form, not its orders or
 * counters.
 */
public class UserOrder implements Serializable {
    /**
     * No field is derived from another: setting pageNum and pageSize leaves startRow, endRow,
     * pages, total and the navigation fields untouched, each keeping 0 until set.
     */
    private int endRow;
    /**
     * The int firstPage and the boolean isFirstPage are two separate fields that share the setter
     * name setFirstPage; the same pairing holds for lastPage and isLastPage.
     */
    private int firstPage;
    private boolean hasNextPage;
    private boolean hasPreviousPage;
    private boolean isFirstPage;
    private boolean isLastPage;
    private int lastPage;
    /**
     * The list stays null until setList runs, and the getter returns the very list passed in, so
     * later changes the caller makes to it show up here.
     */
    private List<Order> list;
    private int navigateFirstPage;
    private int navigateLastPage;
    private int navigatePages;
    /**
     * The array is stored and returned as the same reference with no copy, so writing into the
     * returned array changes this page's navigation numbers.
     */
    private int[] navigatepageNums;
    private int nextPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int prePage;
    private int size;
    private int startRow;
    private int total;

    public int getEndRow() {
        return endRow;
    }

    public int getFirstPage() {
        return firstPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public List<Order> getList() {
        return list;
    }

    public int getNavigateFirstPage() {
        return navigateFirstPage;
    }

    public int getNavigateLastPage() {
        return navigateLastPage;
    }

    public int getNavigatePages() {
        return navigatePages;
    }

    public int[] getNavigatepageNums() {
        return navigatepageNums;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getPrePage() {
        return prePage;
    }

    public int getSize() {
        return size;
    }

    public int getStartRow() {
        return startRow;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Reads the boolean field; getFirstPage reads the int one, and the two are never synchronized.
     */
    public boolean isFirstPage() {
        return isFirstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public boolean isHasPreviousPage() {
        return hasPreviousPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    /**
     * Which overload runs depends on the argument type: setFirstPage(1) writes the int and leaves
     * isFirstPage false, while setFirstPage(true) writes the boolean and leaves firstPage at 0.
     */
    public void setFirstPage(int firstPage) {
        this.firstPage = firstPage;
    }

    /**
     * Writes isFirstPage, not firstPage; renaming or removing either overload changes which field
     * an existing call with a boolean or int argument reaches.
     */
    public void setFirstPage(boolean firstPage) {
        isFirstPage = firstPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    /**
     * Same split as setFirstPage: a boolean argument reaches isLastPage and an int argument
     * reaches lastPage.
     */
    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }

    public void setNavigateFirstPage(int navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage;
    }

    public void setNavigateLastPage(int navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }

    public void setNavigatePages(int navigatePages) {
        this.navigatePages = navigatePages;
    }

    public void setNavigatepageNums(int[] navigatepageNums) {
        this.navigatepageNums = navigatepageNums;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static so each order can be created and serialized without an enclosing page; Serializable
     * because UserOrder's list holds these objects and serializing a page would fail otherwise.
     */
    public static class Order implements Serializable {
        private String buyerAddress;
        private String buyerComfirmTime;
        private int buyerId;
        private String buyerMobile;
        private String buyerName;
        private String clockTime;
        private String clockTime2;
        private String commentTime;
        private int compDetailInfoId;
        private String compName;
        /**
         * compRespTime, createTime and servTime are longs, while clockTime, clockTime2,
         * buyerComfirmTime and commentTime are Strings, so timestamps on the same order need
         * converting before they can be compared.
         */
        private long compRespTime;
        private long createTime;
        private int empInfoId;
        private String empName;
        private String img;
        /**
         * isArrive and isRequireClock are Strings rather than booleans, so callers must compare
         * their text; an unset one is null, not false.
         */
        private String isArrive;
        private String isRequireClock;
        private String name;
        private int orderId;
        private String orderNo;
        private String servDuration;
        private long servTime;
        private int serviceTypeId;
        /**
         * status is stored as given; this class defines no allowed values and no transitions
         * between them.
         */
        private String status;
        private String valid;

        public String getBuyerAddress() {
            return buyerAddress;
        }

        public String getBuyerComfirmTime() {
            return buyerComfirmTime;
        }

        public int getBuyerId() {
            return buyerId;
        }

        public String getBuyerMobile() {
            return buyerMobile;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getClockTime() {
            return clockTime;
        }

        public String getClockTime2() {
            return clockTime2;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public int getCompDetailInfoId() {
            return compDetailInfoId;
        }

        public String getCompName() {
            return compName;
        }

        public long getCompRespTime() {
            return compRespTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getEmpInfoId() {
            return empInfoId;
        }

        public String getEmpName() {
            return empName;
        }

        public String getImg() {
            return img;
        }

        public String getIsArrive() {
            return isArrive;
        }

        public String getIsRequireClock() {
            return isRequireClock;
        }

        public String getName() {
            return name;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getServDuration() {
            return servDuration;
        }

        public long getServTime() {
            return servTime;
        }

        public int getServiceTypeId() {
            return serviceTypeId;
        }

        public String getStatus() {
            return status;
        }

        public String getValid() {
            return valid;
        }

        public void setBuyerAddress(String buyerAddress) {
            this.buyerAddress = buyerAddress;
        }

        public void setBuyerComfirmTime(String buyerComfirmTime) {
            this.buyerComfirmTime = buyerComfirmTime;
        }

        public void setBuyerId(int buyerId) {
            this.buyerId = buyerId;
        }

        public void setBuyerMobile(String buyerMobile) {
            this.buyerMobile = buyerMobile;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public void setClockTime(String clockTime) {
            this.clockTime = clockTime;
        }

        public void setClockTime2(String clockTime2) {
            this.clockTime2 = clockTime2;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public void setCompDetailInfoId(int compDetailInfoId) {
            this.compDetailInfoId = compDetailInfoId;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public void setCompRespTime(long compRespTime) {
            this.compRespTime = compRespTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEmpInfoId(int empInfoId) {
            this.empInfoId = empInfoId;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsArrive(String isArrive) {
            this.isArrive = isArrive;
        }

        public void setIsRequireClock(String isRequireClock) {
            this.isRequireClock = isRequireClock;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setServDuration(String servDuration) {
            this.servDuration = servDuration;
        }

        public void setServTime(long servTime) {
            this.servTime = servTime;
        }

        public void setServiceTypeId(int serviceTypeId) {
            this.serviceTypeId = serviceTypeId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }

        @Override
        public String toString() {
            // Ints print bare, but the three long timestamps are wrapped in single quotes like
            // strings, so a servTime of 1500 prints as servTime='1500', and null strings print as
            // 'null'. isArrive is the one field left out of the output.
            return "Order{" +
                    "orderId=" + orderId +
                    ", orderNo='" + orderNo + '\'' +
                    ", compDetailInfoId=" + compDetailInfoId +
                    ", buyerId=" + buyerId +
                    ", serviceTypeId=" + serviceTypeId +
                    ", empInfoId=" + empInfoId +
                    ", status='" + status + '\'' +
                    ", buyerName='" + buyerName + '\'' +
                    ", buyerMobile='" + buyerMobile + '\'' +
                    ", buyerAddress='" + buyerAddress + '\'' +
                    ", servDuration='" + servDuration + '\'' +
                    ", servTime='" + servTime + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", compRespTime='" + compRespTime + '\'' +
                    ", clockTime='" + clockTime + '\'' +
                    ", clockTime2='" + clockTime2 + '\'' +
                    ", buyerComfirmTime='" + buyerComfirmTime + '\'' +
                    ", commentTime='" + commentTime + '\'' +
                    ", isRequireClock='" + isRequireClock + '\'' +
                    ", valid='" + valid + '\'' +
                    ", img='" + img + '\'' +
                    ", compName='" + compName + '\'' +
                    ", name='" + name + '\'' +
                    ", empName='" + empName + '\'' +
                    '}';
        }
    }
}
