// Stand-in for the Baijiayun live SDK's constants: the user role handed over when entering a room.
package com.baijiayun.livecore.context;

public class LPConstants {
    public enum LPUserType {
        Student
    }
}
