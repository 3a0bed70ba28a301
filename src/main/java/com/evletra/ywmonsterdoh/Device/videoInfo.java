/*
 * Plain holder of four public strings set by its constructors; with the three-argument one id
 * stays null, and any code holding the object may change the fields.
 */
package com.evletra.ywmonsterdoh.Device;

/**
 * id orders the list, name is the video key, tag the title and path the thumbnail address.
 */
public class videoInfo {
    public String id;
    public String name;
    public String tag;
    public String path;

    public videoInfo(String _id, String _name, String _tag, String _path)
    {
        id=_id;
        name=_name;
        tag=_tag;
        path=_path;
    }
    // A row read back from the database carries no id.
    public videoInfo(String _name, String _tag, String _path)
    {
        name=_name;
        tag=_tag;
        path=_path;
    }
}
