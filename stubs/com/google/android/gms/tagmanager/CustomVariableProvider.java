// Stand-in for Google Tag Manager's custom variable interface (play-services-tagmanager is not
// served): Tag Manager creates the implementing class by name and reads the variable's value from it.
package com.google.android.gms.tagmanager;

import java.util.Map;

public interface CustomVariableProvider {
    String getValue(Map<String, Object> parameters);
}
