/*
 * Keeps the history log in memory, newest first, capped at 200 entries. It loads the list from
 * settingsInfo as Gson JSON on construction. addLog changes only the in-memory list; nothing is
 * stored until saveLog writes the JSON back. An empty list is saved as "", which the constructor
 * reads as an empty list.
 */
package co.raldevex.prayercounter.tool;

import android.app.Activity;

import co.raldevex.prayercounter.model.LogInfoElement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LogManager {

    public static final int LOG_TYPE_SALAAT = 0;
    public static final int LOG_TYPE_RAMADAN = 1;

    /**
     * Created on the first getInstance call, so later calls reuse the settingsInfo from that first
     * activity.
     */
    private static LogManager logManager;

    private SettingsInfo settingsInfo;

    private List<LogInfoElement> logList;
    private final int MAX_ELEMENT_COUNT = 200;

    public LogManager(Activity activity) {
        this.settingsInfo = SettingsInfo.getInstance(activity);

        String savedJson = settingsInfo.getHistoryLogList();
        if ("".equals(savedJson)) {
            logList = new ArrayList<>();
        } else {
            // If Gson yields null here, addLog and getList replace it with a new empty list.
            logList = convertJsontoList(savedJson);
        }
    }

    public static LogManager getInstance(Activity activity) {
        if (logManager == null)
            logManager = new LogManager(activity);
        return logManager;
    }

    public void addLog(LogInfoElement element) {
        if (logList == null)
            logList = new ArrayList<>();

        // Inserting at the front keeps the newest entry at index 0. When the list reaches 201
        // entries, the entry at index 200 is removed, which is the oldest one.
        logList.add(0, element);
        if (logList.size() > MAX_ELEMENT_COUNT) {
            logList.remove(MAX_ELEMENT_COUNT);
        }
    }

    public void saveLog() {
        if (logList.size() == 0) {
            settingsInfo.setHistoryLogList("");
        } else {
            String newJson = convertToJsonString(logList);
            settingsInfo.setHistoryLogList(newJson);
        }
    }

    public List<LogInfoElement> getList() {
        if (logList == null)
            logList = new ArrayList<>();
        return logList;
    }

    private List<LogInfoElement> convertJsontoList(String savedJson) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // LogInfoElement objects rather than maps.
        Type collectionType = new TypeToken<List<LogInfoElement>>() {
        }.getType();
        return gson.fromJson(savedJson, collectionType);
    }

    private String convertToJsonString(List<LogInfoElement> logList) {
        Gson gson = new Gson();
        return gson.toJson(logList);
    }

}
