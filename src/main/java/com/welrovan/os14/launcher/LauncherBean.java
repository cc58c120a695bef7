package com.welrovan.os14.launcher;

import java.util.ArrayList;

/** One entry of assets/launchers.json: a launcher's name, its packages and the drawer apps that match them. */
public class LauncherBean {
    private final String name;
    private final ArrayList<String> pkgs;
    private final ArrayList<ShortcutInfo> apps = new ArrayList<>();

    public LauncherBean(String name, ArrayList<String> pkgs) {
        this.name = name;
        this.pkgs = pkgs;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getPkgs() {
        return pkgs;
    }

    public ArrayList<ShortcutInfo> getApps() {
        return apps;
    }
}
