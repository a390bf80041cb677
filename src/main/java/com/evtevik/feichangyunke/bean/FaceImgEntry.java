/*
 * Holds a photo address and an int facePosition, which defaults to 0. The list field holds several
 * such photos.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class FaceImgEntry {
    public String photoUrl;
    public int facePosition;
    public CommEntry commEntry;
    public List<FaceImgEntry> list;
}
