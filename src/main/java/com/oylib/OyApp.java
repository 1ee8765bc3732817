package com.oylib;

import android.app.Application;

/**
 * Application base of apps built on this library. OkGo needs no set-up, so nothing is done here.
 */
public class OyApp extends Application {
}
