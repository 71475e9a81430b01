package com.qd.onlineschool.model;

import com.qd.onlineschool.helper.DecimalTruncator;

import java.io.Serializable;
import java.util.List;

/**
 * Describes one order of a course, open course or good, with shipping, payment and time fields
 * plus the courses it contains. TotalPrice and UnitPrice are boxed Doubles, and the two getters
 * return them as text with two decimals through DecimalTruncator.
 */
public class OrderBean implements Serializable {

    public String Title;
    public String PayTypeName;
    public String TeacherName;
    public String ExpressNumber;
    public String ShippingPhone;
    public String ShippingAddress;
    public String GoodId;
    public String SelectedTitle;
    public int GoodDelivery;
    public int SelectedNum;
    public Double TotalPrice;
    public Double UnitPrice;
    public Boolean CommentStatus;
    public String QuittingtTime;
    public String SchoolTime;
    public String OrderNumber;
    public int Status;
    public String PayTime;
    public String SendoutTime;
    public int ExpressCompany;
    public String CoverImg;
    public String CreateTime;
    public String ShippingName;
    public int ClassHour;
    public String ClassTypeName;
    public String ConfirmTime;
    public int CourseType;
    public String DeliveryName;
    public int Count;
    public int ChoiceNum;
    public List<CourseBean> Courses;
    public String Money;
    public String Price;
    public String DiscountPrice;

    public String getTotalPrice() {
        // Double text goes to formatDecimal with 2 digits, e.g. 99.9 is passed as "99.9"; a null
        // TotalPrice is passed as the string "null".
        return new DecimalTruncator().formatDecimal(TotalPrice + "", 2);
    }

    public String getUnitPrice() {
        // Works the same way as getTotalPrice, on UnitPrice.
        return new DecimalTruncator().formatDecimal(UnitPrice + "", 2);
    }
}
