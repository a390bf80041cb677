/*
 * Holds studentId, token, name, logoUrl and ids together with commEntry. The schools field nests
 * more LoginEntry objects.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class LoginEntry {

    public String studentId;
    public String token;
    public String name;
    public String logoUrl;
    public String ids;



    public CommEntry commEntry;
    public List<LoginEntry> schools;
}
