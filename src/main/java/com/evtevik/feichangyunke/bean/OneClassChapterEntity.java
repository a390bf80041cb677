/*
 * Wraps data.chapter_children so one lesson's chapters are read into the ChapterInfo type shared
 * with SeriesClassEntity.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

/**
 * 单节课程（Gson）：field names are the JSON keys.
 */
public class OneClassChapterEntity {
    public ChapterData data;

    public static class ChapterData {
        public List<SeriesClassEntity.DataInfo.ChapterInfo> chapter_children;
    }
}
