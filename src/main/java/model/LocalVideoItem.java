/*
 * Has no constructor, so both fields start null until assigned.
 */
package model;

// A video file found on the device.
public class LocalVideoItem {

    public String title;
    public String url;
}
