package com.qd.onlineschool.model;

/**
 * Holds just the token string.
 */
public class LoginBean {
    public String token;
}
