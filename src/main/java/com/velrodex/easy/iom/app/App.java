/*
 * Loads process-wide settings once: onCreate publishes the instance, starts Sugar, parses
 * config.json with Gson into the private Config holder, then copies its fields into the public
 * ones that PGService, QRcode, ToolsUtils and the activities read through getInstance(). The order
 * matters: Sugar must be running before the user lookup, and anything reading these fields must
 * run after onCreate.
 */
package com.velrodex.easy.iom.app;

import android.app.Application;

import com.google.gson.Gson;
import com.orm.SugarContext;
import com.velrodex.easy.iom.entities.H5urlBean;
import com.velrodex.easy.iom.entities.ShareDownload;
import com.velrodex.easy.iom.entities.UserEntivity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * Reads assets/config.json at start: the backend's address, the halls, the H5 entries, the share
 * entries and the signed-in account (standing in for sign-in), whose profile is stored with Sugar
 * unless it already is, so later edits stay.
 */
public class App extends Application {

    /**
     * Null until onCreate runs, and getInstance() returns it without a check.
     */
    private static App instance;

    public static String token;
    /**
     * Either the row Sugar already held for the config's id or, when there was none, the config's
     * own user just saved.
     */
    public static UserEntivity userEntivity;

    public String baseUrl;
    public List<H5urlBean> halls;
    public List<H5urlBean> h5UrlInfo;
    public List<ShareDownload> sharelist;
    public ShareDownload shareDownload;
    /**
     * The config user's id as a decimal string, e.g. id 42 gives "42"; ToolsUtils turns it back
     * with Long.valueOf and QRcode encodes it.
     */
    public String myuserid;

    public static App getInstance() {
        return instance;
    }

    public List<H5urlBean> getHalls() {
        return halls;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SugarContext.init(this);
        Config config;
        // Try-with-resources closes the stream on both paths; a missing or unreadable file stops
        // startup with an IllegalStateException.
        try (Reader reader = new InputStreamReader(getAssets().open("config.json"), "UTF-8")) {
            // Gson matches Config's field names to JSON keys, and absent keys leave those fields
            // null.
            config = new Gson().fromJson(reader, Config.class);
        } catch (IOException e) {
            throw new IllegalStateException("assets/config.json is unreadable", e);
        }
        baseUrl = config.baseUrl;
        halls = config.halls;
        h5UrlInfo = config.h5UrlInfo;
        sharelist = config.sharelist;
        shareDownload = config.shareDownload;
        token = config.token;
        // config.json must carry a user object, or this line throws.
        myuserid = String.valueOf(config.user.getId());
        userEntivity = UserEntivity.findById(UserEntivity.class, config.user.getId());
        if (userEntivity == null) {
            config.user.save();
            userEntivity = config.user;
        }
    }

    private static class Config {
        String baseUrl;
        List<H5urlBean> halls;
        List<H5urlBean> h5UrlInfo;
        List<ShareDownload> sharelist;
        ShareDownload shareDownload;
        String token;
        UserEntivity user;
    }
}
