/*
 * Holds an id, a name, an image string and a URL, all set once in the constructor. Only the last
 * three have getters.
 */
package com.quasaria.Bridge.photo.editorframes;

public class Movie {
    private final int id;
    private final String name;
    private final String image;
    private final String url;

    public Movie(int id, String name, String image, String url) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
