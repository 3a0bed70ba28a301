/*
 * Plain holder of four public strings filled by its constructors; the three-argument constructor
 * leaves id at null, so code handling database rows must not depend on it.
 */
package com.evletra.princessywdoh.Device;

/**
 * One video: id orders the list, name is the video key, tag the title and path the thumbnail.
 */
public class videoInfo {

    public String id;
    public String name;
    public String tag;
    public String path;

    public videoInfo(String id, String name, String tag, String path) {
        this.id = id;
        this.name = name;
        this.tag = tag;
        this.path = path;
    }

    /**
     * A row read back from the database carries no id.
     */
    public videoInfo(String name, String tag, String path) {
        this.name = name;
        this.tag = tag;
        this.path = path;
    }

}
