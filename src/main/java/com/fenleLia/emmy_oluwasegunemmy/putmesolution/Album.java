/*
 * Carries one card's values, set once in the constructor and only read afterwards; MainActivity
 * builds one per university and hands the list to AlbumsAdapter.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

/**
 * A university card: its name, the line under it and its cover drawable.
 */
public class Album {

    private String name;
    private String numOfSubjects;
    /**
     * A drawable resource id such as R.drawable.album1, not a loaded image.
     */
    private int thumbnail;

    public Album(String name, String numOfSubjects, int thumbnail) {
        this.name = name;
        this.numOfSubjects = numOfSubjects;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public String getNumOfSubjects() {
        return numOfSubjects;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
