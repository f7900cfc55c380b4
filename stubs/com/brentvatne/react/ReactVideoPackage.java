// Stand-in for react-native-video's package. npm serves it only as Android library sources for a
// Gradle build: 5.x on player libraries no registry here serves (ScalableVideoView, ExoPlayer 2.x),
// 6.x on media3 but with its own resources, generated BuildConfig and build-variant source sets. The
// JavaScript that would draw its views is not part of this project and the app only registers the
// package, so it adds no modules and no view managers.
package com.brentvatne.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import java.util.Collections;
import java.util.List;

public class ReactVideoPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
