package com.qd.onlineschool.model;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A shipping address as GET /api/DeliveryAddress returns it. Region holds its parts joined by "-".
 */
public class AddressBean implements Serializable {

    public int Id;
    public String Name;
    public String Phone;
    public String Region;
    public String DetailedAddress;
    public boolean Default;

    /**
     * Masks the middle four digits of an 11-digit phone, as UserInfo.getMobile does.
     */
    public String getMobile() {
        if(Phone==null||Phone.length()!=11){
            return Phone;
        }
        Pattern pattern = Pattern.compile("(\\d{3})\\d{4}(\\d{4})");
        Matcher matcher = pattern.matcher(Phone);
        return matcher.replaceAll("$1****$2");
    }
}
