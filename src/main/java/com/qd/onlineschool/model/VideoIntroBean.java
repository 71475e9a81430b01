package com.qd.onlineschool.model;

import java.io.Serializable;

/**
 * Describes an intro video with cover, time text, type and type name, URL, content id, title and
 * id.
 */
public class VideoIntroBean implements Serializable {

    public String CoverImg;
    public String VideoTime;
    public int Type;
    public String VideoUrl;
    public String TypeName;
    public String ContentId;
    public String Title;
    public String Id;


}
