package com.qd.onlineschool.model;

import java.io.Serializable;

/**
 * Describes one message with title, content, type, time and jump link; IsRead is a boxed Boolean,
 * so it can be null.
 */
public class MessageBean implements Serializable {

    public String Id;
    public String Title;
    public String Content;
    public int Type;
    public Boolean IsRead;
    public String AddTime;
    public String JumpLink;
}
