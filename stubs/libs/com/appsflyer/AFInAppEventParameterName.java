// Stand-in for AppsFlyer (an attribution service): the names of the event parameters.
package com.appsflyer;

public final class AFInAppEventParameterName {
    public static final String REGSITRATION_METHOD = "af_registration_method";
    public static final String PARAM_1 = "af_param_1";
    public static final String PARAM_2 = "af_param_2";
    public static final String PARAM_3 = "af_param_3";
    public static final String PARAM_4 = "af_param_4";
    public static final String PARAM_5 = "af_param_5";
    public static final String PARAM_6 = "af_param_6";
}
