package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Copies the keys and values into lists so that both the group order and each group's entries,
 * empty groups included, are compared; a map that lost insertion order would fail.
 */
public class ExpandableListDataPumpTest {

    @Test
    public void groupsInMenuOrderWithTheirEntries() {
        Map<String, List<String>> data = ExpandableListDataPump.getData();

        assertEquals(List.of("Home", "Edit", "Backgrounds and Stickers", "Color Efects", "My Folder"),
                new ArrayList<>(data.keySet()));
        assertEquals(List.of(List.of(), List.of("Crop", "Cut", "Erase"), List.of("Backgrounds", "Stickers"),
                List.of(), List.of()), new ArrayList<>(data.values()));
    }
}
