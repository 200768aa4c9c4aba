package com.quasaria.Bridge.photo.editorframes;

public class FilterUtils {

    /**
     * The name shown under one entry of a filter strip.
     */
    public static class FilterBean {

        private String name;

        public FilterBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
