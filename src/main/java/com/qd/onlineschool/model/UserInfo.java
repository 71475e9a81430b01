package com.qd.onlineschool.model;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds a user's profile fields and provides a masked form of the mobile number through getMobile.
 */
public class UserInfo implements Serializable {

    public String Id;
    public String Sex;
    public String NickName;
    public String HeadUrl;
    public String MobileNumber;
    public String RealName;
    public String Region;
    public String Grade;
    public String TargetScore;
    public String TargetScoreName;
    public String TestSubjects;
    public String TestSubjectName;
    public String PlanExamTime;
    /**
     * The boxed Boolean and Integer fields can be null, unlike the primitive Number, which
     * defaults to 0.
     */
    public Boolean IsPushMessage;
    public Integer Integral;
    public String EnglishName;
    public int Number;
    public Integer NoReadMessageCount;
    public String Birthday;
    public String School;

    public String getMobile() {
        // Null, or any length other than 11, is returned unchanged.
        if(MobileNumber==null||MobileNumber.length()!=11){
            return MobileNumber;
        }
        // The first 3 and last 4 digits are kept and the middle 4 become asterisks, so 13812345678
        // becomes 138****5678; 11 characters that are not all digits do not match and come back as
        // they are.
        Pattern pattern = Pattern.compile("(\\d{3})\\d{4}(\\d{4})");
        Matcher matcher = pattern.matcher(MobileNumber);
        return matcher.replaceAll("$1****$2");
    }
}
