package me;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Listener;

public class PlaceListener implements Listener {

    public static List<Keycard> keycardList = new ArrayList<>();
    public static List<CustomKeycard> customKeycardList = new ArrayList<>();
}
