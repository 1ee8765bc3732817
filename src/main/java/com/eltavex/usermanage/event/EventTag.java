/*
 * Holds shared string tag constants, so code that sends and code that matches a tag can compare
 * the same value.
 */
package com.eltavex.usermanage.event;

public class EventTag {

    public static final String REFRESH = "refresh";

    public static final String MAIN = "main";

    public static final String MAIN_TOP = "top";

    public static final String SECOND = "second";

    public static final String Search_Fragment = "imgFx";

    public static final String EDIT = "edit";


}
