package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

/**
 * A university card: its name, the line under it and its cover drawable.
 */
public class Album {

    private String name;
    private String numOfSongs;
    private int thumbnail;

    public Album(String name, String numOfSongs, int thumbnail) {
        this.name = name;
        this.numOfSongs = numOfSongs;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public String getNumOfSongs() {
        return numOfSongs;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
