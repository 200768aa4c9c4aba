/*
 * Builds the grouped menu data for an expandable list, mapping each group title to its child
 * entries.
 */
package com.quasaria.Bridge.photo.editorframes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpandableListDataPump {
    public static HashMap<String, List<String>> getData() {
        // A LinkedHashMap keeps insertion order, so the groups come out as Home, Edit, Backgrounds
        // and Stickers, Color Efects, My Folder, though callers see only the HashMap type.
        HashMap<String, List<String>> expandableListDetail = new LinkedHashMap<>();

        // Home, Colors and Folder stay empty, so those groups show no children.
        List<String> Home = new ArrayList<>();
        List<String> Colors = new ArrayList<>();
        List<String> Folder = new ArrayList<>();
        List<String> Edit = new ArrayList<>();
        Edit.add("Crop");
        Edit.add("Cut");
        Edit.add("Erase");

        List<String> BackStickers = new ArrayList<>();
        BackStickers.add("Backgrounds");
        BackStickers.add("Stickers");

        expandableListDetail.put("Home", Home);
        expandableListDetail.put("Edit", Edit);
        expandableListDetail.put("Backgrounds and Stickers",BackStickers);
        expandableListDetail.put("Color Efects", Colors);
        expandableListDetail.put("My Folder",Folder);
        return expandableListDetail;
    }
}
